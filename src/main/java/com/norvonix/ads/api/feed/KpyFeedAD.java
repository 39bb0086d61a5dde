/*
 * Loads a feed ad for one position. It reads the cached ad_config and looks up the position's
 * entry, then asks AdPositionConfig, with an argument of 2000, which path to take. Its onConfig
 * callback picks kpyFeedAd when useSdk is "1" and gromoreFeedAd otherwise. kpyFeedAd passes the
 * position to an AdsTaskManager, while gromoreFeedAd builds a single ad from AdFactory and runs it
 * directly. Both paths end the same way on FeedAdListener: onLoadError with a KpyAdError, or
 * onLoadSuccess with a one-item list; a null listener drops the result.
 */
package com.norvonix.ads.api.feed;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class KpyFeedAD {
    /**
     * Fails fast before any config request. A missing config reports code 1001 and a missing
     * position entry reports 1002, and each returns without calling loadConfig, so these paths
     * give the listener one error callback.
     */
    public void loadAd(final Activity activity, final KpyAdLoader mAdLoader, final KpyAdLoader.FeedAdListener adListener) {
        ConfigModel configModel = CacheManager.getInternal().get("ad_config", null);
        if (null == configModel) {
            LogUtils.e("KpyFeedAD", "onConfig() null == configModel");
            if (adListener != null) adListener.onLoadError(new KpyAdError(1001, "sdk config error"));
            return;
        }
        ConfigModel.AdPositions positions = configModel.getPositionConfig(mAdLoader.getPositionId());
        if (null == positions) {
            LogUtils.e("KpyFeedAD", "onConfig() null == positions");
            if (adListener != null) adListener.onLoadError(new KpyAdError(1002, "ad position config error"));
            return;
        }
        AdPositionConfig positionConfig = new AdPositionConfig();
        // The callback captures the positions entry read above, so the routing uses that entry and
        // does not look it up again when the config arrives.
        positionConfig.loadConfig(activity, mAdLoader.getPositionId(), 2000, new AdPositionConfig.ConfigListener() {
            @Override
            public void onConfig(long requestTime, String useSdk) {
                LogUtils.i("KpyFeedAD", "onConfig() useSdk=" + useSdk + " requestTime=" + requestTime);
                // Only the exact string "1" selects kpyFeedAd; null, empty or any other value
                // falls through to gromoreFeedAd.
                if ("1".equals(useSdk)) {
                    kpyFeedAd(activity, mAdLoader, positions, adListener);
                } else {
                    gromoreFeedAd(activity, mAdLoader, positions, adListener);
                }
            }
        });
    }

    private void kpyFeedAd(final Activity activity, final KpyAdLoader mAdLoader, ConfigModel.AdPositions positions, final KpyAdLoader.FeedAdListener adListener) {
        AdsTaskManager taskManager = new AdsTaskManager();
        // onFetch gives an ad the activity and loader through fetchAd, which must happen before
        // that ad's loadAd can use them. onCompletion reports the result, where a null ad means
        // failure with the manager's error.
        taskManager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
            @Override
            public void onCompletion(KpyAd nativeAd, KpyAdError error) {
                if (nativeAd == null) {
                    if (adListener != null) adListener.onLoadError(error);
                } else {
                    if (adListener != null) {
                        List<FeedAd> nativeADData = new ArrayList<>();
                        // The cast assumes the manager returns a FeedAd for this position; any
                        // other KpyAd type would throw ClassCastException here.
                        nativeADData.add((FeedAd) nativeAd);
                        adListener.onLoadSuccess(nativeADData);
                    }
                }
            }

            @Override
            public void onFetch(KpyAd nativeAd) {
                if (nativeAd == null) return;
                ((FeedAd) nativeAd).fetchAd(activity, mAdLoader);
            }
        });
        // The listener is registered before createTask starts the work, so callbacks raised during
        // it have a target; 3 and the loader's timeout are passed through as given.
        taskManager.createTask(activity, positions, 3, mAdLoader.getTimeout());
    }

    private void gromoreFeedAd(final Activity activity, KpyAdLoader mAdLoader, ConfigModel.AdPositions positions, final KpyAdLoader.FeedAdListener adListener) {
        AdFactory factory = new AdFactory();
        // Builds one ad from factory arguments 2 and 3, then copies the position's ids and names
        // onto it before fetchAd and runNode, so tag, posId and the types are in place when
        // loading and reporting begin.
        KpyAd gallery = factory.create(2, 3);
        gallery.setTag("gromore广告-" + positions.getGrowmoreId());
        gallery.setPosId(positions.getGrowmoreId());
        gallery.setCodeName("");
        gallery.setPlatform(2);
        gallery.setSdkType(0);
        gallery.setBusinessType(0);
        gallery.setPositionId(positions.getPositionId());
        gallery.setPositionName(positions.getPositionName());
        ((FeedAd) gallery).fetchAd(activity, mAdLoader);
        // A null node reports code 0 "no ad"; any other node is cast to FeedAd and delivered as a
        // one-item list, and the success flag is not consulted.
        gallery.runNode(new RunNode.Listener() {
            @Override
            public void finish(RunNode node, boolean success) {
                if (node == null) {
                    if (adListener != null) adListener.onLoadError(new KpyAdError(0, "no ad"));
                } else {
                    if (adListener != null) {
                        List<FeedAd> nativeADData = new ArrayList<>();
                        nativeADData.add((FeedAd) node);
                        adListener.onLoadSuccess(nativeADData);
                    }
                }
            }
        });
    }
}
