/*
 * Debounces clicks with one static timestamp and tag shared across all callers.
 */
package com.jaldavan.common.utils;

import java.util.List;

/**
 * 应用工具类
 */
public class AppUtils {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private static long mLastClickTime = 0L;
    private static String mLastClickTag;

    /**
     * 防快速点击
     */
    public static boolean isFastClick() {
        return isFastClick("");
    }

    /**
     * 防快速点击
     *
     * @param tag 按钮标签
     */
    public static boolean isFastClick(String tag) {
        // A null tag is treated as the empty tag that the no-argument overload uses.
        if (tag == null) {
            tag = "";
        }
        boolean isFastClick = false;
        long currentTime = System.currentTimeMillis();
        // Example: tag "a" at 0 ms passes, "a" at 300 ms is fast, and "b" at 400 ms passes because
        // the tag changed. A gap of exactly 500 counts as fast.
        if (currentTime - mLastClickTime > MIN_CLICK_DELAY_TIME || !tag.equals(mLastClickTag)) {
            mLastClickTime = currentTime;
            mLastClickTag = tag;
        } else {
            // Refreshing the time on a blocked click keeps continuous rapid clicking blocked.
            mLastClickTime = currentTime;
            isFastClick = true;
        }
        return isFastClick;
    }

    public static boolean isNullOrEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
