/*
 * Holds a work id and a comment count; the constructor leaves num at 0 until it is assigned, and
 * toString prints both fields.
 */
package com.jaldavan.common.event;

public class AddCommentEvent {
    public int num;
    public String workId;

    public AddCommentEvent(String workId) {
        this.workId = workId;
    }

    @Override
    public String toString() {
        return "AddCommentEvent{" +
                "workId='" + workId + '\'' +
                ", num=" + num +
                '}';
    }
}
