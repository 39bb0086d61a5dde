/*
 * A reply row for the comment adapter, with item type 2. Unlike the top-level bean, each of its 13
 * fields has a setter, so a reply can be filled in field by field as well as parsed. totalCount
 * can be set but has no getter.
 */
package com.jaldavan.common.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply under a top-level comment. isReply 1 means it answers another reply, whose author is
 * replyUsername. position is its parent's index, childPosition its index among the replies.
 */
public class SecondLevelBean implements MultiItemEntity {
    private String id;
    private String userName;
    private String headImg;
    private String content;
    /**
     * Passed as the raw long to TimeUtil by the adapter.
     */
    private long createTime;
    private long likeCount;
    /**
     * The adapter treats only 1 as liked and selects the like count view for it.
     */
    private int isLike;
    /**
     * Only the value 1 makes the adapter prefix the content with "回复 " and replyUsername. Any
     * other value shows the content alone.
     */
    private int isReply;
    /**
     * Read only when isReply is 1. A null name in that case shows as "null" in the prefix, because
     * string concatenation prints null that way.
     */
    private String replyUsername;
    private long totalCount;
    private int position;
    private int positionCount;
    private int childPosition;

    @Override
    public int getItemType() {
        // Type 2 makes the adapter cast the item to this class and bind item_comment_child_new.
        return 2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    /**
     * Kept beside position, so a row can be located both by its parent's index and by its index
     * among the replies.
     */
    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
