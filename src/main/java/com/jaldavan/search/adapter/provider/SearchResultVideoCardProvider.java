/*
 * Binds one search-result video card in a multi-type list: it places a video player in the card,
 * fills in the title, author, counts and buttons, and wires each tap. Two static values are shared
 * with the rest of the program, JzvdCustom.CURRENT_JZVD and AutoPlayUtils.positionInList. Together
 * they decide whether the card adopts the player that is already playing or sets up its own. The
 * favourite, like and follow buttons flip the model flag first, send the request through
 * IUserService, then update the view or flip the flag back in the callback. Analytics helpers are
 * called from those paths, and refreshFollow copies a follow change to every card by the same
 * author.
 */
package com.jaldavan.search.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.adapter.DialogListAdapter;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.event.VideoCompleteEvent;
import com.jaldavan.common.manage.ProjectScreenHelper;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.AutoPlayUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.utils.ViewAttr;
import com.jaldavan.common.views.GridSpaceItemDecoration;
import com.jaldavan.search.R;
import com.jaldavan.search.databinding.SearchItemVideoCardViewBinding;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * DES：搜索结果视频卡片布局
 */

public class SearchResultVideoCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * The generated SearchItemVideoCardViewBinding used in convert comes from this layout, so the
     * two must stay in step.
     */
    @Override
    public int getLayoutId() {
        return R.layout.search_item_video_card_view;
    }

    /**
     * Attaches a data binding to each new item view once. convert reads it back through getBinding
     * and returns early when none is found.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        SearchItemVideoCardViewBinding binding= (SearchItemVideoCardViewBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // The cast holds only while the adapter routes VideoCardViewModel items to this provider's
        // view type (3). Any other subtype would throw ClassCastException here.
        final VideoCardViewModel videoCardViewModel = (VideoCardViewModel) data;

        final JzvdCustom player;
        // First test: a global player exists and the autoplay position equals this holder's
        // position. The block below can still clear the flag by workId. For example, position 5
        // matches but the global player holds workId "a1" while this item is "b2", so the row is
        // not treated as playing.
        boolean isСurrentJzvd = JzvdCustom.CURRENT_JZVD != null && AutoPlayUtils.positionInList == baseViewHolder.getAdapterPosition();
        if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource != null && JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap != null) {
            String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
            // An empty workId on the global player also clears the flag. A match needs equal and
            // non-empty ids.
            if (TextUtils.isEmpty(workId) || !workId.equals(videoCardViewModel.workId)) {
                isСurrentJzvd = false;
            }
        }
        // Adopting the playing view means moving it, not rebuilding it. No setUp runs on this
        // branch, so playback goes on without a restart.
        if (isСurrentJzvd) {//代表正在播放视频
            //找到原来播放的那个孩子
            ViewParent vpParent = JzvdCustom.CURRENT_JZVD.getParent();
            // A View may have only one parent, so it must be detached from its old container
            // before addView. Otherwise Android throws IllegalStateException.
            if (vpParent != null) {
                ((ViewGroup) vpParent).removeView(JzvdCustom.CURRENT_JZVD);
            }
            //为现在的孩子设置播放
            binding.surfaceContainer.removeAllViews();
            // removeAllViews first drops any player this recycled container held, so the adopted
            // player ends up as child 0, where the else branch looks for it on later binds.
            binding.surfaceContainer.addView(JzvdCustom.CURRENT_JZVD, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            player = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
        } else {//如果有，则复用，没有则新创建
            // A recycled holder keeps its earlier player as child 0 and reuses it. Only a fresh
            // container creates a new JzvdCustom.
            if (binding.surfaceContainer.getChildCount() == 0) {
                player = new JzvdCustom(binding.surfaceContainer.getContext());
                binding.surfaceContainer.addView(player, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                player = (JzvdCustom) binding.surfaceContainer.getChildAt(0);
            }
            // A non-empty src_bak is played as a direct URL with the Exo engine. Otherwise the
            // Aliyun engine gets ali_video_id under the key "vid".
            if (!TextUtils.isEmpty(videoCardViewModel.src_bak)) {
                player.setUp(videoCardViewModel.src_bak, videoCardViewModel.title, 0, JZMediaExo.class);
            } else {
                LinkedHashMap<String, String> urlsMap = new LinkedHashMap<>();
                urlsMap.put("vid", videoCardViewModel.ali_video_id);
                player.setUp(new JZDataSource(urlsMap, videoCardViewModel.title), 0, JZMediaAliyun.class);
            }
            // Set on both source paths, after setUp, so it applies to whichever engine was chosen.
            player.setNeedUseCacheUrl(false);
            // The cover is loaded only for a player that is not already playing; an adopted player
            // keeps the poster it had.
            GlideUtil.loadAuthImage(player.posterImageView, videoCardViewModel.coverUrl);
        }

        // An effectively final copy, so the lambdas below can capture it whichever branch assigned
        // player.
        final JzvdCustom playerView = player;

        playerView.setClickUi(new JzvdCustom.ClickUi() {
            @Override
            public void onClickStart() {
                // Storing this position is what lets the test at the top of convert recognise this
                // row as the playing one when it is bound again.
                AutoPlayUtils.positionInList = baseViewHolder.getAdapterPosition();
                int adapterPosition = baseViewHolder.getAdapterPosition();
                mobRecClickStatistic(videoCardViewModel, adapterPosition, MobRecAgent.BHV_EVT_TYPE.click);
                addVideoEvent(videoCardViewModel, "video_play");
            }
        });
        // When the back button is showing, the player is returned to normal screen mode; otherwise
        // only the title overlay is hidden.
        if (playerView.backButton.getVisibility() == View.VISIBLE) {
            playerView.setScreenNormal();
        } else {
            playerView.titleTextView.setVisibility(View.INVISIBLE);
        }
        playerView.setDuration(videoCardViewModel.videoDurationStr);
        playerView.setWorkId(videoCardViewModel.workId);
        playerView.setVideoIdAndSrcBak(videoCardViewModel.ali_video_id, videoCardViewModel.src_bak, videoCardViewModel.coverUrl);
        // Completion posts a VideoCompleteEvent carrying this item's workId, so subscribers can
        // tell which video ended.
        playerView.setVideoStateListener(() -> {
            EventBus.getDefault().post(new VideoCompleteEvent(videoCardViewModel.workId));
        });
        // Marks the search words held in commonWord inside the title text.
        DensityUtils.handleTextHighlightColor(binding.itemTitle, videoCardViewModel.title, videoCardViewModel.commonWord);
        // A title tap makes this card's player the global one and starts it, then opens the detail
        // screen. The detail screen gets this video's data and the on-screen rectangle of the
        // player container.
        binding.itemTitle.setOnClickListener(view -> {
            boolean isСurrentJzvd1 = false;
            if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource != null && JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap != null) {
                String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
                if (!TextUtils.isEmpty(workId) && workId.equals(videoCardViewModel.workId)) {
                    isСurrentJzvd1 = true;
                }
            }
            // Playback is restarted only when no player is global or the global one holds another
            // workId. If it already holds this workId, it is left running.
            if ((JzvdCustom.CURRENT_JZVD == null || !isСurrentJzvd1) && playerView != null) {
                if (JzvdCustom.CURRENT_JZVD != null){
                    // Any other active player is reset before the global reference moves, so only
                    // one player stays active.
                    JzvdCustom.CURRENT_JZVD.reset();
                }
                JzvdCustom.CURRENT_JZVD = playerView;
                playerView.startVideo();
            }
            //跳到视频详情
            ViewAttr viewAttr = new ViewAttr();
            // getLocationInWindow fills index 0 with x and index 1 with y, relative to the window.
            int[] location = new int[2];
            binding.surfaceContainer.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            viewAttr.setX(location[0]);
            viewAttr.setY(location[1]);
            viewAttr.setWidth(binding.surfaceContainer.getMeasuredWidth());
            viewAttr.setHeight(binding.surfaceContainer.getMeasuredHeight());
            // The constructor arguments are positional. Their order must match VideoHeaderBean's
            // constructor exactly, since several of them share a type and a swap would still
            // compile.
            VideoHeaderBean videoInfo = new VideoHeaderBean(videoCardViewModel.workId, videoCardViewModel.title, videoCardViewModel.description, videoCardViewModel.video_description, videoCardViewModel.collectionCount, videoCardViewModel.shareCount, videoCardViewModel.authorUrl, videoCardViewModel.nickName, videoCardViewModel.userDescription, videoCardViewModel.playerUrl,videoCardViewModel.blurredUrl,videoCardViewModel.videoId,videoCardViewModel.commentCount, videoCardViewModel.authorId);
            // enterTab "0" here; the comment-count tap sends "1" to the same route.
            ARouter.getInstance().build("/video/VideoNew").withParcelable("videoInfo", videoInfo).withParcelable("attr", viewAttr).withString("enterTab", "0").navigation();
            // The position is read after navigation starts, at tap time rather than bind time, so
            // it reflects the holder's current place in the list.
            mobRecClickStatistic(videoCardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.click);
        });
        //头像
        GlideUtil.loadImage(binding.upperAvatar, R.mipmap.avatar, videoCardViewModel.authorUrl);

        // A view keeps a single click listener, so this replaces any earlier poster listener with
        // one that does nothing.
        playerView.posterImageView.setOnClickListener(view -> {

        });

        // Both services are resolved on each bind and captured by the click handlers below.
        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        IUserService userProvider = ARouter.getInstance().navigation(IUserService.class);

        //收藏个数
        binding.tvVideoFav.setText(videoCardViewModel.favCount + "");
        // The icon reflects isFav at bind time; the tap handler below changes it only after a
        // successful request.
        if (videoCardViewModel.isFav) {
            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_sel), null, null, null);
        } else {
            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_normal), null, null, null);
        }
        binding.tvVideoFav.setOnClickListener(view -> {
            // A logged-out tap only opens one-key login on the current activity. No flag changes
            // and no request is sent.
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            // The flag is flipped before the request is sent. The callback reads the new value to
            // pick the icon and whether the count goes up or down by one; for example favCount 10
            // becomes 11 after favouring. When the result is false, the callback flips the flag back.
            videoCardViewModel.isFav = !videoCardViewModel.isFav;
            userProvider.onFavRequest(videoCardViewModel.workId + "", videoCardViewModel.isFav, new UserActionResultListener() {
                @Override
                public void onUserActionResult(Boolean aBoolean) {
                    // The count is adjusted from the model's stored value and written back to the
                    // model, so a later rebind shows the same number as the view.
                    if (aBoolean) {
                        int favCount = videoCardViewModel.favCount;
                        if (videoCardViewModel.isFav) {
                            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_sel), null, null, null);
                            favCount = favCount + 1;
                        } else {
                            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_normal), null, null, null);
                            favCount = favCount - 1;
                        }
                        videoCardViewModel.favCount = favCount;
                        binding.tvVideoFav.setText(String.valueOf(favCount));
                        // Both analytics calls run only on success and read the already flipped
                        // flag to choose their event names.
                        addFavoriteEvent(videoCardViewModel.isFav, videoCardViewModel);
                        addVideoEvent(videoCardViewModel, videoCardViewModel.isFav ? "video_favor" : "video_unfavor");
                    } else {
                        // A failed request flips the flag back. The icon and count were never
                        // changed, so nothing else needs undoing.
                        videoCardViewModel.isFav = !videoCardViewModel.isFav;
                    }
                }
            });
        });

        // Bind-time follow label and colour; the same two pairs are used in the follow callback
        // and in refreshFollow.
        if (videoCardViewModel.isFollow) {
            binding.tvUpperAttention.setText("已关注");
            binding.tvUpperAttention.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvUpperAttention.setText("+关注");
            binding.tvUpperAttention.setTextColor(Color.parseColor("#FB010D"));
        }

        // A user's own videos hide the follow button. INVISIBLE keeps its space, so the row layout
        // does not shift.
        if (!TextUtils.isEmpty(PreferencesManager.getInstance().getUserId()) && PreferencesManager.getInstance().getUserId().equals(videoCardViewModel.authorId)) {
            binding.tvUpperAttention.setVisibility(View.INVISIBLE);
        } else {
            binding.tvUpperAttention.setVisibility(View.VISIBLE);
        }

        binding.tvUpperAttention.setOnClickListener(view -> {
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            // Flipped before the request. refreshFollow below then shows the new state at once on
            // this card and on every card by the same author, before any reply arrives.
            videoCardViewModel.isFollow = !videoCardViewModel.isFollow;
            userProvider.onAttentionRequest(videoCardViewModel.authorId, videoCardViewModel.isFollow, new UserActionResultListener() {
                @Override
                public void onUserActionResult(Boolean aBoolean) {
                    // Only following, not unfollowing, sends the follow analytics event and the
                    // subscribe recommendation event.
                    if (aBoolean) {
                        if (videoCardViewModel.isFollow) {
                            addAttentionEvent(videoCardViewModel.authorId, videoCardViewModel.nickName);
                            mobRecClickStatistic(videoCardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.subscribe);
                            addVideoEvent(videoCardViewModel, "video_follow");
                        } else {
                            addVideoEvent(videoCardViewModel, "video_unfollow");
                        }
                        // Sets this card's label directly, even though refreshFollow already
                        // updated the visible rows.
                        if (videoCardViewModel.isFollow) {
                            binding.tvUpperAttention.setText("已关注");
                            binding.tvUpperAttention.setTextColor(Color.parseColor("#999999"));
                        } else {
                            binding.tvUpperAttention.setText("+关注");
                            binding.tvUpperAttention.setTextColor(Color.parseColor("#FB010D"));
                        }
                    } else {
                        // On failure the flag is flipped back and refreshFollow runs again. This
                        // undoes the early update on all cards by this author.
                        videoCardViewModel.isFollow = !videoCardViewModel.isFollow;
                        refreshFollow(videoCardViewModel);
                    }
                }
            });
            // Runs right after the request is sent, not in its callback, so the label changes at
            // tap time.
            refreshFollow(videoCardViewModel);
        });

        // The name text is written only when nickName is non-empty.
        if (!TextUtils.isEmpty(videoCardViewModel.nickName)) {
            binding.upperName.setText(videoCardViewModel.nickName);
        }


        // Opens the author page for authorId under the key "user_id".
        binding.upperAvatar.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/Author").withString("user_id", videoCardViewModel.authorId).navigation();
        });

        // The comment count is shown as plain text; the tap below opens the same detail route as
        // the title.
        binding.commentCountTxt.setText(videoCardViewModel.commentCount + "");
        binding.commentCountLayout.setOnClickListener(view -> {

            // This path matches the current player by workId, as the title click does.
            boolean isСurrentJzvd1 = false;
            if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource != null && JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap != null) {
                String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
                if (!TextUtils.isEmpty(workId) && workId.equals(videoCardViewModel.workId)) {
                    isСurrentJzvd1 = true;
                }
            }
            // Same player hand-off as the title tap: reset another active player, make this one
            // global, start it.
            if ((JzvdCustom.CURRENT_JZVD == null || !isСurrentJzvd1) && playerView != null) {
                if (JzvdCustom.CURRENT_JZVD != null){
                    JzvdCustom.CURRENT_JZVD.reset();
                }
                JzvdCustom.CURRENT_JZVD = playerView;
                playerView.startVideo();
            }
            //跳到视频详情
            ViewAttr viewAttr = new ViewAttr();
            int[] location = new int[2];
            binding.surfaceContainer.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            viewAttr.setX(location[0]);
            viewAttr.setY(location[1]);
            viewAttr.setWidth(binding.surfaceContainer.getMeasuredWidth());
            viewAttr.setHeight(binding.surfaceContainer.getMeasuredHeight());
            VideoHeaderBean videoInfo = new VideoHeaderBean(videoCardViewModel.workId, videoCardViewModel.title, videoCardViewModel.description, videoCardViewModel.video_description, videoCardViewModel.collectionCount, videoCardViewModel.shareCount, videoCardViewModel.authorUrl, videoCardViewModel.nickName, videoCardViewModel.userDescription, videoCardViewModel.playerUrl,videoCardViewModel.blurredUrl,videoCardViewModel.videoId,videoCardViewModel.commentCount,videoCardViewModel.authorId);
            // enterTab "1" separates this entry from the title tap. This path sends no
            // recommendation click statistic.
            ARouter.getInstance().build("/video/VideoNew").withParcelable("videoInfo", videoInfo).withParcelable("attr", viewAttr).withString("enterTab", "1").navigation();
        });

        // The like count and icon are set at bind time from supportCount and isLike.
        binding.upCountTxt.setText(videoCardViewModel.supportCount + "");
        if (videoCardViewModel.isLike) {
            binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan), null, null, null);
        } else {
            binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_normal), null, null, null);
        }
        binding.upCountTxt.setOnClickListener(view -> {
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            // Like uses the same flip-first, confirm-or-revert pattern as favourite.
            videoCardViewModel.isLike = !videoCardViewModel.isLike;
            if (userProvider != null) {
                userProvider.onLikeRequest(videoCardViewModel.workId, videoCardViewModel.isLike, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean aBoolean) {
                        // On success the count moves by one; for example supportCount 7 becomes 8
                        // on like. A like also sends the like event, the recommendation "like"
                        // event and a "video_like" record. An unlike sends only "video_unlike".
                        if (aBoolean) {
                            int supportCount = videoCardViewModel.supportCount;
                            if (videoCardViewModel.isLike) {
                                binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan), null, null, null);
                                supportCount = supportCount + 1;
                                addLikeEvent(videoCardViewModel);
                                mobRecClickStatistic(videoCardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.like);
                                addVideoEvent(videoCardViewModel, "video_like");
                            } else {
                                binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_normal), null, null, null);
                                supportCount = supportCount - 1;
                                addVideoEvent(videoCardViewModel, "video_unlike");
                            }
                            videoCardViewModel.supportCount = supportCount;
                            binding.upCountTxt.setText(supportCount + "");
                        } else {
                            // A failed request flips isLike back and leaves the view unchanged.
                            videoCardViewModel.isLike = !videoCardViewModel.isLike;
                        }
                    }
                });
            }
        });
        binding.more.setOnClickListener(v -> {
            showMoreDialog(videoCardViewModel);
        });

        // The badge is chosen by UserUtils from is_qy and is_sm.
        UserUtils.setUserV(binding.userVImg, videoCardViewModel.is_qy, videoCardViewModel.is_sm);
        // All four must hold for the album link: the area-VIP preference is true, cate_id is
        // exactly "11", relate_album_id is non-empty, and it parses to a number above zero. For
        // example, relate_album_id "0" gives false and the layout is hidden.
        boolean canBind = PreferencesManager.getInstance().getAreaVip() && "11".equals(videoCardViewModel.cate_id) && !TextUtils.isEmpty(videoCardViewModel.relate_album_id) && BaseTypeUtils.stoi(videoCardViewModel.relate_album_id) > 0;
        binding.relateAlbumLayout.setVisibility(canBind ? View.VISIBLE : View.GONE);
        // This listener is always set, but a GONE view cannot be tapped, so it only matters when
        // canBind is true.
        binding.relateAlbumLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", StringUtils.getString(videoCardViewModel.relate_album_id)).navigation();
        });

        // A non-empty collect_id overrides canBind. The layout is shown anyway, the labels switch
        // to the collection text, and the listener is replaced to open the collection with this
        // workId as the video to play.
        if (!TextUtils.isEmpty(videoCardViewModel.collect_id)) {
            //显示专辑合集
            binding.relateAlbumLayout.setVisibility(View.VISIBLE);
            binding.bgRelateAlbumTip.setText("合集");
            binding.tvCollectTitle.setText("观看完整合集");
            binding.relateAlbumLayout.setOnClickListener(view -> {
                ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", videoCardViewModel.collect_id).withString("playVideoId", String.valueOf(videoCardViewModel.workId)).navigation();
            });
        }

        // executePendingBindings applies the layout's binding expressions now, within this bind,
        // instead of on a later frame. A recycled row therefore does not briefly show the previous
        // item's values.
        binding.setViewModel(videoCardViewModel);
        binding.executePendingBindings();
    }

    /**
     * 添加视频事件
     */
    private void addVideoEvent(VideoCardViewModel videoCardViewModel, String event_name) {
        // Every value is a String; appending "" turns numeric or boolean fields into their text
        // form.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("event_name", event_name);//事件名称
        paramsMap.put("work_id", videoCardViewModel.workId);//视频的id，非视频id
        paramsMap.put("publish_id", videoCardViewModel.authorId);//视频作者的id

        paramsMap.put("fans_status", videoCardViewModel.isFollow ? "1" : "0");//用户关注视频作者的关注状态
        paramsMap.put("orientation", videoCardViewModel.orientation + "");//是否横屏视频
        paramsMap.put("source_type", videoCardViewModel.source_type + "");//视频来源
        paramsMap.put("subject_ids", videoCardViewModel.subject_ids + "");//专题id

        // Only "video_play" adds watch progress and also sends a separate content-click event.
        // Every other event name skips this block.
        if ("video_play".equals(event_name)) {
            double watch_percent = 0;
            long duration = 0;
            // Guarded so there is no division by zero. With no global player or a duration of 0 or
            // less, both fields stay 0.
            if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.getDuration() > 0) {
                // The variable named duration holds the current playback position. For example,
                // position 30000 of a 120000 duration gives watch_percent 0.25 and watch_duration
                // 30000.
                duration = JzvdCustom.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                watch_percent = (double) duration / JzvdCustom.CURRENT_JZVD.getDuration();
            }
            paramsMap.put("watch_percent", watch_percent + "");//视频观看比例
            paramsMap.put("watch_duration", duration + "");//视频观看时长
            paramsMap.put("video_name", videoCardViewModel.title);//视频名称
            paramsMap.put("cate_id",videoCardViewModel.cate_id);

            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_VideoName", videoCardViewModel.title);//视频名称
            map.put("Um_Key_VideoID", videoCardViewModel.workId);
            map.put("Um_Key_ExposureChannel",videoCardViewModel.cate_id);
            map.put("Um_Key_ExposureLocation", videoCardViewModel.workId);
            MobclickAgent.onEventObject(getContext(),
                    "Um_Event_ContentClick", map);
        }
        // Added last, for every event name, to mark the source page before the log call.
        paramsMap.put("page", "search_result");
        StatisticUtils.addLog(getContext(), paramsMap);
    }

    /**
     * 关注事件
     */
    private void addAttentionEvent(String authorId, String nickName) {
        // Sends a follow event with the author's id and nickname; called only after a successful
        // follow, not an unfollow.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_PublisherID", authorId);
        map.put("Um_Key_PublisherName", nickName);
        map.put("Um_Key_PublisherType", nickName);
        MobclickAgent.onEventObject(getContext(),
                "Um_Event_Follow", map);
    }

    /**
     * 收藏事件
     */
    private void addFavoriteEvent(boolean isFav, VideoCardViewModel videoCardViewModel) {
        // The event name follows isFav: true gives the favourite event, false the unfavourite
        // event.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoCardViewModel.title);
        map.put("Um_Key_VideoID", videoCardViewModel.workId);
        map.put("Um_Key_ContentTag", videoCardViewModel.cate_id);
        map.put("Um_Key_PublisherID", videoCardViewModel.authorId);
        map.put("Um_Key_PublisherType", videoCardViewModel.nickName);
        // The user id and name are added only for a logged-in user; otherwise the event carries
        // only the video and author keys.
        if (UserUtils.isUserLogin()) {
            map.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }
        MobclickAgent.onEventObject(getContext(),
                isFav ? "Um_Event_VideoFavorite" : "Um_Event_VideoUnfavorite", map);
    }

    /**
     * 点赞事件
     */
    private void addLikeEvent(VideoCardViewModel videoCardViewModel) {
        // Same keys as the favourite event, sent only after a successful like.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoCardViewModel.title);
        map.put("Um_Key_VideoID", videoCardViewModel.workId);
        map.put("Um_Key_ContentTag", videoCardViewModel.cate_id);
        map.put("Um_Key_PublisherID", videoCardViewModel.authorId);
        map.put("Um_Key_PublisherType", videoCardViewModel.nickName);
        if (UserUtils.isUserLogin()) {
            map.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }
        MobclickAgent.onEventObject(getContext(),
                "Um_Event_VideoLike", map);
    }

    /**
     * 更多弹框
     */
    private void showMoreDialog(VideoCardViewModel videoCardViewModel) {
        // The current activity is cast to FragmentActivity, because the dialog needs its support
        // fragment manager.
        final BottomDialogFragment dialog = new BottomDialogFragment();
        final FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
        dialog.setFragmentManager(activity.getSupportFragmentManager());
        // bindView runs once the dialog view exists. The layout it searches is the one set through
        // setLayoutRes before show.
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                RecyclerView moreRecyclerView = v.findViewById(R.id.more_recyclerview);
                // Four columns; the spacing of 25dp and 20dp is converted to pixels for the
                // current screen density.
                moreRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(4, DensityUtils.dip2px(getContext(), 25f), DensityUtils.dip2px(getContext(), 20f));
                moreRecyclerView.addItemDecoration(decoration);
                DialogListAdapter adapter = new DialogListAdapter(getContext());
                moreRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new DialogListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Every item first dismisses the dialog, then acts by its position in
                        // DialogListAdapter's list.
                        dialog.dismissDialogFragment();
                        switch (position) {
                            case 0:
                            // Positions 0 and 1 both open the share card with the same video and
                            // author data.
                            case 1:
                                ShareCardActivity.start(context, videoCardViewModel.workId, videoCardViewModel.authorUrl, videoCardViewModel.nickName,videoCardViewModel.title,videoCardViewModel.coverUrl);
                                break;
                            case 2: //减少类似推荐
                                ToastUtil.show("减少类似推荐内容，登录更准确");
                                // When traceId is empty, the fixed string "Alibaba" is sent in its
                                // place, as in mobRecClickStatistic.
                                String traceId = TextUtils.isEmpty(videoCardViewModel.traceId) ? "Alibaba" : videoCardViewModel.traceId;
                                Map<String, String> orgdataMap = new HashMap<>();
                                orgdataMap.put("page_id", "VideoCardProvider");
                                orgdataMap.put("module_id", "module-home");
                                orgdataMap.put("work_id", videoCardViewModel.workId);
                                orgdataMap.put("work_name", videoCardViewModel.title);
                                // The toast always shows. The dislike recommendation event is sent
                                // only when traceInfo is non-empty.
                                if (!TextUtils.isEmpty(videoCardViewModel.traceInfo))
                                    MobRecAgent.onRecEvent(getContext(), traceId, videoCardViewModel.traceInfo, videoCardViewModel.workId, "video", orgdataMap, MobRecAgent.BHV_EVT_TYPE.unlike, "dislike_item", "101", videoCardViewModel.sceneId);
                                break;
                            case 3:
                                ARouter.getInstance().build("/user/jubao").withString("video_id", String.valueOf(videoCardViewModel.videoId)).navigation();
                                break;
                            case 4:
                                // Casting runs only while some player is global; otherwise
                                // position 4 does nothing.
                                if (JzvdCustom.CURRENT_JZVD != null) {
                                    JzvdCustom.CURRENT_JZVD.onStatePause();
                                    // The paused player is captured here, so later connection
                                    // callbacks change that player even if CURRENT_JZVD moves on.
                                    final Object player = JzvdCustom.CURRENT_JZVD;
                                    ProjectScreenHelper projectScreenHelper = ProjectScreenHelper.getInstance(activity);
                                    //设置基本参数
                                    projectScreenHelper.initParams("", videoCardViewModel.ali_video_id, "", position);
                                    //加载投屏dialog
                                    projectScreenHelper.showProjectScreenDialog();
                                    //启动搜索服务
                                    projectScreenHelper.startSearchDevice();
                                    //设置投影状态监听
                                    projectScreenHelper.setOnstateListener(new ProjectScreenHelper.OnStateListener() {
                                        @Override
                                        public void onConnectDevice(boolean isConnected) {
                                            //投屏连接状态变化时回调
                                            ((JzvdCustom) player).changeProjectScreenMode(isConnected);
                                        }
                                    });
                                }
                                break;
                        }
                    }
                });
                v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                    }
                });
            }
        });
        // Layout, dim and outside-tap cancelling are set before show so they take effect when the
        // dialog appears.
        dialog.setLayoutRes(R.layout.dialog_video_item_more);
        dialog.setDimAmount(0.5f);
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);
        dialog.show();
    }

    /**
     * 上报推荐点击事件
     *
     * @param position           点击的位置
     * @param bhv_evt_type       点击事件的类型
     */
    private void mobRecClickStatistic(VideoCardViewModel videoCardViewModel, int position, MobRecAgent.BHV_EVT_TYPE bhv_evt_type) {
        // The traceId fallback is computed first, but an empty traceInfo returns before anything
        // is sent.
        String traceId = TextUtils.isEmpty(videoCardViewModel.traceId) ? "Alibaba" : videoCardViewModel.traceId;
        String traceInfo = videoCardViewModel.traceInfo;
        if (TextUtils.isEmpty(traceInfo)) return;
        Map<String, String> orgdataMap = new HashMap<>();
        orgdataMap.put("page_id", "VideoCardProvider");
        orgdataMap.put("module_id", "module-search");
        orgdataMap.put("work_id", videoCardViewModel.workId);
        orgdataMap.put("work_name", videoCardViewModel.title);
        // The position is sent as text, for example adapter position 4 gives "4".
        orgdataMap.put("position_id", position + "");
        MobRecAgent.onRecEvent(getContext(), traceId, traceInfo, videoCardViewModel.workId, "video", orgdataMap, bhv_evt_type, "1", "102", videoCardViewModel.sceneId);
    }

    /**
     * 关注时需要把相同用户的所有关注状态需要同步
     */
    private void refreshFollow(VideoCardViewModel videoCardViewModel) {
        // First pass: update the model of every card by this author across all loaded data. Rows
        // bound later then read the new isFollow.
        List<BaseCustomViewModel> items = getAdapter().getData();

        for (BaseCustomViewModel data : items) {
            if (data instanceof VideoCardViewModel) {
                VideoCardViewModel bean = (VideoCardViewModel) data;
                // Cards match by equal authorId. Every matching card receives the follow flag of
                // the card that was tapped.
                if (bean.authorId.equals(videoCardViewModel.authorId))
                    bean.isFollow = videoCardViewModel.isFollow;
            }
        }

        // 处理正在显示的item
        if (getAdapter().getRecyclerView() == null) return;

        LinearLayoutManager manager = (LinearLayoutManager) getAdapter().getRecyclerView().getLayoutManager();
        int firstPosition = manager.findFirstVisibleItemPosition();
        int finalPosition = manager.findLastVisibleItemPosition();
        // Second pass: rewrite the label on visible rows directly, without notifying the adapter.
        // Child index is position minus first visible position; for example, with first visible 3,
        // item 5 maps to child 2.
        for (int i = firstPosition; i <= finalPosition; i++) {
            BaseCustomViewModel data = getAdapter().getData().get(i);
            if (data instanceof VideoCardViewModel) {
                VideoCardViewModel bean = (VideoCardViewModel) data;
                if (bean.authorId.equals(videoCardViewModel.authorId)) {
                    View view = getAdapter().getRecyclerView().getChildAt(i - firstPosition);
                    // A missing child or label view is skipped rather than failing the loop.
                    if (view == null) continue;
                    TextView textView = view.findViewById(R.id.tv_upper_attention);
                    if (textView == null) continue;
                    if (bean.isFollow) {
                        textView.setText("已关注");
                        textView.setTextColor(Color.parseColor("#999999"));
                    } else {
                        textView.setText("+关注");
                        textView.setTextColor(Color.parseColor("#FB010D"));
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter routes items of view type 3 to this provider, so the value must be unique
        // among the providers registered on it.
        return 3;
    }
}
