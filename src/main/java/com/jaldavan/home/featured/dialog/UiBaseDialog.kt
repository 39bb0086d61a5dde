/*
 * Base for the data-bound dialog fragments: a subclass supplies its layout and placement, and the
 * base inflates the binding, calls initView once the view exists, and applies gravity, size,
 * cancel rules, animation and background to the window in onStart. onCreateView and onViewCreated
 * are final, so initView is the only setup hook, and mDataBinding is usable from initView onward.
 */
package com.jaldavan.home.featured.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.jaldavan.home.R

/**
 * @desc :uiBaseDialog
 */
abstract class UiBaseDialog<T : ViewDataBinding> : DialogFragment() {
    /**
     * Kept across view recreations; because it is lateinit, reading it before onCreateView throws.
     */
    protected lateinit var mDataBinding: T
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A later onCreateView reuses the existing binding instead of inflating a new one.
        if (!this::mDataBinding.isInitialized) {
            mDataBinding = DataBindingUtil.inflate(inflater, dialogLayout(), container, false)
        }
        (mDataBinding.root.parent as? ViewGroup)?.removeView(mDataBinding.root)
        return mDataBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Set in init because a DialogFragment style must be in place before its dialog is created.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.dialog_full_screen)
    }

    /**
     * ui的id
     */
    abstract fun dialogLayout(): Int

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 位置
     */
    abstract fun gravity(): Int

    /**
     * 宽度 默认 全屏
     */
    open fun width(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 高度 默认包裹内容
     * @return
     */
    open fun height(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 背景是否透明
     * @return
     */
    open fun transparentBackground(): Boolean = false

    /**
     * 是否可取消
     * @return
     */
    open fun cancelable(): Boolean = true

    /**
     * 外部是否可取消
     * @return
     */
    open fun canceledOnTouchOutside(): Boolean = true

    /**
     * 是否需要动画
     * @return
     */
    open fun needAnimation(): Boolean = true


    /**
     * 是否显示
     */
    fun isShowing(): Boolean {
        return dialog != null && dialog?.isShowing == true
    }


    @CallSuper
    override fun onStart() {
        // Window settings run before super.onStart, which shows the dialog, so size, gravity and
        // animation are already applied when it appears.
        dialog?.let {
            it.setCanceledOnTouchOutside(canceledOnTouchOutside())
            it.setCancelable(cancelable())

            val window = it.window
            val layoutParams = window?.attributes

            if (layoutParams != null) layoutParams.width = width()
            if (layoutParams != null) layoutParams.height = height()
            if (layoutParams != null) layoutParams.gravity = gravity()

            if (needAnimation()) {
                // This compares the vertical bits, so both BOTTOM and BOTTOM|RIGHT get the slide-up animation.
                // Other gravities keep the default.
                if ((gravity() and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                    //根据 gravity判断是左右的还是上下的弹窗，左右的暂不支持
                    it.window?.setWindowAnimations(R.style.dialog_animation_bottom)
                }
            } else {
                // Zero clears the window animation, so the dialog appears and leaves without a
                // transition.
                it.window?.setWindowAnimations(0)
            }
            if (transparentBackground()) {
                // Without a zero dim amount, the area behind a transparent dialog would still be
                // darkened.
                if (layoutParams != null) layoutParams.dimAmount = 0f
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.window?.attributes = layoutParams as WindowManager.LayoutParams
        }
        super.onStart()
    }


}
