/*
 * Helpers around the signed-in user, all reading state from PreferencesManager. Login state comes
 * from the stored sso token, self-identity from the stored user id, and the badge image from two
 * flags. bindPromoteUser sends the stored inviter id to the promotion bind endpoint along with the
 * user's mobile and device id. It logs the attempt and the asynchronous result through
 * StatisticUtils, then clears the stored inviter id and name, so later calls do nothing until a
 * new inviter is stored.
 */
package com.jaldavan.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jeffmony.downloader.utils.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class UserUtils {

    public static boolean isUserLogin() {
        // Any non-blank stored token counts as logged in; the token itself is not checked against
        // the server here.
        return !StringUtils.isBlank(PreferencesManager.getInstance().getSso_tk());

    }

    public static boolean isMySelf(String userId) {
        String myId = PreferencesManager.getInstance().getUserId();
        // With no stored id the answer is false even when userId is also empty, so two empty ids
        // never count as the same user.
        if (TextUtils.isEmpty(myId)) {
            return false;
        }
        return myId.equals(userId);
    }

    public static void setUserV(ImageView user_v_img, int user_vip, int user_v) {
        // The user_vip flag takes priority: user_vip 1 with user_v 1 shows the user_v_qy badge.
        // Only when neither flag is 1 is the view set to GONE, which also frees its layout space.
        if (user_vip == 1) {
            user_v_img.setVisibility(View.VISIBLE);
            user_v_img.setImageResource(R.mipmap.user_v_qy);
        } else if (user_v == 1) {
            user_v_img.setVisibility(View.VISIBLE);
            user_v_img.setImageResource(R.mipmap.user_v);
        } else {
            user_v_img.setVisibility(View.GONE);
        }
    }

    public static void bindPromoteUser() {
        String promoteUserId = PreferencesManager.getInstance().getPromoteUserId();
        String userContact = PreferencesManager.getInstance().getUserMobile();
        String oaid = DeviceUtils.getUMOAID();
        // The activity is captured before the request so that both callbacks log against the
        // screen that started the bind, not whichever screen is current when the response arrives.
        Activity activity = AppManager.getInstance().currentActivity();
        // Without a stored inviter id nothing is sent, logged or cleared.
        if (!TextUtils.isEmpty(promoteUserId)) {
            ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post("/api/portal/promotion/bindUser")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk()))
                    .params("phone", "" + userContact)
                    .params("device_id", "" + oaid)
                    .params("invite_userid", promoteUserId))
                    .cacheMode(CacheMode.NO_CACHE))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // The failure event is logged only when an exception object is
                            // delivered.
                            if (e != null) {
                                LogUtils.w("bindPromoteUser", e.getMessage());
                                Map<String, String> map = new HashMap<>();
                                map.put("event_name", "promote_bind_result");
                                map.put("sucess", "0");
                                map.put("errorMessage", e.getMessage());
                                StatisticUtils.addPromoteLog(activity, map);
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            BaseBean promoteBean = GsonUtils.fromLocalJson(s, BaseBean.class);
                            String msg = "";
                            // A body that does not parse still counts as success with an empty
                            // message. Only a parsed bean whose code is not 1 is reported as a
                            // failure, and errorCode is always sent as "0".
                            boolean isSuccess = true;

                            if (promoteBean != null) {
                                msg = promoteBean.getMsg();
                                isSuccess = promoteBean.getCode() == 1;
                            }
                            LogUtils.w("bindPromoteUser", s);

                            Map<String, String> map = new HashMap<>();
                            map.put("event_name", "promote_bind_result");
                            map.put("sucess", isSuccess ? "1" : "0");
                            map.put("errorCode", "0");
                            map.put("errorMessage", msg);
                            StatisticUtils.addPromoteLog(activity, map);
                        }
                    });
            // These lines run right after the request is queued, without waiting for its result.
            // The bind attempt is therefore logged and the stored inviter cleared even if the bind
            // later fails.
            Map<String, String> map = new HashMap<>();
            map.put("event_name", "promote_bind");
            map.put("phone", userContact);
            map.put("promote_uid", promoteUserId);
            StatisticUtils.addPromoteLog(activity, map);
            PreferencesManager.getInstance().setPromoteUserId("");
            PreferencesManager.getInstance().setPromoteUserName("");
        }
    }

}
