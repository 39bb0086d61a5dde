package com.jaldavan.libDownload.util;

import java.util.Locale;

/**
 * Sizes as people read them.
 */
public class Formatter {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /** Bytes as B, KB, MB, GB or TB with two decimals, e.g. 1536 gives "1.50KB". */
    public static String getFileSizeDescription(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
