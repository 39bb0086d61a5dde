/*
 * Compares playlet tag entries for RecyclerView list diffing: an entry counts as the same item
 * only when it is the identical object, and its contents match when the item ids are equal.
 */
package com.jaldavan.home.playlet;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.PlayletTagListBean;

import java.util.Objects;

public class PlayletTagListDiffCallback extends DiffUtil.ItemCallback<PlayletTagListBean.TagBean> {
    @Override
    public boolean areItemsTheSame(PlayletTagListBean.TagBean oldItem, PlayletTagListBean.TagBean newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(PlayletTagListBean.TagBean oldItem, PlayletTagListBean.TagBean newItem) {
        return Objects.equals(oldItem.getItem_id(), newItem.getItem_id());
    }
}
