/*
 * Declares the splash ad, which is fetched with an activity and loader, shown inside a view group
 * with a listener, and then destroyed.
 */
package com.norvonix.ads.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashListener;

public abstract class SplashAd extends KpyAd {
    public abstract void fetchAd(Activity context, KpyAdLoader adLoader);

    public abstract void showAd(ViewGroup container, KpySplashListener splashListener);

    public abstract void destroy();
}
