/*
 * Builds one SearchHotRankListFragment per hot-search category and pages them, titling each tab
 * with the category name and falling back to a fixed title array. setData fully rebuilds both the
 * fragment list and the category list, and getItemId together with getItemPosition make the pager
 * drop old pages and show the new fragments after each rebuild.
 */
package com.jaldavan.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.search.SearchHotRankListFragment;
import com.jaldavan.search.searchhot.bean.SearchHotCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜排行榜
 * */
public class SearchHotRankPageAdapter extends FragmentPagerAdapter {

    private String[] tables = new String[]{"热点榜", "社会榜","国际榜", "娱乐榜"};
    private List<SearchHotCategoryBean.SearchhotSubCategoryBean> mCategories = new ArrayList<>();
    private List<Fragment> fragments;


    public SearchHotRankPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    public void setData(List<SearchHotCategoryBean.SearchhotSubCategoryBean> subCategoryBeanList) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        mCategories.clear();
        if (subCategoryBeanList != null) {
            mCategories.addAll(subCategoryBeanList);

            for (int i = 0; i < subCategoryBeanList.size(); i++) {
                SearchHotCategoryBean.SearchhotSubCategoryBean bean = subCategoryBeanList.get(i);
                SearchHotRankListFragment fragment = SearchHotRankListFragment.newInstance();
                // The category id, converted by BaseTypeUtils.stoi, sets the channel type each
                // fragment is created with.
                fragment.setCurrentChannelType(BaseTypeUtils.stoi(bean.getId()));
                fragments.add(fragment);
            }
        }

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }



    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its fragments by this id, so a fresh fragment at the same
        // position gets a new id instead of the old cached fragment being reused.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as stale, so after notifyDataSetChanged the pager re-requests all
        // positions.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the fragment count get an empty title.
        if(fragments != null && position >= fragments.size()){
            return "";
        }
        if (BaseTypeUtils.isListEmpty(mCategories) || position < 0 || position >= mCategories.size()) {
            return tables[position];
        }

        return mCategories.get(position).getName();
    }

}
