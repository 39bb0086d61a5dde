// Stand-in for XPopup 2 (com.lxj.xpopup): a popup along the bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams boxLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                sizeOr(getPopupHeight(), ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
    }

    /** At most 85% of the screen height. */
    @Override
    protected int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels * 85 / 100;
    }
}
