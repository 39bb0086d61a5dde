/*
 * Declares the draw-format ad, which is fetched with an activity and loader, shown into a frame
 * container with a listener, then destroyed.
 */
package com.norvonix.ads.base;

import android.app.Activity;
import android.widget.FrameLayout;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.draw.KpyDrawListener;

public abstract class DrawAd extends KpyAd {
    public abstract void fetchAd(Activity context, KpyAdLoader adLoader);

    public abstract void showAd(FrameLayout container, KpyDrawListener adListener);

    public abstract void destroy();
}
