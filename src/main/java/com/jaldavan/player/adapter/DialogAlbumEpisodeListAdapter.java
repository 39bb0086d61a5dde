/*
 * Shows album episode cards in a RecyclerView grid with their episode numbers, and highlights the
 * card whose vid matches the current player's album vid. In download mode it also shows each
 * card's download state from the global download list. A tap in play mode either switches the
 * player to a finished local file or asks the card to change episode. In download mode a tap
 * queues or removes a download, and queuing may first require a reward ad, depending on saved
 * config. While download-mode item views are attached, the adapter listens for download status
 * events, which refresh the grid and send statistics logs.
 */
package com.jaldavan.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.jaldavan.advertise.AdError;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.libDownload.global.DownloadStatusEvent;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;
import com.jeffmony.downloader.utils.LogUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogAlbumEpisodeListAdapter extends RecyclerView.Adapter<DialogAlbumEpisodeListAdapter.ViewHolder> {
    /**
     * Every element is cast to AlbumEpisodeCardViewModel, both in onBindViewHolder and in
     * onDownloadStatusEvent, so the list must hold only that subtype.
     */
    private List<BaseCustomViewModel> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Becomes true once the ad gate is passed: when ads are off, or when a reward ad reports a
     * verify, load error, completion, video error or show failure. Nothing resets it, so later
     * downloads from this adapter skip the ad prompt.
     */
    private boolean rewardFinish = false;
    private boolean isDownloadPage;
    /**
     * Counts attached item views in download mode, so the event bus registration lasts from the
     * first attach until the last detach.
     */
    private int attachedViewCount;

    public DialogAlbumEpisodeListAdapter(Context ctx) {
        this.mContext = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    public void setViewModelList(List<BaseCustomViewModel> list) {
        this.mList = list;
    }

    public void setIsDownloadPage(boolean isDownloadPage) {
        this.isDownloadPage = isDownloadPage;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_video_title;
        private RelativeLayout album_video_item_card_layout;
        private ImageView iv_download_status;

        ViewHolder(View itemView) {
            super(itemView);
            tv_video_title = (TextView) itemView.findViewById(R.id.tv_video_title);
            album_video_item_card_layout = (RelativeLayout) itemView.findViewById(R.id.album_video_item_card_layout);
            iv_download_status = (ImageView) itemView.findViewById(R.id.iv_download_status);
        }
    }

    /**
     * Searches the global download list in order for an entry whose work id equals the card's vid
     * and takes the first match. It returns Idle when the list is empty, when the vid is empty or
     * when nothing matches, so a card that was never queued looks the same as one with no vid.
     */
    private AliyunDownloadMediaInfo.Status checkDownloadStatus(AlbumEpisodeCardViewModel cardViewModel) {
        AliyunDownloadMediaInfo.Status downloadStatus = AliyunDownloadMediaInfo.Status.Idle;
        if (!BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists) && !TextUtils.isEmpty(cardViewModel.vid)) {
            for (AliyunDownloadMediaInfo downloadMediaInfo : Global.mDownloadMediaLists) {
                if (cardViewModel.vid.equals(downloadMediaInfo.getWorkId())) {
                    downloadStatus = downloadMediaInfo.getStatus();
                    break;
                }
            }
        }
        return downloadStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.play_item_album_horizontal_video_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty list binds nothing; getItemCount reports zero in that case, so this
        // branch is normally always taken.
        if (!BaseTypeUtils.isListEmpty(mList)) {
            final AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) mList.get(position);
            // The concatenation turns the episode value into text whatever its declared type.
            holder.tv_video_title.setText("" + cardViewModel.episode);
            // Wait, Stop and Error get the pause icon, Prepare and Start get the start icon, and
            // Complete gets the done icon. Any other state, Idle included, hides the icon with
            // GONE. Outside download mode the icon is left as inflated.
            if (isDownloadPage) {
                AliyunDownloadMediaInfo.Status downloadStatus = checkDownloadStatus(cardViewModel);
                if (downloadStatus == AliyunDownloadMediaInfo.Status.Wait
                        || downloadStatus == AliyunDownloadMediaInfo.Status.Stop
                        || downloadStatus == AliyunDownloadMediaInfo.Status.Error) {
                    holder.iv_download_status.setImageResource(R.mipmap.download_status_pause_icon);
                    holder.iv_download_status.setVisibility(View.VISIBLE);
                } else if (downloadStatus == AliyunDownloadMediaInfo.Status.Prepare
                        || downloadStatus == AliyunDownloadMediaInfo.Status.Start) {
                    holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
                    holder.iv_download_status.setVisibility(View.VISIBLE);
                } else if (downloadStatus == AliyunDownloadMediaInfo.Status.Complete) {
                    holder.iv_download_status.setImageResource(R.mipmap.download_status_done_icon);
                    holder.iv_download_status.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
                    holder.iv_download_status.setVisibility(View.GONE);
                }
            }
            // Highlighting and taps depend on a current player. Without one, the click listener is
            // cleared so that a recycled holder does not keep the previous card's listener.
            if (JzvdCustom.CURRENT_JZVD != null) {
                // This value is taken at bind time and captured by the click lambda, so it
                // reflects the player only as of the last bind. That is why each path that changes
                // the playing episode ends with notifyDataSetChanged.
                final boolean isPlaying = !TextUtils.isEmpty(cardViewModel.vid)
                        && cardViewModel.vid.equals(((JzvdCustom) JzvdCustom.CURRENT_JZVD).getAlbum_vid());
                if (isPlaying) {
                    holder.tv_video_title.setTextColor(Color.parseColor("#FE8402"));
                    holder.tv_video_title.setBackgroundResource(R.drawable.playing_item_grid_bg);
                } else {
                    holder.tv_video_title.setTextColor(Color.parseColor("#333333"));
                    holder.tv_video_title.setBackgroundResource(R.drawable.play_normal_item_grid_bg);
                }
                holder.album_video_item_card_layout.setOnClickListener(v -> {
                    if (isDownloadPage) {
                        handleDownloadItem(cardViewModel, holder);
                    } else {
                        // The player is checked again because it may have gone away between bind
                        // and tap. Tapping the card that is already playing does nothing.
                        if (!isPlaying && JzvdCustom.CURRENT_JZVD != null) {
                            // Looks up a local download for this vid. If one is Complete, its
                            // saved file plays from position 0 and the album vid is updated. In
                            // every other case, including no record at all, the card is asked to
                            // change episode and the grid is refreshed once that load finishes.
                            DownloadManager.getInstance(mContext).getAlbumDownloadInfo(cardViewModel.vid, mediaInfo -> {
                                boolean noDownload = true;
                                if (mediaInfo != null) {
                                    if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                                        noDownload = false;
                                        String downloadUrl = mediaInfo.getSavePath();
                                        JzvdCustom jzvdCustom = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                                        JZDataSource dataSource = new JZDataSource(downloadUrl, cardViewModel.title);
                                        jzvdCustom.setAlbum_vid(cardViewModel.vid);
                                        String bakUrl = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                                        // The first argument is the card's URL for one fixed
                                        // source, and the backup argument is the URL for the
                                        // card's own source.
                                        jzvdCustom.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), bakUrl, cardViewModel.getCoverUrl());
                                        jzvdCustom.changeUrl(dataSource, 0);
                                        ToastUtil.show("正在播放已缓存的视频");
                                    }
                                }
                                if (noDownload) {
                                    cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                                        @Override
                                        public void onLoaded() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                            });
                            // These two calls run as soon as getAlbumDownloadInfo returns, without
                            // waiting for its callback. A second refresh follows when
                            // changeEpisodeToPlay reports that it has loaded.
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(cardViewModel.vid);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                holder.album_video_item_card_layout.setOnClickListener(null);
            }
        }
    }

    private void refreshDownloadList() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list, which keeps onBindViewHolder from being called
        // with no data.
        int size = 0;
        if (!BaseTypeUtils.isListEmpty(mList)) {
            size = mList.size();
        }
        return size;
    }

    /**
     * Only two groups of states react to a tap. Wait or Error removes the download and makes the
     * icon INVISIBLE, so it keeps its space. Idle starts a download and shows the start icon at
     * once, before any event arrives. Prepare, Start, Stop and Complete ignore the tap.
     */
    private void handleDownloadItem(AlbumEpisodeCardViewModel cardViewModel, ViewHolder holder) {
        AliyunDownloadMediaInfo.Status downloadStatus = checkDownloadStatus(cardViewModel);
        if (downloadStatus == AliyunDownloadMediaInfo.Status.Wait
                || downloadStatus == AliyunDownloadMediaInfo.Status.Error) {
            //移除下载
            downloadWithCard(cardViewModel, false);
            holder.iv_download_status.setVisibility(View.INVISIBLE);
        } else if (downloadStatus == AliyunDownloadMediaInfo.Status.Idle) {
            //开始下载
            downloadWithCard(cardViewModel, true);
            holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
            holder.iv_download_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty playurl drops the request silently. For an official source the real URL is resolved
     * asynchronously and passed to the start or remove call; an empty resolved URL also drops the
     * request, leaving the icon already changed by handleDownloadItem.
     */
    private void downloadWithCard(AlbumEpisodeCardViewModel cardViewModel, boolean download) {
        String playUrl = cardViewModel.playurl;
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (cardViewModel.isOfficialSource(cardViewModel.playurl, cardViewModel.source)) {
            // 官方源需先解析出真实播放地址
            ParseUrlUtil.getRealPlayUrl(cardViewModel.playurl, 0, new ParseUrlUtil.GetUrlListener() {
                @Override
                public void parseUrl(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (download) {
                            handleStartDownload(cardViewModel, url);
                        } else {
                            DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid, false, url);
                        }
                    }
                }
            });
        } else {
            if (download) {
                handleStartDownload(cardViewModel, playUrl);
            } else {
                DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid, false, playUrl);
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String vid);
    }

    /**
     * Runs on the main thread, so notifyDataSetChanged is allowed here. Each card whose vid equals
     * the event's work id gets a statistics log for Prepare (start), Complete (end, with size) or
     * Error (with message), and then a refresh. Other statuses only refresh. If the list held two
     * cards with the same vid, the log and refresh would run once for each.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(DownloadStatusEvent event) {
        AliyunDownloadMediaInfo aliyunDownloadMediaInfo = event.mediaInfo;
        for (BaseCustomViewModel customViewModel : mList) {
            AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) customViewModel;
            if (!TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(aliyunDownloadMediaInfo.getWorkId())) {
                LogUtils.w("DownloadManager", "准备刷新下载状态album_vid:" + cardViewModel.vid);
                if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                    Map<String, String> customize_log = new HashMap<>();
                    customize_log.put("event_name", "long_video_download_start");
                    customize_log.put("album_id", cardViewModel.collection_id);
                    customize_log.put("work_id", cardViewModel.vid);
                    customize_log.put("video_title", cardViewModel.title);
                    customize_log.put("video_playfrom", cardViewModel.source + "");
                    customize_log.put("video_total_duration", aliyunDownloadMediaInfo.getDuration() + "");
                    StatisticUtils.addPromoteLog(mContext, customize_log);
                } else if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    Map<String, String> customize_log = new HashMap<>();
                    customize_log.put("event_name", "long_video_download_end");
                    customize_log.put("album_id", cardViewModel.collection_id);
                    customize_log.put("work_id", cardViewModel.vid);
                    customize_log.put("video_title", cardViewModel.title);
                    customize_log.put("video_playfrom", cardViewModel.source + "");
                    customize_log.put("video_size", aliyunDownloadMediaInfo.getSizeStr() + "");
                    customize_log.put("video_total_duration", aliyunDownloadMediaInfo.getDuration() + "");
                    StatisticUtils.addPromoteLog(mContext, customize_log);
                } else if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                    Map<String, String> customize_log = new HashMap<>();
                    customize_log.put("event_name", "long_video_download_error");
                    customize_log.put("album_id", cardViewModel.collection_id);
                    customize_log.put("work_id", cardViewModel.vid);
                    customize_log.put("video_title", cardViewModel.title);
                    customize_log.put("video_playfrom", cardViewModel.source + "");
                    customize_log.put("video_error", aliyunDownloadMediaInfo.getErrorMsg());
                    StatisticUtils.addPromoteLog(mContext, customize_log);
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Every attach increments the counter, but the isRegistered check keeps the adapter
        // registered only once no matter how many views attach.
        if (isDownloadPage) {
            attachedViewCount++;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isDownloadPage) {
            attachedViewCount--;
            // The count is clamped at zero so that extra detaches cannot push it negative and
            // delay the next unregister.
            if (attachedViewCount <= 0) {
                attachedViewCount = 0;
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Reads the ad-position config from preferences. A missing config or a missing reward_ad entry
     * counts as having a reward ad; otherwise the size string is parsed with stoi and must be
     * above zero.
     */
    private void handleStartDownload(AlbumEpisodeCardViewModel cardViewModel, String urlLotion) {
        CommonConfigInfoBean.ModuleAdPositonBean rewardAdRes = PreferencesManager.getObjectData(BaseApplication.getInstance(),
                "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        // 未取到广告位配置时按有激励广告处理
        boolean hasRewardData = true;
        if (rewardAdRes != null && rewardAdRes.reward_ad != null) {
            hasRewardData = BaseTypeUtils.stoi(rewardAdRes.reward_ad.size) > 0;
        }
        if (hasRewardData && CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {//开总开关后判断广告位开关
            // Checks whether the saved refresh time is at most 15 × 60 × 1000 = 900,000 ms old.
            // For example, a saved 1,000,000 and a current time of 1,800,000 give 800,000, which
            // is inside the window.
            boolean isTimeOk = (System.currentTimeMillis() - Long.parseLong(PreferencesManager.getInstance().getLastRewardAdRefreshTime())) <= (15 * 60 * 1000);
            // Both branches download when rewardFinish is true and show the confirm prompt when it
            // is false. The time window only decides whether the saved refresh time is reset to
            // now.
            if (isTimeOk && rewardFinish) {
                startDownload(cardViewModel, urlLotion);
            } else {
                long mills = System.currentTimeMillis();
                PreferencesManager.getInstance().saveLastRewardAdRefreshTime(mills + "");
                if (rewardFinish) {
                    startDownload(cardViewModel, urlLotion);
                } else {
                    // Confirming the prompt loads the reward ad. Cancelling it leaves rewardFinish
                    // false and starts no download.
                    new XPopup.Builder(mContext).asConfirm("", "缓存本视频需要观看广告达成奖励", () -> requestRewardAD(cardViewModel, urlLotion)).show();
                }
            }
        } else {
            // With the reward ad turned off by config or by the global switch, the gate is marked
            // as passed and the download starts at once.
            rewardFinish = true;
            startDownload(cardViewModel, urlLotion);
        }
    }

    private void startDownload(AlbumEpisodeCardViewModel cardViewModel, String playUrl) {
        // The two accepted source literals go through aliDownload, except a card on the second
        // literal whose source list lacks the first one. That card uses the generic download with
        // its given URL. When the first source is present, the URL is replaced with that source's
        // URL before calling aliDownload. Every other source uses the generic download with an
        // empty fifth argument.
        if ("alivc".equals(cardViewModel.source) || "migu".equals(cardViewModel.source)) {
            if ("migu".equals(cardViewModel.source)) {
                if(cardViewModel.indexOfCurrentSource("alivc") < 0){//非阿里源
                    DownloadManager.getInstance(mContext).download(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title,
                            "", cardViewModel.album_title);
                }else{
                    playUrl = cardViewModel.getPlayUrlBySource("alivc");
                    DownloadManager.getInstance(mContext).aliDownload(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, cardViewModel.album_title);
                }
            } else {
                DownloadManager.getInstance(mContext).aliDownload(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, cardViewModel.album_title);
            }
        } else {
            DownloadManager.getInstance(mContext).download(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title,
                    "", cardViewModel.album_title);
        }
    }

    private void requestRewardAD(AlbumEpisodeCardViewModel cardViewModel, String playUrl) {
        // The ad is shown on whatever activity the app manager reports as current, not on one tied
        // to this adapter's context.
        Activity activity = AppManager.getInstance().currentActivity();
        TTAdManagerHolder.getInstance().loadGMRewardAdWithCallback(activity, false, new KCRewardAdListener() {
            @Override
            public void onAdLoadError(AdError error) {
                // A load error marks the gate as passed but does not start the download, so the
                // user has to tap again, and that tap then downloads without a prompt.
                if (error != null) {
                    Log.e("JZVD", "reward adError :" + error.message);
                }
                rewardFinish = true;
            }

            @Override
            public void onRewardVerify() {
                // This is the only callback that starts the download. Completion, video error and
                // show failure only set the flag.
                rewardFinish = true;
                ToastUtil.show(mContext, "已获得奖励");
                //下载
                startDownload(cardViewModel, playUrl);
            }

            @Override
            public void onVideoComplete() {
                rewardFinish = true;
            }

            @Override
            public void onVideoError() {
                rewardFinish = true;
            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdClosed() {
                // The toast appears only when no earlier callback set the flag, which means the ad
                // was closed before any reward or failure was reported.
                if (!rewardFinish) {
                    ToastUtil.show(mContext,"尚未达到奖励条件");
                }
            }

            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                rewardFinish = true;
            }
        });
    }
}
