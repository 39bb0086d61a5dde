package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidSts;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's AliListPlayer (native SDK, not served): the AliPlayer
 * stand-in with a list of sources by uid; moveTo switches to one and prepares it. Nothing is
 * preloaded.
 */
public class AliListPlayer extends AliPlayer {
    private final Map<String, String> urls = new HashMap<>();
    private final Map<String, String> vids = new HashMap<>();
    private int preloadCount;

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    public void addVid(String vid, String uid) {
        vids.put(uid, vid);
    }

    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    public void moveTo(String uid) {
        url = urls.get(uid);
        vidSts = null;
        vidAuth = null;
        prepare();
    }

    public void moveTo(String uid, StsInfo stsInfo) {
        VidSts source = new VidSts();
        source.setVid(vids.get(uid));
        source.setAccessKeyId(stsInfo.getAccessKeyId());
        source.setAccessKeySecret(stsInfo.getAccessKeySecret());
        source.setSecurityToken(stsInfo.getSecurityToken());
        setDataSource(source);
        prepare();
    }
}
