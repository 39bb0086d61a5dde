/*
 * Holds reward settings that only the nested Builder can set, because the constructor is private.
 * The Builder writes straight into one AdMediation created with it, and build returns that same
 * object, so builder calls made after build still change it.
 */
package com.norvonix.ads;

import java.util.HashMap;

/**
 * Mediation settings handed on to the GroMore slot: the reward and extra objects (never null).
 */
public class AdMediation {
    private int rewardAmount;
    private String rewardName;
    /**
     * Has no setter; entries go in through the map that getExtraData returns.
     */
    private final HashMap<String, Object> extraData = new HashMap<>();

    private AdMediation() {
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public HashMap<String, Object> getExtraData() {
        return extraData;
    }

    public static class Builder {
        private final AdMediation mediation = new AdMediation();

        public Builder rewardAmount(int rewardAmount) {
            mediation.rewardAmount = rewardAmount;
            return this;
        }

        public Builder rewardName(String rewardName) {
            mediation.rewardName = rewardName;
            return this;
        }

        public AdMediation build() {
            return mediation;
        }
    }
}
