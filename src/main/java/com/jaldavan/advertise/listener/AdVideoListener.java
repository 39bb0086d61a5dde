/*
 * Callbacks for a rewarded ad video: load result, show, show error, completion, skip, click and
 * close.
 */
package com.jaldavan.advertise.listener;

/**
 * describe: 激励类广告视频观看状态回调接口
 */
public interface AdVideoListener {

    void onLoadSuccess();
    void onLoadFail(String code, String msg);

    void onAdShow();

    void onAdShowError(String code, String msg);

    void onVideoComplete();

    void onSkippedAd();

    void onAdClick();

    void onAdClose();
}
