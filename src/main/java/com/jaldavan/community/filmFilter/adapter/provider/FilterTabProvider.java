/*
 * Draws one filter row for each FilmFilterCardViewModel. It gives the row's inner list a
 * horizontal layout and fills it with a new FilterTabItemAdapter that holds the model's options
 * and filter type. Selections are passed on by that adapter's EventBus posts, not by this
 * provider.
 */
package com.jaldavan.community.filmFilter.adapter.provider;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.FilterTabViewBinding;
import com.jaldavan.community.filmFilter.adapter.FilterItemType;
import com.jaldavan.community.filmFilter.adapter.FilterTabItemAdapter;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;

/**
 * description: 筛选Tab
 */
public class FilterTabProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return FilterItemType.FILTER_TAB_VIEW;
    }

    /**
     * Holds only the adapter from the latest convert; every bind replaces it, so when there are
     * several rows it points to the last row bound.
     */
    private FilterTabItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.filter_tab_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        FilmFilterCardViewModel filmListViewModel = (FilmFilterCardViewModel) baseCustomViewModel;
        FilterTabViewBinding dataBinding = (FilterTabViewBinding) baseViewHolder.getBinding();


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvTabView.setLayoutManager(manager);

        // A new adapter is made on every bind, so a row that is bound again returns to its filter
        // type's default key instead of the last tapped tab.
        mAdapter = new FilterTabItemAdapter(getContext());

        mAdapter.setListData(filmListViewModel.list);

        int filterType = filmListViewModel.filtertype;
        // Called after setListData, and it sets the starting key: "1" for type 4 and "0" for any
        // other type.
        mAdapter.setFilterType(filterType);

        dataBinding.rvTabView.setAdapter(mAdapter);
    }
}
