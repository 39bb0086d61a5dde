/*
 * Mutable holder that pairs an ad error code with its message.
 */
package com.jaldavan.advertise;

public class AdError {

    /**
     * 错误码
     */
    public int code;
    /**
     * 错误信息
     */
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
