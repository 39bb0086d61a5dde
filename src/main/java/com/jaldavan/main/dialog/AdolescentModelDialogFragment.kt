/*
 * Shows a bottom-sheet dialog with no background dim that closes when the user taps outside it.
 * showDialog sets these options and then shows it on the activity's fragment manager. bindView
 * wires the inflated view's buttons: every button dismisses the dialog, and the open button also
 * navigates to the password route.
 */
package com.jaldavan.main.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.main.R
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment

class AdolescentModelDialogFragment : BottomDialogFragment() {
    var onPlayId: (Int) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun showDialog(activity: FragmentActivity) {
        setLayoutRes(R.layout.dialog_adolescent_model)
        setDimAmount(0f)
        setCancelOutside(true)
        show(activity.supportFragmentManager)
    }

    override fun bindView(v: View?) {
        // With no view, nothing is wired and super.bindView is skipped.
        if (v == null) {
            return
        }
        val tvClose = v.findViewById<TextView>(R.id.tvClose)
        val tvOpen = v.findViewById<TextView>(R.id.tvOpen)
        // The safe calls skip any button whose id is absent from the layout, with no error.
        v.findViewById<View>(R.id.dialog_cancel)?.setOnClickListener { dismissDialogFragment() }
        tvClose?.setOnClickListener {
            dismissDialogFragment()
        }

        tvOpen?.setOnClickListener {
            // The dialog is dismissed first, so it is not left over the next screen.
            dismissDialogFragment()
            ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation()
        }
        super.bindView(v)
    }
}
