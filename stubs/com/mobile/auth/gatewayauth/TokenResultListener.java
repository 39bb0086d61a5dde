package com.mobile.auth.gatewayauth;

/** Stand-in for the one-key login SDK's listener (see PhoneNumberAuthHelper): TokenRet JSON. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
