/*
 * Binds the account-security layout. The static table maps eleven view ids to slots, and the
 * constructor resolves them with mapBindings and passes them to the base binding. The layout
 * declares no variables, so setVariable ignores its input and executeBindings only clears the
 * dirty flags.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.R;

/**
 * Concrete binding for user_account_security_layout.
 */
public class UserAccountSecurityLayoutBindingImpl extends UserAccountSecurityLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 11 in layout order; each number must match a cast in the private
        // constructor, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.phoneLayout, 1);
        sViewsWithIds.put(R.id.phoneImageView, 2);
        sViewsWithIds.put(R.id.phoneBindStatusTv, 3);
        sViewsWithIds.put(R.id.phoneArrowImageView, 4);
        // For example, R.id.cerLayout maps to slot 5, which the constructor casts to
        // RelativeLayout as the first view argument.
        sViewsWithIds.put(R.id.cerLayout, 5);
        sViewsWithIds.put(R.id.certificationImageView, 6);
        sViewsWithIds.put(R.id.certificationStatusTv, 7);
        sViewsWithIds.put(R.id.certificationArrowImageView, 8);
        sViewsWithIds.put(R.id.removeAccountLayout, 9);
        sViewsWithIds.put(R.id.removeAccountImageview, 10);
        sViewsWithIds.put(R.id.removeAccountArrow, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserAccountSecurityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserAccountSecurityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, which is alphabetical by view
        // name rather than slot order, so the casts must stay paired with the right slots.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the root's own tag and then stores this binding as the root tag, so bind() can
        // find it again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, as the flag mapping shows.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id, since the layout declares none.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock; with no expressions, nothing is written
            // to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
