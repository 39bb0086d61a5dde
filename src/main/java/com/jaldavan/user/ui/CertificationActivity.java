/*
 * Shows the status of two kinds of certification and links each row to its own screen. The status
 * labels are read from the cached user JSON in onResume rather than onCreate. That way they
 * refresh when the user comes back from EnterpriseCertificationActivity or VCertificationActivity.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/user/MyCertification")
public class CertificationActivity extends AppCompatActivity {

    private TextView qyCerTv;
    private TextView vCerTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_certification_layout);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.jaldavan.common.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        findViewById(R.id.eCertificationLayout).setOnClickListener(v -> startActivity(new Intent(CertificationActivity.this, EnterpriseCertificationActivity.class)));
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        findViewById(R.id.vCertificationLayout).setOnClickListener(v -> startActivity(new Intent(CertificationActivity.this, VCertificationActivity.class)));
        qyCerTv = findViewById(R.id.qy_cer_tv);
        vCerTv = findViewById(R.id.v_cer_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag maps the same way: -1 shows under review, 1 shows certified, and any other
        // value, including 0, shows not certified.
        UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
        if (userBean.getIs_qy() == -1) {
            qyCerTv.setText("审核中");
        } else if (userBean.getIs_qy() == 1) {
            qyCerTv.setText("已认证");
        } else {
            qyCerTv.setText("未认证");
        }
        // This uses the same three-way mapping as above, applied to the second flag.
        if (userBean.getIs_sm() == -1) {
            vCerTv.setText("审核中");
        } else if (userBean.getIs_sm() == 1) {
            vCerTv.setText("已认证");
        } else {
            vCerTv.setText("未认证");
        }
    }
}
