/*
 * Drives SplashActivity's privacy consent dialog. Agreeing stores consent, loads the stub
 * backend's config and starts MainActivity. Refusing stores nothing, starts nothing and finishes
 * the splash. The clickable names inside the consent text each open a page titled with that name.
 */
package com.jaldavan.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.main.R;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: consent first, then the backend's config, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void agreeingLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        // Edits the stub's live config object and restores the original vip_setting in finally, so
        // later tests see it unchanged.
        JsonObject config = backend.server().store().config();
        JsonElement vipSetting = config.get("vip_setting");
        // Setting is_vip_open to 1 is what makes getAreaVip read true after the config loads.
        config.add("vip_setting", JsonParser.parseString("[{\"key\":\"is_vip_open\",\"value\":\"1\"}]"));
        try {
            agreeAndOpenMain();
        } finally {
            config.add("vip_setting", vipSetting);
        }
    }

    private void agreeAndOpenMain() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.privacy_protocol_rightbutton).performClick();
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 s, for the config request to finish and the next
        // activity to start. idle() runs due tasks without moving the clock.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }

        assertTrue(PreferencesManager.getConfigUserprivacyAgree(splash.get()));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferencesManager.getInstance().getAreaVip());
        // The splash finishes itself once it hands off to the main screen.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void eachWholeNameOpensItsPageAndRefusingGoesNoFurther() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_protocol_content);
        Spanned text = (Spanned) content.getText();
        for (String name : new String[]{"隐私政策", "用户协议"}) {
            // Points at the name's last character; e.g. a name of four characters starting at
            // index 10 gives last = 13, so the span found must reach the end of the name.
            int last = text.toString().indexOf(name) + name.length() - 1;
            text.getSpans(last, last + 1, ClickableSpan.class)[0].onClick(content);
            // The started page's title extra equals the name that was tapped.
            assertEquals(name, shadowOf(splash.get()).getNextStartedActivity().getStringExtra("title"));
        }
        // The left-hand button is the refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_protocol_leftbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PreferencesManager.getConfigUserprivacyAgree(splash.get()));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }
}
