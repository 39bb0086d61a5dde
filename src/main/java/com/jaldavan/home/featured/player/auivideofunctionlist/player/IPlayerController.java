/*
 * Declares the contract for a video-list player controller: registering PlayerObserver callbacks,
 * initialising with a Context, taking STS credentials with a token, and setting auto-play and loop
 * flags. It also covers per-playId reseat, start and ratio calls, global pause and speed, a
 * boolean query per playId, and creating, adding and looking up AliyunRenderView instances by
 * playId.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player;

import android.content.Context;

import com.aliyun.player.source.StsInfo;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerObserver;

import java.util.List;

/**
 * --- 播控器接口 ---
 * <p>
 * 主要功能：
 * 播控器接口，为播控器实现提供接口和常量设计。
 */
public interface IPlayerController {

    int TOTAL_SIZE = 6;

    void addPlayerObserver(PlayerObserver observer);

    void removePlayerObserver(PlayerObserver observer);

    void init(Context context);

    void setStsInfo(StsInfo stsInfo, String token);

    void setAutoPlay(boolean autoPlay);

    void setLoopPlay(boolean loopPlay);

    void reseat(int playId);

    void pause();

    void start(int playId);

    void setSpeed(float speed);

    void setRatio(int playId, float ratio);

    AliyunRenderView createPlayerView(int playId, boolean isPreload, AliyunRenderView aliyunRenderView);

    void addPlayerView(AliyunRenderView aliyunRenderView);

    AliyunRenderView getPlayerView(int playId);

    List<AliyunRenderView> getPlayerViewList();

    boolean possibleStatPlaying(int playId);
}
