/*
 * Shows episode ranges as text in a list, colouring the range with select set and sending taps to
 * an optional listener. ListAdapter diffs each submitted list with the callback the caller passes
 * in. Each bind sets the text, the colour and a fresh click handler for that position's item.
 */
package com.jaldavan.home.featured.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.home.R
import com.jaldavan.home.featured.bean.EpisodeIndexBean

/**
 * The episode ranges of a collection ("1-20", "21-40", ...); the selected range is highlighted.
 */
class CollectEpisodeIndexAdapter(diffCallback: DiffUtil.ItemCallback<EpisodeIndexBean>) :
    ListAdapter<EpisodeIndexBean, CollectEpisodeIndexAdapter.ItemViewHolder>(diffCallback) {

    /**
     * Null until set; taps then do nothing.
     */
    private var onItemClickListener: OnIndexItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnIndexItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_episode_index, parent, false))
    }

    /**
     * Both colours are set on every bind so a recycled row never keeps the previous item's
     * highlight.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvIndex.text = item.indexRange
        holder.tvIndex.setTextColor(ContextCompat.getColor(holder.tvIndex.context,
            if (item.select) R.color.color_FE8402 else R.color.color_black))
        // The handler captures the item bound now; a later submitList rebinds the row and replaces
        // it.
        holder.itemView.setOnClickListener { onItemClickListener?.onEpisodeIndexItemClick(item) }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIndex: TextView = itemView.findViewById(R.id.tvIndex)
    }

    interface OnIndexItemClickListener {
        /**
         * The adapter always passes the bound item, so the argument is not null when called from
         * here.
         */
        fun onEpisodeIndexItemClick(itemBean: EpisodeIndexBean?)
    }
}
