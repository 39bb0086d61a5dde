/*
 * Binds one tag chip in the tag list. Only the tag text responds to taps, not the whole row. A tap
 * passes the fast-click check and reports the bound bean and position to the listener.
 */
package com.jaldavan.home.information.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.PlayletTagListBean
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.home.R
import com.jaldavan.home.playlet.adapter.PlayletListTagAdapter

/**
 * 标签视图
 */
open class PlayletTagViewHolder(
    view: View,
    private val onListener: PlayletListTagAdapter.OnAdapterClickListener
) : RecyclerView.ViewHolder(view) {

    var itemData: PlayletTagListBean.TagBean? = null    //该item绑定的实体
        protected set
    private val tvTag: TextView = view.findViewById(R.id.tvTag)
    var mPosition: Int = RecyclerView.NO_POSITION

    init {
        tvTag.setOnClickListener {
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
    open fun onBind(position: Int, bean: PlayletTagListBean.TagBean) {
        // Position and bean are stored here because the click listener from init reads them at tap
        // time.
        mPosition = position
        itemData = bean
        tvTag.text = bean.name
        // Checked tags get orange text on a tinted background and others get grey text on a light
        // background. Both branches set colours explicitly, so a recycled chip never keeps its
        // previous state.
        if (bean.isChecked) {
            tvTag.setTextColor(ContextCompat.getColor(tvTag.context, R.color.color_FE8402))
            tvTag.setBackgroundResource(R.drawable.shape_1afe8402_c_6)
        } else {
            tvTag.setTextColor(ContextCompat.getColor(tvTag.context, R.color.common_color_666666))
            tvTag.setBackgroundResource(R.drawable.shape_f4f5f6_c_6)
        }
    }
}
