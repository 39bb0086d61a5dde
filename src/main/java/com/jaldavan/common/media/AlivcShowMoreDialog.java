package com.jaldavan.common.media;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jaldavan.common.R;

/**
 * The side sheet of the fullscreen player that holds its "more" and danmaku setting panels: a
 * dialog along the right edge over the video, full height.
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context, R.style.AlivcShowMoreDialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
