package com.jaldavan.main.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.main.bean.ConfigInfoBean;
import com.jaldavan.main.views.UserPrivacyProtocolDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * The launcher: asks for the privacy agreement until it is given, then loads the app config from
 * the backend into the settings, starts the ad layer and opens the main screen (with a push message, if one came).
 */
public class SplashActivity extends AppCompatActivity {
    static final String APP_CONFIG = "/api/portal/config/appConfig";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferencesManager.getConfigUserprivacyAgree(this)) {
            loadConfig();
            return;
        }
        UserPrivacyProtocolDialog dialog = new UserPrivacyProtocolDialog(this);
        dialog.setListener(new UserPrivacyProtocolDialog.UserprivacyProtocol() {
            @Override
            public void doAgreeProtocal() {
                loadConfig();
            }

            @Override
            public void doRefuseProtocal() {
                finish();
            }
        });
        dialog.showPrivacyProtocolDialog();
    }

    private void loadConfig() {
        TTAdManagerHolder.init(getApplicationContext(), null);
        EasyHttp.get(APP_CONFIG).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                openMain();
            }

            @Override
            public void onSuccess(String response) {
                ConfigInfoBean config = GsonUtils.fromLocalJson(response, ConfigInfoBean.class);
                if (config != null && config.getCode() == 1 && config.getData() != null) {
                    config.parseDataJson();
                }
                openMain();
            }
        });
    }

    private void openMain() {
        String notifyMsg = getIntent().getStringExtra("notifyMsg");
        if (notifyMsg == null) {
            MainActivity.start(this);
        } else {
            MainActivity.start(this, notifyMsg);
        }
        finish();
    }
}
