package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The account pages against the backend stand-in: changing the phone with an SMS code, the
 * certification statuses, and reporting a video.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        UserTests.reset();
        UserTests.login();
    }

    private static UserBean storedUser() {
        return GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
    }

    /** The change-phone flow from the old number to the new one; returns the code page. */
    private BindPhoneCodeActivity change(String from, String to) throws Exception {
        ExchangePhoneActivity exchange = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.phoneEditText)).setText(from);
        ((EditText) exchange.findViewById(R.id.new_phoneEditText)).setText(to);
        exchange.findViewById(R.id.next_tv).performClick();
        BindPhoneCodeActivity code = UserTests.next(exchange);
        UserTests.await(() -> backend.server().store().verificationCode(to) != null);
        return code;
    }

    private void submit(BindPhoneCodeActivity page, String code) throws InterruptedException {
        ((EditText) page.findViewById(R.id.codeEditText)).setText(code);
        page.findViewById(R.id.bind_tv).performClick();
        UserTests.await(page::isFinishing);
    }

    @Test
    public void changePhoneWithTheSmsCode() throws Exception {
        ExchangePhoneActivity exchange = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.phoneEditText)).setText("13900000000");
        exchange.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入正确的原手机号", ShadowToast.getTextOfLatestToast());

        BindPhoneCodeActivity page = change("13800000001", "13912345678");
        assertEquals("已向手机 13912345678 发送验证码", ((TextView) page.findViewById(R.id.bind_des_tv)).getText().toString());
        submit(page, "000000".equals(backend.server().store().verificationCode("13912345678")) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        submit(page, backend.server().store().verificationCode("13912345678"));
        assertEquals("13912345678", storedUser().getMobile());

        // back to the SIM's number, which the other tests log in with
        BindPhoneCodeActivity back = change("13912345678", "13800000001");
        submit(back, backend.server().store().verificationCode("13800000001"));
        assertEquals("13800000001", storedUser().getMobile());
    }

    @Test
    public void certificationShowsTheStoredStatuses() {
        CertificationActivity page = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("未认证", ((TextView) page.findViewById(R.id.qy_cer_tv)).getText().toString());
        assertEquals("未认证", ((TextView) page.findViewById(R.id.v_cer_tv)).getText().toString());
        page.findViewById(R.id.eCertificationLayout).performClick();
        assertEquals("com.jaldavan.user.ui.EnterpriseCertificationActivity",
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportAVideo() throws Exception {
        ARouter.getInstance().build("/user/jubao").withString("video_id", "101").navigation();
        JubaoActivity page = UserTests.next(null);
        assertEquals("101", page.video_id);
        page.findViewById(R.id.commit_tv).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.des_3_tv).performClick();
        ((EditText) page.findViewById(R.id.content_et)).setText("搬运他人作品");
        assertEquals("6/200", ((TextView) page.findViewById(R.id.content_num_tv)).getText().toString());
        page.findViewById(R.id.commit_tv).performClick();
        UserTests.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
