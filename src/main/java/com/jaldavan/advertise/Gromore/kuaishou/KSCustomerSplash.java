/*
 * Adapts a Kuaishou splash ad to the mediation layer's custom splash loader. load records the
 * context and requests a splash ad on a pool thread, and a non-null result is stored and reported
 * as a load success. showAd, running through the UI-thread helper, asks the stored ad for its view
 * with a listener that maps click, show, end and skip to splash callbacks. It then places that
 * view full-size into the given container. isReadyCondition checks the stored ad and the SDK's
 * isAdEnable within 500 ms, and onDestroy clears the ad.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomerSplash extends MediationCustomSplashLoader {

    private static final String TAG = KSCustomerSplash.class.getSimpleName();

    /**
     * Set by the load callback and read on the UI thread by showAd and on pool threads by
     * isReadyCondition.
     */
    private volatile KsSplashScreenAd mKSSplashAD;
    private boolean isLoadSuccess;
    /**
     * Set inside load's pool task and read by showAd to build the ad view; it stays null if showAd
     * runs before that task.
     */
    private Context mContext;


    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Assigned on the pool thread, not at the call to load.
                mContext = context;
                if (KsAdSDK.getLoadManager() != null) {
                    long posid;
                    try {
                        //传入的adSlotId 非数字，ad_slot_id为非法id
                        posid = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        //ad_slot_id invalid
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }
                    // Unlike the other formats, the splash scene sets no back URL.
                    KsScene scene = new KsScene.Builder(posid).build();
                    KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            callLoadFail(i, s);
                        }

                        @Override
                        public void onRequestResult(int adNumber) {

                        }

                        @Override
                        public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                            LogUtils.i(TAG, "onADLoaded");
                            isLoadSuccess = true;
                            // If the SDK delivers a null ad, isLoadSuccess is still set, but
                            // neither success nor failure is reported.
                            if (ksSplashScreenAd != null) {
                                mKSSplashAD = ksSplashScreenAd;
                                if (isClientBidding()) {
                                    double ecpm = ksSplashScreenAd.getECPM();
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
    public void showAd(final ViewGroup container) {
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mKSSplashAD != null && container != null) {
                    // A null mContext is passed straight through; otherwise the application
                    // context of the recorded one is used.
                    Context context = mContext == null ? mContext : mContext.getApplicationContext();
                    // Show errors and the three download-dialog events are not forwarded. The end
                    // of the show maps to dismiss, and a skip maps to callSplashAdSkip.
                    View view = mKSSplashAD.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callSplashAdClicked();
                        }

                        @Override
                        public void onAdShowError(int i, String s) {

                        }

                        @Override
                        public void onAdShowStart() {
                            callSplashAdShow();
                        }

                        @Override
                        public void onAdShowEnd() {
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onSkippedAd() {
                            callSplashAdSkip();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                    // If the ad returns no view, the container is left untouched.
                    if (view != null) {
                        // An Android View can have only one parent, and addView throws for a view
                        // that is still attached, so the view is first removed from any earlier
                        // parent.
                        ViewParent viewParent = view.getParent();
                        if (viewParent instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        // Existing children are removed, so the container ends up holding only the
                        // full-size ad view.
                        container.removeAllViews();
                        container.addView(view);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the stored ad on the calling thread; later, showAd does nothing and
        // isReadyCondition reports not ready.
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        //释放sdk资源
        if (mKSSplashAD != null) {
            mKSSplashAD = null;
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> runnableFuture = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Both conditions must hold: a stored ad, and the SDK reporting it still enabled.
                if (mKSSplashAD != null && mKSSplashAD.isAdEnable()) {
                    //判断 mKSSplashAD 是否有填充 && 是否可用
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            // Blocks for at most 500 ms. A timeout, any exception or a null result returns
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

    /**
     * 返回是否为客户竞价 用于区分是否客户竞价
     */
    public boolean isClientBidding() {
        // Only bidding type 1 makes load report the ad's eCPM, with negatives clamped to 0.
        return getBiddingType() == 1;
    }


}
