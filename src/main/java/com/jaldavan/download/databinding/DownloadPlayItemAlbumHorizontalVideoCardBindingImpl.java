/*
 * Concrete binding for the album card. The constructor maps the inflated view tree into an array,
 * casts the entries into the parent's fields and marks itself dirty so that a first rebind is
 * queued. The layout has no variables or observed fields, so the dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it without touching any view.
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

public class DownloadPlayItemAlbumHorizontalVideoCardBindingImpl extends DownloadPlayItemAlbumHorizontalVideoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array. Slot 0
        // is kept for the root, so the title goes to 1 and the status icon to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_video_title, 1);
        sViewsWithIds.put(R.id.iv_download_status, 2);
    }
    private long mDirtyFlags = -1L;

    public DownloadPlayItemAlbumHorizontalVideoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadPlayItemAlbumHorizontalVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root itself, so the card layout field and the root are the same view.
        // Clearing its tag removes the marker that mapping relied on.
        this.albumVideoItemCardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so a call from another thread
        // cannot interleave with executeBindings.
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
