/*
 * Binds finished download entries into BaseQuickAdapter rows through a data-binding layout,
 * showing the title, size, cover, an optional duration badge and a selector icon. Each row's
 * binding is created in onItemViewHolderCreated and fetched again in convert. convert skips rows
 * that have no item or no binding. The edit flag set by setEditing controls whether the selector
 * icons appear, and setting it binds every row again.
 */
package com.jaldavan.download.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.R;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.download.databinding.DownloadedSubItemBinding;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

public class DownloadCompleteAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo , BaseViewHolder> {

    private boolean mIsEditing = false;

    public DownloadCompleteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to the row once, when its holder is created, so convert can
        // fetch it with getBinding instead of looking views up on every bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AliyunDownloadMediaInfo item) {
        if (item == null) {
            return;
        }
        // The cast assumes the adapter's layout is the one behind DownloadedSubItemBinding.
        DownloadedSubItemBinding binding = (DownloadedSubItemBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.alivcTvSize.setVisibility(View.VISIBLE);
        binding.alivcIvDownload.setVisibility(View.GONE);
        binding.alivcTvTitle.setVisibility(View.VISIBLE);
        binding.alivcTvTitle.setText(item.getTitle());
        binding.alivcTvSize.setText(Formatter.getFileSizeDescription(item.getSize()));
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
        if (mIsEditing) {
            binding.alivcIvSelector.setVisibility(View.VISIBLE);
        } else {
            binding.alivcIvSelector.setVisibility(View.GONE);
        }
        // The selector image follows the item's selected flag even while edit mode keeps the
        // selector hidden.
        if (item.isSelected()) {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(getContext(), com.jaldavan.download.R.drawable.alivc_player_cachevideo_selected));
        } else {
            binding.alivcIvSelector.setImageDrawable(ContextCompat.getDrawable(getContext(), com.jaldavan.download.R.drawable.alivc_player_cachevideo_un_selected));
        }
        // The duration badge appears only for a positive duration. Zero or a negative value hides
        // it, and the value is cast to int before formatting.
        if (item.getDuration() > 0) {
            binding.rvVideoDuration.setVisibility(View.VISIBLE);
            String s = DateTimeUtils.format((int) item.getDuration());
            binding.tvVideoDuration.setText(s);
        } else {
            binding.rvVideoDuration.setVisibility(View.GONE);
        }
    }

    /**
     * 设置编辑状态
     *
     * @param isEditing 编辑状态
     */
    public void setEditing(boolean isEditing) {
        // Only the flag is stored here; notifyDataSetChanged makes convert run again for every
        // visible row.
        this.mIsEditing = isEditing;
        notifyDataSetChanged();
    }

}
