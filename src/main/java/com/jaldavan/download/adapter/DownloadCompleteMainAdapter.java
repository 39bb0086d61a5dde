/*
 * Binds the top-level rows of finished downloads, where one entry stands either for a single video
 * or for a group of several. When getNumber is above 1, the row shows an album background, a video
 * count, the group's total size and a group title. Otherwise it shows the single item's size and
 * title. updateData copies progress and status from an incoming info into the matching stored item
 * and rebinds that row. setEditing toggles the selector icons across all rows.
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
import com.jaldavan.common.R;
import com.jaldavan.download.databinding.DownloadedItemBinding;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

public class DownloadCompleteMainAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {

    private boolean mIsEditing = false;

    public DownloadCompleteMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Finds the stored item equal to info; when there is none, nothing changes. A progress of 100
     * marks the stored item Complete whatever status info carries. For example, an info with
     * status Start and progress 100 is stored as Complete with progress 100, while progress 60
     * keeps the incoming status.
     */
    public void updateData(AliyunDownloadMediaInfo info) {
        int position = getData().indexOf(info);
        if (!(position < 0 || position >= getData().size())) {
            if (info.getProgress() == 100) {
                getItem(position).setStatus(AliyunDownloadMediaInfo.Status.Complete);
            } else {
                getItem(position).setStatus(info.getStatus());
            }
            getItem(position).setProgress(info.getProgress());
            notifyItemChanged(position, info);
        }
    }

    /**
     * 设置编辑状态
     *
     * @param isEditing 编辑状态
     */
    public void setEditing(boolean isEditing) {
        this.mIsEditing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Creates the row's data binding once, so convert can get it from the holder on every
        // bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AliyunDownloadMediaInfo item) {
        if (item == null) {
            return;
        }
        // The cast assumes the adapter's layout is the one behind DownloadedItemBinding.
        DownloadedItemBinding binding = (DownloadedItemBinding) baseViewHolder.getBinding();

        if (binding == null) {
            return;
        }
        binding.alivcTvSize.setVisibility(View.VISIBLE);
        binding.alivcIvDownload.setVisibility(View.GONE);
        binding.alivcTvTitle.setVisibility(View.VISIBLE);
        String coverUrl = item.getCoverUrl();
        ImageLoaderImpl imageLoader = new ImageLoaderImpl();
        imageLoader.loadImage(getContext(), coverUrl,
                new ImageLoaderOptions.Builder()
                        .crossFade()
                        .roundCorner()
                        .error(R.mipmap.default_film_horizontal_placeholder)
                        .build()
        )
                .into(binding.alivcIvPreview);
        // The selector is visible only in edit mode, while the image set below always follows the
        // item's selected flag.
        if (mIsEditing) {
            binding.alivcIvSelector.setVisibility(View.VISIBLE);
        } else {
            binding.alivcIvSelector.setVisibility(View.GONE);
        }
        if (item.isSelected()) {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(getContext(), com.jaldavan.download.R.drawable.alivc_player_cachevideo_selected));
        } else {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(getContext(), com.jaldavan.download.R.drawable.alivc_player_cachevideo_un_selected));
        }
        // A count above 1 marks a group row. The size shown is getGroupSize rather than the single
        // item's size, and the count text is the number followed by a fixed suffix.
        if (item.getNumber() > 1) {
            binding.ivPreviewAlbumBg.setVisibility(View.VISIBLE);
            binding.rvAlbumVideonum.setVisibility(View.VISIBLE);
            binding.tvAlbumVideonum.setText(item.getNumber() + "个视频");
            binding.alivcTvSize.setText(Formatter.getFileSizeDescription(item.getGroupSize()));
            String tvName = item.getTvName();
            // A tvName equal to "group-1" is replaced with the item's own title. Any other name,
            // including an empty one, is shown as it is.
            if (!TextUtils.isEmpty(tvName) && tvName.equals("group-1")) {
                tvName = item.getTitle();
            }
            binding.alivcTvTitle.setText(tvName);
        } else {
            // For a single video, both album views are hidden again, since a recycled row may have
            // shown them for a group.
            binding.ivPreviewAlbumBg.setVisibility(View.GONE);
            binding.rvAlbumVideonum.setVisibility(View.GONE);
            binding.alivcTvSize.setText(Formatter.getFileSizeDescription(item.getSize()));
            binding.alivcTvTitle.setText(item.getTitle());
        }
    }


}
