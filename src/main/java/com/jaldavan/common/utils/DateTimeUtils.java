package com.jaldavan.common.utils;

import com.jaldavan.common.bean.TimestampBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting, and the server's clock for request timestamps.
 */
public class DateTimeUtils {

    /** A duration in seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String format(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /** A time in milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The day of a time in milliseconds, "yyyy-MM-dd". */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Same as above for milliseconds given as text; text that is no number gives "". */
    public static String getDate(String millis, String pattern) {
        try {
            return format(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * How long ago a time in milliseconds was: "刚刚", "n分钟前", "n小时前", "n天前", and the day
     * itself from 30 days on.
     */
    public static String getRecentTimeSpanByNow(long millis) {
        long span = System.currentTimeMillis() - millis;
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 3600 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        } else if (span < 24 * 3600 * 1000L) {
            return span / (3600 * 1000L) + "小时前";
        } else if (span < 30 * 24 * 3600 * 1000L) {
            return span / (24 * 3600 * 1000L) + "天前";
        }
        return formatTime(millis);
    }

    /**
     * An expiration time in the GMT format the credential service sends
     * ("yyyy-MM-dd'T'HH:mm:ss'Z'") as epoch seconds; 0 when it cannot be read.
     */
    public static long getExpirationInGMTFormat(String expiration) {
        if (expiration == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(expiration).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Now on the server's clock (the local clock corrected by the last known server time), ms. */
    public static long getServerTimestamp() {
        return TimestampBean.getTm().getCurServerTime() * 1000L;
    }
}
