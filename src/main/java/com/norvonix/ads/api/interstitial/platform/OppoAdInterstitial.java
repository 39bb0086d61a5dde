/*
 * Meets the InterstitialAd contract without requesting any ad: loadAd finishes its node at once,
 * showAd does nothing, isValid is false and priority gives the -3 no-ad fallback, so this node
 * completes immediately and never offers a usable ad.
 */
package com.norvonix.ads.api.interstitial.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.model.BiddingFailure;

public class OppoAdInterstitial extends InterstitialAd {

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
    }

    private void initAd() {
    }


    @Override
    public void loadAd() {
        // Finishing at once keeps the task from waiting on this node.
        nodeFinish(this);
    }

    @Override
    public void showAd(final KpyInterstitialListener listener) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void sendLoss(BiddingFailure failure) {

    }

    @Override
    public int priority() {
        return -3;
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
