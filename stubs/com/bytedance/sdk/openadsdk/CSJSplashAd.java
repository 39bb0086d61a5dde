/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import standin.AdStandIn;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Its view shows once it is handed out, and closes after AdStandIn.PLAY_MS. */
public class CSJSplashAd {
    private final View view;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(View view, int price) {
        this.view = view;
        this.manager = new MediationBaseManager(price);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        AdStandIn.later(() -> {
            if (listener != null) listener.onSplashAdShow(this);
            AdStandIn.later(() -> {
                if (listener != null) listener.onSplashAdClose(this, 1);
            }, AdStandIn.PLAY_MS);
        }, 0);
        return view;
    }
}
