/*
 * Player lifecycle callbacks, each carrying an error code: prepare returns the AliPlayer instance
 * and a span, and there are callbacks for play state with buffering, render start, error and info.
 * OnPlayerCallback gives empty defaults.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface PlayerListener {

    void onPrepared(AliPlayer aliPlayer, int errorCode, long span);

    void onPlayStateChanged(int errorCode, boolean isBuffering, int span);

    void onRenderingStart(int errorCode, long span);

    void onError(int errorCode, ErrorInfo errorInfo);

    void onInfo(int errorCode, InfoBean infoBean);

}
