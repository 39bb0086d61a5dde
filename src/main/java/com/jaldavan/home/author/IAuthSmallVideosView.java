/*
 * Callback contract through which the author's small-video list receives each loaded
 * AuthorInfoBean page, flagged as refresh or not.
 */
package com.jaldavan.home.author;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.home.author.bean.AuthorInfoBean;

/**
 * @desc : 作者主页小视频视图
 */
public interface IAuthSmallVideosView extends IBasePagingView {
    void onDataLoadFinish(AuthorInfoBean authorInfoBean, boolean isRefresh);
}
