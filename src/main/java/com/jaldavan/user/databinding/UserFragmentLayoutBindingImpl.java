/*
 * Fills a user profile screen from a single UserBean: avatar, nickname, remark and two counts,
 * with fixed fallback text when nickname or remark is null. The constructor resolves 33 view slots
 * once, keeps the views it writes to, and forces a first full bind through invalidateAll.
 * setUserBean or setVariable stores a new bean and sets a dirty bit, and requestRebind leads to
 * executeBindings. That method takes and clears mDirtyFlags under the lock and rewrites every
 * bound view from the bean it read. Bit 0x1 (bean replaced) and bit 0x2 (full invalidation) both
 * cause the same complete refresh.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserFragmentLayoutBindingImpl extends UserFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 5 are not listed here, so mapBindings finds those views by their binding tag
        // rather than by id, which is why the constructor clears the tag on each of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userInfoLayout, 6);
        sViewsWithIds.put(R.id.user_v_img, 7);
        sViewsWithIds.put(R.id.followLayout, 8);
        sViewsWithIds.put(R.id.attentionLayout, 9);
        sViewsWithIds.put(R.id.fansLayout, 10);
        sViewsWithIds.put(R.id.videoLayout, 11);
        sViewsWithIds.put(R.id.historyLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.cacheLayout, 14);
        sViewsWithIds.put(R.id.arrow_download, 15);
        sViewsWithIds.put(R.id.cache_num_textview, 16);
        sViewsWithIds.put(R.id.favoritesLaLayout, 17);
        sViewsWithIds.put(R.id.user_ad_layout, 18);
        sViewsWithIds.put(R.id.creativeCenterLayout, 19);
        sViewsWithIds.put(R.id.videoManagerLayout, 20);
        sViewsWithIds.put(R.id.creativeMotivationLayout, 21);
        sViewsWithIds.put(R.id.myCertificationLayout, 22);
        sViewsWithIds.put(R.id.noticeCenterLayout, 23);
        sViewsWithIds.put(R.id.collectionImageView, 24);
        sViewsWithIds.put(R.id.msg_red_tip, 25);
        sViewsWithIds.put(R.id.feedbackLayout, 26);
        sViewsWithIds.put(R.id.feedbackImageView, 27);
        sViewsWithIds.put(R.id.feedback_msg_red_tip, 28);
        sViewsWithIds.put(R.id.settingLayout, 29);
        sViewsWithIds.put(R.id.settingImageView, 30);
        sViewsWithIds.put(R.id.adTool, 31);
        sViewsWithIds.put(R.id.tvWetTest, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView nicknameTextView;
    @NonNull
    private final android.widget.TextView remarkTextView;
    @NonNull
    private final android.widget.TextView followsTextView;
    @NonNull
    private final android.widget.TextView byFollowsTextView;

    public UserFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the highest slot used; 33 covers indexes 0 to 32, the last being
        // tvWetTest at 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private UserFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing inside the bean is observed. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.avatarImageView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nicknameTextView = (android.widget.TextView) bindings[2];
        this.nicknameTextView.setTag(null);
        this.remarkTextView = (android.widget.TextView) bindings[3];
        this.remarkTextView.setTag(null);
        this.followsTextView = (android.widget.TextView) bindings[4];
        this.followsTextView.setTag(null);
        this.byFollowsTextView = (android.widget.TextView) bindings[5];
        this.byFollowsTextView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // Must come after every field above is assigned, because it schedules executeBindings,
        // which writes to those views. Bit 0x2 makes the first pass cover everything even while
        // mUserBean is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.userBean == variableId) {
            setUserBean((com.jaldavan.common.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBean(@Nullable com.jaldavan.common.bean.UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBeanAvatar = null;
        long userBeanFollows = 0;
        java.lang.String stringValueOfUserBeanFollows = null;
        java.lang.String userBeanUserNickname = null;
        boolean userBeanUserNicknameUserBeanUserNicknameNull = false;
        long userBeanByfollows = 0;
        boolean userBeanRemarkUserBeanRemarkNull = false;
        java.lang.String stringValueOfUserBeanByfollows = null;
        java.lang.String userBeanRemark = null;
        // Read once so the whole pass works from one bean even if setUserBean replaces it
        // meanwhile.
        com.jaldavan.common.bean.UserBean userBean = mUserBean;

        // 0x3 covers a replaced bean (0x1) and a full invalidation (0x2); with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: the avatar and both texts are
                // null and both counts are 0, so String.valueOf shows "0" and both texts get the
                // fallback below. With follows 1250 the view shows "1250".
                if (userBean != null) {
                    // read userBean.follows
                    userBeanFollows = userBean.getFollows();
                    // read userBean.avatar
                    userBeanAvatar = userBean.getAvatar();
                    // read userBean.user_nickname
                    userBeanUserNickname = userBean.getUser_nickname();
                    // read userBean.byfollows
                    userBeanByfollows = userBean.getByfollows();
                    // read userBean.remark
                    userBeanRemark = userBean.getRemark();
                }


                // read String.valueOf(userBeanFollows)
                stringValueOfUserBeanFollows = java.lang.String.valueOf(userBeanFollows);
            // read userBean.user_nickname == null
            userBeanUserNicknameUserBeanUserNicknameNull = (userBeanUserNickname) == (null);
            // read String.valueOf(userBeanByfollows)
            stringValueOfUserBeanByfollows = java.lang.String.valueOf(userBeanByfollows);
            // read userBean.remark == null
            userBeanRemarkUserBeanRemarkNull = (userBeanRemark) == (null);
        // Marks in the local flag copy which side of the nickname fallback applies: 0x8 when null,
        // 0x4 otherwise. The remark check below does the same with 0x20 and 0x10.
        if((dirtyFlags & 0x3L) != 0) {
            if(userBeanUserNicknameUserBeanUserNicknameNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(userBeanRemarkUserBeanRemarkNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs with a null bean, passing a null avatar to loadCircleImage.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadCircleImage(this.avatarImageView, userBeanAvatar);
                // Only null triggers the fallback: an empty nickname or remark is written as is
                // and leaves the view blank.
                if(userBeanUserNicknameUserBeanUserNicknameNull) {
                    userBeanUserNickname = "点击登录/注册";
                }
                if(userBeanRemarkUserBeanRemarkNull) {
                    userBeanRemark = "体验更多精彩内容";
                }
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // a repeat pass with an unchanged bean does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTextView, userBeanUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTextView, userBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followsTextView, stringValueOfUserBeanFollows);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.byFollowsTextView, stringValueOfUserBeanByfollows);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBean
        flag 1 (0x2L): null
        flag 2 (0x4L): userBean.user_nickname == null ? "点击登录/注册" : userBean.user_nickname
        flag 3 (0x8L): userBean.user_nickname == null ? "点击登录/注册" : userBean.user_nickname
        flag 4 (0x10L): userBean.remark == null ? "体验更多精彩内容" : userBean.remark
        flag 5 (0x20L): userBean.remark == null ? "体验更多精彩内容" : userBean.remark
    flag mapping end*/
}
