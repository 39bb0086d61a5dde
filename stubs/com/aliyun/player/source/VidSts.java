package com.aliyun.player.source;

/** Stand-in for the Aliyun player SDK's VidSts (native SDK, not served): a vid with STS credentials. */
public class VidSts extends StsInfo {
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
