package com.jaldavan.main.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Push setup, run once the user allows notifications.
 */
public class PushHelper {

    public static void pushInit(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }
}
