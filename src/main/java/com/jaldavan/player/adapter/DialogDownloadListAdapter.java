/*
 * Shows the video cards of a download dialog, each row with cover, 1-based number, title, duration
 * and an icon for its download state. The state is looked up by workId in the shared
 * Global.mDownloadMediaLists each time a row is bound or clicked. A click runs handleDownloadItem,
 * which removes the download, starts it or asks before deleting it, depending on the current
 * state, and then passes the workId to the OnItemClickListener. Rows respond to clicks only if
 * JzvdCustom.CURRENT_JZVD was non-null when they were bound.
 */
package com.jaldavan.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放详情-下载列表
 */

public class DialogDownloadListAdapter extends RecyclerView.Adapter<DialogDownloadListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty and may later be replaced by null through setListData; onBindViewHolder and
     * getItemCount treat null as an empty list.
     */
    private List<VideoCardViewModel> mList;
    private boolean rewardFinish = false;
    private OnItemClickListener onItemClickListener;

    public DialogDownloadListAdapter(Context mContext) {
        mList = new ArrayList<>();
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference and does not notify, so the caller has to call
     * notifyDataSetChanged for the rows to change.
     */
    public void setListData(List<VideoCardViewModel> mList) {
        this.mList = mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_cover;
        private ImageView iv_download_status;
        private TextView tv_video_time;
        private TextView tv_video_order;
        private TextView tv_video_title;

        ViewHolder(View view) {
            super(view);
            iv_video_cover = view.findViewById(R.id.iv_video_cover);
            tv_video_time = view.findViewById(R.id.tv_video_time);
            tv_video_order = view.findViewById(R.id.tv_video_order);
            tv_video_title = view.findViewById(R.id.tv_video_title);
            iv_download_status = view.findViewById(R.id.iv_download_status);
        }
    }

    @Override
    public DialogDownloadListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogDownloadListAdapter.ViewHolder(inflater.inflate(R.layout.player_dialog_download_video_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }
        VideoCardViewModel videoCardViewModel = mList.get(position);
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, videoCardViewModel.coverUrl);
        // The number comes from list order, not from any card field: position 0 shows "1",
        // position 4 shows "5".
        holder.tv_video_order.setText(position + 1 + "");
        holder.tv_video_title.setText(videoCardViewModel.title);
        // A duration of 0 or less clears tv_video_time.
        if (videoCardViewModel.videoTime > 0) {
            holder.tv_video_time.setText(DateTimeUtils.format(videoCardViewModel.videoTime));
        } else {
            holder.tv_video_time.setText("");
        }

        //下载状态
        AliyunDownloadMediaInfo.Status status = checkDownloadStatus(videoCardViewModel);
        // Wait, Stop and Error show the pause icon, Prepare and Start show the start icon, and
        // Complete shows the done icon. Any other status shows the normal icon, including Idle,
        // which checkDownloadStatus returns when no record matches.
        if (status == AliyunDownloadMediaInfo.Status.Wait
                || status == AliyunDownloadMediaInfo.Status.Stop
                || status == AliyunDownloadMediaInfo.Status.Error) {
            //停止-开始按钮
            holder.iv_download_status.setImageResource(R.mipmap.download_status_pause_icon);
        } else if (status == AliyunDownloadMediaInfo.Status.Prepare
                || status == AliyunDownloadMediaInfo.Status.Start) {
            holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
        } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
            holder.iv_download_status.setImageResource(R.mipmap.download_status_done_icon);
        } else {
            holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
        }


        boolean isAliDonwload = TextUtils.isEmpty(videoCardViewModel.src_bak);
        String videoUrl = isAliDonwload ? videoCardViewModel.playerUrl : videoCardViewModel.src_bak;
        // The listener is cleared when no player is current, so a recycled row does not keep the
        // click handler from an earlier bind.
        if (JzvdCustom.CURRENT_JZVD != null) {
            holder.itemView.setOnClickListener(v -> {
                // The download action runs before the listener is told about the workId, so the
                // icon is already updated when the listener switches playback.
                handleDownloadItem(videoCardViewModel, holder);
                //播放切换
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(videoCardViewModel.workId);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Uses playerUrl when src_bak is empty and src_bak otherwise, and does nothing if the chosen
     * URL is empty. With download true it hands the card's fields to DownloadManager.download;
     * with false it removes the download by workId, the source flag and the chosen URL.
     */
    private void downloadWithCard(VideoCardViewModel videoCardViewModel, boolean download) {
        boolean isAliDonwload = TextUtils.isEmpty(videoCardViewModel.src_bak);
        String videoUrl = isAliDonwload ? videoCardViewModel.playerUrl : videoCardViewModel.src_bak;
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (download) {
            if (isAliDonwload) {
                //阿里
                DownloadManager.getInstance(mContext).download(videoCardViewModel.workId, videoCardViewModel.src_bak, videoCardViewModel.coverUrl, videoCardViewModel.title, videoCardViewModel.video_id, videoCardViewModel.title);
            } else {
                //云创
                DownloadManager.getInstance(mContext).download(videoCardViewModel.workId, videoCardViewModel.src_bak, videoCardViewModel.coverUrl, videoCardViewModel.title, videoCardViewModel.video_id, videoCardViewModel.title);
            }
        } else {
            DownloadManager.getInstance(mContext).removeDownload(videoCardViewModel.workId, isAliDonwload, videoUrl);
        }
    }

    /**
     * Scans the shared list for the first record whose workId equals the card's and returns that
     * record's status. It returns Idle if the list is empty, the card's workId is empty, or
     * nothing matches. The result reflects the list at the moment of the call.
     */
    private AliyunDownloadMediaInfo.Status checkDownloadStatus(VideoCardViewModel videoCardViewModel) {
        AliyunDownloadMediaInfo.Status downloadStatus = AliyunDownloadMediaInfo.Status.Idle;
        if (!BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists)) {
            if (!TextUtils.isEmpty(videoCardViewModel.workId)) {
                for (AliyunDownloadMediaInfo mediaInfo : Global.mDownloadMediaLists) {
                    if (videoCardViewModel.workId.equals(mediaInfo.getWorkId())) {
                        downloadStatus = mediaInfo.getStatus();
                        break;
                    }
                }
            }
        }
        return downloadStatus;
    }

    /**
     * Wait or Error removes the download and shows the normal icon. Idle starts a download and
     * shows the start icon. Prepare, Start, Stop and Complete open the delete confirmation
     * instead. In the first two cases the icon is set directly on the holder, with no rebind of
     * the row.
     */
    private void handleDownloadItem(VideoCardViewModel videoCardViewModel, ViewHolder holder) {
        AliyunDownloadMediaInfo.Status downloadStatus = checkDownloadStatus(videoCardViewModel);
        if (downloadStatus == AliyunDownloadMediaInfo.Status.Wait
                || downloadStatus == AliyunDownloadMediaInfo.Status.Error) {
            downloadWithCard(videoCardViewModel, false);
            holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
        } else if (downloadStatus == AliyunDownloadMediaInfo.Status.Idle) {
            downloadWithCard(videoCardViewModel, true);
            holder.iv_download_status.setImageResource(R.mipmap.download_status_start_icon);
        } else {
            //删除
            boolean isAliDonwload = TextUtils.isEmpty(videoCardViewModel.src_bak);
            // Recomputes the source flag in the same way downloadWithCard does, so the removal
            // uses the matching source.
            popupDelDownload(videoCardViewModel.workId, isAliDonwload, holder);
        }
    }

    /**
     * Receives the workId of the card that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(String workId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the download record by workId and returns without a popup if none exists. On
     * confirm it removes the download using the record's own URL rather than the card's, resets
     * the icon and rebinds all rows. Cancelling leaves everything as it was.
     */
    private void popupDelDownload(String workId, boolean isAliDownload, ViewHolder holder) {
        AliyunDownloadMediaInfo downloadMediaInfo = null;
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            if (workId.equals(info.getWorkId())) {
                downloadMediaInfo = info;
                break;
            }
        }
        if (downloadMediaInfo == null) {
            return;
        }
        AliyunDownloadMediaInfo finalMediaInfo = downloadMediaInfo;
        // The message carries the record's progress, so a record at 40 reads "已缓存40%，是否删除缓存".
        String message = "已缓存" + downloadMediaInfo.getProgress() + "%，是否删除缓存";
        new XPopup.Builder(mContext)
                .asConfirm("", message, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DownloadManager.getInstance(mContext).removeDownload(finalMediaInfo.getWorkId(), isAliDownload, finalMediaInfo.getUrl());
                        holder.iv_download_status.setImageResource(R.mipmap.download_status_normal_icon);
                        notifyDataSetChanged();
                    }
                })
                .show();
    }
}
