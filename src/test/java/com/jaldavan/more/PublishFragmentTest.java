/*
 * Loads the publish fragment through its ARouter route, attaches it to a bare FragmentActivity and
 * clicks its three entries through the data binding. The first record tap is made while logged out
 * and must lead to a login, which the test waits for by polling UserUtils.isUserLogin. Each
 * activity started before the login finishes is checked so that none belongs to the short-video
 * package. After login, each entry must start exactly one activity, and the queue must then be
 * empty.
 */
package com.jaldavan.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.more.databinding.PublishFragmentBinding;
import com.jaldavan.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publish tab (/more/More): each entry asks a logged-out user to log in first; once logged in,
 * record and edit open the short-video module's screens and drafts the draft manager.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Cleared preferences make the user start logged out; the privacy-agree flag is written
        // after the clear so the clear does not remove it.
        PreferencesManager.getInstance().clear();
        PreferencesManager.putConfigUserprivacyAgree(RuntimeEnvironment.getApplication(), true);
    }

    /**
     * Each call removes one started intent from the shadow application, so repeated calls drain
     * the queue, and null means nothing else was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void entriesAskForLoginThenOpenTheirScreens() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/more/More").navigation();
        // commitNow attaches the fragment synchronously, so fragment.getView() is already non-null
        // on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PublishFragmentBinding binding = DataBindingUtil.getBinding(fragment.getView());

        binding.ivRecordLayout.performClick();
        // Up to 500 rounds, each idling the main looper and sleeping 10 ms, give the login flow
        // about five seconds of real time; the assert below fails if it never completes.
        for (int i = 0; i < 500 && !UserUtils.isUserLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(UserUtils.isUserLogin());
        // Drains every intent queued during the login and requires that none is a short-video
        // screen, so the record screen opens only on the second tap.
        for (Intent started = next(); started != null; started = next()) {
            assertFalse(started.getComponent().getClassName().startsWith("com.aliyun.svideo"));
        }

        // Now logged in, record opens the settings screen with the "svideo" entrance extra, and
        // edit opens its Editor inner class.
        binding.ivRecordLayout.performClick();
        Intent record = next();
        assertEquals("com.aliyun.svideo.ShortVideoSettingActivity", record.getComponent().getClassName());
        assertEquals("svideo", record.getStringExtra("entrance"));
        binding.ivEditLayout.performClick();
        assertEquals("com.aliyun.svideo.ShortVideoSettingActivity$Editor", next().getComponent().getClassName());
        binding.ivRecycleLayout.performClick();
        assertEquals("com.jaldavan.user.ui.DraftManagerActivity", next().getComponent().getClassName());
        // A null here shows that each of the three taps started exactly one activity.
        assertNull(next());
    }
}
