/*
 * One no-argument callback, onStop, with no data passed.
 */
package com.jaldavan.libDownload.listener;

/**
 * 退出播放
 */
public interface OnStoppedListener {
    void onStop();
}
