/*
 * Either sets or checks the youth-mode password, depending on the mode stored in
 * PreferencesManager when the screen is created. Turning the mode on stores the password before
 * the flag, then posts an AdolescentModelEvent carrying the new state. Turning it off requires the
 * entry to match the stored password and posts the opposite event. The screen closes only on a
 * successful change; every failure shows a toast and stays open.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.event.AdolescentModelEvent;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserAdolescentModePasswordBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 青少年模式密码: outside the mode a 4-digit password is set and the mode turned on; inside it the
 * same password turns it off.
 */
@Route(path = "/user/adolescent_model_passwrod")
public class AdolescentModePasswordActivity extends MvvmBaseActivity<UserAdolescentModePasswordBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferencesManager prefs = PreferencesManager.getInstance();
        // The mode is read once; the click handler keeps using this value, so the screen's role
        // cannot change while it is open.
        boolean open = prefs.getAdolescentModel();
        viewDataBinding.titleView.setTitle(open ? "关闭青少年模式" : "开启青少年模式");
        viewDataBinding.tvTips.setText(open ? "请输入开启时设置的密码" : "请设置4位数字密码，关闭青少年模式时需要输入");
        viewDataBinding.btnConfirm.setOnClickListener(v -> {
            String password = viewDataBinding.etPassword.getText().toString();
            // matches needs the whole entry to be exactly four digits: "0123" passes, while "123"
            // or "12a4" shows the format hint and keeps the screen open.
            if (!password.matches("\\d{4}")) {
                ToastUtil.show(this, "请输入4位数字密码");
            } else if (!open) {
                // The password is saved before the flag, so this screen never turns the mode on
                // without a stored password to check against later.
                prefs.setAdolescentModelPassword(password);
                prefs.setAdolescentModel(true);
                EventBus.getDefault().post(new AdolescentModelEvent(true));
                ToastUtil.show(this, "青少年模式已开启");
                finish();
            } else if (password.equals(prefs.getAdolescentModelPassword())) {
                prefs.setAdolescentModel(false);
                EventBus.getDefault().post(new AdolescentModelEvent(false));
                ToastUtil.show(this, "青少年模式已关闭");
                finish();
            } else {
                ToastUtil.show(this, "密码错误");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_adolescent_mode_password;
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
