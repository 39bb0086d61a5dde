package com.jaldavan.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCInformationListener;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.dsbridge.JScallNativeActivity;
import com.jaldavan.common.event.NewMsgEvent;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.utils.FeedBackUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownLoadCacheListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.user.adapter.HistoryRecyclerAdapter;
import com.jaldavan.user.databinding.UserFragmentLayoutBinding;
import com.jaldavan.user.event.LoginEvent;
import com.jaldavan.user.login.UserInfoBean;
import com.jaldavan.user.mytel.OnekeyLoginManager;
import com.jaldavan.user.ui.CertificationActivity;
import com.jaldavan.user.ui.FavoritesActivity;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.jaldavan.user.ui.VideoManagerActivity;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;
import com.jaldavan.user.viewmodel.HistoryManagerViewModel;
import com.jaldavan.user.viewmodel.IHistoryManagerView;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "my" page. It shows the profile, horizontal play-history cards (local or cloud), the
 * download cache count, message and feedback red dots, and an info-flow ad.
 */
@Route(path = "/user/User")
public class UserFragment extends MvvmLazyFragment<UserFragmentLayoutBinding, HistoryManagerViewModel> implements IHistoryManagerView {

    private HistoryRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private OnekeyLoginManager onekeyLoginManager;//一键登录管理器
    private String score;
    private String byfollows;
    private ViewGroup mAdContainer;//广告的容器

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_layout;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Unregistered in onDestroy. EventBus throws if the same subscriber registers twice, so
        // this must run only once per instance.
        EventBus.getDefault().register(this);
        initView();
        // initData creates adapter and onekeyLoginManager. refreshLocalPlayRecord, showEmpty,
        // onDataLoadFinish and login() all use them.
        initData();
    }

    private void initData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HistoryRecyclerAdapter(R.layout.user_item_history_card_view);
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.attentionLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/attention")
                    .withBoolean("isFollow", true).navigation();
        });
        viewDataBinding.fansLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/attention")
                    .withBoolean("isFollow", false).navigation();
        });
        onekeyLoginManager = new OnekeyLoginManager(this.getActivity());

        if (UserUtils.isUserLogin()) {
            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                boolean newMsg = mainActivity.isNewMsg();
                if (newMsg) {
                    viewDataBinding.msgRedTip.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.msgRedTip.setVisibility(View.GONE);
                }
            }
        }
        viewDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不能向右滚动，代表到底了
                if (!viewDataBinding.recyclerView.canScrollHorizontally(1)) {
                    viewModel.loadMore();
                }
            }
        });
        // With no cached downloads the text is left unchanged.
        if (!BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists)) {
            int size = Global.mDownloadMediaLists.size();
            viewDataBinding.cacheNumTextview.setText(size + "个缓存视频");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginEvent event) {
        requestUserInfo();
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        //未登录
        if (TextUtils.isEmpty(PreferencesManager.getInstance().getSso_tk())) {
            //清空用户信息
            viewDataBinding.setUserBean(null);
            viewDataBinding.followLayout.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(getContext().getDrawable(R.drawable.avatar))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(viewDataBinding.avatarImageView);
            refreshLocalPlayRecord();
        } else {//已登录
            // Shows the stored profile at once; requestUserInfo then replaces it with fresh server
            // data.
            UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
            viewDataBinding.setUserBean(userBean);
            requestUserInfo();
            //本地播放记录
            if (PreferencesManager.getInstance().isUseLocalPlayRecord()) {
                refreshLocalPlayRecord();
            } else {
                //云播放记录
                viewModel.tryRefresh();
            }
        }
        // Stops any Jzvd player still running when this page comes back.
        Jzvd.releaseAllVideos();
        getAllDownloadCacheData();
        // The load above is asynchronous, so this shows the count from an earlier load. The
        // callback in getAllDownloadCacheData updates it later.
        if (Global.mDownloadMediaLists != null && Global.mDownloadMediaLists.size() > 0) {
            viewDataBinding.cacheNumTextview.setText(Global.mDownloadMediaLists.size() + "个缓存视频");
        }
        // The feedback SDK is only touched after privacy consent. Its exceptions are caught and
        // only printed.
        if (PreferencesManager.getConfigUserprivacyAgree(getContext())) {
            try {
                FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
                    @Override
                    public void onSuccess(int i) {
                        //有未读反馈时显示红点
                        viewDataBinding.feedbackMsgRedTip.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int i, String s) {
                        //拉取失败 隐藏红点
                        viewDataBinding.feedbackMsgRedTip.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every resume; requestGMAD returns early once the ad was closed.
        requestGMAD();
    }


    private void requestUserInfo() {

        String userToken = PreferencesManager.getInstance().getSso_tk();
        long timestamp = DateTimeUtils.getServerTimestamp();
        // The TK-Token is built from the server timestamp and the full URL (BASE_URL plus this
        // path), so the path here and in that argument must stay equal.
        EasyHttp.get("/api/user/Profile/userInfo")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/Profile/userInfo"))
                .headers("User-Token", userToken)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network errors are only logged. They never log the user out and leave
                        // the shown profile as it was.
                        Log.e("getUserinfo", "msg" + e.toString());
                    }

                    @Override
                    public void onSuccess(String response) {
                        UserInfoBean userInfoBean = GsonUtils.fromLocalJson(response, UserInfoBean.class);
                        // An unparseable body or any code other than 1 logs the user out.
                        if (userInfoBean == null || userInfoBean.getCode() != 1) {
                            ARouter.getInstance()
                                    .navigation(ILoginService.class)
                                    .logout();
                            return;
                        }
                        score = String.valueOf(userInfoBean.getData().getScore());
                        byfollows = String.valueOf(userInfoBean.getData().getByfollows());
                        // Stored so the next resume can show the profile before the request
                        // returns.
                        PreferencesManager.getInstance().setUserInfo(GsonUtils.toJson(userInfoBean.getData()));
                        viewDataBinding.followLayout.setVisibility(View.VISIBLE);
                        viewDataBinding.setUserBean(userInfoBean.getData());
                        // The badge is shown only when is_sm is exactly 1.
                        viewDataBinding.userVImg.setVisibility(userInfoBean.getData().getIs_sm() == 1 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        Glide.with(getContext())
                .load(getContext().getDrawable(R.drawable.avatar))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewDataBinding.avatarImageView);
        //编辑个人信息
        viewDataBinding.userInfoLayout.setOnClickListener(v -> {
            if (login()) {
                startActivity(new Intent(getContext(), UserInfoEditActivity.class));
            }
        });

        //创作中心
        viewDataBinding.creativeMotivationLayout.setOnClickListener(v -> {
            if (login()) {
                Intent intent = new Intent(getContext(), JScallNativeActivity.class);
                intent.putExtra("url", UrlConstant.USER_PUBLISH_CENTER);
                startActivity(intent);
            }
        });

        //消息中心
        viewDataBinding.noticeCenterLayout.setOnClickListener(v -> {
            if (login()) {
                startActivity(new Intent(getContext(), NoticeCenterActivity.class));
            }
        });
        //我的认证
        viewDataBinding.myCertificationLayout.setOnClickListener(v -> {
            if (login()) {
                startActivity(new Intent(getContext(), CertificationActivity.class));
            }
        });

        //下载缓存
        viewDataBinding.cacheLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/download/downloadMain").navigation();
        });

        //设置
        viewDataBinding.settingLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });

        //历史记录
        viewDataBinding.historyLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), HistoryActivity.class));
        });

        //我的收藏
        viewDataBinding.favoritesLaLayout.setOnClickListener(v -> {
            if (login()) {
                startActivity(new Intent(getContext(), FavoritesActivity.class));
            }
        });

        //我的视频 -- 视频管理
        viewDataBinding.videoManagerLayout.setOnClickListener(v -> {
            if (login()) {
                startActivity(new Intent(getContext(), VideoManagerActivity.class));
            }
        });

        //意见反馈
        viewDataBinding.feedbackLayout.setOnClickListener(v -> {
            feedback();
        });

        //广告配置工具
        viewDataBinding.adTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTAdManagerHolder.getInstance().showTool();
            }
        });
        // In information mode the video section is hidden.
        if (CommonConfigInfoBean.isInformationModel()) {
            viewDataBinding.videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载本地播放记录（卡片式）
     */
    private void refreshLocalPlayRecord() {
        // Builds cards from the Room records. An empty result hides the list but leaves the
        // adapter's old items in place.
        ArrayList<BaseCustomViewModel> historyManagerCardViewModels = new ArrayList<>();
        for (VideoHeaderBean record : RoomDataVideoManger.getRecentRecord()) {
            HistoryManagerCardViewModel itemModel = new HistoryManagerCardViewModel();
            itemModel.fm = record.coverUrl;
            // The work id wins. Otherwise album_id gets a "vod_" prefix, e.g. album_id "42" gives
            // "vod_42". With neither, video_id keeps its default.
            if (!TextUtils.isEmpty(record.getWorkId())) {
                itemModel.video_id = record.getWorkId();
            } else if (!TextUtils.isEmpty(record.album_id)) {
                itemModel.video_id = "vod_" + record.album_id;
            }
            itemModel.title = record.getVideoTitle();
            itemModel.user_nickname = record.getNickName();
            itemModel.album_id = record.album_id;
            itemModel.album_vid = record.album_vid;
            itemModel.collect_id = record.collect_id;
            // isdrama and isFromIdian are only set for records with no album_id, a non-empty
            // collect_id, and a work id containing "d" or "i" respectively. A work id containing
            // both sets both.
            if (TextUtils.isEmpty(record.album_id) && !TextUtils.isEmpty(record.collect_id) && record.getWorkId().contains("d")) {
                itemModel.isdrama = true;
            } else {
                itemModel.isdrama = false;
            }
            if (TextUtils.isEmpty(record.album_id) && !TextUtils.isEmpty(record.collect_id) && record.getWorkId().contains("i")) {
                itemModel.isFromIdian = true;
            } else {
                itemModel.isFromIdian = false;
            }
            historyManagerCardViewModels.add(itemModel);
        }
        if (historyManagerCardViewModels.size() > 0) {
            viewDataBinding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewInstance(historyManagerCardViewModels);
        } else {
            viewDataBinding.recyclerView.setVisibility(View.GONE);
        }
        //去掉红点
        NewMsgEvent newMsgEvent = new NewMsgEvent(false);
        EventBus.getDefault().post(newMsgEvent);
    }

    /**
     * Returns true when a token is stored. Otherwise it opens the one-key login dialog and returns
     * false, and callers act only on true.
     */
    public boolean login() {
        String storeToken = PreferencesManager.getInstance().getSso_tk();
        if (TextUtils.isEmpty(storeToken)) {
            onekeyLoginManager.showOneKeyLoginDialog();
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected HistoryManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HistoryManagerViewModel.class);
    }

    @Override
    public void showEmpty() {
        viewDataBinding.recyclerView.setVisibility(View.GONE);
        // Clears the cards as well as hiding the list, unlike the empty case in
        // refreshLocalPlayRecord.
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> historyManagerCardViewModels, boolean clearData) {
        // clearData replaces the list and scrolls back to the first card. The scroll is posted so
        // it runs after the new data is laid out. Otherwise the page is appended.
        if (clearData) {
            viewDataBinding.recyclerView.setVisibility(historyManagerCardViewModels.size() > 0 ? View.VISIBLE : View.GONE);
            // Visibility follows the new page's size, so an empty replacement hides the list.
            adapter.setNewInstance(historyManagerCardViewModels);
            viewDataBinding.recyclerView.post(() -> {
                viewDataBinding.recyclerView.scrollToPosition(0);
            });
        } else {
            adapter.addData(historyManagerCardViewModels);
        }
        showContent();
    }


    private View getFooterView() {
        return null;
    }

    public void feedback() {
        // Feedback is opened only after privacy consent; otherwise a toast asks for it.
        if (PreferencesManager.getConfigUserprivacyAgree(getContext())) {
            try {
                FeedBackUtils.sendFeedbackInfo("");
                FeedbackAPI.openFeedbackActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(getContext(), "提交意见反馈需要先同意隐私政策");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent newMsgEvent) {
        viewDataBinding.msgRedTip.setVisibility(newMsgEvent.isNewsMsg ? View.VISIBLE : View.GONE);
    }


    public void getAllDownloadCacheData() {
        // Loads only while the global list is null or empty. With zero cached videos the list
        // stays empty, so every resume loads again.
        if (BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists)) {
            DownloadManager downloadManager = DownloadManager.getInstance(this.getContext());
            downloadManager.setCacheListener(new DownLoadCacheListener() {
                @Override
                public void getCacheData(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos) {
                    // The result is applied on the UI thread because it updates a TextView.
                    ThreadUtils.runOnUiThread(() -> {
                        // Replaces the shared global list rather than merging. The manager is
                        // released once the data is in.
                        Global.mDownloadMediaLists = new ArrayList<>();
                        Global.mDownloadMediaLists.addAll(aliyunDownloadMediaInfos);
                        downloadManager.release();
                        if (Global.mDownloadMediaLists.size() > 0) {
                            viewDataBinding.cacheNumTextview.setText(Global.mDownloadMediaLists.size() + "个缓存视频");
                        } else {
                            // Clears the text when nothing is cached, so a stale count does not
                            // stay.
                            viewDataBinding.cacheNumTextview.setText("");
                        }
                    });
                }

                @Override
                public void notifyItem(VideoTaskItem videoTaskItem) {
                }
            });
            downloadManager.getCacheData();
        }
    }

    /**
     * Set once the user closes the ad. After that this fragment instance never requests it again.
     */
    private boolean isAdClose = false;

    private void requestGMAD() {

        // The global ad switch overrides all module config.
        if (!CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            return;
        }
        //从本地保存的模块广告配置里获取广告位参数
        String adPosId = AdConfig.GROMORE_MYPAGE_INFOFLOW_ID;
        boolean isNeedShow = false;

        // With no stored module config, isNeedShow stays false and no ad shows, even though a
        // default position id exists.
        CommonConfigInfoBean.ModuleAdPositonBean moduleAdPositonBean = PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        if (moduleAdPositonBean != null && moduleAdPositonBean.setting_page_ad != null) {
            adPosId = moduleAdPositonBean.setting_page_ad.posid;
            String adShowNum = moduleAdPositonBean.setting_page_ad.size;
            // size is parsed as a number and must be above 0. For example "0", blank or
            // non-numeric text means no ad.
            if (BaseTypeUtils.stoi(adShowNum) > 0) {
                isNeedShow = true;
            }
            // A blank posid falls back to the built-in id.
            if (StringUtils.isBlank(adPosId)) {
                adPosId = AdConfig.GROMORE_MYPAGE_INFOFLOW_ID;
            }
        }
        if (isNeedShow == false || isAdClose == true) {
            return;
        }
        // Requests one ad at full screen width into userAdLayout.
        TTAdManagerHolder.showFeedAd(viewDataBinding.userAdLayout, ScreenUtils.getScreenWidth(), adPosId, 1, new KCInformationListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {
                isAdClose = true;
            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onRenderSuess() {
                // The container becomes visible only after the ad renders. On failure or error it
                // keeps its earlier visibility.
                if (viewDataBinding.userAdLayout.getVisibility() != View.VISIBLE) {
                    viewDataBinding.userAdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRenderFail() {

            }
        });
    }
}
