/*
 * Renders one author video card through data binding and wires its tap to one of two routed
 * screens. The adapter picks this provider for item type 9. convert fills in the formatted video
 * time, the relative publish time and the play count. It then installs a click listener that opens
 * the collection detail page when source_page is "idian" and the no-smooth video page otherwise.
 */
package com.jaldavan.home.author.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemAuthorVideoCardBinding;

import org.jetbrains.annotations.NotNull;

public class AuthorVideoCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    public AuthorVideoCardProvider() {

    }


    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        // Creates the binding once per new holder so convert can fetch it with getBinding; without
        // it, the null check below would skip filling the row.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_author_video_card;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel t) {
        // Null items are skipped, leaving the row's views as they were.
        if (null == t) return;
        HomeItemAuthorVideoCardBinding authorVideoCardBinding = (HomeItemAuthorVideoCardBinding) baseViewHolder.getBinding();
        if (null != authorVideoCardBinding) {
            // The cast holds because the adapter sends only VideoCardViewModel items to type 9.
            VideoCardViewModel videoCardViewModel = (VideoCardViewModel) t;
            authorVideoCardBinding.tvVideoTime.setText(DateTimeUtils.format(videoCardViewModel.videoTime));
            // stol turns the string into a long before it is scaled to milliseconds; for example
            // "1700000000" becomes 1700000000000.
            if (videoCardViewModel.publishTime != null) {
                // publishTime is in seconds
                authorVideoCardBinding.tvVideoPublishtime.setText(DateTimeUtils.getRecentTimeSpanByNow(BaseTypeUtils.stol(videoCardViewModel.publishTime) * 1000L));
            }
            // Concatenating with an empty string hands setText a String; TextView's int overload
            // would look up a resource id instead.
            authorVideoCardBinding.tvRelatePlaycount.setText("" + videoCardViewModel.playCount);
            // A fresh listener is set on every convert, replacing the one from the row's previous
            // item and capturing the current model.
            authorVideoCardBinding.authorPlayerItemCardLayout.setOnClickListener(v -> {
                boolean aBoolean = "idian".equals(videoCardViewModel.source_page);
                if (aBoolean) {
                    // Inside this branch aBoolean is true, so source_page is always "idian" here,
                    // and only the collect id and work id are passed on.
                    ARouter.getInstance().build("/home/CollectFeaturedDetails")
                            .withString("collectId", videoCardViewModel.collect_id)
                            .withString("playVideoId", String.valueOf(videoCardViewModel.workId))
                            .withString("source_page", aBoolean ? "idian" : "personal_info")
                            .navigation();
                } else {
                    // Copies the card's fields into the parcelable handed to the video page;
                    // coverUrl is not a constructor argument, so it is assigned separately.
                    VideoHeaderBean videoHeaderBean = new VideoHeaderBean(videoCardViewModel.workId, videoCardViewModel.title, videoCardViewModel.description,
                            videoCardViewModel.video_description, videoCardViewModel.collectionCount,
                            videoCardViewModel.shareCount, videoCardViewModel.authorUrl,
                            videoCardViewModel.nickName, videoCardViewModel.userDescription,
                            videoCardViewModel.playerUrl, videoCardViewModel.blurredUrl,
                            videoCardViewModel.videoId, videoCardViewModel.commentCount, videoCardViewModel.authorId);
                    videoHeaderBean.coverUrl = videoCardViewModel.coverUrl;
                    // Inside this branch aBoolean is false, so source_page is always
                    // "personal_info".
                    ARouter.getInstance().build("/video/VideoNoSmooth")
                            .withParcelable("videoInfo", videoHeaderBean)
                            .withString("source_page", aBoolean ? "idian" : "personal_info")
                            .navigation();
                }

            });
            // executePendingBindings applies the new view model at once instead of on a later
            // frame, so a recycled row does not briefly show the previous item's data.
            authorVideoCardBinding.setViewModel(videoCardViewModel);
            authorVideoCardBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the code ProviderAuthorVideosAdapter returns for VideoCardViewModel.
        return 9;
    }

}
