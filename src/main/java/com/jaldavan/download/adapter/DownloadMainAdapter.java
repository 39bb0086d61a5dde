/*
 * Shows download tasks as list rows whose visible parts depend on each task's status, plus an edit
 * mode that reveals a selection marker on every row. updateData finds the stored row that equals
 * the given info. It drops that row once the task is Complete, or otherwise copies the new
 * progress and status into it, and then redraws the list. convert rebuilds each row from its item
 * through a data binding that onItemViewHolderCreated attaches once per holder. The editing flag
 * is shared state read by convert, and setEditing redraws by itself after changing it.
 */
package com.jaldavan.download.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.download.R;
import com.jaldavan.download.databinding.DownloadingItemBinding;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

public class DownloadMainAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {
    /**
     * When true, convert shows the selector icon on every row; it changes only through setEditing,
     * which also redraws.
     */
    private boolean mIsEditing = false;

    /**
     * The row layout must be the one generated as DownloadingItemBinding, because
     * onItemViewHolderCreated binds every row to that type and convert reads it back.
     */
    public DownloadMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void updateData(AliyunDownloadMediaInfo info) {
        // The match goes through AliyunDownloadMediaInfo equality; the list's own entry, not info,
        // is then updated, so the row keeps its stored object.
        int position = getData().indexOf(info);
        // An info that is not in the list gives index -1 and is ignored, so updates for tasks not
        // shown here change nothing.
        if (position < 0 || position >= getData().size()) {
            return;
        }

        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            // Completed tasks leave this list altogether instead of being redrawn as Complete
            // rows.
            remove(info);
        } else {
            getItem(position).setProgress(info.getProgress());

            getItem(position).setStatus(info.getStatus());
        }

        // The whole list is redrawn after either branch, even though at most one row changed.
        notifyDataSetChanged();
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    public void setEditing(boolean isEditing) {
        mIsEditing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // The binding is stored on the row view here so that helper.getBinding() in convert can
        // return it; without this step convert gets no binding.
        DataBindingUtil.<DownloadingItemBinding>bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaInfo item) {
        // A null item leaves the row as the recycled view had it.
        if (item == null) {
            return;
        }
        DownloadingItemBinding binding = helper.getBinding();
        if (null != binding) {
            // The subtitle is hidden on every bind and only the Error case shows it again, so a
            // recycled error row does not keep it.
            binding.alivcTvSubTitle.setVisibility(View.GONE);
            switch (item.getStatus()) {
                // Prepare and Wait draw the same row: the progress bar and downloaded amount, the
                // cache line with the waiting text, and no speed.
                case Prepare:
                    binding.alivcProgressBarHealthy.setVisibility(View.VISIBLE);
                    binding.alivcTvDownloadSize.setVisibility(View.VISIBLE);
                    binding.alivcTvSize.setVisibility(View.GONE);
                    binding.alivcProgressBarHealthy.setProgress(item.getProgress());
                    binding.alivcIvDownload.setImageDrawable(ContextCompat.getDrawable(
                                                                     getContext(), R.drawable.alivc_player_download_video));
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.GONE);
                    binding.alivcLlCache.setVisibility(View.VISIBLE);
                    binding.alivcIvLoading.setText(getContext().getResources()
                                                           .getString(R.string.alivc_player_cache_wait));
                    binding.alivcTvSpeed.setVisibility(View.GONE);
                    break;
                case Wait:
                    binding.alivcProgressBarHealthy.setVisibility(View.VISIBLE);
                    binding.alivcTvDownloadSize.setVisibility(View.VISIBLE);
                    binding.alivcTvSize.setVisibility(View.GONE);
                    binding.alivcProgressBarHealthy.setProgress(item.getProgress());
                    binding.alivcIvDownload.setImageDrawable(ContextCompat.getDrawable(
                                                                     getContext(), R.drawable.alivc_player_download_video));
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.GONE);
                    binding.alivcLlCache.setVisibility(View.VISIBLE);
                    binding.alivcIvLoading.setText(getContext().getResources()
                                                           .getString(R.string.alivc_player_cache_wait));
                    binding.alivcTvSpeed.setVisibility(View.GONE);
                    break;
                // Start is the only status that shows the speed text, and it hides the cache line
                // instead.
                case Start:
                    binding.alivcProgressBarHealthy.setVisibility(View.VISIBLE);
                    binding.alivcTvDownloadSize.setVisibility(View.VISIBLE);
                    binding.alivcTvSize.setVisibility(View.GONE);
                    binding.alivcProgressBarHealthy.setProgress(item.getProgress());
                    binding.alivcIvDownload.setImageDrawable(ContextCompat.getDrawable(
                                                                     getContext(), R.drawable.alivc_player_download_video));
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.GONE);
                    binding.alivcLlCache.setVisibility(View.GONE);
                    binding.alivcIvLoading.setText(getContext().getResources()
                                                           .getString(R.string.alivc_player_cache_ing));
                    binding.alivcTvSpeed.setVisibility(View.VISIBLE);
                    break;
                case Stop:
                    binding.alivcProgressBarHealthy.setVisibility(View.VISIBLE);
                    binding.alivcTvDownloadSize.setVisibility(View.VISIBLE);
                    binding.alivcTvSize.setVisibility(View.GONE);
                    binding.alivcProgressBarHealthy.setProgress(item.getProgress());
                    binding.alivcIvDownload.setImageDrawable(ContextCompat.getDrawable(
                                                                     getContext(), R.drawable.alivc_player_download_video));
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.GONE);
                    binding.alivcLlCache.setVisibility(View.VISIBLE);
                    // Passing the string resource id directly has the same effect as the resource
                    // lookups used by the other cases.
                    binding.alivcIvLoading.setText(R.string.alivc_player_cache_stop);
                    binding.alivcTvSpeed.setVisibility(View.GONE);
                    break;
                // Complete swaps the progress bar and downloaded amount for the total size;
                // updateData removes items as they turn Complete, so this branch draws only
                // Complete items already in the list data.
                case Complete:
                    binding.alivcProgressBarHealthy.setVisibility(View.GONE);
                    binding.alivcTvDownloadSize.setVisibility(View.GONE);
                    binding.alivcTvSize.setVisibility(View.VISIBLE);
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.GONE);
                    binding.alivcLlCache.setVisibility(View.GONE);
                    binding.alivcTvTitle.setVisibility(View.VISIBLE);
                    binding.alivcTvSpeed.setVisibility(View.GONE);
                    break;
                // Error is the only status that shows the download icon and the subtitle.
                case Error:
                    binding.alivcProgressBarHealthy.setVisibility(View.VISIBLE);
                    binding.alivcTvDownloadSize.setVisibility(View.VISIBLE);
                    binding.alivcIvPreview.setVisibility(View.VISIBLE);
                    binding.alivcIvDownload.setVisibility(View.VISIBLE);
                    binding.alivcLlCache.setVisibility(View.VISIBLE);
                    binding.alivcTvSubTitle.setVisibility(View.VISIBLE);
                    binding.alivcTvSize.setVisibility(View.GONE);
                    binding.alivcIvLoading.setText(getContext().getResources()
                                                           .getString(R.string.alivc_player_cache_fail));
                    binding.alivcTvSpeed.setVisibility(View.GONE);
                    break;
                // Other statuses keep whatever visibility the recycled row had, apart from the
                // subtitle hidden above.
                default:
                    break;
            }
        }
        // Every text is filled on each bind; the visibility set above decides which of them
        // appear.
        binding.alivcTvTitle.setText(item.getTitle());
        binding.alivcTvSize.setText(Formatter.getFileSizeDescription(item.getSize()));
        binding.alivcTvDownloadSize.setText(item.getAllSizeString());
        // An empty speed leaves the previous text in place, which is shown only while the task is
        // in Start.
        if (!TextUtils.isEmpty(item.getSpeed())) {
            binding.alivcTvSpeed.setText(item.getSpeed());
        }
        String coverImgUri = item.getCoverUrl();
        // A new loader is built per bind; the cover fades in with rounded corners, and the
        // placeholder image appears if loading fails.
        new ImageLoaderImpl()
                .loadImage(getContext(), coverImgUri,
                           new ImageLoaderOptions.Builder().crossFade().roundCorner().error(com.jaldavan.common.R.mipmap.default_film_horizontal_placeholder).build())
                .into(binding.alivcIvPreview);
        if (mIsEditing) {
            binding.alivcIvSelector.setVisibility(View.VISIBLE);
        } else {
            binding.alivcIvSelector.setVisibility(View.GONE);
        }

        // The selected or unselected icon is set even outside edit mode, so it is already correct
        // when setEditing(true) reveals it.
        if (item.isSelected()) {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.alivc_player_cachevideo_selected));
        } else {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(
                            getContext(), R.drawable.alivc_player_cachevideo_un_selected));
        }
    }
}
