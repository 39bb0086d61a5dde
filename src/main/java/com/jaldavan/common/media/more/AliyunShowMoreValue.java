/*
 * Carries the player's speed, volume, scale mode and loop flag into ShowMoreView, which picks its
 * checked buttons from them.
 */
package com.jaldavan.common.media.more;

import com.aliyun.player.IPlayer;

/**
 * The player's current settings that the "more" panel opens with.
 */
public class AliyunShowMoreValue {
    /**
     * ShowMoreView matches only 0.5, 1.5 and 2.0 exactly; any other value, such as 1.25, checks
     * normal speed.
     */
    private float speed;
    private int volume;
    private IPlayer.ScaleMode scaleMode;
    private boolean loop;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
