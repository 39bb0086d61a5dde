/*
 * A RecyclerView ListAdapter that shows a list of VideoInfo episodes, each with its 1-based index,
 * title, a subtitle of play count and date, cover, duration, and a highlight for the item that is
 * playing. The DiffUtil callback passed in by the caller decides how list updates turn into item
 * changes. Each holder takes the listener when it is created, so setOnItemClickListener must be
 * called before holders are created or those holders keep the earlier listener. A tap hands the
 * holder's currently bound VideoInfo to the listener.
 */
package com.jaldavan.home.featured.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.common.utils.TimeUtil
import com.jaldavan.home.R
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.makeramen.roundedimageview.RoundedImageView

class CollectVideoListAdapter(diffCallback: DiffUtil.ItemCallback<VideoInfo>) :
    ListAdapter<VideoInfo, CollectVideoListAdapter.ItemViewHolder>(diffCallback) {

    private var onItemClickListener: OnVideoItemClickListener? = null

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setOnItemClickListener(onItemClickListener: OnVideoItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_episode_video,
                parent,
                false
            ),
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Passes the adapter position on as well, because the shown index is derived from it.
        holder.setData(getItem(position), position)
    }

    class ItemViewHolder(
        itemView: View,
        itemClickListener: OnVideoItemClickListener?
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val layoutCover: ViewGroup = itemView.findViewById(R.id.layoutCover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubTitle)
        private val tvIndex: TextView = itemView.findViewById(R.id.tvIndex)
        private val ivCover_: RoundedImageView = itemView.findViewById(R.id.ivCover)
        private val tvDuration: TextView = itemView.findViewById(R.id.tvDuration)
        private val layoutPlaying: ViewGroup = itemView.findViewById(R.id.layoutPlaying)

        /**
         * Set on every bind, so a tap on a recycled holder reports the item it shows now.
         */
        private var itemBean:VideoInfo?=null
        init {
            itemView.setOnClickListener {
                // Taps that AppUtils.isFastClick flags are ignored, which filters out rapid repeat
                // taps.
                if (AppUtils.isFastClick()) {
                    return@setOnClickListener
                }
                itemClickListener?.onVideoItemClick(itemBean)
            }
        }

        fun setData(dataBean: VideoInfo?, position: Int) {
            itemBean = dataBean
            // The index is 1-based, so position 0 shows "1".
            tvIndex.text = (position + 1).toString()
            tvTitle.text = dataBean?.title.toString()
            // Missing playCount or createTime fall back to 0, and createTime is multiplied by 1000
            // before formatting, which treats it as seconds.
            tvSubTitle.text = StringUtils.numberToString(dataBean?.playCount ?: 0, "万") +
                    "次观看" + " " +
                    TimeUtil.formatTimestamp((dataBean?.createTime ?: 0L) * 1000)


            GlideUtil.loadImage(
                ivCover_, R.mipmap.icon_def_video_cover,
                dataBean?.videoCover ?: ""
            )
            // timeLong is taken as seconds and multiplied as a Long, so 125 becomes 125000 ms and
            // large values don't overflow Int.
            tvDuration.text = TimeUtil.convertMillisToHMS((dataBean?.timeLong ?: 0) * 1000L)

            // Both branches set visibility, text color and background, because holders are reused
            // and a highlight left from an earlier item would otherwise stay.
            if (dataBean?.isPlaying == true){
                layoutPlaying.visibility = View.VISIBLE
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context,R.color.color_FE8402))
                layoutCover.setBackgroundResource(R.drawable.bg_video_select_frame)
            }else{
                layoutPlaying.visibility = View.GONE
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context,R.color.color_black))
                layoutCover.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    }


    /*** Feed Item点击事件 */
    interface OnVideoItemClickListener {
        fun onVideoItemClick(itemBean:VideoInfo?)
    }


}
