/*
 * Binds a ReplyViewModel to a reply row: an avatar image, a user name, a message and a like count.
 * The constructor maps the inflated view tree into a six-slot array, passes the typed views up to
 * the parent class, clears their tags and marks the whole binding dirty. setViewModel, or
 * setVariable with BR.viewModel, stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, reads the model's fields
 * and writes them into the views. The release-time view is found by id only and is never written
 * here.
 */
package com.jaldavan.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.BR;
import com.jaldavan.player.R;

public class PlayerItemReplyViewBindingImpl extends PlayerItemReplyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with binding expressions fill slots 0 to 4 of the bindings array. This table adds
        // the release-time view, reached only by its id, in slot 5, so the array size passed to
        // mapBindings must stay 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_release_time, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerItemReplyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerItemReplyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order: avatar, like count,
        // message, user name, then release time. Swapping two slots would hand a view to the wrong
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view with an expression. The
        // release-time view has only an id, so its tag is left alone.
        this.ivUserAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvUserMessage.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then queues the first
        // bind, so the views get filled even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, setting only the invalidate-all bit 0x2. That bit alone
            // passes the 0x3 mask in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the layout has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching the binding. A value of the wrong
        // type for BR.viewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.player.bean.viewmodel.ReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.player.bean.viewmodel.ReplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so an invalidate-all request that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. Changing the model's fields
        // after setViewModel is not shown until setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the same lock. A setViewModel that arrives
            // while the views are being written leaves a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLikeCount = 0;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelLikeCount1 = null;
        com.jaldavan.player.bean.viewmodel.ReplyViewModel viewModel = mViewModel;
        java.lang.String viewModelNickName = null;
        java.lang.String viewModelReplyMessage = null;

        // Either bit triggers the read. With a null model the strings stay null and likeCount
        // stays 0, so String.valueOf makes the like count read "0". A model with likeCount 12
        // gives "12".
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.likeCount;
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                    // read viewModel.replyMessage
                    viewModelReplyMessage = viewModel.replyMessage;
                }


                // read String.valueOf(viewModel.likeCount)
                viewModelLikeCount1 = java.lang.String.valueOf(viewModelLikeCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string, possibly null, goes to the shared circle-image adapter. The three
            // text views get plain setText calls.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivUserAvatar, viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, viewModelLikeCount1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMessage, viewModelReplyMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
