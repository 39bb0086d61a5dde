/*
 * Keeps the label in step with one CountDownTimer: startCountDown sets counting and shows the
 * first number, each tick rewrites the number, and onFinish or detaching from the window clears
 * counting and restores the normal text. The click wrapper reads counting and countDownClickable
 * on each click, so the setters work in any order, before or after setOnClickListener.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button text of "send verification code": shows the normal text, and during a count-down
 * "prefix + seconds left + suffix". While counting it ignores clicks unless made clickable.
 */
public class CountDownTextView extends AppCompatTextView {
    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean countDownClickable = false;
    private boolean counting = false;
    private CountDownTimer timer;
    private View.OnClickListener clickListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String text) {
        // Null becomes the empty string; during a count-down the new text is only stored and
        // appears when the count ends.
        normalText = text == null ? "" : text;
        if (!counting) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix == null ? "" : prefix;
        countDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        // The parent gets a wrapper, not the listener itself, so the counting check runs on every
        // click.
        super.setOnClickListener(v -> {
            if ((!counting || countDownClickable) && clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /** Counts down the given seconds, then shows the normal text again. */
    public void startCountDown(long seconds) {
        // Only one timer runs at a time: a second start cancels the first, so two timers cannot
        // overwrite each other's text.
        if (timer != null) {
            timer.cancel();
        }
        counting = true;
        setText(countDownPrefix + seconds + countDownSuffix);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4,200 ms left shows 5, and 1 ms left still shows 1.
                setText(countDownPrefix + ((millisUntilFinished + 999) / 1000) + countDownSuffix);
            }

            @Override
            public void onFinish() {
                counting = false;
                setText(normalText);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is stopped so it stops updating a view that has left the window; the text is
        // reset here because onFinish will no longer run.
        if (timer != null) {
            timer.cancel();
        }
        if (counting) {
            counting = false;
            setText(normalText);
        }
    }
}
