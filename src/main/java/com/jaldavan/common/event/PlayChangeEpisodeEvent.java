/*
 * Holds the next and current video ids together with an IRequestListener, all public fields
 * assigned as given by the constructor.
 */
package com.jaldavan.common.event;

import com.jaldavan.common.services.listener.IRequestListener;

//选集作品改变
public class PlayChangeEpisodeEvent {
    public String next_vid;
    public String currentVid;
    public IRequestListener listener;

    public PlayChangeEpisodeEvent(String next_vid, String currentVid, IRequestListener listener) {
        this.next_vid = next_vid;
        this.currentVid = currentVid;
        this.listener = listener;
    }
}
