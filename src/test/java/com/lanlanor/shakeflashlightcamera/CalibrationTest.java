/*
 * Drives the calibration screen by sending accelerometer events to the listeners held by
 * Robolectric's SensorManager, then reading what the screen shows and saves in default
 * SharedPreferences. Each sample is a force on the x axis only, given in g. A sample of 0 closes
 * the run being measured, and nothing is saved before it. The tests expect the largest peak to be
 * saved as the threshold, along with a sensitivity of 10 / (peak − 1.5) and a calibrated flag.
 * Samples are expected to count only while the screen is resumed.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class CalibrationTest extends AppTest {
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void device() {
        sensors = app.getSystemService(SensorManager.class);
        // The sensor is added to the shadow SensorManager so that code asking for an accelerometer
        // gets this instance, and events sent for it reach the listeners registered on it.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** A sideways sample of the given force in g. */
    private void sample(float g) {
        // Multiplying by GRAVITY_EARTH turns g into m/s²; for example, sample(9) sends about 88.26
        // on x with y and z at 0.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {g * SensorManager.GRAVITY_EARTH, 0, 0}).setTimestamp(1).build(), accelerometer);
    }

    private static String text(Calibration calibration, int id) {
        return ((TextView) calibration.findViewById(id)).getText().toString();
    }

    private static int icon(Calibration calibration) {
        // getCreatedFromResId lets the icon be compared by the drawable resource it was built
        // from.
        return shadowOf(((ImageView) calibration.findViewById(R.id.statusIcon)).getDrawable()).getCreatedFromResId();
    }

    private float saved(int key) {
        // A missing key reads as 0 here, which fails any assertion that expects a saved value.
        return prefs.getFloat(app.getString(key), 0);
    }

    @Test
    public void threeHardShakesSaveTheLargestAsTheThresholdTheServiceReads() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.calibrationButton).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        Calibration calibration = Robolectric.buildActivity(Calibration.class, intent).setup().get();
        assertEquals(app.getString(R.string.text_uncalibrated), text(calibration, R.id.statusText));
        assertEquals(R.drawable.exclamation_mark, icon(calibration));
        assertEquals("7.5", text(calibration, R.id.thresholdText));

        sample(8);
        sample(9);
        sample(8.5f);
        // After three samples the key is still absent; only the closing zero sample writes it.
        assertFalse(prefs.contains(app.getString(R.string.prog_pogroz_key)));
        sample(0);
        // Worked numbers: the peak of 9 is saved, and the sensitivity is 10 / (9 − 1.5) = 10 / 7.5
        // ≈ 1.333.
        assertEquals(9, saved(R.string.prog_pogroz_key), 0.001);
        assertEquals(10 / (9 - 1.5f), saved(R.string.prog_progg_key), 0.001);
        assertTrue(prefs.getBoolean(app.getString(R.string.sharedConstantIsCalibrated), false));
        // Only the first three characters are compared, so the text must begin with "9.0" and
        // anything after it is ignored.
        assertEquals(String.valueOf(9.0f), text(calibration, R.id.shakeValueText).substring(0, 3));
        assertEquals(R.drawable.successful, icon(calibration));

        // This second screen is built without an intent, so its calibrated status can only come
        // from the flag saved above.
        Calibration reopened = Robolectric.buildActivity(Calibration.class).setup().get();
        assertEquals(app.getString(R.string.text_calibrated), text(reopened, R.id.statusText));
        assertEquals(R.drawable.successful, icon(reopened));
    }

    @Test
    public void dipsCountOnlyBeforeAnyHardShake() {
        Calibration calibration = Robolectric.buildActivity(Calibration.class).setup().get();
        sample(5);
        sample(7);
        sample(6);
        sample(0);
        // With the peak at 7, the sensitivity is 10 / (7 − 1.5) = 10 / 5.5 ≈ 1.818.
        assertEquals(7, saved(R.string.sharedConstantThreshold), 0.001);
        assertEquals(10 / (7 - 1.5f), saved(R.string.sharedConstantCalamitySensitivity), 0.001);

        // commit() writes synchronously, so the next screen starts with no saved calibration.
        prefs.edit().clear().commit();
        Calibration after = Robolectric.buildActivity(Calibration.class).setup().get();
        sample(8);
        sample(5);
        sample(6);
        sample(7);
        sample(0);
        // A run that opens with 8 and then falls to 5, 6 and 7 is expected to save no threshold at
        // all.
        assertFalse(prefs.contains(app.getString(R.string.sharedConstantThreshold)));
    }

    @Test
    public void aScreenInTheBackgroundTakesNoSamples() {
        // The screen is set up and then paused before the first four samples, and resumed before
        // the second four. Only the second set is expected to save 9.
        ActivityController<Calibration> calibration = Robolectric.buildActivity(Calibration.class).setup().pause();
        sample(8);
        sample(9);
        sample(8.5f);
        sample(0);
        assertFalse(prefs.contains(app.getString(R.string.sharedConstantThreshold)));
        calibration.resume();
        sample(8);
        sample(9);
        sample(8.5f);
        sample(0);
        assertEquals(9, saved(R.string.sharedConstantThreshold), 0.001);
    }

    @Test
    public void refreshRestartsTheScreen() {
        Calibration calibration = Robolectric.buildActivity(Calibration.class).setup().get();
        calibration.findViewById(R.id.refreshButton).performClick();
        // The refresh button finishes this instance and starts a new Calibration in its place.
        assertTrue(calibration.isFinishing());
        assertEquals(Calibration.class.getName(),
                shadowOf(calibration).getNextStartedActivity().getComponent().getClassName());
    }
}
