/*
 * Binds one video card row in a multi-type recycler list. Each bind attaches a JzvdCustom player,
 * picks the playback engine and source from the card data, preloads on wifi, and wires taps for
 * title, comments, like, favorite, follow, author, album or collection, and a more-actions dialog.
 * Player state is shared through the static JzvdCustom.CURRENT_JZVD and
 * AutoPlayUtils.positionInList. Convert reads them to decide whether this row owns the playing
 * video, and the click handlers write them before starting playback. Like, favorite and follow
 * change the card model and the UI at once and send the server request in the background; the
 * statistics helpers at the end report each action.
 */
package com.jaldavan.home.nominate.adapter.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.loader.MediaLoader;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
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
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeItemVideoCardViewBinding;
import com.jaldavan.home.nominate.adapter.ProviderNominateAdapter;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Provider for item type 5 of a multi-type adapter; convert assumes the adapter is a
 * ProviderNominateAdapter and that each item handed to it is a VideoCardViewModel.
 */
public class VideoCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Optional host callback; every use is null-checked, so rows work without one.
     */
    private VideoCardProviderLisenter mVideoCardLisenter;
    /**
     * Page name sent with statistics; convert overwrites it from the adapter on every bind, so a
     * value given to setmPageName holds only until the first row binds.
     */
    private String mPageName;


    public void setmVideoCardLisenterCardAdapterLisenter(VideoCardProviderLisenter cardAdapterLisenter) {
        mVideoCardLisenter = cardAdapterLisenter;
    }

    public void setmPageName(String mPageName) {
        this.mPageName = mPageName;
    }

    /**
     * The adapter routes items whose type is 5 to this provider, so this number must match the
     * type the card models report.
     */
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_video_card_view;
    }

    /**
     * Creates the data binding once per holder, so convert can fetch and reuse it on every rebind
     * of the recycled row.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Runs on every bind and rebind of a recycled row, so each listener set below replaces the one
     * left by the previous card, and taps read cardViewModel as it is at tap time.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        HomeItemVideoCardViewBinding binding =
                (HomeItemVideoCardViewBinding) baseViewHolder.getBinding();
        if(binding==null){
            return;
        }
        VideoCardViewModel cardViewModel = (VideoCardViewModel) baseCustomViewModel;
        // The cast requires the bound adapter to be a ProviderNominateAdapter; the page name it
        // returns goes into every statistic sent from this row.
        mPageName = ((ProviderNominateAdapter) baseViewHolder.getBindingAdapter()).getPageName();
        // First guess at ownership of the playing video: this row's position matches the row last
        // started. When the current player has a URL map, the workId comparison below replaces
        // this guess, so a row that shifted position still finds its video. Example:
        // positionInList is 3 and the playing work is w9; the card w9, now at position 5, gets
        // true, while the card w2, now at position 3, gets false.
        boolean isCurrentPlay = JzvdCustom.CURRENT_JZVD != null && AutoPlayUtils.positionInList == baseViewHolder.getAdapterPosition();
        if(JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource!=null&&JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap!=null){
            String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
            if(!TextUtils.isEmpty(workId)&&workId.equals(cardViewModel.workId)){
                isCurrentPlay=true;
            }else{
                isCurrentPlay=false;
            }
        }
        JzvdCustom jzvdStd;
        // Moving the one live player into this row keeps playback running across rebinds. A view
        // can have only one parent, so the player is removed from its old container first, and
        // this container is cleared so it holds just that player.
        if (isCurrentPlay) {
            ViewParent vp = JzvdCustom.CURRENT_JZVD.getParent();
            if (vp != null) {
                ((ViewGroup) vp).removeView(JzvdCustom.CURRENT_JZVD);
            }
            binding.surfaceContainer.removeAllViews();
            binding.surfaceContainer.addView(JzvdCustom.CURRENT_JZVD, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            jzvdStd = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
            Log.d("JZVD","当前播放 :"+cardViewModel.title);
        } else {
            // A recycled row keeps its previous player as child 0, which is reused instead of
            // creating a new one; the cast relies on this container holding only JzvdCustom views.
            if (binding.surfaceContainer.getChildCount() != 0) {
                jzvdStd = (JzvdCustom) binding.surfaceContainer.getChildAt(0);
            } else {
                // An empty container gets a fresh player that fills the whole video area.
                jzvdStd = new JzvdCustom(binding.surfaceContainer.getContext());
                binding.surfaceContainer.addView(jzvdStd, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The backup source src_bak wins when present; otherwise playerUrl is used. Example:
            // src_bak "a.mp4" with playerUrl "b.m3u8" gives "a.mp4".
            String playerUrl = TextUtils.isEmpty(cardViewModel.src_bak) ? cardViewModel.playerUrl : cardViewModel.src_bak;
            // 仅在wifi下预加载
            if (JZUtils.isWifiConnected(getContext())) {
                // Preloading goes through the app's HTTP proxy cache; when no proxy is returned,
                // nothing is preloaded and the player setup below still runs.
                HttpProxyCacheServer httpProxyCacheServer = BaseApplication.getProxy(getContext());
                if (httpProxyCacheServer != null) {
                    Log.d("JZVD", "开始预加载 :" + cardViewModel.title);
                    // With the preload setting on, a src_bak card is cached through the proxy, and
                    // a card with only ali_video_id resolves a play URL asynchronously for the
                    // MediaLoader. With the setting off, only src_bak cards are cached.
                    if (PreferencesManager.getInstance().isPreLoadOpen()) {
                        if (!TextUtils.isEmpty(cardViewModel.src_bak)) {
                            httpProxyCacheServer.preLoad(playerUrl, 7);
                        } else if (!TextUtils.isEmpty(cardViewModel.ali_video_id)) {
                            // Captured for the asynchronous callback, which may arrive after this
                            // view has been recycled for another card.
                            JzvdCustom finalJzvdStd = jzvdStd;
                            JZMediaAliyun.getPlayUrl(cardViewModel.ali_video_id, new JZMediaAliyun.OnPlayUrlResultListener() {
                                @Override
                                public void OnResult(String playUrl) {
                                    if (!TextUtils.isEmpty(playUrl)) {
                                        handlePreLoad(playUrl);//阿里预加载
                                        // The workId is set on the player at bind time, so when
                                        // the URL arrives this check confirms the player still
                                        // shows this card. If the row has since been bound to
                                        // another work, the URL is only preloaded and does not
                                        // replace the other card's source.
                                        if (TextUtils.equals(cardViewModel.workId, finalJzvdStd.getWorkId())) {
                                            finalJzvdStd.setUp(playUrl, cardViewModel.title, Jzvd.SCREEN_NORMAL,
                                                    JZMediaAliyun.class//使用阿里播放器
                                            );
                                        }
                                    }
                                }
                            });
                        }
                    }else {
                        if (!TextUtils.isEmpty(cardViewModel.src_bak)){
                            httpProxyCacheServer.preLoad(playerUrl, 7);
                        }
                    }
                }
            }
            //普通资源播放
            if (!TextUtils.isEmpty(cardViewModel.src_bak)) {
                // Engine choice: a src_bak URL plays through JZMediaExo; a card with only
                // ali_video_id passes the id to JZMediaAliyun as a data source; a card with
                // neither passes playerUrl to JZMediaAliyun, and here that is the model's
                // playerUrl because src_bak is empty.
                jzvdStd.setUp(playerUrl, cardViewModel.title, Jzvd.SCREEN_NORMAL,
                        JZMediaExo.class//使用Exo播放器
                );
            } else if (!TextUtils.isEmpty(cardViewModel.ali_video_id)) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The Aliyun source is keyed by "vid" in urlsMap.
                map.put("vid", cardViewModel.ali_video_id);
                JZDataSource source = new JZDataSource(map, cardViewModel.title);
                jzvdStd.setUp(source, Jzvd.SCREEN_NORMAL,
                        JZMediaAliyun.class//使用阿里播放器
                );
            } else {
                jzvdStd.setUp(playerUrl, cardViewModel.title, Jzvd.SCREEN_NORMAL,
                        JZMediaAliyun.class//使用阿里播放器
                );
            }
            // The poster is loaded only for rows that are not playing; the moved live player keeps
            // showing its video frame.
            GlideUtil.loadAuthImage(jzvdStd.posterImageView, cardViewModel.coverUrl);

        }

        // Runs when the user starts playback from this row. Saving the adapter position lets the
        // next convert pass recognise this row as the playing one by position, before the workId
        // check applies.
        jzvdStd.setClickUi(new JzvdCustom.ClickUi() {
            @Override
            public void onClickStart() {
                AutoPlayUtils.positionInList = baseViewHolder.getAdapterPosition();
                int position = baseViewHolder.getAdapterPosition();
                mobRecClickStatistic(cardViewModel, position, MobRecAgent.BHV_EVT_TYPE.click);
                addVideoEvent(cardViewModel, "video_play");
            }
        });
        // If the back button is showing, setScreenNormal switches the reused player back to normal
        // screen mode; otherwise the player's title view is hidden, since the card shows the title
        // in itemTitle.
        if (jzvdStd.backButton != null && jzvdStd.backButton.getVisibility() == View.VISIBLE) {
            jzvdStd.setScreenNormal();
        } else {
            jzvdStd.titleTextView.setVisibility(View.INVISIBLE);
        }
        // These are set on every bind, including for the moved live player, because the ownership
        // checks in convert, the click handlers and the Aliyun URL callback all compare against
        // getWorkId.
        jzvdStd.setDuration(cardViewModel.videoDurationStr);
        jzvdStd.setWorkId(cardViewModel.workId);
        jzvdStd.setVideoIdAndSrcBak(cardViewModel.ali_video_id, cardViewModel.src_bak,cardViewModel.coverUrl);

        //播放完成回调
        jzvdStd.setVideoStateListener(() -> {
            // Fires when playback finishes. It tells EventBus subscribers which work finished and
            // logs a play record with watch_percent fixed at 1.0 and watch_duration taken from the
            // card's duration field, not from the player.
            float percent = 1.0f;//自然播放结束100%
            EventBus.getDefault().post(new VideoCompleteEvent(cardViewModel.workId));
            //统计
            Map<String, String> map1 = new HashMap<>();
            map1.put("event_name", "video_play");
            map1.put("work_id", cardViewModel.workId);
            map1.put("publish_id", cardViewModel.authorId);
            map1.put("fans_status", cardViewModel.isFollow ? "1" : "0");
            map1.put("watch_percent", percent + "");
            map1.put("watch_duration", cardViewModel.duration + "");
            map1.put("page", mPageName);
            StatisticUtils.addLog(getContext(), map1);
        });
        binding.itemTitle.setText(cardViewModel.title);
        // A title tap starts this row's player unless the row already holds the playing work. It
        // then opens the video page with the video area's window position and size, so that page
        // can start from the same rectangle.
        binding.itemTitle.setOnClickListener(v -> {
            boolean isCurrentWork = false;
            if(JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource!=null&&JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap!=null){
                String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
                if(!TextUtils.isEmpty(workId)&&workId.equals(cardViewModel.workId)){
                    isCurrentWork=true;
                }else{
                    isCurrentWork=false;
                }
            }
            // Only one player is current at a time: the previous one is reset before this row's
            // player becomes CURRENT_JZVD and starts. If this work is already playing, playback is
            // left as it is.
            if (JzvdCustom.CURRENT_JZVD == null || !isCurrentWork) {
                if (jzvdStd != null) {
                    if (JzvdCustom.CURRENT_JZVD != null) {
                        JzvdCustom.CURRENT_JZVD.reset();
                    }
                    JzvdCustom.CURRENT_JZVD = jzvdStd;
                    jzvdStd.startVideo();
                }
            }
            // Window coordinates and measured size of the video area, for example x 0, y 420,
            // width 1080, height 608, handed over as "attr".
            ViewAttr rect = new ViewAttr();
            int[] location2 = new int[2];
            binding.surfaceContainer.getLocationInWindow(location2);
            rect.setX(location2[0]);
            rect.setY(location2[1]);
            rect.setWidth(binding.surfaceContainer.getMeasuredWidth());
            rect.setHeight(binding.surfaceContainer.getMeasuredHeight());
            // The header data copies fields from the card; its playerUrl is the model's playerUrl,
            // not the src_bak choice used for playback here.
            VideoHeaderBean videoHeaderBean = new VideoHeaderBean(cardViewModel.workId, cardViewModel.title, cardViewModel.description, cardViewModel.video_description, cardViewModel.collectionCount, cardViewModel.shareCount, cardViewModel.authorUrl, cardViewModel.nickName, cardViewModel.userDescription, cardViewModel.playerUrl, cardViewModel.blurredUrl, cardViewModel.videoId, cardViewModel.commentCount, cardViewModel.authorId);
            videoHeaderBean.setIsFollow(cardViewModel.isFollow + "");
            // enterTab "0" opens the video page on its first tab; the comment area passes "1"
            // instead.
            ARouter.getInstance().build("/video/VideoNew")
                    .withParcelable("videoInfo", videoHeaderBean)
                    .withParcelable("attr", rect)
                    .withString("enterTab", "0")
                    .navigation();
            // Title taps report a click to the recommendation tracker but add no play event; play
            // events come from onClickStart.
            mobRecClickStatistic(cardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.click);
        });
        GlideUtil.loadImage(binding.upperAvatar, R.mipmap.avatar, cardViewModel.authorUrl);
        // Replaces any click listener on the poster with one that does nothing, so a tap on the
        // poster starts no action of its own.
        jzvdStd.posterImageView.setOnClickListener(v -> {
        });

        // The login and user services are looked up through ARouter once per bind and captured by
        // the tap handlers below.
        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        IUserService userService = ARouter.getInstance().navigation(IUserService.class);
        // The icon left of the count shows the current favorite state; it is set on every bind
        // because the view may have shown another card.
        binding.tvVideoFav.setText(cardViewModel.favCount + "");
        if (cardViewModel.isFav) {
            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_sel), null, null, null);
        } else {
            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.item_fav_normal), null, null, null);
        }
        // Logged-out users are sent to one-tap login and nothing changes. Otherwise the flag flips
        // first, the request and the analytics use the new value, and the count moves by one
        // locally without waiting for the server. Example: favCount 12 and not favorited; a tap
        // gives isFav true and 13, a second tap gives false and 12.
        binding.tvVideoFav.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            cardViewModel.isFav = !cardViewModel.isFav;
            onFavRequest(cardViewModel.workId, cardViewModel.isFav);
            addFavoriteEvent(cardViewModel.isFav, cardViewModel);

            int favCount = cardViewModel.favCount;
            Drawable drawableLike;
            if (cardViewModel.isFav) {
                drawableLike = getContext().getResources().getDrawable(R.mipmap.item_fav_sel);
                favCount += 1;
                mobRecClickStatistic(cardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.collect);
                addVideoEvent(cardViewModel, "video_favor");
            } else {
                drawableLike = getContext().getResources().getDrawable(R.mipmap.item_fav_normal);
                favCount -= 1;
                addVideoEvent(cardViewModel, "video_unfavor");
            }
            binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
            cardViewModel.favCount = favCount;
            binding.tvVideoFav.setText(favCount + "");
        });



        // The follow label's text and color mirror isFollow: grey #999999 when followed, red
        // #FB010D when not.
        if (cardViewModel.isFollow) {
            binding.tvUpperAttention.setText("已关注");
            binding.tvUpperAttention.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvUpperAttention.setText("+关注");
            binding.tvUpperAttention.setTextColor(Color.parseColor("#FB010D"));
        }

        // The follow button is hidden on the user's own videos; INVISIBLE keeps its space, so the
        // row layout does not shift.
        if(!TextUtils.isEmpty(PreferencesManager.getInstance().getUserId())&&PreferencesManager.getInstance().getUserId().equals(cardViewModel.authorId)){
            binding.tvUpperAttention.setVisibility(View.INVISIBLE);
        }else{
            binding.tvUpperAttention.setVisibility(View.VISIBLE);
        }

        // Optimistic follow toggle: the flag flips, the request is sent with the new value, and
        // refreshFollow then pushes that value to every card by the same author. On success the
        // label is set, and a new follow also fires the follow analytics; on failure the flag
        // flips back.
        binding.tvUpperAttention.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            cardViewModel.isFollow = !cardViewModel.isFollow;
            userService.onAttentionRequest(cardViewModel.authorId, cardViewModel.isFollow, new UserActionResultListener() {
                @Override
                public void onUserActionResult(Boolean isSucess) {
                    if (isSucess) {
                        if (cardViewModel.isFollow) {
                            addAttentionEvent(cardViewModel.authorId, cardViewModel.nickName);
                            mobRecClickStatistic(cardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.subscribe);
                            addVideoEvent(cardViewModel, "video_follow");
                        } else {
                            addVideoEvent(cardViewModel, "video_unfollow");
                        }
                        if (cardViewModel.isFollow) {
                            binding.tvUpperAttention.setText("已关注");
                            binding.tvUpperAttention.setTextColor(Color.parseColor("#999999"));
                        } else {
                            binding.tvUpperAttention.setText("+关注");
                            binding.tvUpperAttention.setTextColor(Color.parseColor("#FB010D"));
                        }
                    } else {
                        // After restoring the flag, refreshFollow undoes the change on every card
                        // by this author, not only this row.
                        cardViewModel.isFollow = !cardViewModel.isFollow;
                        refreshFollow(cardViewModel);
                    }
                }
            });
            refreshFollow(cardViewModel);
        });


        if (!TextUtils.isEmpty(cardViewModel.nickName)) {
            binding.upperName.setText(cardViewModel.nickName);
        }
        // An avatar tap opens the author page for this card's authorId.
        binding.upperAvatar.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/Author")
                    .withString("user_id", cardViewModel.authorId)
                    .navigation();

        });

        binding.commentCountTxt.setText(cardViewModel.commentCount + "");
        // A comment tap tells the host first, then applies the same start-or-keep playback rule as
        // the title tap before opening the video page.
        binding.commentCountLayout.setOnClickListener(v -> {
            if (mVideoCardLisenter != null) {
                mVideoCardLisenter.onComment(cardViewModel);
            }
            boolean isPlayCurrentVideo = false;
            // This match uses the workId set on the player, as the title click does.
            if(JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.jzDataSource!=null&&JzvdCustom.CURRENT_JZVD.jzDataSource.urlsMap!=null){
                String workId = ((JzvdCustom) JzvdCustom.CURRENT_JZVD).getWorkId();
                if(!TextUtils.isEmpty(workId)&&workId.equals(cardViewModel.workId)){
                    isPlayCurrentVideo = true;
                }else{
                    isPlayCurrentVideo = false;
                }
            }
            if (JzvdCustom.CURRENT_JZVD == null || !isPlayCurrentVideo) {
                if (jzvdStd != null) {
                    if (JzvdCustom.CURRENT_JZVD != null) {
                        JzvdCustom.CURRENT_JZVD.reset();
                    }
                    JzvdCustom.CURRENT_JZVD = jzvdStd;
                    jzvdStd.startVideo();
                }
            }
            ViewAttr rect = new ViewAttr();
            int[] location2 = new int[2];
            binding.surfaceContainer.getLocationInWindow(location2);
            rect.setX(location2[0]);
            rect.setY(location2[1]);
            rect.setWidth(binding.surfaceContainer.getMeasuredWidth());
            rect.setHeight(binding.surfaceContainer.getMeasuredHeight());
            VideoHeaderBean videoHeaderBean = new VideoHeaderBean(cardViewModel.workId, cardViewModel.title, cardViewModel.description, cardViewModel.video_description, cardViewModel.collectionCount, cardViewModel.shareCount, cardViewModel.authorUrl, cardViewModel.nickName, cardViewModel.userDescription, cardViewModel.playerUrl, cardViewModel.blurredUrl, cardViewModel.videoId, cardViewModel.commentCount, cardViewModel.authorId);
            videoHeaderBean.setIsFollow(cardViewModel.isFollow + "");
            ARouter.getInstance().build("/video/VideoNew")
                    .withParcelable("videoInfo", videoHeaderBean)
                    .withParcelable("attr", rect)
                    .withString("enterTab", "1")//默认进入评论
                    .navigation();
        });


        // The like button works like the favorite button: the flag flips first, the request and
        // analytics follow the new value, and supportCount moves by one locally. Only a new like
        // sends the MobclickAgent like event. Example: supportCount 40 becomes 41 on like and goes
        // back to 40 on unlike.
        binding.upCountTxt.setText(cardViewModel.supportCount + "");
        if (cardViewModel.isLike) {
            binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan), null, null, null);
        } else {
            binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_normal), null, null, null);
        }
        binding.upCountTxt.setOnClickListener(v -> {
            if (!UserUtils.isUserLogin()) {
                loginService.oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            cardViewModel.isLike = !cardViewModel.isLike;
            onLikeRequest(cardViewModel.workId, cardViewModel.isLike);

            int likeCount = cardViewModel.supportCount;
            Drawable drawableLike;
            if (cardViewModel.isLike) {
                drawableLike = getContext().getResources().getDrawable(R.mipmap.dianzan);
                likeCount += 1;
                addLikeEvent(cardViewModel);
                mobRecClickStatistic(cardViewModel, baseViewHolder.getAdapterPosition(), MobRecAgent.BHV_EVT_TYPE.like);
                addVideoEvent(cardViewModel, "video_like");
            } else {
                drawableLike = getContext().getResources().getDrawable(R.mipmap.dianzan_normal);
                likeCount -= 1;
                addVideoEvent(cardViewModel, "video_unlike");
            }
            binding.upCountTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
            cardViewModel.supportCount = likeCount;
            binding.upCountTxt.setText(likeCount + "");
        });
        // The more button opens the bottom dialog, then notifies the host.
        binding.more.setOnClickListener(view -> {
            showMoreDialog(cardViewModel);
            if (mVideoCardLisenter != null) {
                mVideoCardLisenter.onMore(cardViewModel);
            }
        });

        //用户认证标识
        UserUtils.setUserV(binding.userVImg, cardViewModel.is_qy, cardViewModel.is_sm);
        //区域权限判断
        boolean showRelateAlbum = PreferencesManager.getInstance().getAreaVip()
                && "11".equals(cardViewModel.cate_id)
                && !TextUtils.isEmpty(cardViewModel.relate_album_id)
                && BaseTypeUtils.stoi(cardViewModel.relate_album_id) > 0;
        // The album entry shows only when all four checks pass: area permission, cate_id "11", a
        // non-empty relate_album_id, and that id giving a positive number through
        // BaseTypeUtils.stoi. Example: relate_album_id "58" in cate "11" for a permitted user
        // shows it; "0" hides it.
        binding.relateAlbumLayout.setVisibility(showRelateAlbum ? View.VISIBLE : View.GONE);
        if (showRelateAlbum) {
            // The listener is set only when the entry is shown; a GONE layout cannot be tapped.
            binding.relateAlbumLayout.setOnClickListener(v -> {
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("albumId", StringUtils.getString(cardViewModel.relate_album_id))
                        .navigation();
            });
        }
        // A collection id takes precedence: it makes the same layout visible even when the album
        // check hid it, relabels it, and replaces the album listener with one that opens the
        // collection, starting at this work.
        if(!TextUtils.isEmpty(cardViewModel.collect_id)){
            binding.relateAlbumLayout.setVisibility(View.VISIBLE);
            binding.bgRelateAlbumTip.setText("合集");
            binding.tvCollectTitle.setText("观看完整合集");
            binding.relateAlbumLayout.setOnClickListener(v -> ARouter.getInstance().build("/home/CollectFeaturedDetails")
                    .withString("collectId", cardViewModel.collect_id)
                    .withString("playVideoId", String.valueOf(cardViewModel.workId))
                    .withString("source_page", mPageName)
                    .navigation());
        }

        // Binds the model to the layout's own binding expressions and flushes them now, so the row
        // shows this card's data in the same frame instead of after the next binding pass.
        binding.setViewModel(cardViewModel);
        binding.executePendingBindings();
    }

    /**
     * Sends the like or unlike as a GET with the session token and device type and no caching; the
     * endpoint is chosen by isLike. The response only shows a toast and does not change the card's
     * flag or count.
     */
    public void onLikeRequest(String workId, boolean isLike) {
        String url = "/api/user/Likes/setLikes";
        if (!isLike) {
            url = "/api/user/Likes/unsetLikes";
        }
        EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", workId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(BaseApplication.getInstance(),"点赞失败");
                    }

                    @Override
                    public void onSuccess(String t) {
                        ToastUtil.show(BaseApplication.getInstance(), isLike ?"已点赞":"已取消点赞");
                    }
                });
    }

    /**
     * Works like the like request but for favorites: the endpoint is chosen by isNeedFav, errors
     * show nothing, and success shows a toast naming the new state.
     */
    public void onFavRequest(String workId, boolean isNeedFav) {
        String url = "/api/user/Favorites/setFavorites";
        if (!isNeedFav) {
            url = "/api/user/Favorites/unsetFavorites";
        }
        EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", workId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        ToastUtil.show(BaseApplication.getInstance(), isNeedFav ?"已收藏":"已取消收藏");
                    }
                });
    }

    /**
     * 视频行为统计
     *
     * @param cardViewModel
     * @param vent
     */
    private void addVideoEvent(VideoCardViewModel cardViewModel, String vent) {
        // Fields common to every video event; fans_status encodes isFollow as "1" or "0".
        Map<String, String> map = new HashMap<>();
        map.put("event_name", vent);
        map.put("work_id", cardViewModel.workId);
        map.put("publish_id", cardViewModel.authorId);
        map.put("fans_status", cardViewModel.isFollow ? "1" : "0");
        map.put("orientation", cardViewModel.orientation + "");
        map.put("source_type", cardViewModel.source_type + "");
        map.put("subject_ids", cardViewModel.subject_ids + "");
        //播放时附带播放进度
        if ("video_play".equals(vent)) {
            // Play events take their progress from the global current player, not from this card:
            // position divided by length, so 15000 of 60000 gives watch_percent 0.25. When there
            // is no player or its duration is 0, both values stay 0, which also avoids a division
            // by zero.
            long duration = 0;
            double percent = 0.0;
            if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.getDuration() > 0) {
                duration = JzvdCustom.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                percent = (double) duration / JzvdCustom.CURRENT_JZVD.getDuration();
            }
            map.put("watch_percent", percent + "");
            map.put("watch_duration", duration + "");
            map.put("video_name", cardViewModel.title);
            map.put("cate_id", cardViewModel.cate_id);

            //友盟内容点击事件
            Map<String, Object> map1 = new HashMap<>();
            // Play events also send a content-click event to MobclickAgent, using workId as both
            // the video id and the exposure location.
            map1.put("Um_Key_VideoName", cardViewModel.title);
            map1.put("Um_Key_VideoID", cardViewModel.workId);
            map1.put("Um_Key_ExposureChannel", cardViewModel.cate_id);
            map1.put("Um_Key_ExposureLocation", cardViewModel.workId);
            MobclickAgent.onEventObject(getContext(), "Um_Event_ContentClick", map1);
        }
        // The page name is added last, so every event carries the host page read in convert.
        map.put("page", mPageName);
        StatisticUtils.addLog(getContext(), map);
    }

    /**
     * 关注
     *
     * @param publishId
     * @param publishIdName
     */
    private void addAttentionEvent(String publishId, String publishIdName) {
        // Sent only after a follow succeeds, from the follow callback in convert.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("Um_Key_PublisherID", publishId);
        map1.put("Um_Key_PublisherName", publishIdName);
        map1.put("Um_Key_PublisherType", publishIdName);
        MobclickAgent.onEventObject(getContext(), "Um_Event_Follow", map1);
    }

    /**
     * 收藏
     *
     * @param cardViewModel
     */
    private void addFavoriteEvent(boolean isFav, VideoCardViewModel cardViewModel) {
        // Sent on every favorite toggle, with the event name chosen by isFav; the user id and name
        // fields are added only while a user is logged in.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("Um_Key_VideoName", cardViewModel.title);
        map1.put("Um_Key_VideoID", cardViewModel.workId);
        map1.put("Um_Key_ContentTag", cardViewModel.cate_id);
        map1.put("Um_Key_PublisherID", cardViewModel.authorId);
        map1.put("Um_Key_PublisherType", cardViewModel.nickName);
        if (UserUtils.isUserLogin()) {
            map1.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map1.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }
        MobclickAgent.onEventObject(getContext(), isFav ? "Um_Event_VideoFavorite" : "Um_Event_VideoUnfavorite", map1);
    }


    /**
     * 点赞
     *
     * @param cardViewModel
     */
    private void addLikeEvent(VideoCardViewModel cardViewModel) {
        // Sent only when a like is added, not when it is removed.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("Um_Key_VideoName", cardViewModel.title);
        map1.put("Um_Key_VideoID", cardViewModel.workId);
        map1.put("Um_Key_ContentTag", cardViewModel.cate_id);
        map1.put("Um_Key_PublisherID", cardViewModel.authorId);
        map1.put("Um_Key_PublisherType", cardViewModel.nickName);
        if (UserUtils.isUserLogin()) {
            map1.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map1.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }
        MobclickAgent.onEventObject(getContext(), "Um_Event_VideoLike", map1);
    }

    /**
     * 更多操作弹窗
     *
     * @param cardViewModel
     */
    private void showMoreDialog(VideoCardViewModel cardViewModel) {

        // A bottom sheet with a 4-column grid of actions. The cast requires the current activity
        // to be a FragmentActivity, because its support fragment manager hosts the dialog.
        BottomDialogFragment dialog = new BottomDialogFragment();
        FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
        dialog.setFragmentManager(activity.getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                // bindView receives the inflated dialog layout; the grid, its adapter and the
                // cancel button are wired from the views found in it.
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.more_recyclerview);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 20)));
                final DialogListAdapter adapter = new DialogListAdapter(getContext());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new DialogListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog closes before any action runs; the action is chosen by the
                        // tapped grid position, whose order comes from DialogListAdapter.
                        dialog.dismissDialogFragment();
                        switch (position){
                            case 0://分享
                            // Positions 0 and 1 both fall through to the share screen.
                            case 1:
                                ShareCardActivity.start(context,cardViewModel.workId, cardViewModel.authorUrl, cardViewModel.nickName, cardViewModel.title, cardViewModel.coverUrl);
                                break;
                            // Negative feedback: the toast always shows, but the recommendation
                            // event is sent only when the card has traceInfo, and a missing
                            // traceId is replaced by a fixed fallback id.
                            case 2://减少类似推荐  统计
                                ToastUtil.show("减少类似推荐内容，登录更准确");
                                String trace_id = TextUtils.isEmpty(cardViewModel.traceId) ? "Alibaba" : cardViewModel.traceId;
                                Map<String, String> map = new HashMap<>();
                                map.put("page_id", "VideoCardProvider");
                                map.put("module_id", "module-home");
                                map.put("work_id", cardViewModel.workId);
                                map.put("work_name", cardViewModel.title);
                                if(!TextUtils.isEmpty(cardViewModel.traceInfo)){
                                    MobRecAgent.onRecEvent(getContext(), trace_id, cardViewModel.traceInfo,
                                            cardViewModel.workId, "video", map,
                                            MobRecAgent.BHV_EVT_TYPE.unlike,
                                            "dislike_item", "101", cardViewModel.sceneId);
                                }
                                break;
                            // The report screen receives videoId, not workId.
                            case 3://举报
                                ARouter.getInstance().build("/user/jubao")
                                        .withString("video_id", String.valueOf(cardViewModel.videoId))
                                        .navigation();
                                break;
                            // Casting needs a current player. It is paused, the cast helper gets
                            // the Aliyun id and the tapped position, and device search starts. The
                            // player captured here is switched into or out of cast mode on each
                            // connection change, even if CURRENT_JZVD later points to another
                            // player.
                            case 4://投屏
                                if (JzvdCustom.CURRENT_JZVD != null) {
                                    JzvdCustom.CURRENT_JZVD.onStatePause();
                                    final Object player = JzvdCustom.CURRENT_JZVD;
                                    ProjectScreenHelper helper = ProjectScreenHelper.getInstance(activity);
                                    helper.initParams("",cardViewModel.ali_video_id,"",position);
                                    helper.showProjectScreenDialog();
                                    helper.startSearchDevice();
                                    helper.setOnstateListener(new ProjectScreenHelper.OnStateListener() {
                                        @Override
                                        public void onConnectDevice(boolean isConnect) {
                                            //投屏连接状态变化时切换播放器模式
                                            ((JzvdCustom) player).changeProjectScreenMode(isConnect);
                                        }
                                    });
                                }
                                break;

                        }
                    }
                });
                // Cancel only closes the sheet.
                TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                    }
                });
            }
        });
        // The layout must contain more_recyclerview and dialog_cancel, which bindView looks up;
        // the 0.5 dim and close-on-outside-tap settings apply when the dialog shows.
        dialog.setLayoutRes(R.layout.dialog_video_item_more);
        dialog.setDimAmount(0.5f);
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);
        dialog.show();
    }

    /**
     * Host hooks set through setmVideoCardLisenterCardAdapterLisenter; in this class a comment tap
     * calls onComment and the more button calls onMore.
     */
    public interface VideoCardProviderLisenter {
        /**
         * 跳转评论
         *
         * @param videoModel
         */
        void onComment(VideoCardViewModel videoModel);

        /**
         * 点赞
         *
         * @param videoModel
         */
        void onLike(VideoCardViewModel videoModel);

        /**
         * 点关注
         *
         * @param videoModel
         */
        void onAttention(VideoCardViewModel videoModel);

        /**
         * 点击更多
         *
         * @param videoModel
         */
        void onMore(VideoCardViewModel videoModel);
    }


    /**
     * MediaLoader 预加载
     */
    private void handlePreLoad(String url) {
        // Preloads a resolved Aliyun play URL through the shared MediaLoader; the status callbacks
        // are empty, so load results are not acted on.
        MediaLoader loader = MediaLoader.getInstance();
        loader.setOnLoadStatusListener(new MediaLoader.OnLoadStatusListener() {
            @Override
            public void onError(String url, int errorCode, String msg) {
            }

            @Override
            public void onCompleted(String url) {
            }

            @Override
            public void onCanceled(String url) {
            }
        });
        loader.load(url, 6000);
    }

    /**
     * 同步列表中同一作者的关注状态
     */
    private void refreshFollow(VideoCardViewModel viewModel) {
        // The first pass updates the model of every card by the same author, so rows that are off
        // screen show the new state when they are next bound. The comparison calls equals on each
        // card's authorId, so each card in the list needs a non-null author id.
        for (BaseCustomViewModel data : getAdapter().getData()) {
            if (data instanceof VideoCardViewModel) {
                VideoCardViewModel cardViewModel = (VideoCardViewModel) data;
                if (cardViewModel.authorId.equals(viewModel.authorId)) {
                    cardViewModel.isFollow = viewModel.isFollow;
                }
            }
        }
        // Visible rows are repainted in place, without a notify call, so convert and its player
        // re-attachment do not run again. Only a list with a LinearLayoutManager (or a subclass) is
        // repainted here; rows of the staggered grid repaint when they are next bound.
        if (getAdapter().getRecyclerView() != null
                && getAdapter().getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getAdapter().getRecyclerView().getLayoutManager();
            // Data positions map to child views by their offset from the first visible position:
            // with firstVisible 4 and lastVisible 7, data index 6 is child 2. Children that are
            // missing or have no follow label are skipped.
            int firstVisible = manager.findFirstVisibleItemPosition();
            int lastVisible = manager.findLastVisibleItemPosition();
            for (int index = firstVisible; index <= lastVisible; index++) {
                BaseCustomViewModel data = getAdapter().getData().get(index);
                if (data instanceof VideoCardViewModel) {
                    VideoCardViewModel cardViewModel = (VideoCardViewModel) data;
                    if (cardViewModel.authorId.equals(viewModel.authorId)) {
                        View rootView = getAdapter().getRecyclerView().getChildAt(index - firstVisible);
                        if (rootView == null) {
                            continue;
                        }
                        TextView tv = rootView.findViewById(R.id.tv_upper_attention);
                        if (tv == null) {
                            continue;
                        }
                        if (cardViewModel.isFollow) {
                            tv.setText("已关注");
                            tv.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tv.setText("+关注");
                            tv.setTextColor(Color.parseColor("#FB010D"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports an action on this card to the recommendation tracker: cards without traceInfo send
     * nothing, a missing traceId is replaced by a fixed fallback id, and the adapter position goes
     * into position_id.
     */
    private void mobRecClickStatistic(VideoCardViewModel cardViewModel, int position, MobRecAgent.BHV_EVT_TYPE type) {
        String trace_id = TextUtils.isEmpty(cardViewModel.traceId) ? "Alibaba" : cardViewModel.traceId;
        String traceInfo = cardViewModel.traceInfo;
        if (TextUtils.isEmpty(traceInfo)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page_id", "VideoCardProvider");
        map.put("module_id", "module-home");
        map.put("work_id", cardViewModel.workId);
        map.put("work_name", cardViewModel.title);

        map.put("position_id", position + "");
        MobRecAgent.onRecEvent(getContext(), trace_id, traceInfo,
                cardViewModel.workId, "video", map,
                type,
                "1", "101", cardViewModel.sceneId);
    }
}
