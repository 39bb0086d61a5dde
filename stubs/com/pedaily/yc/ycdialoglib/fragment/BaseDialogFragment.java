// Stand-in for YCDialogLib (com.pedaily.yc.ycdialoglib, not served by any registry): a
// DialogFragment that shows getLayoutRes() across the screen width at the bottom (or centre or
// top, setLocal), with the subclass's height, dim amount and outside-tap cancelling.
package com.pedaily.yc.ycdialoglib.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.2f;
    private Local local = Local.BOTTOM;

    public enum Local {
        TOP, CENTER, BOTTOM
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(isCancel());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = local == Local.TOP ? Gravity.TOP : local == Local.CENTER ? Gravity.CENTER : Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /** Whether a tap outside the dialog closes it. */
    protected boolean isCancel() {
        return true;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /** Height in pixels; 0 or less: as high as the content. */
    public int getHeight() {
        return -1;
    }

    public String getFragmentTag() {
        return TAG;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    protected void dismissDialog() {
        if (getActivity() != null && !isRemoving()) dismissAllowingStateLoss();
    }
}
