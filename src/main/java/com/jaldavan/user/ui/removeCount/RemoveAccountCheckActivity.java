/*
 * Shows the removal reminder page between the agreement page and the phone verification page. It
 * only styles the bars, registers with AppManager and forwards a remove-button tap to
 * RemoveAcountPhoneVertifyActivity.
 */
package com.jaldavan.user.ui.removeCount;

import android.content.Intent;
import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.R;
import com.jaldavan.user.databinding.UserRemoveAccountCheckBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 注销账户-注销提醒
 */
public class RemoveAccountCheckActivity extends MvvmBaseActivity<UserRemoveAccountCheckBinding, IMvvmBaseViewModel> {
    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_remove_account_check;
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
    protected void onRetryBtnClick() { }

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

        // Marked selected up front, unlike the agreement pages where selection follows the
        // checkbox, so the button shows its selected look without any tick.
        viewDataBinding.btnRemoveAcount.setSelected(true);
        viewDataBinding.btnRemoveAcount.setOnClickListener(v -> {
            // 打开下一个页面（短信验证）
            startActivity(new Intent(this, RemoveAcountPhoneVertifyActivity.class));
        });
    }
}
