/*
 * Drives SplashActivity under Robolectric against the stub SDKs and checks where it leads. With a
 * network, the splash ad's dismissal opens LoadSoActivity, which opens UnityPlayerActivity. A
 * dismissal while paused waits for resume, and without a network the splash moves on at once.
 * Simulated time passes only inside idle, so every posted or delayed stub callback happens there.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Moves the main looper's simulated clock on by ms and runs each task due up to then; idle(0)
     * runs only the tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A message counts if it merely contains text, so extra words after the text still match.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void launchLeadsThroughLoadSoToTheGameScreen() {
        // Checked before any activity is built, so these init calls must already have run by then.
        assertTrue(logged("VivoUnionSDK", "initSdk " + app.APP_ID));
        assertTrue(logged("VivoAdManager", "init media YOUR_VIVO_MEDIA_ID"));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The stub splash ad presents on the first looper pass and schedules its dismissal 5000 ms
        // later, so nothing has started at 4900 ms and the next 100 ms reach it.
        idle(4900);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        idle(100);
        assertTrue(logged("zzz", "onADDismissed"));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoadSoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        LoadSoActivity loadSo = Robolectric.buildActivity(LoadSoActivity.class, next).setup().get();
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(loadSo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loadSo.isFinishing());
    }

    @Test
    public void adDismissedWhilePausedOpensLoadSoOnResume() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing first makes the 5000 ms dismissal fire while the activity is paused, and the
        // start of LoadSoActivity must wait for resume.
        splash.pause();
        idle(5000);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.resume();
        assertEquals(LoadSoActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkNoAdOpensLoadSoAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes VivoAdManager.online false, so the stub splash ad calls
        // onNoAD on the first idle instead of presenting.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertEquals(LoadSoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both keys must be reported as consumed while the splash keeps running.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }
}
