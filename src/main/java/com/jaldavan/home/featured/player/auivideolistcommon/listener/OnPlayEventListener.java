/*
 * Notified when a VideoInfo starts playing, and when it is exposed, with a percentage value.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

public interface OnPlayEventListener {

    void onPlay(VideoInfo videoInfo);

    void onExposure(VideoInfo videoInfo, int percentage);

}
