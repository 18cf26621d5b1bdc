package com.galvatro.odreporting.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;

import java.lang.reflect.Field;

/** Steps shared by the lead, vendor and branch job tests: clicking a shown text, picking from the list dialogs. */
final class JobSteps {
    private JobSteps() {
    }

    /** Clicks the nearest view with a click listener around the first shown text equal to text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows on the activity's screen; on time-out tells what the screen shows. */
    static void waitFor(Activity activity, String text) {
        try {
            AppDriver.waitUntil(text, () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n"
                    + AppDriver.screenText(activity) + "\nlast toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The clickable view holding the text (the text view or one of its parents), or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View v = view; ; v = (View) v.getParent()) {
                if (v.hasOnClickListeners()) return v;
                if (!(v.getParent() instanceof View)) return null;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the state or city from the list dialog (StateDialogFragment, CitiesDialogFragement) shown last: taps the row, then OK. */
    static void pickFromListDialog(FragmentActivity activity, String name) {
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        if (dialog == null || dialog.getDialog() == null) throw new AssertionError("no list dialog on " + activity.getClass().getSimpleName());
        View root = dialog.getDialog().getWindow().getDecorView();
        AppDriver.waitUntil(name + " in the list", () -> find(root, name) != null);
        clickText(root, name);
        root.findViewById(R.id.ok_button).performClick();
        AppDriver.settle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
