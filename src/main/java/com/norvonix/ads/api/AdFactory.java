/*
 * Maps a platform code and a position type to a new ad object. For the oppo platform code it
 * constructs ad classes directly and covers only splash, reward video, interstitial and full
 * screen. For gdt, gromore and ks it builds a new SDK object and asks it for the ad of the
 * requested kind. Unknown platforms, unknown position types, and feed or draw on the oppo branch
 * all give null, so callers must check the result.
 */
package com.norvonix.ads.api;

import com.norvonix.ads.api.fullscreen.platform.OppoAdFullScreen;
import com.norvonix.ads.api.interstitial.platform.OppoAdInterstitial;
import com.norvonix.ads.api.rewardvideo.platform.OppoAdRewardVideo;
import com.norvonix.ads.api.sdk.GdtAdSdk;
import com.norvonix.ads.api.sdk.GroMoreAdSdk;
import com.norvonix.ads.api.sdk.KsAdSdk;
import com.norvonix.ads.api.splash.platform.OppoAdSplash;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.base.SdkInterface;
import com.norvonix.ads.core.KpyConstant;

/**
 * Creates the ad of one platform (KpyConstant.PlatformType) for one position type
 * (KpyConstant.PositionType). Returns null when the platform has no such ad.
 */
public class AdFactory {

    public KpyAd create(int platform, int positionType) {
        // Checked first because this platform is not reached through an SdkInterface; its ads are
        // created directly in createOppo.
        if (platform == KpyConstant.PlatformType.oppo) {
            return createOppo(positionType);
        }
        SdkInterface sdk;
        if (platform == KpyConstant.PlatformType.gdt) {
            // Each call builds a fresh SDK object only to obtain one ad from it.
            sdk = new GdtAdSdk();
        } else if (platform == KpyConstant.PlatformType.gromore) {
            sdk = new GroMoreAdSdk();
        } else if (platform == KpyConstant.PlatformType.ks) {
            sdk = new KsAdSdk();
        } else {
            return null;
        }
        // For example, create(gromore, rewardVideo) builds a GroMoreAdSdk and returns its
        // adRewardVideo().
        switch (positionType) {
            case KpyConstant.PositionType.splash:
                return sdk.adSplash();
            case KpyConstant.PositionType.rewardVideo:
                return sdk.adRewardVideo();
            case KpyConstant.PositionType.feed:
                return sdk.adFeed();
            case KpyConstant.PositionType.interstitial:
                return sdk.adInterstitial();
            case KpyConstant.PositionType.fullScreen:
                return sdk.adFullScreen();
            case KpyConstant.PositionType.draw:
                return sdk.adDraw();
            default:
                return null;
        }
    }

    /**
     * Feed and draw have no case here, so they fall to the default and return null.
     */
    private KpyAd createOppo(int positionType) {
        switch (positionType) {
            case KpyConstant.PositionType.splash:
                return new OppoAdSplash();
            case KpyConstant.PositionType.rewardVideo:
                return new OppoAdRewardVideo();
            case KpyConstant.PositionType.interstitial:
                return new OppoAdInterstitial();
            case KpyConstant.PositionType.fullScreen:
                return new OppoAdFullScreen();
            default:
                return null;
        }
    }
}
