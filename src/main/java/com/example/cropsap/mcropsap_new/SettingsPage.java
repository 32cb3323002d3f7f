/*
 * Loads two settings into check boxes and writes both back when saved. The error-details box
 * mirrors the third ~-separated field of the user's app_setting row, and the dmode box mirrors a
 * preference. Saving keeps the first two fields of the loaded setting, rewrites only the third,
 * upserts the row and then closes the screen.
 */
package com.example.cropsap.mcropsap_new;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

// Hidden settings (five taps on the label of WelcomeScreen): the user's app_setting
// "image~0/1~k" in user_app_configuration, whose k = "1" turns on detailed error messages,
// and the pref dmode, whose "y" does the same in ListShow.
public class SettingsPage extends AppCompatActivity {

    SQLiteDatabase db;
    /**
     * This default applies when the user has no row yet, so the split below still finds three
     * fields.
     */
    String userid_sharepref, app_setting = "bgimage~0~0";
    CheckBox cb_error_details, cb_dmode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiles_settings_page);
        cb_error_details = findViewById(R.id.cb_error_details);
        cb_dmode = findViewById(R.id.cb_dmode);
        Button btn_save = findViewById(R.id.btn_save);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Only a lowercase "y" checks the box; a missing pref or any other value leaves it clear.
        cb_dmode.setChecked("y".equals(sharedPreferences.getString("dmode", null)));
        try {
            // The user id is stored under a key equal to the username value (as in WelcomeScreen)
            userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);

            File root = new File(getFilesDir() + "/M-cropsap");
            if (!root.exists()) {
                root.mkdir();
            }
            db = openOrCreateDatabase(root.getPath() + "/M-CropSap.db", MODE_PRIVATE, null);
            // Uses LoginNew's statement, so the table exists even if no login has run on this
            // device.
            db.execSQL(LoginNew.CREATE_USER_APP_CONFIGURATION);

            Cursor check_appsetting = db.rawQuery("select app_setting from user_app_configuration where userid = ?", new String[]{userid_sharepref});
            // userid is the primary key, so at most one row matches; when none does, app_setting
            // keeps its default.
            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(0);
            }
            check_appsetting.close();
            // A stored setting with fewer than three fields throws here, so the toast shows and
            // the box stays unchecked.
            cb_error_details.setChecked(app_setting.split("~")[2].equals("1"));
        } catch (Exception e) {
            Toast.makeText(this, "Error is in SettingsPage class " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String[] separated = app_setting.split("~");
                    ContentValues cv = new ContentValues();
                    cv.put("userid", userid_sharepref);
                    // For example, a loaded "bgimage~0~0" saved with the box checked becomes
                    // "bgimage~0~1"; any fields after the third are not written back.
                    cv.put("app_setting", separated[0] + "~" + separated[1] + "~" + (cb_error_details.isChecked() ? "1" : "0"));
                    // The row is updated first, and when no row matched (update returns 0) the
                    // same values are inserted, which gives an upsert keyed on userid.
                    if (db.update("user_app_configuration", cv, "userid = ?", new String[]{userid_sharepref}) == 0) {
                        db.insert("user_app_configuration", null, cv);
                    }
                    // apply writes to disk asynchronously, but the new value is readable in memory
                    // at once.
                    sharedPreferences.edit().putString("dmode", cb_dmode.isChecked() ? "y" : "n").apply();
                    Toast.makeText(SettingsPage.this, "Settings saved", Toast.LENGTH_SHORT).show();
                    // The screen closes only after both stores are written; on an exception it
                    // stays open with the error toast.
                    finish();
                } catch (Exception e) {
                    Toast.makeText(SettingsPage.this, "Error is in SettingsPage class " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
