/*
 * Wraps android.util.Log with shared tag constants. Each method passes the message through
 * String.valueOf, so a null message is logged as the text "null" instead of reaching Log as null.
 */
package com.jaldavan.base.utils;

import android.util.Log;

/**
 * Logcat with the app's shared tags.
 */
public class LogUtils {
    public static final String LOG_APP_INIT = "AppInit";
    public static final String LOG_TAG_PLAYER = "Player";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
