/*
 * Adapts the KsAdSDK library to SdkInterface: init builds an SdkConfig from the app id and
 * KpyInitConfig, registers it and starts the SDK. Each factory method returns a new Ks-backed ad
 * object, and adDraw returns null.
 */
package com.norvonix.ads.api.sdk;

import android.content.Context;

import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.api.feed.platform.KsAdFeed;
import com.norvonix.ads.api.fullscreen.platform.KsAdFullScreen;
import com.norvonix.ads.api.interstitial.platform.KsAdInterstitial;
import com.norvonix.ads.api.rewardvideo.platform.KsAdRewardVideo;
import com.norvonix.ads.api.splash.platform.KsAdSplash;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.base.SdkInterface;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

public class KsAdSdk implements SdkInterface {

    @Override
    public void init(Context context, String appId, KpyInitConfig config) {
        LogUtils.i("KsAdSdk init", "appId=" + appId);
        // A null or empty appId ends init after the log line, so the SDK is neither initialized
        // nor started. The factory methods still create ad objects in that case.
        if (appId == null || appId.isEmpty()) {
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .customController(new KsCustomController() {
                    // Only canUseNetworkState is overridden, returning false to refuse
                    // network-state access. Every other question keeps the KsCustomController
                    // default.
                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }
                })
                .debug(config.isEnableDebug())
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.i("KsAdSdk init", "onSuccess");
                    }
                    // The code and msg are dropped: a failed start is only logged and is not
                    // reported to any caller.
                    @Override
                    public void onFail(int code, String msg) {
                        LogUtils.i("KsAdSdk init", "onFail");
                    }
                })
                .build());
        // Called after KsAdSDK.init, so the config, including the start callback above, is already
        // registered when start runs.
        KsAdSDK.start();
    }

    @Override
    public SplashAd adSplash() {
        return new KsAdSplash();
    }

    @Override
    public RewardVideoAd adRewardVideo() {
        return new KsAdRewardVideo();
    }

    @Override
    public InterstitialAd adInterstitial() {
        return new KsAdInterstitial();
    }

    @Override
    public FullScreenAd adFullScreen() {
        return new KsAdFullScreen();
    }

    @Override
    public FeedAd adFeed() {
        return new KsAdFeed();
    }

    @Override
    public DrawAd adDraw() {
        // Returns null, since no draw ad is provided for this SDK.
        return null;
    }
}
