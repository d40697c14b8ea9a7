/*
 * Runs as a foreground service that watches the accelerometer, the proximity sensor and, when a
 * real one exists, the gyroscope. Repeated shakes toggle the torch, and repeated twists launch the
 * secure still-image camera. Each sensor event first recomputes thresholds from preference values,
 * then passes filtered readings to detectShake or detectTwist, which raise shakeCount or
 * gestureCount and move gestureState. The trigger methods fire once a count reaches 2 and schedule
 * a reset, while a one-second handler timeout clears counts when the next movement comes too late.
 * Screen-off broadcasts hold a partial wake lock and start a timer that later pauses the sensors,
 * and screen-on resumes them; onStartCommand creates the managers and wake locks the other methods
 * rely on.
 */
package com.lanlanor.shakeflashlightcamera;

import prefs.DefaultPrefs;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.NotificationHelper;
import app.ui.CameraIdFinder;

import java.util.Timer;
import java.util.TimerTask;

public class AccService2 extends Service implements SensorEventListener {
    /**
     * Static and public, assigned in onStartCommand; pauseSensors checks it for null before
     * unregistering.
     */
    public static SensorManager sensorManager;
    public static Sensor proximitySensor;

    /**
     * In g units and rewritten by updateThresholds on every sensor event; it is compared with the
     * x-y acceleration magnitude.
     */
    private static float shakeThreshold;
    /**
     * Computed and used only when gyroUsable is false, where a sharp downward z acceleration
     * stands in for a twist.
     */
    private static float zAxisThreshold;
    /**
     * Computed only when gyroUsable is true. detectTwist compares it with the y rotation divided
     * by gravity, while the direction helpers compare it with the raw y and z rates.
     */
    private float twistThreshold;


    boolean vibrate;

    /**
     * Mirrors the torch state reported to torchCallback; the toggle paths read it to decide
     * whether to switch on or off.
     */
    boolean torchOn;
    boolean flashGestureEnabled;
    boolean cameraGestureEnabled;
    /**
     * Chooses the twist source: gyroscope when true, accelerometer z axis when false; set on each
     * onStartCommand.
     */
    boolean gyroUsable;

    private CameraManager cameraManager;
    private Sensor gyroscope;
    private Sensor accelerometer;
    private Vibrator vibrator;

    boolean useProximity;
    private enum TwistDirection {
        CLOCKWISE,
        COUNTERCLOCKWISE,
        NONE
    }
    private long lastShakeTime = 0;
    private long lastTwistTime = 0;
    /**
     * Fixed by the first twist that passes the threshold and never set back to NONE in this class,
     * so later twists count only when they turn the same way.
     */
    private TwistDirection twistDirection = TwistDirection.NONE; // Tracks twist direction

    /**
     * Smoothed state kept across events by lowPassFilter; it starts at zero, so the first readings
     * ramp up toward the real values.
     */
    private float[] gyroValues = new float[3];
    private float[] accelValues = new float[3];
    /**
     * Shakes counted in the current gesture; triggerFlashGesture fires at 2.
     */
    private int shakeCount = 0;
    /**
     * Twists counted in the current gesture, or z-axis jolts when there is no gyroscope;
     * triggerCameraGesture fires at 2.
     */
    private int gestureCount = 0;
    private long lastEventTime = 0;
    enum GestureState {
        IDLE,
        SHAKE_DETECTED,
        TWIST_DETECTED,
        GESTURE_COMPLETED
    }
    /**
     * Shakes count only in IDLE or SHAKE_DETECTED and twists only in IDLE or TWIST_DETECTED, so a
     * gesture in progress locks out the other kind. GESTURE_COMPLETED blocks both until
     * resetGesture runs.
     */
    private GestureState gestureState = GestureState.IDLE;

    /**
     * Wake lock tags; F_TAG also serves as the log tag for detection output.
     */
    final String F_TAG = "myapp:MY_FLASH_WAKE_LOCK";
    final String C_TAG = "myapp:MY_CAMERA_WAKE_LOCK";
    public AccService2() {
    }


    //region detectShake
    private void detectShake() {
        if (gestureState == GestureState.IDLE || gestureState == GestureState.SHAKE_DETECTED) {
            float shakeX = accelValues[0];
            float shakeY = accelValues[1];
            float shakeZ = accelValues[2];

            // Convert to "g-forces" for easier logic
            float gForceX = shakeX / SensorManager.GRAVITY_EARTH;
            float gForceY = shakeY / SensorManager.GRAVITY_EARTH;
            float gForceZ = shakeZ / SensorManager.GRAVITY_EARTH;

            // Magnitude in the screen plane, so x at 1.5 g and y at 2 g give 2.5 g. With z left
            // out, gravity on a phone lying flat adds nothing to it.
            float horizontalForce = (float) Math.sqrt(gForceX * gForceX + gForceY * gForceY);

            // Absolute z acceleration in g, used only by the no-gyroscope twist path below.
            float zForce = (float) Math.sqrt(gForceZ * gForceZ);

            if (horizontalForce > shakeThreshold) {
                Log.d(F_TAG, "detectShake: " + horizontalForce);
                long now = System.currentTimeMillis();
                // Readings within 400 ms of the last counted shake are dropped, so a swing that
                // stays above threshold for several events counts once. The return also skips the
                // z-axis check for that event.
                if ((lastShakeTime + 400) > now) {
                    return;
                }
                lastShakeTime = now;
                shakeCount++;
                gestureState = GestureState.SHAKE_DETECTED;

                // Each counted shake restarts the 1000 ms timeout. Combined with the 400 ms
                // debounce, a second shake must land 400 to 1000 ms after the first to reach a
                // count of 2.
                startGestureTimeout();
            }
            if (!gyroUsable) {
                // shakeZ is compared in m/s² while zForce is in g; both tests must pass.
                if (shakeZ<-2 && zForce >= zAxisThreshold) {

                    // A jolt keeps counting only when it comes 200 to 2500 ms after the previous
                    // one; closer or later readings reset the count to 0 before the increment,
                    // leaving 1. Jolts at 0 ms and 900 ms give 2 and the camera fires, while jolts
                    // at 0 ms and 100 ms leave 1.
                    long currentTime = System.currentTimeMillis();
                    if (lastTwistTime + 200 > currentTime) {
                        gestureCount = 0;
                    }
                    if ((lastTwistTime + 2500) < currentTime) {
                        gestureCount = 0;
                    }

                    lastTwistTime = currentTime;
                    gestureCount++;
                }
                // Runs on every accelerometer event on this path, not only after a jolt; it acts
                // only once gestureCount reaches 2.
                triggerCameraGesture();
            }

        }
    }
    //endregion

    //region detectTwist
    private void detectTwist() {
        if (gestureState == GestureState.IDLE || gestureState == GestureState.TWIST_DETECTED) {
            // Gyroscope values for rotation
            float rotationY = gyroValues[1];
            float rotationZ = gyroValues[2];

            // Scale the y-axis rotation by standard gravity
            float scaledRotationY = rotationY / SensorManager.GRAVITY_EARTH;
            float twistForce = (float) Math.sqrt(scaledRotationY * scaledRotationY);

            if (Math.abs(twistForce) > twistThreshold) {
                Log.d(F_TAG, "detectTwist: " + twistForce);

                // Handle each twist only once until it ends
                if (!twistLatched) {
                    twistLatched = true;
                    Log.d("Gesture", "Twist detected (Camera gesture)");
                    long currentTime = System.currentTimeMillis();

                    // Determine the twist direction based on gyroscope rotation
                    if (twistDirection == TwistDirection.NONE) {
                        twistDirection = computeTwistDirection(rotationY, rotationZ);
                    }

                    // Only allow gesture completion if twist is in the correct direction
                    if (isTwistInDirection(rotationY, rotationZ) && currentTime - lastTwistTime > 200) {
                        gestureState = GestureState.TWIST_DETECTED;
                        startGestureTimeout();
                        lastTwistTime = currentTime;
                        gestureCount++; // Increment the gesture count
                    }
                }
            } else {
                // Reset the latch when the twist is finished
                twistLatched = false;
            }
        }
    }
//endregion
    private boolean twistLatched = false;


    /**
     * Checks the positive side first, so y at +2 and z at -2 with threshold 1.3 yield CLOCKWISE.
     */
    private TwistDirection computeTwistDirection(float rotationY, float rotationZ) {
        if (rotationY > twistThreshold || rotationZ > twistThreshold) {
            return TwistDirection.CLOCKWISE;
        } else if (rotationY < -twistThreshold || rotationZ < -twistThreshold) {
            return TwistDirection.COUNTERCLOCKWISE;
        }
        return TwistDirection.NONE;
    }
    /**
     * True only when twistDirection is CLOCKWISE or COUNTERCLOCKWISE and a raw y or z rate passes
     * the threshold on that side; NONE gives false.
     */
    private boolean isTwistInDirection(float rotationY, float rotationZ) {

            if (twistDirection == TwistDirection.CLOCKWISE) {
                if (rotationY > twistThreshold || rotationZ > twistThreshold) {
                    return true;
                }
            }

            if (twistDirection == TwistDirection.COUNTERCLOCKWISE) {
                if (rotationY < -twistThreshold || rotationZ < -twistThreshold) {
                    return true;
                }
            }

        return false;
    }


    /**
     * Built with the no-argument constructor, so callbacks run on the looper of the thread that
     * constructed the service.
     */
    private Handler handler = new Handler();

    private Runnable gestureTimeout;

    /**
     * Keeps at most one pending timeout: each call cancels the last one and schedules resetGesture
     * 1000 ms from now.
     */
    private void startGestureTimeout() {
        // Remove previous timeout runnable if still running
        if (gestureTimeout != null) {
            handler.removeCallbacks(gestureTimeout);
        }

        gestureTimeout = new Runnable() {
            @Override
            public void run() {
                Log.d("Gesture", "Gesture timeout! Resetting state.");
                resetGesture();
            }
        };

        handler.postDelayed(gestureTimeout, 1000); // 1000ms timeout for the gesture
    }

    /**
     * Reads every gesture setting with its default, storing the integer sensitivities in float
     * fields. The sensitivityScale read here is overwritten from baseSensitivity by
     * updateThresholds before any threshold uses it.
     */
    public void loadPreferences() {
        preferences = DefaultPrefs.getSharedPrefs(this);
        flashGestureEnabled = preferences.getBoolean(getString(R.string.prog_flash_gesture_key), false);
        cameraGestureEnabled = preferences.getBoolean(getString(R.string.prog_camera_gesture_key), false);
        useProximity = preferences.getBoolean(getString(R.string.prup_key), true);
        vibrate = preferences.getBoolean(getString(R.string.prvibrate_key), true);
        shakeSensitivity = preferences.getInt(getString(R.string.prog_flash_sensitivity_key), 7);
        twistSensitivity = preferences.getInt(getString(R.string.prog_camera_sensitivity_key), 7);
        baseSensitivity = preferences.getFloat(getString(R.string.prog_pogroz_key), 7.5F);
        sensitivityScale = preferences.getFloat(getString(R.string.prog_progg_key), 3);
    }


    PowerManager powerManager;
    PowerManager.WakeLock cameraWakeLock;
    IntentFilter screenStateFilter;

    SharedPreferences preferences;
    BroadcastReceiver screenStateReceiver;




    /**
     * True while the proximity sensor reads near and the option is on; both triggers skip their
     * action while it is set.
     */
    private boolean proximityCovered;
    private CameraManager.TorchCallback torchCallback;
    /**
     * Found on a background thread started in onStartCommand; while it is still null, a flash
     * gesture toggles nothing and does not vibrate.
     */
    String torchCameraId;

    CameraIdFinder torchHelper = new CameraIdFinder();
    Integer maxTorchStrength;

    SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Exponential smoothing with alpha 0.8: each value moves 80 percent of the way to the new
     * reading, so starting from 0 with readings of 10 it goes 8, then 9.6. It writes into and
     * returns currentValues, which must be at least as long as newValues; a null currentValues
     * returns the raw array.
     */
    private float[] lowPassFilter(float[] newValues, float[] currentValues) {
        if (currentValues == null) return newValues;
        float alpha = 0.8f; // Filter coefficient

        for (int i = 0; i < newValues.length; i++) {
            currentValues[i] = currentValues[i] + alpha * (newValues[i] - currentValues[i]);
        }

        return currentValues;
    }
    /**
     * Cancels the pending one-second timeout and resets 500 ms later instead; until then
     * GESTURE_COMPLETED keeps both detectors idle.
     */
    private void scheduleReset() {
        if (gestureTimeout != null) {
            handler.removeCallbacks(gestureTimeout);
        }
        // Add a small delay before resetting the state
        new Handler().postDelayed(this::resetAfterDelay, 500);
    }

    private void resetAfterDelay() {
        resetGesture();

    }
    private void triggerCameraGesture() {
       // The count is consumed at 2 even when the camera gesture is off or the sensor is covered,
       // since the state change and reset below sit outside those checks.
       if(gestureCount >= 2){
        if (cameraGestureEnabled) {
                if (!proximityCovered) {
                    // Launch the camera and vibrate
                    Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager packageManager = getPackageManager();
                    // With no activity to handle the intent, the launch is skipped but the
                    // vibration and analytics event below still happen.
                    if (intent.resolveActivity(packageManager) != null) {
                        // The bright wake lock, capped at 3000 ms, wakes the screen for the launch
                        // and is released as soon as startActivity returns.
                        cameraWakeLock.acquire(3000);
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            Log.e("TAG", "SecurityException" + e.getMessage(), e);
                        }
                        if(cameraWakeLock.isHeld()){
                            cameraWakeLock.release();
                        }

                    }
                if(vibrate){
                    vibrator.vibrate(350);
                }
                    // Log event
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "21");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "camera");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent("Camera", params);
                }
            }

            // Reset gesture after it's completed
            gestureState = GestureState.GESTURE_COMPLETED;
            scheduleReset();
           gestureCount = 0;
        }
    }

    private void triggerFlashGesture() {
        // As with the camera trigger, reaching 2 shakes completes and resets the gesture whether
        // or not the torch is toggled.
        if(shakeCount>=2){
            if (flashGestureEnabled) {
                // torchStatus turns false when the torch is reported unavailable, blocking toggles
                // until a torch mode change is reported again.
                if (!proximityCovered&&torchStatus) {
                    String targetCameraId = torchCameraId;
                    if (targetCameraId != null) {
                        // Toggle torch mode
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            new Thread(() -> toggleTorch(targetCameraId)).start();
                        } else {
                            try {
                                cameraManager.setTorchMode(targetCameraId, !torchOn);
                            } catch (CameraAccessException e) {
                                Log.e("TAG", "CameraAccessException: " + e.getMessage(), e);
                            } catch (IllegalArgumentException e) {
                                Log.e("TAG", "IllegalArgumentException" + e.getMessage(), e);
                            }
                        }

                        if(vibrate){
                            vibrator.vibrate(350);
                        }
                    }

                    // Log event
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "22");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "flash");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    analytics.logEvent("Flash", params);
                }
            }

            // Reset gesture after it's completed
            gestureState = GestureState.GESTURE_COMPLETED;
            scheduleReset();
            shakeCount = 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Recomputed on every event, so values changed through the preference listener take effect
        // at the next reading.
        updateThresholds();
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY){
            // Near means a reading below the sensor's maximum range. With the proximity option
            // off, proximityCovered is never set to true, but a far reading still clears it.
            if(event.values[0] <  event.sensor.getMaximumRange()) {
              if(useProximity)
                proximityCovered = true;
            } else {
                proximityCovered = false;
            }
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] accelData = event.values.clone();
            accelValues = lowPassFilter(accelData, accelValues); // Apply filter
            // Detection updates the counts first; the trigger then checks whether this event
            // completed the gesture.
            detectShake();
            triggerFlashGesture(); // Trigger flash gesture if shake detected
        }
        // Process gyroscope data (for twist)
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            float[] gyroData = event.values.clone();
            gyroValues = lowPassFilter(gyroData, gyroValues); // Apply filter
            detectTwist();
            triggerCameraGesture(); // Trigger camera gesture if twist detected
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Let the flash toggle on a separate thread
     *
     * @param targetCameraId id of the camera whose torch is toggled
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void toggleTorch(String targetCameraId) {
        // Strength is queried on each toggle. Turning on sets the torch mode first, then raises it
        // to the maximum level when the camera reports at least level 1; turning off only clears
        // the mode.
        maxTorchStrength = torchHelper.getMaxFlashStrength(cameraManager, targetCameraId);
        try {
            if(!torchOn){
                cameraManager.setTorchMode(targetCameraId, true);
                if(maxTorchStrength>=1){
                    cameraManager.turnOnTorchWithStrengthLevel(targetCameraId, maxTorchStrength);
                }
            } else {
                cameraManager.setTorchMode(targetCameraId, false);
            }
        } catch (CameraAccessException e) {
            Log.e("TAG", "CameraAccessException: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "IllegalArgumentException" + e.getMessage(), e);
        }
    }

    /**
     * Clears the state and both counts but leaves twistDirection, twistLatched and the last shake
     * and twist times untouched, so the debounce gaps still apply after a reset.
     */
    public void resetGesture() {
        gestureState = GestureState.IDLE;
        shakeCount = 0;
        gestureCount = 0;

        Log.d("Gesture", "Gesture state reset to IDLE.");
    }


    /**
     * Starts true and is kept by torchCallback: an unavailable report sets it false, and any mode
     * change sets it true.
     */
    public boolean torchStatus = true;
    /**
     * Undoes pauseSensors. WakeLock.release throws when the lock is not held, which the empty
     * catch absorbs.
     */
    public void resumeSensors() {
        // The gyroscope is re-registered only when onStartCommand found a real one.
        sensorManager.registerListener(this,accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this,proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (gyroUsable) sensorManager.registerListener(this,gyroscope, SensorManager.SENSOR_DELAY_GAME);
        sensorsPaused = false;
        if (flashWakeLock != null) {
            try {
                flashWakeLock.release();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Called from the screen-off TimerTask on the timer thread. Unregistering this listener stops
     * every sensor at once, and releasing the partial wake lock lets the CPU sleep.
     */
    public void pauseSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorsPaused = true;
            if (flashWakeLock != null) {
                try {
                    flashWakeLock.release();
                } catch (Throwable throwable) {
                }
            }
        }


    }

    /**
     * Returns false when the gyroscope is a pseudo sensor.
     */
    public boolean hasRealGyroscope() {
        // Requires both the gyroscope system feature and a sensor manager; a sensor whose name
        // contains "pseudo" in any letter case counts as not real.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE) && sensorManager != null){
            {
                // Check if the gyroscope is real or pseudo
                Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (gyroscope != null) {
                    String gyroscopeName = gyroscope.getName();
                    return !gyroscopeName.toLowerCase().contains("pseudo");
                }
            }
        }
        return false;
    }
    public void updateThresholds() {
        // Together with the next line this gives shakeThreshold = base - shakeSensitivity × (base
        // - 1.5) / 10; with base 7.5 the scale is 1/0.6, about 1.667.
        sensitivityScale = 1 / ((baseSensitivity - 1.5f) / 10);
        // With base 7.5 and sensitivity 7: 7.5 - 7 × 0.6 = 3.3 g. Sensitivity 10 lowers it to 1.5
        // g, and 0 leaves 7.5 g.
        shakeThreshold = baseSensitivity - (shakeSensitivity / sensitivityScale); // Higher setting = lower threshold

        // Calculate thresholds (inverse because higher sensitivity = lower threshold)
        if(!gyroUsable){
            // Same shape on a third of the base: 7.5 gives zBase 2.5, and sensitivity 7 yields 2.5
            // - 7 × 0.14 = 1.52 g, so the z reading must fall below about -14.9 m/s².
            float zBase = baseSensitivity / 3;
            zAxisThreshold = zBase - (twistSensitivity / (1 / ((zBase - 1.1f) / 10)));
        } else {
            // Sensitivity 7 gives 1.3, 10 gives 1.0 and 0 gives 2.0.
            twistThreshold = 2.0f - (twistSensitivity / 10f);
        }

    }

    PowerManager.WakeLock flashWakeLock;
        /**
         * Set to null in onStartCommand, so a timer exists only between a screen-off and the next
         * screen-on or destroy.
         */
        Timer screenOffTimer = new Timer();
        int notificationId =2;
        TimerTask screenOffTask;
        /**
         * Milliseconds, read from preferences at each screen-off; the default of 1,200,000 is 20
         * minutes.
         */
        long screenOffDelay;
        /**
         * True after pauseSensors; screen-on resumes the sensors only when it is set.
         */
        boolean sensorsPaused;
        float twistSensitivity;
        float shakeSensitivity;
        float baseSensitivity;
        float sensitivityScale;
        @Override
        public void onCreate() {
            // Starts in the foreground with a notification, passing the special-use service type
            // on Android 14 and later. A failed start is logged and the service carries on.
            super.onCreate();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(notificationId, NotificationHelper.createNotification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(notificationId, NotificationHelper.createNotification(this));
                }
            } catch (RuntimeException e) {
                Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
            }
        }
    public void createScreenOffTask(){
            // A TimerTask cannot be scheduled twice, so a fresh one is built before each schedule.
            screenOffTask = new TimerTask() {
                public void run() {
                    pauseSensors();
                }
            };
        }
        private FirebaseAnalytics analytics;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener, callback and receiver is unregistered only if it was set up; the timer
        // and task are cancelled so pauseSensors cannot run after destruction.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if(cameraManager != null){
            cameraManager.unregisterTorchCallback(torchCallback);
        }
        if(screenStateReceiver!=null){
            unregisterReceiver(screenStateReceiver);
        }
        if(preferences != null){
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        if(screenOffTimer != null){
            screenOffTimer.cancel();
            screenOffTimer.purge();
            screenOffTimer = null;
        }
        if(screenOffTask != null){
            screenOffTask.cancel();
        }
        if(flashWakeLock != null){
            try {
                flashWakeLock.release();
            } catch (Throwable throwable) {
            }
        }

    }
        public void registerTorchCallback() {
            // Registered from the background thread started in onStartCommand; the main-looper
            // handler delivers its callbacks on the main thread.
            torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    super.onTorchModeChanged(cameraId, enabled);
                    // Updated for any camera id, not only torchCameraId; a reported change also
                    // marks the torch as available again.
                    torchOn = enabled;
                    torchStatus = true;
                }

                @Override
                public void onTorchModeUnavailable(String cameraId) {
                    super.onTorchModeUnavailable(cameraId);
                    // Blocks flash toggles until the next torch mode change is reported.
                    torchStatus = false;
                }
            };
            cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));
        }

        public void registerPreferenceListener() {
            preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Each key updates one field; thresholds follow at the next sensor event
                    // because updateThresholds reads these fields.
                    if (key.equals(getString(R.string.prog_flash_gesture_key))) {
                        flashGestureEnabled = sharedPreferences.getBoolean(getString(R.string.prog_flash_gesture_key), false);
                    } else if (key.equals(getString(R.string.prog_camera_gesture_key))) {
                        cameraGestureEnabled = sharedPreferences.getBoolean(getString(R.string.prog_camera_gesture_key), false);
                    } else if (key.equals(getString(R.string.prup_key))) {
                        useProximity = sharedPreferences.getBoolean(getString(R.string.prup_key), true);
                    } else if (key.equals(getString(R.string.prvibrate_key))) {
                        vibrate = sharedPreferences.getBoolean(getString(R.string.prvibrate_key), true);
                    } else if (key.equals(getString(R.string.prog_flash_sensitivity_key))) {
                        shakeSensitivity = sharedPreferences.getInt(getString(R.string.prog_flash_sensitivity_key), 7);
                    } else if (key.equals(getString(R.string.prog_camera_sensitivity_key))) {
                        twistSensitivity = sharedPreferences.getInt(getString(R.string.prog_camera_sensitivity_key), 7);
                    } else if (key.equals(getString(R.string.prog_pogroz_key))) {
                        baseSensitivity = sharedPreferences.getFloat(getString(R.string.prog_pogroz_key), 7.5f);
                    } else if (key.equals(getString(R.string.prog_progg_key))) {
                        // Whatever value lands here is recomputed from baseSensitivity in
                        // updateThresholds.
                        sensitivityScale = sharedPreferences.getFloat(getString(R.string.prog_progg_key), 10F);
                    }
                }
            };

            preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        }


    @Override
public int onStartCommand(Intent intent, int flags, int startId) {
        // Everything below is set up again on each start command, including restarts requested by
        // START_STICKY.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        preferences = DefaultPrefs.getSharedPrefs(this);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        // The gyroscope listener is added only for a real sensor; gyroUsable then selects the
        // twist path in detectShake and updateThresholds.
        if (hasRealGyroscope()) {
            // Register gyroscope (if available)
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
            gyroUsable = true;
        } else {
            gyroUsable = false;
        }
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);


        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Partial wake lock that keeps the CPU running after screen-off; it is released at
        // screen-on, when the screen-off timer pauses the sensors, or in onDestroy.
        flashWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, F_TAG);

        // The camera lookup runs off the main thread; until it finishes, torchCameraId is null and
        // the torch callback is not registered.
        new Thread(new Runnable() {
            @Override
            public void run() {
                torchCameraId = torchHelper.findCameraIdByFacing(cameraManager, null);
                registerTorchCallback();
            }
        }).start();

        analytics = FirebaseAnalytics.getInstance(this);
        createScreenOffTask();
        // Cleared so the first screen-off creates and schedules a timer.
        screenOffTimer = null;
        screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);

        // Preferences are loaded before the listener is registered, so the listener only handles
        // later changes.
        loadPreferences();

        registerPreferenceListener();

        preferences = DefaultPrefs.getSharedPrefs(this);

        screenStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    screenOffDelay = preferences.getLong(getString(R.string.screenOffIntervalPref), 1200000L);
                    // A timer is scheduled only when none is pending, so repeated screen-off
                    // broadcasts do not stack tasks.
                    if (screenOffTimer == null) {
                        screenOffTimer = new Timer();
                        createScreenOffTask();
                        screenOffTimer.schedule(screenOffTask, screenOffDelay);
                    }
                    // Acquired without a timeout; released by screen-on, pauseSensors or
                    // onDestroy.
                    flashWakeLock.acquire();
                }
                if(Intent.ACTION_SCREEN_ON.equals(intent.getAction())){
                    if (sensorsPaused) {
                        resumeSensors();
                    }
                    if (screenOffTimer != null) {
                        // Cancelling the timer discards the pending pause, and nulling the field
                        // lets the next screen-off start a new one.
                        screenOffTimer.cancel();
                        screenOffTimer.purge();
                        screenOffTimer = null;
                        screenOffTask.cancel();
                    }
                    if (flashWakeLock != null) {
                        try {
                            flashWakeLock.release();
                        } catch (Throwable throwable) {
                        }
                    }
                }
            }
        };
        // Set receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the export flag is passed explicitly at registration.
            registerReceiver(screenStateReceiver, screenStateFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(screenStateReceiver, screenStateFilter);
        }
        // Turns the screen on bright when acquired and keeps it on briefly after release.
        cameraWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, C_TAG);


        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }





}
