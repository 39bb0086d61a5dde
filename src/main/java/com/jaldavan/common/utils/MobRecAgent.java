/*
 * Builds one analytics event for each recommendation behaviour and sends it through MobclickAgent.
 * The login flag and user id are static state set by setLogin and setUserId, and every event
 * reported afterwards carries their current values. Set them at login and logout so that later
 * events are tagged correctly.
 */
package com.jaldavan.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Behaviour reports for the recommendation service (expose, click, like, ... of an item),
 * tagged with the request's trace and the logged-in user, sent to the analytics service as
 * "rec_behavior" events.
 */
public class MobRecAgent {
    public enum BHV_EVT_TYPE {
        expose, click, like, unlike, comment, collect, share, subscribe
    }

    /**
     * These stay false and "" until the setters are called.
     */
    private static boolean sLogin;
    private static String sUserId = "";

    public static void setLogin(boolean login) {
        sLogin = login;
    }

    public static void setUserId(String userId) {
        // Null is stored as "", so user_id is never sent as null.
        sUserId = userId == null ? "" : userId;
    }

    public static void onRecEvent(Context context, String traceId, String traceInfo, String itemId, String itemType,
                                  Map<String, String> extra, BHV_EVT_TYPE bhvType, String bhvValue, String pageId, String sceneId) {
        if (context == null) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        if (extra != null) {
            // Caller extras go in first, so any extra whose key matches a fixed key below is
            // overwritten.
            event.putAll(extra);
        }
        event.put("trace_id", traceId);
        event.put("trace_info", traceInfo);
        event.put("item_id", itemId);
        event.put("item_type", itemType);
        // A null behaviour type is sent as "".
        event.put("bhv_type", bhvType == null ? "" : bhvType.name());
        event.put("bhv_value", bhvValue);
        event.put("page_id", pageId);
        event.put("scene_id", sceneId);
        event.put("login", sLogin ? "1" : "0");
        event.put("user_id", sUserId);
        MobclickAgent.onEventObject(context, "rec_behavior", event);
    }
}
