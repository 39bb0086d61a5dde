/*
 * Builds the centered text view that LoadSir shows during the first load, and keeps taps on it
 * from reloading.
 */
package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

/**
 * Load state shown while a page waits for its first data.
 */
public class LoadingCallback extends Callback {
    @Override
    protected View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("加载中…");
        return view;
    }

    /**
     * Returning true consumes the tap, so a click while loading never reaches the page's retry
     * listener and cannot start a second load.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
