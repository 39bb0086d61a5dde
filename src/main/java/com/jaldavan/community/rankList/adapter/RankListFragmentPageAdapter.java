/*
 * ViewPager adapter that serves a supplied list of ranking fragments and picks tab titles from one
 * of two fixed title arrays according to page count. setData replaces the fragment list and
 * notifies the pager; getItem, getCount and getPageTitle all read that list.
 */
package com.jaldavan.community.rankList.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class RankListFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] tables = {"电影榜", "电视剧榜", "综艺榜", "动漫榜", "记录片榜"};
    private String[] new_tables = {"美剧榜", "日韩剧榜", "港台剧榜"};

    private List<CategoryBean.SubCategoryBean> mCategories = new ArrayList<>();

    public RankListFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    /**
     * The incoming list is copied into an internal list, so later changes to the caller's list
     * reach the pager only through another setData call.
     */
    public void setData(List<Fragment> fragments) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are picked by position, e.g. with 3 fragments position 1 reads new_tables[1];
        // positions past the list get an empty title.
        if (fragments != null && position >= fragments.size()) {
            return "";
        }

        // fewer than four pages means the regional drama ranking set
        if (fragments.size() < 4) {
            return new_tables[position];
        }
        return tables[position];

    }
}
