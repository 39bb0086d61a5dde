// Stand-in for XPopup 2 (com.lxj.xpopup): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean isDarkTheme = false;
    /** Dismiss after a list item or a confirm/cancel button was chosen. */
    public boolean autoDismiss = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    /** Corner radius in pixels (15dp). */
    public float borderRadius;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;

    public PopupInfo(Context context) {
        borderRadius = 15 * context.getResources().getDisplayMetrics().density;
    }
}
