package com.jaldavan.home.information;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.common.bean.InformationListBean;
import com.jaldavan.common.dsbridge.JScallNativeActivity;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentInformationBinding;
import com.jaldavan.home.information.adapter.InformationListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯资讯列表
 */
public class InformationFragment extends MvvmLazyFragment<HomeFragmentInformationBinding, InformationViewModel>
        implements InformationView {

    /**
     * One list is kept across pages. A refresh clears it, and load-more appends to it.
     */
    private final List<InformationListBean.InformationBean> mDataList = new ArrayList<>();
    private InformationListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_information;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected InformationViewModel getViewModel() {
        return ViewModelProviders.of(this).get(InformationViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
        initData();
    }

    private void initView() {
        viewDataBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InformationListAdapter(new InformationListDiffCallback());
        adapter.setOnAdapterClickListener(new InformationListAdapter.OnAdapterClickListener() {
            @Override
            public void onItemClick(InformationListBean.InformationBean item, int position) {
                Intent intent = new Intent(getContext(), JScallNativeActivity.class);
                // The detail page opens in the web container, keyed by the item id.
                intent.putExtra("url", "https://api.app.example/extend/informationDetail.html?id=" + item.getItem_id());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(InformationListBean.InformationBean item, int position, int childPosition) {
            }

        });
        viewDataBinding.rvList.setAdapter(adapter);
        viewDataBinding.refreshLayout.setOnRefreshListener((refreshLayout) -> viewModel.loadRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> viewModel.loadMore());
    }

    private void initData() {
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.loadRefresh();
    }

    @Override
    public void onLoadedData(InformationListBean.DataBean data) {
        LogUtils.i("MainActivity", "onLoadedData");
        // Even with null data both spinners must be finished, or the refresh header and load
        // footer stay shown.
        if (data == null) {
            viewDataBinding.refreshLayout.finishRefresh();
            viewDataBinding.refreshLayout.finishLoadMore();
            return;
        }
        // Fewer than 50 items, the page size InformationModel requests, marks the last page. For
        // example, 37 items turns load-more off.
        viewDataBinding.refreshLayout.setNoMoreData(data.getList().size() < 50);
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        if (data.isRefresh()) {
            mDataList.clear();
            mDataList.addAll(data.getList());
            // The same list instance is resubmitted, and ListAdapter skips diffing an identical
            // list, so notifyDataSetChanged forces the redraw.
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        } else {
            mDataList.addAll(data.getList());
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailure(String message) {
        // A failed load must also finish both spinners.
        super.showFailure(message);
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
    }
}
