// Stand-in for the Aliyun short-video demo module (com.aliyun.svideo.common, not served): guards a button against double taps.
package com.aliyun.svideo.common.utils;

public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True when the previous click was less than half a second ago (a clock that restarted below it: no). */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now >= lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
