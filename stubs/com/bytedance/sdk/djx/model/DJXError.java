package com.bytedance.sdk.djx.model;

/** Stand-in for the Pangle drama SDK's error (com.bytedance.sdk.djx). */
public class DJXError {
    public int code;
    public String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
