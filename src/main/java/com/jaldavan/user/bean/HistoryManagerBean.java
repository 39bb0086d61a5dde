/*
 * Wraps one PageBean of HistoryManagerCardBean records together with BaseBean's common response
 * fields.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 播放历史 (/api/user/profile/allhistory)
 */
public class HistoryManagerBean extends BaseBean {
    private PageBean<HistoryManagerCardBean> data;

    public PageBean<HistoryManagerCardBean> getData() {
        return data;
    }
}
