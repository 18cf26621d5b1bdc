package com.galvatro.odreporting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the PTL order history and shipment tracking rows, and the millisecond range
 * values of the fixed-dashboard reports.
 */
public class DateTimeUtils2 {

    /**
     * The report screens keep their range as DateTimeUtils.getDateFromMilliSec texts.
     */
    private static final String REPORT_DATE_FORMAT = "MM/dd/yyyy";
    private static final String DATE_FORMAT = "dd/MM/yyyy";
    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy hh:mm a";

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Milliseconds, as text, of the start of the day of a MM/dd/yyyy date in the device time
     * zone, e.g. "03/05/2024". Returns "" when the text is not such a date.
     */
    public static String date_to_milliseconds(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(REPORT_DATE_FORMAT, Locale.US);
        try {
            return String.valueOf(sdf.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Time of a shipment status, e.g. "05/03/2024 02:30 PM"; "" while the status has no time.
     */
    public static String getDate(Long millis) {
        return millis == null ? "" : format(DATE_TIME_FORMAT, millis);
    }

    /**
     * Creation date of an order, e.g. "05/03/2024"; "NA" when absent, like the other fields of
     * the row.
     */
    public static String getDate1(Long millis) {
        return millis == null ? "NA" : format(DATE_FORMAT, millis);
    }

    /**
     * Expected pickup date and time of an order, e.g. "05/03/2024 02:30 PM"; "NA" when absent.
     */
    public static String getDate2(Long millis) {
        return millis == null ? "NA" : format(DATE_TIME_FORMAT, millis);
    }
}
