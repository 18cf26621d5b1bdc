package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Finding and clicking views by their text, for the FTL and bidding job tests. */
final class JobScreens {
    private JobScreens() {
    }

    /** The first visible text view under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest parent of it that listens for clicks. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        step();
    }

    /** Scrolls the dashboard's tiles to the one named name and clicks it. */
    static void clickTile(Activity dashboard, String name) {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        AppDriver.waitUntil("the tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount() && findText(tiles, name) == null; i++) {
            tiles.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        clickText(tiles, name);
    }

    /** The view of the activity's fragment of the given type (tab pages and the like). */
    static View fragmentView(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the dialog fragment shown under tag. */
    static View dialogView(AppCompatActivity activity, String tag) {
        step();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getDialog().getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Presses the given button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last. */
    static void pressAlert(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        step();
    }

    static void pressOk() {
        pressAlert(DialogInterface.BUTTON_POSITIVE);
    }

    /** Lays the list out and returns its row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Clicks the view with id inside root. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        step();
    }

    static void type(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The window of the activity's dialog fragment of the given type. */
    static View dialogOf(AppCompatActivity activity, Class<? extends DialogFragment> type) {
        step();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the row showing name in a list dialog (the app's dailoglayout) and presses its OK. */
    static void pick(View dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.list);
        AppDriver.waitUntil(name + " in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && findText(row(list, 0).getRootView(), name) != null);
        clickText(dialog, name);
        click(dialog, R.id.ok_button);
    }

    /** Lets the main looper run for a frame or two (frames follow the clock, so plain idling stalls behind them). */
    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the activity's view with id and lets the main looper run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        step();
    }

    /** Opens what from started, lets the user work there (work), and hands its result back to from. */
    static void pickFor(Activity from, java.util.function.Consumer<Activity> work) throws ClassNotFoundException {
        android.content.Intent request = shadowOf(from).peekNextStartedActivity();
        Activity picker = AppDriver.follow(from);
        work.accept(picker);
        step();
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        step();
    }

    /** Picks the client named name in the clients list (LeadActivity). */
    static void pickClient(Activity leads, String name) {
        RecyclerView list = leads.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the clients", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && findText(row(list, 0).getRootView(), name) != null);
        clickText(list, name);
    }

    /** Sets the date (and presses OK) on the date picker shown last. */
    static void pickDate(java.util.Calendar day) {
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step();
    }

    /** Sets the time (and presses OK) on the time picker shown last. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step();
    }

    /** Waits until the activity's list field (filled by a background answer) holds items. */
    static void waitForList(Activity activity, String field) {
        java.lang.reflect.Field f;
        try {
            f = activity.getClass().getDeclaredField(field);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        f.setAccessible(true);
        AppDriver.waitUntil(field, () -> {
            try {
                return f.get(activity) != null && !((java.util.List<?>) f.get(activity)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
