/*
 * Adapter for PlayerListener that gives every callback an empty body, so a subclass overrides only
 * the events it needs and ignores the rest. The class stays abstract, so only subclasses are
 * instantiated.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public abstract class OnPlayerCallback implements PlayerListener {

    @Override
    public void onPrepared(AliPlayer aliPlayer, int errorCode, long id) {

    }

    @Override
    public void onPlayStateChanged(int errorCode, boolean isBuffering, int id) {

    }

    @Override
    public void onRenderingStart(int errorCode, long id) {

    }

    @Override
    public void onError(int errorCode, ErrorInfo errorInfo) {

    }

    @Override
    public void onInfo(int errorCode, InfoBean infoBean) {

    }

}
