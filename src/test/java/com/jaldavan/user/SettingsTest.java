/*
 * Robolectric tests for the settings screen, the adolescent-mode password screen and the profile
 * editor. Screens are reached by ARouter route and then built from the recorded intent through
 * UserTests.next. Views are found and tapped by their shown text. Outcomes are read from
 * PreferencesManager, the latest toast, started intents and whether the screen is finishing. The
 * password test subscribes this instance to EventBus to record the mode events. The profile tests
 * write the seeded profile back afterwards, because the server's data outlives a single test. The
 * avatar test sends HTTPS through a closed local port to drive the upload into its failure path.
 */
package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.event.AdolescentModelEvent;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.login.UserInfoBean;
import com.jaldavan.user.ui.AdolescentModePasswordActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (switches, cache, about, logout), the adolescent-mode password and the profile editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Provides the server per test; the about page's privacy URL is expected to start with its
     * baseUrl.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Filled by onMode in posting order; the password test expects exactly one true followed by
     * one false.
     */
    private final List<Boolean> modeEvents = new ArrayList<>();

    /**
     * Receives events only while this instance is registered, which only the password test does.
     */
    @Subscribe
    public void onMode(AdolescentModelEvent event) {
        modeEvents.add(event.isOpen());
    }

    @Before
    public void setUp() throws Exception {
        UserTests.reset();
    }

    /** The switch image of a settings row. */
    private static ImageView switchOf(SettingActivity page, String label) {
        // Assumes the label's parent row holds the switch image as its child at index 1. A missing
        // label throws a NullPointerException and a different row layout throws a
        // ClassCastException.
        return (ImageView) ((ViewGroup) UserTests.find(page.getWindow().getDecorView(), label).getParent()).getChildAt(1);
    }

    @Test
    public void switchesPersistCacheClearsAboutOpensItsPagesAndLogout() throws Exception {
        // Logged in first, because the logout row at the end must find a user to sign out.
        UserTests.login();
        ARouter.getInstance().build("/user/Setting").navigation();
        // With a null source, next reads the intent the application started, which is where a
        // context-less ARouter navigation lands.
        SettingActivity page = UserTests.next(null);
        // Loop play starts off, and one tap persists it as on at once. Auto play must start on,
        // since one tap leaves it off.
        assertFalse(PreferencesManager.getInstance().getLoopPlaySwitch());
        switchOf(page, "循环播放").performClick();
        assertTrue(PreferencesManager.getInstance().getLoopPlaySwitch());
        switchOf(page, "自动播放").performClick();
        assertFalse(PreferencesManager.getInstance().getAutoPlaySwitch());
        // A freshly built screen must draw each switch from the stored preference;
        // getCreatedFromResId names the resource the drawable came from.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.mipmap.setting_switch_on, shadowOf(switchOf(again, "循环播放").getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.setting_switch_off, shadowOf(switchOf(again, "自动播放").getDrawable()).getCreatedFromResId());

        // An empty file in the cache dir must be gone after the clear-cache tap, which also shows
        // the confirming toast.
        File cached = new File(page.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        UserTests.click(page, "清除缓存");
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        UserTests.click(page, "关于我们");
        // Here the intent is read from the settings activity itself, since the about row started
        // it from there.
        AboutActivity about = UserTests.next(page);
        assertEquals("版本 1.0.0", ((TextView) UserTests.find(about.getWindow().getDecorView(), "版本 1.0.0")).getText().toString());
        UserTests.click(about, "隐私政策");
        Intent web = shadowOf(about).getNextStartedActivity();
        // The privacy page is opened with a URL built from the server's base address plus a fixed
        // path.
        assertEquals(backend.server().baseUrl() + "/user_file/privacy-new.html", web.getStringExtra("url"));
        UserTests.click(about, "用户协议");
        assertEquals("用户协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));

        // Run last, since logging out clears the login and finishes the settings screen.
        UserTests.click(page, "退出登录");
        assertFalse(UserUtils.isUserLogin());
        assertTrue(page.isFinishing());
    }

    @Test
    public void adolescentModePasswordSetsAndChecks() throws Exception {
        // Registration sits before the try and unregistration in finally, so a failed assertion
        // cannot leave this instance receiving events in later tests.
        EventBus.getDefault().register(this);
        try {
            // The first opening, with mode off, sets a password and turns the mode on.
            ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation();
            AdolescentModePasswordActivity open = UserTests.next(null);
            ((EditText) open.findViewById(R.id.et_password)).setText("12");
            // A two-digit entry is rejected with a toast and leaves the mode unchanged.
            open.findViewById(R.id.btn_confirm).performClick();
            assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast());
            ((EditText) open.findViewById(R.id.et_password)).setText("1234");
            // Four digits both store the mode as on and finish the screen.
            open.findViewById(R.id.btn_confirm).performClick();
            assertTrue(PreferencesManager.getInstance().getAdolescentModel());
            assertTrue(open.isFinishing());

            // With the mode now on, the same route checks the entry against the saved password.
            ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation();
            AdolescentModePasswordActivity close = UserTests.next(null);
            ((EditText) close.findViewById(R.id.et_password)).setText("4321");
            close.findViewById(R.id.btn_confirm).performClick();
            // A different four-digit entry gives the wrong-password toast and the mode stays on.
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            assertTrue(PreferencesManager.getInstance().getAdolescentModel());
            ((EditText) close.findViewById(R.id.et_password)).setText("1234");
            close.findViewById(R.id.btn_confirm).performClick();
            assertFalse(PreferencesManager.getInstance().getAdolescentModel());
            // Exactly one event is expected per successful change, in the order the changes
            // happened.
            assertEquals(List.of(true, false), modeEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void profileEditSavesNameSexAndRemark() throws Exception {
        // The editor fills its fields from the stored profile, so a login must come first.
        UserTests.login();
        ARouter.getInstance().build("/user/UserInfoEdit").navigation();
        UserInfoEditActivity page = UserTests.next(null);
        // The nickname field is found by the seeded nickname it shows.
        EditText name = (EditText) UserTests.find(page.getWindow().getDecorView(), "小明");
        // An empty nickname is rejected with a toast before the screen finishes.
        name.setText("");
        UserTests.click(page, "保存");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("小明同学");
        ((EditText) UserTests.find(page.getWindow().getDecorView(), "喜欢看片")).setText("只看纪录片");
        // The sex row opens a dialog; clickInPopup idles the looper and taps the matching row of
        // the latest dialog.
        UserTests.click(page, "性别");
        UserTests.clickInPopup("女");
        assertTrue(UserTests.find(page.getWindow().getDecorView(), "女") instanceof TextView);
        UserTests.click(page, "保存");
        // Saving is asynchronous, and the screen finishes only after the answer; await gives up
        // after 500 polls.
        UserTests.await(page::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved profile is read back as JSON from the preferences; choosing 女 stores sex 2.
        UserInfoBean.DataBean stored = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserInfoBean.DataBean.class);
        assertEquals("小明同学", stored.getUser_nickname());
        assertEquals("只看纪录片", stored.getRemark());
        assertEquals(2, stored.getSex());

        // the SIM's user as the seed has it, for the other tests
        UserInfoEditActivity restore = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        ((EditText) UserTests.find(restore.getWindow().getDecorView(), "小明同学")).setText("小明");
        ((EditText) UserTests.find(restore.getWindow().getDecorView(), "只看纪录片")).setText("喜欢看片");
        UserTests.click(restore, "性别");
        UserTests.clickInPopup("男");
        UserTests.click(restore, "保存");
        UserTests.await(restore::isFinishing);
        // Only the nickname is checked after the restore, though the remark and sex were reset as
        // well.
        assertEquals("小明", GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserInfoBean.DataBean.class).getUser_nickname());
    }

    /**
     * Saves, waits for the page to finish and returns the avatar from the stored profile JSON. The
     * page passed in must not have finished yet.
     */
    private static String savedAvatar(UserInfoEditActivity page) throws InterruptedException {
        UserTests.click(page, "保存");
        UserTests.await(page::isFinishing);
        return GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserInfoBean.DataBean.class).getAvatar();
    }

    @Test
    public void pickedAvatarIsUploadedAndItsAnswerDecidesWhatIsSaved() throws Exception {
        UserTests.login();
        // The seeded avatar is remembered to prove that the failed upload below leaves it
        // unchanged.
        String seeded = GsonUtils.fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserInfoBean.DataBean.class).getAvatar();
        UserInfoEditActivity page = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        // The avatar row starts an ACTION_PICK request for a result instead of a plain activity.
        UserTests.click(page, "头像");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(page.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // the image host is outside: here its address leads to a closed port on every machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            // Returning the picked file's Uri as RESULT_OK is what starts the upload.
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // Waits until something is logged under the tag "onError", the sign that the upload
            // failed.
            UserTests.await(() -> !ShadowLog.getLogsForTag("onError").isEmpty());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // the upload's own failure answer (an empty URL) leaves the avatar as it was
        assertFalse(ShadowLog.getLogsForTag("onError").isEmpty());
        assertEquals(seeded, savedAvatar(page));

        // the URL an upload answers is what the next save sends
        String uploaded = backend.server().baseUrl() + "/img/avatar2.png";
        UserInfoEditActivity again = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        // onUploadResult is fed a success directly, skipping the picker and the image host.
        again.onUploadResult(true, uploaded);
        assertEquals(uploaded, savedAvatar(again));
        // Puts the server-side avatar back to /img/avatar1.png for the tests that follow.
        ContentTest.send("/api/user/profile/userInfoEdit", "avatar", "/img/avatar1.png");
    }
}
