/*
 * Lists saved farms, or with the intent extra "v" the user's saved surveys, from the local SQLite
 * database in the app's private "M-cropsap" folder, and opens NewFarmEntryActivity for the tapped
 * row. All the work happens in onCreate: it reads the user id and debug flag from default shared
 * preferences, opens the database, runs one of two join queries, copies each cursor row into
 * parallel lists for SQLiteListAdapter, and sets a click listener that passes the row's srno on.
 * Any exception ends setup, leaving the list empty.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.publicsurvey.NewFarmEntryActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved farms (SurveyListShow, extra list="list"): a tap starts a new survey of that farm. With
 * the extra v (EditFormListShow) it lists the saved surveys instead: a tap opens one to view or
 * edit.
 */
public class ListShow extends AppCompatActivity {
    public SQLiteDatabase db;
    private static final Object MYDATABASE_NAME = "M-CropSap1.db";
    SQLiteListAdapter listAdapter;
    // Column names used by the farmer list
    public static final String KEY_srno = "srno";
    public static final String KEY_farmer_name = "farmer_name";
    public static final String KEY_village_name = "village_name";
    public static final String KEY_field_type = "field_type";
    public static final String KEY_crop_name = "crop_name";
    SharedPreferences sharedPreferences;

    /**
     * Holds the cursor of whichever query ran last; it is closed only after a non-empty result has
     * been copied into the lists.
     */
    Cursor result;
    /**
     * debugMode stays null unless the "dmode" preference exists, and only the value "y" makes
     * errors visible.
     */
    String userid_sharepref, debugMode;
    File root;
    ListView list;
    String app_directory = "/M-cropsap";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.farmer_listview);
            list = findViewById(R.id.farmer_list);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The survey tables carry the user id kept under the username, as the entry form names them.
            userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);


            // The database lives under the app's internal files directory, so its path is
            // "<filesDir>/M-cropsap/M-CropSap.db" and no storage permission is involved.
            root = new File(getFilesDir() + app_directory);
            boolean success = true;
            if (!root.exists()) {
                success = root.mkdir();
            }
            if (success || root.exists()) {

            } else {
                root.mkdir();
            }
            String dir = root.getPath();
            // openOrCreateDatabase creates an empty file if none exists; the joins below then
            // throw for the missing tables and control drops into the catch block.
            db = openOrCreateDatabase(dir + "/M-CropSap.db", MODE_PRIVATE, null);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (pref.contains("dmode")) {
                debugMode = pref.getString("dmode", null);
            }




            // The lists run in parallel: index i of each holds a column of cursor row i, and the
            // adapter and click listener rely on that alignment.
            ArrayList<String> srno_ArrayList = new ArrayList<String>();
            ArrayList<String> farmer_name_ArrayList = new ArrayList<String>();
            ArrayList<String> crop_name_ArrayList = new ArrayList<String>();
            ArrayList<String> crop_name_ArrayList1 = new ArrayList<String>();
            ArrayList<String> field_type_ArrayList = new ArrayList<String>();
            ArrayList<String> village_name_ArrayList = new ArrayList<String>();

            ArrayList<String> sevenTwele_AL = new ArrayList<String>();



            // Inner joins drop farms with no crop detail, village or crop match; distinct still
            // yields one row per crop, so a farm growing two crops appears twice.
            result = db.rawQuery("select distinct fm.srno,fm.farmer_name,c.crop_name,v.village_name,fcd.field_type" +
                    " from farm_master fm" +
                    " inner join farm_crop_detail fcd on fm.srno=fcd.farm_code " +
                    " inner join village v on v.village_code=fm.village_code"+
                    " inner join crop_master c on c.srno=fcd.crop_code ", null);
            // Kept final so the click listener can read it later; it also picks the extra key
            // passed on a tap.
            final boolean surveys = getIntent().hasExtra("v");
            if (surveys) {
                // The table name is built from the stored user id, e.g. id "17" gives
                // crop_pest_survey_17, and srno here is the survey's number, newest first.
                result = db.rawQuery("select distinct s.srno,fm.farmer_name,c.crop_name,v.village_name,fcd.field_type" +
                        " from crop_pest_survey_" + userid_sharepref + " s" +
                        " inner join farm_master fm on fm.srno=s.farm_code" +
                        " inner join farm_crop_detail fcd on fm.srno=fcd.farm_code" +
                        " inner join village v on v.village_code=fm.village_code" +
                        " inner join crop_master c on c.srno=s.crop_code order by s.srno desc", null);
            }



            srno_ArrayList.clear();
            farmer_name_ArrayList.clear();
            crop_name_ArrayList.clear();
            crop_name_ArrayList1.clear();
            field_type_ArrayList.clear();
            village_name_ArrayList.clear();

            // An empty cursor skips the adapter entirely, so the screen shows an empty list with
            // no message.
            if (result.moveToFirst()) {

                do {
                    srno_ArrayList.add(result.getString(result.getColumnIndex("srno")));

                    farmer_name_ArrayList.add(result.getString(result.getColumnIndex("farmer_name")));
                    crop_name_ArrayList.add(result.getString(result.getColumnIndex("crop_name")));

                    village_name_ArrayList.add(result.getString(result.getColumnIndex("village_name")));
                    field_type_ArrayList.add(result.getString(result.getColumnIndex("field_type")));


                } while (result.moveToNext());
                // crop_name_ArrayList1 and sevenTwele_AL are passed to the adapter without ever
                // being filled here.
                listAdapter = new SQLiteListAdapter(this, srno_ArrayList, farmer_name_ArrayList, crop_name_ArrayList, crop_name_ArrayList1, village_name_ArrayList, field_type_ArrayList,sevenTwele_AL);

                list.setAdapter(listAdapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ListShow.this, NewFarmEntryActivity.class);
                        // The same position indexes srno_ArrayList, so the tapped row's srno is
                        // sent as "survey_srno" in survey mode and "farm_code" otherwise.
                        intent.putExtra(surveys ? "survey_srno" : "farm_code", srno_ArrayList.get(position));
                        startActivity(intent);
                    }
                });
                result.close();
            }
        }
        catch (Exception e) {
            // Outside debug mode the exception is dropped silently and the activity stays on
            // screen as it was.
            if (debugMode!=null && debugMode.equals("y")) {
                Toast.makeText(this, "Error Is In ListShow class In onCreate method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
