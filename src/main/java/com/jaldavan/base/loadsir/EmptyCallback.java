package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

/**
 * Load state of a page whose data came back empty; a click reloads.
 */
public class EmptyCallback extends Callback {
    @Override
    protected View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("暂无数据，点击刷新");
        return view;
    }
}
