/*
 * Binds an album search result, an AlbumDetailCardViewModel, into the album item layout:
 * highlighted title, year with class, director, actors and a cropped cover. Its play button stops
 * any playing video, then picks one of three destinations: a web page when isJump is set, the
 * drama detail screen when isDrama is set, otherwise the video screen with the album id. Only that
 * last case also sends an album poster click event to analytics. Items of any other type are left
 * unbound.
 */
package com.jaldavan.search.adapter.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.search.R;
import com.jaldavan.search.databinding.ItemSearchAlbumLayoutBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SearchResultAlbumProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_search_album_layout;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Attaches a data binding to the item view once per holder, so convert can fetch it with
        // getBinding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
        // The instanceof test also rejects null, so other model types never reach the cast and the
        // view keeps what it showed before.
        if (data != null && data instanceof AlbumDetailCardViewModel) {
            ItemSearchAlbumLayoutBinding binding = (ItemSearchAlbumLayoutBinding) holder.getBinding();
            if (binding != null) {
                AlbumDetailCardViewModel viewModel = (AlbumDetailCardViewModel) data;
                // Colors the parts of vod_name that match commonWord.
                DensityUtils.handleTextHighlightColor(binding.tvAlbumTitle, viewModel.vod_name, viewModel.commonWord);
                binding.tvYear.setText(viewModel.vod_year + " " + viewModel.vod_class);
                binding.tvDirector.setText(viewModel.vod_director);
                binding.tvActor.setText(viewModel.vod_actor);
                CommonBindingAdapters.loadImageCrop(binding.ivCover, viewModel.vod_pic);
                binding.btnPlay.setOnClickListener(v -> {
                    // Playback is released before any of the three branches runs.
                    JzvdCustom.releaseAllVideos();
                    if (viewModel.isJump) {
                        WebViewActivity.start(getContext(), viewModel.vod_jumpurl);
                    } else if (viewModel.isDrama) {
                        String dramaId = viewModel.albumId;
                        String groupId = viewModel.trace_id;
                        // Looks up the local record keyed by "d" plus the album id, so album "55"
                        // is looked up as "d55". A null result leaves the episode at 1.
                        VideoHeaderBean bean = RoomDataVideoManger.getVideoInfo("d" + viewModel.albumId);
                        String[] idSplit = null;
                        // resume from the episode stored in the work id suffix, if any
                        String splitId = "1";
                        if (bean != null) {
                            // The episode is the part after the first underscore: a work id
                            // "d55_4" gives episode 4, and one with no underscore keeps 1.
                            // parseInt throws if that part is not a number.
                            idSplit = bean.getWorkId().split("_");
                            if (idSplit.length > 1) {
                                splitId = idSplit[1];
                            }
                        }
                        ARouter.getInstance().build("/home/drama_detail_douyin")
                                .withString("dramaId", dramaId)
                                .withInt("episode", Integer.parseInt(splitId))
                                .withString("groupId", groupId + "")
                                .withSerializable("from", DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/video/VideoNoSmooth")
                                .withString("albumId", viewModel.albumId)
                                .navigation();
                        // Only this branch records the analytics event.
                        playPosterClickStatistic(getContext(), viewModel.vod_name);
                    }
                });
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            }
        }
    }

    private void playPosterClickStatistic(Context context, String vodName) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("Um_Key_VideoName", vodName);
        eventMap.put("page", "搜索页");
        // Sends a custom Umeng event carrying the video name and a fixed page label.
        MobclickAgent.onEventObject(context, "album_poster_click", eventMap);
    }

    @Override
    public int getItemViewType() {
        // Same value as SearchItemType.SEARCH_RESULT_ALBUNM_VIEW.
        return 9;
    }


}
