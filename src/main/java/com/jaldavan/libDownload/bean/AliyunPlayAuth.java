/*
 * Holder of the answer with getters only; the credential is nested in data, which stays null
 * unless set, so getData must be checked before getPlayAuth.
 */
package com.jaldavan.libDownload.bean;

/**
 * The backend's play-credential answer (code, msg, data.playAuth).
 */
public class AliyunPlayAuth {
    private int code;
    private String msg;
    private PlayAuthBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlayAuthBean getData() {
        return data;
    }

    public static class PlayAuthBean {
        private String playAuth;

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
