/*
 * Loads an interstitial ad for one Activity and shows it later, when the caller decides.
 * loadAdWithCallback checks the global ad switch and then calls loadAd, which builds a loader
 * keyed by the logged-in user's id or the device's hashed client id. On success the SDK callback
 * keeps the ad in mInterstitialAd and notifies the AdLoadListener. showInterstitialAd uses that
 * stored ad and forwards its events to the AdVideoListener. destroy releases the ad and clears the
 * Activity and both listeners, so a load that finishes afterwards releases its ad instead of
 * keeping it.
 */
package com.jaldavan.advertise.TTAD;

import android.app.Activity;

import com.jaldavan.advertise.listener.AdVideoListener;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.UserUtils;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.interstitial.KpyInterstitialAD;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.model.KpyAdError;

/**
 * 插屏广告
 */
public class AdInterstitialFullManager {

    /**
     * Passed to the SDK load call; it becomes null after destroy, which is how late load results
     * learn that the manager is torn down.
     */
    private Activity mActivity;
    /**
     * Holds the most recently loaded ad; each successful load replaces it, and showInterstitialAd
     * reads it.
     */
    private InterstitialAd mInterstitialAd;
    private AdLoadListener mAdLoadCallback;
    private AdVideoListener adVideoListener;

    //广告状态回调
    public void setAdVideoListener(AdVideoListener adVideoListener) {
        this.adVideoListener = adVideoListener;
    }

    public AdInterstitialFullManager(Activity activity,AdLoadListener loadListener) {
        mActivity = activity;
        this.mAdLoadCallback = loadListener;
    }

    public interface AdLoadListener {
        /**
         * 广告加载成功
         */
        void onInterstitialAdLoad();

        /**
         * 广告加载失败
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onInterstitialAdFail(String code, String message);
    }

    /**
     * When the global switch is off this returns at once, so a caller waiting on
     * onInterstitialAdLoad or onInterstitialAdFail gets neither.
     */
    public void loadAdWithCallback(String positionId) {
        if (!CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            return;
        }
        loadAd(positionId);
    }


    private void loadAd(String positionId) {
        // The hashed client id is the default user id; a logged-in user's stored id overrides it.
        String codeId = DeviceUtils.getClientIdMD5();
        if (UserUtils.isUserLogin()) {
            codeId = PreferencesManager.getInstance().getUserId();
        }
        // 创建广告加载对象
        KpyAdLoader adLoader = new KpyAdLoader.Builder()
                .positionId(positionId)      // 广告位ID
                .muted(false)           // 不静音播放
                .volume(0.5f)              // 设置音量
                .userId(codeId)
                .orientation(1)   // 指定视频播放方向
                .build();

        // 创建插屏广告实例
        KpyInterstitialAD interstitialAD = new KpyInterstitialAD();
        interstitialAD.loadAd(mActivity,adLoader, new KpyAdLoader.InterstitialAdListener() {
            @Override
            public void onLoadSuccess(InterstitialAd interstitialAdApi) {
                // 广告位加载成功
                // 保存广告实例，稍后展示时使用
                if (mActivity == null) {
                    // The manager was destroyed while the load was in flight, so the new ad is
                    // released rather than stored, and no listener is called.
                    interstitialAdApi.destroy();
                    return;
                }
                // Only a different earlier instance is destroyed: a new load does not leave the
                // old ad alive, and the same object delivered twice is not destroyed just before
                // it is kept.
                if (mInterstitialAd != null && mInterstitialAd != interstitialAdApi) {
                    mInterstitialAd.destroy();
                }
                mInterstitialAd = interstitialAdApi;
                if (mAdLoadCallback != null) {
                    mAdLoadCallback.onInterstitialAdLoad();
                }
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                // Failures reach the listener through ThreadUtils.runOnUIThread, while the success
                // path above calls its listener directly from the SDK callback.
                ThreadUtils.runOnUIThread(new Runnable() {
                   @Override
                   public void run() {
                        if (mAdLoadCallback != null) {
                            // The numeric SDK error code is turned into a String to fit the
                            // listener's code parameter.
                            mAdLoadCallback.onInterstitialAdFail(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                        }
                   }
                });

            }
        });
    }


    /**
     * 展示广告，业务选择时机调用
     */
    public void showInterstitialAd() {
        // The ad must be loaded and still reported valid by the SDK. Otherwise the else branch
        // reports a show error with code "1" and nothing is shown.
        if (mInterstitialAd != null && mInterstitialAd.isValid()) {
            // 设置广告交互监听
            mInterstitialAd.showAd(new KpyInterstitialListener() {
                @Override
                public void onAdShow() {
                    if (adVideoListener != null) {
                        adVideoListener.onAdShow();
                    }
                }

                @Override
                public void onAdClick() {
                    if (adVideoListener != null) {
                        adVideoListener.onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (adVideoListener != null) {
                        adVideoListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (adVideoListener != null) {
                        adVideoListener.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedAd() {
                    if (adVideoListener != null) {
                        adVideoListener.onSkippedAd();
                    }
                }

                @Override
                public void onAdShowError(KpyAdError kpyAdError) {
                    if (adVideoListener != null) {
                        adVideoListener.onAdShowError(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                    }
                }

            });

        } else {
            if (adVideoListener != null) {
                adVideoListener.onAdShowError("1", "\u5e7f\u544a\u65e0\u6548");
            }
        }
    }

    /**
     * 页面销毁时，释放广告并清除引用
     */
    public void destroy() {
        // Clearing mActivity below is what makes a load that completes later destroy its ad
        // instead of storing it.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        mActivity = null;
        mAdLoadCallback = null;
        adVideoListener = null;
    }

}
