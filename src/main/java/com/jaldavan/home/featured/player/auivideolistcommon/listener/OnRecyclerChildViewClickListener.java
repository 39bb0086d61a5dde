/*
 * Reports clicks and long clicks on a child view inside a list row, with two positions, p and vp,
 * and that row's VideoInfo.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

public interface OnRecyclerChildViewClickListener {

    void onChildViewClick(int p, int vp, VideoInfo videoInfo);

    void onChildViewLongClick(int p, int vp, VideoInfo videoInfo);

}
