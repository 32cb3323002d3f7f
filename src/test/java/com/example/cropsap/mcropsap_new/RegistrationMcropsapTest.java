/*
 * Drives the farmer registration, activation and login screens end to end in Robolectric, against
 * a StubServer whose URL goes into the default preferences before each test. FirstPage must finish
 * seeding, which is signalled by the "tablecreated" preference, before its Register button is
 * used. registerFarmer and activate are public static so other tests can reuse the same flow. The
 * tests check both the screen each step starts and the rows it leaves in the app's SQLite database
 * under files/M-cropsap. waitFor keeps the main looper moving while background work finishes.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;
import com.example.fcropsap.Activation;
import com.example.fcropsap.FirstPageActivity;
import com.example.pestmessenger.FirstPage;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.LoginStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationMcropsapTest {
    /**
     * Started on an ephemeral port in setUp and stopped in tearDown, so each test gets its own
     * server.
     */
    private StubServer server;
    /**
     * The application's default preferences, which the app reads and writes; the tests poll and
     * assert on them directly.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() rather than apply() so the URL is written before any activity starts and reads
        // it.
        prefs.edit().putString("server_url", server.url()).commit();
        // Fixes the device id the app can read, so every run registers with the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c81d07b4e65");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 20 ms until the condition holds or 10 s pass, idling the main looper on each
     * round so posted results and UI callbacks can run. On timeout it returns without failing, and
     * the caller's next assertion reports the problem.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Package-visible so other tests in this package can fill text fields the same way.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Selects the spinner entry whose text equals item; if several match, the last one wins, and
     * if none match the selection stays as it was.
     */
    private static void select(Activity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i);
        }
        // Idling delivers the posted selection callback, which is what loads the dependent
        // spinners such as taluka and village lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the crop dialog by touching the crop spinner, toggles the given rows and presses Ok. */
    private static void toggleCrops(Activity a, int... rows) {
        // A single ACTION_UP at (0,0) is the touch the crop spinner answers by showing its
        // multi-choice dialog.
        a.findViewById(R.id.spinner5).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the dialog just opened; calling this when no dialog was shown leaves dialog null
        // and the next line throws.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Each click toggles its row, so a row listed twice ends up unticked; with no rows the
        // dialog is simply confirmed.
        for (int row : rows) dialog.getListView().performItemClick(null, row, row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From FirstPage's Register button, fills the registration for Pune / Haveli / Wagholi and ticks the crop rows. */
    public static RegistrationMcropsap registerFarmer(FirstPage first, String mobile, int... crops) throws InterruptedException {
        // Precondition: FirstPage has finished seeding, otherwise the district and taluka spinners
        // have nothing to select.
        first.findViewById(R.id.registerbutton).performClick();
        // Builds the registration screen from the intent FirstPage actually started, so the extras
        // it passes are kept.
        RegistrationMcropsap reg = Robolectric.buildActivity(RegistrationMcropsap.class, shadowOf(first).getNextStartedActivity()).setup().get();

        type(reg, R.id.name, "Ramesh Jadhav");
        type(reg, R.id.mobile, mobile);
        type(reg, R.id.address, "Wagholi, Haveli");
        select(reg, R.id.spinner, "Farmer");
        select(reg, R.id.spinner2, "Pune");
        select(reg, R.id.spinner3, "Haveli");
        Spinner villages = reg.findViewById(R.id.spinner4);
        // The village list arrives asynchronously after the taluka is chosen, so the test waits
        // until it holds more than one entry before picking a village.
        waitFor(() -> villages.getCount() > 1);
        select(reg, R.id.spinner4, "Wagholi");
        type(reg, R.id.seven_tw_edittext, "112/3");
        type(reg, R.id.total_farm_area, "2.5");
        // The form is left unsubmitted; the caller can toggle more crops before pressing the
        // submit button.
        toggleCrops(reg, crops);
        return reg;
    }

    /** Opens Activation from FirstPage's Activation button and enters the code the stand-in sent to mobile. */
    public static Activation activate(String mobile) {
        // A fresh FirstPage, which after a registration offers the Activation button instead of
        // registering again.
        FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.activation_button).performClick();
        Activation activation = Robolectric.buildActivity(Activation.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // Reads the code the stub server recorded for this mobile number, so this only works after
        // a registration with the same number.
        type(activation, R.id.login_activation_code, LoginStub.lastActivationCode(mobile));
        activation.findViewById(R.id.login_activate_button).performClick();
        // Returns right after the click without waiting; callers inspect the next started activity
        // themselves.
        return activation;
    }

    @Test
    public void akolaTalukaOfAkolaDistrictListsItsVillages() throws Exception {
        FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The district and taluka tables only exist once FirstPage sets this flag.
        waitFor(() -> prefs.contains("tablecreated"));
        first.findViewById(R.id.registerbutton).performClick();
        RegistrationMcropsap reg = Robolectric.buildActivity(RegistrationMcropsap.class, shadowOf(first).getNextStartedActivity()).setup().get();
        select(reg, R.id.spinner2, "Akola");
        select(reg, R.id.spinner3, "Akola");
        Spinner villages = reg.findViewById(R.id.spinner4);
        waitFor(() -> villages.getCount() > 1);
        // Position 0 is skipped; the first two villages are expected at positions 1 and 2.
        assertEquals("Borgaon Manju", villages.getItemAtPosition(1));
        assertEquals("Kurankhed", villages.getItemAtPosition(2));
    }

    @Test
    public void registerActivateLoginReachTheHub() throws Exception {
        // FirstPage seeds districts and talukas; its Register button opens the registration
        FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
        waitFor(() -> prefs.contains("tablecreated"));
        // Ticks crop rows 0 and 4.
        RegistrationMcropsap reg = registerFarmer(first, "9822012345", 0, 4);   // Rice and Cotton
        // Toggling row 4 a second time leaves only row 0 ticked, so exactly one crop row is stored
        // below.
        toggleCrops(reg, 4);      // Cotton again: deselected
        reg.findViewById(R.id.button4).performClick();
        // Submission is asynchronous; the screen starts Activation only after the server replies.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(Activation.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        // Opened by its path under filesDir, which is where the app keeps its database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/M-cropsap/M-CropSap.db", null, 0);
        Cursor crops = db.rawQuery("select crop_code, seven_twelve_no from registered_farmer_master", null);
        // One row, although two crops were ticked at first, shows the deselection took effect.
        assertEquals(1, crops.getCount());
        crops.moveToFirst();
        assertEquals("3", crops.getString(0));
        assertEquals("112/3", crops.getString(1));
        // The villages fetched for the chosen taluka are stored locally as well: three rows for
        // these codes.
        Cursor village = db.rawQuery("select village_name from village where taluka_code=7 and district_code=25", null);
        assertEquals(3, village.getCount());

        // FirstPage now shows the Activation button; the code the stand-in sent activates the registration
        Activation activation = activate("9822012345");
        // A successful activation moves on to FirstPageActivity.
        assertEquals(FirstPageActivity.class.getName(), shadowOf(activation).getNextStartedActivity().getComponent().getClassName());
        Cursor state = db.rawQuery("select activate from mobile_app_user_registration", null);
        // The last registration row is the one just activated.
        state.moveToLast();
        assertEquals("Y", state.getString(0));

        // the hub asks for the login first, then opens
        ChooseAppActivity hub = Robolectric.buildActivity(ChooseAppActivity.class).create().get();
        // With no login stored yet, the hub finishes during onCreate and starts LoginNew.
        assertTrue(hub.isFinishing());
        LoginNew login = Robolectric.buildActivity(LoginNew.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        type(login, R.id.login_username, "ao_haveli");
        type(login, R.id.login_password, "haveli@123");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ChooseAppActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After login the username key maps to the user id "101", and current_user becomes "D".
        assertEquals("101", prefs.getString("ao_haveli", null));
        assertEquals("D", prefs.getString("current_user", null));
        Cursor division = db.rawQuery("select division_code from application_user_details where userid=101", null);
        division.moveToFirst();
        assertEquals("6", division.getString(0));
        // A second hub, now with a logged-in user, stays open instead of redirecting.
        assertFalse(Robolectric.buildActivity(ChooseAppActivity.class).setup().get().isFinishing());
    }
}
