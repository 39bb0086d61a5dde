/*
 * Opens the phone change, real-name and account removal pages. onResume rebuilds both status lines
 * from the stored user JSON each time the page shows again, for example on returning from one of
 * those pages. The page is registered with EventBus from onCreate to onDestroy, so a
 * UserAuthSuccessEvent sets authSuccess, and that can mark the user certified before the stored
 * info says so.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.event.UserAuthSuccessEvent;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserAccountSecurityLayoutBinding;
import com.jaldavan.user.ui.removeCount.ApplyRemoveAcountActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全: the bound phone (change it), the real-name check and the account removal.
 */
public class UserAccountSecurityActivity extends MvvmBaseActivity<UserAccountSecurityLayoutBinding, IMvvmBaseViewModel> {
    /**
     * Set only by the event and lives only as long as this activity instance; after the page is
     * reopened, the stored is_sm alone decides.
     */
    private boolean authSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        viewDataBinding.phoneLayout.setOnClickListener(v -> startActivity(new Intent(this, ExchangePhoneActivity.class)));
        viewDataBinding.cerLayout.setOnClickListener(v -> startActivity(new Intent(this, UserAuthActivity.class)));
        viewDataBinding.removeAccountLayout.setOnClickListener(v -> startActivity(new Intent(this, ApplyRemoveAcountActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so changes saved by other pages show up here.
        UserBean user = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
        String mobile = user == null ? null : user.getMobile();
        viewDataBinding.phoneBindStatusTv.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        // Example: stored is_sm is 0, but an auth event arrived, so the line reads 已认证.
        boolean certified = authSuccess || (user != null && user.getIs_sm() == 1);
        viewDataBinding.certificationStatusTv.setText(certified ? "已认证" : "未认证");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuthSuccessEvent(UserAuthSuccessEvent event) {
        // Only sets the flag; the text changes at the next onResume, which follows when the user
        // comes back from the auth page.
        authSuccess = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_account_security_layout;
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
