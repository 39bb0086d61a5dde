/*
 * Serializable base ad lifecycle callbacks for error, click, show and close events.
 */
package com.jaldavan.advertise.listener;

import java.io.Serializable;

/**
 * describe: 广告生命周期
 */
public interface KCListener extends Serializable {

    void onError(String errorCode, String errorMessage);

    void onClick();

    void onShow();

    void onClose();
}
