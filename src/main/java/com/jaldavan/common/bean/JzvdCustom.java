/*
 * Extends the standard JZVideo player view with album and short-video playback: full-screen
 * control rows, a danmaku overlay refilled from the server, speed, scale and loop settings routed
 * to whichever media backend is active, play-history saving, next-episode and backup-source
 * handling, URL preloading, and a screen-cast overlay. The setters store the identifiers that
 * decide which path runs. A non-empty albumId with album_vid means an album episode from
 * albumVideoList; otherwise workId means a short video. Those fields are read later, when playing,
 * pausing, resetting, completing or failing, so they must be set before playback reaches those
 * states. A single main-thread Handler drives a repeating danmaku fetch that the state callbacks
 * start and stop.
 */
package com.jaldavan.common.bean;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.aliyun.player.IPlayer;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.R;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.event.PlayNextEvent;
import com.jaldavan.common.manage.ProjectScreenHelper;
import com.jaldavan.common.media.AlivcShowMoreDialog;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.common.media.function.PlayerDanmakuView;
import com.jaldavan.common.media.function.SoftInputDialogFragment;
import com.jaldavan.common.media.more.AliyunShowMoreValue;
import com.jaldavan.common.media.more.DanmakuSettingView;
import com.jaldavan.common.media.more.ShowMoreView;
import com.jaldavan.common.media.more.SpeedValue;
import com.jaldavan.common.services.listener.CommonXPopupListener;
import com.jaldavan.common.utils.AliyunScreenMode;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.utils.FeedBackUtils;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.views.CustomAttachListPopupView;
import com.jaldavan.common.views.ListDrawerPopupView;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jeffmony.downloader.utils.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All controls added by this subclass report to this view's onClick, and its state callbacks
 * extend the base ones rather than replace them, except startVideo, which runs its own start
 * sequence.
 */
public class JzvdCustom extends JzvdStd {
    public JzvdCustom(Context context) {
        super(context);
    }

    public JzvdCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Written only by lockScreen; the lock button passes the negation of this value, so each press
     * flips it.
     */
    private boolean mIsFullScreenLocked = false;

    private ViewGroup bottomButtonLayout, newBottomContainer;
    private TextView fullScreenProgressTimeTexView, durationTv;
    private RelativeLayout fullscreenLayoutBottom;
    public ImageView moreImg, screenImg;
    private ImageView downLoadImg, danmuInputImg, lockImg;

    /**
     * The overlay is created hidden and only shown by gotoFullscreen or the danmaku toggle.
     * Because addView appends it as the last child, it draws above the player's earlier children.
     * It spans the full width, wraps its height, and sits 40dp below the top edge.
     */
    private void initDanmaku() {
        mDanmakuView = new PlayerDanmakuView(getContext());
        mDanmakuView.hide();
        RelativeLayout.LayoutParams danmakuViewParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        danmakuViewParam.topMargin = DensityUtils.dp2px(getContext(), 40);
        addView(mDanmakuView, danmakuViewParam);

    }

    /**
     * One dialog fragment is created per player and reused by every onSoftKeyShow call. Its send
     * callback drops rapid repeat taps, timestamps the text through setmDanmaku at the current
     * progress, and then closes the dialog.
     */
    private void initSoftDialogFragment() {

        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance();
        mSoftInputDialogFragment.setOnBarrageSendClickListener(new SoftInputDialogFragment.OnBarrageSendClickListener() {
            @Override
            public void onBarrageSendClick(String content) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                setmDanmaku(content);
                mSoftInputDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void init(Context context) {
        // The findViewById lookups below search the views set up by super.init, so that call has
        // to come first.
        super.init(context);
        durationTv = findViewById(R.id.duration_tv);
        moreImg = findViewById(R.id.alivc_title_more);
        screenImg = findViewById(R.id.project_screen_btn);
        downLoadImg = findViewById(R.id.download_btn);
        danmuInputImg = findViewById(R.id.iv_input_danmaku);
        lockImg = findViewById(R.id.alivc_screen_lock);
        fullscreenLayoutBottom = findViewById(R.id.fullscreen_layout_bottom);
        fullScreenProgressTimeTexView = findViewById(R.id.fullscreen_progresstime);
        newBottomContainer = findViewById(R.id.new_layout_bottom);
        bottomButtonLayout = findViewById(R.id.bottom_button_layout);
        danmuCloseBtn = findViewById(R.id.btn_danmu_close);
        danmuOpenBtn = findViewById(R.id.btn_danmu_open);
        speedBtn = findViewById(R.id.btn_player_speed);
        jujiListBtn = findViewById(R.id.btn_player_juji);
        nextButton = findViewById(R.id.next);
        reportBtn = findViewById(R.id.report_btn);
        project_screen_layout = findViewById(R.id.project_screen_layout);
        quit_projectscreen_btn = findViewById(R.id.quit_btn);
        change_projectscreen_btn = findViewById(R.id.change_device_btn);
        back_projectscreen_btn = findViewById(R.id.project_screen_back);

        // Every click listener routes to this view's onClick, which lets the base class handle its
        // own ids and then dispatches the ids added here.
        moreImg.setOnClickListener(this);
        screenImg.setOnClickListener(this);
        downLoadImg.setOnClickListener(this);
        danmuInputImg.setOnClickListener(this);
        lockImg.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        danmuCloseBtn.setOnClickListener(this);
        danmuOpenBtn.setOnClickListener(this);
        speedBtn.setOnClickListener(this);
        jujiListBtn.setOnClickListener(this);
        reportBtn.setOnClickListener(this);
        quit_projectscreen_btn.setOnClickListener(this);
        change_projectscreen_btn.setOnClickListener(this);
        back_projectscreen_btn.setOnClickListener(this);
        // The danmaku view is added only after the base layout exists, so it stays on top of it;
        // the input dialog is prepared before any danmaku button can be pressed.
        initDanmaku();
        initSoftDialogFragment();
        ProjectScreenHelper.getInstance(context); //提前初始化投屏助手
    }

    /**
     * Callback that reset fires once, when a session ended after at least 8 seconds of playback.
     */
    public interface ClickUi {
        void onClickStart();
    }

    private ClickUi clickUi;

    public void setClickUi(ClickUi clickUi) {
        this.clickUi = clickUi;
    }

    /**
     * 设置当前播放界面的所有ui的显示还是消失
     *
     * @param topCon    上部分布局topContainer  标题栏，返回按钮，分辨率等
     * @param bottomCon 底部布局         播放按钮，播放时间，全屏按钮等
     * @param startBtn  中间开始播放图标
     * @param loadingPro 加载进度
     * @param posterImg  封面布局       默认图
     * @param bottomPro  底部进度条
     * @param retryLayout 播放失败出错布局
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // The base controls are set first. The extra views then follow the same arguments: the
        // duration text tracks the poster, the next button tracks the start button, and the new
        // bottom bar tracks the bottom container.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        durationTv.setVisibility(posterImg);
        nextButton.setVisibility(startBtn);
        newBottomContainer.setVisibility(bottomCon);

        //开始按钮隐藏时，重播文字也隐藏
        if (startBtn == INVISIBLE) {
            replayTextView.setVisibility(INVISIBLE);
        }

        // In full screen the top-bar extras follow topCon, but the next button is forced hidden
        // whenever checkPlayNext rejects autoplay: an empty episode list, loop mode, or the last
        // episode playing.
        if (screen == JzvdStd.SCREEN_FULLSCREEN) {
            moreImg.setVisibility(topCon);
            screenImg.setVisibility(topCon);
            titleTextView.setVisibility(topCon);
            if (!checkPlayNext()) { //是否显示下一集
                nextButton.setVisibility(INVISIBLE);
            }

        } else {
            // In normal screen the title and more button are always hidden. The cast button and
            // the top bar on the error screen depend on isNeedBackbtnAlwaysShow.
            titleTextView.setVisibility(INVISIBLE);
            moreImg.setVisibility(INVISIBLE);
            if (!isNeedBackbtnAlwaysShow) {
                screenImg.setVisibility(INVISIBLE);
                if (retryLayout == VISIBLE) {
                    topContainer.setVisibility(INVISIBLE);//竖屏时，播放界面上顶部部分都消失
                }

            } else {
                screenImg.setVisibility(topCon);
                if (retryLayout == VISIBLE) {
                    topContainer.setVisibility(VISIBLE);//常显
                }

            }

            downLoadImg.setVisibility(INVISIBLE);
            nextButton.setVisibility(INVISIBLE);

        }
    }


    /**
     * Views added beyond the base layout, bound in init; danmuCloseBtn is the on/off toggle and
     * danmuOpenBtn opens the text input.
     */
    private TextView speedBtn, jujiListBtn, reportBtn, quit_projectscreen_btn, change_projectscreen_btn, danmuOpenBtn;
    private ImageView danmuCloseBtn, nextButton, back_projectscreen_btn;
    private String paramUrl;
    /**
     * Episode list of the current album. Every method that walks it casts its entries to
     * AlbumEpisodeCardViewModel, so only that type may be placed here.
     */
    private List<BaseCustomViewModel> albumVideoList = new ArrayList<>();
    private RelativeLayout project_screen_layout;

    public void setDuration(String duration) {
        durationTv.setText(duration);
    }

    /**
     * workId marks short-video playback for history and danmaku; coverUrl is stored into the local
     * history records written by savePlayRecord.
     */
    private String workId, src_bak, coverUrl;

    public void setWorkId(String workId) {
        this.workId = workId;
    }


    /**
     * videoId is read again by tryPlayNextSource, to rebuild a short video as an Aliyun vid
     * source, and by the cast button, to send a resource id.
     */
    public void setVideoIdAndSrcBak(String videoId, String src_back, String coverUrl) {
        this.videoId = videoId;
        this.src_bak = src_back;
        this.coverUrl = coverUrl;
    }

    public String getParamUrl() {
        return paramUrl;
    }

    public void setParamUrl(String paramUrl) {
        this.paramUrl = paramUrl;
    }

    /**
     * album_vid names the current episode. savePlayRecord and getDanmuList parse it as albumId, an
     * underscore and an episode number; for example, albumId "12" and album_vid "12_5" give
     * episode 5.
     */
    private String albumId, videoId, collect_id, nextWorkId, nextPlayUrl, nextTitle, album_vid;
    private boolean is_needjump = false, isPeriods, isNeedBackbtnAlwaysShow;
    private String jump_url;

    public void setAlivid(String videoId) {
        this.videoId = videoId;
    }

    public void setNextInfo(String nextWorkId, String nextPlayUrl, String nextTitle) {
        this.nextWorkId = nextWorkId;
        this.nextPlayUrl = nextPlayUrl;
        this.nextTitle = nextTitle;
    }

    public void setCollectId(String collectId) {
        this.collect_id = collectId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbum_vid(String album_vid) {
        this.album_vid = album_vid;
    }

    public void setNeedJump(boolean is_needjump, String jump_url) {
        this.is_needjump = is_needjump;
        this.jump_url = jump_url;
    }

    public List<BaseCustomViewModel> getAlbumVideoList() {
        return albumVideoList;
    }

    /**
     * The list reference is stored as given rather than copied; updateSourceByViewCard later
     * replaces entries in it.
     */
    public void setAlbumVideoList(List<BaseCustomViewModel> albumVideoList) {
        this.albumVideoList = albumVideoList;
    }

    public void setIsPeroids(boolean isPeroids) {
        this.isPeriods = isPeroids;
    }

    /**
     * Source name reported in error and end statistics; tryPlayNextSource updates it when an album
     * episode switches to a backup source.
     */
    private String currentSource;

    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    public String getWorkId() {
        return workId;
    }

    public String getAlbum_vid() {
        return album_vid;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    /**
     * Starts true and is set to false by onError when playback falls back to the urlsMap
     * origin_url entry.
     */
    private boolean isNeedUseCacheUrl = true;

    public void setNeedUseCacheUrl(boolean needUseCacheUrl) {
        isNeedUseCacheUrl = needUseCacheUrl;
    }

    /**
     * When true, the back and cast buttons stay visible in normal screen; setScreenNormal,
     * gotoNormalScreen and setAllControlsVisiblity all check it.
     */
    public void setNeedBackbtnAlwaysShow(boolean needBackbtnAlwaysShow) {
        isNeedBackbtnAlwaysShow = needBackbtnAlwaysShow;
    }

    /**
     * 播放入口
     */
    @Override
    public void startVideo() {
        // The base startVideo is not called; the custom sequence below is used instead. The URL is
        // read here only for logging.
        String origin_url = (String) jzDataSource.getCurrentUrl();
        String now_url = jzDataSource.title;
        LogUtils.w("JZVD", "origin_url :" + origin_url);
        customStartvideo();
    }

    /**
     * Start sequence used by startVideo and by the origin_url retry in onError. Each call builds a
     * fresh backend, so any earlier backend must already be released by the caller.
     */
    private void customStartvideo() {
        LogUtils.w("JZVD", "startVideo [" + this.hashCode() + "] ");
        // This view is registered as the current player before the backend exists, so other code
        // reaching CURRENT_JZVD finds this instance.
        setCurrentJzvd(this);
        try {
            // The backend class is picked at runtime through mediaInterfaceClass and needs a
            // constructor taking a Jzvd. If reflection throws, the trace is printed and
            // mediaInterface keeps whatever value it had before.
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The texture view is attached before audio focus is requested and before preparation
        // starts.
        addTextureView();

        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Transient focus on the music stream; focus changes go to the base
        // onAudioFocusChangeListener.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // The activity window stays awake while this player is active.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
        // Each start registers the connectivity receiver on the application context and snapshots
        // the current Wi-Fi state in registerWifiListener.
        registerWifiListener(getApplicationContext());
    }

    /**
     * After the base switch, the layout is rearranged for full screen and the danmaku overlay
     * follows the saved switch preference.
     */
    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        // Display type 0 is restored on each screen switch, which undoes any value setScaleMode
        // chose for the Exo or Ijk backends.
        Jzvd.setVideoImageDisplayType(0);
        changeScreenUI(true);
        titleTextView.setVisibility(View.VISIBLE);
        if (mDanmakuView != null)
            mDanmakuView.setScreenMode(AliyunScreenMode.Full);
        if (mDanmakuView != null) {
            // The stored preference drives the toggle icon, the input button and the overlay
            // together, the same way the btn_danmu_close branch of onClick sets them.
            if (PreferencesManager.getInstance().getDanmuSwitch()) {
                danmuCloseBtn.setImageResource(R.mipmap.player_danmu_open);
                danmuOpenBtn.setVisibility(View.VISIBLE);
                mDanmakuView.show();
            } else {
                danmuCloseBtn.setImageResource(R.mipmap.player_danmu_close);
                danmuOpenBtn.setVisibility(View.GONE);
                mDanmakuView.hide();
            }
        }
        moreImg.setVisibility(View.VISIBLE);
        screenImg.setVisibility(View.VISIBLE);
        downLoadImg.setVisibility(View.VISIBLE);

    }

    /**
     * Danmaku is only shown in full screen, so leaving full screen hides the overlay; getDanmuList
     * also stops fetching outside full screen.
     */
    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Jzvd.setVideoImageDisplayType(0);
        changeScreenUI(false);
        titleTextView.setVisibility(View.INVISIBLE);
        if (mDanmakuView != null && mDanmakuView.isShown()) {
            mDanmakuView.hide();
        }
        moreImg.setVisibility(View.INVISIBLE);
        // The cast button survives normal screen only when the always-show flag is set.
        if (!isNeedBackbtnAlwaysShow) {
            screenImg.setVisibility(View.INVISIBLE);
        }
        downLoadImg.setVisibility(View.INVISIBLE);
    }

    /**
     * The completion screen is laid out with the normal-screen margins and rules.
     */
    @Override
    public void gotoNormalCompletion() {
        super.gotoNormalCompletion();
        changeScreenUI(false);
    }

    /**
     * Only when the always-show flag is set does this also force the back and cast buttons visible
     * and apply the normal-screen layout.
     */
    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (isNeedBackbtnAlwaysShow) { //半屏时是否常显后退按钮
            backButton.setVisibility(VISIBLE);
            screenImg.setVisibility(VISIBLE);
            moreImg.setVisibility(INVISIBLE);
            changeScreenUI(false);

        }
    }

    /**
     * Visibility follows isFull. The margin and rule changes follow the screen field instead, so
     * they reflect whatever screen value the preceding super call left in place.
     */
    private void changeScreenUI(boolean isFull) {
        bottomButtonLayout.setVisibility(isFull ? VISIBLE : GONE);
        // The episode list button appears only in full screen and only for albums, because it
        // opens albumVideoList.
        jujiListBtn.setVisibility(isFull && !TextUtils.isEmpty(albumId) ? VISIBLE : GONE);
        // The base clarity switch is always hidden; this class offers speed and source switching
        // instead.
        clarity.setVisibility(GONE);
        // Full screen: 40dp side margins on the top and new bottom bars, the cast button moved
        // left of the more button, and the progress bar container stacked above the button row.
        if (screen == JzvdStd.SCREEN_FULLSCREEN) {
            RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            topParam.leftMargin = DensityUtils.dip2px(getContext(), 40);
            topParam.rightMargin = DensityUtils.dip2px(getContext(), 40);
            topContainer.setLayoutParams(topParam);

            RelativeLayout.LayoutParams topImgParam = (RelativeLayout.LayoutParams) screenImg.getLayoutParams();
            topImgParam.addRule(RelativeLayout.LEFT_OF, R.id.alivc_title_more);
            topImgParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenImg.setLayoutParams(topImgParam);

            RelativeLayout.LayoutParams bottomParent = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            bottomParent.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomParent.addRule(RelativeLayout.ABOVE, R.id.bottom_button_layout);
            bottomContainer.setLayoutParams(bottomParent);
            // Without an album there is no episode button, so the speed button is pinned to the
            // right edge instead of sitting beside it.
            if (TextUtils.isEmpty(albumId)) {
                RelativeLayout.LayoutParams bottomBtnParent = (RelativeLayout.LayoutParams) speedBtn.getLayoutParams();
                bottomBtnParent.removeRule(RelativeLayout.LEFT_OF);
                bottomBtnParent.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                speedBtn.setLayoutParams(bottomBtnParent);
            }

            RelativeLayout.LayoutParams newBottomParent = (RelativeLayout.LayoutParams) newBottomContainer.getLayoutParams();
            newBottomParent.leftMargin = DensityUtils.dip2px(getContext(), 40);
            newBottomParent.rightMargin = DensityUtils.dip2px(getContext(), 40);
            newBottomContainer.setLayoutParams(newBottomParent);

        } else {
            // Normal screen: margins return to 0, the cast button goes back to the right edge, and
            // the progress container returns to the bottom of the parent.
            RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            topParam.leftMargin = DensityUtils.dip2px(getContext(), 0);
            topParam.rightMargin = DensityUtils.dip2px(getContext(), 0);
            topContainer.setLayoutParams(topParam);

            RelativeLayout.LayoutParams topImgParam = (RelativeLayout.LayoutParams) screenImg.getLayoutParams();
            topImgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenImg.setLayoutParams(topImgParam);

            RelativeLayout.LayoutParams bottomParent = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            bottomParent.removeRule(RelativeLayout.ABOVE);
            bottomParent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomContainer.setLayoutParams(bottomParent);

            RelativeLayout.LayoutParams newBottomParent = (RelativeLayout.LayoutParams) newBottomContainer.getLayoutParams();
            newBottomParent.leftMargin = DensityUtils.dip2px(getContext(), 0);
            newBottomParent.rightMargin = DensityUtils.dip2px(getContext(), 0);
            newBottomContainer.setLayoutParams(newBottomParent);

        }
    }


    /**
     * 切换地址后重新开始播放
     */
    @Override
    public void onStatePreparingChangeUrl() {
        LogUtils.i("JZVD", "onStatePreparingChangeUrl  [" + this.hashCode() + "] ");
        // The state is set before the teardown so anything reading it during the release sees the
        // URL-change state.
        this.state = STATE_PREPARING_CHANGE_URL;
        // A current player in full screen or another non-normal screen is reset and cleared
        // directly; otherwise all videos are released through the base static helper.
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen != SCREEN_NORMAL) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        } else {
            releaseAllVideos();
        }
        // startVideo builds a new backend for the new URL; the resume position is applied later by
        // onStatePlaying through seekToInAdvance.
        startVideo();

    }

    /**
     * Detaches this view from the activity's decor view, releases its backend and clears the
     * current-player reference so no other code keeps driving it.
     */
    @Override
    public void clearFloatScreen() {
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vp.removeView(this);
        if (mediaInterface != null) mediaInterface.release();
        CURRENT_JZVD = null;
    }

    /**
     * Reacts only to connectivity broadcasts that change the Wi-Fi state recorded in mIsWifi. For
     * example, while playing, a switch from Wi-Fi to mobile data flips mIsWifi from true to false
     * and calls showWifiDialog, unless the base tip flag is already set.
     */
    public BroadcastReceiver wifiReceiverNew = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean isWifi = JZUtils.isWifiConnected(context); //判断当前是否在使用WIFI
                if (mIsWifi != isWifi) {
                    mIsWifi = isWifi;
                    // Gaining Wi-Fi, a tip already shown, or any state other than playing updates
                    // mIsWifi without notifying.
                    if (mIsWifi || Jzvd.WIFI_TIP_DIALOG_SHOWED || state != JzvdStd.STATE_PLAYING) {
                        return;
                    }
                    showWifiDialog();
                }
            }
        }
    };


    /**
     * Replaces the base confirmation dialog with a toast that does not pause playback. The
     * application-wide flag is cleared after the first toast, so later calls show nothing until
     * something sets the flag again.
     */
    @Override
    public void showWifiDialog() {
        if (BaseApplication.getInstance().isShow4GToast()) { //第一次使用4g网络流量，提示
            ToastUtil.show("当前非wifi网络，请注意流量消耗");
            BaseApplication.getInstance().setShow4GToast(false);
        }
    }

    /**
     * 开始预加载
     */
    @Override
    public void startPreloading() {
        preloading = true;
        startPreloadVideo();
    }

    /**
     * 预加载视频
     */
    private void startPreloadVideo() {
        // Preparation only: a backend is built and prepared, but no texture is attached and no
        // audio focus is taken; startVideoAfterPreloading completes those steps later. A null data
        // source makes this a no-op.
        if (jzDataSource != null) {
            String origin_url = (String) jzDataSource.getCurrentUrl();
            String now_url = jzDataSource.title;
            if (!TextUtils.isEmpty(origin_url)) {
                // Only URLs that do not already point at the loopback host are routed through the
                // caching proxy, so a proxied URL is not wrapped a second time.
                if (!origin_url.contains("127.0.0.1")) { //若本地没有缓存
                    String new_url = BaseApplication.getProxy(getContext()).getProxyUrl(origin_url); //提前缓存,返回当前视频相应的代理地址
                    LogUtils.w("JZVD", "now_url :" + new_url);
                    // The proxied address replaces the default urlsMap entry, the same entry
                    // onError rewrites when it falls back to origin_url.
                    jzDataSource.urlsMap.put("URL_KEY_DEFAULT", new_url);
                }
            }
            LogUtils.w("JZVD", "开始执行预加载 :" + "title");
            // A new backend instance is created here too, replacing any earlier mediaInterface
            // reference without releasing it.
            try {
                mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Prepares the URL now in urlsMap, which is the proxied one when the rewrite above
            // ran.
            mediaInterface.prepare();
        }
    }

    /**
     * 预加载之后，执行此
     */
    @Override
    public void startVideoAfterPreloading() {
        // If preloading already reached prepared or preparing-playing, the prepared backend is
        // reused: this view becomes current, attaches its texture, takes audio focus, keeps the
        // screen on and starts the backend. In any other state the flag is cleared and a normal
        // startVideo runs with a new backend.
        if (state == STATE_PREPARED || state == STATE_PREPARING_PLAYING) {
            preloading = false;
            setCurrentJzvd(this);
            addTextureView();

            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mediaInterface.start();
        } else {
            preloading = false;
            startVideo();
        }
    }

    @Override
    public void onCompletion() {
        //自动播放
        if (checkPlayNext() && screen == SCREEN_FULLSCREEN) {
            // Autoplay of the next episode happens only in full screen and only when checkPlayNext
            // allows it; the base completion UI is skipped on this path.
            Runtime.getRuntime().gc();
            //停止进度计时
            cancelProgressTimer();
            dismissBrightnessDialog();
            dismissProgressDialog();
            dismissVolumeDialog();
            // The backend is released here; the PlayNextEvent subscriber is left to load the next
            // episode.
            mediaInterface.release();
            LogUtils.w("JZVD", "自动播放完，准备续播下一集");
            // Position 0 marks the end: savePlayRecord fires the end statistic and writes 0 as the
            // local progress.
            savePlayRecord(0);
            // The event carries the finished episode's album_vid so the receiver can work out
            // which episode follows.
            EventBus.getDefault().post(new PlayNextEvent("", album_vid));
        } else {
            savePlayRecord(0);
            // Normal completion: the base completion UI is shown and then the optional listener is
            // told.
            super.onCompletion();
            if (null != videoStateListener) {
                videoStateListener.complete();
            }
        }

    }

    /**
     * 重置播放界面
     */
    @Override
    public void reset() {
        // Progress is saved only while the backend is playing or paused. Under 3000 ms nothing is
        // saved; for example, 5000 ms saves the record without counting a click, while 9000 ms
        // does both.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            if (position >= 3000) {
                savePlayRecord(position);
            }

            if (position >= 8000 && clickUi != null) { //播放时间超过8秒记录一次点击播放
                LogUtils.w("jpf", "记录一次点击播放：" + position / 1000 + " title:" + jzDataSource.title);
                clickUi.onClickStart();
            }
        }
        // Stops the repeating danmaku fetch before the base reset, so the handler does not keep
        // querying for a reset player.
        mHandler.removeCallbacks(danMuRunnable);
        super.reset();
    }

    /**
     * 播放出错
     */
    @Override
    public void onError(int what, int extra) {
        // Backend callbacks without a message go through the same handling with an empty message.
        onError(what, extra, "");
    }

    public void onError(int what, int extra, String message) {
        // For this player error code, replay from the urlsMap "origin_url" entry when one exists
        // and is not the URL that just failed. Otherwise the error is reported.
        if (what == 537067524) {
            // origin_url is an optional urlsMap entry; when it is missing or empty the error is
            // reported.
            String url = (String) jzDataSource.urlsMap.get("origin_url");
            // Comparing with the current URL limits the fallback to one attempt: after the switch
            // the current URL equals origin_url, so a second failure takes the reporting branch.
            if (!TextUtils.isEmpty(url) && !url.equals(jzDataSource.getCurrentUrl())) {
                jzDataSource.urlsMap.put("URL_KEY_DEFAULT", url);
                // The failing backend is released and the custom start sequence runs again with
                // the new default URL.
                isNeedUseCacheUrl = false;
                if (mediaInterface != null) mediaInterface.release();
                customStartvideo();
            } else {
                super.onError(what, extra);
                playPageErrorStatistic(what, message);
            }
        } else if (what == GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR) { //尝试下一个备选源
            // When a backup source is started the error UI and statistics are skipped entirely.
            if (tryPlayNextSource()) {
                return;
            }
            // Every unhandled error shows the base error UI and then logs the analytics event.
            super.onError(what, extra);
            playPageErrorStatistic(what, message);
        } else {
            super.onError(what, extra);
            playPageErrorStatistic(what, message);
        }
    }

    /**
     * Optional listener notified only on a completion that does not autoplay the next episode.
     */
    private OnVideoStateListener videoStateListener;

    public void setVideoStateListener(OnVideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    public interface OnVideoStateListener {
        void complete();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own view ids first; the chain below handles the ids added by
        // this class.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.alivc_title_more) {
            showMore();
        } else if (i == R.id.iv_input_danmaku) {
            onSoftKeyShow();
        } else if (i == R.id.alivc_screen_lock) {
            lockScreen(!mIsFullScreenLocked);
        } else if (i == R.id.project_screen_btn) {
            // Casting needs Wi-Fi and half-screen mode; either check failing shows a toast and
            // stops.
            if (!JZUtils.isWifiConnected(getContext())) {
                ToastUtil.show(getContext(), "当前没有连接任何WiFi，请连接后重试");
                return;
            }
            if (screen == JzvdStd.SCREEN_FULLSCREEN) { //全屏情况，不应该投屏
                ToastUtil.show(getContext(), "请切换到半屏播放页面，再点击投屏按钮");
                return;
            }
            // clickStart pauses a playing video, and the resulting onStatePause saves progress
            // before the position is read.
            if (state == STATE_PLAYING) {
                clickStart();
            }
            long position = getCurrentPositionWhenPlaying();
            Activity activity = AppManager.getInstance().currentActivity();
            String url = (String) jzDataSource.getCurrentUrl();
            String vid = videoId;
            // For albums without a videoId, the cast id comes from the longvideo_vid entry of
            // urlsMap.
            if (!TextUtils.isEmpty(albumId) && TextUtils.isEmpty(vid) && jzDataSource.urlsMap != null) { //长视频待播放资源id从jzdatasource获取
                vid = (String) jzDataSource.urlsMap.get("longvideo_vid");
            }
            ProjectScreenHelper projectScreenHelper = ProjectScreenHelper.getInstance(activity);
            // The helper receives album, id, paramUrl and the paused position, then shows its
            // device dialog and starts searching. Its connect callback shows or hides the cast
            // overlay.
            projectScreenHelper.initParams(albumId, vid, paramUrl, position);
            projectScreenHelper.showProjectScreenDialog();
            projectScreenHelper.startSearchDevice();
            projectScreenHelper.setOnstateListener(new ProjectScreenHelper.OnStateListener() {
                @Override
                public void onConnectDevice(boolean isConnected) {
                    changeProjectScreenMode(isConnected);
                }
            });
        } else if (i == R.id.download_btn) {
        } else if (i == R.id.next) {
            // The next button posts the same event as autoplay, with the same checkPlayNext gate.
            if (checkPlayNext()) {
                EventBus.getDefault().post(new PlayNextEvent("", album_vid));
            }
        } else if (i == R.id.btn_danmu_close) {
            // The saved preference is the only record of the danmaku state; the toggle flips it
            // and then updates the icon, the input button and the overlay to match.
            if (!PreferencesManager.getInstance().getDanmuSwitch()) {
                PreferencesManager.getInstance().setDanmuSwitch(true);
                danmuCloseBtn.setImageResource(R.mipmap.player_danmu_open);
                danmuOpenBtn.setVisibility(View.VISIBLE);
                mDanmakuView.show();
            } else {
                PreferencesManager.getInstance().setDanmuSwitch(false);
                danmuCloseBtn.setImageResource(R.mipmap.player_danmu_close);
                danmuOpenBtn.setVisibility(View.GONE);
                mDanmakuView.hide();
            }
        } else if (i == R.id.btn_danmu_open) {
            onSoftKeyShow();
        } else if (i == R.id.btn_player_speed) {
            clickSpeedBtn(v);
        } else if (i == R.id.btn_player_juji) {
            // The episode drawer opens from the right over the current albumVideoList, with the
            // periods flag passed through.
            ListDrawerPopupView listDrawerPopupView = new ListDrawerPopupView(getContext()).setIsPeriods(isPeriods);
            listDrawerPopupView.setVideoList(albumVideoList);
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Right)//右侧
                    .hasStatusBar(false)
                    .setPopupCallback(new CommonXPopupListener())
                    .asCustom(listDrawerPopupView).show();
        } else if (i == R.id.report_btn) {
            feedback();
        } else if (i == R.id.retry_btn && !TextUtils.isEmpty(albumId)) { //长视频播放失败时点击，重试当前集
            // Album retry on mobile data with a network URL (one not starting with file or a
            // slash) ends after showWifiDialog, so no retry happens on that click.
            if (jzDataSource.getCurrentUrl() != null && !jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(jzvdContext) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            // The current episode is looked up by album_vid and retried through its own model; if
            // nothing matches, retryPlay runs on a newly built model.
            if (!BaseTypeUtils.isListEmpty(albumVideoList) && !TextUtils.isEmpty(album_vid)) {
                AlbumEpisodeCardViewModel nexCardViewModel = new AlbumEpisodeCardViewModel();
                for (int j = 0; j < albumVideoList.size(); j++) {
                    AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) albumVideoList.get(j);
                    if (album_vid.equals(cardViewModel.vid)) {
                        nexCardViewModel = (AlbumEpisodeCardViewModel) albumVideoList.get(j);
                        break;
                    }
                }
                nexCardViewModel.retryPlay();
            }
        } else if (i == R.id.retry_btn) { //短视频走默认重试
            // This calls the base class's clickRetryBtn directly, not the override defined further
            // down.
            super.clickRetryBtn();
        } else if (i == R.id.quit_btn) {
            // Leaving cast mode quits the helper and hides the overlay; changing device also hides
            // the overlay after asking the helper to change device.
            ProjectScreenHelper.getInstance(getContext()).quit(true);
            changeProjectScreenMode(false);
        } else if (i == R.id.change_device_btn) {
            ProjectScreenHelper.getInstance(getContext()).changeDevice();
            changeProjectScreenMode(false);
        } else if (i == R.id.project_screen_back) {
            // Back from the cast overlay finishes whichever activity AppManager reports as
            // current.
            FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
            if (activity != null) {
                activity.finish();
            }

        }


    }

    private SoftInputDialogFragment mSoftInputDialogFragment;

    /**
     * The dialog can only be shown when the current activity is a FragmentActivity; otherwise the
     * request is ignored.
     */
    private void onSoftKeyShow() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (mSoftInputDialogFragment != null && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            mSoftInputDialogFragment.show(fragmentManager, "SoftInputDialogFragment");
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Extra controls are hidden only in active states; in normal, error and complete states
        // they keep their visibility.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            // Posting runs these hides after the current message, so they come after whatever
            // super changed.
            post(() -> {
                newBottomContainer.setVisibility(View.INVISIBLE);
                moreImg.setVisibility(View.INVISIBLE);
                screenImg.setVisibility(View.INVISIBLE);
                downLoadImg.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            });
        }
    }

    /**
     * 更多设置弹窗
     */
    private AlivcShowMoreDialog showMoreDialog;

    /**
     * A new dialog is built on each call and seeded from the live backend: speed, volume, scale
     * mode and loop. Its listeners write changes straight back through the setters below.
     */
    private void showMore() {
        showMoreDialog = new AlivcShowMoreDialog(getContext());
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(getCurrentSpeed());
        moreValue.setVolume((int) getCurrentVolume());
        moreValue.setScaleMode(getScaleMode());
        moreValue.setLoop(isLoop());
        ShowMoreView showMoreView = new ShowMoreView(getContext(), moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        // 投屏按钮点击监听
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });
//弹幕设置
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The more dialog is closed before the danmaku settings open, so only one sheet is
                // on screen.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });
        //速度
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Only four radio ids map to speeds; rb_speed_onequartern selects
                // SpeedValue.OneQuartern, which changeSpeed turns into 0.5, and any other id
                // changes nothing.
                if (checkedId == R.id.rb_speed_normal) {
                    changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    changeSpeed(SpeedValue.Twice);
                }

            }
        });
        //画面
        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                // An unrecognised id falls back to aspect-fit.
                IPlayer.ScaleMode currentScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    currentScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    currentScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    currentScaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                setScaleMode(currentScaleMode);
            }
        });
        //是否循环播放
        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                boolean isLoop = checkedId == R.id.rb_loop_open;
                setLoop(isLoop);
            }
        });

        // Window brightness is 0 to 1 and the slider 0 to 100; for example, 0.5 shows as 50. A
        // window without a brightness override reports -1, which gives -100.
        showMoreView.setBrightness((int) (JZUtils.getWindow(getContext()).getAttributes().screenBrightness * 100));
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                Window window = JZUtils.getWindow(getContext());
                WindowManager.LayoutParams params = window.getAttributes();
                // The slider value is applied as this window's own brightness override; for
                // example, progress 60 sets 0.6.
                float brightness = progress / 100f;
                params.screenBrightness = brightness;
                window.setAttributes(params);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
        // mAudioManager is assigned when playback starts in customStartvideo or
        // startVideoAfterPreloading, so this dialog relies on a started player.
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        showMoreView.setVoiceVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), maxVolume);
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The percentage is scaled to the stream's range and truncated; for example, a
                // maximum of 15 at 40% sets volume 6. Flag 0 suppresses the system volume UI.
                int mStreamVolume = (int) (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress / 100f);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mStreamVolume, 0);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

    }


    /**
     * 配置弹幕设置
     */
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    /**
     * The three slider values are kept on the player so each new settings dialog opens at the last
     * chosen positions. Speed starts at 30, the value setDanmakuDefault also applies.
     */
    private int mAlphProgress = 0;//透明度
    private int mRegionProgress = 0;//显示区域
    private int mSpeedProgress = 30;//速度
    private DanmakuSettingView mDanmakuSettingView;

    /**
     * Each slider listener stores its progress in the matching field and applies it at once
     * through the setDanmaku methods below.
     */
    private void showDanmakuSettingView() {
        danmakuShowMoreDialog = new AlivcShowMoreDialog(getContext());
        mDanmakuSettingView = new DanmakuSettingView(getContext());
        //初始进度值
        mDanmakuSettingView.setAlphaProgress(mAlphProgress);
        mDanmakuSettingView.setSpeedProgress(mSpeedProgress);
        mDanmakuSettingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(mDanmakuSettingView);
        danmakuShowMoreDialog.show();
        //透明度
        mDanmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAlphProgress = progress;
                setDanmakuAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //承包区域
        mDanmakuSettingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRegionProgress = progress;
                setDanmakuRegion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
//弹幕速度
        mDanmakuSettingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeedProgress = progress;
                setDanmakuSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //恢复默认
        mDanmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                setDanmakuDefault();
            }
        });
    }

    /**
     * Returns the speed chosen in this view rather than querying the backend; onStatePlaying uses
     * it to reapply speed to new backends.
     */
    public float getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * Only the Aliyun and Exo backends report a volume; any other backend, or none, gives 0.
     */
    public float getCurrentVolume() {
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            return ((JZMediaAliyun) mediaInterface).getVolume();
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaExo) {
            return ((JZMediaExo) mediaInterface).getVolume();
        }
        return 0;
    }

    /**
     * Starts from aspect-fit and asks whichever of the three known backends is active.
     */
    public IPlayer.ScaleMode getScaleMode() {
        IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            scaleMode = ((JZMediaAliyun) mediaInterface).getScaleModel();
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaExo) {
            scaleMode = ((JZMediaExo) mediaInterface).getScaleModel();
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaIjk) {
            scaleMode = ((JZMediaIjk) mediaInterface).getScaleModel();
        }
        return scaleMode;
    }

    public boolean isLoop() {
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            return ((JZMediaAliyun) mediaInterface).isLoop();
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaExo) {
            return ((JZMediaExo) mediaInterface).isLoop();
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaIjk) {
            return ((JZMediaIjk) mediaInterface).isLoop();
        }
        return false;
    }

    /**
     * Held on the view so it outlives backend rebuilds; onStatePlaying pushes it again whenever a
     * new backend runs at a different speed.
     */
    private float currentSpeed = 1.0f;

    /**
     * Maps the enum to a rate: One 1.0, OneQuartern 0.5, OneMINUSQuartern 0.75, OnePLUSQuartern
     * 1.25, OneHalf 1.5, Twice 2.0. An unknown value leaves currentSpeed unchanged, but the
     * current value is still pushed to the backend.
     */
    public void changeSpeed(SpeedValue speedValue) {
        if (speedValue == SpeedValue.One) {
            currentSpeed = 1.0f;
        } else if (speedValue == SpeedValue.OneQuartern) {
            currentSpeed = 0.5f;
        } else if (speedValue == SpeedValue.OneMINUSQuartern) {
            currentSpeed = 0.75f;
        } else if (speedValue == SpeedValue.OnePLUSQuartern) {
            currentSpeed = 1.25f;
        } else if (speedValue == SpeedValue.OneHalf) {
            currentSpeed = 1.5f;
        } else if (speedValue == SpeedValue.Twice) {
            currentSpeed = 2.0f;
        }
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            ((JZMediaAliyun) mediaInterface).setSpeed(currentSpeed);
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaExo) {
            ((JZMediaExo) mediaInterface).setSpeed(currentSpeed);
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaIjk) {
            ((JZMediaIjk) mediaInterface).setSpeed(currentSpeed);
        }
    }


    /**
     * The Aliyun backend takes the mode directly. Exo and Ijk use the static display type shared
     * by all Jzvd instances: aspect-fill 2, to-fill 1, aspect-fit and anything else 0.
     */
    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            ((JZMediaAliyun) mediaInterface).setScaleModel(scaleMode);
        } else if (mediaInterface != null && (mediaInterface instanceof JZMediaExo || mediaInterface instanceof JZMediaIjk)) {
            if (scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                Jzvd.setVideoImageDisplayType(2);
            else if (scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                Jzvd.setVideoImageDisplayType(0);
            else if (scaleMode == IPlayer.ScaleMode.SCALE_TO_FILL)
                Jzvd.setVideoImageDisplayType(1);
            else
                Jzvd.setVideoImageDisplayType(0);
        }
    }

    /**
     * Loop mode also matters to checkPlayNext, which reads isLoop, so looping suppresses the
     * next-episode autoplay.
     */
    public void setLoop(boolean loop) {
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            ((JZMediaAliyun) mediaInterface).setLoop(loop);
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaExo) {
            ((JZMediaExo) mediaInterface).setLoop(loop);
        } else if (mediaInterface != null && mediaInterface instanceof JZMediaIjk) {
            ((JZMediaIjk) mediaInterface).setLoop(loop);
        }
    }


    //弹幕相关
    public void setDanmakuAlpha(int alpha) {
        if (mDanmakuView != null) {
            // The slider value is a transparency percentage; for example, 0 gives alpha 1.0, 30
            // gives 0.7, and 100 gives 0.
            mDanmakuView.setAlpha((float) (1 - alpha / 100.0 * 1));
        }
    }

    public void setDanmakuSpeed(int alpha) {
        if (mDanmakuView != null) {
            // Higher slider values give smaller numbers: 0 gives 1.5, 30 gives 1.2, and 100 gives
            // 0.5.
            mDanmakuView.setDanmakuSpeed((float) (2.5 - (alpha + 100) / 100.0 * 1));
        }
    }

    public void setDanmakuRegion(int region) {
        if (mDanmakuView != null) {
            mDanmakuView.setDanmakuRegion(region);
        }
    }

    /**
     * Restores the overlay to alpha 0, speed 30 and region 1 through the same setters the sliders
     * use.
     */
    public void setDanmakuDefault() {
        if (mDanmakuView != null) {
            setDanmakuAlpha(0);
            setDanmakuSpeed(30);
            setDanmakuRegion(1);
        }
    }

    public void setmDanmaku(String content) {
        if (mDanmakuView != null) {
            // The send time comes from the progress bar percentage, not the exact position; for
            // example, 25% of a 200000 ms video gives 50000 ms.
            long time = (long) progressBar.getProgress() * getDuration() / 100;
            // Album episodes send with albumId and album_vid; short videos send with workId.
            if (!TextUtils.isEmpty(albumId)) {
                mDanmakuView.addAlbumDanmaku(albumId, album_vid, content, time);
            } else {
                mDanmakuView.addDanmaku(workId, content, time);
            }
        }
        // For the Aliyun backend the player is also started after sending.
        if (mediaInterface != null && mediaInterface instanceof JZMediaAliyun) {
            ((JZMediaAliyun) mediaInterface).start();
        }
    }

    /**
     * Created in initDanmaku during init, so methods that skip the null check rely on init having
     * run.
     */
    private PlayerDanmakuView mDanmakuView;


    /**
     * Local progress is always stored per URL. History then goes to the short-video records when
     * workId is set, or else to the album records when albumId is set. Position 0 means playback
     * ended and also logs the end statistic.
     */
    public void savePlayRecord(long position) {
        if (position == 0) { //播放完毕
            playEndStatistic();
        }
        // URL-keyed progress is the fallback that onStatePlaying reads when the history lookup
        // returns nothing.
        if (jzDataSource.getCurrentUrl() != null) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }
        if (!TextUtils.isEmpty(workId)) { //短视频
            // The server record needs strictly more than 5000 ms; the local record below is
            // written at any position.
            if (position > 5000) { //大于5秒
                PlayHistoryUtils.submitPlayRecord(workId, position);
            }
            PlayHistoryUtils.saveLocalPlayRecord(workId, jzDataSource.title, collect_id, position, getDuration(), coverUrl, 0);
        } else if (!TextUtils.isEmpty(albumId)) {//长视频
            String title = jzDataSource.title;
            // The episode number defaults to 1. For example, albumId "12" with album_vid "12_7"
            // strips to "7", giving 7; "12_" strips to empty, giving 1.
            int episodeId = 0;
            if (TextUtils.isEmpty(album_vid)) {
                episodeId = 1;
            } else {
                String _episodeId = album_vid.replace(albumId + "_", "");
                episodeId = TextUtils.isEmpty(_episodeId) ? 1 : BaseTypeUtils.stoi(_episodeId);
            }
            if (position > 5000) { //大于5秒
                PlayHistoryUtils.submitAlbumPlayRecord(albumId, episodeId, position);
            }
            PlayHistoryUtils.saveLocalAlbumPlayRecord(albumId, title, album_vid, position, getDuration(), coverUrl);
        }
    }

    /**
     * Pausing freezes the overlay and saves any position above 0.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        mDanmakuView.pause();
        long position = getCurrentPositionWhenPlaying();
        if (position > 0) {
            savePlayRecord(position);
        }

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // A pending seek set by retry or a URL change takes priority and is cleared after use, so
        // it is applied once.
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        } else {
            // The lookup key mirrors savePlayRecord: albumId for albums, workId for short videos.
            // The boolean tells the helper which kind of record to read.
            String workId = TextUtils.isEmpty(albumId) ? this.workId : albumId;
            PlayHistoryUtils.getPlayRecord(workId, !TextUtils.isEmpty(albumId), new PlayHistoryUtils.GetPlayRecordListener() {
                @Override
                public void onFinish(long progress, String album_vid) {
                    // A history progress of 0 or less falls back to the URL-keyed progress; a
                    // final 0 means playback starts at the beginning.
                    if (progress <= 0) {
                        progress = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
                    }
                    if (progress != 0) {
                        mediaInterface.seekTo(progress);
                    }
                }
            });

        }

        // Speed is reapplied only when not 1.0 and the active backend reports a different rate.
        if (currentSpeed != 1.0f && mediaInterface != null) {
            if (mediaInterface instanceof JZMediaAliyun && ((JZMediaAliyun) mediaInterface).getSpeed() != currentSpeed) {
                ((JZMediaAliyun) mediaInterface).setSpeed(currentSpeed);
            } else if (mediaInterface instanceof JZMediaExo && ((JZMediaExo) mediaInterface).getSpeed() != currentSpeed) {
                ((JZMediaExo) mediaInterface).setSpeed(currentSpeed);
            } else if (mediaInterface instanceof JZMediaIjk && ((JZMediaIjk) mediaInterface).getSpeed(currentSpeed) != currentSpeed) {
                ((JZMediaIjk) mediaInterface).setSpeed(currentSpeed);
            }
        }
        // The overlay resumes after any seek has been issued.
        mDanmakuView.resume();
    }

    /**
     * While preloading only the state and progress display are updated. In both cases
     * danMuRunnable is posted, so each preparation starts the repeating danmaku fetch.
     */
    @Override
    public void onStatePreparing() {
        if (preloading) {
            Log.i("JZVD", "onStatePreparing  [" + this.hashCode() + "] ");
            state = STATE_PREPARING;
            resetProgressAndTime();
        } else {
            super.onStatePreparing();
        }
        mHandler.post(danMuRunnable);
    }

    @Override
    public void onStatePreparingPlaying() {
        // While preloading only the state is recorded; startVideoAfterPreloading checks for it to
        // reuse the prepared backend.
        if (preloading) {
            Log.i("JZVD", "onStatePreparingPlaying  [" + this.hashCode() + "] ");
            state = STATE_PREPARING_PLAYING;
        } else {
            super.onStatePreparingPlaying();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // On completion the repeating fetch is stopped and shown danmaku are cleared.
        mHandler.removeCallbacks(danMuRunnable);
        if (mDanmakuView != null) {
            mDanmakuView.clear();
        }
    }

    /**
     * Fetching pauses while the seek bar is dragged and restarts on release, so the next request
     * uses the new progress.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        mHandler.removeCallbacks(danMuRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        mHandler.post(danMuRunnable);
    }

    @Override
    protected void touchActionUp() {
        super.touchActionUp();
        // A gesture seek on the video surface also restarts the fetch, but only when the gesture
        // changed the position.
        if (mChangePosition) {
            mHandler.post(danMuRunnable);
        }
    }

    /**
     * Created with no arguments during view construction, so it posts to the thread that built the
     * view.
     */
    private Handler mHandler = new Handler();


    public void getDanmuList() {

        // Fetches only with the danmaku switch on and in full screen; anything else returns
        // without requesting.
        if (PreferencesManager.getInstance().getDanmuSwitch() && screen == JzvdStd.SCREEN_FULLSCREEN) {
            // Start is in whole seconds from the progress percentage; for example, 40% of a 900000
            // ms video gives 360, which falls in cache window 360 / 300 = 1.
            final int start = (int) (progressBar.getProgress() * getDuration() / 100 / 1000);
            // Calls arriving within the FastClickUtil interval are dropped, so back-to-back posts
            // of the runnable send one request.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            final String cacheKey;

            if (!TextUtils.isEmpty(albumId)) {
                int episodeId = 1;
                if (!TextUtils.isEmpty(album_vid)) {
                    String _episodeId = album_vid.replace(albumId + "_", "");
                    // The episode number is album_vid with the albumId prefix and underscore
                    // removed, parsed with stoi.
                    episodeId = BaseTypeUtils.stoi(_episodeId);
                }
                // One cache entry per 5-minute window of start, appended after the episode
                // number and an underscore. For example, album "9", episode 3, start 620 gives
                // "danmu_album_9_3_2".
                cacheKey = "danmu_album_" + albumId + "_" + episodeId + "_" + start / 300;

                // Album danmaku are requested by video and episode id. The response is cached for
                // 30 minutes (1800000 ms) under the window key built above.
                EasyHttp.get("/api/user/Comments/getFilmDm")
                        .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                        .params("video_id", albumId)
                        .params("episode_id", episodeId + "")
                        .params("start", String.valueOf(start))
                        .cacheKey(cacheKey)
                        .cacheTime(30 * 60 * 1000)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {

                                if (mDanmakuView != null) {
                                    // The JSON body is parsed into the list bean; each entry
                                    // carries text and a start time in seconds.
                                    DanMuListBean danmuListBean = GsonUtils.fromLocalJson(s, DanMuListBean.class);
                                    List<DanMuListBean.DataDTO> list = danmuListBean.getData();
                                    for (DanMuListBean.DataDTO dto : list) {
                                        // Entries before the requested start are skipped; the rest
                                        // are added at their start time converted to milliseconds.
                                        if (dto.getStart() >= start) {
                                            mDanmakuView.addDanmaku(dto.getTxt(), dto.getStart() * 1000);

                                        }
                                    }
                                }
                            }

                            // Failures are ignored; the next scheduled run tries again.
                            @Override
                            public void onError(ApiException e) {
                            }
                        });
            } else {
                // One cache entry per 5-minute window of start, as for albums.
                cacheKey = "danmu_" + workId + "_" + start / 300;

                // Short videos use workId and an android device-type header. For example, workId
                // "7" at start 620 gives cache key "danmu_7_2".
                EasyHttp.get("/api/user/Comments/getDm")
                        .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                        .headers("XX-Device-Type", "android")
                        .params("workId", workId)
                        .params("start", String.valueOf(start))
                        .cacheKey(cacheKey)
                        .cacheTime(30 * 60 * 1000)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {

                                if (mDanmakuView != null) {
                                    DanMuListBean danmuListBean = GsonUtils.fromLocalJson(s, DanMuListBean.class);
                                    List<DanMuListBean.DataDTO> list = danmuListBean.getData();
                                    for (DanMuListBean.DataDTO dto : list) {
                                        if (dto.getStart() >= start) {
                                            mDanmakuView.addDanmaku(dto.getTxt(), dto.getStart() * 1000);

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                            }
                        });
            }


        }
    }

    /**
     * Each run fetches and then reschedules itself 270000 ms (4.5 minutes) later. removeCallbacks
     * in reset, onStateAutoComplete and onStartTrackingTouch drops every pending post of this
     * runnable.
     */
    private Runnable danMuRunnable = new Runnable() {
        @Override
        public void run() {
            getDanmuList();
            mHandler.postDelayed(this, 4 * 60 * 1000 + 30 * 1000);
        }
    };

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mDanmakuView != null) {
            // The overlay is kept in step with playback on every progress tick.
            mDanmakuView.setCurrentPosition((int) mCurrentPosition);
        }

        // A fetch is also posted near each 5-minute mark past the first 5 seconds. For example,
        // 300150 ms passes, since 300 % 300 is 0 and 150 ≤ 300, but 300500 ms fails the last test.
        if (mCurrentPosition > 5 * 1000 && mCurrentPosition / 1000 % 300 == 0 && mCurrentPosition % 300000 <= 300) {
            LogUtils.e("eayhttp", "自动请求弹幕列表：" + (mCurrentPosition / 1000));
            mHandler.post(danMuRunnable);
        }
    }


    /**
     * Only records the flag; the shown code has no other effect tied to it.
     */
    public void lockScreen(boolean isLock) {
        mIsFullScreenLocked = isLock;
    }


    @Override
    public void registerWifiListener(Context context) {
        if (context == null) {
            return;
        }
        // The state is recorded at registration so the receiver reacts only to later changes.
        mIsWifi = JZUtils.isWifiConnected(context);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The broadcast is registered on the context passed in, which customStartvideo supplies as
        // the application context.
        context.registerReceiver(wifiReceiverNew, filter);
    }

    @Override
    public void unregisterWifiListener(Context context) {
        if (context == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a second unregister is tolerated.
        try {
            context.unregisterReceiver(wifiReceiverNew);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在变换清晰度、线路或切换视频源时，保存播放进度
     *
     * @param jzDataSource
     * @param seekToInAdvance
     */
    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // A seek of 0 means the new source starts fresh, so the old one is closed as finished with
        // position 0; an active cast session is then ended and its overlay hidden.
        super.changeUrl(jzDataSource, seekToInAdvance);
        if (seekToInAdvance == 0) { //当前保存的是原来的播放记录
            savePlayRecord(0);
        }
        if (isProjectScreenMode()) {
            ProjectScreenHelper.getInstance(getContext()).quit(true);
            changeProjectScreenMode(false);
        }
    }

    @Override
    protected void clickPoster() {
        // Without a data source or a current URL, the no-URL toast is shown and nothing starts.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (state == STATE_NORMAL) {
            // URLs starting with file or a slash count as local and skip the mobile-data notice.
            // Playback then starts either way, because showWifiDialog only shows a toast.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                    !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(jzvdContext)) {
                showWifiDialog();
            }
            startVideo();
        } else if (state == STATE_AUTO_COMPLETE) {
            // After completion a poster tap only toggles the controls instead of replaying.
            onClickUiToggle();
        }
    }

    @Override
    protected void clickRetryBtn() {
        // Unlike clickPoster and clickStart, this guard does not check jzDataSource for null.
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                !JZUtils.isWifiConnected(jzvdContext)) {
            showWifiDialog();
        }
        // The current position becomes the pending seek that onStatePlaying applies once the
        // restarted backend plays.
        seekToInAdvance = mCurrentPosition;
        startVideo();
    }

    @Override
    protected void clickStart() {
        LogUtils.i("JZVD", "onClick start [" + this.hashCode() + "] ");
        // Same empty-source guard as clickPoster, shown with a toast from getContext.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }

        // Normal starts after an optional mobile-data notice, playing pauses, paused resumes, and
        // auto-complete restarts. Pause and resume call the state callbacks directly, so progress
        // is saved on pause and speed is reapplied on resume.
        if (state == STATE_NORMAL) {
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                    !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext())) {
                showWifiDialog();
            }
            startVideo();
        } else if (state == STATE_PLAYING) {
            LogUtils.w("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        } else if (state == STATE_AUTO_COMPLETE) {
            startVideo();
        }
    }

    /**
     * 视频播放续播下一集或不续播的逻辑，自动播放
     */
    public boolean checkPlayNext() {
        // Autoplay needs a non-empty episode list and loop mode off. It is refused when album_vid
        // equals the vid of the last list entry.
        if (!BaseTypeUtils.isListEmpty(albumVideoList) && !isLoop()) {
            AlbumEpisodeCardViewModel cardViewModel = (AlbumEpisodeCardViewModel) albumVideoList.get(albumVideoList.size() - 1);
            if (album_vid.equals(cardViewModel.vid)) { //到了最后一集，不需要自动播放下一集
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * 续播下一集，非自动播放
     */
    public void playNext() {
        // Manual next needs both the list and the current episode id.
        if (BaseTypeUtils.isListEmpty(albumVideoList) || TextUtils.isEmpty(album_vid)) { //若播放列表为空或没有当前播放id
            return;
        }
        AlbumEpisodeCardViewModel cardViewModel = new AlbumEpisodeCardViewModel();
        for (int i = 0; i < albumVideoList.size(); i++) {
            AlbumEpisodeCardViewModel item = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
            // The index check stops the last episode from matching, so a match always has a
            // following entry. With no match the new placeholder model stays in use.
            if (i < albumVideoList.size() - 1 && album_vid.equals(item.vid)) {
                cardViewModel = (AlbumEpisodeCardViewModel) albumVideoList.get(i + 1);
                break;
            }
        }
        // Completed downloads are played from disk first; any other result falls back to the
        // model's online playback.
        if (null != cardViewModel && !TextUtils.isEmpty(cardViewModel.vid)) { //优先查下一集是否有缓存中的视频
            AlbumEpisodeCardViewModel finalNexCardViewModel = cardViewModel;
            DownloadManager.getInstance(getContext()).getAlbumDownloadInfo(cardViewModel.vid, new DownloadManager.IDownloadInfoListener() {
                @Override
                public void onDownloadinfo(AliyunDownloadMediaInfo info) {
                    if (info != null && AliyunDownloadMediaInfo.Status.Complete == info.getStatus()) { //查到缓存过的视频，直接播放
                        String url = info.getSavePath();
                        // The callback acts on whichever player is current when it arrives, cast
                        // to this class, and does nothing if none is current.
                        JzvdCustom jzvdCustom = (JzvdCustom) CURRENT_JZVD;
                        if (jzvdCustom != null) { //当前视频播放页面未被退出
                            // The new source is the saved file path. The episode ids, alivc video
                            // id, backup URL and cover are updated before changeUrl, so history
                            // and statistics use the new episode.
                            JZDataSource jzDataSource = new JZDataSource(url, finalNexCardViewModel.title);
                            jzvdCustom.setAlbum_vid(finalNexCardViewModel.vid);
                            String src_bak = finalNexCardViewModel.getPlayUrlBySource(finalNexCardViewModel.source);
                            jzvdCustom.setVideoIdAndSrcBak(finalNexCardViewModel.getPlayUrlBySource("alivc"), src_bak, finalNexCardViewModel.getCoverUrl());
                            jzvdCustom.changeUrl(jzDataSource, 0L);
                        }
                        // The toast is shown whether or not a current player was found.
                        ToastUtil.show("正在播放已缓存的视频");
                        return;
                    }
                    finalNexCardViewModel.changeEpisodeToPlay(null); //没查到缓存过的视频，就走默认线上播放路线
                }
            });

        }
    }

    private void clickSpeedBtn(View view) {
        // Index 3 is the 1.0x default; other speeds map to their row in the list below: 2.0 to 0,
        // 1.5 to 1, 1.25 to 2, 0.75 to 4, 0.5 to 5.
        int index = 3;
        if (currentSpeed == 2.0f) {
            index = 0;
        } else if (currentSpeed == 1.5f) {
            index = 1;
        } else if (currentSpeed == 1.25f) {
            index = 2;
        } else if (currentSpeed == 0.75f) {
            index = 4;
        } else if (currentSpeed == 0.5f) {
            index = 5;
        }
        CustomAttachListPopupView customViewListPopupView = new CustomAttachListPopupView(getContext(),0,0 )
                .setStringData(new String[]{"2.0x", "1.5x", "1.25x", "1.0x(默认）", "0.75x", "0.5x"}, null)
                .setSelectPosition(index)
                .setOnSelectListener((position, text) -> {
                    // Rows 0 to 5 map back to the same speeds, and the chosen label replaces the
                    // button text.
                    if (position == 0) {
                        changeSpeed(SpeedValue.Twice);
                    } else if (position == 1) {
                        changeSpeed(SpeedValue.OneHalf);
                    } else if (position == 2) {
                        changeSpeed(SpeedValue.OnePLUSQuartern);
                    } else if (position == 3) {
                        changeSpeed(SpeedValue.One);
                    } else if (position == 4) {
                        changeSpeed(SpeedValue.OneMINUSQuartern);
                    } else if (position == 5) {
                        changeSpeed(SpeedValue.OneQuartern);
                    } else if (position == 6) {
                        changeSpeed(SpeedValue.OneQuartern);
                    }
                    speedBtn.setText(text);
                });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .isDarkTheme(true)
                .atView(view)
                .asCustom(customViewListPopupView)
                .show();
    }

    private boolean tryPlayNextSource() { //有备用源则切换备用源
        // A short video with a videoId is rebuilt as a vid source on the Aliyun backend and
        // restarted from 0. This reports success as soon as the switch is issued.
        if (TextUtils.isEmpty(album_vid) && TextUtils.isEmpty(albumId) && !TextUtils.isEmpty(videoId)) { //短视频
            LinkedHashMap<String, String> urlDataSource = null;
            urlDataSource = new LinkedHashMap<>();
            urlDataSource.put("vid", videoId);
            JZDataSource jzDataSource = new JZDataSource(urlDataSource, this.jzDataSource.title);
            // The backend class is changed before changeUrl so the restart builds an Aliyun
            // backend.
            mediaInterfaceClass = JZMediaAliyun.class;
            changeUrl(jzDataSource, 0L);
            return true;
        } else if (!BaseTypeUtils.isListEmpty(albumVideoList) && !TextUtils.isEmpty(album_vid)) { //长视频
            // For albums the current episode is located by album_vid, and its model decides
            // whether another source exists.
            AlbumEpisodeCardViewModel cardViewModel = new AlbumEpisodeCardViewModel();
            for (int i = 0; i < albumVideoList.size(); i++) {
                AlbumEpisodeCardViewModel item = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
                if (album_vid.equals(item.vid)) {
                    cardViewModel = item;
                    break;
                }
            }
            boolean success = cardViewModel != null ? cardViewModel.tryPlayNextPlaySource() : false;
            if (success) { //更新viewmodel数据
                // On success the model's source advances, the list entry is replaced, and
                // currentSource follows for later statistics.
                cardViewModel.source = cardViewModel.getNextSource();
                updateSourceByViewCard(cardViewModel);
                this.setCurrentSource(cardViewModel.source);
            }
            return success;
        } else {
            return false;
        }

    }

    private void updateSourceByViewCard(AlbumEpisodeCardViewModel cardViewModel) {
        if (BaseTypeUtils.isListEmpty(albumVideoList) || TextUtils.isEmpty(album_vid)) { //若播放列表为空或没有当前播放id
            return;
        }
        // The entry whose vid matches is replaced; index starts at 0.
        int index = 0;
        for (int i = 0; i < albumVideoList.size(); i++) {
            AlbumEpisodeCardViewModel other = (AlbumEpisodeCardViewModel)albumVideoList.get(i);
            if (other.vid.equals(cardViewModel.vid)) {
                index = i;
                break;
            }
        }
        albumVideoList.set(index,cardViewModel);
    }

    private void feedback() { //意见反馈 && 提反bug界面
        // Feedback is blocked until the privacy policy is accepted.
        if (!PreferencesManager.getConfigUserprivacyAgree(getContext())) {
            ToastUtil.show(getContext(), "提交意见反馈需要先同意隐私政策");
            return;
        }
        try {
            // The video title is sent first, then the feedback screen opens; any exception is
            // printed and swallowed.
            FeedBackUtils.sendFeedbackInfo(jzDataSource.title);
            FeedbackAPI.openFeedbackActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playPageErrorStatistic(int extra, String msg) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (jzDataSource != null) {
            // The analytics event joins the title and the error code passed in; the URL is added
            // only when non-empty.
            paramsMap.put("Um_Key_VideoName", jzDataSource.title + "_" + "错误码" + extra);
            if (!TextUtils.isEmpty((String) jzDataSource.getCurrentUrl())) {
                paramsMap.put("Um_Key_VideoUrl", jzDataSource.getCurrentUrl());
            }
        }
        MobclickAgent.onEventObject(getContext(), "Um_Event_ShowPlayError", paramsMap);

        // Album episodes also log a promote event with source, saved progress, code, message and
        // whether the episode is downloaded.
        if (!TextUtils.isEmpty(getAlbum_vid())) {
            Map<String, String> params = new HashMap<>();
            params.put("event_name", "long_video_play_error");
            params.put("album_id", getAlbumId());
            params.put("work_id", getAlbum_vid());
            params.put("video_title", jzDataSource.title);
            params.put("video_playfrom", getCurrentSource());
            params.put("video_watch_duration", JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl()) + "");
            params.put("video_error_code", extra + "");
            params.put("video_error_message", msg + "");
            params.put("video_play_cache", Global.checkIsDownload(getAlbum_vid()) ? "1" : "0");
            StatisticUtils.addPromoteLog(getContext(), params);
        }
    }

    private void playEndStatistic() {
        if (!TextUtils.isEmpty(getAlbum_vid())) {
            final Map<String, String> params = new HashMap<>();
            params.put("event_name", "long_video_play_end");
            params.put("album_id", getAlbumId());
            params.put("work_id", getAlbum_vid());
            params.put("video_title", jzDataSource.title);
            params.put("video_playfrom", getCurrentSource());
            params.put("video_watch_duration", JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl()) + "");
            // The end event adds the total duration, next to the saved progress that
            // savePlayRecord wrote just before.
            params.put("video_total_duration", getDuration() + "");
            params.put("video_play_cache", Global.checkIsDownload(getAlbum_vid()) ? "1" : "0");
            StatisticUtils.addPromoteLog(getContext(), params);
        }
    }

    /**
     * The overlay's visibility is the only record of cast mode; isProjectScreenMode reads it back.
     */
    public void changeProjectScreenMode(boolean projectScreenMode) {
        if (projectScreenMode) {
            project_screen_layout.setVisibility(View.VISIBLE);
        } else {
            project_screen_layout.setVisibility(View.GONE);
        }
    }

    /**
     * changeUrl checks this to decide whether to end casting when the source changes.
     */
    private boolean isProjectScreenMode() {
        return project_screen_layout.getVisibility() == View.VISIBLE;
    }

}
