/*
 * Lets an implementer supply a PlayerPool instance whenever it is asked for one.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerPool;

public interface OnPlayerPoolListener {

    PlayerPool getPlayerPool();

}
