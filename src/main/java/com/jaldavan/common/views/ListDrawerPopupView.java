/*
 * A drawer popup that lists a video's episodes and switches playback when one is tapped. With
 * isPeriods set, the list is a single column of episode titles; otherwise it is a five-column grid
 * of episode numbers. Both layouts are built in onCreate from mVideoList, so setVideoList and
 * setIsPeriods have to be called before the popup is created. Each row is highlighted when its vid
 * matches the album vid of the shared player JzvdCustom.CURRENT_JZVD. A tap on any other row asks
 * DownloadManager for that episode's download record. A completed download is played from its
 * local path on the current player. Otherwise a PlayChangeEpisodeEvent is posted on EventBus, and
 * its callback runs changeEpisodeToPlay before refreshing the list.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.R;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.event.PlayChangeEpisodeEvent;
import com.jaldavan.common.services.listener.IRequestListener;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListDrawerPopupView extends DrawerPopupView {
    RecyclerView recyclerView;
    /**
     * Every element must be an AlbumEpisodeCardViewModel, because both bind methods cast each item
     * to that type and would throw a ClassCastException on any other subtype.
     */
    private List<BaseCustomViewModel> mVideoList;
    /**
     * Picks the layout in onCreate: true gives the single-column title list, false the five-column
     * number grid.
     */
    private boolean isPeriods;

    public ListDrawerPopupView(@NonNull Context context) {
        super(context);
    }


    public void setVideoList(List<BaseCustomViewModel> list) {
        mVideoList = list;
    }

    public ListDrawerPopupView setIsPeriods(boolean isPeriods) {
        this.isPeriods = isPeriods;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.player_juji_list_layout;
    }

    @Override
    protected void onCreate() {
        recyclerView = findViewById(R.id.play_list_recyclerview);

        // The two branches differ only in layout manager, item layout, item decoration and the
        // text shown; the highlighting and click handling are the same in both.
        if (isPeriods) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            EasyAdapter adapter = new EasyAdapter<BaseCustomViewModel>(mVideoList, R.layout.item_player_periods_juji) {
                @Override
                protected void bind(@NonNull ViewHolder holder, BaseCustomViewModel s, int position) {
                    // With an empty or missing list the row is left unbound.
                    if (BaseTypeUtils.isListEmpty(mVideoList)) {
                        return;
                    }
                    AlbumEpisodeCardViewModel mVideo = (AlbumEpisodeCardViewModel) s;
                    // 设置当前播放的视频
                    TextView tv_video_title = holder.getView(R.id.tv_video_title);
                    // The title list shows the episode title here, while the grid shows the
                    // episode number.
                    holder.setText(R.id.tv_video_title, mVideo.title);

                    // Without a current player there is nothing to compare against, so the row
                    // gets its text but no highlight and no click handler.
                    if (JzvdCustom.CURRENT_JZVD == null) {
                        return;
                    }
                    final JzvdCustom jzvdCustom = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                    final String currentPlayingVid = jzvdCustom.getAlbum_vid();

                    boolean isPlaying = false;
                    // A row counts as playing only when its vid is non-empty and equal to the
                    // player's album vid. For example, vid "a2" against a playing "a2" gives the
                    // selected background, and any other vid, or an empty one, gives the normal
                    // background.
                    if (!TextUtils.isEmpty(mVideo.vid) && mVideo.vid.equals(currentPlayingVid)) {
                        isPlaying = true;
                    }
                    if (isPlaying) {
                        tv_video_title.setBackgroundResource(R.drawable.item_juji_bg_select);
                    } else {
                        tv_video_title.setBackgroundResource(R.drawable.item_juji_bg_normal);
                    }


                    // Copied into an effectively final local so the click lambda can capture it;
                    // the value is fixed at bind time, so the highlight reflects the player's
                    // state only as of the last bind.
                    final boolean finalIsPlaying = isPlaying;
                    holder.itemView.setOnClickListener(v -> {
                        // Tapping the row that is already playing, or tapping after the player is
                        // gone, does nothing.
                        if (!finalIsPlaying && JzvdCustom.CURRENT_JZVD != null) {
                            // The adapter is captured now so the asynchronous callback can refresh
                            // the list later; getBindingAdapter can return null once the holder is
                            // detached, which is why the later use is null-checked.
                            final RecyclerView.Adapter mAdapter = (RecyclerView.Adapter) holder.getBindingAdapter();
                            final AlbumEpisodeCardViewModel cardViewModel = mVideo;
                            DownloadManager.getInstance(getContext()).getAlbumDownloadInfo(mVideo.vid, new DownloadManager.IDownloadInfoListener() {
                                @Override
                                public void onDownloadinfo(AliyunDownloadMediaInfo downloadInfo) {
                                    //如果本地已经下载该视频
                                    if (downloadInfo != null && downloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                                        // A finished download is played straight from its saved
                                        // file path, with no event or network source involved.
                                        final String videoPath = downloadInfo.getSavePath();

                                        JzvdCustom currentJzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                                        final JZDataSource jzDataSource = new JZDataSource(videoPath, cardViewModel.title);

                                        // The album vid, the "alivc" play URL, the URL for the
                                        // item's own source and the cover are set on the player
                                        // before changeUrl, so the player's state matches the
                                        // episode now loaded.
                                        currentJzvd.setAlbum_vid(cardViewModel.vid);
                                        final String srcBak = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                                        currentJzvd.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), srcBak, cardViewModel.getCoverUrl());
                                        currentJzvd.changeUrl(jzDataSource, 0);

                                        ToastUtil.show("正在播放已缓存的视频");
                                    } else {
                                        // For anything not fully downloaded, playback change is
                                        // handed to whichever EventBus subscriber handles
                                        // PlayChangeEpisodeEvent, which receives the new vid, the
                                        // vid being replaced and a callback. When that callback
                                        // fires, changeEpisodeToPlay runs, and its own callback
                                        // refreshes the highlight.
                                        EventBus.getDefault().post(new PlayChangeEpisodeEvent(cardViewModel.vid, currentPlayingVid, new IRequestListener() {
                                            @Override
                                            public void onLoaded() {
                                                cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                                                    @Override
                                                    public void onLoaded() {
                                                        if (mAdapter != null) {
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                            }
                                        }));
                                    }
                                }
                            });
                            // These two steps run right after the download lookup is started, not
                            // from its callback, so the popup closes and the list redraws whether
                            // or not the lookup has answered.
                            holder.getBindingAdapter().notifyDataSetChanged();
                            dismiss();
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // Five columns, matching the span count passed to GridSpaceItemDecoration below.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);


            // Both spacing arguments are the value DensityUtils.dip2px returns for 5, giving the
            // same spacing horizontally and vertically.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(5, DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 5)));
            recyclerView.setLayoutManager(manager);
            EasyAdapter adapter = new EasyAdapter<BaseCustomViewModel>(mVideoList, R.layout.item_player_juji) {
                @Override
                protected void bind(@NonNull ViewHolder holder, BaseCustomViewModel s, int position) {
                    if (BaseTypeUtils.isListEmpty(mVideoList)) {
                        return;
                    }
                    AlbumEpisodeCardViewModel mVideo = (AlbumEpisodeCardViewModel) s;
                    // 设置当前播放的视频
                    TextView tv_video_title = holder.getView(R.id.tv_video_title);
                    // The episode field is concatenated with an empty string so setText receives a
                    // String instead of a number.
                    holder.setText(R.id.tv_video_title, mVideo.episode + "");

                    if (JzvdCustom.CURRENT_JZVD == null) {
                        return;
                    }
                    final JzvdCustom jzvdCustom = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                    final String currentPlayingVid = jzvdCustom.getAlbum_vid();

                    boolean isPlaying = false;
                    if (!TextUtils.isEmpty(mVideo.vid) && mVideo.vid.equals(currentPlayingVid)) {
                        isPlaying = true;
                    }
                    if (isPlaying) {
                        tv_video_title.setBackgroundResource(R.drawable.item_juji_bg_select);
                    } else {
                        tv_video_title.setBackgroundResource(R.drawable.item_juji_bg_normal);
                    }


                    final boolean finalIsPlaying = isPlaying;
                    holder.itemView.setOnClickListener(v -> {
                        // Same flow as in the title list: a finished download plays locally;
                        // otherwise the change goes through EventBus and then changeEpisodeToPlay.
                        if (!finalIsPlaying && JzvdCustom.CURRENT_JZVD != null) {
                            final RecyclerView.Adapter mAdapter = (RecyclerView.Adapter) holder.getBindingAdapter();
                            final AlbumEpisodeCardViewModel cardViewModel = mVideo;
                            DownloadManager.getInstance(getContext()).getAlbumDownloadInfo(mVideo.vid, new DownloadManager.IDownloadInfoListener() {
                                @Override
                                public void onDownloadinfo(AliyunDownloadMediaInfo downloadInfo) {
                                    //如果本地已经下载该视频
                                    if (downloadInfo != null && downloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                                        final String videoPath = downloadInfo.getSavePath();

                                        JzvdCustom currentJzvd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
                                        final JZDataSource jzDataSource = new JZDataSource(videoPath, cardViewModel.title);

                                        currentJzvd.setAlbum_vid(cardViewModel.vid);
                                        final String srcBak = cardViewModel.getPlayUrlBySource(cardViewModel.source);
                                        currentJzvd.setVideoIdAndSrcBak(cardViewModel.getPlayUrlBySource("alivc"), srcBak, cardViewModel.getCoverUrl());
                                        currentJzvd.changeUrl(jzDataSource, 0);

                                        ToastUtil.show("正在播放已缓存的视频");
                                    } else {
                                        EventBus.getDefault().post(new PlayChangeEpisodeEvent(cardViewModel.vid, currentPlayingVid, new IRequestListener() {
                                            @Override
                                            public void onLoaded() {
                                                cardViewModel.changeEpisodeToPlay(new IRequestListener() {
                                                    @Override
                                                    public void onLoaded() {
                                                        if (mAdapter != null) {
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                            }
                                        }));
                                    }
                                }
                            });
                            // As in the title list, the popup refreshes and closes without waiting
                            // for the download lookup.
                            holder.getBindingAdapter().notifyDataSetChanged();
                            dismiss();
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        }

    }


    @Override
    protected int getMaxWidth() {
        // The cast applies to the screen width before the division, so a 1080-pixel screen gives a
        // maximum drawer width of 540.
        return (int) XPopupUtils.getScreenWidth(getContext()) / 2;
    }
}
