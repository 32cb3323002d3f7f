package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The dot animations time themselves with System.currentTimeMillis(); instrumenting the app's
// package puts that on the same clock as the looper.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.cropsap.mcropsap_new")
public class ChatBotActivityTest {

    @Before
    public void storeAdvice() {
        File dir = new File(Environment.getExternalStorageDirectory(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS crop_pest_situation_advisory_capsu_master(crop_code INTEGER, pest_code INTEGER, crop_name VARCHAR, pest_name VARCHAR, detail_advisory VARCHAR, detail_advisory_regional VARCHAR)");
        db.execSQL("INSERT INTO crop_pest_situation_advisory_capsu_master VALUES (48, 7, 'Cotton', 'PINK BOLLWORM', 'Use pheromone traps', 'कामगंध सापळे लावा')");
        db.execSQL("INSERT INTO crop_pest_situation_advisory_capsu_master VALUES (48, 7, 'कापूस', 'गुलाबी/शेंदरी बोंडअळी', 'Use pheromone traps', 'कामगंध सापळे लावा')");
        db.close();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void tap(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView chip = (TextView) list.getChildAt(i);
            if (chip.getText().toString().equals(title)) {
                chip.performClick();
                return;
            }
        }
        fail("no chip " + title);
    }

    /** Picks crop, stage and pest as a user does and returns the advice shown. */
    private String advice(String language, String crop, String stage, String pest) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", language).commit();
        ChatBotActivity a = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectCrop), crop);
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectCropStages), stage);
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectPest), pest);
        idle(5);
        assertEquals(pest, ((TextView) a.findViewById(R.id.selectePestText)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.selectePestAdvisoryText_CV).getVisibility());
        return ((TextView) a.findViewById(R.id.selectePestAdvisoryText)).getText().toString();
    }

    @Test
    public void englishPickEndsInStoredAdvice() {
        assertEquals("Use pheromone traps", advice("en", "Cotton", "60-90 days", "PINK BOLLWORM"));
    }

    @Test
    public void marathiPickEndsInStoredAdvice() {
        // A new String, as read back from the preferences file (not the interned literal).
        assertEquals("कामगंध सापळे लावा", advice(new String("mr"), "कापूस", "६०-९० दिवस", "गुलाबी/शेंदरी बोंडअळी"));
    }

    @Test
    public void pestWithoutStoredAdviceSaysSo() {
        assertEquals("No advice is stored for this crop and pest.", advice("en", "Wheat", "Other", "Rust"));
    }
}
