package com.norvonix.ads.api.splash;

import com.norvonix.ads.model.KpyAdError;

/**
 * kpyad平台开屏广告
 */
public interface KpySplashListener {

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 点击
     */
    void onAdClicked();

    /**
     * 关闭广告
     */
    void onAdClose();

    /**
     * 广告展示失败
     */
    void onAdShowError(KpyAdError adError);
}
