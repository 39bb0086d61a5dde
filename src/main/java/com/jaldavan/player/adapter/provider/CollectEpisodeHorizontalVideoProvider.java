/*
 * Shows one video of a collection as a row with cover, 1-based order, formatted duration and the
 * view model's bound fields, and lets a tap switch the shared player to it. The row whose workId
 * matches the work id held by the global JzvdCustom.CURRENT_JZVD gets the highlight title color
 * and a visible playing marker. A tap on a row that was not playing at bind time plays through an
 * Aliyun vid source when ali_video_id is set, or else through a plain URL. In both cases playback
 * resumes from the progress saved for playerUrl. The tap then logs an event through addEvent and
 * tells the optional click listener. addEvent adds watch figures only for "video_play" events.
 */
package com.jaldavan.player.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.databinding.PlayerItemCollectHorizontalVideoCardBinding;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CollectEpisodeHorizontalVideoProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Told about a tap after the player has switched; while null, taps still switch videos.
     */
    private CollectItemClickListener mlistener;

    public void setOnItemClickListener(CollectItemClickListener listener) {
        mlistener = listener;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds once per holder, because convert reads the binding through helper.getBinding() and
        // exits when none is found.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_item_collect_horizontal_video_card;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        PlayerItemCollectHorizontalVideoCardBinding dataBinding = (PlayerItemCollectHorizontalVideoCardBinding) helper.getBinding();
        if (dataBinding == null) {
            return;
        }
        // Items routed here must be VideoCollectViewModel; any other type throws
        // ClassCastException.
        VideoCollectViewModel videoItemViewModel = (VideoCollectViewModel) item;
        CommonBindingAdapters.loadImageCrop(dataBinding.ivVideoCover, videoItemViewModel.coverUrl);
        // 1-based order, so adapter position 0 is shown as "1".
        dataBinding.tvVideoOrder.setText("" + (helper.getBindingAdapterPosition() + 1));
        // The duration is only shown when positive; otherwise the text is cleared.
        if (videoItemViewModel.videoTime > 0) {
            dataBinding.tvVideoTime.setText(DateTimeUtils.format(videoItemViewModel.videoTime));
        } else {
            dataBinding.tvVideoTime.setText("");
        }

        // The view model is still bound without a player so its fields show, but the row's color,
        // marker and click handler are left from any previous bind.
        if (null == JzvdCustom.CURRENT_JZVD) {
            dataBinding.setViewModel(videoItemViewModel);
            dataBinding.executePendingBindings();
            return;
        }

        String playingVid = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
        boolean isPlaying = false;
        // An empty workId never counts as playing, even if the player's work id is empty too.
        if (!TextUtils.isEmpty(videoItemViewModel.workId) && videoItemViewModel.workId.equals(playingVid)) {
            isPlaying = true;
        }
        if (isPlaying) {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#FE8402"));
            dataBinding.tvPlayingBtn.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#333333"));
            dataBinding.tvPlayingBtn.setVisibility(View.GONE);
        }
        // Captured at bind time; tapping the row that was playing when drawn is ignored until the
        // next rebind.
        final boolean isPlayingAtClick = isPlaying;
        dataBinding.videoItemCardLayout.setOnClickListener(v -> {
            if (isPlayingAtClick) {
                return;
            }

            // Checked again because the player may have been released after binding.
            if (null == JzvdCustom.CURRENT_JZVD) {
                return;
            }
            JzvdCustom player = (JzvdCustom) JzvdCustom.CURRENT_JZVD;

            // src_bak is preferred and playerUrl is used only when src_bak is empty; with an empty
            // src_bak and playerUrl "u", "u" is played.
            String playUrl = TextUtils.isEmpty(videoItemViewModel.src_bak) ? videoItemViewModel.playerUrl : videoItemViewModel.src_bak;
            String ali_video_id = videoItemViewModel.ali_video_id;
            // A non-empty Aliyun id is played through a URL map holding it under "vid"; only
            // otherwise is playUrl used.
            if (!TextUtils.isEmpty(ali_video_id)) {
                LinkedHashMap map = new LinkedHashMap();
                map.put("vid", ali_video_id);
                JZDataSource jzDataSource = new JZDataSource(map, videoItemViewModel.title);
                player.setWorkId(videoItemViewModel.workId);
                player.setVideoIdAndSrcBak(videoItemViewModel.ali_video_id, videoItemViewModel.src_bak, videoItemViewModel.coverUrl);
                // Resume progress is looked up by playerUrl in both branches, even when src_bak or
                // the Aliyun id is what plays.
                player.changeUrl(jzDataSource,  JZUtils.getSavedProgress(getContext(), videoItemViewModel.playerUrl));
            } else {
                player.setWorkId(videoItemViewModel.workId);
                player.setVideoIdAndSrcBak(videoItemViewModel.ali_video_id, videoItemViewModel.src_bak, videoItemViewModel.coverUrl);
                player.changeUrl(new JZDataSource(playUrl, videoItemViewModel.title), JZUtils.getSavedProgress(getContext(), videoItemViewModel.playerUrl));
            }
            // Logged as "video_exposure", so addEvent adds no watch figures; those are only added
            // for "video_play".
            addEvent(videoItemViewModel, "video_exposure", false);

            if (mlistener != null) {
                mlistener.onItemClick(videoItemViewModel);
            }
        });

        dataBinding.setViewModel(videoItemViewModel);
        dataBinding.executePendingBindings();
    }

    /**
     * Builds a statistics map with the event name, fixed page names, work and author ids and
     * follow state ("1" or "0"), then hands it to StatisticUtils.addLog.
     */
    private void addEvent(VideoCollectViewModel videoItemViewModel, String event, boolean isFinish) {
        Map map = new HashMap();
        map.put("event_name", event);
        map.put("page", "video_collect_detail");
        map.put("work_id", videoItemViewModel.workId);
        map.put("publish_id", videoItemViewModel.authorId);
        map.put("fans_status", videoItemViewModel.isFollow ? "1" : "0");
        map.put("source_page", "video_collect_detail");
        if ("video_play".equals(event)) {
            long currentPosition = 0;
            double watch_percent = 0;
            if (isFinish) {
                // A finished play reports the full length: videoTime multiplied by 1000, so 90
                // becomes 90000, with a watch percent of 1.
                currentPosition = videoItemViewModel.videoTime * 1000;
                watch_percent = 1;
            } else {
                // The duration check avoids dividing by zero; with no player or no duration both
                // figures stay 0. With position 30000 and duration 120000 the percent is 0.25.
                if (null != JzvdCustom.CURRENT_JZVD && JzvdCustom.CURRENT_JZVD.getDuration() > 0) {
                    currentPosition = JzvdCustom.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                    watch_percent = currentPosition / (double) JzvdCustom.CURRENT_JZVD.getDuration();
                }
            }
            // Both figures are stored as text, for example "0.25" and "30000".
            map.put("watch_percent", "" + watch_percent);
            map.put("watch_duration", "" + currentPosition);
        }
        StatisticUtils.addLog(getContext(), map);
    }

    @Override
    public int getItemViewType() {
        // View type 5 routes collection rows to this provider.
        return 5;
    }

    /**
     * Callback for a tap that switched the player; it receives the tapped row's view model.
     */
    public interface CollectItemClickListener {
        void onItemClick(BaseCustomViewModel dataBean);
    }
}
