/*
 * Screens a raw response string before use. Only the shared BaseBean fields are parsed. Code 1
 * passes the text back unchanged; any other code gives an empty string after user feedback, so an
 * empty result marks every response that is not code 1.
 */
package com.jaldavan.common.bean;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.global.ErrorCode;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.UserUtils;

public class CommonBean {

    /**
     * 1-正常数据流 不做处理，只负责传递
     * 其他-数据异常 错误代码用于区分，如 TOKEN 失效
     */
    public static String handleCommonData(String data) {
        // When parsing gives null, no message is shown and the result is still "".
        BaseBean baseBean = GsonUtils.fromLocalJson(data, BaseBean.class);
        if (baseBean != null) {
            int code = baseBean.getCode();
            if (code == 1) {
                return data;
            }
            // The token-expired code is kept as a string in ErrorCode and converted with stoi for
            // the comparison.
            if (code == BaseTypeUtils.stoi(ErrorCode.TOKEN_EXPIRED)) {
                //Token 失效
                if (UserUtils.isUserLogin()) {
                    // For a logged-in user, all stored preferences are cleared, not just the
                    // token, before the prompt.
                    PreferencesManager.getInstance().clear();
                    ToastUtil.show("登录已失效，请重新登录");
                } else {
                    ToastUtil.show("请登录");
                }
                // Both branches then open one-key login through the ILoginService that ARouter
                // provides, on AppManager's current activity.
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
            } else if (!TextUtils.isEmpty(baseBean.getMsg())) {
                ToastUtil.show(baseBean.getMsg());
            }
        }
        return "";
    }
}
