/*
 * Pauses Glide requests for a list while it flings and resumes them once it stops.
 * initScrollListener attaches one listener and remembers the list; destroy detaches it and drops
 * the reference, so the util no longer holds the list.
 */
package com.jaldavan.common.comment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds back the list's image loads while it flings and lets them go when it stops.
 */
public class RecyclerViewUtil {
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only SETTLING pauses, so loads continue during a finger drag. DRAGGING changes
            // nothing, so a drag begun during a fling leaves requests paused until the list
            // reaches IDLE.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                Glide.with(recyclerView).pauseRequests();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(recyclerView).resumeRequests();
            }
        }
    };

    /**
     * A second call attaches the listener to the new list as well but remembers only that list, so
     * destroy detaches it from the last one only.
     */
    public void initScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
    }

    public void destroy() {
        // The reference is cleared below, so a repeated destroy does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView = null;
        }
    }
}
