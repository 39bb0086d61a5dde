// Stand-in for XPopup 2 (com.lxj.xpopup): the animator type that popups may return; the stand-in
// shows its popups without animation, so getPopupAnimator() returns null.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
