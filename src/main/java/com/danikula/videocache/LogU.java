/*
 * Debug-gated wrapper over android.util.Log in which every method logs under the tag
 * "hapivideocache". Every method returns without logging until setDebugOpen(true) has been called.
 */
package com.danikula.videocache;

import android.util.Log;

/**
 * 日志.
 */
public class LogU {

    /**
     * Static flag read by all four logging methods; it starts false, so nothing is logged by
     * default.
     */
    private static boolean sDebug = false;

    public static void setDebugOpen(boolean openDebug) {
        sDebug = openDebug;
    }

    public static void d(String content) {
        if (!sDebug) {
            return;
        }
        Log.d("hapivideocache", content);
    }

    public static void d(String content, Throwable tr) {
        if (!sDebug) {
            return;
        }
        // tr must be non-null; its message is appended right after content with no separator.
        Log.d("hapivideocache", content + tr.getMessage());
    }

    public static void e(String content, Throwable tr) {
        if (!sDebug) {
            return;
        }
        Log.e("hapivideocache", content + tr.getMessage());
    }

    public static void e(String content) {
        if (!sDebug) {
            return;
        }
        Log.e("hapivideocache", content);
    }
}
