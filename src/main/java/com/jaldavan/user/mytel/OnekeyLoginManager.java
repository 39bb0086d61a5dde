/*
 * Drives one-tap phone-number login through PhoneNumberAuthHelper and falls back to the
 * /user/Login route when it cannot be used. The constructor runs sdkInit, which checks privacy
 * consent, creates the helper, starts an environment check whose listener either prefetches or
 * marks the SDK unavailable, and builds the UI config. showOneKeyLoginDialog then reconfigures the
 * auth page and requests a token. A token that arrives is sent to the server by
 * getResultWithToken, which stores the returned user profile and posts a LoginEvent. sdkAvailable,
 * mPhoneNumberAuthHelper and mUIConfig are shared state that decides between the one-tap path and
 * the fallback.
 */
package com.jaldavan.user.mytel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.event.LoginEvent;
import com.jaldavan.user.login.LoginBean;
import com.jaldavan.user.services.BaseLoginUIConfig;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 一键登录
 */
public class OnekeyLoginManager {

    private static final String TAG = "OnekeyLoginManager";

    /**
     * 阿里云auth SDK提供的方法
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * mTokenResultListener handles the login-token request; mCheckListener handles only the
     * environment check started in sdkInit.
     */
    private TokenResultListener mTokenResultListener, mCheckListener;
    private BaseLoginUIConfig mUIConfig;
    private ProgressDialog mProgressDialog;
    /**
     * Starts true and is cleared only when the environment check fails, which sends later calls to
     * the login page instead.
     */
    private boolean sdkAvailable = true;
    private Context mContext;
    private String token;
    /**
     * UI variant passed to BaseLoginUIConfig.init.
     */
    private int mUIType = 2;

    /**
     * The context must be an Activity, because sdkInit casts it, unless the privacy check returns
     * early.
     */
    public OnekeyLoginManager(Context context) {
        mContext = context;
        sdkInit("YOUR_AUTH_SDK_INFO"); //登录密钥
    }

    /**
     * mUIConfig is still null when sdkInit returned early for missing privacy consent, so that
     * case also takes the fallback branch.
     */
    public void showOneKeyLoginDialog() {
        if (sdkAvailable && mUIConfig != null) {
            // 重新配置授权页
            configLoginTokenPort();
            getLoginToken(5000);
        } else {
            if (mPhoneNumberAuthHelper != null) {
                // Detaches any listener before leaving so no later SDK callback runs against this
                // manager.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
            //跳转到登录页面
            ARouter.getInstance().build("/user/Login").navigation();
        }
    }

    /**
     * 关闭弹窗
     */
    public void closeDialog(){
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
    }


    /**
     * 初始化sdk
     *
     * @param sdkInfo 认证SDK密钥
     */
    private void sdkInit(final String sdkInfo) {
        //这里直接返回，不再授权登录
        if (!PreferencesManager.getConfigUserprivacyAgree(mContext)) {
            //跳转到登录页面
            ARouter.getInstance().build("/user/Login").navigation();
            // Returning here leaves mPhoneNumberAuthHelper and mUIConfig null, and every later use
            // checks them or is reached only through the mUIConfig check.
            return;
        }
        // Invoked by the SDK with the result of checkEnvAvailable below; only the code "600024"
        // leads to prefetching.
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                try {
                    Log.i(TAG, "checkEnvAvailable：" + s);
                    final TokenRet tokenRet = TokenRet.fromJson(s);
                    //如果当前终端网络环境符合认证条件
                    if ("600024".equals(tokenRet.getCode())) {
                        //提前申请token,加速拉起授权页
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // The result of an asynchronous check, so a showOneKeyLoginDialog call made before
                // it arrives still sees true.
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
            }
        };

        // 创建实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mCheckListener);
        //获取日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // 设置sdk信息
        mPhoneNumberAuthHelper.setAuthSDKInfo(sdkInfo);
        // 检查当前环境是否可以支持认证
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        // 创建授权页配置信息
        Activity activity = (Activity) mContext;
        // Built after the helper exists because the config is given the helper instance.
        mUIConfig = BaseLoginUIConfig.init(mUIType, activity, mPhoneNumberAuthHelper);
    }


    /**
     * Runs before each token request; earlier XML and view registrations are removed first so
     * repeated calls do not stack duplicate custom views.
     */
    private void configLoginTokenPort() {
        if (mPhoneNumberAuthHelper != null) {
            //清空XML页面渲染
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            //清空自定义view渲染
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            //添加自定义view，点击后退出授权页
            mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                    .setView(initDynamicView())
                    .setRootViewId(0)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            mPhoneNumberAuthHelper.quitLoginPage();
                        }
                    }).build());
            //android8.0 屏幕旋转的设置
            int screenOrientation = 7;
            // On API 26 the orientation follows the activity beneath (SCREEN_ORIENTATION_BEHIND)
            // instead of the fixed value used on other versions.
            if (android.os.Build.VERSION.SDK_INT == 26) {
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            }

            mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                    .setPrivacyState(false) // 设置隐私条款的选中状态
                    .setCheckboxHidden(false)  // 设置隐私条款CheckBox，是否隐藏
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setLightColor(true)
                    // 设置 转场动画效果
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    // 自定义运营商协议标签符
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    // app 应用logo
                    .setLogoImgPath("mytel_app_launcher")
                    .setScreenOrientation(screenOrientation)
                    .create());
        }
    }

    /**
     * 添加自定义view到授权页窗口上
     */
    private View initDynamicView() {
        // A 13sp grey label, 50dp tall, centred horizontally with a 450dp top margin inside the
        // auth page's relative layout.
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 50));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 450), 0, 0);
        textView.setText("-----  自定义view  -----");
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Only logs the prefetch result; a failure here does not change sdkAvailable.
     */
    private void accelerateLoginPage(int timeout) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e(TAG, "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e(TAG, "预取号失败：" + ", " + ret);
            }
        });
    }

    /**
     * A fresh listener replaces the previous one on every call, and the loading dialog is shown
     * after the request is issued and hidden by either callback.
     */
    private void getLoginToken(int timeout) {
        mUIConfig.configAuthPage();
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // The auth-page code and the token code are tested separately, and only
                    // "600000" carries a token that is used.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        token = tokenRet.getToken();
                        // 处理success后隐藏授权页的逻辑
                        getResultWithToken(token);
                        if (mPhoneNumberAuthHelper != null) {
                            mPhoneNumberAuthHelper.setAuthListener(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Any failure code other than "700000" shows a toast and opens the login page;
                    // every failure, including "700000", then closes the auth page and detaches
                    // the listener.
                    if (!"700000".equals(tokenRet.getCode())) {
                        // 处理失败的逻辑
                        Toast.makeText(mContext,"一键登录失败，请切换到其他登录方式",Toast.LENGTH_SHORT).show();
                        //跳转到登录页面
                        ARouter.getInstance().build("/user/Login").navigation();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mPhoneNumberAuthHelper.setAuthListener(null);
                }
            }
        };
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
            mPhoneNumberAuthHelper.getLoginToken(mContext, timeout);
        }
        //loading...
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * The dialog is created once and reused; only the message changes between calls, and the user
     * may cancel it.
     */
    private void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 通过token来登录
     *
     * @param accessToken "您登录后获取到的accessToken"
     */
    public void getResultWithToken(String accessToken) {
        // The signature is computed over the client's base URL plus this path, using the same
        // timestamp sent in the timestap header.
        String ylogin = "/api/user/public/ylogin";
        String finalBaseUrl = EasyHttp.getBaseUrl() + ylogin;
        long timestamp = DateTimeUtils.getServerTimestamp();
        EasyHttp.get(ylogin)
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, finalBaseUrl))
                .params("accesstoken", accessToken)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("onekeyLogin", "msg" + e.toString());
                        // The toast, page close and navigation happen only when a helper exists.
                        if (mPhoneNumberAuthHelper != null) {
                            ToastUtil.show(mContext, "一键登录失败");
                            mPhoneNumberAuthHelper.quitLoginPage();
                            //跳转到登录页面
                            ARouter.getInstance().build("/user/Login").navigation();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        String bean = CommonBean.handleCommonData(s);
                        LoginBean userLoginBean = GsonUtils.fromLocalJson(s, LoginBean.class);
                        // A user is saved only when the common-data check returns non-empty text
                        // and the parsed LoginBean has both data and user.
                        if (!TextUtils.isEmpty(bean) && userLoginBean != null && userLoginBean.getData() != null && userLoginBean.getData().getUser() != null) {
                            String token = userLoginBean.getData().getToken();
                            // An empty token in the response leaves the stored session token
                            // unchanged while the profile fields are still overwritten.
                            if (!TextUtils.isEmpty(token)) {
                                PreferencesManager.getInstance().setSso_tk(token);
                            }
                            UserBean userBean = userLoginBean.getData().getUser();
                            // The user id is written to the default MMKV store, to the MMKV
                            // helper's store (with the mobile number) and to PreferencesManager,
                            // so each reader of those stores sees it.
                            MMKV.defaultMMKV().encode("user_uid", String.valueOf(userBean.getId()));
                            MmkvHelper.getInstance().getMmkv().putString("user_mobile", String.valueOf(userBean.getMobile()));
                            PreferencesManager.getInstance().setUserId(String.valueOf(userBean.getId()));
                            PreferencesManager.getInstance().setUserName(userBean.getUser_nickname());
                            PreferencesManager.getInstance().setUserMobile(userBean.getMobile());
                            PreferencesManager.getInstance().setUserAvatar(userBean.getAvatar());
                            PreferencesManager.getInstance().setUserInfo(GsonUtils.toJson(userBean));
                            MobclickAgent.onProfileSignIn(String.valueOf(userBean.getId()));
                            MobRecAgent.setUserId(String.valueOf(userBean.getId()));
                            ToastUtil.show(mContext, "登录成功");
                            UserUtils.bindPromoteUser();
                            // Posted after all stores and analytics are updated, so subscribers
                            // can read the new user data right away.
                            EventBus.getDefault().post(new LoginEvent());
                        }

                        //关闭dialog
                        if (mPhoneNumberAuthHelper != null) {
                            // The auth page is closed whether or not the response held a valid
                            // user.
                            mPhoneNumberAuthHelper.quitLoginPage();
                        }
                    }
                });
    }

}
