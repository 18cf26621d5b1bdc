package com.galvatro.odreporting.utils;

import android.util.Log;

/**
 * Logging shortcuts over android.util.Log.
 */
public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Writes a debug line; a null message is written as "null".
     */
    public static void println(String tag, String message) {
        Log.println(Log.DEBUG, tag, String.valueOf(message));
    }
}
