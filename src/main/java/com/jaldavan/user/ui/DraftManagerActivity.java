/*
 * Shows the user's drafts in a RecyclerView with pull-to-refresh and load-more, backed by
 * VideoManagerViewModel. initData switches the view model into draft mode and wires the refresh
 * and load-more gestures to tryRefresh and loadMore. Results come back through the
 * IVideoManagerView callbacks, which update the adapter, the empty view and the refresh
 * indicators. The layout and view model are supplied to MvvmBaseActivity through getLayoutId and
 * getViewModel.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.R;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.DraftManagerRecyclerAdapter;
import com.jaldavan.user.databinding.UserDraftManagerBinding;
import com.jaldavan.user.viewmodel.IVideoManagerView;
import com.jaldavan.user.viewmodel.VideoManagerViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

@Route(path = "/user/DraftManage")
public class DraftManagerActivity extends MvvmBaseActivity<UserDraftManagerBinding, VideoManagerViewModel> implements IVideoManagerView {

    private DraftManagerRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initData();
    }

    private void initData() {
        // The empty view is inflated without a parent and kept invisible until a load result
        // decides whether it should show. It is attached to the adapter at the end of initData.
        emptyView = getLayoutInflater().inflate(com.jaldavan.user.R.layout.user_video_manager_error_layout, null);
        emptyView.setVisibility(View.INVISIBLE);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The gestures only forward to the view model. Their results arrive later through
        // onDataLoadFinish, onLoadMoreFailure, onLoadMoreEmpty or showEmpty.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        // This puts the shared video-manager view model into draft mode before any refresh or
        // load-more can request data.
        viewModel.initModelForDraft();
        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DraftManagerRecyclerAdapter(com.jaldavan.user.R.layout.user_item_draft_manager_card_view);
        viewDataBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected VideoManagerViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so it survives configuration
        // changes.
        return ViewModelProviders.of(this).get(VideoManagerViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_draft_manager;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    /**
     * The empty view is shown only when this batch is empty. A refresh replaces the list and
     * closes the header, while load-more appends and closes the footer. For example, a refresh
     * with 3 items leaves 3 rows and a later load-more of 2 leaves 5. Because the check looks at
     * the batch rather than the total, an empty load-more also reveals the empty view.
     */
    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> loadDatas, boolean isRefresh) {
        if(loadDatas.size() > 0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            adapter.setNewInstance(loadDatas);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(loadDatas);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String s) {
        // The footer is marked as failed and the rows already loaded stay in place.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Marks the footer as having no more data, so further pull-up gestures stop calling
        // loadMore.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMore(true);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();
    }
}
