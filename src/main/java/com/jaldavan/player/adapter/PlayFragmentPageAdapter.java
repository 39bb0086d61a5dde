/*
 * Serves the play-detail pages to a ViewPager from a list of fragments, with three fixed tab
 * titles, the second of which shows the comment count.
 */
package com.jaldavan.player.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * The array belongs to each instance; only index 1 changes, and setCommentCounts rewrites it.
     */
    private String[] tables = {"简介", "评论", "创作助手"};
    private int mCommentCounts;

    public PlayFragmentPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

    }


    /**
     * Appends, so calling it twice with the same list doubles the pages; resetData replaces the
     * pages instead.
     */
    public void setData(List<Fragment> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    public void resetData(List<Fragment> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    public void setCommentCounts(int commentCounts) {
        LogUtils.i("COMMENT", "setCommentCounts commentCounts=" + commentCounts);
        mCommentCounts = commentCounts;
        // A count of 12 makes the second title "评论 12". No notify is sent here, so the new label
        // appears when the titles are next read.
        tables[1] = "评论 " + commentCounts;
    }

    public int getCommentCounts() {
        return mCommentCounts;
    }


    @Override
    public Fragment getItem(int position) {
        // It returns null only when there are no fragments, and getCount then reports 0.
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
        // Positions past the three titles get an empty title.
        if (position < tables.length) {
            return tables[position];
        }
        return "";
    }
}
