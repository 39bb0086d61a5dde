/*
 * Binds each SquareContentCard into the item layout whose id the caller passes in, by setting it
 * as the binding's viewModel.
 */
package com.jaldavan.community.recommend.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jaldavan.community.databinding.CommunityItemSquareItemCardViewBinding;
import com.jaldavan.community.recommend.bean.SquareContentCard;

/**
 * The squares of a HorizontalScrollCard, each bound to its SquareContentCard.
 */
public class SquareCardAdapter extends BaseQuickAdapter<SquareContentCard, BaseDataBindingHolder<CommunityItemSquareItemCardViewBinding>> {

    public SquareCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<CommunityItemSquareItemCardViewBinding> holder, SquareContentCard item) {
        CommunityItemSquareItemCardViewBinding binding = holder.getDataBinding();
        // When the item view carries no data binding, the row is left unbound.
        if (binding != null) {
            binding.setViewModel(item);
            // The binding is applied at once, so a recycled row does not keep the previous card's
            // values until the next frame.
            binding.executePendingBindings();
        }
    }
}
