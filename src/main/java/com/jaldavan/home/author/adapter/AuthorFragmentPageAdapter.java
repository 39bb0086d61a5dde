/*
 * Supplies the author page's pager with fragments and tab titles kept in two separate lists.
 * setData copies the fragments and notifies the pager. setTitleList only copies the titles, which
 * getPageTitle reads by index, so the titles must cover every fragment position.
 */
package com.jaldavan.home.author.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AuthorFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] tables = new String[]{"全部", "小视频"};
    private List<String> titleList = new ArrayList<>();

    public AuthorFragmentPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Copies the elements into an adapter-owned list, so later changes to the caller's list are
     * not seen until setData runs again.
     */
    public void setData(List<Fragment> fragments) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the pager; the new titles are read on the next getPageTitle call, for
     * example after setData calls notifyDataSetChanged.
     */
    public void setTitleList(List<String> titleList) {
        if (this.titleList == null) {
            this.titleList = new ArrayList<>();
        }
        this.titleList.clear();
        this.titleList.addAll(titleList);
    }

    @Override
    public Fragment getItem(int i) {
        // Only reached with positions below getCount, which is 0 while the list is null or empty,
        // so the null return is a fallback.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(i);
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
        // Indexes titleList directly, so a position beyond the titles set would throw
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
