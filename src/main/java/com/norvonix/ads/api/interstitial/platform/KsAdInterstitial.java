/*
 * Adapts the Ks SDK interstitial ad to the InterstitialAd base. fetchAd stores the activity and
 * loader. loadAd checks that the SDK is initialised, builds a scene from the position id, requests
 * ads and keeps the first one returned. Every way a load ends (missing SDK, error, empty list,
 * success) calls nodeFinish so the task node completes. showAd needs a loaded ad: it attaches an
 * interaction listener that reports events and forwards them to the caller's listener, applies bid
 * prices in bidding mode, then shows the ad. isValid, priority and sendLoss all read the stored
 * ad.
 */
package com.norvonix.ads.api.interstitial.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsAdInterstitial extends InterstitialAd {

    private static final String TAG = "KsAdInterstitial";

    /**
     * Set by fetchAd and used for event reports and for showing the ad; it is null if loadAd or
     * showAd runs before fetchAd.
     */
    private Activity activity;
    private KpyAdLoader mLoader;
    /**
     * Replaced on every showAd call; the interaction callbacks read this field rather than the
     * parameter, so they notify the latest listener.
     */
    private KpyInterstitialListener mKpyListener;

    /**
     * Stays null until a load returns a non-empty list; isValid, priority, showAd and sendLoss all
     * branch on it.
     */
    private KsInterstitialAd ksAdImp;//广告数据
    private KsScene scene;

    /**
     * Shared by onPageDismiss and onAdClosed so that a close is reported once, whichever callback
     * arrives first; it is volatile because SDK callbacks may come from another thread.
     */
    private volatile boolean isClosed = false;

    public KsAdInterstitial() {}

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i(TAG, "tag="+ tag +" fetchAd()");
        this.activity = activity;
        this.mLoader = loader;
        // Resetting here lets an instance that is fetched again report its next close.
        isClosed = false;
    }

    /**
     * Must run before loadInterstitialAd because the request reads the scene field; the position
     * id is parsed from text to a long.
     */
    private void initAd(){
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        splashAdExtraData.setDisableShakeStatus(true);
        Map<String, String> adMap = new HashMap<>();
        scene = new KsScene.Builder(AdUtils.parseLong(getPosId()))
                .build();
    }

    @Override
    public void loadAd() {
        LogUtils.i2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》开始 "+ AdsTaskManager.getBusinessString(getBusinessType()));
        // Without an initialised SDK the load is failed and the node finished at once, so the task
        // does not wait for a callback that will never come.
        if(!KsAdSDK.sHasInit.get()){
            LogUtils.e2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》SDK未初始化或初始化异常 "+ AdsTaskManager.getBusinessString(getBusinessType()));
            LogUtils.i(TAG, "tag="+ tag +"ks sdk un init");
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(this);
            return;
        }
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        if(ksLoadManager != null) {
            initAd();
            // Load start is reported only after the scene exists and just before the request, so
            // the earlier failure paths report a failure without a start.
            reportEventLoadStart(activity);//事件：广告请求
            ksLoadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.e2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" code="+ code +" msg="+ msg +" 任务状态："+ nodeStatus());
                    KpyAdError error = new KpyAdError(code, msg);
                    LogUtils.i(TAG, "tag="+ tag +" onError() "+ error);
                    reportEventLoadFail(activity, code, msg);
                    // An error still finishes the node, so the task manager stops waiting on this
                    // platform.
                    nodeFinish(KsAdInterstitial.this);
                }

                @Override
                public void onRequestResult(int adNumber) {
                    LogUtils.i(TAG, "tag="+ tag +" onRequestResult() adNumber="+ adNumber);
                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    LogUtils.i(TAG, "tag="+ tag + " onInterstitialAdLoad()");
                    if (AdUtils.isEmptyList(list)) {
                        LogUtils.i2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》成功 无广告" + AdsTaskManager.getBusinessString(getBusinessType()) + " 任务状态："+ nodeStatus());
                        // An empty result counts as a load failure, but the node is still finished
                        // below; ksAdImp keeps its old value.
                        reportEventLoadFail(activity,640003,"数据为空");
                    } else{
                        reportEventLoadSuccess(activity);
                        // Only the first ad is kept, and its ECPM becomes this node's priority.
                        ksAdImp = list.get(0);
                        LogUtils.i2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》成功 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" ecpm="+ priority() +" 任务状态："+ nodeStatus());
                    }
                    nodeFinish(KsAdInterstitial.this);
                }
            });
        } else {
            LogUtils.e2("","广告请求《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》SDK未初始化或初始化异常 "+ AdsTaskManager.getBusinessString(getBusinessType()));
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(KsAdInterstitial.this);
        }
    }

    @Override
    public void showAd(final KpyInterstitialListener listener) {
        mKpyListener = listener;
        // Showing needs a loaded ad; without one, a render failure is reported and the listener
        // gets onAdShowError instead of any show events.
        if (ksAdImp == null) {
            LogUtils.e2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" msg=广告数据无效");
            reportEventRenderFail(activity,String.valueOf(640005),"广告数据无效，展示失败");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "Ks Interstitial ad load error"));
            }
            return;
        }
        // A finishing activity cannot host the ad, so the same error path is used.
        if (activity == null || activity.isFinishing()) {
            LogUtils.e2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》失败 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" msg=广告页面已关闭");
            reportEventRenderFail(activity,String.valueOf(640005),"广告页面已关闭");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }
        //监听广告内容 展示 移除
        ksAdImp.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i(TAG,"tag="+ tag +" onAdClicked()");
                reportEventClick(activity);//事件：广告点击
                if (mKpyListener != null) {
                    mKpyListener.onAdClick();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.i(TAG,"tag="+ tag +" onPageDismiss() isClosed="+ isClosed);
                // If onAdClosed already handled the close, this returns early so onAdClose fires
                // only once.
                if(isClosed){
                    return;
                }
                isClosed = true;
                reportEventClose(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // The first code becomes the error code, and the extra value is turned into text
                // as the message.
                KpyAdError error = new KpyAdError(i, String.valueOf(i1));
                LogUtils.i(TAG,"tag="+ tag +" onVideoPlayError() "+ error);
                LogUtils.e2("","广告事件《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》渲染/播放失败 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" code="+ i +" extra="+ i1);
                reportEventRenderFail(activity, String.valueOf(i), String.valueOf(i1));//事件：渲染失败
                if (mKpyListener != null) {
                    mKpyListener.onAdShowError(error);
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.i(TAG,"tag="+ tag +" onVideoPlayEnd()");
                if (mKpyListener != null) {
                    mKpyListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.i(TAG,"tag="+ tag +" onVideoPlayStart()");
            }

            @Override
            public void onAdShow() {
                LogUtils.i(TAG,"tag="+ tag +" onAdShow()");
                LogUtils.i2("","广告事件《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》曝光 "+ AdsTaskManager.getBusinessString(getBusinessType()));
                // Render success is reported before exposure, and both are reported before the
                // caller's onAdShow.
                reportEventRenderSuccess(activity);//事件：渲染成功
                reportEventExposure(activity);//事件：广告曝光
                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onAdClosed() {
                LogUtils.i(TAG,"tag="+ tag +" onAdClosed() isClosed="+ isClosed);
                if(isClosed){
                    return;
                }
                isClosed = true;
                reportEventClose(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onSkippedAd() {
                LogUtils.i(TAG,"tag="+ tag +" onSkippedAd()");
                if (mKpyListener != null) {
                    mKpyListener.onSkippedAd();
                }
            }
        });
        // The listener is set first so no event from showInterstitialAd is missed; the ECPM read
        // here is the same value that priority returns.
        int ecpm = ksAdImp.getECPM();
        boolean isMuted = false;
        // Business type 1 is bidding, and only then is the SDK told the winning price together
        // with the highest losing price.
        if(getBusinessType() == 1) {//竞价
            ksAdImp.setBidEcpm(ecpm, getLossMaxPrice());
        }
        LogUtils.i2("","广告展示《"+ AdsTaskManager.getPlatformString(getPlatform()) +"》开始渲染 "+ AdsTaskManager.getBusinessString(getBusinessType()) +" ecpm="+ ecpm+" "+Thread.currentThread().getName());
        LogUtils.i(TAG,"tag="+ tag +" showAd() ecpm="+ ecpm +" lossPrice="+ getLossMaxPrice());
        if (mLoader != null) {
            // Sound is the inverse of the loader's mute flag, so for example a muted loader gives
            // videoSoundEnable(false). Without a loader, sound stays off.
            isMuted = !mLoader.isMuted();
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(isMuted).build();
        ksAdImp.showInterstitialAd(activity, videoPlayConfig);
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isValid() {
        // Valid means a load returned at least one ad; it does not check whether that ad has
        // already been shown.
        return ksAdImp != null;
    }


    @Override
    public void sendLoss(BiddingFailure failure) {
        // Loss is reported only for bidding nodes that actually hold an ad; otherwise this returns
        // quietly.
        if(getBusinessType() != 1){//竞价
            return;
        }
        if(ksAdImp == null){//没有数据
            return;
        }
        LogUtils.i(TAG,"tag="+ tag +" sendLoss() failure="+ failure);
        // The failure's Ks-specific reason is passed to the SDK together with the fixed code 2.
        ksAdImp.reportAdExposureFailed(2, failure.getKsFailedReason());
    }

    @Override
    public int priority() {
        // Fallback priority when nothing loaded, so a node without an ad yields -3 from both
        // priority and getEcpm.
        int ecpm = -3;
        if (ksAdImp != null) {
            ecpm = ksAdImp.getECPM();
        }
        LogUtils.i(TAG,"tag="+ tag +" priority() ecpm="+ ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {
        // A cancelled node is reported as a timed-out request before the base class cancels it.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
