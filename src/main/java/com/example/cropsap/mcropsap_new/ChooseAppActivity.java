/*
 * Works as the home screen after login: with no "userid" preference it hands off to the login
 * screen, otherwise it reads the user's details from the default preferences, builds the toolbar
 * and navigation drawer, and opens a private SQLite database under the app's files directory. The
 * drawer handler reuses that database handle and the isDepartmentUser flag from onCreate to count
 * local rows, opening a download screen when a count is zero and the chosen sub-app otherwise. A
 * spinner switches the resource locale between English and Marathi ("mr") and stores the choice.
 * On each creation it also compares the install day with today and opens the activation screen
 * once more than a year has passed and the stored status is "N".
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.cropclinic.CropListActivity;
import com.example.fcropsap.Activation;
import com.example.pestmessenger.Second;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChooseAppActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,AdapterView.OnItemSelectedListener {

    private MenuItem itemToHide;
    private MenuItem itemToShow;
    NavigationView navigationView;
    String sharepref_username;
    /**
     * Filled from the default preferences in onCreate; isDepartmentUser drives both the drawer
     * menu and the row counts used for routing.
     */
    String isDepartmentUser, farmername, username, userid, password, userid_sharepref;
    String userid1;
    String debugLevel;
    Spinner languages;
    TextView select_lang_tv;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String language;
    SQLiteDatabase db;
    /**
     * Appended to getFilesDir(), so the folder and the database inside it sit in the app's
     * internal storage.
     */
    String app_directory = "/M-cropsap";
    File root;
    /**
     * count holds a row count as text and is compared with "0" when a drawer item is chosen.
     */
    String dir, count,activate_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nobody logged in (or logged out, which removes "userid"): the login comes first.
        if (!PreferenceManager.getDefaultSharedPreferences(this).contains("userid")) {
            startActivity(new Intent(this, LoginNew.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_choose_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Teal action bar with the app name wrapped in an HTML font tag so the title renders
        // white.
        getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#009688")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#FFFFFF" + "\">"
                +getString(R.string.app_name)
                + "</font>"));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        isDepartmentUser = sharedPreferences.getString("isDepartmentUser", null);
        farmername = sharedPreferences.getString("farmername", null);
        Log.e("USER_Farmer_OR_isDepartment_1", isDepartmentUser.toString());
        Log.e("FarmerName", farmername.toString());
        username = sharedPreferences.getString("username", null);
        password = sharedPreferences.getString("password", null);
        // The user id is stored under a key equal to the username itself, so each username maps to
        // its own id entry.
        userid = sharedPreferences.getString(username, null);
        Log.e("USERNAME", username.toString());
        Log.e("USERID", userid.toString());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Only the exact value "Y" shows the mcropsap item; any other value hides it.
        if (isDepartmentUser.equals("Y")) {
            navigationView.getMenu().findItem(R.id.mcropsap).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.mcropsap).setVisible(false);
        }

        // If no "language" is stored, the equals call throws and the empty catch leaves the label
        // with its layout text; the spinner listener is already attached by then.
        try {
            select_lang_tv = findViewById(R.id.select_lang_tv);
            languages = findViewById(R.id.spinnerLanguage);
            languages.setOnItemSelectedListener(this);
            language = sharedPreferences.getString("language", null);
            if (language.equals("mr")) {
                select_lang_tv.setText("भाषा निवडा");
            } else {
                select_lang_tv.setText("Select Language");
            }
        } catch (Exception e) {
        }

        // Auto create directory
        root = new File(getFilesDir() +
                app_directory);
        // mkdir is tried once and, if it reports failure, tried again only when the folder still
        // does not exist.
        boolean success = true;
        if (!root.exists()) {
            success = root.mkdir();
        }
        if (!success) {
            if (!root.exists())
                root.mkdir();

        }
        String dir = root.getPath();
        // The database lives in the directory above, and this handle stays open for the
        // drawer handlers below.
        db = openOrCreateDatabase(dir + "/M-CropSap.db", Context.MODE_PRIVATE, null);
        // Department users count only village rows whose lastupdatedby equals their user id;
        // everyone else counts all village rows. Here the count is only logged.
        if(isDepartmentUser.equals("Y"))
        {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sharepref_username = sharedPreferences.getString("username", null);
            userid_sharepref = sharedPreferences.getString(sharepref_username, null);
            Cursor getcount=db.rawQuery("select * from village where lastupdatedby= "+userid_sharepref,null);
            count = String.valueOf(getcount.getCount());
            Log.i("CVBB", "count="+count);
        }
        else
        {
            Cursor getcount=db.rawQuery("select * from village ",null);
            count = String.valueOf(getcount.getCount());
            Log.i("CVBB", "count="+count);
        }

        // Ask for activation once a year has passed since install
        try{
            // Reopens the same database file and reassigns db, so the drawer handler uses this
            // handle.
            db=openOrCreateDatabase(dir + "/M-CropSap.db", Context.MODE_PRIVATE, null);
            // When several rows match, the loop keeps the activate value of the last one read.
            Cursor c =db.rawQuery("select * from mobile_app_user_registration where user_name like ?",new String[]{farmername});
            while(c.moveToNext()){
                activate_status=c.getString(c.getColumnIndex("activate"));
            }
            Log.i("LLLL", "activ stat="+activate_status);
            // Install time in milliseconds since the epoch, as reported by the package manager.
            long firstInstallTime = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(),0).firstInstallTime;

            // Both dates are formatted to dd-MM-yyyy and parsed back, which drops the time of day
            // so the comparison is by calendar day.
            String currentdate=new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            final String dateString = formatter.format(new Date(firstInstallTime));
            Date datecur = new SimpleDateFormat("dd-MM-yyyy").parse(currentdate);
            Date dateold = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateold);
            calendar.add(Calendar.DATE, 365);
            // Prompts only when install day + 365 is strictly before today and a status was found:
            // installed on day D, day D+365 compares equal and does nothing, day D+366 opens
            // Activation if the status is "N".
            if((calendar.getTime().compareTo(datecur)<0)&&(!TextUtils.isEmpty(activate_status)))
            {
                if(activate_status.equals("N")){
                    Intent i1=new Intent(ChooseAppActivity.this,Activation.class);
                    startActivity(i1);
                }
            }
        }
        catch (Exception e)
        {
            Log.i("CHOOSEAPP ACTIVITY", "error during activation");
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Stores current_app in the default preferences, then picks the screen from a row count.
        if (id == R.id.pestmessenger) {
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("current_app", "mcropsap");
            editor.commit();
            // Department users are routed by their own village rows, other users by the rows of
            // pest_master.
            if (isDepartmentUser.equals("Y")) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                sharepref_username = sharedPreferences.getString("username", null);
                userid_sharepref = sharedPreferences.getString(sharepref_username, null);
                Cursor getcount=db.rawQuery("select * from village where lastupdatedby= "+userid_sharepref,null);
                count = String.valueOf(getcount.getCount());
                Log.i("CVBB", "count="+count);
            }
            else
            {
                // Before any download the master tables are made here, empty, so the count is 0.
                DownloadService.createMasterTables(db);
                Cursor getcount=db.rawQuery("select * from pest_master ",null);
                count = String.valueOf(getcount.getCount());
                Log.i("CVBB", "count="+count);
            }
            // Any non-zero count opens Second; a zero count opens FarmerDownloadDataActivity for
            // both user types.
            if(!count.equals("0"))
            {
                Intent myIntent = new Intent(ChooseAppActivity.this, Second.class);
                startActivity(myIntent);
            }
            else
            {
                if (isDepartmentUser.equals("Y")) {
                    Intent myIntent = new Intent(ChooseAppActivity.this, FarmerDownloadDataActivity.class);
                    startActivity(myIntent);
                }
                else {
                    Intent myIntent = new Intent(ChooseAppActivity.this, FarmerDownloadDataActivity.class);
                    startActivity(myIntent);
                }
            }

        }
        // Department users go to the download screen when none of their village rows exist and to
        // WelcomeScreen otherwise; other users always reach WelcomeScreen and their count is only
        // logged.
        if (id == R.id.mcropsap) {
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("current_app", "mcropsap");
            editor.commit();
            if (isDepartmentUser.equals("Y")) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                sharepref_username = sharedPreferences.getString("username", null);
                userid_sharepref = sharedPreferences.getString(sharepref_username, null);
                Cursor getcount=db.rawQuery("select * from village where lastupdatedby= "+userid_sharepref,null);
                count = String.valueOf(getcount.getCount());
                Log.i("CVBB", "count="+count);
                if(count.equals("0"))
                {
                    Intent myIntent = new Intent(ChooseAppActivity.this, FarmerDownloadDataActivity.class);
                    startActivity(myIntent);
                }
                else
                {
                    Intent myIntent = new Intent(ChooseAppActivity.this, WelcomeScreen.class);
                    startActivity(myIntent);
                }
            }
            else
            {
                Cursor getcount=db.rawQuery("select * from village ",null);
                count = String.valueOf(getcount.getCount());
                Log.i("CVBB", "count="+count);
                Intent myIntent = new Intent(ChooseAppActivity.this, WelcomeScreen.class);
                startActivity(myIntent);
            }
        } else if (id == R.id.cropclinic) {
            Intent myIntent = new Intent(ChooseAppActivity.this, CropListActivity.class);
            startActivity(myIntent);
        }

        // The drawer closes after any item, and returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 1 means English, 2 means Marathi, and 0 re-syncs the spinner with the stored
        // language.
        if (position == 1) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            // Moving from Marathi to English starts WelcomeScreen before the locale is changed and
            // saved.
            if (language.equals("mr")) {
                Intent myIntent = new Intent(ChooseAppActivity.this, WelcomeScreen.class);
                startActivity(myIntent);
            }
            setLocale("en");
            // The choice goes into "MyPref" as well as the default preferences, which setLocale
            // writes.
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();
        }
        if (position == 2) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if (language.equals("en")) {
                Intent myIntent = new Intent(ChooseAppActivity.this, WelcomeScreen.class);
                startActivity(myIntent);
            }
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }

        // Position 0 calls setSelection with 1 or 2, which fires this listener again for that
        // position and applies the language; with nothing stored it defaults to English and saves
        // it to both stores.
        if (position == 0) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if(language!=null) {
                if (language.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    languages.setSelection(1);
                }
            }
            else {
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }

        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Updates the locale on this activity's resources so later string lookups use the new
     * language, and saves the code under "language" in the default preferences.
     */
    private void setLocale(String lang) {
        try {
            Locale myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("language", lang);
            editor.commit();
        } catch (Exception e) {
            // Errors are shown as a toast only when debugLevel equals "1"; otherwise they are
            // swallowed.
            if (debugLevel != null) {
                if (debugLevel.equals("1"))
                    Toast.makeText(ChooseAppActivity.this, "Error is in WelcomeScreen in setLocale Method" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
