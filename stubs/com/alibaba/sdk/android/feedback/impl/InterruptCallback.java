package com.alibaba.sdk.android.feedback.impl;

/** Stand-in for the feedback SDK's answer to a held permission request (see FeedbackAPI). */
public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
