/*
 * Callbacks that report an ad's show phase to the caller: shown, show error, click, close, skipped
 * video and video completion.
 */
package com.norvonix.ads.api.fullscreen;

import com.norvonix.ads.model.KpyAdError;

public interface KpyFullScreenListener {

    /**
     * 广告被展示出来了
     */
    void onAdShow();

    /**
     * 广告渲染失败
     */
    void onAdShowError(KpyAdError nativeAdError);

    /**
     * 广告点击了
     */
    void onAdClick();

    /**
     * 广告关闭了
     */
    void onAdClose();

    /**
     * 跳过视频
     */
    void onSkippedAd();

    /**
     * 播放完成
     */
    void onVideoComplete();
}
