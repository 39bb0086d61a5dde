/*
 * Binds a portrait video item with its title, nickname, play count, creation time, cover and
 * author avatar. In init it wires three click targets: the whole row reports onItemClick, while
 * the avatar and the nickname report onItemChildClick with their own view id, so the listener can
 * tell which one was tapped. All three handlers read itemData and mPosition, which only onBind
 * fills in.
 */
package com.jaldavan.home.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldavan.common.bean.RecommendListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.DateTimeUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.home.R

/**
 * 竖版视频
 */
open class RecommendVideoVerticalViewHolder(itemView: View, private val onListener: RecommendListAdapter.OnAdapterClickListener) : RecommendViewHolder(itemView) {

    var mPosition: Int = -1

    var itemData: RecommendListBean.RecommendBean? = null
        protected set

    private val rvUserImage: ImageView = itemView.findViewById(R.id.rvUserImage)
    private val rvImage: ImageView = itemView.findViewById(R.id.rvImage)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvUser: TextView = itemView.findViewById(R.id.tvUser)
    private val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
    private val tvPlayCount: TextView = itemView.findViewById(R.id.tvPlayCount)

    init {
        // 条目点击
        itemView.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            if (itemData == null) return@setOnClickListener

            onListener.onItemClick(itemData, mPosition)
        }
        rvUserImage.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            // Unlike the row handler, this captures a non-null local, so onItemChildClick always
            // receives a non-null bean.
            val data = itemData ?: return@setOnClickListener

            onListener.onItemChildClick(data, it.id, mPosition)
        }
        tvUser.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            val data = itemData ?: return@setOnClickListener

            onListener.onItemChildClick(data, it.id, mPosition)
        }
    }

    override fun onBind(position: Int, bean: RecommendListBean.RecommendBean?) {
        bean ?: return

        this.mPosition = position
        this.itemData = bean

        tvTitle.text = bean.title
        tvUser.text = bean.userinfo?.user_nickname
        tvPlayCount.text = "${StringUtils.numberToString(bean.playCount, "万")}次播放"

        // create_time is multiplied by 1000 before being formatted as yyyy-MM-dd HH:mm. Any
        // Throwable here is printed and swallowed so the cover and avatar below still load, though
        // tvTime then keeps its previous text.
        try {
            tvTime.text = DateTimeUtils.getDate(bean.create_time.times(1000), "yyyy-MM-dd HH:mm")
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // 视频封面
        GlideUtil.loadImage(rvImage, R.drawable.ic_default_image, bean.fm ?: "")
        // 用户头像
        GlideUtil.loadImage(rvUserImage, R.drawable.avatar, bean.userinfo?.avatar ?: "")
    }

}
