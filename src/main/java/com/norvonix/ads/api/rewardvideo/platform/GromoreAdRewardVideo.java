/*
 * Wraps one rewarded-video slot of the TTAdSdk mediation API behind the RewardVideoAd base type.
 * fetchAd stores the activity and loader. loadAd then starts a timeout timer, builds the AdSlot
 * from the loader's settings and requests the ad. The cached callback, the error callback or the
 * timer reports the outcome through nodeFinish. The loaded TTRewardVideoAd is kept in a field that
 * isValid, getEcpm, priority, showAd and destroy read, and showAd forwards the ad's events to the
 * caller's KpyRewardVideoListener.
 */
package com.norvonix.ads.api.rewardvideo.platform;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.task.AdsTaskManager;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GromoreAdRewardVideo extends RewardVideoAd {
    private KpyAdLoader mLoader;
    /**
     * Holds the timeout timer of the request in flight; it is set to null when the timer is
     * cancelled, and the timer's own task compares it by identity to tell whether it is still
     * current.
     */
    private Timer timer = null;
    private AdSlot adslot;
    private Activity activity;
    /**
     * Filled by the SDK load callbacks; stays null until a load succeeds, and every read below
     * checks for that.
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    @Override
    public void fetchAd(Activity activity, KpyAdLoader loader) {
        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " fetchAd()");
        this.activity = activity;
        this.mLoader = loader;
    }

    private void initAd() {
        // 1 = vertical, 2 = horizontal
        int orientation = mLoader.getOrientation() == 1 ? 1 : 2;
        MediationAdSlot.Builder mediation = new MediationAdSlot.Builder().setMuted(mLoader.isMuted())
                .setVolume(mLoader.getVolume()).setUseSurfaceView(true);
        // Without mediation settings the slot keeps only mute, volume and surface-view options;
        // otherwise reward name, amount and every extra-data entry are copied key by key.
        if (mLoader.getMediation() != null) {
            mediation.setRewardAmount(mLoader.getMediation().getRewardAmount()).setRewardName(mLoader.getMediation().getRewardName());
            HashMap<String, Object> extraData = mLoader.getMediation().getExtraData();
            for (String key : extraData.keySet()) {
                mediation.setExtraObject(key, extraData.get(key));
            }
        }
        // The slot is rebuilt on each loadAd call from the loader's current values and the
        // position id.
        adslot = new AdSlot.Builder().setCodeId(getPosId()).setUserID(mLoader.getUserId()).setOrientation(orientation).setMediationAdSlot(mediation.build())
                .build();
    }

    @Override
    public void sendLoss(BiddingFailure losses) {

    }

    @Override
    public void destroy() {
        // Releases the ad through its mediation manager; it does nothing when no ad has loaded.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public boolean isValid() {
        // Readiness comes from the mediation manager, so an ad with no manager counts as not
        // valid.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            return mTTRewardVideoAd.getMediationManager().isReady();
        }
        return false;
    }

    @Override
    public void loadAd() {
        // With no activity there is nothing to load into, so the node is reported finished with no
        // ad and no timeout flag.
        if (activity == null) {
            nodeFinish(null, false);
            return;
        }
        final long startTime = System.currentTimeMillis();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始 " + AdsTaskManager.getBusinessString(getBusinessType()));
        eventSdkRequestStart(activity);
        // The timer starts before the slot is built and the request sent, so a slow or silent SDK
        // still ends the node after the timeout.
        startTimer();
        initAd();
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadRewardVideoAd(adslot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        KpyAdError error = new KpyAdError(code, message);
                        long time = System.currentTimeMillis() - startTime;
                        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onError() " + error);
                        LogUtils.e2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》失败 " + AdsTaskManager.getBusinessString(getBusinessType()) + " code=" + code + " msg=" + message + " 任务状态：" + nodeStatus() + " 耗时=" + time);
                        //广告流程已经被中断
                        if (interrupt) {
                            return;
                        }
                        // Cancelling first clears the timer field, so a timeout task already
                        // queued sees a different timer and does not report a second result.
                        cancelTimer();
                        //发送请求广告失败的日志
                        eventSdkRequestFail(activity, code + "", message);
                        nodeFinish(null, false);
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onRewardVideoCached() ");
                        //广告流程已经被中断
                        if (interrupt) {
                            return;
                        }
                        final long time = System.currentTimeMillis() - startTime;
                        cancelTimer();
                        //发送请求广告成功的日志
                        eventSdkRequestSuccess(activity);
                        //赋值资源
                        mTTRewardVideoAd = ad;
                        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》成功 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority() + " 任务状态：" + nodeStatus() + " 耗时=" + time);
                        //回调结果给父层处理
                        nodeFinish(GromoreAdRewardVideo.this, false);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onRewardVideoAdLoad() ");
                        mTTRewardVideoAd = ad;
                    }

                });
    }

    @Override
    public void showAd(final KpyRewardVideoListener adListener) {
        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " showAd()");
        // Showing without a loaded ad reports a render failure and an error with code 0 to the
        // listener, then stops.
        if (mTTRewardVideoAd == null) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告数据无效，展示失败");
            if (adListener != null) {
                adListener.onAdShowError(new KpyAdError(0, "Gromore RewardVideo ad load error"));
            }
            return;
        }
        // A missing or finishing activity cannot host the ad, so the same failure path is taken
        // with a different message.
        if (activity == null || activity.isFinishing()) {
            eventSdkRenderFail(activity, String.valueOf(640005), "广告页面已关闭");
            if (adListener != null) {
                adListener.onAdShowError(new KpyAdError(0, "activity is null or finish"));
            }
            return;
        }
        LogUtils.i2("", "广告展示《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始渲染 " + AdsTaskManager.getBusinessString(getBusinessType()) + " ecpm=" + priority());
        //设置广告互动监听回调
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onAdShow() ");
                LogUtils.i2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》曝光 " + AdsTaskManager.getBusinessString(getBusinessType()));
                //发送广告展示成功
                eventSdkRenderSuccess(activity);
                //发送触发曝光的日志
                eventSdkExposure(activity);
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onAdVideoBarClick() ");
                //发送点击的日志
                eventSdkClick(activity);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onAdClose() ");
                //发送关闭的日志
                eventSdkClose(activity);
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onVideoComplete() ");
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onVideoError() ");
                LogUtils.e2("", "广告事件《" + AdsTaskManager.getPlatformString(getPlatform()) + "》渲染失败/播放失败 " + AdsTaskManager.getBusinessString(getBusinessType()));
                eventSdkRenderFail(activity, String.valueOf(640004), "视频播放失败");
                if (adListener != null) {
                    adListener.onAdShowError(new KpyAdError(0, "video play error"));
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onSkippedVideo() ");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " onRewardArrived() isRewardValid=" + isRewardValid);
                if (isRewardValid && adListener != null) {
                    adListener.onRewardVerify();
                }
            }
        });
        //展示广告
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public String getEcpm() {
        // Returns the mediation manager's show eCPM string; "-3" comes back when there is no ad,
        // no manager or no eCPM info.
        if (mTTRewardVideoAd == null) {
            return String.valueOf(-3);
        }
        MediationBaseManager manager = mTTRewardVideoAd.getMediationManager();
        if (manager == null) {
            return String.valueOf(-3);
        }
        MediationAdEcpmInfo bestEcpm = manager.getShowEcpm();
        if(bestEcpm != null) {
            return bestEcpm.getEcpm();
        }
        return String.valueOf(-3);
    }

    @Override
    public int priority() {
        // The eCPM string is parsed as a float and truncated toward zero, so "12.7" gives 12 and
        // "-3" gives -3.
        int ecpm = (int) AdUtils.parseFloat(getEcpm());
        LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " priority() ecpm=" + ecpm);
        return ecpm;
    }

    /**
     * Safe to call twice: the null check makes the second call do nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        if (mLoader == null) {
            return;
        }
        // timeout in milliseconds: default 6000, at least 1500
        int timeout = mLoader.getTimeout();
        // A non-positive timeout becomes 6000 ms and any other value is raised to at least 1500
        // ms, so 0 gives 6000, 800 gives 1500 and 9000 stays 9000.
        timeout = timeout <= 0 ? 6000 : Math.max(timeout, 1500);
        // Any timer left from an earlier loadAd is stopped so only one timeout can be pending.
        cancelTimer();
        LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》开始倒计时 timeout=" + timeout);
        final long startTime = System.currentTimeMillis();
        // The local copy is kept so the task can check later whether the field still points to
        // this same timer.
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the one-shot timer's background thread once it
                // has fired.
                current.cancel();
                LogUtils.i("GromoreAdRewardVideo", "tag=" + tag + " startTimer() finished interrupt=" + interrupt);
                //广告流程已经被中断
                if (interrupt) {
                    return;
                }
                LogUtils.i2("", "广告请求《" + AdsTaskManager.getPlatformString(getPlatform()) + "》请求超时 耗时=" + (System.currentTimeMillis() - startTime));
                AdUtils.runUi(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread after a hop from the timer thread; if a load
                        // callback cancelled or a newer loadAd replaced this timer meanwhile, the
                        // timeout is dropped.
                        if (timer != current) {
                            return;
                        }
                        eventSdkRequestFail(activity, String.valueOf(640002), "广告请求超时");
                        // True marks this finish as a timeout, unlike the error and
                        // activity-missing paths, which pass false.
                        nodeFinish(null, true);
                    }
                });
            }
        }, timeout);

    }
}
