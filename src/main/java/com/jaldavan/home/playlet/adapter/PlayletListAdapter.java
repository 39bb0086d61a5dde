/*
 * Shows PlayletBean items in a RecyclerView, inflating one row layout per item and handing each
 * bean to PlayletViewHolder for binding. The DiffUtil callback passed to the constructor decides
 * which items changed. Clicks on a whole row or on one of its child views reach the caller through
 * the listener set on the adapter.
 */
package com.jaldavan.home.playlet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jaldavan.common.bean.PlayletListBean;
import com.jaldavan.home.R;
import com.jaldavan.home.information.adapter.PlayletViewHolder;

public class PlayletListAdapter extends ListAdapter<PlayletListBean.PlayletBean, PlayletViewHolder> {

    private OnAdapterClickListener onAdapterClickListener;

    /**
     * Each holder gets the listener that is current when it is created, so set it before rows are
     * inflated; a later call does not reach holders that already exist.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    public PlayletListAdapter(@NonNull DiffUtil.ItemCallback<PlayletListBean.PlayletBean> diffCallback) {
        super(diffCallback);
    }

    /**
     * The position must lie within the list most recently submitted.
     */
    public PlayletListBean.PlayletBean getDramaItem(int position) {
        return getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @NonNull
    @Override
    public PlayletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlet, parent, false);
        return new PlayletViewHolder(view, onAdapterClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayletViewHolder holder, int position) {
        holder.onBind(position, getItem(position));
    }

    /**
     * The position is sent with the bean, and onItemChildClick also carries the id of the child
     * view that was tapped.
     */
    public interface OnAdapterClickListener {
        void onItemClick(PlayletListBean.PlayletBean bean, int position);

        void onItemChildClick(PlayletListBean.PlayletBean bean, int viewId, int position);
    }
}
