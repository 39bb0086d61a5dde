/*
 * Wires the search screen layout to its binding. A static table gives each of 21 view ids a slot
 * from 1 to 21, mapBindings fills a 22-slot array with the root LinearLayout in slot 0, and the
 * constructor passes the slots to the superclass fields. The layout has no expressions, so the
 * dirty-flag cycle uses a single bit. invalidateAll raises bit 0x1, hasPendingBindings reports it,
 * and executeBindings resets it without touching any view.
 */
package com.jaldavan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.R;

public class SearchActivityLayoutBindingImpl extends SearchActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, e.g. search_edit_text maps to 4, so
        // bindings[4] is cast to the EditText field.
        sViewsWithIds.put(R.id.navigation_left_back, 1);
        sViewsWithIds.put(R.id.search_back_view, 2);
        sViewsWithIds.put(R.id.seach_img_view, 3);
        sViewsWithIds.put(R.id.search_edit_text, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.search_right_view, 6);
        sViewsWithIds.put(R.id.search_suggest_recycler_view, 7);
        sViewsWithIds.put(R.id.search_history_top_layout, 8);
        sViewsWithIds.put(R.id.search_history_top_text_view, 9);
        sViewsWithIds.put(R.id.search_history_delete, 10);
        sViewsWithIds.put(R.id.search_history_flowlayout, 11);
        sViewsWithIds.put(R.id.search_top_text_view, 12);
        sViewsWithIds.put(R.id.search_flowlayout, 13);
        sViewsWithIds.put(R.id.hotsearch_layout, 14);
        sViewsWithIds.put(R.id.sliding_tab_layout, 15);
        sViewsWithIds.put(R.id.vp_search_content, 16);
        sViewsWithIds.put(R.id.layoutSearchResult, 17);
        sViewsWithIds.put(R.id.tabSearchResult, 18);
        sViewsWithIds.put(R.id.vpSearchResult, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.search_recycler_view, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots means the 21 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SearchActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass parameter order. For example, the first argument,
        // bindings[5], is the view stored under cancel_button and becomes cancelButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[15]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Slot 0 is the root LinearLayout. It is kept privately, and its binding tag is cleared
        // because its mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag, so hasPendingBindings is true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single unnamed flag listed in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data here, so a pass only clears the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
