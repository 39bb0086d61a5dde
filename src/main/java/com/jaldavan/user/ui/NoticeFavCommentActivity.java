/*
 * Shows one notice list, picked by the integer "type" extra, in a RecyclerView inside a
 * pull-to-refresh layout. Type 2 and type 3 each set their own title and pass their own filter
 * string to the view model. Pull gestures call the view model's refresh and load-more, and the
 * view model reports back through the FavCommentView callbacks. Those callbacks fill the adapter
 * and close the matching refresh or load-more indicator. The adapter is created after initModel,
 * so callbacks that arrive while initData is still running would find no adapter.
 */
package com.jaldavan.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.R;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.NoticeFavCommentAdapter;
import com.jaldavan.user.databinding.NoticeFavCommentBinding;
import com.jaldavan.user.viewmodel.FavCommentView;
import com.jaldavan.user.viewmodel.FavCommentViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 评论消息、点赞和收藏
 */
public class NoticeFavCommentActivity extends MvvmBaseActivity<NoticeFavCommentBinding, FavCommentViewModel> implements FavCommentView {

    private LinearLayoutManager linearLayoutManager;
    private NoticeFavCommentAdapter adapter;
    public int type;
    private View emptyView;

    /**
     * Sends the list type as the "type" extra. initData reads it back and falls back to 2 when it
     * is missing.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NoticeFavCommentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        initData();
    }

    private void initData() {
        // Only 2 and 3 are handled below. Any other value leaves the title unset and never calls
        // initModel, so no filter string reaches the view model.
        type = getIntent().getIntExtra("type", 2);
        if (type == 2) {
            viewDataBinding.titleTv.setTitle("评论消息");
        } else if (type == 3) {
            viewDataBinding.titleTv.setTitle("点赞和收藏");
        }
        // Inflated without a parent because the adapter takes it as its empty view on the last
        // line of this method.
        emptyView = getLayoutInflater().inflate(com.jaldavan.user.R.layout.user_notice_manager_error_layout, null);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        if (type == 2) {
            // Type 3 asks for two codes in one comma-separated string ("3,5"), while type 2 asks
            // for one.
            viewModel.initModel("2");
        } else if (type == 3) {
            viewModel.initModel("3,5");
        }


        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeFavCommentAdapter(com.jaldavan.user.R.layout.user_item_notice_fav_comment);
        viewDataBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.notice_fav_comment;
    }

    @Override
    protected FavCommentViewModel getViewModel() {
        // Returns the view model held for this activity, so it survives configuration changes
        // instead of being rebuilt.
        return ViewModelProviders.of(this).get(FavCommentViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showEmpty() {
        // Both indicators are closed because an empty result can follow either a refresh or a
        // load-more.
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMore(true);
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> viewModels, boolean isRefresh) {
        // A refresh replaces the whole list, and a load-more appends to it. Only the indicator
        // that started the load is closed.
        if (isRefresh) {
            adapter.setNewInstance(viewModels);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(viewModels);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // Closes load-more as failed, so the footer can be pulled again. The message is not shown.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Stops the footer from starting more load-more calls.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
