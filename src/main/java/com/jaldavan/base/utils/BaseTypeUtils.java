/*
 * Each parser returns 0 for null or unparsable text and otherwise parses the trimmed text.
 */
package com.jaldavan.base.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe checks and number parsing for values the server sends as strings: text that is not a
 * number gives 0.
 */
public class BaseTypeUtils {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int stoi(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Trimming lets padded values parse, so " 42 " gives 42. Text outside the int range,
            // such as "3000000000", makes parseInt throw and so gives 0; values that large need
            // stol.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long stol(String str) {
        if (str == null) {
            return 0L;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static float stof(String str) {
        if (str == null) {
            return 0f;
        }
        try {
            // parseFloat also accepts forms such as "1e3", which gives 1000.0, and "NaN", which
            // passes through instead of turning into 0.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
