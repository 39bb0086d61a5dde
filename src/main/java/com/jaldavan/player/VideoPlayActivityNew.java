/*
 * Video playback screen that puts a JzvdCustom player above a tabbed ViewPager holding an intro
 * page, a comment page and, for the author, a creation assistant page. onCreate fills the route
 * fields through ARouter and then calls initView. initView builds the pages and the player, and
 * starts local playback at once if a completed download matches. When no download matched and no
 * player is current, the intro fragment's video info callback picks a media engine and source,
 * then starts online playback and the statistics hooks. EventBus events keep the comment tab count
 * current and put a reward ad in front of next-video and episode changes.
 */
package com.jaldavan.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.bumptech.glide.Glide;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.AdError;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.event.AddCommentEvent;
import com.jaldavan.common.event.PlayChangeEpisodeEvent;
import com.jaldavan.common.event.PlayNextEvent;
import com.jaldavan.common.event.UpdateCommentEvent;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.PermissionTool;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.ViewAttr;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.adapter.PlayFragmentPageAdapter;
import com.jaldavan.player.databinding.ActivityListviewDetailBinding;
import com.jaldavan.player.fragment.CommentFragment;
import com.jaldavan.player.fragment.CreationAssistantFragment;
import com.jaldavan.player.fragment.IntroFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放页面
 */
@Route(path = "/video/VideoNoSmooth")
public class VideoPlayActivityNew extends MvvmBaseActivity<ActivityListviewDetailBinding, IMvvmBaseViewModel> {

    /**
     * 视频实体
     */
    public VideoHeaderBean headerBean;

    /**
     * 视频id
     */
    public String workId;
    /**
     * 收藏夹id
     */
    public String collectId;
    /**
     * 是否离线下载
     */
    public boolean isDownLoad;

    /**
     * 离线视频本地路径
     */
    public String videoPath;

    /**
     * 视频标题
     */
    public String videoTitle;

    /**
     * 视频封面
     */
    public String videoCover;

    /**
     * 所属视频专辑id
     */
    public String albumId;

    //专辑视频id
    public String album_vid;

    //选集进入，开播集数
    public int album_episode;
    /**
     * 来源
     */
    public String source_page;
    private IntroFragment mIntroFragment;
    private CommentFragment mCommentFragment;
    private PlayFragmentPageAdapter pageAdapter;
    /**
     * The single player view used by the info callback, the event handlers and the statistics
     * hooks; initView reuses the first child of the surface container or creates one and adds it
     * there.
     */
    JzvdCustom jzvdStd;
    private LinearLayout llContent;
    /**
     * Delay in milliseconds between hiding the content and finishing in backAnimation.
     */
    public final long DURATION = 250;
    private FrameLayout container;
    private ViewAttr currentAttr;
    /**
     * The last selected tab and its enlarged child, kept so the next selection can scale the old
     * child back to 1 before enlarging the new one.
     */
    private TabLayout.Tab oldTab;
    private View oldView;

    //当前视频id
    private String currentWorkId;
    //下一个视频id
    private String nextWorkId;
    //最新统计的专辑视频id
    private String mPlayRecord_Album_vid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview_detail;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come right after super.onCreate and before anything reads albumId, workId or the
        // other route fields, because they are only filled here from the Intent extras.
        ARouter.getInstance().inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //防止锁屏

        EventBus.getDefault().register(this);

        // Album playback sets FLAG_SECURE, which blocks screenshots and screen recording of this
        // window; this depends on albumId already being injected.
        if (!TextUtils.isEmpty(albumId)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        //沉浸式布局，设置状态栏颜色
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarView(viewDataBinding.topView).init();

        //释放之前的播放器
        JzvdCustom.releaseAllVideos();

        // initView needs both the injected fields and the bound layout, so it runs only after both
        // exist.
        initView();


        // The explanation dialog is shown only while the location permission group is not granted;
        // confirming hands the request to PermissionTool with a null callback, and dismissing does
        // nothing.
        if (!PermissionUtils.checkPermissionsGroup(this, PermissionUtils.PERMISSION_LOCATION)) {
            new XPopup.Builder(this)
                    .asConfirm("权限请求", "为了给您更好的视频推荐效果及观看体验，我们可能需要请求您的大致地理位置权限",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    PermissionTool.checkLocationPermission(VideoPlayActivityNew.this, null);
                                }
                            })
                    .show();
        }
        // Bound here and unbound in onDestroy, so the cast service lives as long as this activity.
        DLNACastManager.INSTANCE.bindCastService(this);
    }

    /**
     * Builds the pages, sets up the intro fragment's info callback, creates or reuses the player,
     * and plays a matching finished download straight away. The callback keeps a reference to the
     * local fragments list and may later append a page and reset the adapter with it, so this list
     * must be the one given to setData.
     */
    private void initView() {
        //viewpager设置Adapter
        pageAdapter = new PlayFragmentPageAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.vpPlayContent.setAdapter(pageAdapter);

        //tablayout+viewpager
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpPlayContent);
        viewDataBinding.vpPlayContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.tabLayout));
        viewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the current tab again skips the scale animation but still moves the
                // pager to that page.
                if (tab != oldTab) {
                    oldTab = tab;
                    if (null != oldView) {
                        oldView.animate()
                                .scaleX(1f)
                                .scaleY(1f).start();
                    }
                    TabLayout.TabView tabView = tab.view;
                    tabView.setClipChildren(false);
                    tabView.setClipToPadding(false);
                    // The tab view's child at index 1 is the one enlarged 1.3 times; clipping on
                    // the tab is turned off first so the scaled child can draw outside its bounds.
                    View view = tabView.getChildAt(1);
                    view.animate().scaleX(1.3f)
                            .scaleY(1.3f).start();
                    oldView = view;
                }
                viewDataBinding.vpPlayContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //加载fragment到vp中
        List<Fragment> fragments = new ArrayList<>();
        mIntroFragment = IntroFragment.newInstance();
        // A passed header bean wins over the workId extra, and workId is overwritten with the
        // bean's id so later download checks and statistics use that id.
        if (null != headerBean) {
            mIntroFragment.setHeaderBean(headerBean);
            workId = headerBean.workId;
        } else {
            mIntroFragment.setWorkId(workId);
        }

        if (!TextUtils.isEmpty(collectId)) {
            mIntroFragment.setCollectionId(collectId);
        }

        if (!TextUtils.isEmpty(albumId)) {
            mIntroFragment.setAlbumId(albumId);
            //初始集数
            if (album_episode > 1) {
                mIntroFragment.setInitial_album_episode(album_episode);
            }
        }

        //设置视频信息接口回调，刷新评论数量
        mIntroFragment.setOnVideoInfoListener(new IntroFragment.OnVideoInfoListener() {
            // Runs once the intro fragment has the video details; this is where online playback
            // gets its source and is started, while a download may already be playing from
            // initView.
            @Override
            public void onVideoInfoReceived(VideoCardViewModel model) {
                pageAdapter.setCommentCounts(model.commentCount);
                //作者本人观看时添加创作助手页
                if (!TextUtils.isEmpty(PreferencesManager.getInstance().getUserId()) &&
                        PreferencesManager.getInstance().getUserId().equals(model.authorId)) {
                    CreationAssistantFragment creationAssistantFragment = CreationAssistantFragment.newInstance();
                    fragments.add(creationAssistantFragment);
                    pageAdapter.resetData(fragments);
                } else {
                    pageAdapter.notifyDataSetChanged();
                }

                //先设置播放器基础数据
                jzvdStd.setVideoIdAndSrcBak(model.ali_video_id, model.src_bak, model.coverUrl);
                if (!TextUtils.isEmpty(model.paramUrl)) {
                    jzvdStd.setParamUrl(model.paramUrl);
                }
                //判断当前视频是否有下载过
                String albumVid = !TextUtils.isEmpty(album_vid) ? album_vid : model.album_vid;
                String idForDownload = TextUtils.isEmpty(albumId) ? workId : albumVid;//专辑看总vid，非专辑看自己id
                // Besides the result, checkIsDownload writes the matching save path into
                // videoPath.
                boolean isDownLoaded = checkIsDownload(idForDownload);
                // This branch hands the episode, album list, period flag, source and statistics
                // hooks to the player and comment fragment, but calls neither setUp nor
                // startVideo; local playback is only started in initView.
                if (isDownLoaded) {
                    //从第一集开始构造id
                    int episode = 1;
                    if (!TextUtils.isEmpty(album_vid)) {
                        //从当前集开始播放构造id
                        String temp = album_vid.replace(albumId + "_", "");
                        episode = BaseTypeUtils.stoi(temp);
                    }
                    mCommentFragment.setAlbum_episode(episode);
                    //把专辑视频列表赋值给播放器
                    jzvdStd.setAlbumVideoList(model.albumVideoList);
                    //是否分期刷剧
                    jzvdStd.setIsPeroids(model.isPeriods);
                    //设置当前播放源
                    jzvdStd.setCurrentSource(model.getPlaySource());
                    //提交视频播放数据
                    submitSLSEvent(model);
                } else {
                    //已有当前播放器时不再重新设置
                    if (Jzvd.CURRENT_JZVD != null) {
                        return;
                    }
                    //有source_bak，走外链播放，否则走初始化source
                    if (!TextUtils.isEmpty(model.src_bak)) {
                        if (ParseUrlUtil.isAlivc(model.getPlaySource())) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put("longvideo_vid", model.src_bak);
                            JZDataSource jzDataSource = new JZDataSource(map, model.title);
                            jzvdStd.setUp(jzDataSource, 0, JZMediaAliyun.class);
                        } else {
                            //设置当前播放源
                            jzvdStd.setCurrentSource(model.getPlaySource());
                            //判断播放器类型
                            int playerType = BaseTypeUtils.stoi(PreferencesManager.getInstance().getPlayerType());
                            if (model.src_bak.contains(".mp4") || playerType != 0) {
                                jzvdStd.setUp(model.src_bak, model.title, 0, JZMediaIjk.class);
                            } else {
                                jzvdStd.setUp(model.src_bak, model.title, 0, JZMediaExo.class);
                            }
                        }
                    } else {
                        //专辑内调用long_video，非专辑点播调用
                        if (!TextUtils.isEmpty(albumId)) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            //设置当前播放源
                            jzvdStd.setCurrentSource(model.getPlaySource());
                            map.put("longvideo_vid", model.ali_video_id);
                            JZDataSource jzDataSource = new JZDataSource(map, model.title);
                            jzvdStd.setUp(jzDataSource, 0, JZMediaAliyun.class);
                        } else {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put("vid", model.ali_video_id);
                            JZDataSource jzDataSource = new JZDataSource(map, model.title);
                            jzvdStd.setUp(jzDataSource, 0, JZMediaAliyun.class);
                        }
                    }
                    //设置视频基础信息，统计相关
                    jzvdStd.setWorkId(model.workId);
                    if (!TextUtils.isEmpty(collectId)) {
                        jzvdStd.setCollectId(collectId);
                    }
                    // Album playback takes its episode from model.album_vid, where the download
                    // branch above prefers the route's album_vid; only non-album playback installs
                    // the statistics hooks on this path.
                    if (!TextUtils.isEmpty(albumId)) {
                        jzvdStd.setAlbumId(albumId);
                        //从当前集开始播放构造id
                        jzvdStd.setAlbum_vid(model.album_vid);

                        //从第一集开始构造id
                        int episode = 1;
                        if (!TextUtils.isEmpty(model.album_vid)) {
                            String temp = model.album_vid.replace(albumId + "_", "");
                            episode = BaseTypeUtils.stoi(temp);
                        }
                        mCommentFragment.setAlbum_episode(episode);
                        //把专辑视频列表赋值给播放器
                        jzvdStd.setAlbumVideoList(model.albumVideoList);
                        //是否分期刷剧
                        jzvdStd.setIsPeroids(model.isPeriods);
                    } else {
                        //提交视频播放数据
                        submitSLSEvent(model);
                    }
                    //播放视频
                    jzvdStd.startVideo();
                    // The back button handler is set again after setUp and startVideo, with the
                    // same behaviour as the one installed in initView.
                    if (jzvdStd.backButton != null) {
                        jzvdStd.backButton.setVisibility(View.VISIBLE);
                        jzvdStd.backButton.setOnClickListener(view -> {
                            if (!Jzvd.backPress()) { //未处于全屏
                                finish();
                            } else {//退出了全屏
                                mIntroFragment.refreshUI();
                            }
                        });
                    }
                    //设置封面
                    Glide.with(jzvdStd.getContext()).load(GlideUtil.getGliderUrl(model.coverUrl))
                            .into(jzvdStd.posterImageView);
                }
            }
        });
        // The intro fragment is page 0 and the comment fragment page 1; the tab-1 lookups in the
        // comment event handlers and changeToCommentTab rely on this order.
        fragments.add(mIntroFragment);

        //构造评论页面
        mCommentFragment = CommentFragment.newInstance();
        // With a header bean the comment count is known at once and stored in the adapter;
        // otherwise it arrives through the info callback. albumId reaches the comment fragment
        // only when there is no bean.
        if (null != headerBean) {
            mCommentFragment.setWorkId(headerBean.workId);
            pageAdapter.setCommentCounts(headerBean.commentCount);
        } else {
            mCommentFragment.setWorkId(workId);
            if (!TextUtils.isEmpty(albumId)) {
                mCommentFragment.setAlbumId(albumId);
            }
        }
        fragments.add(mCommentFragment);
        pageAdapter.setData(fragments);
        //设置默认选中项
        viewDataBinding.vpPlayContent.setCurrentItem(0);

        // backAnimation uses llContent and container, so both must be found here before any back
        // press can reach it.
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        container = (FrameLayout) findViewById(R.id.surface_container);

        //容器中没有播放器时新建播放器
        if (viewDataBinding.surfaceContainer.getChildCount() == 0) {
            jzvdStd = new JzvdCustom(viewDataBinding.surfaceContainer.getContext());
            viewDataBinding.surfaceContainer.addView(jzvdStd, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            jzvdStd = (JzvdCustom) viewDataBinding.surfaceContainer.getChildAt(0);
        }

        //检查下本地是否已下载，直接播放
        String desWorkId = getDesVideoId();
        boolean isDownLoaded = checkIsDownload(desWorkId);
        if (isDownLoaded) {
            jzvdStd.setNeedUseCacheUrl(false);
            jzvdStd.setUp(videoPath, videoTitle, 0, JZMediaAliyun.class);
            if (!TextUtils.isEmpty(collectId)) {
                jzvdStd.setCollectId(collectId);
            }
            if (!TextUtils.isEmpty(albumId)) {
                jzvdStd.setAlbumId(albumId);
                // With no album_vid extra, the id from play history that found the download is
                // passed to the player as album_vid.
                if (!TextUtils.isEmpty(album_vid)) {
                    jzvdStd.setAlbum_vid(album_vid);
                } else {
                    jzvdStd.setAlbum_vid(desWorkId);
                }
            }
            jzvdStd.setWorkId(workId);
            jzvdStd.startVideo();
            //设置封面
            Glide.with(jzvdStd.getContext()).load(GlideUtil.getGliderUrl(videoCover))
                    .into(jzvdStd.posterImageView);
            ToastUtil.show("正在播放已缓存的视频");
        }
        //设置返回按钮
        if (jzvdStd.backButton != null) {
            jzvdStd.setNeedBackbtnAlwaysShow(true);
            jzvdStd.backButton.setVisibility(View.VISIBLE);
            jzvdStd.backButton.setOnClickListener((view) -> {
                if (!Jzvd.backPress()) { //未处于全屏
                    finish();
                } else {//退出了全屏
                    mIntroFragment.refreshUI();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule, but when no fullscreen is left it ends through
        // backAnimation instead of a plain finish.
        if (Jzvd.backPress()) {
            if (mIntroFragment != null) {
                mIntroFragment.refreshUI();
            }
            return;
        }
        backAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a current player whose state is exactly 5 is passed to goOnPlayOnPause; onResume
        // likewise acts only on state 6, and other states are left alone.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 5) {
            JzvdCustom.goOnPlayOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 6) {
            JzvdCustom.goOnPlayOnResume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item also runs backAnimation, yet the superclass handler still runs afterwards
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            backAnimation();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the content at once and finishes after DURATION (250 ms) with the window transition
     * turned off; posting on container runs the finish on that view's message queue.
     */
    private void backAnimation() {
        llContent.setVisibility(View.GONE);
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);//关闭动画
            }
        }, DURATION);
    }

    /**
     * Returns false for an empty download list or an empty id. Otherwise it takes the first entry
     * whose work id equals desWorkId and whose status is Complete, and copies its save path into
     * videoPath. The result is true only when such an entry matched and videoPath is then
     * non-empty; a route videoPath alone never makes it true, because isMatch stays false without
     * a match.
     */
    private boolean checkIsDownload(String desWorkId) {
        boolean isSuccess = false;
        if (BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists) ||
                TextUtils.isEmpty(desWorkId)) {
            return isSuccess;
        }
        boolean isMatch = false;
        for (AliyunDownloadMediaInfo mediaInfo : Global.mDownloadMediaLists) {
            String workId = mediaInfo.getWorkId();
            if (desWorkId.equals(workId) &&
                    mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                isMatch = true;
                videoPath = mediaInfo.getSavePath();
                break;
            }
        }
        if (!TextUtils.isEmpty(videoPath)) {
            isSuccess = isMatch;
        } else {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * For albums the route's album_vid wins, and without it the last album vid recorded by
     * PlayHistoryUtils is used; other videos use workId. Example: albumId "A", no album_vid and a
     * recorded "A_2" give "A_2".
     */
    private String getDesVideoId() {
        String desWorkId = "";
        //专辑看总vid，非专辑看自己id
        if (!TextUtils.isEmpty(albumId)) {
            //获取离线最新统计的专辑视频id，用于当外部没有传值时，判断id
            String albumPlayRecordVid = PlayHistoryUtils.getAlbumPlayRecordVid(albumId);
            desWorkId = albumPlayRecordVid;
            //在专辑列表点进来时，index赋值，查找到该视频
            if (!TextUtils.isEmpty(album_vid)) {
                desWorkId = album_vid;
            }
        } else {
            desWorkId = workId;
        }
        return desWorkId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(AddCommentEvent event) {
        // Tab 1 is the comment tab. Adds one to the adapter's stored count and shows it.
        pageAdapter.setCommentCounts(pageAdapter.getCommentCounts() + 1);
        viewDataBinding.tabLayout.getTabAt(1).setText("评论 " + pageAdapter.getCommentCounts());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentEvent(UpdateCommentEvent event) {
        // Unlike onAddCommentEvent, this sets the tab text from the event without changing the
        // adapter's stored count; a count of 0 or less shows the label with no number.
        TabLayout.Tab tabAt = viewDataBinding.tabLayout.getTabAt(1);
        tabAt.setText(event.commentCount > 0 ? "评论 " + event.commentCount : "评论 ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayNextEvent(PlayNextEvent event) {
        if (null == jzvdStd) {
            return;
        }
        // Every next-video request first loads a reward ad. playNext runs when loading fails, when
        // showing fails, or when the ad is closed, so a shown ad holds the switch until it is
        // dismissed; the other callbacks do nothing.
        TTAdManagerHolder.getInstance().loadGMPlayerRewardAd(this, AdConfig.GROMORE_PLAYER_REWARD_ID, new KCRewardAdListener() {
            @Override
            public void onAdLoadError(AdError error) {
                jzvdStd.playNext();
            }

            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                jzvdStd.playNext();
            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onRewardedAdClosed() {
                jzvdStd.playNext();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayChageEpisodeEvent(PlayChangeEpisodeEvent event) {
        if (null == jzvdStd) {
            return;
        }
        // Same ad gate as onPlayNextEvent, but the continuation is reported through the event's
        // own listener, which is skipped when it is null.
        TTAdManagerHolder.getInstance().loadGMPlayerRewardAd(this, AdConfig.GROMORE_PLAYER_REWARD_ID, new KCRewardAdListener() {
            @Override
            public void onAdLoadError(AdError error) {
                if (null != event.listener) {
                    event.listener.onLoaded();
                }
            }

            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                if (null != event.listener) {
                    event.listener.onLoaded();
                }
            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onRewardedAdClosed() {
                if (null != event.listener) {
                    event.listener.onLoaded();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player, stops event delivery, calls the intro fragment's onDestroy
        // directly, destroys the ad manager's ad and unbinds the cast service bound in onCreate.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        if (null != mIntroFragment) {
            mIntroFragment.onDestroy();
        }
        TTAdManagerHolder.getInstance().destroyAD();
        DLNACastManager.INSTANCE.unbindCastService(this);
    }

    public void changeToCommentTab() {
        // Page 1 is the comment fragment, following the page order set in initView.
        viewDataBinding.vpPlayContent.setCurrentItem(1);
    }

    /**
     * Logs nothing when workId, collectId and headerBean are all missing. page is "home_detail"
     * unless a collectId is present. For "video_play", an unfinished watch reports the current
     * position and position over duration, but only when the duration is above 0; a finished watch
     * reports the model's duration times 1000 with percent 1. Example: position 30000 of 120000
     * gives watch_percent 0.25.
     */
    private void statisticEvent(VideoCardViewModel cardViewModel, String event_name, boolean isComplete) {
        if (TextUtils.isEmpty(workId) &&
                TextUtils.isEmpty(collectId) &&
                null == headerBean) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("event_name", event_name);
        params.put("page", "home_detail");

        if(!TextUtils.isEmpty(collectId)){
            params.put("page", "video_collect_detail");
        }

        params.put("work_id", workId);
        params.put("publish_id", cardViewModel.authorId);
        params.put("fans_status", cardViewModel.isFollow ? "1" : "0");
        params.put("source_page", source_page);
        if ("video_play".equals(event_name)) {
            long watch_duration = 0;
            double watch_percent = 0;
            if (!isComplete) {
                if (null != Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.getDuration() > 0) {
                    watch_duration = Jzvd.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                    watch_percent = (double)watch_duration / (double)Jzvd.CURRENT_JZVD.getDuration();
                }
            } else {
                // The model's duration text is parsed as an int and multiplied by 1000; for
                // example "90" gives 90000.
                watch_duration = Integer.parseInt(cardViewModel.duration) * 1000;
                watch_percent = 1;
            }
            params.put("watch_percent", watch_percent + "");
            params.put("watch_duration", watch_duration + "");
        }
        StatisticUtils.addLog(VideoPlayActivityNew.this,params);
    }

    /**
     * Logs a "video_exposure" event at once, then hooks the player so that pressing start logs a
     * partial "video_play" and reaching the end logs a full one, both with the same model.
     */
    private void submitSLSEvent(VideoCardViewModel cardViewModel) {
        if (null != jzvdStd) {
            jzvdStd.setClickUi(new JzvdCustom.ClickUi() {

                @Override
                public void onClickStart() {
                    statisticEvent(cardViewModel, "video_play", false);
                }
            });

            jzvdStd.setVideoStateListener(new JzvdCustom.OnVideoStateListener() {
                @Override
                public void complete() {
                    statisticEvent(cardViewModel, "video_play", true);
                }
            });

            //统计video_exposure事件
            statisticEvent(cardViewModel, "video_exposure", false);
        }
    }
}
