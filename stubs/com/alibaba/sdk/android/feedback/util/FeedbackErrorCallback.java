package com.alibaba.sdk.android.feedback.util;

import android.content.Context;

/** Stand-in for the feedback SDK's error callback (see FeedbackAPI). */
public interface FeedbackErrorCallback {
    void onError(Context context, String errMessage, ErrorCode errCode);
}
