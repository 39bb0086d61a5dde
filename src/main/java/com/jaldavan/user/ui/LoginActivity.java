/*
 * Logs a user in with a phone number and an SMS code, without a view model. Tapping get-code
 * checks the number, starts a 60-second countdown and requests the code. Login checks the
 * agreement box, the number and the code, then posts them. A usable answer stores the token and
 * the user in PreferencesManager and MMKV, posts LoginEvent and closes the page.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityLoginBinding;
import com.jaldavan.user.event.LoginEvent;
import com.jaldavan.user.login.LoginBean;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录: the login page when one-key login is not possible; an SMS code sent to the phone
 * logs its user in (xxlogin), stored as the one-key login stores it.
 */
@Route(path = "/user/Login")
public class LoginActivity extends MvvmBaseActivity<UserActivityLoginBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.titleView.setTitle("手机号登录");
        viewDataBinding.tvGetCode.setNormalText("获取验证码");
        viewDataBinding.tvGetCode.setCountDownText("剩", "秒");
        viewDataBinding.tvGetCode.setCountDownClickable(false);
        viewDataBinding.tvGetCode.setOnClickListener(v -> {
            String phone = viewDataBinding.etPhone.getText().toString().trim();
            // matches() tests the whole string: a "1" followed by exactly ten digits, so an
            // 11-digit number starting with 1 passes, while 10 digits or a leading 2 fail.
            if (!phone.matches("1\\d{10}")) {
                ToastUtil.show(this, "请输入正确的手机号");
                return;
            }
            // The countdown starts before the request answers, so it keeps running even when the
            // send fails.
            viewDataBinding.tvGetCode.startCountDown(60);
            getCode(phone);
        });
        viewDataBinding.btnLogin.setOnClickListener(v -> login());
    }

    private void getCode(String phone) {
        EasyHttp.get("/api/user/public/getlcode")
                .params("phone", phone)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(LoginActivity.this, "验证码发送失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The confirmation appears only when handleCommonData returns non-empty
                        // text for the answer; otherwise this callback shows nothing.
                        if (!TextUtils.isEmpty(CommonBean.handleCommonData(response))) {
                            ToastUtil.show(LoginActivity.this, "验证码已发送");
                        }
                    }
                });
    }

    private void login() {
        String phone = viewDataBinding.etPhone.getText().toString().trim();
        String code = viewDataBinding.etCode.getText().toString().trim();
        // The agreement is checked before the fields, so with both problems only the agreement
        // toast appears.
        if (!viewDataBinding.cbAgree.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        // Uses the same pattern as the get-code tap; the code only has to be non-empty.
        if (!phone.matches("1\\d{10}") || TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入手机号和验证码");
            return;
        }
        EasyHttp.post("/api/user/public/xxlogin")
                .params("phone", phone)
                .params("verification_code", code)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(LoginActivity.this, "登录失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The answer is parsed once as LoginBean; empty common data, a missing
                        // data block or a missing user each end here without a toast.
                        LoginBean bean = GsonUtils.fromLocalJson(response, LoginBean.class);
                        if (TextUtils.isEmpty(CommonBean.handleCommonData(response)) || bean.getData() == null || bean.getData().getUser() == null) {
                            return;
                        }
                        UserBean user = bean.getData().getUser();
                        PreferencesManager prefs = PreferencesManager.getInstance();
                        // The token stored here is what UserInfoEditActivity later sends as its
                        // User-Token header.
                        prefs.setSso_tk(bean.getData().getToken());
                        // The user id and mobile also go into MMKV as strings under user_uid and
                        // user_mobile, next to the PreferencesManager fields below.
                        MMKV.defaultMMKV().encode("user_uid", String.valueOf(user.getId()));
                        MmkvHelper.getInstance().getMmkv().putString("user_mobile", String.valueOf(user.getMobile()));
                        prefs.setUserId(String.valueOf(user.getId()));
                        prefs.setUserName(user.getUser_nickname());
                        prefs.setUserMobile(user.getMobile());
                        prefs.setUserAvatar(user.getAvatar());
                        // The whole user is stored as JSON; UserAccountSecurityActivity reads it
                        // back as UserBean, and UserInfoEditActivity reads it as
                        // UserInfoBean.DataBean.
                        prefs.setUserInfo(GsonUtils.toJson(user));
                        ToastUtil.show(LoginActivity.this, "登录成功");
                        // The event is posted before finish, so subscribers learn of the login
                        // while this page closes.
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
