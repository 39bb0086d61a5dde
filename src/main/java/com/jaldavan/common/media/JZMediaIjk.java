package com.jaldavan.common.media;

import com.aliyun.player.IPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * JZVideo engine for direct links (the ijkplayer one of the app). ijkplayer is not to be had, so
 * it plays through the system MediaPlayer of JZVD's JZMediaSystem, with the speed, loop and scale
 * settings the player widget asks of it.
 */
public class JZMediaIjk extends JZMediaSystem {
    private float speed = 1f;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        super.setSpeed(speed);
    }

    /**
     * The set speed, or the given one while there is no player.
     */
    public float getSpeed(float defaultSpeed) {
        return mediaPlayer != null ? speed : defaultSpeed;
    }

    public boolean isLoop() {
        return mediaPlayer != null && mediaPlayer.isLooping();
    }

    public void setLoop(boolean loop) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    /**
     * The scale follows JZVD's display type: 1 fill, 2 aspect fill, otherwise aspect fit.
     */
    public IPlayer.ScaleMode getScaleModel() {
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
            return IPlayer.ScaleMode.SCALE_TO_FILL;
        } else if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 2) {
            return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
        }
        return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    }
}
