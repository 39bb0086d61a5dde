/*
 * Concrete binding for home_fragment_attention that gives rootLayout a top padding equal to
 * ViewUtils.getStatusBarHeight() on each binding pass where bit 0x1 of mDirtyFlags is set.
 * mapBindings fills a twelve-slot array: slot 0 is the root LinearLayout and slots 1–11 are the
 * ids listed in sViewsWithIds. The private constructor then casts those slots into the parent's
 * fields. invalidateAll sets the flag under the object lock and requests a rebind, and
 * executeBindings reads and clears it under the same lock. setVariable ignores its input and
 * onFieldChange reports no change.
 */
package com.jaldavan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.utils.ViewUtils;
import com.jaldavan.home.R;

public class HomeFragmentAttentionBindingImpl extends HomeFragmentAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the private constructor; for example,
        // btn_onkey_attention goes to slot 6, and bindings[6] becomes btnOnkeyAttention.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_attention_title, 3);
        sViewsWithIds.put(R.id.rv_recfolows_layout, 4);
        sViewsWithIds.put(R.id.rv_recfolows_view, 5);
        sViewsWithIds.put(R.id.btn_onkey_attention, 6);
        sViewsWithIds.put(R.id.rv_folows_layout, 7);
        sViewsWithIds.put(R.id.tv_attention_more, 8);
        sViewsWithIds.put(R.id.rv_folows_view, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rv_nominate_view, 11);
    }

    public HomeFragmentAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeFragmentAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.legacy.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears rootLayout's tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which is when the padding is first applied.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during this pass
        // sets the bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll sets this bit, so the first pass applies the padding.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, ViewUtils.getStatusBarHeight());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
