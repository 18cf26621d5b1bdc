package com.galvatro.odreporting.activity;

import android.app.Dialog;
import android.view.View;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.constants.Constants;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** Steps shared by the meeting and follow-up job tests: the OD day, location, dialogs, the stored records. */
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
