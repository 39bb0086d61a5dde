/*
 * Shows one album episode as a list row with cover, 1-based position and title, and lets a tap
 * switch the shared player to that episode. convert compares the card's vid with the album vid
 * held by the global JzvdCustom.CURRENT_JZVD; the matching row gets the highlight title color and
 * a visible playing marker. A tap on a row that was not playing at bind time asks DownloadManager
 * for the episode's download info. A completed download makes the player switch to the local file;
 * otherwise the view model's changeEpisodeToPlay runs and the list is redrawn when it reports
 * loaded. There is no external click listener; the list is redrawn right after the lookup starts.
 */
package com.jaldavan.player.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;
import com.jaldavan.player.databinding.PlayItemAlbumPeriodsHorizontalVideoCardBinding;

public class AlbumPeriodsEpisodeHorizontalProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding once per holder, because convert reads it back through
        // helper.getBinding() and draws nothing when none is found.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.play_item_album_periods_horizontal_video_card;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        PlayItemAlbumPeriodsHorizontalVideoCardBinding dataBinding = (PlayItemAlbumPeriodsHorizontalVideoCardBinding) helper.getBinding();
        if (dataBinding == null) {
            return;
        }
        // Items routed here must be AlbumEpisodeCardViewModel; any other type throws
        // ClassCastException.
        AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) item;
        CommonBindingAdapters.loadImageCrop(dataBinding.ivVideoCover, cardViewModel.imgv);
        // The adapter position is shown 1-based, so position 0 reads "1"; a holder with no
        // position (-1) would read "0".
        dataBinding.tvVideoOrder.setText("" + (helper.getBindingAdapterPosition() + 1));
        dataBinding.tvVideoTitle.setText(cardViewModel.title);
        // Without a current player the title color, marker visibility and click handler are not
        // set, so a recycled row keeps those from its previous bind.
        if (null == JzvdCustom.CURRENT_JZVD) {
            dataBinding.executePendingBindings();
            return;
        }

        String playingVid = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getAlbum_vid();
        boolean isPlaying = false;
        // An empty vid never counts as playing, even if the player's vid is empty too.
        if (!TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(playingVid)) {
            isPlaying = true;
        }
        if (isPlaying) {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#FE8402"));
            dataBinding.tvPlayingBtn.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvVideoTitle.setTextColor(Color.parseColor("#333333"));
            // GONE rather than INVISIBLE, so a non-playing row takes no space for the marker.
            dataBinding.tvPlayingBtn.setVisibility(View.GONE);
        }
        // Captured at bind time: tapping the row that was playing when drawn is ignored until the
        // next rebind.
        final boolean isPlayingAtClick = isPlaying;
        dataBinding.videoItemCardLayout.setOnClickListener(v -> {
            if (isPlayingAtClick) {
                return;
            }

            // The player may have been released since binding, so it is checked again before
            // switching.
            if (null == JzvdCustom.CURRENT_JZVD) {
                return;
            }

            // Kept for the asynchronous online switch below, which refreshes this adapter when
            // done.
            RecyclerView.Adapter adapter = helper.getBindingAdapter();


            DownloadManager.getInstance(getContext()).getAlbumDownloadInfo(cardViewModel.vid, new DownloadManager.IDownloadInfoListener() {
                @Override
                public void onDownloadinfo(AliyunDownloadMediaInfo info) {
                    // Only a download with status Complete is played locally; null info or any
                    // other status takes the online path.
                    if (null != info && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) { //下载完成才用本地播放
                        String localUrl = info.getSavePath();
                        JZDataSource localDataSource = new JZDataSource(localUrl, cardViewModel.title);
                        JzvdCustom currentJzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                        // vid, backup URL from the card's own source, the "alivc" source URL and
                        // cover are set on the player before changeUrl, which then starts the
                        // local file at position 0.
                        currentJzvd.setAlbum_vid(cardViewModel.vid);
                        String srcBak = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                        currentJzvd.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), srcBak, cardViewModel.getCoverUrl());
                        currentJzvd.changeUrl(localDataSource, 0);

                        ToastUtil.show("正在播放已缓存的视频");
                    } else {
                        // The list is redrawn again once the view model reports the new episode
                        // loaded, so the marker moves to the new row.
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



            // Redraws the whole list as soon as getAlbumDownloadInfo returns, whether or not its
            // callback has fired.
            helper.getBindingAdapter().notifyDataSetChanged();
        });

        dataBinding.executePendingBindings();
    }

    @Override
    public int getItemViewType() {
        // Items of view type 8 are routed to this provider; the value must stay distinct from
        // other providers.
        return 8;
    }
}
