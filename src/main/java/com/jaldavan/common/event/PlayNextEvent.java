/*
 * Holds the next video id and the current one, both public strings.
 */
package com.jaldavan.common.event;

//播放下一个视频
public class PlayNextEvent {
    public String next_vid;
    public String currentVid;

    public PlayNextEvent(String next_vid,String currentVid) {
        this.next_vid = next_vid;
        this.currentVid = currentVid;
    }


}
