/*
 * Lists the episodes of an album in an expandable collection and highlights the one whose vid
 * equals the current player's workId. A click on another episode asks DownloadManager for that
 * episode's album download info. A completed download plays from its local save path through
 * changeUrl; otherwise the card model switches the episode and the list refreshes once it has
 * loaded. The listener gets the vid and the list rebinds right after the request is made, without
 * waiting for the callback.
 */
package com.jaldavan.player.adapter;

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

import cn.jzvd.JZDataSource;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.R;

import java.util.List;

/**
 * 播放详情-合集可展开列表
 */
public class DialogPeriodEpisodeListAdapter extends RecyclerView.Adapter<DialogPeriodEpisodeListAdapter.ViewHolder> {

    /**
     * Every element must be an AlbumEpisodeCardViewModel, because onBindViewHolder casts each one;
     * a null or empty list shows no rows.
     */
    private List<BaseCustomViewModel> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public DialogPeriodEpisodeListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the reference and does not notify; the caller must trigger the refresh.
     */
    public void setViewModelList(List<BaseCustomViewModel> mList) {
        this.mList = mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout video_cover_layout;
        private ImageView iv_video_cover;
        private TextView tv_video_time;
        private TextView tv_video_order;
        private TextView tv_video_title;
        private TextView tv_playing_btn;

        ViewHolder(View view) {
            super(view);
            iv_video_cover = view.findViewById(R.id.iv_video_cover);
            tv_video_time = view.findViewById(R.id.tv_video_time);
            tv_video_order = view.findViewById(R.id.tv_video_order);
            tv_video_title = view.findViewById(R.id.tv_video_title);
            tv_playing_btn = view.findViewById(R.id.tv_playing_btn);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.player_item_collect_expand_video_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (BaseTypeUtils.isListEmpty(mList)) {
            return;
        }
        AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) mList.get(position);
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, cardViewModel.imgv);
        holder.tv_video_order.setText(position + 1 + "");
        holder.tv_video_title.setText(cardViewModel.title);
        // Highlighting and clicks both need a current player, which is cast to JzvdCustom to read
        // its workId.
        if (JzvdCustom.CURRENT_JZVD != null) {
            //判断当前播放一样, 修改title颜色
            String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
            boolean isPlaying = false;
            // An episode with an empty vid never counts as playing, even if the player's workId is
            // also empty.
            if (!TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(workId)) {
                isPlaying = true;
            }
            if (isPlaying) {
                // The playing episode gets the highlight title colour and a visible playing badge,
                // while the others get the normal colour with the badge hidden.
                holder.tv_video_title.setTextColor(Color.parseColor("#FE8402"));
                holder.tv_playing_btn.setVisibility(View.VISIBLE);
            } else {
                holder.tv_video_title.setTextColor(Color.parseColor("#333333"));
                holder.tv_playing_btn.setVisibility(View.GONE);
            }
            // Copied into an effectively final local so the click lambda can read it.
            boolean finalIsPlaying = isPlaying;
            holder.itemView.setOnClickListener(v -> {
                // Clicking the episode that is already playing does nothing.
                if (finalIsPlaying) {
                    return;
                }

                DownloadManager.getInstance(mContext).getAlbumDownloadInfo(cardViewModel.vid, new DownloadManager.IDownloadInfoListener() {
                    @Override
                    public void onDownloadinfo(AliyunDownloadMediaInfo downloadMediaInfo) {
                        // Only a record in Complete status switches to local playback; a null
                        // record or any other status goes to the network path below.
                        if (downloadMediaInfo != null && downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                            String url = downloadMediaInfo.getSavePath();
                            JzvdCustom jzvdCustom = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                            JZDataSource jzDataSource = new JZDataSource(url, cardViewModel.title);
                            jzvdCustom.setAlbum_vid(cardViewModel.vid);
                            // The video id comes from the "alivc" source and the backup source
                            // from the card's own source, so the player keeps both references
                            // while it plays the local file.
                            String playUrl = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                            jzvdCustom.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), playUrl, cardViewModel.getCoverUrl());
                            // The new data source starts playback at 0 ms.
                            jzvdCustom.changeUrl(jzDataSource, 0L);
                            ToastUtil.show("正在播放已缓存的视频");
                        } else {
                            // The card model handles the switch itself, and the list rebinds when
                            // it reports onLoaded so the highlight can follow the new episode.
                            cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                                @Override
                                public void onLoaded() {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                //播放切换
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cardViewModel.vid);
                }
                // This rebind happens right away, independently of the download-info callback,
                // which may refresh the list a second time.
                notifyDataSetChanged();
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return BaseTypeUtils.isListEmpty(mList) ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String albumId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
