/*
 * Shows the first account-removal page: the user must tick an agreement box before the remove
 * button responds, can open the removal agreement in a web view, and then moves on to the removal
 * reminder page. The tick state is held only in a field of this activity and drives the selected
 * and enabled states of both views.
 */
package com.jaldavan.user.ui.removeCount;

import android.content.Intent;
import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.R;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.databinding.UserApplyRemoveCountBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 注销账户-申请注销
 */
public class ApplyRemoveAcountActivity extends MvvmBaseActivity<UserApplyRemoveCountBinding, IMvvmBaseViewModel> {
    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_apply_remove_count;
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
        // Registers this page with AppManager, as the other removal steps that call addActivity
        // do, before the bars are styled and listeners are set.
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.jaldavan.common.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initView();
    }

    /**
     * Starts false and is flipped by each checkbox tap.
     */
    private boolean isSelectCheckBox = false;

    private void initView() {

        // Each tap flips the flag and copies it onto the checkbox and the remove button, so after
        // any tap the button is enabled only while the box is ticked.
        viewDataBinding.btnWithdrawCheckbox.setOnClickListener(v -> {
            isSelectCheckBox = !isSelectCheckBox;
            viewDataBinding.btnWithdrawCheckbox.setSelected(isSelectCheckBox);
            viewDataBinding.btnRemoveAcount.setSelected(isSelectCheckBox);
            viewDataBinding.btnRemoveAcount.setEnabled(isSelectCheckBox);
        });

        viewDataBinding.withdrawProtocolContent.setOnClickListener(v -> {
            WebViewActivity.start(this, "注销协议", UrlConstant.USER_REMOVE_COUNT_PROTOCAL);
        });

        viewDataBinding.btnRemoveAcount.setOnClickListener(v -> {
            startActivity(new Intent(this, RemoveAccountCheckActivity.class));
        });
    }
}
