package com.jaldavan.main.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jaldavan.common.base.CommonDialog;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.DialogAdolescentModelBinding;
import com.jaldavan.main.databinding.DialogAdolescentTipsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The adolescent-mode prompt and the dialog that blocks play when the day's budget is used up. */
@RunWith(RobolectricTestRunner.class)
public class AdolescentModelDialogFragmentTest {

    @Test
    public void promptClosesAndTheStopDialogBlocks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdolescentModelDialogFragment prompt = new AdolescentModelDialogFragment();
        prompt.showDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        DialogAdolescentModelBinding binding = DialogAdolescentModelBinding.bind(prompt.getView());
        assertTrue(prompt.getDialog().isShowing());
        binding.tvClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isAdded());

        CommonDialog stop = new CommonDialog(activity, R.layout.dialog_adolescent_tips);
        DialogAdolescentTipsBinding tips = DialogAdolescentTipsBinding.bind((View) stop.findViewById(R.id.button_center).getParent());
        stop.getView(R.id.button_center).setOnClickListener(v -> stop.dismiss());
        stop.setCancelable(false);
        stop.show();
        stop.onBackPressed();
        assertTrue(stop.isShowing());
        tips.buttonCenter.performClick();
        assertFalse(stop.isShowing());
    }
}
