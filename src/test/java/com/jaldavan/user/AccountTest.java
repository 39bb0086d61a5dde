package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.ui.BindPhoneCodeActivity;
import com.jaldavan.user.ui.CertificationActivity;
import com.jaldavan.user.ui.ExchangePhoneActivity;
import com.jaldavan.user.ui.JubaoActivity;
import com.jaldavan.user.ui.LoginActivity;
import com.jaldavan.user.ui.UserAccountSecurityActivity;
import com.jaldavan.user.ui.UserAuthActivity;
import com.jaldavan.user.ui.removeCount.ApplyRemoveAcountActivity;
import com.jaldavan.user.ui.removeCount.RemoveAccountCheckActivity;
import com.jaldavan.user.ui.removeCount.RemoveAccountFinalVertifyActivity;
import com.jaldavan.user.ui.removeCount.RemoveAcountPhoneVertifyActivity;
import com.jaldavan.common.utils.UserUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The account pages against the backend stand-in: changing the phone with an SMS code, the
 * certification statuses, and reporting a video.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit runs this rule's before() ahead of setUp, so the server, base URLs and router are in
     * place before UserTests logs in.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so the login below starts from a clean user state rather than the
        // previous test's.
        UserTests.reset();
        UserTests.login();
    }

    /**
     * Reads the user JSON the app keeps in preferences, so assertions see what the app stored
     * locally rather than what the server holds.
     */
    private static UserBean storedUser() {
        return GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
    }

    /** The change-phone flow from the old number to the new one; returns the code page. */
    private BindPhoneCodeActivity change(String from, String to) throws Exception {
        // The change-phone page sends the SMS request when Next is clicked, and the code page
        // comes from UserTests.next.
        ExchangePhoneActivity exchange = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.phoneEditText)).setText(from);
        ((EditText) exchange.findViewById(R.id.new_phoneEditText)).setText(to);
        exchange.findViewById(R.id.next_tv).performClick();
        BindPhoneCodeActivity code = UserTests.next(exchange);
        // The code reaches the store asynchronously, so callers can only read it with
        // verificationCode(to) after this wait.
        UserTests.await(() -> backend.server().store().verificationCode(to) != null);
        return code;
    }

    /**
     * Waiting on isFinishing assumes a correct code closes the page; with a wrong code, callers
     * must not rely on this wait to end.
     */
    private void submit(BindPhoneCodeActivity page, String code) throws InterruptedException {
        ((EditText) page.findViewById(R.id.codeEditText)).setText(code);
        page.findViewById(R.id.bind_tv).performClick();
        UserTests.await(page::isFinishing);
    }

    @Test
    public void changePhoneWithTheSmsCode() throws Exception {
        // The first part checks the old-number guard: "13900000000" is not the logged-in user's
        // number, so the page stays put and only shows a toast.
        ExchangePhoneActivity exchange = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.phoneEditText)).setText("13900000000");
        exchange.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入正确的原手机号", ShadowToast.getTextOfLatestToast());

        BindPhoneCodeActivity page = change("13800000001", "13912345678");
        assertEquals("已向手机 13912345678 发送验证码", ((TextView) page.findViewById(R.id.bind_des_tv)).getText().toString());
        // Picks a code that cannot match the stored one. If the store holds "000000" the test
        // types "111111"; otherwise it types "000000".
        submit(page, "000000".equals(backend.server().store().verificationCode("13912345678")) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code must leave the page open, so the same page can be reused for the correct
        // code next.
        assertFalse(page.isFinishing());
        submit(page, backend.server().store().verificationCode("13912345678"));
        // The stored user's mobile changes only after the correct code is accepted.
        assertEquals("13912345678", storedUser().getMobile());

        // back to the SIM's number, which the other tests log in with
        BindPhoneCodeActivity back = change("13912345678", "13800000001");
        // Other tests log in with 13800000001, so leaving the number changed would break them
        // through the shared store.
        submit(back, backend.server().store().verificationCode("13800000001"));
        assertEquals("13800000001", storedUser().getMobile());
    }

    /** Logs a new user in with an SMS code on the login page (the one-key login's fallback). */
    private void loginWithCode(String phone) throws Exception {
        // The logout goes through the ILoginService that the router provides, so the login page
        // opens for a signed-out user.
        ARouter.getInstance().navigation(com.jaldavan.common.services.ILoginService.class).logout();
        ARouter.getInstance().build("/user/Login").navigation();
        // The router started the page without a calling activity, so null is passed as the origin.
        LoginActivity page = UserTests.next(null);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        page.findViewById(R.id.tv_get_code).performClick();
        UserTests.await(() -> backend.server().store().verificationCode(phone) != null);
        ((EditText) page.findViewById(R.id.et_code)).setText(backend.server().store().verificationCode(phone));
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        UserTests.await(page::isFinishing);
    }

    /**
     * The code "1" is wrong for any number, so it exercises both guards in order: the agreement
     * check fires before the code is sent, and the code check fires once the box is ticked.
     */
    @Test
    public void loginPageNeedsTheAgreementAndTheRightCode() throws Exception {
        ARouter.getInstance().navigation(com.jaldavan.common.services.ILoginService.class).logout();
        ARouter.getInstance().build("/user/Login").navigation();
        LoginActivity page = UserTests.next(null);
        ((EditText) page.findViewById(R.id.et_phone)).setText("13700000011");
        page.findViewById(R.id.tv_get_code).performClick();
        UserTests.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_code)).setText("1");
        page.findViewById(R.id.btn_login).performClick();
        // The agreement toast appears synchronously, with no wait, because the request is refused
        // before anything is sent.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        UserTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must not log the user in.
        assertFalse(UserUtils.isUserLogin());

        ((EditText) page.findViewById(R.id.et_code)).setText(backend.server().store().verificationCode("13700000011"));
        page.findViewById(R.id.btn_login).performClick();
        UserTests.await(page::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000011", PreferencesManager.getInstance().getUserMobile());
        assertEquals("用户0011", storedUser().getUser_nickname());
    }

    @Test
    public void realNameCheckFromTheAccountPage() throws Exception {
        // This number is used only here, so the new account starts uncertified even though the
        // store is shared.
        loginWithCode("13700000012");
        ActivityController<UserAccountSecurityActivity> controller = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup();
        UserAccountSecurityActivity security = controller.get();
        assertEquals("13700000012", ((TextView) security.findViewById(R.id.phoneBindStatusTv)).getText().toString());
        assertEquals("未认证", ((TextView) security.findViewById(R.id.certificationStatusTv)).getText().toString());
        security.findViewById(R.id.cerLayout).performClick();
        UserAuthActivity auth = UserTests.next(security);
        Button next = auth.findViewById(R.id.button_next);
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        // With only the name filled in, Next stays disabled; the ID number field must be filled as
        // well.
        assertFalse(next.isEnabled());
        ((EditText) auth.findViewById(R.id.et_number)).setText("110105194912310021");
        next.performClick();
        // The agreement checkbox is checked before the ID is sent to the server.
        assertEquals("请勾选同意实人认证服务通用协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) auth.findViewById(R.id.cb_check)).setChecked(true);
        next.performClick();
        UserTests.await(() -> "身份信息认证失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) auth.findViewById(R.id.et_number)).setText("11010519491231002X");
        next.performClick();
        UserTests.await(auth::isFinishing);
        assertEquals("身份信息认证成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the security page show the new status; the asserted text
        // depends on that resume.
        controller.pause().resume();
        assertEquals("已认证", ((TextView) security.findViewById(R.id.certificationStatusTv)).getText().toString());
    }

    @Test
    public void deleteAccountFromTheRequestToTheFinalConfirm() throws Exception {
        loginWithCode("13700000013");
        // The token is saved before deletion, because it is needed afterwards to ask the server
        // whether it still knows the user.
        String token = PreferencesManager.getInstance().getSso_tk();
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.removeAccountLayout).performClick();
        ApplyRemoveAcountActivity apply = UserTests.next(security);
        Button request = apply.findViewById(R.id.btn_remove_acount);
        // The request button stays disabled until the confirmation checkbox is clicked.
        assertFalse(request.isEnabled());
        apply.findViewById(R.id.btn_withdraw_checkbox).performClick();
        assertTrue(request.isEnabled());
        request.performClick();
        RemoveAccountCheckActivity check = UserTests.next(apply);
        check.findViewById(R.id.btn_remove_acount).performClick();
        RemoveAcountPhoneVertifyActivity verify = UserTests.next(check);
        assertEquals("已向手机 13700000013 发送验证码", ((TextView) verify.findViewById(R.id.bind_des_tv)).getText().toString());
        UserTests.await(() -> backend.server().store().verificationCode("13700000013") != null);
        // The wait above guarantees that the code is not null, so substring is safe here.
        String code = backend.server().store().verificationCode("13700000013");
        ((EditText) verify.findViewById(R.id.codeEditText)).setText("0".equals(code.substring(0, 1)) ? "1" + code.substring(1) : "0" + code.substring(1));
        // The typed code differs from the stored one only in its first digit: a leading 0 becomes
        // 1 and anything else becomes 0. For example, 482913 becomes 082913 and 051234 becomes
        // 151234, so the server must reject it.
        verify.findViewById(R.id.bind_tv).performClick();
        UserTests.await(() -> "注销认证失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.codeEditText)).setText(code);
        verify.findViewById(R.id.bind_tv).performClick();
        // The next page starts only after the server answers, so the test waits for a started
        // activity before taking it.
        UserTests.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        RemoveAccountFinalVertifyActivity confirm = UserTests.next(verify);
        // The final confirm has the same rule: the button is disabled until the checkbox is
        // clicked.
        assertFalse(confirm.findViewById(R.id.btn_remove_acount).isEnabled());
        confirm.findViewById(R.id.btn_withdraw_checkbox).performClick();
        confirm.findViewById(R.id.btn_remove_acount).performClick();
        UserTests.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("已成功提交注销申请", ShadowToast.getTextOfLatestToast());
        assertEquals("com.jaldavan.main.ui.MainActivity", shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // After the server accepts the deletion, the app is logged out locally.
        assertFalse(UserUtils.isUserLogin());
        // the backend forgot the user and its token
        Boolean[] loggedOut = new Boolean[1];
        // The old token is sent directly in the header, because the app no longer holds it after
        // logout.
        com.zhouyou.http.EasyHttp.get("/api/user/Profile/userInfo").headers("User-Token", token)
                .execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
                    // onError leaves the slot null, so the wait below ends only after a successful
                    // answer.
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The test relies only on the answer containing that marker; any other
                        // successful body records false and fails the assertion.
                        loggedOut[0] = response.contains("10001");
                    }
                });
        UserTests.await(() -> loggedOut[0] != null);
        assertTrue(loggedOut[0]);
    }

    @Test
    public void certificationShowsTheStoredStatuses() {
        // The page reads the statuses of the user logged in by setUp, for whom both are still
        // uncertified.
        CertificationActivity page = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("未认证", ((TextView) page.findViewById(R.id.qy_cer_tv)).getText().toString());
        assertEquals("未认证", ((TextView) page.findViewById(R.id.v_cer_tv)).getText().toString());
        // Starting the enterprise page happens synchronously, so it is checked without a wait.
        page.findViewById(R.id.eCertificationLayout).performClick();
        assertEquals("com.jaldavan.user.ui.EnterpriseCertificationActivity",
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportAVideo() throws Exception {
        // The extra video_id passed to the router ends up in the page's public field, which the
        // next line asserts.
        ARouter.getInstance().build("/user/jubao").withString("video_id", "101").navigation();
        JubaoActivity page = UserTests.next(null);
        assertEquals("101", page.video_id);
        // Committing with no reason chosen and no text is refused with a toast and no request.
        page.findViewById(R.id.commit_tv).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.des_3_tv).performClick();
        ((EditText) page.findViewById(R.id.content_et)).setText("搬运他人作品");
        // The counter shows characters typed over the limit: the six characters of "搬运他人作品" give
        // "6/200".
        assertEquals("6/200", ((TextView) page.findViewById(R.id.content_num_tv)).getText().toString());
        page.findViewById(R.id.commit_tv).performClick();
        UserTests.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
