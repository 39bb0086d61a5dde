/*
 * Reports the outcome of a quality change: the final quality, or a code and message.
 */
package com.jaldavan.libDownload.listener;

/**
 * 切换清晰度
 */
public interface OnChangeQualityListener {

    void onChangeQualitySuccess(String finalQuality);
    void onChangeQualityFail(int code, String msg);

}
