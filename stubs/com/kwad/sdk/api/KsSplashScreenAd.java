/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** Its view shows once handed out and ends after AdStandIn.PLAY_MS. */
public class KsSplashScreenAd extends StandInAd {
    KsSplashScreenAd(View view, int ecpm) {
        super(view, ecpm);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        AdStandIn.later(() -> {
            listener.onAdShowStart();
            AdStandIn.later(listener::onAdShowEnd, AdStandIn.PLAY_MS);
        }, 0);
        return view;
    }
}
