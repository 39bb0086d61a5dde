/*
 * Binds cache cards in a list: each row's view gets a data binding when its holder is created, and
 * convert later fetches that binding and hands it the row's CacheCardViewModel.
 */
package com.jaldavan.user.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.databinding.UserItemCacheCardViewBinding;
import com.jaldavan.user.login.CacheCardViewModel;

public class CacheRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public CacheRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binding the item view attaches the binding to it, so holder.getBinding() in convert can
        // read it back; without this call convert would get null and leave the row unbound.
        UserItemCacheCardViewBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemCacheCardViewBinding binding = ((UserItemCacheCardViewBinding) holder.getBinding());
        if (binding != null) {
            // Every item in this adapter must be a CacheCardViewModel, or this cast throws
            // ClassCastException.
            binding.setViewModel((CacheCardViewModel) baseCustomViewModel);
        }
    }
}
