/*
 * Screen that checks a typed mobile number against the locally registered one, downloads reference
 * data from a server with an HTTP POST, and replaces the contents of many SQLite tables with it.
 * onCreate opens the database and reads the download URL, the registered mobile, the app setting
 * and the user's role, then wires the submit button and drawer. onClick validates the number and
 * connectivity and, after a delay, calls downloadData. The Volley callback in downloadData parses
 * the JSON reply into per-column lists held in fields. A background thread then runs
 * insertDataIntoDatabase, which rewrites every table from those lists in one transaction and moves
 * on to ServerDateActivity.
 */
package com.example.cropsap.mcropsap_new;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.example.publicsurvey.NewFarmEntryActivity;

public class FarmerDownloadDataActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Column buffers for the downloaded rows. Each table has one raw list per column, and row i of
     * a table is the i-th element of every one of its lists. onResponse appends to all lists of a
     * table together, one element per JSON object. insertDataIntoDatabase loops up to the size of
     * the first list and reads the others at the same index, so a list shorter than its first
     * sibling throws IndexOutOfBoundsException and rolls the whole save back. Elements are stored
     * as String and read back with toString(). The lists are created once in onCreate and only
     * appended to, so a second successful reply on the same screen adds its rows after the
     * first's.
     */
    ArrayList app_version, app_date, cropsap_crop1srno, app_update_log1updated_date, app_update_log1updated_version, cropsap_crop1cropgroup, cropsap_crop1name,
            cropsap_crop1name_regional, cropsap_crop1_botnicalname, cropsap_crop1lastupdatedby, cropsap_crop1lstupdateddatetime, crop_variety_master1srno,
            crop_variety_master1_cropcode, crop_variety_master1_variety_type, crop_variety_master1_varietyname, crop_variety_master1_varietyname_regional,
            crop_variety_master1_lastupdatedby, crop_variety_master1_lastupdateddatetime, crop_insect_etl_master1srno, crop_insect_etl_master1cropcode,
            crop_insect_etl_master1_insectcode, crop_insect_etl_master1_ciirsrno, crop_insect_etl_master1_igsrmsrno, crop_insect_etl_master1rcname,
            crop_insect_etl_master1rcnameregional, crop_insect_etl_master1logicapplied, crop_insect_etl_master1nearetlfrom, crop_insect_etl_master1nearetlto,
            crop_insect_etl_master1etl, crop_insect_etl_master1aboveetl, crop_insect_etl_master1lastupdatedby, crop_insect_etl_master1lastupdateddatetime,
            crop_insect_relation1inspectionfor, crop_insect_relation1screendisporder, crop_insect_relation1parentcirsrno, crop_insect_relation1igscode,
            crop_insect_relation1circmsrno, crop_insect_relation1idname, crop_insect_relation1idnameregional, crop_insect_relation1lastupdatedby, 
            crop_insect_relation1lastupdateddatetime, crop_insect_relation1inspectionnos, crop_insect_relation1inspectiontype, crop_insect_relation1infotype, crop_insect_relation1inscetcode, 
            crop_insect_relation1cropcode, crop_insect_relation1srno, pest_master1srno, pest_master1pest_type,
            pest_master1pest_name, pest_master1pest_name_regional, pest_master1lastupdatedby, pest_master1lastupdateddatetime,
            season1code, season1name, season1regional, season1lastupdatedby, season1lastupdateddatetime, soil_master1srno, soil_master1type, soil_master1typeregional, soil_master1lastupdatedby, soil_master1lastupdateddatetime,
            district1statecode, district1divisioncode, district1districtcode, district1name, district1nameregional, district1censusdiscode,
            district1lastupdatedby, district1lastupdateddatetime, taluka1statecode, taluka1districtcode,  taluka1subdivisoncode,
            taluka1talukacode, taluka1talukaname,  taluka1nameregional, taluka1cenuscode, taluka1lastupdatedby, taluka1lastupdateddatetime,
            villages1statecode, villages1districtcode, villages1talukacode, villages1villageode, villages1name, villages1regional, villages1censuscode,
            villages1lastupdatedby, villages1lastupdateddatetime, technicaldetails1srno, technicaldetails1licno, technicaldetails1lictype, technicaldetails1manufacturename,
            technicaldetails1technicalname, technicaldetails1tradename, fertilizer_npk_details1srno, fertilizer_npk_details1grade, fertilizer_npk_details1gradename,
            fertilizer_npk_details1npk, state1code, state1name, state1regrional, state1lastupdatedby, state1lastupdateddatetime, soil_moisture1code,
            soil_moisture1name, soil_moisture1regional, soil_moisture1lastupdatedby, soil_moisture1lastupdateddatetime, cgs1code, cgs1name, cgs1regional, cgs1lastupdatedby,
            pgs1code, pgs1name, pgs1regional, pgs1lastupdatedby,cgsr1srno,cgsr1crop_code,cgsr1cgs_srno,cgsr1growth_seq,cgsr1last_updatedby,
            cpssrno,cpsetl_srno,cpsetl_flag,cpscrop_code,cpscrop_growth_stage,cpspest_code,cpspest_growth_stage,cpsbrief_advisory,cpsdetail_advisory,
            cpsbrief_advisory_regional,cpsdetail_advisory_regional,cpslastupdatedby,cpscrop_name,cpspest_name,cpscgs_code,cpspgs_code,cropwise_pesticide_master_crop_code,
            cropwise_pesticide_master_lastupdatedby,cropwise_pesticide_master_lastupdateddate,cropwise_pesticide_master_pesticide_type,cropwise_pesticide_master_srno,cropwise_pesticide_master_technical_name,
            week_no,start_date,end_date,start_date_regional,end_date_regional,serverUrlDetials_srno,serverUrlDetials_url,serverUrlDetials_url_for;
     /**
      * url, ws_request and url_for are filled from the server URL query in onCreate, debugLevel
      * from the app setting and device_id from ANDROID_ID; versionName, ws_request and device_id
      * go out as POST parameters in downloadData, and language holds the saved language preference
      * or stays null.
      */
     String language,versionName,url,debugLevel,ws_request,url_for,app_setting,mode1,device_id,pass;
    /**
     * Created in onClick and dismissed from the delayed runnable, both Volley callbacks, the catch
     * blocks and customAlert's No button; all of these dereference it, so onClick must have
     * created it before downloadData or customAlert runs.
     */
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    EditText mobile;
    /**
     * Sampled once per click before the 5 second delay and read later by the posted runnable to
     * choose between downloading and the no-internet dialog.
     */
    boolean network_connected;
    Button submit;
    /**
     * Set to "0" in onCreate and sent unchanged as the division_code POST parameter; nothing else
     * in this class changes it.
     */
    String division_code;
    /**
     * Opened in onCreate and shared by the main thread, which runs CREATE TABLE statements while
     * parsing, and by the background thread that runs insertDataIntoDatabase.
     */
    public SQLiteDatabase db;
    private static final Object MYDATABASE_NAME = "M-CropSap.db";
    public static int app_no=1;
    StringRequest stringRequest;
    private String resp;
    /**
     * Mobile from mobile_app_user_registration; the read loop keeps the last row. onClick proceeds
     * only when the typed number equals it, so with no registration row it stays null and every
     * entry is rejected as invalid.
     */
    String mobile_number_table;
    /**
     * Subfolder under getFilesDir() that holds the database file; root is its File handle and is
     * created on demand in onCreate.
     */
    String app_directory = "/M-cropsap", dir_fcrop;
    File root;
    /**
     * userid is the preference stored under a key equal to the saved username. It drives the role
     * lookup, becomes lastupdatedby for several tables and is passed to
     * DownloadService.insertSmsTables. fin_year holds the fin_year of the last current_fin_year
     * element in the reply.
     */
    String sharepref_username, userid, roleid, fin_year, farmer_mobile,logout_message,  logout_yes, logout_no;
    /**
     * The whole parsed reply, kept so the background save can hand it to
     * DownloadService.insertSmsTables inside the same transaction.
     */
    JSONObject sms_data;
    /**
     * roleid of the last application_role row for userid, or 0 when no row matched;
     * insertDataIntoDatabase rewrites the village table only when this is above 20.
     */
    int role;
    SharedPreferences sharedPreferences;
    int flag = 1;
    NavigationView navigationView;
    /**
     * True when current_fin_year is missing, JSON null or an empty array; it decides which value
     * insertDataIntoDatabase writes to current_fin_year.
     */
    boolean is_finyear_null;
    public static final String
            KEY_versionName = "version",
            KEY_USERNAME = "username",
            KEY_PASSWORD = "password";

    TextView Showpass;
    private Button buttonLogin;
    private EditText editTextUsername, editTextPassword;
    String login_username,login_password;
    CheckBox checkBox;
    /**
     * Setup runs in two guarded phases. The first allocates every column list and reads the
     * language preference; the second creates the storage folder and database, reads configuration
     * rows and wires the views. Each phase has its own catch that only shows a Toast, so a failure
     * part-way leaves the rest of that phase undone. For example, an app_setting with fewer than
     * three '~' fields throws before the submit button gets its listener, and taps then do
     * nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_farmer_download_data);


        try {
            // The value is sent as the device_id POST parameter of every download request.
            device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID); // To get uniqueId from mobile devices
            mobile = findViewById(R.id.mobile);

             // A literal, sent as the version POST parameter; onResponse treats a reply of exactly
             // "message" as the server asking the user to install a newer version.
             versionName = "5.0";      //Getting the application version number
            Log.i("VVEERRS","VERSION NAME="+ versionName);
            // Every column list must be allocated before a reply arrives, because onResponse
            // appends to them without null checks; if an earlier statement in this phase threw,
            // the later add calls would throw too.
            app_version = new ArrayList();
            app_date = new ArrayList();
            cropsap_crop1srno = new ArrayList();
            app_update_log1updated_date = new ArrayList();
            app_update_log1updated_version = new ArrayList();
            cropsap_crop1cropgroup = new ArrayList();
            cropsap_crop1name = new ArrayList();
            cropsap_crop1name_regional = new ArrayList();
            cropsap_crop1_botnicalname = new ArrayList();
            cropsap_crop1lastupdatedby = new ArrayList();
            cropsap_crop1lstupdateddatetime = new ArrayList();
            crop_variety_master1srno = new ArrayList();
            crop_variety_master1_cropcode = new ArrayList();
            crop_variety_master1_variety_type = new ArrayList();
            crop_variety_master1_varietyname = new ArrayList();
            crop_variety_master1_varietyname_regional = new ArrayList();
            crop_variety_master1_lastupdatedby = new ArrayList();
            crop_variety_master1_lastupdateddatetime = new ArrayList();
            crop_insect_etl_master1srno = new ArrayList();
            crop_insect_etl_master1cropcode = new ArrayList();
            crop_insect_etl_master1_insectcode = new ArrayList();
            crop_insect_etl_master1_ciirsrno = new ArrayList();
            crop_insect_etl_master1_igsrmsrno = new ArrayList();
            crop_insect_etl_master1rcname = new ArrayList();
            crop_insect_etl_master1rcnameregional = new ArrayList();
            crop_insect_etl_master1logicapplied = new ArrayList();
            crop_insect_etl_master1nearetlfrom = new ArrayList();
            crop_insect_etl_master1nearetlto = new ArrayList();
            crop_insect_etl_master1etl = new ArrayList();
            crop_insect_etl_master1aboveetl = new ArrayList();
            crop_insect_etl_master1lastupdatedby = new ArrayList();
            crop_insect_etl_master1lastupdateddatetime = new ArrayList();
            crop_insect_relation1srno = new ArrayList();
            crop_insect_relation1cropcode = new ArrayList();
            crop_insect_relation1inscetcode = new ArrayList();
            crop_insect_relation1infotype = new ArrayList();
            crop_insect_relation1inspectiontype = new ArrayList();
            crop_insect_relation1inspectionnos = new ArrayList();
            crop_insect_relation1lastupdatedby = new ArrayList();
            crop_insect_relation1lastupdateddatetime = new ArrayList();
            crop_insect_relation1idname = new ArrayList();
            crop_insect_relation1idnameregional = new ArrayList();
            crop_insect_relation1circmsrno = new ArrayList();
            crop_insect_relation1igscode = new ArrayList();
            crop_insect_relation1parentcirsrno = new ArrayList();
            crop_insect_relation1screendisporder = new ArrayList();
            crop_insect_relation1inspectionfor = new ArrayList();
            pest_master1srno = new ArrayList();
            pest_master1pest_type = new ArrayList();
            pest_master1pest_name = new ArrayList();
            pest_master1pest_name_regional = new ArrayList();
            pest_master1lastupdatedby = new ArrayList();
            pest_master1lastupdateddatetime = new ArrayList();
            soil_moisture1code = new ArrayList();
            soil_moisture1name = new ArrayList();
            soil_moisture1regional = new ArrayList();
            soil_moisture1lastupdatedby = new ArrayList();
            soil_moisture1lastupdateddatetime = new ArrayList();
            cgs1code = new ArrayList();
            cgs1name= new ArrayList();
            cgs1regional= new ArrayList();
            cgs1lastupdatedby= new ArrayList();
            pgs1code= new ArrayList();
            pgs1name= new ArrayList();
            pgs1regional= new ArrayList();
            pgs1lastupdatedby= new ArrayList();
            cgsr1srno= new ArrayList();
            cgsr1crop_code= new ArrayList();
            cgsr1cgs_srno= new ArrayList();
            cgsr1growth_seq= new ArrayList();
            cgsr1last_updatedby= new ArrayList();
            cpssrno= new ArrayList();
            cpsetl_srno= new ArrayList();
            cpsetl_flag= new ArrayList();
            cpscrop_code= new ArrayList();
            cpscrop_growth_stage= new ArrayList();
            cpspest_code= new ArrayList();
            cpspest_growth_stage= new ArrayList();
            cpsbrief_advisory= new ArrayList();
            cpsdetail_advisory= new ArrayList();
            cpsbrief_advisory_regional= new ArrayList();
            cpsdetail_advisory_regional= new ArrayList();
            cpslastupdatedby= new ArrayList();
            cpscrop_name= new ArrayList();
            cpspest_name= new ArrayList();
            cpscgs_code= new ArrayList();
            cpspgs_code= new ArrayList();
            season1code= new ArrayList();
            season1name= new ArrayList();
            season1regional= new ArrayList();
            season1lastupdatedby= new ArrayList();
            season1lastupdateddatetime= new ArrayList();
            soil_master1srno= new ArrayList();
            soil_master1type= new ArrayList();
            soil_master1typeregional= new ArrayList();
            soil_master1lastupdatedby= new ArrayList();
            soil_master1lastupdateddatetime= new ArrayList();
            district1statecode= new ArrayList();
            district1divisioncode= new ArrayList();
            district1districtcode= new ArrayList();
            district1name= new ArrayList();
            district1nameregional= new ArrayList();
            district1censusdiscode= new ArrayList();
            district1lastupdatedby= new ArrayList();
            district1lastupdateddatetime= new ArrayList();
            taluka1statecode= new ArrayList();
            taluka1districtcode= new ArrayList();
            taluka1subdivisoncode= new ArrayList();
            taluka1talukacode= new ArrayList();
            taluka1talukaname= new ArrayList();
            taluka1nameregional= new ArrayList();
            taluka1cenuscode= new ArrayList();
            taluka1lastupdatedby= new ArrayList();
            taluka1lastupdateddatetime= new ArrayList();
            villages1statecode= new ArrayList();
            villages1districtcode= new ArrayList();
            villages1talukacode= new ArrayList();
            villages1villageode= new ArrayList();
            villages1name= new ArrayList();
            villages1regional= new ArrayList();
            villages1censuscode= new ArrayList();
            villages1lastupdatedby= new ArrayList();
            villages1lastupdateddatetime= new ArrayList();
            technicaldetails1srno= new ArrayList();
            technicaldetails1licno= new ArrayList();
            technicaldetails1lictype= new ArrayList();
            technicaldetails1manufacturename= new ArrayList();
            technicaldetails1technicalname= new ArrayList();
            technicaldetails1tradename= new ArrayList();
            fertilizer_npk_details1srno= new ArrayList();
            fertilizer_npk_details1grade= new ArrayList();
            fertilizer_npk_details1gradename= new ArrayList();
            fertilizer_npk_details1npk= new ArrayList();
            state1code= new ArrayList();
            state1name= new ArrayList();
            state1regrional= new ArrayList();
            state1lastupdatedby= new ArrayList();
            state1lastupdateddatetime= new ArrayList();
            cropwise_pesticide_master_srno= new ArrayList();
            cropwise_pesticide_master_crop_code= new ArrayList();
            cropwise_pesticide_master_pesticide_type= new ArrayList();
            cropwise_pesticide_master_technical_name= new ArrayList();
            cropwise_pesticide_master_lastupdatedby= new ArrayList();
            cropwise_pesticide_master_lastupdateddate= new ArrayList();
            week_no= new ArrayList();
            start_date= new ArrayList();
            end_date= new ArrayList();
            start_date_regional= new ArrayList();
            end_date_regional= new ArrayList();
            serverUrlDetials_srno= new ArrayList();
            serverUrlDetials_url= new ArrayList();
            serverUrlDetials_url_for= new ArrayList();
            //Getting language from shared preference and added to local variable
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // Without a saved language preference the field keeps its null value.
            if (sharedPreferences.contains("language")) {

                language = sharedPreferences.getString("language", null);
            }

        } catch (Exception e) {
            // Only a short Toast is shown; execution continues into the second phase whatever
            // failed here.
            Toast.makeText(this, "Error is in DownloadData class in onCreate1 method = " + e.getMessage(), Toast.LENGTH_SHORT).show();

        }


        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());                     // Getting shared preference
            root = new File(getFilesDir() + app_directory);                                      // providing folder name
            boolean isPresent = true;
            // mkdir creates just the last path segment. When it returns false the folder is
            // checked and created again once; if it still does not exist, opening the database
            // below fails and the second phase ends at its catch.
            if (!root.exists()) {
                isPresent = root.mkdir();
            }
            if (!isPresent) {
                if (!root.exists()) {
                    root.mkdir();
                }
            }
            String dir = root.getPath();
            // An absolute path makes openOrCreateDatabase use this file in the private subfolder
            // rather than the default databases folder; the file is created on first run and
            // reopened afterwards.
            db = openOrCreateDatabase(dir + "/M-CropSap.db", Context.MODE_PRIVATE, null);        //Creating Database
            // The composite key (version_date, version_no) means a later INSERT OR REPLACE
            // overwrites a row only when both values match an existing one.
            db.execSQL("CREATE TABLE  if not exists app_version_log(" +
                    " version_date date NOT NULL," +
                    " version_no real NOT NULL," +
                    "CONSTRAINT app_version_log_pk PRIMARY KEY (version_date, version_no));");
            // Called before the queries below, which read app_master, serverUrlDetials,
            // mobile_app_user_registration, user_app_configuration and application_role from this
            // database.
            DownloadService.createMasterTables(db);


            // Joins app_master to serverUrlDetials for app srno 1 and url_for 'D'. If several rows
            // match, the loop keeps the last; if none match, url, ws_request and url_for stay null
            // and are sent or used as null later.
            Cursor cursor_url = db.rawQuery("select * " +
                    "from app_master am,serverUrlDetials sud " +
                    "where am.srno=sud.app_no and am.srno=1 and sud.url_for='D'", null);        //getting details of application name. url_for and url
            while (cursor_url.moveToNext()) {
                ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                url = cursor_url.getString(cursor_url.getColumnIndex("url"));
            }
            Log.i("RREEQE",ws_request+"url="+url);
            navigationView = findViewById(R.id.nav_view);
            Menu nav_Menu = navigationView.getMenu();
            // Hides the district download, pest picture and logout entries on this screen;
            // onNavigationItemSelected still has a branch for download_dis_data.
            nav_Menu.findItem(R.id.download_dis_data).setVisible(false);
            nav_Menu.findItem(R.id.clickPest_picture).setVisible(false);
            nav_Menu.findItem(R.id.Logout).setVisible(false);
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            Cursor cursor_rfm = db.rawQuery("select * from mobile_app_user_registration", null);
            while (cursor_rfm.moveToNext()) {
                mobile_number_table = cursor_rfm.getString(cursor_rfm.getColumnIndex("mobile"));
            }
            Log.i("MOBILEE","mobile number="+mobile_number_table);
            Cursor check_appsetting = db.rawQuery("select * from user_app_configuration", null);    //check app setting
            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(check_appsetting.getColumnIndex("app_setting"));
            }

          // app_setting is a '~'-separated string whose third field is the debug level, e.g.
          // "a~b~1" gives debugLevel "1", which makes the catch blocks in downloadData and
          // insertDataIntoDatabase show the exception message. A null app_setting, when
          // user_app_configuration is empty, or fewer than three fields throws here and ends this
          // phase at the catch.
          String[] separated = app_setting.split("~");
           debugLevel = separated[2];
            // userid is found in two steps: first the saved username, then the preference stored
            // under that username as its key; if either lookup finds nothing, userid is null.
            sharepref_username = sharedPreferences.getString("username", null);
            userid = sharedPreferences.getString(sharepref_username, null);
            // String.valueOf(null) yields the text "null", so a missing userid queries for that
            // literal; when no row matches, role keeps its default of 0.
            Cursor cursor_role = db.rawQuery("select * from application_role where userid = ?", new String[]{String.valueOf(userid)});
            while (cursor_role.moveToNext()) {
                role = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
            }

            submit = findViewById(R.id.submit);
            submit.setOnClickListener(this);
            // Fixed before any request can be sent, since the submit listener is registered just
            // above.
            division_code="0";
            /* Custom  Toolbar */
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(Color.BLACK);
            // The title is wrapped in a black font tag through Html.fromHtml so it renders black,
            // matching the title text colour set just before.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#000000" + "\">" + getString(R.string.app_name) + "</font>"));
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorBlack));
            toggle.syncState();
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);


        } catch (Exception e) {

            Toast.makeText(this, "Error is in DownloadData class in onCreate method = " + e.getMessage(), Toast.LENGTH_SHORT).show();

        }

        // This second toolbar and drawer setup sits outside the try, so the drawer toggle and
        // navigation listener are installed even when the block above threw before reaching them.
        Toolbar toolbar = findViewById(R.id.toolbar);                          // Custom toolbar
        setSupportActionBar(toolbar);                                                    // Custom tool bar
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);              // Custom tool bar
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmer_download_data, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each drawer item to the screen it opens. Every branch starts a new activity without
     * finishing this one, so back returns here; Download_Data starts a fresh copy of this same
     * screen on top of the current one. The drawer is closed afterwards, and any exception is
     * reported as a Toast while the method still returns true, which marks the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        try {


            // Handle navigation view item clicks here.
            int id = item.getItemId();

            if (id == R.id.home) {                                  // going to Welcome Screen

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, WelcomeScreen.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.New_Farm_Entry) {                    // Opening new fram entry from for data entering

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, NewFarmEntryActivity.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.New_Survey_Entry) {                   // Going to Screen of showing the list of entered data list

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, SurveyListShow.class);
                // SurveyListShow is launched with the extra list="list", while the Survey_List
                // branch below opens EditFormListShow with v="list1".
                myIntent.putExtra("list", "list");
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.Survey_List) {                    // Going to Screen of showing the list of entered data list

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, EditFormListShow.class);
                myIntent.putExtra("v", "list1");
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.Download_Data) {                  // Downloading data

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, FarmerDownloadDataActivity.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.Send_sms) {

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, SendSMSActivity.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.Upload_Data) {                    // Upload entered data

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, UploadData.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.Data_Maintanance) {               // Data Maintenance

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, data_maintanance.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);
            } else if (id == R.id.action_taken) {                 // Action Taken Details

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, ActionTakenActivity.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.action_taken_list) {                                 // Action Taken List

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, ActionTakenList.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.etlreport) {                                 // ETL Report

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, RecievedAdvisorys.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            } else if (id == R.id.upload_error_log) {            //Uploading error log

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, UploadErrorLog.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            }else if (id == R.id.download_dis_data) {

                Intent myIntent = new Intent(FarmerDownloadDataActivity.this, DownloadDistrictData.class);
                FarmerDownloadDataActivity.this.startActivity(myIntent);

            }

            // Runs for every id, including ones with no branch, so the drawer closes after any tap
            // unless an exception is thrown first.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);

        } catch (Exception e) {

            Toast.makeText(this, "onNavigationItemSelected Error = " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Back first closes an open drawer; only when the drawer is already closed does it fall
     * through to the default behaviour and leave the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);                 //For navigation Drawer
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the submit button is registered with this listener in onCreate, so the view is not
     * checked. The trimmed number must be non-empty and equal the registered number read in
     * onCreate; otherwise a Toast is shown and nothing is sent. On a match a non-cancelable
     * progress dialog appears and a runnable posted 5 seconds later either starts the download or
     * shows the no-internet dialog.
     */
    @Override
    public void onClick(View v) {


        try {
            // getActiveNetworkInfo returns null when no network is active, and a connecting
            // network also counts. The state is read now, so a network change during the 5 second
            // wait is not seen by the runnable.
            ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            network_connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            final String mobile_number = mobile.getText().toString().trim();

            // Example: typing " 98 " trims to "98" and passes only if mobile_number_table is also
            // "98"; an empty entry stops here before the registered number is consulted.
            if (TextUtils.isEmpty(mobile_number)) {

                Toast.makeText(getBaseContext(), "Please enter mobile number", Toast.LENGTH_LONG).show();
                return;

            }
            else if(!TextUtils.isEmpty(mobile_number) && !(mobile_number.equals(mobile_number_table))){
                Toast.makeText(getBaseContext(), "Mobile number  is invalid", Toast.LENGTH_LONG).show();
                return;

            }

            else if (!TextUtils.isEmpty(mobile_number) && (mobile_number.equals(mobile_number_table))) {

                final int[] mPb = {R.color.colorgreen, R.color.lightc};
                progressDialog = new ProgressDialog(FarmerDownloadDataActivity.this);
                progressDialog.setMessage("Loading\n" + "Please Wait...");

                // Non-cancelable so back cannot dismiss it while the delayed runnable is pending.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Delay so that the progress dialog is shown before the download starts
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {


                        if (network_connected) {

                            downloadData();                                                           //Calling downloadData method if there is internet

                        } else {

                            customAlert();                                                            // Calling customAlert method if there is no internet
                        }
                        // Runs after downloadData or customAlert returns; downloadData only queues
                        // the request, so the server reply is handled later in the Volley
                        // callbacks, which dismiss this same dialog again.
                        progressDialog.dismiss();
                    }
                }, 5000);
            }
        } catch (Exception e) {

            Toast.makeText(getBaseContext(), "error i=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a POST form request to the url read in onCreate and queues it on a new Volley queue;
     * Volley delivers the outcome on the main thread to onResponse or onErrorResponse. onResponse
     * separates two plain-text replies, "Error" and "message", from a JSON body, parses the JSON
     * into the column lists and hands saving to a background thread. Exceptions while building or
     * queueing the request land in the outer catch.
     */
    private void downloadData() {

        try {
            // Read again from the field rather than passed in; getParams uses this final copy when
            // Volley builds the request body.
            final String mobile_number = mobile.getText().toString().trim();
            Toast.makeText(getApplicationContext(), "url=" + url + "ws_request=" + ws_request + "url_for=" + url_for, Toast.LENGTH_LONG).show();
            Log.i("JJJJJ","url=" + url + "ws_request=" + ws_request + "url_for=" + url_for);
            stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {                       // getting the details from server(jason format data)

                    @Override
                    public void onResponse(String response) {

                        // Request has successfully completed and then JSON Data Parsing is Started
                        Toast.makeText(getApplicationContext(), "response = " + response, Toast.LENGTH_LONG).show();
                    Log.i("VIVZ","RESPONSEE ="+response);
                        // Replies are compared after trim, so trailing whitespace still matches.
                        // "Error" puts an error on the mobile field and stops without touching any
                        // list or table.
                        if (response.trim().equals("Error")) {
                            Log.i("VIVZ","RESPONSEE 1");
                            mobile.setError("Please Check And Enter Correct Mobile Number");
                            progressDialog.dismiss();
                        }
                        else if(response.trim().equals("message")){
                            Log.i("VIVZ","RESPONSEE 2");
                            final Toast toast= Toast.makeText(getApplicationContext(), "Please Install Latest Version of M-CropSap Mobile Application\nकृपया नवीन एम-क्रॉपसॅप मोबाईल अँप इंस्टॉल करा", Toast.LENGTH_LONG);
                            toast.show();

                            // A 9 second timer calls show() on the same Toast every second and
                            // once more at the end, so the message is re-shown over that period
                            // rather than for a single LENGTH_LONG.
                            new CountDownTimer(9000, 1000)
                            {

                                public void onTick(long millisUntilFinished) {toast.show();}
                                public void onFinish() {toast.show();}

                            }.start();
                            progressDialog.dismiss();
                        }

                        else {
                            try {
                                Log.i("VIVZ","RESPONSEE 3");
                                // new JSONObject throws if the body is not a JSON object, and
                                // getJSONArray throws when a key is missing or not an array, so
                                // every key read below is required. Any such throw jumps to the
                                // catch at the end of this block with some lists partly filled and
                                // no rows saved.
                                JSONObject download_data = new JSONObject(response);


                                JSONArray cropsap_crop = download_data.getJSONArray("cropsap_crop");

                                if (cropsap_crop != null) {

                                    // getString coerces numbers to text, so numeric codes are
                                    // buffered as strings; a field missing from any element throws
                                    // and abandons the parse.
                                    for (int i = 0; i < cropsap_crop.length(); i++) {


                                        JSONObject p = cropsap_crop.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String crop_group = p.getString("crop_group");
                                        String crop_name = p.getString("crop_name");
                                        String crop_name_regional = p.getString("crop_name_regional");
                                        String crop_botanical_name = p.getString("crop_botanical_name");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        cropsap_crop1srno.add(srno);
                                        cropsap_crop1cropgroup.add(crop_group);
                                        cropsap_crop1name.add(crop_name);
                                        cropsap_crop1name_regional.add(crop_name_regional);
                                        cropsap_crop1_botnicalname.add(crop_botanical_name);
                                        cropsap_crop1lastupdatedby.add(lastupdatedby);
                                        cropsap_crop1lstupdateddatetime.add(lastupdateddatetime);
                                    }
                                }


                                // Each element contributes one row made of its updated_date and
                                // updated_version.
                                JSONArray app_update_log = download_data.getJSONArray("app_update_log");

                                if (app_update_log != null) {

                                    for (int i = 0; i < app_update_log.length(); i++) {


                                        JSONObject p = app_update_log.getJSONObject(i);
                                        String updated_date = p.getString("updated_date");
                                        String updated_version = p.getString("updated_version");


                                        app_update_log1updated_date.add(updated_date);
                                        app_update_log1updated_version.add(updated_version);
                                    }
                                }

                                //crop_variety_master



                                JSONArray crop_variety_master = download_data.getJSONArray("crop_variety_master");

                                // Each element gives seven values that feed the seven columns of
                                // crop_variety_master, in the same order as the insert.
                                if (crop_variety_master != null) {

                                    for (int i = 0; i < crop_variety_master.length(); i++) {


                                        JSONObject p = crop_variety_master.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String crop_code = p.getString("crop_code");
                                        String variety_type = p.getString("variety_type");
                                        String variety_name = p.getString("variety_name");
                                        String variety_name_regional = p.getString("variety_name_regional");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");


                                        crop_variety_master1srno.add(srno);
                                        crop_variety_master1_cropcode.add(crop_code);
                                        crop_variety_master1_variety_type.add(variety_type);
                                        crop_variety_master1_varietyname.add(variety_name);
                                        crop_variety_master1_varietyname_regional.add(variety_name_regional);
                                        crop_variety_master1_lastupdatedby.add(lastupdatedby);
                                        crop_variety_master1_lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }


                                // The reply key is crop_pest_etl_master while the buffers use the
                                // crop_insect_etl_master1 prefix; pest_code goes into
                                // crop_insect_etl_master1_insectcode, which is bound to the
                                // pest_code column on save.
                                JSONArray crop_pest_etl_master = download_data.getJSONArray("crop_pest_etl_master");

                                if (crop_pest_etl_master != null) {

                                    for (int i = 0; i < crop_pest_etl_master.length(); i++) {


                                        JSONObject p = crop_pest_etl_master.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String crop_code = p.getString("crop_code");
                                        String pest_code = p.getString("pest_code");
                                        String ciir_srno = p.getString("ciir_srno");
                                        String igsrm_srno = p.getString("igsrm_srno");
                                        String rc_name = p.getString("rc_name");
                                        String rc_name_regional = p.getString("rc_name_regional");
                                        String logic_applied = p.getString("logic_applied");
                                        String near_etl_from = p.getString("near_etl_from");
                                        String near_etl_to = p.getString("near_etl_to");
                                        String etl = p.getString("etl");
                                        String above_etl = p.getString("above_etl");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");


                                        crop_insect_etl_master1srno.add(srno);
                                        crop_insect_etl_master1cropcode.add(crop_code);
                                        crop_insect_etl_master1_insectcode.add(pest_code);
                                        crop_insect_etl_master1_ciirsrno.add(ciir_srno);
                                        crop_insect_etl_master1_igsrmsrno.add(igsrm_srno);
                                        crop_insect_etl_master1rcname.add(rc_name);
                                        crop_insect_etl_master1rcnameregional.add(rc_name_regional);
                                        crop_insect_etl_master1logicapplied.add(logic_applied);
                                        crop_insect_etl_master1nearetlfrom.add(near_etl_from);
                                        crop_insect_etl_master1nearetlto.add(near_etl_to);
                                        crop_insect_etl_master1etl.add(etl);
                                        crop_insect_etl_master1aboveetl.add(above_etl);
                                        crop_insect_etl_master1lastupdatedby.add(lastupdatedby);
                                        crop_insect_etl_master1lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }


                                // crop_pest_relation fills the crop_insect_relation1 lists, which
                                // are written to crop_pest_inspection_relation; pest_code lands in
                                // crop_insect_relation1inscetcode.
                                JSONArray crop_pest_relation = download_data.getJSONArray("crop_pest_relation");

                                if (crop_pest_relation != null) {

                                    for (int i = 0; i < crop_pest_relation.length(); i++) {


                                        JSONObject p = crop_pest_relation.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String crop_code = p.getString("crop_code");
                                        String pest_code = p.getString("pest_code");
                                        String info_type = p.getString("info_type");
                                        String inspection_type = p.getString("inspection_type");
                                        String inspection_nos = p.getString("inspection_nos");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");
                                        String id_name = p.getString("id_name");
                                        String id_name_regional = p.getString("id_name_regional");
                                        String circm_srno = p.getString("circm_srno");
                                        String igs_code = p.getString("igs_code");
                                        String parent_cir_srno = p.getString("parent_cir_srno");
                                        String screen_disp_order = p.getString("screen_disp_order");

                                        crop_insect_relation1srno.add(srno);
                                        crop_insect_relation1cropcode.add(crop_code);
                                        crop_insect_relation1inscetcode.add(pest_code);
                                        crop_insect_relation1infotype.add(info_type);
                                        crop_insect_relation1inspectiontype.add(inspection_type);
                                        crop_insect_relation1inspectionnos.add(inspection_nos);
                                        crop_insect_relation1lastupdatedby.add(lastupdatedby);
                                        crop_insect_relation1lastupdateddatetime.add(lastupdateddatetime);
                                        crop_insect_relation1idname.add(id_name);
                                        crop_insect_relation1idnameregional.add(id_name_regional);
                                        crop_insect_relation1circmsrno.add(circm_srno);
                                        crop_insect_relation1igscode.add(igs_code);
                                        crop_insect_relation1parentcirsrno.add(parent_cir_srno);
                                        crop_insect_relation1screendisporder.add(screen_disp_order);
                                        // inspection_for is not read from the reply; every row
                                        // gets the literal "100", bound as the fifteenth value of
                                        // the insert.
                                        crop_insect_relation1inspectionfor.add("100");
                                    }
                                }


                                // Six values per element, bound in the same order into
                                // pest_master.
                                JSONArray pest_master = download_data.getJSONArray("pest_master");

                                if (pest_master != null) {

                                    for (int i = 0; i < pest_master.length(); i++) {


                                        JSONObject p = pest_master.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String pest_type = p.getString("pest_type");
                                        String pest_name = p.getString("pest_name");
                                        String pest_name_regional = p.getString("pest_name_regional");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        pest_master1srno.add(srno);
                                        pest_master1pest_type.add(pest_type);
                                        pest_master1pest_name.add(pest_name);
                                        pest_master1pest_name_regional.add(pest_name_regional);
                                        pest_master1lastupdatedby.add(lastupdatedby);
                                        pest_master1lastupdateddatetime.add(lastupdateddatetime);

                                    }
                                }



                                // Season rows keep their code as the first value and become the
                                // code column on save.
                                JSONArray season = download_data.getJSONArray("season");

                                if (season != null) {

                                    for (int i = 0; i < season.length(); i++) {


                                        JSONObject p = season.getJSONObject(i);
                                        String code = p.getString("code");
                                        String season_name = p.getString("season_name");
                                        String season_name_regional = p.getString("season_name_regional");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");
                                        season1code.add(code);
                                        season1name.add(season_name);
                                        season1regional.add(season_name_regional);
                                        season1lastupdatedby.add(lastupdatedby);
                                        season1lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }


                                // lastupdatedby comes from the local userid rather than the reply;
                                // the same holds for the crop stage, pest growth stage, advisory
                                // and stage relation buffers below. A null userid is still added,
                                // and bindString rejects null with IllegalArgumentException, which
                                // would roll the whole save back.
                                JSONArray soil_moisture = download_data.getJSONArray("soil_moisture_master");

                                if (soil_moisture != null) {

                                    for (int i = 0; i < soil_moisture.length(); i++) {


                                        JSONObject p = soil_moisture.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String soil_moisture_value = p.getString("soil_moisture");
                                        String soil_moisture_regional = p.getString("soil_moisture_regional");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        soil_moisture1code.add(srno);
                                        soil_moisture1name.add(soil_moisture_value);
                                        soil_moisture1regional.add(soil_moisture_regional);
                                        soil_moisture1lastupdatedby.add(userid);
                                        soil_moisture1lastupdateddatetime.add(lastupdateddatetime);

                                    }
                                }


                                // Reply key crop_stage_master with fields cs_name and
                                // cs_name_regional; the buffers use the cgs1 prefix and are
                                // written back to crop_stage_master.
                                JSONArray crop_growth_stage = download_data.getJSONArray("crop_stage_master");

                                if (crop_growth_stage != null) {

                                    for (int i = 0; i < crop_growth_stage.length(); i++) {


                                        JSONObject p = crop_growth_stage.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String cgs_name = p.getString("cs_name");
                                        String  cgs_name_regional = p.getString("cs_name_regional");

                                        cgs1code.add(srno);
                                        cgs1name.add(cgs_name);
                                        cgs1regional.add(cgs_name_regional);
                                        cgs1lastupdatedby.add(userid);

                                    }
                                }

                                // Creating the table if it does not exist
                                db.execSQL("CREATE TABLE if not exists pest_growth_stage_master (" +
                                        "  srno character(1) NOT NULL," +
                                        "  pgs_name character varying(32) NOT NULL," +
                                        "  pgs_name_regional character varying(64) NOT NULL," +
                                        "  lastupdatedby bigint NOT NULL," +
                                        "   CONSTRAINT pest_growth_stage_master_pk PRIMARY KEY (srno)" +
                                        " );");



                                // The table created just above runs on the main thread before the
                                // background save deletes from and inserts into it. Its srno is
                                // declared character(1) and is the primary key; SQLite does not
                                // enforce the length, and two elements with the same srno leave
                                // only the later row after INSERT OR REPLACE.
                                JSONArray pest_growth_stage = download_data.getJSONArray("pest_growth_stage_master");

                                if (pest_growth_stage != null) {

                                    for (int i = 0; i < pest_growth_stage.length(); i++) {


                                        JSONObject p = pest_growth_stage.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String pgs_name = p.getString("pgs_name");
                                        String  pgs_name_regional = p.getString("pgs_name_regional");

                                        pgs1code.add(srno);
                                        pgs1name.add(pgs_name);
                                        pgs1regional.add(pgs_name_regional);
                                        pgs1lastupdatedby.add(userid);

                                    }
                                }



                                // Creating the table if it does not exist
                                db.execSQL("CREATE TABLE if not exists crop_pest_situation_advisory_capsu_master(" +
                                        "  srno integer NOT NULL," +
                                        "  etl_srno integer NOT NULL," +
                                        "  etl_flag character(1000)," +
                                        "  crop_code integer NOT NULL," +
                                        "  crop_growth_stage character varying(1000) NOT NULL," +
                                        "  pest_code integer NOT NULL," +
                                        "  pest_growth_stage character(100)," +
                                        "  brief_advisory character varying(1000) NOT NULL," +
                                        "  detail_advisory character varying(1000) NOT NULL," +
                                        "  brief_advisory_regional character varying(1000)," +
                                        "  detail_advisory_regional character varying(1000)," +
                                        "  lastupdatedby bigint," +
                                        "  crop_name character varying," +
                                        "  pest_name character varying," +
                                        "  cgs_code integer," +
                                        "  pgs_code integer);");


                                // The advisory table is created just before parsing so the save
                                // has a table to clear. Fifteen fields are read from each element;
                                // the sixteenth column, lastupdatedby, is filled with userid.
                                JSONArray crop_pest_situation_advisory_capsu_master = download_data.getJSONArray("crop_pest_situation_advisory_capsu_master");

                                if (crop_pest_situation_advisory_capsu_master != null) {

                                    for (int i = 0; i < crop_pest_situation_advisory_capsu_master.length(); i++) {


                                        JSONObject p = crop_pest_situation_advisory_capsu_master.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String etl_srno = p.getString("etl_srno");
                                        String etl_flag = p.getString("etl_flag");
                                        String  crop_code = p.getString("crop_code");
                                        String crop_growth_stage_value = p.getString("crop_growth_stage");
                                        String  pest_code = p.getString("pest_code");
                                        String pest_growth_stage_value = p.getString("pest_growth_stage");
                                        String  brief_advisory = p.getString("brief_advisory");
                                        String detail_advisory = p.getString("detail_advisory");
                                        String brief_advisory_regional = p.getString("brief_advisory_regional");
                                        String detail_advisory_regional = p.getString("detail_advisory_regional");

                                        String  crop_name = p.getString("crop_name");
                                        String pest_name = p.getString("pest_name");

                                        String  cgs_code = p.getString("cgs_code");
                                        String pgs_code = p.getString("pgs_code");

                                        cpssrno.add(srno);
                                        cpsetl_srno.add(etl_srno);
                                        cpsetl_flag.add(etl_flag);
                                        cpscrop_code.add(crop_code);
                                        cpscrop_growth_stage.add(crop_growth_stage_value);
                                        cpspest_code.add(pest_code);
                                        cpspest_growth_stage.add(pest_growth_stage_value);
                                        cpsbrief_advisory.add(brief_advisory);
                                        cpsdetail_advisory.add(detail_advisory);
                                        cpsbrief_advisory_regional.add(brief_advisory_regional);
                                        cpsdetail_advisory_regional.add(detail_advisory_regional);
                                        cpscrop_name.add(crop_name);
                                        cpspest_name.add(pest_name);
                                        cpscgs_code.add(cgs_code);
                                        cpspgs_code.add(pgs_code);
                                        cpslastupdatedby.add(userid);

                                    }
                                }


                                // Reply key crop_stage_relation_master fills the cgsr1 lists;
                                // growth_seq is kept as text like every other field.
                                JSONArray cgs_relation = download_data.getJSONArray("crop_stage_relation_master");

                                if (cgs_relation != null) {

                                    for (int i = 0; i < cgs_relation.length(); i++) {


                                        JSONObject p = cgs_relation.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String crop_code = p.getString("crop_code");
                                        String cgs_srno = p.getString("cgs_srno");
                                        String  growth_seq = p.getString("growth_seq");

                                        cgsr1srno.add(srno);
                                        cgsr1crop_code.add(crop_code);
                                        cgsr1cgs_srno.add(cgs_srno);
                                        cgsr1growth_seq.add(growth_seq);
                                        cgsr1last_updatedby.add(userid);

                                    }
                                }


                                // Five values per element, bound in this order into soil_master.
                                JSONArray soil_master = download_data.getJSONArray("soil_master");

                                if (soil_master != null) {

                                    for (int i = 0; i < soil_master.length(); i++) {


                                        JSONObject p = soil_master.getJSONObject(i);
                                        String srno = p.getString("srno");
                                        String soil_type = p.getString("soil_type");
                                        String soil_type_regional = p.getString("soil_type_regional");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");


                                        soil_master1srno.add(srno);
                                        soil_master1type.add(soil_type);
                                        soil_master1typeregional.add(soil_type_regional);
                                        soil_master1lastupdatedby.add(lastupdatedby);
                                        soil_master1lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }


                                // State, district, taluka and village rows are parsed in that
                                // order, each row repeating its parent codes; only the village
                                // rows are later saved conditionally on role.
                                JSONArray state = download_data.getJSONArray("state");

                                if (state != null) {

                                    for (int i = 0; i < state.length(); i++) {


                                        JSONObject p = state.getJSONObject(i);
                                        String statecode = p.getString("state_code");
                                        String state_name = p.getString("state_name");
                                        String state_name_regional = p.getString("state_name_regional");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        state1code.add(statecode);
                                        state1name.add(state_name);
                                        state1regrional.add(state_name_regional);
                                        state1lastupdatedby.add(lastupdatedby);
                                        state1lastupdateddatetime.add(lastupdateddatetime);

                                    }
                                }



                                // division_code here is the district's own field from the reply
                                // and is unrelated to the division_code field sent in the request.
                                JSONArray district = download_data.getJSONArray("district");

                                if (district != null) {

                                    for (int i = 0; i < district.length(); i++) {


                                        JSONObject p = district.getJSONObject(i);
                                        String district_statecode = p.getString("state_code");
                                        String district_div_code = p.getString("division_code");
                                        String district_code = p.getString("district_code");
                                        String district_name = p.getString("district_name");
                                        String district_name_regional = p.getString("district_name_regional");
                                        String censusdistcode = p.getString("censusdistcode");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        district1statecode.add(district_statecode);
                                        district1divisioncode.add(district_div_code);
                                        district1districtcode.add(district_code);
                                        district1name.add(district_name);
                                        district1nameregional.add(district_name_regional);
                                        district1censusdiscode.add(censusdistcode);
                                        district1lastupdatedby.add(lastupdatedby);
                                        district1lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }



                                // Taluka rows carry sub_division_code and censusblockcode, stored
                                // in taluka1subdivisoncode and taluka1cenuscode.
                                JSONArray taluka = download_data.getJSONArray("taluka");

                                if (taluka != null) {

                                    for (int i = 0; i < taluka.length(); i++) {


                                        JSONObject p = taluka.getJSONObject(i);
                                        String taluka_statecode = p.getString("state_code");
                                        String taluka_district_code = p.getString("district_code");
                                        String taluka_sub_div_code = p.getString("sub_division_code");
                                        String taluka_code = p.getString("taluka_code");
                                        String taluka_name = p.getString("taluka_name");
                                        String taluka_name_regional = p.getString("taluka_name_regional");
                                        String censusblockcode = p.getString("censusblockcode");
                                        String lastupdatedby = p.getString("lastupdatedby");
                                        String lastupdateddatetime = p.getString("lastupdateddatetime");

                                        taluka1statecode.add(taluka_statecode);
                                        taluka1districtcode.add(taluka_district_code);
                                        taluka1subdivisoncode.add(taluka_sub_div_code);
                                        taluka1talukacode.add(taluka_code);
                                        taluka1talukaname.add(taluka_name);
                                        taluka1nameregional.add(taluka_name_regional);
                                        taluka1cenuscode.add(censusblockcode);
                                        taluka1lastupdatedby.add(lastupdatedby);
                                        taluka1lastupdateddatetime.add(lastupdateddatetime);
                                    }
                                }
                                Log.i("VVVV","role is greater than 20="+role);


                                // villages is always parsed and buffered, even when role is 20 or
                                // below and the save will skip the village table.
                                JSONArray villages = download_data.getJSONArray("villages");
                                Log.i("VILLF","villages="+villages.toString());
                                if (villages != null) {

                                    for (int i = 0; i < villages.length(); i++) {


                                        JSONObject p = villages.getJSONObject(i);
                                        String v_state_code = p.getString("state_code");
                                        String v_distcode = p.getString("district_code");
                                        String v_talukacode = p.getString("taluka_code");
                                        String v_villagecode = p.getString("village_code");
                                        String v_name = p.getString("village_name");
                                        String v_regional = p.getString("village_name_regional");
                                        String v_censuscode = p.getString("census_village_code");
                                        String v_lastupdateby = p.getString("lastupdatedby");
                                        String v_lastupdatedattime = p.getString("lastupdateddatetime");

                                        villages1statecode.add(v_state_code);
                                        villages1districtcode.add(v_distcode);
                                        villages1talukacode.add(v_talukacode);
                                        villages1villageode.add(v_villagecode);
                                        villages1name.add(v_name);
                                        villages1regional.add(v_regional);
                                        villages1censuscode.add(v_censuscode);
                                        villages1lastupdatedby.add(v_lastupdateby);
                                        villages1lastupdateddatetime.add(v_lastupdatedattime);
                                    }
                                }


                                // technicaldetails carries no lastupdatedby or timestamp fields;
                                // only the six values read here are stored.
                                JSONArray technicaldetails = download_data.getJSONArray("technicaldetails");

                                if (technicaldetails != null) {

                                    for (int i = 0; i < technicaldetails.length(); i++) {


                                        JSONObject p = technicaldetails.getJSONObject(i);
                                        String technicaldetails_srno = p.getString("srno");
                                        String licno = p.getString("licno");
                                        String lictype = p.getString("lictype");
                                        String manufacturerdealername = p.getString("manufacturerdealername");
                                        String technicalname = p.getString("technicalname");
                                        String tradename = p.getString("tradename");

                                        technicaldetails1srno.add(technicaldetails_srno);
                                        technicaldetails1licno.add(licno);
                                        technicaldetails1lictype.add(lictype);
                                        technicaldetails1manufacturename.add(manufacturerdealername);
                                        technicaldetails1technicalname.add(technicalname);
                                        technicaldetails1tradename.add(tradename);
                                    }
                                }


                                // Four values per element; srno, fgrade, fgradename and npk map
                                // directly to the four columns of fertilizer_npk_details.
                                JSONArray fertilizer_npk_details = download_data.getJSONArray("fertilizer_npk_details");

                                if (fertilizer_npk_details != null) {

                                    for (int i = 0; i < fertilizer_npk_details.length(); i++) {


                                        JSONObject p = fertilizer_npk_details.getJSONObject(i);
                                        String fertilizer_npk_details_srno = p.getString("srno");
                                        String fgrade = p.getString("fgrade");
                                        String fgradename = p.getString("fgradename");
                                        String npk = p.getString("npk");

                                        fertilizer_npk_details1srno.add(fertilizer_npk_details_srno);
                                        fertilizer_npk_details1grade.add(fgrade);
                                        fertilizer_npk_details1gradename.add(fgradename);
                                        fertilizer_npk_details1npk.add(npk);
                                    }
                                }


                                // Reply key app_version_log fills app_date and app_version, which
                                // replace the rows of the app_version_log table created in
                                // onCreate.
                                JSONArray cropsap_version = download_data.getJSONArray("app_version_log");

                                if (cropsap_version != null) {

                                    for (int i = 0; i < cropsap_version.length(); i++) {


                                        JSONObject p = cropsap_version.getJSONObject(i);
                                        String version_date = p.getString("version_date");
                                        String version_no = p.getString("version_no");

                                        app_date.add(version_date);
                                        app_version.add(version_no);
                                    }
                                }



                                // smd_master rows give a week number with start and end dates plus
                                // regional forms of both dates.
                                JSONArray smd_master = download_data.getJSONArray("smd_master");

                                Log.i("NNNNN","TTTRRRR ="+smd_master.toString());
                                if (smd_master != null) {

                                    for (int i = 0; i < smd_master.length(); i++) {


                                        JSONObject p = smd_master.getJSONObject(i);
                                        String week_no_value = p.getString("week_no");
                                        String s_date = p.getString("start_date");
                                        String e_date = p.getString("end_date");
                                        String s_date_regional = p.getString("start_date_regional");
                                        String e_date_regional = p.getString("end_date_regional");

                                        week_no.add(week_no_value);
                                        start_date.add(s_date);
                                        end_date.add(e_date);
                                        start_date_regional.add(s_date_regional);
                                        end_date_regional.add(e_date_regional);
                                    }
                                }



                                // The loop locals for lastupdatedby and lastupdateddate share
                                // names with two fields, so those adds are qualified with
                                // FarmerDownloadDataActivity.this to reach the lists instead of
                                // the local strings.
                                JSONArray cropwise_pesticide_master = download_data.getJSONArray("cropwise_pesticide_master");

                                Log.i("BBBBBB","PESTTT ="+cropwise_pesticide_master.toString());

                                if (cropwise_pesticide_master != null) {

                                    for (int i = 0; i < cropwise_pesticide_master.length(); i++) {


                                        JSONObject p = cropwise_pesticide_master.getJSONObject(i);

                                        String srno = p.getString("srno");
                                        String crop_code = p.getString("crop_code");
                                        String pesticide_type = p.getString("pesticide_type");
                                        String  technical_name = p.getString("technical_name");
                                        String  cropwise_pesticide_master_lastupdatedby = p.getString("lastupdatedby");
                                        String  cropwise_pesticide_master_lastupdateddate = p.getString("lastupdateddate");

                                        cropwise_pesticide_master_srno.add(srno);
                                        cropwise_pesticide_master_crop_code.add(crop_code);
                                        cropwise_pesticide_master_pesticide_type.add(pesticide_type);
                                        cropwise_pesticide_master_technical_name.add(technical_name);
                                        FarmerDownloadDataActivity.this.cropwise_pesticide_master_lastupdatedby.add(cropwise_pesticide_master_lastupdatedby);
                                        FarmerDownloadDataActivity.this.cropwise_pesticide_master_lastupdateddate.add(cropwise_pesticide_master_lastupdateddate);

                                    }
                                }

                                // isNull is true for a missing key or JSON null, and the || stops
                                // before getJSONArray in that case; a present but empty array also
                                // counts. Otherwise the last element's fin_year is used, e.g.
                                // [{"fin_year":"X"},{"fin_year":"Y"}] gives "Y", and optString
                                // yields "" when that element lacks the field. A non-array value
                                // here throws and abandons the download.
                                is_finyear_null = download_data.isNull("current_fin_year") || download_data.getJSONArray("current_fin_year").length() == 0;
                                if (!is_finyear_null) {
                                    JSONArray current_fin_year = download_data.getJSONArray("current_fin_year");
                                    fin_year = current_fin_year.getJSONObject(current_fin_year.length() - 1).optString("fin_year", "");
                                }
                                sms_data = download_data;
                                // The inserts run on a plain thread so the main thread stays
                                // responsive; it is started only after every array parsed, and it
                                // reads the field lists filled above.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        insertDataIntoDatabase();

                                    }
                                }).start();


                            } catch (Exception e) {
                                // Reached for malformed JSON, a missing key or field, or a
                                // non-array current_fin_year. No rows have been deleted or
                                // inserted yet, but the lists keep whatever was appended before
                                // the failure.
                                progressDialog.dismiss(); //When error occur you dimiss the progress dialog here
                                Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again" + e.getMessage(), Toast.LENGTH_LONG).show();
                                // With debugLevel "1" the exception message is shown; with any
                                // other non-null level the internet Toast is shown instead, and
                                // with a null level only the first Toast appears.
                                if(debugLevel != null) {
                                    if (debugLevel.equals("1")) {
                                        Toast.makeText(getApplicationContext(), "Error is in DownloadData class in 2 downloadData method = "
                                                + e.getMessage() + "\n", Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        Toast.makeText(getBaseContext(), "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    // Volley calls this on the main thread for timeouts, connection failures and
                    // non-2xx status codes; no list or table is touched.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When Error Occurs
                        Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again", Toast.LENGTH_LONG).show();
                        Toast.makeText(getApplicationContext(), "Error : " + error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();

                    }
                }


            ) {
                // Volley calls this when building the POST body and form-encodes the map;
                // mobile_number is the trimmed value captured when downloadData ran, and action is
                // always download_data.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("mobile_no", mobile_number);
                    params.put("version", versionName);
                    params.put("ws_request", ws_request);
                    params.put("device_id", device_id);
                    params.put("division_code", division_code);
                    params.put("action", "download_data");
                    return params;
                }
            };

            // A new RequestQueue is created and started for every download request.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
            // getCurrentTimeout gives each attempt a 10 second timeout. retry() rethrows the error
            // it receives, so the first retryable failure goes straight to onErrorResponse without
            // another attempt, whatever getCurrentRetryCount reports.
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 10000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 10000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
        } catch (Exception e) {
            // Reached if building or queueing the request throws; the progress dialog is dismissed
            // and the generic Toast is shown whatever the debug level.
            progressDialog.dismiss();               //When error occur you dimiss the progress dialog here
            Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again", Toast.LENGTH_LONG).show();
            if (debugLevel != null) {
                if (debugLevel.equals("1")) {
                    Toast.makeText(this, "Error is in DownloadData class in 5 downloadData method = "
                            + e.getMessage(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                }
            }
        }
    }

    /**
     * Runs on the background thread started in onResponse and rewrites every downloaded table
     * inside one transaction: for each table it deletes all rows, then inserts one row per index
     * of that table's lists. It then records the financial year, passes the reply to
     * DownloadService.insertSmsTables, applies fixed row adjustments, marks the transaction
     * successful and opens ServerDateActivity. Any exception skips the rest, and endTransaction in
     * finally rolls everything back, so the tables keep their previous contents.
     */
    public void insertDataIntoDatabase() {
        try {
            Log.i("VIVZ", "RESPONSEE inserting data");
            // beginTransaction takes an exclusive transaction, so other use of db waits until
            // endTransaction runs in finally.
            db.beginTransaction();

            /*Deleting the old data from each table before inserting new data, in this transaction, so a failed download keeps it*/
            db.delete("crop_master", null, null);
            // The loop bound is the srno list; the other six lists must hold at least as many
            // items. Values are bound as text, so numeric columns receive strings and SQLite
            // applies each column's type affinity.
            for (int i = 0; i < cropsap_crop1srno.size(); i++) {

                // Bind indexes follow the column order in the statement, so adding a column means
                // shifting every later index; the statement is compiled again on each pass.
                SQLiteStatement cropsap_crop1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_master" +
                        "(srno, crop_group, crop_name, crop_name_regional, crop_botanical_name, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?, ?, ?);");
                cropsap_crop1.bindString(1, cropsap_crop1srno.get(i).toString());
                cropsap_crop1.bindString(2, cropsap_crop1cropgroup.get(i).toString());
                cropsap_crop1.bindString(3, cropsap_crop1name.get(i).toString());
                cropsap_crop1.bindString(4, cropsap_crop1name_regional.get(i).toString());
                cropsap_crop1.bindString(5, cropsap_crop1_botnicalname.get(i).toString());
                cropsap_crop1.bindString(6, cropsap_crop1lastupdatedby.get(i).toString());
                cropsap_crop1.bindString(7, cropsap_crop1lstupdateddatetime.get(i).toString());
                cropsap_crop1.executeInsert();
            }


            // The table is cleared even when the array was empty, leaving it empty after the
            // commit; every table in this method except current_fin_year behaves the same way.
            db.delete("app_update_log", null, null);
            for (int i = 0; i < app_update_log1updated_date.size(); i++) {

                SQLiteStatement app_update_log1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " app_update_log" +
                        "(updated_date, updated_version)" +
                        "VALUES (?, ?);");
                app_update_log1.bindString(1, app_update_log1updated_date.get(i).toString());
                app_update_log1.bindString(2, app_update_log1updated_version.get(i).toString());
                app_update_log1.executeInsert();
            }


            db.delete("crop_variety_master", null, null);
            for (int i = 0; i < crop_variety_master1srno.size(); i++) {

                SQLiteStatement crop_variety_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_variety_master" +
                        "(srno, crop_code, variety_type, variety_name, variety_name_regional, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?, ?, ?);");
                crop_variety_master1.bindString(1, crop_variety_master1srno.get(i).toString());
                crop_variety_master1.bindString(2, crop_variety_master1_cropcode.get(i).toString());
                crop_variety_master1.bindString(3, crop_variety_master1_variety_type.get(i).toString());
                crop_variety_master1.bindString(4, crop_variety_master1_varietyname.get(i).toString());
                crop_variety_master1.bindString(5, crop_variety_master1_varietyname_regional.get(i).toString());
                crop_variety_master1.bindString(6, crop_variety_master1_lastupdatedby.get(i).toString());
                crop_variety_master1.bindString(7, crop_variety_master1_lastupdateddatetime.get(i).toString());
                crop_variety_master1.executeInsert();
            }

            // Fourteen placeholders match the fourteen columns; these lists were filled from the
            // crop_pest_etl_master key.
            db.delete("crop_pest_etl_master", null, null);
            for (int i = 0; i < crop_insect_etl_master1srno.size(); i++) {

                SQLiteStatement crop_pest_etl_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_pest_etl_master" +
                        "(srno, crop_code, pest_code, ciir_srno, igsrm_srno, rc_name, rc_name_regional,logic_applied,near_etl_from,near_etl_to,etl,above_etl,lastupdatedby,lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
                crop_pest_etl_master1.bindString(1, crop_insect_etl_master1srno.get(i).toString());
                crop_pest_etl_master1.bindString(2, crop_insect_etl_master1cropcode.get(i).toString());
                crop_pest_etl_master1.bindString(3, crop_insect_etl_master1_insectcode.get(i).toString());
                crop_pest_etl_master1.bindString(4, crop_insect_etl_master1_ciirsrno.get(i).toString());
                crop_pest_etl_master1.bindString(5, crop_insect_etl_master1_igsrmsrno.get(i).toString());
                crop_pest_etl_master1.bindString(6, crop_insect_etl_master1rcname.get(i).toString());
                crop_pest_etl_master1.bindString(7, crop_insect_etl_master1rcnameregional.get(i).toString());
                crop_pest_etl_master1.bindString(8, crop_insect_etl_master1logicapplied.get(i).toString());
                crop_pest_etl_master1.bindString(9, crop_insect_etl_master1nearetlfrom.get(i).toString());
                crop_pest_etl_master1.bindString(10, crop_insect_etl_master1nearetlto.get(i).toString());
                crop_pest_etl_master1.bindString(11, crop_insect_etl_master1etl.get(i).toString());
                crop_pest_etl_master1.bindString(12, crop_insect_etl_master1aboveetl.get(i).toString());
                crop_pest_etl_master1.bindString(13, crop_insect_etl_master1lastupdatedby.get(i).toString());
                crop_pest_etl_master1.bindString(14, crop_insect_etl_master1lastupdateddatetime.get(i).toString());
                crop_pest_etl_master1.executeInsert();
            }

            // Fifteen values per row, the last being the constant "100" added during parsing. The
            // UPDATE and DELETE statements near the end of this transaction adjust rows written
            // here, so they must stay after this loop.
            db.delete("crop_pest_inspection_relation", null, null);
            for (int i = 0; i < crop_insect_relation1srno.size(); i++) {

                SQLiteStatement crop_pest_relation1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_pest_inspection_relation" +
                        "(srno, crop_code, pest_code, info_type, inspection_type, inspection_nos, lastupdatedby," +
                        " lastupdateddatetime, id_name, id_name_regional, circm_srno, igs_code, parent_cir_srno, screen_disp_order, inspection_for)" +
                        "VALUES (?, ?, ?, ?, ?, ?,?, ?, ?, ?," +
                        "?, ?, ?, ?, ?);");

                crop_pest_relation1.bindString(1, crop_insect_relation1srno.get(i).toString());
                crop_pest_relation1.bindString(2, crop_insect_relation1cropcode.get(i).toString());
                crop_pest_relation1.bindString(3, crop_insect_relation1inscetcode.get(i).toString());
                crop_pest_relation1.bindString(4, crop_insect_relation1infotype.get(i).toString());
                crop_pest_relation1.bindString(5, crop_insect_relation1inspectiontype.get(i).toString());
                crop_pest_relation1.bindString(6, crop_insect_relation1inspectionnos.get(i).toString());
                crop_pest_relation1.bindString(7, crop_insect_relation1lastupdatedby.get(i).toString());
                crop_pest_relation1.bindString(8, crop_insect_relation1lastupdateddatetime.get(i).toString());
                crop_pest_relation1.bindString(9, crop_insect_relation1idname.get(i).toString());
                crop_pest_relation1.bindString(10, crop_insect_relation1idnameregional.get(i).toString());
                crop_pest_relation1.bindString(11, crop_insect_relation1circmsrno.get(i).toString());
                crop_pest_relation1.bindString(12, crop_insect_relation1igscode.get(i).toString());
                crop_pest_relation1.bindString(13, crop_insect_relation1parentcirsrno.get(i).toString());
                crop_pest_relation1.bindString(14, crop_insect_relation1screendisporder.get(i).toString());
                crop_pest_relation1.bindString(15, crop_insect_relation1inspectionfor.get(i).toString());
                crop_pest_relation1.executeInsert();
            }


            db.delete("pest_master", null, null);
            for (int i = 0; i < pest_master1srno.size(); i++) {

                SQLiteStatement pest_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        "pest_master(" +
                        " srno, pest_type, pest_name, pest_name_regional, lastupdatedby, lastupdateddatetime" +
                        ")VALUES (?, ?, ?, ?, ?, ?);");

                pest_master1.bindString(1, pest_master1srno.get(i).toString());
                pest_master1.bindString(2, pest_master1pest_type.get(i).toString());
                pest_master1.bindString(3, pest_master1pest_name.get(i).toString());
                pest_master1.bindString(4, pest_master1pest_name_regional.get(i).toString());
                pest_master1.bindString(5, pest_master1lastupdatedby.get(i).toString());
                pest_master1.bindString(6, pest_master1lastupdateddatetime.get(i).toString());
                pest_master1.executeInsert();
            }


            // Season rows keep the server's lastupdatedby and timestamp, unlike the stage tables
            // that use userid.
            db.delete("season", null, null);
            for (int i = 0; i < season1code.size(); i++) {

                SQLiteStatement season1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " season(code, season_name, season_name_regional, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?);");
                season1.bindString(1, season1code.get(i).toString());
                season1.bindString(2, season1name.get(i).toString());
                season1.bindString(3, season1regional.get(i).toString());
                season1.bindString(4, season1lastupdatedby.get(i).toString());
                season1.bindString(5, season1lastupdateddatetime.get(i).toString());
                season1.executeInsert();
            }

            // lastupdatedby here is the userid collected during parsing, not a value from the
            // reply.
            db.delete("soil_moisture_master", null, null);
            for (int i = 0; i < soil_moisture1code.size(); i++) {

                SQLiteStatement soil_moisture1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " soil_moisture_master(srno, soil_moisture, soil_moisture_regional, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?);");
                soil_moisture1.bindString(1, soil_moisture1code.get(i).toString());
                soil_moisture1.bindString(2, soil_moisture1name.get(i).toString());
                soil_moisture1.bindString(3, soil_moisture1regional.get(i).toString());
                soil_moisture1.bindString(4, soil_moisture1lastupdatedby.get(i).toString());
                soil_moisture1.bindString(5, soil_moisture1lastupdateddatetime.get(i).toString());

                soil_moisture1.executeInsert();
            }


            // crop_stage_master gets four columns and no timestamp; lastupdatedby is userid.
            db.delete("crop_stage_master", null, null);
            for (int i = 0; i < cgs1code.size(); i++) {

                SQLiteStatement cgs1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_stage_master(srno, cs_name, cs_name_regional, lastupdatedby)" +
                        "VALUES (?, ?, ?, ?);");
                cgs1.bindString(1, cgs1code.get(i).toString());
                cgs1.bindString(2, cgs1name.get(i).toString());
                cgs1.bindString(3, cgs1regional.get(i).toString());
                cgs1.bindString(4, cgs1lastupdatedby.get(i).toString());

                cgs1.executeInsert();
            }

            // Clears the table created while parsing and refills it; duplicate srno values in the
            // reply collapse to the last one because srno is the primary key.
            db.delete("pest_growth_stage_master", null, null);
            for (int i = 0; i < pgs1code.size(); i++) {

                SQLiteStatement pgs1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " pest_growth_stage_master(srno, pgs_name, pgs_name_regional, lastupdatedby)" +
                        "VALUES (?, ?, ?, ?);");
                pgs1.bindString(1, pgs1code.get(i).toString());
                pgs1.bindString(2, pgs1name.get(i).toString());
                pgs1.bindString(3, pgs1regional.get(i).toString());
                pgs1.bindString(4, pgs1lastupdatedby.get(i).toString());

                pgs1.executeInsert();
            }


            // Sixteen bindings in the column order of the statement; bind 12 is userid and binds
            // 15 and 16 are the cgs and pgs codes.
            db.delete("crop_pest_situation_advisory_capsu_master", null, null);
            for (int i = 0; i < cpssrno.size(); i++) {

                SQLiteStatement cps = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_pest_situation_advisory_capsu_master(" +
                        " srno, etl_srno, etl_flag, crop_code, crop_growth_stage, pest_code,    pest_growth_stage, brief_advisory, detail_advisory, brief_advisory_regional,  detail_advisory_regional, lastupdatedby,  crop_name, pest_name, cgs_code, pgs_code)" +
                        "    VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
                cps.bindString(1, cpssrno.get(i).toString());
                cps.bindString(2, cpsetl_srno.get(i).toString());
                cps.bindString(3, cpsetl_flag.get(i).toString());
                cps.bindString(4, cpscrop_code.get(i).toString());
                cps.bindString(5, cpscrop_growth_stage.get(i).toString());
                cps.bindString(6, cpspest_code.get(i).toString());
                cps.bindString(7, cpspest_growth_stage.get(i).toString());
                cps.bindString(8, cpsbrief_advisory.get(i).toString());
                cps.bindString(9, cpsdetail_advisory.get(i).toString());
                cps.bindString(10, cpsbrief_advisory_regional.get(i).toString());
                cps.bindString(11, cpsdetail_advisory_regional.get(i).toString());
                cps.bindString(12, cpslastupdatedby.get(i).toString());
                cps.bindString(13, cpscrop_name.get(i).toString());
                cps.bindString(14, cpspest_name.get(i).toString());
                cps.bindString(15, cpscgs_code.get(i).toString());
                cps.bindString(16, cpspgs_code.get(i).toString());

                cps.executeInsert();
            }



            // Five values per row; lastupdatedby is userid.
            db.delete("crop_stage_relation_master", null, null);
            for (int i = 0; i < cgsr1srno.size(); i++) {

                SQLiteStatement cgsr1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " crop_stage_relation_master(srno, crop_code, cgs_srno,growth_seq,lastupdatedby)" +
                        "VALUES (?, ?, ?, ?, ?);");
                cgsr1.bindString(1, cgsr1srno.get(i).toString());
                cgsr1.bindString(2, cgsr1crop_code.get(i).toString());
                cgsr1.bindString(3, cgsr1cgs_srno.get(i).toString());
                cgsr1.bindString(4, cgsr1growth_seq.get(i).toString());

                cgsr1.bindString(5, cgsr1last_updatedby.get(i).toString());
                cgsr1.executeInsert();
            }




            db.delete("soil_master", null, null);
            for (int i = 0; i < soil_master1srno.size(); i++) {

                SQLiteStatement soil_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " soil_master(srno, soil_type, soil_type_regional, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?);");
                soil_master1.bindString(1, soil_master1srno.get(i).toString());
                soil_master1.bindString(2, soil_master1type.get(i).toString());
                soil_master1.bindString(3, soil_master1typeregional.get(i).toString());
                soil_master1.bindString(4, soil_master1lastupdatedby.get(i).toString());
                soil_master1.bindString(5, soil_master1lastupdateddatetime.get(i).toString());

                soil_master1.executeInsert();
            }

            // State, district and taluka are replaced unconditionally, in this order, within the
            // same transaction.
            db.delete("state", null, null);
            for (int i = 0; i < state1code.size(); i++) {

                SQLiteStatement state1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " state(state_code, state_name, state_name_regional, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?);");
                state1.bindString(1, state1code.get(i).toString());
                state1.bindString(2, state1name.get(i).toString());
                state1.bindString(3, state1regrional.get(i).toString());
                state1.bindString(4, state1lastupdatedby.get(i).toString());
                state1.bindString(5, state1lastupdateddatetime.get(i).toString());
                state1.executeInsert();
            }

            db.delete("district", null, null);
            for (int i = 0; i < district1statecode.size(); i++) {


                SQLiteStatement district1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " district(state_code, division_code, district_code, district_name, district_name_regional,censusdistcode, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?,?, ?, ?);");
                district1.bindString(1, district1statecode.get(i).toString());
                district1.bindString(2, district1divisioncode.get(i).toString());
                district1.bindString(3, district1districtcode.get(i).toString());
                district1.bindString(4, district1name.get(i).toString());
                district1.bindString(5, district1nameregional.get(i).toString());
                district1.bindString(6, district1censusdiscode.get(i).toString());
                district1.bindString(7, district1lastupdatedby.get(i).toString());
                district1.bindString(8, district1lastupdateddatetime.get(i).toString());

                district1.executeInsert();
            }


            db.delete("taluka", null, null);
            for (int i = 0; i < taluka1statecode.size(); i++) {

                SQLiteStatement taluka1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name,taluka_name_regional, censusblockcode, lastupdatedby, lastupdateddatetime)" +
                        "VALUES (?, ?, ?, ?, ?,   ?, ?, ?, ?);");
                taluka1.bindString(1, taluka1statecode.get(i).toString());
                taluka1.bindString(2, taluka1districtcode.get(i).toString());
                taluka1.bindString(3, taluka1subdivisoncode.get(i).toString());
                taluka1.bindString(4, taluka1talukacode.get(i).toString());
                taluka1.bindString(5, taluka1talukaname.get(i).toString());
                taluka1.bindString(6, taluka1nameregional.get(i).toString());
                taluka1.bindString(7, taluka1cenuscode.get(i).toString());
                taluka1.bindString(8, taluka1lastupdatedby.get(i).toString());
                taluka1.bindString(9, taluka1lastupdateddatetime.get(i).toString());

                taluka1.executeInsert();
            }


            // village is replaced only for role above 20. For lower roles, including 0 when no
            // application_role row matched, the existing village rows stay untouched and the
            // buffered village rows are discarded.
            if (role > 20) {
                db.delete("village", null, null);
                for (int i = 0; i < villages1statecode.size(); i++) {

                    SQLiteStatement villages1 = db.compileStatement("INSERT OR REPLACE INTO " +
                            " village(state_code, district_code, taluka_code, village_code, village_name, village_name_regional, census_village_code, lastupdatedby, lastupdateddatetime)" +
                            "VALUES (?, ?, ?, ?, ?,?, ?, ?, ?);");
                    villages1.bindString(1, villages1statecode.get(i).toString());
                    villages1.bindString(2, villages1districtcode.get(i).toString());
                    villages1.bindString(3, villages1talukacode.get(i).toString());
                    villages1.bindString(4, villages1villageode.get(i).toString());
                    villages1.bindString(5, villages1name.get(i).toString());
                    villages1.bindString(6, villages1regional.get(i).toString());
                    villages1.bindString(7, villages1censuscode.get(i).toString());
                    villages1.bindString(8, villages1lastupdatedby.get(i).toString());
                    villages1.bindString(9, villages1lastupdateddatetime.get(i).toString());

                    villages1.executeInsert();
                }
            }


            // Six text values per row into technicaldetails; no timestamp is written.
            db.delete("technicaldetails", null, null);
            for (int i = 0; i < technicaldetails1srno.size(); i++) {

                SQLiteStatement technicaldetails1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " technicaldetails(" +
                        " srno, licno, lictype, manufacturerdealername, technicalname,tradename)" +
                        "VALUES (?, ?, ?, ?, ?,?);");
                technicaldetails1.bindString(1, technicaldetails1srno.get(i).toString());
                technicaldetails1.bindString(2, technicaldetails1licno.get(i).toString());
                technicaldetails1.bindString(3, technicaldetails1lictype.get(i).toString());
                technicaldetails1.bindString(4, technicaldetails1manufacturename.get(i).toString());
                technicaldetails1.bindString(5, technicaldetails1technicalname.get(i).toString());
                technicaldetails1.bindString(6, technicaldetails1tradename.get(i).toString());
                technicaldetails1.executeInsert();
            }


            // Four text values per row into fertilizer_npk_details.
            db.delete("fertilizer_npk_details", null, null);
            for (int i = 0; i < fertilizer_npk_details1srno.size(); i++) {

                SQLiteStatement fertilizer_npk_details1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " fertilizer_npk_details(" +
                        "srno, fgrade, fgradename, npk) VALUES (?, ?, ?, ?);");

                fertilizer_npk_details1.bindString(1, fertilizer_npk_details1srno.get(i).toString());
                fertilizer_npk_details1.bindString(2, fertilizer_npk_details1grade.get(i).toString());
                fertilizer_npk_details1.bindString(3, fertilizer_npk_details1gradename.get(i).toString());
                fertilizer_npk_details1.bindString(4, fertilizer_npk_details1npk.get(i).toString());

                fertilizer_npk_details1.executeInsert();
            }


            // Clears the app_version_log table created in onCreate and refills it; the composite
            // key keeps a single row for each repeated date and version pair.
            db.delete("app_version_log", null, null);
            for (int i = 0; i < app_date.size(); i++) {

                SQLiteStatement app_ver = db.compileStatement("INSERT OR REPLACE INTO " +
                        " app_version_log(version_date, version_no) VALUES (?, ?);");

                app_ver.bindString(1, app_date.get(i).toString());
                app_ver.bindString(2, app_version.get(i).toString());

                app_ver.executeInsert();
            }


            // Five values per week row into smd_master.
            db.delete("smd_master", null, null);
            for (int i = 0; i < week_no.size(); i++) {

                SQLiteStatement smd_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " smd_master(week_no, start_date,end_date,start_date_regional,end_date_regional) VALUES (?, ?,?,?,?);");

                smd_master1.bindString(1, week_no.get(i).toString());
                smd_master1.bindString(2, start_date.get(i).toString());
                smd_master1.bindString(3, end_date.get(i).toString());
                smd_master1.bindString(4, start_date_regional.get(i).toString());
                smd_master1.bindString(5, end_date_regional.get(i).toString());

                smd_master1.executeInsert();
            }


            // The column is lastupdateddate here, matching the reply field name, not
            // lastupdateddatetime as in the other tables.
            db.delete("cropwise_pesticide_master", null, null);
            for (int i = 0; i < cropwise_pesticide_master_srno.size(); i++) {

                SQLiteStatement cropwise_pesticide_master1 = db.compileStatement("INSERT OR REPLACE INTO " +
                        " cropwise_pesticide_master(srno, crop_code,pesticide_type,technical_name,lastupdatedby,lastupdateddate) VALUES (?, ?,?,?,?,?);");

                cropwise_pesticide_master1.bindString(1, cropwise_pesticide_master_srno.get(i).toString());
                cropwise_pesticide_master1.bindString(2, cropwise_pesticide_master_crop_code.get(i).toString());
                cropwise_pesticide_master1.bindString(3, cropwise_pesticide_master_pesticide_type.get(i).toString());
                cropwise_pesticide_master1.bindString(4, cropwise_pesticide_master_technical_name.get(i).toString());
                cropwise_pesticide_master1.bindString(5, cropwise_pesticide_master_lastupdatedby.get(i).toString());
                cropwise_pesticide_master1.bindString(6, cropwise_pesticide_master_lastupdateddate.get(i).toString());

                cropwise_pesticide_master1.executeInsert();
            }

            // When the reply had no usable current_fin_year the fixed literal below is written,
            // otherwise the year parsed from the last element. current_fin_year is not cleared
            // first, so earlier rows remain and INSERT OR REPLACE replaces a row only on a key
            // conflict.
            if(is_finyear_null){

                SQLiteStatement finyear_stmt = db.compileStatement("INSERT OR REPLACE INTO " +
                        " current_fin_year(fin_year) VALUES (?);");

                finyear_stmt.bindString(1, "20212022");

                finyear_stmt.executeInsert();

            }else{
                SQLiteStatement finyear_stmt = db.compileStatement("INSERT OR REPLACE INTO " +
                        " current_fin_year(fin_year) VALUES (?);");

                // fin_year may be "" when the last element had no fin_year field; the empty string
                // is bound as a normal value.
                finyear_stmt.bindString(1, fin_year);

                finyear_stmt.executeInsert();


            }

            // Runs on this thread inside the same transaction, so an exception it throws also
            // rolls back every table written above.
            DownloadService.insertSmsTables(db, sms_data, userid);

            //For Updation
            db.execSQL("UPDATE  crop_pest_inspection_relation set inspection_nos=5 where srno in (114,117,119);");
            // Fixed overrides set inspection_nos on listed srno rows and delete one row; they run
            // after crop_pest_inspection_relation is refilled so the downloaded values are
            // overwritten, and srno values absent from the table change nothing.
            db.execSQL("UPDATE  crop_pest_inspection_relation set inspection_nos=1 where srno in (4,5,6);");
            db.execSQL("UPDATE  crop_pest_inspection_relation set inspection_nos=1 where srno in (145);");
            db.execSQL("UPDATE  crop_pest_inspection_relation set inspection_nos=5 where srno in (130,126,129);");
            db.execSQL("DELETE FROM crop_pest_inspection_relation WHERE srno=37;");
            // Marks the transaction for commit; the commit itself happens in endTransaction in the
            // finally block, after ServerDateActivity has been started and this screen finished.
            db.setTransactionSuccessful();

            // Started from the background thread; finish() removes this screen so back from the
            // next one does not return to the download form.
            Intent intent = new Intent(FarmerDownloadDataActivity.this, ServerDateActivity.class);
            startActivity(intent);
            finish();

        } catch (Exception et) {

            // This runs on the download's own thread; a Toast needs the main thread
            runOnUiThread(new Runnable() {
                // Reached for any exception during the save, such as a null bound value or a list
                // shorter than its table's first list; only Toasts are shown, no navigation
                // happens, and the finally block rolls the transaction back.
                public void run() {
                    Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again", Toast.LENGTH_LONG).show();
                    if (debugLevel != null) {
                        if (debugLevel.equals("1")) {

                            Toast.makeText(FarmerDownloadDataActivity.this, "error in insertDataIntoDatabase= " + et.getMessage(), Toast.LENGTH_LONG).show();
                        }


                    }
                }
            });

        } finally {

            // Commits when setTransactionSuccessful was reached, otherwise rolls back every delete
            // and insert made since beginTransaction.
            db.endTransaction();
        }

    }


    /**
     * Shows the no-internet dialog built from custom_layout with a wifi image. Yes opens the
     * system wireless settings without closing this screen; No dismisses the dialog and the
     * progress dialog. onClick's runnable also dismisses the progress dialog as soon as this
     * returns, while the dialog is still showing.
     */
    public void customAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View View_Layout = LayoutInflater.from(FarmerDownloadDataActivity.this).inflate(R.layout.custom_layout, null);
        final TextView message = View_Layout.findViewById(R.id.title);

        final ImageButton image = View_Layout.findViewById(R.id.image);

        message.setText("No Internet!");

        image.setImageResource((R.drawable.wifi));

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                progressDialog.dismiss();
            }
        });
        builder.setView(View_Layout);
        builder.show();
    }

}
