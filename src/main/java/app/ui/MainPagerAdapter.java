/*
 * Supplies a ViewPager2 with two fragments by position: a preference page built from
 * shake_preferences and a page inflated from voice_page.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlanor.shakeflashlightcamera.R;

/**
 * The main screen's two pages: position 0 the shake page, 1 the voice page.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the voice page; getItemCount keeps positions to 0 and 1.
        return position == 0 ? new ShakePage() : new VoicePage();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** The gesture preferences AccService2 reads, saved in the default shared preferences. */
    public static class ShakePage extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Builds the preference screen from the shake_preferences XML, under rootKey when one
            // is given.
            setPreferencesFromResource(R.xml.shake_preferences, rootKey);
        }
    }

    public static class VoicePage extends Fragment {
        public VoicePage() {
            // Fragment's layout constructor inflates voice_page as this page's view.
            super(R.layout.voice_page);
        }
    }
}
