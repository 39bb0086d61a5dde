/*
 * Wraps a KsAdSDK feed ad in the FeedAd base. fetchAd stores the activity and loader, and loadAd
 * uses them to request ads with a KsScene. Every outcome of loadAd ends in nodeFinish, and only
 * the first ad returned is kept. showAd needs that ad and a non-null container: it wires click,
 * show and dislike events to reporting and the listener, sets the bid price and sound, then
 * renders into the container. priority, getEcpm, sendLoss and cancelNode report the stored ad's
 * price or report failures back.
 */
package com.norvonix.ads.api.feed.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.feed.KpyFeedListener;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class KsAdFeed extends FeedAd {
    private Activity activity;
    private KpyFeedListener mKpyListener;
    private KpyAdLoader mLoader;
    /**
     * Set only in onFeedAdLoad, from the first element of a non-empty list, so it stays null until
     * a load returns data; showAd, sendLoss and priority all branch on that null.
     */
    private KsFeedAd ksAdImp;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader mLoader) {
        LogUtils.i("KsAdFeed", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.mLoader = mLoader;
    }

    @Override
    public void loadAd() {
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        // Each early-exit path reports a load failure and calls nodeFinish(this) before returning,
        // so the node still finishes even when no request is sent.
        if (!KsAdSDK.sHasInit.get()) {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            LogUtils.i("KsAdFeed", "tag=" + tag + "ks sdk un init");
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(this);
            return;
        }
        // The load manager is checked separately from the init flag; a null manager takes the same
        // failure path with the same code 640001.
        if (null != KsAdSDK.getLoadManager()) {
            reportEventLoadStart(activity);
            // The position id is parsed to a long, and the requested width and ad count come from
            // the loader set in fetchAd.
            KsScene scene = new KsScene.Builder(AdUtils.parseLong(getPosId()))
                    .width(mLoader.getAdSize().getWidth())
                    .adNum(mLoader.getAdCount())
                    .build();
            // Results arrive in these callbacks, so the outer instance is passed explicitly as
            // KsAdFeed.this when finishing the node.
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + msg + " 任务状态：" + nodeStatus());
                    KpyAdError adError = new KpyAdError(code, msg);
                    LogUtils.i("KsAdFeed", "tag=" + tag + " onError() " + adError + " interrupt=" + interrupt);
                    reportEventLoadFail(activity, code, msg);
                    nodeFinish(KsAdFeed.this);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    LogUtils.i("KsAdFeed", "tag=" + tag + " onFeedAdLoad()  interrupt=" + interrupt);
                    // Even if adNum asked for several ads, only the first is kept. An empty or
                    // null-checked list is reported as failure 640003, but the node still finishes
                    // and ksAdImp keeps its earlier value.
                    if (!AdUtils.isEmptyList(list)) {
                        reportEventLoadSuccess(activity);
                        ksAdImp = list.get(0);
                        // priority() here reads the ECPM of the ad just stored, so the log shows
                        // the loaded price.
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                    } else {
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 无数据 " + AdsTaskManager.getBusinessString(getBusinessType()) + " 任务状态：" + nodeStatus());
                        reportEventLoadFail(activity, 640003, "数据为空");
                    }
                    nodeFinish(KsAdFeed.this);
                }
            });

        } else {
            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》SDK未初始化或初始化异常 " + AdsTaskManager.getBusinessString(getBusinessType()));
            reportEventLoadFail(activity, 640001, "SDK未初始化或初始化异常");
            nodeFinish(this);
        }
    }

    @Override
    public void showAd(ViewGroup adContainer, KpyFeedListener listener) {
        // The listener is stored before the guards so that both error paths below can notify it.
        mKpyListener = listener;
        // With no loaded ad, a render failure (640005) is reported and the listener gets
        // onAdShowError with code 0; nothing is rendered.
        if (null == ksAdImp) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=" + "广告数据无效");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (null != mKpyListener) mKpyListener.onAdShowError(new KpyAdError(0, "Ks Feed ad load error"));
            return;
        }

        // A null container is rejected before rendering, because onAdRenderSuccess adds the feed
        // view to it.
        if (null == adContainer) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=" + "广告容器加载失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (null != mKpyListener)
                mKpyListener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            return;
        }

        // The interaction listener is attached before render so that show, click and dislike
        // events are reported and forwarded; the two download-dialog callbacks only log.
        ksAdImp.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onAdClicked()");
                reportEventClick(activity);
                if (null != mKpyListener) mKpyListener.onAdClick();
            }

            @Override
            public void onAdShow() {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onAdShow()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                reportEventExposure(activity);
                if (null != mKpyListener) mKpyListener.onAdShow();
            }

            @Override
            public void onDislikeClicked() {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onDislikeClicked()");
                reportEventClose(activity);
                if (null != mKpyListener) mKpyListener.onDislikeClicked();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onDownloadTipsDialogShow()");
            }


            @Override
            public void onDownloadTipsDialogDismiss() {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onDownloadTipsDialogDismiss()");
            }

        });

        // The ECPM is read once and reused for the bid call and the logs below.
        int ecpm = ksAdImp.getECPM();
        // business type 1 is bidding
        if (getBusinessType() == 1) {
            // The ad's own ECPM is passed together with getLossMaxPrice().
            ksAdImp.setBidEcpm(ecpm, getLossMaxPrice());
        }
        boolean autoSound;
        // Sound is the inverse of the loader's mute flag; with no loader, video plays muted.
        if (null != mLoader) {
            autoSound = !mLoader.isMuted();
        } else {
            autoSound = false;
        }
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm + " " + Thread.currentThread().getName());
        LogUtils.i("KsAdFeed", "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());

        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(1)
                .videoSoundEnable(autoSound)
                .build();
        // The play config must be applied before render() so that the rendered view uses it.
        ksAdImp.setVideoPlayConfig(videoPlayConfig);
        ksAdImp.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                LogUtils.i("KsAdFeed", "tag=" + tag + " onAdRenderSuccess()");
                reportEventRenderSuccess(activity);
                // The view is taken from getFeedView with the container's context instead of the
                // callback's view argument. Old children are removed and the container is made
                // visible, so it ends up holding only this ad.
                View feedView = ksAdImp.getFeedView(adContainer.getContext());
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                if (adContainer.getVisibility() != View.VISIBLE) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                adContainer.addView(feedView);
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                KpyAdError adError = new KpyAdError(code, msg);
                LogUtils.i("KsAdFeed", "tag=" + tag + " onAdRenderFailed() " + adError);
                reportEventRenderFail(activity, String.valueOf(code), msg);
                if (mKpyListener != null) mKpyListener.onAdShowError(adError);
            }
        });

    }

    @Override
    public void sendLoss(BiddingFailure failure) {
        // A loss is only sent for business type 1 and only when an ad was loaded; otherwise the
        // call does nothing.
        if (getBusinessType() != 1) return;
        if (ksAdImp == null) return;
        LogUtils.i("KsAdFeed", "tag=" + tag + " sendLoss() failure=" + failure);
        // The reason comes from failure.getKsFailedReason() and is passed with the constant 2.
        ksAdImp.reportAdExposureFailed(2, failure.getKsFailedReason());
    }

    @Override
    public void destroy() {

    }

    @Override
    public int priority() {
        // -3 is returned when no ad has loaded; for example, after an empty load getEcpm() returns
        // "-3".
        int ecpm = -3;
        if (null != ksAdImp) {
            ecpm = ksAdImp.getECPM();
        }
        LogUtils.i("KsAdFeed", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {
        // A cancelled node is reported as load failure 640002 before the base class cancels it.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }

}
