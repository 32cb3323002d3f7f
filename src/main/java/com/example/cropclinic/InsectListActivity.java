/*
 * Lists the pests that have a pesticide row for the stored crop code, taken from the app's local
 * SQLite database, and lets the user pick one. One joined query fills two parallel lists: the
 * cards and the pest codes. A card's position is therefore also the index of its code. The crop
 * list's adapter draws the cards, and an anonymous subclass replaces its click handling.
 */
package com.example.cropclinic;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.util.ArrayList;

/**
 * The pests of the crop picked in CropListActivity (pref cropcode): those with a pesticide row for the crop, each
 * with its picture from pest_image_master_for_crop_clinic. A pick stores the pest's code as pref pestcode, which
 * InsecticideActivity and SearchDealerActivity read, and opens InsecticideActivity.
 */
public class InsectListActivity extends AppCompatActivity {

    SQLiteDatabase db;
    String app_directory = "/M-cropsap";
    /**
     * Raw lists. arraylist holds FeedCropProperties cards and pest_code_list holds String codes.
     * Index i in both refers to the same pest.
     */
    ArrayList arraylist, pest_code_list;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the crop list layout, which supplies the R.id.recyclerview found below.
        setContentView(R.layout.activity_crop_list);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.appname_cropclinic) + "</font>"));

        arraylist = new ArrayList();
        pest_code_list = new ArrayList();
        db = openOrCreateDatabase(getFilesDir() + app_directory + "/M-CropSap.db", Context.MODE_PRIVATE, null);
        // With no crop picked, String.valueOf turns the null into the text "null". That matches no
        // crop_code, so the list comes out empty.
        String crop_code = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("cropcode", null);
        // A pest's srno must match both its image row and a pesticide row for this crop. The group
        // by keeps one card per pest even when several pesticide rows match, and the order follows
        // srno.
        Cursor get_pest = db.rawQuery("select pm.srno, pm.pest_name, pm.pest_name_regional, pim.pest_image from pest_master_for_crop_clinic pm, pest_image_master_for_crop_clinic pim, pesticide p where pm.srno = pim.pest_code and pm.srno = p.pesticide_code and p.crop_code = ? group by pm.srno order by pm.srno", new String[]{String.valueOf(crop_code)});
        while (get_pest.moveToNext()) {
            FeedCropProperties fp = new FeedCropProperties();
            // The label joins the name and the regional name with a hyphen: a pest named A with
            // regional name B shows as "A-B".
            fp.setCrop_name(get_pest.getString(1) + "-" + get_pest.getString(2));
            fp.setPestlogo(get_pest.getBlob(3));
            arraylist.add(fp);
            pest_code_list.add(get_pest.getString(0));
        }

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The crop list's cards; a pick here stores the pest instead of the crop.
        recyclerView.setAdapter(new CropListAdapter(getApplicationContext(), arraylist) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // The base adapter binds the picture and label. The listener set next replaces any
                // click handling it added for crops.
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commit() writes synchronously, so InsecticideActivity already sees the
                        // new pestcode when it starts.
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("pestcode", (String) pest_code_list.get(position)).commit();
                        startActivity(new Intent(InsectListActivity.this, InsecticideActivity.class));
                    }
                });
            }
        });
    }
}
