/*
 * Wraps one AttentionListBean page, read through getData, together with BaseBean's common response
 * fields.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 关注/粉丝列表 (/api/user/Profile/myfollowman)
 */
public class AttentionUsersBean extends BaseBean {
    private AttentionListBean data;

    public AttentionListBean getData() {
        return data;
    }
}
