/*
 * RecyclerView adapter that registers a single card provider and routes AlbumDetailCardViewModel
 * items to it by type code.
 */
package com.jaldavan.community.rankList.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.rankList.adapter.provider.RankListItemCardProvider;

import java.util.List;

public class ProviderRanklistAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public ProviderRanklistAdapter() {
        addItemProvider(new RankListItemCardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int position) {
        // Album cards map to RANK_ITEM_VIEW, which is 1; every other item maps to 0.
        if (list.get(position) instanceof AlbumDetailCardViewModel){
            return RankItemType.RANK_ITEM_VIEW;
        }
        return 0;
    }
}
