/*
 * Unlike the SDK's TokenRet, this holds only a code, message and token.
 */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

/** Stand-in for the one-key login SDK's answer (see PhoneNumberAuthHelper), carried as JSON. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
