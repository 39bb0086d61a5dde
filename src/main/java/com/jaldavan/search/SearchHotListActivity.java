/*
 * Shows hot search rankings as tabs, one page per category, in a ViewPager wired to a TabLayout.
 * onCreate sets up the title bar, the pager adapter and a loading state, then registers the
 * activity with a SearchHotModel and starts a load. The model reports back through onLoadFinish or
 * onLoadFail. A result with data passes its category list to the adapter; a missing bean or
 * missing data shows the empty state instead. Retry calls getCategories on the same model, and
 * onDestroy unregisters the activity and cancels the model.
 */
package com.jaldavan.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.search.adapter.SearchHotRankPageAdapter;
import com.jaldavan.search.databinding.ActivitySearchHotlistLayoutBinding;
import com.jaldavan.search.searchhot.bean.SearchHotCategoryBean;

import java.util.List;

/**
 * The hot list screen ("more" on the search page): one ranking page per hot type.
 */
@Route(path = "/search/hotlist")
public class SearchHotListActivity extends MvvmBaseActivity<ActivitySearchHotlistLayoutBinding, IMvvmBaseViewModel>
        implements ISearchHotView, IModelListener<SearchHotCategoryBean> {
    /**
     * Created in onCreate and kept until onDestroy, which unregisters and cancels it; retry reuses
     * it.
     */
    private SearchHotModel<SearchHotCategoryBean> mModel;
    private SearchHotRankPageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the left button does anything: it closes the activity. Title and right clicks are
        // ignored.
        viewDataBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // Uses the legacy behavior, in which fragments receive setUserVisibleHint calls as the
        // selected page changes.
        mAdapter = new SearchHotRankPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.vpHomeContent.setAdapter(mAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages and follow page
        // changes.
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpHomeContent);
        // Loading, empty and failure states are drawn over the ViewPager, which showContent later
        // reveals.
        setLoadSir(viewDataBinding.vpHomeContent);
        showLoading();
        mModel = new SearchHotModel<>();
        mModel.register(this);
        // Runs only after register, so the activity is already listening when the load reports
        // back.
        mModel.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, SearchHotCategoryBean bean) {
        // Either a null bean or null data shows the empty state, and the adapter is left
        // untouched.
        if (bean == null || bean.getData() == null) {
            showEmpty();
            return;
        }
        // getCategories may return an empty list; it is passed on, and content is still shown.
        onLoadedCategoryList(bean.getData().getCategories());
    }

    @Override
    public void onLoadFail(BaseModel model, String prompt) {
        showFailure(prompt);
    }

    @Override
    public void onLoadedCategoryList(List<SearchHotCategoryBean.SearchhotSubCategoryBean> list) {
        // Shows content before setData, so the pager is visible when its pages arrive.
        showContent();
        mAdapter.setData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before cancel, so a load ending during teardown has no listener to call back
        // into this destroyed activity.
        mModel.unRegister(this);
        mModel.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hotlist_layout;
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 along with a null view model, because the screen gets its data from mModel and
        // not from a bound view model.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry calls getCategories directly, not getCacheDataAndLoad as onCreate does.
        mModel.getCategories();
    }
}
