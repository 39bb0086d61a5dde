/*
 * Drives JScallNativeActivity under Robolectric by calling its bridge object the way the page's
 * script would, then reading the callback script the activity evaluates back into the web view.
 * Each test first opens the page in openPage: signed out with privacy agreed, routed through
 * ARouter, then built from the recorded intent. The js helper turns each call into a reflective
 * invocation of the bridge's call method, drains the main looper, and parses the answer out of the
 * last evaluated script. An answer therefore has to arrive by the time the looper is idle, or js
 * reports none.
 */
package com.jaldavan.common.dsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.testing.BackendRule;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** The page's script calls the app through JSApi over DSBridge and gets its answers back. */
@RunWith(RobolectricTestRunner.class)
public class JScallNativeActivityTest {
    /**
     * Gives each test a server whose base URL the page is loaded from.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private JScallNativeActivity page;
    private DWebView web;

    @Before
    public void openPage() throws Exception {
        // Every test starts signed out; a test that needs a user either signs in itself, as
        // answersTheInfoCalls does, or waits for a login, as the share test does.
        ScreenSupport.signOut();
        ScreenSupport.agreePrivacy();
        String url = backend.server().baseUrl() + "/extend/publishCenter.html";
        Context app = RuntimeEnvironment.getApplication();
        // ARouter only records the activity's intent here, so it is taken back from the shadow
        // application and built with setup, which carries it through create, start and resume.
        ARouter.getInstance().build("/user/JScallNativeActivity").withString("url", url).navigation(app);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(JScallNativeActivity.class, intent).setup().get();
        // The DWebView is found as the first child of the content frame, so this relies on the
        // activity using it as its whole content view.
        web = (DWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** Calls a JSApi method as the page's bridge script does; returns the answer it gets back. */
    private String js(String method, String data) throws Exception {
        // The object registered under _dsbridge is fetched directly, so no page script has to run
        // for a call to reach the app.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets invoke succeed even when the bridge's class is not public.
        call.setAccessible(true);
        // Remembered so that a call which evaluates no script is not mistaken for the previous
        // call's answer.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        // The payload goes under data and a callback name under _dscbstub, so the answer is sent
        // back as script rather than returned from call.
        call.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
        // Answers posted to the main thread run only once its looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // Returns null when no new script was evaluated; the share, feedback and close calls
        // ignore the result anyway.
        if (script == null || script.equals(before)) {
            return null;
        }
        // The text between the script's first three characters and ".data);" is parsed as JSON and
        // its data field returned, so a middle part of {"data":"24"} yields "24".
        return new JSONObject(script.substring(3, script.indexOf(".data);"))).getString("data");
    }

    @Test
    public void answersTheInfoCalls() throws Exception {
        // Signing in first gives getUserInfo and createToken a user and a token to report.
        ScreenSupport.signIn();
        assertEquals("24", js("getStatusBarHeight", "null")); // the status bar's 24dp on the mdpi test screen
        JSONObject system = new JSONObject(js("getSystemInfo", "null"));
        assertEquals("android", system.getString("os"));
        assertEquals("1.0.0", system.getString("app_version"));
        JSONObject user = new JSONObject(js("getUserInfo", "null"));
        assertEquals("1", user.getString("user_id"));
        assertEquals("小明", user.getString("user_name"));
        assertEquals(PreferencesManager.getInstance().getSso_tk(), user.getString("user_token"));
        // Only createToken's user token is compared exactly; its computed token is only required
        // to be non-empty.
        JSONObject token = new JSONObject(js("createToken", "{\"path\":\"/api/portal/videos/videolist\",\"param\":{\"page\":\"1\"}}"));
        assertEquals(PreferencesManager.getInstance().getSso_tk(), token.getString("user_token"));
        assertFalse(token.getString("token").isEmpty());
    }

    @Test
    public void sharesAfterLoginShowsTheQrCodeAndCloses() throws Exception {
        js("share", "null");
        // Nothing in the test signs in, so this wait only ends once the first share, made while
        // signed out, has led to a login.
        ScreenSupport.idleUntil(UserUtils::isUserLogin);
        js("share", "null");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the uid and user_name of the user now logged in.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?uid=1&user_name=小明"));
        assertEquals("分享链接已复制", ShadowToast.getTextOfLatestToast());

        js("showQrcode", "null");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.shareqr_qrimg));

        js("feedback", "null");
        // feedback is checked only through a log entry under the FeedBackUtils tag.
        assertFalse(ShadowLog.getLogsForTag("FeedBackUtils").isEmpty());

        js("close", "null");
        assertTrue(page.isFinishing());
    }

    @Test
    public void signsTheContractThroughTheBackend() throws Exception {
        js("signContract", "{\"name\":\"小明\",\"code\":\"110101199001011234\",\"phone\":\"13800000001\",\"url\":\"/done\"}");
        // The contract answer arrives asynchronously, so the test waits for the refusal toast
        // instead of reading a returned value.
        ScreenSupport.idleUntil(() -> "提现签约暂未开通".equals(ShadowToast.getTextOfLatestToast()));
    }
}
