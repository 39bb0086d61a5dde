/*
 * Concrete binding for downloaded_item. mapBindings collects the root and nine id-tagged views
 * into a ten-slot array, the private constructor casts each slot into the parent's fields, and
 * invalidateAll queues a first rebind. No variables or observed fields exist, so executeBindings
 * only clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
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

public class DownloadedItemBindingImpl extends DownloadedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot number. For example, alivc_fl_image maps to 3, which the
        // constructor then casts to RelativeLayout as its first view argument.
        sViewsWithIds.put(R.id.alivc_iv_selector, 1);
        sViewsWithIds.put(R.id.iv_preview_album_bg, 2);
        sViewsWithIds.put(R.id.alivc_fl_image, 3);
        sViewsWithIds.put(R.id.alivc_iv_preview, 4);
        sViewsWithIds.put(R.id.alivc_iv_download, 5);
        sViewsWithIds.put(R.id.rv_album_videonum, 6);
        sViewsWithIds.put(R.id.tv_album_videonum, 7);
        sViewsWithIds.put(R.id.alivc_tv_title, 8);
        sViewsWithIds.put(R.id.alivc_tv_size, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public DownloadedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root in slot 0 plus the nine ids in slots 1 to 9. The slot values above must
        // stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DownloadedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            );
        // The root is held privately because no public field refers to it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind of the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so several invalidations before the next
        // frame cause only one executeBindings.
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
        // No variable is stored, because the layout declares none. Every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
}
