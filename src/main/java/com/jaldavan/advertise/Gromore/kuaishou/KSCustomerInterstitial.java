/*
 * Adapts a Kuaishou interstitial ad to the mediation layer's custom interstitial loader. load
 * parses the slot id and asks KsAdSDK's load manager for an interstitial on a pool thread. The
 * first ad returned is kept in a volatile field, and the result is reported through the base class
 * callbacks, with an eCPM when client bidding is on. showAd plays that stored ad through the
 * UI-thread helper, isReadyCondition checks it from a pool thread with a 500 ms wait, and
 * onDestroy clears it. Nothing can be shown or reported ready until a load has stored an ad.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomerInterstitial extends MediationCustomInterstitialLoader {

    private static final String TAG = KSCustomerInterstitial.class.getSimpleName();

    /**
     * Written in the load callback and read by the UI-thread show task and the pool readiness and
     * destroy tasks; volatile makes each write visible across those threads.
     */
    private volatile KsInterstitialAd mKsInterstitialAd;
    private boolean isLoadSuccess;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The whole request runs on the thread pool, so load returns at once and its outcome
        // arrives only through callLoadSuccess or callLoadFail.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Without a load manager the request is skipped, and no load result is reported.
                if (KsAdSDK.getLoadManager() != null) {
                    long posid;
                    //传入的广告位ID非数字，广告位ID为非法ID
                    try {
                        // parseLong throws for a null, empty or non-numeric id (for example
                        // "abc"), which ends the load with code -1; "1234567" becomes 1234567L.
                        posid = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }
                    KsScene scene = new KsScene.Builder(posid)
                            .setBackUrl("ksad://returnback") //回流地址
                            .build();

                    // The listener's onError clears isLoadSuccess and forwards the SDK's own code
                    // and message unchanged.
                    KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            isLoadSuccess = false;
                            callLoadFail(code, message);
                        }

                        // The requested count is not used; success or failure is decided only in
                        // onInterstitialAdLoad or onError.
                        @Override
                        public void onRequestResult(int adNumber) {

                        }

                        @Override
                        public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                            isLoadSuccess = true;
                            LogUtils.i(TAG, "onADReceive");
                            // Only the first ad of the list is kept. A null or empty list ends the
                            // load with code -2 instead.
                            if (adList != null && adList.size() > 0) {
                                mKsInterstitialAd = adList.get(0);
                                // Client bidding reports the ad's eCPM, with negative values
                                // clamped to zero. For example, -1 is reported as 0 and 350.0
                                // stays 350.0.
                                if (isClientBidding()) {
                                    double ecpm = mKsInterstitialAd.getECPM();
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
                                //加载成功后即设置交互监听
                                setAdInteractionListener(mKsInterstitialAd);
                            } else {
                                callLoadFail(-2, "no data");
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Forwards the SDK's click and show events one to one. onAdClosed, onPageDismiss and
     * onSkippedAd all map to callInterstitialClosed, so each of them counts as a close.
     */
    private void setAdInteractionListener(KsInterstitialAd interstitialAd) {
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                callInterstitialAdClick();
            }

            @Override
            public void onAdShow() {
                callInterstitialShow();
            }

            @Override
            public void onAdClosed() {
                callInterstitialClosed();
            }

            @Override
            public void onPageDismiss() {
                callInterstitialClosed();
            }

            @Override
            public void onSkippedAd() {
                //跳过按关闭处理
                callInterstitialClosed();
            }

            // The three video playback events are not forwarded to the mediation layer.
            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayError(int code, int extra) {

            }

            @Override
            public void onVideoPlayStart() {

            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        LogUtils.i(TAG, "自定义的showAd");
        // If no ad has been stored yet, the UI task finds a null field and returns without showing
        // anything.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mKsInterstitialAd != null) {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true).build();  //视频音频开关
                    mKsInterstitialAd.showInterstitialAd(activity, config);
                }
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready here means only that an ad has been stored. It does not ask the SDK whether that
        // ad is still usable.
        Future<MediationConstant.AdIsReadyStatus> runnableFuture = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mKsInterstitialAd != null) {
                    //判断 interstitialAd 是否有填充
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            // Waits at most 500 ms. A timeout, an interruption or an exception from the task is
            // caught below, and each of these, like a null result, yields AD_IS_NOT_READY.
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
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        // The field is cleared on a pool thread. After that, showAd does nothing and
        // isReadyCondition reports not ready.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //释放sdk资源
                if (mKsInterstitialAd != null) {
                    mKsInterstitialAd = null;
                }
            }
        });
    }

    /**
     * 返回是否为客户竞价 用于区分是否客户竞价
     */
    public boolean isClientBidding() {
        // Bidding type 1 is treated as client bidding. Every other value takes the plain
        // callLoadSuccess path in load.
        return getBiddingType() == 1;
    }

}
