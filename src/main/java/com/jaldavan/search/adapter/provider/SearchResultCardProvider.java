/*
 * Binds a VideoCardViewModel into the common horizontal card layout: a rounded cover loaded by
 * Glide with a fallback drawable, and the play count. A tap closes the hosting activity and stops
 * playback. It reports a recommendation click when trace info exists. It then opens the video
 * screen with a VideoHeaderBean built from the model's fields, marked as coming from the search
 * result.
 */
package com.jaldavan.search.adapter.provider;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.databinding.ItemCommonHorizontalRecCardBinding;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.search.R;

import java.util.HashMap;
import java.util.Map;

public class SearchResultCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_common_horizontal_rec_card;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        ItemCommonHorizontalRecCardBinding binding = (ItemCommonHorizontalRecCardBinding) holder.getBinding();
        if (binding != null) {
            // The item must be a VideoCardViewModel; any other non-null type makes this cast throw
            // ClassCastException.
            VideoCardViewModel viewModel = (VideoCardViewModel) data;
            // Corners are rounded with a 4 pixel radius. The same drawable stands in while loading
            // and when the load fails.
            Glide.with(getContext()).
                    load(GlideUtil.getGliderUrl(viewModel.coverUrl))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(4)))
                    .placeholder(getContext().getDrawable(R.drawable.common_tools_iv_bg))
                    .error(getContext().getDrawable(R.drawable.common_tools_iv_bg))
                    .into(binding.ivVideoCover);
            // Concatenating with an empty string turns playCount into a String for setText.
            binding.tvRelatePlaycount.setText(viewModel.playCount + "");
            binding.playerItemCardLayout.setOnClickListener(view -> {
                // Closing the host and releasing videos both happen only when the context is an
                // Activity. Otherwise playback keeps running, and the event and navigation still
                // follow.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                    JzvdCustom.releaseAllVideos();
                }
                Map look_video = new HashMap<String, String>();
                look_video.put("page_id", "VideoCardProvider");
                look_video.put("module_id", "module-home");
                look_video.put("work_id", viewModel.workId);
                look_video.put("work_name", viewModel.title);
                // Uses the adapter position at tap time, as text, which can differ from the
                // position at bind time after the list changes.
                look_video.put("position_id", holder.getAdapterPosition() + "");
                // An empty traceId is replaced by a fixed default before the event is sent.
                String traceId = TextUtils.isEmpty(viewModel.traceId) ? "Alibaba" : viewModel.traceId;
                // Without traceInfo no recommendation event is sent, though the map is still
                // built.
                if (!TextUtils.isEmpty(viewModel.traceInfo)) {
                    MobRecAgent.onRecEvent(getContext(), traceId, viewModel.traceInfo, viewModel.workId, "video", look_video,
                            MobRecAgent.BHV_EVT_TYPE.click, "1", "102",
                            "a2");
                }
                VideoHeaderBean info = new VideoHeaderBean(viewModel.workId, viewModel.title, viewModel.description,
                        viewModel.video_description, viewModel.collectionCount,
                        viewModel.shareCount, viewModel.authorUrl, viewModel.nickName, viewModel.userDescription,
                        viewModel.playerUrl, viewModel.blurredUrl,
                        viewModel.videoId, viewModel.commentCount, viewModel.authorId);
                // The cover is set after construction because the constructor call passes no
                // cover.
                info.coverUrl = viewModel.coverUrl;

                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withParcelable("videoInfo", info)
                        .withString("source_page", "search_result")
                        .navigation();
            });
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

        }

    }


    @Override
    public int getItemViewType() {
        return SearchItemType.SEARCH_RESULT_VIEW;
    }


}
