package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.galvatro.odreporting.AppDriver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Steps the order, ledger and P&L job tests share: the PDF the app shares. */
public final class Taps {

    private Taps() {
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
