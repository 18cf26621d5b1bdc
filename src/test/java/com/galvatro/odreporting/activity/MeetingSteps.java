package com.galvatro.odreporting.activity;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** Steps shared by the meeting and follow-up job tests: tiles, list rows, dialogs, the OD day. */
final class MeetingSteps {
    /** the seeded user's device id, which the log-in stores as the user's token */
    static final String DEVICE = "9774d56d682e549c";

    private MeetingSteps() {
    }

    /** The OD day of the seeded user already on (as the OD job leaves it), before the dashboard reads it. */
    private static void odDayOn() {
        JsonObject od = new JsonObject();
        od.addProperty("userId", 1);
        od.addProperty("token", DEVICE);
        od.addProperty("isOdOn", true);
        od.addProperty("startLatLong", "28.6315,77.2167");
        od.addProperty("startTime", "09:00 AM");
        od.addProperty("createdDate", System.currentTimeMillis());
        BackendServer.store().insert("odRecords", od);
    }

    /** GPS and network location switched on, as the meeting screens ask the user to. */
    static void locationOn() {
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
    }

    /** Logs in and waits until the dashboard has read whether the OD day is on. */
    static DashboardActivity logInWithOdDay(boolean on) throws Exception {
        if (on) odDayOn();
        DashboardActivity dashboard = AppDriver.logIn();
        AppDriver.waitUntil("the OD day's state", () -> Constants.IsODOn == on);
        return dashboard;
    }

    /** Lays a view out on a phone-sized screen so that its lists bind their rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1920));
    }

    /** Clicks the dashboard tile showing this title. */
    static void clickTile(DashboardActivity dashboard, String title) {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        AppDriver.waitUntil("the tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        View row = row(dashboard, tiles, title);
        row.findViewById(R.id.ll_viewgroup).performClick();
        AppDriver.settle();
    }

    /** The row of a list that shows this text (the list laid out first). */
    static View row(Activity activity, RecyclerView list, String text) {
        layOut(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        fail("no row shows " + text);
        return null;
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the positive button of the alert shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = null;
        if (dialog instanceof AlertDialog) ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ok = ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        }
        if (ok == null) fail("no alert is showing");
        ok.performClick();
        AppDriver.settle();
    }

    /** Picks the entry showing this text in the list of the dialog shown last (a user picker). */
    static void pick(String text) {
        android.widget.ListView list = shownDialog().findViewById(R.id.list_view);
        AppDriver.waitUntil("the entries", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains(text)) {
                list.performItemClick(null, i, i);
                AppDriver.settle();
                return;
            }
        }
        fail("no entry " + text);
    }

    /** The dialog shown last, if it is still on the screen. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static JsonObject stored(String collection, long id) {
        return BackendServer.store().byId(collection, id);
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static long num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsLong();
    }

    static List<JsonObject> all(String collection) {
        return BackendServer.store().all(collection);
    }
}
