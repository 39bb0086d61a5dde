/* Stand-in for the GroMore custom-network bridge (com.bytedance.sdk.openadsdk.mediation): plain; no mediation core loads these adapters, so the reports go nowhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    public abstract void showAd(Activity activity);

    public void callRewardVideoAdShow() {
    }

    public void callRewardVideoAdClick() {
    }

    public void callRewardVideoAdClosed() {
    }

    public void callRewardVideoComplete() {
    }

    public void callRewardVideoError() {
    }

    public void callRewardVideoSkippedVideo() {
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
    }
}
