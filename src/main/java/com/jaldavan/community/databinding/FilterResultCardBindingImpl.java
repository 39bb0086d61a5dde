/*
 * Connects the filter result card layout to FilterResultCardBinding's nine view fields, and does
 * no data binding because the layout declares no variables. The public constructor asks
 * mapBindings to fill a ten-slot array, using the id table built in the static block. The private
 * constructor then casts those slots into the superclass fields and marks itself fully dirty.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the object lock, so each rebind pass just clears the pending state.
 */
package com.jaldavan.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;

public class FilterResultCardBindingImpl extends FilterResultCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 9, because mapBindings
     * puts the root layout in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_cover_layout, 1);
        sViewsWithIds.put(R.id.iv_video_cover, 2);
        sViewsWithIds.put(R.id.video_remark_bg, 3);
        sViewsWithIds.put(R.id.tv_video_remark, 4);
        sViewsWithIds.put(R.id.tv_video_symbol, 5);
        sViewsWithIds.put(R.id.card_fav_layout, 6);
        sViewsWithIds.put(R.id.iv_card_fav, 7);
        sViewsWithIds.put(R.id.tv_film_title, 8);
        sViewsWithIds.put(R.id.tv_film_subtitle, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FilterResultCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine ids above, so adding an id to the table means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FilterResultCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order; for
        // example, slot 6 (card_fav_layout) goes first and slot 1 (video_cover_layout) goes
        // eighth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[4]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the inflated root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first rebind pass, and narrows the all-ones starting value of mDirtyFlags to
        // the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written here and read in executeBindings, which can run on another thread, so
        // every access takes the same lock.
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
        // Reports true for any variable id and stores nothing, since this layout has no variables
        // to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
