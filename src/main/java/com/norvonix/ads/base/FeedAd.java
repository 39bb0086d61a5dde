/*
 * Declares the feed-format ad, which is fetched with an activity and loader, shown inside a view
 * group with a listener, then destroyed.
 */
package com.norvonix.ads.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.feed.KpyFeedListener;

public abstract class FeedAd extends KpyAd {
    public abstract void fetchAd(Activity context, KpyAdLoader adLoader);

    public abstract void showAd(ViewGroup container, KpyFeedListener feedListener);

    public abstract void destroy();
}
