package com.jaldavan.home.featured.player.auivideofunctionlist;

import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView;
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the featured list beside its view: the loaded videos, the selected page and whether the
 * fragment that shows the list is resumed (the list starts no player while it is not).
 */
public class AUIVideoFunctionListController {
    private final List<VideoInfo> mVideoList = new ArrayList<>();
    private int mSelectedPosition = -1;
    private boolean mFragmentResume;

    public void loadSources(List<VideoInfo> videoList) {
        mVideoList.clear();
        mVideoList.addAll(videoList);
    }

    public void addSource(List<VideoInfo> videoList) {
        mVideoList.addAll(videoList);
    }

    public void onPageSelected(int position) {
        mSelectedPosition = position;
    }

    /**
     * Seeks the player of the row the user dragged the progress bar of.
     */
    public void seekTo(long position, AUIVideoListViewHolder viewHolder) {
        AliyunRenderView renderView = viewHolder.getPlayerView();
        if (renderView != null) {
            renderView.seekTo(position);
        }
    }

    public void setFragmentResume(boolean resume) {
        mFragmentResume = resume;
    }

    public boolean getFragmentResume() {
        return mFragmentResume;
    }
}
