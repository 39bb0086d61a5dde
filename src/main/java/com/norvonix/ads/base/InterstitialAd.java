/*
 * Declares the interstitial ad, which is fetched, checked with isValid before being shown with a
 * listener, and then destroyed; it takes no container.
 */
package com.norvonix.ads.base;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;

public abstract class InterstitialAd extends KpyAd {
    public abstract void fetchAd(Activity context, KpyAdLoader adLoader);

    public abstract boolean isValid();

    public abstract void showAd(KpyInterstitialListener interstitialListener);

    public abstract void destroy();
}
