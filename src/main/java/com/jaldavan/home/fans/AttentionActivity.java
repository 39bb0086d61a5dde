/*
 * Shows a paged, pull-to-refresh list of follow relations for the own account or for another user,
 * chosen by the otherUserId and isFollow route arguments. onCreate injects those arguments and
 * styles the system bars, then initView builds the list and asks AttentionManagerViewModel for the
 * first page. The view model answers through the IFansManagerView callbacks, which replace or
 * append adapter rows and close whichever refresh header or load-more footer started the request.
 */
package com.jaldavan.home.fans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.R;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.databinding.ActivityMyAttentionBinding;
import com.jaldavan.user.viewmodel.AttentionManagerViewModel;
import com.jaldavan.user.viewmodel.IFansManagerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

@Route(path = "/home/attention")
public class AttentionActivity extends MvvmBaseActivity<ActivityMyAttentionBinding, AttentionManagerViewModel> implements IFansManagerView {
    /**
     * Route argument; null or empty selects the own list, and any other value selects that user's
     * list and switches the title wording.
     */
    public String otherUserId;
    /**
     * Route argument: true lists followed users and false lists fans; it picks the title and the
     * empty text, and it is passed to initModel.
     */
    public boolean isFollow;
    private AttentionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads otherUserId and isFollow; otherwise both keep
        // their defaults (null and false) and the page opens titled as the own fans list.
        ARouter.getInstance().inject(this);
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
        return com.jaldavan.home.R.layout.activity_my_attention;
    }


    @Override
    protected AttentionManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(AttentionManagerViewModel.class);
    }




    @Override
    public int getBindingVariable() {
        return 0;
    }

    private void initView() {

        if(TextUtils.isEmpty(otherUserId)){
            viewDataBinding.titleView.setTitle(isFollow?"我的关注":"我的粉丝");
        }else{
            viewDataBinding.titleView.setTitle(isFollow?"Ta的关注":"Ta的粉丝");
        }

        viewDataBinding.attentionRv.setHasFixedSize(true);
        viewDataBinding.attentionRv.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        adapter = new AttentionAdapter();
        viewDataBinding.attentionRv.setAdapter(adapter);
        // Inflated with a null parent and handed to the adapter, which shows it in place of rows
        // whenever its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(com.jaldavan.home.R.layout.user_follow_empty_layout, null);
        ((TextView)emptyView.findViewById(com.jaldavan.home.R.id.empty_text_tv)).setText(isFollow?"暂无关注":"暂无粉丝");
        adapter.setEmptyView(emptyView);

        // The loading state is shown before initModel starts the first request, and every success
        // callback below calls showContent.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.initModel(otherUserId,isFollow);
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> result, boolean isRefresh) {
        // A refresh replaces all rows with the first page, while a load-more result is appended,
        // e.g. 10 rows plus a 10-row second page gives 20.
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
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * The adapter's own empty view handles the empty state, so this clears the rows, reveals the
     * content and stops the refresh header.
     */
    @Override
    public void showEmpty() {
        adapter.setNewInstance(new ArrayList<>());
        showContent();
        viewDataBinding.refreshLayout.finishRefresh(true);
    }


    @Override
    protected void onRetryBtnClick() {

    }
}
