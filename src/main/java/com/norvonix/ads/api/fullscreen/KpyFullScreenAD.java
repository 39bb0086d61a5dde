/*
 * Loads one full-screen ad for a loader's position and reports the outcome through the loader's
 * FullScreenAdListener. loadAd first reads the cached "ad_config" and the position's entry, and
 * fails at once with code 1001 or 1002 when either is missing. It then asks AdPositionConfig which
 * path to take. A useSdk of "1" runs the ad through an AdsTaskManager task that calls fetchAd on
 * each ad it offers. Any other value, null included, builds a single ad from AdFactory, sets it up
 * from the position's growmore id and runs its node directly.
 */
package com.norvonix.ads.api.fullscreen;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

public class KpyFullScreenAD {

    /**
     * The listener may be null; every error and success branch checks it first, so with a null
     * listener the outcome is simply dropped.
     */
    public void loadAd(final Activity activity, final KpyAdLoader mLoader,
                       final KpyAdLoader.FullScreenAdListener adListener) {
        ConfigModel configModel = CacheManager.getInternal().get("ad_config", null);
        if (configModel == null) {
            if (adListener != null) {
                adListener.onLoadError(new KpyAdError(1001, "sdk config error"));
            }
            return;
        }
        final ConfigModel.AdPositions positions =
                configModel.getPositionConfig(mLoader.getPositionId());
        if (positions == null) {
            if (adListener != null) {
                adListener.onLoadError(new KpyAdError(1002, "ad position config error"));
            }
            return;
        }
        // positions is resolved before this call and captured by the callback, so onConfig reuses
        // it rather than reading the cache again.
        new AdPositionConfig().loadConfig(activity, mLoader.getPositionId(), 2000, new AdPositionConfig.ConfigListener() {
            @Override
            public void onConfig(long requestTime, String useSdk) {
                LogUtils.i("KpyFullScreenAD", "onConfig() useSdk=" + useSdk + " requestTime=" + requestTime);
                // Calling equals on the literal tolerates a null useSdk, which then takes the
                // gromore branch.
                if ("1".equals(useSdk)) {
                    kpyFullScreenAd(activity, mLoader, positions, adListener);
                } else {
                    gromoreFullScreenAd(activity, mLoader, positions, adListener);
                }
            }
        });
    }

    private void kpyFullScreenAd(final Activity activity, final KpyAdLoader mLoader, final ConfigModel.AdPositions positions, final KpyAdLoader.FullScreenAdListener adListener) {
        AdsTaskManager mAdsTaskManager = new AdsTaskManager();
        mAdsTaskManager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
            @Override
            public void onCompletion(KpyAd ad, KpyAdError error) {
                // A null ad forwards the task's own error unchanged; a non-null ad is cast to
                // FullScreenAd, so this task must only yield full-screen ads.
                if (ad == null) {
                    if (adListener != null) {
                        adListener.onLoadError(error);
                    }
                } else {
                    if (adListener != null) {
                        adListener.onLoadSuccess((FullScreenAd) ad);
                    }
                }
            }

            @Override
            public void onFetch(KpyAd ad) {
                if (ad == null) {
                    return;
                }
                ((FullScreenAd) ad).fetchAd(activity, mLoader);
            }
        });
        // The listener is attached before createTask so no completion or fetch callback can be
        // missed.
        mAdsTaskManager.createTask(activity, positions, 5, mLoader.getTimeout());
    }

    private void gromoreFullScreenAd(final Activity activity, final KpyAdLoader mLoader, final ConfigModel.AdPositions positions, final KpyAdLoader.FullScreenAdListener adListener) {
        KpyAd ad = new AdFactory().create(2, 5);
        ad.setTag("gromore广告-" + positions.getGrowmoreId());
        ad.setPosId(positions.getGrowmoreId());
        ad.setCodeName("");
        ad.setPlatform(2);
        ad.setSdkType(0);
        ad.setBusinessType(0);
        ad.setPositionId(positions.getPositionId());
        ad.setPositionName(positions.getPositionName());
        ((FullScreenAd) ad).fetchAd(activity, mLoader);
        // fetchAd has already stored the activity and loader, which the ad's loading step reads;
        // without it GdtAdFullScreen.loadAd would see a null activity and finish with null.
        ad.runNode(new RunNode.Listener() {
            @Override
            public void finish(RunNode node, boolean success) {
                // Only whether the node is null decides the result; the success flag is ignored,
                // and a null node is reported as code 0 "no ad".
                if (node == null) {
                    if (adListener != null) {
                        adListener.onLoadError(new KpyAdError(0, "no ad"));
                    }
                } else {
                    if (adListener != null) {
                        adListener.onLoadSuccess((FullScreenAd) node);
                    }
                }
            }
        });
    }
}
