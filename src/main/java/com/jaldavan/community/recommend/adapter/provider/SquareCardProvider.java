/*
 * Item provider for a full-width horizontal strip of square cards inside a staggered grid feed.
 * onViewHolderCreated sets up each holder once: an 80dp full-span item, a one-row horizontal grid
 * and spacing between cards. convert then gives each bound row a new SquareCardAdapter filled with
 * the item list of a HorizontalScrollCard.
 */
package com.jaldavan.community.recommend.adapter.provider;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.recyclerview.RecyclerItemDecoration;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.CommunityItemSquareCardViewBinding;
import com.jaldavan.community.recommend.adapter.SquareCardAdapter;
import com.jaldavan.community.recommend.bean.HorizontalScrollCard;

public class SquareCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Runs once per created holder, so layout setup and the decoration are not added again
        // each time a row is rebound.
        CommunityItemSquareCardViewBinding binding = DataBindingUtil.bind(viewHolder.itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 80));
        // Full span makes the strip cover every column of the StaggeredGridLayoutManager instead
        // of one column.
        layoutParams.setFullSpan(true);
        viewHolder.itemView.setLayoutParams(layoutParams);
        binding.rvSquareView.setHasFixedSize(true);
        // One span in horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvSquareView.setLayoutManager(gridLayoutManager);
        // The decoration gets 5dp in its third argument and 0 in the others.
        binding.rvSquareView.addItemDecoration(new RecyclerItemDecoration(0,
                0, DensityUtils.dp2px(getContext(), 5), 0));
    }

    /**
     * viewType if you're using setMultiTypeDelegate
     * if use addItemProvider, return provider.getItemViewType()
     */
    @Override
    public int getItemViewType() {
        return IRecommendItemType.SQUARE_CARD_VIEW;
    }

    /**
     * 每个viewType对应的布局 layout resource
     */
    @Override
    public int getLayoutId() {
        return R.layout.community_item_square_card_view;
    }

    /**
     * convert data to view
     */
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel dataViewModel) {
        if (dataViewModel == null) {
            return;
        }
        CommunityItemSquareCardViewBinding binding = helper.getBinding();
        if (binding != null) {
            // A new adapter is made on every bind and replaces the one left on a recycled view, so
            // no card list carries over from the item shown before.
            SquareCardAdapter squareCardAdapter = new SquareCardAdapter(R.layout.community_item_square_item_card_view);
            binding.rvSquareView.setAdapter(squareCardAdapter);
            // The cast assumes this view type only ever holds HorizontalScrollCard; any other
            // model throws ClassCastException.
            HorizontalScrollCard scrollCard = (HorizontalScrollCard) dataViewModel;
            squareCardAdapter.setNewData(scrollCard.getData().getItemList());
        }
    }
}
