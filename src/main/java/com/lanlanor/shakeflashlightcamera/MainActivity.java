/*
 * Runs the app's main screen: a two-page ViewPager2 with a linked TabLayout, a bottom adaptive
 * banner, and a launcher for the AccService2 background service. onCreate wires up the views,
 * pager, tabs and window insets. It then passes ad setup to a one-shot executor that posts back to
 * the UI thread, where the banner loads and, on Android 10 and above, the overlay-permission
 * dialog is built. That dialog is shown only when the second tab is selected while overlay
 * permission is still missing. A launch counter in default preferences requests an in-app review
 * from the fourth launch on, and onStart starts the service on a new thread unless the
 * start_service_main preference is false.
 */
package com.lanlanor.shakeflashlightcamera;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ui.MainPagerAdapter;
import app.ui.NetworkUtils;
import app.AdManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {
    ViewPager2 viewPager;
    Toolbar toolbar;
    TabLayout tabLayout;

    private AdView adView;

    /**
     * Set by startAccService each time it starts the service; it stays null until then.
     */
    public static Intent accServiceIntent;
    /**
     * Built only on Android 10+ when overlay permission was missing at setup time; otherwise null,
     * which onTabSelected checks before showing it.
     */
    AlertDialog overlayDialog;
    ReviewManager reviewManager;

    String manufacturer;
    private final AtomicBoolean flag = new AtomicBoolean(false);



    FrameLayout adContainer;
    LinearLayout bannerLayout;
    /**
     * Default-preferences key holding how many times onCreate has run; it drives the review
     * request.
     */
    private String openCountKey = "num_of_open";
    private String adKeyPref = "AD_KEY";
    private int openCount = 0;
    /**
     * Read from the "MyPrefs" file under AD_KEY, not from the default preferences, and false when
     * absent; it gates only the AdManager load, not the banner.
     */
    private boolean adsEnabled;
    SharedPreferences prefs;

    MainPagerAdapter pagerAdapter;
    AppBarLayout appBarLayout;
    View insetsView;



    /**
     * Builds the dialog but does not show it. The positive button opens either the
     * manufacturer-specific permission editor or the system overlay-permission screen, and the
     * negative button just closes it. If overlay permission is already granted, no dialog is
     * created.
     */
    private void showOverlayPermissionDialog() {
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_custom, null);
        TextView textView = view.findViewById(R.id.alertDialogMessage);

        // The message text depends on the device manufacturer, matched here without regard to
        // case.
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            textView.setText(getResources().getString(R.string.app_uses_overlay_permission));
        } else {
            textView.setText(getResources().getString(R.string.allow_display_over_other_apps));
        }

        Drawable drawable = AppCompatResources.getDrawable(this, android.R.drawable.ic_dialog_alert);
        // The system alert icon is tinted with the app's primary colour.
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.primary_color, null));

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PopUpDialog)
                .setTitle(R.string.alert_dialog_title)
                .setIcon(drawable)
                .setCancelable(false)
                .setView(view)

                .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // The manufacturer-specific permission editor is targeted by explicit
                        // package and class names, with this app's package passed as an extra.
                        if (manufacturer.equals("Xiaomi")) {
                            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            intent.putExtra("extra_pkgname", getPackageName());
                        } else {
                            intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:com.example.shakeflashlightcamera"));
                        }
                        // Either settings screen may not exist on a given device, so a failed
                        // launch is logged instead of crashing the click handler.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e("FadeMove", "onClick: " + e);
                        }
                    }
                })

                .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        // Checked at build time, so a later grant of the permission leaves an existing dialog in
        // place; the show path re-checks it.
        if (!android.provider.Settings.canDrawOverlays(this)){
            overlayDialog = builder.create();
        }



    }

    /**
     * Used below Android 11, where getCurrentWindowMetrics is unavailable. It takes the full
     * display width, not the container width.
     */
    private AdSize getLegacyAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are converted to dp and truncated, e.g. 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);


        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private AdSize getCurrentAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.

        WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
        Rect bounds = windowMetrics.getBounds();
        // getWidth is 0 until the container has been laid out, which is the case the fallback
        // below handles.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = bounds.width();
        }
        float density = getResources().getDisplayMetrics().density;
        // For example, 720 px at density 2.0 gives a 360 dp ad width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    

    /**
     * Scans the running-service list and matches on AccService2's fully qualified class name; it
     * returns false if no entry matches.
     */
    private boolean isAccServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AccService2.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called on a background thread from startAccServiceAsync. The running check keeps repeated
     * onStart calls from issuing another start.
     */
    private void startAccService() {
        if (!isAccServiceRunning()) {
            accServiceIntent = new Intent(this, AccService2.class);
            accServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android 8 the service is started as a foreground service, and a start failure
            // is logged rather than allowed to kill the worker thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    startForegroundService(accServiceIntent);
                } catch (RuntimeException e) {
                    Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getMessage(), e);
                }
            } else {
                startService(accServiceIntent);
            }
        }
    }
    
    /**
     * The insets are split across views: top to the app bar, bottom to the pager, and left/right
     * to the root. Returning CONSUMED stops them from being dispatched further to child views.
     */
    private WindowInsetsCompat onApplyWindowInsets(View insetsView, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Apply the insets paddings to the views.

        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), insets.top, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), insets.bottom);
        insetsView.setPadding(insets.left,0,insets.right,0);

        // Keep the banner above the navigation bar.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bannerLayout.getLayoutParams();
        // The banner's bottom margin comes from a fixed dimension resource, not from the measured
        // bottom inset.
        mlp.bottomMargin = (int) getResources().getDimension(R.dimen.nav_bar_height);
        bannerLayout.setLayoutParams(mlp);

        return WindowInsetsCompat.CONSUMED;

    }

    /**
     * Runs on the UI thread, because ad views and dialogs are created and changed here.
     */
    private void setupAds() {
        loadBannerAd();

        if (adsEnabled){
            AdManager.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }


        // The dialog is built only from Android 10 up, matching the same version check before it
        // is shown in onTabSelected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showOverlayPermissionDialog();
        }
    }

    /**
     * The executor thread only posts the work; all ad and view work happens on the main thread.
     */
    private void setupAdsAsync(){
        runOnUiThread(() -> setupAds());
    }


    /**
     * Completion callback of requestReview; the review flow is launched only when a ReviewInfo was
     * obtained.
     */
    private void onReviewInfoReady(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            // Whatever the review flow returns, the result goes to onReviewComplete.
            flow.addOnCompleteListener(result -> onReviewComplete(result));
        } else {
            if (task.getException() instanceof ReviewException){
                ((ReviewException) task.getException()).getErrorCode();
            }
        }
    }

    private static void onReviewComplete(Task<Void> task){
    }

    /**
     * The ad size must be set on the AdView before loadAd. Android 11+ uses the measured container
     * width, and older versions use the display width.
     */
    private void loadBannerAd(){
        AdSize adSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adSize = getCurrentAdSize();
        } else {
            adSize = getLegacyAdSize();
        }

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading a collapsible banner anchored at the bottom.
        Bundle extras = new Bundle();
        extras.putString("collapsible","bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
    }



    /**
     * A new thread is created on each call; the running check inside startAccService decides
     * whether anything is started.
     */
    public void startAccServiceAsync(){
        new Thread(() -> startAccService()).start();
    }



    /**
     * Buttons on an AlertDialog dismiss it by default, so the empty close handler is enough to
     * close it.
     */
    public void showHelpDialog() {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.help_dialog_title)
                .setMessage(R.string.need_help_string)

                .setNegativeButton(R.string.need_help_string_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
    /**
     * The request is asynchronous, and onReviewInfoReady continues it on completion.
     */
    public void requestReview(){
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is set, which is why insets are applied
        // manually later in onApplyWindowInsets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        adContainer = findViewById(R.id.ad_container);
        bannerLayout = findViewById(R.id.banner_container);

        // Network availability is checked once at creation; the banner's visibility does not
        // follow later connectivity changes.
        if (NetworkUtils.isNetworkAvailable(this)) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        // The AdView is created in code and added to the container here, but it gets its size and
        // request later in loadBannerAd.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);




        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        adsEnabled = sharedPreferences.getBoolean(adKeyPref, false);
        reviewManager  = ReviewManagerFactory.create(this);
        manufacturer = Build.MANUFACTURER;
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        insetsView = findViewById(R.id.main_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);
        setSupportActionBar(toolbar);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new MainPagerAdapter(fm, getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        // Insets are delivered to the root view, and the handler pads the app bar, pager and root
        // individually.
        ViewCompat.setOnApplyWindowInsetsListener(insetsView, (v, windowInsets) -> onApplyWindowInsets(v, windowInsets));


        ExecutorService adsExecutor = Executors.newSingleThreadExecutor();
        adsExecutor.execute(this::setupAdsAsync);
        // shutdown lets the queued task run and then lets the single thread end, so no executor
        // stays alive.
        adsExecutor.shutdown();

        // onCreate also runs again on recreation, such as a rotation, so this counts creations.
        // For example, a stored 3 becomes 4 and triggers a review request below.
        openCount = prefs.getInt(openCountKey, 0) + 1;

        // Position 0 gets the shake label and every other position gets the voice label.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(R.string.navigation_tab_shake);
            } else {
                tab.setText(R.string.navigation_tab_voice);

            }
        }).attach();
        // Keeps the tab selection in step when the page changes by swiping.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Selecting a tab moves the pager. Selecting position 1 shows the overlay dialog if it
            // was built and the permission is still missing now.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition()==1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (overlayDialog!=null){
                            if (!android.provider.Settings.canDrawOverlays(getApplicationContext())){
                                overlayDialog.show();
                            }
                        }
                    }
                }
            }
        });


        // apply writes asynchronously, so the count is saved without blocking onCreate.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(openCountKey, openCount);
        editor.apply();
        // The condition stays true on every later launch, so a review is requested each time from
        // the fourth launch on.
        if (openCount>=4){
            requestReview();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return true;
    }

    /**
     * The ad is destroyed before super.onDestroy, mirroring the pause-before-super order in
     * onPause.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each known menu id starts an activity or shows a dialog, and super is still called for every
     * item. Settings here resolves to a class in this package, because the system provider is
     * always written fully qualified.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.app_settings) {
            startActivity(new Intent(this, Settings.class));
        } else if (id == R.id.app_help) {
            showHelpDialog();
        } else if (id == R.id.app_privacy_policy) {
            Uri webpage = Uri.parse("https://shake-flashlight-and-camera.example/shakeflashlightcamerprivacypolicy.html");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);

            // Intents for external apps are started only if some activity can handle them, which
            // avoids ActivityNotFoundException.
            if (webIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(webIntent);
            }
        } else if (id == R.id.app_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.shakeflashlightcamera");
            sendIntent.setType("text/plain");

            // A chooser is used so the user picks which app receives the shared text.
            Intent shareIntent = Intent.createChooser(sendIntent, "Share Our App");
            startActivity(shareIntent);
        } else if (id == R.id.app_url) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.example.shakeflashlightcamera"));
            if (marketIntent.resolveActivity(getPackageManager())!=null) {
                startActivity(marketIntent);
            }
        } else if (id == R.id.more_apps) {

            Intent webPageIntent = new Intent(Intent.ACTION_VIEW);
            webPageIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            if (webPageIntent.resolveActivity(getPackageManager())!=null) {
                startActivity(webPageIntent);
            }
        } else if (id == R.id.app_licenses) {
            startActivity(new Intent(this, OssLicensesMenuActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad resumes after super.onResume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible; the preference defaults to true, so the
        // service starts unless the user turned it off.
        if (prefs.getBoolean(getString(R.string.start_service_main), true)){
            startAccServiceAsync();
        }
    }
}
