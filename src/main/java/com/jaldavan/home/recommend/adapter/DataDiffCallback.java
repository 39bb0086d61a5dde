package com.jaldavan.home.recommend.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.RecommendListBean.RecommendBean;

/**
 * Two items count as the same only when they are the same object instance; contents are then
 * compared by id.
 */
public class DataDiffCallback extends DiffUtil.ItemCallback<RecommendBean> {
    @Override
    public boolean areItemsTheSame(@NonNull RecommendBean oldItem, @NonNull RecommendBean newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecommendBean oldItem, @NonNull RecommendBean newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
