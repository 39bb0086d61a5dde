/*
 * Defines an ad network entry point: one init with the app id and config, and one factory method
 * for each of six ad formats.
 */
package com.norvonix.ads.base;

import android.content.Context;

import com.norvonix.ads.KpyInitConfig;

public interface SdkInterface {
    void init(Context context, String appId, KpyInitConfig config);

    SplashAd adSplash();

    FeedAd adFeed();

    DrawAd adDraw();

    InterstitialAd adInterstitial();

    FullScreenAd adFullScreen();

    RewardVideoAd adRewardVideo();
}
