/*
 * Shows and edits the shake-detection settings, which are stored in the default SharedPreferences.
 * onCreate finds every control, registers this activity as their listener, and restores the saved
 * values. Because the listeners are registered first, the restoring calls can fire the same
 * callbacks that later handle user edits. Each callback writes its value straight back to the
 * preferences. The service switch starts or stops AccService2 and asks AdManager for an
 * interstitial, and the back paths do the same before leaving. A banner AdView is built in code,
 * sized to the window width in dp, and paused, resumed and destroyed along with the activity.
 */
package com.lanlanor.shakeflashlightcamera;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.AdManager;
import app.ui.NetworkUtils;

import java.util.Objects;

/**
 * One activity object acts as the listener for the switch, both seek bars, the buttons and the
 * spinner, so each callback tells its source apart by view id.
 */
public class Settings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {

    private String settingTag = "Add_Tag_setting";

    AppBarLayout appBar;
    View rootView;
    Toolbar toolbar;

    // Seek Bar initializations
    SeekBar distanceSeekBar;
    SeekBar sensitivitySeekBar;

    // SeekBar value labels
    TextView distanceText;
    TextView sensitivityText;

    /**
     * Static copies of the latest service state and seek bar values. This class sets them only
     * inside its callbacks, so they hold false and 0 until one of those callbacks runs.
     */
    public static boolean serviceEnabled;
    public static int distanceProgress;
    public static int sensitivityProgress;

    // To Save Settings to use it even after turning off and on phone
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Last delay chosen in the spinner, in milliseconds; it is saved under ChosenTime next to the
     * spinner index.
     */
    long delayMillis;
    /**
     * Raw ArrayAdapter; onItemSelected casts its items back to String to match them against the
     * option labels.
     */
    ArrayAdapter spinnerAdapter;

    private MaterialSwitch serviceSwitch;

    public CheckBox proximityCheckBox;
    /**
     * Mirrors of the two checkboxes, written only by itemClicked.
     */
    public boolean proximityEnabled;
    public CheckBox screenLightCheckBox;
    public boolean screenLightEnabled;
    /**
     * Gates both branches of onCheckedChanged; it stays false until the last step of onCreate.
     */
    public boolean hasAccelerometer;
    private PackageManager packageManager;
    TextView statusText;
    TextView proximityMessage;


    View calibrationButton;
    View shareButton;
    View rateButton ;
    View emailButton;
    View troubleshootButton;
    View developerButton ;



    // ─── AdMob ───
    NetworkUtils networkChecker;
    LinearLayout adLayout;

    private FrameLayout adContainer;

    private AdView adView;

    // ─── End AdMob ───

    OnBackPressedCallback backCallback;
    /**
     * The order matters: views are found first, then listeners are registered, then prefs is
     * assigned, and only then are the saved values pushed into the controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.settings_activity);
        rootView = findViewById(R.id.main);
        appBar = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here
        // and the up arrow can be shown.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        // Initializing Seek Bars
        distanceSeekBar=findViewById(R.id.distanceSeekBar);
        sensitivitySeekBar=findViewById(R.id.sensativeSeekBar);


        // init Banner Ad
        adContainer = findViewById(R.id.ad_container);

        // Initializing Text Views
        distanceText=findViewById(R.id.distanceText);
        sensitivityText=findViewById(R.id.sensativityText);

        serviceSwitch = findViewById(R.id.spinnerService);
        proximityCheckBox = findViewById(R.id.checkBox);
        screenLightCheckBox = findViewById(R.id.checkBox2);
        statusText = findViewById(R.id.textViewStatus);
        calibrationButton = findViewById(R.id.calibrationButton);
        troubleshootButton = findViewById(R.id.troubleShootingBtn);
        developerButton = findViewById(R.id.developerBtn);
        emailButton = findViewById(R.id.emailBtn);
        shareButton = findViewById(R.id.shareBtn);
        rateButton = findViewById(R.id.rateBtn);
        proximityMessage = findViewById(R.id.proximityMessage);

        // Each label must match a case in onItemSelected exactly, leading space included. Array
        // positions 0 to 5 are the indexes stored as SelectedTime.
        String options[] = {" 20m"," 30m"," 40m"," 45m", " 50m"," 60m"};

        // Initializing SpinnerView
        Spinner spinner = findViewById(R.id.spinner);

        spinnerAdapter = new ArrayAdapter(this,  R.layout.spinner, options);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);


        calibrationButton.setOnClickListener(this);
        troubleshootButton.setOnClickListener(this);
        developerButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);


        //Setting Background
        Drawable calibrationButtonDrawable = AppCompatResources.getDrawable(this, R.drawable.settings_upper_buttons_drawable);
        Drawable troubleshootingButtonDrawable = AppCompatResources.getDrawable(this, R.drawable.settings_buttom_buttons_drawable);
        Drawable aboutButtonDrawable = AppCompatResources.getDrawable(this, R.drawable.settings_mid_buttons_drawable);
        Drawable rateButtonDrawable = AppCompatResources.getDrawable(this, R.drawable.settings_mid_buttons_drawable);
        Drawable developersButtonDrawable = AppCompatResources.getDrawable(this, R.drawable.setting_footer_buttons_drawable);

        calibrationButton.setBackground(calibrationButtonDrawable);
        troubleshootButton.setBackground(troubleshootingButtonDrawable);
        emailButton.setBackground(aboutButtonDrawable);
        rateButton.setBackground(rateButtonDrawable);
        developerButton.setBackground(developersButtonDrawable);


        // Insets are applied in applyInsets, which reads appBar and adLayout, so both must be
        // found before the first inset pass.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this::applyInsets);


        // ─── AdMob ───
        adLayout = findViewById(R.id.adLayout);
        networkChecker = new NetworkUtils();
        // Visibility is decided once, from the connection state at creation; the banner below is
        // requested either way.
        if (NetworkUtils.isNetworkAvailable(this)) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // The AdView is created in code and placed into adContainer, which must already be found
        // because loadBannerAd reads its width.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_SETTINGS_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        loadBannerAd();
        // Asks AdManager to load an interstitial up front; showAd is called later from the back
        // handlers and the service switch.
        AdManager.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        // ─── End AdMob ───

        //Setting Listeners
        serviceSwitch.setOnCheckedChangeListener(this);
        distanceSeekBar.setOnSeekBarChangeListener(this);
        sensitivitySeekBar.setOnSeekBarChangeListener(this);

        //Setting Checkbox
        packageManager = this.getPackageManager();
        // prefs must be set before the setProgress calls below. onProgressChanged uses this field
        // directly instead of fetching the preferences again.
        prefs = PreferenceManager.getDefaultSharedPreferences(this); //Initializing prefs

        // Getting SeekBar value and setting it
        distanceSeekBar.setProgress(prefs.getInt(getString(R.string.Distance) ,7));
        distanceText.setText(String.valueOf(prefs.getInt(getString(R.string.Distance) ,7)));
        sensitivitySeekBar.setProgress(prefs.getInt(getString(R.string.Sensitivity) ,6));
        sensitivityText.setText(String.valueOf(prefs.getInt(getString(R.string.Sensitivity) ,6)));
        // setChecked fires onCheckedChanged only when it changes the switch. hasAccelerometer is
        // still false at this point, so that call neither starts nor stops the service.
        serviceSwitch.setChecked(prefs.getBoolean(getString(R.string.Service) ,true));
        // Index 0, the " 20m" entry, is used when nothing was saved. The spinner reports this
        // selection to onItemSelected, which stores it again.
        spinner.setSelection(prefs.getInt(getString(R.string.SelectedTime) ,0));
        screenLightCheckBox.setChecked(prefs.getBoolean(getString(R.string.ScreenLight) ,true));

        // Checking if proximity sensor is available in device and disabling it if not available
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY)){
            proximityCheckBox.setChecked(prefs.getBoolean(getString(R.string.Proximity) ,true));
        }

        if(!packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY)){
            Toast.makeText(this, "This Device Doesn't Have Proximity sensor" , Toast.LENGTH_LONG).show();
            proximityCheckBox.setChecked(false);
            proximityCheckBox.setEnabled(false);
            proximityMessage.setText("This device does not have a proximity sensor");
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean(getString(R.string.Proximity), false);
            prefsEditor.apply();
            statusText.setTextColor(getResources().getColor(R.color.red));
        }

        // Checking if accelerometer sensor is available in device
        hasAccelerometer = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);

        setupBackCallback();
    }

    /**
     * Used below API 30. It converts the display width from pixels to dp, for example 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp, and asks for an anchored adaptive banner of that
     * width.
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
     * API 30 and up. The container width is used when it has been laid out. During onCreate it is
     * still 0, so the window bounds width is used instead, for example 1440 px at density 3.5
     * gives 411 dp.
     */
    private AdSize buildAdSizeForWindow() {
        Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) adWidthPixels = bounds.width();
        float widthDp = adWidthPixels / getResources().getDisplayMetrics().density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
    }

    /**
     * Enabled from the start. It shows an interstitial and then finishes the activity, and it is
     * tied to this lifecycle, so it is removed when the activity is destroyed.
     */
    public void setupBackCallback() {
        backCallback = new OnBackPressedCallback(true){
            @Override
            public void handleOnBackPressed() {
                AdManager.getInstance().showAd(Settings.this);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
    /**
     * The superclass call hands the press to the OnBackPressedDispatcher; afterwards AdManager is
     * asked to show an ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance().showAd(this);
    }
    /**
     * getCurrentWindowMetrics exists only from API 30 (R), so older devices take the
     * display-metrics path.
     */
    private void loadBannerAd() {
        AdSize adSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? buildAdSizeForWindow() : buildAdSizeForDisplay();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Scans the running services and matches AccService2 by its fully qualified class name. It
     * returns false when no entry matches.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AccService2.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the checkbox by view id and saves its current checked state under the Proximity or
     * ScreenLight key. It fetches prefs again from the application context before writing.
     */
    public void itemClicked(View view) {
        int id = view.getId();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        if (id == R.id.checkBox) { // Checking Proximity Sensor checkbox
            CheckBox checkBox = (CheckBox) view;

            if (checkBox.isChecked()) {
                proximityEnabled = true;
                prefsEditor.putBoolean(getString(R.string.Proximity), proximityEnabled);
                prefsEditor.apply();

            } else if (!checkBox.isChecked()) {
                proximityEnabled  = false;
                prefsEditor.putBoolean(getString(R.string.Proximity), proximityEnabled);
                prefsEditor.apply();
            }

        }

        if (id == R.id.checkBox2) { // Checking Screen Light checkbox
            CheckBox checkBox = (CheckBox) view;

            if (checkBox.isChecked()) {
                screenLightEnabled = true;
                prefsEditor.putBoolean(getString(R.string.ScreenLight), screenLightEnabled);
                prefsEditor.apply();

            } else if (!checkBox.isChecked()) {
                screenLightEnabled  = false;
                prefsEditor.putBoolean(getString(R.string.ScreenLight), screenLightEnabled);
                prefsEditor.apply();
            }

        }

    }

    /**
     * Acts only if the device has an accelerometer. On, it starts and saves only when AccService2
     * is not running yet; off always stops and saves. Otherwise nothing is started or saved, even
     * though the switch has moved.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        Intent serviceIntent= new Intent(Settings.this, AccService2.class);
        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The on branch needs all three conditions. If the service is already running, or the
            // device has no accelerometer, turning the switch on does nothing here.
            if (state && !isServiceRunning() && hasAccelerometer) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // For APIs < 26, start the service normally
                    startService(serviceIntent);
                } else {
                    // For APIs >= 26, start it as a foreground service
                    try {
                        // From API 26 a background start must be a foreground service. A failure
                        // is only logged, and the state is still saved below.
                        startForegroundService(serviceIntent);
                    } catch (RuntimeException e) {
                        Log.e("TAG", "RuntimeException: " + e.getMessage(), e);
                    } catch (Exception e) {
                        Log.e("TAG", "Exception: " + e.getMessage(), e);
                    }
                }
                // Set even when the start above threw, because the exceptions are caught and
                // execution continues.
                serviceEnabled=state;
                AdManager.getInstance().showAd(this);
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean(getString(R.string.Service), state);
                prefsEditor.apply();

            } else if (!state && hasAccelerometer) {
                stopService(serviceIntent);
                AdManager.getInstance().showAd(this);
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean(getString(R.string.Service), state);
                prefsEditor.apply();
            }
    }

    // Seek Bars

    /* Updates the value label and saves the new seek bar value. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser){
        // isUser is ignored, so changes from setProgress in onCreate are saved the same way as
        // drags.
        int id = seekBar.getId();

        if (id == R.id.distanceSeekBar) { //Saving distance value
            distanceProgress =  progress;
            distanceText.setText(String.valueOf(progress));
            prefsEditor = prefs.edit();
            prefsEditor.putInt(getString(R.string.Distance), distanceProgress);
            prefsEditor.apply();
        }

        else if (id == R.id.sensativeSeekBar) { //Saving sensitivity value
            sensitivityProgress=  progress;
            sensitivityText.setText(String.valueOf(progress));
            prefsEditor = prefs.edit();
            prefsEditor.putInt(getString(R.string.Sensitivity), sensitivityProgress);
            prefsEditor.apply();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar){ //Required but not used

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar){ //Required but not used

    }

    // OnClickItemListener

    @Override
    public void onClick(View view) {
        // Picks the action by view id. The rate, email and developer intents are started only if
        // resolveActivity finds a handler, so a device with no matching app does nothing. Share
        // goes through a chooser.
        int id = view.getId();
        if (id == R.id.calibrationButton) {
            Intent calibrationIntent=new Intent(Settings.this,Calibration.class);
            startActivity(calibrationIntent);
        } else if (id == R.id.rateBtn) {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.example.shakeflashlightcamera"));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (id == R.id.emailBtn) {
            // ACTION_SENDTO with a bare mailto scheme limits the choice to email apps. The
            // recipient and subject travel as extras.
            String mailto = "mailto:";
            String to = getString(R.string.email_address);
            String subject = getString(R.string.email_subject);
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            mailIntent.setData(Uri.parse(mailto));
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (mailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mailIntent);
            }
        } else if (id == R.id.troubleShootingBtn) {
            Intent troubleshootingIntent =new Intent(Settings.this,Troubleshooting.class);
            startActivity(troubleshootingIntent);
        } else if (id == R.id.shareBtn) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.shakeflashlightcamera");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share Our App"));
        } else if (id == R.id.developerBtn) {
            Intent developeridIntent = new Intent(Intent.ACTION_VIEW);
            developeridIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            if (developeridIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(developeridIntent);
            }
        }

    }

    // Item Listener and Selection
    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    /**
     * Maps the chosen label to minutes × 60000 and to its array index, then saves both. For
     * example " 45m" gives 45 × 60000 = 2,700,000 ms and index 3. A label with no matching case
     * saves nothing.
     */
    @Override
    public void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
        String chosenOption = (String) spinnerAdapter.getItem(pos);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        switch (chosenOption) {
            case " 20m":
                Log.i("chosen", "20m");
                // int arithmetic is enough here; the largest value, 60*60000 = 3,600,000, is far
                // below the int limit.
                delayMillis = 20*60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 0);
                prefsEditor.apply();
                break;

            case " 30m":
                Log.i("chosen", "30m");
                delayMillis = 30*60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 1);
                prefsEditor.apply();
                break;

            case " 40m":
                Log.i("chosen", "40m");
                delayMillis = 40*60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 2);
                prefsEditor.apply();
                break;

            case " 45m":
                Log.i("chosen", "45m");
                delayMillis = 45*60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 3);
                prefsEditor.apply();
                break;

            case " 50m":
                Log.i("chosen", "50m");
                delayMillis = 50*60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 4);
                prefsEditor.apply();
                break;

            case " 60m":
                Log.i("chosen", "60m");
                delayMillis = 60 * 60000 ;
                prefsEditor.putLong(getString(R.string.ChosenTime), delayMillis);
                prefsEditor.putInt(getString(R.string.SelectedTime), 5);
                prefsEditor.apply();
                break;

            default:
                break;
        }
    }

    /**
     * The status bar's top inset becomes the app bar's top padding, and its left and right insets
     * become the root's side padding. The ad row gets a fixed bottom margin from a dimension
     * resource. Returning CONSUMED keeps child views from receiving the insets again.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through the back dispatcher, so it runs the same callback as
        // back: interstitial first, then finish.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

    // ─── AdMob Lifecycle ───
    @Override
    public void onResume() {
        super.onResume();
        // The AdView exists from onCreate onwards; the null check covers calls made before it is
        // created.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass call and destroyed before onDestroy in the
        // superclass.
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
