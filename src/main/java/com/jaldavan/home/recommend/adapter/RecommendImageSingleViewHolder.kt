/*
 * Shows a feed item with a title, a user nickname and one cover image, and forwards taps on the
 * whole row to the adapter's listener. onBind stores the bean and its position, and the click
 * handler set up in init reads those two fields later, so a tap before the first non-null bind
 * does nothing.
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
 * 单张图片
 */
open class RecommendImageSingleViewHolder(itemView: View, private val onListener: RecommendListAdapter.OnAdapterClickListener) : RecommendViewHolder(itemView) {

    /**
     * Only onBind or a subclass can set this. It stays null until then, and the click handler
     * treats null as nothing to report.
     */
    var itemData: RecommendListBean.RecommendBean? = null
        protected set

    var mPosition: Int = -1

    private val rvImage: ImageView = itemView.findViewById(R.id.rvImage)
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
        bean ?: return

        this.mPosition = position
        this.itemData = bean

        tvTitle.text = bean.title
        tvUser.text = bean.userinfo?.user_nickname

        // 图片
        GlideUtil.loadImage(rvImage, R.drawable.ic_default_image, bean.fm_arr?.getOrNull(0) ?: "")
    }

}
