/*
 * Binds the video manager screen's views to five variables: status text, order text, two arrow
 * image values and the VideoManagerActivity. It also routes four click targets back to that
 * activity. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock and updates only the
 * views whose bits were set. Bit 0x20 covers the one-time attaching of click listeners, which the
 * constructor schedules through invalidateAll. Clicks pass through numbered listener objects into
 * _internalCallbackOnClick, which reads the current activity at click time.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserVideoManagerBindingImpl extends UserVideoManagerBinding implements com.jaldavan.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // refreshLayout and recyclerView carry no bound expressions, so they are found by view id
        // and placed in slots 9 and 10 of the bindings array. Slots 0 to 8 hold the views located
        // through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener carries a fixed source id. executeBindings attaches 1 to mboundView1, 2 to
     * editTextView, 3 to statusLayout and 4 to orderLayout, and _internalCallbackOnClick switches
     * on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public UserVideoManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are mapped, indices 0 to 10, and the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserVideoManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is cleared after lookup, since the tag only served to locate the
        // view in the bindings array.
        this.editTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jaldavan.user.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jaldavan.user.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.jaldavan.user.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jaldavan.user.generated.callback.OnClickListener(this, 2);
        // Sets the 0x20 bit. The first executeBindings pass then attaches all four listeners, and
        // because every mask also includes 0x20, it refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so pending bits are replaced. That
                // loses nothing, because 0x20 alone forces every view update.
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
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. orderArrow and statusArrow values must be non-null Integers, since they are
        // unboxed into the int setters.
        if (BR.status == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (BR.orderArrow == variableId) {
            setOrderArrow((java.lang.Integer) variable);
        }
        else if (BR.statusArrow == variableId) {
            setStatusArrow((java.lang.Integer) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.jaldavan.user.ui.VideoManagerActivity) variable);
        }
        else if (BR.order == variableId) {
            setOrder((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of the property, then schedule a rebind. The view itself changes later, in
     * executeBindings.
     */
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setOrderArrow(int OrderArrow) {
        this.mOrderArrow = OrderArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderArrow);
        super.requestRebind();
    }
    public void setStatusArrow(int StatusArrow) {
        this.mStatusArrow = StatusArrow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statusArrow);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by no mask in executeBindings. The click handler reads mActivity when a
     * click happens, so changing the activity needs no view update.
     */
    public void setActivity(@Nullable com.jaldavan.user.ui.VideoManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * For example, setOrder("Newest") sets 0x10. On the next pass dirtyFlags & 0x30 is non-zero,
     * so mboundView7 gets the text, while the masks 0x21, 0x22 and 0x24 test zero and their views
     * stay as they are.
     */
    public void setOrder(@Nullable java.lang.String Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass is set from the same
        // snapshot.
        java.lang.String status = mStatus;
        int orderArrow = mOrderArrow;
        int statusArrow = mStatusArrow;
        com.jaldavan.user.ui.VideoManagerActivity activity = mActivity;
        java.lang.String order = mOrder;

        long andResult0 = dirtyFlags & 0x21L;
        long andResult1 = dirtyFlags & 0x22L;
        long andResult2 = dirtyFlags & 0x24L;
        long andResult3 = dirtyFlags & 0x30L;
        // Listeners are attached only on a 0x20 pass, that is, construction or invalidateAll.
        // Ordinary setter calls never reattach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.editTextView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.orderLayout.setOnClickListener(mCallback4);
            this.statusLayout.setOnClickListener(mCallback3);
        }
        if (andResult2 != 0) {

            // BindingAdapters.setSrc receives the arrow value as an int. mboundView5 shows
            // statusArrow and mboundView8 shows orderArrow.
            com.jaldavan.user.BindingAdapters.setSrc(this.mboundView5, statusArrow);
        }
        if (andResult3 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, order);
        }
        if (andResult1 != 0) {

            com.jaldavan.user.BindingAdapters.setSrc(this.mboundView8, orderArrow);
        }
        if (andResult0 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, status);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.jaldavan.user.ui.VideoManagerActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Source ids map to actions as follows: 1 calls back, 2 calls draft, 3 calls statusFilter
        // and 4 calls order. activity was read once above, so while it is null, as before
        // setActivity is called, a click does nothing.
        switch(sourceId) {
            case 3: {
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.statusFilter();
                }
                break;
            }
            case 4: {
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.order();
                }
                break;
            }
            case 1: {
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.back();
                }
                break;
            }
            case 2: {
                // activity
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.draft();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): orderArrow
        flag 2 (0x4L): statusArrow
        flag 3 (0x8L): activity
        flag 4 (0x10L): order
        flag 5 (0x20L): null
    flag mapping end*/
}
