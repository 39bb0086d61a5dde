/*
 * Pages fragments built by the caller and titles them from a fixed two-entry array. setData must
 * run before any page appears, since the count stays 0 while no fragments are held.
 */
package com.jaldavan.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class HotListPageAdapter extends FragmentPagerAdapter {

    private String[] tables = new String[]{"风云榜", "热搜"};
    private List<CategoryBean.SubCategoryBean> mCategories = new ArrayList<>();
    private List<Fragment> fragments;


    public HotListPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    /**
     * Appends rather than replaces, so a second call adds its fragments after the first batch and
     * the page count grows by the new list's size.
     */
    public void setData(List<Fragment> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(list);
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
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position, not on the fragments, so the fragment order must match
        // the array order.
        return tables[position];
    }

}
