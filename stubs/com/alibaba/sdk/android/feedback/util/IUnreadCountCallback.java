package com.alibaba.sdk.android.feedback.util;

/** Stand-in for the feedback SDK's unread-answer count callback (see FeedbackAPI). */
public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String message);
}
