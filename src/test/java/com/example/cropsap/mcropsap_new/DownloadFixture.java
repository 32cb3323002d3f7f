/*
 * Base class for the download tests. Each test gets a fresh stub server and a fixed ANDROID_ID.
 * signedIn rebuilds on disk what registration and login would leave behind: preferences plus the
 * user's rows in the app's SQLite file. That lets download code run without going through those
 * screens. waitFor, haveliVillages and count give subclasses a polling loop, expected counts from
 * the stub's data, and actual row counts.
 */
package com.example.cropsap.mcropsap_new;

import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import stubs.StubServer;

/** The stand-in and a signed-in user, for the tests of the master-data downloads. */
public abstract class DownloadFixture {
    /**
     * Package-private so subclasses can replace its actions, for example to return an error reply.
     */
    StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        // The same device id for every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * What registration and login leave behind for a stand-in user (users.tsv): the registered mobile, the
     * download address, the user's rows and prefs, and FirstPage's empty reference tables.
     */
    SQLiteDatabase signedIn(String username, String mobile) throws Exception {
        Map<String, String> user = null;
        // Scans the stub's users table, and the last row with this username wins. An unknown name
        // leaves user null, so the next statement throws NullPointerException.
        for (Map<String, String> u : StubServer.table("users")) if (u.get("username").equals(username)) user = u;
        // current_user "D" and isDepartmentUser "Y" mark a department user. The key named after
        // the username holds the user id.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).putString("username", username).putString(username, user.get("userid"))
                .putString("password", user.get("password")).putString("current_user", "D").putString("isDepartmentUser", "Y").commit();
        // The database file goes in filesDir/M-cropsap/M-CropSap.db. mkdirs is needed because
        // openOrCreateDatabase does not create missing folders.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        // SQLite allows columns without types, and only taluka's district_code declares one. The
        // plain CREATE TABLE fails if a table already exists, so signedIn can run only once per
        // database file.
        for (String t : new String[]{"crop_master(srno, crop_group, crop_name, crop_name_regional, crop_botanical_name, lastupdatedby, lastupdateddatetime)",
                "state(state_code, state_name, state_name_regional, lastupdatedby, lastupdateddatetime)",
                "district(state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime)",
                "taluka(state_code, district_code smallint, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, lastupdatedby, lastupdateddatetime)",
                "application_user(userid, username)", "application_role(userid, roleid)", "application_user_details(userid, division_code, state_code, district_code, taluka_code)",
                "user_app_configuration(userid, app_setting)", "mobile_app_user_registration(mobile)",
                "serverUrlDetials(srno, url, url_for, app_no)", "app_master(srno, app_name)"}) {
            db.execSQL("CREATE TABLE " + t);
        }
        String id = user.get("userid");
        db.execSQL("insert into application_user values (?, ?)", new Object[]{id, username});
        db.execSQL("insert into application_role values (?, ?)", new Object[]{id, user.get("roleid")});
        // The literal 6 fills the division_code column.
        db.execSQL("insert into application_user_details values (?, 6, ?, ?, ?)", new Object[]{id, user.get("state_code"), user.get("district_code"), user.get("taluka_code")});
        db.execSQL("insert into user_app_configuration values (?, ?)", new Object[]{id, user.get("app_setting")});
        db.execSQL("insert into mobile_app_user_registration values (?)", new Object[]{mobile});
        // The department download address is the server URL plus dept/ws_mobileapp.php, tagged 'D'
        // in url_for.
        db.execSQL("insert into serverUrlDetials values (1, ?, 'D', 1)", new Object[]{server.url() + "dept/ws_mobileapp.php"});
        db.execSQL("insert into app_master values (1, 'M-Cropsap')");
        return db;
    }

    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper each round so callbacks
     * posted there run. On timeout it returns without failing.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The stand-in's villages of ao_haveli's taluka (district 25, taluka 7). */
    static long haveliVillages() throws Exception {
        // Compares codes as strings, so only rows stored exactly as "25" and "7" count.
        return StubServer.table("village").stream().filter(v -> v.get("district_code").equals("25") && v.get("taluka_code").equals("7")).count();
    }

    /**
     * Returns the first column of the first row as a long. Callers pass count queries or a
     * single-value select.
     */
    static long count(SQLiteDatabase db, String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

}
