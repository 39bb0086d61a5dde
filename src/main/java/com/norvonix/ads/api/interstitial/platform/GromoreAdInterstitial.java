/*
 * Loads and shows a mediated full-screen video ad as an interstitial and reports each outcome to
 * the base class through nodeFinish and the event methods. fetchAd must run first because it
 * stores the activity and loader that every later step reads. loadAd builds the ad slot, starts a
 * timeout timer and sends the request. The first of three outcomes while interrupt is false ends
 * the request: the cached callback, an error, or the timer. showAd attaches an interaction
 * listener that forwards events to the caller's listener.
 */
package com.norvonix.ads.api.interstitial.platform;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 聚合平台加载穿山甲插屏广告
 */
public class GromoreAdInterstitial extends InterstitialAd {

    /**
     * Set by fetchAd and read by initAd and startTimer, so loadAd must not run before fetchAd.
     */
    private KpyAdLoader loader;
    private Activity activity;
    private KpyInterstitialListener mKpyListener;

    private TTFullScreenVideoAd videoAd;
    private AdSlot adslot;

    /**
     * Set true once an ad is cached, so a later onError counts as a render failure rather than a
     * request failure; volatile because SDK callbacks may write it on another thread.
     */
    private volatile boolean loaded = false;
    /**
     * Holds the timer of the current request; each start replaces it, which lets an older timeout
     * task see that it is stale.
     */
    private Timer timer = null;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = loader;
        loaded = false;
    }

    /**
     * Builds adslot from the loader's settings, including mute, volume, reward and extra data when
     * a mediation config is present.
     */
    private void initAd() {
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder().setMuted(loader.isMuted()).setVolume(loader.getVolume());
        // 设置额外入参
        if (loader.getMediation() != null) {
            builder.setRewardAmount(loader.getMediation().getRewardAmount());
            builder.setRewardName(loader.getMediation().getRewardName());
            HashMap<String, Object> extraData = loader.getMediation().getExtraData();
            for (String key : extraData.keySet()) {
                builder.setExtraObject(key, extraData.get(key));
            }
        }
        // 设置横竖屏
        int orientation = loader.getOrientation() == 1 ? 1 : 2;
        adslot = new AdSlot.Builder()
                .setCodeId(getPosId())
                .setUserID(loader.getUserId())
                .setOrientation(orientation)
                .setMediationAdSlot(builder.build())
                .build();
    }

    @Override
    public boolean isValid() {
        // Valid only after a cached ad exists and its mediation manager reports ready.
        if (videoAd != null && videoAd.getMediationManager() != null) {
            return videoAd.getMediationManager().isReady();
        }
        return false;
    }

    @Override
    public void destroy() {
        // Cancelling the timer first stops a pending timeout from reporting after the ad is
        // destroyed.
        cancelTimer();
        if (videoAd != null && videoAd.getMediationManager() != null) {
            videoAd.getMediationManager().destroy();
        }
    }

    // ---------------------------------------------------------
    // 广告请求和展示
    // ---------------------------------------------------------

    @Override
    public void loadAd() {
        // Ends the node with no result before any timer or request starts, so nothing needs
        // cancelling.
        if (activity == null || activity.isFinishing()) {
            // 广告资源不合法
            nodeFinish(null, false);
            return;
        }
        // 广告请求开始
        final long startTime = System.currentTimeMillis();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);
        // 超时任务开始
        startTimer();
        // The slot is rebuilt on every load, so it picks up the loader's current settings.
        initAd();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adslot, new TTAdNative.FullScreenVideoAdListener() {
            // Ignored because success is taken only from the cached callback that carries the ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // If the node was already interrupted, for example by the timeout, a late ad is
                // dropped without touching state.
                if (interrupt) {
                    return;
                }
                final long cost = System.currentTimeMillis() - startTime;
                // loaded and videoAd are set before nodeFinish so that priority() and any later
                // error see the cached ad.
                loaded = true;
                cancelTimer();
                eventSdkRequestSuccess(activity);
                videoAd = ad;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType())
                        + " ecpm=" + priority() + " 任务状态：" + nodeStatus() + " 耗时=" + cost);
                nodeFinish(GromoreAdInterstitial.this, false);
            }

            @Override
            public void onError(int code, String msg) {
                KpyAdError error = new KpyAdError(code, msg);
                final long cost = System.currentTimeMillis() - startTime;
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " loaded" + loaded + " onError() " + error);
                LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                        + " code=" + code + " msg=" + msg + " 任务状态：" + nodeStatus() + " 耗时=" + cost);
                // nodeFinish already ran on success, so a later error only records a render
                // failure and does not finish the node a second time.
                if (loaded) {
                    // 之前加载成功过则回调渲染失败
                    eventSdkRenderFail(activity, String.valueOf(code), msg);
                    return;
                }
                if (interrupt) {
                    return;
                }
                // Cancelled before reporting so the timeout cannot also fail the same request.
                cancelTimer();
                eventSdkRequestFail(activity, String.valueOf(code), msg);
                nodeFinish(null, false);
            }
        });
    }

    @Override
    public void showAd(KpyInterstitialListener mKpyListener) {
        LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " showAd()");
        this.mKpyListener = mKpyListener;
        if (videoAd == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (this.mKpyListener != null) {
                this.mKpyListener.onAdShowError(new KpyAdError(0, "Gromore Interstitial ad load error"));
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (this.mKpyListener != null) {
                this.mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
        // The listener is attached on each show and forwards SDK events to whichever
        // KpyInterstitialListener was passed last.
        videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " onAdShow() ");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                // Render success and exposure are both recorded on the first show callback.
                eventSdkRenderSuccess(activity); // 调用这个接口表示广告展示成功
                eventSdkExposure(activity);
                if (GromoreAdInterstitial.this.mKpyListener != null) {
                    GromoreAdInterstitial.this.mKpyListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " onAdVideoBarClick() ");
                eventSdkClick(activity);
                if (GromoreAdInterstitial.this.mKpyListener != null) {
                    GromoreAdInterstitial.this.mKpyListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " onAdClose() ");
                eventSdkClose(activity);
                if (GromoreAdInterstitial.this.mKpyListener != null) {
                    GromoreAdInterstitial.this.mKpyListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " onVideoComplete() ");
                if (GromoreAdInterstitial.this.mKpyListener != null) {
                    GromoreAdInterstitial.this.mKpyListener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " onSkippedVideo() ");
                if (GromoreAdInterstitial.this.mKpyListener != null) {
                    GromoreAdInterstitial.this.mKpyListener.onSkippedAd();
                }
            }
        });
        // Shows on the stored activity, which the guard above has checked is still alive.
        videoAd.showFullScreenVideoAd(activity);
    }

    // ---------------------------------------------------------
    // 辅助方法
    // ---------------------------------------------------------

    @Override
    public String getEcpm() {
        if (videoAd == null) {
            return String.valueOf(-3);
        }
        MediationBaseManager mediationManager = videoAd.getMediationManager();
        if (mediationManager == null) {
            return String.valueOf(-3);
        }
        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
        return showEcpm != null ? showEcpm.getEcpm() : String.valueOf(-3);
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
    }

    @Override
    public int priority() {
        // The cast truncates toward zero, so "12.8" gives 12, and the "-3" fallback gives -3.
        int ecpm = (int) AdUtils.parseFloat(getEcpm());
        LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    private void cancelTimer() {
        // Clearing the field also makes an already queued timeout runnable see that timer differs
        // from its own and skip.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        // Without a loader no timeout is scheduled, and the request relies only on the SDK
        // callbacks.
        if (loader == null) {
            return;
        }
        int timeout = loader.getTimeout();
        // A timeout of zero or less becomes 6000 ms, and a positive one is raised to at least 1500
        // ms; for example, 800 becomes 1500 and 3000 stays 3000.
        timeout = timeout <= 0 ? 6000 : Math.max(timeout, 1500);
        // Drops any earlier timer so only one timeout is active per request.
        cancelTimer();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始倒计时 timeout=" + timeout);
        final long cost = System.currentTimeMillis();
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each timer runs one task, so cancelling it here ends its thread after the task
                // fires.
                current.cancel();
                LogUtils.i("GromoreAdInterstitial", "tag=" + tag + " startTimer() finished interrupt=" + interrupt);
                if (interrupt) {
                    return;
                }
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》请求超时 耗时=" + (System.currentTimeMillis() - cost));
                // Reporting is moved to the UI thread, where success and error also cancel the
                // timer.
                AdUtils.runUi(new Runnable() {
                    @Override
                    public void run() {
                        // If success, error or a new request replaced or cleared the timer between
                        // firing and this runnable, the timeout is stale and is ignored.
                        if (timer != current) {
                            return;
                        }
                        eventSdkRequestFail(activity, String.valueOf(640002), "广告请求超时");
                        // This timeout path is the only caller that passes true to nodeFinish; the
                        // other calls pass false.
                        nodeFinish(null, true);
                    }
                });
            }
        }, timeout);
    }

}
