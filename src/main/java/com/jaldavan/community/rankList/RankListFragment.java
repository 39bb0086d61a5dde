/*
 * Shows one ranking list as a pull-to-refresh RecyclerView of album cards, backed by
 * RankListViewModel. Setup waits until the fragment is first visible. It then installs the adapter
 * and the refresh header and footer, passes the channel type to the view model and starts the
 * first load. The view model calls back through onDataLoadFinish, onLoadMoreFailure and
 * onLoadMoreEmpty, which replace or append adapter data and close the matching refresh or
 * load-more animation. The channel type must be set before first visibility, while the date type
 * can change later and triggers a reload.
 */
package com.jaldavan.community.rankList;

import androidx.lifecycle.ViewModelProviders;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.RanklistFragmentLayoutBinding;
import com.jaldavan.community.rankList.adapter.ProviderRanklistAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class RankListFragment extends MvvmLazyFragment<RanklistFragmentLayoutBinding, RankListViewModel> implements IRankListView {

    /**
     * Read once in initView, so setCurrentChannelType has to run before the fragment is first
     * visible.
     */
    private int mCurrentChannelType;
    private int mCurrentRankDateType;

    public static RankListFragment newInstance() {
        RankListFragment fragment = new RankListFragment();
        return fragment;
    }

    private ProviderRanklistAdapter adapter;
    private AutoLayoutManager linearLayoutManager;

    public void setCurrentChannelType(int mCurrentChannelType) {
        this.mCurrentChannelType = mCurrentChannelType;
    }

    public int getCurrentRankDatelType() {
        return mCurrentRankDateType;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        // When the binding does not exist yet, setup is skipped instead of throwing.
        if (viewDataBinding == null) return;

        viewDataBinding.rvChannelView.setHasFixedSize(true);
        linearLayoutManager = new AutoLayoutManager(getContext());
        viewDataBinding.rvChannelView.setLayoutManager(linearLayoutManager);

        adapter = new ProviderRanklistAdapter();
        viewDataBinding.rvChannelView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });

        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // The channel type must reach the view model before initModel so the first request asks
        // for this channel.
        viewModel.setCurrentChannelType(mCurrentChannelType);

        viewModel.initModel();

    }

    @Override
    public int getLayoutId() {
        return R.layout.ranklist_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    @Override
    protected RankListViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RankListViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> baseRvViewModelEntities, boolean is_refresh) {
        // A refresh replaces the list and ends the header animation; otherwise the page is
        // appended and the footer animation ends.
        if (is_refresh) {
            adapter.setNewInstance(baseRvViewModelEntities);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(baseRvViewModelEntities);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Stores the date type and reloads; before the view model exists, only the stored value
     * changes.
     */
    public void changeRankDateType(int date_type) {
        mCurrentRankDateType = date_type;
        if (viewModel != null) {
            viewModel.refreshByDateType(date_type);
        }
    }
}
