/*
 * Video ad callbacks adding load and video end to the base lifecycle.
 */
package com.jaldavan.advertise.listener;

/**
 * describe: 视频播放状态回调接口
 */
public interface KCVideoListener extends KCListener {

    void onLoad();

    void onVideoEnd();
}
