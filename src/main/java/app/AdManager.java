/*
 * Keeps one shared AdManager. loadAd stores the ad its load callback delivers, and showAd clears
 * it after showing. So each loaded ad shows at most once, and a new loadAd is needed for the next
 * one.
 */
package app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the app's one interstitial ad: loadAd keeps a loaded ad, showAd shows it once and forgets
 * it.
 */
public class AdManager {
    private static AdManager instance;
    private InterstitialAd interstitialAd;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load also drops any ad loaded earlier.
                interstitialAd = null;
            }
        });
    }

    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}
