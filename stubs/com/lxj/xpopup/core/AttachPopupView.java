// Stand-in for XPopup 2 (com.lxj.xpopup): a popup that opens below the view given to
// Builder.atView (above it when there is no room below); centred when there is none.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = box;
    }

    @Override
    LayoutParams boxLayoutParams() {
        return new LayoutParams(sizeOr(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT),
                sizeOr(getPopupHeight(), ViewGroup.LayoutParams.WRAP_CONTENT),
                popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int x = at[0] - self[0];
        int y = at[1] - self[1] + atView.getHeight();
        // Only the room below picks the side here; popupPosition is ignored, while XPopup's
        // AttachPopupView honours Top or Bottom.
        if (y + box.getHeight() > getHeight()) y = at[1] - self[1] - box.getHeight();
        box.setTranslationX(Math.max(0, Math.min(x, getWidth() - box.getWidth())));
        box.setTranslationY(Math.max(0, y));
    }
}
