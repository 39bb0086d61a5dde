package com.mobile.auth.gatewayauth;

/** Stand-in for the one-key login SDK's pre-fetch listener (see PhoneNumberAuthHelper). */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
