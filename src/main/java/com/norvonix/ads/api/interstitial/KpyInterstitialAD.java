/*
 * Loads an interstitial ad for a loader's position and reports the result to the caller's
 * listener. loadAd first reads the cached config and the position's settings, and fails early with
 * code 1001 or 1002 if either is missing. It then asks AdPositionConfig which path to take. A
 * useSdk value of "1" sends the position to an AdsTaskManager run, and any other value builds one
 * ad from AdFactory using the position's growmore id.
 */
package com.norvonix.ads.api.interstitial;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

public class KpyInterstitialAD {

	//加载广告
	public  void loadAd(final Activity activity, final KpyAdLoader loader, final KpyAdLoader.InterstitialAdListener adListener) {
		ConfigModel configModel = CacheManager.getInternal().get("ad_config", null);
		if (configModel == null) {
			if (adListener != null) {
				adListener.onLoadError(new KpyAdError(1001, "sdk config error"));
			}
			return;
		}
		// A missing position entry ends the load with 1002 before AdPositionConfig is consulted.
		final ConfigModel.AdPositions positions = configModel.getPositionConfig(loader.getPositionId());
		if (positions == null) {
			if (adListener != null) {
				adListener.onLoadError(new KpyAdError(1002, "ad position config error"));
			}
			return;
		}
		AdPositionConfig adPositionConfig = new AdPositionConfig();
		adPositionConfig.loadConfig(activity, loader.getPositionId(), 2000, new AdPositionConfig.ConfigListener() {
			@Override
			public void onConfig(long requestTime, String useSdk) {
				LogUtils.i("KpyInterstitialAD", "onConfig() useSdk=" + useSdk + " requestTime=" + requestTime);
				// Only the exact string "1" picks the task-manager path; null, empty or any other
				// value goes to the gromore path.
				if ("1".equals(useSdk)) {
					kpyInterstitialAd(activity, loader, positions, adListener);
				} else {
					gromoreInterstitialAd(activity, loader, positions, adListener);
				}
			}
		});
	}

	private void kpyInterstitialAd(final Activity activity, final KpyAdLoader loader, final ConfigModel.AdPositions positions, final KpyAdLoader.InterstitialAdListener adListener) {
		AdsTaskManager manager = new AdsTaskManager();
		manager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
			@Override
			public void onFetch(KpyAd ad) {
				// A null candidate is skipped; otherwise the ad is handed the activity and loader
				// through fetchAd.
				if (ad == null) {
					return;
				}
				((InterstitialAd) ad).fetchAd(activity, loader);
			}

			@Override
			public void onCompletion(KpyAd ad, KpyAdError error) {
				// A null ad is treated as failure and the manager's error is passed on; otherwise
				// the ad is cast to InterstitialAd.
				if (ad == null) {
					if (adListener != null) {
						adListener.onLoadError(error);
					}
				} else {
					if (adListener != null) {
						adListener.onLoadSuccess((InterstitialAd) ad);
					}
				}
			}
		});
		manager.createTask(activity, positions, 4, loader.getTimeout());
	}

	private void gromoreInterstitialAd(final Activity activity, final KpyAdLoader loader, final ConfigModel.AdPositions positions, final KpyAdLoader.InterstitialAdListener adListener) {
		AdFactory factory = new AdFactory();
		KpyAd ad = factory.create(2, 4);
		ad.setTag("gromore广告-" + positions.getGrowmoreId());
		ad.setPosId(positions.getGrowmoreId());
		ad.setCodeName("");
		ad.setPlatform(2);
		ad.setSdkType(0);
		ad.setBusinessType(0);
		ad.setPositionId(positions.getPositionId());
		ad.setPositionName(positions.getPositionName());
		((InterstitialAd) ad).fetchAd(activity, loader);
		// fetchAd runs first, so the ad already holds the activity and loader when runNode starts
		// it.
		ad.runNode(new RunNode.Listener() {
			@Override
			public void finish(RunNode task, boolean isSuccess) {
				// Only a null task counts as failure, reported with code 0 and "no ad". The
				// isSuccess flag is not read, so any non-null task is handed on as loaded.
				if (task == null) {
					if (adListener != null) {
						adListener.onLoadError(new KpyAdError(0, "no ad"));
					}
				} else {
					if (adListener != null) {
						adListener.onLoadSuccess((InterstitialAd) task);
					}
				}
			}
		});
	}

}
