// Stand-in for EasyAdapter (com.lxj.easyadapter, not served by any registry): a RecyclerView
// adapter over a list, with a row click listener.
package com.lxj.easyadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<T> data;
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(@NonNull List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Sends the row's clicks to the listener with the row's position at the time of the click. */
    protected void setListener(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v ->
                onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
