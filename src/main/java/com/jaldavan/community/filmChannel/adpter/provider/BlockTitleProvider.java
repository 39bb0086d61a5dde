/*
 * Binds a block's heading row by handing the BlockTitleViewModel to the generated data binding,
 * which fills the layout from it.
 */
package com.jaldavan.community.filmChannel.adpter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ItemChannelBlockTitleBinding;
import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;

/**
 * 榜单/分类的标题
 *
 */
public class BlockTitleProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.item_channel_block_title;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Attaches the binding to the item view once per holder so convert can fetch it back with
        // getBinding.
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        ItemChannelBlockTitleBinding binding = (ItemChannelBlockTitleBinding) helper.getBinding();
        if (binding != null) {
            binding.setViewModel((BlockTitleViewModel) data);
            // Applies the new view model at once rather than on the next frame, so a recycled row
            // does not show the previous title while being measured.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
