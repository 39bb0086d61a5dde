/*
 * Pages four fixed search-result tabs, creating each SearchResultFragment on its first request and
 * reusing it afterwards.
 */
package com.jaldavan.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.search.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 * */
public class SearchListPageAdapter extends FragmentPagerAdapter {

    /**
     * Filled lazily. Each fragment's list index equals its position; slots for positions not yet
     * requested hold null.
     */
    private final List<SearchResultFragment> fragments = new ArrayList<>();
    private final String[] tables = new String[]{"综合", "影视", "作者", "合集"};

    public SearchListPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Pads with nulls so set(position) works, e.g. a first request for position 2 on an empty
        // list adds three nulls.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        if (fragments.get(position) == null) {
            // Each fragment is created with its tab index.
            SearchResultFragment fragment = SearchResultFragment.newInstance(position);
            fragments.set(position, fragment);
            return fragment;
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the title array, not from how many fragments exist, so all four
        // tabs show before any fragment is built.
        return tables.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tables[position];
    }
}
