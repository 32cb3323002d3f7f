/*
 * Shows a list of advisories read from a local SQLite database kept under the app's files folder,
 * in one of two modes chosen by the "current_app" preference. In "cpdas" mode most drawer items
 * are hidden, and after a fixed five-second wait behind a progress dialog, showCPDASAdvisory joins
 * pest-situation capsules with their pest, stage, crop and ETL rows and builds a labelled text
 * block for each capsule. In any other mode showAdvisory lists the rows of notification_table.
 * Both paths fill parallel lists by index, wrap each index in a RecievedAdvisoryProperties item
 * and hand the items to a RecievedAdvisoryAdapter, so onCreate must open db and read the language
 * before either path runs. The navigation drawer starts other screens and offers a logout
 * confirmation that removes the stored user id.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeSet;
import com.example.publicsurvey.NewFarmEntryActivity;

public class RecievedAdvisorys extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener {

    public static final String KEY_TOKEN = "token";
    AlertDialog alertDialog1;
    CharSequence[] values = {"English", "मराठी"};
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * These are parallel lists read by index: entry j of advisory_array, subject_array and either
     * date_array (notification mode) or capsulsrno_array (cpdas mode) describe the same item. Any
     * code that adds to one of them must add to its partners in the same step, or later items get
     * the wrong subject.
     */
    ArrayList advisory_array, subject_array, capsulsrno_array, date_array;
    int capsul_srno, public_survey_code_server;
    RecievedAdvisoryProperties advisoryItem;
    /**
     * advisoryItems holds the adapter's items; both list builders append to it rather than
     * replacing it.
     */
    ArrayList advisoryItems, cropnam;
    SharedPreferences sharedPreferences, pref;
    SharedPreferences.Editor editor;
    ImageView findimageview, cropimageView;
    Cursor getcropname;
    File root;
    ArrayList photo_array;
    byte[] photo;
    TableLayout tableLayout;
    TableRow dynamictablerow;
    /**
     * Many of these strings are scratch holders that each cursor row in showCPDASAdvisory
     * overwrites, so after the loop they hold the last row's values.
     */
    String userid, userid_sharepref, selectedlanguage, cropsel, cropselctedname, username, password, app_setting, debugLevel, dir, mobile, detail_advisory, detail_advisory_regional, pest_situation, pestname, pestnameregional, pgsname, pgsnameregional, cgsname, cgsnameregional, rcname, rcnameregional, change_lang, logout_message, logout_yes, logout_no;
    ArrayList democropimage, democropname, srno_Array, fsd_srno, fsd_image_srno, selcropname, fsd_crop_image;
    public SQLiteDatabase db;
    RelativeLayout relativeLayout;
    TreeSet selcropcode;
    NavigationView navigationView;
    LinkedHashSet setcropnameselcted, advisory_message_set;
    /**
     * These defaults are replaced in onCreate by the stored preferences, which are null when the
     * key is absent.
     */
    String current_app = "mcropsap";
    String current_user = "D";
    String language;
    /**
     * roleid stays 0 when application_role has no row for the user, and 0 keeps the district
     * download item visible.
     */
    int ids = 0, roleid;
    String app_directory = "/M-cropsap";
    int pest_code, crop_code, surveyno, registered_farmer_srno, farmer_server_srno, farmer_srno, farmer_survey_srno, srno;
    /**
     * Only average has an explicit start value; the other ETL fields are set from each row before
     * they are used.
     */
    double etl, near_etl_from, near_etl_to, above_etl, average = 0.0;
    int pgs_code = 0, cgs_code, etl_srno = 0;
    ProgressDialog mDialog, progressDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recieved_advisorys);

        // The default preferences file supplies the mode, user and language. It is re-read at
        // several points below, and each time it is the same file.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        current_app = sharedPreferences.getString("current_app", null);
        current_user = sharedPreferences.getString("current_user", null);
        language = sharedPreferences.getString("language", null);
        // The "cpdas" mode hides the survey, upload, maintenance and logout entries from the
        // drawer and retitles the screen. In every other mode these items stay visible unless the
        // role check below hides one.
        if(current_app != null) {
            if (current_app.equals("cpdas")) {
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();

                nav_Menu.findItem(R.id.New_Farm_Entry).setVisible(false);
                nav_Menu.findItem(R.id.action_taken).setVisible(false);
                nav_Menu.findItem(R.id.action_taken_list).setVisible(false);
                nav_Menu.findItem(R.id.clickPest_picture).setVisible(false);
                nav_Menu.findItem(R.id.etlreport).setVisible(false);
                nav_Menu.findItem(R.id.Upload_Data).setVisible(false);
                nav_Menu.findItem(R.id.Data_Maintanance).setVisible(false);
                nav_Menu.findItem(R.id.upload_error_log).setVisible(false);
                nav_Menu.findItem(R.id.clickPest_picture).setVisible(false);
                nav_Menu.findItem(R.id.download_dis_data).setVisible(false);
                nav_Menu.findItem(R.id.Logout).setVisible(false);
                TextView tv = findViewById(R.id.titleadvisory);

                // The title depends only on whether language is "mr"; any other value, including
                // "en", gets the English text.
                if (language.equals("mr")) {
                    tv.setText("पीक कीटक सल्ला");
                } else {
                    tv.setText("Crop Pest Advisory");
                }
            }
        }

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so getSupportActionBar below returns it. The title
        // is set as HTML, and its font tag colours the text in place of the black set on the
        // toolbar.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#009688")));
        if(language.equals("mr") ) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">कीड सल्लागार</font>"));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Notifications</font>"));
        }

        if(current_app != null) {
            if (current_app.equals("cpdas")) {
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        current_app = sharedPreferences.getString("current_app", null);
        // surveyno is set only when "cisSrno" was stored; otherwise it keeps the int default 0.
        if (sharedPreferences.contains("cisSrno")) {
            surveyno = sharedPreferences.getInt("cisSrno", 0);

        }
        // Everything from here to the list build sits in one try. An exception is only logged, so
        // the screen can show an empty list, but the drawer wiring after the catch still runs.
        try {
            context = this.getApplicationContext();


            setcropnameselcted = new LinkedHashSet();
            advisory_message_set = new LinkedHashSet();

            selcropcode = new TreeSet<>();
            selcropname = new ArrayList<>();
            photo_array = new ArrayList();
            srno_Array = new ArrayList();
            democropimage = new ArrayList();
            fsd_srno = new ArrayList();
            democropname = new ArrayList();
            fsd_image_srno = new ArrayList();
            advisory_array = new ArrayList();
            capsulsrno_array = new ArrayList();
            fsd_crop_image = new ArrayList();
            subject_array = new ArrayList<>();
            date_array = new ArrayList<>();

            // The app folder is under internal storage, so creating it needs no storage
            // permission.
            root = new File(context.getFilesDir()
                    + "/M-cropsap");

            // Initialize File Object
            boolean success = true;
            // mkdir is tried once; if it fails, the else branch tries once more while the folder
            // is still missing. The database open below needs this folder to exist.
            if (!root.exists()) {
                success = root.mkdir();

            }
            if (success) {
                File file = new File(root.getAbsolutePath());

            } else {
                if (!root.exists()) {
                    root.mkdir();
                }


            }

            // The database file name is appended to dir.
            dir = root.getPath();

            // Creating Database Object

            sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            // selectedlanguage is a second copy of the same "language" key already read into
            // language. showAdvisory and logoutDialog use this copy, while the cpdas labels use
            // the other.
            selectedlanguage = sharedPreferences.getString("language", null);
            username = sharedPreferences.getString("username", null);
            password = sharedPreferences.getString("password", null);
            // The user id is stored under a key equal to the username itself, so a username with
            // no such entry yields null here.
            userid_sharepref = sharedPreferences.getString(username, null);
            // The database file is opened from the folder built above, not from the app's
            // default database directory.
            db = context.openOrCreateDatabase(dir + "/M-CropSap.db",
                    Context.MODE_PRIVATE, null);
            // The two tables this screen lists; the feedback label updates the second in both modes.
            db.execSQL(NotificationService.CREATE_TABLE);
            db.execSQL(CPDASActivity.CREATE_ADVISORY_TABLE);


            // Selects the configuration rows for that user id; only the app_setting column is read
            // from them.
            Cursor check_appsetting = db
                    .rawQuery(
                            "select * from user_app_configuration where userid = ?",
                            new String[]{userid_sharepref});
            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(check_appsetting
                        .getColumnIndex("app_setting"));

            }
                    // app_setting holds the value from the last matching row, and debugLevel is its third
                    // "~"-separated field: "a~b~1" gives "1". With no row (null) or fewer than
                    // three fields debugLevel stays null, so no error toasts show.
                    if (app_setting != null && app_setting.split("~").length > 2)
                        debugLevel=app_setting.split("~")[2];

            // role id
            Cursor cursor_role = db
                    .rawQuery(
                            "select * from application_role where userid = ?",
                            new String[]{userid_sharepref});
            // As with app_setting, the last matching row decides roleid.
            while (cursor_role.moveToNext()) {
                roleid = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
            }
            Log.i("VIVZ", "roleid =" + roleid);
            // Role codes above 20 hide the district download item: 21 hides it, while 20 or no row
            // (0) shows it. This runs after the cpdas block, so in cpdas mode a role of 20 or less
            // makes the item visible again.
            if(roleid > 20){
                Log.i("VIVZ", "HIDING");
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(false);
            }else{
                Log.i("VIVZ", "NOT HIDING");
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(true);
            }




            cropnam = new ArrayList();
            advisoryItems = new ArrayList();

            recyclerView = findViewById(R.id.recyclerview);
            relativeLayout = findViewById(R.id.relative);
            tableLayout = findViewById(R.id.imageviewtable);


            // A vertical LinearLayoutManager stacks one advisory per row.
            layoutManager = new LinearLayoutManager(context);

            recyclerView.setLayoutManager(layoutManager);


            // In cpdas mode the list is built only after a fixed 5000 ms delay. The Handler is
            // created on the main thread, so the query and the adapter set-up run there, while the
            // non-cancelable dialog blocks input for the wait.
            if (current_app != null && current_app.equals("cpdas")) {
                mDialog = new ProgressDialog(this);
                mDialog.setMessage("Loading\nPlease Wait...");
                mDialog.setCancelable(false);
                mDialog.show();
                mDialog.show();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCPDASAdvisory();
                        mDialog.dismiss();
                    }
                }, 5000);

            } else {
                // Any other mode, including a null current_app, lists the notification table at
                // once.
                showAdvisory();
            }

        } catch (Exception e) {

            Log.e("ERRRRORR", "PPPPPP ERROR=" + e.getMessage());

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorBlack));
        toggle.syncState();
        // This local navigationView shadows the field; the listener routes drawer taps to
        // onNavigationItemSelected.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void showAdvisory() {
        try {
            // Every row of notification_table is read in stored order, with no filter by user.
            Cursor get_advisory = db.rawQuery("select * from notification_table", null);
            while (get_advisory.moveToNext()) {
                // The notification column becomes the item title; the subject and
                // notification_date values go to their own lists.
                detail_advisory = get_advisory.getString(get_advisory.getColumnIndex("notification"));
                detail_advisory_regional = get_advisory.getString(get_advisory.getColumnIndex("subject"));
                subject_array.add(get_advisory.getString(get_advisory.getColumnIndex("subject")));
                date_array.add(get_advisory.getString(get_advisory.getColumnIndex("notification_date")));
                // For "en", "mr" or an empty language the same notification text is added, so this
                // path does not switch the text by language. Each addition keeps advisory_array
                // index-aligned with the subject and date added above.
                if (!TextUtils.isEmpty(selectedlanguage)) {
                    if (selectedlanguage.equals("en")) {
                        advisory_array.add(detail_advisory);
                    }
                    if (selectedlanguage.equals("mr")) {
                        advisory_array.add(detail_advisory);
                    }

                } else {
                    advisory_array.add(detail_advisory);
                }
            }

            // Builds one item per advisory index and reads the subject and date at the same index,
            // so three rows give three items.
            for (int j = 0; j < advisory_array.size(); j++) {
                advisoryItem = new RecievedAdvisoryProperties();
                advisoryItem.setTitle((String) advisory_array.get(j));
                advisoryItem.setSubject((String) subject_array.get(j));
                 advisoryItem.setDate((String) date_array.get(j));
                advisoryItems.add(advisoryItem);

            }
            // The adapter receives the raw subject and date lists alongside the items.
            adapter = new RecievedAdvisoryAdapter(context, advisoryItems, selectedlanguage, subject_array,  date_array);
            recyclerView.setAdapter(adapter);


        } catch (Exception e) {
            // Errors here always show a toast, unlike navigation errors, which depend on
            // debugLevel.
            Toast.makeText(getBaseContext(), "Error in showAdvisory method=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the cpdas list with one labelled block per capsule row: crop, stages, pest, ETL
     * analysis and advisory text in the chosen language. It then saves the last row's public
     * survey code.
     */
    public void showCPDASAdvisory() {
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final String cropname_shared_preferences = sharedPreferences.getString("cropname", null);
            final String cropname_regional_shared_preferences = sharedPreferences.getString("cropnameregional", null);

            // The WHERE clause works as inner joins, so a capsule is listed only if its crop, crop
            // stage, pest stage, pest and an ETL row for the same crop and pest all exist. The
            // crop stage is compared after casting both sides to integer, and rows are ordered by
            // pest name, then by capsule srno.
            Cursor get_advisory = db.rawQuery("select a.srno as capsul_srno ,public_survey_code,brief_advisory, brief_advisory_regional , detail_advisory, detail_advisory_regional, b.pest_name, b.pest_name_regional, c.pgs_name,c.pgs_name_regional, a.pest_growth_stage as pgs_code, a.average, a.etl, a.near_etl_from, a.near_etl_to, a.above_etl, a.etl_flag,et.rc_name, et.rc_name_regional,cm.crop_name, cm.crop_name_regional, cs.cs_name, cs.cs_name_regional,a.crop_growth_stage as cgs_code " +
                            " from  crop_pest_situation_advisory_capsu_master_server a, pest_master b, pest_growth_stage_master c, crop_pest_etl_master et, crop_stage_master cs, crop_master cm where cast(cs.srno as integer)=cast(a.crop_growth_stage as integer) and c.srno=a.pest_growth_stage and a.pest_code=b.srno " +
                            " and et.crop_code=a.crop_code and et.pest_code=a.pest_code and cm.srno=a.crop_code group by  a.srno,public_survey_code,brief_advisory, brief_advisory_regional , detail_advisory, detail_advisory_regional, b.pest_name, b.pest_name_regional, c.pgs_name,c.pgs_name_regional, a.pgs_code, a.average, a.etl, a.near_etl_from, a.near_etl_to, a.above_etl, a.etl_flag,cm.crop_name, cm.crop_name_regional, cs.cs_name, cs.cs_name_regional,a.crop_growth_stage  " +
                            "  order by b.pest_name, a.srno", null);

            String pestlabel = "";
            // With no rows the lists stay empty and the adapter gets an empty list.
            // public_survey_code is then saved as 0, the field default, unless an earlier call set
            // the field.
            if (get_advisory.getCount() > 0) {
                while (get_advisory.moveToNext()) {
                    String cropname = get_advisory.getString(get_advisory.getColumnIndex("crop_name"));
                    String cropnameregional = get_advisory.getString(get_advisory.getColumnIndex("crop_name_regional"));
                    capsul_srno = get_advisory.getInt(get_advisory.getColumnIndex("capsul_srno"));
                    public_survey_code_server = get_advisory.getInt(get_advisory.getColumnIndex("public_survey_code"));
                    average = get_advisory.getDouble(get_advisory.getColumnIndex("average"));
                    etl = get_advisory.getDouble(get_advisory.getColumnIndex("etl"));
                    near_etl_from = get_advisory.getDouble(get_advisory.getColumnIndex("near_etl_from"));
                    near_etl_to = get_advisory.getDouble(get_advisory.getColumnIndex("near_etl_to"));
                    detail_advisory = get_advisory.getString(get_advisory.getColumnIndex("detail_advisory"));
                    detail_advisory_regional = get_advisory.getString(get_advisory.getColumnIndex("detail_advisory_regional"));
                    pgs_code = get_advisory.getInt(get_advisory.getColumnIndex("pgs_code"));
                    cgs_code = get_advisory.getInt(get_advisory.getColumnIndex("cgs_code"));
                    pest_situation = get_advisory.getString(get_advisory.getColumnIndex("etl_flag"));
                    pestname = get_advisory.getString(get_advisory.getColumnIndex("pest_name"));
                    pgsname = get_advisory.getString(get_advisory.getColumnIndex("pgs_name"));
                    cgsname = get_advisory.getString(get_advisory.getColumnIndex("cs_name"));
                    rcname = get_advisory.getString(get_advisory.getColumnIndex("rc_name"));
                    pestnameregional =  get_advisory.getString(get_advisory.getColumnIndex("pest_name_regional"));
                    pgsnameregional = get_advisory.getString(get_advisory.getColumnIndex("pgs_name_regional"));
                    cgsnameregional = get_advisory.getString(get_advisory.getColumnIndex("cs_name_regional"));
                    rcnameregional = get_advisory.getString(get_advisory.getColumnIndex("rc_name_regional"));


                      // Language "mr" builds the label from the regional columns with regional
                      // captions and shows the regional detail text; any other language uses the
                      // English columns.
                      if(language.equals("mr")){
                        if (!cropname.equals(null)) {
                            // This assignment starts each row's label afresh and drops the
                            // previous row's text.
                            pestlabel = " पीक : " + cropnameregional + "\n";
                        }
                        // A crop growth stage code of 0 leaves out the crop stage line.
                        if (cgs_code != 0) {
                          pestlabel =  pestlabel + " पीक अवस्था : " + cgsnameregional + "\n";
                        }
                        // Both branches add the pest line; a non-zero pest growth stage code also
                        // adds the pest stage line.
                        if (pgs_code == 0) {
                            pestlabel= pestlabel + "\n" + " कीड/रोग : " + pestnameregional;
                        } else {
                            pestlabel = pestlabel + "\n" + " कीड/रोग : " + pestnameregional;
                            pestlabel = pestlabel + "\n" + " कीड/रोग अवस्था : " + pgsnameregional;
                        }

                        // Below 100 the numeric average is shown and classified against the row's
                        // thresholds: at or above etl it is ETL, otherwise within near_etl_from to
                        // near_etl_to it is near ETL, and anything else is normal. With etl 10 and
                        // a near range of 5 to 9, an average of 12 gives ETL, 7 gives near ETL and
                        // 3 gives normal.
                        if(average<100.0){

                            pestlabel = pestlabel + "\n\n" + " प्रमाण (Average) : " + average + " " + rcnameregional;
                            if(average<100 && average>=etl)
                                pestlabel =  pestlabel + "\n" +" कीड/रोग परिस्थिती : ई टी एल (" + etl + " " + rcnameregional + " पेक्षा जास्त)";
                            else if(average>=near_etl_from && average<=near_etl_to)
                                pestlabel = pestlabel + "\n" +" कीड/रोग परिस्थिती : ई टी एल जवळ (" + near_etl_from + " " + rcnameregional + " to " + near_etl_to + " " + rcnameregional +")";
                            else
                                pestlabel = pestlabel + "\n" +" कीड/रोग परिस्थिती : सर्वसाधारण  (" + near_etl_from + " " + rcnameregional +" पेक्षा कमी)";

                        }else{
                            // At 100 or more the average is not shown, and the stored etl_flag
                            // decides instead: "E" gives ETL, "N" gives near ETL and anything else
                            // gives normal. An average of 150 with flag "N" shows the near-ETL
                            // line.
                            pestlabel = pestlabel + "\n\n";
                            if(pest_situation.equals("E"))
                                pestlabel = pestlabel + "\n" +" कीड/रोग परिस्थिती : ई टी एल (" + etl + " " + rcnameregional + " पेक्षा जास्त)";
                            else if(pest_situation.equals("N"))
                                pestlabel = pestlabel + "\n" +" कीड/रोग परिस्थिती : ई टी एल जवळ (" + near_etl_from + " " + rcnameregional + " to " + near_etl_to + " " + rcnameregional +")";
                            else
                                pestlabel = pestlabel + "\n" +" कीड/रोग परिस्थिती : सर्वसाधारण  (" + near_etl_from + " " + rcnameregional +" पेक्षा कमी)";
                        }

                          // The label ends with the advisory caption. Each row adds one label to
                          // the subject list and one detail text to the advisory list, which keeps
                          // the two aligned.
                          pestlabel = pestlabel + "\n\n" + " सल्ला : ";
                          subject_array.add(pestlabel);
                        advisory_array.add(detail_advisory_regional);
                    }else{

                          if (!cropname.equals(null)) {
                              pestlabel = " Crop : " + cropname + "\n";
                          }
                          if (cgs_code != 0) {
                              pestlabel =  pestlabel + " Crop Stage : " + cgsname;
                          }
                          if (pgs_code == 0) {
                              pestlabel= pestlabel + "\n\n" + " Pest : " + pestname;
                          } else {
                              pestlabel = pestlabel + "\n\n" + " Pest : " + pestname;
                              pestlabel = pestlabel + "\n" + " Pest Stage : " + pgsname;
                          }
                          // Uses the same rule as the regional branch: numeric thresholds below
                          // 100, the etl_flag at 100 or above.
                          if(average<100.0){

                              pestlabel = pestlabel + "\n\n" + " Average : " + average + " " + rcname;
                              if(average<100 && average>=etl)
                                  pestlabel =  pestlabel + "\n" +" Analysis : ETL (More than " + etl + " " + rcname + ")";
                              else if(average>=near_etl_from && average<=near_etl_to)
                                  pestlabel = pestlabel + "\n" +" Analysis : Near ETL (" + near_etl_from + " " + rcname + " to " + near_etl_to + " " + rcname +")";
                              else
                                  pestlabel = pestlabel + "\n" +" Analysis : Normal  (Less than " + near_etl_from + " " + rcname + ")";

                          }else{
                              pestlabel = pestlabel + "\n\n";
                              if(pest_situation.equals("E"))
                                  pestlabel = pestlabel + "\n" +" Analysis : ETL (More Than" + etl + " " + rcname + ")";
                              else if(pest_situation.equals("N"))
                                  pestlabel = pestlabel + "\n" +" Analysis : Near ETL (" + near_etl_from + " " + rcname + " to " + near_etl_to + " " + rcname +")";
                              else
                                  pestlabel = pestlabel + "\n" +" Analysis : Normal (Less than " + near_etl_from + " " + rcname + ")";
                          }

                          pestlabel = pestlabel + "\n\n" + " Advisory : ";
                          subject_array.add(pestlabel);
                          advisory_array.add(detail_advisory);
                      }

                    // The capsule serial is added once per row in both language branches, so
                    // capsulsrno_array matches the other lists by index.
                    capsulsrno_array.add(capsul_srno);
                }

            }
            // Each item gets its title, capsule serial and subject by index. No date is set here,
            // and date_array gets no entries in this path.
            for (int j = 0; j < advisory_array.size(); j++) {
                advisoryItem = new RecievedAdvisoryProperties();
                advisoryItem.setTitle((String) advisory_array.get(j));
                advisoryItem.setCapsulSrno((Integer) capsulsrno_array.get(j));

                advisoryItem.setSubject((String) subject_array.get(j));

                advisoryItems.add(advisoryItem);

            }
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            // After the loop this field holds the value from the last row in query order. commit
            // writes it to storage before returning.
            editor.putInt("public_survey_code", public_survey_code_server);
            editor.commit();
            adapter = new RecievedAdvisoryAdapter(context, advisoryItems, selectedlanguage, subject_array, date_array);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "Error in showCPDASAdvisory method=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // user_manual opens the manual screen, and inbox opens a fresh copy of this activity on
        // top of the current one; other ids go to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.user_manual) {
            Intent i = new Intent(RecievedAdvisorys.this, User_Manual.class);
            startActivity(i);
        }
        if (id == R.id.inbox) {
            Intent i = new Intent(RecievedAdvisorys.this, RecievedAdvisorys.class);
            startActivity(i);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // Each drawer id starts its screen, and the drawer closes afterwards only if no
            // exception was thrown.
            int id = item.getItemId();

            if (id == R.id.home) {

                Intent myIntent = new Intent(RecievedAdvisorys.this, com.example.cropsap.mcropsap_new.WelcomeScreen.class);
                startActivity(myIntent);

            } else if (id == R.id.New_Farm_Entry) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, NewFarmEntryActivity.class);
                startActivity(myIntent);

            } else if (id == R.id.New_Survey_Entry) {
                // Survey entry re-reads current_app: "cpdas" opens CPDASActivity, and any other
                // value, or no value, opens SurveyListShow with the "list" extra.
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                current_app = sharedPreferences.getString("current_app", null);
                if(current_app != null) {
                    if (current_app.equals("cpdas")) {
                        Intent myIntent = new Intent(RecievedAdvisorys.this, CPDASActivity.class);
                        startActivity(myIntent);
                    } else {
                        Intent myIntent = new Intent(RecievedAdvisorys.this, SurveyListShow.class);
                        myIntent.putExtra("list", "list");
                        startActivity(myIntent);
                    }
                }else {
                    Intent myIntent = new Intent(RecievedAdvisorys.this, SurveyListShow.class);
                    myIntent.putExtra("list", "list");
                    startActivity(myIntent);
                }

            }  else if (id == R.id.Survey_List) {
                // EditFormListShow receives the extra "v" set to "list1".
                Intent myIntent = new Intent(RecievedAdvisorys.this, EditFormListShow.class);
                myIntent.putExtra("v", "list1");
                startActivity(myIntent);

            } else if (id == R.id.Download_Data) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, FarmerDownloadDataActivity.class);
                startActivity(myIntent);

            } else if (id == R.id.Send_sms) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, SendSMSActivity.class);
                startActivity(myIntent);

            }else if (id == R.id.Upload_Data) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, UploadData.class);
                startActivity(myIntent);

            }else if (id == R.id.Data_Maintanance) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, data_maintanance.class);
                startActivity(myIntent);

            }else if (id == R.id.action_taken) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, ActionTakenActivity.class);
                startActivity(myIntent);

            }else if (id == R.id.action_taken_list) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, ActionTakenList.class);
                startActivity(myIntent);

            }else if (id == R.id.clickPest_picture) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, PestPictureActivity.class);
                startActivity(myIntent);

            }else if (id == R.id.etlreport) {
                // The ETL report item reopens this same activity.
                Intent myIntent = new Intent(RecievedAdvisorys.this, RecievedAdvisorys.class);
                startActivity(myIntent);

            }else if (id == R.id.upload_error_log) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, UploadErrorLog.class);
                startActivity(myIntent);
            }else if (id == R.id.download_dis_data) {
                Intent myIntent = new Intent(RecievedAdvisorys.this, DownloadDistrictData.class);
                startActivity(myIntent);
            }else if (id == R.id.Logout) {
                // Logout only shows the confirmation dialog; the drawer still closes below.
                logoutDialog();
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);

        } catch (Exception e) {
            // Navigation errors are shown only when debugLevel is "1". Otherwise they are dropped silently
            // and the drawer stays open.
            if(debugLevel!=null && debugLevel.equals("1")) {
                Toast.makeText(this, "error in welcome navigation = = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // Returning true marks the tapped item as selected, even when its action failed.
        return true;
    }

    /*----------------- Logout confirmation dialog --------*/
    public void logoutDialog() {
        // The captions follow selectedlanguage: "mr" gives regional text, and any other value
        // gives English.
        if(selectedlanguage.equals("mr")){
            logout_message = "आपण खरच लॉगऑऊट करू इच्छिता ?";
            logout_yes = "होय";
            logout_no = "नाही";
        }else{
            logout_message = "Are you sure you want to logout?";
            logout_yes = "Yes";
            logout_no = "No";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(RecievedAdvisorys.this);
        builder.setMessage(logout_message);

        builder.setPositiveButton(logout_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Yes removes only the stored "userid" key, committed synchronously, then opens
                // the login screen. The username and password preferences are left as they are.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("userid").commit();

                Intent j = new Intent(RecievedAdvisorys.this, LoginNew.class);
                startActivity(j);
            }
        });

        // No closes the dialog and keeps the user on this screen.
        builder.setNegativeButton(logout_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  User clicked Cancel button
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
