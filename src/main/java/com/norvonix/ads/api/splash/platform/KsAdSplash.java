/*
 * Wraps a kwad SDK splash ad as a SplashAd node. fetchAd captures the activity and loader. loadAd
 * builds a scene from the position id, requests one splash ad, and ends every outcome with
 * nodeFinish so the base scheduling can move on. The loaded KsSplashScreenAd is kept in ksAdImp,
 * which priority, showAd and sendLoss all read, so they only act after a successful load. showAd
 * renders the SDK view into the caller's container and forwards click, show, error and close
 * callbacks to the stored KpySplashListener, reporting each event as it goes.
 */
package com.norvonix.ads.api.splash.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashListener;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsAdSplash extends SplashAd {
    private static final String TAG = "KsAdSplash";

    /**
     * Set only by fetchAd; showAd refuses to render while it is null or finishing, so fetchAd must
     * run before showAd.
     */
    private Activity activity;
    private KpyAdLoader loader;
    private KsScene scene;
    /**
     * Null until onSplashScreenAdLoad stores the loaded ad; every reader checks it first, and
     * priority falls back to -3 while it is null.
     */
    private KsSplashScreenAd ksAdImp;
    /**
     * Assigned at the start of showAd, before any guard, so the interaction callbacks created
     * later forward to the listener from the most recent showAd call.
     */
    private KpySplashListener mKpyListener;
    /**
     * Shared by onAdShowEnd and onSkippedAd so the close is reported and forwarded once; it is
     * never reset, so there is at most one close per instance.
     */
    private volatile boolean isClosed = false;

    public KsAdSplash() {

    }

    @Override
    public void fetchAd(Activity cxt, KpyAdLoader loader) {
        LogUtils.i(TAG, "tag=" + tag + " fetchAd()");
        this.activity = cxt;
        this.loader = loader;
    }

    /**
     * Rebuilt on every load: the position id string is parsed to a long for the scene, and shake
     * interaction is turned off through the extra data.
     */
    private void initSplashAd() {
        SplashAdExtraData adExtraData = new SplashAdExtraData();
        adExtraData.setDisableShakeStatus(true);
        scene = new KsScene.Builder(AdUtils.parseLong(getPosId())).setSplashExtraData(adExtraData).build();
    }

    @Override
    public void loadAd() {
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        // Both init checks take the same path: report a load failure with code 640001 and finish
        // the node at once, so the scheduler is not left waiting for a callback that will never
        // come.
        if (!KsAdSDK.sHasInit.get()) {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            LogUtils.i(TAG, "tag=" + tag + "ks sdk un init");
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(KsAdSplash.this);
            return;
        }
        if (KsAdSDK.getLoadManager() == null) {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(KsAdSplash.this);
        } else {
            // The scene must exist before the request, and load start is reported only once the
            // request is about to go out, so an init failure records a failure without a start.
            initSplashAd();
            reportEventLoadStart(activity);
            KsAdSDK.getLoadManager().loadSplashScreenAd(
                    scene,
                    new KsLoadManager.SplashScreenAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                                    + " code=" + code + " msg=" + msg + " 任务状态：" + nodeStatus());
                            KpyAdError err = new KpyAdError(code, msg);
                            LogUtils.i(TAG, "tag=" + tag + " onError() " + err + " interrupt=" + interrupt);
                            reportEventLoadFail(activity, code, msg);
                            // An SDK error also finishes the node, leaving ksAdImp null so
                            // priority reports -3.
                            nodeFinish(KsAdSplash.this);
                        }

                        @Override
                        public void onRequestResult(int adNumber) {
                            LogUtils.i(TAG, "tag=" + tag + " onRequestResult() adNumber=" + adNumber + " tag=" + tag);
                        }

                        @Override
                        public void onSplashScreenAdLoad(KsSplashScreenAd adImp) {
                            LogUtils.i(TAG, "tag=" + tag + " onSplashScreenAdLoad() interrupt=" + interrupt);
                            // ksAdImp is stored before the log line calls priority() and before
                            // nodeFinish, so both the log and anyone reading after the node
                            // finishes see the loaded ad's ECPM rather than -3.
                            reportEventLoadSuccess(activity);
                            ksAdImp = adImp;
                            LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                            nodeFinish(KsAdSplash.this);
                        }
                    });
        }
    }

    @Override
    public void showAd(ViewGroup adContainer, KpySplashListener kpyListener) {
        mKpyListener = kpyListener;
        // Three guards run in order: ad, then container, then activity. Each reports a render
        // failure with code 640005 and hands the listener an error with code 0, and the first one
        // that fails ends the call.
        if (ksAdImp == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (kpyListener != null) {
                kpyListener.onAdShowError(new KpyAdError(0, "Ks Splash ad load error"));
            }
            return;
        }
        if (adContainer == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告容器加载失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (kpyListener != null) {
                kpyListener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告页面已关闭");
            reportEventRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (kpyListener != null) {
                kpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
        } else {
            // For business type 1 only, the ad's own ECPM is passed back to the SDK together with
            // getLossMaxPrice() before the view is built.
            int ecpm = ksAdImp.getECPM();
            if (getBusinessType() == 1)
                ksAdImp.setBidEcpm(ecpm, getLossMaxPrice());
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm + " " + Thread.currentThread().getName());
            LogUtils.i(TAG, "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
            try {
                // The container is cleared only after the view has been created, so a throw from
                // getView leaves its existing children in place; -1 is MATCH_PARENT, so the view
                // fills the container both ways.
                View ksAdRenderView = addAdView(activity, ksAdImp);
                adContainer.removeAllViews();
                adContainer.addView(ksAdRenderView, new ViewGroup.LayoutParams(-1, -1));
            } catch (Throwable t) {
                t.printStackTrace();
                KpyAdError kpyError = new KpyAdError(1, t.getLocalizedMessage());
                LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染异常 " + AdsTaskManager.getBusinessString(getBusinessType()), t);
                if (mKpyListener != null) {
                    mKpyListener.onAdShowError(kpyError);
                }
            }
        }

    }

    @Override
    public void sendLoss(BiddingFailure adLossParams) {
        // Loss reporting applies only to business type 1 with a loaded ad and otherwise does
        // nothing; the SDK receives 2 plus the reason the failure object supplies for this
        // platform.
        if (getBusinessType() != 1)
            return;
        if (ksAdImp == null)
            return;
        LogUtils.i(TAG, "tag=" + tag + " sendLoss() failure=" + adLossParams);
        ksAdImp.reportAdExposureFailed(2, adLossParams.getKsFailedReason());
    }

    @Override
    public int priority() {
        // Example: before a load, or after a failed one, this returns -3 and getEcpm yields "-3";
        // after a load it returns whatever the SDK reports.
        int ecpm = ksAdImp != null ? ksAdImp.getECPM() : -3;
        LogUtils.i(TAG, "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    /**
     * Builds the SDK's splash view. Its callbacks arrive later and read mKpyListener at that
     * moment, so a null listener only skips forwarding, while events are still reported.
     */
    private View addAdView(Activity activity, KsSplashScreenAd splashAdImpl) {
        return splashAdImpl.getView(
                activity,
                new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.i(TAG, "tag=" + tag + " onAdClicked()");
                        reportEventClick(activity);
                        if (mKpyListener != null)
                            mKpyListener.onAdClicked();
                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        reportEventRenderFail(activity, String.valueOf(code), msg);
                        KpyAdError err = new KpyAdError(code, msg);
                        LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                                + " code=" + code + " msg=" + msg);
                        LogUtils.i(TAG, "tag=" + tag + " onAdShowError() " + err);
                        if (mKpyListener != null)
                            mKpyListener.onAdShowError(err);
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtils.i(TAG, "tag=" + tag + " onAdShowEnd() isClosed=" + isClosed);
                        // Show end and skip share the isClosed flag, so whichever arrives first
                        // reports the close and calls onAdClose, and the other returns early.
                        if (isClosed)//这里进行了处理，不能多次调用
                            return;
                        isClosed = true;
                        reportEventClose(activity);
                        if (mKpyListener != null)
                            mKpyListener.onAdClose();
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtils.i(TAG, "tag=" + tag + " onAdShowStart()");
                        LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                        // A successful show counts as both a render success and an exposure, and
                        // both are reported before the listener's onAdShow.
                        reportEventRenderSuccess(activity);
                        reportEventExposure(activity);
                        if (mKpyListener != null)
                            mKpyListener.onAdShow();
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.i(TAG, "tag=" + tag + " onSkippedAd() isClosed=" + isClosed);
                        if (isClosed)//这里进行了处理，不能多次调用
                            return;
                        isClosed = true;
                        reportEventClose(activity);
                        if (mKpyListener != null)
                            mKpyListener.onAdClose();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        LogUtils.i(TAG, "tag=" + tag + " onDownloadTipsDialogShow()");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        LogUtils.i(TAG, "tag=" + tag + " onDownloadTipsDialogDismiss()");

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        LogUtils.i(TAG, "tag=" + tag + " onDownloadTipsDialogCancel()");
                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void cancelNode() {
        // A cancellation is recorded as a load failure with code 640002 and a timeout message
        // before the base class cancels the node.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
