/*
 * Renders one reply row in a multi-type list: the holder is bound to its data-binding class once
 * when created, and each convert call fills the release-time label and hands the reply view model
 * to that binding.
 */
package com.jaldavan.player.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.ReplyViewModel;
import com.jaldavan.player.databinding.PlayerItemReplyViewBinding;

public class ReplyViewProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.player_item_reply_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to the row view here so that helper.getBinding() in convert can
        // return it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) return;
        PlayerItemReplyViewBinding binding = (PlayerItemReplyViewBinding) helper.getBinding();
        ReplyViewModel replyViewModel = null;
        if (binding != null) {
            // Items routed to this provider must be ReplyViewModel instances; any other subtype
            // fails this cast.
            replyViewModel = (ReplyViewModel) item;
            binding.tvUserReleaseTime.setText("发布于 " + DateTimeUtils.getDate(String.valueOf(replyViewModel.releaseTime), "HH:mm"));
            binding.setViewModel(replyViewModel);
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the previous reply.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
