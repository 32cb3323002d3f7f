/*
 * Tests the app chooser screen's navigation drawer and language spinner. setUp reuses another
 * test's helper to leave a logged-in department user and keeps the database handle, which some
 * tests edit before opening the screen. pick opens a new activity, fires one drawer item, and
 * returns the class name of the activity that item started. Preference changes made before opening
 * decide which items show and where they lead.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.example.cropclinic.CropListActivity;
import com.example.pestmessenger.Second;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppActivityTest {
    /**
     * Handle from loggedIn. Tests delete rows through it to change what the screen finds at start.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = WelcomeScreenTest.loggedIn("http://127.0.0.1:9/");
    }

    /**
     * Idling the main looper after setup runs work the activity posted while starting, before the
     * test inspects it.
     */
    private ChooseAppActivity open() {
        ChooseAppActivity a = Robolectric.buildActivity(ChooseAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private String pick(int item) {
        ChooseAppActivity a = open();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // If the item started nothing, getNextStartedActivity gives null and this line throws
        // NullPointerException instead of failing with a message.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachDrawerItemReachesItsScreen() {
        // Each pick builds its own activity, so the three checks share no screen state.
        assertEquals(Second.class.getName(), pick(R.id.pestmessenger));
        assertEquals(WelcomeScreen.class.getName(), pick(R.id.mcropsap));
        assertEquals(CropListActivity.class.getName(), pick(R.id.cropclinic));
    }

    @Test
    public void aDepartmentUserWithoutVillagesDownloadsFirst() {
        // With no village rows, the main app's item leads to the download screen instead of
        // WelcomeScreen.
        db.execSQL("DELETE FROM village");
        assertEquals(FarmerDownloadDataActivity.class.getName(), pick(R.id.mcropsap));
    }

    @Test
    public void aFarmerBeforeAnyDownloadIsSentToTheDownload() {
        // "N" marks a farmer rather than a department user. Before any download, even the
        // messenger item sends the farmer to the download screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("isDepartmentUser", "N").commit();
        assertEquals(FarmerDownloadDataActivity.class.getName(), pick(R.id.pestmessenger));
    }

    @Test
    public void mcropsapIsOnlyForDepartmentUsers() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("isDepartmentUser", "N").commit();
        // For a farmer, the main app's drawer item must be hidden.
        assertFalse(((NavigationView) open().findViewById(R.id.nav_view)).getMenu().findItem(R.id.mcropsap).isVisible());
    }

    @Test
    public void choosingMarathiSwitchesTheLanguageAndOpensTheHome() {
        ChooseAppActivity a = open();
        ((Spinner) a.findViewById(R.id.spinnerLanguage)).setSelection(2);
        // Idling lets the spinner's selection listener run. The test then expects position 2 to
        // have saved "mr" and opened WelcomeScreen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WelcomeScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("mr", PreferenceManager.getDefaultSharedPreferences(a).getString("language", null));
    }
}
