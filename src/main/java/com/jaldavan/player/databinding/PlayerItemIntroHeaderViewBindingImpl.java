/*
 * Fills the intro-header binding from the inflated views and holds a VideoHeaderBean that no view
 * reads during binding. The layout's views are spread over a 20-slot bindings array, and the root
 * LinearLayout is kept privately in mboundView0 because the parent class does not expose it.
 * setViewModel only stores the bean; it sets no dirty bit, sends no notification and requests no
 * rebind. invalidateAll sets bit 0x2 and requests a pass, and executeBindings just clears the
 * flags. As a result, the bean's data reaches the views only through code that uses the public
 * view fields.
 */
package com.jaldavan.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.BR;
import com.jaldavan.player.R;

public class PlayerItemIntroHeaderViewBindingImpl extends PlayerItemIntroHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots 1 to 19; slot 0 is the root LinearLayout, which
        // mapBindings fills from the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.user_v_img, 4);
        sViewsWithIds.put(R.id.user_nickname_txt, 5);
        sViewsWithIds.put(R.id.user_fanscount_txt, 6);
        sViewsWithIds.put(R.id.user_videoscount_txt, 7);
        sViewsWithIds.put(R.id.btn_attention, 8);
        sViewsWithIds.put(R.id.tv_video_title, 9);
        sViewsWithIds.put(R.id.tv_video_playcount, 10);
        sViewsWithIds.put(R.id.tv_video_danmucount, 11);
        sViewsWithIds.put(R.id.tv_video_publishtime, 12);
        sViewsWithIds.put(R.id.tv_video_fav, 13);
        sViewsWithIds.put(R.id.tv_video_up, 14);
        sViewsWithIds.put(R.id.tv_video_download, 15);
        sViewsWithIds.put(R.id.tv_video_share, 16);
        sViewsWithIds.put(R.id.collect_episode_layout, 17);
        sViewsWithIds.put(R.id.tv_collect_name, 18);
        sViewsWithIds.put(R.id.collect_episode_recycler_view, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlayerItemIntroHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayerItemIntroHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; each cast index must
        // match the slot registered above, for example slot 8 is the Button under
        // R.id.btn_attention.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root is stored in a private field because the parent class has no field for it; its
        // binding tag is then cleared, and the root is tagged with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1, the viewModel bit, is never set by any
                // method shown here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings clears the flags; setViewModel never makes
        // it true.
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
        // Returns false for any id other than BR.viewModel; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.common.contract.VideoHeaderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaldavan.common.contract.VideoHeaderBean ViewModel) {
        // Only the field is assigned, so hasPendingBindings stays unchanged and no binding pass
        // follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, because no view in this layout reads the bean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
