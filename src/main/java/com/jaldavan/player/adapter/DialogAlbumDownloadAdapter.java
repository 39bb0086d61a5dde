/*
 * Binds a list of album episode cards into rows that show a cover, an order number, a title and a
 * download-state icon, and turns a tap on a row into starting, cancelling or deleting that
 * episode's download. The state comes from the shared Global.mDownloadMediaLists, matched by
 * comparing each card's vid with each entry's work id, and checkDownloadStatus is the one lookup
 * used both when binding and when handling a tap. A start request goes through
 * handleStartDownload, which may first require a reward ad, and then startDownload picks the
 * DownloadManager call by source. While at least one row is attached, the adapter is registered on
 * the default EventBus; each DownloadStatusEvent for an episode in the list redraws all rows and
 * may send a statistics log.
 */
package com.jaldavan.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.advertise.AdError;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.libDownload.global.DownloadStatusEvent;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;
import com.jeffmony.downloader.utils.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogAlbumDownloadAdapter extends RecyclerView.Adapter<DialogAlbumDownloadAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * setListData replaces this list as a whole without copying it. Every element is cast to
     * AlbumEpisodeCardViewModel during binding and event handling, so any other subtype throws
     * ClassCastException.
     */
    List<BaseCustomViewModel> mList = new ArrayList<>();
    /**
     * Set to true when ads are off, or when the reward ad ends in any outcome except a plain
     * close. No line in this class sets it back to false, so after the first grant later downloads
     * skip the ad prompt.
     */
    private boolean rewardFinish = false;
    /**
     * Counts attached row views so that the EventBus registration lasts only while at least one
     * row is on screen.
     */
    private int attachedViewCount;

    public DialogAlbumDownloadAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This does not call notifyDataSetChanged, so the caller must refresh after replacing the
     * list. A null list is allowed: getItemCount returns 0 and onBindViewHolder returns early.
     */
    public void setListData(List<BaseCustomViewModel> data) {
        this.mList = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_cover,iv_download_status;
        private TextView tv_video_time,tv_video_order,tv_video_title;
        ViewHolder(View view) {
            super(view);
            iv_video_cover=view.findViewById(R.id.iv_video_cover);
            tv_video_time=view.findViewById(R.id.tv_video_time);
            tv_video_order=view.findViewById(R.id.tv_video_order);
            tv_video_title=view.findViewById(R.id.tv_video_title);
            iv_download_status=view.findViewById(R.id.iv_download_status);
        }
    }


    /**
     * Returns Idle when the shared list is empty, when the card has no vid, or when no entry's
     * work id matches; otherwise it returns the status of the first matching entry. For example,
     * if the card's vid equals the work id of an entry in state Stop, the result is Stop.
     */
    private AliyunDownloadMediaInfo.Status checkDownloadStatus(AlbumEpisodeCardViewModel cardViewModel) {
        AliyunDownloadMediaInfo.Status currentStatus = AliyunDownloadMediaInfo.Status.Idle;
        if (BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists) || TextUtils.isEmpty(cardViewModel.vid)) {
            return currentStatus;
        }
        boolean isExist = false;
        for (AliyunDownloadMediaInfo mediaInfo : Global.mDownloadMediaLists) {
            if (cardViewModel.vid.equals(mediaInfo.getWorkId())) {
                isExist = true;
                currentStatus = mediaInfo.getStatus();
                break;
            }
        }
        LogUtils.w("DownloadManager", "检查DownloadStatus:" + currentStatus);
        if (!isExist) {
            LogUtils.w("DownloadManager", "Global.mDownloadMediaLists未查询到此条数据");
        }
        return currentStatus;
    }


    /**
     * Redraws every row, because onBindViewHolder recomputes each icon from the global list.
     */
    private void refreshDownloadList() {

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.player_dialog_download_video_card, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList == null) {
            return;
        }
        final AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) mList.get(position);
        // 视频封面
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, cardViewModel.imgv);
        // The number shown is one-based, so position 0 displays 1.
        holder.tv_video_order.setText("" + (position + 1));
        holder.tv_video_title.setText(cardViewModel.title);
        AliyunDownloadMediaInfo.Status status = checkDownloadStatus(cardViewModel);
        // Wait, Stop and Error share the pause icon, and Prepare and Start share the start icon.
        // Complete gets the done icon, and Idle or any other status gets the normal icon.
        if (status == AliyunDownloadMediaInfo.Status.Wait || status == AliyunDownloadMediaInfo.Status.Stop ||
                status == AliyunDownloadMediaInfo.Status.Error) {
            holder.iv_download_status.setImageResource(R.mipmap.download_status_pause_icon);
        } else if (status == AliyunDownloadMediaInfo.Status.Prepare || status == AliyunDownloadMediaInfo.Status.Start) {
            holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
        } else {
            if (status == AliyunDownloadMediaInfo.Status.Complete) {
                holder.iv_download_status.setImageResource(R.mipmap.download_status_done_icon);
            } else {
                holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
            }
        }
        // Taps are wired only while JzvdCustom.CURRENT_JZVD is non-null. Otherwise the listener is
        // cleared, so a recycled row does not keep a handler from an earlier bind.
        if (JzvdCustom.CURRENT_JZVD != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //处理下载点击事件
                    handleDownloadItem(cardViewModel, holder);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * @param DownloadOrRemove true:开始下载，false:删除缓存
     */
    private void downloadWithCard(final AlbumEpisodeCardViewModel cardViewModel, final boolean DownloadOrRemove) {
        // A card without a play URL does nothing, whether the request is a start or a removal.
        String downloadPlayUrl = cardViewModel.playurl;
        if (TextUtils.isEmpty(downloadPlayUrl)) {
            return;
        }
        //官方视频则需要异步获取url
        if (cardViewModel.isOfficialSource(cardViewModel.playurl, cardViewModel.source)) {
            // For official sources the real URL arrives later in this listener. An empty result
            // drops the request, so neither the download nor the removal happens.
            ParseUrlUtil.getRealPlayUrl(cardViewModel.playurl, 0, new ParseUrlUtil.GetUrlListener() {
                @Override
                public void parseUrl(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (DownloadOrRemove) {
                            handleStartDownload(cardViewModel, url);
                        } else {
                            DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid, false, url);
                        }
                    }
                }
            });
        } else {
            // Other sources use playurl directly for both starting and removing.
            if (DownloadOrRemove) {
                handleStartDownload(cardViewModel, downloadPlayUrl);
            } else {
                DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid, false, downloadPlayUrl);
            }
        }
    }

    //处理下载点击事件
    private void handleDownloadItem(AlbumEpisodeCardViewModel cardViewModel, ViewHolder holder) {
        // The status is read again at tap time rather than reused from binding, so the tap acts on
        // the current global list. Wait or Error removes the entry, and Idle starts it. Prepare,
        // Start, Stop and Complete ask for confirmation before deleting. The icon changes right
        // away, before any status event arrives.
        AliyunDownloadMediaInfo.Status status = checkDownloadStatus(cardViewModel);
        if (status == AliyunDownloadMediaInfo.Status.Wait || status == AliyunDownloadMediaInfo.Status.Error) {
            downloadWithCard(cardViewModel, false);
            holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
        } else if (status == AliyunDownloadMediaInfo.Status.Idle) {
            downloadWithCard(cardViewModel, true);
            holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
        } else {
            popupDelDownload(cardViewModel.vid, false,holder);
        }
    }

    //是否删除缓存
    private void popupDelDownload(String vid, boolean isAliyunDownload,ViewHolder holder) {
        // Finds the entry whose work id matches vid. If no entry matches, for example because it
        // was removed after binding, no dialog is shown.
        AliyunDownloadMediaInfo gMediaInfo = null;
        for (AliyunDownloadMediaInfo mediaInfo : Global.mDownloadMediaLists) {
            if (vid.equals(mediaInfo.getWorkId())) {
                gMediaInfo = mediaInfo;
                break;
            }
        }
        if (gMediaInfo == null) {
            return;
        }
        // Shows the entry's current progress in the message; for example, a progress of 40 is
        // shown as 40%.
        String content = "已缓存" + gMediaInfo.getProgress() + "%，是否删除缓存";
        final AliyunDownloadMediaInfo finalMediaInfo = gMediaInfo;
        new XPopup.Builder(mContext)
                .asConfirm("", content, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Removes using the entry's own work id and URL rather than the card's,
                        // and resets the icon without waiting for an event.
                        DownloadManager.getInstance(mContext).removeDownload(finalMediaInfo.getWorkId(), isAliyunDownload, finalMediaInfo.getUrl());
                        holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread, so notifyDataSetChanged is allowed here. Each card in the list
     * whose vid equals the event's work id triggers a full refresh. Prepare, Complete or Error
     * also send one statistics log per matching card, while statuses such as Start or Stop only
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(DownloadStatusEvent downloadStatusEvent) {
        LogUtils.w("DownloadManager", "EventBus: onDownloadStatusEvent");
        AliyunDownloadMediaInfo mediaInfo = downloadStatusEvent.mediaInfo;
        for (BaseCustomViewModel albumEpisodeCard : mList) {
            AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) albumEpisodeCard;
            if (!TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(mediaInfo.getWorkId())) {
                LogUtils.w("DownloadManager", "准备刷新下载状态album_vid:" + cardViewModel.vid);
                refreshDownloadList();

                if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                    //开始缓存
                    Map<String, String> logMap = new HashMap<>();
                    // Prepare is logged as the start of a download, with the album, vid, title,
                    // source and total duration.
                    logMap.put("event_name", "long_video_download_start");
                    logMap.put("album_id", cardViewModel.collection_id);
                    logMap.put("work_id", cardViewModel.vid);
                    logMap.put("video_title", cardViewModel.title);
                    logMap.put("video_playfrom", "" + cardViewModel.source);
                    logMap.put("video_total_duration", "" + mediaInfo.getDuration());
                    StatisticUtils.addPromoteLog(mContext, logMap);
                } else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    //缓存完成
                    Map<String, String> logMap = new HashMap<>();
                    logMap.put("event_name", "long_video_download_end");
                    logMap.put("album_id", cardViewModel.collection_id);
                    logMap.put("work_id", cardViewModel.vid);
                    logMap.put("video_title", cardViewModel.title);
                    logMap.put("video_playfrom", "" + cardViewModel.source);
                    // Only the completion log carries the size string.
                    logMap.put("video_size", "" + mediaInfo.getSizeStr());
                    logMap.put("video_total_duration", "" + mediaInfo.getDuration());
                    StatisticUtils.addPromoteLog(mContext, logMap);
                } else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                    //缓存失败
                    Map<String, String> logMap = new HashMap<>();
                    logMap.put("event_name", "long_video_download_error");
                    logMap.put("album_id", cardViewModel.collection_id);
                    logMap.put("work_id", cardViewModel.vid);
                    logMap.put("video_title", cardViewModel.title);
                    logMap.put("video_playfrom", "" + cardViewModel.source);
                    // The error log carries the media info's error message in place of size and
                    // duration.
                    logMap.put("video_error", mediaInfo.getErrorMsg());
                    StatisticUtils.addPromoteLog(mContext, logMap);
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        attachedViewCount++;
        // The guard prevents double registration, since this runs for every row that is attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        attachedViewCount--;
        // Unregisters once the last attached row leaves. The count is forced back to zero so it
        // cannot go negative.
        if (attachedViewCount <= 0) {
            attachedViewCount = 0;
            EventBus.getDefault().unregister(this);
        }
    }

    //================下载权限====================
    private void handleStartDownload(AlbumEpisodeCardViewModel cardViewModel, String playUrl) {
        //没有穿山甲，可以下载
        boolean GR_Ad_Is_On = false;
        // Reads the ad module config stored under yfy_config_module_ads_tag. Reward ads count as
        // off only when that config and its reward_ad exist and reward_ad.size parses to zero or
        // less, so a missing config counts as on.
        CommonConfigInfoBean.ModuleAdPositonBean moduleAdPositonBean = PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        if (moduleAdPositonBean != null && moduleAdPositonBean.reward_ad != null && BaseTypeUtils.stoi(moduleAdPositonBean.reward_ad.size) <= 0) {
            GR_Ad_Is_On = false;
        } else {
            GR_Ad_Is_On = true;
        }

        // When reward ads are off or the global ad switch is off, the grant is recorded and the
        // download starts at once.
        if (!GR_Ad_Is_On || !CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            rewardFinish = true;
            startDownload(cardViewModel, playUrl);
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The stored time is parsed with Long.parseLong, so it must be a numeric string.
        long lastRefreshTime = Long.parseLong(PreferencesManager.getInstance().getLastRewardAdRefreshTime());

        //15分钟获取一次权限，保存15分钟
        long datavalue = currentTimeMillis - lastRefreshTime;
        // Within 15 minutes (900000 ms) of the stored time, and with a grant already held, the
        // download starts without touching the stored time. For example, a stored time 10 minutes
        // old passes, while one 20 minutes old falls through to the else branch.
        if (datavalue <= 15 * 60 * 1000 && rewardFinish) {
            // 已获取权限，直接下载
            startDownload(cardViewModel, playUrl);
        } else {
            // 获取权限
            long newRefreshTime = System.currentTimeMillis();
            // Outside that window, or without a grant, the stored time is reset to now before
            // deciding what to do.
            PreferencesManager.getInstance().saveLastRewardAdRefreshTime("" + newRefreshTime);
            // If a grant is already held, the download still starts directly. Only without a grant
            // is the user asked to watch an ad, and the download then starts from onRewardVerify.
            if (rewardFinish) {
                startDownload(cardViewModel, playUrl);
            } else {
                new XPopup.Builder(mContext)
                        .asConfirm("", "缓存本视频需要观看广告达成奖励", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestRewardAD(cardViewModel, playUrl);
                            }
                        })
                        .show();

            }


        }
    }

    private void startDownload(AlbumEpisodeCardViewModel cardViewModel, String playUrl) {
        // For source migu, the download uses the card's alivc URL with aliDownload when the card
        // also has an alivc source, and otherwise uses download with the given URL. Source alivc
        // uses aliDownload, and any other source uses download.
        if ("migu".equals(cardViewModel.source) || "alivc".equals(cardViewModel.source)) {
            if ("migu".equals(cardViewModel.source)) {
                //如果有aliyun源则用aliyun源下载
                if (cardViewModel.indexOfCurrentSource("alivc") < 0) {
                    DownloadManager.getInstance(mContext).download(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, "", cardViewModel.album_title);
                } else {
                    playUrl = cardViewModel.getPlayUrlBySource("alivc");
                    DownloadManager.getInstance(mContext).aliDownload(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, cardViewModel.album_title);
                }
            } else {
                DownloadManager.getInstance(mContext).aliDownload(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, cardViewModel.album_title);
            }

        } else {
            DownloadManager.getInstance(mContext).download(cardViewModel.vid, playUrl, cardViewModel.getCoverUrl(), cardViewModel.title, "", cardViewModel.album_title);
        }
    }

    //=====================视频激励广告 START==================
    private void requestRewardAD(final AlbumEpisodeCardViewModel cardViewModel, final String playUrl) {
        // The ad loads against whichever activity is current at the moment of the call.
        Activity activity = AppManager.getInstance().currentActivity();
        TTAdManagerHolder.getInstance().loadGMRewardAdWithCallback(activity, false, new KCRewardAdListener() {
            @Override
            public void onAdLoadError(AdError error) {
                // A load error, a show failure, a video error and video completion all set the
                // grant without starting a download. The next tap, under the rules in
                // handleStartDownload, then proceeds without the ad prompt.
                if (error != null) {
                    Log.e("JZVD", "reward adError :" + error.message);
                }
                rewardFinish = true;

            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                rewardFinish = true;
            }

            @Override
            public void onRewardedAdClosed() {
                // Closing the ad without a grant only shows a toast.
                if (!rewardFinish) {
                    ToastUtil.show(mContext, "尚未达到奖励条件");
                }
            }

            @Override
            public void onRewardClick() {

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
            public void onRewardVerify() {
                // Only reward verification both records the grant and starts this card's download.
                rewardFinish = true;
                ToastUtil.show(mContext, "已获得奖励");
                startDownload(cardViewModel, playUrl);
            }

            @Override
            public void onRewardedAdShow() {

            }
        });
    }
}
