package com.norvonix.ads.model;

import java.io.Serializable;

/**
 * An error of the ad layer: a code and a message. The no-argument form (code 0) is also what a
 * successful load hands on.
 */
public class KpyAdError implements Serializable {
    private int errorCode;
    private String errorMsg;

    public KpyAdError() {
    }

    public KpyAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "KpyAdError{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
