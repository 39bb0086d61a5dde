/*
 * Binds the cards of the editable history list. Each row loads its cover with a crop and, in edit
 * mode, shows a select marker that reflects isSelect. setEdit only stores the mode, and convert
 * reads it, so rows change only when they are rebound.
 */
package com.jaldavan.user.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserItemHistoryCardViewListBinding;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public class HistoryListRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    /**
     * Defaults to false, so markers stay hidden until setEdit(true) is called and the rows are
     * rebound.
     */
    private boolean isEdit;

    public HistoryListRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

        // Binding the item view attaches the binding so that convert can fetch it with
        // holder.getBinding().
        UserItemHistoryCardViewListBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemHistoryCardViewListBinding binding = ((UserItemHistoryCardViewListBinding) holder.getBinding());
        if (binding != null) {
            HistoryManagerCardViewModel viewModel = (HistoryManagerCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);

            binding.goodsSelectImg.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.goodsSelectImg.setImageResource(viewModel.isSelect ? R.mipmap.circle_checked : R.mipmap.circle_uncheck);

            // The cover is loaded from fm into ivHistoryCover through the shared crop loader.
            CommonBindingAdapters.loadImageCrop(binding.ivHistoryCover, viewModel.fm);
        }
    }
}
