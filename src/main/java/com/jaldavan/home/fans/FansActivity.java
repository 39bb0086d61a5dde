/*
 * Shows the paged list of users who followed this account, with pull-to-refresh and load-more.
 * initView wires the list, an empty layout and the refresh gestures to FansManagerViewModel, then
 * starts the first load. Results come back through the IFansManagerView callbacks, which replace
 * rows on a refresh, append them on load-more, and finish whichever indicator is spinning.
 */
package com.jaldavan.home.fans;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.R;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.databinding.ActivityMyFansBinding;
import com.jaldavan.user.viewmodel.FansManagerViewModel;
import com.jaldavan.user.viewmodel.IFansManagerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

@Route(path = "/home/fans")
public class FansActivity extends MvvmBaseActivity<ActivityMyFansBinding, FansManagerViewModel> implements IFansManagerView {
    private FansAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)   //导航栏图标是深色，不写默认为亮色
                .init();

        initView();
    }

    @Override
    public int getLayoutId() {
        return com.jaldavan.home.R.layout.activity_my_fans;
    }

    @Override
    protected FansManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FansManagerViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private void initView() {

        viewDataBinding.fansRv.setHasFixedSize(true);
        viewDataBinding.fansRv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FansAdapter();
        viewDataBinding.fansRv.setAdapter(adapter);
        // The empty layout is passed by resource id, so the adapter inflates it itself and shows
        // it whenever the row list is empty.
        adapter.setEmptyView(com.jaldavan.home.R.layout.user_notice_manager_error_layout);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });

        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // No route arguments are injected here, and initModel is called without any.
        viewModel.initModel();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> result, boolean isRefresh) {
        // isRefresh comes from the view model and decides whether result replaces the rows or
        // extends them.
        if (isRefresh) {
            adapter.setNewInstance(result);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(result);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void onLoadMoreFailure(String error) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
        // Besides closing the footer as failed, this switches back to the content state.
        showContent();
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        // Both indicators are finished because an empty result may answer either a refresh or a
        // load-more.
        showContent();
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMore(true);
        // A null list empties the rows so the adapter's empty layout appears, and
        // notifyDataSetChanged then redraws the list.
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();
    }



    @Override
    protected void onRetryBtnClick() {

    }
}
