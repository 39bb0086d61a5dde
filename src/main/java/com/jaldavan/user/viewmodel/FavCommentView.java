package com.jaldavan.user.viewmodel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Page of the comment and like/favourite notices (NoticeFavCommentActivity).
 */
public interface FavCommentView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);
}
