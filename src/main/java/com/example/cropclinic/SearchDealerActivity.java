/*
 * Shows a screen where the user picks a district and taluka to search for dealers, and shows usage
 * advice for a crop, pest and pesticide chosen earlier. onCreate reads the crop and pest codes
 * from the default shared preferences and opens the SQLite database in the app's files folder. It
 * then fills the district spinner, looks up the crop and pest names, picks one pesticide row and
 * builds the advice text from that row's formulation abbreviation. onItemSelected turns the chosen
 * names into the district_code and taluka_code fields, and the submit button hands those two codes
 * to DealerWebViewActivity. The db field opened in onCreate is shared with the selection
 * callbacks, so those callbacks depend on onCreate having reached the open call.
 */
package com.example.cropclinic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One object serves as the item-selected listener for both spinners, and onItemSelected tells them
 * apart by view id.
 */
public class SearchDealerActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    TextView select_textview,precaution_textview;
    Spinner taluka_spinner, district_spinner;
    ArrayAdapter taluka_adapter, district_adapter;
    ArrayList taluka_array, district_array;
    Button submit;

    /**
     * advice stays null unless one of the formulation branches in onCreate assigns it.
     */
    String district_selected, taluka_selected, advice;
    String formulation_abbreviation, dilution, formulation;

    String insectname, insectnameregional, crop, crop_regional;
    String pest_code, crop_code;
    String waiting_period, pesticide_name;
    StringBuffer distname;
    /**
     * These codes start at 0, so pressing submit before any district or taluka resolves sends
     * zeros.
     */
    int taluka_code, district_code, srno;

    SQLiteDatabase db;
    File root;
    /**
     * Appended directly to getFilesDir(), so the leading slash supplies the path separator.
     */
    String app_directory = "/M-cropsap";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dealer);
        // An exception anywhere in this block skips every remaining step and only logs its
        // message, so later views can be left without adapters or advice text.
        try {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.appname_cropclinic)+ "</font>"));
            distname=new StringBuffer();
            district_spinner = findViewById(R.id.district_spinner);
            taluka_spinner = findViewById(R.id.taluka_spinner);
            select_textview = findViewById(R.id.textView2);
            precaution_textview = findViewById(R.id.textview_precaution);
            select_textview.setText("[ निर्माता आणि विक्रेता शोधण्यासाठी जिल्हा व तालुका निवडा ] / [Select District and Taluka  " +
                    " for Searching Manufacturer and Delears]");
            submit = findViewById(R.id.submit);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The pest code is read only when the crop code key exists. If the key is missing,
            // both codes stay null, and String.valueOf later binds them as the text "null".
            if (sharedPreferences.contains("cropcode")) {
                crop_code = sharedPreferences.getString("cropcode", null);
                pest_code = sharedPreferences.getString("pestcode", null);
            }
            Log.i("MMMM", "cropcode=" + crop_code + "pest_code=" + pest_code);

            // Reads the code fields when the button is clicked, not when the listener is created,
            // so it sends whatever the latest spinner selections resolved to.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SearchDealerActivity.this, DealerWebViewActivity.class)
                            .putExtra("district_code", district_code).putExtra("taluka_code", taluka_code));
                }
            });

            // The database file lives in an "M-CropSap" folder in the app's files folder.
            // mkdir() creates only that last folder level, so the files folder must already exist.
            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir(); //directory is created;
            }

            String dir = root.getPath();

            // The database file is opened inside the folder made above, and any SQLite error from
            // this call falls through to the catch block.
            db = openOrCreateDatabase(dir + "/M-CropSap.db", MODE_PRIVATE, null);

            taluka_array = new ArrayList();
            district_array = new ArrayList();

            // The placeholder takes position 0, so database names start at position 1.
            district_array.add("Select District");

            // Grouping by district_name gives each name one entry even if the table holds
            // duplicate rows for it.
            Cursor get_district = db.rawQuery("select * from district  group by district_name order by district_name asc ", null);

            while (get_district.moveToNext()) {
                district_array.add(get_district.getString(get_district.getColumnIndex("district_name")));
            }

            district_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, district_array);
            district_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            district_spinner.setAdapter(district_adapter);

            // Starts with only the placeholder. The real talukas are loaded once a district is
            // selected.
            taluka_array.add("Select Taluka");

            taluka_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, taluka_array);
            taluka_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            taluka_spinner.setAdapter(taluka_adapter);


            // Listeners are attached only after both adapters are set, so any selection callback
            // finds db and taluka_array ready.
            district_spinner.setOnItemSelectedListener(this);
            taluka_spinner.setOnItemSelectedListener(this);


            Cursor getCropDetail = db.rawQuery("SELECT * from crop_master_for_crop_clinic where srno = ?",
                    new String[]{String.valueOf(crop_code)});
            // If several rows match, the last one's names are kept. If none match, crop and
            // crop_regional stay null and print as "null" in the advice.
            while (getCropDetail.moveToNext()) {
                crop = getCropDetail.getString(getCropDetail.getColumnIndex("crop_name"));
                crop_regional = getCropDetail.getString(getCropDetail.getColumnIndex("crop_name_regional"));
            }


            Log.i("WWWW", "Crop=" + crop + " and crop_regional=" + crop_regional + "cropcode=" + crop_code);

            Cursor getPestDetail = db.rawQuery("SELECT pest_name,pest_name_regional from pest_master_for_crop_clinic where srno = ?",
                    new String[]{String.valueOf(pest_code)});
            while (getPestDetail.moveToNext()) {
                insectname = getPestDetail.getString(getPestDetail.getColumnIndex("pest_name"));
                insectnameregional = getPestDetail.getString(getPestDetail.getColumnIndex("pest_name_regional"));
            }


            // The pest code is matched against the pesticide_code column, tying the pest chosen
            // earlier to pesticide rows for this crop.
            Cursor get_Srno = db.rawQuery("SELECT distinct(srno) as insectpk,crop_name, pest, pesticide_name, active_ingrediant, formulation,dilution, waiting_period, crop_code, pesticide_code, pesticide_type,  formulation_abbreviation,pest_name_regional FROM pesticide where crop_code = ?   and pesticide_code = ? ",
                    new String[]{String.valueOf(crop_code), String.valueOf(pest_code)});

            // Keeps the srno of the last returned row. With no rows, srno keeps its default of 0
            // unless the intent below supplies one.
            while (get_Srno.moveToNext()) {

                srno = get_Srno.getInt(get_Srno.getColumnIndex("insectpk"));
            }
            // The insecticide tapped in InsecticideActivity, where it names one.
            srno = getIntent().getIntExtra("srno", srno);

            Log.i("NNNN", "SRNOOOO=" + srno);


            // srno is an int, so joining it into the SQL yields plain digits, for example "where
            // srno=42".
            Cursor get_formulation = db.rawQuery("SELECT distinct(srno),pesticide_name,formulation,dilution,waiting_period, formulation_abbreviation, crop_code, pesticide_code  FROM pesticide  where srno=" +
                    srno, null);

            // Only the last matching row's values survive. If no row matches, all five fields stay
            // null.
            while (get_formulation.moveToNext()) {
                formulation = get_formulation.getString(get_formulation.getColumnIndex("formulation"));
                formulation_abbreviation = get_formulation.getString(get_formulation.getColumnIndex("formulation_abbreviation"));
                dilution = get_formulation.getString(get_formulation.getColumnIndex("dilution"));
                pesticide_name = get_formulation.getString(get_formulation.getColumnIndex("pesticide_name"));
                waiting_period = get_formulation.getString(get_formulation.getColumnIndex("waiting_period"));


            }

            Log.i("UUUU", "formulation=" + formulation_abbreviation);


            // The abbreviation picks the wording of the advice. An abbreviation not listed in any
            // branch leaves advice null, so the precaution view shows no text.
            if (formulation_abbreviation == null || formulation_abbreviation.equals("SP") || formulation_abbreviation.equals("SG")
                    || formulation_abbreviation.equals("E.C.") || formulation_abbreviation.equals("SC")
                    || formulation_abbreviation.equals("WG") || formulation_abbreviation.equals("WDG")
                    || formulation_abbreviation.equals("WDG") || formulation_abbreviation.equals(" ")) {

                // "SP".equals is null-safe, so a null abbreviation goes to the else branch. For
                // SP, formulation must be non-null here or length() throws and the catch block
                // skips the setText call.
                if ("SP".equals(formulation_abbreviation) && formulation.length() >= 20) {

                    advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                            "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " " + "ची " + dilution + " लिटर पाण्यात मिसळून फवारणी करावी. " + "या कीटकनाशकच्या " +
                            " शेवटच्या फवारणी नंतर किमान " + waiting_period +
                            " दिवसांनी पिक काढणी करावी ";

                } else {

                    advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                            "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " " + "ची " + dilution + " लिटर पाण्यात मिसळून फवारणी करावी. "
                            + "या कीटकनाशकच्या " +
                            " शेवटच्या फवारणी नंतर किमान " + waiting_period +
                            " दिवसांनी पिक काढणी करावी ";

                }


            } else if (formulation_abbreviation.equals("DS")) {


                // Seed treatment per kilogram of seed, so no dilution or waiting period is
                // included.
                advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                        "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + "  " + "ची " + "प्रती किलो बियाणास बीजप्रक्रिया करावी  ";


            } else if (formulation_abbreviation.equals("DP")) {


                advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                        "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + "  " + "ची " + "धुरळणी करावी ";


            } else if (formulation_abbreviation.equals("GR") || formulation_abbreviation.equals("CG")) {


                // Granules are applied directly, so the text leaves out dilution and waiting
                // period.
                advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                        "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " " + "दाणेदार वापरावे ";


            } else if (formulation_abbreviation.equals("FS") || formulation_abbreviation.equals("WS")) {

                advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                        "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + "  " + "ची १०० " + " किलो बियाणास बीजप्रक्रिया करावी   ";


            } else if (formulation_abbreviation.equals("SL") || formulation_abbreviation.equals("WP")) {


                // For WP, a dilution of 20 or more characters is shown as it stands, without the
                // litres-of-water spraying phrase. A shorter value such as "500" gets that phrase
                // appended after it.
                if (formulation_abbreviation.equals("WP") && dilution.length() >= 20) {

                    advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                            "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " "
                            + "ची " + dilution + " ";


                } else {


                    // Used for SL, and for WP when the dilution text is shorter than 20
                    // characters. A null dilution prints as "null" here, because only the WP test
                    // above calls length() on it.
                    advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                            "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " "
                            + "ची " + dilution + " लिटर पाण्यात मिसळून फवारणी करावी ";
                }

            } else if (formulation_abbreviation.equals("EC")) {


                // "EC" without dots ends up here, while "E.C." matches the first branch, so the
                // two spellings get different wording.
                advice = crop + "-(" + crop_regional + ") " + "वरील " + insectname + "-(" + insectnameregional + ") " +
                        "नियंत्रणासाठी  प्रती  हेक्टरी " + formulation + " ग्रॅम  " + pesticide_name + " " + "ची " + dilution +
                        " लिटर पाण्यात मिसळून फवारणी करावी. तसेच ," + "या बुरशीनाशकाच्या " +
                        " शेवटच्या फवारणी नंतर किमान " + waiting_period +
                        " दिवसांनी पिक काढणी करावी ";

            }


            // Passing null clears the view, which happens when the abbreviation matches no branch.
            precaution_textview.setText(advice);

        } catch (Exception e) {
            Log.e("ERROR", "Error=" + e.getMessage());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_home into the action bar, and returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    // Go to Crop List Activity from the home menu item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the appcompat home id. Other items go straight to the superclass call.
        if (item.getItemId() == androidx.appcompat.R.id.home) {
            Intent i = new Intent(this, CropListActivity.class);
            startActivity(i);
        }
        // The superclass call runs even after the crop list is started, and its result is returned
        // as the handled flag.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A district selection reloads the taluka list, while a taluka selection only resolves its
        // code.
        if (adapterView.getId() == R.id.district_spinner) {
            district_selected = adapterView.getItemAtPosition(position).toString();

            Log.i("DRDR", "district_selected=" + district_selected);

            // The selected text is bound as a parameter. The placeholder "Select District" matches
            // no row, so district_code keeps its previous value, which is 0 on first load.
            Cursor get_district_code = db.rawQuery("SELECT * FROM  district where district_name = ? group by district_name order by district_name ASC",
                    new String[]{district_selected});

            while (get_district_code.moveToNext()) {
                district_code = get_district_code.getInt(get_district_code.getColumnIndex("district_code"));
            }

            Log.i("DRDF", "district_code=" + district_code);
            // Uses the code just resolved. If the placeholder is selected first, this lists the
            // talukas for code 0.
            Cursor get_taluka = db.rawQuery("select * from taluka where district_code = " + district_code, null);

            // Show only the talukas of the newly selected district
            taluka_array.clear();
            // The placeholder goes back at position 0, so the first taluka name sits at position
            // 1.
            taluka_array.add("Select Taluka");
            while (get_taluka.moveToNext()) {
                taluka_array.add(get_taluka.getString(get_taluka.getColumnIndex("taluka_name")));
            }

            // A new adapter over the same list replaces the old one, so the spinner shows the
            // rebuilt contents from the first entry.
            taluka_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, taluka_array);
            taluka_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            taluka_spinner.setAdapter(taluka_adapter);

        } else if (adapterView.getId() == R.id.taluka_spinner) {
            taluka_selected = adapterView.getItemAtPosition(position).toString();

            // Matched on the name alone, so if two districts share a taluka name, the last
            // matching row sets the code.
            Cursor get_taluka_code = db.rawQuery("select taluka_code from taluka where taluka_name = ?",
                    new String[]{taluka_selected});

            // "Select Taluka" matches no row, so taluka_code keeps the last resolved value.
            while (get_taluka_code.moveToNext()) {
                taluka_code = get_taluka_code.getInt(get_taluka_code.getColumnIndex("taluka_code"));
            }

        }
    }

    /**
     * Does nothing, so both codes keep their last resolved values when a spinner loses its
     * selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
