/*
 * Shows an enterprise certification intro whose button checks the cached status before opening
 * ECertificationActivity. A status of -1 only shows an under-review toast. A status of 1 asks for
 * confirmation before opening the form, and any other status opens the form directly.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.ECertificationActivity;
import com.jaldavan.user.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

public class EnterpriseCertificationActivity extends AppCompatActivity {

    /**
     * This is kept as a field so the dialog's own confirm and cancel lambdas can dismiss it. It is
     * assigned before show is called, so it is set by the time either lambda runs.
     */
    private ConfirmPopupView confirmPopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_enterprise_certification_layout);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.jaldavan.common.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        findViewById(R.id.button).setOnClickListener(v -> {
            // The cached user is re-read on every tap, so a status changed elsewhere is picked up
            // without restarting this screen.
            UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
            if (userBean.getIs_qy() == -1){
                ToastUtil.show("您提交的企业认证正在审核");
            }else if (userBean.getIs_qy() == 1){
                confirmPopupView = new XPopup.Builder(this)
                        .asConfirm("", "您已完成企业认证，是否确认修改企业认证？","取消", "确定",
                                () -> {
                                    startActivity(new Intent(this, ECertificationActivity.class));
                                    confirmPopupView.dismiss();
                                }, () -> {
                                    confirmPopupView.dismiss();
                                }, false);
                confirmPopupView.show();

            }else {
                startActivity(new Intent(this, ECertificationActivity.class));
            }
        });
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
    }
}
