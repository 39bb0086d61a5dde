/*
 * Lets the user enter a real name and an identity number and submit them for identity
 * verification. Two text watchers enable the next button only while both fields hold text. A click
 * goes on only if the agreement checkbox is ticked, and then userAuth posts both values with the
 * stored user token. On success the JSON reply is parsed, and the screen closes only when its data
 * reports is_ok. Before closing, it posts a UserAuthSuccessEvent on the default EventBus so other
 * subscribers can react.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.R;
import com.jaldavan.common.event.UserAuthSuccessEvent;
import com.jaldavan.user.bean.UserAuthBean;
import com.jaldavan.user.databinding.UserAuthBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户实名认证
 */
public class UserAuthActivity extends MvvmBaseActivity<UserAuthBinding, IMvvmBaseViewModel> {
    @Override
    protected int getLayoutId() {
        return com.jaldavan.user.R.layout.user_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
        // initView runs before initData because it wires every listener and sets the agreement
        // text.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        viewDataBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewDataBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher checks its own new text and reads the other field directly. For
                // example, name "A" with an empty number leaves the button disabled until a number
                // is typed.
                viewDataBinding.buttonNext.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(viewDataBinding.etNumber.getText()));
            }
        });

        viewDataBinding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the name watcher with the roles swapped, so editing either field updates
                // the button.
                viewDataBinding.buttonNext.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(viewDataBinding.etName.getText()));
            }
        });


        viewDataBinding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is checked only on click, not in the watchers, so the button can be
                // enabled while the agreement is unticked. In that case the click only shows a
                // toast.
                if (!viewDataBinding.cbCheck.isChecked()) {
                    ToastUtil.show(UserAuthActivity.this, "请勾选同意实人认证服务通用协议");
                } else {
                    userAuth();
                }
            }
        });

        viewDataBinding.tvTips.setText(getSpan());
        viewDataBinding.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private SpannableString getSpan() {
        // The prefix "同意" is 2 characters, and the bracketed agreement name adds 12, for a length
        // of 14.
        SpannableString span = new SpannableString("同意" + "《实人认证服务通用协议》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.jaldavan.user.R.color.color_FE8402));//设置文字的颜色
        // Colors indices 2 to 14, so only the bracketed agreement name is highlighted and the
        // leading prefix keeps the default color.
        span.setSpan(colorSpan, 2, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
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

    @Override
    public void showEmpty() {

    }

    public void userAuth() {
        // The field text is read when the request is built, so later edits do not change a request
        // already in flight.
        EasyHttp.post("/api/user/profile/idCheck")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("name", viewDataBinding.etName.getText().toString())
                .params("identity", viewDataBinding.etNumber.getText().toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showContent();
                        // The toast is skipped when the exception or its message is null.
                        if (e != null && e.getMessage() != null) {
                            ToastUtil.show(UserAuthActivity.this, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String userAuthBeanString) {
                        UserAuthBean userAuthBean = GsonUtils.fromLocalJson(userAuthBeanString, UserAuthBean.class);
                        // A reply that fails to parse, lacks data, or has is_ok false all lead to
                        // the same failure toast, and the screen stays open for another try.
                        if (userAuthBean != null && userAuthBean.getData() != null && userAuthBean.getData().isIs_ok()) {
                            ToastUtil.show(UserAuthActivity.this, "身份信息认证成功");
                            EventBus.getDefault().post(new UserAuthSuccessEvent());
                            // Finishes only after the event is posted, so subscribers are told
                            // before this screen closes.
                            finish();
                        } else {
                            ToastUtil.show(UserAuthActivity.this, "身份信息认证失败");
                        }

                    }
                });

    }
}
