/*
 * A centered dialog fragment that callers set up through chained setters and then open with
 * show(), which uses the FragmentManager stored by create() or setFragmentManager(). The setters
 * only fill fields, and the overridden getters (getLayoutRes, getHeight, getDimAmount,
 * getFragmentTag, isCancel) return those fields to the base class in place of its defaults.
 * bindView passes the view it receives on to an optional ViewListener, and onStart sizes the
 * dialog window and sets its animation. Layout, height, dim and the cancel flag survive recreation
 * through the saved-state bundle.
 */
package com.jaldavan.common.views;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldavan.common.R;
import com.jaldavan.common.utils.DensityUtils;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public class CustomDialogNewFragment extends BaseDialogFragment {

    /**
     * Lets a caller reach the view handed to bindView, for example to fill text or attach click
     * handlers, without subclassing the fragment.
     */
    public interface ViewListener {
        /**
         * For user gets the view of dialogFragment to do something.
         */
        void bindView(View v);
    }

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back, one for each of the
     * four values kept across recreation.
     */
    private final static String KEY_LAYOUT_RES = "bottom_layout_res";
    private final static String KEY_HEIGHT = "bottom_height";
    private final static String KEY_DIM = "bottom_dim";
    private final static String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";


    private int mLayoutRes; //布局id
    /**
     * Height, dim and tag start from the base class defaults read through super, so they differ
     * from the base values only after a setter is called.
     */
    private int mHeight = super.getHeight(); //弹窗高度
    /**
     * Screen width minus twice the value DensityUtils.dip2px returns for 44, which leaves an equal
     * margin on each side; if that call returns 132 on a screen 1080 pixels wide, the window is
     * 1080 - 264 = 816 pixels wide.
     */
    private int mWidth = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(Utils.getApp(), 44.0F) * 2; //弹窗宽度

    private float mDimAmount = super.getDimAmount(); //灰度深浅
    private boolean mIsCancelOutside = false; //是否点击外部取消弹窗

    private String mTag = super.getFragmentTag();
    private ViewListener mViewListener;
    private FragmentManager mFragmentManager;


    /**
     * Storing the manager here is what makes the no-argument show() work; an instance built any
     * other way passes a null manager unless setFragmentManager is called first.
     */
    public static CustomDialogNewFragment create(FragmentManager fragmentManager) {
        CustomDialogNewFragment dialogFragment = new CustomDialogNewFragment();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER); //中间显示
        super.onCreate(savedInstanceState);

        // The bundle is only present on recreation, and its values replace whatever the field
        // initializers gave. Width and tag are not in the bundle, so after recreation they come
        // from the field initializers again.
        if(savedInstanceState != null){
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // The listener is optional; with none set, the view is left as it is.
        if(mViewListener != null){
            mViewListener.bindView(v);
        }
    }

    @Override
    protected boolean isCancel() {
        // Stays false unless setCancelOutside(true) is called.
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }


    public CustomDialogNewFragment setFragmentManager(FragmentManager fragmentManager){
        mFragmentManager = fragmentManager;
        return this;
    }

    public CustomDialogNewFragment setViewListener(ViewListener viewListener){
        mViewListener = viewListener;

        return this;
    }



    public CustomDialogNewFragment setLayoutRes(@LayoutRes int layoutRes){
        mLayoutRes = layoutRes;

        return this;
    }




    public CustomDialogNewFragment setCancelOutside(boolean isCancelOutside){
        mIsCancelOutside = isCancelOutside;

        return this;
    }



    public CustomDialogNewFragment setTag(String tag){
        mTag = tag;
        return this;
    }



    public CustomDialogNewFragment setDimAmount(float dimAmount){
        mDimAmount = dimAmount;

        return this;
    }




    public CustomDialogNewFragment setHeight(int height) {
        mHeight = height;

        return this;
    }

    /**
     * 设置宽度
     * @param width
     * @return
     */
    public CustomDialogNewFragment setWidth(int width){
        mWidth = width;
        return this;
    }



    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Only the width comes from the fields; the height is always wrap-content, whatever
        // setHeight was given, and the changed params take effect only once they are passed back
        // through setAttributes below.
        params.width = mWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.userdialogAnim;

        getDialog().getWindow().setAttributes(params);
    }


    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public BaseDialogFragment show(){
        // Shows the dialog with the manager stored earlier and returns this instance typed as the
        // base class.
        show(mFragmentManager);

        return this;
    }

    /**
     * 外部关闭fragment
     */
    public void dismissDialogFragment(){
        // Delegates to the base class dismissDialog so callers outside the fragment can close it.
        dismissDialog();
    }
}
