/*
 * Checks AdManager's show-once rule with an ad loaded under Robolectric.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void aLoadedInterstitialShowsOnceAndNoneShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = new AdManager();
        // Nothing is loaded yet, so this shows nothing.
        manager.showAd(activity);
        manager.loadAd(activity, "unit");
        // Lets work the load posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        manager.showAd(activity);
        // Already cleared by the previous call, so only one InterstitialAd log entry is expected.
        manager.showAd(activity);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
