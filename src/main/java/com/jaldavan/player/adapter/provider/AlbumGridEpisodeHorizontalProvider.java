/*
 * Shows one album episode as a grid cell with its episode number, and lets a tap switch the shared
 * player to that episode. convert compares the card's vid with the album vid held by the global
 * JzvdCustom.CURRENT_JZVD to pick the playing or normal style. A tap on a card that was not
 * playing at bind time asks DownloadManager for the episode's download info. A completed download
 * makes the current player switch to the local file; otherwise the view model's
 * changeEpisodeToPlay runs and the adapter is redrawn when it reports loaded. The external click
 * listener is then told, and the whole list is redrawn.
 */
package com.jaldavan.player.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;
import com.jaldavan.player.databinding.PlayItemAlbumHorizontalVideoCardBinding;

public class AlbumGridEpisodeHorizontalProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Receives the tapped card after a switch is started; while null, taps still switch episodes
     * but nobody is told.
     */
    private AlbumEpisodeItemClickListener mlistener;

    public void setOnItemClickListener(AlbumEpisodeItemClickListener listener) {
        mlistener = listener;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to the item view once per holder, because convert looks it up
        // through helper.getBinding() and exits without drawing when none is found.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.play_item_album_horizontal_video_card;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        PlayItemAlbumHorizontalVideoCardBinding dataBinding = (PlayItemAlbumHorizontalVideoCardBinding) helper.getBinding();
        if (dataBinding == null) {
            return;
        }
        // Every item routed to this provider is assumed to be an AlbumEpisodeCardViewModel; any
        // other type throws ClassCastException here.
        AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) item;

        // Prefixing with an empty string turns the episode value into text whatever its type, so 3
        // is shown as "3".
        dataBinding.tvVideoTitle.setText("" + cardViewModel.episode);
        // With no current player no card can be playing, so colors, background and click handler
        // are not set; a recycled view keeps the ones from its previous bind.
        if (null == JzvdCustom.CURRENT_JZVD) {
            dataBinding.executePendingBindings();
            return;
        }

        String playingVid = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getAlbum_vid();
        boolean isPlaying = false;
        // An empty vid never matches, so a card without a vid is never styled as playing, even
        // when the player's vid is also empty.
        if (!TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(playingVid)) {
            isPlaying = true;
        }
        if (isPlaying) {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#FE8402"));
            dataBinding.tvVideoTitle.setBackgroundResource(R.drawable.playing_item_grid_bg);
        } else {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#333333"));
            dataBinding.tvVideoTitle.setBackgroundResource(R.drawable.play_normal_item_grid_bg);
        }
        // The playing state is captured at bind time, so a tap on the card that was playing when
        // drawn does nothing until the list is rebound.
        final boolean isPlayingAtClick = isPlaying;
        dataBinding.albumVideoItemCardLayout.setOnClickListener(v -> {
            if (isPlayingAtClick) {
                return;
            }

            // The player is checked again because it may have been released between binding and
            // the tap.
            if (null == JzvdCustom.CURRENT_JZVD) {
                return;
            }

            // Captured now so the callback below can refresh the same adapter when the online
            // switch finishes.
            RecyclerView.Adapter adapter = helper.getBindingAdapter();


            DownloadManager.getInstance(getContext()).getAlbumDownloadInfo(cardViewModel.vid, new DownloadManager.IDownloadInfoListener() {
                @Override
                public void onDownloadinfo(AliyunDownloadMediaInfo info) {
                    // Local playback is used only for a download whose status is Complete; a null
                    // info or any other status falls through to the online switch.
                    if (null != info && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) { //下载完成才用本地播放
                        String localUrl = info.getSavePath();
                        JZDataSource localDataSource = new JZDataSource(localUrl, cardViewModel.title);
                        JzvdCustom currentJzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                        currentJzvd.setAlbum_vid(cardViewModel.vid);
                        // The player's vid, backup URL and cover are updated before changeUrl so
                        // its state describes the new episode; the backup comes from the card's
                        // own source, while the "alivc" source URL is passed as the video id.
                        String srcBak = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                        currentJzvd.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), srcBak, cardViewModel.getCoverUrl());
                        // Position 0 starts the cached file from the beginning.
                        currentJzvd.changeUrl(localDataSource, 0);

                        ToastUtil.show("正在播放已缓存的视频");
                    } else {
                        // The list is redrawn only once the view model reports the new episode
                        // loaded, so highlighting follows the updated player.
                        cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                            @Override
                            public void onLoaded() {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });



            // Runs as soon as getAlbumDownloadInfo returns, whether or not its callback has fired
            // yet.
            if (mlistener != null) {
                mlistener.onItemClick(cardViewModel);
            }

            helper.getBindingAdapter().notifyDataSetChanged();
        });

        dataBinding.executePendingBindings();
    }

    @Override
    public int getItemViewType() {
        // The multi-provider adapter sends items of view type 7 to this provider, so the value
        // must not be shared with another provider.
        return 7;
    }

    /**
     * Callback for a tap that started an episode switch; it receives the tapped card's view model.
     */
    public interface AlbumEpisodeItemClickListener {
        void onItemClick(BaseCustomViewModel dataBean);
    }
}
