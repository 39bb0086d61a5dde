package com.norvonix.ads.utils;

import android.util.Log;

import com.norvonix.ads.core.KpyConstant;

/**
 * Logging of the ad layer: d/i/e under the tag "KPY", i2/e2 (the readable flow of a load) under
 * "KPYLOG". The caller's tag is put in front of the message.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(KpyConstant.LOG, tag + " " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(KpyConstant.LOG, tag + " " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(KpyConstant.LOG, tag + " " + msg);
    }

    public static void i2(String tag, String msg) {
        Log.i(KpyConstant.LOG_2, tag + " " + msg);
    }

    public static void e2(String tag, String msg) {
        Log.e(KpyConstant.LOG_2, tag + " " + msg);
    }

    public static void e2(String tag, String msg, Throwable t) {
        Log.e(KpyConstant.LOG_2, tag + " " + msg, t);
    }
}
