package com.jaldavan.common.utils;

import java.util.Locale;

/**
 * Null-safe text helpers.
 */
public class StringUtils {

    /** The text, or "" for null. */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * A count for display: below 10000 as it is, else in units of ten thousand with one decimal
     * and the unit word, e.g. 12345 and "万" give "1.2万".
     */
    public static String numberToString(int number, String unit) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.CHINA, "%.1f", number / 10000f) + unit;
    }
}
