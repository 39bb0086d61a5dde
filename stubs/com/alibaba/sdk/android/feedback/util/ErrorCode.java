package com.alibaba.sdk.android.feedback.util;

/** Stand-in for the feedback SDK's error codes (see FeedbackAPI). */
public enum ErrorCode {
    SERVICE_UNAVAILABLE
}
