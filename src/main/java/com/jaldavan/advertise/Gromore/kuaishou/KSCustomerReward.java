/*
 * Adapts a Kuaishou rewarded video ad to the mediation layer's custom reward loader. load parses
 * the slot id and requests a rewarded video from KsAdSDK on a pool thread. onRewardVideoResult
 * stores the first ad in a volatile field, wires its playback events to the reward callbacks and
 * then reports success, with an eCPM when client bidding is on. showAd plays the stored ad through
 * the UI-thread helper. isReadyCondition needs both a stored ad and the SDK's isAdEnable, checked
 * on a pool thread within 500 ms. onDestroy drops the ad, after which neither method finds one.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomerReward extends MediationCustomRewardVideoLoader {

    private static final String TAG = KSCustomerReward.class.getSimpleName();
    /**
     * Written in the load callback and read by the UI-thread show task and the pool readiness
     * task; volatile keeps those reads current.
     */
    private volatile KsRewardVideoAd mRewardVideoAD;
    private boolean isLoadSuccess;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // With no load manager, nothing is requested and no load result is reported.
                if (KsAdSDK.getLoadManager() != null) {
                    long posid;
                    //传入的广告位ID非数字，广告位ID为非法ID
                    try {
                        // A null or non-numeric slot id ends the load with code -1 and message
                        // "fail"; "9988" parses to 9988L.
                        posid = Long.parseLong(mediationCustomServiceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "fail");
                        return;
                    }
                    KsScene scene = new KsScene.Builder(posid)
                            .setBackUrl("ksad://returnback") //回流地址
                            .build();
                    // The listener's onError forwards the SDK's error code and message as the load
                    // failure.
                    KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            callLoadFail(code, msg);
                        }

                        // This callback only signals that the video is cached, through
                        // callAdVideoCache. It neither stores the ad nor reports load success.
                        @Override
                        public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                            isLoadSuccess = true;
                            callAdVideoCache();
                        }

                        @Override
                        public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                            isLoadSuccess = true;
                            LogUtils.i(TAG, "onADLoad");
                            // A null or empty list ends the load with code -2; otherwise only the
                            // first ad is used.
                            if (BaseTypeUtils.isListEmpty(adList)) {
                                callLoadFail(-2, "no data");
                            } else {
                                mRewardVideoAD = adList.get(0);
                                // The interaction listener is attached before success is reported,
                                // so playback events are routed from the first show.
                                mRewardVideoAD.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        callRewardVideoAdClick();
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        callRewardVideoAdClosed();
                                    }

                                    // The SDK's two error integers are dropped; only the fact that
                                    // an error happened is forwarded.
                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        callRewardVideoError();
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        callRewardVideoComplete();
                                    }

                                    // The skip position passed by the SDK is ignored; only the
                                    // skip itself is reported.
                                    @Override
                                    public void onVideoSkipToEnd(long l) {
                                        callRewardVideoSkippedVideo();
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        callRewardVideoAdShow();
                                    }

                                    // This callback and the next two reward callbacks forward
                                    // nothing, so only the no-argument onRewardVerify grants a
                                    // reward.
                                    @Override
                                    public void onRewardVerify(Map<String, Object> extraParams) {

                                    }

                                    @Override
                                    public void onExtraRewardVerify(int errorCode) {

                                    }

                                    @Override
                                    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                                    }

                                    // The reward item is built from the AdSlot's mediation
                                    // settings. If the slot or its mediation slot is null, the
                                    // amount falls back to 0 and the name to "". For example, a
                                    // slot configured with 10 and "coin" yields amount 10.0 and
                                    // name "coin". The item carries no custom data and always
                                    // reports the reward as verified.
                                    @Override
                                    public void onRewardVerify() {
                                        final float amount = adSlot != null && adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot().getRewardAmount() : 0;
                                        final String rewardName = adSlot != null && adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot().getRewardName() : "";
                                        callRewardVideoRewardVerify(new MediationRewardItem() {
                                            @Override
                                            public float getAmount() {
                                                return amount;
                                            }

                                            @Override
                                            public String getRewardName() {
                                                return rewardName;
                                            }

                                            @Override
                                            public Map<String, Object> getCustomData() {
                                                return null;
                                            }

                                            @Override
                                            public boolean rewardVerify() {
                                                return true;
                                            }
                                        });
                                    }
                                });
                                // Negative eCPM is clamped to zero before it is reported: -5
                                // becomes 0, and 120.5 is sent as is.
                                if (isClientBidding()) {
                                    double ecpm = mRewardVideoAD.getECPM();
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }
                                    LogUtils.e(TAG, "ecpm:" + ecpm);
                                    //上报ecpm
                                    callLoadSuccess(ecpm);
                                } else {
                                    //非客户竞价方式的调用
                                    callLoadSuccess();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        LogUtils.i(TAG, "自定义的showAd");
        // Plays with a default config. If no ad has been stored, the UI task does nothing.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAD != null) {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .build();
                    mRewardVideoAD.showRewardVideoAd(activity, config);
                }
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> runnableFuture = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // An ad is ready only when it has been stored and the SDK still reports it
                // enabled.
                if (mRewardVideoAD != null && mRewardVideoAD.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            // A timeout after 500 ms, any exception from the task, or a null result all give
            // AD_IS_NOT_READY.
            MediationConstant.AdIsReadyStatus adIsReadyStatus = runnableFuture.get(500, TimeUnit.MILLISECONDS);
            if (adIsReadyStatus != null) {
                return adIsReadyStatus;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        // Unlike the read in isReadyCondition, the field is cleared directly on the calling
        // thread.
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        //释放sdk资源
        if (mRewardVideoAD != null) {
            mRewardVideoAD = null;
        }
    }

    /**
     * 返回是否为客户竞价 用于区分是否客户竞价
     */
    public boolean isClientBidding() {
        // Bidding type 1 selects the eCPM path in load; any other value reports success without a
        // price.
        return getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> expandParam) {
        // The bid result is passed only to the base class; nothing is sent to the Kuaishou ad.
        super.receiveBidResult(win, winnerPrice, loseReason, expandParam);
    }
}
