/*
 * Adds one callback to the paging view, which receives each loaded page of favourites cards.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Page of one favourites tab (FavListFragment).
 */
public interface IFavoritesView extends IBasePagingView {
    /**
     * isRefresh tells whether dataList is a fresh first page or a further page.
     */
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);
}
