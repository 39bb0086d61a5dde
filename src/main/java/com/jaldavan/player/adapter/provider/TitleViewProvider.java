/*
 * Supplies the row for list items of view type 1, binding the item's data to
 * player_item_title_white_view through data binding. onViewHolderCreated attaches a binding to
 * each new holder, and convert later fetches that binding, sets the view model and applies it at
 * once.
 */
package com.jaldavan.player.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;
import com.jaldavan.player.databinding.PlayerItemTitleWhiteViewBinding;

/**
 * Section title row of the intro list (view type 1): binds a VideoTextViewModel.
 */
public class TitleViewProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.player_item_title_white_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binding here, once per holder, makes helper.getBinding() in convert return the attached
        // binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        PlayerItemTitleWhiteViewBinding binding = helper.getBinding();
        // A null item or a holder without a binding leaves the row unchanged.
        if (item == null || binding == null) {
            return;
        }
        // The cast expects every item routed to type 1 to be a VideoTextViewModel; another subtype
        // throws ClassCastException.
        binding.setViewModel((VideoTextViewModel) item);
        // Applies the values now rather than on the next frame, so a recycled row never shows the
        // previous item's text.
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
