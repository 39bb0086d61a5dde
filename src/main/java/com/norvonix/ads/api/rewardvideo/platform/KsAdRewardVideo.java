/*
 * Wraps a reward video from the KsAdSDK in the shared RewardVideoAd task flow. fetchAd stores the
 * activity and loader, and it must run before loadAd because the scene reads the loader's
 * orientation. loadAd requests the ad and keeps the first result in ksAdImp, and both the error
 * and load callbacks end with nodeFinish. showAd needs a loaded ad and a live activity. It
 * forwards SDK play events to reporting and to the caller's listener, and for business type 1 it
 * sets the bid price before playing. priority, getEcpm and sendLoss all read the same ksAdImp.
 */
package com.norvonix.ads.api.rewardvideo.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手广告拉取
 */
public class KsAdRewardVideo extends RewardVideoAd {

    private static final String TAG = "KsAdRewardVideo";

    /**
     * The first ad from a successful load. It stays null until then, or if the list was empty, and
     * isValid, showAd, priority and sendLoss all check it.
     */
    private KsRewardVideoAd ksAdImp;

    /**
     * Set in fetchAd, then used for every report and as the host for showRewardVideoAd.
     */
    private Activity activity;

    private KpyAdLoader loader;

    /**
     * Rebuilt by initAd on each loadAd, so a new load picks up the current position id and
     * orientation.
     */
    private KsScene scene;

    /**
     * Replaced on each showAd; the reward listener reads it when an event fires, not when the
     * listener is set.
     */
    private KpyRewardVideoListener mKpyListener;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader kpyAdLoader) {
        LogUtils.i(TAG, "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = kpyAdLoader;
    }

    /**
     * The reward callback extra data is an empty map; the position id string is parsed to a long
     * for the scene builder.
     */
    private void initAd() {
        Map<String, String> extraData = new HashMap<>();

        // 加载器方向为 1 时传 1，否则传 2
        int orientation = loader.getOrientation() != 1 ? 2 : 1;
        // For example, a loader orientation of 0 or 2 becomes 2, and only 1 stays 1.
        scene = new KsScene.Builder(AdUtils.parseLong(getPosId()))
                .screenOrientation(orientation)
                .rewardCallbackExtraData(extraData)
                .build();

    }

    @Override
    public void loadAd() {

        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));

        // Checked before touching the load manager, so an uninitialized SDK ends the node without
        // any request.
        if (!KsAdSDK.sHasInit.get()) {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            LogUtils.i(TAG, "tag=" + tag + "ks sdk un init");

            // 数据上报
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            // 任务节点完成
            nodeFinish(this);
            return;
        }

        // A null load manager is handled like an uninitialized SDK: the same failure report, then
        // nodeFinish.
        if (KsAdSDK.getLoadManager() != null) {

            // Must run before the request, since loadRewardVideoAd reads scene.
            initAd();

            // 数据上报
            reportEventLoadStart(activity);

            // The result arrives asynchronously, and the task node stays open until onError or
            // onRewardVideoAdLoad calls nodeFinish.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {

                    // Wraps the SDK's code and message so the log line prints them together.
                    KpyAdError kpyAdError = new KpyAdError(i, s);

                    LogUtils.i(TAG, "tag=" + tag + " onError() " + kpyAdError);
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType())
                            + " code=" + i + " msg=" + s + " 任务状态：" + nodeStatus());

                    // 数据上报
                    reportEventLoadFail(activity, i, s);

                    // 任务节点完成
                    nodeFinish(KsAdRewardVideo.this);
                }

                @Override
                public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                    LogUtils.i(TAG, "tag=" + tag + " onRewardVideoResult()");
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {

                    LogUtils.i(TAG, "tag=" + tag + " onRewardVideoAdLoad()");

                    // 数据上报
                    reportEventLoadSuccess(activity);

                    if (!AdUtils.isEmptyList(list)) {
                        // Only the first ad is kept, and any further ads in the list are ignored.
                        ksAdImp = list.get(0);
                    }

                    // priority() here reads the ad just stored, so the logged ecpm is that ad's.
                    LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());

                    // 任务节点完成
                    nodeFinish(KsAdRewardVideo.this);
                }
            });
        }
        else {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            // 数据上报
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            // 任务节点完成
            nodeFinish(KsAdRewardVideo.this);
        }
    }

    @Override
    public boolean isValid() {

        if (ksAdImp == null) {
            return false;
        }

        // 广告的有效性 true-广告有效，false-广告已过期
        return ksAdImp.isAdEnable();
    }

    @Override
    public void showAd(KpyRewardVideoListener kpyListener) {

        // Stored before the guards so that both failure paths below can notify this listener.
        mKpyListener = kpyListener;

        if (ksAdImp == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效");
            // 数据上报
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效");

            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "Ks Splash ad load error"));
            }
            return;
        }

        // Checked after the ad so that an expired or missing host page fails with its own message,
        // not with the invalid-data one.
        if (activity == null || activity.isFinishing()) {

            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告页面已关闭");

            // 数据上报
            reportEventRenderFail(activity, String.valueOf(640005), "广告页面已关闭");

            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }

        // Events for the inner ad are only logged and never reach the caller's listener.
        ksAdImp.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                LogUtils.i(TAG, "tag=" + tag + " onAdClicked() 激励视频内部广告点击");
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                LogUtils.i(TAG, "tag=" + tag + " onAdShow() 激励视频内部广告曝光");
            }
        });

        // Maps SDK events to reports and callbacks: a click triggers onAdClick, a dismiss triggers
        // onAdClose, a play error triggers onAdShowError, the end triggers onVideoComplete, and
        // play start triggers onAdShow.
        ksAdImp.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {

                // 数据上报
                reportEventClick(activity);

                LogUtils.i(TAG, "tag=" + tag + " onAdClicked()");
                if (mKpyListener != null) {
                    mKpyListener.onAdClick();
                }
            }

            @Override
            public void onPageDismiss() {

                // 数据上报
                reportEventClose(activity);

                LogUtils.i(TAG, "tag=" + tag + " onPageDismiss()");
                if (mKpyListener != null) {
                    mKpyListener.onAdClose();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

                // 数据上报
                reportEventRenderFail(activity, String.valueOf(i), String.valueOf(i1));

                KpyAdError kpyAdError = new KpyAdError(i, String.valueOf(i1));

                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染/播放失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + i + " extra=" + i1);
                LogUtils.i(TAG, "tag=" + tag + " onVideoPlayError() " + kpyAdError);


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
            public void onVideoSkipToEnd(long playDuration) {

                LogUtils.i(TAG, "tag=" + tag + " onVideoSkipToEnd() playDuration=" + playDuration);
            }

            // Play start counts both as a render success and as an exposure, so both are reported
            // here.
            @Override
            public void onVideoPlayStart() {

                LogUtils.i(TAG, "tag=" + tag + " onVideoPlayStart()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光/开始播放 " + AdsTaskManager.getBusinessString(getBusinessType()));

                // 数据上报
                reportEventRenderSuccess(activity);

                reportEventExposure(activity);

                if (mKpyListener != null) {
                    mKpyListener.onAdShow();
                }
            }

            @Override
            public void onExtraRewardVerify(int i) {

            }

            @Override
            public void onRewardVerify() {

                LogUtils.i(TAG, "tag=" + tag + " onRewardVerify()");
                if (kpyListener != null) {
                    kpyListener.onRewardVerify();
                }
            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {

            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

            }
        });

        // Read once before showing; the same value feeds the bid and the log.
        int ecpm = ksAdImp.getECPM();

        // Only business type 1 sends a bid, using this ad's own ecpm and getLossMaxPrice.
        if (getBusinessType() == 1) {
            // 设置广告b价
            ksAdImp.setBidEcpm(ecpm, getLossMaxPrice());
        }

        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm + " " + Thread.currentThread().getName());

        LogUtils.i(TAG, "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());

        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                .build();

        // Playback is hosted in the activity stored by fetchAd, which was checked above.
        ksAdImp.showRewardVideoAd(activity, ksVideoPlayConfig);

    }

    @Override
    public void destroy() {

    }

    @Override
    public void sendLoss(BiddingFailure biddingFailure) {

        if (getBusinessType() != 1) {
            return;
        }

        if (ksAdImp == null) {
            return;
        }
        LogUtils.i(TAG, "tag=" + tag + " sendLoss() failure=" + biddingFailure);
        ksAdImp.reportAdExposureFailed(2, biddingFailure.getKsFailedReason());
    }

    @Override
    public int priority() {

        int ecpm = -3;
        if (ksAdImp != null) {
            ecpm = ksAdImp.getECPM();
        }

        LogUtils.i(TAG, "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        // Goes through priority, so with no ad loaded this returns "-3".
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {

        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
