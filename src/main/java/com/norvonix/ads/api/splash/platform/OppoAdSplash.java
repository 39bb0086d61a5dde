/*
 * Splash adapter that makes no platform request: loadAd finishes its node at once, priority always
 * reports -3, and showing, loss reporting and destroy do nothing, so it never supplies an ad.
 */
package com.norvonix.ads.api.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashListener;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.BiddingFailure;

public class OppoAdSplash extends SplashAd {

    public OppoAdSplash() {

    }

    @Override
    public void fetchAd(Activity cxt, KpyAdLoader loader) {

    }

    private void initSplashAd() {

    }

    @Override
    public void loadAd() {
        // Finishing immediately keeps the scheduler from waiting on this node.
        nodeFinish(this);
    }

    @Override
    public void showAd(ViewGroup adContainer, KpySplashListener kpyListener) {

    }

    @Override
    public void sendLoss(BiddingFailure adLossParams) {

    }

    @Override
    public int priority() {
        // The same -3 that KsAdSplash reports while no ad is loaded.
        return -3;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void cancelNode() {
        super.cancelNode();
    }
}
