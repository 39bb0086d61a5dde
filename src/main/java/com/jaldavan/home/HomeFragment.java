/*
 * Runs the home screen: a header with search and message buttons, a tab strip, and a ViewPager of
 * category pages that HomeViewModel fills. Setup waits until the fragment is first visible. It
 * then builds the views and adapter, asks the view model to load, and registers for EventBus
 * events last, so the event handlers can rely on pageAdapter existing. Each category load clears
 * and refills the adapter, picks the starting page, and replaces the page listener; that listener
 * recolors the tabs and switches to a dark theme on the featured page. Bus events toggle the
 * message dot, switch adolescent mode and remove one category tab, and scan results come back
 * through onActivityResult.
 */
package com.jaldavan.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.event.AdolescentModelEvent;
import com.jaldavan.common.event.FeaturedShowOrHideEvent;
import com.jaldavan.common.event.NewMsgEvent;
import com.jaldavan.common.event.PrivacyPolicyClickEvent;
import com.jaldavan.common.utils.ImageUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.adapter.HomeFragmentPageAdapter;
import com.jaldavan.home.databinding.HomeFragmentHomeBinding;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.user.mytel.OnekeyLoginManager;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/home/Home")
public class HomeFragment extends MvvmLazyFragment<HomeFragmentHomeBinding, HomeViewModel> implements IHomeView {

    /**
     * Created once in initView and refilled on every category load; the bus handlers use it
     * without a null check because registration happens after initView.
     */
    private HomeFragmentPageAdapter pageAdapter;

    /**
     * Kept so that the listener from the previous load can be detached before a new one is added,
     * which leaves a single listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
        intData();
        // Registered only after the views and adapter exist; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        viewDataBinding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user reaches the notice center, and any playing video is
                // stopped on leaving; otherwise the one-key login dialog is shown.
                if (UserUtils.isUserLogin()) {
                    startActivity(new Intent(getContext(), NoticeCenterActivity.class));
                    Jzvd.releaseAllVideos();
                } else {
                    OnekeyLoginManager manager = new OnekeyLoginManager(getActivity());
                    manager.showOneKeyLoginDialog();
                }
            }
        });
        viewDataBinding.ivHomeSeek.setOnClickListener(v -> {
            //跳转搜索页
            ARouter.getInstance().build("/search/searchMain").navigation();
            Jzvd.releaseAllVideos();
            addSearchClickEvent();
        });

        viewDataBinding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation();
            }
        });

        // Adolescent mode hides the header bar and tab strip and shows layoutBoys instead;
        // onAdolescentModelEvent applies the same switch later at runtime.
        if (PreferencesManager.getInstance().getAdolescentModel()) {
            viewDataBinding.constraintLayout.setVisibility(View.GONE);
            viewDataBinding.slidingTabLayout.setVisibility(View.GONE);
            viewDataBinding.layoutBoys.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.constraintLayout.setVisibility(View.VISIBLE);
            viewDataBinding.slidingTabLayout.setVisibility(View.VISIBLE);
            viewDataBinding.layoutBoys.setVisibility(View.GONE);
        }
        // The adapter uses the child fragment manager, so its pages belong to this fragment rather
        // than to the activity.
        pageAdapter = new HomeFragmentPageAdapter(getChildFragmentManager(), 0);
        viewDataBinding.vpHomeContent.setAdapter(pageAdapter);
        viewDataBinding.slidingTabLayout.setViewPager(viewDataBinding.vpHomeContent);
    }

    /**
     * Reports the search click with the location "首页" plus the stored user id and user name, the
     * name going under the level key.
     */
    private void addSearchClickEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_SearchLocation", "首页");
        map.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());//--会员ID
        map.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());//--会员种类
        MobclickAgent.onEventObject(getActivity(), "Um_Event_SearchClick", map);
    }

    private void intData() {
        viewModel.initModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected HomeViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the same categories request through HomeModel.load.
        viewModel.tryToRefresh();
    }

    @Override
    public void onLoadedCategoryList(List<CategoryBean.SubCategoryBean> categoryList) {
        PlayerLog.logW(this.getClass(), "onLoadedCategoryList =" + new Gson().toJson(categoryList));

        // 清空
        if (pageAdapter != null) {
            // Old pages are cleared first, so a null or empty list leaves no stale tabs behind
            // when the empty state is shown.
            pageAdapter.removeAllFragments();
        }

        if (categoryList != null && !categoryList.isEmpty()) {
            showContent();
        } else {
            showEmpty();
            return;
        }
        // The tab strip is refreshed after the adapter gets the new list, so tab count and titles
        // match the pages.
        pageAdapter.setData1(categoryList);
        viewDataBinding.slidingTabLayout.notifyDataSetChanged();

        // This only runs when there is more than one page. The start page is 1, or, when
        // getTabSelectedDefault() is 0 and a category id equals the saved home default, 1 plus
        // that category's index. For ids [a, b, c] with saved default c the pager opens on page 3;
        // with no match it stays on 1.
        if (pageAdapter.getCount() > 1) {
            int homeDefaultSelect = 1;
            if (PreferencesManager.getInstance().getTabSelectedDefault() == 0) {
                String homeSelectedDefault = PreferencesManager.getInstance().getHomeSelectedDefault();
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getId().equals(homeSelectedDefault)) {
                        homeDefaultSelect += i;
                        break;
                    }
                }
            }
            PlayerLog.logW(this.getClass(), "onLoadedCategoryList homeDefaultSelect=" + homeDefaultSelect);

            // Passing false turns off the scroll animation. On the first load no listener is
            // attached during this jump, so the initTabColor call at the end is what styles the
            // starting tab.
            viewDataBinding.vpHomeContent.setCurrentItem(homeDefaultSelect, false);

        }
        // Loads repeat on retry and on adolescent-mode changes, so the previous listener is
        // detached here to avoid stacking listeners.
        viewDataBinding.vpHomeContent.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PlayerLog.logW(this.getClass(), "onPageSelected() position=" + position);
                // The featured page switches the header and the activity to the dark theme, and
                // every tab is recolored, not just the old and new ones.
                boolean desPage = pageAdapter.isFeaturedPage(position);
                showDarkMode(desPage);
                for (int i = 0; i < viewDataBinding.slidingTabLayout.getTabCount(); i++) {
                    setTabTextViewColor(i, i == position, desPage);
                }

                Jzvd.releaseAllVideos();//切换页面 结束视频播放


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewDataBinding.vpHomeContent.addOnPageChangeListener(pageChangeListener);
        initTabColor();
    }


    @Override
    public void showEmpty() {
        // Points the base class's state view at the pager before delegating to the base empty
        // state.
        setLoadSir(viewDataBinding.vpHomeContent);
        super.showEmpty();
    }


    @Override
    public void showFailure(String msg) {
        // Uses the same target as showEmpty, for load failures.
        setLoadSir(viewDataBinding.vpHomeContent);
        super.showFailure(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 新消息标志
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent event) {
        // Shows the red dot on the message button while the event reports new messages, and hides
        // it otherwise.
        if (event.isNewsMsg) {
            viewDataBinding.messageRedTip.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.messageRedTip.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeaturedShowOrHideEvent(FeaturedShowOrHideEvent event) {
    }

    /**
     * 青少年模式开关
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdolescentModelEvent(AdolescentModelEvent event) {
        if (event.isOpen()) {
            viewDataBinding.constraintLayout.setVisibility(View.GONE);
            viewDataBinding.slidingTabLayout.setVisibility(View.GONE);
            viewDataBinding.layoutBoys.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.constraintLayout.setVisibility(View.VISIBLE);
            viewDataBinding.slidingTabLayout.setVisibility(View.VISIBLE);
            viewDataBinding.layoutBoys.setVisibility(View.GONE);
        }
        // Reloads the categories. HomeModel reads the adolescent flag from preferences when it
        // builds the request, so the tab list follows the current setting.
        viewModel.tryToRefresh();
    }

    /**
     * 点击 我的页-用户隐私协议、个人信息设置 ,当次隐藏“短剧”
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivacyPolicyClickEvent(PrivacyPolicyClickEvent event) {
        // Nothing can be removed before any categories have loaded.
        if (pageAdapter.getCount() == 0) {
            return;
        }
        // Finds the first tab whose category id is "32". If there is none the event is ignored, so
        // each event removes at most one tab.
        int findPlayLetTabIndex = -1;
        for (int i = 0; i < pageAdapter.getCategories().size(); i++) {
            if ("32".equals(pageAdapter.getCategories().get(i).getId())) {
                findPlayLetTabIndex = i;
                break;
            }
        }
        PlayerLog.logW(this.getClass(), "onPrivacyPolicyClickEvent() findPlayLetTabIndex=" + findPlayLetTabIndex);
        if (findPlayLetTabIndex == -1) {
            return;
        }

        // 判断当前的index，是否当前的index比要移除的index大
        if (viewDataBinding.vpHomeContent.getCurrentItem() >= findPlayLetTabIndex) {
            // 切换到短剧的前一个
            if (findPlayLetTabIndex - 1 >= 0) {
                // If the current page is at or after the tab being removed, the pager first steps
                // back. With the tab at index 3 and page 5 showing, it moves to 2; if the tab is
                // at index 0, page 0 is selected.
                viewDataBinding.vpHomeContent.setCurrentItem(findPlayLetTabIndex - 1);
            } else {
                // 如果减完以后为负数，移动到第一个
                viewDataBinding.vpHomeContent.setCurrentItem(0);
            }
        }
        // The category is removed from the adapter's list, then its fragment is removed, and only
        // then is the adapter notified, so the page count and titles drop together.
        pageAdapter.getCategories().remove(findPlayLetTabIndex);
        pageAdapter.removePlayletFragment();
        pageAdapter.notifyDataSetChanged();


        // The tabs are rebuilt after the removal, then every tab is restyled for the page that is
        // now current.
        viewDataBinding.slidingTabLayout.notifyDataSetChanged();
        boolean darkMode1 = pageAdapter.isFeaturedPage(viewDataBinding.vpHomeContent.getCurrentItem());
        for (int i = 0; i < viewDataBinding.slidingTabLayout.getTabCount(); i++) {
            setTabTextViewColor(i, i == viewDataBinding.vpHomeContent.getCurrentItem(), darkMode1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; the base implementation is still called
        // afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Request code 1 returns a picked image URI. It is resolved to a file path
                        // and decoded as a QR code, and the decoded text or a failure shows in a
                        // toast; errors are only printed.
                        Uri uri = data.getData();
                        try {
                            String path = ImageUtils.getImageAbsolutePath(getContext(), uri);
                            CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    Toast.makeText(getContext(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5://已经扫码成功，现在绑定二维码
                    if (data == null) {
                        return;
                    }
                    // The scan screen returns the code type and text as extras, and both are shown
                    // in a toast before any binding.
                    String codeType = data.getStringExtra("result_code_type");
                    String content = data.getStringExtra("result_content");
                    Toast.makeText(getContext(), "codeType:" + codeType + "-----content:" + content, Toast.LENGTH_SHORT).show();

                    // Binding only goes ahead for non-empty text that contains the profile QR path
                    // and passes isApiUrl, so other scanned links are not requested with the user
                    // token.
                    if (!TextUtils.isEmpty(content) && content.contains("/api/user/Profile/qrcode") && isApiUrl(content)) {
                        //拿到content后 进行扫码绑定
                        String url = content;
                        // Sends a GET to the scanned URL with the User-Token header; success or
                        // failure is only reported in a toast.
                        GetRequest getRequest = EasyHttp.get(url);
                        ((GetRequest) getRequest.headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                                .cacheKey(this.getClass().getSimpleName())).execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                Toast.makeText(getContext(), "绑定失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String data) {
                                Toast.makeText(getContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Relative URLs, with no scheme and no authority, are accepted. Absolute URLs must match
     * EasyHttp's base URL in host and scheme, ignoring case, and also in port. Uri.getPort()
     * returns -1 when no port is written, so a base without a port does not match a URL that names
     * port 443 explicitly. An empty base URL rejects every absolute URL.
     */
    private boolean isApiUrl(String url) {
        Uri target = Uri.parse(url);
        if (target.getScheme() == null && target.getAuthority() == null) {
            return true;
        }
        String baseUrl = EasyHttp.getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    /**
     * Selected tabs get 16sp bold text, white on the dark theme and dark grey otherwise, and the
     * other tabs get 14sp regular grey. The method does nothing once the fragment has no Context,
     * since colors need one.
     */
    public void setTabTextViewColor(int position, Boolean select, boolean darkMode) {
        PlayerLog.logW(this.getClass(), "setTabTextViewColor() tabIndex=" + position + " select=" + select + " dark=" + darkMode);
        if (getContext() == null) return;
        TextView frameLayout = viewDataBinding.slidingTabLayout.getTitleView(position);

        if (select) {
            frameLayout.setTextSize(16);
            frameLayout.setTypeface(Typeface.DEFAULT_BOLD);
            if (darkMode) {
                frameLayout.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                frameLayout.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }

        } else {
            frameLayout.setTextSize(14);
            frameLayout.setTypeface(Typeface.DEFAULT);
            if (darkMode) {
                frameLayout.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            } else {
                frameLayout.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Re-applies the current page's theme when the fragment returns, because showDarkMode
        // otherwise runs only on loads and page changes.
        initTabColor();
    }

    private void initTabColor() {
        // There is no adapter before the fragment is first visible. When one exists, only the
        // current tab is restyled here.
        if (pageAdapter == null) return;

        if (pageAdapter.getCount() > 0) {
            int currentItem = viewDataBinding.vpHomeContent.getCurrentItem();
            boolean darkPage = pageAdapter.isFeaturedPage(currentItem);
            showDarkMode(darkPage);
            setTabTextViewColor(currentItem, true, darkPage);

        }
    }

    public void showDarkMode(boolean select) {
        FragmentActivity activity = getActivity();
        if (null == activity) return;

        // The featured flag is cached under "home_select_featured" and passed to
        // MainActivity.showDarkMode when MainActivity is the host; the header below follows the
        // same flag.
        DataCacheManager.getInternal().put("home_select_featured", select);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showDarkMode(select);
        }

        // Dark mode uses a transparent title bar over a black content area with grey text and dark
        // icons; light mode uses a white title bar with darker text.
        if (select) {
            viewDataBinding.layoutTitle.setBackgroundColor(Color.TRANSPARENT);
            viewDataBinding.clContentView.setBackgroundColor(Color.BLACK);
            viewDataBinding.tvHomeTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            viewDataBinding.ivHomeSeek.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            viewDataBinding.ivHomeSeek.setBackgroundResource(R.drawable.bg_skip_dark);

            viewDataBinding.ivMessage.setBackgroundResource(R.mipmap.home_message_dark);
        } else {
            viewDataBinding.layoutTitle.setBackgroundColor(Color.WHITE);
            viewDataBinding.clContentView.setBackgroundColor(Color.TRANSPARENT);
            viewDataBinding.tvHomeTitle.setTextColor(ContextCompat.getColor(activity, R.color.common_color_333333));
            viewDataBinding.ivHomeSeek.setTextColor(ContextCompat.getColor(activity, R.color.common_color_666666));
            viewDataBinding.ivHomeSeek.setBackgroundResource(R.drawable.bg_shape_f4f5f6_14);
            viewDataBinding.ivMessage.setBackgroundResource(R.mipmap.home_message);
        }
    }

}
