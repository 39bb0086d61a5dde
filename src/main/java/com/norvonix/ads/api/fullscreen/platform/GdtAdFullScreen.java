/*
 * Wraps the com.qq.e UnifiedInterstitialAD as a FullScreenAd node. fetchAd stores the activity and
 * loader, loadAd builds the SDK ad with its listener and starts a full-screen load, and showAd
 * later displays it. The SDK callbacks drive both the node lifecycle and the caller's show
 * listener: render success sets loaded and finishes the node, and render failure or no-ad also
 * finish it. The loaded flag links those callbacks to priority, which reports the SDK eCPM only
 * after rendering succeeded while the ad is still valid, and -3 otherwise. For business type 1,
 * showAd sends a win notification, and sendLoss sends a loss notification before destroying the
 * ad.
 */
package com.norvonix.ads.api.fullscreen.platform;

import android.app.Activity;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.base.FullScreenAd;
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

public class GdtAdFullScreen extends FullScreenAd {

    /**
     * Created in loadAd through initAd and null before that; isValid, destroy, showAd and sendLoss
     * each check for null before using it.
     */
    private UnifiedInterstitialAD mAdImp;
    /**
     * Set only by showAd, so callbacks that fire during loading, such as onRenderFail, find it
     * null unless showAd has run, and then skip the show-error call.
     */
    private KpyFullScreenListener mKpyListener;
    private Activity activity;
    private KpyAdLoader mLoader;
    /**
     * volatile makes the writes from the SDK callbacks visible to whichever thread calls priority.
     */
    private volatile boolean loaded = false;//渲染成功回调后为 true

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.mLoader = loader;
        // A null activity returns before loaded is reset, so loaded keeps its old value; loadAd
        // later sees the null activity and finishes the node with null.
        if (this.activity == null) {
            return;
        }
        loaded = false;
    }

    private void initAd() {
        // The anonymous listener captures this instance, so every SDK callback reports events and
        // nodeFinish against the node that started the load.
        mAdImp = new UnifiedInterstitialAD(activity, getPosId(),
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADReceive()");
                        reportEventLoadSuccess(activity);
                    }

                    @Override
                    public void onRenderSuccess() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onRenderSuccess()");
                        // loaded is set before the log line and nodeFinish, so priority returns
                        // the real eCPM instead of -3 when the node is ranked.
                        loaded = true;
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus());
                        nodeFinish(GdtAdFullScreen.this);
                    }

                    @Override
                    public void onRenderFail() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onRenderFail()");
                        LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》播放失败 "+AdsTaskManager.getBusinessString(getBusinessType()));
                        // A render failure goes to the show listener with code 640004 and then
                        // finishes the node.
                        reportEventRenderFail(activity, String.valueOf(640004), "视频播放失败");
                        if (mKpyListener != null) {
                            mKpyListener.onAdShowError(new KpyAdError(0,"ad Render Fail"));
                        }
                        nodeFinish(GdtAdFullScreen.this);
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onVideoCached()");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        KpyAdError error = new KpyAdError(adError.getErrorCode(), adError.getErrorMsg());
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " loaded=" + loaded + " onNoAD() " + error);
                        // loaded tells when the error arrived: after a successful render it counts
                        // as a render failure and reaches the show listener; before it, it is a
                        // load failure recorded only as an event. The node finishes in both cases.
                        if (loaded) {
                            LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                            reportEventRenderFail(activity, String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                            if (mKpyListener != null) {
                                mKpyListener.onAdShowError(error);
                            }
                        } else {
                            LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg() + " 任务状态：" + nodeStatus());
                            reportEventLoadFail(activity, adError.getErrorCode(), adError.getErrorMsg());
                        }
                        nodeFinish(GdtAdFullScreen.this);
                    }

                    @Override
                    public void onADOpened() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADOpened()");
                        // Opening, not exposure, reports render success and tells the listener the
                        // ad is showing; exposure only records its own event.
                        reportEventRenderSuccess(activity);
                        if (mKpyListener != null) {
                            mKpyListener.onAdShow();
                        }
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADExposure()");
                        LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                        reportEventExposure(activity);
                    }

                    @Override
                    public void onADClicked() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADClicked()");
                        reportEventClick(activity);
                        if (mKpyListener != null) {
                            mKpyListener.onAdClick();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADLeftApplication()");
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " onADClosed()");
                        reportEventClose(activity);
                        if (mKpyListener != null) {
                            mKpyListener.onAdClose();
                        }
                    }
                });
    }

    @Override
    public boolean isValid() {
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
        // A missing or finishing activity ends the node with null at once, without creating an SDK
        // ad or reporting a load start.
        if (activity == null || activity.isFinishing()) {
            nodeFinish(null);
            return;
        }
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始" + AdsTaskManager.getBusinessString(getBusinessType()));
        initAd();
        reportEventLoadStart(activity);
        // Both mute settings follow the loader's isMuted; the autoplay policy value 1 is passed
        // through as it stands.
        VideoOption option = new VideoOption.Builder()
                .setDetailPageMuted(mLoader.isMuted())
                .setAutoPlayMuted(mLoader.isMuted())
                .setAutoPlayPolicy(1)
                .build();
        mAdImp.setVideoOption(option);
        // initAd must have run just above, because setVideoOption and loadFullScreenAD act on the
        // mAdImp it creates.
        mAdImp.loadFullScreenAD();
    }

    @Override
    public void showAd(KpyFullScreenListener listener) {
        // The listener is stored before any check, so both the show errors below and later SDK
        // callbacks (open, click, close, failures) reach it.
        mKpyListener = listener;
        // Three failure cases each report render-fail code 640005 with their own message and then
        // call onAdShowError with code 0: no SDK ad, a missing or finishing activity, and an ad
        // the SDK no longer reports valid.
        if (mAdImp == null) {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据无效，展示失败");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0,"Gdt Interstitial ad load error"));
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
        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " showAd() ecpm=" + ecpm + " lossPrice=" + getLossMaxPrice());
        // For business type 1 the win notification carries the SDK eCPM and getLossMaxPrice, and
        // it is sent before the validity check, so it goes out even when the show then fails.
        if (getBusinessType() == 1) {
            final Map<String, Object> bidWin = new HashMap<>();
            bidWin.put("expectCostPrice", ecpm);
            bidWin.put("highestLossPrice", getLossMaxPrice());
            mAdImp.sendWinNotification(bidWin);
        }
        if (mAdImp.isValid()) {
            LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + ecpm);
            mAdImp.showFullScreenAD(activity);
        } else {
            LogUtils.e2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " msg=广告数据失效");
            reportEventRenderFail(activity, String.valueOf(640005), "广告数据失效");
            if (mKpyListener != null) {
                mKpyListener.onAdShowError(new KpyAdError(0,"Invalid ad"));
            }
        }
    }

    @Override
    public void sendLoss(BiddingFailure failure) {
        //竞败后直接销毁数据
        if (getBusinessType() == 1 && mAdImp != null) {
            LogUtils.i("GdtAdFullScreen", "tag=" + tag + " sendLoss() failure=" + failure);
            // failure is dereferenced without a check on this branch, so callers must pass a
            // non-null BiddingFailure whenever the type is 1 and the SDK ad exists.
            Map<String, Object> map = failure.getGdtLossMap();
            mAdImp.sendLossNotification(map);
        }
        if (mAdImp != null) {
            // Destruction happens for every business type. Only type 1 sends a loss
            // notification, before destroy runs.
            mAdImp.destroy();
        }
    }

    @Override
    public int priority() {
        int ecpm;
        // Example: an ad that loaded but has not rendered has loaded false, so this returns -3
        // even if the SDK already holds an eCPM, and getEcpm turns it into the string "-3".
        if (loaded && mAdImp != null && mAdImp.isValid()) {
            ecpm = mAdImp.getECPM();
        } else {
            ecpm = -3;
        }
        LogUtils.i("GdtAdFullScreen", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(priority());
    }

    @Override
    public void cancelNode() {
        // A cancelled node is recorded as load failure 640002 with the request-timeout message
        // before the base class cancels it.
        reportEventLoadFail(activity, 640002, "广告请求超时");
        super.cancelNode();
    }
}
