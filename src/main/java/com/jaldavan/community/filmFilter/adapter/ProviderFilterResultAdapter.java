/*
 * Lists album result cards only, all drawn by FilterAlbumCardProvider under FILTER_RESULT_VIEW,
 * with no filter rows above them.
 */
package com.jaldavan.community.filmFilter.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.adapter.provider.FilterAlbumCardProvider;

import java.util.List;

public class ProviderFilterResultAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderFilterResultAdapter() {
        addItemProvider(new FilterAlbumCardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel model = data.get(position);
        if (model instanceof AlbumDetailCardViewModel) {
            return FilterItemType.FILTER_RESULT_VIEW;
        }
        // Any model of another class gets 0, a type that no provider in this adapter registers.
        return 0;
    }
}
