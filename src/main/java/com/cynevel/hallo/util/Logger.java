package com.cynevel.hallo.util;

import android.util.Log;

/**
 * 应用日志
 */
public class Logger {

    private static final String TAG = "Hallo";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void printf(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logValues(String tag, Object[] values) {
        Log.i(tag, java.util.Arrays.toString(values));
    }
}
