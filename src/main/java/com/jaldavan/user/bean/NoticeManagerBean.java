/*
 * Wraps one PageBean of the base NoticeManagerCardBean entries together with BaseBean's common
 * response fields.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 系统通知、粉丝通知列表 (portalMsglist, msglist type 1)
 */
public class NoticeManagerBean extends BaseBean {
    private PageBean<NoticeManagerCardBean> data;

    public PageBean<NoticeManagerCardBean> getData() {
        return data;
    }
}
