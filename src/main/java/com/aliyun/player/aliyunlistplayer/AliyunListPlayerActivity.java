/*
 * Vertical, full-screen video list screen that loads either a general mini-video feed or one
 * author's videos into an AliyunListPlayerView. On creation it injects route extras, requests STS
 * credentials, and then loads the first list starting at mWorkId; a non-empty authorId switches
 * every list request to the author endpoint. Each returned item is registered with the view under
 * a fresh UUID key, as a URL source when src_bak is set or as a vid otherwise. A correlation table
 * mapping list position to that key is then handed to the view. Pull-to-refresh and load-more
 * share mCurrentPage, mLastVideoId and mIsLoadMore to decide which page to fetch and whether to
 * replace or append. The player's STS expiry callback checks the static mStsExpiration and
 * re-requests credentials when they are within five minutes of expiring.
 */
package com.aliyun.player.aliyunlistplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.aliyunlistplayer.view.AliyunListPlayerView;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.Validator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

@Route(path = "/aliyunListPlayer/verticalVideoList")
public class AliyunListPlayerActivity extends AppCompatActivity {
    private static final String TAG = AliyunListPlayerActivity.class.getSimpleName();
    /**
     * Expiration string from the last successful credential request. It is static, so every
     * instance of this activity shares it, and onVerifySts reads it; it stays empty until a
     * request succeeds.
     */
    public static String mStsExpiration = "";
    @Autowired
    public String mWorkId;
    @Autowired
    public int mCurrentPage = 1;
    @Autowired
    public int mCurrentPosition = -1;
    @Autowired
    public String thumb;
    @Autowired
    public String authorId;
    private AliyunListPlayerView mListPlayerView;
    /**
     * Set by onLoadMore and cleared by onRefresh; paged responses append to the list when it is
     * true and replace the list when it is false.
     */
    private boolean mIsLoadMore = false;
    /**
     * Id of the last item in the most recent response, or -1 after a refresh; it is passed along
     * as the starting id for the next page.
     */
    private int mLastVideoId = -1;
    private NetWatchdog mNetWatchDog;
    private String mUserToken;
    private ImageView mBackImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injection must run before initView, which reads thumb, and before initSts, whose
        // callback reads mWorkId and authorId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_aliyun_list_player);
        mUserToken = getIntent().getStringExtra("list_player_user_token");
        // The view must exist before initSts, because a successful credential response is stored
        // only while mListPlayerView is non-null.
        initView();
        //1、配置sts
        initSts(true);
        // Wires the listeners onto the views that initView looked up, so it must come after
        // initView.
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        mListPlayerView = (AliyunListPlayerView) findViewById(R.id.list_player_view);
        mBackImageView = (ImageView) findViewById(R.id.iv_back);
        mListPlayerView.setThumbImg(thumb);
        // The player calls this callback to ask whether STS credentials are still usable; the
        // callback holds the activity only weakly.
        mListPlayerView.setOutOnVerifyTimeExpireCallback(new MyOnVerifyStsCallback(this));
    }

    /**
     * Refreshes the STS credentials without triggering the initial list load, then fetches the
     * first page from whichever endpoint authorId selects.
     */
    private void refreshListDatas() {
        initSts(false);
        if (!TextUtils.isEmpty(authorId)) {
            getMoreAuthorDatas(mLastVideoId);
        } else {
            getDatas(mLastVideoId);
        }
    }

    /**
     * Fetches the next page of the general feed; onSuccess either replaces the list or appends to
     * it, depending on mIsLoadMore.
     */
    private void getDatas(int videId) {
        // Incremented before the request, so a refresh that reset the counter to 0 requests page 1
        // and each later load-more requests the following page.
        mCurrentPage++;
        String url = EasyHttp.getBaseUrl() + "/api/portal/videos/minivideolist";
        String deviceId = DeviceUtils.getClientIdMD5();
        // The same timestamp is sent in the timestap header and used, together with the full URL,
        // to compute the TK-Token header.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/portal/videos/minivideolist")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("imei", deviceId)
                .params("page", mCurrentPage + "")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the message is shown and the refresh indicator is hidden, so
                        // the pull or load-more spinner does not stay visible.
                        ToastUtils.show(AliyunListPlayerActivity.this, e.getMessage());
                        if (mListPlayerView != null) {
                            mListPlayerView.hideRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        SparseArray<String> correlationTable=new SparseArray<>();
                        HomeVideoListBean mVideoListBean = GsonUtils.fromLocalJson(t, HomeVideoListBean.class);
                        List<HomeVideoListBean.DataBean.HomeCardBean> homeCardDatas = null;
                        if (mVideoListBean != null && mVideoListBean.getData() != null) {
                            homeCardDatas = mVideoListBean.getData().getData();
                        }
                        if (mListPlayerView != null && homeCardDatas != null) {
                            // A refresh starts a new table and replaces the list; a load-more
                            // continues the view's existing table and appends the batch.
                            if (!mIsLoadMore) {
                                correlationTable = new SparseArray<>();
                                mListPlayerView.setData(homeCardDatas);
                            } else {
                                correlationTable = mListPlayerView.getCorrelationTable();
                                mListPlayerView.addMoreData(homeCardDatas);
                            }
                            // New keys are placed after the existing entries. For example, a table
                            // holding 10 entries plus a batch of 5 fills positions 10 to 14, while
                            // a fresh table fills positions 0 to 4.
                            int currentTableSize = correlationTable.size();
                            for (int i = 0; i < homeCardDatas.size(); i++) {
                                // The id of the batch's final item becomes the starting point for
                                // the next load-more.
                                if (i == homeCardDatas.size() - 1) {
                                    mLastVideoId = homeCardDatas.get(i).getId();
                                }
                                // A random key ties the source added to the player to its list
                                // position through the correlation table.
                                String videoId = UUID.randomUUID().toString();
                                // A non-empty src_bak is added as a direct URL source; otherwise
                                // the item's video_id is added as a vid.
                                if (!TextUtils.isEmpty(homeCardDatas.get(i).getSrc_bak())) {
                                    mListPlayerView.addVideoUrl(homeCardDatas.get(i).getSrc_bak(), videoId);
                                } else {
                                    mListPlayerView.addVid(homeCardDatas.get(i).getVideo_id(), videoId);
                                }
                                correlationTable.put(currentTableSize + i, videoId);
                            }
                            mListPlayerView.setCorrelationTable(correlationTable);
                        }
                        // The indicator is hidden even when the response held no usable list.
                        if (mListPlayerView != null) {
                            mListPlayerView.hideRefresh();
                        }
                    }
                });
    }

    /**
     * Requests STS credentials and, when isNeedLoadListPlayerData is true, loads the initial list
     * afterwards. The load runs after both success and failure, because isSuccess is not checked.
     */
    private void initSts(final boolean isNeedLoadListPlayerData) {
        requestStsAuth(new UserActionResultListener() {
            @Override
            public void onUserActionResult(Boolean isSuccess) {
                if (isNeedLoadListPlayerData) {
                    // A non-empty authorId selects the author endpoint for the first list.
                    if (!TextUtils.isEmpty(authorId)) {
                        getAuthorVerticalListData(mWorkId);
                    } else {
                        getVerticalListData(mWorkId);
                    }

                }
            }
        });
    }

    /**
     * Fetches STS credentials from the server, stores their expiration in the static field, and
     * pushes them into the list view. It then reports the outcome to listener, which may be null.
     */
    private void requestStsAuth(final UserActionResultListener listener) {
        HttpHeaders headers = new HttpHeaders();
        String token = PreferencesManager.getInstance().getSso_tk();
        headers.put("User-Token", token);
        headers.put("XX-Device-Type", "android");
        String baseUrl = EasyHttp.getBaseUrl() + "/api/user/aliyun_video/getVideoStsAuth";
        HttpParams params = new HttpParams();
        // The URL used for TK-Token is built through getAbsoluteUrl from the same params object
        // that is sent with the request.
        baseUrl = GlobalConfig.getAbsoluteUrl(baseUrl, params);
        headers.put("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), baseUrl));
        EasyHttp.get("/api/user/aliyun_video/getVideoStsAuth")
                .headers(headers)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (listener != null) {
                            listener.onUserActionResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        AliyunSts mAliyunSts = GsonUtils.fromLocalJson(t, AliyunSts.class);
                        // Only code 1 counts as success; any other code, or a body that does not
                        // parse, reports false.
                        if (mAliyunSts != null && mAliyunSts.getCode() == 1) {
                            // Expiration and credentials are recorded only while the view exists,
                            // but the listener is still told true.
                            if (mListPlayerView != null) {
                                StsInfo mStsInfo = new StsInfo();
                                AliyunSts.StsBean dataBean = mAliyunSts.getData();
                                // onVerifySts later compares the current time against this value
                                // to decide whether to re-request credentials.
                                AliyunListPlayerActivity.mStsExpiration = dataBean.getExpiration();
                                mStsInfo.setAccessKeyId(dataBean.getAccessKeyId());
                                mStsInfo.setSecurityToken(dataBean.getSecurityToken());
                                mStsInfo.setAccessKeySecret(dataBean.getAccessKeySecret());
                                mListPlayerView.setStsInfo(mStsInfo);
                            }
                            // The listener is null when onVerifySts triggers the request, so
                            // nothing is notified in that case.
                            if (listener != null) {
                                listener.onUserActionResult(true);
                            }
                        } else {

                            if (listener != null) {
                                listener.onUserActionResult(false);
                            }
                        }
                    }
                });
    }

    private void initListener() {
        // Network state changes reach the activity through weakly held listener wrappers.
        mNetWatchDog = new NetWatchdog(this);
        mNetWatchDog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchDog.setNetConnectedListener(new MyNetConnectedListener(this));
        // The view's pull-to-refresh and load-more events are forwarded to onRefresh and
        // onLoadMore.
        mListPlayerView.setOnRefreshDataListener(new MyOnRefreshListener(this));
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListPlayerView != null) {
            //让view的媒体资源不暂停
            mListPlayerView.setOnBackground(false);
        }
        // Network watching starts here and stops in onStop, so it runs only while the screen is
        // visible.
        if (mNetWatchDog != null) {
            mNetWatchDog.startWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListPlayerView != null) {
            //让view的媒体资源不暂停
            mListPlayerView.setOnBackground(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused in both onPause and onStop and resumed in both onStart and onResume.
        if (mListPlayerView != null) {
            //让view的媒体资源暂停。
            mListPlayerView.setOnBackground(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListPlayerView != null) {
            //让view的媒体资源暂停
            mListPlayerView.setOnBackground(true);
        }
        if (mNetWatchDog != null) {
            mNetWatchDog.stopWatch();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view's player resources when the activity is destroyed.
        if (mListPlayerView != null) {
            //释放view的媒体资源
            mListPlayerView.destroy();
        }
    }

    /**
     * Resets the paging state so the next request starts over from page 1 and replaces the list
     * instead of appending to it.
     */
    private void onRefresh() {
        mIsLoadMore = false;
        mLastVideoId = -1;
        mCurrentPage = 0;
        refreshListDatas();
    }

    /**
     * Keeps mCurrentPage and mLastVideoId so that the request continues from the previous batch
     * and appends to it.
     */
    private void onLoadMore() {
        mIsLoadMore = true;
        if(!TextUtils.isEmpty(authorId)){
            getMoreAuthorDatas(mLastVideoId);
        }else{
            getDatas(mLastVideoId);
        }
    }

    private void onWifiTo4G() {
        // Warns the user that playback is now using mobile data.
        ToastUtils.show(this, getString(R.string.alivc_operator_play));
    }

    private void on4GToWifi() {

    }

    private void onNetDisconnected() {

    }

    private void onReNetConnected(boolean isReconnect) {

    }

    private void onNetUnConnected() {
        // Tells the user that there is no network connection.
        ToastUtils.show(this, getString(R.string.alivc_player_net_unconnect));
    }

    /**
     * Decides whether the current STS credentials can still be used, based only on the stored
     * expiration; the StsInfo argument is not read.
     */
    private AliPlayer.Status onVerifySts(StsInfo mStsInfo) {
        Log.e(TAG, "onVerifySts: ");
        long expire = DateTimeUtils.getExpirationInGMTFormat(AliyunListPlayerActivity.mStsExpiration);
        // Times are compared in seconds. For example, with an expiration of 10000, any time after
        // 9700 counts as expiring, so a current time of 9701 triggers a refresh. An empty
        // expiration also forces a refresh.
        if ((TextUtils.isEmpty(AliyunListPlayerActivity.mStsExpiration) || (DateUtil.getFixedSkewedTimeMillis() / 1000) > expire - 5 * 60)) {
            requestStsAuth(null);
            Log.e(TAG, "refreshSts: ");
            // Pending is returned while the new credentials are requested; requestStsAuth hands
            // them to the view through setStsInfo.
            return AliPlayer.Status.Pending;
        } else {
            Log.e(TAG, "IPlayer.StsStatus.Valid: ");
            return AliPlayer.Status.Valid;
        }
    }

    /**
     * Loads the first general-feed list starting at videId and replaces whatever the view holds.
     */
    private void getVerticalListData(String  videId) {
            String url = EasyHttp.getBaseUrl() + "/api/portal/videos/minivideolist";
            String deviceId = DeviceUtils.getClientIdMD5();
            long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/portal/videos/minivideolist")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("cate_id", "12")
                .params("imei", deviceId)
                .params("id", videId)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("minivideo", e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        HomeVideoListBean mVideoListBean = GsonUtils.fromLocalJson(t, HomeVideoListBean.class);
                        List<HomeVideoListBean.DataBean.HomeCardBean> homeCardDatas = null;
                        if (mVideoListBean != null && mVideoListBean.getData() != null) {
                            homeCardDatas = mVideoListBean.getData().getData();
                        }
                        if (mListPlayerView != null) {
                            if (homeCardDatas == null) {
                                // A missing list returns early, leaving the view's data unchanged.
                                return;
                            }
                            SparseArray<String> correlationTable = new SparseArray<>();
                            for (int i = 0; i < homeCardDatas.size(); i++) {
                                HomeVideoListBean.DataBean.HomeCardBean info = homeCardDatas.get(i);
                                if (i == homeCardDatas.size() - 1) {
                                    mLastVideoId = info.getId();
                                }
                                String videoId = UUID.randomUUID().toString();
                                if (!TextUtils.isEmpty(info.getSrc_bak())) {
                                    mListPlayerView.addVideoUrl(info.getSrc_bak(), videoId);
                                } else {
                                    mListPlayerView.addVid(info.getVideo_id(), videoId);
                                }
                                // The list is fresh, so positions are simply 0 to n-1.
                                correlationTable.put(i, videoId);
                            }
                            // The sources are registered before the data and the table are set on
                            // the view.
                            mListPlayerView.setData(homeCardDatas);
                            mListPlayerView.setCorrelationTable(correlationTable);
                        }
                    }
                });
    }

    /**
     * Loads the first author list starting at videId; unlike the feed requests, it sends no
     * timestamp or TK-Token header.
     */
    private void getAuthorVerticalListData(final String  videId) {
        EasyHttp.get("/api/user/public/userminivideos")
                .headers("User-Token",PreferencesManager.getInstance().getSso_tk())
                .params("vid", videId)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("minivideo", e.getMessage());
                    }
                    @Override
                    public void onSuccess(String t) {
                        HomeVideoListBean mVideoListBean = GsonUtils.fromLocalJson(t, HomeVideoListBean.class);
                        List<HomeVideoListBean.DataBean.HomeCardBean> homeCardDatas = null;
                        if (mVideoListBean != null && mVideoListBean.getData() != null) {
                            homeCardDatas = mVideoListBean.getData().getData();
                        }
                        if (mListPlayerView != null) {
                            if (homeCardDatas == null) {
                                return;
                            }
                            SparseArray<String> correlationTable = new SparseArray<>();
                            for (int i = 0; i < homeCardDatas.size(); i++) {
                                HomeVideoListBean.DataBean.HomeCardBean info = homeCardDatas.get(i);
                                if (i == homeCardDatas.size() - 1) {
                                    mLastVideoId = info.getId();
                                }
                                String videoId = UUID.randomUUID().toString();
                                if (!TextUtils.isEmpty(info.getSrc_bak())) {
                                    mListPlayerView.addVideoUrl(info.getSrc_bak(), videoId);
                                } else {
                                    mListPlayerView.addVid(info.getVideo_id(), videoId);
                                }
                                correlationTable.put(i, videoId);
                            }
                            mListPlayerView.setData(homeCardDatas);
                            mListPlayerView.setCorrelationTable(correlationTable);
                        }
                    }
                });
    }

    /**
     * Fetches the next page of the author's videos, sending mLastVideoId as vid; after a refresh
     * this sends "-1".
     */
    private void getMoreAuthorDatas(int videId) {
        mCurrentPage++;
        EasyHttp.get("/api/user/public/userminivideos")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("vid", videId + "")
                .params("user_id", authorId + "")
                .params("page", mCurrentPage + "")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(AliyunListPlayerActivity.this, e.getMessage());
                        if (mListPlayerView != null) {
                            mListPlayerView.hideRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        SparseArray<String> correlationTable=new SparseArray<>();
                        HomeVideoListBean mVideoListBean = GsonUtils.fromLocalJson(t, HomeVideoListBean.class);
                        List<HomeVideoListBean.DataBean.HomeCardBean> homeCardDatas = null;
                        if (mVideoListBean != null && mVideoListBean.getData() != null) {
                            homeCardDatas = mVideoListBean.getData().getData();
                        }
                        if (mListPlayerView != null && homeCardDatas != null) {
                            // Same replace-or-append choice as in getDatas, driven by mIsLoadMore.
                            if (!mIsLoadMore) {
                                correlationTable = new SparseArray<>();
                                mListPlayerView.setData(homeCardDatas);
                            } else {
                                correlationTable = mListPlayerView.getCorrelationTable();
                                mListPlayerView.addMoreData(homeCardDatas);
                            }
                            // As in getDatas, appended keys continue after the existing table
                            // size, for example at positions 10 to 14 after 10 entries.
                            int currentTableSize = correlationTable.size();
                            for (int i = 0; i < homeCardDatas.size(); i++) {
                                if (i == homeCardDatas.size() - 1) {
                                    mLastVideoId = homeCardDatas.get(i).getId();
                                }
                                String videoId = UUID.randomUUID().toString();
                                if (!TextUtils.isEmpty(homeCardDatas.get(i).getSrc_bak())) {
                                    mListPlayerView.addVideoUrl(homeCardDatas.get(i).getSrc_bak(), videoId);
                                } else {
                                    mListPlayerView.addVid(homeCardDatas.get(i).getVideo_id(), videoId);
                                }
                                correlationTable.put(currentTableSize + i, videoId);
                            }
                            mListPlayerView.setCorrelationTable(correlationTable);
                        }
                        if (mListPlayerView != null) {
                            // The refresh indicator is hidden whether or not data was added.
                            mListPlayerView.hideRefresh();
                        }
                    }
                });
    }

    /**
     * Holds the activity weakly so the watchdog cannot keep it alive; events arriving after the
     * activity is collected are dropped.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private final WeakReference<AliyunListPlayerActivity> weakReference;

        public MyNetConnectedListener(AliyunListPlayerActivity activity) {
            weakReference = new WeakReference<AliyunListPlayerActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }


    /**
     * Forwards network-type changes to the activity through a weak reference and ignores them once
     * the activity is gone.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<AliyunListPlayerActivity> weakReference;

        public MyNetChangeListener(AliyunListPlayerActivity activity) {
            weakReference = new WeakReference<AliyunListPlayerActivity>(activity);
        }

        @Override
        public void onWifiTo4G() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetDisconnected();
            }
        }
    }


    /**
     * Forwards the view's refresh and load-more events to the activity through a weak reference,
     * so the view does not keep the activity alive.
     */
    private static class MyOnRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        private WeakReference<AliyunListPlayerActivity> weakReference;

        public MyOnRefreshListener(AliyunListPlayerActivity activity) {
            weakReference = new WeakReference<AliyunListPlayerActivity>(activity);
        }

        @Override
        public void onRefresh() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            AliyunListPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onLoadMore();
            }
        }
    }

    /**
     * Bridges the player's credential checks to the activity through a weak reference.
     */
    private static class MyOnVerifyStsCallback implements AliPlayer.OnVerifyTimeExpireCallback {
        private WeakReference<AliyunListPlayerActivity> weakReference;

        public MyOnVerifyStsCallback(AliyunListPlayerActivity activity) {
            this.weakReference = new WeakReference<AliyunListPlayerActivity>(activity);
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo mStsInfo) {
            AliyunListPlayerActivity activity = this.weakReference.get();
            if (activity != null) {
                return activity.onVerifySts(mStsInfo);
            }
            // Once the activity is gone, the callback reports Valid so that no credential refresh
            // is attempted.
            return AliPlayer.Status.Valid;
        }

        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
            return AliPlayer.Status.Valid;
        }
    }

}
