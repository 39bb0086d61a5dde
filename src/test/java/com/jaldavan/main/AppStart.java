/*
 * Runs the app from its launcher through the privacy dialog to whatever activity the splash
 * starts. It then renders that screen to a PNG and prints its visible texts. The loops pair a real
 * sleep with an equal idleFor on the main looper, so work on other threads, such as requests to
 * the stub backend, can progress while the looper's clock keeps pace.
 */
package com.jaldavan.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavan.main.ui.SplashActivity;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts the app as its users do, in its host (not a test: it asserts nothing): the backend
 * stand-in, the launcher, the privacy dialog agreed to, then the main screen, saved to
 * target/main-screen.png, and the texts it shows printed. While it waits, the main looper's clock
 * runs as the app's own time would.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Supplies the stub backend for the duration of the run.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The right-hand button of the privacy dialog is the agree choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_protocol_rightbutton).performClick();
        Intent next = null;
        // At most 200 rounds of 50 ms, about 10 s. If no activity has started by then, next stays
        // null and the build below throws.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Builds whichever activity the splash asked for, passing on its intent and extras.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A fixed 60 × 50 ms, about 3 s, for the main screen to load its content before it is
        // drawn.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = main.getWindow().getDecorView();
        // Measures and lays out at exactly 1080 × 2220 px so that draw has a size to render at.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2220);
        Bitmap shot = Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // LinkedHashSet keeps texts in first-seen order and prints a repeated text only once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("Main screen (" + main.getClass().getSimpleName() + "), saved to target/main-screen.png, shows:");
        texts.forEach(t -> System.out.println("  " + t));
    }

    /**
     * Walks the tree depth-first and skips a whole subtree as soon as its root is not VISIBLE, so
     * INVISIBLE and GONE both hide their children. It adds only TextViews with non-empty text.
     */
    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
