/*
 * One no-argument callback that carries no data to the implementer.
 */
package com.jaldavan.libDownload.listener;

/**
 * control activity
 */
public interface OnNotifyActivityListener {
    void onNotifyActivity();
}
