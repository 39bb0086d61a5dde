/*
 * A featured-list row whose play controls act on the AliyunRenderView stored in the common row.
 * bindRenderView lets the row take over a player that already exists instead of creating one.
 * isPlaying, playPause and playStart all go through getPlayerView and do nothing when no player is
 * set, and changePlayState toggles between them.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.player.IPlayer;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView;
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListViewType;
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListViewHolder;

/**
 * A row of the featured list: the common row with its player, which a tap pauses or resumes.
 */
public class AUIVideoFunctionListViewHolder extends AUIVideoListViewHolder {

    public AUIVideoFunctionListViewHolder(@NonNull View itemView, @NonNull BuilderListener builder) {
        super(itemView, builder);
    }

    /**
     * Takes over a player that already plays this row's video (the shared one of the detail page).
     */
    @Override
    public void bindRenderView(@NonNull AliyunRenderView renderView) {
        // The player is stored before initListener runs.
        setPlayerView(renderView);
        initListener();
    }

    @Override
    public AliyunRenderView getAliPlayer() {
        return getPlayerView();
    }

    @Override
    public AUIVideoListViewType getViewType() {
        return AUIVideoListViewType.FUNCTION_LIST;
    }

    @Override
    public boolean isPlaying() {
        AliyunRenderView renderView = getPlayerView();
        // Only the started state counts; prepared, paused or completed players report false, so
        // changePlayState starts them.
        return renderView != null && renderView.playState() == IPlayer.started;
    }

    @Override
    public void playPause() {
        AliyunRenderView renderView = getPlayerView();
        if (renderView != null) {
            // With no player bound, pausing is a no-op.
            renderView.pause();
        }
    }

    @Override
    public void playStart() {
        AliyunRenderView renderView = getPlayerView();
        if (renderView != null) {
            // Passing the player's own id always matches the check inside start, so this starts
            // whichever player the row holds.
            renderView.start(renderView.getPlayerId());
        }
    }

    @Override
    public void changePlayState() {
        // A tap pauses a started player and starts it in every other state.
        if (isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }
}
