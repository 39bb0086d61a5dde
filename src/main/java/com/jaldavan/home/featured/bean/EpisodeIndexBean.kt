/*
 * Holds one entry of an episode picker list: the video id to play, the label text and whether it
 * is the current entry. DiffCallback lets a ListAdapter diff lists of these beans.
 */
package com.jaldavan.home.featured.bean

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

class EpisodeIndexBean : Serializable {
    var collectId: String? = ""
    var indexRange: String = ""
    var infoId: Int = 0
    var startEpisode: Int = 0
    var endEpisode: Int = 0
    var indexCount: Int = 0
    var select: Boolean = false
    override fun toString(): String {
        return "EpisodeIndexBean(collectId=$collectId, indexRange='$indexRange', startIndex=$startEpisode, endIndex=$endEpisode, indexCount=$indexCount, select=$select)"
    }


    /**
     * Both checks compare the toString text, so only the fields printed there count when diffing,
     * and two beans with equal text are treated as one item.
     */
    class DiffCallback : DiffUtil.ItemCallback<EpisodeIndexBean>() {
        override fun areItemsTheSame(
            oldItem: EpisodeIndexBean,
            newItem: EpisodeIndexBean
        ): Boolean = oldItem.toString() == newItem.toString()

        override fun areContentsTheSame(
            oldItem: EpisodeIndexBean,
            newItem: EpisodeIndexBean
        ): Boolean = oldItem.toString() == newItem.toString()

    }
}
