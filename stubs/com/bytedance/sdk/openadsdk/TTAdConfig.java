/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        /**
         * From here, setters ignore their argument in this stub; the SDK's builder stores them in
         * the config.
         */
        public Builder appName(String appName) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public Builder setMediationConfig(IMediationConfig config) { return this; }
        public TTAdConfig build() { return config; }
    }
}
