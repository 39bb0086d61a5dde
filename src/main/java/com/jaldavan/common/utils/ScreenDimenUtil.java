/*
 * Singleton that reads its sizes from the system Resources, which describe the whole display
 * rather than a particular window.
 */
package com.jaldavan.common.utils;

import android.content.res.Resources;

/**
 * Screen width and status bar height in pixels.
 */
public class ScreenDimenUtil {
    private static final ScreenDimenUtil INSTANCE = new ScreenDimenUtil();

    private ScreenDimenUtil() {
    }

    public static ScreenDimenUtil getInstance() {
        return INSTANCE;
    }

    public int getScreenWdith() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // The status bar height is looked up by the platform's dimen name, and the result is 0
        // when no such resource exists.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
