/*
 * Wraps the Ks SDK's full-screen video ad as a FullScreenAd node. fetchAd stores the activity and
 * loader. loadAd requests one ad and calls nodeFinish on every outcome: success, error, an empty
 * result or an SDK that is not ready. showAd plays the loaded ad, reports events and forwards SDK
 * callbacks to a KpyFullScreenListener. fetchAd must run before the other calls, because they all
 * use the stored activity, and showAd needs a completed load that filled ksAdImp. The ad's eCPM is
 * the node's priority and, for business type 1, is passed back to the SDK when the ad is shown or
 * when sendLoss is called.
 */
package com.norvonix.ads.api.fullscreen.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.List;

public class KsAdFullScreen extends FullScreenAd {

    private static final String TAG = "KsAdFullScreen";

    /**
     * Set by fetchAd; every event report uses it, and it is the host the ad is shown in.
     */
    private Activity activity;
    /**
     * First ad from a successful load; it stays null otherwise, and the show, priority, validity
     * and loss paths all check it.
     */
    private KsFullScreenVideoAd ksAdImp;
    private KsScene scene;
    private KpyFullScreenListener mKpyListener;
    private KpyAdLoader mLoader;

    /**
     * Lets onPageDismiss report a close only once per fetch; it is volatile because SDK callbacks
     * set it outside the calls of this class.
     */
    private volatile boolean isClosed = false;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i(TAG, "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.mLoader = loader;
        // Reset here so a reused instance can report a close again after a new fetch.
        isClosed = false;
    }

    private void initAd() {
        SplashAdExtraData mSplashAdExtraData = new SplashAdExtraData();
        mSplashAdExtraData.setDisableShakeStatus(true);
        // Rebuilt on each load so the request uses the current position id, parsed to a long.
        scene = new KsScene.Builder(AdUtils.parseLong(getPosId())).build();
    }

    @Override
    public void loadAd() {
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        // The SDK init flag is checked first; if it is not set, a load failure is reported and
        // nodeFinish still runs, so the waiting task is not left open.
        if (!KsAdSDK.sHasInit.get()) {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            LogUtils.i(TAG, "tag=" + tag + "ks sdk un init");
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(this);
            return;
        }
        // A null load manager is treated like an uninitialised SDK in the else branch below.
        if (KsAdSDK.getLoadManager() != null) {
            initAd();
            reportEventLoadStart(activity);
            // Both handled callbacks end with nodeFinish, so the node completes on an error, an
            // empty list or a loaded ad.
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

                @Override
                public void onError(int code, String msg) {
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + msg + " 任务状态：" + nodeStatus());
                    KpyAdError kpyAdError = new KpyAdError(code, msg);
                    LogUtils.i(TAG, "tag=" + tag + " onError() " + kpyAdError);
                    reportEventLoadFail(activity, code, msg);
                    nodeFinish(KsAdFullScreen.this);
                }

                @Override
                public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    LogUtils.i(TAG, "tag=" + tag + " onInterstitialAdLoad()");
                    // Only the first ad is kept; an empty list is reported as a load failure while
                    // ksAdImp stays null, so isValid returns false and priority falls back to -3.
                    if (!AdUtils.isEmptyList(list)) {
                        reportEventLoadSuccess(activity);
                        ksAdImp = list.get(0);
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                    } else {
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 无广告" + AdsTaskManager.getBusinessString(getBusinessType()) + " 任务状态：" + nodeStatus());
                        reportEventLoadFail(activity, 640003, "数据为空");
                    }
                    nodeFinish(KsAdFullScreen.this);
                }
            });
        } else {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(KsAdFullScreen.this);
        }
    }

    @Override
    public void showAd(KpyFullScreenListener listener) {
        // Stored first so the checks below and the SDK callbacks set later can both reach it.
        mKpyListener = listener;
        // With no loaded ad, the show fails at once with a render-fail report and onAdShowError,
        // and nothing is displayed.
        if (ksAdImp == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "Ks Interstitial ad load error"));
            }
            return;
        }
        // A missing or finishing activity cannot host the ad, so the show is abandoned in the same
        // way.
        if (activity == null || activity.isFinishing()) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告页面已关闭");
            reportEventRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }
        // Registered before showFullScreenVideoAd so callbacks raised during playback reach the
        // listener.
        ksAdImp.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i(TAG, "tag=" + tag + " onAdClicked()");
                reportEventClick(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClick();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.i(TAG, "tag=" + tag + " onPageDismiss() isClosed=" + isClosed);
                // The SDK may dismiss more than once; the flag keeps the close report and
                // onAdClose to a single call.
                if (isClosed) {
                    return;
                }
                isClosed = true;
                reportEventClose(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                KpyAdError kpyAdError = new KpyAdError(code, String.valueOf(extra));
                LogUtils.i(TAG, "tag=" + tag + " onVideoPlayError() " + kpyAdError);
                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染/播放失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " extra=" + extra);
                reportEventRenderFail(activity, String.valueOf(code), String.valueOf(extra));
                if (mKpyListener != null) {
                    mKpyListener.onAdShowError(kpyAdError);
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.i(TAG, "tag=" + tag + " onVideoPlayEnd()");
                if (mKpyListener != null) {
                    mKpyListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.i(TAG, "tag=" + tag + " onVideoPlayStart()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光/开始播放 " + AdsTaskManager.getBusinessString(getBusinessType()));
                // Render success and exposure are both counted when the video starts, not when the
                // page opens.
                reportEventRenderSuccess(activity);
                reportEventExposure(activity);
                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.i(TAG, "tag=" + tag + " onSkippedAd()");
                if (mKpyListener != null) {
                    mKpyListener.onSkippedAd();
                }
            }
        });
        // Read once and reused for the bid call and both log lines.
        int ecpm = ksAdImp.getECPM();
        // business type 1: bidding
        if (getBusinessType() == 1) {
            // Sends the winning eCPM and the highest losing price; for example, an ecpm of 500 and
            // a loss price of 300 pass setBidEcpm(500, 300).
            ksAdImp.setBidEcpm(ecpm, getLossMaxPrice());
        }
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm + " " + Thread.currentThread().getName());
        LogUtils.i(TAG, "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
        //展示（广告需要跟进相关的参数进行展示）
        boolean soundEnable = false;
        boolean isLandscape = false;
        // Without a loader the defaults above play the video muted and in portrait; with one,
        // sound is the inverse of isMuted.
        if (mLoader != null) {
            soundEnable = !mLoader.isMuted();
            // orientation 2: landscape
            isLandscape = mLoader.getOrientation() == 2;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()// 默认无声，如果需要有声，请设置
                .videoSoundEnable(soundEnable)
                .showLandscape(isLandscape)// 横竖屏,默认竖屏
                .build();

        // Starts playback; the interaction callbacks registered above report its progress from
        // here on.
        ksAdImp.showFullScreenVideoAd(activity, videoPlayConfig);
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isValid() {
        // True only when an ad was loaded and the SDK still reports it enabled.
        return ksAdImp != null && ksAdImp.isAdEnable();
    }

    @Override
    public void sendLoss(BiddingFailure loss) {
        // Losses are reported only for business type 1 and only after an ad exists; the reason
        // comes from BiddingFailure.getKsFailedReason.
        if (getBusinessType() != 1) {
            return;
        }
        if (ksAdImp == null) {
            return;
        }
        LogUtils.i(TAG, "tag=" + tag + " sendLoss() failure=" + loss);
        ksAdImp.reportAdExposureFailed(2, loss.getKsFailedReason());
    }

    @Override
    public int priority() {
        // Used when nothing is loaded; otherwise the priority is the loaded ad's eCPM.
        int priority = -3;
        if (ksAdImp != null) {
            priority = ksAdImp.getECPM();
        }
        LogUtils.i(TAG, "tag=" + tag + " priority() ecpm=" + priority);
        return priority;
    }

    @Override
    public String getEcpm() {
        // Goes through priority(), so each call also logs the value.
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {
        // A timeout cancel is reported as a load failure before the base class cancels the node.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
