/*
 * Wraps Dialog so that every constructor sets the content (a layout id or a View), sizes the
 * window and stops touches outside from cancelling it. The width spans the screen unless explicit
 * sizes or the isPad flag say otherwise. The theme is style_common_dialog unless one is passed in.
 * On show(), unless setAnimations was called, the window animation is picked from the current
 * gravity, so setGravity should come before show().
 */
package com.jaldavan.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.jaldavan.common.R;

/**
 * 创建 dialog 的公共类
 */
public class CommonDialog extends Dialog {

    /**
     * When true, onBackPressed does nothing, so the back key neither cancels nor dismisses the
     * dialog; it is set through setNeedInterceptBack.
     */
    private boolean needInterceptBack = false;
    /**
     * Stays true until setAnimations is called; while it is true, show() replaces the window
     * animation when gravity is CENTER or BOTTOM.
     */
    private boolean useCommonAnimation = true;

    public CommonDialog(Context context, int contentViewId) {
        super(context, R.style.style_common_dialog);
        setContentView(contentViewId);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, int contentViewId, int themeResId) {
        super(context, themeResId);
        setContentView(contentViewId);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    /**
     * dialogWidth and dialogHeight go straight to Window.setLayout, so they are pixel sizes or the
     * LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
     */
    public CommonDialog(Context context, int contentViewId, int dialogWidth, int dialogHeight) {
        super(context, R.style.style_common_dialog);
        setContentView(contentViewId);
        getWindow().setLayout(dialogWidth, dialogHeight);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, int contentViewId, boolean isPad) {
        super(context, R.style.style_common_dialog);
        setContentView(contentViewId);
        // On a pad the width is fixed at 400dp converted to pixels, e.g. 800 px at density 2.0;
        // otherwise the dialog spans the screen.
        int dialogWidth = isPad ? SizeUtils.dp2px(400) : ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, View contentView) {
        super(context, R.style.style_common_dialog);
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, View contentView, int dialogWidth, int dialogHeight) {
        super(context, R.style.style_common_dialog);
        setContentView(contentView);
        getWindow().setLayout(dialogWidth, dialogHeight);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context, View contentView, boolean isPad) {
        super(context, R.style.style_common_dialog);
        setContentView(contentView);
        int dialogWidth = isPad ? SizeUtils.dp2px(400) : ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置对话框的位置
     */
    public void setGravity(int gravity) {
        if (getWindow() == null) {
            return;
        }
        // This gravity is the value show() later checks to choose the common enter animation.
        getWindow().setGravity(gravity);
    }

    /**
     * 设置对话框的动画
     */
    public void setAnimations(int animations) {
        if (getWindow() == null) {
            return;
        }
        // Clearing the flag keeps show() from overwriting this style with the gravity-based one.
        useCommonAnimation = false;
        getWindow().setWindowAnimations(animations);
    }

    public <T extends View> T getView(int id) {
        // The return type is inferred from the caller, so a mismatched view type fails with
        // ClassCastException at the call site, and an id missing from the content gives null.
        return findViewById(id);
    }

    public void setOnClick(int id, View.OnClickListener listener) {
        final View view = getView(id);
        // Ids that are not found in the content are skipped silently.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Unlike setAnimations, this leaves useCommonAnimation true, so show() still replaces this
     * style when gravity is exactly CENTER or BOTTOM.
     */
    public CommonDialog setWindowAnimator(int animatorStyle) {
        getWindow().setWindowAnimations(animatorStyle);
        return this;
    }

    @Override
    public void onBackPressed() {
        if (!needInterceptBack) {
            super.onBackPressed();
        }
    }

    public CommonDialog setNeedInterceptBack(boolean needInterceptBack) {
        this.needInterceptBack = needInterceptBack;
        return this;
    }

    @Override
    public void show() {
        // The animation is chosen before super.show() so the window already has it when it
        // appears.
        checkUseCommonAnimation();
        super.show();
    }

    /**
     * 检查是否需要使用通用动画
     */
    private void checkUseCommonAnimation() {
        if (useCommonAnimation) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    // Gravity is compared for equality, so a combined value such as
                    // BOTTOM|CENTER_HORIZONTAL matches neither case and the theme's animation is
                    // kept.
                    if (params.gravity == Gravity.CENTER) {// 居中
                        window.setWindowAnimations(R.style.dialog_center_in_style);
                    } else if (params.gravity == Gravity.BOTTOM) {
                        window.setWindowAnimations(R.style.dialog_bottom_in_style);
                    }
                }
            }
        }
    }

}
