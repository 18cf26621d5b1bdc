/*
 * Formats and normalizes strings for display: null or empty input gets a fixed fallback, and
 * numbers get unit or locale formatting.
 */
package com.galvatro.odreporting.utils;

import android.util.Base64;

import java.text.NumberFormat;
import java.util.Locale;

public class StringUtils {

    public static String getWeightKg(String weight) {
        // "12" becomes "12 kg"; null or empty becomes "0 kg".
        return (weight == null || weight.isEmpty()) ? "0 kg" : weight + " kg";
    }

    public static String getContactPerson(String contactName, String contactNo) {
        return contactName + " (" + contactNo + ")";
    }

    public static String getTotalDockets(int docketCount) {
        return "(" + docketCount + ")";
    }

    public static String checkNullToNA(String s) {
        return (s == null || s.isEmpty()) ? "NA" : s;
    }

    /**
     * Treats the literal text "null" in any case like a missing value and returns null; whitespace
     * is not trimmed, so "  " passes through.
     */
    public static String checkEmptyOrNullOrBlank(String s) {
        if (s != null && !s.isEmpty() && !s.equalsIgnoreCase("null")) {
            return "" + s;
        } else {
            return null;
        }
    }

    /**
     * The trailing space lets results be joined directly; missing values collapse to an empty
     * string.
     */
    public static String checkEmptyOrNull(String s) {
        if (s != null && !s.isEmpty() && !s.equalsIgnoreCase("null")) {
            return s + " ";
        } else {
            return "";
        }
    }


    /**
     * Encodes bytes in the platform default charset with Base64.DEFAULT, which wraps long output
     * and ends with a newline; on failure the input is returned unencoded.
     */
    public static String getBase64(String data) {
        try {
            byte[] strData = data.getBytes();
            return Base64.encodeToString(strData, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    /**
     * Uses en-IN grouping, so 1234567 formats as 12,34,567.
     */
    public static String getIndianNumberFormat(int x) {
        return NumberFormat.getIntegerInstance(new Locale("en", "in")).format(x);
    }


}
