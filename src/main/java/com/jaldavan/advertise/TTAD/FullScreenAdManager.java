/*
 * Loads a full-screen ad for one Activity and shows it as soon as it arrives. loadFullScreenAd
 * checks the global ad switch and then calls loadAd, which builds a loader keyed by the logged-in
 * user's id or the device's hashed client id. On success the ad replaces mFullScreenAd, the
 * AdLoadListener passed with that call is notified, and showAd runs at once. Show events go to the
 * AdVideoListener set through setFullVideoListener, so it has to be set before loading to catch
 * them. destroy releases the ad and clears the Activity and that listener.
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
import com.norvonix.ads.api.fullscreen.KpyFullScreenAD;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.model.KpyAdError;

/**
 * 全屏广告
 */
public class FullScreenAdManager {
    /**
     * Becomes null after destroy; a load that completes then releases its ad instead of showing
     * it.
     */
    private Activity mActivity;
    private FullScreenAd mFullScreenAd;
    /**
     * Receives show events for every load, unlike the load listener, which is given per call.
     */
    private AdVideoListener fullVideoListener;

    public void setFullVideoListener(AdVideoListener listener) {
        this.fullVideoListener = listener;
    }

    /**
     * Takes no load listener; each loadFullScreenAd call brings its own, so separate loads can
     * report to different listeners.
     */
    public FullScreenAdManager(Activity activity) {
        this.mActivity = activity;
    }


    public interface AdLoadListener {
        /**
         * 请求广告成功
         */
        void onFullAdLoad();

        /**
         * 请求广告失败
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onlFullAdFail(String code, String message);
    }

    /**
     * 加载全屏广告，加载成功后直接展示
     *
     * @param codeId       广告位ID
     * @param loadListener 加载结果回调
     */
    public void loadFullScreenAd(String codeId, AdLoadListener loadListener) {
        // With the switch off this returns without calling loadListener, so the caller never hears
        // of the request.
        if (!CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            return;
        }
        loadAd(codeId, loadListener);
    }

    /**
     * The anonymous callback captures loadListener, so each load reports only to the listener of
     * its own call.
     */
    private void loadAd(String positionId, AdLoadListener loadListener) {
        String userId = DeviceUtils.getClientIdMD5();
        if (UserUtils.isUserLogin()) {
            userId = PreferencesManager.getInstance().getUserId();
        }
        // 创建广告加载对象
        KpyAdLoader adLoader = new KpyAdLoader.Builder()
                .positionId(positionId)       // 广告位ID
                .muted(false)          // 不静音播放
                .volume(0.5f)   // 设置音量
                .userId(userId)
                .orientation(1)   // 指定视频播放方向
                .build();

        // 创建全屏广告实例
        KpyFullScreenAD fullScreenAD = new KpyFullScreenAD();

        fullScreenAD.loadAd(mActivity, adLoader, new KpyAdLoader.FullScreenAdListener() {
            @Override
            public void onLoadSuccess(FullScreenAd fullScreenAd) {
                if (mActivity == null) {
                    // The SDK ad is checked for null here before it is released, since nothing
                    // else will use it after destroy.
                    if (fullScreenAd != null) {
                        fullScreenAd.destroy();
                    }
                    return;
                }
                // Only a different earlier ad is released, so delivering the same instance again
                // does not destroy the ad that is about to be shown.
                if (mFullScreenAd != null && mFullScreenAd != fullScreenAd) {
                    mFullScreenAd.destroy();
                }
                mFullScreenAd = fullScreenAd;
                // The listener is told before showAd runs, so onFullAdLoad always comes before any
                // show event or show error for this load.
                if (loadListener != null) {
                    loadListener.onFullAdLoad();
                }
                //加载展示广告
                showAd();
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {

                // Failures are posted to the UI thread, while the success path runs its listener
                // and showAd directly in the SDK callback.
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadListener != null) {
                            loadListener.onlFullAdFail(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                        }
                    }
                });
            }
        });
    }

    private void showAd() {
        // If the SDK no longer reports the ad as valid, the error with code "1" goes to
        // fullVideoListener, even though onFullAdLoad has already fired for this load.
        if (mFullScreenAd != null && mFullScreenAd.isValid()) {
            mFullScreenAd.showAd(new KpyFullScreenListener() {

                @Override
                public void onAdShow() {
                    if (fullVideoListener != null) {
                        fullVideoListener.onAdShow();
                    }
                }

                @Override
                public void onAdClick() {
                    if (fullVideoListener != null) {
                        fullVideoListener.onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (fullVideoListener != null) {
                        fullVideoListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (fullVideoListener != null) {
                        fullVideoListener.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedAd() {
                    if (fullVideoListener != null) {
                        fullVideoListener.onSkippedAd();
                    }
                }

                @Override
                public void onAdShowError(KpyAdError kpyAdError) {
                    if (fullVideoListener != null) {
                        fullVideoListener.onAdShowError(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                    }
                }
            });
        } else {
            if (fullVideoListener != null) {
                fullVideoListener.onAdShowError("1", "\u65e0\u6548\u5e7f\u544a");
            }
        }
    }

    /**
     * 页面销毁时，释放广告并清除引用
     */
    public void destroy() {
        // Load listeners live only in their pending callbacks, so there is nothing to clear here;
        // a load that fails after destroy still reports to its listener, because onLoadError does
        // not check mActivity.
        if (mFullScreenAd != null) {
            mFullScreenAd.destroy();
        }
        mActivity = null;
        fullVideoListener = null;
    }


}
