/*
 * Bottom menu for the player that offers four speed choices and a not-interested action, reporting
 * them through onPlaySpeed and onNotInterested. It keeps the base defaults of full width and
 * content height, and because it is bottom-aligned it gets the slide-up animation.
 */
package com.jaldavan.home.featured.dialog

import android.os.Bundle
import android.view.Gravity
import com.jaldavan.home.R
import com.jaldavan.home.databinding.DialogVideoPlayerMenuBinding

/**
 * @desc :视频菜单弹窗
 */
class VideoPlayerMenuDialog : UiBaseDialog<DialogVideoPlayerMenuBinding>() {
    var onPlaySpeed: (Float) -> Unit = {}
    var onNotInterested: () -> Unit = {}

    private var videoSpeed = 1f

    companion object {
        private const val KEY_SPEED = "key_speed"

        fun create(speed: Float) = VideoPlayerMenuDialog().also {
            val bundle = Bundle()
            bundle.putFloat(KEY_SPEED, speed)
            it.arguments = bundle
        }
    }

    override fun dialogLayout(): Int = R.layout.dialog_video_player_menu
    override fun gravity(): Int = Gravity.BOTTOM
    override fun transparentBackground(): Boolean = true
    override fun initView() {
        videoSpeed = arguments?.getFloat(KEY_SPEED, 1f) ?: 1f

        // Presetting the speed before the listener is attached keeps the initial check from firing
        // onPlaySpeed.
        setSpeed(videoSpeed)

        mDataBinding.rgSpeed.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbSpeed05 -> onPlaySpeed(0.5f)
                R.id.rbSpeed1 -> onPlaySpeed(1f)
                R.id.rbSpeed15 -> onPlaySpeed(1.5f)
                R.id.rbSpeed2 -> onPlaySpeed(2f)
            }
        }


        // Neither handler dismisses the menu; closing it is left to whoever sets the callbacks.
        mDataBinding.layoutUnlike.setOnClickListener {
            onNotInterested()
        }
    }

    /**
     * Exact float match; a speed outside 0.5, 1, 1.5 and 2 leaves no button checked.
     */
    private fun setSpeed(speed: Float) {
        when (speed) {
            0.5f -> mDataBinding.rgSpeed.check(R.id.rbSpeed05)
            1.0f -> mDataBinding.rgSpeed.check(R.id.rbSpeed1)
            1.5f -> mDataBinding.rgSpeed.check(R.id.rbSpeed15)
            2.0f -> mDataBinding.rgSpeed.check(R.id.rbSpeed2)
        }
    }
}
