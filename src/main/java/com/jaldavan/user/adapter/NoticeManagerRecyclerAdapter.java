/*
 * Binds notice cards to their view models and shows an unread marker on each row whose status is
 * 0.
 */
package com.jaldavan.user.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.databinding.UserItemNoticeManagerCardViewBinding;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public class NoticeManagerRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public NoticeManagerRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

        // Binding the item view attaches the binding so that convert can fetch it with
        // holder.getBinding().
        UserItemNoticeManagerCardViewBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }

        UserItemNoticeManagerCardViewBinding binding = ((UserItemNoticeManagerCardViewBinding) holder.getBinding());
        if (binding != null) {
            NoticeManagerCardViewModel viewModel = (NoticeManagerCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);

            // Any status other than 0 hides the red tip. Setting GONE matters because a recycled
            // row would otherwise keep the marker from an earlier item.
            binding.redTip.setVisibility(viewModel.status == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
