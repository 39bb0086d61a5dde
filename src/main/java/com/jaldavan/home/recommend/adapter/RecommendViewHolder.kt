package com.jaldavan.home.recommend.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.RecommendListBean

/**
 * 首页内容抽象类
 * 首页会有多种样式的内容，所以需要每种UI写一种布局
 */
abstract class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据
     */
    abstract fun onBind(position: Int, bean: RecommendListBean.RecommendBean?)

}
