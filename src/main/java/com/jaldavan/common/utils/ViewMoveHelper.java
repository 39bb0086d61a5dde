package com.jaldavan.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Moves a view from one on-screen box to another: it starts scaled and shifted onto the first box
 * and animates into the second (pivot at its top left).
 */
public class ViewMoveHelper {
    private final View view;
    private final ViewAttr fromAttr;
    private final ViewAttr toAttr;
    private final long duration;

    public ViewMoveHelper(View view, ViewAttr fromAttr, ViewAttr toAttr, long duration) {
        this.view = view;
        this.fromAttr = fromAttr;
        this.toAttr = toAttr;
        this.duration = duration;
    }

    public void startAnim() {
        float scaleX = toAttr.getWidth() == 0 ? 1f : (float) fromAttr.getWidth() / toAttr.getWidth();
        float scaleY = toAttr.getHeight() == 0 ? 1f : (float) fromAttr.getHeight() / toAttr.getHeight();
        view.setPivotX(0);
        view.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", fromAttr.getX() - toAttr.getX(), 0),
                ObjectAnimator.ofFloat(view, "translationY", fromAttr.getY() - toAttr.getY(), 0),
                ObjectAnimator.ofFloat(view, "scaleX", scaleX, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", scaleY, 1f));
        set.setDuration(duration);
        set.start();
    }
}
