/*
 * Lists the user's own videos through VideoManagerViewModel. Choosing a status or an order in a
 * popup updates the field and its label, then reload passes both values to the view model and
 * refreshes. Results come back through the IVideoManagerView callbacks into the adapter. The
 * layout calls back, draft, statusFilter and order through the activity set on the binding.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.VideoManagerRecyclerAdapter;
import com.jaldavan.user.databinding.UserVideoManagerBinding;
import com.jaldavan.user.viewmodel.IVideoManagerView;
import com.jaldavan.user.viewmodel.VideoManagerViewModel;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 我的作品: the user's own videos, filtered by status and ordered by publish time or plays; each
 * card's menu sets comments, tops, shares or deletes it. The drafts open from the title bar.
 */
public class VideoManagerActivity extends MvvmBaseActivity<UserVideoManagerBinding, VideoManagerViewModel> implements IVideoManagerView {
    /**
     * Parallel to STATUS: the same index gives the label and the value sent. Example: position 3
     * shows 被拒绝 and sends "-1".
     */
    private static final String[] STATUS_TEXT = {"全部", "已上架", "待上架", "被拒绝", "已下架"};
    /**
     * The empty string at index 0 is the value used for 全部.
     */
    private static final String[] STATUS = {"", "1", "0", "-1", "-2"};
    private static final String[] ORDER_TEXT = {"最新发布", "最多播放"};
    /**
     * Parallel to ORDER_TEXT: position 1 (最多播放) sends "playCount".
     */
    private static final String[] ORDER = {"publish_time", "playCount"};
    private VideoManagerRecyclerAdapter adapter;
    /**
     * Starts at index 0, matching the labels that onCreate sets on the binding.
     */
    private String status = STATUS[0];
    private String order = ORDER[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.setActivity(this);
        viewDataBinding.setStatus(STATUS_TEXT[0]);
        viewDataBinding.setOrder(ORDER_TEXT[0]);
        viewDataBinding.setStatusArrow(R.drawable.user_arrow_down);
        viewDataBinding.setOrderArrow(R.drawable.user_arrow_down);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoManagerRecyclerAdapter(R.layout.user_item_video_manager_card_view);
        // This layout shows whenever the adapter's list is empty, for example after showEmpty.
        adapter.setEmptyView(R.layout.user_video_manager_error_layout);
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewModel.initModel();
    }

    public void back() {
        finish();
    }

    public void draft() {
        startActivity(new Intent(this, DraftManagerActivity.class));
    }

    public void statusFilter() {
        new XPopup.Builder(this).asBottomList("作品状态", STATUS_TEXT, (position, text) -> {
            status = STATUS[position];
            viewDataBinding.setStatus(text);
            // Reloads after every pick, even when the same entry is chosen again.
            reload();
        }).show();
    }

    public void order() {
        new XPopup.Builder(this).asBottomList("排序", ORDER_TEXT, (position, text) -> {
            order = ORDER[position];
            viewDataBinding.setOrder(text);
            reload();
        }).show();
    }

    private void reload() {
        // The parameters must be set before tryRefresh, or the refresh would still use the
        // previous filter.
        viewModel.setParams(status, order);
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // A refresh replaces the list and closes the header; a further page is appended and closes
        // the footer.
        if (isRefresh) {
            adapter.setNewInstance(dataList);
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(dataList);
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
        showContent();
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // The footer shows that no more data remains.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        viewDataBinding.refreshLayout.finishRefresh(true);
        // Clearing the list brings up the empty view set in onCreate.
        adapter.setNewInstance(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_video_manager;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected VideoManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(VideoManagerViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
