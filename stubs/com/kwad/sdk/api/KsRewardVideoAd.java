/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

import java.util.Map;

/** Shown over the activity; after a full view it ends, rewards and is dismissed. */
public class KsRewardVideoAd extends StandInAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(View view, int ecpm) {
        super(view, ecpm);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardVerify(Map<String, Object> extraParams);
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    /**
     * The real SDK plays a video. This stub instead lays the placeholder view over the activity
     * and ignores the config. After AdStandIn.PLAY_MS it removes the view and calls play end,
     * reward verify and dismiss.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.showOver(activity, view);
        if (listener != null) listener.onVideoPlayStart();
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            if (listener == null) return;
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }, AdStandIn.PLAY_MS);
    }
}
