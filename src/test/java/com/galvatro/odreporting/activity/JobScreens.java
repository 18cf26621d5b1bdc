package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;

import org.robolectric.shadows.ShadowDialog;

/** Fragments, dialog windows and pickers of the FTL and bidding job tests. */
final class JobScreens {
    private JobScreens() {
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
        AppDriver.step();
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

    static void type(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
    }

    /** The window of the activity's dialog fragment of the given type (the one added last). */
    static View dialogOf(AppCompatActivity activity, Class<? extends DialogFragment> type) {
        AppDriver.step();
        DialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) dialog = (DialogFragment) f;
        }
        if (dialog == null) throw new AssertionError("no " + type.getSimpleName());
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Opens what from started, lets the user work there (work), and hands its result back to from. */
    static void pickFor(Activity from, java.util.function.Consumer<Activity> work) throws ClassNotFoundException {
        android.content.Intent request = shadowOf(from).peekNextStartedActivity();
        Activity picker = AppDriver.follow(from);
        work.accept(picker);
        AppDriver.step();
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.step();
    }

    /** Picks the client named name in the clients list (LeadActivity). */
    static void pickClient(Activity leads, String name) {
        RecyclerView list = leads.findViewById(R.id.leads_recycler_view);
        AppDriver.waitUntil("the clients", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && AppDriver.find(AppDriver.row(list, 0).getRootView(), name) != null);
        AppDriver.clickText(list, name);
    }

    /** Sets the time (and presses OK) on the time picker shown last. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        AppDriver.confirm();
    }

    /** Waits until the activity's list field (filled by a background answer) holds items. */
    static void waitForList(Activity activity, String field) {
        AppDriver.waitUntil(field, () -> {
            java.util.List<?> list = AppDriver.field(activity, field);
            return list != null && !list.isEmpty();
        });
    }
}
