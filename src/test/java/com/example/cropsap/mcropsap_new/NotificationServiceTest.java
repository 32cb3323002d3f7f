package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /** Only the logged-in user's notifications reach notification_table, as RecievedAdvisorys reads it. */
    @Test
    public void fetchesTheUsersNotificationsIntoTheTable() throws Exception {
        StubServer stub = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", stub.url()).putString("username", "ao_haveli").putString("ao_haveli", "101").commit();
        File dir = new File(Environment.getExternalStorageDirectory(), "M-cropsap");
        dir.mkdirs();
        Robolectric.buildService(NotificationService.class, new Intent()).create().startCommand(0, 1);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        String sql = "select subject, notification, notification_date from notification_table order by srno";
        long deadline = System.currentTimeMillis() + 10_000;
        int rows = 0;
        while (rows == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name='notification_table'") > 0) {
                rows = (int) DatabaseUtils.queryNumEntries(db, "notification_table");
            }
        }
        try (Cursor c = db.rawQuery(sql, null)) {
            assertEquals(2, c.getCount());
            c.moveToLast();
            assertEquals("कापूस सल्ला", c.getString(0));
            assertEquals("05-07-2024", c.getString(2));
        }
        stub.stop();
    }
}
