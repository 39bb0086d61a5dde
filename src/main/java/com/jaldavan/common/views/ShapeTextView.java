package com.jaldavan.common.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn on a rounded shape: a background colour given in the layout becomes a rounded
 * rectangle of that colour.
 */
public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(((android.graphics.drawable.ColorDrawable) getBackground()).getColor());
            shape.setCornerRadius(getResources().getDisplayMetrics().density * 20);
            setBackground(shape);
        }
    }
}
