/*
 * Full-screen video adapter that links the mediation SDK to KsAdSDK. load parses the slot ID and
 * requests a full-screen video ad on a pool thread. The first returned ad is stored in
 * mFullScreenVideoAd, reported with or without an eCPM price depending on the bidding type, and
 * given a listener that forwards click, close, play-error, completion, show and skip events.
 * showAd plays the stored ad on the UI thread, isReadyCondition checks it from a pool thread and
 * waits at most 500 ms, and onDestroy clears it on the pool.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomerFullVideo extends MediationCustomFullVideoLoader {
    private static final String TAG = "KSCustomerFullVideo";

    /**
     * volatile because the SDK callback writes it, while showAd, isReadyCondition and onDestroy
     * read or clear it from pool and UI threads.
     */
    private volatile KsFullScreenVideoAd mFullScreenVideoAd;
    /**
     * Becomes true when any result callback arrives, even with an empty list, and false after
     * onError.
     */
    private boolean isLoadSuccess;

    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                final KsLoadManager loadManager = KsAdSDK.getLoadManager();
                // If getLoadManager returns null, this load reports nothing back to the mediation
                // SDK.
                if (loadManager != null) {
                    long posId = 0;
                    try {
                        String placeId = serviceConfig.getADNNetworkSlotId();
                        // A null or non-numeric slot ID makes the load fail with code -1.
                        posId = Long.parseLong(placeId);
                    } catch (Exception e) {
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }

                    KsScene scene = new KsScene.Builder(posId) //此posId为快手后台获得代码位id
                            .setBackUrl("ksad://returnback")
                            .build();
                    //加载广告
                    loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            isLoadSuccess = false;
                            callLoadFail(code, msg);
                        }

                        @Override
                        public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                            // Set before the list is checked, so an empty result still leaves the
                            // flag true while -2 is reported.
                            isLoadSuccess = true;
                            //3.广告加载成功,一般为数据返回的回调
                            LogUtils.i(TAG, "onADReceive");
                            if (!BaseTypeUtils.isListEmpty(list)) {
                                // Only the first ad is kept; any further ads in the list are
                                // ignored.
                                mFullScreenVideoAd = list.get(0);
                                if (isClientBidding()) {

                                    double ecpm = mFullScreenVideoAd.getECPM();
                                    // Negative eCPM is clamped to 0 before it is reported: -1.0
                                    // becomes 0.0, while 150.0 passes through unchanged.
                                    ecpm = ecpm < 0 ? 0 : ecpm;
                                    LogUtils.e(TAG, "ecpm:" + ecpm);
                                    callLoadSuccess(ecpm);
                                } else {
                                    callLoadSuccess();
                                }

                                // The event listener is attached to the same ad that was just
                                // stored and reported.
                                setFullScreenVideoAdInteractionListener(mFullScreenVideoAd);

                            } else {
                                //这里数据为空的处理，开发者自己逻辑处理
                                callLoadFail(-2, "no data");
                            }
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                            // Only signals that the video is cached; this list is not read.
                            callAdVideoCache();
                        }
                    });
                }
            }
        });


    }


    /**
     * 设置全屏视频广告内部各种事件监听
     */
    private void setFullScreenVideoAdInteractionListener(KsFullScreenVideoAd mFullScreenVideoAd) {
        mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                //6.广告点击回调
                callFullVideoAdClick();
            }

            @Override
            public void onPageDismiss() {
                //7.广告关闭回调
                callFullVideoAdClosed();
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                //8.视频播放错误回调
                callFullVideoError();
            }

            @Override
            public void onVideoPlayEnd() {
                //9.视频播放结束回调
                callFullVideoComplete();
            }

            @Override
            public void onVideoPlayStart() {
                //5.广告开始展示的回调
                callFullVideoAdShow();
            }

            @Override
            public void onSkippedVideo() {
                //10.跳过视频回调
                callFullVideoSkippedVideo();
            }
        });

    }

    //4.展示广告，在UI线程中运行
    @Override
    public void showAd(final Activity activity) {
        LogUtils.i(TAG, "自定义的showAd");
        // If no ad has loaded, or onDestroy has already cleared it, nothing is shown and no
        // callback fires.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mFullScreenVideoAd != null) {
                    // Every show requests portrait playback.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

                    mFullScreenVideoAd.showFullScreenVideoAd(activity, config);
                }
            }
        });
    }

    //3.需要将广告是否就绪通过MediationAdIsReadyStatus的AD_IS_READY和AD_IS_NOT_READY反馈给ADN
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs on a pool thread while the caller blocks; a timeout after 500 ms, an
        // interruption or an error in the task all fall through to AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                // Ready needs both a stored ad and isAdEnable() returning true.
                return  mFullScreenVideoAd != null && mFullScreenVideoAd.isAdEnable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });

        MediationConstant.AdIsReadyStatus result;
        try {
            result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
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
        // The clear happens later on the pool, so mFullScreenVideoAd can still be non-null for a
        // short time after onDestroy returns.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mFullScreenVideoAd != null) {
                    mFullScreenVideoAd = null;
                }
            }
        });
    }

    //5.自定义adapter重写该方法判断是C2S还是C2C
    public boolean isClientBidding() {
        // A bidding type of 1 counts as client bidding, which makes load report the eCPM price.
        return getBiddingType() == 1;
    }
}
