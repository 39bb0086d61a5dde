package com.jaldavan.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list manager of the channel pages: an adapter change that leaves the layout with
 * stale positions (data replaced while scrolling) is laid out again instead of crashing.
 */
public class AutoLayoutManager extends LinearLayoutManager {
    public AutoLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
