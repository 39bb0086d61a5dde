/*
 * Shows long toasts through one shared Toast, so a new message replaces the one on screen.
 */
package com.jaldavan.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.base.base.BaseApplication;

/**
 * toast 弹出公共类
 */
public class ToastUtil {
    private  static Toast mToast;
    /**
     * 显示Toast
     */
    public static void show(Context context, String content){
        try {
            if (context!=null&&!TextUtils.isEmpty(content)) {
                // Cancelling the earlier toast keeps only the latest message visible.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                mToast.setText(content);
                mToast.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Uses the application instance as the context.
     */
    public static void show(String text) {
        show(BaseApplication.getInstance(), text);
    }
}
