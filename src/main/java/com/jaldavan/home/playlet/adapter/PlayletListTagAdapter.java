/*
 * Shows tag beans in a RecyclerView with the item_playlet_tag row and PlayletTagViewHolder doing
 * the binding. The supplied DiffUtil callback decides item changes. A whole-row click is the only
 * event the listener exposes.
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
import com.jaldavan.home.information.adapter.PlayletTagViewHolder;

public class PlayletListTagAdapter extends ListAdapter<PlayletTagListBean.TagBean, PlayletTagViewHolder> {

    private OnAdapterClickListener onAdapterClickListener;

    /**
     * The listener is passed to each holder when it is created. It must be set before the first
     * rows are inflated, or those rows never see it.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    public PlayletListTagAdapter(@NonNull DiffUtil.ItemCallback<PlayletTagListBean.TagBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type: every tag row uses the same layout.
        return 1;
    }

    @NonNull
    @Override
    public PlayletTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlet_tag, parent, false);
        return new PlayletTagViewHolder(view, onAdapterClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayletTagViewHolder holder, int position) {
        holder.onBind(position, getItem(position));
    }

    public interface OnAdapterClickListener {
        void onItemClick(PlayletTagListBean.TagBean bean, int position);
    }
}
