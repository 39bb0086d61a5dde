package com.zhouyou.http.utils;

import android.util.Log;

/** Stand-in for the RxEasyHttp fork's HttpLog (not served), which the app's HttpUtil logs to. */
public class HttpLog {
    public static void e(String message) {
        Log.e("RxEasyHttp", String.valueOf(message));
    }
}
