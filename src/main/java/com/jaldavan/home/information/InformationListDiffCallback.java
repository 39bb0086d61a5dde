/*
 * Tells DiffUtil how to compare information items. Two entries count as the same item only when
 * they are the same object, and their contents match when their item ids are equal.
 */
package com.jaldavan.home.information;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.InformationListBean;

import java.util.Objects;

public class InformationListDiffCallback extends DiffUtil.ItemCallback<InformationListBean.InformationBean> {

    @Override
    public boolean areItemsTheSame(InformationListBean.InformationBean oldItem, InformationListBean.InformationBean newItem) {
        return oldItem == (newItem);
    }

    @Override
    public boolean areContentsTheSame(InformationListBean.InformationBean oldItem, InformationListBean.InformationBean newItem) {
        return Objects.equals(oldItem.getItem_id(), newItem.getItem_id());
    }
}
