/*
 * Binds a feed item that shows a title, a user nickname and up to three cover images, and passes
 * row taps to the adapter's listener with the last bound bean and position. The init click handler
 * relies on onBind having stored itemData and mPosition first.
 */
package com.jaldavan.home.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldavan.common.bean.RecommendListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.home.R

/**
 * 多张图片布局
 */
open class RecommendImageViewHolder(itemView: View, private val onListener: RecommendListAdapter.OnAdapterClickListener) : RecommendViewHolder(itemView) {

    var mPosition: Int = -1

    var itemData: RecommendListBean.RecommendBean? = null
        protected set

    private val rvImage1:ImageView = itemView.findViewById(R.id.rvImage1)
    private val rvImage2:ImageView = itemView.findViewById(R.id.rvImage2)
    private val rvImage3:ImageView = itemView.findViewById(R.id.rvImage3)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvUser: TextView = itemView.findViewById(R.id.tvUser)
    private val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

    init {
        // 条目点击
        itemView.setOnClickListener {
            if(AppUtils.isFastClick()) return@setOnClickListener
            if(itemData == null) return@setOnClickListener

            onListener.onItemClick(itemData, mPosition)
        }
    }

    override fun onBind(position: Int, bean: RecommendListBean.RecommendBean?) {
        // A null bean leaves the row's text, images, itemData and mPosition as an earlier bind set
        // them.
        bean ?: return

        this.mPosition = position
        this.itemData = bean

        tvTitle.text = bean.title
        tvUser.text = bean.userinfo?.user_nickname

        // 图片
        GlideUtil.loadImage(rvImage1, R.drawable.ic_default_image, bean.fm_arr?.getOrNull(0) ?: "")
        // Each slot takes the matching index of fm_arr, and getOrNull yields null past the end, so
        // with two URLs the third view gets an empty string.
        GlideUtil.loadImage(rvImage2, R.drawable.ic_default_image, bean.fm_arr?.getOrNull(1) ?: "")
        GlideUtil.loadImage(rvImage3, R.drawable.ic_default_image, bean.fm_arr?.getOrNull(2) ?: "")
    }

}
