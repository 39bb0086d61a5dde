/*
 * Binds one information item: the author avatar, cover image, nickname, title, summary and
 * formatted publish time. onBind stores the bean and position in fields that the click handler set
 * up in init later reads. A click passes the fast-click check and then hands both values to the
 * adapter's listener.
 */
package com.jaldavan.home.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.InformationListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.DateTimeUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.home.R

/**
 * 资讯视图
 */
open class InformationViewHolder(
    view: View,
    private val onListener: InformationListAdapter.OnAdapterClickListener
) : RecyclerView.ViewHolder(view) {

    var itemData: InformationListBean.InformationBean? = null   //该item绑定的实体
        protected set
    private val rvImage: ImageView = view.findViewById(R.id.rvImage)
    private val mUpperAvatar: ImageView = view.findViewById(R.id.upper_avatar)
    private val tvName: TextView = view.findViewById(R.id.tvName)
    private val tvTime: TextView = view.findViewById(R.id.tvTime)
    private val tvContent: TextView = view.findViewById(R.id.tvContent)
    private val tvDesc: TextView = view.findViewById(R.id.tvDesc)
    var mPosition: Int = RecyclerView.NO_POSITION

    init {
        view.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Taps that land before the first onBind are dropped, because itemData is still null.
            val data = itemData ?: return@setOnClickListener
            onListener.onItemClick(data, mPosition)
        }
    }

    /**
     * 绑定item
     */
    open fun onBind(position: Int, bean: InformationListBean.InformationBean) {
        this.mPosition = position
        itemData = bean
        // A null avatar becomes an empty URL, leaving GlideUtil with the default avatar resource
        // as its fallback.
        GlideUtil.loadImage(mUpperAvatar, R.mipmap.avatar, bean.userinfo?.avatar ?: "")
        //  资讯图片
        GlideUtil.loadImageCenterCrop(rvImage, R.drawable.ic_default_image, bean.fm ?: "")
        tvName.text = bean.userinfo?.user_nickname
        tvContent.text = bean.title
        tvDesc.text = bean.summary
        try {
            // create_time is in seconds and is scaled to milliseconds, so 1500 becomes 1500000. On
            // a failure the exception is caught, so tvTime keeps whatever text this recycled view
            // showed before.
            tvTime.text = DateTimeUtils.getDate(bean.create_time * 1000, "yyyy-MM-dd HH:mm")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
