/*
 * Checks WelcomeScreen as a logged-in department user sees it: the crop strip, carousel and survey
 * counts, the redirect to ServerDateActivity when the stored server date differs, logout, the
 * drawer, language choice and the FAQ. loggedIn() writes the preferences and database rows
 * registration, activation and login would leave, and is reused by other tests. open() stores a
 * server date relative to today before building the screen, so each test picks whether the dates
 * agree.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {
    /**
     * Used both as the username preference and as the key whose value is the user id "101".
     */
    static final String USER = "ao_haveli";
    private StubServer stub;
    private SQLiteDatabase db;

    /**
     * What registration, activation and LoginNew leave for a logged-in department user:
     * the prefs and the rows the hub reads for ao_haveli of stubs/data/users.tsv, who has 3 surveys in hub_surveys.tsv.
     */
    static SQLiteDatabase loggedIn(String serverUrl) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_url", serverUrl).putString("isDepartmentUser", "Y").putString("farmername", "Ramesh")
                .putString("username", USER).putString(USER, "101").putString("userid", "101").putString("password", "haveli@123")
                .putString("current_user", "D").putString("language", "en").commit();
        // Fixes the device id the app reads for this user.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        // Only the tables and columns the home screen reads are created; server_date_table is left
        // empty for open() to fill.
        for (String sql : new String[]{
                "CREATE TABLE mobile_app_user_registration(user_name text, activate text)",
                "INSERT INTO mobile_app_user_registration VALUES ('Ramesh', 'Y')",
                "CREATE TABLE app_master(srno integer, app_name text)",
                "INSERT INTO app_master VALUES (1, 'M-Cropsap')",
                "CREATE TABLE serverUrlDetials(srno integer, url text, url_for text, app_no integer, user_id text, role_id text)",
                "INSERT INTO serverUrlDetials VALUES (1, '" + serverUrl + "dept/ws_mobileapp.php', 'D', 1, '101', '25')",
                "CREATE TABLE application_user(userid integer, username text)",
                "INSERT INTO application_user VALUES (101, '" + USER + "')",
                "CREATE TABLE application_role(userid integer, roleid integer)",
                "INSERT INTO application_role VALUES (101, 25)",
                "CREATE TABLE application_user_details(userid integer, division_code text)",
                "INSERT INTO application_user_details VALUES (101, '6')",
                "CREATE TABLE user_app_configuration(userid integer, app_setting text)",
                "INSERT INTO user_app_configuration VALUES (101, 'bg~0~0')",
                "CREATE TABLE village(village_code integer, village_name text, lastupdatedby integer)",
                "INSERT INTO village VALUES (101, 'Shirur', 101)",
                "CREATE TABLE server_date_table(server_date text)"}) {
            db.execSQL(sql);
        }
        return db;
    }

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        db = loggedIn(stub.url());
        // Selects the app the home screen presents; cpdasTitleFollowsTheLanguage overrides it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_app", "mcropsap").commit();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private WelcomeScreen open(int serverDaysFromToday) {
        // Stores exactly one server date; 0 makes it agree with the device, -1 makes it yesterday.
        db.execSQL("INSERT INTO server_date_table VALUES (?)", new Object[]{ServerDateActivityTest.date(serverDaysFromToday)});
        WelcomeScreen a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // Idling runs the work the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void opensWithCropStripCarouselAndCounts() throws Exception {
        Calendar cal = Calendar.getInstance();
        // Today in d/M/yyyy with no zero padding; for example 5 March 2024 gives "5/3/2024".
        String today = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
        db.execSQL("CREATE TABLE crop_pest_survey_101(srno integer, inspection_date text)");
        // Two rows dated today and one old row, so today's counter shows 2.
        db.execSQL("INSERT INTO crop_pest_survey_101 VALUES (1, ?), (2, ?), (3, '1/1/2020')", new Object[]{today, today});
        WelcomeScreen a = open(0);
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(5, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Today's counter is computed locally from the survey table.
        assertEquals("Today's Surveyed Plots : 2", ((TextView) a.findViewById(R.id.counter)).getText().toString());
        TextView surveycount = a.findViewById(R.id.surveycount);
        long deadline = System.currentTimeMillis() + 10_000;
        // The total survey count arrives later from the server, so the test polls for up to 10 s.
        while (surveycount.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 3 is the server's total, not the local count of today's rows.
        assertEquals("3", surveycount.getText().toString());
        // With matching dates the home screen starts nothing else.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aUserWhoHasNotSurveyedSeesTheSurveyAndVersionLines() {
        WelcomeScreen a = open(0);
        assertEquals("Today's Surveyed Plots : 0", ((TextView) a.findViewById(R.id.counter)).getText().toString());
        // The version line shows 4.1.2.
        assertEquals("APP VERSION : 4.1.2", ((TextView) a.findViewById(R.id.ver_disp)).getText().toString());
    }

    @Test
    public void aDifferentServerDateOpensServerDateActivity() {
        // A stored date of yesterday differs from the device, so the home screen starts
        // ServerDateActivity.
        Intent next = shadowOf(open(-1)).getNextStartedActivity();
        assertEquals(ServerDateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", next.getStringExtra("date_changed"));
    }

    @Test
    public void logoutReachesLoginNewAndClearsTheUser() {
        WelcomeScreen a = open(0);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        // Logging out removes the username-to-id entry and finishes the home screen.
        assertFalse(prefs.contains(USER));
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerSurveyEntryOpensTheSurveyList() {
        WelcomeScreen a = open(0);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.New_Survey_Entry, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SurveyListShow.class.getName(), next.getComponent().getClassName());
        // The survey list gets "list" as its list extra.
        assertEquals("list", next.getStringExtra("list"));
    }

    @Test
    public void choosingMarathiReopensTheHomeInMarathi() {
        WelcomeScreen a = open(0);
        ((Spinner) a.findViewById(R.id.spinnerLanguage)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WelcomeScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mr", PreferenceManager.getDefaultSharedPreferences(a).getString("language", null));
    }

    @Test
    public void cpdasTitleFollowsTheLanguage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_app", "cpdas").putString("language", "mr").commit();
        // With current_app "cpdas" and Marathi chosen, the action bar shows the Marathi title.
        assertEquals("कीड सल्लागार", open(0).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void faqOpensFromTheMenuInTheChosenLanguage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "mr").commit();
        WelcomeScreen a = open(0);
        shadowOf(a).clickMenuItem(R.id.faq_welcome);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The FAQ screen shows its Marathi text because the stored language is "mr".
        assertEquals(faq.getString(R.string.hub_faq_text_mr), ((TextView) faq.findViewById(R.id.hub_faq_text)).getText().toString());
    }
}
