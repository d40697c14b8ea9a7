package com.lanlanor.shakeflashlightcamera;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds at most one loaded app-open ad. The load callbacks cast the passed activity to
 * LoadingActivity, so loadAd must be given one or the cast throws ClassCastException.
 */
public class AppOpenAdManager {
    /**
     * null means no ad is loaded. The reference is cleared when a shown ad is dismissed or fails.
     */
    AppOpenAd ad = null;


    /**
     * Guards against a second show while one is on screen. It is reset on dismiss and on show
     * failure.
     */
    boolean isShowing = false;

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnAdFinishedListener {
        void onFinished();
    }

    /** Checks if app open ad is available to be shown. */
    public boolean isAdAvailable() {
        return ad != null;
    }

    /**
     * Returns without requesting if an ad is already held. On success it stores the ad and calls
     * showAppOpenAd; on failure it sends the app on to the main activity.
     */
    public void loadAd(Activity activity, String adUnitId) {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.load(
                activity,
                adUnitId,
                new AdRequest.Builder().build(),
                1, // ad orientation
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("AppOpenAdManager", "App Open Ad loaded.");
                        AppOpenAdManager.this.ad = ad;
                        ((LoadingActivity) activity).showAppOpenAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d("AppOpenAdManager", "Failed to load App Open Ad: " + loadAdError.getMessage());
                        ((LoadingActivity) activity).goToMainActivity();
                    }
                });
    }

    /** Shows the ad if one isn't already showing and notifies the listener when it is done. */
    public void showAd(Activity activity, OnAdFinishedListener listener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.d("AppOpenAdManager", "Ad is already being shown.");
            return;
        }

        // If the app open ad is not available yet, notify the listener right away.
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "No ad available to show.");
            listener.onFinished();
            return;
        }

        // A call that passes both guards reaches the listener exactly once, on dismiss or on
        // failure. A call rejected by isShowing never reaches it.
        Log.d("AppOpenAdManager", "Showing App Open Ad.");
        isShowing = true;
        ad.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenAdManager.this.ad = null;
                        isShowing = false;
                        Log.d("AppOpenAdManager", "Ad was dismissed.");
                        listener.onFinished();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Handle error when ad fails to show.
                        Log.d("AppOpenAdManager", "Failed to show App Open Ad: " + adError.getMessage());
                        // The failed ad is dropped, so the next loadAd fetches a new one.
                        AppOpenAdManager.this.ad = null;
                        isShowing = false;
                        listener.onFinished();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AppOpenAdManager", "App Open Ad is showing.");
                    }
                });

        // The callback is set before showing so that dismiss and failure events reach it.
        ad.show(activity);
    }
}
