/*
 * Lazily creates one SimpleDateFormat per pattern in static fields, using the default locale at
 * first request. Every later call returns that same instance. Callers share these objects, so a
 * change such as setTimeZone made by one caller is seen by all later callers.
 */
package com.cynevel.hallo.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    private static SimpleDateFormat minuteFormat = null;

    public static SimpleDateFormat getMinuteFormat() {
        if (minuteFormat == null) {
            // The default locale is captured on the first call; later locale changes do not affect
            // the cached instance.
            minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        return minuteFormat;

    }

    private static SimpleDateFormat secondFormat = null;

    public static SimpleDateFormat getSecondFormat() {
        if (secondFormat == null) {
            secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return secondFormat;
    }

    private static SimpleDateFormat chineseDateFormat = null;

    public static SimpleDateFormat getChineseDateFormat() {
        if (chineseDateFormat == null) {
            // The Chinese year, month and day characters are not letters in the pattern syntax, so
            // they print as literal text between the numbers.
            chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        }
        return chineseDateFormat;
    }

    private static SimpleDateFormat dayFormat = null;

    /**
     * Uses the same "yyyy-MM-dd" pattern as dayFormat but is a separate instance, so changing one
     * does not affect the other.
     */
    private static SimpleDateFormat displayFormat = null;

    /** 界面展示用的日期格式 */
    public static SimpleDateFormat getDisplayFormat() {
        if (displayFormat == null) {
            displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        return displayFormat;
    }

    public static SimpleDateFormat getDayFormat() {
        if (dayFormat == null) {
            dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        return dayFormat;
    }

    private static SimpleDateFormat timeFormat = null;

    public static SimpleDateFormat getTimeFormat() {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        return timeFormat;
    }

    private static SimpleDateFormat slashDayFormat = null;

    public static SimpleDateFormat getSlashDayFormat() {
        if (slashDayFormat == null) {
            slashDayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        }
        return slashDayFormat;
    }

    private static SimpleDateFormat slashMinuteFormat = null;

    public static SimpleDateFormat getSlashMinuteFormat() {
        if (slashMinuteFormat == null) {
            slashMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        }
        return slashMinuteFormat;
    }

    private static SimpleDateFormat shortDayFormat = null;

    public static SimpleDateFormat getShortDayFormat() {
        if (shortDayFormat == null) {
            // The pattern has no year, so parsing with it gives a date in 1970.
            shortDayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        }
        return shortDayFormat;
    }

    private static SimpleDateFormat shortMinuteFormat = null;

    public static SimpleDateFormat getShortMinuteFormat() {
        if (shortMinuteFormat == null) {
            // Also has no year; it shows month/day and 24-hour time.
            shortMinuteFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        }
        return shortMinuteFormat;
    }

}
