/*
 * Registers an IPlayerService implementation with ARouter under a route path. Both init and
 * initPlayer have empty bodies, so calling them does nothing.
 */
package com.jaldavan.home.featured.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.services.IPlayerService;

@Route(path = "/home/PlayerService")
public class IPlayerServiceImpl implements IPlayerService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initPlayer(Context context) {

    }
}
