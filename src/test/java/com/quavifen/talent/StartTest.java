/*
 * Robolectric tests of the splash screen against the in-process backend. With no token it must
 * open the login screen; with a token it must open IndexActivity. runSplash builds the splash and
 * checks its version text. It then advances the looper and real time together until an activity
 * start is recorded.
 */
package com.quavifen.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bralafen.libbase.utils.MMKVUtils;
import com.bralafen.libmain.ui.activity.login.LoginActivity;
import com.quavifen.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the splash's count-down (real-time ticks) and its 500 ms delay, returning the started screen. */
    private Intent runSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V1.0.10", ((TextView) splash.findViewById(R.id.controlTvCode)).getText().toString());
        // A 10 s deadline; the loop ends early once a started activity is recorded.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // getNextStartedActivity removes the intent it returns, so each recorded start is seen
            // once.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash started no screen", next);
        return next;
    }

    @Test
    public void withoutTokenTheSplashOpensTheLoginScreen() throws Exception {
        Intent next = runSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the splash's applet request reached the stand-in, which answered the seeded social switch
        assertEquals("1", MMKVUtils.getString("versionSocial"));
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs the login screen's pending main-looper tasks before its button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", ((TextView) login.findViewById(com.bralafen.libmain.R.id.controlGoBtn)).getText().toString());
    }

    @Test
    public void withTokenTheSplashOpensTheIndexScreen() throws Exception {
        MMKVUtils.putString("token", "token-10005");
        Intent next = runSplash();
        // The expected class is compared by name as a string.
        assertEquals("com.quavifen.talent.IndexActivity", next.getComponent().getClassName());
    }
}
