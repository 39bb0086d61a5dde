/*
 * Makes a vertical list behave as a pager for the featured videos and reports page changes to one
 * OnViewPagerListener. Three fields are shared across the callbacks: mSelectedPosition, mScrolled,
 * which sums the pixels scrolled since the last selection or idle, and mHideHalfSent, which makes
 * the half-hidden event fire once per gesture. onAttachedToWindow must run before snapping or
 * release events work, since it attaches the snap helper and registers the child listener that
 * onDetachedFromWindow removes. onPageSelected is the single place that resets the scroll state
 * and reports a selection.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnViewPagerListener;

/**
 * Lays the featured videos out one page each and snaps to whole pages. It tells the listener when
 * the first page is laid out (onInitComplete, then onPageSelected), when a scroll settles on
 * another page (onPageSelected), when the selected page has been scrolled half away
 * (onPageHideHalf) and when a page leaves the screen (onPageRelease).
 */
public class AUIVideoFunctionListLayoutManager extends LinearLayoutManager {
    /**
     * Attached in onAttachedToWindow; besides snapping it finds the page under the centre when a
     * scroll stops.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private int mPreloadItemCount;
    /**
     * NO_POSITION means no page has been reported yet; onLayoutCompleted uses it to fire the first
     * selection once.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    /**
     * Signed sum of scrolled pixels; only scrollVerticallyBy adds to it, so horizontal layouts
     * never reach the half-hidden check.
     */
    private int mScrolled;
    /**
     * Stays true from the first half-hidden report until the next selection or idle, so a long
     * drag reports once.
     */
    private boolean mHideHalfSent;
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachListener;

    public AUIVideoFunctionListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    /**
     * Pages laid out beyond the visible one, so that their players can prepare before they show.
     */
    public void setPreloadItemCount(int count) {
        mPreloadItemCount = count;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // With a height of 1920 and a preload count of 2, at least 3840 extra pixels are laid out
        // past the end; max keeps any larger space the superclass asked for.
        int page = getOrientation() == VERTICAL ? getHeight() : getWidth();
        extraLayoutSpace[1] = Math.max(extraLayoutSpace[1], mPreloadItemCount * page);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (mOnViewPagerListener != null) {
                    // Uses the detached child's adapter position, so the listener can release that
                    // row's player.
                    mOnViewPagerListener.onPageRelease(getPosition(child));
                }
            }
        };
        view.addOnChildAttachStateChangeListener(mChildAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mChildAttachListener != null) {
            // Removing and clearing it lets a later attach register exactly one new listener.
            view.removeOnChildAttachStateChangeListener(mChildAttachListener);
            mChildAttachListener = null;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // An empty list clears the selection, so the next non-empty layout reports onInitComplete
        // and a selection again.
        if (getItemCount() == 0) {
            mSelectedPosition = RecyclerView.NO_POSITION;
        } else if (mSelectedPosition == RecyclerView.NO_POSITION && getChildCount() > 0) {
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onInitComplete();
            }
            // The first visible position is usually 0, but it is a later page if the list was
            // scrolled before the first report.
            onPageSelected(findFirstVisibleItemPosition());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        mScrolled += scrolled;
        View selected = findViewByPosition(mSelectedPosition);
        // abs makes both directions count: with a page height of 1920, a drag of 1000 px in either
        // direction passes 960 and reports once.
        if (!mHideHalfSent && selected != null && Math.abs(mScrolled) > selected.getHeight() / 2) {
            mHideHalfSent = true;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageHideHalf(mSelectedPosition);
            }
        }
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The snap view is the page closest to the centre once scrolling stops.
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView != null && getPosition(snapView) != mSelectedPosition) {
            onPageSelected(getPosition(snapView));
        } else {
            // Settling back on the same page sends no event; the counters reset so the next drag
            // starts from zero.
            mScrolled = 0;
            mHideHalfSent = false;
        }
    }

    /**
     * Makes position the selected page and tells the listener.
     */
    public void onPageSelected(int position) {
        // Resetting the counters here keeps the next half-hidden report tied to the new page.
        mSelectedPosition = position;
        mScrolled = 0;
        mHideHalfSent = false;
        if (mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageSelected(position);
        }
    }
}
