/*
 * Carries the app's identity, channel, user, oaid, debug flag and device-data permissions from the
 * caller into the ad layer's init, assembled through the nested Builder. KpyInitSdk.init caches
 * the built object and passes it to each platform SDK's init. The Builder fills one private
 * instance, and build() returns that instance, so settings made after build() still reach it.
 * Every permission flag stays false until the caller sets it.
 */
package com.norvonix.ads;

/**
 * What the app tells the ad layer at init: its ids, its channel and user, and which device data
 * the platform SDKs may use.
 */
public class KpyInitConfig {
    private String appId;
    private String appName;
    private String channel;
    private String userId;
    private String oaid;
    private boolean enableDebug;
    private boolean canUseAndroidId;
    private boolean canUseAppList;
    private boolean canUseWifiState;
    private boolean canUseDevImei;

    /**
     * Private, so instances come only from Builder.build().
     */
    private KpyInitConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isEnableDebug() {
        return enableDebug;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public boolean isCanUseAppList() {
        return canUseAppList;
    }

    public boolean isCanUseDevImei() {
        return canUseDevImei;
    }

    public static class Builder {
        /**
         * The one instance that every setter fills and that build() hands out.
         */
        private final KpyInitConfig config = new KpyInitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder oaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public Builder debug(boolean debug) {
            config.enableDebug = debug;
            return this;
        }

        public Builder canUseAndroidId(boolean canUse) {
            config.canUseAndroidId = canUse;
            return this;
        }

        public Builder canUseAppList(boolean canUse) {
            config.canUseAppList = canUse;
            return this;
        }

        public Builder canUseWifiState(boolean canUse) {
            config.canUseWifiState = canUse;
            return this;
        }

        public Builder canUseDevImei(boolean canUse) {
            config.canUseDevImei = canUse;
            return this;
        }

        /**
         * No field is required or checked, so a config built with no calls has all strings null
         * and all flags false.
         */
        public KpyInitConfig build() {
            return config;
        }
    }
}
