package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galvatro.odreporting.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Steps the order, ledger, pick-up and PTL job tests share: item lists, alerts, pictures and shared PDFs. */
public final class Taps {

    private Taps() {
    }

    /** Taps the item of the AlertDialog item list shown last. */
    static void chooseItem(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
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
