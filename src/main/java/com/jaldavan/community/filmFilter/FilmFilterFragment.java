/*
 * Shows a film filter page as one list, with rows of filter choices at its head and paged film
 * results below, loaded through FilmFilterViewModel. Either setCurrentCategory or setCurrentFilter
 * stores the channel type (and the latter the area and subcat), and initView hands these to the
 * view model on first visibility before initModel starts loading. The filter rows arrive through
 * onFilterConditionsDataLoadFinish and are kept in mFilterConditions, so each refreshed result
 * list from onDataLoadFinish can be put back under them. While resumed, the fragment listens on
 * EventBus for FilterSelectEvent and passes each choice on to the view model.
 */
package com.jaldavan.community.filmFilter;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.event.FilterSelectEvent;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelFilterFragmentLayoutBinding;
import com.jaldavan.community.filmFilter.adapter.ProviderFilterAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilmFilterFragment extends MvvmLazyFragment<ChannelFilterFragmentLayoutBinding, FilmFilterViewModel>
        implements IFilmFilterView {

    private CategoryBean.SubCategoryBean mCurrentCategoryBean;

    private int mCurrentChannelType;

    private String mCurrentArea;

    private String mCurrentSubcat;

    private ArrayList<BaseCustomViewModel> mFilterConditions = new ArrayList<>();

    private ProviderFilterAdapter adapter;

    private AutoLayoutManager linearLayoutManager;

    public static FilmFilterFragment newInstance() {
        return new FilmFilterFragment();
    }

    /**
     * The channel type reaches the view model only in initView, so this must run before the
     * fragment first becomes visible; a null category or an empty alias leaves the channel type as
     * it was.
     */
    public void setCurrentCategory(CategoryBean.SubCategoryBean mCurrentCategoryBean) {
        this.mCurrentCategoryBean = mCurrentCategoryBean;
        if (mCurrentCategoryBean != null && !TextUtils.isEmpty(mCurrentCategoryBean.getAlias())) {
            mCurrentChannelType = BaseTypeUtils.stoi(mCurrentCategoryBean.getAlias());
        }
    }

    /**
     * The filter a "more" link opens: channel type, area and subcat. Call before the fragment
     * first becomes visible, like setCurrentCategory.
     */
    public void setCurrentFilter(int channelType, String area, String subcat) {
        // Both setters write mCurrentChannelType, so whichever runs last decides the type that
        // initView passes on.
        mCurrentChannelType = channelType;
        mCurrentArea = area;
        mCurrentSubcat = subcat;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        initView();
    }

    private void initView() {
        // Without a binding nothing is set up and no load starts, so the page stays empty.
        if (viewDataBinding == null) {
            return;
        }

        viewDataBinding.rvChannelView.setHasFixedSize(true);
        linearLayoutManager = new AutoLayoutManager(getContext());
        viewDataBinding.rvChannelView.setLayoutManager(linearLayoutManager);
        adapter = new ProviderFilterAdapter();
        viewDataBinding.rvChannelView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-down restarts the results from the first page and pull-up asks for the next one;
        // the outcome comes back through onDataLoadFinish, onLoadMoreFailure or onLoadMoreEmpty,
        // which end the header or footer animation.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        setLoadSir(viewDataBinding.refreshLayout);

        // The loading state stays up until one of the load callbacks calls showContent.
        showLoading();

        // The filter must reach the view model before initModel so that the first requests already
        // use it.
        viewModel.setCurrentChannelType(mCurrentChannelType);
        viewModel.setCurrentFilter(mCurrentArea, mCurrentSubcat);
        viewModel.initModel();
    }

    /**
     * Only the filter on show hears the filter rows' choices, so other filter pages keep theirs.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // This registration must stay paired with the unregister in onFragmentPause, because
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterSelectEvent(FilterSelectEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the view model and the list
        // are touched from the UI thread.
        viewModel.selectFilter(event.filterType, event.filterValue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_filter_fragment_layout;
    }

    @Override
    protected FilmFilterViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FilmFilterViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.tryRefresh();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> contents, boolean is_clear) {
        // A refresh replaces the whole list below the filter rows and ends the header animation.
        // A later page is appended and ends the footer animation.
        if (is_clear) {
            // The incoming list is changed in place: with 2 filter rows and 10 results it becomes
            // 12 items, with the rows at positions 0 and 1; if the rows have not arrived yet,
            // mFilterConditions is empty and only results are shown.
            contents.addAll(0, mFilterConditions);
            adapter.setNewInstance(contents);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(contents);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * The filter rows head the list and stay there when a filter choice reloads the results.
     */
    @Override
    public void onFilterConditionsDataLoadFinish(ArrayList<BaseCustomViewModel> menuList) {
        mFilterConditions = menuList;
        // Inserting at position 0 keeps the rows above any results already shown, whichever of the
        // two loads finished first.
        adapter.addData(0, menuList);
        showContent();
    }

    @Override
    public void onLoadMoreFailure(String error) {
        // Passing false ends the footer animation as a failed load rather than a successful one.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // The footer is switched to its no-more-data state, so pulling up stops asking for pages.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
