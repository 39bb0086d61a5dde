/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.AdStandIn;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** Shown over its activity; after a full view it completes, rewards and closes. */
public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private int ecpm = -1;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(posId);
            if (price < 0) {
                listener.onError(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            ecpm = price;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        View view = context instanceof Activity
                ? AdStandIn.showOver((Activity) context, AdStandIn.adView(context, "GDT", posId, Color.rgb(20, 150, 80))) : null;
        listener.onADShow();
        listener.onADExpose();
        AdStandIn.later(() -> {
            AdStandIn.remove(view);
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId);
            listener.onReward(reward);
            listener.onADClose();
        }, AdStandIn.PLAY_MS);
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }
}
