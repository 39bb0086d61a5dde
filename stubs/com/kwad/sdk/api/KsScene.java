/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.Map;

public class KsScene {
    final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }
        /**
         * This stub keeps only posId, while the real scene keeps its settings; every other builder
         * setting is ignored.
         */
        public Builder adNum(int num) { return this; }
        public Builder width(int width) { return this; }
        public Builder screenOrientation(int orientation) { return this; }
        public Builder setBackUrl(String url) { return this; }
        public Builder setSplashExtraData(SplashAdExtraData data) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public KsScene build() { return scene; }
    }
}
