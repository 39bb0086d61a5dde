/*
 * Feeds one mixed list to two providers: filter-row models go to FilterTabProvider and album
 * models go to FilterAlbumCardProvider. getItemType chooses a provider for each position from the
 * model's class, and each provider answers to the matching FilterItemType id.
 */
package com.jaldavan.community.filmFilter.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.adapter.provider.FilterAlbumCardProvider;
import com.jaldavan.community.filmFilter.adapter.provider.FilterTabProvider;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;

import java.util.List;

public class ProviderFilterAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderFilterAdapter() {
        // The filter rows (FILTER_TAB_VIEW) head the list; the albums they select follow
        // (FILTER_RESULT_VIEW).
        addItemProvider(new FilterTabProvider());
        addItemProvider(new FilterAlbumCardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Any other model gets -1, which no provider here returns.
        BaseCustomViewModel model = data.get(position);
        // The check uses instanceof, so subclasses of either model get the same view type.
        if (model instanceof FilmFilterCardViewModel) {
            return FilterItemType.FILTER_TAB_VIEW;
        }
        if (model instanceof AlbumDetailCardViewModel) {
            return FilterItemType.FILTER_RESULT_VIEW;
        }
        return -1;
    }
}
