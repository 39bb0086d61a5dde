/*
 * Binds one album result card, setting its cover, title, subtitle, remark badge, version tag and
 * favourite icon, and then sets up two taps. A tap on the favourite icon flips the model's flag at
 * once and asks the user service to apply the change. If the request fails, the flag is flipped
 * back. If it succeeds, the icon is updated, and an add that has trace info also reports a collect
 * event. A tap on the cover releases video players and then opens either the album's web link or
 * the in-app video page, where it logs an analytics click and a recommendation click.
 */
package com.jaldavan.community.filmFilter.adapter.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.FilterResultCardBinding;
import com.jaldavan.community.filmFilter.adapter.FilterItemType;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 筛选数据列表
 */
public class FilterAlbumCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return FilterItemType.FILTER_RESULT_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_result_card;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to the inflated card so that convert can get it through
        // getBinding. The cast in convert expects filter_result_card to produce a
        // FilterResultCardBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        // No type check is made before the cast. In both adapters, getItemType gives this
        // provider's type only to AlbumDetailCardViewModel instances.
        AlbumDetailCardViewModel albumViewModel = (AlbumDetailCardViewModel) baseCustomViewModel;
        FilterResultCardBinding dataBinding = (FilterResultCardBinding) baseViewHolder.getBinding();

        //图片
        CommonBindingAdapters.loadImageCrop(dataBinding.ivVideoCover, albumViewModel.vod_pic);
        //影片标题
        dataBinding.tvFilmTitle.setText(albumViewModel.vod_name);

        //副标题
        if (!TextUtils.isEmpty(albumViewModel.vod_sub)) {
            dataBinding.tvFilmSubtitle.setText(albumViewModel.vod_sub);
        } else {
            // Cleared on purpose, because a reused card could still show the previous album's
            // subtitle.
            dataBinding.tvFilmSubtitle.setText("");
        }
        //视频备注信息
        if (!TextUtils.isEmpty(albumViewModel.vod_remarks)) {
            dataBinding.tvVideoRemark.setText(albumViewModel.vod_remarks);
            dataBinding.tvVideoRemark.setVisibility(View.VISIBLE);
            dataBinding.videoRemarkBg.setVisibility(View.VISIBLE);
        } else {
            // The badge text and its background are hidden together, so no empty badge frame is
            // left.
            dataBinding.tvVideoRemark.setVisibility(View.GONE);
            dataBinding.videoRemarkBg.setVisibility(View.GONE);
        }
        //每一个卡片上的标签显示样式的区分
        if (!TextUtils.isEmpty(albumViewModel.vod_version)) {
            dataBinding.tvVideoSymbol.setText(albumViewModel.vod_version);
            dataBinding.tvVideoSymbol.setVisibility(View.VISIBLE);
            // The two listed version labels get dark text on the default tag background; any other
            // non-empty label gets white text on the red background.
            if ("抢先版".equals(albumViewModel.vod_version) || "1080P".equals(albumViewModel.vod_version)) {
                dataBinding.tvVideoSymbol.setTextColor(Color.parseColor("#7B3D0E"));
                dataBinding.tvVideoSymbol.setBackgroundResource(R.drawable.block_item_symbol_bg);
            } else {
                dataBinding.tvVideoSymbol.setBackgroundResource(R.drawable.block_item_symbol_bg_red);
                dataBinding.tvVideoSymbol.setTextColor(Color.WHITE);
            }
        } else {
            dataBinding.tvVideoSymbol.setVisibility(View.GONE);
        }

        //收藏
        if (albumViewModel.is_favorite) {
            dataBinding.ivCardFav.setImageResource(R.mipmap.channel_card_fav_select);
        } else {
            dataBinding.ivCardFav.setImageResource(R.mipmap.channel_card_fav_normal);
        }

        // Looked up through ARouter on each bind. If it is null, a tap flips the flag on the model
        // only, with no request sent and no change to the icon.
        IUserService userService = ARouter.getInstance().navigation(IUserService.class);
        dataBinding.ivCardFav.setOnClickListener((v) -> {
            //点击后数据反转，然后置亮。
            albumViewModel.is_favorite = !albumViewModel.is_favorite;

            if (userService != null) {
                userService.onAlbumFavRequest(albumViewModel.albumId, albumViewModel.is_favorite, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean success) {
                        if (success) {
                            //成功后按收藏状态更新图标
                            if (albumViewModel.is_favorite) {
                                dataBinding.ivCardFav.setImageResource(R.mipmap.channel_card_fav_select);

                                // Only a successful add with trace info reports a recommendation
                                // collect event; a removal reports nothing.
                                if (!TextUtils.isEmpty(albumViewModel.trace_info)) {
                                    // The work id puts the prefix vod in front of the album id, so
                                    // album 42 gives vod42.
                                    String workId = "vod" + albumViewModel.albumId;
                                    Map params = new HashMap<>();
                                    params.put("page_id", "AlbumDetailProvider");
                                    params.put("module_id", "module-player");
                                    params.put("work_id", workId);
                                    params.put("work_name", albumViewModel.vod_name);
                                    // The card's adapter position at tap time, sent as text, so
                                    // position 3 is sent as "3".
                                    params.put("position_id", baseViewHolder.getAdapterPosition() + "");
                                    // An empty trace id is replaced by a fixed default id.
                                    String traceId = TextUtils.isEmpty(albumViewModel.trace_id) ? "Alibaba" : albumViewModel.trace_id;
                                    MobRecAgent.onRecEvent(getContext(), traceId, albumViewModel.trace_info,
                                            workId, "item", params, MobRecAgent.BHV_EVT_TYPE.collect, "1",
                                            "101", albumViewModel.scene_id);
                                }
                            } else {
                                dataBinding.ivCardFav.setImageResource(R.mipmap.channel_card_fav_normal);
                            }
                        } else {
                            // Only the flag is restored, because the icon is changed on success
                            // alone and still shows the earlier state.
                            albumViewModel.is_favorite = !albumViewModel.is_favorite;
                        }
                    }
                });

            }
        });

        //视频播放
        dataBinding.videoCoverLayout.setOnClickListener(v -> {
            String albumId = albumViewModel.albumId;
            boolean isJump = albumViewModel.isJump;

            // Runs before both branches, so video players are released whether the tap opens a web
            // page or the video page.
            JzvdCustom.releaseAllVideos();

            // isJump chooses the web page at vod_jumpurl. Otherwise the video page is opened and
            // gets the album id under the key albumId.
            if (isJump) {
                //跳转网页
                WebViewActivity.start(getContext(), albumViewModel.vod_jumpurl);
            } else {
                //播放视频
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId)
                        .navigation();

                //统计点击数量
                playPosterClickStatistic(getContext(), albumViewModel.vod_name);


                String currentTraceId = TextUtils.isEmpty(albumViewModel.trace_info) ? "1" : albumViewModel.trace_info;
                if (!TextUtils.isEmpty(currentTraceId)) {
                    String workId = "vod" + albumViewModel.albumId;
                    Map params = new HashMap<>();
                    params.put("page_id", "FilterAlbumCardProvider");
                    params.put("module_id", "module-community");
                    params.put("work_id", workId);
                    params.put("work_name", albumViewModel.vod_name);
                    // Same fields as the collect event, but with this provider's page and module
                    // ids and the click event type.
                    params.put("position_id", baseViewHolder.getAdapterPosition() + "");
                    String traceId = TextUtils.isEmpty(albumViewModel.trace_id) ? "Alibaba" : albumViewModel.trace_id;
                    MobRecAgent.onRecEvent(getContext(), traceId, albumViewModel.trace_info,
                            workId, "item", params, MobRecAgent.BHV_EVT_TYPE.click, "1", "101", albumViewModel.scene_id);

                }
            }
        });

    }

    /**
     * 封面点击
     */
    private void playPosterClickStatistic(Context mContext, String videoName) {
        // Sends an album_poster_click event through MobclickAgent, tagged with the video name and
        // the filter page label.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoName);
        map.put("page", "筛选页");
        MobclickAgent.onEventObject(mContext, "album_poster_click", map);
    }
}
