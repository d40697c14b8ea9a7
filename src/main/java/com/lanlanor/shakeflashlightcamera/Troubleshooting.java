/*
 * Shows help text for the device maker, chosen by comparing Build.MANUFACTURER case-insensitively
 * against a short list of names. Makers not on the list fall back to the same text as the last
 * named one. A button opens the system app-details page for a fixed package name, where the user
 * can change the app's settings. The banner ad and the inset handling work the same way as in
 * Settings: an AdView is built in code, sized to the window width in dp, and tied to this
 * activity's resume, pause and destroy.
 */
package com.lanlanor.shakeflashlightcamera;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.NetworkUtils;

import java.util.Objects;

public class Troubleshooting extends AppCompatActivity implements View.OnClickListener{

    private String manufacturer;
    private TextView manufacturerText;
    private TextView titleText;
    private TextView causeText;
    private TextView solutionText;
    private TextView detailText;
    private TextView noteText;
    private Button fixButton;

    View rootView;
    AppBarLayout appBar;
    Toolbar toolbar;
    /**
     * The package whose details page the fix button opens. It is a fixed string, not read from the
     * context.
     */
    private final String packageName = "com.example.shakeflashlightcamera";

    private FrameLayout adContainer;


    // ─── AdMob ───
    NetworkUtils networkChecker;
    LinearLayout adLayout;

    private AdView adView;

    // ─── End AdMob ───

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.troubleshooting_activity);

        appBar = findViewById(R.id.appBarLayout2);
        rootView = findViewById(R.id.relativeLayout);
        toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        // init Banner Ad
        adContainer = findViewById(R.id.ad_container2);

        // This activity is the button's click listener; onClick checks the view id before acting.
        fixButton =findViewById(R.id.fixingButton);
        fixButton.setOnClickListener(this);

        // ─── AdMob ───
        adLayout = findViewById(R.id.adLayout);
        networkChecker = new NetworkUtils();
        // Ad row visibility is decided once, from the connection state at creation. The banner is
        // requested regardless.
        if (NetworkUtils.isNetworkAvailable(this)) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        // Created in code and added to adContainer before loadBannerAd, which reads that
        // container's width.
        adView  = new AdView(this);
        adView.setAdUnitId("YOUR_TROUBLESHOOTING_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        loadBannerAd();
        // ─── End AdMob ───

        manufacturerText=findViewById(R.id.phoneName);
        titleText=findViewById(R.id.manufacturerTitle);
        causeText=findViewById(R.id.causeText);
        solutionText=findViewById(R.id.solutionText);
        detailText=findViewById(R.id.textConfigure);
        noteText=findViewById(R.id.textNote);

        // applyInsets needs appBar and adLayout, both of which are already found by this point.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this::applyInsets);
        manufacturer=Build.MANUFACTURER;
        manufacturerText.setText(manufacturer);
        // The title is the resource text followed directly by the maker string, with no separator
        // added.
        titleText.setText(getString(R.string.manufacturer_title)+manufacturer);

        // The first branch hides the detail, cause and note views and shows only a solution. The
        // second hides just the note. The remaining branches only replace the cause and solution
        // text, leaving visibility as the layout sets it.
        if (manufacturer.equalsIgnoreCase("samsung")) {
            detailText.setVisibility(View.GONE);
            causeText.setVisibility(View.GONE);
            noteText.setVisibility(View.GONE);
            solutionText.setText(R.string.how_to_solve_solution);

        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            noteText.setVisibility(View.GONE);
            causeText.setText(R.string.cause_manufacturer_2);
            solutionText.setText(R.string.solutions);

        } else if (manufacturer.equalsIgnoreCase("Huawei")) {
            causeText.setText(R.string.cause_manufacturer_3);
            solutionText.setText(R.string.first_solution);

        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            causeText.setText(R.string.cause_manufacturer_4);
            solutionText.setText(R.string.oppo_solution);

        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            causeText.setText(R.string.manufacturer_cause_vivo);
            solutionText.setText(R.string.manufacturer_vivo_solution);

        } else if (manufacturer.equalsIgnoreCase("realme")) {
            causeText.setText(R.string.manufacturer_cause_realme);
            solutionText.setText(R.string.manufacturer_solution_realme);

        }else {
            causeText.setText(R.string.manufacturer_cause_realme);
            solutionText.setText(R.string.manufacturer_solution_realme);
        }
    }


    /**
     * Below API 30: converts the display width in pixels to dp for the adaptive banner size, for
     * example 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize buildAdSizeForDisplay() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density     = outMetrics.density;
        int adWidth       = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * API 30 and up: the container width is 0 before layout, so the window bounds width is used
     * instead.
     */
    private AdSize buildAdSizeForWindow() {
        Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) adWidthPixels = bounds.width();
        float widthDp = adWidthPixels / getResources().getDisplayMetrics().density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
    }
    /**
     * Moves the status bar's top inset into the app bar padding and its sides into the root
     * padding. It sets a fixed bottom margin on the ad row and consumes the insets.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsets) {
        Insets statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        appBar.setPadding(appBar.getPaddingLeft(), statusBar.top,
                appBar.getPaddingRight(), appBar.getPaddingBottom());
        view.setPadding(statusBar.left, 0, statusBar.right, 0);
        // bump the LinearLayout's bottom margin
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) adLayout.getLayoutParams();
        lp.bottomMargin = (int) getResources().getDimension(R.dimen.large_padding);
        adLayout.setLayoutParams(lp);

        return WindowInsetsCompat.CONSUMED;
    }
    /**
     * Chooses the size path by API level, because getCurrentWindowMetrics needs API 30.
     */
    private void loadBannerAd() {
        AdSize adSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? buildAdSizeForWindow() : buildAdSizeForDisplay();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fixingButton) {
            // Builds an app-details settings intent with a package scheme URI. Any exception from
            // starting it is swallowed, so the screen simply stays put.
            Intent appSettingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + packageName)).addCategory(Intent.CATEGORY_DEFAULT);

            try {
                startActivity(appSettingsIntent);
            } catch(Exception e){}
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Navigates to this activity's declared parent instead of going through the back
            // dispatcher.
            NavUtils.navigateUpFromSameTask(this);
        }
        return super.onOptionsItemSelected(item);
    }

    // ─── AdMob Lifecycle ───
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad after the activity, pauses it before the activity, and destroys it before
        // the activity.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
    // ─── End AdMob Lifecycle ───
}
