/*
 * The README's run command: starts the app the way Android does, under Robolectric. It launches the
 * manifest's MAIN/LAUNCHER activity and then, as the activity manager would, each activity that
 * the one on screen starts, while the main looper's clock runs for 16 s of simulated time. The
 * app's log goes to standard output; at the end it prints the activity on screen and its views.
 * Its name keeps it out of the plain test run.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> screen =
                start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        for (int ms = 0; ms < 16000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            if (next != null) {
                screen.pause().stop();
                if (screen.get().isFinishing()) {
                    screen.destroy();
                }
                screen = start(next);
            }
        }
        System.out.println("On screen: " + screen.get().getClass().getSimpleName());
        print(screen.get().findViewById(android.R.id.content), "  ");
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
