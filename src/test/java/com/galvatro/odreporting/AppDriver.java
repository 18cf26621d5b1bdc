package com.galvatro.odreporting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.activity.DashboardActivity;
import com.galvatro.odreporting.activity.LoginActivity;
import com.galvatro.odreporting.models.DashboardModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Drives the app for the job tests as a user would: backend stand-in, log-in, typing, clicking, waiting. */
public final class AppDriver {
    public static final String USER = "EMP001", PASSWORD = "pass123", COMPANY = "ACME2024";

    private AppDriver() {
    }

    /** Call from @Before: the backend stand-in on fresh seed data, the permissions granted, frames on the clock. */
    public static void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // Unpaused, Robolectric runs frames back to back and never lets an animation end.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The activity as the system makes it anew after a rotation or a process restore: its state saved, the activity
     * destroyed, a new one opened with that state. (The controller's recreate wants the window focused at once, which
     * needs a frame; frames here wait for the clock.)
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = field(shadowOf(activity), "controller");
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        T fresh = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state).get();
        settle();
        return fresh;
    }

    /** The activity that from started last, opened as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper and lets background work (Volley, AsyncTask, Retrofit) run until done, at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier done) {
        RuntimeException notYet = null;
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // what the check reads may not be there yet (a field the backend's thread is still to store)
            try {
                if (done.getAsBoolean()) return;
                notYet = null;
            } catch (RuntimeException e) {
                notYet = e;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what, notYet);
    }

    /** Lets pending work on the main looper and the network finish (about half a second). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the main looper run for a frame or two (frames follow the clock, so plain idling stalls behind them). */
    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view with id (on the activity's screen, or under root) and lets a frame or two run. */
    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        step();
    }

    /** The text the text view with id shows (on the activity's screen, or under root). */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of this type under root (root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs in through the log-in screen with the seeded user and returns the dashboard it opens. */
    public static DashboardActivity logIn() throws ClassNotFoundException {
        return logInAs(USER, PASSWORD);
    }

    /** Logs in through the log-in screen as the given seeded user. */
    public static DashboardActivity logInAs(String user, String password) throws ClassNotFoundException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        type(login, R.id.etCompanyCode, COMPANY);
        click(login, R.id.btn_login);
        waitUntil("the log-in answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    /** The message of the dialog shown last (progress dialogs aside), or null. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for an alert and returns its message. */
    public static String awaitAlert() {
        waitUntil("an alert", () -> alertMessage() != null);
        return alertMessage();
    }

    /** Taps the item at index in the item list of the alert shown last. */
    public static void chooseItem(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        items.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture as the camera or the gallery would leave it. */
    public static File picture(Activity activity) throws IOException {
        return jpeg(new File(activity.getCacheDir(), "picked_" + System.nanoTime() + ".jpg"));
    }

    public static File jpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks "Take photo" in the chooser shown last; the camera app writes the file screen's pathField names and reports success. */
    public static void takePhoto(Activity host, Object screen, String pathField) throws IOException {
        chooseItem(0);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        jpeg(new File(AppDriver.<String>field(screen, pathField).replaceFirst("^file:", "")));
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        step();
    }

    /** Presses the given button (DialogInterface.BUTTON_POSITIVE, ...) of the alert (or date picker) shown last. */
    public static void pressAlert(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = null;
        if (dialog instanceof android.app.AlertDialog) button = ((android.app.AlertDialog) dialog).getButton(which);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        assertNotNull("no alert is showing", button);
        button.performClick();
        settle();
    }

    /** Presses OK (the positive button) of the alert shown last. */
    public static void confirm() {
        pressAlert(DialogInterface.BUTTON_POSITIVE);
    }

    /** Today moved by the given number of days. */
    public static Calendar day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return day;
    }

    /** Sets the date on the date picker shown last and presses OK. */
    public static void pickDate(Calendar day) {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        confirm();
    }

    /** Picks the entry equal to text (else the first containing it) in the list of the picker dialog shown last. */
    public static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog == null ? null : dialog.findViewById(R.id.list_view);
        assertNotNull("no list dialog", list);
        waitUntil("the entries", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter entries = list.getAdapter();
        int at = -1;
        for (int i = 0; i < entries.getCount(); i++) {
            String entry = String.valueOf(entries.getItem(i));
            if (entry.equals(text)) {
                at = i;
                break;
            }
            if (at < 0 && entry.contains(text)) at = i;
        }
        assertTrue("no entry " + text, at >= 0);
        list.performItemClick(null, at, at);
        settle();
    }

    /** Picks the row showing name in a list dialog (the app's dailoglayout: a list and OK) and presses its OK. */
    public static void pickInList(View dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.list);
        waitUntil(name + " in the list", () -> {
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) row(list, 0);
            return find(dialog, name) != null;
        });
        clickText(dialog, name);
        dialog.findViewById(R.id.ok_button).performClick();
        settle();
    }

    /** Picks an entry of a drop-down field once its list holds it, as a tap on the drop-down's row would. */
    public static void choose(AutoCompleteTextView field, String entry) {
        waitUntil(entry + " in its list", () -> position(field.getAdapter(), entry) >= 0);
        int at = position(field.getAdapter(), entry);
        ListView dropDown = new ListView(field.getContext());
        dropDown.setAdapter(field.getAdapter());
        field.setText(entry, false);
        field.getOnItemClickListener().onItemClick(dropDown, null, at, at);
        settle();
    }

    /** The position of entry in the adapter, or -1. */
    public static int position(ListAdapter adapter, String entry) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) if (entry.equals(String.valueOf(adapter.getItem(i)))) return i;
        return -1;
    }

    /** Taps the dashboard tile with this title and opens the screen it starts. */
    public static Activity tile(Activity dashboard, String title) throws ClassNotFoundException {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        waitUntil("the tile " + title, () -> row(tiles, title) != null);
        row(tiles, title).findViewById(R.id.ll_viewgroup).performClick();
        return follow(dashboard);
    }

    /** Taps the dashboard tile with this id (two tiles are titled Expenses: 21 and 100) and opens the screen it starts. */
    public static Activity tile(Activity dashboard, int id) throws ClassNotFoundException {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        List<DashboardModel> models = field(tiles.getAdapter(), "dashboardModels");
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId() != id) continue;
            row(tiles, i).findViewById(R.id.ll_viewgroup).performClick();
            return follow(dashboard);
        }
        throw new AssertionError("no tile " + id);
    }

    /** The list scrolled to position and laid out on a phone-sized screen, its row there. */
    public static View row(RecyclerView list, int position) {
        View row = laidOut(list, position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** The list row showing this text (scrolled into view), or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = laidOut(list, i);
            if (row != null && texts(row).contains(text)) return row;
        }
        return null;
    }

    private static View laidOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The nearest view that listens for clicks around the first visible text equal to text, or null. */
    public static View find(View view, String text) {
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

    /** Whether the activity shows text where it can be clicked. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the view showing text (or the nearest parent of it that listens for clicks). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        view.performClick();
        step();
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows on the activity's screen; on time-out tells what the screen shows. */
    public static void waitFor(Activity activity, String text) {
        try {
            waitUntil(text, () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n"
                    + screenText(activity) + "\nlast toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The value of owner's field of this name (declared by its class or a superclass). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass().getSimpleName());
    }

    /** Every visible text on the screen (texts and hints), one per line. */
    public static String screenText(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every visible text under view (texts and hints), one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
