/*
 * Verifies the user's phone before removal: opening the page starts a 60-second countdown and
 * requests an SMS code for the stored mobile, the user types the code, and a delete request with
 * type "0" checks it. Only when the reply's code is 1 is the trimmed code passed to
 * RemoveAccountFinalVertifyActivity, which sends it again with type "1". Each request reads the
 * mobile and user token from PreferencesManager at call time.
 */
package com.jaldavan.user.ui.removeCount;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.R;
import com.jaldavan.user.databinding.UserRemoveAccountPhoneVertifyBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 注销账户-手机验证
 */
public class RemoveAcountPhoneVertifyActivity extends MvvmBaseActivity<UserRemoveAccountPhoneVertifyBinding, IMvvmBaseViewModel> {
    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_remove_account_phone_vertify;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initView();
    }

    private void initView() {
        // The countdown is configured and started at 60 before any request, matching the getCode
        // call at the end of initView.
        viewDataBinding.countDownTextView.setNormalText("获取验证码");
        viewDataBinding.countDownTextView.setCountDownText("剩", "秒");
        viewDataBinding.countDownTextView.setCountDownClickable(false);
        viewDataBinding.countDownTextView.startCountDown(60);
        viewDataBinding.countDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap restarts the 60-second countdown and asks for a fresh code; earlier codes
                // are not tracked on the client.
                viewDataBinding.countDownTextView.startCountDown(60);
                getCode();
            }
        });

        String mobile = PreferencesManager.getInstance().getUserMobile();
        // The number shown is read once here, while getCode and confirmDeleteAccount read it again
        // for each request.
        viewDataBinding.bindDesTv.setText("已向手机 " + mobile + " 发送验证码");

        viewDataBinding.bindTv.setOnClickListener(v -> {
            confirmDeleteAccount();
        });

        // Called last so the first code is requested as soon as the page opens, without a tap.
        getCode();
    }

    /**
     * Asks the server to send an SMS code to the stored mobile; with no mobile it returns silently
     * and nothing is sent.
     */
    private void getCode() {
        String mobile = PreferencesManager.getInstance().getUserMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        EasyHttp.get("/api/user/public/getlcode")
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("phone", mobile)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, so the countdown keeps running even when no
                        // code was sent.
                        Log.e("getCode", "msg" + e.toString());
                    }

                    @Override
                    public void onSuccess(String userResposne) {
                        Log.e("getCode", userResposne);
                        BaseBean bean = GsonUtils.fromLocalJson(userResposne, BaseBean.class);
                        if (bean == null) {
                            return;
                        }
                        // Code 1 shows a fixed confirmation; any other code shows the server's own
                        // message, and an unparsed reply shows nothing.
                        ToastUtil.show(getApplicationContext(), bean.getCode() == 1 ? "验证码已发送" : bean.getMsg());
                    }
                });
    }


    private void confirmDeleteAccount() {

        // Trimmed so surrounding spaces do not count; an empty result shows a toast and sends
        // nothing.
        String code = viewDataBinding.codeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的验证码");
            return;
        }

        String mobile = PreferencesManager.getInstance().getUserMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        // Checks the entered code with type "0"; unlike the final step, errors here also show a
        // toast.
        EasyHttp.get("/api/user/profile/deleteUser")
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("phone", mobile)
                .params("verification_code", code)
                .params("type", "0")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("getCode", "msg" + e.toString());
                        ToastUtil.show(RemoveAcountPhoneVertifyActivity.this, "注销认证失败");
                    }

                    @Override
                    public void onSuccess(String userResposne) {
                        Log.e("getCode", userResposne);
                        BaseBean bean = GsonUtils.fromLocalJson(userResposne, BaseBean.class);
                        if (bean == null || bean.getCode() != 1) {
                            ToastUtil.show(RemoveAcountPhoneVertifyActivity.this, "注销认证失败");
                            return;
                        }

                        // Hands the same code on; the final page reads it only from this intent
                        // extra.
                        RemoveAccountFinalVertifyActivity.start(RemoveAcountPhoneVertifyActivity.this, code);
                    }
                });

    }

}
