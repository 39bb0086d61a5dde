package com.jaldavan.common.media;

import com.aliyun.player.source.VidAuth;

import java.util.UUID;

import cn.jzvd.Jzvd;

/**
 * JZVideo engine on the Aliyun player for the video of jzvd's data source: the list engine's
 * shared player, moved to this source when it prepares. A "vid" or "longvideo_vid" entry is a VOD
 * video, played with the play auth the backend gives for it; any other entry is a URL. Like a new
 * player, it starts at normal speed and loops as the data source says.
 */
public class JZMediaAliyun extends JZMediaAliyunList {

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
        if (AliListPlayerHelper.getInstance().getAliyunMediaPlayer() == null) {
            AliListPlayerHelper.getInstance().initAliListPlayer(jzvd.getContext().getApplicationContext());
        }
    }

    @Override
    public void prepare() {
        if (aliyunMediaPlayer == null) {
            return;
        }
        aliyunMediaPlayer.setSpeed(1f);
        aliyunMediaPlayer.setLoop(jzvd.jzDataSource.looping);
        Object key = jzvd.jzDataSource.getCurrentKey();
        String source = String.valueOf(jzvd.jzDataSource.getCurrentUrl());
        if ("vid".equals(key) || "longvideo_vid".equals(key)) {
            requestPlayAuth(source, playAuth -> {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(source);
                vidAuth.setPlayAuth(playAuth);
                aliyunMediaPlayer.setDataSource(vidAuth);
                aliyunMediaPlayer.prepare();
            });
        } else {
            String uid = UUID.randomUUID().toString();
            addVideoUrl(source, uid);
            moveTo(uid);
        }
    }

    public float getSpeed() {
        return aliyunMediaPlayer != null ? aliyunMediaPlayer.getSpeed() : 1f;
    }
}
