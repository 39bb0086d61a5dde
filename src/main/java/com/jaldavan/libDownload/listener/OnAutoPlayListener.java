/*
 * Single no-argument callback; the implementer receives no data.
 */
package com.jaldavan.libDownload.listener;

/**
 * 自动开始播放
 */
public interface OnAutoPlayListener {
    void onAutoPlayStarted();
}
