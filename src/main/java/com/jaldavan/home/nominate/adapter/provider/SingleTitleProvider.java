/*
 * Renders SingleTitleViewModel rows of the nominate list with data binding. The binding is created
 * once per holder and reused by every convert. The provider answers for
 * NominateItemType.SINGLE_TITLE_VIEW, so the adapter may hand it only items of that class.
 */
package com.jaldavan.home.nominate.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemSingleTitleViewBinding;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;

/**
 * 只有标题的视图
 */
public class SingleTitleProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.home_item_single_title_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the binding that helper.getBinding returns later; without it convert finds no
        // binding and draws nothing.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        HomeItemSingleTitleViewBinding binding = helper.getBinding();
        if (item == null || binding == null) {
            return;
        }
        // The cast fails for any item that is not a SingleTitleViewModel; executePendingBindings
        // applies the title at once, so a recycled row never shows the previous title.
        binding.setViewModel((SingleTitleViewModel) item);
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType() {
        return NominateItemType.SINGLE_TITLE_VIEW;
    }
}
