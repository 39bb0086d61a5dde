/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** A feed ad: its view renders at once and reports itself shown. */
public class KsFeedAd extends StandInAd {
    private AdInteractionListener listener;

    KsFeedAd(View view, int ecpm) {
        super(view, ecpm);
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);
        void onAdRenderFailed(int code, String msg);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public View getFeedView(Context context) {
        AdStandIn.later(() -> {
            if (listener != null) listener.onAdShow();
        }, 0);
        return view;
    }

    public void render(AdRenderListener renderListener) {
        AdStandIn.later(() -> renderListener.onAdRenderSuccess(view), 0);
    }
}
