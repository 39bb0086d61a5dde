// Stand-in for XPopup 2 (com.lxj.xpopup): where a drawer popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
