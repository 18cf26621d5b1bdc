package com.galvatro.odreporting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/** The checks and conversions the forms, lists and report filters rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void formChecks() {
        assertTrue(Utils.isValidPan("ABCDE1234F"));
        assertFalse(Utils.isValidPan("ABCD1234F"));
        assertFalse(Utils.isValidPan("abcde1234f"));
        assertTrue(Utils.isValidGST("27ABCDE1234F1Z5"));
        assertFalse(Utils.isValidGST("27ABCDE1234F1X5"));
        assertTrue(Utils.isValidEmail("asha@acme.in"));
        assertFalse(Utils.isValidEmail("asha@"));
        assertEquals(0, Utils.parseInt(""));
        assertEquals(12, Utils.parseInt(" 12 "));
    }

    @Test
    public void textShownInLists() {
        assertEquals("N.A", Utils.checkNullWithNA("null"));
        assertEquals("NA", Utils.getNAString(" "));
        assertEquals("Acme", Utils.getNAString("Acme"));
        assertEquals("1.5K", Utils.numConverter(1500));
        assertEquals("2.5L", Utils.numConverter(250000));
        assertEquals("3.0Cr", Utils.numConverter(30000000));
        assertEquals("999", Utils.numConverter(999));

        String encoded = Base64.encodeToString("Met the buyer".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(Utils.isBase64(encoded));
        assertEquals("Met the buyer", Utils.decodeBase64(encoded));
        assertFalse("plain words stay plain", Utils.isBase64("Good"));
        assertFalse(Utils.isBase64("Met the buyer"));
    }

    @Test
    public void datePresetsBoundTheirRanges() {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Utils.getCurrentDateWithZeroTime());
        assertEquals(today.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(Utils.getCurrentDateWithZeroTime() - 1, Utils.getYesterdayDateWithCompleteTime());
        assertEquals(Utils.getCurrentDateWithZeroTime() - 24L * 3600 * 1000, Utils.getYesterdayDateWithZeroTime(), 3600 * 1000);
        assertTrue(Utils.getWeekDateWithZeroTime() <= Utils.getCurrentDateWithZeroTime());
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(Utils.getMonthDateWithZeroTime());
        assertEquals(1, month.get(Calendar.DAY_OF_MONTH));
        assertEquals("2026-03-09", Utils.formatConverter("03/09/2026"));
        assertEquals("soon", Utils.formatConverter("soon"));
    }
}
