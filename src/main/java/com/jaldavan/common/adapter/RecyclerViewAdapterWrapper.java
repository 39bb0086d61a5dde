/*
 * Decorator over a RecyclerView adapter. The constructor hooks an observer into the wrapped
 * adapter, so each change that adapter reports is announced again by the wrapper. Creating,
 * binding, count, view type and id calls go straight through with the same position. Positions are
 * never shifted here, so index N of the wrapper is index N of the wrapped adapter.
 */
package com.jaldavan.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that hands every call to the adapter it wraps, and passes the wrapped adapter's
 * change notifications on as its own; subclasses add items around the wrapped ones.
 */
public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Target of every delegated call and source of the change events; set once in the constructor
     * and never replaced.
     */
    private final RecyclerView.Adapter wrapped;

    public RecyclerViewAdapterWrapper(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Without this observer, a RecyclerView attached to the wrapper would not refresh when
        // only the wrapped adapter's data changed.
        this.wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full data set change, so every visible row is rebound
                // instead of one being animated.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Callers update data through the wrapped adapter; its notifications then reach the wrapper's
     * observers through the listener above.
     */
    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }
}
