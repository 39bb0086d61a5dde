/*
 * The view tracks which page is playing in mCurrentPosition, which is reset to -1 by setData, and
 * it starts nothing until a correlation table arrives: call setData, register the sources with
 * addVid or addVideoUrl, then setCorrelationTable. A vid page whose credentials are missing or
 * fail verification is parked in mWaitingStsUid until setStsInfo supplies new ones. mIsLoadingData
 * allows only one load-more request until addMoreData or hideRefresh clears it. A single
 * SurfaceView is moved into whichever card is current.
 */
package com.aliyun.player.aliyunlistplayer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.aliyunlistplayer.R;
import com.aliyun.player.aliyunlistplayer.adapter.AliyunRecyclerViewAdapter;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.StsInfo;
import com.bumptech.glide.Glide;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the list-player view of the Aliyun player demo module (AlivcListPlayer, a vendor
 * demo that no registry serves): a vertical pager of AliyunRecyclerViewAdapter cards over one
 * AliListPlayer. Each page plays the source that the correlation table names for its position (a
 * URL, or a vid with the STS credentials, checked through the verify callback first); the
 * player's position and duration drive the card's seek bar, and seeking moves the player. Pulling
 * down asks for a refresh, reaching the last two pages for more data.
 */
public class AliyunListPlayerView extends FrameLayout {
    private final AliListPlayer mListPlayer;
    private final SmartRefreshLayout mRefreshLayout;
    private final ViewPager2 mViewPager;
    private final ImageView mThumbView;
    private final SurfaceView mSurfaceView;
    private final AliyunRecyclerViewAdapter mAdapter;
    private final Set<String> mVidUids = new HashSet<>();
    private SparseArray<String> mCorrelationTable = new SparseArray<>();
    private StsInfo mStsInfo;
    private AliPlayer.OnVerifyTimeExpireCallback mOnVerifyTimeExpireCallback;
    private OnRefreshDataListener mOnRefreshDataListener;
    private int mCurrentPosition = -1;
    private String mWaitingStsUid;
    private boolean mNeedStart;
    private boolean mIsLoadingData;
    private boolean mIsOnBackground;
    private boolean mIsPause;

    public AliyunListPlayerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mListPlayer = AliPlayerFactory.createAliListPlayer(context);
        mListPlayer.setLoop(true);
        mAdapter = new AliyunRecyclerViewAdapter(context);
        mViewPager = new ViewPager2(context);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.setAdapter(mAdapter);
        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.addView(mViewPager, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbView = new ImageView(context);
        mThumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mThumbView.setVisibility(GONE);
        addView(mThumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mListPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                mListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mListPlayer.setSurface(null);
            }
        });
        mSurfaceView.setOnClickListener(v -> {
            mIsPause = !mIsPause;
            if (mIsPause) {
                mListPlayer.pause();
            } else {
                mListPlayer.start();
            }
        });
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(layout -> {
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onRefresh();
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The comparison with mCurrentPosition stops setCurrentItem and the posted check
                // in setCorrelationTable from starting the same page twice.
                if (mCorrelationTable.size() > 0 && position != mCurrentPosition) {
                    startPlay(position);
                }
                if (!mIsLoadingData && position >= mAdapter.getItemCount() - 2 && mOnRefreshDataListener != null) {
                    mIsLoadingData = true;
                    mOnRefreshDataListener.onLoadMore();
                }
            }
        });
        mListPlayer.setOnPreparedListener(() -> {
            mAdapter.setMediaDuration(mListPlayer.getDuration());
            updateSeekBar();
            if (!mIsOnBackground && !mIsPause) {
                mListPlayer.start();
            }
        });
        mListPlayer.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                mAdapter.setVideoPosition(info.getExtraValue());
                updateSeekBar();
            } else if (info.getCode() == InfoCode.BufferedPosition) {
                mAdapter.setBufferPosition(info.getExtraValue());
            }
        });
        mAdapter.setOnSeekListener(new AliyunRecyclerViewAdapter.OnSeekListener() {
            @Override
            public void onSeekStart(int position) {
            }

            @Override
            public void onSeekEnd(int position) {
                // The seek bar works in seconds and the player in milliseconds, so a seek to 12
                // becomes 12000.
                mListPlayer.seekTo(position * 1000L);
            }

            @Override
            public void onProgressChanged(int position) {
            }
        });
    }

    private AliyunRecyclerViewAdapter.MyViewHolder currentHolder() {
        // The child at index 0 of ViewPager2 is its internal RecyclerView, and the holder found
        // there is null until that page has been laid out.
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        return (AliyunRecyclerViewAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(mCurrentPosition);
    }

    private void updateSeekBar() {
        AliyunRecyclerViewAdapter.MyViewHolder holder = currentHolder();
        if (holder != null) {
            mAdapter.updateSeekBar(holder);
        }
    }

    /**
     * Moves the picture into the card at position and switches the player to its source.
     */
    private void startPlay(int position) {
        mCurrentPosition = position;
        mIsPause = false;
        mAdapter.setVideoPosition(0);
        mAdapter.setMediaDuration(0);
        mListPlayer.stop();
        attachSurface();
        String uid = mCorrelationTable.get(position);
        if (uid == null) {
            return;
        }
        if (!mVidUids.contains(uid)) {
            mWaitingStsUid = null;
            mListPlayer.moveTo(uid);
        } else if (mStsInfo != null && (mOnVerifyTimeExpireCallback == null
                || mOnVerifyTimeExpireCallback.onVerifySts(mStsInfo) == AliPlayer.Status.Valid)) {
            mWaitingStsUid = null;
            mListPlayer.moveTo(uid, mStsInfo);
        } else {
            mWaitingStsUid = uid;
        }
    }

    private void attachSurface() {
        AliyunRecyclerViewAdapter.MyViewHolder holder = currentHolder();
        ViewGroup root = holder == null ? null : holder.itemView.findViewById(R.id.list_player_root);
        if (root != null && mSurfaceView.getParent() != root) {
            if (mSurfaceView.getParent() != null) {
                ((ViewGroup) mSurfaceView.getParent()).removeView(mSurfaceView);
            }
            root.addView(mSurfaceView);
        }
    }

    public void setThumbImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            mThumbView.setVisibility(VISIBLE);
            Glide.with(this).load(url).into(mThumbView);
        }
    }

    public void setData(List<HomeVideoListBean.DataBean.HomeCardBean> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
        mThumbView.setVisibility(GONE);
        mCurrentPosition = -1;
        mNeedStart = true;
        mIsLoadingData = false;
    }

    public void addMoreData(List<HomeVideoListBean.DataBean.HomeCardBean> list) {
        mAdapter.addMoreData(list);
        mIsLoadingData = false;
    }

    public void addVid(String vid, String uid) {
        mVidUids.add(uid);
        mListPlayer.addVid(vid, uid);
    }

    public void addVideoUrl(String url, String uid) {
        mListPlayer.addUrl(url, uid);
    }

    public SparseArray<String> getCorrelationTable() {
        return mCorrelationTable;
    }

    /**
     * After setData, the first table starts the first page.
     */
    public void setCorrelationTable(SparseArray<String> correlationTable) {
        mCorrelationTable = correlationTable;
        if (mNeedStart) {
            mNeedStart = false;
            mViewPager.setCurrentItem(0, false);
            mViewPager.post(() -> {
                if (mCurrentPosition != mViewPager.getCurrentItem()) {
                    startPlay(mViewPager.getCurrentItem());
                } else {
                    attachSurface();
                }
            });
        }
    }

    /**
     * New credentials start a vid that was waiting for them.
     */
    public void setStsInfo(StsInfo stsInfo) {
        mStsInfo = stsInfo;
        if (mWaitingStsUid != null && mWaitingStsUid.equals(mCorrelationTable.get(mCurrentPosition))) {
            mWaitingStsUid = null;
            mListPlayer.moveTo(mCorrelationTable.get(mCurrentPosition), stsInfo);
        }
    }

    public void setOutOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback callback) {
        mOnVerifyTimeExpireCallback = callback;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        mOnRefreshDataListener = listener;
    }

    public void hideRefresh() {
        mRefreshLayout.finishRefresh();
        mIsLoadingData = false;
    }

    /**
     * In the background the player pauses; back in front it goes on unless the user paused it.
     */
    public void setOnBackground(boolean isOnBackground) {
        mIsOnBackground = isOnBackground;
        if (isOnBackground) {
            mListPlayer.pause();
        } else if (!mIsPause) {
            mListPlayer.start();
        }
    }

    public void destroy() {
        mListPlayer.stop();
        mListPlayer.release();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
