package com.jaldavan.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's red packet: the config turns it on; its image signs the user in, then opens the page. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketPopUpTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;

    /** Starts the main screen; the red packet's image in the popup it shows, or null. */
    private View redPacket() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.activity_bgimg) != null) {
                return dialog.findViewById(R.id.activity_bgimg);
            }
        }
        return null;
    }

    @Test
    public void configTurnsItOnAndItOpensLoginOrThePage() throws Exception {
        ScreenSupport.signOut();
        ScreenSupport.agreePrivacy();
        PreferencesManager.getInstance().setLastShowAdolescentModelDialogTime(System.currentTimeMillis());
        ScreenSupport.loadConfig();
        // the main screen shows it once the install parameters have come back (at its first start)
        assertNull(redPacket());
        View image = redPacket();
        image.performClick();
        ScreenSupport.idleUntil(UserUtils::isUserLogin);
        assertNull(shadowOf(main).getNextStartedActivity());

        image.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.server().baseUrl() + "/extend/activity.html", page.getStringExtra("url"));

        PreferencesManager.getInstance().setActivityDialogOpen("0");
        ShadowDialog.reset();
        assertNull(redPacket());
    }
}
