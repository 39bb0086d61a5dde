/*
 * On first visibility it wires the search and filter buttons, attaches a pager adapter backed by
 * two parallel lists, and asks the view model to load categories while a loading state shows. The
 * view model answers through onLoadedCategoryList, which fills both lists once and refreshes the
 * pager and its tabs. mFragments and mCategories share indices: page i shows fragment i under the
 * name of category i, and the filter button reads the category at the pager's current index.
 */
package com.jaldavan.community;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.community.databinding.CommunityFragmentCommunityBinding;
import com.jaldavan.community.filmChannel.FilmChannelFragment;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * The community tab ("放映厅"): one film channel page per film category, a search box and a filter
 * button that opens the filter for the channel on show.
 */
@Route(path = "/community/Community")
public class CommunityFragment extends MvvmLazyFragment<CommunityFragmentCommunityBinding, CommunityViewModel> implements ICommunityView {
    private final List<CategoryBean.SubCategoryBean> mCategories = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter pageAdapter;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewDataBinding.ivHomeSeek.setOnClickListener(v -> {
            ARouter.getInstance().build("/search/searchMain").navigation();
            // Stops any Jzvd player before the search screen opens.
            Jzvd.releaseAllVideos();
        });
        viewDataBinding.ivFilter.setOnClickListener(v -> {
            // Before categories arrive the lists are empty, so a click does nothing.
            if (mCategories.isEmpty()) return;
            // The alias of the category on show, run through BaseTypeUtils.stoi, becomes the int
            // extra channelType.
            String alias = mCategories.get(viewDataBinding.vpHomeContent.getCurrentItem()).getAlias();
            ARouter.getInstance().build("/community/filter")
                    .withInt("channelType", BaseTypeUtils.stoi(alias)).navigation();
        });
        // With BEHAVIOR_SET_USER_VISIBLE_HINT the adapter calls setUserVisibleHint on a page
        // fragment when it becomes or stops being the current page.
        pageAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mCategories.get(position).getName();
            }
        };
        viewDataBinding.vpHomeContent.setAdapter(pageAdapter);
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpHomeContent);
        setLoadSir(viewDataBinding.vpHomeContent);
        // Loading stays up until onLoadedCategoryList switches to content or to empty.
        showLoading();
        viewModel.initModel();
    }

    @Override
    public void onLoadedCategoryList(List<CategoryBean.SubCategoryBean> categoryList) {
        if (categoryList == null || categoryList.isEmpty()) {
            showEmpty();
            return;
        }
        showContent();
        // Pages are built only from the first non-empty list; a later result, as after a retry,
        // shows content but leaves the existing pages and titles unchanged.
        if (!mFragments.isEmpty()) return;
        for (CategoryBean.SubCategoryBean category : categoryList) {
            FilmChannelFragment fragment = FilmChannelFragment.newInstance();
            fragment.setCurrentCategory(category);
            mFragments.add(fragment);
        }
        // Both lists are filled before notifyDataSetChanged, so getCount and getPageTitle see the
        // same size.
        mCategories.addAll(categoryList);
        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_fragment_community;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected CommunityViewModel getViewModel() {
        return ViewModelProviders.of(this).get(CommunityViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // The retry button of the load-state layer set up by setLoadSir reloads categories through
        // the view model.
        viewModel.tryToRefresh();
    }
}
