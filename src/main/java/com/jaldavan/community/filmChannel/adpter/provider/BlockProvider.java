/*
 * Renders one list/category block row: a title, an optional "more" link that opens the filter
 * screen, and a two-column grid of the block's contents fed through BlockItemAdapter. On every
 * bind, the view model's channel_type, recType, subCat and area fields decide whether the link
 * shows and which channel type it passes.
 */
package com.jaldavan.community.filmChannel.adpter.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelBlockViewBinding;
import com.jaldavan.community.filmChannel.adpter.BlockItemAdapter;
import com.jaldavan.community.filmChannel.bean.FilmCardViewModel;

/**
 * 榜单/分类的区块
 *
 */
public class BlockProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Reassigned on every convert call, so it refers to the adapter of the most recently bound
     * row.
     */
    private BlockItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.channel_block_view;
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
        // The cast assumes the multi-type adapter routes only FilmCardViewModel items to this
        // provider, matched by the item view type returned below.
        FilmCardViewModel viewModel = (FilmCardViewModel) data;
        ChannelBlockViewBinding binding = (ChannelBlockViewBinding) helper.getBinding();
        binding.tvBlockTitle.setText(viewModel.block_name);
        int channelType = BaseTypeUtils.stoi(viewModel.channel_type);
        int recType = viewModel.recType;
        String subCat = viewModel.subCat;
        String area = viewModel.area;

        // The link shows in three cases: a recommendation block under channel type 0, a
        // sub-category other than empty or "0", or an area other than empty or "0". For example,
        // channel_type "2" with subCat "0" and area "" hides it, while channel_type "0" with
        // recType 3 shows it.
        if ((channelType == 0 && (recType > 0)) || (!TextUtils.isEmpty(subCat) && !subCat.equals("0")) ||
                (!TextUtils.isEmpty(area) && !area.equals("0"))) {
            binding.tvBlockMore.setVisibility(View.VISIBLE);
            binding.tvBlockMore.setOnClickListener(v -> {
                int type = channelType;
                // Channel type 0 has no filter type of its own, so the recommendation type is
                // passed instead; with recType 3 the filter screen opens with channelType 3.
                if (channelType == 0) {
                    type = recType;
                }
                ARouter.getInstance().build("/community/filter")
                        .withInt("channelType", type)
                        .withString("area", area)
                        .withString("subcat", subCat).navigation();

            });
        } else {
            // Rows are recycled, so the link is hidden explicitly here or a previous row's visible
            // state would carry over.
            binding.tvBlockMore.setVisibility(View.GONE);
        }

        // Vertical scrolling is turned off so the grid lays out every item at full height and the
        // outer list does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvBlockView.setLayoutManager(gridLayoutManager);
        mAdapter = new BlockItemAdapter(getContext());
        mAdapter.setListData(viewModel.contents);
        binding.rvBlockView.setAdapter(mAdapter);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
