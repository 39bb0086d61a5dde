/*
 * Loads a rewarded video for the loader's position and reports the result only through the given
 * RewardVideoAdListener. It reads the cached "ad_config", resolves the position's settings, then
 * asks AdPositionConfig which path to take. A useSdk of "1" runs a task through AdsTaskManager.
 * Any other value, null included, builds one adapter from AdFactory for the position's growmore
 * id. Missing config and missing position fail at once with codes 1001 and 1002, before any
 * network request.
 */
package com.norvonix.ads.api.rewardvideo;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.api.AdPositionConfig;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;

public class KpyRewardVideoAD {

	public void loadAd(final Activity activity, final KpyAdLoader loader, final KpyAdLoader.RewardVideoAdListener adListener) {
		ConfigModel configModel =  CacheManager.getInternal().get("ad_config",null);
		if (configModel==null){
			if (adListener!=null){
				adListener.onLoadError(new KpyAdError(1001,"sdk config error"));
			}
			return;
		}
		// A config that lacks this position id gives null here, which ends the load with 1002.
		final ConfigModel.AdPositions positions=configModel.getPositionConfig(loader.getPositionId());
		if (positions==null){
			//广告位配置无效
			if (adListener!=null){
				adListener.onLoadError(new KpyAdError(1002,"ad position config error"));
			}
			return;
		}
		//加载开关配置
		AdPositionConfig config=new AdPositionConfig();
		config.loadConfig(activity, loader.getPositionId(), 2000, new AdPositionConfig.ConfigListener() {
			@Override
			public void onConfig(long requestTime,String useSdk) {
				LogUtils.i("KpyRewardVideoAD","onConfig() useSdk="+useSdk+" requestTime="+requestTime);
				// Calling equals on the literal keeps a null useSdk from throwing and sends it
				// down the second path.
				if("1".equals(useSdk)){
					kpyRewardVideoAd(activity,loader,positions,adListener);
				}else{
					gromoreRewardVideoAd(activity, loader,positions, adListener);
				}
			}
		});
	}

	/**
	 * 通过任务管理器按广告位配置加载激励视频
	 */
	private void kpyRewardVideoAd(final Activity activity, final KpyAdLoader loader, ConfigModel.AdPositions positions, final KpyAdLoader.RewardVideoAdListener adListener) {
		// A fresh manager is made for each load, so two loads share no listener or task state.
		AdsTaskManager manager = new AdsTaskManager();
		manager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
			@Override
			public void onCompletion(KpyAd realKpyAd, KpyAdError error) {
				// A null ad means the task produced nothing, and the manager's error goes to the
				// host as is. The cast below assumes the task only yields RewardVideoAd instances.
				if(realKpyAd==null){
					if(adListener!=null) adListener.onLoadError(error);
				}else{
					if(adListener!=null) adListener.onLoadSuccess((RewardVideoAd) realKpyAd);
				}
			}

			@Override
			public void onFetch(KpyAd realKpyAd) {
				// onFetch hands each candidate the activity and loader before it loads, and null
				// candidates are skipped.
				if (realKpyAd == null) return;
				((RewardVideoAd) realKpyAd).fetchAd(activity, loader);
			}
		});
		// The loader's own timeout bounds the whole task.
		manager.createTask(activity,positions, 2, loader.getTimeout());
	}

	private void gromoreRewardVideoAd(
			final Activity activity,
			final KpyAdLoader loader,
			ConfigModel.AdPositions positions,
			final KpyAdLoader.RewardVideoAdListener adListener
	) {
		// The setters below fill in by hand what the task path takes from position config. The
		// platform of 2 matches the value passed to the factory.
		KpyAd adapter = new AdFactory().create(2, 2);
		adapter.setTag("gromore广告-" + positions.getGrowmoreId());
		adapter.setPosId(positions.getGrowmoreId());
		adapter.setCodeName("");
		adapter.setPlatform(2);
		adapter.setSdkType(0);
		adapter.setBusinessType(0);
		adapter.setPositionId(positions.getPositionId());
		adapter.setPositionName(positions.getPositionName());
		((RewardVideoAd) adapter).fetchAd(activity, loader);
		adapter.runNode(new RunNode.Listener() {
			@Override
			public void finish(RunNode node, boolean loaded) {
				// Only a null node counts as failure here, reported with code 0 and "no ad". A
				// non-null node goes to onLoadSuccess whatever the loaded flag says.
				if (node == null) {
					if (adListener != null) {
						adListener.onLoadError(new KpyAdError(0, "no ad"));
					}
				} else {
					if (adListener != null) {
						adListener.onLoadSuccess((RewardVideoAd) node);
					}
				}
			}
		});
	}
}
