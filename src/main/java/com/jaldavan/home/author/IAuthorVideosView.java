/*
 * Callback contract through which the author's video list receives each loaded page of mixed card
 * view models, flagged as refresh or append.
 */
package com.jaldavan.home.author;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * @desc : 作者主页视图
 */
public interface IAuthorVideosView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> _list, boolean isRefresh);
}
