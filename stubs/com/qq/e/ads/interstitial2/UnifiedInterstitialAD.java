/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import standin.AdStandIn;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/** Interstitial (half or full screen): shown over the activity, closed after AdStandIn.PLAY_MS; destroy() makes it invalid. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private int ecpm = -1;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(posId);
            if (price < 0) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            ecpm = price;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return ecpm >= 0 && !destroyed;
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity host) {
        View view = AdStandIn.showOver(host, AdStandIn.adView(host, "GDT", posId, Color.rgb(20, 150, 80)));
        listener.onADOpened();
        listener.onADExposure();
        // Closes itself after AdStandIn.PLAY_MS, unlike the SDK, where the user closes the
        // interstitial.
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            listener.onADClosed();
        }, AdStandIn.PLAY_MS);
    }

    /**
     * Win and loss notifications do nothing here; the SDK reports bidding results.
     */
    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }

    public void destroy() {
        destroyed = true;
    }
}
