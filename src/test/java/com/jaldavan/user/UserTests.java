package com.jaldavan.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.main.testing.ARouterReset;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the user module's tests share: a fresh router and logged-out, consenting user; one-key
 * login; waiting for the backend's answers; and starting the activity that a route or a screen
 * asked for.
 */
final class UserTests {
    private UserTests() {
    }

    static void reset() throws Exception {
        ARouterReset.reset();
        ARouter.init(RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance().clear();
        PreferencesManager.putConfigUserprivacyAgree(RuntimeEnvironment.getApplication(), true);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the SIM's user (user 1) in through the login service, as the screens do. */
    static void login() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(activity);
        await(UserUtils::isUserLogin);
    }

    /** The view showing exactly this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text (its nearest clickable view). */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps a row of the popup shown last. */
    static void clickInPopup(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Creates and shows the activity the given one (or, with null, the app) started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
