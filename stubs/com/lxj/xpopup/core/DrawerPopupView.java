// Stand-in for XPopup 2 (com.lxj.xpopup): a full-height panel, as wide as getMaxWidth() allows,
// at the left, or at the right with popupPosition(PopupPosition.Right).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams boxLayoutParams() {
        return new LayoutParams(sizeOr(getPopupWidth(), ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.MATCH_PARENT,
                popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
    }
}
