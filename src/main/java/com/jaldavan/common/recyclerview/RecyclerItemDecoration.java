/*
 * Adds fixed pixel offsets on all four sides of every item in a RecyclerView.
 */
package com.jaldavan.common.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offsets (left, top, right, bottom) around every item.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets of neighbouring items add up. With top 8 and bottom 8, two stacked items are 16
        // px apart, while the first and last items get only 8 at the list's edges.
        outRect.set(left, top, right, bottom);
    }
}
