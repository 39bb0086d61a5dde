/*
 * Diffs VideoInfo lists for a ListAdapter: playId decides whether two entries are the same item,
 * then equals decides whether that item must be rebound.
 */
package com.jaldavan.home.featured.bean

import androidx.recyclerview.widget.DiffUtil
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

class VideoInfoDiffCallback : DiffUtil.ItemCallback<VideoInfo>() {
    override fun areItemsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean {
        return oldItem.playId == newItem.playId
    }

    override fun areContentsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean {
        return oldItem == newItem
    }
}
