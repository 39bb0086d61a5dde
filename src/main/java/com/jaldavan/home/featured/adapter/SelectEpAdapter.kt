/*
 * Shows episode entries in a list, colouring the one with select set and passing taps to a
 * function. The caller's DiffUtil callback decides which rows change when a new list is submitted.
 * Unlike the range adapter, the listener is a plain function that never needs a null check.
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
 * The episode grid of the episode picker; the playing episode is highlighted.
 */
class SelectEpAdapter(diffCallback: DiffUtil.ItemCallback<EpisodeIndexBean>) :
    ListAdapter<EpisodeIndexBean, SelectEpAdapter.ItemViewHolder>(diffCallback) {

    /**
     * Starts as a no-op, so taps before setOnItemClickListener are ignored.
     */
    private var onItemClickListener: (EpisodeIndexBean) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (EpisodeIndexBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_episode_index, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The same indexRange field and item layout as the range list are reused for single
        // episodes.
        holder.tvIndex.text = item.indexRange
        holder.tvIndex.setTextColor(ContextCompat.getColor(holder.tvIndex.context,
            if (item.select) R.color.color_FE8402 else R.color.color_black))
        // Reads the current listener at tap time, so replacing it later affects rows that are
        // already bound.
        holder.itemView.setOnClickListener { onItemClickListener(item) }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIndex: TextView = itemView.findViewById(R.id.tvIndex)
    }
}
