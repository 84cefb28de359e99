/*
 * Robolectric tests that take the launcher intent from the manifest, start SplashActivity with it,
 * let the main looper run past the splash delay, and then read which activity the splash started
 * next. The SharedPref first-open flag picks the target: when the test leaves it untouched, the
 * target is the language screen, and when the test sets it to false first, the target is
 * MainActivity.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher's splash routes to the language screen on the first open, later to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private String screenAfterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher ever stops being the splash.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Five seconds of looper time let the splash's delayed start of the next screen run before
        // it is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Robolectric returns null here if nothing was started, so a splash that never moves on
        // fails the test with an exception.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOpenShowsLanguageScreen() {
        assertEquals(LanguageActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void laterOpenShowsMainScreenAndUserStaysUnpaid() {
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        // This is set before the splash is built, so the flag is already stored when the splash
        // runs.
        pref.setFirstTimeOpen(false);
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
        // billing is unavailable on this host: the splash's purchase queries make nobody pro
        assertFalse(pref.loadSubsProUser());
        assertFalse(pref.loadInAppProUser());
    }
}
