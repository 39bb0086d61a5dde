/*
 * Network result callbacks: success with an untyped object, failure with code and message, or an
 * error.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

/**
 * 网络是否畅通
 */
public interface OnNetWorkListener {

    void onSuccess(Object object);

    void onFailure(int errCode, String errMsg);

    void onError(String errMsg);

}
