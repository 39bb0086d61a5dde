package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's PlayerConfig (native SDK, not served). The stand-in player
 * uses mNetworkTimeout (ms) when it opens the media; the buffer settings have nothing to buffer.
 */
public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount;
    public String mUserAgent;
    public int mMaxDelayTime;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
