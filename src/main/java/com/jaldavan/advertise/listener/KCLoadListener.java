/*
 * Load callback delivering the loaded DrawAd, or an error code and message.
 */
package com.jaldavan.advertise.listener;

import com.norvonix.ads.base.DrawAd;

public interface KCLoadListener {

    void onSuccess(DrawAd drawAd);

    void onError(String errorCode, String errorMessage);

}
