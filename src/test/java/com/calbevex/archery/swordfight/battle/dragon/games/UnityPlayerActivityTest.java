/*
 * Checks the game screen, UnityPlayerActivity, against the stub SDKs. It covers the layout and
 * sign-in, the banner that appears 10000 ms after setup, the interstitial and rewarded video
 * flows, and the exit dialog. It also checks that lifecycle, memory and input calls reach the
 * UnityPlayer stub, which logs each under the tag Unity. Simulated time passes only inside idle.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already
     * created, started and resumed by setup.
     */
    private final ActivityController<UnityPlayerActivity> controller =
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The stub video ad logs one line starting with loadAd per load call, so this counts requests
     * made so far.
     */
    private static long videoRequests() {
        return logs("VivoVideoAd").stream().filter(msg -> msg.startsWith("loadAd")).count();
    }

    /**
     * The dialog hands the click to its listener through the main looper, so idle(0) is needed
     * before the listener's effects can be seen.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void gameScreenStartsPlayerLoginBannerAndVideo() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(0).hasFocus());
        // Runs what the stub union SDK posted during setup; only after this are the toast and the
        // real-name query checked.
        idle(0);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("VivoUnionSDK").stream().anyMatch(msg -> msg.startsWith("getRealNameInfo")));

        // At 9900 ms only the UnityPlayer is in the content view; the banner and the first video
        // request are expected once 10000 ms have passed.
        idle(9900);
        assertEquals(1, content.getChildCount());
        idle(100);
        View banner = activity.findViewById(R.id.rl_banner_bottom);
        assertSame(content, banner.getParent());
        // The banner container must sit directly in the content frame at the bottom and hold
        // exactly one ad view.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        assertEquals(1, videoRequests());
    }

    @Test
    public void showInterstitialAddsBannerAndShowsTheAd() {
        // Called twice before any idle, yet the content must end with two children, the player and
        // one banner container, so the second call adds no second banner.
        activity.showInterstitial();
        activity.showInterstitial();
        idle(0);
        assertNotNull(activity.findViewById(R.id.rl_banner_bottom));
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // By now idle(0) has run the stub ads' posted callbacks, so an ad dialog must be showing
        // and onAdShow logged under the tag xxx.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(logs("xxx").contains("onAdShow"));
    }

    @Test
    public void rewardVideoWithNoneLoadedToastsAndRequestsAgain() {
        // Nothing has been idled yet, so no posted onAdLoad from the stub can have run and no
        // video is ready; exactly one loadAd is expected afterwards.
        activity.showRewardVideo();
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, videoRequests());
    }

    @Test
    public void rewardVideoWatchedToTheEndSendsTheReward() {
        // 10000 ms lets the first video request go out and its posted onAdLoad run; showing the
        // video then makes a second request, hence 2.
        idle(10000);
        activity.showRewardVideo();
        assertEquals(2, videoRequests());
        // 15000 ms equals the stub's LENGTH_MS, so completion fires before the close button is
        // pressed, the close reports onVideoCloseAfterComplete, and the reward must reach
        // MenuManager.
        idle(15000);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(logs("Unity").contains("UnitySendMessage MenuManager.VideoReward()"));
    }

    @Test
    public void rewardVideoClosedEarlySendsNothing() {
        idle(10000);
        activity.showRewardVideo();
        // 14000 ms is short of the stub's 15000 ms, so the close reports onVideoClose with the
        // time watched. The further 2000 ms shows that the cancelled completion never fires later.
        idle(14000);
        press(AlertDialog.BUTTON_POSITIVE);
        idle(2000);
        assertTrue(logs("xxx").contains("onVideoClose"));
        assertFalse(logs("Unity").stream().anyMatch(msg -> msg.startsWith("UnitySendMessage")));
    }

    @Test
    public void backOpensExitDialogThatFinishesOnlyOnConfirm() {
        // Back must be consumed and open the stub exit dialog; its negative button cancels, its
        // positive button confirms, and only confirm finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndInputReachTheUnityPlayer() {
        long now = SystemClock.uptimeMillis();
        // The test sends five events to the player: this touch twice, a key up, a
        // multiple-character event built from the string "ab", and a key down, giving the count of
        // 5 checked below.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // RUNNING_LOW must not reach lowMemory, while RUNNING_CRITICAL and onLowMemory each must,
        // which gives the count of 2 checked below.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logs("Unity").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        controller.pause().stop().destroy();
        List<String> unity = logs("Unity");
        assertEquals(5, unity.stream().filter(msg -> msg.startsWith("injectEvent")).count());
        assertEquals(2, unity.stream().filter("lowMemory"::equals).count());
        // Matched by prefix, because configurationChanged is logged with the Configuration's text
        // after its name.
        for (String call : new String[] {"start", "resume", "configurationChanged", "windowFocusChanged false", "pause", "stop", "quit"}) {
            assertTrue(call, unity.stream().anyMatch(msg -> msg.startsWith(call)));
        }
    }
}
