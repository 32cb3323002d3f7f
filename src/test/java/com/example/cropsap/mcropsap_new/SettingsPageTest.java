/*
 * Checks that a setting saved on SettingsPage, reached by tapping WelcomeScreen's label five
 * times, is the value a new WelcomeScreen reads into debugLevel. Preferences for a non-department
 * user and empty, untyped versions of the tables WelcomeScreen queries are prepared first, so the
 * home screen can open without a login or server.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @Test
    public void aSettingSavedOnTheHiddenPageIsWhatWelcomeScreenReads() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The username key maps to the user id "101", which is how the app looks up the current
        // user's id.
        prefs.edit().putString("username", "9800000001").putString("9800000001", "101")
                .putString("language", "en").putString("isDepartmentUser", "N").commit();
        // the tables WelcomeScreen reads before app_setting, as the login leaves them
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        db.execSQL("CREATE TABLE app_master(srno, app_name)");
        db.execSQL("CREATE TABLE serverUrlDetials(srno, url, url_for, app_no, user_id, role_id)");
        db.execSQL("CREATE TABLE server_date_table(server_date)");
        db.execSQL("CREATE TABLE application_user_details(userid, division_code)");
        db.execSQL("CREATE TABLE application_role(userid, roleid)");
        db.execSQL("CREATE TABLE application_user(userid, username)");
        // Closed so the activity opens the file with its own connection.
        db.close();

        WelcomeScreen home = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // No setting has been saved yet.
        assertNull(home.debugLevel);
        for (int i = 0; i < 5; i++) home.findViewById(R.id.label).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // Other activities may have been started first, so intents are skipped until SettingsPage;
        // if it was never started, open becomes null and the loop throws.
        while (!SettingsPage.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }

        SettingsPage settings = Robolectric.buildActivity(SettingsPage.class, open).setup().get();
        CheckBox errorDetails = settings.findViewById(R.id.cb_error_details);
        assertFalse(errorDetails.isChecked());
        // Ticking error details is what yields debugLevel "1" once saved.
        errorDetails.performClick();
        settings.findViewById(R.id.cb_dmode).performClick();
        settings.findViewById(R.id.btn_save).performClick();

        // A new WelcomeScreen reads the saved setting, so its debugLevel changes from null to "1".
        assertEquals("1", Robolectric.buildActivity(WelcomeScreen.class).setup().get().debugLevel);
        assertEquals("y", prefs.getString("dmode", null));
    }
}
