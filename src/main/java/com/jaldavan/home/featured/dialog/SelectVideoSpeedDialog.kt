/*
 * Lets the user pick a playback speed from four radio buttons in a full-height panel at the
 * bottom-right. It pre-checks the speed passed to create and reports each new choice through
 * onPlaySpeed.
 */
package com.jaldavan.home.featured.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.jaldavan.home.R
import com.jaldavan.home.databinding.DialogSelectVideoSpeedBinding

class SelectVideoSpeedDialog : UiBaseDialog<DialogSelectVideoSpeedBinding>() {
    /**
     * The default ignores choices, so callers must set it for the picked speed to take effect.
     */
    var onPlaySpeed: (Float) -> Unit = {}
    private var videoSpeed = 1f

    companion object {
        private const val KEY_SPEED = "key_speed"
        fun create(speed: Float) = SelectVideoSpeedDialog().also {
            val bundle = Bundle()
            bundle.putFloat(KEY_SPEED, speed)
            it.arguments = bundle
        }
    }

    override fun dialogLayout(): Int = R.layout.dialog_select_video_speed
    override fun gravity(): Int = Gravity.BOTTOM or Gravity.RIGHT
    override fun width(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun transparentBackground(): Boolean = true
    override fun initView() {
        videoSpeed = arguments?.getFloat(KEY_SPEED, 1f) ?: 1f
        // The initial button is checked before the listener is attached, so this preset does not
        // echo back through onPlaySpeed.
        setSpeed(videoSpeed)

        mDataBinding.rgSpeed.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbSpeed05 -> onPlaySpeed(0.5f)
                R.id.rbSpeed1 -> onPlaySpeed(1f)
                R.id.rbSpeed15 -> onPlaySpeed(1.5f)
                R.id.rbSpeed2 -> onPlaySpeed(2f)
            }
        }

    }

    /**
     * Matches floats exactly, so only 0.5, 1, 1.5 and 2 check a button; a speed such as 1.25f
     * leaves the group with nothing checked.
     */
    private fun setSpeed(speed: Float) {
        when (speed) {
            0.5f -> mDataBinding.rgSpeed.check(R.id.rbSpeed05)
            1.0f -> mDataBinding.rgSpeed.check(R.id.rbSpeed1)
            1.5f -> mDataBinding.rgSpeed.check(R.id.rbSpeed15)
            2.0f -> mDataBinding.rgSpeed.check(R.id.rbSpeed2)
            else -> {}
        }
    }
}
