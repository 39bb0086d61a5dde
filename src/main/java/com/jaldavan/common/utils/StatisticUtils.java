package com.jaldavan.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics events: a map whose "event_name" names the event, sent to the analytics service.
 */
public class StatisticUtils {

    public static void addLog(Context context, Map<String, String> params) {
        if (context == null || params == null) {
            return;
        }
        String eventName = params.get("event_name");
        MobclickAgent.onEventObject(context, eventName == null ? "event" : eventName, new HashMap<String, Object>(params));
    }

    /** Events of the promotion (play and cast) funnel; sent the same way. */
    public static void addPromoteLog(Context context, Map<String, String> params) {
        addLog(context, params);
    }
}
