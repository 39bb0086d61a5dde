package com.jaldavan.main.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.testing.BackendRule;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade dialog: shown for a newer version in the config, ignorable, or forced and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class MultipleDownloadTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private JsonObject saved;
    private Activity activity;

    @Before
    public void newerVersion() {
        saved = backend.server().store().config().deepCopy();
        JsonObject config = backend.server().store().config();
        ScreenSupport.setConfig(config, "upgrade_android", "hasUpdate", "1");
        ScreenSupport.setConfig(config, "upgrade_android", "version_name", "1.2.0");
        ScreenSupport.setConfig(config, "upgrade_android", "hash", "c0ffee");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreConfig() {
        for (String key : saved.keySet()) {
            backend.server().store().config().add(key, saved.get(key));
        }
    }

    private MultipleDownload check() throws Exception {
        ScreenSupport.loadConfig();
        MultipleDownload upgrade = new MultipleDownload(activity);
        upgrade.checkedVersion();
        return upgrade;
    }

    @Test
    public void showsForANewerVersionUntilIgnored() throws Exception {
        MultipleDownload upgrade = check();
        assertTrue(upgrade.isShowDialog());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(android.R.id.button3).performClick();
        assertFalse(upgrade.isShowDialog());
        assertFalse(check().isShowDialog());

        ScreenSupport.setConfig(backend.server().store().config(), "upgrade_android", "version_name", "1.0.0");
        ScreenSupport.setConfig(backend.server().store().config(), "upgrade_android", "hash", "");
        assertFalse(check().isShowDialog());
    }

    @Test
    public void aForcedUpdateCannotBeClosedAndDownloads() throws Exception {
        ScreenSupport.setConfig(backend.server().store().config(), "upgrade_android", "isForce", "1");
        MultipleDownload upgrade = check();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(android.R.id.button2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(android.R.id.button3).getVisibility());
        dialog.onBackPressed();
        assertTrue(upgrade.isShowDialog());

        dialog.findViewById(android.R.id.button1).performClick();
        Intent[] install = new Intent[1];
        ScreenSupport.idleUntil(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.jaldavan.main.fileprovider/download/upgrade_1.2.0.apk", install[0].getData().toString());
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upgrade_1.2.0.apk").length() > 0);
        assertTrue(upgrade.isShowDialog());
    }
}
