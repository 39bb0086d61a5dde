/*
 * Lays out the more-recommendations card as a non-scrolling two-column grid of the model's videos,
 * using BlockItemAdapter, the same item adapter the block rows use.
 */
package com.jaldavan.community.filmChannel.adpter.provider;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelMoreViewBinding;
import com.jaldavan.community.filmChannel.adpter.BlockItemAdapter;
import com.jaldavan.community.filmChannel.bean.ChannelMoreRecommandCardModel;

/**
 * 更多推荐列表
 *
 */
public class MoreRecommandProvider extends BaseItemProvider<BaseCustomViewModel> {
    private BlockItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.channel_more_view;
    }


    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {

        if (data == null) {
            return;
        }
        // The cast assumes only ChannelMoreRecommandCardModel items reach this provider, as
        // selected by the item view type it returns.
        ChannelMoreRecommandCardModel viewModel = (ChannelMoreRecommandCardModel) data;
        ChannelMoreViewBinding binding = (ChannelMoreViewBinding) helper.getBinding();
        // Scrolling is turned off so the grid sizes itself to all videos and the outer list
        // scrolls instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvBlockView.setLayoutManager(gridLayoutManager);
        // A new adapter is created on every bind, so the field refers to the last bound row's
        // adapter.
        mAdapter = new BlockItemAdapter(getContext());
        mAdapter.setListData(viewModel.videos);
        binding.rvBlockView.setAdapter(mAdapter);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
