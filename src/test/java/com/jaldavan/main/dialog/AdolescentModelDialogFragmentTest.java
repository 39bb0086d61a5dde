/*
 * Builds MainActivity and looks among its fragments for the adolescent-mode prompt, driven
 * entirely through PreferencesManager settings. One test makes the prompt due and taps its open
 * button. The other turns the mode on with a short play budget and counts the
 * AdolescentModelStopPlayEvent posts that this test, registered on EventBus, receives as the
 * looper clock advances.
 */
package com.jaldavan.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.event.AdolescentModelStopPlayEvent;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.DialogAdolescentModelBinding;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.ui.AdolescentModePasswordActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's adolescent-mode prompt (once a day) and the play budget's countdown. */
@RunWith(RobolectricTestRunner.class)
public class AdolescentModelDialogFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Counts stop events received while this test is registered on the default EventBus.
     */
    private int stops;

    @Subscribe
    public void onStopPlay(AdolescentModelStopPlayEvent event) {
        stops++;
    }

    /**
     * Idles the main looper so pending fragment transactions run, then returns the prompt
     * fragment, or null if the main screen added none.
     */
    private static AdolescentModelDialogFragment prompt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdolescentModelDialogFragment) {
                return (AdolescentModelDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void promptShowsOnceADayAndOpensTheMode() throws Exception {
        // the router keeps the first test's application in the sandbox; routes start from this one
        PreferencesManager.getInstance().setAdolescentModel(false);
        // 86400000 ms is 24 hours, which puts the last showing a full day back and makes the daily
        // prompt due.
        PreferencesManager.getInstance().setLastShowAdolescentModelDialogTime(System.currentTimeMillis() - 86400000L);
        AdolescentModelDialogFragment prompt = prompt();
        DialogAdolescentModelBinding.bind(prompt.getView()).tvOpen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping open removes the prompt and starts the password activity.
        assertFalse(prompt.isAdded());
        assertEquals(AdolescentModePasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second main screen built the same day finds no prompt.
        assertNull(prompt());
    }

    @Test
    public void theBudgetsEndStopsPlayWithABlockingDialog() {
        PreferencesManager prefs = PreferencesManager.getInstance();
        prefs.setAdolescentModel(true);
        // Stamping today's date makes the stored budget count for today.
        prefs.setAdolescentModelPlayDate(DateTimeUtils.formatTime(System.currentTimeMillis()));
        // The looper steps below bound the countdown: after 4 s there is no stop, and after 6 s
        // there is one, consistent with 5000 ms.
        prefs.setAdolescentModelPlayUnitTime(5000);
        EventBus.getDefault().register(this);
        try {
            // With the mode already on, no prompt is shown.
            assertNull(prompt());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(0, stops);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, stops);
            // The budget reads 0 once it has run out.
            assertEquals(0, prefs.getAdolescentModelPlayUnitTime());
            Dialog blocking = ShadowDialog.getLatestDialog();
            // Back does not dismiss the blocking dialog; only button_center does.
            blocking.onBackPressed();
            assertTrue(blocking.isShowing());
            blocking.findViewById(R.id.button_center).performClick();
            assertFalse(blocking.isShowing());
        } finally {
            // Unregisters and turns the mode off even on failure, because preferences outlive the
            // test.
            EventBus.getDefault().unregister(this);
            prefs.setAdolescentModel(false);
        }
    }
}
