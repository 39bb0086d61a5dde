/*
 * A bottom-tab item for the pager bottom tab strip that inflates an icon, a title and a message
 * badge into itself. It keeps a default and a checked value for both the icon drawable and the
 * title colour. setChecked shows the pair that matches the state and records the state in
 * mChecked. Each single setter stores its value and repaints only when that value belongs to the
 * current state. Badge calls pass straight through to the RoundMessageView.
 */
package com.jaldavan.main.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.jaldavan.main.R

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class MainTabItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseTabItem(context, attrs) {

    private var mIcon: ImageView
    private var mTitle: TextView
    private var mMessages: RoundMessageView

    private var mDefaultDrawable: Drawable? = null
    private var mCheckedDrawable: Drawable? = null

    /**
     * Both colours start equal, so checking the tab won't change the title colour until
     * initTextColor or the colour setters run.
     */
    private var mDefaultTextColor: Int = 0x56000000
    private var mCheckedTextColor: Int = 0x56000000

    /**
     * init never calls setChecked, so no stored drawable or colour is applied until setChecked or
     * a setter runs.
     */
    private var mChecked: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab_item, this, true)

        // These casts throw if the layout lacks these ids or holds different view types there.
        mIcon = findViewById(R.id.icon) as ImageView
        mTitle = findViewById(R.id.title) as TextView
        mMessages = findViewById(R.id.messages) as RoundMessageView
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "com.jaldavan.main.views.MainTabItemView"
    }

    /**
     * Only the title shows at once; the icons are stored and appear on the next setChecked call.
     */
    fun initialize(@DrawableRes drawableRes: Int, @DrawableRes checkedDrawableRes: Int, title: String?) {
        mDefaultDrawable = ContextCompat.getDrawable(context, drawableRes)
        mCheckedDrawable = ContextCompat.getDrawable(context, checkedDrawableRes)
        mTitle!!.text = title
    }

    fun initTextColor(color: Int, checkedColor: Int) {
        mDefaultTextColor = color
        mCheckedTextColor = checkedColor
    }
    /**
     * Uses one colour for both states, so the title colour stays fixed when the tab is checked.
     */
    fun initTextColor(color: Int) {
        mDefaultTextColor = color
        mCheckedTextColor = color
    }
    override fun setChecked(checked: Boolean) {
        if (checked) {
            mIcon!!.setImageDrawable(mCheckedDrawable)
            mTitle!!.setTextColor(mCheckedTextColor)
        } else {
            mIcon!!.setImageDrawable(mDefaultDrawable)
            mTitle!!.setTextColor(mDefaultTextColor)
        }

        // Recorded after painting; the setters below read it to decide whether to repaint.
        mChecked = checked
    }

    override fun setMessageNumber(number: Int) {
        mMessages!!.setMessageNumber(number)
    }

    override fun setHasMessage(hasMessage: Boolean) {
        mMessages!!.setHasMessage(hasMessage)
    }

    override fun setTitle(title: String?) {
        mTitle!!.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
        mDefaultDrawable = drawable
        // Repaints icon and title for the current state, which already shows the new drawable when
        // the tab is unchecked.
        setChecked(mChecked)

        if (!mChecked) {
            mIcon!!.setImageDrawable(drawable)
        }
    }

    /**
     * Only touches the visible icon when checked; otherwise the drawable waits for the next
     * setChecked(true).
     */
    override fun setSelectedDrawable(drawable: Drawable?) {
        mCheckedDrawable = drawable

        if (mChecked) {
            mIcon!!.setImageDrawable(drawable)
        }
    }

    override fun getTitle(): String {
        return mTitle!!.text.toString()
    }

    /**
     * Repaints only when unchecked; a checked tab shows this colour after setChecked(false).
     */
    fun setTextDefaultColor(color: Int) {
        mDefaultTextColor = color

        if (!mChecked) {
            mTitle!!.setTextColor(color)
        }
    }

    /**
     * Repaints only when checked; otherwise the colour is applied on the next setChecked(true).
     */
    fun setTextCheckedColor(color: Int) {
        mCheckedTextColor = color

        if (mChecked) {
            mTitle!!.setTextColor(color)
        }
    }
}
