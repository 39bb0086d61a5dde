/*
 * Fills one row of the outer list with a nested three-column grid of recommended albums. Each bind
 * gives the inner RecyclerView a new GridLayoutManager and a new AlbumRecommendAdpter holding the
 * view model's datalist.
 */
package com.jaldavan.player.adapter.provider;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.views.GridSpaceItemDecoration;
import com.jaldavan.player.R;
import com.jaldavan.player.adapter.AlbumRecommendAdpter;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.databinding.PlayerItemAlbumRecommendViewBinding;

public class AlbumRecommandProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.player_item_album_recommend_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds once per holder so convert can read the binding back; without one convert draws
        // nothing.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        PlayerItemAlbumRecommendViewBinding dataBinding = (PlayerItemAlbumRecommendViewBinding) helper.getBinding();
        if (dataBinding == null) {
            return;
        }

        AlbumRecommendViewModel albumRecommendViewModel = (AlbumRecommendViewModel) item;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Holders are reused, so spacing is added only while the view has no decoration; adding it
        // on every bind would stack the gaps. It uses 3 columns, with 25 dp and 10 dp converted to
        // pixels.
        if (dataBinding.albumRecommandRecyclerView.getItemDecorationCount() == 0) {
            dataBinding.albumRecommandRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dip2px(getContext(), 25), DensityUtils.dip2px(getContext(), 10)));
        }
        dataBinding.albumRecommandRecyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter is created on every bind, so the inner grid always shows this item's
        // datalist and not a previous item's.
        AlbumRecommendAdpter adapter = new AlbumRecommendAdpter();
        adapter.setNewInstance(albumRecommendViewModel.datalist);
        dataBinding.albumRecommandRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemViewType() {
        // View type 9 selects this provider in the multi-provider adapter.
        return 9;
    }
}
