/*
 * Binds a recommended-video card in a multi-type list: a rounded cover, the play count and a bound
 * view model. Tapping the card finishes the hosting activity and releases active players. It then
 * reports a recommendation click when trace info exists and routes to the video page with a
 * VideoHeaderBean built from the model. Every bind also logs an exposure event.
 */
package com.jaldavan.player.adapter.provider;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.databinding.PlayerItemVideoCardWhiteViewBinding;

import java.util.HashMap;
import java.util.Map;

public class NominateViewProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The owning multi-item adapter matches item types against this value to route
        // recommended-video items here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_item_video_card_white_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches a data binding once per holder; convert reads it back through getBinding and
        // returns early when none is found.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) return;
        PlayerItemVideoCardWhiteViewBinding mBindingView = (PlayerItemVideoCardWhiteViewBinding) helper.getBinding();
        if (mBindingView == null) {
            return;
        }
        VideoRecommendViewModel viewModel = (VideoRecommendViewModel) data;
        // RoundedCorners takes its radius in pixels, so corners are 4px regardless of screen
        // density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(4));
        Glide.with(getContext()).load(GlideUtil.getGliderUrl(viewModel.coverUrl)).apply(requestOptions) // 设置圆角大小
                .placeholder(getContext().getDrawable(R.drawable.common_tools_iv_bg)) // 占位图
                .error(getContext().getDrawable(R.drawable.common_tools_iv_bg)) // 加载错误
                .into(mBindingView.ivVideoCover);
        mBindingView.tvRelatePlaycount.setText(viewModel.playCount + "");
        mBindingView.playerItemCardLayout.setOnClickListener(v -> {
            // The current activity is finished and players released before navigating, but only
            // when the provider's context is an Activity.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
                JzvdCustom.releaseAllVideos();
            }
            Map<String, String> usMap = new HashMap<>();
            usMap.put("page_id", "VideoCardProvider");
            usMap.put("module_id", "module-homeDetail");
            usMap.put("work_id", viewModel.workId);
            usMap.put("work_name", viewModel.title);
            // The adapter position is read at click time, so it reflects the item's place when
            // tapped rather than when bound.
            usMap.put("position_id", helper.getAdapterPosition() + "");
            // An empty trace id is replaced by a fixed fallback string, and the recommendation
            // event is sent only when trace info is present.
            String traceId = TextUtils.isEmpty(viewModel.traceId) ? "Alibaba" : viewModel.traceId;
            if (!TextUtils.isEmpty(viewModel.traceInfo)) {
                MobRecAgent.onRecEvent(getContext(), traceId, viewModel.traceInfo, viewModel.workId, "video", usMap, MobRecAgent.BHV_EVT_TYPE.click, "1", "103", viewModel.sceneId);
            }
            VideoHeaderBean bean = new VideoHeaderBean(viewModel.workId, viewModel.title, viewModel.description,viewModel.video_description,
                    viewModel.collectionCount,viewModel.shareCount, viewModel.authorUrl,viewModel.nickName, viewModel.userDescription,
                    viewModel.playerUrl, viewModel.blurredUrl, viewModel.videoId,viewModel.commentCounts,"");
            // The cover URL is not a constructor argument, so it is set on the bean separately.
            bean.coverUrl = viewModel.coverUrl;
            ARouter.getInstance().build("/video/VideoNoSmooth")
                    .withParcelable("videoInfo", bean)
                    .withString("srouce_page", "home_detail")
                    .navigation();
        });
        // Runs on every bind, so scrolling an item back into view logs another exposure.
        addVideoExposure(viewModel);
        mBindingView.setViewModel(viewModel);
        mBindingView.executePendingBindings();
    }

    //视频曝光
    private void addVideoExposure(VideoRecommendViewModel viewModel) {
        // Builds the exposure event for the statistics logger. fans_status is "1" when the viewer
        // follows the author and "0" otherwise, and the page field is always home_detail.
        Map<String, String> parameraMap = new HashMap<>();
        parameraMap.put("event_name", "video_exposure");//埋点事件
        parameraMap.put("work_id", viewModel.workId);//视频id
        parameraMap.put("publish_id", viewModel.authorId);//作者id
        parameraMap.put("fans_status", viewModel.isFollow ? "1" : "0");//粉丝状态，0：未建立关注关系1：已建立关注关系
        parameraMap.put("page", "home_detail");//视频来源
        StatisticUtils.addLog(getContext(), parameraMap);
    }
}
