/*
 * Restarts AccService2 when a boot-completed or package-replaced broadcast arrives, if the
 * start_service_main preference allows it (default true). On Android 12 and above it starts the
 * foreground service only when the app is exempt from battery optimizations. Android 8 to 11
 * always use startForegroundService, and older versions use startService. Both actions run
 * identical blocks, and other actions start nothing.
 */
package com.lanlanor.shakeflashlightcamera;

import androidx.preference.PreferenceManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

public class ServiceRestart extends BroadcastReceiver {
    SharedPreferences prefs;
    /**
     * Static and written only by this receiver, on each matching broadcast; it stays false in a
     * process that has not yet received one.
     */
    public static boolean restartEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent accServiceIntent = new Intent(context, AccService2.class);

        PowerManager pm = null;
        boolean isIgnoringBatteryOptimizations = false;
        // The battery-optimization exemption is read only on Android 12+, and it is read for every
        // broadcast, even those that match neither action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
             isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(context.getPackageName());
        }


        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            restartEnabled = prefs.getBoolean(context.getString(R.string.start_service_main), true);
            if (restartEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Without the exemption, nothing is started on Android 12+ and nothing is
                        // logged.
                        if (isIgnoringBatteryOptimizations) {
                            // A rejected foreground start is a RuntimeException, so it is logged
                            // and onReceive returns normally.
                            try {
                                context.startForegroundService(accServiceIntent);
                            } catch (RuntimeException e) {
                                Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                            } catch (Exception e) {
                                Log.e("TAG", "Exception: " + e.getMessage(), e);
                            }
                        }

                    } else {
                        try {
                            context.startForegroundService(accServiceIntent);
                        } catch (RuntimeException e) {
                            Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                        } catch (Exception e) {
                            Log.e("TAG", "Exception: " + e.getMessage(), e);
                        }
                    }

                } else {
                    // Below Android 8, a plain start is used, with no exception handling.
                    context.startService(accServiceIntent);
                }
            }
        }
        //app updated
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // Same preference check and version branching as the boot branch above.
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            restartEnabled = prefs.getBoolean(context.getString(R.string.start_service_main), true);
            if (restartEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (isIgnoringBatteryOptimizations) {
                            try {
                                context.startForegroundService(accServiceIntent);
                            } catch (RuntimeException e) {
                                Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                            } catch (Exception e) {
                                Log.e("TAG", "Exception: " + e.getMessage(), e);
                            }
                        }

                    } else {
                        try {
                            context.startForegroundService(accServiceIntent);
                        } catch (RuntimeException e) {
                            Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                        } catch (Exception e) {
                            Log.e("TAG", "Exception: " + e.getMessage(), e);
                        }
                    }

                } else {
                    context.startService(accServiceIntent);
                }
            }
        }
    }
}
