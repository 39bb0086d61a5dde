/*
 * Runs the SMS verification step for either binding a phone number or changing it to a new one.
 * The mode comes from the "type" extra: the one-argument start gives 0, which binds `phone`, and
 * the two-argument start gives 1, which changes `phone` to `newPhone`. onCreate reads the extras,
 * sets the labels, starts a 60-second countdown and requests a code at once. The confirm button
 * calls bindPhone. On success, bindPhone writes the new mobile into the cached user JSON, posts
 * BindSuccessEvent and closes the screen. Both requests send a server timestamp and a TK-Token
 * computed from that timestamp and the full request URL.
 */
package com.jaldavan.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.jaldavan.user.event.BindSuccessEvent;
import com.jaldavan.user.login.BindResultBean;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneCodeActivity extends AppCompatActivity {
    private EditText codeEt;
    private CountDownTextView countDownTextView;
    private String phone;
    private String newPhone;
    /**
     * 0 means bind and 1 means change. The value decides which number gets the code, which
     * endpoint is called, which parameters are sent and which labels are shown.
     */
    private int type;

    /**
     * Opens in bind mode. No "type" extra is put here, so onCreate falls back to the default 0.
     */
    public static void start(Context activity, String phone) {
        Intent intent = new Intent(activity, BindPhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    /**
     * Opens in change mode: `phone` is the current number and `newPhone` is the target, which is
     * also the number that receives the code.
     */
    public static void start(Context activity, String phone, String newPhone) {
        Intent intent = new Intent(activity, BindPhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("newPhone", newPhone);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_get_code);
        phone = getIntent().getStringExtra("phone");
        newPhone = getIntent().getStringExtra("newPhone");
        type = getIntent().getIntExtra("type", 0);
        TitleView titleView = findViewById(R.id.title_view);
        TextView bindTv = findViewById(R.id.bind_tv);
        titleView.setTitle(type == 0 ? "绑定手机号" : "更换手机号");
        bindTv.setText(type == 0 ? "确认绑定" : "确认更换");
        countDownTextView = findViewById(R.id.countDownTextView);
        TextView bindDesTv = findViewById(R.id.bind_des_tv);
        codeEt = findViewById(R.id.codeEditText);
        //设置普通状态文字
        countDownTextView.setNormalText("获取验证码");
        //设置倒计时状态文字
        countDownTextView.setCountDownText("剩", "秒");
        //设置可点击状态
        countDownTextView.setCountDownClickable(false);
        // The countdown starts right away because a code is requested further down on open.
        // Tapping the view restarts the 60-second countdown and sends another request.
        countDownTextView.startCountDown(60);
        countDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTextView.startCountDown(60);
                getCode();
            }
        });
        // In change mode the code goes to the new number, so the description shows newPhone
        // instead of phone.
        bindDesTv.setText("已向手机 " + (type == 0 ? phone : newPhone) + " 发送验证码");
        getCode();
        bindTv.setOnClickListener(v-> bindPhone());
    }

    /**
     * Sends a GET for a code to newPhone when type is 1, otherwise to phone. A response with code
     * 1 shows the sent toast, and any other code shows the server's msg. Network or API errors are
     * only logged, so the user sees nothing.
     */
    private void getCode() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get("/api/user/public/getlcode")
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, (UrlConstant.BASE_URL + "/api/user/public/getlcode")))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("phone", type == 1 ? newPhone : phone)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("getCode", "msg" + e.toString());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("getCode", s);
                        BaseBean bean = GsonUtils.fromLocalJson(s, BaseBean.class);
                        // If the response can't be parsed into BaseBean, the method returns
                        // without showing any message.
                        if (bean == null) return;
                        ToastUtil.show(getApplicationContext(), (bean.getCode() == 1) ? "验证码已发送" : bean.getMsg());
                    }
                });
    }

    /**
     * The input is trimmed first, so a whitespace-only code counts as empty and no request is
     * sent.
     */
    public void bindPhone() {
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的验证码");
            return;
        }
        Utils.hideSoftInput(codeEt);
        long timestamp = DateTimeUtils.getServerTimestamp();
        // The endpoint is picked by type and written again inside the TK-Token URL. Both copies
        // must stay identical or the signature will not match the path.
        PostRequest postRequest = EasyHttp.post(type == 1 ? "/api/user/Profile/changePhone" : "/api/user/Profile/bindingMobile")
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, (UrlConstant.BASE_URL + (type == 1 ? "/api/user/Profile/changePhone" : "/api/user/Profile/bindingMobile"))))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("verification_code", code);
        // Change mode sends the old number as "phone" and the new one as "newphone". Bind mode
        // sends only "mobile".
        if (type == 1) {
            postRequest.params("phone", phone);
            postRequest.params("newphone", newPhone);
        } else {
            postRequest.params("mobile", phone);
        }
        postRequest.cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("bindPhone", "bindPhone==onError=" + e.toString());
                        // Any transport or API exception shows the same generic failure toast.
                        ToastUtil.show("绑定失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        BindResultBean bean = GsonUtils.fromLocalJson(s, BindResultBean.class);
                        if (bean == null) {
                            ToastUtil.show("绑定失败");
                            return;
                        }
                        // On code 1, the cached user JSON is read, its mobile is set to the number
                        // just confirmed (newPhone in change mode), and the JSON is saved back.
                        // The event then lets subscribers such as ExchangePhoneActivity close
                        // themselves before this screen finishes.
                        if (bean.getCode() == 1) {
                            ToastUtil.show("绑定成功");
                            UserBean userBean = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
                            userBean.setMobile(type == 1 ? newPhone : phone);
                            PreferencesManager.getInstance().setUserInfo(GsonUtils.toJson(userBean));
                            EventBus.getDefault().post(new BindSuccessEvent(userBean.getMobile()));
                            finish();
                        } else {
                            // For any code other than 1, the server's message is shown and the
                            // screen stays open so the user can retry.
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

}
