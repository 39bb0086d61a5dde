/*
 * Holds a work id, whether it is now a favourite, and a count, all public and set together.
 */
package com.jaldavan.common.event;

public class AddFavEvent {
    public int num;
    public boolean isFav;
    public String workId;

    public AddFavEvent(String workId, boolean isFav, int num) {
        this.workId = workId;
        this.isFav = isFav;
        this.num = num;
    }
}
