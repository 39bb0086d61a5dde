/*
 * Concrete binding for the settings layout that wires eleven click targets to SettingActivity
 * methods and shows the version name in a text view. The constructor maps the view tree into a
 * 26-slot array, hands the id-backed views to the base class, creates one click callback per
 * source id 1 to 11, and calls invalidateAll, which sets dirty flag 0x4 and requests a rebind.
 * executeBindings then takes and clears the dirty flags under a lock: flag 0x4 attaches all
 * listeners, and flag 0x1 or 0x4 refreshes the version text. A click reaches
 * _internalCallbackOnClick with its source id, which reads mActivity at that moment and calls the
 * matching activity method.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;
import com.jaldavan.user.SettingActivity;

/**
 * Implementing the callback Listener lets the OnClickListener objects built with this binding
 * report clicks back to _internalCallbackOnClick.
 */
public class UserSettingLayoutBindingImpl extends UserSettingLayoutBinding implements com.jaldavan.user.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to bindings slots 13 to 25;
        // slots 0 to 12 are filled from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collectionImageView, 13);
        sViewsWithIds.put(R.id.feedbackImageView, 14);
        sViewsWithIds.put(R.id.settingImageView, 15);
        sViewsWithIds.put(R.id.autoPlayImageView, 16);
        sViewsWithIds.put(R.id.wifiImageView, 17);
        sViewsWithIds.put(R.id.cacheImageView, 18);
        sViewsWithIds.put(R.id.cache_size_tv, 19);
        sViewsWithIds.put(R.id.noticeImageView, 20);
        sViewsWithIds.put(R.id.recomemnd_noticeImageView, 21);
        sViewsWithIds.put(R.id.myshareImageView, 22);
        sViewsWithIds.put(R.id.adolescent_layout, 23);
        sViewsWithIds.put(R.id.versionImageView, 24);
        sViewsWithIds.put(R.id.aboutImageView, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views that get no public field in the base class. The number in each name equals its
     * slot in the bindings array: for example, mboundView10 is bindings[10] and receives the
     * version text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Click listeners built once in the constructor, each with a fixed source id from 1 to 11, and
     * attached in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public UserSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, covering the slots 0 through 25 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private UserSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            );
        // Slots 0 to 12 were found through binding tags; clearing those tags leaves the views
        // untagged after lookup, while setRootTag marks the root as belonging to this binding.
        this.autoPlayImg.setTag(null);
        this.clearCacheLayout.setTag(null);
        this.logoutBtn.setTag(null);
        this.loopPlayImg.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myshareLayout.setTag(null);
        this.pushMsgImg.setTag(null);
        this.recommendMsgImg.setTag(null);
        this.wifiTipImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.jaldavan.user.generated.callback.OnClickListener(this, 11);
        // _internalCallbackOnClick switches on these source ids: for example, mCallback27 carries
        // id 11, is attached to logoutBtn, and leads to activity.logout().
        mCallback17 = new com.jaldavan.user.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.jaldavan.user.generated.callback.OnClickListener(this, 9);
        mCallback23 = new com.jaldavan.user.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.jaldavan.user.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.jaldavan.user.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.jaldavan.user.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.jaldavan.user.generated.callback.OnClickListener(this, 10);
        mCallback24 = new com.jaldavan.user.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.jaldavan.user.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.jaldavan.user.generated.callback.OnClickListener(this, 2);
        // Forces the first binding pass so that the listeners and the text are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 alone is enough because both blocks in
                // executeBindings test masks that include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.versionName == variableId) {
            setVersionName((String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVersionName(@Nullable String VersionName) {
        this.mVersionName = VersionName;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass update the version text; observers of
            // versionName are notified before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.versionName);
        super.requestRebind();
    }
    public void setActivity(@Nullable SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is set, but no block in executeBindings tests it alone, since clicks read
            // mActivity when they happen rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter called during binding sets its
        // bit for the following pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the text block below uses a single value even if a setter runs
        // meanwhile.
        java.lang.String versionName = mVersionName;
        com.jaldavan.user.SettingActivity activity = mActivity;

        // Only a full invalidation attaches the listeners; the callback objects are final, so
        // later variable changes need not touch them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.autoPlayImg.setOnClickListener(mCallback20);
            this.clearCacheLayout.setOnClickListener(mCallback22);
            this.logoutBtn.setOnClickListener(mCallback27);
            this.loopPlayImg.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView11.setOnClickListener(mCallback26);
            this.mboundView2.setOnClickListener(mCallback18);
            this.myshareLayout.setOnClickListener(mCallback25);
            this.pushMsgImg.setOnClickListener(mCallback23);
            this.recommendMsgImg.setOnClickListener(mCallback24);
            this.wifiTipImg.setOnClickListener(mCallback21);
        }
        // Mask 0x5 covers versionName and full invalidation. setVersionName alone gives 0x1 & 0x5
        // = 0x1, so the text updates; setActivity alone gives 0x2 & 0x5 = 0, so this is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, versionName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldavan.user.SettingActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // With no activity set, every click is ignored rather than dereferencing null.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            // Case numbers match the ids given in the constructor: for example, id 6 comes from
            // mCallback22 on clearCacheLayout and calls clickClearCache.
            switch(sourceId) {
                case 1: {
                    activity.userInfo();
                    break;
                }
                case 2: {
                    activity.accountSecurity();
                    break;
                }
                case 3: {
                    activity.clickLoopPlay();
                    break;
                }
                case 4: {
                    activity.clickAutoPlay();
                    break;
                }
                case 5: {
                    activity.clickNoWifiTip();
                    break;
                }
                case 6: {
                    activity.clickClearCache();
                    break;
                }
                case 7: {
                    activity.clickPushMsg();
                    break;
                }
                case 8: {
                    activity.clickRecommendMsg();
                    break;
                }
                case 9: {
                    activity.myshare();
                    break;
                }
                case 10: {
                    activity.about();
                    break;
                }
                case 11: {
                    activity.logout();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): versionName
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
