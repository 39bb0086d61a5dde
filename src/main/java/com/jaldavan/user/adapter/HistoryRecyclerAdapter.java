/*
 * Binds history cards and routes a tapped entry to the matching player page. convert attaches the
 * view model, loads the cover and wires the card's click to open, which is public and static so
 * that other lists can reuse it. open picks a route from album_id, isdrama, isFromIdian and
 * collect_id, and then logs a PV statistic for the history page.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.user.databinding.UserItemHistoryCardViewBinding;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

import java.util.HashMap;
import java.util.Map;

public class HistoryRecyclerAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public HistoryRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binding the item view attaches the binding so that convert can fetch it with
        // holder.getBinding().
        UserItemHistoryCardViewBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        UserItemHistoryCardViewBinding binding = ((UserItemHistoryCardViewBinding) holder.getBinding());
        if (binding != null) {
            HistoryManagerCardViewModel viewModel = (HistoryManagerCardViewModel) baseCustomViewModel;
            binding.setViewModel(viewModel);
            CommonBindingAdapters.loadImageCrop(binding.ivHistoryCover, viewModel.fm);

            binding.itemHistoryLayout.setOnClickListener(v -> open(viewModel));


        }
    }

    /**
     * Opens the page of a history entry, as a tap on its card does; the history list shares it.
     */
    public static void open(HistoryManagerCardViewModel viewModel) {
        Log.d("History", viewModel.toString());
        // Stops any video that is playing before another page opens.
        JzvdCustom.releaseAllVideos();
        String albumId = StringUtils.getString((viewModel.album_id));
        // A non-empty album_id takes the album branch at the bottom; every other entry is routed
        // by its collection.
        if (TextUtils.isEmpty(albumId)) {
            String collectId = StringUtils.getString(viewModel.collect_id);
            String videoId = StringUtils.getString(viewModel.video_id);
            //判断短剧跳转到短剧页，爱点的视频
            boolean isDrama = viewModel.isdrama;
            // Drama entries have every 'd' stripped from collectId, and other isFromIdian entries
            // have every 'i' stripped from both ids. replace removes every occurrence, not only a
            // leading one. For example, collect_id "i42" with video_id "i7" becomes "42" and "7".
            if (isDrama) {
                collectId = collectId.replace("d", "");
            } else if (viewModel.isFromIdian) {//爱点
                collectId = collectId.replace("i", "");
                videoId = videoId.replace("i", "");
            }
            // A collect id of "0" counts as no collection, so the entry opens the single-video
            // page instead.
            if (!TextUtils.isEmpty(collectId) && collectId.equals("0")) {
                collectId = "";
            }
            if (TextUtils.isEmpty(collectId)) {
                // The stripped videoId is passed here.
                ARouter.getInstance().build("/video/VideoNoSmooth").
                        withString("workId", videoId).
                        withString("collectId", collectId).
                        withString("source_page", "mine").
                        navigation();
            } else {
                if (isDrama) {
                    // The episode comes from the raw video_id, not the stripped videoId. "555_3"
                    // gives episode 3, and an id with no underscore gives episode 1. parseInt
                    // throws NumberFormatException when the part after the first underscore is not
                    // an integer.
                    String[] split = viewModel.video_id.split("_");
                    String episodeStr = "1";
                    if (split.length > 1) {
                        episodeStr = split[1];
                    }
                    ARouter.getInstance().build("/home/drama_detail_douyin").
                            withString("dramaId", collectId).
                            withInt("episode", Integer.parseInt(episodeStr)).
                            withString("groupId", "" + "").
                            withSerializable("from", DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME_RECENTLY_WATCHED).
                            navigation();
                } else {
                    // A non-drama collection opens the collection page at the given video, and
                    // source_page tells that page which source the entry came from.
                    ARouter.getInstance().build("/home/CollectFeaturedDetails").
                            withString("collectId", collectId).
                            withString("playVideoId", videoId).
                            withString("source_page", viewModel.isFromIdian ? "idian" : "mine").
                            navigation();
                }
            }
        } else {
            // An album entry passes its album ids, title and cover to the player page; each field
            // goes through StringUtils.getString first.
            String albumVid = StringUtils.getString(viewModel.album_vid);
            ARouter.getInstance().build("/video/VideoNoSmooth").
                    withString("albumId", albumId).withString("album_vid", albumVid).
                    withString("videoTitle", StringUtils.getString(viewModel.title)).
                    withString("videoCover", StringUtils.getString(viewModel.fm)).
                    withString("source_page", "mine").
                    navigation();
        }
        // The PV event is logged after navigation on every path, with the fixed page my_history
        // and action 0.
        Map<String, String> params = new HashMap<>();
        params.put("event", "PV");
        params.put("page", "my_history");
        params.put("action", "0");
        StatisticUtils.addLog(BaseApplication.getInstance(), params);
    }
}
