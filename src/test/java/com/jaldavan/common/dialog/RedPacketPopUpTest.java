package com.jaldavan.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.testing.BackendRule;
import com.lxj.xpopup.XPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The activity red packet: the config turns it on; its image opens the activity page. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketPopUpTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void configTurnsItOnAndItOpensThePage() throws Exception {
        ScreenSupport.loadConfig();
        assertTrue(PreferencesManager.getInstance().isActivityDialogOpen());
        ScreenSupport.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new RedPacketPopUp(activity)).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.activity_bgimg).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.server().baseUrl() + "/extend/activity.html", page.getStringExtra("url"));
    }
}
