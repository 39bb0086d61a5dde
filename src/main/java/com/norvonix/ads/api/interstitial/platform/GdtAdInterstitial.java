/*
 * Wraps the SDK's UnifiedInterstitialAD as one InterstitialAd node. fetchAd stores the activity
 * and loader, loadAd builds a fresh SDK object and starts the request, and showAd displays it. SDK
 * callbacks are turned into report events, calls on the caller's KpyInterstitialListener, and
 * nodeFinish calls that end the node. The loaded flag splits the ad's life in two: a failure
 * before onRenderSuccess is reported as a load failure, and one after it as a show failure.
 * priority exposes the SDK eCPM only once the ad is loaded. For businessType 1, showAd sends a win
 * notification and sendLoss sends a loss notification.
 */
package com.norvonix.ads.api.interstitial.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 广点通插屏广告类
 */

public class GdtAdInterstitial extends InterstitialAd {
    private UnifiedInterstitialAD mAdImp;
    private Activity activity;
    private KpyInterstitialListener mKpyListener;
    /**
     * Set true only in onRenderSuccess and reset by fetchAd. It is volatile so that a value
     * written from an SDK callback is visible to other threads that read it in priority or onNoAD.
     */
    private volatile boolean loaded = false;
    private KpyAdLoader mLoader;

    @Override
    public void fetchAd(Activity context, KpyAdLoader loader) {
        LogUtils.i("GdtAdInterstitial", "tag=" + tag + " fetchAd()");
        activity = context;
        mLoader = loader;
        if (activity == null) {
            return;
        }
        loaded = false;
    }

    private void initAd() {
        // A new SDK object and listener are created on each loadAd call, and every callback below
        // reports through this node.
        mAdImp = new UnifiedInterstitialAD(activity, getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADReceive()");
                // Receiving data is reported as a load success, but the node is finished only
                // later, in onRenderSuccess or in a failure callback.
                reportEventLoadSuccess(activity);
            }

            @Override
            public void onVideoCached() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onVideoCached()");
            }

            @Override
            public void onNoAD(AdError error) {
                KpyAdError loadAdError = new KpyAdError(error.getErrorCode(), error.getErrorMsg());
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " loaded=" + loaded + " onNoAD() " + loadAdError);
                // This callback covers both load and show, and loaded tells them apart. An error
                // after onRenderSuccess is a render failure sent to mKpyListener, while an error
                // before it only produces a load-fail report.
                if (loaded) {
                    LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + error.getErrorCode() + " msg=" + error.getErrorMsg());
                    reportEventRenderFail(activity, String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    if (mKpyListener != null) {
                        mKpyListener.onAdShowError(loadAdError);
                    }
                } else {
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + error.getErrorCode() + " msg=" + error.getErrorMsg() + " 任务状态：" + nodeStatus());
                    reportEventLoadFail(activity, error.getErrorCode(), error.getErrorMsg());
                }
                // Both branches finish the node with this ad, so the node ends even on failure.
                nodeFinish(GdtAdInterstitial.this);
            }

            @Override
            public void onADOpened() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADOpened()");
                reportEventRenderSuccess(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADExposure()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                reportEventExposure(activity);
            }

            @Override
            public void onADClicked() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADClicked()");
                reportEventClick(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADLeftApplication()");
            }

            @Override
            public void onADClosed() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onADClosed()");
                reportEventClose(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onRenderSuccess() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onRenderSuccess()");
                // loaded must be set before the log line and nodeFinish, because priority returns
                // the real eCPM only once loaded is true.
                loaded = true;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                nodeFinish(GdtAdInterstitial.this);
            }

            @Override
            public void onRenderFail() {
                LogUtils.i("GdtAdInterstitial", "tag=" + tag + " onRenderFail()");
                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》播放失败 " + AdsTaskManager.getBusinessString(getBusinessType()));
                // The string code here is fixed rather than taken from the SDK, and the listener
                // receives code 0.
                reportEventRenderFail(activity, String.valueOf(640004), "视频播放失败");
                if (mKpyListener != null) {
                    mKpyListener.onAdShowError(new KpyAdError(0, "ad Render Fail"));
                }
                nodeFinish(GdtAdInterstitial.this);
            }
        });
    }

    @Override
    public boolean isValid() {
        // With no SDK object yet, because loadAd has not created one, the ad is invalid.
        if (mAdImp == null) {
            return false;
        }
        return mAdImp.isValid();
    }

    @Override
    public void destroy() {
        if (mAdImp != null) {
            mAdImp.destroy();
        }
    }

    @Override
    public void loadAd() {
        // A missing or finishing activity ends the node with null instead of this ad, before any
        // SDK object is made.
        if (activity == null || activity.isFinishing()) {
            nodeFinish(null);
            return;
        }
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始" + AdsTaskManager.getBusinessString(getBusinessType()));
        initAd();
        reportEventLoadStart(activity);

        // initAd must come first because mAdImp receives this option. Both muting settings follow
        // the loader's isMuted value.
        VideoOption option = new VideoOption.Builder()
                .setDetailPageMuted(mLoader.isMuted())
                .setAutoPlayMuted(mLoader.isMuted())
                .setAutoPlayPolicy(1)
                .build();
        mAdImp.setVideoOption(option);
        mAdImp.loadAD();
    }

    @Override
    public void showAd(KpyInterstitialListener adListener) {
        // The listener is stored before any check, so the early-failure paths below and later SDK
        // callbacks can reach it.
        mKpyListener = adListener;
        if (mAdImp == null) {//没有资源播放
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效，展示失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "Gdt Interstitial ad load error"));
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告页面已关闭");
            reportEventRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }
        int ecpm = mAdImp.getECPM();
        LogUtils.i("GdtAdInterstitial", "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
        // For businessType 1, a win notice goes out before showing. It carries this ad's eCPM as
        // expectCostPrice and getLossMaxPrice as highestLossPrice, for example 150 and 120.
        if (getBusinessType() == 1) {
            Map<String, Object> results = new HashMap<>();
            results.put("expectCostPrice", ecpm);
            results.put("highestLossPrice", getLossMaxPrice());
            mAdImp.sendWinNotification(results);
        }

        // An ad that is no longer valid is not shown; it is reported as a render failure instead.
        if (mAdImp.isValid()) {
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm);
            mAdImp.show();
        } else {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据失效");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据失效");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "Invalid ad"));
            }
        }
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
        // Loss notices go out only for businessType 1, but a non-null SDK object is destroyed in
        // every case.
        if (getBusinessType() == 1 && mAdImp != null) {
            LogUtils.i("GdtAdInterstitial", "tag=" + tag + " sendLoss() failure=" + failure);
            mAdImp.sendLossNotification(failure.getGdtLossMap());
        }
        if (mAdImp != null) {
            mAdImp.destroy();
        }
    }

    @Override
    public int priority() {
        // -3 is returned when nothing valid is loaded. For example, before onRenderSuccess this
        // returns -3; after it, with a valid ad whose getECPM is 150, it returns 150.
        int ecpm = -3;
        if (loaded && mAdImp != null && mAdImp.isValid()) {//有效的数据，才去取eCpm
            ecpm = mAdImp.getECPM();
        }
        LogUtils.i("GdtAdInterstitial", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        // Returns the value of priority as text, for example "-3" or "150".
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {
        // Cancellation is reported as a load failure with a fixed code before the base class
        // cancels the node.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
