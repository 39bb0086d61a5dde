/*
 * Configures the Alibaba feedback SDK and passes it user context. initFeedbackService registers an
 * error logger, initializes the SDK, then installs interrupts for the camera, album and
 * audio_record permission requests. Each interrupt holds its request behind a confirmation dialog.
 * showDialog is shared by all three interrupts and turns the user's choice into a continue or stop
 * call on the SDK's InterruptCallback. sendFeedbackInfo builds a JSON object with the title, a
 * user or device id and pcode, and hands it to the SDK together with the nickname.
 */
package com.jaldavan.main.utils;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackUtils {

   public static void initFeedbackService(Application application) {
        // 反馈关键信息错误时的回调设置，在init前调用
        FeedbackAPI.addErrorCallback(new FeedbackErrorCallback() {

            @Override
            public void onError(Context context, String errMessage, ErrorCode errCode) {
                // Errors are only logged; errCode is ignored and nothing is rethrown, so
                // initialization carries on.
                Log.e("FeedBackUtils", errMessage);
            }
        });

        // AppKey初始化设置
        FeedbackAPI.init(application, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        // 相机
        FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {

            @Override
            public void interrupt(Context context, String action, String[] permissions,
                                  final InterruptCallback callback) {
                Log.d("DemoApplication", "interrupt "+action+" permission request");
                // The permissions array is not used; the request waits until the dialog calls
                // goOnRequest or stopRequest on the callback.
                showDialog(context, "相机", "拍照问题进行反馈", callback);
            }
        });
        // 相册
        FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {

            @Override
            public void interrupt(Context context, String action, String[] permissions,
                                  final InterruptCallback callback) {
                Log.d("DemoApplication", "interrupt "+action+" permission request");
                showDialog(context, "相册", "选择问题照片进行反馈", callback);
            }
        });
        // 录音
        FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {

            @Override
            public void interrupt(Context context, String action, String[] permissions,
                                  final InterruptCallback callback) {
                Log.d("DemoApplication", "interrupt "+action+" permission request");
                showDialog(context, "录音", "录制语音描述进行反馈", callback);
            }
        });
    }



    /**
     * 设置反馈的扩展信息
     */
    public static void sendFeedbackInfo(String title) {
       // The hashed client id is computed on every call, but it is only stored when no user id
       // exists.
       String androidId = DeviceUtils.getClientIdMD5();
       String userId = PreferencesManager.getInstance().getUserId();
      String userNick = PreferencesManager.getInstance().getUserName();

        JSONObject userContact = new JSONObject();
        try {
            if (!TextUtils.isEmpty(title)) {
                userContact.put("title", title);
            }
            // A null or empty user id falls back to the device id, so exactly one of uid and oaid
            // is written.
            if (!TextUtils.isEmpty(userId)) {
                userContact.put("uid", userId);
            } else {
                userContact.put("oaid", androidId);
            }
            userContact.put("pcode", GlobalConfig.getPcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 设置扩展信息，有昵称时设置用户昵称
        FeedbackAPI.setAppExtInfo(userContact);
        // The nickname is only pushed when it is non-empty.
        if (!TextUtils.isEmpty(userNick)) {
            FeedbackAPI.setUserNick(userNick);
        }
    }

    /**
     * Builds the confirmation dialog for a permission interrupt, for example "相机" plus "权限作用："
     * plus "拍照问题进行反馈" gives the message "相机权限作用：拍照问题进行反馈".
     */
    private static void showDialog(Context context, String title, String msg, final InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(title + "权限作用：" + msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.goOnRequest();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.stopRequest();
            }
        });
        // Dismissing the dialog without pressing a button, for example with back, also calls
        // stopRequest, so the pending request is always answered by exactly one callback method.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                callback.stopRequest();
            }
        });
        builder.show();
    }
}
