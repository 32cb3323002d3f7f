/*
 * Builds crop cards for the crops in crop_master whose English name matches an entry in names,
 * using the picture at the same index. For each matching crop it counts issued advisories with
 * flag 'C' and msgread 'N' for that crop's srno. The cards and counts go to CropAdapter in the
 * same order, and the adapter is switched to user_status "AllCrop" and code "r" before it is
 * attached.
 */
package com.example.pestmessenger;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.util.ArrayList;

/**
 * All crops, for a user who has not registered an area (Continue before activation, Third's Up with code "r"):
 * a tap opens Third with every advisory of that crop (user_status "AllCrop", code "r").
 */
public class Regcrops extends AppCompatActivity {
    /**
     * images and names pair by index, so both arrays must keep the same order and length.
     */
    int[] images = {R.drawable.soybean, R.drawable.cotton, R.drawable.tur, R.drawable.rice,
            R.drawable.gram, R.drawable.jowar, R.drawable.sugarcane, R.drawable.makka};
    String[] names = {"Soybean", "Cotton", "Pigeonpea / Tur", "Rice/ Paddy",
            "Gram / Chickpea / Bengal gram", "Sorghum (Jowar/Great Millet)", "Sugarcane", "Maize (Makka)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setTitle(R.string.app_name_pest);
        try {
            SQLiteDatabase db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
            String selectedlanguage = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", "en");
            ArrayList arraylist = new ArrayList<>();
            ArrayList newmsgno = new ArrayList<>();
            // Cards follow crop_master's srno order, not the order of names. A crop whose name is
            // not in names gets no card.
            Cursor c = db.rawQuery("select distinct srno,crop_name,crop_name_regional from crop_master order by srno", null);
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("crop_name"));
                // The match always uses the English crop_name, whatever the language, so the
                // regional name is only for display.
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equals(name)) {
                        FeedProperties fp = new FeedProperties();
                        // With language mr the regional name is shown. CropAdapter later matches
                        // either name column.
                        fp.setTitle(c.getString(c.getColumnIndex(selectedlanguage.equals("mr") ? "crop_name_regional" : "crop_name")));
                        fp.setThumbnail(images[i]);
                        arraylist.add(fp);
                        Cursor n = db.rawQuery("select srno from crop_pest_advisory_issued where flag='C' and msgread='N' and crop_code=?",
                                new String[]{c.getString(c.getColumnIndex("srno"))});
                        // The row count is the badge. For example, three unread advisories for the
                        // crop show 3.
                        newmsgno.add(n.getCount());
                        n.close();
                    }
                }
            }
            c.close();
            RecyclerView recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            CropAdapter adapter = new CropAdapter(getApplicationContext(), arraylist, selectedlanguage, newmsgno);
            adapter.user_status = "AllCrop";
            adapter.code = "r";
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
            Toast.makeText(getBaseContext(), "Please try again later" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
