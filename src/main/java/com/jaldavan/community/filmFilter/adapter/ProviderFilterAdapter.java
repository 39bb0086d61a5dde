package com.jaldavan.community.filmFilter.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.adapter.provider.FilterTabProvider;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;

import java.util.List;

public class ProviderFilterAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ProviderFilterAdapter() {
        // The only provider registered here handles FILTER_TAB_VIEW.
        addItemProvider(new FilterTabProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Only FilmFilterCardViewModel maps to a registered type; any other model gets -1, which
        // no provider here returns.
        BaseCustomViewModel model = data.get(position);
        if (model instanceof FilmFilterCardViewModel) {
            return FilterItemType.FILTER_TAB_VIEW;
        }
        return -1;
    }
}
