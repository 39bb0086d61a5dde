/* Stand-in for the GroMore custom-network bridge (com.bytedance.sdk.openadsdk.mediation): plain; no mediation core loads these adapters, so the reports go nowhere. */
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    float getAmount();
    String getRewardName();
    Map<String, Object> getCustomData();
    boolean rewardVerify();
}
