/*
 * Wraps runtime permission requests for storage, camera and location. For storage and camera it
 * first checks whether the group is already held. If it is not, an explanatory confirm dialog
 * appears, and only confirming it starts the system request. The PermissionSuccessListener fires
 * only when every requested permission is granted, while a denial shows a toast and opens the
 * app's permission settings. Location skips the dialog and is requested only once the stored
 * privacy agreement is set.
 */
package com.jaldavan.common.utils;

import android.app.Activity;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

public class PermissionTool {

    public static final int REQUEST_CODE_CAPTURE = 5;
    public static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /**
     * Values for the type argument of checkStoragePermission; each selects the explanation text
     * shown in the dialog.
     */
    public static final int STORAGE_Permission_TYPE_OTHER = 0;
    public static final int STORAGE_Permission_TYPE_USER_EDIT = 1;
    public static final int STORAGE_Permission_TYPE_CER = 2;

    public static void checkStoragePermission(Activity context, PermissionSuccessListener listener) {
        // Uses the general-purpose explanation text.
        checkStoragePermission(context, STORAGE_Permission_TYPE_OTHER, listener);
    }

    //获取写入SD卡的权限，
    public static void checkStoragePermission(Activity context, int type, PermissionSuccessListener listener) {
        // If the storage group is already granted, no dialog appears and the listener is called
        // at once.
        if (!PermissionUtils.checkPermissionsGroup(context, PermissionUtils.PERMISSION_NEW_STORAGE)) {
            String content = "";
            // Any type other than 1 or 2 falls through to the general text.
            if (type == STORAGE_Permission_TYPE_CER) {
                content = "为了上传图片和拍摄照片进行相应的认证，请求存储权限和相机权限。";
            } else if (type == STORAGE_Permission_TYPE_USER_EDIT) {
                content = "请求存储权限和相机权限，为了上传图片和拍摄照片作为您的头像";
            } else {
                content = "请求存储权限和相机权限，为了用于通过APP写入/下载/保存/读取/修改/删除图片、文件等信息";
            }
            // Only a confirm listener is supplied, so dismissing the dialog ends the flow without
            // calling the listener.
            new XPopup.Builder(context).asConfirm("权限请求", content, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant (all false) calls nothing, so the listener
                                    // is reached only with the full set.
                                    if (all) {
                                        if (listener != null) {
                                            listener.successGet();
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never marks a permanent denial and only changes the toast
                                    // text; both branches then open the settings page for the
                                    // denied permissions.
                                    if (never) {
                                        ToastUtil.show(context, "被永久拒绝授权，请手动授予权限");
                                    } else {
                                        ToastUtil.show(context, "获取权限失败，请手动授予权限");
                                    }
                                    // 跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions);
                                }
                            });
                }

            }).show();
        } else if (listener != null) {
            listener.successGet();
        }
    }

    public static void checkCameraPermission(Activity context, PermissionSuccessListener listener) {
        // If the camera is already granted, no dialog appears and the listener is called at once.
        if (!PermissionUtils.checkPermissionsGroup(context, PermissionUtils.PERMISSION_ONLYCAMERA)) {
            // Same flow as storage, limited to the camera permission with a fixed explanation.
            String content = "为了满足您的拍摄需求，我们需要请求您的相机权限";
            new XPopup.Builder(context).asConfirm("权限请求", content, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    XXPermissions.with(context)
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // As with storage, a partial grant leaves the listener
                                    // uncalled.
                                    if (all) {
                                        if (listener != null) {
                                            listener.successGet();
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // The listener is not called after a denial; the user is only
                                    // sent to the settings page.
                                    if (never) {
                                        ToastUtil.show(context, "被永久拒绝授权，请手动授予权限");
                                    } else {
                                        ToastUtil.show(context, "获取权限失败，请手动授予权限");
                                    }
                                    // 跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions);
                                }
                            });
                }
            }).show();
        } else if (listener != null) {
            listener.successGet();
        }
    }

    /**
     * 获取定位信息
     */
    public static void checkLocationPermission(Activity context, PermissionSuccessListener listener) {
        // Without the stored privacy agreement the method returns at once and the listener is
        // never called.
        if (!PreferencesManager.getConfigUserprivacyAgree(context)) {
            return;
        }
        // Both location permissions are requested together, without an explanatory dialog.
        XXPermissions.with(context)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    // Only onGranted is overridden, so a denial produces no toast or settings
                    // redirect here.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (listener != null) {
                                listener.successGet();
                            }
                        }
                    }
                });
    }
}
