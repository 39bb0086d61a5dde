/*
 * Builds its three children in code when constructed: a back label at the start, a centred title
 * and a right-side label that stays hidden until setRight is called. Only the title and the right
 * label can be changed from outside, through setTitle and the two setRight methods.
 */
package com.jaldavan.common.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a back button ("返回", finishes the activity) on the left, the title in
 * the middle and an optional text action on the right.
 */
public class TitleView extends FrameLayout {
    private final TextView titleText;
    private final TextView rightText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp converted to pixels for this screen, used as the horizontal padding of both the
        // back and the right labels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        TextView back = new TextView(context);
        back.setText("返回");
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(v -> {
            // The back label finishes the screen only when the view's context is itself an
            // Activity; under any other context a click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(padding, 0, padding, 0);
        // GONE rather than INVISIBLE, so the hidden label takes no space; setRight shows it and
        // nothing here hides it again.
        rightText.setVisibility(GONE);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setRight(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRight(String text, View.OnClickListener listener) {
        setRight(text);
        rightText.setOnClickListener(listener);
    }
}
