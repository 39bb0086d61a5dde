/*
 * Requests the current user's profile with signed headers. A failure goes to loadFail, while a
 * successful body is only written to the log and is not passed to loadSuccess.
 */
package com.jaldavan.user.model;

import android.util.Log;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class UserinfoModel<T> extends BaseModel<T> {

    private Disposable disposable;

    @Override
    protected void load() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        // Here the TK-Token is computed from the relative path, while the other models pass
        // UrlConstant.BASE_URL plus the path.
        disposable = EasyHttp.get("/api/user/Profile/userInfo")
            .headers("XX-Device-Type", "android")
            .headers("timestap", "" + timestamp)
            .headers(
                "TK-Token", Validator.getTkToken(
                    timestamp,
                    "/api/user/Profile/userInfo"
                )
            )
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(String t) {
                    Log.e("", t);
                }
            });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Disposes the profile request so that its callback does not run after cancel.
        EasyHttp.cancelSubscription(disposable);
    }

}
