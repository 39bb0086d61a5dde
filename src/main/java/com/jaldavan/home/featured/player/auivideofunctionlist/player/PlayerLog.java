/*
 * Static logging helpers at debug, info, warning and error level, each overloaded for a string tag
 * or a Class; every body is empty, so calls discard their arguments and write nothing.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player;

import com.jaldavan.base.utils.LogUtils;

public class PlayerLog {
    private static final String TAG = LogUtils.LOG_TAG_PLAYER;

    public static void logD(String TAG, String msg) {
    }

    public static void logD(Class<?> clazz, String msg) {
    }

    public static void logI(String TAG, String msg) {
    }

    public static void logI(Class<?> clazz, String msg) {
    }

    public static void logW(String TAG, String msg) {
    }

    public static void logW(Class<?> clazz, String msg) {
    }

    public static void logE(String TAG, String msg) {
    }

    public static void logE(Class<?> clazz, String msg) {
    }
}
