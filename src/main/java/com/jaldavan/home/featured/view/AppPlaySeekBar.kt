/*
 * Progress bar for the player that installs a touch listener in its constructor. The listener
 * works out where each touch lands relative to the bar's on-screen position.
 */
package com.jaldavan.home.featured.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 播放器进度条
 */
class AppPlaySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    companion object {
        private const val TOUCH_PADDING = 50
    }

    init {
        // 添加 OnTouchListener，始终返回 false，事件仍交由 SeekBar 自身处理
        setOnTouchListener { view, event ->
            // 获取进度条在屏幕中的位置
            val locationOnScreen = IntArray(2)
            view.getLocationOnScreen(locationOnScreen)

            // 计算触摸点相对于进度条的位置
            val touchX = event.rawX - locationOnScreen[0]
            val touchY = event.rawY - locationOnScreen[1]

            // 检查触摸点是否在进度条触摸区域内
            val touchAreaRegion = touchX >= -TOUCH_PADDING &&
                    touchX <= view.width + TOUCH_PADDING &&
                    touchY >= -TOUCH_PADDING &&
                    touchY <= view.height

            // Returning false never consumes the event, so the SeekBar still drags and seeks as
            // usual.
            false
        }
    }
}
