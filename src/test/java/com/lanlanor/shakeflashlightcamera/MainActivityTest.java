/*
 * Drives MainActivity: a shake page built as a PreferenceFragmentCompat, a voice page that asks
 * for the draw-over-apps permission, the banner, the interstitial flag, the open counter, the
 * service start and the menu items. Device state comes from shadows: connectivity, manufacturer,
 * overlay permission, and which intents the package manager can resolve. Results are read from the
 * queues of started activities and services, which remove what they return. Each launch runs the
 * full lifecycle and then lets work posted from background threads run before any assertion.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.AdManager;

public class MainActivityTest extends AppTest {
    /**
     * setup() runs create, start and resume. settle() then sleeps and idles five times at 20 ms,
     * about 100 ms in all, so background threads can post to the main looper and have that work
     * run.
     */
    private MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static void selectVoiceTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting a tab posts the pager change to the main looper, so idling is needed before
        // the pager is checked.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void tabsFollowThePagerAndTheShakePageWritesWhatTheServiceReads() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.pager);
        selectVoiceTab(main);
        assertEquals(1, pager.getCurrentItem());
        // Switching pages without smooth scrolling and then idling checks the link the other way,
        // from the pager back to the tabs.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        PreferenceFragmentCompat page = (PreferenceFragmentCompat)
                main.getSupportFragmentManager().findFragmentByTag("f0");
        SwitchPreferenceCompat flash = page.findPreference(main.getString(R.string.prog_flash_gesture_key));
        SwitchPreferenceCompat camera = page.findPreference(main.getString(R.string.prog_camera_gesture_key));
        SwitchPreferenceCompat vibrate = page.findPreference(main.getString(R.string.prvibrate_key));
        // Expected defaults on first run: both gestures off, vibration on, and both sensitivities
        // at 7 within the range 1–10.
        assertFalse(flash.isChecked());
        assertFalse(camera.isChecked());
        assertTrue(vibrate.isChecked());
        for (int key : new int[] {R.string.prog_flash_sensitivity_key, R.string.prog_camera_sensitivity_key}) {
            SeekBarPreference sensitivity = page.findPreference(main.getString(key));
            assertEquals(7, sensitivity.getValue());
            assertEquals(1, sensitivity.getMin());
            assertEquals(10, sensitivity.getMax());
        }
        // A click toggles the switch, and the preference library saves it to default
        // SharedPreferences, the store prefs reads.
        flash.performClick();
        assertTrue(prefs.getBoolean(main.getString(R.string.prog_flash_gesture_key), false));
    }

    @Test
    public void voiceTabAsksForTheOverlayPermissionWhileItIsMissing() throws Exception {
        MainActivity main = launch();
        selectVoiceTab(main);
        // The overlay permission is missing at this point, so selecting the voice tab is expected
        // to show the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        // The positive button is expected to open the system overlay-permission screen, scoped to
        // this app through a "package:" URI.
        assertEquals(Uri.parse("package:" + main.getPackageName()), next.getData());

        // Cancel only closes it.
        selectFirstThenVoiceTab(main);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granted: nothing shows.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity granted = launch();
        // Resetting after the launch but before selecting the tab means only a dialog raised by
        // the selection could be found.
        ShadowDialog.reset();
        selectVoiceTab(granted);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void selectFirstThenVoiceTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        selectVoiceTab(main);
    }

    @Test
    public void onXiaomiTheOverlayDialogOpensTheMiuiPermissionEditor() throws Exception {
        // For this manufacturer, the positive button is expected to start a vendor
        // permission-editor activity, carrying the package name as an extra, instead of the
        // standard settings screen.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity main = launch();
        selectVoiceTab(main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", next.getAction());
        assertEquals("com.miui.securitycenter", next.getComponent().getPackageName());
        assertEquals(main.getPackageName(), next.getStringExtra("extra_pkgname"));
    }

    @Test
    public void bannerShowsWithItsAdaptiveSizeOnlineAndIsGoneOffline() throws Exception {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_container).getVisibility());
        // The AdView is expected as the first child of ad_container. A non-zero height and a width
        // equal to the container's show the adaptive size was applied.
        View banner = ((FrameLayout) main.findViewById(R.id.ad_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.getHeight() > 0);
        assertEquals(main.findViewById(R.id.ad_container).getWidth(), banner.getWidth());

        goOffline();
        MainActivity offline = launch();
        // A new launch while offline hides the whole banner container.
        assertEquals(View.GONE, offline.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void interstitialLoadsOnlyWhenTheStoredAdFlagIsOn() throws Exception {
        MainActivity main = launch();
        // AppTest clears AdManager's static instance before each test, so this first singleton
        // starts with the flag off and is expected to show nothing.
        AdManager.getInstance().showAd(main);
        assertFalse(logged("InterstitialAd", "shown"));

        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("AD_KEY", true).commit();
        // The flag is stored before this launch, and the relaunch is what lets the interstitial
        // load and show.
        main = launch();
        AdManager.getInstance().showAd(main);
        assertTrue(logged("InterstitialAd", "shown"));
    }

    @Test
    public void reviewIsRequestedFromTheFourthCreation() throws Exception {
        // The counter starts at 2 and each launch adds one. The first launch reaches 3 with no
        // request logged; the second reaches 4 and the PlayCore request appears.
        prefs.edit().putInt("num_of_open", 2).commit();
        launch();
        assertFalse(logged("PlayCore", "requestInAppReview"));
        launch();
        assertEquals(4, prefs.getInt("num_of_open", 0));
        assertTrue(logged("PlayCore", "requestInAppReview"));
    }

    @Test
    public void startStartsTheServiceUnlessSettingsTurnedItOff() throws Exception {
        launch();
        // The service start can come from a background thread, so the test polls with peek (which
        // leaves the intent in place) before get removes it.
        idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AccService2.class.getName(), started.getComponent().getClassName());

        // The queue is already empty here, so the null below reflects only this second launch,
        // made with the Service preference off.
        prefs.edit().putBoolean(app.getString(R.string.Service), false).commit();
        launch();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void menuItemsDoTheirJobs() throws Exception {
        MainActivity main = launch();
        assertEquals(Settings.class.getName(), clickMenu(main, R.id.app_settings).getComponent().getClassName());
        assertEquals(OssLicensesMenuActivity.class.getName(),
                clickMenu(main, R.id.app_licenses).getComponent().getClassName());

        // Help opens a dialog instead of an activity, so it is checked through ShadowDialog rather
        // than clickMenu.
        shadowOf(main).clickMenuItem(R.id.app_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());

        Intent share = clickMenu(main, R.id.app_share);
        // Share wraps its send intent in a chooser. The text carries the store link built from the
        // package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // The links open only when something can view them.
        int[] links = {R.id.app_privacy_policy, R.id.app_url, R.id.more_apps};
        // No handler is registered yet, so each of the three link items is expected to start
        // nothing.
        for (int link : links) {
            assertNull(clickMenu(main, link));
        }
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        String[] uris = {"https://shake-flashlight-and-camera.example/shakeflashlightcamerprivacypolicy.html",
                "market://details?id=" + main.getPackageName(),
                "https://play.google.com/store/apps/dev?id=0000000000000000000"};
        // Handlers are registered one link at a time, in the same order as links. Each click then
        // starts a view intent whose data matches its URI.
        for (int i = 0; i < links.length; i++) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uris[i])), viewer);
            assertEquals(uris[i], clickMenu(main, links[i]).getDataString());
        }
    }

    /**
     * Returns the activity the click started and removes it from the queue, or null if the item
     * started none.
     */
    private static Intent clickMenu(MainActivity main, int id) {
        shadowOf(main).clickMenuItem(id);
        return shadowOf(main).getNextStartedActivity();
    }
}
