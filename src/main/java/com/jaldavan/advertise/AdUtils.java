/*
 * Loads a splash ad through KpyAdLoader and passes its lifecycle events to a KCListener.
 * showGMSplashAD builds a loader configuration from the given position ID and requests the ad. On
 * a successful load it shows the ad inside the given container and forwards show, click, close and
 * show-error events to the listener. A load failure is first posted to the UI thread and then
 * reported through onError.
 */
package com.jaldavan.advertise;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.jaldavan.advertise.listener.KCListener;
import com.jaldavan.advertise.util.ThreadUtils;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.api.splash.KpySplashAd;
import com.norvonix.ads.api.splash.KpySplashListener;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.KpyAdError;

public class AdUtils {
    /**
     * Single-method callback whose boolean reports whether initialization finished.
     */
    public interface InitListener {
        void initFinish(boolean isFinish);
    }

    //开屏广告
    public static void showGMSplashAD(final Activity mActivity, final ViewGroup container, String sourceId, KCListener listener) {
        Log.i("KPY_AD", "showGMSplashAD");
        // Requests the ad with sound on at full volume, a 5000 ms timeout and a 1080 by 1920 size.
        KpyAdLoader adLoader = new KpyAdLoader.Builder().positionId(sourceId).muted(false).volume(1.0F).timeout(5000).adSize(1080, 1920).build();
        new KpySplashAd().loadAd(mActivity, adLoader, new KpyAdLoader.SplashAdListener() {
            @Override
            public void onLoadSuccess(SplashAd splashAd) {
                // Each callback checks the listener for null, so a null listener simply drops the
                // event; these callbacks run on whatever thread the SDK uses.
                splashAd.showAd(container, new KpySplashListener() {
                    @Override
                    public void onAdShowError(KpyAdError adError) {
                        if (listener != null)
                            listener.onError("" + adError.getErrorCode(), adError.getErrorMsg());
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null)
                            listener.onClose();
                    }

                    @Override
                    public void onAdShow() {
                        if (listener != null)
                            listener.onShow();
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null)
                            listener.onClick();
                    }
                });
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                // Only load errors are moved onto the UI thread before they reach the listener.
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onError(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                    }
                });
            }
        });
    }
}
