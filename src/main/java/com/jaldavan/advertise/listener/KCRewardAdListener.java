package com.jaldavan.advertise.listener;

import com.jaldavan.advertise.AdError;

/**
 * describe: 激励视频广告事件回调接口
 */
public interface KCRewardAdListener {

    /**
     * 广告数据加载失败回调
     * @param error
     */
    void onAdLoadError(AdError error);

    /**
     * 激励视频广告验证事件回调。
     */
    void onRewardVerify();

    /**
     * 激励视频广告展示事件回调
     */
    void onRewardedAdShow();

    /**
     * 激励视频广告展示失败事件回调
     */
    void onRewardedAdShowFail(AdError error);

    /**
     * 激励视频广告播放完成事件回调
     */
    void onVideoComplete();

    /**
     * 激励视频广告播放失败事件回调
     */
    void onVideoError();

    /**
     * 激励视频广告关闭事件回调
     */
    void onRewardedAdClosed();

    /**
     * 激励视频广告点击事件回调
     */
    void onRewardClick();
}
