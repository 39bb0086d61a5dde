/*
 * Callback that takes an int screen-lock mode; the constants define 1 and 2.
 */
package com.jaldavan.libDownload.listener;

/**
 * <pre>
 *     desc   : 控件控制
 * </pre>
 */
public interface LockPortraitListener {
    public static int FIX_MODE_SMALL = 1;
    public static int FIX_MODE_FULL = 2;

    void onLockScreenMode(int mode);
}
