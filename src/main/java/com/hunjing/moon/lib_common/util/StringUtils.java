/*
 * Null-safe string checks and conversions used across the app.
 */
package com.hunjing.moon.lib_common.util;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** The value, or "" for null. */
    public static String isEmptyReturn(String value) {
        return value == null ? "" : value;
    }

    /** The value, or the default when it is null or empty. */
    public static String isEmptyReturn(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /** The value as an int, or 0 when it is not a number. */
    public static int isReturnInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String intToStr(int value) {
        return String.valueOf(value);
    }
}
