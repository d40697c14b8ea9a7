/*
 * Acts as a splash screen that gets ad consent and an app-open ad before handing off to
 * MainActivity. onCreate starts Mobile Ads initialization and a Remote Config fetch on a separate
 * thread. onPostCreate then goes straight on when there is no network; otherwise it runs the
 * consent flow, and every outcome of that flow ends in requestAppOpenAd. That call starts a
 * 4-second timer and asks AppOpenAdManager to load an ad. Either the timer firing or a call to
 * showAppOpenAd leads to goToMainActivity, which cancels the timer and closes this screen.
 */
package com.lanlanor.shakeflashlightcamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ui.NetworkUtils;

public class LoadingActivity extends AppCompatActivity {
    private AppOpenAdManager appOpenAdManager;
    private ConsentForm consentForm;
    ProgressBar progressBar;
    /**
     * Guards requestAppOpenAd so that only one load and one timer are started, even if more than
     * one consent callback reaches it.
     */
    private boolean adRequested=false;
    private String adKey="AD_KEY";
    private String adSharedKey="AD_SHARED_KEY";
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where it can touch the
     * progress bar and start an activity.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_loading);
        // SDK initialization and the Remote Config setup run off the main thread, so the layout is
        // shown without waiting on them.
        new Thread(this::initializeMobileAds).start();

        progressBar=findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        appOpenAdManager=new AppOpenAdManager();
        handler=new Handler(Looper.getMainLooper());


    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the progress bar and handler exist before any path reaches
        // goToMainActivity.
        if(NetworkUtils.isNetworkAvailable(this)) {
            requestConsentInfo();
        } else {
            Log.d("AppOpenAd","No internet connection available. Proceeding to MainActivity.");
            goToMainActivity();
        }
    }
    private void initializeMobileAds(){
        MobileAds.initialize(this, initializationStatus -> {
            // Handle initialization
            onInitializationComplete(initializationStatus);
        });
        fetchRemoteConfig();
    }
    private static void onInitializationComplete(InitializationStatus initializationStatus) {
        // Sets ad audio to a quarter of full volume once the SDK reports it is ready.
        MobileAds.setAppVolume(0.25f);
    }
    private void fetchRemoteConfig(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are reused for at least 30 minutes (1800 s) before fetching again. The
        // XML defaults apply until a fetch succeeds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30 * 60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            onRemoteConfigFetched(remoteConfig, task);
        });
    }
    private void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
        // Copies the show_interstitial_ad flag into the MyPrefs store under AD_KEY. A failed fetch
        // leaves any previously stored value unchanged.
        if (task.isSuccessful()) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            boolean isAdEnabled = remoteConfig.getBoolean("show_interstitial_ad");
            if (isAdEnabled) {
                editor.putBoolean(adKey, true);
                editor.apply();

            } else {
                editor.putBoolean(adKey, false);
                editor.apply();

            }
        }
    }
    private void requestConsentInfo(){
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Get a ConsentInformation instance
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Success leads either to loading the consent form or to the ad request, and failure also
        // goes to the ad request, so every path reaches the ad request and its timeout.
        consentInformation.requestConsentInfoUpdate(
                this, params, () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadConsentForm();
                    } else {
                        requestAppOpenAd();
                        Log.d("AppOpenAd","adload: 1");
                    }
                },
                error -> {
                    Log.d("AppOpenAd","Consent info update error: "  +  error.getMessage());
                    requestAppOpenAd(); // Proceed with the ad request if consent update fails
                    Log.d("AppOpenAd","adload: 2");

                }
        );
    }
    private void loadConsentForm() {
        // Initialize a ConsentForm instance
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> onConsentFormLoaded(consentForm),
                formError -> onConsentFormLoadFailed(formError)
        );
    }
    /**
     * The form is shown only when the consent status is REQUIRED. A null form, or any other
     * status, goes straight to the ad request.
     */
    private void onConsentFormLoaded(ConsentForm consentForm) {
        // Assign the loaded consent form to the field
        this.consentForm = consentForm;

        // Show the consent form if consent is required
        if (consentForm != null && UserMessagingPlatform.getConsentInformation(this).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, error -> onConsentFormResult(error));
        } else {
            // Otherwise go on with the ad request
            requestAppOpenAd();
            Log.d("AppOpenAd","adload: 4");
        }
    }
    private void onConsentFormLoadFailed(FormError error) {
        Log.d("AppOpenAd","Failed to load consent form: " + error.getMessage());
        // Handle the error, e.g., by proceeding with the ad request when consent is not required
        requestAppOpenAd();

        Log.d("AppOpenAd","adload: 5");
    }
    /**
     * Both branches request the ad; the error only changes what is logged.
     */
    private void onConsentFormResult(FormError error) {
        if (error != null) {
            Log.d("AppOpenAd","Consent form error: " + error.getMessage());
            // Proceed anyway so the loading screen does not stay forever
            requestAppOpenAd();
        } else {
            requestAppOpenAd();
            Log.d("AppOpenAd","adload: 3");
        }
    }

    private void requestAppOpenAd(){
        if(!adRequested) {
            adRequested = true;
            startTimeout();
            // The timer starts before the load, so a slow or failed load still leaves this screen
            // after 4 seconds.
            appOpenAdManager.loadAd(this,"ca-app-pub-0000000000000000/1111111111");
        }
    }
    private void startTimeout(){
        timeoutRunnable = () -> onTimeout();
        handler.postDelayed(timeoutRunnable, 4000);
    }
    private void cancelTimeout() {
        // Null when no ad was ever requested, as on the no-network path.
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot start MainActivity after this screen is gone.
        cancelTimeout();
        super.onDestroy();
    }

    private void onTimeout() {
        Log.d("AppOpenAd", "Ad loading timed out. Proceeding to MainActivity.");
        goToMainActivity();
    }
    /**
     * Cancels the timer first so it cannot fire while the ad is shown. When an ad is ready,
     * goToMainActivity is passed to showAd as the callback; otherwise it runs at once.
     */
    public void showAppOpenAd(){
        cancelTimeout();
        if(appOpenAdManager.isAdAvailable()){
            appOpenAdManager.showAd(this, this::goToMainActivity);
            Log.d("AppOpenAd", "tryShowAppOpenAd: AdAvailable");
        }else{
            goToMainActivity();
            Log.d("AppOpenAd", "tryShowAppOpenAd: AdNotAvailable");
        }
        progressBar.setVisibility(View.GONE);
    }
    public void goToMainActivity(){
        // Cancelling here too stops a pending timer from launching MainActivity a second time.
        // finish removes the loading screen from the back stack.
        cancelTimeout();
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
