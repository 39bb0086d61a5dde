/*
 * Single no-argument callback; implementers get a bare signal with no data.
 */
package com.jaldavan.libDownload.listener;

public interface OnScreenCostingSingleTagListener {
    void onScreenCostingSingleTag();
}
