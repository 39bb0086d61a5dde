package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Plain stand-in for Umeng analytics' MobclickAgent (the service is not rebuilt): events and
 * sign-ins are accepted and recorded nowhere.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
