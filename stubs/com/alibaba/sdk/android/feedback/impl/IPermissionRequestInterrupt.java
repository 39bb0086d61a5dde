package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

/** Stand-in for the feedback SDK's hook before a permission request (see FeedbackAPI). */
public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String action, String[] permissions, InterruptCallback callback);
}
