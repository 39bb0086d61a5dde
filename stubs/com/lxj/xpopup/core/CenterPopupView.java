// Stand-in for XPopup 2 (com.lxj.xpopup): a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams boxLayoutParams() {
        return new LayoutParams(sizeOr(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT),
                sizeOr(getPopupHeight(), ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.CENTER);
    }

    /** At most 4/5 of the screen width. */
    @Override
    protected int getMaxWidth() {
        return getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }
}
