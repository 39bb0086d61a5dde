/*
 * Connects the rank list card layout's eight id-tagged views to the ItemRanklistCardBinding
 * fields, and binds no data. The public constructor has mapBindings fill a nine-slot array using
 * the static id table. The private constructor then casts those slots into the superclass fields.
 * mDirtyFlags is only set, tested and cleared under the object lock, so each rebind pass just
 * clears pending state.
 */
package com.jaldavan.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;

public class ItemRanklistCardBindingImpl extends ItemRanklistCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot from 1 to 8; slot 0 is taken by the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_cover_layout, 1);
        sViewsWithIds.put(R.id.iv_video_cover, 2);
        sViewsWithIds.put(R.id.video_remark_bg, 3);
        sViewsWithIds.put(R.id.tv_video_remark, 4);
        sViewsWithIds.put(R.id.tv_film_title, 5);
        sViewsWithIds.put(R.id.tv_film_score, 6);
        sViewsWithIds.put(R.id.tv_film_category, 7);
        sViewsWithIds.put(R.id.tv_film_desc, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemRanklistCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root plus the eight ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRanklistCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example, slot 2 (iv_video_cover) goes
        // first and slot 3 (video_remark_bg) goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs; the pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is resetting the flags, which makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
