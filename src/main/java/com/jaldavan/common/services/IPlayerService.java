package com.jaldavan.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Player service of the player module, found through ARouter.
 */
public interface IPlayerService extends IProvider {
    /** Sets the video player up once at the start of the main screen. */
    void initPlayer(Context context);
}
