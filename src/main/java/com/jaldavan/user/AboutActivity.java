/*
 * Shows the about screen. onCreate binds this activity into the layout so its click bindings can
 * call startAgreement and startPrivacy, and it sets the version label from the installed app's
 * version name. Each handler opens WebViewActivity with a page title and a URL. No view model is
 * involved.
 */
package com.jaldavan.user;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.databinding.UserAboutLayoutBinding;

/**
 * 关于我们: the version and the user agreement and privacy pages.
 */
@Route(path = "/user/About")
public class AboutActivity extends MvvmBaseActivity<UserAboutLayoutBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.setActivity(this);
        // Prefixes the version name with 版本, so a version name of 2.1.0 shows as "版本 2.1.0".
        viewDataBinding.setVersionName("版本 " + AppUtils.getAppVersionName());
    }

    public void startAgreement() {
        WebViewActivity.start(this, "用户协议", UrlConstant.USER_AGREEMENT);
    }

    /**
     * The privacy page (the path the start's privacy dialog opens) on the app's host.
     */
    public void startPrivacy() {
        WebViewActivity.start(this, "隐私政策", UrlConstant.BASE_URL + "/user_file/privacy-new.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_about_layout;
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 alongside the null view model from getViewModel, since this screen keeps no
        // view-model state.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Left empty because this screen issues no request that a retry could repeat.
     */
    @Override
    protected void onRetryBtnClick() {
    }
}
