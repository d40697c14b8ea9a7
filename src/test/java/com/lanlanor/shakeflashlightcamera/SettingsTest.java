/*
 * Drives the Settings screen with accelerometer and proximity features declared present unless a
 * test turns one off. Tests write saved values first and check that the controls show them. They
 * then change the seek bars, spinner, check boxes and service switch and check what reaches
 * default SharedPreferences and which services start or stop. Buttons are checked by the
 * activities they start. The link buttons start something only once the shadow package manager can
 * resolve their intents. Leaving the screen is expected to show the interstitial.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SettingsTest extends AppTest {
    @Before
    public void device() {
        // Both features are set before each test, and a test that needs one missing sets it false
        // again before opening the screen.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, true);
    }

    /**
     * The full lifecycle runs first, then settle() lets background work posted to the main looper
     * run.
     */
    private Settings open() throws InterruptedException {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settle();
        return settings;
    }

    private String text(Settings settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void opensFromTheMenuWithItsToolbarBannerAndSavedValues() throws Exception {
        // These saved values should set the screen's starting state: distance 3, sensitivity 4,
        // spinner position 2, and both boxes off.
        prefs.edit().putInt(app.getString(R.string.Distance), 3).putInt(app.getString(R.string.Sensitivity), 4)
                .putInt(app.getString(R.string.SelectedTime), 2).putBoolean(app.getString(R.string.ScreenLight), false)
                .putBoolean(app.getString(R.string.Proximity), false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.app_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building Settings from the intent the menu item sent covers the route from the main
        // menu.
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        settle();

        ActionBar bar = settings.getSupportActionBar();
        // The masked test is true only when the DISPLAY_HOME_AS_UP bit is set among the display
        // options.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.adLayout).getVisibility());
        assertEquals(3, ((SeekBar) settings.findViewById(R.id.distanceSeekBar)).getProgress());
        assertEquals("3", text(settings, R.id.distanceText));
        assertEquals(4, ((SeekBar) settings.findViewById(R.id.sensativeSeekBar)).getProgress());
        assertEquals("4", text(settings, R.id.sensativityText));
        assertEquals(2, ((Spinner) settings.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertFalse(((CheckBox) settings.findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.checkBox2)).isChecked());
        // Service was never written, so a checked switch means the screen treats a missing value
        // as on.
        assertTrue(((MaterialSwitch) settings.findViewById(R.id.spinnerService)).isChecked());
    }

    @Test
    public void theServiceSwitchStartsAndStopsTheServiceAndSaves() throws Exception {
        // With Service saved as off, the switch starts unchecked, so setChecked(true) is a real
        // change that runs its listener.
        prefs.edit().putBoolean(app.getString(R.string.Service), false).commit();
        Settings settings = open();
        MaterialSwitch serviceSwitch = settings.findViewById(R.id.spinnerService);
        serviceSwitch.setChecked(true);
        // Turning the switch on is expected to start AccService2, save start_service_main as true,
        // and show the interstitial.
        assertEquals(AccService2.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean(app.getString(R.string.start_service_main), false));
        assertTrue(logged("InterstitialAd", "shown"));

        // Listing AccService2 as running in the shadow ActivityManager lets the switch-off path
        // find it and stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AccService2.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        serviceSwitch.setChecked(false);
        assertEquals(AccService2.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean(app.getString(R.string.start_service_main), true));

        // A service that died on its own is switched off all the same.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of());
        serviceSwitch.setChecked(true);
        serviceSwitch.setChecked(false);
        assertFalse(prefs.getBoolean(app.getString(R.string.start_service_main), true));
    }

    @Test
    public void withoutAnAccelerometerTheSwitchStartsNothing() throws Exception {
        // Without an accelerometer, turning the switch on starts no service and Service stays
        // false.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, false);
        prefs.edit().putBoolean(app.getString(R.string.Service), false).commit();
        Settings settings = open();
        ((MaterialSwitch) settings.findViewById(R.id.spinnerService)).setChecked(true);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(prefs.getBoolean(app.getString(R.string.Service), false));
    }

    @Test
    public void seekBarsSpinnerAndCheckBoxesSaveWhatTheyShow() throws Exception {
        Settings settings = open();
        ((SeekBar) settings.findViewById(R.id.distanceSeekBar)).setProgress(9);
        ((SeekBar) settings.findViewById(R.id.sensativeSeekBar)).setProgress(2);
        assertEquals("9", text(settings, R.id.distanceText));
        assertEquals("2", text(settings, R.id.sensativityText));
        assertEquals(9, prefs.getInt(app.getString(R.string.Distance), 0));
        assertEquals(2, prefs.getInt(app.getString(R.string.Sensitivity), 0));

        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(5);
        // The item-selected callback is posted to the main looper, so idling is needed. Position 5
        // saves 60 × 60000 = 3,600,000 ms as the interval and 5 as the position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60 * 60000L, prefs.getLong(app.getString(R.string.screenOffIntervalPref), 0));
        assertEquals(5, prefs.getInt(app.getString(R.string.SelectedTime), 0));

        CheckBox proximity = settings.findViewById(R.id.checkBox);
        // With the proximity feature present and nothing saved, the box starts checked. One click
        // unchecks it and saves prup_key as false.
        assertTrue(proximity.isChecked());
        proximity.performClick();
        assertFalse(prefs.getBoolean(app.getString(R.string.prup_key), true));
        settings.findViewById(R.id.checkBox2).performClick();
        assertFalse(prefs.getBoolean(app.getString(R.string.ScreenLight), true));
    }

    @Test
    public void withoutAProximitySensorItsBoxIsOffDisabledAndSavedOff() throws Exception {
        // Without a proximity feature, the screen is expected to leave the box unchecked and
        // disabled. It should also show a message and a toast, save Proximity as false, and colour
        // the status text red.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, false);
        Settings settings = open();
        CheckBox proximity = settings.findViewById(R.id.checkBox);
        assertFalse(proximity.isChecked());
        assertFalse(proximity.isEnabled());
        assertFalse(text(settings, R.id.proximityMessage).isEmpty());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(prefs.getBoolean(app.getString(R.string.Proximity), true));
        assertEquals(settings.getColor(R.color.red),
                ((TextView) settings.findViewById(R.id.textViewStatus)).getCurrentTextColor());
    }

    @Test
    public void buttonsOpenTheirScreensAndTheirLinksWhenSomethingResolvesThem() throws Exception {
        Settings settings = open();
        settings.findViewById(R.id.shareBtn).performClick();
        // The started chooser carries the send intent in EXTRA_INTENT, and its text must end with
        // the app's package id.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
        settings.findViewById(R.id.calibrationButton).performClick();
        assertEquals(Calibration.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.troubleShootingBtn).performClick();
        assertEquals(Troubleshooting.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        int[] links = {R.id.rateBtn, R.id.emailBtn, R.id.developerBtn};
        // Nothing can handle these intents yet, so each click is expected to start no activity.
        for (int link : links) {
            settings.findViewById(link).performClick();
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        // The intents follow the order of links: rate opens a market view, email sends to a
        // mailto: address, and developer opens a store page. Registering a handler for one intent
        // lets only that button start it.
        Intent[] intents = {
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName())),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"))};
        for (int i = 0; i < links.length; i++) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intents[i], handler);
            settings.findViewById(links[i]).performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(intents[i].getData(), started.getData());
            // Index 1 is the email button, which must also fill in the recipient and subject from
            // resources.
            if (i == 1) {
                assertEquals(settings.getString(R.string.email_address), started.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
                assertEquals(settings.getString(R.string.email_subject), started.getStringExtra(Intent.EXTRA_SUBJECT));
            }
        }
    }

    @Test
    public void backAndUpShowTheInterstitialAndFinish() throws Exception {
        Settings settings = open();
        // Back goes through the OnBackPressedDispatcher, which is expected to show the
        // interstitial and finish the screen.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(logged("InterstitialAd", "shown"));
        assertTrue(settings.isFinishing());

        Settings again = open();
        // The Up button arrives as the android.R.id.home menu item and is expected to finish the
        // screen as well.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
