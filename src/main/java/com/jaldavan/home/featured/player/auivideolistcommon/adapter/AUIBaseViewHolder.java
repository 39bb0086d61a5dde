/*
 * Abstract row holder that the list adapter creates and binds for every position, so ad rows and
 * player rows share one contract: the adapter hands in a render view first, then calls onBind with
 * the position and its VideoInfo.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

public abstract class AUIBaseViewHolder extends RecyclerView.ViewHolder {

    public AUIBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position, VideoInfo videoInfo);

    public abstract void setPlayerView(AliyunRenderView renderView);

    public abstract AliyunRenderView getPlayerView();

    public abstract VideoInfo getVideoInfo();
}
