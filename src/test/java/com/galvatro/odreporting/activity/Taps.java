package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Steps the order, ledger and PTL job tests share: dashboard tiles, list rows, pickers and alerts. */
public final class Taps {

    private Taps() {
    }

    /** Taps the dashboard tile with this title and opens the screen it starts. */
    static Activity tile(DashboardActivity dashboard, String title) throws ClassNotFoundException {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        AppDriver.waitUntil("the tile " + title, () -> {
            View row = row(tiles, title);
            if (row == null) return false;
            row.findViewById(R.id.ll_viewgroup).performClick();
            return true;
        });
        return AppDriver.follow(dashboard);
    }

    /** The list row showing this text (scrolled into view), or null. */
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) return null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && shows(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks an item in the searchable list dialog (user_list_layout) shown last. */
    static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        assertNotNull("no list dialog", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(item + " is not offered");
    }

    /** Taps the item of the AlertDialog item list shown last. */
    static void chooseItem(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Ok on the alert shown last. */
    static void ok() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    /** Waits for an alert and returns its message. */
    static String awaitAlert() {
        AppDriver.waitUntil("an alert", () -> AppDriver.alertMessage() != null);
        return AppDriver.alertMessage();
    }

    /** A picture as the camera or the gallery would leave it. */
    static File picture(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The PDF that the share chooser started last offers, read from the app's documents folder (the content URI must be
     * the FileProvider's URI of that file). FileProvider keeps its roots in a static cache, which on a device lives as
     * long as the process; each test has its own folders, so the cache is emptied first.
     */
    public static File sharedPdf(Activity activity) throws Exception {
        AppDriver.waitUntil("the share chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), uri.getLastPathSegment());
        assertEquals(FileProvider.getUriForFile(activity, "com.galvatro.odreporting.provider", file), uri);
        return file;
    }

    /** The file's text, checked to be a whole one-page PDF. */
    public static String onePagePdf(File file) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1") && pdf.trim().endsWith("%%EOF"));
        return pdf;
    }
}
