/*
 * Shows three favourite lists in a ViewPager2 with tabs, one FavListFragment per tab, and adds an
 * edit mode with select-all and delete. onCreate fills the fragments array, reusing any fragment
 * the manager restored, and the pager adapter hands out those same instances. The edit state lives
 * in isEdit and isSelectAll. setEdit updates both, together with the title button, the bottom menu
 * and every fragment. Switching tabs while editing leaves edit mode.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserFavoritesBinding;
import com.jaldavan.user.fragment.FavListFragment;

/**
 * 我的收藏: one FavListFragment per tab (videos, films, collections); in edit mode the bottom
 * menu selects all and deletes the selected favourites of the shown tab.
 */
@Route(path = "/user/favorites")
public class FavoritesActivity extends MvvmBaseActivity<UserFavoritesBinding, IMvvmBaseViewModel> {
    /**
     * The array's length sets the fragment count, the pager item count and the tab labels, so
     * these always agree.
     */
    private static final String[] TABS = {"视频", "影视", "合集"};
    private final FavListFragment[] fragments = new FavListFragment[TABS.length];
    private boolean isEdit;
    /**
     * Holds the select-all toggle for the shown tab; setEdit resets it to false.
     */
    private boolean isSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.titleView.setTitle("我的收藏");
        viewDataBinding.titleView.setRight("编辑", v -> setEdit(!isEdit));
        for (int i = 0; i < TABS.length; i++) {
            // After recreation, FragmentStateAdapter has already re-added its fragments under "f"
            // plus the item id, which equals the position here because getItemId is not
            // overridden. Reusing them keeps the array and the displayed fragments the same
            // objects.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            fragments[i] = restored instanceof FavListFragment ? (FavListFragment) restored : FavListFragment.newInstance();
            // The tab index and the edit listener are set on restored and new fragments alike, so
            // each one knows its tab and reports its selection count here.
            fragments[i].setTabIndex(i);
            // A count of 3 shows 删除(3); a count of 0 shows plain 删除.
            fragments[i].setEditListener(count -> viewDataBinding.deleteTv.setText(count > 0 ? "删除(" + count + ")" : "删除"));
        }
        viewDataBinding.vpFavContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prepared instance rather than a new one, so currentFragment and the
                // pager refer to the same fragment.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return TABS.length;
            }
        });
        new TabLayoutMediator(viewDataBinding.favTabLayout, viewDataBinding.vpFavContent, (tab, position) -> tab.setText(TABS[position])).attach();
        viewDataBinding.vpFavContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Changing tabs while editing leaves edit mode, so a selection never carries over
                // to another tab.
                if (isEdit) {
                    setEdit(false);
                }
            }
        });
        viewDataBinding.allCheckTv.setOnClickListener(v -> {
            // The toggle flips on each tap, the first selecting all and the second clearing, and
            // it applies only to the current fragment.
            isSelectAll = !isSelectAll;
            currentFragment().handleCheckAll(isSelectAll);
        });
        // Deletion goes to the shown fragment, the only one setEdit put into edit mode.
        viewDataBinding.deleteTv.setOnClickListener(v -> currentFragment().deleteSelectItems());
    }

    private FavListFragment currentFragment() {
        return fragments[viewDataBinding.vpFavContent.getCurrentItem()];
    }

    /**
     * Edit mode applies to the shown tab; leaving it (or the tab) clears the selection.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        // Entering and leaving edit mode both reset select-all, so the next tap on allCheckTv
        // selects all.
        isSelectAll = false;
        viewDataBinding.titleView.setRight(edit ? "完成" : "编辑");
        viewDataBinding.bottomMenu.setVisibility(edit ? View.VISIBLE : View.GONE);
        viewDataBinding.bottomLine.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The label drops any count left over from the previous selection.
        viewDataBinding.deleteTv.setText("删除");
        for (FavListFragment fragment : fragments) {
            // Only the shown fragment enters edit mode, while leaving edit turns it off in all
            // three.
            fragment.setEdit(edit && fragment == currentFragment());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_favorites;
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
}
