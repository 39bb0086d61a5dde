/*
 * Runs the last step of account removal: it receives the SMS code checked on the phone
 * verification page, makes the user tick the agreement again, and sends the delete request with
 * that code. The code arrives only through the "code" extra set by start, so starting this page
 * any other way leaves it null and blocks the request. On a reply whose code field is 1, stored
 * preferences are cleared and MainActivity is brought forward; the give-up button goes to
 * MainActivity directly with no request.
 */
package com.jaldavan.user.ui.removeCount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.R;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.databinding.UserRemoveAccountFinalVeritifyLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 注销账户-确认注销
 */
public class RemoveAccountFinalVertifyActivity extends MvvmBaseActivity<UserRemoveAccountFinalVeritifyLayoutBinding, IMvvmBaseViewModel> {
    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_remove_account_final_veritify_layout;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Puts the verified code under the "code" key that initView reads back.
     */
    public static void start(Context context, String code) {
        Intent starter = new Intent(context, RemoveAccountFinalVertifyActivity.class);
        starter.putExtra("code", code);
        context.startActivity(starter);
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
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.jaldavan.common.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initView();
    }

    private boolean isSelectCheckBox = false;

    private String code;

    private void initView() {

        // Read before any listener can fire, so confirmDeleteAccount sees the value passed to
        // start, or null if it was missing.
        code = getIntent().getStringExtra("code");

        viewDataBinding.btnWithdrawCheckbox.setOnClickListener(v -> {
            isSelectCheckBox = !isSelectCheckBox;
            viewDataBinding.btnWithdrawCheckbox.setSelected(isSelectCheckBox);
            viewDataBinding.btnRemoveAcount.setSelected(isSelectCheckBox);
            viewDataBinding.btnRemoveAcount.setEnabled(isSelectCheckBox);
        });

        viewDataBinding.withdrawProtocolContent.setOnClickListener(v -> {
            WebViewActivity.start(this, "注销协议", UrlConstant.USER_REMOVE_COUNT_PROTOCAL);
        });

        viewDataBinding.btnGiveUp.setOnClickListener(v -> {
            launchFinishPage();
        });

        viewDataBinding.btnRemoveAcount.setOnClickListener(v -> {
            confirmDeleteAccount();
        });
    }

    /**
     * Sends the same phone, code and headers as the phone verification step, differing only in
     * type "1" instead of "0". An empty code shows a toast, while a missing stored mobile returns
     * with no message.
     */
    private void confirmDeleteAccount() {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的验证码");
            return;
        }
        String mobile = PreferencesManager.getInstance().getUserMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        EasyHttp.get("/api/user/profile/deleteUser")
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("phone", mobile)
                .params("verification_code", code)
                .params("type", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged; the user gets no toast and stays on this page.
                        Log.e("getCode", "msg" + e.toString());
                    }

                    @Override
                    public void onSuccess(String userResposne) {
                        Log.e("getCode", userResposne);
                        BaseBean bean = GsonUtils.fromLocalJson(userResposne, BaseBean.class);
                        // A reply that cannot be parsed or whose code is not 1 counts as failure
                        // and leaves stored data untouched.
                        if (bean == null || bean.getCode() != 1) {
                            ToastUtil.show(RemoveAccountFinalVertifyActivity.this, "注销失败");
                            return;
                        }

                        ToastUtil.show(RemoveAccountFinalVertifyActivity.this, "已成功提交注销申请");
                        // Stored user data is wiped before MainActivity comes forward.
                        PreferencesManager.getInstance().clear();
                        launchFinishPage();
                    }
                });

    }

    /**
     * Names MainActivity only as a string, so no reference to that class is compiled here. With
     * FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities above it,
     * such as these removal pages, are finished.
     */
    private void launchFinishPage() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.jaldavan.main.ui.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
