// Stand-in for XPopup 2 (com.lxj.xpopup): called when the confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
