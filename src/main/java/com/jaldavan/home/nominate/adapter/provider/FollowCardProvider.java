/*
 * Renders a follow card in the same multi-type list: the item view is bound once when its holder
 * is created, then each convert casts the item to FollowCardViewModel, sets it on the binding and
 * flushes the binding at once.
 */
package com.jaldavan.home.nominate.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemFollowCardViewBinding;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;

/**
 * 关注
 */
public class FollowCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.home_item_follow_card_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // A null item returns early, so the recycled view keeps whatever it showed before.
        if (item == null) return;
        HomeItemFollowCardViewBinding binding = (HomeItemFollowCardViewBinding) helper.getBinding();


        if (binding != null) {
            // The cast relies on the adapter sending only FOLLOW_CARD_VIEW items here.
            FollowCardViewModel followCardViewModel = (FollowCardViewModel) item;
            binding.ivVideoCover.setOnClickListener(v -> {
            });

            binding.setViewModel(followCardViewModel);
            binding.executePendingBindings();
        }
    }


    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this key to pick this provider for an item.
        return NominateItemType.FOLLOW_CARD_VIEW;
    }
}
