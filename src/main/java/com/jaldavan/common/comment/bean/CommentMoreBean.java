/*
 * List item for the row that expands the rest of a comment's replies. It holds the parent row's
 * position and the reply total that the adapter puts into its text.
 */
package com.jaldavan.common.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "more replies" row under a top-level comment at position, which has totalCount replies.
 */
public class CommentMoreBean implements MultiItemEntity {
    private int position;
    private int positionCount;
    private long totalCount;

    @Override
    public int getItemType() {
        // A fixed type 3, which makes the adapter bind item_comment_more and show
        // "展开<totalCount>条回复".
        return 3;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * positionCount has a setter but no getter.
     */
    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
