package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

/**
 * Plain stand-in for Aliyun's one-key (carrier) login SDK, PhoneNumberAuthHelper: no carrier
 * gateway, no authorization page. The environment check passes (code 600024), and a token request
 * hands the current listener a newly generated token (code 600000), which the app then exchanges
 * at its own server like a carrier token. The page settings are accepted and shown nowhere.
 * Answers arrive on the main thread.
 */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return new Reporter();
    }

    public void setAuthSDKInfo(String sdkInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void checkEnvAvailable(int type) {
        deliver(authListener, new TokenRet("600024", "environment available", null));
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenSuccess("stand-in"));
    }

    public void getLoginToken(Context context, int timeout) {
        deliver(authListener, new TokenRet("600000", "token issued", UUID.randomUUID().toString()));
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    private static void deliver(TokenResultListener listener, TokenRet ret) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onTokenSuccess(ret.toJson()));
        }
    }

    /** The SDK's log switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
