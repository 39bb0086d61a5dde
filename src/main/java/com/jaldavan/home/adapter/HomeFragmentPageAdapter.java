/*
 * Builds and serves the pages of a home ViewPager from a list of sub-categories: one fragment per
 * category, plus a leading attention page outside adolescent mode. setData1 maps each category
 * name to a fragment type and rebuilds the list, while setData appends ready-made fragments.
 * getItemPosition always reports POSITION_NONE and item ids come from each fragment's hash, so
 * every data change makes the pager drop and re-create its pages. destroyItem then removes from
 * the fragment manager any page that is no longer listed.
 */
package com.jaldavan.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.home.attention.AttentionFragment;
import com.jaldavan.home.featured.FeaturedFragment;
import com.jaldavan.home.nominate.NominateFragment;
import com.jaldavan.home.playlet.PlayletFragment;
import com.jaldavan.home.recommend.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Created for the first category named 精选 or 少儿 and reused by later rebuilds, so it keeps that
     * first category's id; destroyItem spares it from removal.
     */
    private FeaturedFragment featuredFragment;
    private final List<CategoryBean.SubCategoryBean> mCategories = new ArrayList<>();
    /**
     * Kept so destroyItem can remove dropped pages, beyond the detach the superclass performs.
     */
    private final FragmentManager mFragmentManager;
    public HomeFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        mFragmentManager = fm;
    }
    public List<CategoryBean.SubCategoryBean> getCategories() {
        return mCategories;
    }

    /**
     * Rebuilds the page list from scratch. A null list clears the pages but leaves the categories
     * as they were and does not notify the pager. The order must match getPageTitle: the attention
     * page, when present, sits at index 0 and shifts each category by one.
     */
    public void setData1(List<CategoryBean.SubCategoryBean> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (list != null) {
            mCategories.clear();
            mCategories.addAll(list);

            if (!PreferencesManager.getInstance().getAdolescentModel()) {
                AttentionFragment attentionFragment = AttentionFragment.newInstance(true);
                attentionFragment.setHideTitleBar(true);
                fragments.add(attentionFragment);
            }

            for (int i = 0; i < list.size(); i++) {
                CategoryBean.SubCategoryBean subCategoryBean = list.get(i);

                if (subCategoryBean.getName().equals("小视频")) {
                    // The short-video page comes from a route lookup rather than a constructor,
                    // and the result is cast to Fragment as it is.
                    Fragment fragment = (Fragment) ARouter.getInstance()
                            .build("/community/VerticalVideo")
                            .navigation();

                    fragments.add(fragment);
                } else if (subCategoryBean.getName().equals("精选") || subCategoryBean.getName().equals("少儿")) {
                    if (featuredFragment == null) {
                        featuredFragment = FeaturedFragment.Companion.newInstance(subCategoryBean.getId());
                    }
                    fragments.add(featuredFragment);
                } else if (subCategoryBean.getName().equals("短剧")) {
                    PlayletFragment playletFragment = PlayletFragment.newInstance("home");
                    fragments.add(playletFragment);
                } else if (subCategoryBean.getName().equals("推荐"))  {
                    RecommendFragment recommendFragment = RecommendFragment.newInstance(subCategoryBean.getId());
                    fragments.add(recommendFragment);
                } else {
                    NominateFragment nominateFragment = NominateFragment.newInstance();
                    nominateFragment.setCurrentCategory(subCategoryBean);
                    fragments.add(nominateFragment);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Drops only the first playlet page and returns at once, so the for-each loop never continues
     * after a removal.
     */
    public void removePlayletFragment() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PlayletFragment) {
                fragments.remove(fragment);
                return;
            }
        }
    }

    /**
     * Appends to the pages already held without clearing them or touching the categories, so
     * titles still follow mCategories rather than this list.
     */
    public void setData(List<Fragment> list){
        if(fragments == null)
            fragments = new ArrayList<>();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(fragments != null && !fragments.isEmpty()){
            return fragments.get(position);
        }
        return null;
    }


    @Override
    public int getCount() {
        if(fragments != null && !fragments.isEmpty()){
            return fragments.size();
        }
        return 0;
    }

    public void removeAllFragments(){
        if(fragments != null && !fragments.isEmpty()){
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isFeaturedPage(int position) {
        // Works from the title rather than the fragment, so it relies on getPageTitle's offset.
        // Outside adolescent mode, with categories [推荐, 精选], position 2 maps to newPosition 1,
        // which is 精选, and the method returns true.
        if(TextUtils.equals("精选",getPageTitle(position)) || TextUtils.equals("少儿",getPageTitle(position))) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (PreferencesManager.getInstance().getAdolescentModel()) {
            if (!BaseTypeUtils.isListEmpty(mCategories) && position >= 0 && position < mCategories.size()) {
                return mCategories.get(position).getName();
            }
            return "";
        }

        // Outside adolescent mode the first page is the attention tab, so categories are shifted by one
        if (position == 0) {
            return "关注";
        } else {
            int newPosition = position - 1;
            if(!BaseTypeUtils.isListEmpty(mCategories) && newPosition >= 0 && newPosition < mCategories.size()) {
                return mCategories.get(newPosition).getName();
            }
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        if(fragments != null && fragments.size() != 0){
            // The superclass uses this id to tag and find attached fragments, so a new instance
            // from a rebuild gets a new tag instead of picking up the old page, while the reused
            // featured fragment keeps its id.
            return fragments.get(position).hashCode();
        }
        return 0;
    }

    /**
     * A page that a rebuilt list no longer holds is removed, not only detached, so old pages don't
     * pile up in the fragment manager. The featured fragment is kept, as rebuilds reuse it.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // A page still in the list is only detached by the superclass and is found again later by
        // its id.
        if (object != featuredFragment && (fragments == null || !fragments.contains(object))) {
            mFragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces the pager to re-instantiate every page after notifyDataSetChanged, which is what
        // lets destroyItem clear out the pages of an old list.
        return POSITION_NONE;
    }
}
