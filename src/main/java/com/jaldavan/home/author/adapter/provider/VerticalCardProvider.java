/*
 * Renders one two-column vertical video cover and opens the vertical list player when it is
 * tapped. The adapter selects this provider for item type 6. convert sizes the cover from the
 * screen width and loads it with rounded corners through Glide. The tap passes the tapped
 * position, the page and the ids to the player route.
 */
package com.jaldavan.home.author.adapter.provider;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemVerticalCardViewBinding;

import org.jetbrains.annotations.NotNull;

public class VerticalCardProvider extends BaseItemProvider<BaseCustomViewModel> {
    public VerticalCardProvider() {

    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        // Binds once per new holder so that getBinding in convert finds the binding; otherwise the
        // null check below skips the row.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_item_vertical_card_view;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel t) {
        // Null items are skipped, leaving the row unchanged.
        if (null == t) return;
        HomeItemVerticalCardViewBinding verticalCardViewBinding = (HomeItemVerticalCardViewBinding) baseViewHolder.getBinding();
        if (null != verticalCardViewBinding) {
            // The cast holds because the adapter sends only VerticalVideoCardViewModel items to
            // type 6.
            VerticalVideoCardViewModel verticalVideoCardViewModel = (VerticalVideoCardViewModel) t;

            // two columns, 3:4 cover
            int imgWidth = (ScreenUtils.getScreenWidth() / 2) - DensityUtils.dip2px(getContext(), 10);
            // Integer math: on a 1080 px screen at density 3, the width is 540 - 30 = 510 px and
            // the height 510 * 4 / 3 = 680 px.
            int imgHeight = imgWidth * 4 / 3;
            // The changed params are written back with setLayoutParams so the view lays out again
            // at the new size.
            ViewGroup.LayoutParams layoutParams = verticalCardViewBinding.ivCoverBg.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            verticalCardViewBinding.ivCoverBg.setLayoutParams(layoutParams);
            // RoundedCorners takes its radius in pixels, so 12 is not scaled by screen density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
            // The same placeholder drawable is used while loading and on failure; the cover URL
            // first passes through GlideUtil.getGliderUrl.
            Glide.with(getContext())
                    .load(GlideUtil.getGliderUrl(verticalVideoCardViewModel.coverUrl))
                    .apply(options)
                    .placeholder(getContext().getDrawable(R.mipmap.default_vertical_placeholder))
                    .error(getContext().getDrawable(R.mipmap.default_vertical_placeholder))
                    .into(verticalCardViewBinding.ivCoverBg);

            // getAdapterPosition is read when the tap happens, not at bind time, so the position
            // stays current after items above it move.
            verticalCardViewBinding.ivCoverBg.setOnClickListener((v) -> ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList")
                    .withInt("currentPosition", baseViewHolder.getAdapterPosition())
                    .withInt("currentPage", verticalVideoCardViewModel.curPage)
                    .withString("workId", verticalVideoCardViewModel.id)
                    .withString("thumb", verticalVideoCardViewModel.coverUrl)
                    .withString("authorId", verticalVideoCardViewModel.authorId)
                    .navigation());
            verticalCardViewBinding.setViewModel(verticalVideoCardViewModel);
            verticalCardViewBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the code the adapter returns for VerticalVideoCardViewModel.
        return 6;
    }

}
