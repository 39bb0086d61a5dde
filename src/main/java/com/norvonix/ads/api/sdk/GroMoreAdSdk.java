/*
 * Adapts the TTAdSdk mediation library to SdkInterface. init builds one TTAdConfig from the app id
 * and KpyInitConfig and attaches two anonymous objects. A TTCustomController answers the SDK's
 * device-data questions from the privacy flags and OAID in KpyInitConfig. An IMediationConfig
 * reports the publisher id and returns fixed values for every other option. Each factory method
 * returns a new Gromore-backed ad object, and adDraw returns a real draw ad.
 */
package com.norvonix.ads.api.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.api.draw.platform.GromoreAdDraw;
import com.norvonix.ads.api.feed.platform.GromoreAdFeed;
import com.norvonix.ads.api.fullscreen.platform.GromoreAdFullScreen;
import com.norvonix.ads.api.interstitial.platform.GromoreAdInterstitial;
import com.norvonix.ads.api.rewardvideo.platform.GromoreAdRewardVideo;
import com.norvonix.ads.api.splash.platform.GromoreAdSplash;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.base.SdkInterface;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.utils.LogUtils;

import java.util.Map;

import org.json.JSONObject;

public class GroMoreAdSdk implements SdkInterface {

    @Override
    public void init(Context context, String appId, KpyInitConfig config) {
        LogUtils.i("GroMoreAdSdk init", "appId=" + appId);

        // The builder turns mediation on and multi-process support off, and debug follows
        // config.isEnableDebug. config must be non-null, because its getters are called directly.
        // Both helper objects capture this config and read it again each time the SDK calls them.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                        .appId(appId)
                        .debug(config.isEnableDebug())
                        .appName(config.getAppName())
                        .directDownloadNetworkType()
                        .debug(config.isEnableDebug())
                        .useMediation(true)
                        .supportMultiProcess(false)
                        .customController(getTTCustomController(config))
                        .setMediationConfig(getMediationConfig(config))
                        .build()
        );
    }

    /**
     * sdk设置相关选项
     */
    private static IMediationConfig getMediationConfig(KpyInitConfig config) {
        // Every method except getPublisherDid returns a constant: null for each object-valued
        // option, and false for HTTPS, ADN test mode, H265, splash zoom-out and the wx options.
        return new IMediationConfig() {
            @Override
            public String getPublisherDid() {
                // Reads config.getAppId() each time the SDK asks, independent of the appId
                // argument that init receives.
                return config.getAppId();
            }

            @Override
            public JSONObject getCustomLocalConfig() {
                return null;
            }

            @Override
            public boolean getHttps() {
                return false;
            }

            @Override
            public Map<String, Object> getLocalExtra() {
                return null;
            }

            @Override
            public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
                return null;
            }

            @Override
            public String getOpensdkVer() {
                return null;
            }

            @Override
            public boolean isOpenAdnTest() {
                return false;
            }

            @Override
            public boolean isSupportH265() {
                return false;
            }

            @Override
            public boolean isSupportSplashZoomout() {
                return false;
            }

            @Override
            public boolean isWxInstalled() {
                return false;
            }

            @Override
            public String wxAppId() {
                return null;
            }
        };
    }

    /**
     * 自定义隐私权设置
     */
    private static TTCustomController getTTCustomController(KpyInitConfig config) {
        // Each override either returns the TTCustomController default through super, returns a
        // fixed value, or forwards one KpyInitConfig value. The forwarded values are the OAID, the
        // Android ID permission, the app list permission (alist) and the phone-state permission.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return config.getOaid();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return config.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean alist() {
                return config.isCanUseAppList();
            }

            @Override
            public boolean isCanUsePhoneState() {
                // Phone-state access is driven by the isCanUseDevImei flag, while getDevImei below
                // still returns the superclass default.
                return config.isCanUseDevImei();
            }

            @Override
            public String getDevImei() {
                return super.getDevImei();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // A new MediationPrivacyConfig is built on every call. Its three overrides all
                // return the superclass values, so the mediation privacy answers match the library
                // defaults.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return super.isCanUseOaid();
                    }
                };
            }

            // Wi-Fi state access is refused whatever KpyInitConfig says.
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }
        };
    }

    /**
     * Each factory call returns a new instance, and nothing is cached between calls.
     */
    @Override
    public SplashAd adSplash() {
        return new GromoreAdSplash();
    }

    @Override
    public RewardVideoAd adRewardVideo() {
        return new GromoreAdRewardVideo();
    }

    @Override
    public InterstitialAd adInterstitial() {
        return new GromoreAdInterstitial();
    }

    @Override
    public FullScreenAd adFullScreen() {
        return new GromoreAdFullScreen();
    }

    @Override
    public FeedAd adFeed() {
        return new GromoreAdFeed();
    }

    @Override
    public DrawAd adDraw() {
        // Unlike GdtAdSdk and KsAdSdk, this adapter returns a real draw ad object instead of null.
        return new GromoreAdDraw();
    }
}
