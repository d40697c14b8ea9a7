package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The default shared preferences, the file the shake page, Settings and Calibration write.
 */
public final class DefaultPrefs {
    private DefaultPrefs() {}

    public static SharedPreferences getSharedPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
