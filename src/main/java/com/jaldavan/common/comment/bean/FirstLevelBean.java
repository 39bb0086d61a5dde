/*
 * A top-level comment row for the comment adapter, with item type 1. Its content fields have only
 * getters, so after parsing only the like state and the two positions can be changed.
 */
package com.jaldavan.common.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A top-level comment as the comment list answer carries it, with its replies in list. position
 * (index in the comment list) and positionCount (running row count) are set by the list screen.
 */
public class FirstLevelBean implements MultiItemEntity {
    private String id;
    private String userName;
    private String headImg;
    private String content;
    private long createTime;
    private long likeCount;
    private int isLike;
    private long totalCount;
    /**
     * Replies are kept inside this bean. getList returns this list itself, so edits to it change
     * this comment's replies.
     */
    private List<SecondLevelBean> list;
    private int position;
    private int positionCount;

    @Override
    public int getItemType() {
        // Type 1 makes the adapter cast the item to this class and bind item_comment_new.
        return 1;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * The like count and like state have setters so a row can be updated in place. The adapter
     * reads isLike 1 as liked.
     */
    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<SecondLevelBean> getList() {
        return list;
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

    /**
     * positionCount is only stored and returned here; nothing in this class derives it.
     */
    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
