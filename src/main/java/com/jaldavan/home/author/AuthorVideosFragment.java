/*
 * Shows an author's videos in a RecyclerView that is built the first time the fragment becomes
 * visible and filled through AuthorVideosViewModel. Callers set the user id, display type and
 * source page with initWithUid, and optionally preloaded data with setInitData, before that first
 * visibility, because initView reads them only then. The vertical type uses a two-column staggered
 * grid. Any other type uses a single-column list whose scrolling releases videos that leave view.
 * Pull-to-refresh and load-more forward to the view model, and the IAuthorVideosView callbacks
 * update the adapter and end the refresh layout's animations.
 */
package com.jaldavan.home.author;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.recyclerview.RecyclerItemDecoration;
import com.jaldavan.common.utils.AutoPlayUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.author.adapter.ProviderAuthorVideosAdapter;
import com.jaldavan.home.author.bean.AuthorInfoBean;
import com.jaldavan.home.databinding.HomeFragmentAuthorvideosBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class AuthorVideosFragment extends MvvmLazyFragment<HomeFragmentAuthorvideosBinding, AuthorVideosViewModel>
        implements IAuthorVideosView {
    /**
     * user_id, mType and source_page are read only in initView, so changing them after the first
     * visibility does not reach the view model.
     */
    private String user_id;
    private int mType;
    /**
     * Optional preloaded author data, handed to the view model with setAuthorInfoBean in initView.
     */
    private AuthorInfoBean mBean;
    GridLayoutManager mStaggeredGridLayoutManager;
    private ProviderAuthorVideosAdapter adapter;
    private String source_page;

    public static AuthorVideosFragment newInstance() {
        return new AuthorVideosFragment();
    }

    public void initWithUid(String user_id, int type, String source_page){
        this.user_id = user_id;
        this.mType = type;
        this.source_page = source_page;
    }

    public void setInitData(AuthorInfoBean mBean){
        this.mBean = mBean;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    /**
     * The adapter is null until initView has run, hence the check before redrawing every row on
     * resume.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

        if(null != adapter)
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_authorvideos;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected AuthorVideosViewModel getViewModel() {
        return ViewModelProviders.of(this).get(AuthorVideosViewModel.class);
    }

    /**
     * Returns early if the binding is not inflated yet. The adapter is attached before initModel
     * so the data callbacks always have an adapter to fill.
     */
    private void initView() {
        if(viewDataBinding == null){
            return;
        }
        viewDataBinding.rvNominateView.setHasFixedSize(true);

        if(mType == AuthorVideosModel.TYPE_VERTICAL){
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the grid from moving items between columns to close gaps
            // after data changes.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            viewDataBinding.rvNominateView.setLayoutManager(layoutManager);
            // 设置两列水平和垂直方向的间隔

            viewDataBinding.rvNominateView.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dp2px(getContext(), 5), 0, DensityUtils.dp2px(getContext(), 5), DensityUtils.dp2px(getContext(), 15)));
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            viewDataBinding.rvNominateView.setLayoutManager(layoutManager);
            viewDataBinding.rvNominateView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Acts only on vertical movement. A zero dy comes from layout passes rather
                    // than user scrolling, so those are skipped. The visible range and 0.2f go to
                    // AutoPlayUtils, which decides which players to release.
                    if (dy != 0) {
                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                        AutoPlayUtils.onScrollReleaseAllVideos(firstItemPosition, lastItemPosition, .2f);
                    }
                }
            });
        }

        adapter = new ProviderAuthorVideosAdapter();
        viewDataBinding.rvNominateView.setAdapter(adapter);


        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        // Wraps the refresh layout in the load-state container, then shows the loading state until
        // the first data arrives.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();

        // Ids and preloaded data are given to the view model before initModel, because the model's
        // first load reads them.
        viewModel.initWithUid(user_id, mType, source_page);
        viewModel.setAuthorInfoBean(mBean);
        viewModel.initModel();
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the shared AutoPlayUtils.positionInList to -1 and releases every player, so static
     * auto-play state does not outlive this list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AutoPlayUtils.positionInList = -1;
        Jzvd.releaseAllVideos();
    }

    /**
     * Public so a parent screen can trigger the next page without reaching the view model.
     */
    public void loadMore() {
        viewModel.loadMore();
    }
}
