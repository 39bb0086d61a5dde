/*
 * Shows a category's recommended items in a paged list with pull-to-refresh. On first visibility
 * it reads the category id, builds the adapter and starts the view model. The view model loads
 * pages and calls back into showEmpty, showFailure or onLoadedData. Each callback stops any
 * running refresh or load-more, then replaces or extends the list. Taps open a detail screen, an
 * author page or a web page.
 */
package com.jaldavan.home.recommend;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.common.dsbridge.JScallNativeActivity;
import com.jaldavan.common.utils.AppUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentRecommendBinding;
import com.jaldavan.home.featured.FeedBackManager;
import com.jaldavan.home.recommend.adapter.DataDiffCallback;
import com.jaldavan.home.recommend.adapter.RecommendListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends MvvmLazyFragment<HomeFragmentRecommendBinding, RecommendViewModel> implements RecommendView {

    @Autowired(name = "cateId")
    public String cateId;
    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended to on later
     * pages, so it holds every loaded row in order.
     */
    private final List<RecommendListBean.RecommendBean> mDataList = new ArrayList<>();
    private RecommendListAdapter adapter;
    /**
     * Paging data from the latest non-null response. It stays null until then, which makes
     * load-more ask for page 1.
     */
    private RecommendListBean.DataBean mData;
    private static final String KEY_CATE_ID="KEY_CATE_ID";

    public static RecommendFragment newInstance(String cateId) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATE_ID, cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_recommend;
    }

    @Override
    protected RecommendViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecommendViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Arguments are read before initData so the model gets the category id. initView runs
        // before loading so the adapter exists when onLoadedData fires.
        initArguments(getArguments());
        initView();
        setLoadSir(viewDataBinding.refreshLayout);
        initData();
    }

    private void initArguments(Bundle arguments) {
        if (arguments==null){
            return;
        }
        // Reads KEY_CATE_ID, the key newInstance writes, and falls back to an empty string,
        // replacing any value injected earlier. A missing bundle leaves cateId as it was.
        cateId=arguments.getString(KEY_CATE_ID,"");
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    private void initView() {
        viewDataBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendListAdapter(new DataDiffCallback());
        adapter.setOnAdapterClickListener(new RecommendListAdapter.OnAdapterClickListener() {
            @Override
            public void onItemClick(RecommendListBean.RecommendBean bean, int position) {
                //post feedback
                FeedBackManager.INSTANCE.feedback("click", bean.getId());
                // Type 1 items open the video detail route; any other type opens the information
                // page in a web activity.
                if (bean.getResource_type() == 1) {
                    // With a non-zero collect id only the ids are passed. With zero, a VideoInfo
                    // built from the bean is added as play_video_info.
                    if (bean.getCollect_id() != 0) {
                        //合集
                        ARouter.getInstance().build("/home/CollectFeaturedDetails")
                                .withString("collectId", String.valueOf(bean.getCollect_id()))
                                .withString("playVideoId", "" + bean.getId())
                                .withString("source_page", "main_recommend")
                                .navigation();
                    } else {
                        //单个视频
                        ARouter.getInstance().build("/home/CollectFeaturedDetails")
                                .withString("collectId", String.valueOf(bean.getCollect_id()))
                                .withString("playVideoId", "" + bean.getId())
                                .withString("source_page", "main_recommend")
                                .withSerializable("play_video_info", viewModel.getVideoInfo(bean))
                                .navigation();
                    }
                } else {
                    // 跳转信息详情webview
                    Intent intent = new Intent(getContext(), JScallNativeActivity.class);
                    // The item id is appended as the id query parameter of a fixed detail-page
                    // address.
                    intent.putExtra("url", "https://api.video.example/extend/informationDetail.html?id=" + bean.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(RecommendListBean.RecommendBean bean, int viewId, int position) {
                // Only the avatar and user name views lead to the author page; taps on other child
                // views are ignored.
                if (viewId == R.id.rvUserImage || viewId == R.id.tvUser) {
                    ARouter.getInstance().build("/home/Author")
                            .withString("user_id", bean.getUserinfo().getUser_id())
                            .navigation();
                }
            }
        });
        viewDataBinding.rvList.setAdapter(adapter);
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.loadRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one loaded: page 1 before any data, page 4 after
            // page 3.
            int page = 0;
            if (mData != null) {
                page = mData.getCurrent_page();
            }
            viewModel.loadMore(page + 1);
        });
    }

    private void initData() {
        viewModel.initModel();
        viewModel.setCateId(cateId);
        viewModel.initData();
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.loadRefresh();
    }

    @Override
    public void showFailure(String message) {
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

    @Override
    public void onLoadedData(@Nullable RecommendListBean.DataBean data) {
        showContent();
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        // A null result only stops the indicators and keeps the current list and paging state.
        if (data == null) return;
        this.mData = data;
        // A last_page of 0 keeps load-more on. Otherwise load-more stops when the current page is
        // the last one or came back empty. Example: page 2 of 5 with rows keeps it on, while page
        // 5 of 5 turns it off.
        if (data.getLast_page() == 0) {
            viewDataBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (data.getCurrent_page() == data.getLast_page()) {
                viewDataBinding.refreshLayout.setNoMoreData(true);
            } else {
                List<RecommendListBean.RecommendBean> list = data.getData();
                if (AppUtils.isNullOrEmptyList(list)) {
                    viewDataBinding.refreshLayout.setNoMoreData(true);
                } else {
                    viewDataBinding.refreshLayout.setNoMoreData(false);
                }
            }
        }
        // Page 1 replaces the list, as on refresh; any other page is appended.
        if (data.getCurrent_page() == 1) {
            mDataList.clear();
            if (data.getData() != null) mDataList.addAll(data.getData());
            // The same mDataList instance is submitted every time, which ListAdapter treats as no
            // new list, so notifyDataSetChanged is what redraws the rows.
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        } else {
            if (data.getData() != null) mDataList.addAll(data.getData());
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        }
    }
}
