/*
 * Lets the user calibrate shake detection. While the activity is in the foreground it reads the
 * accelerometer, turns each reading into the x/y acceleration magnitude in g, and gathers either
 * three strong peaks or three moderate dips. Once it has three of one kind, the largest becomes
 * the stored threshold, a sensitivity value is derived from it, and the calibrated flag is saved
 * in the default shared preferences. It also hosts an adaptive banner ad and an edge-to-edge
 * toolbar. The sensor listener is registered in onResume and removed in onPause, and the refresh
 * button restarts the activity, which resets all sampling state.
 */
package com.lanlanor.shakeflashlightcamera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.NetworkUtils;

import java.util.Objects;

public class Calibration extends AppCompatActivity implements SensorEventListener, View.OnClickListener {
    TextView shakeValueText;
    TextView thresholdText;
    TextView statusText;
    private SensorManager sensorManager;
    private Sensor sensor;
    NetworkUtils networkChecker;
    /**
     * Mirrors the saved calibrated flag, and is set to true and written back whenever a
     * calibration result is stored.
     */
    private boolean isCalibrated;
    SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ImageView statusIcon;

    // Ad
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Used below API 30. It takes the full display width in pixels and divides by density to get
     * dp, so 1080 px at density 2.75 gives 392 dp, then requests an anchored adaptive banner of
     * that width.
     */
    private AdSize getAdSizeLegacy() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Prefers the laid-out width of the ad container. Before layout that width is 0, so it falls
     * back to the current window bounds.
     */
    private AdSize getAdSizeCurrent() {
        Rect adDisplayBounds = getWindowManager().getCurrentWindowMetrics().getBounds();

        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
           widthPixels = adDisplayBounds.width();
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize=null;
        // getCurrentWindowMetrics exists only from API 30 (R), so older devices take the
        // display-metrics route.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            adSize = getAdSizeCurrent();
        } else {
            adSize = getAdSizeLegacy();

        }

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /** Restarts this activity without a transition animation. */
    public void restartActivity() {
        // Reuses the intent that started this activity, so the new instance gets the same extras.
        // Overriding transitions with 0,0 around both finish and start suppresses the exit and
        // enter animations.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    // Toolbar
    Toolbar toolbar;
    AppBarLayout appBar;
    View contentView;
    LinearLayout adBannerLayout;
    private FirebaseAnalytics analytics;
    /**
     * Puts the status-bar top inset into the app bar's top padding so the toolbar sits below the
     * status bar. The content view gets only the left and right insets, and the banner layout gets
     * a fixed bottom margin. Returning CONSUMED stops child views from applying the insets again.
     */
    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(
                WindowInsetsCompat.Type.statusBars());
        appBar.setPadding(appBar.getPaddingLeft(), bars.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        v.setPadding(bars.left, 0, bars.right, 0);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adBannerLayout.getLayoutParams();

        params.bottomMargin =  (int) getResources().getDimension(R.dimen.standard_115);
        adBannerLayout.setLayoutParams(params);

        return WindowInsetsCompat.CONSUMED;
    }

    private ImageButton refreshButton;

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.refreshButton) {
            // A fresh instance starts with zero sample counts and lowPhase true, so restarting
            // begins a new calibration run.
            restartActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_calibration);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        contentView = findViewById(R.id.contentContainer);
        appBar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        analytics = FirebaseAnalytics.getInstance(this);

        // Banner ad
        adContainer = findViewById(R.id.ad_view_container);
        adBannerLayout = findViewById(R.id.adBannerLayout);
        networkChecker = new NetworkUtils();
        // Only the banner row's visibility depends on the network: the AdView is still created and
        // a load is still requested either way.
        if (networkChecker.isNetworkAvailable(this)) {
            adBannerLayout.setVisibility(View.VISIBLE);
        } else {
            adBannerLayout.setVisibility(View.GONE);
        }
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);
        loadBanner();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // initialize UI elements
        shakeValueText = findViewById(R.id.shakeValueText);
        thresholdText = findViewById(R.id.thresholdText);
        statusIcon = findViewById(R.id.statusIcon);
        statusText = findViewById(R.id.statusText);

        // initialize button listeners
        refreshButton = findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(this);

        // set home button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        ViewCompat.setOnApplyWindowInsetsListener(contentView, this::applyInsets);

        // Load saved calibration data from shared preferences
        isCalibrated = prefs.getBoolean(getString(R.string.sharedConstantIsCalibrated), false);

        if (!isCalibrated) {
            statusText.setText(R.string.text_uncalibrated);
            statusIcon.setImageResource(R.drawable.exclamation_mark);
        }else   if (isCalibrated) {
            statusText.setText(R.string.text_calibrated);
            statusIcon.setImageResource(R.drawable.successful);
        }

        // Shows the stored threshold, or 7.5 if none has been saved.
        thresholdText.setText(String.valueOf(prefs.getFloat(getString(R.string.sharedConstantThreshold), 7.5f)));

        // initialize your android device sensor capabilities
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only looked up here; listening starts in onResume.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

    }

    @Override
    protected void onDestroy() {
        // Unregisters again even though onPause already does, then releases the ad view.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Pause the Ad when the app is in the background
        if (adView != null) {
            adView.pause();
        }
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistered in onPause, so no samples arrive while the activity is in the background.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        // Resume the Ad when the app comes back to the foreground
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Each array holds up to three readings: peaks above 7.5 g, dips from 5 to 7.5 g. Each count
     * is both the number stored and the next write index, and is reset to 0 after its result is
     * saved.
     */
    float[] highSamples = new float[3];
    float [] lowSamples = new float[3];
    int  highSampleCount = 0;
    int lowSampleCount = 0;

    private long lastTime = 0;
    /**
     * True until the first peak sample arrives. Nothing shown sets it back to true, so after any
     * peak this instance stops collecting dip samples.
     */
    private boolean lowPhase = true;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only x and y are used, so acceleration along z, including gravity when the phone
            // lies flat, does not add to the shake value.
            float x = event.values[0];
            float y = event.values[1];

            // normalize latest sensor values
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;

            // magnitude of the x/y acceleration in g
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Dividing by standard gravity turns the readings into g. For example, x = 49.0 and y
            // = 58.8 m/s² give about 5.0 g and 6.0 g, so shake ≈ 7.81.
            float shake = (float) Math.sqrt(gX * gX + gY * gY);

            // These checks run before the new reading is stored, so a result is saved on the event
            // after the third sample. Peaks win over dips when both are full.
            if (highSampleCount > 2) {
                // Get max of the three peak samples
                float maxShake = Math.max(Math.max(highSamples[0], highSamples[1]), highSamples[2]);
                shakeValueText.setText(String.valueOf(maxShake));
                statusIcon.setImageResource(R.drawable.successful);
                statusText.setText(R.string.text_calibrated);
                isCalibrated = true;

                // Save shaking values in the SharedPreferences()
                prefsEditor = prefs.edit();
                prefsEditor.putFloat(getString(R.string.sharedConstantThreshold), maxShake);
                // Sensitivity is 10 / (threshold − 1.5). A peak of 8.5 gives 1 / 0.7 ≈ 1.43, and
                // the value grows as the threshold nears 1.5.
                prefsEditor.putFloat(getString(R.string.sharedConstantCalamitySensitivity),
                        1.0f / (((maxShake - 1.5f) / 10.0f)));
                prefsEditor.putBoolean(getString(R.string.sharedConstantIsCalibrated), isCalibrated);
                prefsEditor.apply();
                highSampleCount = 0;
            } else if (lowSampleCount > 2) {
                // Get max of the three dip samples
                float dipShake = Math.max(Math.max(lowSamples[0], lowSamples[1]), lowSamples[2]);
                shakeValueText.setText(String.valueOf(dipShake));
                statusIcon.setImageResource(R.drawable.successful);
                statusText.setText(R.string.text_calibrated);
                isCalibrated = true;

                // Save shaking values in the SharedPreferences()
                prefsEditor = prefs.edit();
                prefsEditor.putFloat(getString(R.string.sharedConstantThreshold), dipShake);
                // For a dip of 5.5 this gives 1 / ((5.5 − 1.5) / 10) = 2.5.
                prefsEditor.putFloat(getString(R.string.sharedConstantCalamitySensitivity),
                        1.0f / (((dipShake - 1.5f) / 10.0f)));
                prefsEditor.putBoolean(getString(R.string.sharedConstantIsCalibrated), isCalibrated);
                prefsEditor.apply();
                lowSampleCount = 0;
            } else {
                // shake is above 7.5, sharp phone intake
                if (shake > 7.5) {
                    // The count check above keeps the count at most 2 here, so the index stays
                    // inside the three-slot array.
                    highSamples[highSampleCount++] = shake;
                    lowPhase = false;
                    // shake between 7.5 - 5, dip phone intake
                } else if (shake >= 5.0f && shake <= 7.5 && lowPhase) {
                    lowSamples[lowSampleCount++] = shake;
                }
            }
        }
    }

}
