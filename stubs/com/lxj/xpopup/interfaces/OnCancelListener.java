// Stand-in for XPopup 2 (com.lxj.xpopup): called when the cancel button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
