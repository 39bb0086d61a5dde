/*
 * Binds a landscape video item with a title, a user nickname, a play count line and a single cover
 * taken from fm rather than fm_arr. Row taps go to the adapter listener with the bean and position
 * that onBind last stored; before that, itemData is null and the tap is dropped.
 */
package com.jaldavan.home.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldavan.common.bean.RecommendListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.home.R

/**
 * 横版视频
 */
open class RecommendVideoLandViewHolder(itemView: View, private val onListener: RecommendListAdapter.OnAdapterClickListener) : RecommendViewHolder(itemView) {

    var mPosition: Int = -1

    var itemData: RecommendListBean.RecommendBean? = null
        protected set

    private val rvImage: ImageView = itemView.findViewById(R.id.rvImage)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvUser: TextView = itemView.findViewById(R.id.tvUser)
    private val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
    private val tvPlayCount: TextView = itemView.findViewById(R.id.tvPlayCount)

    init {
        // 条目点击
        itemView.setOnClickListener {
            // Both guards return before the listener is called, so a tap that AppUtils.isFastClick
            // flags, or a tap on a holder that was never bound, produces no callback.
            if (AppUtils.isFastClick()) return@setOnClickListener
            if (itemData == null) return@setOnClickListener

            onListener.onItemClick(itemData, mPosition)
        }
    }

    override fun onBind(position: Int, bean: RecommendListBean.RecommendBean?) {
        bean ?: return

        this.mPosition = position
        this.itemData = bean

        tvTitle.text = bean.title
        tvUser.text = bean.userinfo?.user_nickname
        // The count is formatted by StringUtils with the 万 unit and then followed by the 次播放
        // suffix.
        tvPlayCount.text = "${StringUtils.numberToString(bean.playCount, "万")}次播放"

        // 视频封面
        GlideUtil.loadImage(rvImage, R.drawable.ic_default_image, bean.fm ?: "")
    }

}
