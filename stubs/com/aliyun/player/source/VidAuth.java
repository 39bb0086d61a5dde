package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

/** Stand-in for the Aliyun player SDK's VidAuth (native SDK, not served): a vid with a play auth. */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;
    private VidPlayerConfigGen playConfig;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }
}
