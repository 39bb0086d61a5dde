/*
 * Shows a UiBaseDialog tagged with its class name and returns it for chaining; a null manager or a
 * throwing show leaves it unshown.
 */
@file:JvmName("UiBaseDialogKt")

package com.jaldavan.home.featured.dialog

import androidx.fragment.app.FragmentManager

fun <T : UiBaseDialog<*>> T.showDialog(manager: FragmentManager?): T = apply {
    manager ?: return this
    try {
        show(manager, javaClass.simpleName)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
