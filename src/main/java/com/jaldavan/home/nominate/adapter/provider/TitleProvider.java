/*
 * Renders TitleViewModel rows of the nominate list through data binding on the left/right title
 * layout. The binding is created once per holder and reused by every convert. The provider answers
 * for NominateItemType.TITLE_VIEW, so only TitleViewModel items may reach it.
 */
package com.jaldavan.home.nominate.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemTitleLeftRightViewBinding;
import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;

/**
 * 标题
 */
public class TitleProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.home_item_title_left_right_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the binding that helper.getBinding returns in convert; without it every convert
        // returns early.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        HomeItemTitleLeftRightViewBinding binding = helper.getBinding();
        if (item == null || binding == null) {
            return;
        }
        // The cast fails for any other item class; executePendingBindings applies the title at
        // once, so a recycled row does not flash the old one.
        binding.setViewModel((TitleViewModel) item);
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType() {
        return NominateItemType.TITLE_VIEW;
    }
}
