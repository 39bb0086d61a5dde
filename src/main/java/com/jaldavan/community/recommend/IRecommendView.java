/*
 * Callback for a paging recommendation screen that receives each loaded batch and whether more
 * pages remain.
 */
package com.jaldavan.community.recommend;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IRecommendView extends IBasePagingView {

    void onDataLoadFinish(ArrayList<BaseCustomViewModel> datas, boolean hasMore);

}
