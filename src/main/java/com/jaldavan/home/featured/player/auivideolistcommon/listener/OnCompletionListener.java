/*
 * Reports the outcome of a load: a success flag, the loaded VideoInfo list, a message and an int
 * type value.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

import java.util.List;

/**
 * 加载数据完成
 */
public interface OnCompletionListener {

    void onCompletion(boolean isSuccess, List<VideoInfo> videoList, String message, int type);

}
