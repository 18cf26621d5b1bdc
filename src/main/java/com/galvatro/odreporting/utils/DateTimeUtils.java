package com.galvatro.odreporting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions between epoch milliseconds and the date texts that the screens show and the
 * server takes. Texts are in the device time zone unless the name says UTC.
 */
public class DateTimeUtils {

    /** Date of requests, report ranges and most labels (FixedDashboardActivity parses it back). */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /** Date of pickers and filters that the screens parse back as dd/MM/yyyy. */
    private static final String DATE_FORMAT_2 = "dd/MM/yyyy";
    private static final String TIME_FORMAT = "hh:mm a";
    /** Starts with dd/MM/yyyy: AddNewExpenseActivity parses the meeting date out of it. */
    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy hh:mm a";
    private static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String TSZ_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /** The part of Date.toString() ("EEE MMM dd HH:mm:ss zzz yyyy") that getMilliSecond reads. */
    private static final String DATE_TO_STRING_FORMAT = "MMM dd HH:mm:ss yyyy";

    /**
     * yyyy-MM-ddTHH:mm[:ss[.fraction]][Z|+hh:mm|+hhmm]; a space may stand for the T.
     */
    private static final Pattern ISO_8601 = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    private static String format(String pattern, long millis, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(timeZone);
        return sdf.format(new Date(millis));
    }

    private static String format(String pattern, long millis) {
        return format(pattern, millis, TimeZone.getDefault());
    }

    /**
     * Parses a millisecond value sent as text. Returns null when it is missing or not a number.
     */
    private static Long parseMillis(String millis) {
        if (millis == null) {
            return null;
        }
        try {
            return Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The instant in UTC, e.g. "2024-03-05T08:00:00Z", as the tracker URLs take it.
     */
    public static String getCurrentTimeInUTC(long millis) {
        return format(UTC_FORMAT, millis, TimeZone.getTimeZone("UTC"));
    }

    /**
     * The instant in UTC with milliseconds, e.g. "2024-03-05T08:00:00.000Z".
     */
    public static String getTSZString(long millis) {
        return format(TSZ_FORMAT, millis, TimeZone.getTimeZone("UTC"));
    }

    /**
     * e.g. "03/05/2024" for 5 March 2024.
     */
    public static String getDateFromMilliSec(long millis) {
        return format(DATE_FORMAT, millis);
    }

    /**
     * As {@link #getDateFromMilliSec(long)}; "" when the text is not a millisecond value.
     */
    public static String getDateFromMilliSec(String millis) {
        Long value = parseMillis(millis);
        return value == null ? "" : getDateFromMilliSec(value);
    }

    /**
     * e.g. "05/03/2024" for 5 March 2024.
     */
    public static String getDateFromMilliSec2(long millis) {
        return format(DATE_FORMAT_2, millis);
    }

    public static String getDateFromMilliSec2(String millis) {
        Long value = parseMillis(millis);
        return value == null ? "" : getDateFromMilliSec2(value);
    }

    /**
     * e.g. "02:30 PM".
     */
    public static String getTimeFromMilliSec(long millis) {
        return format(TIME_FORMAT, millis);
    }

    public static String getTimeFromMilliSec(String millis) {
        Long value = parseMillis(millis);
        return value == null ? "" : getTimeFromMilliSec(value);
    }

    /**
     * e.g. "05/03/2024 02:30 PM".
     */
    public static String getDateTimeFromMilliSec(long millis) {
        return format(DATE_TIME_FORMAT, millis);
    }

    public static String getDateTimeFromMilliSec(String millis) {
        Long value = parseMillis(millis);
        return value == null ? "" : getDateTimeFromMilliSec(value);
    }

    /**
     * Length of the span from fromMillis to toMillis as {hours, minutes}, e.g. 09:15 to 11:45
     * gives {"2", "30"}.
     */
    public static String[] getHoursMinutes(long fromMillis, long toMillis) {
        long totalMinutes = (toMillis - fromMillis) / (60 * 1000);
        return new String[]{String.valueOf(totalMinutes / 60), String.valueOf(totalMinutes % 60)};
    }

    /**
     * Milliseconds of a Date's toString() text, read in the device time zone that wrote it.
     * Returns 0 when the text is not in that form.
     */
    public static long getMilliSecond(String dateString) {
        String[] parts = dateString.trim().split("\\s+");
        if (parts.length == 6) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TO_STRING_FORMAT, Locale.US);
            try {
                return sdf.parse(parts[1] + " " + parts[2] + " " + parts[3] + " " + parts[5]).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Whether the day of the calendar is today in the device time zone.
     */
    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return isToday(calendar);
    }

    /**
     * The device time zone id, e.g. "Asia/Kolkata".
     */
    public static String getZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The instant in UTC as yyyy-MM-dd'T'HH:mm:ss, e.g. "2024-03-05T08:00:00".
     */
    public static String longToUTCDate(long millis) {
        return format(UTC_DATE_FORMAT, millis, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Reads a UTC date text in inputFormat and writes it in outputFormat in the device time zone.
     * Returns "" when the text does not match inputFormat.
     */
    public static String uTCToLocal(String inputFormat, String outputFormat, String utcDate) {
        SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.US);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = input.parse(utcDate);
            return format(outputFormat, date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Milliseconds of an ISO 8601 date-time such as "2024-03-05T08:00:00.000+00:00". A text
     * without an offset is UTC, the zone in which the server stores these times. Returns null
     * when the text is not of that form.
     */
    private static Long parseISO8601(String iso) {
        if (iso == null) {
            return null;
        }
        Matcher m = ISO_8601.matcher(iso.trim());
        if (!m.lookingAt()) {
            return null;
        }
        TimeZone zone = TimeZone.getTimeZone("UTC");
        String offset = m.group(8);
        if (offset != null && !offset.equals("Z")) {
            String digits = offset.substring(1).replace(":", "");
            String hours = digits.substring(0, 2);
            String minutes = digits.length() > 2 ? digits.substring(2) : "00";
            zone = TimeZone.getTimeZone("GMT" + offset.charAt(0) + hours + ":" + minutes);
        }
        Calendar calendar = Calendar.getInstance(zone, Locale.US);
        calendar.clear();
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1,
                Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)),
                Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        String fraction = m.group(7);
        if (fraction != null) {
            // Only the first three digits are milliseconds.
            String millis = (fraction + "00").substring(0, 3);
            calendar.set(Calendar.MILLISECOND, Integer.parseInt(millis));
        }
        return calendar.getTimeInMillis();
    }

    /**
     * An ISO 8601 date-time from the server shown in the device time zone, e.g.
     * "2024-03-05T08:00:00Z" gives "05/03/2024 01:30 PM" in India. A text that is not ISO 8601
     * is returned as it is ("" for null).
     */
    public static String getISO8601Parsed_new(String iso) {
        Long millis = parseISO8601(iso);
        if (millis == null) {
            return iso == null ? "" : iso;
        }
        return getDateTimeFromMilliSec(millis);
    }

    /**
     * As {@link #getISO8601Parsed_new(String)} with the date only, e.g. "05/03/2024".
     */
    public static String getISO8601Parsed_newWithOutTime(String iso) {
        Long millis = parseISO8601(iso);
        if (millis == null) {
            return iso == null ? "" : iso;
        }
        return getDateFromMilliSec2(millis);
    }
}
