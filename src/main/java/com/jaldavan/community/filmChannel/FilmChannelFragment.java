/*
 * Shows a film channel as a paged, pull-to-refresh list and keeps the shared video player in step
 * with the app moving to and from the background. A caller sets the category before the fragment
 * first becomes visible. initView then builds the list, hands the channel type to
 * FilmChannelViewModel and starts its model. Results come back through the IFilmChannelView
 * callbacks, which replace or append adapter data and close the matching refresh or load-more
 * state. onFragmentPause and onFragmentResume share the isPauseByEnterBackground flag to decide
 * whether resuming should restart playback or only redraw the list.
 */
package com.jaldavan.community.filmChannel;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelFragmentLayoutBinding;
import com.jaldavan.community.filmChannel.adpter.ProviderFilmChannelAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class FilmChannelFragment extends MvvmLazyFragment<ChannelFragmentLayoutBinding, FilmChannelViewModel> implements IFilmChannelView {
    private AutoLayoutManager linearLayoutManager;
    private ProviderFilmChannelAdapter adapter;
    private int mCurrentChannelType;
    private CategoryBean.SubCategoryBean mCurrentCategoryBean;

    public static FilmChannelFragment newInstance(){
        FilmChannelFragment fragment=new FilmChannelFragment();
        return fragment;
    }

    /**
     * Keeps the previous channel type when the category is null or its alias is empty. The type is
     * only read in initView, so it must be set before the fragment first becomes visible to affect
     * loading.
     */
    public void setCurrentCategory(CategoryBean.SubCategoryBean currentCategory){
        mCurrentCategoryBean = currentCategory;
        if(mCurrentCategoryBean!=null && !TextUtils.isEmpty(mCurrentCategoryBean.getAlias())){
            mCurrentChannelType = BaseTypeUtils.stoi(mCurrentCategoryBean.getAlias());
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        // Returns early when there is no binding, which leaves adapter null so that
        // onFragmentResume calls initView again.
        if(viewDataBinding==null){
            return;
        }
        viewDataBinding.rvChannelView.setHasFixedSize(true);
        linearLayoutManager=new AutoLayoutManager(getContext());
        viewDataBinding.rvChannelView.setLayoutManager(linearLayoutManager);
        adapter=new ProviderFilmChannelAdapter();
        viewDataBinding.rvChannelView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 执行刷新相关的操作
            viewModel.tryRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 执行加载相关的操作
            viewModel.loadMore();
        });
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // The channel type is passed before initModel so that it is in place by the time the model
        // is started.
        viewModel.setCurrentChannelType(mCurrentChannelType);
        viewModel.initModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_fragment_layout;
    }

    @Override
    protected FilmChannelViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FilmChannelViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.tryRefresh();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private boolean isPauseByEnterBackground =false;

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> searchResultBeanList, boolean isRefresh) {
        // A refresh replaces the whole list and ends the header animation. Any other page is
        // appended after the existing cards and ends the footer animation.
        if(isRefresh){
            adapter.setNewInstance(searchResultBeanList);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true); // 传入false表示刷新失败
        }else{
            adapter.addData(searchResultBeanList);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Restarts playback only when the pause handler below marked the pause as a background
        // pause. Otherwise the list is redrawn, or it is built now if first visibility found no
        // binding.
        if(JzvdCustom.CURRENT_JZVD!=null && isPauseByEnterBackground){
            JzvdCustom.goOnPlayOnResume();
            isPauseByEnterBackground =false;
        }else {
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                initView();
            }
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // The check runs 500 ms after the pause. Only a player in state 5, while the app is
        // reported in the background, is paused and flagged, so a pause that does not meet both
        // conditions leaves the flag false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 5: 播放中
                if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.state == 5 &&
                        BaseApplication.getInstance().isAppBackground()) {
                    JzvdCustom.goOnPlayOnPause();
                    isPauseByEnterBackground =true;
                }
            }
        },500);
    }
}
