/*
 * Loads a splash ad for one ad position, choosing at run time between an AdsTaskManager path and a
 * single Gromore ad. loadAd reads the cached config and the position's settings, then asks
 * AdPositionConfig which path to take. kpySplashAd lets an AdsTaskManager drive fetching through
 * onFetch and deliver the result through onCompletion. gromoreSplashAd builds one ad directly and
 * waits for its run node. Both paths end in onLoadSuccess or onLoadError on the listener, when a
 * listener is given.
 */
package com.norvonix.ads.api.splash;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

/**
 * kpy平台开屏广告
 */
public class KpySplashAd {

    /**
     * 加载开屏广告
     */
    public void loadAd(final Activity activity, final KpyAdLoader adLoader, final KpyAdLoader.SplashAdListener adListener) {
        // Fails with error 1001 when nothing is cached under ad_config. The listener is optional,
        // so every error path checks it for null.
        final ConfigModel configModel = CacheManager.getInternal().get("ad_config", null);
        if (configModel == null) {
            if (adListener != null) {
                adListener.onLoadError(new KpyAdError(1001, "sdk config error"));
            }
            return;
        }
        // Fails with error 1002 when the cached config has no entry for the loader's position id.
        ConfigModel.AdPositions adPositions = configModel.getPositionConfig(adLoader.getPositionId());
        if (adPositions == null) {
            if (adListener != null) {
                adListener.onLoadError(new KpyAdError(1002, "ad position config error"));
            }
            return;
        }
        LogUtils.i2("KpySplashAd", "开始请求开屏广告配置");
        // The platform choice for the position is requested with a 6000 timeout, in the unit
        // AdPositionConfig uses, and the callback picks the load path.
        new AdPositionConfig().loadConfig(activity, adLoader.getPositionId(), 6000, new AdPositionConfig.ConfigListener() {
            @Override
            public void onConfig(long requestTime, String useSdk) {
                LogUtils.d("KpySplashAd", "onConfig() useSdk=" + useSdk + " requestTime=" + requestTime);
                LogUtils.i2("KpySplashAd", "请求开屏广告配置结果 useSdk=" + useSdk);
                // Only the exact string "1" selects kpySplashAd. Any other value, such as "0" or
                // null, falls back to gromoreSplashAd.
                if ("1".equals(useSdk)) {
                    kpySplashAd(activity, adLoader, adPositions, adListener);
                } else {
                    gromoreSplashAd(activity, adLoader, adPositions, adListener);
                }
            }
        });

    }

    /**
     * A new AdsTaskManager is created for each load. createTask runs last, so the listener is
     * attached before the task starts.
     */
    private void kpySplashAd(final Activity activity, final KpyAdLoader adLoader, final ConfigModel.AdPositions adPositions, final KpyAdLoader.SplashAdListener splashAdListener) {
        final AdsTaskManager adsTaskManager = new AdsTaskManager();
        adsTaskManager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
            @Override
            public void onCompletion(KpyAd ad, KpyAdError adError) {
                if (ad == null) {
                    if (splashAdListener != null) {
                        splashAdListener.onLoadError(adError);
                    }
                } else {
                    if (splashAdListener != null) {
                        splashAdListener.onLoadSuccess((SplashAd) ad);
                    }
                }
            }

            @Override
            public void onFetch(KpyAd ad) {
                // Null ads are skipped. Any other ad is cast to SplashAd and fetched with the same
                // activity and loader.
                if (ad == null) {
                    return;
                }
                ((SplashAd) ad).fetchAd(activity, adLoader);
            }
        });
        // The 1 and the loader's timeout are passed through to the task. A null ad in onCompletion
        // means adError carries the failure.
        adsTaskManager.createTask(activity, adPositions, 1, adLoader.getTimeout());
    }

    private void gromoreSplashAd(final Activity activity, final KpyAdLoader adLoader, final ConfigModel.AdPositions adPositions, final KpyAdLoader.SplashAdListener adListener) {
        AdFactory adFactory = new AdFactory();
        // The result of create(2, 1) is cast to SplashAd below, so it must implement it. The
        // setters label the ad with the position's Gromore id and the position's own id and name.
        KpyAd ad = adFactory.create(2, 1);
        ad.setTag("gromore广告-" + adPositions.getGrowmoreId());
        ad.setPosId(adPositions.getGrowmoreId());
        ad.setCodeName("");
        ad.setPlatform(2);
        ad.setSdkType(0);
        ad.setBusinessType(0);
        ad.setPositionId(adPositions.getPositionId());
        ad.setPositionName(adPositions.getPositionName());
        ((SplashAd) ad).fetchAd(activity, adLoader);
        ad.runNode(new RunNode.Listener() {
            @Override
            public void finish(RunNode node, boolean timeout) {
                // A null node means no ad: timeout true gives error 640002, and false gives
                // 640003. A non-null node is passed on as the loaded SplashAd.
                if (node == null) {
                    if (adListener != null) {
                        if (timeout) {
                            adListener.onLoadError(new KpyAdError(640002, "广告请求超时"));
                        } else {
                            adListener.onLoadError(new KpyAdError(640003, "平台无广告数据"));
                        }
                    }
                } else {
                    if (adListener != null) {
                        adListener.onLoadSuccess((SplashAd) node);
                    }
                }
            }
        });
    }

}
