/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import standin.AdStandIn;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Shown over the activity; after a full view it completes, rewards and closes. */
public class TTRewardVideoAd {
    private final View view;
    private final MediationBaseManager manager;
    private final MediationAdSlot mediationSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(View view, int price, MediationAdSlot mediationSlot) {
        this.view = view;
        this.manager = new MediationBaseManager(price);
        this.mediationSlot = mediationSlot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.showOver(activity, view);
        if (listener != null) listener.onAdShow();
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            if (listener == null) return;
            listener.onVideoComplete();
            int amount = mediationSlot == null ? 0 : mediationSlot.getRewardAmount();
            String name = mediationSlot == null ? "" : mediationSlot.getRewardName();
            // Reward is always verified here, with error code 0 and the slot's amount and name;
            // the SDK can report a failed verification.
            listener.onRewardVerify(true, amount, name, 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }, AdStandIn.PLAY_MS);
    }
}
