/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import standin.AdStandIn;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** An express feed ad: render() reports its view rendered, then shown. */
public class TTFeedAd {
    private final View view;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(View view, int price) {
        this.view = view;
        this.manager = new MediationNativeManager(price);
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public View getAdView() {
        return view;
    }

    /**
     * Empty in this stub: dislike and video listeners are never called and destroy frees nothing,
     * unlike the SDK's feed ad.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void destroy() {
    }

    public void render() {
        AdStandIn.later(() -> {
            if (renderListener == null) return;
            renderListener.onRenderSuccess(view, -1, -2, true);
            renderListener.onAdShow();
        }, 0);
    }
}
