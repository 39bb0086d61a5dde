/*
 * Wraps a com.qq.e NativeExpressAD as a FeedAd node. Calls follow a fixed order: fetchAd stores
 * the activity and loader and clears loaded, then loadAd builds the SDK object and requests ads.
 * The SDK listener keeps the first returned view, sets loaded and calls nodeFinish, after which
 * priority() reports that view's ECPM. showAd attaches the view to a container and forwards SDK
 * render, click and close events to a KpyFeedListener, while sendLoss, destroy and cancelNode end
 * the node. The loaded flag and adView are the state shared by the load callbacks, the ranking and
 * the display path.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtAdFeed extends FeedAd {

    /**
     * Created anew by initAd on each loadAd, and null until the first load.
     */
    private NativeExpressAD mAdImp;
    private KpyAdLoader mAdLoader;
    private KpyFeedListener mKpyListener;
    /**
     * Holds the first view from the latest successful load. A reload destroys the old view before
     * replacing it, and showAd requires a view here.
     */
    private NativeExpressADView adView;
    private Activity activity;
    /**
     * Set only after a non-empty load. It is volatile so a write on one thread is seen by others,
     * and onNoAD reads it to tell a render failure from a load failure.
     */
    private volatile boolean loaded = false;


    @Override
    public void fetchAd(Activity activity, KpyAdLoader mAdLoader) {
        LogUtils.i("GdtAdFeed", "tag=" + tag + " fetchFeedAD()");
        // Resetting loaded makes a reused instance report priority -3, and treat onNoAD as a load
        // failure, until its new load succeeds.
        loaded = false;
        this.mAdLoader = mAdLoader;
        this.activity = activity;
    }

    private void initAd() {
        // initAd needs the mAdLoader and activity that fetchAd sets together; loadAd's activity
        // check covers both.
        ADSize adSize = new ADSize(mAdLoader.getAdSize().getWidth() , mAdLoader.getAdSize().getHeight());
        mAdImp = new NativeExpressAD(activity, adSize, getPosId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // An empty result still finishes the node, but loaded stays false, so priority()
                // returns -3.
                if (AdUtils.isEmptyList(list)) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onADLoaded() no ad");
                    LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 无数据 " + AdsTaskManager.getBusinessString(getBusinessType()) + " 任务状态：" + nodeStatus());
                    reportEventLoadFail(activity, 640003, "数据为空");
                    nodeFinish(GdtAdFeed.this);
                    return;
                }
                reportEventLoadSuccess(activity);
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onADLoaded() size=" + list.size() + " interrupt=" + interrupt);
                // A view left from an earlier load is destroyed before replacement, and only the
                // first view of the newest list is kept.
                if (adView != null) adView.destroy();
                adView = list.get(0);
                // loaded must be true before nodeFinish and the log line call priority();
                // otherwise they would see -3 instead of the real ECPM.
                loaded = true;
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                nodeFinish(GdtAdFeed.this);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Render results reach only the mKpyListener set by showAd; before showAd they are
                // reported but not forwarded.
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onRenderFail()");
                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType()));
                reportEventRenderFail(activity, String.valueOf(640004), "广告展示失败");
                if (mKpyListener != null) mKpyListener.onAdShowError(new KpyAdError(0, "ad Render Fail"));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onRenderSuccess()");
                reportEventRenderSuccess(activity);
                if (mKpyListener != null) mKpyListener.onAdShow();
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Exposure is only logged and reported; the listener's onAdShow comes from
                // onRenderSuccess instead.
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onADExposure()");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                reportEventExposure(activity);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onADClicked()");
                reportEventClick(activity);
                if (mKpyListener != null) mKpyListener.onAdClick();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // An SDK close reaches the app as onDislikeClicked.
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onADClosed()");
                reportEventClose(activity);
                if (mKpyListener != null) mKpyListener.onDislikeClicked();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onADLeftApplication()");
            }

            @Override
            public void onNoAD(AdError adError) {
                KpyAdError error = new KpyAdError(adError.getErrorCode(), adError.getErrorMsg());
                LogUtils.i("GdtAdFeed", "tag=" + tag + " onNoAD() " + error + " interrupt=" + interrupt);
                // onNoAD can also follow a successful load. When loaded is true it is treated as a
                // render failure and forwarded to the listener; otherwise it is reported as a load
                // failure with the SDK's code. Both cases finish the node.
                if (loaded) {
                    LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                    reportEventRenderFail(activity, String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    if (mKpyListener != null) mKpyListener.onAdShowError(error);
                } else {
                    LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg() + " 任务状态：" + nodeStatus());
                    reportEventLoadFail(activity, adError.getErrorCode(), adError.getErrorMsg());
                }
                nodeFinish(GdtAdFeed.this);
            }
        });
    }

    @Override
    public void loadAd() {
        // A missing or finishing activity finishes the node at once without a request, leaving
        // loaded false so the node ranks at -3.
        if(null == activity || activity.isFinishing()) {
            nodeFinish(this);
            return;
        }
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始" + AdsTaskManager.getBusinessString(getBusinessType()));
        // initAd must run before setVideoOption and loadAD because it creates mAdImp.
        initAd();
        reportEventLoadStart(activity);
        // Autoplay policy 1 is passed as given, and muting in both the list and the detail page
        // follows the loader's muted setting.
        mAdImp.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(mAdLoader.isMuted())
                .setDetailPageMuted(mAdLoader.isMuted())
                .build());
        // Requests the loader's ad count, though onADLoaded keeps only the first view.
        mAdImp.loadAD(mAdLoader.getAdCount());
    }

    @Override
    public void showAd(ViewGroup container, KpyFeedListener adListener) {
        // The listener is stored first so both early-failure branches can report through it; a
        // missing view is checked before a missing container.
        this.mKpyListener = adListener;
        if (adView == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效，展示失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (mKpyListener != null)
                mKpyListener.onAdShowError(new KpyAdError(0, "Gdt Feed ad load error"));
            return;
        }
        if (container == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告容器加载失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (mKpyListener != null)
                mKpyListener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            return;
        }
        int ecpm = adView.getBoundData().getECPM();
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm);
        LogUtils.i("GdtAdFeed", "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
        // Only for business type 1 is the SDK sent a win notice, carrying this view's ECPM and the
        // highest losing price from getLossMaxPrice.
        if (getBusinessType() == 1) {
            Map<String, Object> winnerInfo = new HashMap<>();
            winnerInfo.put("expectCostPrice", ecpm);
            winnerInfo.put("highestLossPrice", getLossMaxPrice());
            adView.sendWinNotification(winnerInfo);
        }
        // 2: video ad pattern
        if (adView.getBoundData().getAdPatternType() == 2) {
            // Video events are only logged, and none of them reach mKpyListener.
            adView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoInit()");
                }

                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoLoading()");
                }

                @Override
                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoCached()");
                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoReady()");
                }

                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoStart()");
                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoPause()");
                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoComplete()");
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoError()");
                }

                @Override
                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoPageOpen()");
                }

                @Override
                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                    LogUtils.i("GdtAdFeed", "tag=" + tag + " onVideoPageClose()");
                }
            });
        }
        // render() runs before the view is attached. The container is then cleared of earlier
        // children, made visible and given the view, and success arrives later through
        // onRenderSuccess.
        adView.render();
        if (container.getChildCount() > 0)
            container.removeAllViews();
        if (container.getVisibility() != View.VISIBLE)
            container.setVisibility(View.VISIBLE);
        container.addView(adView);
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
        // For any business type other than 1, a loss only destroys the view. For type 1, the SDK
        // first gets the loss map from failure, which must then be non-null.
        if (getBusinessType() != 1) {
            if (adView != null) adView.destroy();
            return;
        }
        LogUtils.i("GdtAdFeed", "tag=" + tag + " sendLoss() failure=" + failure);
        if (adView != null) {
            adView.sendLossNotification(failure.getGdtLossMap());
            adView.destroy();
        }
    }

    @Override
    public int priority() {
        // -3 marks an ad with no usable data: not loaded, no view, or no bound data. Otherwise the
        // SDK's ECPM is returned, so a bound ECPM of 150 gives 150 and getEcpm gives "150".
        int ecpm = -3;
        if (loaded && adView != null && adView.getBoundData() != null)
            ecpm = adView.getBoundData().getECPM();
        LogUtils.i("GdtAdFeed", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void destroy() {
        // Clearing adView sends a later showAd into its missing-data branch instead of touching a
        // destroyed view.
        if (adView != null) adView.destroy();
        adView = null;
    }

    @Override
    public void cancelNode() {
        // A cancelled node records a load failure with code 640002 before the base class cancels
        // it.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
