/*
 * DiffUtil rules for the video list: rows match when their playId values are equal, and because
 * VideoInfo.equals also compares only playId, a matched row is always treated as unchanged.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

public class AUIVideoListDiffCallback extends DiffUtil.ItemCallback<VideoInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
        return oldItem.getPlayId() == newItem.getPlayId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
        return oldItem.equals(newItem);
    }

}
