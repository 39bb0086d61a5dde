/*
 * Shows information items in a RecyclerView. ListAdapter diffs each submitted list with the given
 * callback, and every row is inflated from item_information. Each new view holder receives the
 * click listener and binds its item together with that item's position.
 */
package com.jaldavan.home.information.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jaldavan.common.bean.InformationListBean;
import com.jaldavan.home.R;

public class InformationListAdapter extends ListAdapter<InformationListBean.InformationBean, InformationViewHolder> {
    private OnAdapterClickListener onAdapterClickListener;

    /**
     * Call this before rows are created, because onCreateViewHolder hands the current listener to
     * each holder. Holders made earlier keep whatever listener they were given.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    public InformationListAdapter(@NonNull DiffUtil.ItemCallback<InformationListBean.InformationBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public InformationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new InformationViewHolder(view, onAdapterClickListener);
    }

    @Override
    public void onBindViewHolder(InformationViewHolder holder, int position) {
        holder.onBind(position, getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows share one layout and one holder
        // type.
        return 1;
    }

    public interface OnAdapterClickListener {
        void onItemClick(InformationListBean.InformationBean item, int position);

        void onItemChildClick(InformationListBean.InformationBean bean, int action, int position);
    }
}
