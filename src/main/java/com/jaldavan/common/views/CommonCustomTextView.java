/*
 * Adds no behaviour to AppCompatTextView: each of the three constructors passes its arguments
 * straight to the parent, so layouts can inflate it with or without a default style attribute.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view of list cards (titles, durations, counts).
 */
public class CommonCustomTextView extends AppCompatTextView {
    public CommonCustomTextView(Context context) {
        super(context);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
