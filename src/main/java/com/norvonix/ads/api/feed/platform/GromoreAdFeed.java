/*
 * Wraps one mediated feed-ad slot for the ad loader. fetchAd only stores the activity and loader,
 * and loadAd needs both, so it must be called first. loadAd builds the slot request, loads
 * asynchronously, keeps the first returned ad and reports to the base node through nodeFinish.
 * showAd renders that ad into a caller's container and forwards click, exposure and dislike
 * events. getEcpm and priority read the shown-price info from the same stored ad, and destroy
 * releases it.
 */
package com.norvonix.ads.api.feed.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.feed.KpyFeedListener;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class GromoreAdFeed extends FeedAd {

    /**
     * Set by fetchAd and read by initAd, so loadAd before fetchAd would dereference a null loader.
     */
    private KpyAdLoader loader;
    private Activity activity;
    private AdSlot adSlot;
    /**
     * Only the first ad of a loaded list is kept here; showAd, getEcpm and destroy all read this
     * field.
     */
    private TTFeedAd mTTFeedAd;
    /**
     * Guards exposure reporting so that each render reports onAdShow at most once.
     */
    private boolean feedShown = false;
    private Timer timer = null;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GromoreAdFeed", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = loader;
    }

    /**
     * Builds adSlot from the loader's settings. The mute flag drives both the general mute and the
     * video option's muted autoplay. Any mediation extra data is then copied key by key after the
     * video option entry.
     */
    private void initAd() {
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
        builder.setBidNotify(true);
        builder.setMuted(loader.isMuted()).setVolume(loader.getVolume());
        builder.setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(loader.isMuted()).setAutoPlayPolicy(1).build());
        if (loader.getMediation() != null) {
            HashMap<String, Object> extra = loader.getMediation().getExtraData();
            Iterator<String> keys = extra.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.setExtraObject(key, extra.get(key));
            }
        }
        // Width and height are treated as pixels: image size is passed as is, while the express
        // view size is converted to dip against the activity.
        int width = loader.getAdSize().getWidth();
        int height = loader.getAdSize().getHeight();
        adSlot = new AdSlot.Builder()
                .setCodeId(getPosId())
                .setUserID(loader.getUserId())
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(AdUtils.px2dip(activity, width), AdUtils.px2dip(activity, height))
                .setAdCount(loader.getAdCount())
                .setMediationAdSlot(builder.build())
                .build();
    }

    @Override
    public void loadAd() {
        // Without a live activity no request is made, and the node finishes at once with no ad.
        if (activity == null || activity.isFinishing()) {
            nodeFinish(null, false);
            return;
        }

        // Captured before the request so each callback can log the elapsed time since the call
        // began.
        final long startTime = System.currentTimeMillis();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);

        //设置广告请求参数
        initAd();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //请求广告，调用feed广告异步请求接口
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                KpyAdError error = new KpyAdError(code, message);
                long timeConsuming = System.currentTimeMillis() - startTime;
                LogUtils.i("GromoreAdFeed", "tag=" + tag + " onError() " + error);
                LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " +
                        AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + message + " 任务状态：" +
                        nodeStatus() + " 耗时=" + timeConsuming);
                // This runs after logging, so a failure is still logged when interrupted, but no
                // fail event or nodeFinish is sent.
                if (interrupt) return;
                cancelTimer();
                eventSdkRequestFail(activity, String.valueOf(code), message);
                nodeFinish(null, false);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Unlike onError, this returns before logging, so an interrupted load leaves no
                // trace here.
                if (interrupt) return;
                long timeConsuming = System.currentTimeMillis() - startTime;
                cancelTimer();
                // An empty list counts as a failed request, reported as a fail event rather than a
                // success, and the node finishes with null.
                if (AdUtils.isEmptyList(list)) {
                    LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " +
                            AdsTaskManager.getBusinessString(getBusinessType()) + " 数据为空 任务状态：" +
                            nodeStatus() + " 耗时=" + timeConsuming);
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + "onFeedAdLoad() feed load success, but list is null");
                    eventSdkRequestFail(activity, String.valueOf(640003), "数据为空");
                    nodeFinish(null, false);
                } else {
                    eventSdkRequestSuccess(activity);
                    mTTFeedAd = list.get(0);
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + "onFeedAdLoad()");
                    LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " +
                            AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" +
                            nodeStatus() + " 耗时=" + timeConsuming);
                    // Hands this instance to the node as the winning result; priority() is logged
                    // just above from the loaded ad's price.
                    nodeFinish(GromoreAdFeed.this, false);
                }
            }
        });
    }

    @Override
    public void showAd(final ViewGroup adContainer, final KpyFeedListener listener) {
        // Checks run in this order: loaded ad, container, then mediation manager. Each failure
        // reports a render-fail event and onAdShowError and stops.
        if (mTTFeedAd == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (listener != null) listener.onAdShowError(new KpyAdError(0, "Gromore Feed ad load error"));
            return;
        }
        if (adContainer == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (listener != null) listener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            return;
        }
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (listener != null) listener.onAdShowError(new KpyAdError(0, "Gromore feed ad show error"));
            return;
        }
        //dislike设置
        if (activity != null) {
            mTTFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (listener != null) listener.onDislikeClicked();
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // Only express (template) ads are rendered. Any other kind is reported as a render failure
        // and nothing is added to the container.
        if (mediationManager.isExpress()) {
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " +
                    AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
            mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + " onRenderFail() code" + code + "  msg" + msg);
                    LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 msg=" + msg + " " +
                            AdsTaskManager.getBusinessString(getBusinessType()));
                    eventSdkRenderFail(activity, String.valueOf(code), msg);
                    if (listener != null) listener.onAdShowError(new KpyAdError(code, msg));
                }

                @Override
                public void onAdClick() {
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + " onAdClick()");
                    eventSdkClick(activity);
                    if (listener != null) listener.onAdClick();
                }

                @Override
                public void onAdShow() {
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + " onAdShow() feedShown=" + feedShown);
                    // 每次渲染只上报一次曝光
                    if (feedShown) return;
                    feedShown = true;
                    LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                    eventSdkExposure(activity);
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean isRegister) {
                    LogUtils.i("GromoreAdFeed", "tag=" + tag + " onRenderSuccess()");
                    feedShown = false; //render success 时重置为false，以便之后的onAdShow上报曝光
                    eventSdkRenderSuccess(activity);

                    if (mTTFeedAd != null) {
                        // The ad view is detached from any earlier parent before being added,
                        // since a view can have only one parent. The container is cleared so it
                        // holds only this ad.
                        View itemView = mTTFeedAd.getAdView();
                        AdUtils.removeFromParent(itemView);
                        adContainer.removeAllViews();
                        // Forces the container visible in case the caller hid it, so the added
                        // view can be seen.
                        if (adContainer.getVisibility() != View.VISIBLE) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                        adContainer.addView(itemView);
                    }

                    if (listener != null) listener.onAdShow();
                }
            });
            // Reset before render() as well as in onRenderSuccess, so a repeated showAd call
            // reports exposure again.
            feedShown = false;
            mTTFeedAd.render();
        } else {
            eventSdkRenderFail(activity, String.valueOf(640005), "不支持非模版广告");
            if (listener != null) listener.onAdShowError(new KpyAdError(0, "ad is not express"));
        }
    }

    @Override
    public String getEcpm() {
        if (mTTFeedAd == null) {
            return String.valueOf(-3);
        }
        MediationBaseManager manager = mTTFeedAd.getMediationManager();
        if (manager == null) {
            return String.valueOf(-3);
        }
        MediationAdEcpmInfo info = manager.getShowEcpm();
        if (info != null) {
            return info.getEcpm();
        } else {
            return String.valueOf(-3);
        }
    }

    @Override
    public int priority() {
        // The parsed float is cast to int, which drops any fraction: an ecpm of "12.7" gives 12,
        // and the fallback "-3" gives -3.
        int ecpm = (int) AdUtils.parseFloat(getEcpm());
        LogUtils.i("GromoreAdFeed", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    /**
     * Cancels and clears the timer if one is set. Both load callbacks call it once they run.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void sendLoss(BiddingFailure failure) {
    }

    @Override
    public void destroy() {
        // After destroy the ad field is null, so a later showAd reports a load error and getEcpm
        // returns its fallback.
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }
    }
}
