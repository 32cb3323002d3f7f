/*
 * Tests FirstPage, the language and start screen. On a fresh install it must seed the app database
 * with districts, talukas and crops and show its main buttons. Picking Marathi must restart it
 * with Marathi labels. startFresh is shared with PestMessengerTest; it waits for the tablecreated
 * preference before any test reads the database.
 */
package com.example.pestmessenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.cropsap.mcropsap_new.R;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    /** Starts FirstPage as on a fresh install and waits for its first-run task to seed the database. */
    public static FirstPage startFresh() throws InterruptedException {
        FirstPage a = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The first-run task finishes asynchronously. The loop sleeps and drains the main looper
        // until the tablecreated flag appears or 20 seconds pass. The last idle runs any UI work
        // posted after the flag was set.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!PreferenceManager.getDefaultSharedPreferences(a).contains("tablecreated") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Returns the row count of the query, or 0 if the query throws, such as when the table does
     * not exist yet.
     */
    static int count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void freshInstallShowsButtonsAndSeedsTheBaseTables() throws Exception {
        FirstPage a = startFresh();
        assertEquals(new File(a.getFilesDir(), "M-cropsap/M-CropSap.db").getPath(), a.db.getPath());
        // Expects 36 districts, 357 talukas and 8 crops. The district 1 / taluka 1 pair must
        // appear exactly once.
        assertEquals(36, count(a.db, "select * from district"));
        assertEquals(357, count(a.db, "select * from taluka"));
        assertEquals(8, count(a.db, "select * from crop_master"));
        assertEquals(1, count(a.db, "select * from taluka where district_code=1 and taluka_code=1"));
        for (int id : new int[]{R.id.contibu, R.id.registerbutton, R.id.feedback_button, R.id.terms_button}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, a.findViewById(R.id.activation_button).getVisibility());
    }

    @Test
    public void choosingMarathiReopensWithMarathiLabels() throws Exception {
        FirstPage a = startFresh();
        ((Spinner) a.findViewById(R.id.spinnerLanguage)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        FirstPage mr = Robolectric.buildActivity(FirstPage.class, shadowOf(a).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.sellang, R.id.contibu, R.id.registerbutton, R.id.feedback_button, R.id.terms_button};
        String[] labels = {"भाषा निवडा", "पुढे चला", "नोंदणी करा", "अभिप्राय", "अटी व शर्ती"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], ((TextView) mr.findViewById(ids[i])).getText().toString());
        }
    }
}
