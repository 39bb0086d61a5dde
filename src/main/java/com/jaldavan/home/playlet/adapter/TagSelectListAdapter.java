/*
 * Lists tag beans for selection, inflating item_playlet_tag_select rows that TagSelectViewHolder
 * binds. The constructor's DiffUtil callback drives list updates. Row clicks go to the listener
 * with the bean and its position.
 */
package com.jaldavan.home.playlet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jaldavan.common.bean.PlayletTagListBean;
import com.jaldavan.home.R;
import com.jaldavan.home.information.adapter.TagSelectViewHolder;

public class TagSelectListAdapter extends ListAdapter<PlayletTagListBean.TagBean, TagSelectViewHolder> {

    private OnAdapterClickListener onAdapterClickListener;

    /**
     * Holders capture this listener at creation, so call this before the list is attached or
     * filled; otherwise early rows keep the old value.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    public TagSelectListAdapter(@NonNull DiffUtil.ItemCallback<PlayletTagListBean.TagBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is used, so viewType is not consulted.
        return 1;
    }

    @NonNull
    @Override
    public TagSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlet_tag_select, parent, false);
        return new TagSelectViewHolder(view, onAdapterClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TagSelectViewHolder holder, int position) {
        holder.onBind(position, getItem(position));
    }

    public interface OnAdapterClickListener {
        void onItemClick(PlayletTagListBean.TagBean bean, int position);
    }
}
