package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

/**
 * Load state of the comment list when a video has no comments yet.
 */
public class EmptyCommentCallback extends Callback {
    @Override
    protected View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("暂无评论，快来抢沙发吧");
        return view;
    }
}
