/*
 * Robolectric tests for the launcher splash. It hands over to AppActivity about one second after
 * start, and it finishes at once when it is not the task root. A second splash destroyed early
 * does not cancel the first one's pending start.
 */
package com.braveno.shoping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** The start: what the phone does when the launcher icon is tapped (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherSplashHandsOverToAppActivityAfterOneSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the package's launch intent and loaded by name, so the
        // test follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());

        // Nothing starts within 900 ms, but AppActivity has started by 1100 ms, which pins the
        // hand-over delay between those two marks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // No consent is stored in this test, so the started AppActivity shows the privacy dialog.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        System.out.println("started: " + launcher.getSimpleName() + " -> AppActivity, privacy dialog showing");
    }

    @Test
    public void splashThatIsNotTaskRootFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Marked as not the task root, the splash finishes and starts nothing, even after two
        // seconds.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void secondSplashDestroyedAtOnceLeavesTheFirstOnesStart() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        // Destroying the second splash leaves the first one's start in place, so AppActivity still
        // starts after 1100 ms.
        second.create().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
    }
}
