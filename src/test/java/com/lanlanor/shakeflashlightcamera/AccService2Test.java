/*
 * Drives AccService2 through Robolectric's sensor, camera, package and broadcast shadows and
 * checks what each gesture does. device gives each test a fresh accelerometer, a proximity sensor
 * and camera 0 without a flash. Tests then add a flash camera or a gyroscope, turn gestures on in
 * prefs, and call start, which builds the service and waits for its torch camera. Two shadows
 * record analytics event names and the torch strength level in static fields.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The service as MainActivity starts it, fed real sensor events. Its gesture windows run on the
 * wall clock (System.currentTimeMillis), so the tests wait for real between shakes and twists.
 */
@Config(shadows = {AccService2Test.RecordingAnalytics.class, AccService2Test.TorchStrength.class})
public class AccService2Test extends AppTest {
    /** Records the analytics events the service logs. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        /**
         * Static so tests can read what the shadow instance recorded; cleared in device before
         * each test.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            events.add(name);
        }
    }

    /** Robolectric's camera manager, with the torch strength call recorded. */
    @Implements(CameraManager.class)
    public static class TorchStrength extends ShadowCameraManager {
        /**
         * Stays 0 when the torch is turned on without a strength level; reset in device.
         */
        static int level;

        @Implementation
        protected void turnOnTorchWithStrengthLevel(String cameraId, int torchStrength) {
            level = torchStrength;
        }
    }

    private SensorManager sensors;
    private CameraManager cameras;
    private Sensor accelerometer;
    private Sensor proximity;
    private AccService2 service;

    @Before
    public void device() {
        RecordingAnalytics.events.clear();
        TorchStrength.level = 0;
        sensors = app.getSystemService(SensorManager.class);
        cameras = app.getSystemService(CameraManager.class);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // Maximum range 5: the tests send 0 for covered and 5 for uncovered.
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(sensors).addSensor(proximity);
        // The first camera has no flash: the torch is the second's.
        addCamera("0", false, 0);
    }

    private void addCamera(String id, boolean flash, int strength) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // The strength key is set only for a positive level, so a camera given 0 reports no
        // maximum strength.
        if (strength > 0) {
            shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, strength);
        }
        shadowOf(cameras).addCamera(id, camera);
    }

    private void turnOn(int key) {
        prefs.edit().putBoolean(app.getString(key), true).commit();
    }

    private void start() throws InterruptedException {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(AccService2.class).create().startCommand(0, 1).get();
        // Tests act only after the service has chosen torchCameraId.
        idleUntil(() -> service.torchCameraId != null);
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor);
    }

    /** Two sideways shakes of about 5 g, 500 ms apart, then the 500 ms until the gesture resets. */
    private void shakeTwice() throws InterruptedException {
        send(accelerometer, 60, 0, 0);
        Thread.sleep(500);
        send(accelerometer, 60, 0, 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void inTheForegroundTwoShakesTurnTheTorchOnAndTwoMoreTurnItOff() throws Exception {
        addCamera("1", true, 0);
        turnOn(R.string.prog_flash_gesture_key);
        start();
        // The notification must exist and its channel must be registered with the
        // NotificationManager.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(notification.getChannelId()));

        shakeTwice();
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        assertTrue(service.torchOn);
        // The toggle vibrated 350 ms and logged one Flash event; a camera without a strength level
        // leaves level at 0.
        assertEquals(350, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(List.of("Flash"), RecordingAnalytics.events);
        assertEquals(0, TorchStrength.level);

        // Two more shakes after the gesture reset turn the torch off again.
        shakeTwice();
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        assertFalse(service.torchOn);
    }

    @Test
    public void nothingTogglesWhileCoveredOrUnavailableOrWithTheGestureOff() throws Exception {
        addCamera("1", true, 0);
        start();
        shakeTwice();
        assertFalse(service.torchOn);

        turnOn(R.string.prog_flash_gesture_key);
        // A proximity reading of 0 counts as covered, so the shakes are ignored.
        send(proximity, 0);
        shakeTwice();
        assertFalse(service.torchOn);

        // 5 is the sensor's maximum range, so it reads as uncovered again.
        send(proximity, 5);
        // The private torchCallback is read by reflection so the test can report the torch
        // unavailable.
        CameraManager.TorchCallback callback = ReflectionHelpers.getField(service, "torchCallback");
        callback.onTorchModeUnavailable("1");
        shakeTwice();
        assertFalse(service.torchOn);
        assertTrue(RecordingAnalytics.events.isEmpty());

        // Reporting the torch available again, and off, lets the next shakes turn it on.
        callback.onTorchModeChanged("1", false);
        shakeTwice();
        assertTrue(service.torchOn);
    }

    @Test
    public void theTorchTurnsOnAtItsMaximumStrengthLevel() throws Exception {
        addCamera("1", true, 4);
        turnOn(R.string.prog_flash_gesture_key);
        start();
        shakeTwice();
        idleUntil(() -> TorchStrength.level != 0);
        // The camera's maximum level of 4 is the level requested.
        assertEquals(4, TorchStrength.level);
    }

    // Resolves the secure still-image camera intent to an activity, so the service has something
    // to start.
    private void resolveSecureCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE), camera);
    }

    private Sensor gyroscope(String name) {
        // The gyroscope feature is declared along with the sensor; the tests vary only the name
        // between a real and a pseudo gyroscope.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(gyroscope).setName(name);
        shadowOf(sensors).addSensor(gyroscope);
        return gyroscope;
    }

    private void assertCameraOpened() {
        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE, opened.getAction());
        // The camera wake lock was taken exactly once and is released by the time the camera
        // opens.
        assertEquals(1, shadowOf(service.cameraWakeLock).getTimesHeld());
        assertFalse(service.cameraWakeLock.isHeld());
        assertEquals(List.of("Camera"), RecordingAnalytics.events);
    }

    @Test
    public void twoTwistsOnARealGyroscopeOpenTheSecureCamera() throws Exception {
        Sensor gyroscope = gyroscope("Gyroscope");
        resolveSecureCamera();
        turnOn(R.string.prog_camera_gesture_key);
        start();
        send(gyroscope, 0, 20, 0);
        // A still reading and 300 ms separate the two twists of 20 rad/s about the y axis.
        send(gyroscope, 0, 0, 0);
        Thread.sleep(300);
        send(gyroscope, 0, 20, 0);
        assertCameraOpened();
        assertEquals(350, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void withoutARealGyroscopeTwoZAxisHitsOpenTheCamera() throws Exception {
        resolveSecureCamera();
        turnOn(R.string.prog_camera_gesture_key);
        start();
        // Hits closer than 200 ms count as one.
        send(accelerometer, 0, 0, -40);
        send(accelerometer, 0, 0, -40);
        // The second hit came within 200 ms of the first, so nothing opens yet.
        assertNull(shadowOf(service).getNextStartedActivity());
        Thread.sleep(300);
        send(accelerometer, 0, 0, -40);
        assertCameraOpened();

        // A gyroscope named pseudo is not a real one either.
        service.onDestroy();
        // Cleared so the second assertCameraOpened sees only the new service's Camera event.
        RecordingAnalytics.events.clear();
        gyroscope("Pseudo Gyroscope");
        start();
        send(accelerometer, 0, 0, -40);
        Thread.sleep(300);
        send(accelerometer, 0, 0, -40);
        assertCameraOpened();
    }

    @Test
    public void screenOffPausesTheSensorsAfterTheChosenDelayAndScreenOnResumesThem() throws Exception {
        // A short ChosenTime of 100, so idleUntil soon sees the sensors paused.
        prefs.edit().putLong(app.getString(R.string.ChosenTime), 100).commit();
        Sensor pseudo = gyroscope("Pseudo Gyroscope");
        start();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after screen off the flash wake lock is held and the accelerometer is still
        // listened to, until the delay passes.
        assertTrue(service.flashWakeLock.isHeld());
        assertTrue(shadowOf(sensors).hasListener(service, accelerometer));
        idleUntil(() -> service.sensorsPaused);
        assertFalse(shadowOf(sensors).hasListener(service, accelerometer));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(sensors).hasListener(service, accelerometer));
        assertTrue(shadowOf(sensors).hasListener(service, proximity));
        // On screen on the accelerometer and proximity listeners come back, the pseudo gyroscope
        // gets none, and the wake lock is released.
        assertFalse(shadowOf(sensors).hasListener(service, pseudo));
        assertFalse(service.flashWakeLock.isHeld());
    }

    @Test
    public void preferenceAndCalibrationChangesApplyWhileItRuns() throws Exception {
        addCamera("1", true, 0);
        start();
        // The gesture is turned on after the service started, so the change must reach the running
        // service.
        turnOn(R.string.prog_flash_gesture_key);
        shakeTwice();
        assertTrue(service.torchOn);

        // Calibration's threshold of 30 g asks for shakes of over 10 g.
        prefs.edit().putFloat(app.getString(R.string.sharedConstantThreshold), 30f).commit();
        // The same shakes now fall under the raised threshold, so the torch stays on.
        shakeTwice();
        assertTrue(service.torchOn);
    }
}
