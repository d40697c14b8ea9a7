/*
 * Reaches the Troubleshooting screen as a user would, under a faked manufacturer: Settings is
 * built, its troubleshooting button is clicked, and Troubleshooting is built from the intent that
 * click started. The tests check the texts and visibilities shown for each maker, the fix button's
 * app-details intent and the Up parent.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

public class TroubleshootingTest extends AppTest {
    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Troubleshooting screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Troubleshooting open(String maker) {
        // Set before either activity is built, so whatever they read from Build.MANUFACTURER
        // during setup sees this maker.
        ShadowBuild.setManufacturer(maker);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.troubleShootingBtn).performClick();
        // Builds Troubleshooting from the very intent the click started, so it receives any extras
        // Settings put there.
        return Robolectric.buildActivity(Troubleshooting.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachMakerGetsItsCauseAndSolution() {
        // Each row is a manufacturer as Build reports it, then the names of its expected cause and
        // solution string resources; Google expects realme's strings.
        String[][] makers = {
                {"Huawei", "cause_manufacturer_3", "first_solution"},
                {"OPPO", "cause_manufacturer_4", "oppo_solution"},
                {"vivo", "manufacturer_cause_vivo", "manufacturer_vivo_solution"},
                {"realme", "manufacturer_cause_realme", "manufacturer_solution_realme"},
                {"Google", "manufacturer_cause_realme", "manufacturer_solution_realme"},
                {"xiaomi", "cause_manufacturer_2", "solutions"}};
        for (String[] maker : makers) {
            Troubleshooting screen = open(maker[0]);
            assertEquals(maker[0], text(screen, R.id.phoneName));
            assertEquals(app.getString(R.string.manufacturer_title) + maker[0], text(screen, R.id.manufacturerTitle));
            assertEquals(string(maker[1]), text(screen, R.id.causeText));
            assertEquals(string(maker[2]), text(screen, R.id.solutionText));
            // Of these makers only xiaomi hides the note.
            assertEquals(maker[0].equals("xiaomi") ? View.GONE : View.VISIBLE,
                    screen.findViewById(R.id.textNote).getVisibility());
        }

        // Samsung is checked on its own: it shows a solution but no cause, configure text or note.
        Troubleshooting samsung = open("samsung");
        assertEquals(app.getString(R.string.how_to_solve_solution), text(samsung, R.id.solutionText));
        for (int hidden : new int[] {R.id.causeText, R.id.textConfigure, R.id.textNote}) {
            assertEquals(View.GONE, samsung.findViewById(hidden).getVisibility());
        }
    }

    private String string(String name) {
        // getIdentifier gives 0 for a name with no string resource, and getString then throws
        // Resources.NotFoundException.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    @Test
    public void fixOpensThisAppsDetailsAndUpReturnsToSettings() {
        Troubleshooting screen = open("Google");
        screen.findViewById(R.id.fixingButton).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + screen.getPackageName()), details.getData());

        // Up navigates to the parent the manifest names; Robolectric's task stack does not act on it.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(Settings.class.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
    }
}
