/*
 * Wraps the platform SDK's RewardVideoAD as a RewardVideoAd task node. fetchAd only stores the
 * activity and loader. loadAd builds the SDK object and starts the request, and the SDK listener
 * sets loaded, reports events and calls nodeFinish on both load and error. priority gives the
 * SDK's ecpm once an ad has loaded and -3 before that, which the task side can use to rank nodes.
 * For business type 1, showAd sends a win notification before showing and sendLoss sends the loss
 * notification. Show-time callbacks are forwarded to the listener given to showAd.
 */
package com.norvonix.ads.api.rewardvideo.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtAdRewardVideo extends RewardVideoAd{
	/**
	 * Set only in showAd, so callbacks that fire before showing reach no host listener. Every call
	 * through it is null-checked for that reason.
	 */
	private KpyRewardVideoListener mKpyListener;
	private Activity activity;
	private KpyAdLoader loader;
	/**
	 * Stays null until loadAd runs, and each loadAd replaces it with a new SDK object.
	 */
	private RewardVideoAD mAdImp;
	/**
	 * Set by onADLoad, reset by fetchAd, and read by onError and priority. volatile makes a write
	 * from an SDK callback thread visible to those readers.
	 */
	private volatile boolean loaded = false;

	@Override
	public void fetchAd(Activity activity, KpyAdLoader loader) {
		LogUtils.i("GdtAdRewardVideo",("tag=" + tag + " fetchAd()"));
		// A null activity returns early and keeps any earlier activity and loader. With none
		// stored, loadAd later finishes the node straight away.
		if (activity == null) return;
		loaded = false;
		this.activity=activity;
		this.loader=loader;
	}

	/**
	 * Needs activity and loader from fetchAd. A muted loader passes false, so the video plays
	 * without sound.
	 */
	private void initAd(){
		mAdImp = new RewardVideoAD(activity,//activity实例
				getPosId(), // 广告位ID
				new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
						LogUtils.i("GdtAdRewardVideo","tag=" + tag + " onADLoad()");
						reportEventLoadSuccess(activity);
						// This flag must be set before the log call and nodeFinish, because
						// priority() returns -3 until it is true.
						loaded=true;
						LogUtils.i2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform())+"》成功 "+ AdsTaskManager.getBusinessString(getBusinessType())+" ecpm="+priority ()+" 任务状态："+nodeStatus());
						nodeFinish(GdtAdRewardVideo.this);
                    }

                    @Override
                    public void onVideoCached() {
						LogUtils.i("GdtAdRewardVideo","tag=" + tag + " onVideoCached()");
                    }

                    @Override
                    public void onADShow() {
						LogUtils.i("GdtAdRewardVideo","tag=" + tag + " onADShow()");
						reportEventRenderSuccess(activity);
						if(mKpyListener!=null) mKpyListener.onAdShow();
                    }

                    @Override
                    public void onADExpose() {
						reportEventExposure(activity);
						LogUtils.i2("","广告事件《"+ AdsTaskManager.getPlatformString(getPlatform())+"》曝光 "+ AdsTaskManager.getBusinessString(getBusinessType()));
						LogUtils.i("GdtAdRewardVideo",("tag=" + tag + " onADExpose()"));
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
						LogUtils.i("GdtAdRewardVideo",("tag=" + tag + " onReward()"));
						if(mKpyListener!=null) mKpyListener.onRewardVerify();
                    }

                    @Override
                    public void onADClick() {
						reportEventClick(activity);
						LogUtils.i("GdtAdRewardVideo",("tag=" + tag + " onADClick()"));
						if(mKpyListener!=null) mKpyListener.onAdClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.i("GdtAdRewardVideo","tag=" + tag + " onVideoComplete()");
						if(mKpyListener!=null) mKpyListener.onVideoComplete();
                    }

                    @Override
                    public void onADClose() {
                        reportEventClose(activity);
                        LogUtils.i("GdtAdRewardVideo","tag=" + tag + " onADClose()");
						if(mKpyListener!=null) mKpyListener.onAdClose();
                    }

                    @Override
                    public void onError(AdError adError) {
						KpyAdError error=new KpyAdError((adError.getErrorCode()),adError.getErrorMsg());
						LogUtils.i("GdtAdRewardVideo","tag=" + tag + " loaded="+loaded+" onError() "+error);
						// The flag separates a failure after a good load, reported as a render
						// failure to the show listener, from a failed request, which is reported
						// as a load failure.
						if(loaded){
							LogUtils.e2("","广告事件《"+ AdsTaskManager.getPlatformString(getPlatform())+"》渲染失败 "+ AdsTaskManager.getBusinessString(getBusinessType())+ " code="+ adError.getErrorCode() +" msg="+ adError.getErrorMsg());
							reportEventRenderFail(activity,String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
							if(mKpyListener!=null) mKpyListener.onAdShowError(error);
						}else{
							LogUtils.e2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform())+"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType())+" code="+adError.getErrorCode()+" msg="+adError.getErrorMsg()+" 任务状态："+nodeStatus());
							reportEventLoadFail(activity, adError.getErrorCode(),adError.getErrorMsg());
						}
						// The node finishes on every error, load-time or show-time.
						nodeFinish(GdtAdRewardVideo.this);
                    }
                }, !loader.isMuted()); // 是否有声播放
	}

	@Override
	public boolean isValid() {
		// Valid only if the ad was created, has not been shown yet, and the SDK still considers it
		// valid. A second showAd on the same object therefore fails.
		return mAdImp!=null&&!mAdImp.hasShown()&&mAdImp.isValid();
	}

	@Override
	public void loadAd() {
		if(activity==null){
			nodeFinish(GdtAdRewardVideo.this);
			return;
		}
		LogUtils.i2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform())+"》开始"+ AdsTaskManager.getBusinessString(getBusinessType()));
		reportEventLoadStart(activity);
		initAd();
		// Returns at once. The outcome arrives later in onADLoad or onError.
		mAdImp.loadAD();
	}

	@Override
	public void showAd(KpyRewardVideoListener listener) {
		// The listener is stored before the null check so that this early failure can still be
		// reported to it.
		mKpyListener=listener;

		if(mAdImp==null){
			LogUtils.e2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform())+"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType())+ " msg=渲染失败");
			// The report carries code 640005, while the host listener receives code 0.
			reportEventRenderFail(activity,String.valueOf(640005),"渲染失败");
			if(mKpyListener!=null) mKpyListener.onAdShowError(new KpyAdError(0,"Gdt RewardVideo ad show error"));
			return;
		}

		int ecpm=mAdImp.getECPM();
		int lossPrice=getLossMaxPrice();
		LogUtils.i("GdtAdRewardVideo","tag=" + tag + " showAd() ecpm="+ecpm+" lossPrice="+lossPrice);
		// With an ecpm of 1200 and a loss price of 800, ext becomes {expectCostPrice=1200,
		// highestLossPrice=800}. The win notice goes out before the validity check below.
		if(getBusinessType()== 1){
			Map<String, Object> ext = new HashMap<>();
			ext.put("expectCostPrice", ecpm);
			ext.put("highestLossPrice", lossPrice);
			mAdImp.sendWinNotification(ext);
		}

		if(isValid()){
			LogUtils.i2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform())+"》开始渲染 "+ AdsTaskManager.getBusinessString(getBusinessType())+" ecpm="+ecpm);
			mAdImp.showAD();
		}else{
			LogUtils.e2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform())+"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType())+ " msg=广告数据无效，展示失败");
			reportEventRenderFail(activity,String.valueOf(640005),"广告数据无效，展示失败");
			if(mKpyListener!=null) mKpyListener.onAdShowError(new KpyAdError(0,"Invalid ad"));
		}
	}

	@Override
	public void sendLoss(BiddingFailure lossObject) {
		// Loss notices are sent only for business type 1 and only once an SDK object exists.
		if(getBusinessType()!= 1) return;
		if(mAdImp==null) return;

		LogUtils.i("GdtAdRewardVideo","tag=" + tag + " sendLoss() failure="+lossObject);
		mAdImp.sendLossNotification(lossObject.getGdtLossMap());
	}

	@Override
	public int priority() {
		// -3 is returned when nothing has loaded or the ad is invalid. After a load with an SDK
		// ecpm of 1500, this returns 1500.
		int ecpm = -3;
		if(loaded&&mAdImp!=null&&mAdImp.isValid()){
			ecpm= mAdImp.getECPM();
		}
		LogUtils.i("GdtAdRewardVideo","tag=" + tag + " priority() ecpm="+ecpm);
		return ecpm;
	}

	@Override
	public String getEcpm() {
		// Gives "-3" while nothing has loaded.
		return String.valueOf(priority());
	}

	@Override
	public void cancelNode() {
		// The load-fail report with code 640002 is sent before the base cancel runs.
		reportEventLoadFail(activity,640002,"广告请求超时");
		super.cancelNode();
	}

	@Override
	public void destroy() {
	}
}
