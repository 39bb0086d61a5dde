/*
 * Binds a UserCardSubVideoViewModel into a horizontal video card with a cropped cover and a
 * duration label. A tap opens the video screen with the work id passed as a string.
 */
package com.jaldavan.search.adapter.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.search.R;
import com.jaldavan.search.bean.UserCardSubVideoViewModel;
import com.jaldavan.search.databinding.ItemSearchHorizontalVideoCardBinding;

public class SearchResultHorizntalVideoCardPrivider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binds data binding once per holder so getBinding returns it in convert.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_horizontal_video_card;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        ItemSearchHorizontalVideoCardBinding binding = (ItemSearchHorizontalVideoCardBinding) holder.getBinding();
        if (binding != null) {
            // Items must be UserCardSubVideoViewModel; other non-null types throw
            // ClassCastException.
            UserCardSubVideoViewModel viewModel = (UserCardSubVideoViewModel) data;
            CommonBindingAdapters.loadImageCrop(binding.ivVideoCover, viewModel.cover);
            // The duration text is shown only when the duration is positive. The value is truncated
            // to int before formatting.
            if (viewModel.duration > 0) {
                binding.tvVideoTime.setText(DateTimeUtils.format((int) viewModel.duration));
            } else {
                // Clearing the text keeps a reused holder from showing the previous item's
                // duration.
                binding.tvVideoTime.setText("");
            }
            binding.videoItemCardLayout.setOnClickListener(view -> {
                // No video is released before navigating, unlike in the album and user providers.
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("workId", String.valueOf(viewModel.workId))
                        .navigation();
            });
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

    }


    @Override
    public int getItemViewType() {
        return SearchItemType.SEARCH_RESULT_USER_SUBVIEW;
    }


}
