/*
 * Shows a RecyclerView list of download entries, binding each AliyunDownloadMediaInfo to an
 * inflated row whose progress bar, size labels, status label and speed are shown or hidden
 * according to the entry's status. The adapter keeps its own list: setData fills it, and
 * updateData and deleteData change it in place. Each of these notifies the RecyclerView so the
 * affected rows bind again. An edit flag set through setEditing decides whether each row's
 * selector icon appears, while the icon image follows the entry's own selected flag. Row taps go
 * to an optional listener along with the row's adapter position at the moment of the tap.
 */
package com.jaldavan.download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.download.R;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 缓存列表
 */

public class AliyunPlayerDownloadListAdapter extends RecyclerView.Adapter<AliyunPlayerDownloadListAdapter.PlayerDownloadListViewHolder> {

    /**
     * Backing list owned by the adapter. setData copies elements into it rather than keeping the
     * caller's list, and getDatas hands out this same list object.
     */
    private List<AliyunDownloadMediaInfo> mMediaInfos = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * When true, every bound row shows its selector icon. It is changed only through setEditing,
     * which binds all rows again.
     */
    private boolean mIsEditing = false;

    /**
     * The context is kept for drawables and string resources used while binding rows.
     */
    public AliyunPlayerDownloadListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PlayerDownloadListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_player_download_cache_list_item, parent, false);

        return new PlayerDownloadListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerDownloadListViewHolder holder, int position) {
        AliyunDownloadMediaInfo info = mMediaInfos.get(position);
        holder.tvSize.setText(Formatter.getFileSizeDescription(info.getSize()));
        // The downloaded-size line comes from getAllSize and can be an empty string when neither a
        // total size nor any progress is known.
        holder.tvDownLoadSize.setText(getAllSize(info));
        String coverUrl = info.getCoverUrl();
        CommonBindingAdapters.loadImageCrop(holder.ivPreView,coverUrl);

        // Prepare, Wait and Stop share one layout: progress bar, downloaded-size line and the
        // cache label box. Only Stop uses a different label text. Start hides the label box
        // and shows the speed instead. Complete shows only the final size and title.
        switch (info.getStatus()) {
            case Prepare:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvDownLoadSize.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.progressBar.setProgress(info.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_wait));
                holder.tvSpeed.setVisibility(View.GONE);
                break;
            case Wait:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvDownLoadSize.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.progressBar.setProgress(info.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_wait));
                holder.tvSpeed.setVisibility(View.GONE);
                break;
            case Start:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvDownLoadSize.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.progressBar.setProgress(info.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.GONE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_ing));
                holder.tvSpeed.setVisibility(View.VISIBLE);
                break;
            case Stop:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvDownLoadSize.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.progressBar.setProgress(info.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);
                holder.mTvDownload.setText(R.string.alivc_player_cache_stop);
                holder.tvSpeed.setVisibility(View.GONE);
                break;
            // Complete sets neither the status label text nor the progress value, since the label
            // box and the progress bar are both hidden in this branch.
            case Complete:
                holder.progressBar.setVisibility(View.GONE);
                holder.tvDownLoadSize.setVisibility(View.GONE);
                holder.tvSize.setVisibility(View.VISIBLE);
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvSpeed.setVisibility(View.GONE);
                break;
            // Error is the only status that makes ivDownload visible, shown together with the
            // failure label, the progress bar and the downloaded-size line.
            case Error:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvDownLoadSize.setVisibility(View.VISIBLE);
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_fail));
                holder.tvSpeed.setVisibility(View.GONE);
                break;
            // Any other status changes no visibility, so the row keeps whatever state its recycled
            // views last had.
            default:
                break;
        }

        // Size and title text are set for every status; the branches above only decide which of
        // these views are visible.
        holder.tvSize.setText(Formatter.getFileSizeDescription(info.getSize()));
        holder.tvTitle.setText(info.getTitle());

        info.getWatched();

        // Speed text is cleared when empty. tvSpeed is made visible only in the
        // Start branch.
        String speed = info.getSpeed();
        if (!TextUtils.isEmpty(speed)) {
            holder.tvSpeed.setText(speed);
        } else {
            holder.tvSpeed.setText("");
        }
        // A new loader is built on every bind. It loads the cover into the same preview view with
        // cross-fade and rounded corners and falls back to the placeholder mipmap if the load
        // fails.
        ImageLoaderImpl imageLoader = new ImageLoaderImpl();
        imageLoader.loadImage(mContext, coverUrl,
                new ImageLoaderOptions.Builder()
                        .crossFade()
                        .roundCorner()
                        .error(com.jaldavan.common.R.mipmap.default_film_horizontal_placeholder)
                        .build()
        )
                .into(holder.ivPreView);
        // Rows always follow the current edit flag, so toggling it needs a rebind of all rows,
        // which setEditing triggers.
        if (mIsEditing) {
            holder.ivSelector.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelector.setVisibility(View.GONE);
        }
        // The selected or unselected image is set on every bind, even while the selector is
        // hidden, so rows already show the right state the moment edit mode turns on.
        if (info.isSelected()) {
            holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_cachevideo_selected));
        } else {
            holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_cachevideo_un_selected));
        }

        // A new listener is set on each bind and replaces the one on the recycled view. The
        // position is read from the holder at click time, so it follows moved rows, but it can be
        // RecyclerView.NO_POSITION while a layout update is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(AliyunPlayerDownloadListAdapter.this, holder.itemView, holder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Builds "downloaded/total": a known total size wins, otherwise the progress percentage is
     * used, otherwise the result is empty. For example, with a size formatted as S, a total of
     * "20MB" gives "S/20MB"; no total and progress 40 gives "S/40%"; no total and progress 0 gives
     * "".
     */
    private String getAllSize(AliyunDownloadMediaInfo info) {
        String size = Formatter.getFileSizeDescription(info.getSize());
        String totalSize = info.getTotalSize();
        int progress = info.getProgress();
        if (!TextUtils.isEmpty(totalSize)) {
            return size + "/" + totalSize;
        } else if (progress > 0) {
            return size + "/" + progress + "%";
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 rather than failing if the list field were ever
        // null.
        return mMediaInfos == null ? 0 : mMediaInfos.size();
    }

    /**
     * Finds the stored entry equal to info; when there is none, nothing changes. A Complete status
     * removes the entry through deleteData instead of updating it, so finished downloads leave
     * this list.
     */
    public void updateData(AliyunDownloadMediaInfo info) {
        int position = mMediaInfos.indexOf(info);
        if (!(position < 0 || position >= mMediaInfos.size())) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                deleteData(info);
            } else {
                // Only progress and status are copied into the stored entry; the other fields of
                // the incoming info are not taken.
                mMediaInfos.get(position).setProgress(info.getProgress());
                mMediaInfos.get(position).setStatus(info.getStatus());
                // RecyclerView's payload-less bind is the only one overridden here, so the changed
                // row is bound again in full.
                notifyItemChanged(position, info);
            }
        }
    }

    /**
     * Removes the entry equal to info and refreshes the whole list. An info with no match is
     * ignored.
     */
    public void deleteData(AliyunDownloadMediaInfo info) {
        int position = mMediaInfos.indexOf(info);
        if (!(position < 0 || position >= mMediaInfos.size())) {
            mMediaInfos.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the adapter's own list with the elements of the given list and then
     * binds every row again.
     */
    public void setData(List<AliyunDownloadMediaInfo> list) {
        if (mMediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Changes made through it show only after the caller notifies
     * the adapter.
     */
    public List<AliyunDownloadMediaInfo> getDatas() {
        return mMediaInfos;
    }

    /**
     * Stores the flag and binds every row again so each selector icon is shown or hidden to match.
     */
    public void setEditing(boolean editing) {
        mIsEditing = editing;
        notifyDataSetChanged();
    }

    /**
     * Receives this adapter, the tapped row view and that row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(AliyunPlayerDownloadListAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    public static class PlayerDownloadListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSize;
        public TextView tvTitle;
        public ProgressBar progressBar;
        public ImageView ivPreView;
        public ImageView ivSelector;
        public ImageView ivDownload;
        public LinearLayout cacheLinearLayout;
        public TextView tvSubTitle;
        public TextView mTvDownload;
        public TextView tvDownLoadSize;
        public TextView tvSpeed;
        public FrameLayout mFlFont;

        public PlayerDownloadListViewHolder(View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.alivc_tv_size);
            tvTitle = itemView.findViewById(R.id.alivc_tv_title);
            progressBar = itemView.findViewById(R.id.alivc_progress_bar_healthy);
            ivPreView = itemView.findViewById(R.id.alivc_iv_preview);
            ivSelector = itemView.findViewById(R.id.alivc_iv_selector);
            ivDownload = itemView.findViewById(R.id.alivc_iv_download);
            cacheLinearLayout = itemView.findViewById(R.id.alivc_ll_cache);
            tvSubTitle = itemView.findViewById(R.id.alivc_tv_sub_title);
            mTvDownload = itemView.findViewById(R.id.alivc_iv_loading);
            tvDownLoadSize = itemView.findViewById(R.id.alivc_tv_downloadSize);
            tvSpeed = itemView.findViewById(R.id.alivc_tv_speed);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(AliyunPlayerDownloadListAdapter adapter, View view, int position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

}
