/*
 * Requests, caches and shows a full-screen video ad through the TTAdSdk mediation API, reporting
 * the outcome to the ad-task node that owns it. fetchAd must run first: it stores the activity and
 * loader, which loadAd, initAd and the timer read. loadAd starts a timeout timer, builds the slot
 * and sends the request; whichever comes first of the SDK's cached callback, its error callback or
 * the timer calls nodeFinish and stops the other paths. showAd later attaches an interaction
 * listener that relays show, click, close, completion and skip to the caller's
 * KpyFullScreenListener, while getEcpm and priority rank the cached ad by its reported eCPM.
 */
package com.norvonix.ads.api.fullscreen.platform;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * GroMore（聚合目的）
 */
public class GromoreAdFullScreen extends FullScreenAd {

    private static final String TAG = "GromoreAdFullScreen";

    private KpyAdLoader loader;
    private Activity activity;
    /**
     * Set once the video is cached, so a later onError is logged as a render failure instead of
     * finishing the node a second time; fetchAd resets it for each new load.
     */
    private volatile boolean loaded = false;

    /**
     * Holds the pending timeout timer. The timeout task compares it by identity, so a timer that
     * was cancelled or replaced can no longer fail the request.
     */
    private Timer timer = null;

    private AdSlot adslot;
    private KpyFullScreenListener mKpyListener;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i(TAG, "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = loader;
        this.loaded = false;
    }

    /**
     * Reads the muted flag, volume, user id and orientation from the loader, which fetchAd must
     * have set, and copies every mediation extra into the slot.
     */
    private void initAd() {
        MediationAdSlot.Builder mediationAdSlotBuilder = new MediationAdSlot.Builder()
                .setMuted(loader.isMuted())
                .setVolume(loader.getVolume());
        if (loader.getMediation() != null) {
            mediationAdSlotBuilder.setRewardAmount(loader.getMediation().getRewardAmount());
            mediationAdSlotBuilder.setRewardName(loader.getMediation().getRewardName());
            HashMap<String, Object> extraData = loader.getMediation().getExtraData();
            // Each extra entry is passed through under its own key; with no mediation config, only
            // mute and volume go into the mediation slot.
            for (String key : extraData.keySet()) {
                mediationAdSlotBuilder.setExtraObject(key, extraData.get(key));
            }
        }

        // 1 = vertical, 2 = horizontal
        int ort = (loader.getOrientation() == 1) ? 1 : 2;
        adslot = new AdSlot.Builder()
                .setCodeId(getPosId())
                .setUserID(loader.getUserId())
                .setOrientation(ort)
                .setMediationAdSlot(mediationAdSlotBuilder.build())
                .build();
    }

    @Override
    public boolean isValid() {
        // Ready only once the cached callback has stored an ad and its mediation manager reports
        // it ready.
        return videoAd != null
                && videoAd.getMediationManager() != null
                && videoAd.getMediationManager().isReady();
    }

    @Override
    public void destroy() {
        if (videoAd != null && videoAd.getMediationManager() != null) {
            videoAd.getMediationManager().destroy();
        }
    }

    /**
     * Assigned only in onFullScreenVideoCached, so showAd, getEcpm and isValid see null until the
     * video is cached.
     */
    private TTFullScreenVideoAd videoAd;

    @Override
    public void loadAd() {
        // Fails straight away without starting the timer or the request, because the SDK needs a
        // live activity.
        if (activity == null || activity.isFinishing()) {
            nodeFinish(null, false);
            return;
        }

        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);

        final long startTime = System.currentTimeMillis();
        // Started before the slot is built and the request is sent, so the timeout also covers the
        // time spent in initAd.
        startTimer();

        initAd();

        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative adNative = adManager.createAdNative(activity);
        adNative.loadFullScreenVideoAd(adslot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                KpyAdError err = new KpyAdError(code, message);
                long wasteTime = (System.currentTimeMillis() - startTime);
                LogUtils.i(TAG, "tag=" + tag + " loaded=" + loaded + " interrupt=" + interrupt + " onError() " + err);
                LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + message + " 任务状态：" + nodeStatus() + " 耗时=" + wasteTime);
                // After a successful cache the node has already finished, so only the
                // render-failure event is sent.
                if (loaded) {
                    eventSdkRenderFail(activity, String.valueOf(code), message);
                } else {
                    // When the node was interrupted, for example after a timeout, the late error
                    // is dropped and nodeFinish is not called again.
                    if (interrupt) return;
                    cancelTimer();
                    eventSdkRequestFail(activity, String.valueOf(code), message);
                    nodeFinish(null, false);
                }
            }

            // Load and the no-argument cached callback are ignored; only the cached callback that
            // carries the ad completes the request.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (interrupt) return;
                long wasteTime = (System.currentTimeMillis() - startTime);
                loaded = true;
                cancelTimer();
                eventSdkRequestSuccess(activity);
                videoAd = ad;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus() + " 耗时=" + wasteTime);
                // Passes this instance as the result; the other nodeFinish calls in this file pass
                // null for failure.
                nodeFinish(GromoreAdFullScreen.this, false);
            }

        });

    }

    @Override
    public void showAd(KpyFullScreenListener listener) {
        LogUtils.i(TAG, "tag=" + tag + " showAd()");
        // Stored before the checks so that both error paths can report to the caller.
        this.mKpyListener = listener;

        if (videoAd == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0,"Gromore Interstitial ad load error"));
            }
            return;
        }

        if (activity == null || activity.isFinishing()){
            eventSdkRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }

        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
        // Attached before showFullScreenVideoAd so that the first onAdShow is not missed.
        videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.i(TAG, "tag=" + tag + " onAdShow() ");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                // Render success and exposure are both counted at the moment the ad is shown.
                eventSdkRenderSuccess(activity);
                eventSdkExposure(activity);

                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.i(TAG, "tag=" + tag + " onAdVideoBarClick() ");
                eventSdkClick(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.i(TAG, "tag=" + tag + " onAdClose() ");
                eventSdkClose(activity);

                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.i(TAG, "tag=" + tag + " onVideoComplete() ");

                if (mKpyListener != null) {
                    mKpyListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.i(TAG, "tag=" + tag + " onSkippedVideo() ");

                if (mKpyListener != null) {
                    mKpyListener.onSkippedAd();
                }
            }

        });

        videoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public String getEcpm() {
        // -3 is returned when there is no ad, no manager or no eCPM info, and priority then ranks
        // the ad at -3.
        if (videoAd == null) return String.valueOf(-3);
        MediationBaseManager manager = videoAd.getMediationManager();
        if (manager == null) return String.valueOf(-3);

        MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
        return ((ecpmInfo != null) ? ecpmInfo.getEcpm() : String.valueOf(-3));
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
    }

    @Override
    public int priority() {
        // A fractional eCPM such as "12.7" is cut to 12 by the int cast.
        int ecpm = (int)AdUtils.parseFloat(getEcpm());

        LogUtils.i(TAG, "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Fails the request if the SDK has not answered within the loader's timeout (default 6000 ms, at least 1500 ms)
    private void startTimer() {
        if (loader == null) return;
        int to = loader.getTimeout();
        // With to=0 the timeout is 6000 ms, with to=1000 it is 1500 ms, and with to=3000 it stays
        // 3000 ms.
        int timeout = (to <= 0) ? 6000 : Math.max(to, 1500);
        // Cancels any earlier timer first, so only one timeout is ever pending.
        cancelTimer();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始倒计时 timeout=" + timeout);

        final long startTime = System.currentTimeMillis();
        // Captured as final so the task can cancel its own Timer and later check whether it is
        // still the current one.
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs only once, so cancelling here lets the Timer's thread end.
                current.cancel();
                LogUtils.i(TAG, "tag=" + tag + " startTimer() finished interrupt=" + interrupt);
                if (interrupt) return;

                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》请求超时 耗时=" + (System.currentTimeMillis() - startTime));
                AdUtils.runUi(new Runnable() {
                    @Override
                    public void run() {
                        // If cancelTimer has set the field to null or a newer startTimer has
                        // replaced it, this timeout is stale and reports nothing.
                        if (timer != current) {
                            return;
                        }
                        eventSdkRequestFail(activity, String.valueOf(640002), "广告请求超时");
                        // This is the only nodeFinish call in this file that passes true, which
                        // marks the timeout path.
                        nodeFinish(null, true);
                    }
                });
            }
        }, timeout);
    }

}
