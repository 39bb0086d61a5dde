/*
 * Callbacks a paging view implements to receive loaded card lists; each one carries the items and
 * a flag meaning the data is empty or loading has finished.
 */
package com.jaldavan.home.attention;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IAttentionView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isEmptyDataOrLoadFinish);
    void onFollowsDataFinish(ArrayList<BaseCustomViewModel> data, boolean isEmptyDataOrLoadFinish);
    void onRecFollowsDataFinish(ArrayList<BaseCustomViewModel> data, boolean isEmptyDataOrLoadFinish);
}
