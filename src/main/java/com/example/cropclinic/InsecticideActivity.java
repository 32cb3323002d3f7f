/*
 * Shows the insecticides listed for one crop and pest, read from a SQLite database file in the
 * app's files folder. onCreate opens that database, takes the crop and pest codes saved in the
 * default shared preferences, looks up their names for the header labels, and then calls
 * newTableLayout to fill the on-screen TableLayout. Each of the three table builders runs the same
 * query filtered by both codes and appends its columns to five parallel list fields, so index i in
 * every list describes the same pesticide row. The builders then create TableRows and TextViews in
 * code. In newTableLayout, tapping an insecticide row opens SearchDealerActivity with that row's
 * srno, and the action bar home item opens CropListActivity.
 */
package com.example.cropclinic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.util.ArrayList;

/**
 * All state lives in fields: onCreate sets the database handle, the codes and the empty lists, and
 * whichever table builder runs afterwards reads them.
 */
public class InsecticideActivity extends AppCompatActivity {

    /**
     * Container for every row the builders add; it comes from the layout in onCreate, so no
     * builder may run before that lookup.
     */
    TableLayout tableLayout;
    /**
     * Reused references: each builder reassigns these for every row and cell it creates, so after
     * a build they point only at the last views added, while the rows themselves stay inside
     * tableLayout.
     */
    TableRow tableRow, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableRow7, tableRow8, tableRow9, tableRow10, tableRow11;
    TextView textview, textview2, textview3, textview4, textview5, textview6, textview7, textview8, textview9, textview10, textview11;
    /**
     * Five parallel lists filled from one cursor in the same order, so entry i of each belongs to
     * one pesticide row. Nothing in this class clears them, so every builder call appends another
     * copy of the query result.
     */
    ArrayList pesticide_name_list, waiting_period_list, dilution_list, active_ingrediant_list, formulation_list;
    /**
     * crop_code and pest_code come from shared preferences; the name fields are filled by the
     * lookups in onCreate and stay null when a lookup finds nothing.
     */
    String pest_code, crop_code, pesticide_name, crop_name, crop_name_regional, pest_name, pest_name_regional;
    /**
     * Opened once in onCreate and shared by all builders; the cursors they take from it are never
     * closed here.
     */
    SQLiteDatabase db;
    SharedPreferences sharedPreferences;
    TextView cropname_txt, insectname_txt, insecticide_txt, baned_insecticide_link, click_insecticide_txt;
    /**
     * Scratch values that each builder overwrites on every row before wrapping and displaying
     * them.
     */
    String active_ingrediant, formulation, dilution, waiting_period;
    /**
     * Folder under getFilesDir() that holds the database; path is its string form, used to build
     * the database file name.
     */
    File root;
    String path;
    /**
     * This is joined to the app's files folder with no separator added, so it has to keep its
     * leading "/".
     */
    String app_directory = "/M-cropsap";

    /**
     * Order matters here: the database, the views and the two codes must all be set before
     * newTableLayout runs at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insecticide);
        // getSupportActionBar() returns null when the theme has no action bar, and then this call
        // throws before anything else is set up.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
        // The title is wrapped in a font tag and parsed with Html.fromHtml, which colors the app
        // name black.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.appname_cropclinic) + "</font>"));

        // New, empty lists per activity instance; newTableLayout relies on them being empty so
        // that list positions match cursor positions.
        pesticide_name_list = new ArrayList();
        waiting_period_list = new ArrayList();
        dilution_list = new ArrayList();
        active_ingrediant_list = new ArrayList();
        formulation_list = new ArrayList();
        root = new File(getFilesDir() + app_directory);
        if (!root.exists()) {
            // mkdir creates only this last folder, which is enough because getFilesDir() itself
            // already exists.
            root.mkdir();
        }
        // path has no trailing separator, which is why the database name below starts with "/".
        path = root.getPath();
        // The name here is an absolute path, so the database file sits in the app directory in
        // the app's files folder. If the file is missing, an empty one is created and the queries below
        // then throw for lack of tables.
        db = this.openOrCreateDatabase(path + "/M-CropSap.db", Context.MODE_PRIVATE, null);

        // These views come from activity_insecticide; the IDs must exist in that layout or
        // findViewById returns null and the setText calls below throw.
        tableLayout = findViewById(R.id.tablelayout);
        cropname_txt = findViewById(R.id.cropname_txt);
        insectname_txt = findViewById(R.id.insectname_txt);
        insecticide_txt = findViewById(R.id.insecticide_txt);

        baned_insecticide_link = findViewById(R.id.baned_insecticide_link);
        click_insecticide_txt = findViewById(R.id.click_insecticide_txt);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The pest code is read only when a crop code is stored. Otherwise both stay null, and
        // String.valueOf turns a null code into the text "null", which is then bound as the query
        // argument.
        if (sharedPreferences.contains("cropcode")) {
            crop_code = sharedPreferences.getString("cropcode", null);
            pest_code = sharedPreferences.getString("pestcode", null);
        }
        // Debug log of the pest code read from preferences, under the tag PPPP.
        Log.i("PPPP", "pest_code=" + pest_code);
        // srno is the crop table's key here; grouping on it with a fixed value yields at most one
        // row.
        Cursor get_crop = db.rawQuery("select * from crop_master_for_crop_clinic where srno= ? group by srno ", new String[]{String.valueOf(crop_code)});
        // When several rows come back, the last one wins. When none come back, both names stay
        // null and the label below shows the text "null".
        while (get_crop.moveToNext()) {
            crop_name = get_crop.getString(get_crop.getColumnIndex("crop_name"));
            crop_name_regional = get_crop.getString(get_crop.getColumnIndex("crop_name_regional"));
        }
        // The pest code is matched against the pesticide_code column of the pesticide table, and
        // grouping on that column leaves at most one row, whose pest and regional name are kept.
        Cursor get_pest = db.rawQuery("select * from pesticide where pesticide_code= ? group by pesticide_code ", new String[]{String.valueOf(pest_code)});
        while (get_pest.moveToNext()) {
            pest_name = get_pest.getString(get_pest.getColumnIndex("pest"));
            pest_name_regional = get_pest.getString(get_pest.getColumnIndex("pest_name_regional"));
        }
        // String concatenation prints a null name as "null", so a crop code missing from the table
        // still produces a label.
        cropname_txt.setText("पीकाचे नाव / Crop Name :- " + crop_name_regional + "-(" + crop_name + ")");
        insectname_txt.setText("किटकाचे नाव /Insect Name:- " + pest_name_regional + "-(" + pest_name + ")");
        // Fixed bilingual labels; only the two name labels above depend on the database.
        insecticide_txt.setText("कीटकनाशके /Insecticide");
        click_insecticide_txt.setText("निवडा  / Click कीटकनाशके /Insecticide to get more information..");

        // Builds the sectioned table; it reads db, both codes and tableLayout, all of which are
        // assigned above.
        newTableLayout();

    }

    /**
     * Builds a five-column grid: one header row, then one row per pesticide with name, active
     * ingredient, formulation, dilution and waiting period side by side. Rows are appended to
     * tableLayout and the lists, so each call adds to what is already there.
     */
    public void createTable() {
        tableRow = new TableRow(this);
        tableRow.setBackgroundResource(R.drawable.table_row_first_bg);
        tableRow.setPadding(5, 5, 5, 0);
        textview = new TextView(this);
        textview.setTextSize(13);
        textview.setMinLines(2);
        // TextView.setWidth takes pixels, so column widths do not scale with screen density,
        // whereas setTextSize(13) is in scaled points.
        textview.setWidth(110);
        textview.setText("Insecticide\nName");
        textview.setBackgroundResource(R.drawable.table_row_bg_new);
        textview.setTextColor(Color.BLACK);
        textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        // This uses the same wrap loop as the data cells. For "AI", the first search starts at
        // index 5, past the end of the 2-character string, so indexOf returns -1 and the header
        // text stays "AI".
        StringBuilder sbb = new StringBuilder("AI");
        int fii = 0;
        while ((fii = sbb.indexOf(" ", fii + 5)) != -1) {
            sbb.replace(fii, fii + 1, "\n");
        }

        textview2 = new TextView(this);
        textview2.setTextSize(13);
        textview2.setMinLines(2);
        textview2.setWidth(80);
        textview2.setText(sbb.toString());
        textview2.setPadding(5, 0, 5, 0);
        textview2.setTextColor(Color.BLACK);
        textview2.setBackgroundResource(R.drawable.table_row_bg_new);
        textview2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        textview3 = new TextView(this);
        textview3.setTextSize(13);
        textview3.setMinLines(2);
        textview3.setWidth(100);
        textview3.setText("Formulation");
        textview3.setTextColor(Color.BLACK);
        textview3.setPadding(5, 0, 5, 0);
        textview3.setBackgroundResource(R.drawable.table_row_bg_new);
        textview3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        textview4 = new TextView(this);
        textview4.setTextSize(13);
        textview4.setMinLines(2);
        textview4.setWidth(80);
        textview4.setText("Dilution");
        textview4.setTextColor(Color.BLACK);
        textview4.setPadding(5, 0, 5, 0);
        textview4.setBackgroundResource(R.drawable.table_row_bg_new);
        textview4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        textview5 = new TextView(this);
        textview5.setTextSize(13);
        textview5.setMinLines(2);
        textview5.setWidth(80);
        textview5.setText("Waiting\nPeriod");
        textview5.setTextColor(Color.BLACK);
        textview5.setPadding(5, 0, 0, 0);
        textview5.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        tableRow.addView(textview);
        tableRow.addView(textview2);
        tableRow.addView(textview3);
        tableRow.addView(textview4);
        tableRow.addView(textview5);
        // The row height of 80 is in pixels; cells with more lines than fit are limited by it.
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));


        // Both codes must match; grouping on srno gives one row per pesticide of the crop and pest.
        Cursor get_detail = db.rawQuery("select crop_name,pest,pesticide_name,active_ingrediant, formulation,dilution, waiting_period, crop_code, pesticide_code from pesticide where pesticide_code=? and crop_code =? group by srno", new String[]{String.valueOf(pest_code), String.valueOf(crop_code)});
        while (get_detail.moveToNext()) {

            // getString returns null for a NULL column; the null is stored, and the later
            // toString() on it throws NullPointerException, which this method does not catch.
            pesticide_name_list.add(get_detail.getString(get_detail.getColumnIndex("pesticide_name")));
            active_ingrediant_list.add(get_detail.getString(get_detail.getColumnIndex("active_ingrediant")));
            formulation_list.add(get_detail.getString(get_detail.getColumnIndex("formulation")));
            dilution_list.add(get_detail.getString(get_detail.getColumnIndex("dilution")));
            waiting_period_list.add(get_detail.getString(get_detail.getColumnIndex("waiting_period")));
        }
        Log.i("POPI", "pesticide_name_list=" + pesticide_name_list.toString());

        // One table row per collected pesticide, all five lists read with the same index.
        for (int i = 0; i < pesticide_name_list.size(); i++) {

            tableRow2 = new TableRow(this);
            tableRow2.setBackgroundResource(R.drawable.table_row_first_bg);
            tableRow2.setPadding(5, 5, 5, 0);
            // The row has not been measured yet, so the logged height is 0.
            Log.i("LLLLL", "TEXT  =" + tableRow2.getHeight());
            pesticide_name = pesticide_name_list.get(i).toString();

            StringBuilder sb = new StringBuilder(pesticide_name);

            // Wrap the text by turning spaces after every few characters into line breaks
            int fi = 0;
            // Example: "Lambda cyhalothrin 5 EC". The search starts at 5 and finds the space at 6,
            // which becomes a newline. The next search starts at 11 and finds the space at 18. The
            // one after that starts at 23, past the end, so it stops. The result is
            // "Lambda\ncyhalothrin\n5 EC"; the space at 20, too close to the last break, is kept.
            while ((fi = sb.indexOf(" ", fi + 5)) != -1) {
                sb.replace(fi, fi + 1, "\n");
            }

            textview = new TextView(this);
            textview.setTextSize(13);
            textview.setMinLines(3);
            textview.setText(sb.toString());
            textview.setWidth(140);
            Log.i("QQQQQ", "textview height=" + textview.getHeight());
            // Names use the app's primary color so they stand out from the black detail cells.
            textview.setTextColor(getResources().getColor(R.color.colorPrimary));
            textview.setBackgroundResource(R.drawable.table_row_bg_new);
            textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            active_ingrediant = active_ingrediant_list.get(i).toString();

            StringBuilder sb2 = new StringBuilder(active_ingrediant);

            int fi2 = 0;
            // Here hyphens, not spaces, become line breaks, with a gap of at least 10. For
            // "Chlorpyriphos 50%-Cypermethrin 5%", the hyphen at 17 is found from 10 and replaced,
            // giving "Chlorpyriphos 50%\nCypermethrin 5%". The hyphen itself is dropped from the
            // display.
            while ((fi2 = sb2.indexOf("-", fi2 + 10)) != -1) {
                sb2.replace(fi2, fi2 + 1, "\n");
            }

            textview2 = new TextView(this);
            textview2.setTextSize(13);
            textview2.setMinLines(3);
            textview2.setText(sb2.toString());
            textview2.setWidth(80);
            // The multi-line input flag and setSingleLine(false) let this cell show the breaks
            // inserted above on separate lines.
            textview2.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            textview2.setSingleLine(false);
            textview2.setPadding(5, 0, 5, 0);
            textview2.setTextColor(Color.BLACK);
            textview2.setBackgroundResource(R.drawable.table_row_bg_new);

            textview2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            formulation = formulation_list.get(i).toString();
            StringBuilder sb3 = new StringBuilder(formulation);

            int fi3 = 0;
            // Formulation, dilution and waiting period all use the same space wrap as the name,
            // starting at index 5, so values shorter than six characters are never split.
            while ((fi3 = sb3.indexOf(" ", fi3 + 5)) != -1) {
                sb3.replace(fi3, fi3 + 1, "\n");
            }
            textview3 = new TextView(this);
            textview3.setTextSize(13);
            textview3.setMinLines(3);
            textview3.setText(sb3.toString());
            textview3.setWidth(80);
            textview3.setTextColor(Color.BLACK);
            textview3.setPadding(5, 0, 5, 0);
            textview3.setBackgroundResource(R.drawable.table_row_bg_new);
            textview3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            dilution = dilution_list.get(i).toString();
            StringBuilder sb4 = new StringBuilder(dilution);

            int fi4 = 0;
            while ((fi4 = sb4.indexOf(" ", fi4 + 5)) != -1) {
                sb4.replace(fi4, fi4 + 1, "\n");
            }
            textview4 = new TextView(this);
            textview4.setTextSize(13);
            textview4.setMinLines(3);
            textview4.setWidth(80);
            textview4.setText(sb4.toString());
            textview4.setTextColor(Color.BLACK);
            textview4.setPadding(5, 0, 5, 0);
            textview4.setBackgroundResource(R.drawable.table_row_bg_new);
            textview4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            waiting_period = waiting_period_list.get(i).toString();
            StringBuilder sb5 = new StringBuilder(waiting_period);

            int fi5 = 0;
            while ((fi5 = sb5.indexOf(" ", fi5 + 5)) != -1) {
                sb5.replace(fi5, fi5 + 1, "\n");
            }
            textview5 = new TextView(this);
            textview5.setTextSize(13);
            textview5.setMinLines(3);
            textview5.setWidth(80);
            textview5.setText(sb5.toString());
            textview5.setTextColor(Color.BLACK);
            // The last column has no right padding, matching its header cell.
            textview5.setPadding(5, 0, 0, 0);
            textview5.setBackgroundResource(R.drawable.table_row_bg_new);
            textview5.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            tableRow2.addView(textview);
            tableRow2.addView(textview2);
            tableRow2.addView(textview3);
            tableRow2.addView(textview4);
            tableRow2.addView(textview5);
            // Each data row gets the same fixed 80-pixel height as the header.
            tableLayout.addView(tableRow2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item ID is compared with appcompat's home ID. On a match CropListActivity is
        // started, and the call still falls through to super, so default handling also runs.
        if (item.getItemId() == androidx.appcompat.R.id.home) {

            Intent i = new Intent(this, CropListActivity.class);
            startActivity(i);

        }
        // For every other item this returns whatever the superclass decides.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a stacked view with no columns: for each pesticide, a label row and a value row for
     * name, active ingredient, formulation, dilution and waiting period, then one blank row, so
     * eleven rows per pesticide. Like the other builders, it appends to the lists and to
     * tableLayout.
     */
    public void showTable() {
        // Any exception, such as a missing table or a NULL column reaching toString(), is logged
        // with its message and ends the build, leaving the rows added so far on screen.
        try {
            // This is the same query as the other builders, its rows appended to whatever the
            // lists already hold.
            Cursor get_detail = db.rawQuery("select crop_name,pest,pesticide_name,active_ingrediant, formulation,dilution, waiting_period, crop_code, pesticide_code from pesticide where pesticide_code=? and crop_code =? group by srno", new String[]{String.valueOf(pest_code), String.valueOf(crop_code)});
            while (get_detail.moveToNext()) {

                pesticide_name_list.add(get_detail.getString(get_detail.getColumnIndex("pesticide_name")));
                active_ingrediant_list.add(get_detail.getString(get_detail.getColumnIndex("active_ingrediant")));
                formulation_list.add(get_detail.getString(get_detail.getColumnIndex("formulation")));
                dilution_list.add(get_detail.getString(get_detail.getColumnIndex("dilution")));
                waiting_period_list.add(get_detail.getString(get_detail.getColumnIndex("waiting_period")));
            }

            // All eleven rows for entry i are added before moving to entry i + 1, so each
            // pesticide's block stays together.
            for (int i = 0; i < pesticide_name_list.size(); i++) {
                Log.i("VBVB", "YY 1");
                tableRow = new TableRow(this);
                tableRow.setBackgroundResource(R.drawable.table_row_first_bg);
                // Wrap-content row parameters here, unlike the fixed 80-pixel height in the grid
                // builders, let a row grow with its text.
                tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                textview = new TextView(this);
                textview.setTextSize(13);
                textview.setText("Insecticide\nName");
                textview.setTextColor(Color.BLACK);
                textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                tableRow.addView(textview);
                tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow2 = new TableRow(this);
                tableRow2.setBackgroundResource(R.drawable.table_row_first_bg);
                tableRow2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                Log.i("LLLLL", "TEXT  =" + tableRow2.getHeight());
                pesticide_name = pesticide_name_list.get(i).toString();

                StringBuilder sb = new StringBuilder(pesticide_name);

                int fi = 0;
                // With a start of 25, "Lambda cyhalothrin 5 EC" (23 characters) is never split,
                // because the first search already begins past its end; only names longer than 25
                // characters get a break.
                while ((fi = sb.indexOf(" ", fi + 25)) != -1) {
                    sb.replace(fi, fi + 1, "\n");
                }

                textview2 = new TextView(this);
                textview2.setTextSize(14);
                textview2.setMinLines(2);
                textview2.setText(sb.toString());
                textview2.setTextColor(getResources().getColor(R.color.colorPrimary));
                textview2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                Log.i("VBVB", "YY 2");
                tableRow2.addView(textview2);

                tableLayout.addView(tableRow2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow3 = new TableRow(this);
                tableRow3.setBackgroundResource(R.drawable.table_row_first_bg);

                textview3 = new TextView(this);
                textview3.setTextSize(13);
                textview3.setText("AI");
                textview3.setPadding(5, 0, 5, 0);
                textview3.setTextColor(Color.BLACK);
                textview3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 3");
                tableRow3.addView(textview3);
                tableLayout.addView(tableRow3, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


                tableRow4 = new TableRow(this);
                tableRow4.setBackgroundResource(R.drawable.table_row_first_bg);

                active_ingrediant = active_ingrediant_list.get(i).toString();

                textview4 = new TextView(this);
                textview4.setTextSize(13);
                // The active ingredient is shown as stored, with no hyphen splitting, since this
                // full-width row has room for it.
                textview4.setText(active_ingrediant);
                textview4.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                textview4.setSingleLine(false);
                textview4.setPadding(5, 0, 5, 0);
                textview4.setTextColor(Color.BLACK);
                textview4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 4");
                tableRow4.addView(textview4);
                tableLayout.addView(tableRow4, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


                tableRow5 = new TableRow(this);
                tableRow5.setBackgroundResource(R.drawable.table_row_first_bg);

                textview5 = new TextView(this);
                textview5.setTextSize(13);
                textview5.setText("Formulation");
                textview5.setTextColor(Color.BLACK);
                textview5.setPadding(5, 0, 5, 0);
                textview5.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 5");
                tableRow5.addView(textview5);
                tableLayout.addView(tableRow5, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow6 = new TableRow(this);
                tableRow6.setBackgroundResource(R.drawable.table_row_first_bg);

                formulation = formulation_list.get(i).toString();

                textview6 = new TextView(this);
                textview6.setTextSize(13);
                textview6.setText(formulation);
                textview6.setTextColor(Color.BLACK);
                textview6.setPadding(5, 0, 5, 0);
                textview6.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 6");
                tableRow6.addView(textview6);
                tableLayout.addView(tableRow6, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


                tableRow7 = new TableRow(this);
                tableRow7.setBackgroundResource(R.drawable.table_row_first_bg);

                textview7 = new TextView(this);
                textview7.setTextSize(13);
                textview7.setText("Dilution");
                textview7.setTextColor(Color.BLACK);
                textview7.setPadding(5, 0, 5, 0);
                textview7.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 7");
                tableRow7.addView(textview7);
                tableLayout.addView(tableRow7, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow8 = new TableRow(this);
                tableRow8.setBackgroundResource(R.drawable.table_row_first_bg);

                dilution = dilution_list.get(i).toString();

                textview8 = new TextView(this);
                textview8.setTextSize(13);
                textview8.setText(dilution);
                textview8.setTextColor(Color.BLACK);
                textview8.setPadding(5, 0, 5, 0);
                textview8.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 8");
                tableRow8.addView(textview8);
                tableLayout.addView(tableRow8, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow9 = new TableRow(this);
                tableRow9.setBackgroundResource(R.drawable.table_row_first_bg);

                textview9 = new TextView(this);
                textview9.setTextSize(13);
                textview9.setText("Waiting\nPeriod");
                textview9.setTextColor(Color.BLACK);
                textview9.setPadding(5, 0, 0, 0);
                textview9.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 9");
                tableRow9.addView(textview9);
                tableLayout.addView(tableRow9, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                tableRow10 = new TableRow(this);
                tableRow10.setBackgroundResource(R.drawable.table_row_first_bg);

                waiting_period = waiting_period_list.get(i).toString();

                textview10 = new TextView(this);
                textview10.setTextSize(13);
                textview10.setText(waiting_period);
                textview10.setTextColor(Color.BLACK);
                textview10.setPadding(5, 0, 0, 0);
                textview10.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 10");
                tableRow10.addView(textview10);
                tableLayout.addView(tableRow10, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


                // Empty spacer row between entries
                tableRow11 = new TableRow(this);

                textview11 = new TextView(this);
                textview11.setTextSize(13);
                textview11.setTextColor(Color.BLACK);
                textview11.setPadding(5, 0, 0, 0);
                textview11.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                Log.i("VBVB", "YY 10");
                tableRow11.addView(textview11);
                tableLayout.addView(tableRow11, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


            }
        } catch (Exception exception) {
            // Only the message is logged, under the tag EDDD; no stack trace is kept and the user
            // sees no error.
            Log.i("EDDD", "ERror=" + exception.getMessage());
        }
    }

    /**
     * Builds the layout onCreate uses, in three sections: a name and active-ingredient header with
     * one tappable row per pesticide, a formulation and dilution header with its rows, and a
     * waiting-period header with its rows. Section rows are matched only by list index.
     */
    public void newTableLayout() {
        // Any exception ends the build with nothing logged, leaving whatever rows were already
        // added.
        try {

            tableRow = new TableRow(this);
            tableRow.setBackgroundResource(R.drawable.table_row_first_bg);
            tableRow.setPadding(5, 5, 5, 0);
            textview = new TextView(this);
            textview.setTextSize(15);
            textview.setMinLines(2);
            textview.setText("Insecticide\nName");
            textview.setBackgroundResource(R.drawable.table_row_bg_new);
            textview.setTextColor(Color.BLACK);
            textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            StringBuilder sbb = new StringBuilder("AI");

            textview2 = new TextView(this);
            textview2.setTextSize(15);
            textview2.setMinLines(2);
            textview2.setText("AI");
            textview2.setPadding(5, 0, 5, 0);
            textview2.setTextColor(Color.BLACK);
            textview2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            tableRow.addView(textview);
            tableRow.addView(textview2);
            // Header row for the first section; the 80 is a pixel height, as in the other rows.
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));


            // Both codes must match; grouping on srno gives each section one data row per pesticide
            // of the crop and pest.
            Cursor get_detail = db.rawQuery("select crop_name,pest,pesticide_name,active_ingrediant, formulation,dilution, waiting_period, crop_code, pesticide_code, srno from pesticide where pesticide_code=? and crop_code =? group by srno", new String[]{String.valueOf(pest_code), String.valueOf(crop_code)});
            // The cursor is read to its end here, but it stays open, because the click listeners
            // below reposition it later.
            while (get_detail.moveToNext()) {

                pesticide_name_list.add(get_detail.getString(get_detail.getColumnIndex("pesticide_name")));
                active_ingrediant_list.add(get_detail.getString(get_detail.getColumnIndex("active_ingrediant")));
                formulation_list.add(get_detail.getString(get_detail.getColumnIndex("formulation")));
                dilution_list.add(get_detail.getString(get_detail.getColumnIndex("dilution")));
                waiting_period_list.add(get_detail.getString(get_detail.getColumnIndex("waiting_period")));
            }
            Log.i("POPI", "pesticide_name_list=" + pesticide_name_list.toString());

            // First section: one row per pesticide, holding its name and active ingredient.
            for (int i = 0; i < pesticide_name_list.size(); i++) {
                tableRow2 = new TableRow(this);
                tableRow2.setBackgroundResource(R.drawable.table_row_first_bg);
                tableRow2.setPadding(5, 5, 5, 0);
                // The insecticide's row leads to its dose, precautions and dealers.
                final int row = i;
                // Only this section's rows react to taps; the formulation and waiting-period rows
                // have no listener.
                tableRow2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This assumes cursor position row is the same pesticide as list index
                        // row, which holds because the lists were empty when this method filled
                        // them. Closing get_detail or refilling the lists first would break that
                        // link.
                        get_detail.moveToPosition(row);
                        // srno is read as an int from the repositioned cursor; it is the column
                        // this query adds to the ones the other builders select.
                        startActivity(new Intent(InsecticideActivity.this, SearchDealerActivity.class)
                                .putExtra("srno", get_detail.getInt(get_detail.getColumnIndex("srno"))));
                    }
                });
                Log.i("LLLLL", "TEXT  =" + tableRow2.getHeight());
                pesticide_name = pesticide_name_list.get(i).toString();

                StringBuilder sb = new StringBuilder(pesticide_name);

                int fi = 0;
                // With a start of 20, "Lambda cyhalothrin 5 EC" has its space at 20 found and
                // replaced, giving "Lambda cyhalothrin 5\nEC". The next search starts at 40, so it
                // ends there.
                while ((fi = sb.indexOf(" ", fi + 20)) != -1) {
                    sb.replace(fi, fi + 1, "\n");
                }

                textview = new TextView(this);
                textview.setTextSize(13);
                textview.setMinLines(3);
                textview.setText(sb.toString());
                Log.i("QQQQQ", "textview height=" + textview.getHeight());
                textview.setTextColor(getResources().getColor(R.color.colorPrimary));
                textview.setBackgroundResource(R.drawable.table_row_bg_new);

                active_ingrediant = active_ingrediant_list.get(i).toString();

                StringBuilder sb2 = new StringBuilder(active_ingrediant);

                int fi2 = 0;
                // Hyphens are split only from index 50 on, so a 33-character value like
                // "Chlorpyriphos 50%-Cypermethrin 5%" stays on one line in this layout.
                while ((fi2 = sb2.indexOf("-", fi2 + 50)) != -1) {
                    sb2.replace(fi2, fi2 + 1, "\n");
                }

                textview2 = new TextView(this);
                textview2.setTextSize(13);
                textview2.setMinLines(3);
                textview2.setText(sb2.toString());
                textview2.setSingleLine(false);
                textview2.setPadding(5, 0, 5, 0);
                textview2.setTextColor(Color.BLACK);

                tableRow2.addView(textview);
                tableRow2.addView(textview2);
                tableLayout.addView(tableRow2, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));


            }
            // Header for the second section, placed after all name rows, so a pesticide's
            // formulation sits one section below its name.
            tableRow3 = new TableRow(this);
            tableRow3.setBackgroundResource(R.drawable.table_row_first_bg);
            tableRow3.setPadding(5, 5, 5, 0);
            textview3 = new TextView(this);
            textview3.setTextSize(15);
            textview3.setMinLines(2);
            textview3.setText("Formulation");
            textview3.setTextColor(Color.BLACK);
            textview3.setPadding(5, 0, 5, 0);
            textview3.setBackgroundResource(R.drawable.table_row_bg_new);
            textview3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            textview4 = new TextView(this);
            textview4.setTextSize(15);
            textview4.setMinLines(2);
            textview4.setText("Dilution");
            textview4.setTextColor(Color.BLACK);
            textview4.setPadding(5, 0, 5, 0);
            textview4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            tableRow3.addView(textview3);
            tableRow3.addView(textview4);

            tableLayout.addView(tableRow3, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));

            // Second section: for the same index i, formulation and dilution share a row in the
            // same order as the name rows above.
            for (int i = 0; i < pesticide_name_list.size(); i++) {

                tableRow4 = new TableRow(this);
                tableRow4.setBackgroundResource(R.drawable.table_row_first_bg);
                tableRow4.setPadding(5, 5, 5, 0);
                formulation = formulation_list.get(i).toString();
                StringBuilder sb3 = new StringBuilder(formulation);

                int fi3 = 0;
                // Formulation and dilution break only at spaces at index 50 or later, so most
                // short values appear unchanged.
                while ((fi3 = sb3.indexOf(" ", fi3 + 50)) != -1) {
                    sb3.replace(fi3, fi3 + 1, "\n");
                }
                textview3 = new TextView(this);
                textview3.setTextSize(13);
                textview3.setMinLines(3);
                textview3.setText(sb3.toString());
                textview3.setTextColor(Color.BLACK);
                textview3.setPadding(5, 0, 5, 0);
                textview3.setBackgroundResource(R.drawable.table_row_bg_new);

                dilution = dilution_list.get(i).toString();
                StringBuilder sb4 = new StringBuilder(dilution);

                int fi4 = 0;
                while ((fi4 = sb4.indexOf(" ", fi4 + 50)) != -1) {
                    sb4.replace(fi4, fi4 + 1, "\n");
                }
                textview4 = new TextView(this);
                textview4.setTextSize(13);
                textview4.setMinLines(3);
                textview4.setText(sb4.toString());
                textview4.setTextColor(Color.BLACK);
                textview4.setPadding(5, 0, 5, 0);

                tableRow4.addView(textview3);
                tableRow4.addView(textview4);

                tableLayout.addView(tableRow4, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));


            }

            // Header for the last section, holding only the waiting period.
            tableRow5 = new TableRow(this);
            tableRow5.setBackgroundResource(R.drawable.table_row_first_bg);
            tableRow5.setPadding(5, 5, 5, 0);
            textview5 = new TextView(this);
            textview5.setTextSize(15);
            textview5.setMinLines(2);
            textview5.setText("Waiting\nPeriod");
            textview5.setTextColor(Color.BLACK);
            textview5.setPadding(5, 0, 0, 0);
            textview5.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            tableRow5.addView(textview5);
            tableLayout.addView(tableRow5, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));

            // Third section: one waiting-period row per pesticide, in the same order as the name
            // rows.
            for (int i = 0; i < pesticide_name_list.size(); i++) {

                tableRow6 = new TableRow(this);
                tableRow6.setBackgroundResource(R.drawable.table_row_first_bg);
                tableRow6.setPadding(5, 5, 5, 0);

                waiting_period = waiting_period_list.get(i).toString();
                StringBuilder sb5 = new StringBuilder(waiting_period);

                int fi5 = 0;
                // This wrap starts at 5 again. For "15 days" the only space is at 2, before the
                // first search, so it stays "15 days"; a value like "Up to 21 days" gets its space
                // at 8 turned into a newline.
                while ((fi5 = sb5.indexOf(" ", fi5 + 5)) != -1) {
                    sb5.replace(fi5, fi5 + 1, "\n");
                }
                textview6 = new TextView(this);
                textview6.setTextSize(13);
                textview6.setMinLines(3);
                textview6.setText(sb5.toString());
                textview6.setTextColor(Color.BLACK);
                textview6.setPadding(5, 0, 0, 0);

                tableRow6.addView(textview6);
                // Each waiting-period row has the same fixed 80-pixel height as the rest of the
                // table.
                tableLayout.addView(tableRow6, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));

            }

        } catch (Exception ex) {

        }
    }
}
