/*
 * Shows one result tab of a search. Its SearchModel is created in onCreate with the tab index from
 * the arguments and this fragment as listener, and the fragment subscribes to the event bus at the
 * same time. Each SearchResultEvent, delivered on the main thread, is handed to the model to
 * parse. The model answers through onLoadFinish, which replaces the list for a first page and
 * appends for later pages. Pull to refresh is off, and the footer's load-more asks the model for
 * the next page. onDestroy releases the bus subscription and the model listener, then cancels the
 * model.
 */
package com.jaldavan.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.adapter.ProviderSearchAdapter;
import com.jaldavan.search.bean.SearchHotBean;
import com.jaldavan.search.databinding.SearchResultFragmentLayoutBinding;
import com.jaldavan.search.event.SearchResultEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the search results (0 all, 1 films, 2 authors, 3 collections): parses the answer that
 * SearchActivity posts as a SearchResultEvent for its tab and pages on from there.
 */
public class SearchResultFragment extends MvvmLazyFragment<SearchResultFragmentLayoutBinding, IMvvmBaseViewModel>
        implements ISearchModelListener<ArrayList<BaseCustomViewModel>>, IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    /**
     * Argument key for the tab index, read back in onCreate.
     */
    private static final String TAB_INDEX = "tabIndex";
    private SearchModel<ArrayList<BaseCustomViewModel>> mModel;
    private ProviderSearchAdapter mAdapter;

    /**
     * The index goes into the arguments so it can be read again when the fragment is recreated.
     */
    public static SearchResultFragment newInstance(int tabIndex) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_INDEX, tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new SearchModel<>();
        // Missing arguments fall back to tab 0.
        mModel.setTabIndex(getArguments() == null ? 0 : getArguments().getInt(TAB_INDEX));
        mModel.register(this);
        // Registered here and not with the view, so events are received for the fragment's whole
        // life, including while it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDataBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ProviderSearchAdapter();
        viewDataBinding.rvSearchResult.setAdapter(mAdapter);
        // Only load-more is possible; new first pages come from events, not from a pull.
        viewDataBinding.refreshLayout.setEnableRefresh(false);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> mModel.loadMore());
        setLoadSir(viewDataBinding.refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(SearchResultEvent event) {
        // Passes the word and the raw answer to the model, which reports back through onLoadFinish
        // or onLoadFail.
        mModel.parseSearchJsonData(event.getSearchWord(), 0, event.getSearchJsonData());
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isFirstPage) {
        // Results that arrive while there is no binding are dropped.
        if (viewDataBinding == null) {
            return;
        }
        if (isFirstPage) {
            // A new first page clears the no-more-data state left by an earlier search, so the
            // footer can load again.
            viewDataBinding.refreshLayout.resetNoMoreData();
            mAdapter.setNewInstance(data);
            // Scrolls back to the top so a new search does not open at the old scroll offset.
            viewDataBinding.rvSearchResult.scrollToPosition(0);
            if (isEmpty) {
                showEmpty();
            } else {
                showContent();
            }
        } else if (isEmpty) {
            // An empty later page ends paging; the footer stays in the no-more-data state until
            // the next first page resets it.
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mAdapter.addData(data);
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        if (viewDataBinding != null) {
            // Every failure only ends the footer's load as failed; a failed first page shows no
            // failure view here.
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Callbacks for the search page itself, which a result tab does not use.
     */
    @Override
    public void onHotKeyDataFinish(SearchHotBean model) {
    }

    @Override
    public void onSearchJsonLoadFinish(String model, String json) {
    }

    @Override
    public void onAssociateDataFinish(List<String> model) {
    }

    @Override
    public void onHotRankDataLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate, then cancels the model's work.
        EventBus.getDefault().unregister(this);
        mModel.unRegister(this);
        mModel.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * No request of its own to repeat; content only arrives through events.
     */
    @Override
    protected void onRetryBtnClick() {
    }
}
