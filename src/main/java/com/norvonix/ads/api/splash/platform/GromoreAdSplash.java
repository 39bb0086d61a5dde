/*
 * Runs a GroMore (CSJ mediation) splash ad as one node of the ad task. fetchAd stores the activity
 * and the loader, and loadAd must come after it. loadAd arms a timeout timer, builds an AdSlot
 * from the loader's settings and requests the ad. Whichever comes first, the load callback or the
 * timer, finishes the node: success passes this instance, while failure and timeout pass null. A
 * loaded ad is kept in splashAd, which showAd places into the caller's container and which getEcpm
 * and priority read. The interrupt flag makes late callbacks and timeouts do nothing.
 */
package com.norvonix.ads.api.splash.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashListener;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;

import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class GromoreAdSplash extends SplashAd {

    /**
     * This is only the request description, rebuilt by initSplashAd on every loadAd; the loaded ad
     * lives in splashAd.
     */
    private AdSlot mAdImp;
    private KpyAdLoader loader;
    /**
     * Set only by a successful load that was not interrupted. showAd, getEcpm and destroy all
     * treat null as having no ad.
     */
    private CSJSplashAd splashAd;
    private Activity activity;
    /**
     * Set by the first close callback, after which any further close callbacks are ignored.
     */
    private volatile boolean isClose = false;
    /**
     * Holds the currently armed timeout. The UI-side check in startTimer compares against it to
     * drop stale timeouts.
     */
    private Timer timer = null;

    public GromoreAdSplash() {
    }

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GromoreAdSplash", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = loader;
    }

    private void initSplashAd() {
        // Sound, shake button and preload settings come from the loader. loader is set by fetchAd,
        // so this needs fetchAd to have been called.
        MediationAdSlot.Builder mediationAdSlotBuilder = new MediationAdSlot.Builder()
                .setMuted(loader.isMuted())
                .setVolume(loader.getVolume())
                .setSplashShakeButton(true)
                .setSplashPreLoad(false);

        if (loader.getMediation() != null) {
            HashMap<String, Object> extraData = loader.getMediation().getExtraData();
            Set<String> enumerator = extraData.keySet();
            // Each mediation extra entry is copied onto the slot under its own key; no mediation
            // config means no extras.
            for (String key : enumerator) {
                mediationAdSlotBuilder.setExtraObject(key, extraData.get(key));
            }
        }
        mAdImp = new AdSlot.Builder()
                .setCodeId(getPosId())
                .setUserID(loader.getUserId())
                .setMediationAdSlot(mediationAdSlotBuilder.build())
                .setImageAcceptedSize(loader.getAdSize().getWidth(), loader.getAdSize().getHeight())
                .build();
    }

    /**
     * Loss notices are not forwarded for this platform.
     */
    @Override
    public void sendLoss(BiddingFailure failure) {
    }

    @Override
    public void destroy() {
        // Releases the mediation manager only when an ad was loaded and exposes one.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

    @Override
    public void showAd(ViewGroup adContainerView, KpySplashListener listener) {
        // The missing-ad check comes before the container check. Both report 640005 to the event
        // log and code 0 to the listener, with different messages.
        if (splashAd == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (listener != null) {
                listener.onAdShowError(new KpyAdError(0, "Gromore Splash ad load error"));
            }
            return;
        }
        if (adContainerView == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (listener != null) {
                listener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            }
            return;
        }
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
        // The SDK listener is attached at show time, so events go to the listener passed to this
        // call. Calling showAd again replaces it.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashAdShow()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 "
                        + AdsTaskManager.getBusinessString(getBusinessType()));
                eventSdkExposure(activity);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashAdClick()");
                eventSdkClick(activity);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashAdClose() isClose=" + isClose);
                // report the close only once
                if (isClose) {
                    return;
                }
                isClose = true;
                eventSdkClose(activity);
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        // An Android view can have only one parent, so the splash view is detached from any
        // earlier parent and the container is emptied before adding it.
        final View splashView = splashAd.getSplashView();
        AdUtils.removeFromParent(splashView);
        adContainerView.removeAllViews();
        adContainerView.addView(splashView);
    }

    @Override
    public void loadAd() {
        if (activity == null || activity.isFinishing()) {
            // No activity means no request and no events; the node finishes as a non-timeout
            // failure.
            nodeFinish(null, false);
            return;
        }
        final long startTime = System.currentTimeMillis();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);
        // The timer is armed before the slot is built and the request sent, so the timeout covers
        // the whole request.
        startTimer();
        initSplashAd();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadSplashAd(mAdImp, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashLoadSuccess() interrupt=" + interrupt);
                // Once interrupted, a late success is discarded: the timer is left alone, splashAd
                // stays unset and the node is not finished again.
                if (interrupt) {
                    return;
                }

                long endTime = System.currentTimeMillis();
                // The timer is cancelled before finishing the node, so the timeout cannot finish
                // it a second time.
                cancelTimer();
                eventSdkRequestSuccess(activity);
                // splashAd is stored before the log line so that priority() reports the real eCPM
                // rather than -3.
                splashAd = csjSplashAd;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 "
                        + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm="
                        + priority() + " 任务状态：" + nodeStatus() + " 耗时=" + (endTime - startTime));
                nodeFinish(GromoreAdSplash.this, false);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                KpyAdError kpyError = new KpyAdError(csjAdError.getCode(), csjAdError.getMsg());
                long endTime = System.currentTimeMillis();
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onError() " + kpyError + " interrupt=" + interrupt);
                LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform())
                        + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                        + " code=" + csjAdError.getCode() + " msg=" + csjAdError.getMsg()
                        + " 任务状态：" + nodeStatus()
                        + " 耗时=" + (endTime - startTime));
                // The failure is logged even when interrupted, but reporting and finishing are
                // skipped.
                if (interrupt) {
                    return;
                }
                cancelTimer();
                eventSdkRequestFail(activity, "" + csjAdError.getCode(), csjAdError.getMsg());
                nodeFinish(null, false);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashRenderSuccess() " + " interrupt=" + interrupt);
                if (interrupt) {
                    return;
                }
                eventSdkRenderSuccess(activity);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " onSplashRenderFail() ");
                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform())
                        + "》渲染失败 msg="
                        + csjAdError.getMsg() + " " + AdsTaskManager.getBusinessString(getBusinessType()));
                // A render failure is only reported; the node's load result was already settled by
                // onSplashLoadSuccess.
                if (interrupt) {
                    return;
                }
                eventSdkRenderFail(activity, String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
            }
        }, 6_000);

    }

    @Override
    public String getEcpm() {
        // Each missing step falls back to "-3", the same "not loaded" value used by priority.
        if (splashAd == null) {
            return String.valueOf(-3);
        }
        MediationBaseManager manager = splashAd.getMediationManager();
        if (manager == null) {
            return String.valueOf(-3);
        }
        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
        if (showEcpm != null) {
            return showEcpm.getEcpm();
        }
        return String.valueOf(-3);
    }

    @Override
    public int priority() {
        // The eCPM string is parsed as a float and truncated: "12.7" becomes 12, and "-3" stays
        // -3.
        int ecpm = (int) AdUtils.parseFloat(getEcpm());
        LogUtils.i("GromoreAdSplash", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        // Without a loader no timer is armed.
        if (loader == null) {
            return;
        }

        // no timeout configured falls back to 6000 ms, otherwise at least 1500 ms
        int timeout = loader.getTimeout();
        // For example, a configured 800 becomes 1500, 3000 stays 3000, and 0 or a negative value
        // becomes 6000.
        if (timeout <= 0) {
            timeout = 6000;
        } else {
            timeout = Math.max(timeout, 1500);
        }
        // Any earlier timer is cancelled so that only one timeout is armed at a time.
        cancelTimer();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始倒计时 " + "timeout=" + timeout);
        final long startTime = System.currentTimeMillis();
        // The new timer is captured locally so the delayed step can tell whether it is still the
        // active one.
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the one-shot Timer from inside its task ends its background thread.
                current.cancel();
                LogUtils.i("GromoreAdSplash", "tag=" + tag + " startTimer() finished interrupt=" + interrupt);
                if (interrupt) {
                    return;
                }

                long endTime = System.currentTimeMillis();
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》请求超时 耗时=" + (endTime - startTime));
                AdUtils.runUi(new Runnable() {
                    @Override
                    public void run() {
                        // By the time this runs, a load callback may have called cancelTimer, or a
                        // new startTimer may have replaced timer. In either case this timeout is
                        // stale and is dropped.
                        if (timer != current) {
                            return;
                        }
                        eventSdkRequestFail(activity, String.valueOf(640002), "广告请求超时");
                        // Only the timeout path passes true; load failures and the no-activity
                        // case pass false.
                        nodeFinish(null, true);
                    }
                });
            }
        }, timeout);
    }

}
