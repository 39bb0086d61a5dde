/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private int rewardAmount;
    private String rewardName;
    private boolean bidNotify;

    public int getRewardAmount() { return rewardAmount; }
    public String getRewardName() { return rewardName; }
    public boolean isBidNotify() { return bidNotify; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        /**
         * These drop their argument in this stub; the SDK's slot keeps extras, mute, volume and
         * splash options.
         */
        public Builder setExtraObject(String key, Object value) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setSplashPreLoad(boolean preLoad) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setUseSurfaceView(boolean use) { return this; }
        public MediationAdSlot build() { return slot; }
    }
}
