/*
 * Callbacks for an in-feed ad's error, render result, show, click and close events.
 */
package com.jaldavan.advertise.listener;

/**
 * describe: 信息流广告事件回调接口
 */
public interface KCInformationListener {

    void onError(String code, String message);

    void onRenderSuess();

    void onRenderFail();

    void onClose();

    void onClick();

    void onShow();
}
