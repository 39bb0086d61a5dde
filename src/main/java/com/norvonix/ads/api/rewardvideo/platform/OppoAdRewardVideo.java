/*
 * A reward video adapter whose load completes its task node at once, without requesting anything.
 * It never reports a valid ad, and its priority is always -3, the value the Ks adapter uses when
 * no ad is loaded.
 */
package com.norvonix.ads.api.rewardvideo.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.BiddingFailure;

/**
 * Oppo 广告加载拉取
 */
public class OppoAdRewardVideo extends RewardVideoAd {


    @Override
    public void fetchAd(Activity activity, KpyAdLoader kpyAdLoader) {

    }

    private void initAd() {

    }

    @Override
    public void loadAd() {
        // Finishing the node right away lets the task flow move on without waiting for a callback.
        nodeFinish(this);
    }

    @Override
    public boolean isValid() {

        return false;
    }

    @Override
    public void showAd(KpyRewardVideoListener kpyListener) {

    }


    @Override
    public void destroy() {

    }



    @Override
    public void sendLoss(BiddingFailure biddingFailure) {

    }

    @Override
    public int priority() {
        int ecpm = -3;
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {

        super.cancelNode();

    }
}
