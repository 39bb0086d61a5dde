/*
 * Hosts a paged RecyclerView video feed inside a SmartRefreshLayout and acts as its own
 * LifecycleOwner. initView inflates the layout and wires pull-to-refresh and load-more to the
 * OnLoadDataListener. It then asks the subclass for a layout manager and adapter, and forwards
 * item and child clicks to listeners set on this view. mDataList is the working copy of the data:
 * loadSources, installSource, addSources and clearSources change it and submit a fresh copy to the
 * adapter. Page selections from the layout manager notify the page-select listener and request
 * more data near the end, while lifecycle state follows window attach, detach and visibility.
 */
package com.jaldavan.home.featured.player.auivideolistcommon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.StsInfo;
import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog;
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListAdapter;
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnLoadDataListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerChildViewClickListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerViewItemClickListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnSeekChangedListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnViewPagerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the adapter, the layout manager and the playback operations; initView must run
 * before the list, adapter or refresh methods are used, since those fields stay null until it
 * does.
 */
public abstract class AUIVideoListView extends FrameLayout implements LifecycleOwner, OnSeekChangedListener, OnViewPagerListener {
    protected static final String TAG = "AUIVideoListView";
    /**
     * Load-more threshold for onPageSelected: with 20 items, selecting position 16 leaves 4 and
     * triggers a request, while position 15 leaves 5 and does not.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5; //预加载个数
    /**
     * Lifecycle driven by this view itself from window attach, detach and visibility, so observers
     * follow the view rather than an Activity.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    protected RecyclerView mRecyclerView;
    protected AUIVideoListAdapter mAUIVideoListAdapter;
    protected View unClickView;
    private AUIVideoFunctionListLayoutManager mAUIVideoListLayoutManager;
    private OnLoadDataListener mOnLoadDataListener;
    private SmartRefreshLayout mSmartRefreshLayout;
    private OnRecyclerChildViewClickListener childViewClickListener;
    private OnRecyclerViewItemClickListener onItemViewClickListener;
    private OnPageSelectListener mOnPageSelectListener;
    /**
     * Set when onPageSelected asks for more data and cleared only in addSources, so repeated page
     * swipes issue one request until a batch, even an empty one, arrives.
     */
    private boolean mIsLoadMore = false;
    /**
     * Working data for the list; each mutation below submits a new copy to the adapter, while
     * getDataList hands out this live instance.
     */
    private final List<VideoInfo> mDataList = new ArrayList<>();

    public AUIVideoListView(Context context) {
        super(context);
    }

    public AUIVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUIVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No constructor calls this, so call it once after construction; it inflates into this view
     * first because the recycler setup needs the found views.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.aui_video_list_view, this, true);
        unClickView = findViewById(R.id.unClickView);
        mRecyclerView = findViewById(R.id.recyclerview);
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        // Keeps the list content still while the refresh header or load-more footer is pulled.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setEnableFooterTranslationContent(false);

        // 拦截点击，不做处理
        unClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Pull-to-refresh only delegates; the spinner is ended by loadSources, including when it
        // receives an empty list.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mOnLoadDataListener != null) {
                    mOnLoadDataListener.onRefresh();
                }
            }
        });
        // Footer load-more calls the listener directly without setting mIsLoadMore; addSources
        // ends the footer in either branch.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mOnLoadDataListener != null) {
                    mOnLoadDataListener.onLoadMore();
                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A fixed size and no item animator mean adapter updates don't re-measure the RecyclerView
        // and submitted lists swap pages without change animations.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        // The layout manager comes from the subclass and reports paging back through this view's
        // OnViewPagerListener methods; it is attached before the adapter is created.
        mAUIVideoListLayoutManager = initLayoutManager();
        mAUIVideoListLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(mAUIVideoListLayoutManager);
        initRecyclerViewAdapter();
    }

    private void initRecyclerViewAdapter() {
        mAUIVideoListAdapter = initAUIVideoListAdapter(getContext());
        mRecyclerView.setAdapter(mAUIVideoListAdapter);
        mAUIVideoListAdapter.setOnSeekBarStateChangeListener(this);
        // The adapter always gets these forwarding listeners and the target is read at click time,
        // so setOnChildViewClickListener works before or after initView, and a null target drops
        // the event.
        mAUIVideoListAdapter.setOnChildViewClickListener(new OnRecyclerChildViewClickListener() {
            @Override
            public void onChildViewClick(int recyclerPosition, int childViewId, VideoInfo videoInfo) {
                if (childViewClickListener == null) {
                    return;
                }
                childViewClickListener.onChildViewClick(recyclerPosition, childViewId, videoInfo);
            }

            @Override
            public void onChildViewLongClick(int recyclerPosition, int childViewId, VideoInfo videoInfo) {
                if (childViewClickListener == null) {
                    return;
                }
                childViewClickListener.onChildViewLongClick(recyclerPosition, childViewId, videoInfo);
            }
        });

        mAUIVideoListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int playId) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(playId);
                }
            }

            @Override
            public void onItemLongClick(int playId) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemLongClick(playId);
                }
            }
        });
    }

    public AUIVideoListAdapter getRecyclerViewAdapter() {
        return mAUIVideoListAdapter;
    }


    public void setOnChildViewClickListener(OnRecyclerChildViewClickListener listener) {
        this.childViewClickListener = listener;
    }

    public void setOnItemViewClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemViewClickListener = listener;
    }


    /**
     * Tries the RecyclerView lookup by layout position first, then the layout manager's view for
     * that position; returns null for NO_POSITION, a position with no attached view, or a holder
     * of another type.
     */
    protected AUIVideoListViewHolder getViewHolderByPosition(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            View targetView = mAUIVideoListLayoutManager.findViewByPosition(position);
            if (targetView == null) {
                return null;
            }
            viewHolder = mRecyclerView.getChildViewHolder(targetView);
            if (viewHolder == null) {
                return null;
            }
            if (viewHolder instanceof AUIVideoListViewHolder) {
                return (AUIVideoListViewHolder) viewHolder;
            }
        }
        if (viewHolder instanceof AUIVideoListViewHolder) {
            return (AUIVideoListViewHolder) viewHolder;
        }
        return null;
    }

    public abstract void visibleItemPlayStart();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach moves the lifecycle to CREATED; detach moves it to DESTROYED, which dispatches
        // the intermediate down events to observers.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /**
     * Subclasses must call super, because the lifecycle transitions for window visibility happen
     * here.
     */
    @Override
    @CallSuper
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // ON_START then ON_RESUME take the state to RESUMED when the window shows; ON_PAUSE then
        // ON_STOP bring it back to CREATED when it is hidden.
        if (visibility == VISIBLE) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == INVISIBLE || visibility == GONE) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    @CallSuper
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Empty default paging and seek callbacks; subclasses override the ones they need.
     */
    public void onPageHideHalf(int position) {

    }

    /**
     * Runs for each page selection reported by the layout manager, including the delayed one
     * posted by moveToPosition; it notifies the page-select listener before the load-more check.
     */
    public void onPageSelected(int position) {
        if (mOnPageSelectListener != null) {
            mOnPageSelectListener.onPageSelect(position);
        }
        // With 10 items and position 6, 10 - 6 = 4 < 5, so onLoadMore fires once and mIsLoadMore
        // blocks repeats; a list shorter than five items triggers it already at position 0.
        if ((mDataList.size() - position) < DEFAULT_PRELOAD_NUMBER) {
            if (!mIsLoadMore) {
                mIsLoadMore = true;
                if (mOnLoadDataListener != null) {
                    mOnLoadDataListener.onLoadMore();
                }
            }
        }
    }

    public void onPageRelease(int position) {
    }

    public void onPageShow(int position) {

    }

    public void onPageScrollTo(int position) {
    }

    public void onSeek(int playId, long progress) {

    }

    @Nullable
    protected abstract AUIVideoListViewType getViewType();

    /**
     * Called once from initView after initLayoutManager; the returned adapter receives copies of
     * mDataList through submitList.
     */
    protected abstract AUIVideoListAdapter initAUIVideoListAdapter(Context context);

    /**
     * Called once from initView and dereferenced immediately, so it must not return null.
     */
    protected abstract AUIVideoFunctionListLayoutManager initLayoutManager();

    public abstract void reseat();

    public abstract void autoPlayNext(boolean isAuto);

    public abstract void openLoopPlay(boolean loopPlay);

    public abstract void openAutoPlay(boolean autoPlay);

    public abstract void playPause();

    public abstract void setStsInfo(StsInfo stsInfo, String token);

    public abstract void destroy();

    /**
     * Linear scan by playId that returns the first matching index, or -1 for an empty list or no
     * match; duplicate playIds resolve to the earliest.
     */
    protected int findVideoInfoPosition(int playId) {
        if (mDataList == null || mDataList.size() == 0) {
            return -1;
        }
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (playId == mDataList.get(i).getPlayId()) {
                return i;
            }
        }
        return -1;
    }

    protected boolean contains(int playId) {
        if (mDataList == null || mDataList.isEmpty()) {
            return false;
        }
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (playId == mDataList.get(i).getPlayId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as findVideoInfoPosition, but returns the item itself, or null when absent.
     */
    protected VideoInfo findVideoInfo(int playId) {
        if (mDataList == null || mDataList.isEmpty()) {
            return null;
        }
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (playId == mDataList.get(i).getPlayId()) {
                return mDataList.get(i);
            }
        }
        return null;
    }


    /**
     * 设置更新数据的监听回调
     */
    public void setOnRefreshListener(OnLoadDataListener listener) {
        this.mOnLoadDataListener = listener;
    }


    /**
     * Searches the adapter's current list rather than mDataList, matching with VideoInfo.equals,
     * and returns -1 for null or no match.
     */
    public int findIndex(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return -1;
        }
        return mAUIVideoListAdapter.getCurrentList().indexOf(videoInfo);
    }


    /**
     * 设置新数据
     */
    public void loadSources(List<VideoInfo> videoSources, int videoInfoId) {
        // Null or empty input only ends the refresh spinner and keeps the previous data.
        if (videoSources == null || videoSources.isEmpty()) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }

        // Read before finishRefresh, which ends the refreshing state; afterwards it could no
        // longer tell a pull-to-refresh apart from a plain load.
        boolean refreshing = isRefreshing();
        mDataList.clear();
        mDataList.addAll(videoSources);
        mSmartRefreshLayout.finishRefresh();
        int moveToPosition = -1;
        int size = mDataList.size();
        // Finds the first item whose infoId equals videoInfoId: with infoIds 3, 7, 9 and
        // videoInfoId 7, moveToPosition becomes 1.
        for (int i = 0; i < size; i++) {
            VideoInfo videoInfo = mDataList.get(i);
            if (videoInfo.getInfoId() == videoInfoId) {
                moveToPosition = i;
                break;
            }
        }
        PlayerLog.logI("AUIVideoListView", "loadSources() 设置新数据 size=" + size + " isRefresh=" + refreshing + " moveToPosition=" + moveToPosition);
        // moveToPosition is reassigned in the loop, so a final copy is needed for the anonymous
        // Runnable.
        final int jumpPosition = moveToPosition;
        // The adapter gets its own copy, since callers change their list later.
        mAUIVideoListAdapter.submitList(new ArrayList<>(mDataList), new Runnable() {
            @Override
            public void run() {
                // Runs after the adapter takes the new list, so moveToPosition's check against
                // getItemCount sees the new size; without a match, only a pull-to-refresh returns
                // to the top, otherwise the scroll position stays.
                if (jumpPosition != -1) {
                    moveToPosition(jumpPosition);
                } else {
                    if (refreshing) {
                        moveToPosition(0);
                    }
                }
            }
        });


    }

    /**
     * position must be between 0 and the current size, or ArrayList.add throws. A copy of
     * mDataList is handed to the adapter, which announces the row through its diff.
     */
    public void installSource(int position, VideoInfo videoInfo) {
        // Unlike addSources, this leaves mIsLoadMore and the refresh layout untouched.
        mDataList.add(position, videoInfo);
        mAUIVideoListAdapter.submitList(new ArrayList<>(mDataList));
    }

    public void addSources(List<VideoInfo> videoSources) {
        // Cleared in both branches, so even an empty batch lets the next near-end page selection
        // ask again.
        mIsLoadMore = false;
        if (videoSources == null || videoSources.size() == 0) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            Log.i("FeaturedPlay", "AUIVideoListView addSources() size=" + videoSources.size());
            // Inserting at the current size appends the batch after the existing items.
            mDataList.addAll(mDataList.size(), videoSources);
            mAUIVideoListAdapter.submitList(new ArrayList<>(mDataList));
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    public void clearSources() {
        // Any Throwable from clearing is caught and printed, so callers never see an exception;
        // mDataList is emptied before the adapter is given null.
        try {
            mDataList.clear();
            mAUIVideoListAdapter.submitList(null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Scrolls to the first item with this playId; with no match pos stays -1, which moveToPosition
     * ignores.
     */
    public void moveToPlayId(int playId) {
        int pos = -1;
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (mDataList.get(i).getPlayId() == playId) {
                pos = i;
                break;
            }
        }
        moveToPosition(pos);
    }

    public void moveToWordId(int wordId) {
        // A wordId of 0 returns at once; otherwise it is matched against each item's infoId, and
        // the first match wins.
        if (wordId == 0) {
            return;
        }
        int pos = -1;
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (wordId == mDataList.get(i).getInfoId()) {
                pos = i;
                break;
            }
        }
        moveToPosition(pos);
    }

    /**
     * Returns NO_POSITION before initView and whenever no item is completely visible, such as
     * mid-swipe; moveToPosition then always scrolls.
     */
    protected int findFirstVisibleItemPosition() {
        if (mAUIVideoListLayoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        return mAUIVideoListLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * 显示封面
     */
    public void showCoverView(int position) {

    }

    /**
     * 隐藏封面
     */
    public void hideCoverView() {

    }

    public void moveToPosition(int position) {
        moveToPosition(position, false);
    }

    public void moveToPosition(int position, boolean isSmoothScroll) {
        // Positions outside 0 to getItemCount() - 1 are ignored, and the bound comes from the
        // adapter's applied list, not from mDataList.
        if (position < 0) {
            return;
        }
        if (position >= mAUIVideoListAdapter.getItemCount()) {
            return;
        }
        int firstVisiblePosition = findFirstVisibleItemPosition();
        int gap = Math.abs(firstVisiblePosition - position);
        // Scrolls only when the target differs from the fully visible page: first 2 and target 5
        // give gap 3 and scroll, while target 2 gives gap 0 and does nothing.
        if (gap > 0 || firstVisiblePosition == RecyclerView.NO_POSITION) {
            PlayerLog.logI("AUIVideoListView", "moveToPosition() 播放跳转 firstVisiblePosition=" + firstVisiblePosition + " moveToPosition=" + position + " gap=" + gap + " smooth=" + isSmoothScroll);
            if (isSmoothScroll) {
                mRecyclerView.smoothScrollToPosition(position);
            } else {
                // scrollToPosition takes effect on a later layout pass, and this branch reports
                // the page itself by calling the layout manager's onPageSelected 200 ms later; the
                // smooth branch makes no such call.
                mRecyclerView.scrollToPosition(position);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAUIVideoListLayoutManager.onPageSelected(position);
                    }
                }, 200);

            }
        }

    }

    public void setEnableRefresh(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }

    /**
     * Returns the live list, not a copy; changing it directly does not reach the adapter until one
     * of the source methods submits again.
     */
    public List<VideoInfo> getDataList() {
        return mDataList;
    }

    public boolean isRefreshing() {
        return mSmartRefreshLayout.isRefreshing();
    }


    public boolean isLoading() {
        return mSmartRefreshLayout.isLoading();
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.mOnPageSelectListener = listener;
    }

    /**
     * Called from onPageSelected before the load-more check, with the selected adapter position.
     */
    public interface OnPageSelectListener {
        /**
         * 页面显示回调
         */
        void onPageSelect(int position);
    }

}
