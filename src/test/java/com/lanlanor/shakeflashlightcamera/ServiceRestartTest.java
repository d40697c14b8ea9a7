/*
 * Checks that the restart receiver starts AccService2 on boot-completed and package-replaced
 * broadcasts. It must do so only when the app is exempt from battery optimisations and the Service
 * preference is not off, and other actions start nothing.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;

public class ServiceRestartTest extends AppTest {
    private Intent broadcast(String action) {
        // setPackage makes the broadcast explicit to this app. Idling delivers it, and the next
        // started service is removed and returned, or null if none started.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private void exemptFromBatteryOptimisations() {
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void bootAndUpdateStartTheServiceWhenExemptFromBatteryOptimisations() {
        exemptFromBatteryOptimisations();
        assertEquals(AccService2.class.getName(),
                broadcast(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
        assertEquals(AccService2.class.getName(),
                broadcast(Intent.ACTION_MY_PACKAGE_REPLACED).getComponent().getClassName());
    }

    @Test
    public void nothingStartsWhenNotExemptOrTurnedOffOrForAnotherAction() {
        // Before the exemption is granted, a boot broadcast starts nothing.
        assertNull(broadcast(Intent.ACTION_BOOT_COMPLETED));
        exemptFromBatteryOptimisations();
        // Calling onReceive directly with an unrelated action tests the receiver's own action
        // check, whatever its manifest filter allows.
        new ServiceRestart().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowOf(app).getNextStartedService());
        // With the preference off, both broadcast actions start nothing even though the app is
        // exempt.
        prefs.edit().putBoolean(app.getString(R.string.Service), false).commit();
        assertNull(broadcast(Intent.ACTION_BOOT_COMPLETED));
        assertNull(broadcast(Intent.ACTION_MY_PACKAGE_REPLACED));
    }
}
