/*
 * Shows a ranking screen opened through the /community/ranklist route: a ViewPager of
 * RankListFragments, one per channel type, linked to a TabLayout under a title bar. The right
 * title button opens a bottom list to choose the day, week or month range, which is kept in
 * mCurrentRankTimeType. A new range goes at once only to the fragment on screen. Every other
 * fragment is checked against it when its tab is selected, so each page catches up lazily.
 */
package com.jaldavan.community.rankList;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ActivityRanklistLayoutBinding;
import com.jaldavan.community.rankList.adapter.RankListFragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community/ranklist")
public class RankListActivity extends MvvmBaseActivity<ActivityRanklistLayoutBinding, IMvvmBaseViewModel> {


    /**
     * Chooses which fragments are built and which tab shows first; it is read only in initView.
     */
    public int type;


    private RankListFragmentPageAdapter adapter;
    /**
     * The last selected tab and its enlarged icon view are kept so the enlargement can be undone
     * on the next selection.
     */
    private View oldView;
    private TabLayout.Tab oldTab;
    private int mCurrentRankTimeType = 0;  //0-日排行 1-周排行 2-月排行

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranklist_layout;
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
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_bar)
                .navigationBarColor(R.color.common_color_bar)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }

    private void initView() {
        viewDataBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                RankListActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The popup title shows the range in force. Positions 0, 1 and 2 of the list match
                // the values stored in mCurrentRankTimeType.
                String title = "当前：" + (mCurrentRankTimeType == 1 ? "周排行" : mCurrentRankTimeType == 2 ? "月排行" : "日排行");
                new XPopup.Builder(RankListActivity.this).asBottomList(title, new String[]{"日排行", "周排行", "月排行"},
                        null, true, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Choosing the range already in force reloads nothing.
                                if (mCurrentRankTimeType == position) return;
                                changeRankTimeType(position);

                            }
                        })
                        .show();
            }
        });
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpHomeContent);
        viewDataBinding.vpHomeContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.tabLayout));
        viewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the same tab again skips the animation and the range check, but the
                // pager move and video release below still run.
                if (tab != oldTab) {
                    oldTab = tab;
                    if (oldView != null) {
                        oldView.animate().scaleX(1f).scaleY(1f).start();
                    }
                    LinearLayout view = (LinearLayout) tab.view;
                    // Clipping is turned off so the child scaled to 1.3 can draw beyond the tab's
                    // bounds.
                    view.setClipChildren(false);
                    view.setClipToPadding(false);
                    View childAt = view.getChildAt(1);
                    //增加图标变化效果
                    childAt.animate().scaleX(1.3f).scaleY(1.3f).start();
                    oldView = childAt;

                    RankListFragment item = (RankListFragment) adapter.getItem(tab.getPosition());
                    if (item != null && item instanceof RankListFragment) {
                        // A fragment left behind by changeRankTimeType catches up here. For
                        // example, with the range set to week (1) while on tab 0, selecting tab 2
                        // finds its fragment still at 0 and calls changeRankDateType(1).
                        if (item.getCurrentRankDatelType() != mCurrentRankTimeType) {
                            item.changeRankDateType(mCurrentRankTimeType);
                        }
                    }
                }
                viewDataBinding.vpHomeContent.setCurrentItem(tab.getPosition());
                // Releases all Jzvd players so no video keeps playing after a tab switch.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new RankListFragmentPageAdapter(getSupportFragmentManager(), 0);
        List<Fragment> list = new ArrayList<>();
        // A type below 6 builds five fragments with channel types 1 to 5; any other value builds
        // three with channel types 6 to 8.
        if (type < 6) {
            for (int i = 0; i < 5; i++) {
                RankListFragment rankListFragment = RankListFragment.newInstance();
                rankListFragment.setCurrentChannelType(i + 1);
                list.add(rankListFragment);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                RankListFragment rankListFragment = RankListFragment.newInstance();
                rankListFragment.setCurrentChannelType(i + 6);
                list.add(rankListFragment);
            }

        }
        adapter.setData(list);
        viewDataBinding.vpHomeContent.setAdapter(adapter);
        viewDataBinding.vpHomeContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tabIndex = 0;
                // After 100 ms the pager moves to the starting tab. Type 2 opens index 1 (channel
                // type 2) and type 7 opens index 1 (channel type 7); every other type opens index
                // 0.
                if (type == 2 || type == 7) {
                    tabIndex = 1;
                }
                viewDataBinding.vpHomeContent.setCurrentItem(tabIndex);
            }
        }, 100);
    }

    private void changeRankTimeType(int currentRankTimeType) {

        mCurrentRankTimeType = currentRankTimeType;
        // Only the fragment on screen reloads now; the others are updated in onTabSelected when
        // they are shown.
        RankListFragment item = (RankListFragment) adapter.getItem(viewDataBinding.vpHomeContent.getCurrentItem());
        if (item != null && item instanceof RankListFragment) {
            item.changeRankDateType(currentRankTimeType);
        }
    }
}
