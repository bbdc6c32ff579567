/*
 * Runs the whole app under Robolectric against the in-process backend and records each screen it
 * reaches, asserting nothing. start opens the splash, then repeatedly waits for the next started
 * activity and builds it from its intent, calling show after each one. show prints every visible
 * text and the latest visible dialog. It also writes a PNG of each through print. The run ends
 * when no activity starts within 8 s.
 */
package com.quavifen.talent.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.talent.SplashActivity;
import com.quavifen.talent.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app in its host, Robolectric, against the backend stand-in, which it starts
 * first in the same JVM. It creates the manifest's Application and the launcher activity, follows every activity the app starts, prints each screen (activity and
 * visible texts) and saves a PNG of it under target/screens/. It asserts nothing.
 * Run it with: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppHost {
    /**
     * A relative path, so the PNGs land under the working directory the test runs in.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Numbers both the printed headings and the PNG names, so a dialog takes its own number after
     * its activity's.
     */
    private int screenCount;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned server is neither kept nor stopped here.
        TestBackend.start();
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(current);
        // Follows the screens the app opens by itself, until none opens for a while.
        Intent next;
        while ((next = waitForNextScreen(8000)) != null) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Activities built earlier are not finished, so they stay alive while the next one
            // runs.
            current = Robolectric.buildActivity(type, next).setup().get();
            // Gives the new screen 500 ms for its first requests and layout before it is captured.
            run(500);
            show(current);
        }
    }

    /** Lets the main looper and the real clock run for about the given time. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Sleeping and then idling 20 ms keeps the looper's clock in step with real time, so
            // real-time ticks and delayed posts both advance.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Intent waitForNextScreen(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are skipped. They are still consumed by
            // getNextStartedActivity, so they are not returned again.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            run(50);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        print(name, activity.getWindow().getDecorView());
        // Only the most recently created dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(name + " / dialog", dialog.getWindow().getDecorView());
        }
    }

    private void print(String title, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== screen " + (++screenCount) + ": " + title + "\n" + texts);
        // A view with no size still has its texts printed but gets no PNG, because createBitmap
        // throws for zero width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs of anything but letters and digits become dashes. Screen 3 titled "LoginActivity /
        // dialog" becomes 03-LoginActivity-dialog.png.
        File file = new File(SCREENS, String.format("%02d-%s.png", screenCount, title.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText reports its hint instead. Edit fields are printed in square
            // brackets to tell them from labels.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                texts.append("   ").append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
