/*
 * Holds one comment count, set by the constructor.
 */
package com.jaldavan.common.event;

public class UpdateCommentEvent {
    public int commentCount;

    public UpdateCommentEvent(int commentCount) {
        this.commentCount = commentCount;
    }
}
