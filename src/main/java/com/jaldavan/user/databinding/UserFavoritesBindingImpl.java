/*
 * Supplies the concrete user_favorites binding: a static table assigns each named view id a slot,
 * a single mapBindings pass over the tree fills an eight-slot array, and the constructor hands
 * slots 1 to 7 to the parent fields. Slot 0 is the top LinearLayout. A dirty-flag long tracks
 * whether a rebind is pending, but the layout declares no variables or observed fields, so
 * executeBindings only clears the flag. invalidateAll, hasPendingBindings and executeBindings all
 * read or write the flag under this object's lock.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.R;

public class UserFavoritesBindingImpl extends UserFavoritesBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the top view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.fav_tab_layout, 2);
        sViewsWithIds.put(R.id.vp_fav_content, 3);
        sViewsWithIds.put(R.id.bottom_menu, 4);
        sViewsWithIds.put(R.id.all_check_tv, 5);
        sViewsWithIds.put(R.id.delete_tv, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the top view plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange returning false; each slot is cast to its
        // parameter, for example bindings[5], the all_check_tv view, becomes allCheckTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.jaldavan.common.views.TitleView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the top view for binding lookup, now that mapBindings has
        // read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so the tree can later be matched back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pending rebind; requestRebind then schedules
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there are no views to update; clearing the flag makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
