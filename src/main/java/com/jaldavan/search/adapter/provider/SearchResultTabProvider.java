/*
 * Supplies the layout for the tab row in the result list under the SEARCH_RESULT_TAB view type,
 * and attaches a data binding to each row it creates.
 */
package com.jaldavan.search.adapter.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.R;

/**
 * The tab row of the result list (SearchTabViewModel); it carries no data.
 */
public class SearchResultTabProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_search_result_tab;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // The binding is attached once, when the row is created; nothing changes per item, so
        // convert is left empty.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
    }

    @Override
    public int getItemViewType() {
        // The adapter picks this provider for items of this type.
        return SearchItemType.SEARCH_RESULT_TAB;
    }
}
