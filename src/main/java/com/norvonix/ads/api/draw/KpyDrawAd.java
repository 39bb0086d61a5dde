/*
 * Loads a draw ad for a loader's position and reports the result through
 * KpyAdLoader.DrawAdListener. loadAd first checks the cached SDK config and the position's entry
 * in it, failing with code 1001 or 1002. It then asks AdPositionConfig, with a 2000 timeout, which
 * path to take. When useSdk is "1", kpyFeedAd reports an unsupported-type error. Any other value
 * goes to gromoreFeedAd, which builds a platform ad, runs it as a RunNode, and turns the node into
 * a one-item list or a "no ad" error.
 */
package com.norvonix.ads.api.draw;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class KpyDrawAd {

    public KpyDrawAd() {
    }

    public void loadAd(final Activity activity, final KpyAdLoader loader, KpyAdLoader.DrawAdListener adListener) {
        // Reads the config cached under "ad_config"; the null default marks the case where nothing
        // was stored.
        ConfigModel configModel = CacheManager.getInternal().get("ad_config", null);
        if (null == configModel) {
            LogUtils.e(KpyDrawAd.class.getSimpleName(), "onConfig() null == configModel");
            if (null != adListener) {
                adListener.onLoadError(new KpyAdError(1001, "sdk config error"));
            }
            return;
        }
        // This entry supplies the mediation code id, the position id and the position name that
        // gromoreFeedAd copies onto the ad.
        final ConfigModel.AdPositions positions = configModel.getPositionConfig(loader.getPositionId());
        if (positions == null) {
            LogUtils.e(KpyDrawAd.class.getSimpleName(), "onConfig() null == positions");
            if (null != adListener) {
                adListener.onLoadError(new KpyAdError(1002, "ad position config error"));
            }
            return;
        }


        new AdPositionConfig().loadConfig(activity, loader.getPositionId(), 2000, new AdPositionConfig.ConfigListener() {
            @Override
            public void onConfig(long requestTime, String useSdk) {
                LogUtils.i(KpyDrawAd.class.getSimpleName(), "onConfig() useSdk=" + useSdk + " requestTime=" + requestTime);
                // Only the exact string "1" selects kpyFeedAd. "0", null and any other value
                // select gromoreFeedAd, and so does the fallback from a failed config request.
                if ("1".equals(useSdk)) {
                    kpyFeedAd(activity, loader, positions, adListener);
                } else {
                    gromoreFeedAd(activity, loader, positions, adListener);
                }
            }
        });

    }

    private void kpyFeedAd(Activity activity, KpyAdLoader loader, ConfigModel.AdPositions positions, KpyAdLoader.DrawAdListener adListener) {
        if (null != adListener) {
            adListener.onLoadError(new KpyAdError(640003, "不支持的广告类型"));
        }
    }

    private void gromoreFeedAd(Activity activity, KpyAdLoader loader, ConfigModel.AdPositions positions, KpyAdLoader.DrawAdListener adListener) {

        // The result of create(2, 6) is cast to DrawAd below, so it must be a DrawAd subtype.
        KpyAd kpyAd = new AdFactory().create(2, 6);
        kpyAd.setTag("gromore广告-" + positions.getGrowmoreId());
        kpyAd.setPosId(positions.getGrowmoreId());
        kpyAd.setCodeName("");
        kpyAd.setPlatform(2);
        kpyAd.setSdkType(0);
        kpyAd.setBusinessType(0);
        kpyAd.setPositionId(positions.getPositionId());
        kpyAd.setPositionName(positions.getPositionName());
        ((DrawAd) kpyAd).fetchAd(activity, loader);
        kpyAd.runNode(new RunNode.Listener() {
            @Override
            public void finish(RunNode node, boolean timeout) {
                // A null node means loading failed or returned nothing; GromoreAdDraw finishes
                // with null in those cases. The timeout flag is not read here.
                if (null == node) {
                    if (null != adListener) {
                        adListener.onLoadError(new KpyAdError(0, "no ad"));
                    }
                } else {
                    if (null != adListener) {
                        List<DrawAd> list = new ArrayList<>();
                        // On success the node is the loaded ad itself, so it is cast back and
                        // delivered as a single-item list.
                        list.add((DrawAd) node);
                        adListener.onLoadSuccess(list);
                    }
                }
            }
        });

    }
}
