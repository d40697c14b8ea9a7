/*
 * Checks the app-open ad manager's load and show paths under Robolectric. Each test drives loadAd
 * or showAd on one AppOpenAdManager, runs the main looper so posted callbacks finish, and then
 * reads the manager's package-visible ad and isShowing fields. A load is expected to hand control
 * to MainActivity whether or not an ad arrives. A show is expected to end by calling the given
 * listener when the ad is dismissed, when it fails to show, and when there is no ad at all.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

public class AppOpenAdManagerTest extends AppTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test starts with an
     * empty manager.
     */
    private final AppOpenAdManager manager = new AppOpenAdManager();

    private LoadingActivity loadingActivity() {
        // Only create() runs, so the activity exists for the manager to use and the test drives
        // the ad calls itself.
        return Robolectric.buildActivity(LoadingActivity.class).create().get();
    }

    @Test
    public void aLoadFailureOpensMainActivity() {
        LoadingActivity loading = loadingActivity();
        manager.loadAd(loading, "");
        // The load result reaches the manager through the main looper, so the assertions below
        // come only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isAdAvailable());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noSecondLoadWhileAnAdIsHeld() {
        LoadingActivity loading = loadingActivity();
        manager.loadAd(loading, "unit");
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd held = manager.ad;
        assertTrue(manager.isAdAvailable());
        // getNextStartedActivity removes the intent it returns. The null check after the second
        // load therefore sees only what that second call started.
        assertTrue(shadowOf(loading).getNextStartedActivity() != null);
        manager.loadAd(loading, "unit");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(held, manager.ad);
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void showingCallsTheListenerOnceOnDismissalOrAtOnceWithoutAnAd() {
        Activity activity = loadingActivity();
        AtomicInteger finished = new AtomicInteger();
        manager.showAd(activity, finished::incrementAndGet);
        assertEquals(1, finished.get());

        // Placing an AppOpenAd straight into the field stands for a held ad without loading one.
        manager.ad = new AppOpenAd();
        AtomicInteger second = new AtomicInteger();
        manager.showAd(activity, finished::incrementAndGet);
        // This show starts while the first is still in progress, and the test expects it to be
        // ignored: its listener stays at 0 even after the looper runs.
        manager.showAd(activity, second::incrementAndGet);
        assertEquals(1, finished.get());
        // Dismissal is delivered on the main looper, so the first listener only goes from 1 to 2
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished.get());
        assertEquals(0, second.get());
        assertFalse(manager.isAdAvailable());
        assertFalse(manager.isShowing);
    }

    @Test
    public void aFailureToShowDropsTheAdAndCallsTheListener() {
        // The stub keeps the callback the manager registers and reports a show failure from inside
        // show(). The failure path therefore completes within showAd, and no looper idling is
        // needed before the assertions.
        AppOpenAd failing = new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("no window"));
            }
        };
        manager.ad = failing;
        AtomicInteger finished = new AtomicInteger();
        manager.showAd(loadingActivity(), finished::incrementAndGet);
        assertEquals(1, finished.get());
        assertNull(manager.ad);
        assertFalse(manager.isShowing);
    }
}
