/*
 * Holds a work id, its like state and a count, all set together by the constructor; toString
 * prints all three fields on one line.
 */
package com.jaldavan.common.event;

public class AddLikeEvent {
    public boolean isLike;
    public String workId;
    public int num;

    public AddLikeEvent(String workId, boolean isLike, int num) {
        this.workId = workId;
        this.isLike = isLike;
        this.num = num;
    }

    @Override
    public String toString() {
        return "AddLikeEvent{" +
                "workId='" + workId + '\'' +
                ", num=" + num +
                ", isLike=" + isLike +
                '}';
    }
}
