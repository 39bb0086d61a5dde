/*
 * Shows an album's episodes as numbered cards, highlights the episode the player is on, and in
 * download mode shows each episode's download status icon. The status comes from the shared
 * Global.mDownloadMediaLists, matching an episode's vid against a task's work id. Tapping an
 * episode with no task starts a download, and tapping a waiting or failed one removes it;
 * official-source links are resolved through ParseUrlUtil first. The adapter is subscribed to
 * EventBus while any of its rows is attached. Each DownloadStatusEvent for a listed episode
 * redraws that row and sends a statistics log for Prepare, Complete and Error.
 */
package com.jaldavan.download.addmore;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.download.R;
import com.jaldavan.libDownload.global.DownloadStatusEvent;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jeffmony.downloader.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadDialogAlbumEpisodeListAdapter extends RecyclerView.Adapter<DownloadDialogAlbumEpisodeListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<BaseCustomViewModel> mList;

    private OnItemClickListener onItemClickListener;

    /**
     * When false, onBindViewHolder leaves the status icon untouched; tapping still starts or
     * removes downloads.
     */
    private boolean isDownloadPage;

    /**
     * The number of rows currently attached to the window; EventBus registration follows whether
     * it is above zero.
     */
    private int attachedViewCount;

    public DownloadDialogAlbumEpisodeListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    public void setViewModelList(List<BaseCustomViewModel> epiViewList) {
        mList = epiViewList;
    }

    public void setIsDownloadPage(boolean isDownloadPage) {
        this.isDownloadPage = isDownloadPage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.download_play_item_album_horizontal_video_card, parent, false));
    }

    /**
     * Returns the status of the first task in Global.mDownloadMediaLists whose work id equals the
     * episode vid, or Idle when that list is empty, the vid is empty, or nothing matches. For
     * example, vid "a" against tasks [b: Start, a: Wait] gives Wait.
     */
    private AliyunDownloadMediaInfo.Status checkDownloadStatus(AlbumEpisodeCardViewModel item) {
        AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Idle;
        if (!BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists) && !TextUtils.isEmpty(item.vid)) {
            for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : Global.mDownloadMediaLists) {
                if(item.vid.equals(aliyunDownloadMediaInfo.getWorkId())) {
                    status = aliyunDownloadMediaInfo.getStatus();
                    break;
                }
            }
        }
        return status;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(BaseTypeUtils.isListEmpty(this.mList)) {
            return;
        }
        AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) mList.get(position);
        // The card shows the episode number, not the title, converted to text by concatenation.
        holder.tv_video_title.setText(cardViewModel.episode + "");

        // Wait, Stop and Error show the pause icon; Prepare and Start show the start icon;
        // Complete shows the done icon; any other status, Idle included, hides the icon.
        if(isDownloadPage) {
            AliyunDownloadMediaInfo.Status downloadStatus = checkDownloadStatus(cardViewModel);
            if(downloadStatus == AliyunDownloadMediaInfo.Status.Wait
                || downloadStatus == AliyunDownloadMediaInfo.Status.Stop
                || downloadStatus == AliyunDownloadMediaInfo.Status.Error) {
                holder.iv_download_status.setImageResource(R.drawable.download_status_pause_icon);
                holder.iv_download_status.setVisibility(View.VISIBLE);

            } else if(downloadStatus == AliyunDownloadMediaInfo.Status.Prepare
                      || downloadStatus == AliyunDownloadMediaInfo.Status.Start) {
                holder.iv_download_status.setImageResource(R.drawable.download_status_start_icon);
                holder.iv_download_status.setVisibility(View.VISIBLE);
            } else if(downloadStatus == AliyunDownloadMediaInfo.Status.Complete) {
                holder.iv_download_status.setImageResource(R.drawable.download_status_done_icon);
                holder.iv_download_status.setVisibility(View.VISIBLE);
            } else {
                holder.iv_download_status.setImageResource(R.drawable.download_status_normal_icon);
                holder.iv_download_status.setVisibility(View.GONE);
            }
        }

        //当前播放的视频
        if (JzvdCustom.CURRENT_JZVD != null) {
            // The highlight compares the vid with the player's album vid, which
            // DialogPeriodEpisodeListAdapter sets when it switches to a downloaded file.
            String album_vid = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getAlbum_vid();
            boolean isCurrent = !TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(album_vid);

            if(isCurrent) {
                holder.tv_video_title.setTextColor(Color.parseColor("#FE8402"));
                holder.tv_video_title.setBackgroundResource(R.drawable.playing_item_grid_bg);
            } else {
                holder.tv_video_title.setTextColor(Color.parseColor("#333333"));
                holder.tv_video_title.setBackgroundResource(R.drawable.play_normal_item_grid_bg);
            }
        }
        // The tap handler is attached in both modes and re-reads the status at tap time, not from
        // this bind.
        holder.album_video_item_card_layout.setOnClickListener(v -> handleDownloadItem(cardViewModel, holder));
    }


    private void refreshDownloadList() {
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        if(BaseTypeUtils.isListEmpty(this.mList)) {
            return 0;
        }
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout album_video_item_card_layout;
        private TextView tv_video_title;
        private ImageView iv_download_status;

        ViewHolder(View itemView) {
            super(itemView);

            tv_video_title = itemView.findViewById(R.id.tv_video_title);
            album_video_item_card_layout = itemView.findViewById(R.id.album_video_item_card_layout);
            iv_download_status = itemView.findViewById(R.id.iv_download_status);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Wait or Error removes the task and hides the icon with INVISIBLE, so the card keeps its
     * space. Idle starts a download and shows the start icon at once, before any status event
     * arrives. Prepare, Start, Stop and Complete ignore the tap.
     */
    private void handleDownloadItem(AlbumEpisodeCardViewModel item, ViewHolder itemViewHolder) {
        AliyunDownloadMediaInfo.Status downloadStatus = checkDownloadStatus(item);
        if(downloadStatus == AliyunDownloadMediaInfo.Status.Wait
            || downloadStatus == AliyunDownloadMediaInfo.Status.Error) {//取消下载
            downloadWithCard(item, false);
            itemViewHolder.iv_download_status.setVisibility(View.INVISIBLE);

        } else if(downloadStatus == AliyunDownloadMediaInfo.Status.Idle) {//准备下载
            downloadWithCard(item, true);
            itemViewHolder.iv_download_status.setImageResource(R.drawable.download_status_start_icon);
            itemViewHolder.iv_download_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads when isDownloadOrRemove is true and removes when it is false. An empty playurl
     * does nothing. Official-source links are resolved asynchronously and acted on only if the
     * resolved url is non-empty; other sources use playurl as it is.
     */
    private void downloadWithCard(AlbumEpisodeCardViewModel cardViewModel, boolean isDownloadOrRemove) {
        String playurl = cardViewModel.playurl;
        if (TextUtils.isEmpty(playurl)) {
            return;
        }
        //官方源需要先解析出真实播放地址
        if (cardViewModel.isOfficialSource(cardViewModel.playurl, cardViewModel.source)) {
            ParseUrlUtil.getRealPlayUrl(cardViewModel.playurl, 0, new ParseUrlUtil.GetUrlListener() {
                @Override
                public void parseUrl(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if(isDownloadOrRemove) {
                            // The arguments are vid, resolved url, cover image, title, an empty
                            // string, and album title, in the same order as the non-official
                            // branch.
                            DownloadManager.getInstance(mContext).download(cardViewModel.vid, url, cardViewModel.imgv, cardViewModel.title, "", cardViewModel.album_title);
                        } else {
                            DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid,false,url);
                        }
                    }
                }
            });
        } else {
            if(isDownloadOrRemove) {
                DownloadManager.getInstance(mContext).download(cardViewModel.vid, playurl, cardViewModel.imgv, cardViewModel.title, "", cardViewModel.album_title);
            } else {
                DownloadManager.getInstance(mContext).removeDownload(cardViewModel.vid,false,playurl);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    /**
     * Runs on the main thread. Only the first episode whose vid equals the task's work id is
     * handled: notifyItemChanged redraws just that row, so checkDownloadStatus is read again for
     * it, and the break skips later duplicates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(DownloadStatusEvent event) {
        AliyunDownloadMediaInfo mediaInfo = event.mediaInfo;

        // Rows attach only when getItemCount is above zero, so mList is non-empty when the adapter
        // first registers.
        for (BaseCustomViewModel customViewModel : mList) {
            AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) customViewModel;
            if(!TextUtils.isEmpty(episode.vid) && episode.vid.equals(mediaInfo.getWorkId())) {
                LogUtils.w("DownloadManager","准备刷新下载状态album_vid:" + episode.vid);
                notifyItemChanged(mList.indexOf(customViewModel));

                // The Prepare and Complete logs both carry the duration, and Complete adds the
                // size; the Error log sends the error message and no duration.
                if(mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("event_name","long_video_download_start");
                    hashMap.put("album_id",episode.collection_id);
                    hashMap.put("work_id",episode.vid);
                    hashMap.put("video_title",episode.title);
                    hashMap.put("video_playfrom",episode.source + "");
                    hashMap.put("video_total_duration",mediaInfo.getDuration() + "");
                    StatisticUtils.addPromoteLog(mContext,hashMap);
                } else if(mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("event_name","long_video_download_end");
                    hashMap.put("album_id", episode.collection_id);
                    hashMap.put("work_id",episode.vid);
                    hashMap.put("video_title",episode.title);
                    hashMap.put("video_playfrom",episode.source + "");
                    hashMap.put("video_size",mediaInfo.getSizeStr() + "");
                    hashMap.put("video_total_duration",mediaInfo.getDuration() + "");
                    StatisticUtils.addPromoteLog(mContext,hashMap);
                } else if(mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("event_name","long_video_download_error");
                    hashMap.put("album_id", episode.collection_id);
                    hashMap.put("work_id",episode.vid);
                    hashMap.put("video_title",episode.title);
                    hashMap.put("video_playfrom",episode.source + "");
                    hashMap.put("video_error", mediaInfo.getErrorMsg());
                    StatisticUtils.addPromoteLog(mContext,hashMap);
                }
                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, and every row attach reaches this point.
        attachedViewCount++;
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The adapter is unregistered when the last attached row detaches, and the next row attach
     * registers it again. Events posted in between are not received.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        attachedViewCount--;
        if(attachedViewCount <= 0) {
            // The count is clamped at zero so that an extra detach cannot push it negative and
            // delay the next registration.
            attachedViewCount = 0;
            EventBus.getDefault().unregister(this);
        }
    }
}
