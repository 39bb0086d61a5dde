// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the red badge of a tab, a
// number (99+ above 99) or, with no number, a dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF44336);
        badge.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        update();
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        update();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    private void update() {
        float density = getResources().getDisplayMetrics().density;
        if (messageNumber > 0) {
            setText(messageNumber > 99 ? "99+" : String.valueOf(messageNumber));
            setMinWidth((int) (16 * density));
            setMinHeight((int) (16 * density));
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
            setVisibility(VISIBLE);
        } else {
            setText("");
            setPadding(0, 0, 0, 0);
            setMinWidth((int) (8 * density));
            setMinHeight((int) (8 * density));
            setVisibility(hasMessage ? VISIBLE : INVISIBLE);
        }
    }
}
