package com.jaldavan.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the notice, fans and creation lists and the player.
 */
public class TimeUtil {

    /** A duration in milliseconds as "HH:mm:ss", or "mm:ss" under an hour. */
    public static String convertMillisToHMS(long millis) {
        return DateTimeUtils.format((int) (millis / 1000));
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** The current time as "HH:mm". */
    public static String getCurrentTimeHM() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /** The time a week ago as "MM-dd HH:mm". */
    public static String getWeekAgoHM() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /** A day given as "yyyy-MM-dd" shortened to "MM-dd"; other text comes back unchanged. */
    public static String getShortDate(String date) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(day);
        } catch (java.text.ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A time in milliseconds relative to now: "刚刚", "n分钟前", "n小时前", "昨天 HH:mm", then the
     * date ("MM-dd", or "yyyy-MM-dd" in another year).
     */
    public static String getTimeFormatText(long millis) {
        long span = System.currentTimeMillis() - millis;
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 3600 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (span < 24 * 3600 * 1000L && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return span / (3600 * 1000L) + "小时前";
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        }
        now.add(Calendar.DAY_OF_YEAR, 1);
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }
}
