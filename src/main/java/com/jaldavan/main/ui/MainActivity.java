/*
 * The app's main screen: a bottom tab bar over a ViewPager of fragments resolved through ARouter,
 * with two tabs in information model and four otherwise. onCreate runs the setup steps in a fixed
 * order. initView fixes tabCount and creates the pager adapter, and initFragment then fills that
 * adapter. Tab colours and icons are redrawn by showDarkMode from the current page and mode flags.
 * The adolescent-model countdown keeps its remaining milliseconds in millisUntilTime and in
 * preferences, so the budget carries across launches. It also handles push payloads, install and
 * deep links, and device, message and analytics reporting, and EventBus events from other screens
 * switch modes and pages.
 */
package com.jaldavan.main.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.AdUtils;
import com.jaldavan.advertise.listener.KCListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.base.EnterBackgroundEvent;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.base.CommonDialog;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.NoticeNumBean;
import com.jaldavan.common.dialog.RedPacketPopUp;
import com.jaldavan.common.event.AdolescentModelEvent;
import com.jaldavan.common.event.AdolescentModelStopPlayEvent;
import com.jaldavan.common.event.FeaturedShowOrHideEvent;
import com.jaldavan.common.event.FollowPageEvent;
import com.jaldavan.common.event.NewMsgEvent;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IPlayerService;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.NotificationUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.libDownload.util.database.DatabaseManager;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.MainPageAdapter;
import com.jaldavan.main.databinding.MainActivityMainBinding;
import com.jaldavan.main.dialog.AdolescentModelDialogFragment;
import com.jaldavan.main.upgrade.MultipleDownload;
import com.jaldavan.main.utils.PushHelper;
import com.jaldavan.main.viewmodel.MainViewModel;
import com.jaldavan.main.views.MainTabItemView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.internal.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Passes no view model to the base class. getViewModel returns null and getBindingVariable returns
 * 0, so only the layout binding is used.
 */
public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, IMvvmBaseViewModel> {

    private static final String TAG = "MainActivity";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private Context mContext;
    /**
     * Filled only by umlinkAdapter.onInstall when the install info map is not empty.
     */
    private HashMap<String, String> mInstall_params; //install参数
    private NavigationController mNavigationController;
    private MainPageAdapter adapter;
    private CountDownTimer downTimer;
    private List<Fragment> fragments;
    /**
     * Last unread-message state worked out by loadMsgNum and read through isNewMsg().
     */
    private boolean isNewMsg;
    /**
     * Time of the last back press that showed the exit toast, used by the two-second double-press
     * check in onBackPressed.
     */
    private long clickTime;
    private final List<MainTabItemView> tabItemList = new ArrayList<>();
    /**
     * Starts at four and may drop to two in initView. The drawable and name lookups branch on
     * tabCount == 2, so it must not change after the tabs are built.
     */
    private int tabCount = 4;
    private IWXAPI wxApi;
    private MultipleDownload updateManager;

    /**
     * Stores false under "first" in MMKV before launching, so both start variants leave that flag
     * cleared.
     */
    public static void start(Context context) {
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent launcher = new Intent(context, MainActivity.class);
        context.startActivity(launcher);
    }

    /**
     * The notifyMsg extra is a push payload as a JSON string, parsed later by dealUmengNotify
     * during onCreate.
     */
    public static void start(Context context, String notifyMsg) {
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent launcher = new Intent(context, MainActivity.class);
        launcher.putExtra("notifyMsg", notifyMsg);
        context.startActivity(launcher);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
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
        // Called before super.onCreate, so it has already run when the base activity inflates the
        // layout given by getLayoutId.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // The order below matters. initView creates the adapter and tab items that showDarkMode
        // and initFragment use, so it must come first. showDarkMode(false) can run before the
        // fragments exist because it only restyles the tab bar.
        mContext = this;
        EventBus.getDefault().register(this);
        initConfig();
        initView();
        showDarkMode(false);
        // A MainViewModel is made just for this call, since this activity holds no view model of
        // its own.
        new MainViewModel().publicPingRetry(this);
        initFragment();
        submitDeviceInfo();
        // WeChat registration and the push app-start call only happen once the user has agreed to
        // the privacy terms.
        if (PreferencesManager.getConfigUserprivacyAgree(this)) {
            regToWx();
            PushAgent.getInstance(this).onAppStart();
        }
        dealUmengNotify();
        initStatistic();
        initDeeplink();
        checkNotification();
        showActivityPopoUp();
        checkUpdate();
        DatabaseManager.getInstance().createDataBase(this);
        BaseApplication.getInstance().setShow4GToast(PreferencesManager.getInstance().getNoWifiTipSwitch());
        showAdolescentModelDialog();
    }

    /**
     * Runs before initView starts the countdown. When adolescent model is on and the stored play
     * date differs from today's formatTime string, the budget is reset to 2,400,000 ms, which is
     * 40 minutes. On the same date, the remaining time saved in onPause is kept.
     */
    private void initConfig() {
        boolean adolescentModel = PreferencesManager.getInstance().getAdolescentModel();
        String date = DateTimeUtils.formatTime(System.currentTimeMillis());
        if (adolescentModel && !date.equals(PreferencesManager.getInstance().getAdolescentModelPlayDate())) {
            PreferencesManager.getInstance().setAdolescentModelPlayUnitTime(2400000);
        }
    }

    private void initView() {
        // The player service has to be set up before any page that plays video is created.
        IPlayerService iPlayerService = ARouter.getInstance().navigation(IPlayerService.class);
        iPlayerService.initPlayer(this);

        PageNavigationView.CustomBuilder customBuilder = viewDataBinding.bottomView.custom();
        int colorPrimary = Utils.getColorPrimary(this);
        // Tab count is fixed here for the life of the activity: two tabs in information model
        // with adolescent model off, otherwise four. The drawable and name lookups below branch
        // on tabCount == 2, so it must be set before the loop.
        if (CommonConfigInfoBean.isInformationModel() && !PreferencesManager.getInstance().getAdolescentModel()) {
            tabCount = 2;
        }
        for (int i = 0; i < tabCount; i++) {
            MainTabItemView mainTabItemView = new MainTabItemView(this);
            // The default and selected icons start in their light form, and showDarkMode can swap
            // them later.
            mainTabItemView.initialize(getNavigationDefaultDrawableId(i, false), getNavigationSelectDrawableId(i, false), getNavigationName(i));
            mainTabItemView.initTextColor(colorPrimary);
            tabItemList.add(mainTabItemView);
            customBuilder.addItem(mainTabItemView);
        }

        mNavigationController = customBuilder.enableAnimateLayoutChanges().build();
        // BEHAVIOR_SET_USER_VISIBLE_HINT tells fragments when they become visible through
        // setUserVisibleHint, not through lifecycle resume. With an offscreen limit of 1,
        // neighbouring pages are kept alive.
        adapter = new MainPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.cvContentView.setOffscreenPageLimit(1);
        viewDataBinding.cvContentView.setAdapter(adapter);
        mNavigationController.setupWithViewPager(viewDataBinding.cvContentView);
        viewDataBinding.cvContentView.addOnPageChangeListener(pageChangeListener);
        // In adolescent model the tab bar is made INVISIBLE rather than GONE, so it still takes
        // its space, and a black view shows in its place.
        if (PreferencesManager.getInstance().getAdolescentModel()) {
            viewDataBinding.bottomView.setVisibility(View.INVISIBLE);
            viewDataBinding.bottomBlackview.setVisibility(View.VISIBLE);
            startAdolescentModelCountdown();
        } else {
            viewDataBinding.bottomView.setVisibility(View.VISIBLE);
            viewDataBinding.bottomBlackview.setVisibility(View.GONE);
        }
    }

    /**
     * Builds fragments in the same order as getNavigationName: Information and User in information
     * model; otherwise Home, then Community when AreaVip is set or Attention when it is not, then
     * More and User. It can run again from onAdolescentModelEvent, which replaces the whole list
     * in the adapter.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        int defaultPage = PreferencesManager.getInstance().getTabSelectedDefault();
        boolean adolescentModel = PreferencesManager.getInstance().getAdolescentModel();
        LogUtils.d(TAG, "->initFragment()  adolescentModel=" + adolescentModel + " select=" + defaultPage);
        if (CommonConfigInfoBean.isInformationModel() && !adolescentModel) {
            Fragment iNews = (Fragment) ARouter.getInstance().build("/home/Information").navigation();
            Fragment iMine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
            fragments.add(iNews);
            fragments.add(iMine);
        } else {
            Fragment iHome = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
            Fragment iFollow = (Fragment) ARouter.getInstance().build("/home/Attention").navigation();
            Fragment iCommunity = (Fragment) ARouter.getInstance().build("/community/Community").navigation();
            Fragment iDiscovery = (Fragment) ARouter.getInstance().build("/more/More").navigation();
            Fragment iMine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
            fragments.add(iHome);
            if (PreferencesManager.getInstance().getAreaVip()) {
                fragments.add(iCommunity);
            } else {
                fragments.add(iFollow);
            }
            fragments.add(iDiscovery);
            fragments.add(iMine);
        }
        adapter.setData(fragments);
        // A saved default tab is applied only when it is within range. With four pages, a stored 5
        // or -1 is ignored and the pager stays on page 0.
        if (defaultPage >= 0 && defaultPage < adapter.getCount()) {
            viewDataBinding.cvContentView.setCurrentItem(defaultPage, false);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled and the EventBus subscription removed before the activity
        // goes, so no tick or event reaches a destroyed activity.
        stopAdolescentModelCountdown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * Reports this device to the server as a user without login, using id type "2". The user_id is
     * added only when UserUtils says the user is logged in, and errors are only logged. The
     * push-token report is started right after, without waiting for this reply.
     */
    private void submitDeviceInfo() {
        String uid = PreferencesManager.getInstance().getUserId();
        MobRecAgent.setLogin(!TextUtils.isEmpty(uid));

        HttpParams addNologinUserParams = new HttpParams();
        addNologinUserParams.put("imei", DeviceUtils.getClientIdMD5());
        addNologinUserParams.put("imei_rec", DeviceUtils.getUMOAID());
        addNologinUserParams.put("user_id_type", "2");
        LogUtils.i(LogUtils.LOG_APP_INIT, "submitDeviceInfo " + DeviceUtils.getUMOAID() + " " + UrlConstant.BASE_URL);
        if (UserUtils.isUserLogin()) {
            addNologinUserParams.put("user_id", uid);
            MobRecAgent.setUserId(uid);
        }
        EasyHttp.get("/api/user/public/addnologinuser")
                .headers("XX-Device-Type", "android")
                .params(addNologinUserParams)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e(LogUtils.LOG_APP_INIT, "submitDeviceInfo onError", e);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        LogUtils.i(LogUtils.LOG_APP_INIT, "submitDeviceInfo onSuccess " + responseData);
                    }
                });

        submitPushDeviceToken();
    }

    /**
     * 提交友盟PushDeviceToken
     */
    private void submitPushDeviceToken() {

        String uid = PreferencesManager.getInstance().getUserId();
        String deviceToken = PreferencesManager.getInstance().getPushDeviceToken();
        MobRecAgent.setLogin(!TextUtils.isEmpty(uid));

        // Sends the logged-in user id under "uid". When there is no uid, it sends the client id
        // MD5 under "oaid" instead. Nothing is sent if that id or the stored push token is empty.
        String key = "uid";
        String deviceId = uid;
        if (TextUtils.isEmpty(uid)) {
            deviceId = DeviceUtils.getClientIdMD5();
            key = "oaid";
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceToken)) {
            return;
        }

        EasyHttp.post("/api/user/public/AddDevice")
                .headers("XX-Device-Type", "android")
                .params(key, deviceId)
                .params("device_token", PreferencesManager.getInstance().getPushDeviceToken())
                .params("type", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String responseData) {
                    }
                });
    }

    private void regToWx() {
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is refreshed on every resume, but only for a logged-in user.
        if (UserUtils.isUserLogin()) {
            loadMsgNum();
        }
        // The application decides when a hot-start splash ad is due, and this activity only shows
        // it.
        if (BaseApplication.getInstance().isNeedHotSplashAD()) {
            launchHotSplashAD();
        }
    }

    /**
     * Does nothing in information model. The layout there has two tabs and no message badge.
     */
    public void loadMsgNum() {
        if (CommonConfigInfoBean.isInformationModel()) {
            return;
        }
        // The TK-Token is built from the same server timestamp sent in the timestap header and
        // from the full request URL, so both headers must use one timestamp value.
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/user/Profile/msgnum")
                .headers("XX-Device-Type", "android")
                .headers("timestap", String.valueOf(timestamp))
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL + "/api/user/Profile/msgnum"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String responseData) {

                        // The reply is parsed twice. BaseBean is checked first for code 1, and any
                        // other code, or JSON that will not parse, drops the reply before
                        // NoticeNumBean is read.
                        BaseBean bb = GsonUtils.fromLocalJson(responseData, BaseBean.class);
                        if (bb == null) {
                            return;
                        }

                        if (bb.getCode() != 1) {
                            return;
                        }

                        NoticeNumBean bean = GsonUtils.fromLocalJson(responseData, NoticeNumBean.class);
                        if (bean != null) {
                            // Reset first, so a reply where every total is 0 clears the badge. For
                            // example, totals [0, 2, 0] stop at the second entry and set true.
                            isNewMsg = false;
                            for (NoticeNumBean.MsgData msg : bean.getData()) {
                                if (msg.getTotal() > 0) {
                                    isNewMsg = true;
                                    break;
                                }
                            }
                            // Index 3 is the last tab in the four-tab layout. That is the only
                            // layout reached here, because information model returns early above.
                            mNavigationController.setHasMessage(3, isNewMsg);
                            EventBus.getDefault().post(new NewMsgEvent(isNewMsg));
                        }
                    }
                });
    }

    public boolean isNewMsg() {
        return isNewMsg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowPageEvent(FollowPageEvent event) {
        // Switches to page 1, which is Attention or Community depending on AreaVip.
        viewDataBinding.cvContentView.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdolescentModelEvent(AdolescentModelEvent event) {
        if (event.isOpen()) {
            viewDataBinding.bottomView.setVisibility(View.INVISIBLE);
            viewDataBinding.bottomBlackview.setVisibility(View.VISIBLE);
            PreferencesManager.getInstance().setAdolescentModelPlayUnitTime(2400000);
            startAdolescentModelCountdown();
        } else {
            viewDataBinding.bottomView.setVisibility(View.VISIBLE);
            viewDataBinding.bottomBlackview.setVisibility(View.GONE);
            stopAdolescentModelCountdown();
            if (CommonConfigInfoBean.isInformationModel()) {
                selectHomePage(false);
            } else {
                selectHomePage(true);
            }
        }
        initFragment();
        viewDataBinding.cvContentView.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EnterBackgroundEvent(EnterBackgroundEvent event){
        if (PreferencesManager.getConfigUserprivacyAgree(BaseApplication.getInstance())) {
            Map<String, String> mPromoteInfo = new HashMap<>();
            mPromoteInfo.put("event_name", event.isEnterbackground ? "enter_background" : "active");
            mPromoteInfo.put("acttive_status", event.isEnterbackground ? "0" : "1");
            mPromoteInfo.put("info", event.isEnterbackground ? "前台进入后台" : "后台进入前台");
            if(!event.isEnterbackground){
                mPromoteInfo.put("duration",String.valueOf(event.mLastEnterBackgroundTime));
            }
            StatisticUtils.addLog(BaseApplication.getInstance(), mPromoteInfo);
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (CommonConfigInfoBean.isInformationModel()) {
                selectHomePage(false);
            } else {
                selectHomePage(position == 0);
            }
            Jzvd.releaseAllVideos();
            addTabClickEvent(mNavigationController.getItemTitle(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 是否暗色模式
     *
     * @param selected true:首页 false:其他模块
     */
    private void selectHomePage(boolean selected) {
        // Returns early while the fragment list is not yet built, so calls made during setup
        // change nothing.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        LogUtils.d(TAG, "->selectHomePage()  selected=" + selected);
        if (selected) {
            // The dark styling on the home page follows the cached "home_select_featured" flag,
            // which is false when it is missing.
            Boolean selectFeatured = DataCacheManager.getInternal().get("home_select_featured", false);
            showDarkMode(selectFeatured);
        } else {
            showDarkMode(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationVisibilityEvent(FeaturedShowOrHideEvent event) {
    }

    /**
     * 是否暗色模式
     *
     * @param selected true:请求暗色模式 false：不显示
     */
    public void showDarkMode(boolean selected) {
        // Dark styling is used only when it is asked for outside information model, and always in
        // adolescent model. A dark request while the pager is away from page 0 returns without
        // changing anything. For example, with adolescent model on and page 2 showing, the colours
        // stay as they are.
        boolean adolescent = PreferencesManager.getInstance().getAdolescentModel();
        boolean darkMode = selected && !CommonConfigInfoBean.isInformationModel();
        if (adolescent) {
            darkMode = true;
        }
        if (darkMode && viewDataBinding.cvContentView.getCurrentItem() != 0) {
            return;
        }
        if (darkMode) {
            viewDataBinding.bottomView.setBackgroundColor(0xff000000);
        } else {
            viewDataBinding.bottomView.setBackgroundColor(0xffffffff);
        }
        setStatusBarColor(darkMode);
        int defaultTextColor = ContextCompat.getColor(this, R.color.color_949494);
        int checkedTextColor = ContextCompat.getColor(this, R.color.color_FF8400);
        int darkDefaultTextColor = ContextCompat.getColor(this, R.color.color_999999);
        int darkCheckedTextColor = ContextCompat.getColor(this, R.color.color_FF7F00);

        int tabSize = tabItemList.size();
        LogUtils.d(TAG, "->showDarkMode()  darkMode=" + darkMode + " tabSize=" + tabSize);
        // Every tab item gets new default and selected drawables and text colours. The drawable
        // ids depend on the index, tabCount, AreaVip and darkMode.
        for (int i = 0; i < tabSize; i++) {
            MainTabItemView tabItemView = tabItemList.get(i);
            tabItemView.setDefaultDrawable(ContextCompat.getDrawable(this, getNavigationDefaultDrawableId(i, darkMode)));
            tabItemView.setSelectedDrawable(ContextCompat.getDrawable(this, getNavigationSelectDrawableId(i, darkMode)));
            if (darkMode) {
                tabItemView.setTextDefaultColor(darkDefaultTextColor);
                tabItemView.setTextCheckedColor(darkCheckedTextColor);
            } else {
                tabItemView.setTextDefaultColor(defaultTextColor);
                tabItemView.setTextCheckedColor(checkedTextColor);
            }
        }
    }

    private void setStatusBarColor(boolean darkMode) {
        // In dark mode the status bar text is light and the navigation bar is black. Otherwise the
        // text is dark and the bar uses the main bar colour.
        int naviColor = darkMode ? R.color.black : R.color.main_color_bar;
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(!darkMode)
                .navigationBarColor(naviColor)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the time left so that the next startAdolescentModelCountdown carries on from it.
        // initConfig resets it only when the play date has changed.
        if (PreferencesManager.getInstance().getAdolescentModel()) {
            PreferencesManager.getInstance().setAdolescentModelPlayUnitTime(millisUntilTime);
        }
    }

    /**
     * Unselected icon for a tab position. In the four-tab layout, indexes past 2 fall through to
     * the user icon, and only the middle and last tabs have dark variants. The home icon is the
     * same in both modes.
     */
    private int getNavigationDefaultDrawableId(int index, boolean darkMode) {
        if (tabCount == 2) {
            if (index == 0) {
                return R.drawable.main_home;
            } else {
                return R.drawable.main_user_normal;
            }
        }
        if (PreferencesManager.getInstance().getAreaVip()) {
            if (index == 0) {
                return R.drawable.main_home;
            } else if (index == 1) {
                if (darkMode) {
                    return R.mipmap.main_film_dark;
                } else {
                    return R.drawable.main_film;
                }
            } else if (index == 2) {
                if (darkMode) {
                    return R.mipmap.main_publish_dark;
                } else {
                    return R.drawable.main_publish;
                }
            }
            if (darkMode) {
                return R.mipmap.main_user_dark;
            } else {
                return R.drawable.main_user_normal;
            }
        }
        if (index == 0) {
            return R.drawable.main_home;
        } else if (index == 1) {
            if (darkMode) {
                return R.mipmap.main_attention_dark;
            } else {
                return R.drawable.main_attention_normal;
            }
        } else if (index == 2) {
            if (darkMode) {
                return R.mipmap.main_publish_dark;
            } else {
                return R.drawable.main_publish;
            }
        }
        if (darkMode) {
            return R.mipmap.main_user_dark;
        } else {
            return R.drawable.main_user_normal;
        }
    }

    /**
     * Selected icon for a tab position. Only index 0 in the four-tab layout changes with darkMode,
     * and indexes of 3 or more give the user icon.
     */
    private int getNavigationSelectDrawableId(int index, boolean darkMode) {
        if (tabCount == 2) {
            if (index == 0) {
                return R.drawable.main_home_sel;
            } else {
                return R.drawable.main_user_sel;
            }
        }
        if (PreferencesManager.getInstance().getAreaVip()) {
            if (index == 0) {
                if (darkMode) {
                    return R.mipmap.main_home_sel_dark;
                } else {
                    return R.drawable.main_home_sel;
                }
            } else if (index == 1) {
                return R.drawable.main_film_sel;
            } else if (index == 2) {
                return R.drawable.main_publish_sel;
            } else {
                return R.drawable.main_user_sel;
            }
        } else {
            if (index == 0) {
                if (darkMode) {
                    return R.mipmap.main_home_sel_dark;
                } else {
                    return R.drawable.main_home_sel;
                }
            } else if (index == 1) {
                return R.drawable.main_attention_sel;
            } else if (index == 2) {
                return R.drawable.main_publish_sel;
            } else {
                return R.drawable.main_user_sel;
            }
        }
    }

    /**
     * Tab titles follow the order of the fragments in initFragment, so the title at index 1
     * depends on AreaVip just as the fragment there does.
     */
    private String getNavigationName(int index) {
        if (tabCount == 2) {
            if (index == 0) {
                return "首页";
            } else {
                return "我的";
            }
        }
        if (index == 0) {
            return "首页";
        } else if (index == 1) {
            if (PreferencesManager.getInstance().getAreaVip()) {
                return "放映厅";
            } else {
                return "关注";
            }
        } else if (index == 2) {
            return "发布";
        } else {
            return "我的";
        }
    }

    /**
     * Reads the notifyMsg extra. Its "extra" field is itself a JSON string that is parsed again,
     * and "at" chooses the action: 2 opens a work, 3 a web page, 4 an album. When "at" is missing
     * it defaults to "1", which matches no branch. Any JSON error is caught and nothing is opened.
     */
    private void dealUmengNotify() {
        try {
            String notifyMsg = getIntent().getStringExtra("notifyMsg");
            LogUtils.e("u-push", "notifyMsg:" + notifyMsg);

            if (!TextUtils.isEmpty(notifyMsg)) {
                JSONObject jsonObject = new JSONObject(notifyMsg);
                if (jsonObject.has("extra")) {
                    String jsonStr = jsonObject.getString("extra");
                    JSONObject jsonExtra = new JSONObject(jsonStr);
                    LogUtils.e("u-push", "jsonExtra:" + jsonExtra.toString());
                    // at: 2 播放作品 3 打开网页 4 播放剧集
                    String type = "1";
                    if (jsonExtra.has("at")) {
                        type = jsonExtra.getString("at");
                    }
                    if ("2".equals(type)) {
                        String workId;
                        String collectId;
                        // A work push needs workid. Without collect_id the video page opens with
                        // source_page "my_cache". With collect_id, an empty value still opens the
                        // video page, while a non-empty value opens the collection details page
                        // with that work set to play.
                        if (jsonExtra.has("workid")) {
                            workId = jsonExtra.getString("workid");
                            boolean isCollextedDetail = jsonExtra.has("collect_id");
                            LogUtils.e("u-push", "workid:" + workId);
                            if (!isCollextedDetail) {
                                ARouter.getInstance()
                                        .build("/video/VideoNoSmooth")
                                        .withString("workId", workId)
                                        .withString("source_page", "my_cache")
                                        .navigation();
                            } else {
                                collectId = jsonExtra.getString("collect_id");
                                if (TextUtils.isEmpty(collectId)) {
                                    ARouter.getInstance()
                                            .build("/video/VideoNoSmooth")
                                            .withString("workId", workId)
                                            .withString("collectId", collectId)
                                            .withString("source_page", "push")
                                            .navigation();
                                } else {
                                    ARouter.getInstance()
                                            .build("/home/CollectFeaturedDetails")
                                            .withString("collectId", collectId)
                                            .withString("playVideoId", workId)
                                            .withString("source_page", "push")
                                            .navigation();
                                }
                            }
                        }
                    } else if ("3".equals(type)) {
                        String url;
                        if (jsonExtra.has("url")) {
                            url = jsonExtra.getString("url");
                            WebViewActivity.start(this, url);
                        }
                    } else if ("4".equals(type)) {
                        String albumid; //剧id
                        if (jsonExtra.has("albumid")) {
                            albumid = jsonExtra.getString("albumid");
                            // When an episode is given, it is turned into an int by
                            // BaseTypeUtils.stoi and passed as album_episode. Without it, only the
                            // album id is passed.
                            if (jsonExtra.has("episode")) {
                                String episode = jsonExtra.getString("episode"); //从第episode集开始播放
                                ARouter.getInstance()
                                        .build("/video/VideoNoSmooth")
                                        .withString("albumId", albumid)
                                        .withInt("album_episode", BaseTypeUtils.stoi(episode))
                                        .navigation();
                            }else {
                                ARouter.getInstance()
                                        .build("/video/VideoNoSmooth")
                                        .withString("albumId", albumid)
                                        .navigation();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The USER_CLICK count is removed as soon as it is read, so the promote log is written at most
     * once for each stored value, and only when the count is positive.
     */
    private void initStatistic() {
        int userClick = DataCacheManager.getInternal().get("USER_CLICK", 0);
        DataCacheManager.getInternal().remove("USER_CLICK");
        if (userClick <= 0) {
            return;
        }
        Map<String, String> mPromoteInfo = new HashMap<>();
        mPromoteInfo.put("event_name", "user_click");
        StatisticUtils.addPromoteLog(mContext, mPromoteInfo);
    }

    private void initDeeplink() {
        // A link URI that launched this activity goes to umlinkAdapter.onLink.
        Uri uri = getIntent().getData();
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }
        SharedPreferences sp = mContext.getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE);
        boolean hasGetInstall = sp.getBoolean("key_Has_Get_InstallParams", false);
        // Install parameters are asked for until umlinkAdapter.onInstall commits
        // key_Has_Get_InstallParams. showActivityPopoUp checks the same flag.
        if (!hasGetInstall) {
            MobclickLink.getInstallParams(mContext, false, umlinkAdapter);
            Map<String, String> mPromoteInfo = new HashMap<>();
            mPromoteInfo.put("event_name", "promorte_umlink_request");
            StatisticUtils.addPromoteLog(this, mPromoteInfo);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links that arrive while the activity is already running are handled the same way as at
        // launch.
        Uri uri = intent.getData();
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }
    }

    UMLinkListener umlinkAdapter = new UMLinkListener() {

        @Override
        public void onLink(String path, HashMap<String, String> linkInfo) {
            String workId = "";
            String albumid = "";
            String collectId = "";

            // If several keys are present, collectId wins over workid, and workid over albumid. An
            // empty map or empty values open nothing.
            if (!linkInfo.isEmpty()) {
                for (String key : linkInfo.keySet()) {
                    if (key.equals("workid")) {
                        workId = linkInfo.get("workid");
                        LogUtils.i("deeplink", "-----onLink-----" + "workId:" + workId);
                    } else if (key.equals("albumid")) {
                        albumid = linkInfo.get("albumid");
                        LogUtils.i("deeplink", "-----onLink-----" + "albumid:" + albumid);
                    } else if (key.equals("collectId")) {
                        collectId = linkInfo.get("collectId");
                        LogUtils.i("deeplink", "-----onLink-----" + "collectId:" + collectId);
                    }
                }
            }

            if (!TextUtils.isEmpty(collectId)) {
                ARouter.getInstance().build("/home/CollectFeaturedDetails")
                        .withString("collectId", collectId)
                        .withString("playVideoId", "")
                        .withString("source_page", "search_result")
                        .navigation();
            } else if (!TextUtils.isEmpty(workId)) {
                ARouter.getInstance()
                        .build("/video/VideoNoSmooth")
                        .withString("workId", workId)
                        .navigation();

            } else if (!TextUtils.isEmpty(albumid)) {
                ARouter.getInstance()
                        .build("/video/VideoNoSmooth")
                        .withString("albumId", albumid)
                        .navigation();
            }
        }

        @Override
        public void onInstall(HashMap<String, String> installInfo, Uri uri) {
            // Promote data is read only when firstinstall parses to 2 and the URI is not empty. A
            // non-empty user_id is then stored with the user name, and a one-key login is started
            // if nobody is logged in. The result is logged as "1" when a uid was found and "2"
            // when it was not.
            if (installInfo.isEmpty() && uri.toString().isEmpty()) {
                LogUtils.i("deeplink", "-----onLink-----" + "url: empty");
            } else {
                LogUtils.i("deeplink", "-----onLink-----" + "url:" + uri.getScheme());
                if (!installInfo.isEmpty()) {
                    mInstall_params = installInfo;
                    for (String key : mInstall_params.keySet()) {
                        if (key.equals("firstinstall")) {
                            String uid = "";
                            String user_name = "";
                            int firstinstall = BaseTypeUtils.stoi(mInstall_params.get("firstinstall"));
                            if (firstinstall == 2 && !uri.toString().isEmpty()) {
                                uid = uri.getQueryParameter("user_id");
                                user_name = uri.getQueryParameter("user_name");

                                if (!TextUtils.isEmpty(uid)) {
                                    PreferencesManager.getInstance().setPromoteUserId(uid);
                                    PreferencesManager.getInstance().setPromoteUserName(user_name);
                                }
                                if (!UserUtils.isUserLogin()) {
                                    ILoginService login = ARouter.getInstance()
                                            .navigation(ILoginService.class);
                                    login.oneKeyLogin(MainActivity.this);
                                }
                            }
                            LogUtils.i("deeplink", "-----firstinstall-----:" + firstinstall + "---uid---" + uid);

                            Map<String, String> mPromoteInfo = new HashMap<>();
                            mPromoteInfo.put("event_name", "umlink_request_result");
                            mPromoteInfo.put("result", TextUtils.isEmpty(uid) ? "2" : "1");
                            mPromoteInfo.put("promote_uid", uid);
                            mPromoteInfo.put("promote_name", user_name);
                            StatisticUtils.addPromoteLog(MainActivity.this, mPromoteInfo);

                        }
                    }
                }
                // A non-empty install URI is also handled as a link, so onLink can open its
                // content.
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(mContext, uri, umlinkAdapter);
                }
            }
            // The flag is written whether or not any install info came back, so the request is not
            // made again. commit() writes it at once, before this method returns.
            SharedPreferences sp = mContext.getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("key_Has_Get_InstallParams", true);
            editor.commit();
        }

        @Override
        public void onError(String error) {
            LogUtils.i("deeplink", error);
        }
    };

    /**
     * Only asks after privacy agreement, and only when notifications are turned off. Push is set
     * up and the settings page opened only if the user confirms.
     */
    private void checkNotification() {
        if (!PreferencesManager.getConfigUserprivacyAgree(this)) {
            return;
        }
        if (!NotificationUtil.isNotifyEnabled(this)) {
            new XPopup.Builder(this)
                    .asConfirm("请求获取通知栏权限", "为了给您推荐感兴趣的内容，申请获取通知栏权限",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    PushHelper.pushInit(MainActivity.this);
                                    gotoNotificationSettingPage();
                                }
                            })
                    .show();
        }
    }

    private void gotoNotificationSettingPage() {
        Intent intent = new Intent();
        // API 26 and above uses EXTRA_APP_PACKAGE. API 21 to 25 passes the package and uid as
        // plain "app_package" and "app_uid" extras. Older releases open the app details page
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * Milliseconds left in the adolescent-model budget. Each timer tick updates it, onFinish sets
     * it to 0, and onPause saves it to preferences.
     */
    private long millisUntilTime = 0;

    private void addTabClickEvent(String tabName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_TabName", tabName);
        MobclickAgent.onEventObject(BaseApplication.getInstance(), "Um_Event_BottomTab_click", map);
    }

    /**
     * 展示活动红包弹窗
     */
    private void showActivityPopoUp() {
        SharedPreferences sp = mContext.getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE);
        boolean hasGetInstall = sp.getBoolean("key_Has_Get_InstallParams", false);
        //等install参数请求返回后，才展示红包
        if (!hasGetInstall) {
            return;
        }
        if (PreferencesManager.getInstance().isActivityDialogOpen()) {
            new XPopup.Builder(this)
                    .asCustom(new RedPacketPopUp(this))
                    .show();
        }
    }

    /**
     * The splash covers the content and hides the tab bar. Both onClose and onError hide the
     * splash and restore the bar. Nothing happens when the global ad switch is off.
     */
    private void launchHotSplashAD() {
        if (!CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            return;
        }
        LogUtils.i("KPY_AD", "launchHotSplashAD");
        viewDataBinding.splashMain.setVisibility(View.VISIBLE);
        viewDataBinding.splashMain.bringToFront();
        viewDataBinding.bottomView.setVisibility(View.GONE);
        AdUtils.showGMSplashAD(this, viewDataBinding.splashContainer,
                AdConfig.GROMORE_SPLASH_ID, new KCListener() {
                    @Override
                    public void onShow() {
                        viewDataBinding.appLogo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClose() {
                        viewDataBinding.splashMain.setVisibility(View.GONE);
                        // In adolescent model the bar goes back to INVISIBLE rather than VISIBLE,
                        // which keeps the black placeholder layout set by initView.
                        viewDataBinding.bottomView.setVisibility(PreferencesManager.getInstance().getAdolescentModel() ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onError(String code, String message) {
                        viewDataBinding.splashMain.setVisibility(View.GONE);
                        viewDataBinding.bottomView.setVisibility(PreferencesManager.getInstance().getAdolescentModel() ? View.INVISIBLE : View.VISIBLE);
                    }
                });
    }

    /**
     * Creates a MultipleDownload and checks the version when none exists yet. If one exists and is
     * not showing its dialog, it is replaced by a new one that checks again. If its dialog is
     * showing, it is left alone.
     */
    public void checkUpdate() {
        if (updateManager == null) {
            synchronized (MainActivity.class) {
                if (updateManager == null) {
                    updateManager = new MultipleDownload(MainActivity.this);
                    updateManager.checkedVersion();
                }
            }
        } else if (!updateManager.isShowDialog()) {
            updateManager = new MultipleDownload(MainActivity.this);
            updateManager.checkedVersion();
        }
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen, and the activity
        // only acts when the player does not.
        if (Jzvd.backPress()) {
            return;
        }

        // Exiting needs two presses within 2000 ms. With a first press at t, a second at t+1500
        // exits, while one at t+2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(MainActivity.this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shown at most once for each formatTime string, compared between the last shown time and now,
     * and never while adolescent model is on. The time is saved before showing, so a dialog that
     * fails still counts as shown.
     */
    private void showAdolescentModelDialog() {
        if (PreferencesManager.getInstance().getAdolescentModel()) {
            return;
        }
        long time = PreferencesManager.getInstance().getLastShowAdolescentModelDialogTime();
        String date1 = DateTimeUtils.formatTime(time);
        long time2 = System.currentTimeMillis();
        String date2 = DateTimeUtils.formatTime(time2);
        if (date1.equals(date2)) {
            return;
        }
        PreferencesManager.getInstance().setLastShowAdolescentModelDialogTime(time2);
        new AdolescentModelDialogFragment().showDialog(this);

    }

    /**
     * Any running timer is cancelled first so two never run at once. A stored budget of 0 shows
     * the stop dialog at once and starts no timer. Otherwise today's date is saved for initConfig,
     * and the timer ticks every 1000 ms from the stored remaining time.
     */
    private void startAdolescentModelCountdown() {
        stopAdolescentModelCountdown();
        millisUntilTime = PreferencesManager.getInstance().getAdolescentModelPlayUnitTime();
        LogUtils.d(TAG, "->startAdolescentModelCountdown()  millisUntilTime=" + millisUntilTime);
        if (millisUntilTime == 0) {
            showAdolescentModelStopPlayDialog();
            return;
        }
        String nowDate = DateTimeUtils.formatTime(System.currentTimeMillis());
        LogUtils.d(TAG, "->startAdolescentModelCountdown()  nowDate=" + nowDate);
        PreferencesManager.getInstance().setAdolescentModelPlayDate(nowDate);
        downTimer = new CountDownTimer(millisUntilTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisUntilTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Saving 0 means later starts on the same date go straight to the stop dialog,
                // until initConfig sees a new date.
                millisUntilTime = 0;
                PreferencesManager.getInstance().setAdolescentModelPlayUnitTime(0);
                showAdolescentModelStopPlayDialog();
            }
        };
        downTimer.start();
    }

    private void stopAdolescentModelCountdown() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    private void showAdolescentModelStopPlayDialog() {
        // Playback listeners are told to stop before the dialog appears. The dialog cannot be
        // cancelled, so only its centre button closes it.
        EventBus.getDefault().post(new AdolescentModelStopPlayEvent());
        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_adolescent_tips);
        dialog.getView(R.id.button_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // stopAdolescentModelCountdown sets downTimer to null, so calling it again from onDestroy
        // does nothing.
        stopAdolescentModelCountdown();
    }
}
