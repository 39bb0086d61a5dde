/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

/** Shown over the activity; after a full view it ends and is dismissed. */
public class KsInterstitialAd extends StandInAd {
    private AdInteractionListener listener;

    KsInterstitialAd(View view, int ecpm) {
        super(view, ecpm);
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.showOver(activity, view);
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            if (listener == null) return;
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }, AdStandIn.PLAY_MS);
    }
}
