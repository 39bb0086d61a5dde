/* Stand-in for the GroMore custom-network bridge (com.bytedance.sdk.openadsdk.mediation): plain; no mediation core loads these adapters, so the reports go nowhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

/** What every custom loader shares: load, bidding type, load reports, readiness, life cycle. */
public abstract class MediationCustomBaseLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public int getBiddingType() {
        return 0;
    }

    public boolean isExpressRender() {
        return true;
    }

    public void callLoadSuccess() {
    }

    public void callLoadSuccess(double ecpm) {
    }

    public void callLoadFail(int code, String message) {
    }

    public void callAdVideoCache() {
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
