package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

/**
 * Load state of a page whose request failed; a click reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    protected View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("加载失败，点击重试");
        return view;
    }
}
