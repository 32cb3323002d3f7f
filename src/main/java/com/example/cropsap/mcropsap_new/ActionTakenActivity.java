/*
 * Collects one weekly action taken record offline and writes it to a per-user table in the app's
 * local SQLite database. onCreate opens the database and makes sure the table exists. It fills the
 * district and crop spinners from master tables, while taluka and village start with just their
 * placeholder. Picking a district and then a taluka refills the next spinner through
 * onItemSelected. fillSpinner returns a code list parallel to each spinner's labels, so
 * saveActionTaken turns each selected position into a code by index. Labels are Marathi when the
 * language preference is "mr" and English otherwise.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Weekly action taken entry: district, taluka, village, crop and week. Each save adds one row to
 * action_taken_<userid>, not uploaded yet (isUploaded 'N') and tagged with the "database"
 * preference, which is how ActionTakenList lists it.
 */
public class ActionTakenActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner spDistrict, spTaluka, spVillage, spCropName, spWeek;
    Button submit;
    public SQLiteDatabase db;
    SharedPreferences sharedPreferences;
    /**
     * userid_sharepref is read under a key equal to the username value. It becomes the suffix of
     * the table name.
     */
    String selectedlanguage, sharepref_username, userid_sharepref, database;
    String app_directory = "/M-cropsap";
    /**
     * The codes behind each spinner's items, index for index; index 0 is the placeholder.
     */
    ArrayList<String> district_codes, taluka_codes, village_codes, crop_codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_taken);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#009688")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.drawer_action_taken) + "</font>"));
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedlanguage = sharedPreferences.getString("language", null);
            sharepref_username = sharedPreferences.getString("username", null);
            userid_sharepref = sharedPreferences.getString(sharepref_username, null);
            database = sharedPreferences.getString("database", null);
            // mkdir makes only one level, which is enough because getFilesDir() already exists.
            // The directory must exist before openOrCreateDatabase can create the file in it.
            File root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            db = openOrCreateDatabase(root.getPath() + "/M-CropSap.db", Context.MODE_PRIVATE, null);
            // Runs before any insert. IF NOT EXISTS makes it harmless on every later open.
            createTable(db, userid_sharepref);

            spDistrict = findViewById(R.id.spinnerDistrict);
            spTaluka = findViewById(R.id.spinnerTaluka);
            spVillage = findViewById(R.id.spinnerVillage);
            spCropName = findViewById(R.id.spinnerCropName);
            spWeek = findViewById(R.id.spinnerWeek);
            // SELECT * keeps both the plain and the "_regional" name columns available, so
            // fillSpinner can pick one by language.
            district_codes = fillSpinner(spDistrict, "Please Select District Name", "जिल्हा नाव निवडा", db.rawQuery("SELECT * FROM district", null), "district_name", "district_code");
            // A null cursor gives a spinner with only its placeholder and the code list ["0"].
            taluka_codes = fillSpinner(spTaluka, "Please Select Taluka Name", "तालुका नाव निवडा", null, null, null);
            village_codes = fillSpinner(spVillage, "Select Village Name", "गाव नाव निवडा", null, null, null);
            crop_codes = fillSpinner(spCropName, "Please Select Crop Name", "पिक नाव निवडा", db.rawQuery("SELECT * FROM crop_master", null), "crop_name", "srno");
            // Only district and taluka drive refills. Spinners also report their first selection
            // once laid out, so district position 0 queries talukas of code "0".
            spDistrict.setOnItemSelectedListener(this);
            spTaluka.setOnItemSelectedListener(this);

            // Weeks of the year, the current one selected.
            ArrayList<String> weeks = new ArrayList<String>();
            // Goes up to 53 because a year can have a 53rd week.
            for (int i = 1; i <= 53; i++) {
                weeks.add(String.valueOf(i));
            }
            spWeek.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, weeks));
            // WEEK_OF_YEAR runs from 1 and the list index from 0. Week 10 selects index 9, whose
            // label is "10".
            spWeek.setSelection(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) - 1);

            submit = findViewById(R.id.btnSubmit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveActionTaken();
                }
            });
        } catch (Exception e) {
            // One catch covers all of setup. A failure part-way leaves the views after it without
            // listeners.
            Toast.makeText(ActionTakenActivity.this, "Exception Error Is In ActionTakenActivity class In onCreate method = " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The user's action taken table; ActionTakenList makes it too, to list an empty one.
     */
    static void createTable(SQLiteDatabase db, String userid) {
        // The user id is concatenated into the name: id 42 gives action_taken_42. isDatabase holds
        // the "database" preference, and srno numbers the rows automatically.
        db.execSQL("CREATE TABLE IF NOT EXISTS action_taken_" + userid + "(srno integer PRIMARY KEY AUTOINCREMENT, district_code integer NOT NULL, taluka_code integer NOT NULL, village_code integer NOT NULL, crop_code integer NOT NULL, period integer NOT NULL, isUploaded character(1), isDatabase character varying(8));");
    }

    /**
     * Shows the placeholder and then each row's name (its "_regional" column in Marathi), and
     * returns the codes in the same order, "0" for the placeholder.
     */
    private ArrayList<String> fillSpinner(Spinner spinner, String select, String select_mr, Cursor cursor, String name_column, String code_column) {
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> codes = new ArrayList<String>();
        // Index 0 is always the placeholder, paired with code "0", so real rows start at index 1.
        names.add("mr".equals(selectedlanguage) ? select_mr : select);
        codes.add("0");
        while (cursor != null && cursor.moveToNext()) {
            // In Marathi the label column gets "_regional" appended: "district_name" becomes
            // "district_name_regional". A column missing from the cursor makes getColumnIndex
            // return -1 and getString throw, and the caller's catch reports it.
            names.add(cursor.getString(cursor.getColumnIndex("mr".equals(selectedlanguage) ? name_column + "_regional" : name_column)));
            // Codes are kept as strings even from integer columns. They are passed back as query
            // arguments and insert values, where SQLite converts them.
            codes.add(cursor.getString(cursor.getColumnIndex(code_column)));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        return codes;
    }

    /**
     * A district lists its talukas; a taluka lists the villages of that district and taluka.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Both spinners share this listener, and the view id tells them apart.
            if (parent.getId() == R.id.spinnerDistrict) {
                taluka_codes = fillSpinner(spTaluka, "Please Select Taluka Name", "तालुका नाव निवडा",
                        db.rawQuery("SELECT * FROM taluka where district_code=?", new String[]{district_codes.get(position)}), "taluka_name", "taluka_code");
            } else if (parent.getId() == R.id.spinnerTaluka) {
                // The district comes from its current selection, and the taluka from the position
                // just picked.
                village_codes = fillSpinner(spVillage, "Select Village Name", "गाव नाव निवडा",
                        db.rawQuery("SELECT * FROM village where district_code=? and taluka_code=? order by village_name ASC",
                                new String[]{district_codes.get(spDistrict.getSelectedItemPosition()), taluka_codes.get(position)}), "village_name", "village_code");
            }
        } catch (Exception e) {
            Toast.makeText(ActionTakenActivity.this, "Error Is In ActionTakenActivity class In onItemSelected method = " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Required by the interface; an empty selection needs no refill.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Refuses an entry while any spinner shows its placeholder, naming the first one; otherwise
     * saves the row and opens ActionTakenList.
     */
    private void saveActionTaken() {
        // The week spinner is not checked because it always has one of its 53 weeks selected.
        Spinner[] spinners = {spDistrict, spTaluka, spVillage, spCropName};
        for (Spinner spinner : spinners) {
            // <= 0 covers the placeholder at 0 as well as no selection (-1). The toast shows that
            // spinner's placeholder text, for example "Please Select Taluka Name".
            if (spinner.getSelectedItemPosition() <= 0) {
                Toast.makeText(ActionTakenActivity.this, spinner.getItemAtPosition(0).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only the table name is concatenated; the values are bound. period is the week label,
        // such as "10", and isUploaded is always 'N' for a new row.
        db.execSQL("INSERT INTO action_taken_" + userid_sharepref + "(district_code, taluka_code, village_code, crop_code, period, isUploaded, isDatabase) VALUES (?, ?, ?, ?, ?, 'N', ?);",
                new Object[]{district_codes.get(spDistrict.getSelectedItemPosition()), taluka_codes.get(spTaluka.getSelectedItemPosition()),
                        village_codes.get(spVillage.getSelectedItemPosition()), crop_codes.get(spCropName.getSelectedItemPosition()),
                        spWeek.getSelectedItem().toString(), database});
        if ("mr".equals(selectedlanguage)) {
            Toast.makeText(ActionTakenActivity.this, "साप्ताहिक उपाययोजना जतन केली", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ActionTakenActivity.this, "Action Taken Saved Successfully", Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(ActionTakenActivity.this, ActionTakenList.class));
        // Finishing means Back from the list does not return to the filled-in form.
        finish();
    }
}
