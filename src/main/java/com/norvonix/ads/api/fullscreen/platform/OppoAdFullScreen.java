/*
 * Implements FullScreenAd without loading anything: loadAd calls nodeFinish at once so the task
 * does not wait on it, isValid is always false, priority is always -3, and fetch, show, destroy
 * and loss reporting do nothing.
 */
package com.norvonix.ads.api.fullscreen.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.model.BiddingFailure;

public class OppoAdFullScreen extends FullScreenAd {

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
    }

    @Override
    public void loadAd() {
        nodeFinish(OppoAdFullScreen.this);
    }

    @Override
    public void showAd(KpyFullScreenListener listener) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void sendLoss(BiddingFailure loss) {

    }

    @Override
    public int priority() {
        return -3;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }
}
