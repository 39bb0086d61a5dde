/*
 * Wraps one PageBean of NoticeFavCommentCardBean entries, which extend the plain notice card with
 * a level and the video cover.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 评论、点赞和收藏消息列表 (msglist type 2 or 3,5)
 */
public class NoticeFavCommentBean extends BaseBean {
    private PageBean<NoticeFavCommentCardBean> data;

    public PageBean<NoticeFavCommentCardBean> getData() {
        return data;
    }
}
