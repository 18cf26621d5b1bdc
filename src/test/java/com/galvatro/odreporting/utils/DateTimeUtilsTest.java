package com.galvatro.odreporting.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** The date formats that the parsers, filters and report queries exchange. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    private TimeZone saved;
    // 2024-03-05 08:00:00 UTC = 13:30 in India
    private static final long MARCH_5 = 1709625600000L;

    @Before
    public void india() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void millisecondsShownInTheDeviceZone() {
        assertEquals("03/05/2024", DateTimeUtils.getDateFromMilliSec(MARCH_5));
        assertEquals("05/03/2024", DateTimeUtils.getDateFromMilliSec2(MARCH_5));
        assertEquals("05/03/2024 01:30 PM", DateTimeUtils.getDateTimeFromMilliSec(String.valueOf(MARCH_5)));
        assertEquals("", DateTimeUtils.getDateFromMilliSec2("pending"));
        assertEquals("2024-03-05T08:00:00Z", DateTimeUtils.getCurrentTimeInUTC(MARCH_5));
        assertEquals("2024-03-05T08:00:00", DateTimeUtils.longToUTCDate(MARCH_5));
        assertArrayEquals(new String[]{"2", "30"}, DateTimeUtils.getHoursMinutes(MARCH_5, MARCH_5 + 150 * 60000L));
    }

    @Test
    public void serverTimesReadBack() {
        assertEquals("05/03/2024 01:30 PM", DateTimeUtils.getISO8601Parsed_new("2024-03-05T08:00:00.000+00:00"));
        assertEquals("05/03/2024 01:30 PM", DateTimeUtils.getISO8601Parsed_new("2024-03-05T13:30:00+05:30"));
        assertEquals("05/03/2024", DateTimeUtils.getISO8601Parsed_newWithOutTime("2024-03-05T08:00:00"));
        assertEquals("not a date", DateTimeUtils.getISO8601Parsed_new("not a date"));
        assertEquals("13:30", DateTimeUtils.uTCToLocal("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", "2024-03-05T08:00:00"));
        assertEquals("", DateTimeUtils.uTCToLocal("yyyy-MM-dd", "HH:mm", "5 March"));
        assertEquals(String.valueOf(MARCH_5 - 13 * 3600000L - 30 * 60000L), DateTimeUtils2.date_to_milliseconds("03/05/2024"));
        assertEquals(MARCH_5, DateTimeUtils.getMilliSecond(new java.util.Date(MARCH_5).toString()));
    }
}
