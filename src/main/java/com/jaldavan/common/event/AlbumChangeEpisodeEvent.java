/*
 * Carries one int, episode, which the constructor sets and which stays public.
 */
package com.jaldavan.common.event;

//专辑选择集数
public class AlbumChangeEpisodeEvent {
    public int episode;

    public AlbumChangeEpisodeEvent(int episode) {
        this.episode = episode;
    }
}
