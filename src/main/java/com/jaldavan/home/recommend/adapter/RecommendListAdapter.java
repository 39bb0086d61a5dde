/*
 * Shows recommendation beans as RecyclerView rows, with one of four layouts and view-holder
 * classes chosen by each item's view type. ListAdapter keeps the current list and diffs each new
 * submission with the item callback given to the constructor. RecyclerView asks getItemViewType
 * for the item's own type, passes that type to onCreateViewHolder, then calls onBindViewHolder,
 * which hands the position and item to the holder.
 */
package com.jaldavan.home.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.home.R;

public class RecommendListAdapter extends ListAdapter<RecommendListBean.RecommendBean, RecommendViewHolder> {

    private OnAdapterClickListener onAdapterClickListener;

    /**
     * Each holder is given the listener value current when it is created, so set the listener
     * before rows are first built.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    public RecommendListAdapter(@NonNull DiffUtil.ItemCallback<RecommendListBean.RecommendBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        // Types 3, 2 and 1 pick their own layouts; any other value, such as 0 or 5, gets the
        // single-image row.
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 3: landscape video, 2: vertical video, 1: image, otherwise: single image
        if(viewType==3) {
            // attachToRoot is false so the parent's layout params apply while RecyclerView itself
            // adds the view.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_video_h, parent, false);
            return new RecommendVideoLandViewHolder(view, onAdapterClickListener);
        }else if(viewType==2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_video_v, parent, false);
            return new RecommendVideoVerticalViewHolder(view, onAdapterClickListener);
        }else if(viewType==1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_image, parent, false);
            return new RecommendImageViewHolder(view, onAdapterClickListener);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_image_single, parent, false);
            return new RecommendImageSingleViewHolder(view, onAdapterClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        // getItem reads from the list most recently applied by ListAdapter, so position must be in
        // range for that list.
        holder.onBind(position, getItem(position));
    }

    /**
     * Passed into every view holder at creation.
     */
    public interface OnAdapterClickListener {
        void onItemClick(RecommendListBean.RecommendBean bean, int position);

        void onItemChildClick(RecommendListBean.RecommendBean bean, int id, int childId);
    }
}
