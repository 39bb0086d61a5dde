/*
 * Holds the id of one work as a public string.
 */
package com.jaldavan.common.event;

public class VideoCompleteEvent {
    public String workId;

    public VideoCompleteEvent(String workId) {
        this.workId = workId;
    }
}
