/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewGroup;

import standin.AdStandIn;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/** fetchAdOnly() loads; showAd(container) shows the plain view, which is dismissed after AdStandIn.PLAY_MS. */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private int ecpm = -1;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(posId);
            if (price < 0) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            ecpm = price;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.adView(context, "GDT", posId, Color.rgb(20, 150, 80)));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(AdStandIn.PLAY_MS);
        AdStandIn.later(listener::onADDismissed, AdStandIn.PLAY_MS);
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }
}
