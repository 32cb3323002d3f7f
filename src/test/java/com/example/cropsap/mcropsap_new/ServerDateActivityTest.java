/*
 * Checks that ServerDateActivity fetches the server's date, stores it as the only row of
 * server_date_table and either closes or warns the user. Each test opens the app's database file
 * under files/M-cropsap directly and points the app at a fresh StubServer. HubStub.dayOffset moves
 * the date the server reports and is reset after each test. open() polls until the activity
 * finishes or replaces its waiting message.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.HubStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerDateActivityTest {
    private StubServer stub;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() gives the address the app should use.
        stub = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", stub.url()).putString("language", "en").commit();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        // The directory must exist before the database file can be created in it.
        dir.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
    }

    @After
    public void tearDown() {
        // dayOffset is static, so it is reset here so later tests see a server that agrees with
        // the device.
        HubStub.dayOffset = 0;
        stub.stop();
    }

    /**
     * The long literal keeps the product from overflowing int; for example date(-1) is yesterday
     * and date(2) is two days ahead, both as dd-MM-yyyy.
     */
    static String date(int daysFromToday) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + daysFromToday * 86_400_000L));
    }

    private ServerDateActivity open() throws InterruptedException {
        // The date_changed extra is what WelcomeScreen passes when it starts this screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ServerDateActivity.class).putExtra("date_changed", "Y");
        ServerDateActivity a = Robolectric.buildActivity(ServerDateActivity.class, i).setup().get();
        TextView message = a.findViewById(R.id.hub_server_date_message);
        String waiting = a.getString(R.string.hub_checking_server_date);
        long deadline = System.currentTimeMillis() + 10_000;
        // Stops when the activity finishes, when its message changes from the checking text, or
        // after 10 s, whichever comes first.
        while (!a.isFinishing() && message.getText().toString().equals(waiting) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private String storedDate() {
        try (Cursor c = db.rawQuery("select server_date from server_date_table", null)) {
            // Exactly one row is expected, so the activity must replace the stored date rather
            // than append a new one.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** A stored date of another day, but the server agrees with the device: store it and close, no warning. */
    @Test
    public void storesTheServerDateAndClosesWhenTheDeviceAgrees() throws Exception {
        // This test creates the table itself; the other test leaves that to the activity.
        db.execSQL("CREATE TABLE IF NOT EXISTS server_date_table(server_date text)");
        db.execSQL("INSERT INTO server_date_table VALUES (?)", new Object[]{date(-1)});
        assertTrue(open().isFinishing());
        assertEquals(date(0), storedDate());
    }

    @Test
    public void tellsTheUserWhenTheDeviceDateDiffers() throws Exception {
        // The server now reports a date two days after the device's.
        HubStub.dayOffset = 2;
        ServerDateActivity a = open();
        assertFalse(a.isFinishing());
        assertEquals(date(2), storedDate());
        String message = ((TextView) a.findViewById(R.id.hub_server_date_message)).getText().toString();
        // The failure text is the message itself; the warning must mention both the device's date
        // and the server's.
        assertTrue(message, message.contains(date(0)) && message.contains(date(2)));
    }
}
