/*
 * Builds a video detail screen: the shared Jzvd player is moved into this activity's surface
 * container and animated from the caller's position, while a ViewPager with tabs holds intro,
 * comment and, for the author only, creation-assistant fragments. onCreate registers with
 * EventBus, injects routed extras, reads the start geometry and then runs initView, which wires
 * the pager, the tab icon scaling and a pre-draw hook that moves the player in once layout is
 * known. Back presses, the player's back button and the home item all go through backAnimation,
 * which reverses the move and finishes after DURATION. onPause and onResume share
 * isPauseByEnterBackground so playback resumes only if this screen paused it, and comment events
 * update the comment tab's count.
 */
package com.jaldavan.player;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.event.AddCommentEvent;
import com.jaldavan.common.utils.PermissionTool;
import com.jaldavan.common.utils.ViewAttr;
import com.jaldavan.common.utils.ViewMoveHelper;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video/VideoNew")
public class DetailListViewActivity extends MvvmBaseActivity<ActivityListviewDetailBinding, IMvvmBaseViewModel>{

    /**
     * Read throughout initView (fragments, workId, authorId, commentCount), so it must be non-null
     * before initView runs; onAddCommentEvent also increments its commentCount.
     */
    public VideoHeaderBean headerBean;
    /**
     * Caller's on-screen geometry for the player; when null, the move animation is skipped both on
     * enter and on exit.
     */
    public ViewAttr attr;
    /**
     * Parsed with BaseTypeUtils.stoi to pick the first page; for example "1" opens the comments
     * tab.
     */
    public String enterTab;
    /**
     * One value shared by the move, the fade and the finish delay, so finish() fires as the return
     * animation ends.
     */
    public final long DURATION = 250L;

    private PlayFragmentPageAdapter pageAdapter;
    private TabLayout.Tab oldTab;
    /**
     * The icon view currently scaled to 1.3, kept so it can be shrunk back when another tab is
     * selected.
     */
    private View oldView;
    private LinearLayout llContent;
    private FrameLayout container;
    /**
     * Container's window position and measured size, captured in onPreDraw and used as the start
     * point of the return animation.
     */
    private ViewAttr currentAttr;
    /**
     * Set only when the delayed check in onPause paused the player, so onResume restarts only
     * playback this screen paused itself.
     */
    private boolean isPauseByEnterBackground = false;

    @Override
    protected void onRetryBtnClick() {

    }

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

    /**
     * Created while the activity is constructed on the main thread, so the runnable posted in
     * onPause runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needed for onAddCommentEvent to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Runs before initView so routed extras are already in the fields that initView reads.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarView(viewDataBinding.topView).init();
        // Read before initView because the pre-draw listener set up there uses it as the animation
        // start.
        attr = getIntent().getParcelableExtra("attr");
        initView();
    }




    private void initView() {
        pageAdapter = new PlayFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.vpPlayContent.setAdapter(pageAdapter);
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpPlayContent);
        viewDataBinding.vpPlayContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.tabLayout));
        viewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {



                // Icon scaling runs only when the selected tab changes, which prevents animating
                // the same icon twice.
                if (tab != oldTab) {
                    oldTab = tab;
                    //缩小上一个tab的图标
                    if (oldView != null) {
                        oldView.animate().scaleX(1.0f).scaleY(1).start();
                    }

                    // Child 1 of the tab's view is the one enlarged; clipping is turned off so the
                    // enlarged view is not cut off at the tab's edges.
                    LinearLayout ll = (LinearLayout) tab.view;
                    //父视图不裁剪子视图，放大后的图标才能完整显示
                    ll.setClipChildren(false);
                    ll.setClipToPadding(false);
                    View v = ll.getChildAt(1);
                    //放大这个tab的图标
                    v.animate().scaleX(1.3f).scaleY(1.3f).start();
                    oldView = v;


                }
                // Keeps the pager in step with tab clicks, alongside the page listener that keeps
                // tabs in step with swipes.
                viewDataBinding.vpPlayContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // List order fixes tab positions: intro is 0 and comments is 1, which onAddCommentEvent
        // relies on; the assistant tab, when added, is 2.
        List<Fragment> fragmentList = new ArrayList<>();

        IntroFragment introFragment = IntroFragment.newInstance();
        introFragment.setHeaderBean(headerBean);
        fragmentList.add(introFragment);

        CommentFragment commentFragment = CommentFragment.newInstance();
        commentFragment.setWorkId(headerBean.workId);
        commentFragment.initWithHeadBean(headerBean);
        fragmentList.add(commentFragment);

        //创作助手
        if(!TextUtils.isEmpty(PreferencesManager.getInstance().getUserId()) && PreferencesManager.getInstance().getUserId().equals(headerBean.authorId)) {
            CreationAssistantFragment creationAssistantFragment = CreationAssistantFragment.newInstance();
            fragmentList.add(creationAssistantFragment);
        }

        // The count reaches the adapter before the fragments are set.
        pageAdapter.setCommentCounts(headerBean.commentCount);
        pageAdapter.setData(fragmentList);
        viewDataBinding.vpPlayContent .setCurrentItem(BaseTypeUtils.stoi(enterTab));

        llContent = findViewById(R.id.ll_content);
        container = findViewById(R.id.surface_container);

        // Runs before each frame until a current player exists; then it removes itself, so the
        // player is moved and animated once, after the container has a measured size and position.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (null == Jzvd.CURRENT_JZVD) {
                    // Returning true lets this frame draw; the listener stays for the next frame.
                    return true;
                }
                container.getViewTreeObserver().removeOnPreDrawListener(this);

                // A view can have only one parent, so the player is detached from its current
                // container before being added here.
                ViewParent vp = Jzvd.CURRENT_JZVD.getParent();
                if (vp != null) {
                    //从原容器中删除视频
                    ((ViewGroup) vp).removeView(Jzvd.CURRENT_JZVD);
                }
                //添加视频到父视图
                container.addView(Jzvd.CURRENT_JZVD, new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Example: a container at window (0, 120) measuring 1080x608 gives x 0, y 120,
                // width 1080, height 608.
                currentAttr = new ViewAttr();
                int[] location = new int[2];
                container.getLocationInWindow(location);
                currentAttr.setX(location[0]);
                currentAttr.setY(location[1]);
                currentAttr.setWidth(container.getMeasuredWidth());
                currentAttr.setHeight(container.getMeasuredHeight());

                if (null != attr) {
                    new ViewMoveHelper(container, attr, currentAttr, DURATION).startAnim();
                }
                // The content below fades in over the same 250 ms as the player moves.
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(DURATION);
                llContent.setAnimation(animation);
                animation.start();
                return true;
            }
        });

        // If a player already exists at creation, it is forced out of fullscreen and its back
        // button is shown and routed here.
        if (null != Jzvd.CURRENT_JZVD) {
            JzvdCustom jzvdCustom = (JzvdCustom) Jzvd.CURRENT_JZVD;
            //退出全屏还能正常显示
            jzvdCustom.setNeedBackbtnAlwaysShow(true);
            //强制退出全屏
            jzvdCustom.setScreenNormal();
            //强制显示返回按键
            jzvdCustom.backButton.setVisibility(View.VISIBLE);
            jzvdCustom.backButton.setOnClickListener(v -> {
                // backPress returning true means the player handled the press itself; only
                // otherwise does the screen animate out.
                if (!Jzvd.backPress())
                    backAnimation();
            });
        }

        //申请权限
        if(!PermissionUtils.checkPermissionsGroup(this,PermissionUtils.PERMISSION_LOCATION)) {
            //如果当前没有授权，则进行询问
            new XPopup.Builder(this).asConfirm("权限请求", "为了给您更好的视频推荐效果及观看体验，我们可能需要请求您的大致地理位置权限", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    PermissionTool.checkLocationPermission(DetailListViewActivity.this, null);
                }
            }).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        backAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //延时500毫秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //有正在使用的视频且应用已进入后台
                if (JzvdCustom.CURRENT_JZVD != null &&
                        JzvdCustom.CURRENT_JZVD.state == 5 &&
                        BaseApplication.getInstance().isAppBackground()) {
                    JzvdCustom.goOnPlayOnPause();
                    isPauseByEnterBackground = true;
                }
            }
        }, 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only for state 6 with the flag set, then clears the flag so a later resume does
        // not restart playback the user paused.
        if (JzvdCustom.CURRENT_JZVD != null &&
                Jzvd.CURRENT_JZVD.state == 6 &&
                isPauseByEnterBackground) {
            JzvdCustom.goOnPlayOnResume();
            isPauseByEnterBackground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item triggers the same exit animation as back, yet the super call below still
        // runs.
        if (item.getItemId() == android.R.id.home) {
            backAnimation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reverses the enter animation from currentAttr back to attr, hides the content at once, then
     * finishes after DURATION with no window transition so only the moving player is seen.
     */
    private void backAnimation() {
        JzvdCustom jzvdCustom = (JzvdCustom) Jzvd.CURRENT_JZVD;
        if (null != jzvdCustom) {
            jzvdCustom.setNeedBackbtnAlwaysShow(false);
            // The player's screen button is hidden so it does not show during the return move.
            jzvdCustom.screenImg.setVisibility(View.INVISIBLE);
        }
        if (null != attr) {
            new ViewMoveHelper(container, currentAttr, attr, DURATION).startAnim();
        }
        llContent.setVisibility(View.GONE);
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        }, DURATION);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(AddCommentEvent event) {
        LogUtils.i("COMMENT","onAddCommentEvent event="+event);
        // Index 1 is the comments tab by the order of the fragment list; the count is bumped
        // locally and the label is rebuilt from it.
        TabLayout.Tab tab = viewDataBinding.tabLayout.getTabAt(1);
        headerBean.commentCount +=1;
        tab.setText("评论 "+headerBean.commentCount);

    }
}
