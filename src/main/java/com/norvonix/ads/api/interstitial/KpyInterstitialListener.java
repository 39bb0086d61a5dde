package com.norvonix.ads.api.interstitial;

import com.norvonix.ads.model.KpyAdError;

/**
 * 大屏广告
 */
public interface KpyInterstitialListener {
    /**
     * 广告点击
     */
	void onAdClick();

    /**
     * 广告关闭
     */
	void onAdClose();

    /**
     * 广告曝光（广告展示）
     */
	void onAdShow();

    /**
     * 广告跳过
     */
	void onSkippedAd();

    /**
     * 广告视频完成
     */
	void onVideoComplete();

    /**
     * 广告展示报错
     */
	void onAdShowError(KpyAdError error);
}
