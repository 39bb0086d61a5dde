package com.jaldavan.common.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Empty state of a list with no items yet.
 */
public class EmptyView extends TextView {
    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 40);
        setPadding(0, padding, 0, padding);
        setText("暂无评论，快来抢沙发吧");
    }
}
