/*
 * Wraps one draw feed ad from the TTAdSdk mediation layer as a DrawAd. fetchAd stores the activity
 * and loader, loadAd builds the ad slot and requests ads, and showAd renders the loaded ad into a
 * container. Load results go back through nodeFinish: this object on success, null on error or an
 * empty list. Neither is reported once the interrupt flag is set. Only template (express) ads are
 * shown; any other kind is reported as a render failure. The ecpm read from the mediation manager
 * also serves as the node's priority.
 */
package com.norvonix.ads.api.draw.platform;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.draw.KpyDrawListener;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;
import java.util.List;

public class GromoreAdDraw extends DrawAd {
    /**
     * First ad of the loaded list. It is null before a load and after destroy, and both showAd and
     * getEcpm check for that.
     */
    private TTDrawFeedAd mTTFeedAd;
    private KpyAdLoader loader;
    private Activity activity;
    /**
     * Rebuilt by initAd on every loadAd call, from the loader's current settings.
     */
    private AdSlot adSlot;
    /**
     * Set by the first onAdShow after a render and cleared before and after each render. The
     * exposure event is therefore sent once per render, even if the SDK reports showing several
     * times.
     */
    private boolean feedShown = false;


    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.loader = loader;
    }

    /**
     * Needs the loader from fetchAd. It reads mute, volume, mediation extras, ad size, user id and
     * ad count from it.
     */
    private void initAd() {
        MediationAdSlot.Builder mediationAdSlot = new MediationAdSlot.Builder();
        mediationAdSlot.setBidNotify(true);
        // Bid notification is switched on, and mute and volume follow the loader's settings.
        mediationAdSlot.setMuted(loader.isMuted()).setVolume(loader.getVolume());
        //gdt
        mediationAdSlot.setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                .setAutoPlayMuted(loader.isMuted())
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .build());
        // Copies each host-supplied extra into the slot under its own key.
        if (null != loader.getMediation()) {
            HashMap<String, Object> map = loader.getMediation().getExtraData();
            for (String key : map.keySet()) {
                mediationAdSlot.setExtraObject(key, map.get(key));
            }
        }

        // The loader's ad size is passed to the slot as the accepted image size.
        int width = loader.getAdSize().getWidth();
        int height = loader.getAdSize().getHeight();
        adSlot = new AdSlot.Builder().setCodeId(getPosId()).setUserID(loader.getUserId()).setImageAcceptedSize(width, height).setAdCount(loader.getAdCount())
                .setMediationAdSlot(mediationAdSlot.build())
                .build();
    }

    @Override
    public void loadAd() {
        // Without a live activity no request can be made, so the node finishes empty at once
        // rather than leaving the task waiting.
        if (null == activity || activity.isFinishing()) {
            nodeFinish(null, false);
            return;
        }
        // Shared with both callbacks, which log the request cost from it.
        long start = System.currentTimeMillis();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);
        initAd();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                KpyAdError error = new KpyAdError(code, message);
                long cost = System.currentTimeMillis() - start;
                LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onError() " + error);
                LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + message + " 任务状态：" + nodeStatus() + " 耗时=" + cost);
                // Once interrupted, the node must not finish again. The error is still logged but
                // is neither tracked nor passed to nodeFinish.
                if (interrupt) {
                    return;
                }
                eventSdkRequestFail(activity, String.valueOf(code), message);
                nodeFinish(null, false);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (interrupt) {
                    return;
                }
                long cost = System.currentTimeMillis() - start;
                // A null or empty list counts as a failure: it is tracked with code 640003 and the
                // node finishes empty.
                if (AdUtils.isEmptyList(list)) {
                    LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " 数据为空 " + "任务状态：" + nodeStatus() + " 耗时=" + cost);
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + "onFeedAdLoad() feed load success, but list is null");
                    eventSdkRequestFail(activity, String.valueOf(640003), "数据为空");
                    nodeFinish(null, false);
                    return;
                }
                eventSdkRequestSuccess(activity);
                // Only the first ad is kept, even when the loader asked for more.
                mTTFeedAd = list.get(0);
                LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + "onFeedAdLoad()");
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus() + " 耗时=" + cost);
                // Passing this object marks the ad as ready; its priority(), the ecpm, is logged
                // just before.
                nodeFinish(GromoreAdDraw.this, false);
            }
        });
    }

    @Override
    public void showAd(final FrameLayout adContainer, final KpyDrawListener listener) {
        if (null == mTTFeedAd) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (null != listener) {
                listener.onAdShowError(new KpyAdError(0, "Gromore Feed ad load error"));
            }
            return;
        }
        if (null == adContainer) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告容器加载失败");
            if (null != listener) {
                listener.onAdShowError(new KpyAdError(0, "ad container view is null"));
            }
            return;
        }
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (null != listener) {
                listener.onAdShowError(new KpyAdError(0, "Gromore feed ad show error"));
            }
            return;
        }
        //设置dislike回调
        if (null != activity) {
            // The dislike callback needs the activity, so it is skipped when there is none; only
            // choosing a reason reaches the listener.
            mTTFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    //回调展示
                }

                @Override
                public void onSelected(int position, String s, boolean enforce) {
                    //回调点击某个item以及item的点击原因
                    if (null != listener) {
                        listener.onDislikeClicked();
                    }
                }

                @Override
                public void onCancel() {
                    //回调点击取消
                }
            });
        }

        //判断模板类型
        if (mediationManager.isExpress()) {
            //模板渲染
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染模版广告 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
            // The listeners must be attached before render() at the end of this branch, so the
            // render result reaches them.
            mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {

                @Override
                public void onAdClick() {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onAdClick()");
                    eventSdkClick(activity);
                    if (null != listener) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onAdShow() feedShown=" + feedShown);
                    // Ignores repeated show callbacks for the same render, so exposure is tracked
                    // only once.
                    if (feedShown) {
                        return;
                    }
                    feedShown = true;
                    LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                    eventSdkExposure(activity);

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onRenderFail() code" + code + "  msg" + msg);
                    LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 msg=" + msg + " " + AdsTaskManager.getBusinessString(getBusinessType()));
                    eventSdkRenderFail(activity, String.valueOf(code), msg);
                    if (null != listener) {
                        listener.onAdShowError(new KpyAdError(code, msg));
                    }
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onRenderSuccess()");
                    // Clearing the flag here lets the next onAdShow after this render count as a
                    // new exposure.
                    feedShown = false;
                    //返回view的宽高 单位 dp
                    eventSdkRenderSuccess(activity);
                    if (null != mTTFeedAd) {
                        View feedAdView = mTTFeedAd.getAdView();
                        // The SDK view may still sit in an earlier parent. It is detached and the
                        // container cleared, so the container ends up holding only this ad's view.
                        AdUtils.removeFromParent(feedAdView);
                        adContainer.removeAllViews();
                        if (adContainer.getVisibility() != View.VISIBLE) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                        adContainer.addView(feedAdView);
                    }
                    if (null != listener) {
                        // The host's onAdShow fires on render success, while the SDK's own show
                        // callback only drives the exposure event.
                        listener.onAdShow();
                    }
                }
            });
            // Playback events are only logged; none reaches the host listener.
            mTTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoLoad()");
                }

                @Override
                public void onVideoError(int i, int i1) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoError()");
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoAdStartPlay()");
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoAdPaused()");
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoAdContinuePlay()");
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onProgressUpdate()");
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                    LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " onVideoAdComplete()");
                }
            });
            mTTFeedAd.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
                @Override
                public void onClickRetry() {

                }

                @Override
                public void onClick() {

                }
            });
            // Cleared before rendering, so an exposure from an earlier render does not suppress
            // this one.
            feedShown = false;
            mTTFeedAd.render();
            return;
        }
        //自渲染
        eventSdkRenderFail(activity, String.valueOf(640005), "不支持非模版广告");
        if (null != listener) {
            listener.onAdShowError(new KpyAdError(0, "不支持非模版广告"));
        }
    }

    @Override
    public void destroy() {
        // After this call, showAd reports an error and getEcpm returns "-3".
        if (null != mTTFeedAd) {
            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }
    }

    @Override
    public String getEcpm() {
        // "-3" is returned whenever there is no ad, no manager or no ecpm info.
        if (null == mTTFeedAd) {
            return String.valueOf(-3);
        }
        MediationBaseManager manager = mTTFeedAd.getMediationManager();
        if (null == manager) {
            return String.valueOf(-3);
        }
        MediationAdEcpmInfo info = manager.getShowEcpm();
        if (null != info) {
            return info.getEcpm();
        }
        return String.valueOf(-3);
    }


    @Override
    public void sendLoss(BiddingFailure biddingFailure) {

    }

    @Override
    public int priority() {
        // The float from AdUtils.parseFloat is cast to int, which truncates toward zero: 12.8
        // becomes 12, and "-3" becomes -3.
        int ecpmInt = (int) AdUtils.parseFloat(getEcpm());
        LogUtils.i(GromoreAdDraw.class.getSimpleName(), "tag=" + tag + " priority() ecpm=" + ecpmInt);
        return ecpmInt;
    }

}
