package com.jaldavan.user.services;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Settings of the one-key login SDK's authorization page: the app's logo, the privacy terms
 * unchecked, portrait.
 */
public class BaseLoginUIConfig {
    private final PhoneNumberAuthHelper mAuthHelper;

    private BaseLoginUIConfig(PhoneNumberAuthHelper authHelper) {
        mAuthHelper = authHelper;
    }

    /**
     * uiType names the page style of the SDK's demo (2: portrait dialog); one style is used here.
     */
    public static BaseLoginUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseLoginUIConfig(authHelper);
    }

    /**
     * Sets the authorization page up before a token request.
     */
    public void configAuthPage() {
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogoImgPath("mytel_app_launcher")
                .setPrivacyState(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create());
    }
}
