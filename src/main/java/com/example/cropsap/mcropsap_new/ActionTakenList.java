/*
 * Lists the logged-in user's weekly action-taken records from the app's local SQLite database, and
 * offers a navigation drawer to the other screens. onCreate reads the language, user id and
 * database tag from default shared preferences and opens the database under the app files
 * directory. It takes the debug level from user_app_configuration and the role from
 * application_role, then joins the per-user action_taken table with the village, taluka, district
 * and crop_master tables. The rows become parallel string lists that it hands to
 * ActionTakenListAdapter. Any exception in onCreate is caught, and it is shown as a toast only
 * when the debug level is "1".
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import com.example.publicsurvey.NewFarmEntryActivity;

public class ActionTakenList extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView crop_textview, village_textview, taluka_textview,empty,week_textview ;
    /**
     * Filled in onCreate from shared preferences and the database; lang and selectedlanguage end
     * up holding the same value.
     */
    String app_setting, lang,  debugLevel, selectedlanguage, userid_sharepref,sharepref_username,database;
    SharedPreferences sharedPreferences;
    Toolbar toolbar;

    NavigationView navigationView;
    public SQLiteDatabase db;
    File root;
    /**
     * Appended to getFilesDir() to form the directory that holds M-CropSap.db.
     */
    String app_directory = "/M-cropsap";
    ListView action_taken_list;
    ActionTakenListAdapter actionTakenAdapter;
    /**
     * These names match column names of the action_taken table used in the query below
     * (district_code, taluka_code, village_code, crop_code, isUploaded, period).
     */
    public static final String KEY_district = "district_code";
    public static final String KEY_taluka = "taluka_code";
    public static final String KEY_village = "village_code";
    public static final String KEY_crop = "crop_code";
    public static final String KEY_upload = "isUploaded";
    public static final String KEY_week = "period";
    /**
     * The three logout strings are set per language in logoutDialog; roleid holds the value from
     * the last application_role row read in onCreate.
     */
    String logout_message,logout_yes,logout_no,roleid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_taken_list);
        // This local toolbar hides the field of the same name, and it is the one later passed to
        // the drawer toggle.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#009688")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.app_name) + "</font>"));
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedlanguage = sharedPreferences.getString("language", null);
            sharepref_username = sharedPreferences.getString("username", null);
            // The user id is stored under a key equal to the username, so it takes two lookups: if
            // "username" holds X, the id is read from key X.
            userid_sharepref = sharedPreferences.getString(sharepref_username,null);
            database = sharedPreferences.getString("database", null);
            Log.d("language",selectedlanguage);
            lang = selectedlanguage;
            root = new File(getFilesDir() + app_directory);
            // mkdir runs only when the directory is missing, and a failed first attempt gets one
            // retry.
            boolean exists = true;
            if (!root.exists())
                exists = root.mkdir();
            if (!exists) {
                if (!root.exists()) {
                    root.mkdir();
                }
            }
            String databasePath = root.getPath();
            // The database handle stays open in the public field db for the rest of the activity.
            db = openOrCreateDatabase(databasePath + "/M-CropSap.db", Context.MODE_PRIVATE, null);
            Cursor check_appsetting = db.rawQuery("select * from user_app_configuration where userid =" + userid_sharepref, null);
            // Only the last matching row's app_setting survives the loop; with no row it stays
            // null and the split below throws into the catch.
            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(check_appsetting.getColumnIndex("app_setting"));
            }
            // app_setting is a "~"-separated string whose third field is the debug level, e.g.
            // "a~b~1" gives debugLevel "1"; with fewer than three fields the index throws into the
            // catch.
            String[] separated = app_setting.split("~");

            debugLevel = separated[2];

            Cursor getroleid = db.rawQuery("select * from application_role where userid =" + userid_sharepref, null);

            while (getroleid.moveToNext()) {
                roleid = getroleid.getString(getroleid.getColumnIndex("roleid"));
            }

            // Like app_setting, roleid comes from the last matching row; a null or non-numeric
            // value makes parseInt throw into the catch, before any list is built.
            int role = Integer.parseInt(roleid);
            // Roles above 20 hide the district-data download item, and roles 20 and below show it;
            // e.g. role 21 hides it and role 20 shows it.
            if(role >20)
            {
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(false);
            }
            else
            {
                Log.i("VIVZ","NOT HIDING");

                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(true);
            }

            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            empty=findViewById(R.id.emptytxt);
            taluka_textview =  findViewById(R.id.tv_taluka);
            village_textview = findViewById(R.id.tv_village);
            crop_textview = findViewById(R.id.tv_crop);
            week_textview = findViewById(R.id.tv_week);


            // Runs before the query, which reads from the table named action_taken_ plus the user
            // id.
            ActionTakenActivity.createTable(db, userid_sharepref);
            // The inner joins keep only records whose village, taluka, district and crop all
            // resolve. isDatabase must equal the stored database preference, and GROUP BY over
            // every selected column collapses duplicate rows produced by the joins. Rows come
            // newest srno first.
            final Cursor result = db.rawQuery(" select at.srno,c.crop_name,c.crop_name_regional,v.village_name,v.village_name_regional,t.taluka_name, t.taluka_name_regional,at.isUploaded,at.period from action_taken_" + userid_sharepref + " at ,village v,crop_master c,district d, taluka t where v.village_code=at.village_code and d.district_code=v.district_code and t.taluka_code=v.taluka_code and  " +
                            "c.srno=at.crop_code " +
                            "and d.district_code=at.district_code " +
                            "and t.district_code=d.district_code " +
                            "and t.taluka_code=at.taluka_code " +
                            "and at.isDatabase = '"+database+"' group by at.srno,c.crop_name,c.crop_name_regional,v.village_name,v.village_name_regional,t.taluka_name, t.taluka_name_regional,at.isUploaded,at.period  ORDER BY at.srno DESC"
                    , null);

            action_taken_list = findViewById(R.id.action_taken_list);


            ArrayList<String> district_code_array = new ArrayList<String>();
            ArrayList<String> taluka_code_array = new ArrayList<String>();
            ArrayList<String> village_code_array = new ArrayList<String>();
            ArrayList<String> crop_code_array = new ArrayList<String>();


            // These five lists run in parallel: index i in each describes the same record, in
            // query order.
            ArrayList<String> taluka_ArrayList = new ArrayList<String>();
            ArrayList<String> village_ArrayList = new ArrayList<String>();
            ArrayList<String> crop_ArrayList = new ArrayList<String>();
            ArrayList<String> week_ArrayList = new ArrayList<String>();
            ArrayList<String> upload_ArrayList = new ArrayList<String>();


            taluka_code_array.clear();
            village_code_array.clear();
            crop_code_array.clear();


            taluka_ArrayList.clear();
            village_ArrayList.clear();
            crop_ArrayList.clear();
            week_ArrayList.clear();
            district_code_array.clear();
            upload_ArrayList.clear();

            // With no rows the header text views are blanked and a message is shown in the chosen
            // language; no adapter is set, so the list stays empty.
            if (result.getCount() == 0)
            {
                taluka_textview.setText("");
                village_textview.setText("");
                crop_textview.setText("");
                week_textview.setText("");
                if(lang.equals("mr"))
                {
                    empty.setText("साप्ताहिक उपाययोजना यादी रिक्त आहे. साप्ताहिक उपाययोजना भरल्यानंतर  यादी तपासा.  ");
                }
                else {
                    empty.setText("No Record Found");
                }
            }

            // The loop reads each row, and after the last one (moveToNext returns false) it builds
            // the adapter once and leaves.
            if (result.getCount() != 0 && result.moveToFirst()) {
                while (true) {
                    // Names come from the regional columns for "mr" and from the plain columns
                    // otherwise; period and isUploaded are shared by both.
                    if (lang.equals("mr"))
                    {
                        taluka_ArrayList.add(result.getString(result.getColumnIndex("taluka_name_regional")));
                        village_ArrayList.add(result.getString(result.getColumnIndex("village_name_regional")));
                        crop_ArrayList.add(result.getString(result.getColumnIndex("crop_name_regional")));
                    }
                    else
                    {
                        taluka_ArrayList.add(result.getString(result.getColumnIndex("taluka_name")));
                        village_ArrayList.add(result.getString(result.getColumnIndex("village_name")));
                        crop_ArrayList.add(result.getString(result.getColumnIndex("crop_name")));
                    }

                    week_ArrayList.add(result.getString(result.getColumnIndex("period")));
                    // isUploaded is passed through unchanged; the adapter styles rows whose value
                    // is "Y" differently.
                    upload_ArrayList.add(result.getString(result.getColumnIndex("isUploaded")));
                    if (result.moveToNext() == false)
                    {

                        Log.i("VKVKV" ,"VVVV="+village_ArrayList.toString()+"CROP="+crop_ArrayList.toString()+"TAL="+taluka_ArrayList.toString());

                        actionTakenAdapter = new ActionTakenListAdapter(ActionTakenList.this,
                                taluka_ArrayList,
                                village_ArrayList,
                                crop_ArrayList,
                                week_ArrayList,
                                upload_ArrayList);
                        action_taken_list.setAdapter(actionTakenAdapter);
                        break;
                    }
                }
            }


            // The drawer is wired inside the try, so it is set up only if every step above
            // succeeded.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
            toggle.syncState();
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

        }catch (Exception e)
        {
            // debugLevel is null if the failure came before the setting was parsed, in which case
            // nothing is shown.
            if (debugLevel != null && debugLevel.equals("1")){
                Toast.makeText(ActionTakenList.this, "Exception Error Is In ActionTakenList class In onCreate method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }




    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each drawer item starts its screen on top of this one. This activity is not finished, so
        // Back returns here.
        Intent myIntent = null;

        if (id == R.id.home) {
            myIntent = new Intent(this, WelcomeScreen.class);
            startActivity(myIntent);

        } else if (id == R.id.New_Farm_Entry) {
            myIntent = new Intent(this, NewFarmEntryActivity.class);
            startActivity(myIntent);

        } else if (id == R.id.New_Survey_Entry) {
            myIntent = new Intent(this, SurveyListShow.class);
            // Two items carry a string extra ("list" and "v") for the screens they open.
            myIntent.putExtra("list", "list");
            startActivity(myIntent);

        } else if (id == R.id.Survey_List) {
            myIntent = new Intent(this, EditFormListShow.class);
            myIntent.putExtra("v", "list1");
            startActivity(myIntent);

        } else if (id == R.id.Download_Data) {
            myIntent = new Intent(this, FarmerDownloadDataActivity.class);
            startActivity(myIntent);

        } else if (id == R.id.Send_sms) {
            myIntent = new Intent(this, SendSMSActivity.class);
            startActivity(myIntent);

        } else if (id == R.id.Upload_Data)
        {
            myIntent = new Intent(this, UploadData.class);
            startActivity(myIntent);
        } else if (id == R.id.Data_Maintanance) {
            myIntent = new Intent(this, data_maintanance.class);
            startActivity(myIntent);

        }
        else if (id == R.id.action_taken) {
            myIntent = new Intent(this, ActionTakenActivity.class);
            startActivity(myIntent);

        }
        else if (id == R.id.action_taken_list) {
            // Choosing this screen's own item starts a fresh instance, which runs the query again.
            myIntent = new Intent(this, ActionTakenList.class);
            startActivity(myIntent);

        }
        else if (id == R.id.clickPest_picture)
        {
            myIntent = new Intent(this, PestPictureActivity.class);
            startActivity(myIntent);
        }
        else if (id == R.id.etlreport)
        {
            myIntent = new Intent(this, RecievedAdvisorys.class);
            startActivity(myIntent);
        }
        else if (id == R.id.upload_error_log)

        {
            myIntent = new Intent(this, UploadErrorLog.class);
            startActivity(myIntent);
        }
        else if (id == R.id.download_dis_data)
        {
            myIntent = new Intent(this, DownloadDistrictData.class);
            startActivity(myIntent);
        }
        else if (id == R.id.Logout)
        {
            // Logout opens a dialog instead of a screen; the drawer below closes in every case.
            logoutDialog();

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true shows the chosen item as selected.
        return true;
    }

    public void logoutDialog()
    {
        // The dialog text and buttons follow the stored language: the regional strings for "mr",
        // English otherwise.
        if (selectedlanguage.equals("mr"))
        {
            logout_message = "आपण खरच लॉगऑऊट करू इच्छिता ?";
            logout_yes = "होय";
            logout_no = "नाही";
        } else {
            logout_message = "Are you sure you want to logout?";
            logout_yes = "Yes";
            logout_no = "No";

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(logout_message);
        builder.setPositiveButton(logout_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // commit writes the removal synchronously before the login screen starts, and
                // finish takes this screen off the back stack.
                sharedPreferences.edit().remove("userid").commit();
                Intent j = new Intent(ActionTakenList.this, LoginNew.class);
                startActivity(j);
                finish();
            }
        });
        builder.setNegativeButton(logout_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The toolbar menu comes from the survey_list_show menu resource.
        getMenuInflater().inflate(R.menu.survey_list_show, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only user_manual and inbox start screens here; every item still goes on to the
        // superclass handler.
        if (id == R.id.user_manual) {
            Intent i = new Intent(ActionTakenList.this,User_Manual.class);
            startActivity(i);
        }

        if (id == R.id.inbox)
        {
            Intent i = new Intent(ActionTakenList.this,RecievedAdvisorys.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }


}
