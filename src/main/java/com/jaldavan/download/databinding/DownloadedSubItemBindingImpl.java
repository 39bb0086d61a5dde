/*
 * Concrete binding for downloaded_sub_item. It maps the root and eight id-tagged views into a
 * nine-slot array, casts each slot into the parent's fields, tags the root with this binding and
 * queues a first rebind. The only state is the dirty flag: invalidateAll sets it to 0x1,
 * hasPendingBindings reports whether it is non-zero, and executeBindings resets it to 0 without
 * updating views, because the layout declares no variables.
 */
package com.jaldavan.download.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public class DownloadedSubItemBindingImpl extends DownloadedSubItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alivc_iv_selector, 1);
        // For example, alivc_fl_image goes to slot 2, and the constructor passes bindings[2] as
        // the RelativeLayout for that field.
        sViewsWithIds.put(R.id.alivc_fl_image, 2);
        sViewsWithIds.put(R.id.alivc_iv_preview, 3);
        sViewsWithIds.put(R.id.alivc_iv_download, 4);
        sViewsWithIds.put(R.id.rv_video_duration, 5);
        sViewsWithIds.put(R.id.tv_video_duration, 6);
        sViewsWithIds.put(R.id.alivc_tv_title, 7);
        sViewsWithIds.put(R.id.alivc_tv_size, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public DownloadedSubItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is slot 0 for the root plus slots 1 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DownloadedSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is kept privately because none of the public fields refers to it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind of the same root find this binding.
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change triggers a rebind, which fits the zero
        // field count passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
