/*
 * Takes the current and new phone numbers, validates them, and passes them to
 * BindPhoneCodeActivity in change mode. It stays registered on EventBus from onCreate to
 * onDestroy. When the code screen posts BindSuccessEvent, this screen also finishes, so the user
 * returns past both.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;
import com.jaldavan.user.event.BindSuccessEvent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangePhoneActivity extends AppCompatActivity {
    private EditText phoneEt;
    private EditText newPhoneEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_exchange_bind_phone);
        phoneEt = findViewById(R.id.phoneEditText);
        newPhoneEt = findViewById(R.id.new_phoneEditText);
        findViewById(R.id.next_tv).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
            // The current number must pass the format check and exactly equal the cached mobile
            // after trimming. It is checked before the new number, so only one error toast appears
            // per tap.
            if (!validatePhone(phone) || !userBean.getMobile().equals(phone)) {
                ToastUtil.show(getApplicationContext(), "请输入正确的原手机号");
                return;
            }
            String newPhone = newPhoneEt.getText().toString().trim();
            // The new number only gets the format check. It is not compared with the current one.
            if (!validatePhone(newPhone)) {
                ToastUtil.show(getApplicationContext(), "请输入正确的新手机号");
                return;
            }
            BindPhoneCodeActivity.start(this, phone, newPhone);
        });
    }

    /**
     * matches() requires the whole string to fit: 11 digits, a leading 1, then a digit from 3 to
     * 9. For example, 13812345678 passes, 12812345678 fails on the second digit, and a 12-digit
     * number fails on length.
     */
    private boolean validatePhone(String phone) {
        Pattern p = Pattern.compile("1[3456789]\\d{9}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Delivered on the main thread. Finishing here closes the number-entry step once the code
     * screen reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccessEvent(BindSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so a destroyed instance no longer
        // receives BindSuccessEvent.
        EventBus.getDefault().unregister(this);
    }
}
