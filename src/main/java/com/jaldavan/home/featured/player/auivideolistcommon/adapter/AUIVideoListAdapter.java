/*
 * Turns each VideoInfo into either an ad row or a player row, chosen by the item's view type. For
 * player rows it asks the injected IPlayerController for a render view, offering the one the
 * recycled holder already carries. It then tags that view with the item's playId, binds the video
 * id and lets the holder fill its own views. Click, child-click and seek listeners are stored on
 * the adapter and copied into each player holder when it is created.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListViewHolder;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.IPlayerController;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerChildViewClickListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerViewItemClickListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnSeekChangedListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerListener;

/**
 * 不一定需要继承ListAdapter，自由实现也可以
 */
public class AUIVideoListAdapter extends ListAdapter<VideoInfo, AUIBaseViewHolder> {
    protected String tag;
    public void setTag(String tag){
        this.tag=tag;
    }
    /**
     * Values returned by VideoInfo.getViewType; 0 and 2 both get the player row layout, and 2 only
     * tells the controller to give a shared player.
     */
    public static final int VIEW_TYPE_PLAYER = 0;
    public static final int VIEW_TYPE_SHARED = 2;
    public static final int VIEW_TYPE_AD = 99; //广告类型


    protected OnRecyclerViewItemClickListener mItemClickListener;
    protected OnRecyclerChildViewClickListener mChildViewListener;
    protected OnSeekChangedListener mSeekBarListener;
    protected PlayerListener mOnPlayerListener;
    /**
     * Must be set before any non-ad row is bound, because onBindViewHolder calls it without a null
     * check.
     */
    protected IPlayerController mPlayerController;

    public void setPlayerController(IPlayerController controller) {
        mPlayerController = controller;
    }

    public AUIVideoListAdapter(@NonNull DiffUtil.ItemCallback<VideoInfo> callback) {
        super(callback);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the item, so a VideoInfo with a non-empty adId reports 99 even if it is
        // also flagged shared.
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public AUIBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return customCreateViewHolder(parent, viewType);

    }

    /**
     * 根据viewType创建广告或播放器ViewHolder
     */
    private AUIBaseViewHolder customCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ilr_view_ad_list_item, parent, false);
            return new AUIAdListViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_item, parent, false);
            // Listeners are read here, at creation time; a listener set later is not seen by
            // holders that were already created and are being recycled.
            return new AUIVideoFunctionListViewHolder(view,
                    new AUIVideoListViewHolder.BuilderListener()
                            .setListener(mItemClickListener)
                            .setListener(mSeekBarListener)
                            .setListener(mChildViewListener));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AUIBaseViewHolder holder, int position) {
        // Ad rows skip player setup entirely and receive no render view.
        if(holder instanceof AUIAdListViewHolder){
            holder.onBind(position,getItem(position));
            return;
        }

        VideoInfo videoInfo = getItem(position);
        // The recycled holder's render view is passed to the controller as a reuse candidate;
        // cachePlayViewId stays 0 for a fresh holder and is used only in the log line.
        AliyunRenderView cachePlayView = holder.getPlayerView();
        int cachePlayViewId = 0;
        if (cachePlayView != null) {
            cachePlayViewId = cachePlayView.getPlayerId();
        }
        // Example: an item with sharedPlayerData true and an empty adId has view type 2, so the
        // controller is asked for a shared player.
        boolean sharedPlayer = (videoInfo.getViewType() == VIEW_TYPE_SHARED);
        AliyunRenderView useRenderView = mPlayerController.createPlayerView(videoInfo.getPlayId(), sharedPlayer, cachePlayView);
        PlayerLog.logD("AUIVideoListAdapter", "onBindViewHolder position=" + position + " videoInfo=" + videoInfo.getUserData() + " sharedPlayer=" + sharedPlayer+" cachePlayViewId="+ cachePlayViewId +" useRenderView="+useRenderView.getPlayerId());

        // The returned view is re-tagged with this item's playId and stored on the holder before
        // onBind, so onBind and later getPlayerView calls see the view that matches the item.
        useRenderView.setPlayerId(videoInfo.getPlayId());
        holder.setPlayerView(useRenderView);
        useRenderView.bindVid(videoInfo.getVideoId());
        holder.onBind(position, videoInfo);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull AUIBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AUIBaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setOnPlayerListener(PlayerListener listener) {
        mOnPlayerListener = listener;
    }


    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 设置子view点击听器
     */
    public void setOnChildViewClickListener(OnRecyclerChildViewClickListener childViewListener) {
        mChildViewListener = childViewListener;
    }

    public void setOnSeekBarStateChangeListener(OnSeekChangedListener listener) {
        mSeekBarListener = listener;
    }
}
