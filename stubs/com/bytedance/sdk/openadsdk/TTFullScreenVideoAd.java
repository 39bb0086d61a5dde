/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Shown over the activity; after a full view it completes and closes. */
public class TTFullScreenVideoAd {
    private final View view;
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(View view, int price) {
        this.view = view;
        this.manager = new MediationBaseManager(price);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.showOver(activity, view);
        if (listener != null) listener.onAdShow();
        // Always plays to the end here: skip and bar-click callbacks never fire, unlike the SDK,
        // where the user can skip.
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onAdClose();
        }, AdStandIn.PLAY_MS);
    }
}
