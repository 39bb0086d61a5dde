/*
 * Runs a GDT splash ad as one node of the ad task, reporting each SDK event and passing it to the
 * caller's splash listener. fetchAd must come first: it stores the activity and clears the loaded
 * flag. loadAd then builds a fresh SplashAD whose listener calls nodeFinish on either a load or a
 * failure. After that, showAd can render the ad, optionally sending a bidding win notice first.
 * The loaded flag is set by the SDK callback and read by priority and onNoAD, so it decides both
 * the reported eCPM and how a failure is classified.
 */
package com.norvonix.ads.api.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashListener;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtAdSplash extends SplashAd {

    private Activity activity;
    private SplashAD mAdImp;
    private KpySplashListener mKpyListener;
    /**
     * Set true only in onADLoaded and cleared by fetchAd. It is volatile because SDK callbacks
     * write it while other code may read it through priority().
     */
    private volatile boolean loaded = false;

    public GdtAdSplash() {
    }

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GdtAdSplash", "tag=" + tag + " fetchAd()");
        // Clearing the flag here keeps a reused instance from reporting the previous load's eCPM
        // before the new request finishes.
        loaded = false;
        this.activity = activity;
    }

    private void initSplashAD() {
        // A new SplashAD replaces any earlier one on each loadAd, so showAd, sendLoss and priority
        // always act on the latest request.
        mAdImp = new SplashAD(activity, getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADDismissed()");
                reportEventClose(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                KpyAdError kpyError = new KpyAdError(error.getErrorCode(), error.getErrorMsg());
                LogUtils.i("GdtAdSplash", "tag=" + tag + " loaded=" + loaded + " onNoAD() " + kpyError);
                // onNoAD covers failures both before and after loading. After a load it counts as
                // a render failure and reaches the listener through onAdShowError. Before a load
                // it is only reported as a load failure, because the listener is set later by
                // showAd.
                if (loaded) {
                    LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                            + " code=" + error.getErrorCode() + " msg=" + error.getErrorMsg());
                    reportEventRenderFail(activity, String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    if (mKpyListener != null) {
                        mKpyListener.onAdShowError(kpyError);
                    }
                } else {
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                            + " code=" + error.getErrorCode() + " msg=" + error.getErrorMsg() + " 任务状态：" + nodeStatus());
                    reportEventLoadFail(activity, error.getErrorCode(), error.getErrorMsg());
                }
                // Both branches finish the node, so the task never waits on a failed request.
                nodeFinish(GdtAdSplash.this);
            }

            @Override
            public void onADPresent() {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADPresent()");
                reportEventRenderSuccess(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADClicked()");
                reportEventClick(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long time) {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADTick() time=" + time);
            }

            @Override
            public void onADExposure() {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADExposure()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 "
                        + AdsTaskManager.getBusinessString(getBusinessType()));
                reportEventExposure(activity);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.i("GdtAdSplash", "tag=" + tag + " onADLoaded() expireTimestamp=" + expireTimestamp + " interrupt=" + interrupt);
                reportEventLoadSuccess(activity);
                // The flag must be set before the log line and nodeFinish. Otherwise priority()
                // still returns -3 and the task ranks this ad as unloaded.
                loaded = true;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 "
                        + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                nodeFinish(GdtAdSplash.this);
            }

        }, 5000);
    }

    @Override
    public void showAd(ViewGroup adContainerView, KpySplashListener listener) {
        // The listener is stored before any checks so that later SDK callbacks (present, click,
        // dismiss) reach it.
        mKpyListener = listener;
        if (mAdImp != null) {
            if (adContainerView == null) {
                LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告容器加载失败");
                // Both show failures are reported with code 640005, but the listener receives code
                // 0.
                reportEventRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
                if (listener != null) {
                    listener.onAdShowError(new KpyAdError(0, "ad container view is null"));
                }
                return;
            }
            int ecpm = mAdImp.getECPM();
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm);
            LogUtils.i("GdtAdSplash", "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
            // Only business type 1 sends a win notice, carrying this ad's eCPM and the highest
            // losing price. sendLoss uses the same gate.
            if (getBusinessType() == 1) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("expectCostPrice", ecpm);
                extra.put("highestLossPrice", getLossMaxPrice());
                mAdImp.sendWinNotification(extra);
            }
            mAdImp.showAd(adContainerView);
        } else {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效，展示失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (listener != null) {
                listener.onAdShowError(new KpyAdError(0, "Gdt Splash ad load error"));
            }
        }
    }

    @Override
    public void loadAd() {
        // With no usable activity the node finishes at once, and no load-start event is reported.
        if (activity == null || activity.isFinishing()) {
            nodeFinish(this);
            return;
        }
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始" + AdsTaskManager.getBusinessString(getBusinessType()));
        // initSplashAD must run before fetchAdOnly, because it creates mAdImp.
        initSplashAD();
        reportEventLoadStart(activity);
        mAdImp.fetchAdOnly();
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
        if (getBusinessType() != 1) {
            return;
        }
        // Without a built ad object there is nothing to notify, so a loss that arrives before
        // loadAd is dropped.
        if (mAdImp == null) {
            return;
        }
        LogUtils.i("GdtAdSplash", "tag=" + tag + " sendLoss() failure=" + failure);
        mAdImp.sendLossNotification(failure.getGdtLossMap());
    }

    @Override
    public void cancelNode() {
        // Cancellation is reported as a load failure with timeout code 640002 before the base
        // class cancels the node.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public int priority() {
        // -3 marks an ad that is not loaded or no longer valid
        int ecpm = -3;
        // Before onADLoaded, or once the SDK says the ad is no longer valid, the result stays -3.
        // A loaded, valid ad with getECPM() of 300 returns 300. getEcpm returns the same value as
        // a string.
        if (loaded && mAdImp != null && mAdImp.isValid()) {
            ecpm = mAdImp.getECPM();
        }
        LogUtils.i("GdtAdSplash", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public void destroy() {
    }

}
