package com.jaldavan.home.recommend.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import com.jaldavan.common.bean.RecommendListBean.RecommendBean;

/**
 * Two items count as the same when their ids match; contents are then
 * compared by id.
 */
public class DataDiffCallback extends DiffUtil.ItemCallback<RecommendBean> {
    @Override
    public boolean areItemsTheSame(@NonNull RecommendBean oldItem, @NonNull RecommendBean newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecommendBean oldItem, @NonNull RecommendBean newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
