package com.jaldavan.common.ui;

import android.Manifest;
import android.content.Context;
import android.webkit.PermissionRequest;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The contract-signing page (JSApi.signContract), which verifies the user's face: the page gets the
 * camera once the user grants it to the app.
 */
public class WebViewFaceActivity extends WebViewActivity {

    public static void start(Context context, String url) {
        context.startActivity(intent(context, WebViewFaceActivity.class, "", url));
    }

    @Override
    protected void onPagePermissionRequest(PermissionRequest request) {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                request.grant(request.getResources());
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                request.deny();
            }
        });
    }
}
