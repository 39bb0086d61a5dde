/*
 * Reports soft keyboard changes by watching the activity's visible window height. The constructor
 * registers a global-layout listener on the decor view. Each layout compares the visible frame
 * height with the last accepted height and reports large changes to the current listener. The
 * listener can be swapped or cleared through the setter; with null, the height is still tracked
 * but nothing is reported.
 */
package com.jaldavan.common.comment.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the visible height of the
 * activity's window (a change of more than 200 px counts as the keyboard).
 */
public class SoftKeyBoardListener {
    /**
     * The last accepted visible height. 0 means nothing has been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records a baseline and reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int change = rootViewVisibleHeight - visibleHeight;
            // With a baseline of 1920 and a visible height of 1900, the change of 20 is ignored
            // and the baseline stays 1920. A visible height of 1100 gives a change of 820, which
            // counts.
            if (Math.abs(change) <= 200) {
                return;
            }
            // The baseline moves only on a counted change, so small shifts are measured against
            // the old baseline, not against the previous frame.
            rootViewVisibleHeight = visibleHeight;
            if (onSoftKeyBoardChangeListener == null) {
                return;
            }
            // A positive change means the frame shrank, so the keyboard was shown (for example,
            // 820). A negative change means it grew, and it is negated so both callbacks get a
            // positive height.
            if (change > 0) {
                onSoftKeyBoardChangeListener.keyBoardShow(change);
            } else {
                onSoftKeyBoardChangeListener.keyBoardHide(-change);
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
