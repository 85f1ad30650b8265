/*
 * Parses strings to long or int and returns the default only for empty input. Text that is not a
 * number, such as "12a", still throws NumberFormatException.
 */
package com.cysaro.host.utils;

import com.cysaro.host.utils.common.CheckUtils;

public class StringUtils {
    public static long String2Long(String str, long defaultValue) {
        if (CheckUtils.stringIsEmpty(str)) {
            return defaultValue;
        }
        return Long.parseLong(str);
    }

    public static int string2Integer(String str, int defaultValue) {
        if (CheckUtils.stringIsEmpty(str)) {
            return defaultValue;
        }
        return Integer.parseInt(str);
    }
}
