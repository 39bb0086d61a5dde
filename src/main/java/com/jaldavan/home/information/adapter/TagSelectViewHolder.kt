/*
 * Binds one selectable tag chip, colouring it by isChecked and reporting taps on the tag text to
 * the listener. It matches the playlet tag holder apart from the missing fast-click guard.
 */
package com.jaldavan.home.information.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.PlayletTagListBean
import com.jaldavan.home.R
import com.jaldavan.home.playlet.adapter.TagSelectListAdapter

/**
 * 标签视图
 */
open class TagSelectViewHolder(
    view: View,
    private val onListener: TagSelectListAdapter.OnAdapterClickListener
) : RecyclerView.ViewHolder(view) {

    var itemData: PlayletTagListBean.TagBean? = null    //该item绑定的实体
        protected set
    private val tvTag: TextView = view.findViewById(R.id.tvTag)
    var mPosition: Int = RecyclerView.NO_POSITION

    init {
        tvTag.setOnClickListener {
            // With no fast-click check here, every tap on a bound chip reaches onItemClick, even
            // quick repeats.
            val data = itemData ?: return@setOnClickListener
            onListener.onItemClick(data, mPosition)
        }
    }

    /**
     * 绑定item
     */
    open fun onBind(position: Int, bean: PlayletTagListBean.TagBean) {
        mPosition = position
        itemData = bean
        tvTag.text = bean.name
        if (bean.isChecked) {
            tvTag.setTextColor(ContextCompat.getColor(tvTag.context, R.color.color_FE8402))
            tvTag.setBackgroundResource(R.drawable.shape_1afe8402_c_6)
        } else {
            tvTag.setTextColor(ContextCompat.getColor(tvTag.context, R.color.common_color_666666))
            tvTag.setBackgroundResource(R.drawable.shape_f4f5f6_c_6)
        }
    }
}
