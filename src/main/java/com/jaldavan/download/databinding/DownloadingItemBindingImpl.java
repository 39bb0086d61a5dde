/*
 * Concrete binding for downloading_item. mapBindings gathers the root and fourteen id-tagged views
 * into a fifteen-slot array, and the private constructor casts each slot to the exact widget type
 * of the parent's matching field. It then clears the root's mapping tag, stores itself on the root
 * and queues a first rebind. With no layout variables or observed fields, the dirty flag is the
 * only state that changes, and executeBindings just clears it.
 */
package com.jaldavan.download.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public class DownloadingItemBindingImpl extends DownloadingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. For example,
        // alivc_progress_bar_healthy maps to 11 and becomes the ProgressBar argument.
        sViewsWithIds.put(R.id.alivc_iv_selector, 1);
        sViewsWithIds.put(R.id.iv_preview_album_bg, 2);
        sViewsWithIds.put(R.id.alivc_fl_image, 3);
        sViewsWithIds.put(R.id.alivc_fl_font, 4);
        sViewsWithIds.put(R.id.alivc_iv_preview, 5);
        sViewsWithIds.put(R.id.alivc_iv_download, 6);
        sViewsWithIds.put(R.id.alivc_tv_title, 7);
        sViewsWithIds.put(R.id.alivc_tv_speed, 8);
        sViewsWithIds.put(R.id.alivc_tv_size, 9);
        sViewsWithIds.put(R.id.alivc_tv_downloadSize, 10);
        sViewsWithIds.put(R.id.alivc_progress_bar_healthy, 11);
        sViewsWithIds.put(R.id.alivc_ll_cache, 12);
        sViewsWithIds.put(R.id.alivc_iv_loading, 13);
        sViewsWithIds.put(R.id.alivc_tv_sub_title, 14);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public DownloadingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the root in slot 0 plus fourteen mapped ids. Any new id entry above needs a larger
        // size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DownloadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view in the layout is not of the cast type, this cast throws ClassCastException and
        // no binding is created.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (CardView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker left for mapping, and setRootTag then reuses the
        // root's tag for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it now.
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
        // This is the only work done, because the layout declares nothing to bind. Afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
