/*
 * Adapts the GDTAdSdk library to SdkInterface: init sets two privacy switches, initializes the
 * library and then starts it, and each factory method returns a new GDT-backed ad object of one
 * format. The factory methods do not depend on init, so they create objects whether or not start
 * succeeded. adDraw returns null.
 */
package com.norvonix.ads.api.sdk;

import android.content.Context;

import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.api.feed.platform.GdtAdFeed;
import com.norvonix.ads.api.fullscreen.platform.GdtAdFullScreen;
import com.norvonix.ads.api.interstitial.platform.GdtAdInterstitial;
import com.norvonix.ads.api.rewardvideo.platform.GdtAdRewardVideo;
import com.norvonix.ads.api.splash.platform.GdtAdSplash;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.base.SdkInterface;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GdtAdSdk implements SdkInterface {

    @Override
    public void init(Context context, String appId, KpyInitConfig config) {
        LogUtils.i("GdtAdSdk init", "appId=" + appId);

        // Both switches are set to false and passed to GlobalSetting before initWithoutStart, so
        // they are in place when the library is initialized. The config argument is not used by
        // this method.
        Map<String, Boolean> controlInfo = new HashMap<>();
        controlInfo.put("mipaddr", false);
        controlInfo.put("wipaddr", false);
        GlobalSetting.setAgreeReadPrivacyInfo(controlInfo);

        GDTAdSdk.initWithoutStart(context, appId);
        // start reports its result asynchronously through this listener. Success and failure are
        // only logged, so a failed start does not stop the factory methods from being called.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                LogUtils.i("GdtAdSdk init", "onStartSuccess");
            }

            @Override
            public void onStartFailed(Exception e) {
                LogUtils.e("GdtAdSdk init", "onStartFailed");
            }
        });
    }

    @Override
    public SplashAd adSplash() {
        return new GdtAdSplash();
    }

    @Override
    public RewardVideoAd adRewardVideo() {
        return new GdtAdRewardVideo();
    }

    @Override
    public InterstitialAd adInterstitial() {
        return new GdtAdInterstitial();
    }

    @Override
    public FullScreenAd adFullScreen() {
        return new GdtAdFullScreen();
    }

    @Override
    public FeedAd adFeed() {
        return new GdtAdFeed();
    }

    @Override
    public DrawAd adDraw() {
        // No draw format is offered here: this returns null, so callers of adDraw must handle a
        // null result.
        return null;
    }
}
