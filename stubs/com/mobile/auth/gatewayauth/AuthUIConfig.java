/*
 * Every Builder setter here ignores its argument and create() returns an empty config, while the
 * Aliyun SDK's builder keeps each setting and applies it to the authorization page.
 */
package com.mobile.auth.gatewayauth;

/** Stand-in for the one-key login SDK's page settings (see PhoneNumberAuthHelper). */
public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnimation, String exitAnimation) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnimation, String exitAnimation) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
