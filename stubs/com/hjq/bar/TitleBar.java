// Stand-in for TitleBar (com.hjq.bar, not served by any registry): a bar with a left button
// (default "返回"), a centred title and a right button, set from the layout's title, leftTitle,
// rightTitle, leftIcon and rightIcon attributes; taps go to the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds three TextViews in a FrameLayout, placed start, centre and end, from layout attributes
 * read once in the constructor. The title is set to 17sp, the bar gets a 48dp minimum height, and
 * taps are passed on only once a listener is set.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView = addPart(Gravity.START, array.getString(R.styleable.TitleBar_leftTitle),
                array.getResourceId(R.styleable.TitleBar_leftIcon, 0));
        titleView = addPart(Gravity.CENTER, array.getString(R.styleable.TitleBar_title), 0);
        rightView = addPart(Gravity.END, array.getString(R.styleable.TitleBar_rightTitle),
                array.getResourceId(R.styleable.TitleBar_rightIcon, 0));
        array.recycle();
        if (leftView.getText().length() == 0 && leftView.getCompoundDrawables()[0] == null) leftView.setText("返回");
        titleView.setTextSize(17);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
    }

    private TextView addPart(int gravity, CharSequence text, int icon) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
