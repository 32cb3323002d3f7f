/*
 * Checks that the activation screen refuses a code that differs from the stored one. The test
 * builds the app database by hand with one inactive registration row, types a wrong code, and
 * expects a toast, no next activity and an unchanged activate flag.
 */
package com.example.fcropsap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import com.example.cropsap.mcropsap_new.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Test
    public void wrongCodeIsRefused() {
        // The directory and file name are the same path FirstPageTest expects the app database at,
        // so the activity reads the row inserted here.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        db.execSQL("create table mobile_app_user_registration(srno integer primary key, user_name text, mobile text, activation_code text, activate text)");
        // The stored code differs from the typed one only in its last digit, so the field is not
        // empty and only the comparison can refuse it.
        db.execSQL("insert into mobile_app_user_registration(user_name, mobile, activation_code, activate) values ('Ramesh Jadhav', '9822012345', '481516', 'N')");

        Activation activation = Robolectric.buildActivity(Activation.class).setup().get();
        ((EditText) activation.findViewById(R.id.login_activation_code)).setText("481517");
        activation.findViewById(R.id.login_activate_button).performClick();

        assertEquals("Wrong activation code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activation).getNextStartedActivity());
        // Re-reads through this test's own handle on the same file, so a write by the activity
        // would show here as something other than N.
        Cursor c = db.rawQuery("select activate from mobile_app_user_registration", null);
        c.moveToFirst();
        assertEquals("N", c.getString(0));
    }
}
