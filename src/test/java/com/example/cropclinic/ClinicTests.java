package com.example.cropclinic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.example.cropsap.mcropsap_new.R;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import stubs.StubServer;

/** What the crop clinic and F-CropSap tests share: the stand-in, the app's database, waiting for the app's work. */
public final class ClinicTests {

    private ClinicTests() {
    }

    /** The stand-in, with the app pointed at it (server_url) and a device id. */
    public static StubServer standIn() throws Exception {
        StubServer stub = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", stub.url()).commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "4711");
        return stub;
    }

    public static SQLiteDatabase db() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
    }

    public static int count(String table) {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Lets the app's threads and Volley work and runs what they post to the paused main looper, until done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The crop list of a Crop Clinic screen, once the app has set it. */
    public static RecyclerView list(CropListActivity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter() != null);
        return list;
    }

    /** Picks an item of a spinner as the user does, so that its listener runs. */
    public static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        org.junit.Assert.fail(item + " is not in the list");
    }

    /** The next activity the app starts, checked to be of this class. */
    public static Intent started(Class<?> activity) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(activity.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }
}
