/*
 * Binds the about layout: it shows the version name in a text view and sends two clickable rows to
 * AboutActivity. Setters record changes in mDirtyFlags and request a rebind, and executeBindings
 * later clears the flags and updates only what they cover. Clicks go through two callback objects
 * with source ids 1 and 2, which _internalCallbackOnClick routes to the current mActivity at the
 * moment of the click.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserAboutLayoutBindingImpl extends UserAboutLayoutBinding implements com.jaldavan.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iconImageView has an id and is placed in slot 4; slots 0 to 3 hold the tagged views
        // without ids, so mapBindings is given 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public UserAboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the binding tags on the four tagged views and creates the two click callbacks before
     * invalidateAll, so the first binding pass can attach them.
     */
    private UserAboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jaldavan.user.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.jaldavan.user.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone, rather than OR-ing, replaces the all-ones start value so that
                // the next pass runs every branch of executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only the activity and versionName variable ids are recognised; any other id returns
        // false and changes nothing.
        if (BR.activity == variableId) {
            setActivity((com.jaldavan.user.AboutActivity) variable);
        }
        else if (BR.versionName == variableId) {
            setVersionName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.jaldavan.user.AboutActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks only the activity bit. executeBindings has no work for 0x1 alone, because the
            // click callbacks read mActivity when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setVersionName(@Nullable java.lang.String VersionName) {
        this.mVersionName = VersionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.versionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a copy of the flags and clears them under the lock, so a setter that runs
            // during binding raises a new flag for the next pass instead of losing its change.
            mDirtyFlags = 0;
        }
        com.jaldavan.user.AboutActivity Activity = mActivity;
        java.lang.String VersionName = mVersionName;
        // Mask 0x6 covers versionName and invalidateAll: setVersionName leaves 0x2, and 0x2 & 0x6
        // is nonzero, so the text updates, while 0x2 & 0x4 is 0, so the listeners are not set
        // again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VersionName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
    }
    /**
     * Source id 1 comes from the first row's callback and opens the agreement; id 2 comes from the
     * second row and opens privacy. A null activity makes either click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.jaldavan.user.AboutActivity Activity = mActivity;
        // activity != null
        boolean Activity_JavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // activity != null
                Activity_JavaLangObjectNull = (Activity) != (null);
                if (Activity_JavaLangObjectNull) {




                    Activity.startAgreement();
                }
                break;
            }
            case 2: {
                // activity != null
                Activity_JavaLangObjectNull = (Activity) != (null);
                if (Activity_JavaLangObjectNull) {




                    Activity.startPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): versionName
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
