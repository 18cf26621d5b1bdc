package com.galvatro.odreporting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.activity.DashboardActivity;
import com.galvatro.odreporting.activity.LoginActivity;
import com.galvatro.odreporting.models.DashboardModel;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/** Steps the expense job tests share: another log-in, dashboard tiles, list rows, pickers and date dialogs. */
@SuppressWarnings("unchecked")
public final class ExpenseJobSteps {
    private ExpenseJobSteps() {
    }

    /** Logs in through the log-in screen as the given seeded user. */
    public static DashboardActivity logInAs(String user, String password) throws ClassNotFoundException {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        AppDriver.type(login, R.id.et_username, user);
        AppDriver.type(login, R.id.et_password, password);
        AppDriver.type(login, R.id.etCompanyCode, AppDriver.COMPANY);
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("the log-in answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) AppDriver.follow(login);
    }

    /**
     * As on a device: DCIM/Camera lies inside the external storage, where the file provider finds it (Picasso's
     * provider is started by TestGalvatroApplication).
     */
    public static void device() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        new File(dcim, "Camera").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
    }

    /** Taps the dashboard tile with the given id and opens the screen it starts. */
    public static Activity openTile(DashboardActivity dashboard, int id) throws Exception {
        RecyclerView grid = dashboard.findViewById(R.id.recycler_dashboard);
        Field models = grid.getAdapter().getClass().getDeclaredField("dashboardModels");
        models.setAccessible(true);
        List<DashboardModel> tiles = (List<DashboardModel>) models.get(grid.getAdapter());
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getId() != id) continue;
            grid.scrollToPosition(i);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_viewgroup).performClick();
            return AppDriver.follow(dashboard);
        }
        throw new AssertionError("no tile " + id);
    }

    /** The row of a list that shows the given text (scrolled into view), or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Picks the entry with the given text in the list view of the picker dialog shown last. */
    public static void pick(int listId, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Sets the day shown by the date dialog shown last, days from today, and presses OK. */
    public static void pickDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the alert shown last (its listener, as the button's handler would). */
    public static void confirm() throws Exception {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Object controller = field(dialog, androidx.appcompat.app.AlertDialog.class, "mAlert");
        Message positive = (Message) field(controller, controller.getClass(), "mButtonPositiveMessage");
        if (positive != null) ((DialogInterface.OnClickListener) positive.obj).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object of, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }
}
