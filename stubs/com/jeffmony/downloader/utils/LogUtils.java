package com.jeffmony.downloader.utils;

import android.util.Log;

/** Stand-in for JeffMony VideoDownloader's LogUtils (JitPack-only, not served): android.util.Log. */
public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
