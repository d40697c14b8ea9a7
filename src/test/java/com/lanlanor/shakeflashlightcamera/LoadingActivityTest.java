/*
 * Covers the startup screen from end to end: connectivity, consent through the User Messaging
 * Platform, the app-open ad, a fallback timeout, and the Remote Config fetch. Each path is
 * expected to start MainActivity once and finish the loading screen. Evidence comes from the
 * shadow activity's queue of started intents, the consent status, and log lines under the
 * AppOpenAd and AppOpenAdManager tags. Online, consent and the ad run before MainActivity.
 * Offline, no ad loads and consent stays required.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class LoadingActivityTest extends AppTest {
    /**
     * The intent returned is removed from the queue, so repeated calls walk through the starts,
     * and a call returns null once none are left.
     */
    private static Intent nextStarted(LoadingActivity loading) {
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void offlineOpensMainActivityWithShakeAndVoiceTabs() throws Exception {
        // A null active network is how these tests make the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = nextStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // The absence of the ad-loaded log line shows the offline path skipped loading the ad.
        assertFalse(logged("AppOpenAdManager", "App Open Ad loaded"));
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());

        // MainActivity is built from the exact intent the loading screen sent, so the tab check
        // also shows that intent works.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Shake", tabs.getTabAt(0).getText());
        assertEquals("Voice", tabs.getTabAt(1).getText());
    }

    @Test
    public void onlineItAsksConsentOnceThenShowsTheAppOpenAdThenOpensMainOnce() {
        // Running only create() shows the progress bar visible before the flow runs. A second
        // instance is then set up fully for the flow itself.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).create().get();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.progressBar).getVisibility());
        loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(logged("AppOpenAd", "adload: 3"));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
        assertTrue(logged("AppOpenAdManager", "App Open Ad is showing"));
        assertTrue(logged("AppOpenAdManager", "Ad was dismissed"));
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // Moving the clock 5 s forward, past the 4 s timeout, shows the timeout does not start
        // MainActivity a second time once the ad flow has done so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted(loading));

        // A later run: consent is already obtained, so no form; the ad still shows.
        LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(logged("AppOpenAd", "adload: 1"));
        assertEquals(MainActivity.class.getName(), nextStarted(later).getComponent().getClassName());
    }

    @Test
    public void theTimeoutOpensMainWhenNoAdHasShownWithinFourSeconds() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).create().get();
        // startTimeout is called by reflection. After 3999 ms nothing has started, and the next 1
        // ms brings the clock to exactly 4000 ms, when the fallback start is expected.
        ReflectionHelpers.callInstanceMethod(loading, "startTimeout");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertNull(nextStarted(loading));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
    }

    @Test
    public void aFailedRemoteConfigFetchKeepsTheStoredAdFlag() throws Exception {
        SharedPreferences myPrefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // commit() stores the flag synchronously, before the loading screen can read it.
        myPrefs.edit().putBoolean("AD_KEY", true).commit();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The fetch completes off the main thread. idleUntil polls every 10 ms, up to 1000 times
        // (about 10 s), until the status reads as failed.
        idleUntil(() -> remoteConfig.getInfo().getLastFetchStatus()
                == FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE);
        FirebaseRemoteConfigInfo info = remoteConfig.getInfo();
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, info.getLastFetchStatus());
        // 30 × 60 = 1800 seconds is the expected minimum fetch interval.
        assertEquals(30 * 60, info.getConfigSettings().getMinimumFetchIntervalInSeconds());
        assertFalse(remoteConfig.getBoolean("show_interstitial_ad"));
        // After the failed fetch, the stored true flag is expected to stay as it was, even though
        // the remote value reads false.
        assertTrue(myPrefs.getBoolean("AD_KEY", false));
    }
}
