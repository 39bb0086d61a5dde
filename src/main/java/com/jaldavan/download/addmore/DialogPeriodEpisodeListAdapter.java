/*
 * Lists an album's episodes in a dialog, marks the episode the current player is showing, and
 * switches playback when another one is tapped. On a tap, DownloadManager is asked for that
 * episode's download info. If the download is Complete, the current player switches to the saved
 * file; otherwise the card view model changes the episode, and the list redraws once it reports
 * loaded. Highlighting and tapping work only while JzvdCustom.CURRENT_JZVD is set.
 * setViewModelList does not redraw, so the caller must notify after it, and every item must be an
 * AlbumEpisodeCardViewModel.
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

import cn.jzvd.JZDataSource;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.download.R;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.List;

public class DialogPeriodEpisodeListAdapter extends RecyclerView.Adapter<DialogPeriodEpisodeListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<BaseCustomViewModel> mList;

    /**
     * Optional; it receives the vid of each tapped episode that is not already playing.
     */
    private OnItemClickListener onItemClickListener;

    public DialogPeriodEpisodeListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    public void setViewModelList(List<BaseCustomViewModel> epiViewList) {
        mList = epiViewList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.player_item_collect_expand_video_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(BaseTypeUtils.isListEmpty(this.mList)) {
            return;
        }
        // The cast fails for any list item that is not an AlbumEpisodeCardViewModel.
        AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) mList.get(position);
        CommonBindingAdapters.loadImageCrop(holder.iv_video_cover, cardViewModel.imgv);
        // The order label is the 1-based position, so position 0 shows "1".
        holder.tv_video_order.setText((position + 1) + "");
        holder.tv_video_title.setText(cardViewModel.title);

        //当前播放的视频
        if (JzvdCustom.CURRENT_JZVD != null) {
            // The playing episode is found by comparing the card's vid with the player's work id;
            // an empty vid never matches.
            String vid = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
            boolean isCurrent = !TextUtils.isEmpty(cardViewModel.vid) && cardViewModel.vid.equals(vid);
            if (isCurrent) {
                holder.tv_video_title.setTextColor(Color.parseColor("#FE8402"));
                holder.tv_playing_btn.setVisibility(View.VISIBLE);
            } else {
                holder.tv_video_title.setTextColor(Color.parseColor("#333333"));
                holder.tv_playing_btn.setVisibility(View.GONE);
            }
            // The click listener exists only while a player is current; the else branch clears it
            // so a recycled row loses its old listener.
            holder.itemView.setOnClickListener(v -> {
                // Tapping the episode already playing does nothing, and the item listener is not
                // called.
                if (isCurrent) {
                    return;
                }
                //如果当前点击的album最新的状态是已经下载完成，则直接播放本地下载的视频
                DownloadManager.getInstance(mContext).getAlbumDownloadInfo(cardViewModel.vid, mediaInfo -> {
                    if(mediaInfo != null && mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        String savePath = mediaInfo.getSavePath();
                        // CURRENT_JZVD is read again inside the callback, so the switch goes to
                        // whichever player is current when the download info arrives.
                        JzvdCustom jzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                        JZDataSource dataSource = new JZDataSource(savePath, cardViewModel.title);

                        jzvd.setAlbum_vid(cardViewModel.vid);
                        // Before switching to the local file, the player is given the "alivc" play
                        // url, the url for the card's own source, and the cover url.
                        jzvd.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), cardViewModel.getPlayUrlBySource(cardViewModel.source), cardViewModel.getCoverUrl());
                        // The saved file is played from position 0.
                        jzvd.changeUrl(dataSource, 0L);
                        ToastUtil.show("正在播放已缓存的视频");
                    } else {
                        // Without a finished download, the view model handles the change, and the
                        // list redraws once it reports loaded.
                        cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                            @Override
                            public void onLoaded() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                // The listener and the redraw below run right after getAlbumDownloadInfo is
                // called, whichever branch its callback later takes.
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(cardViewModel.vid);
                }
                notifyDataSetChanged();
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, which is why onBindViewHolder can index mList
        // directly.
        if(BaseTypeUtils.isListEmpty(this.mList)) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Looks up the row's views once per holder; onBindViewHolder then only writes to them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout video_cover_layout;
        private ImageView iv_video_cover;
        private TextView tv_video_time;
        private TextView tv_video_order;
        private TextView tv_video_title;
        private TextView tv_playing_btn;

        ViewHolder(View itemView) {
            super(itemView);

            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            tv_video_time = itemView.findViewById(R.id.tv_video_time);
            tv_video_order = itemView.findViewById(R.id.tv_video_order);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);
            tv_playing_btn = itemView.findViewById(R.id.tv_playing_btn);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String vid);
    }
}
