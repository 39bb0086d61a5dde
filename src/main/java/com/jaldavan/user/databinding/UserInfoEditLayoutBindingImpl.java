/*
 * Connects the profile edit form to a UserInfoEditBean, a sex string and a UserInfoEditActivity.
 * Nickname and remark are two-way: executeBindings writes bean values into the EditTexts, and two
 * InverseBindingListeners copy typed text back into the bean. The bean is observed through slot 0,
 * so its property notifications become dirty bits in onFieldChange and lead to a partial rebind;
 * sex is shown one-way. Clicks on the back image, avatar row, sex row and save button reach
 * _internalCallbackOnClick, which calls the current activity.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

/**
 * Each click wrapper built in the constructor holds this object and a source id, and the switch in
 * _internalCallbackOnClick dispatches on that id.
 */
public class UserInfoEditLayoutBindingImpl extends UserInfoEditLayoutBinding implements com.jaldavan.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the avatar image is found by id, at slot 8. Slots 0 to 7 are found by their binding
        // tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarImageView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout avatarLayout;
    @NonNull
    private final android.widget.EditText nicknameEditText;
    @NonNull
    private final android.widget.RelativeLayout sexLayout;
    @NonNull
    private final android.widget.TextView sexTextView;
    @NonNull
    private final android.widget.EditText remarkEditText;
    @NonNull
    private final android.widget.Button saveButton;
    // listeners
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nicknameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each nickname text change once setTextWatcher in executeBindings has installed
        // it. It copies the current text into the bean through setUser_nickname, and the edit is
        // dropped while no bean is set.
        @Override
        public void onChange() {
            // Inverse of userInfoBean.user_nickname
            //         is userInfoBean.setUser_nickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEditText);
            // userInfoBean != null
            boolean activityUserInfoBeanJavaLangObjectNull = false;
            // userInfoBean
            com.jaldavan.user.bean.UserInfoEditBean activityUserInfoBean = mUserInfoBean;

            activityUserInfoBeanJavaLangObjectNull = (activityUserInfoBean) != (null);
            if (activityUserInfoBeanJavaLangObjectNull) {




                activityUserInfoBean.setUser_nickname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the nickname listener, for remarkEditText and setRemark.
     */
    private androidx.databinding.InverseBindingListener remarkEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoBean.remark
            //         is userInfoBean.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkEditText);
            // userInfoBean != null
            boolean activityUserInfoBeanJavaLangObjectNull = false;
            // userInfoBean
            com.jaldavan.user.bean.UserInfoEditBean activityUserInfoBean = mUserInfoBean;

            activityUserInfoBeanJavaLangObjectNull = (activityUserInfoBean) != (null);
            if (activityUserInfoBeanJavaLangObjectNull) {




                activityUserInfoBean.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public UserInfoEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserInfoEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the bean registration made in setUserInfoBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.backImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout = (android.widget.RelativeLayout) bindings[2];
        this.avatarLayout.setTag(null);
        this.nicknameEditText = (android.widget.EditText) bindings[3];
        this.nicknameEditText.setTag(null);
        this.sexLayout = (android.widget.RelativeLayout) bindings[4];
        this.sexLayout.setTag(null);
        this.sexTextView = (android.widget.TextView) bindings[5];
        this.sexTextView.setTag(null);
        this.remarkEditText = (android.widget.EditText) bindings[6];
        this.remarkEditText.setTag(null);
        this.saveButton = (android.widget.Button) bindings[7];
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.jaldavan.user.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.jaldavan.user.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.jaldavan.user.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.jaldavan.user.generated.callback.OnClickListener(this, 2);
        // Runs last so every view and listener field above is set before the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full pass because every mask in executeBindings includes it:
                // 0x20 & 0x29 = 0x20 for the nickname and 0x20 & 0x22 = 0x20 for sex. Only this
                // bit also installs the listeners.
                mDirtyFlags = 0x20L;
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
        // Routes by BR id. A value of the wrong type for a matching id throws ClassCastException
        // at the cast, and unknown ids return false.
        boolean variableSet = true;
        if (BR.sex == variableId) {
            setSex((java.lang.String) variable);
        }
        else if (BR.userInfoBean == variableId) {
            setUserInfoBean((com.jaldavan.user.bean.UserInfoEditBean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.jaldavan.user.ui.UserInfoEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sex is one-way: bit 0x2 refreshes only sexTextView, and nothing writes that text back.
     */
    @Override
    public void setSex(@Nullable java.lang.String Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sex);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first so the old bean stops reporting and the new one starts
     * reporting to onFieldChange. Bit 0x1 then re-reads both nickname and remark.
     */
    @Override
    public void setUserInfoBean(@Nullable com.jaldavan.user.bean.UserInfoEditBean UserInfoBean) {
        updateRegistration(0, UserInfoBean);
        this.mUserInfoBean = UserInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfoBean);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in none of the masks in executeBindings, so no view changes.
     * _internalCallbackOnClick reads mActivity at click time and picks up the new activity there.
     */
    @Override
    public void setActivity(@Nullable com.jaldavan.user.ui.UserInfoEditActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoBean((com.jaldavan.user.bean.UserInfoEditBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps bean notifications to bits: BR._all to 0x1 (both texts), user_nickname to 0x8 and
     * remark to 0x10. Returning true makes the binding schedule a rebind; other property ids are
     * ignored.
     */
    private boolean onChangeUserInfoBean(com.jaldavan.user.bean.UserInfoEditBean UserInfoBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.user_nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.user.bean.UserInfoEditBean userInfoBean = mUserInfoBean;
        java.lang.String sex = mSex;
        java.lang.String userInfoBeanRemark = null;
        java.lang.String userInfoBeanUserNickname = null;

        // 0x39 is 0x1|0x8|0x10|0x20, covering every reason to read the bean at all.
        if ((dirtyFlags & 0x39L) != 0) {
            // 0x31 selects the remark (bean replaced, remark changed or full refresh), and 0x29
            // below does the same for the nickname. A lone 0x8 from a nickname change therefore
            // leaves the remark unread and remarkEditText untouched: 0x8 & 0x31 = 0.
            if ((dirtyFlags & 0x31L) != 0) {
                if(userInfoBean != null) {
                    // read userInfoBean.remark
                    userInfoBeanRemark = userInfoBean.getRemark();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if(userInfoBean != null) {
                    // read userInfoBean.user_nickname
                    userInfoBeanUserNickname = userInfoBean.getUser_nickname();
                }
            }
        }
        // Listeners are attached only on a full refresh, which after construction happens only
        // through invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backImg.setOnClickListener(mCallback18);
            this.avatarLayout.setOnClickListener(mCallback19);
            // Only the inverse listener is passed, so typing updates the bean and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameEditTextandroidTextAttrChanged);
            this.sexLayout.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEditTextandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // setText skips the write when the view already holds the same text. If the bean
            // notifies after the listener stores typed text, the rebind that follows therefore
            // does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEditText, userInfoBeanUserNickname);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexTextView, sex);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEditText, userInfoBeanRemark);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.jaldavan.user.ui.UserInfoEditActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is the number each wrapper received in the constructor. With a null activity
        // every case does nothing.
        switch(sourceId) {
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.save();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.sexPopup();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.back();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoBean
        flag 1 (0x2L): sex
        flag 2 (0x4L): activity
        flag 3 (0x8L): userInfoBean.user_nickname
        flag 4 (0x10L): userInfoBean.remark
        flag 5 (0x20L): null
    flag mapping end*/
}
