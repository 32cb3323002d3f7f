/*
 * Tests the received-advisories inbox. setUp points server_url at a stub server, sets English and
 * a logged-in user with id 102, opens the app database through another test's helper, and adds
 * that user's app setting and role. Two tests run NotificationService to fetch notifications into
 * notification_table before opening the screen. The third builds the master tables an advisory row
 * refers to, inserts a survey advisory, and sends feedback on it. It then checks both the request
 * the stub recorded in InboxStub.feedback and the flag stored locally.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.InboxStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecievedAdvisorysTest {
    StubServer server;
    SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).putString("language", "en")
                .putString("username", "sdao_akola").putString("sdao_akola", "102").commit();
        db = ActionTakenListTest.openDb();
        // What the login stores for the user
        db.execSQL("create table if not exists user_app_configuration(userid integer, app_setting text)");
        db.execSQL("insert into user_app_configuration values (102, 'a~b~0')");
        db.execSQL("create table if not exists application_role(userid integer, roleid integer)");
        db.execSQL("insert into application_role values (102, 15)");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Like the fixture's waitFor, but each round moves the clock on by a second so delayed work
     * falls due.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // also a service's timers
        }
    }

    static RecyclerView.ViewHolder card(RecievedAdvisorys a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Measuring with zero specs leaves the size unspecified, and the 1080 by 5000 layout gives
        // items room to exist as children. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns 0 when the query throws, for example while the service has not yet created the
     * table.
     */
    int rows(String table) {
        try (Cursor c = db.rawQuery("select * from " + table, null)) {
            return c.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A user of stubs/data/users.tsv logs in, and the inbox lists the stand-in's notifications of that user alone. */
    @Test
    public void aUserWhoLogsInSeesTheirNotifications() throws Exception {
        LoginNew login = Robolectric.buildActivity(LoginNew.class).setup().get();
        RegistrationMcropsapTest.type(login, R.id.login_username, "ao_haveli");
        RegistrationMcropsapTest.type(login, R.id.login_password, "haveli@123");
        login.findViewById(R.id.login_button).performClick();
        // Waits until the login has started its next screen, which shows the login finished and
        // stored its user.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Flags 0 and start id 1. The service then fetches notifications, and waitFor polls until
        // rows arrive.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        waitFor(() -> rows("notification_table") > 0);

        RecievedAdvisorys a = Robolectric.buildActivity(RecievedAdvisorys.class).setup().get();
        // Only this user's two notifications are expected, in the order checked below.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        RecievedAdvisoryAdapter.ViewHolder h = (RecievedAdvisoryAdapter.ViewHolder) card(a, 0);
        assertEquals("Please complete the soybean pest survey of your villages this week.", h.advisoryText.getText().toString());
        assertEquals("Soybean survey", h.subject.getText().toString());
        assertEquals("02-07-2024", h.date.getText().toString());
        assertEquals("कापूस सल्ला", ((RecievedAdvisoryAdapter.ViewHolder) card(a, 1)).subject.getText().toString());
    }

    /** A user whose login stored no app setting still gets the inbox. */
    @Test
    public void aUserWithoutAppSettingSeesTheirNotifications() throws Exception {
        // With no app-setting row, the service must still fetch notifications. A different first
        // subject is expected.
        db.execSQL("delete from user_app_configuration");
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        waitFor(() -> rows("notification_table") > 0);

        RecievedAdvisorys a = Robolectric.buildActivity(RecievedAdvisorys.class).setup().get();
        assertEquals("Tur survey", ((RecievedAdvisoryAdapter.ViewHolder) card(a, 0)).subject.getText().toString());
    }

    @Test
    public void feedbackOnAnAdvisoryReachesTheStandInAndMarksTheRow() throws Exception {
        // current_app "cpdas" selects the flow whose advisories are read from the survey advisory
        // table.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("current_app", "cpdas").commit();
        // Minimal master tables whose codes match the advisory row inserted below: crop 3, pest
        // 10, pest growth stage 1, crop stage 2.
        db.execSQL("create table crop_master(srno integer, crop_name text, crop_name_regional text)");
        db.execSQL("insert into crop_master values (3, 'Rice', 'भात')");
        db.execSQL("create table pest_master(srno integer, pest_name text, pest_name_regional text)");
        db.execSQL("insert into pest_master values (10, 'Stem borer', 'खोडकिडा')");
        db.execSQL("create table pest_growth_stage_master(srno integer, pgs_name text, pgs_name_regional text)");
        db.execSQL("insert into pest_growth_stage_master values (1, 'Larva', 'अळी')");
        db.execSQL("create table crop_stage_master(srno integer, cs_name text, cs_name_regional text)");
        db.execSQL("insert into crop_stage_master values (2, 'Tillering', 'फुटवे')");
        db.execSQL("create table crop_pest_etl_master(crop_code integer, pest_code integer, rc_name text, rc_name_regional text)");
        db.execSQL("insert into crop_pest_etl_master values (3, 10, 'larvae/hill', 'अळ्या/चुड')");

        RecievedAdvisorys a = Robolectric.buildActivity(RecievedAdvisorys.class).setup().get();
        // The public survey's advisory, as the cpdas flow stores it (the screen has made its table)
        db.execSQL("insert into crop_pest_situation_advisory_capsu_master_server(srno, public_survey_code, crop_code, pest_code, crop_growth_stage, pest_growth_stage, pgs_code, detail_advisory, detail_advisory_regional, average, etl, near_etl_from, near_etl_to, etl_flag, lastupdatedby)"
                + " values (5, 42, 3, 10, '2', '1', 1, 'Spray neem oil', 'निंबोळी अर्क फवारा', 12, 10, 5, 9.9, 'E', 7)");
        // The row is inserted after the screen built its table, and the card is read only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        RecievedAdvisoryAdapter.ViewHolder h = (RecievedAdvisoryAdapter.ViewHolder) card(a, 0);
        assertEquals("Spray neem oil", h.advisoryText.getText().toString());
        // The subject must carry this row's "Analysis : ETL" label.
        assertTrue(h.subject.getText().toString().contains("Analysis : ETL"));
        h.feedbacklabel.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // labelled "Yes"
        waitFor(() -> "Feedback Uploaded Successfully !".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Feedback Uploaded Successfully !", ShadowToast.getTextOfLatestToast());
        // The latest feedback request the stub recorded.
        Map<String, String> sent = InboxStub.feedback.get(InboxStub.feedback.size() - 1);
        assertEquals("5", sent.get("srno"));
        assertEquals("42", sent.get("public_survey_code"));
        assertEquals("Y", sent.get("farmer_feedback"));
        // The timestamp must be sent as a real value, not the text "null".
        assertNotEquals("null", sent.get("lastupdateddatetime"));
        // The local advisory row must also be marked "Y" after the upload.
        try (Cursor c = db.rawQuery("select farmer_feedback from crop_pest_situation_advisory_capsu_master_server where srno=5", null)) {
            c.moveToFirst();
            assertEquals("Y", c.getString(0));
        }
    }
}
