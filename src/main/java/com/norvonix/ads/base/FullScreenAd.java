/*
 * Declares the full-screen ad, which is fetched, checked with isValid before being shown with a
 * listener, and then destroyed; no container is needed.
 */
package com.norvonix.ads.base;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;

public abstract class FullScreenAd extends KpyAd {
    public abstract void fetchAd(Activity context, KpyAdLoader adLoader);

    public abstract boolean isValid();

    public abstract void showAd(KpyFullScreenListener rewardVideoListener);

    public abstract void destroy();
}
