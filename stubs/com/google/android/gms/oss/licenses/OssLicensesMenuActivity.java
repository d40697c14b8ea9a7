// Stand-in for Google's open-source licences activity (not served by the registry): lists the
// app's third-party libraries with their licence names.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the fixed LIBRARIES strings in a plain ListView, unlike Google's activity, which reads
 * build-generated licence data and opens each licence's text.
 */
public class OssLicensesMenuActivity extends Activity {
    static final String[] LIBRARIES = {
            "AndroidX (AppCompat, Activity, Core, Fragment, ViewPager2, Preference): Apache License 2.0",
            "Material Components for Android: Apache License 2.0",
            "Firebase Analytics, Crashlytics and Remote Config: Apache License 2.0",
            "Google Play In-App Review: Play Core Software Development Kit Terms of Service",
            "Google Play services Tasks: Android Software Development Kit License",
            "Kotlin Standard Library and kotlinx.coroutines: Apache License 2.0",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
