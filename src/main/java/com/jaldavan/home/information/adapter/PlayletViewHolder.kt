/*
 * Binds one playlet card: the cover, title, a subtitle built from the first tag and the episode
 * count, and a play count. Tapping anywhere on the card passes the fast-click check, then sends
 * the bound bean and position to the adapter listener.
 */
package com.jaldavan.home.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.PlayletListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.home.R
import com.jaldavan.home.playlet.adapter.PlayletListAdapter

/**
 * 作品视图
 */
open class PlayletViewHolder(
    view: View,
    private val onListener: PlayletListAdapter.OnAdapterClickListener
) : RecyclerView.ViewHolder(view) {

    var itemData: PlayletListBean.PlayletBean? = null   //该item绑定的实体
        protected set
    private val rvImage: ImageView = view.findViewById(R.id.rvImage)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
    private val tvPlayCount: TextView = view.findViewById(R.id.tvPlayCount)
    var mPosition: Int = RecyclerView.NO_POSITION

    init {
        view.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            val data = itemData ?: return@setOnClickListener
            onListener.onItemClick(data, mPosition)
        }
    }

    /**
     * 绑定item
     */
    open fun onBind(position: Int, bean: PlayletListBean.PlayletBean) {
        this.mPosition = position
        itemData = bean
        //  作品封面图片
        GlideUtil.loadImageCenterCrop(rvImage, R.drawable.ic_default_image, bean.fm ?: "")
        //  作品标题
        tvTitle.text = bean.title
        // Only the first comma-separated tag is shown, so "a,b" gives "a"; null tags give an empty
        // start.
        val tags = bean.tags?.substringBefore(",")
        val builder = StringBuilder(tags ?: "")
        // With tags "a" and 12 episodes the subtitle is "a・12集". With no tag it is just "12集", and
        // with 0 episodes it is only the tag, or empty text.
        if (bean.episodes > 0) {
            if (builder.isNotEmpty()) {
                builder.append("・")
            } else {
                builder.append("")
            }
            builder.append("${bean.episodes}集")
        } else {
            builder.append("")
        }
        tvSubTitle.text = builder
        // A positive count is formatted with the "万" unit and suffixed with 播放. Zero or negative
        // counts hide the view, and the else branch restores this for recycled cards.
        if (bean.play_num > 0) {
            tvPlayCount.visibility = View.VISIBLE
            tvPlayCount.text =
                "${StringUtils.numberToString(bean.play_num,"万")}播放"
        } else {
            tvPlayCount.visibility = View.GONE
        }
    }
}
