/*
 * Every Builder setter ignores its argument and build() returns an empty config, unlike the Aliyun
 * SDK, which keeps these settings for the added view.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

/** Stand-in for the one-key login SDK's added-view settings (see PhoneNumberAuthHelper). */
public class AuthRegisterViewConfig {
    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
