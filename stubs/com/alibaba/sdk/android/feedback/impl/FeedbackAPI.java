package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import org.json.JSONObject;

/**
 * Plain stand-in for the Aliyun feedback SDK's FeedbackAPI (the service is not rebuilt). The
 * feedback page can not open, which it reports to the error callback, so the permission hooks,
 * extra info and nick name have no page to go to; as no feedback was ever sent, no answer is
 * unread. Callbacks run on the main thread.
 */
public class FeedbackAPI {
    private static Application application;
    private static FeedbackErrorCallback errorCallback;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void addErrorCallback(FeedbackErrorCallback callback) {
        errorCallback = callback;
    }

    public static void setPermissionInterrupt(String action, IPermissionRequestInterrupt interrupt) {
    }

    public static void setAppExtInfo(JSONObject info) {
    }

    public static void setUserNick(String nick) {
    }

    public static void openFeedbackActivity() {
        if (errorCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> errorCallback.onError(application, "feedback service not available", ErrorCode.SERVICE_UNAVAILABLE));
        }
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0));
    }
}
