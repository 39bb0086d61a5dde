/*
 * One no-argument callback, onStsAuth, which returns nothing to the caller.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

/**
 * 通知外部获取最新的sts
 */
public interface OnPlayAuthListener {

    void onStsAuth();

}
