/*
 * Reports player events keyed by an int id: surface available, play state with the AliPlayer and
 * buffering flag, prepared, render start, completion, error, info, and a request to reload STS
 * auth for that id.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

/**
 * 只抛出业务事件
 * 不关心具体的，感兴趣的方法再重写
 */
public interface PlayerObserver {

    void onSurfaceAvailable(int id);

    void onPlayStateChanged(AliPlayer player, int id, boolean isBuffering, int span);

    void onPrepared(int id, long span);

    void onCompletion(int id);

    void onError(int id, ErrorInfo errorInfo);

    void onInfo(int id, InfoBean infoBean);

    void onRenderingStart(int id, long span);

    void onStsAuthReload(int id);

}
