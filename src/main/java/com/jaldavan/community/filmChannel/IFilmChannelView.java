/*
 * Extends the paging view contract with the callback that delivers a built page of cards and says
 * whether it replaces or extends the list.
 */
package com.jaldavan.community.filmChannel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IFilmChannelView extends IBasePagingView {

    void onDataLoadFinish(ArrayList<BaseCustomViewModel> searchCardAdapters, boolean isRefresh);

}
