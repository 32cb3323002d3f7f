/*
 * Runs the launch screen. It opens or creates a SQLite file in the app's private files directory.
 * On the first launch, AsyncTaskRunner calls insertData on a worker thread to build the local
 * tables and seed the state, crop, district and taluka rows, and its onPostExecute stores
 * "tablecreated" as "Y" and calls getUserDetails. Later launches see that flag and call
 * getUserDetails straight from onCreate. getUserDetails reads the stored registration, sets
 * isActivated and shows or hides the register, continue and activation controls, and the continue
 * click routes on isActivated; the language spinner and setLocale keep the "language" preference
 * and the resource locale in step.
 */
package com.example.pestmessenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.cropsap.mcropsap_new.ChooseAppActivity;
import com.example.cropsap.mcropsap_new.RegistrationMcropsap;
import com.example.fcropsap.Activation;
import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import com.example.cropsap.mcropsap_new.FAQActivity;
import com.example.cropclinic.FeedBackActivity;

/**
 * Launch screen that reads the local registration state and shows or hides the register and
 * continue controls to match it.
 * insertData() creates the local database tables and fills the reference tables
 * (state, crops, districts and talukas) with their starting rows.
 */
public class FirstPage extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * register is looked up in onCreate and again in performTask, and both lookups return the same
     * view. Its click always opens RegistrationMcropsap. getUserDetails only changes its label or
     * its visibility, so the target of a click never depends on the registration state.
     */
    Button register,conti;
    Spinner languages;
    /**
     * continuebutton is a TextView used as the continue control. onCreate makes it invisible after
     * the 30-day window when an activate_state preference holds text. activation_button starts
     * hidden on every launch and becomes visible only through getUserDetails.
     */
    TextView continuetxt,continuebutton,feedback_button,activation_button,terms_button;
    ImageView appicon,img;
    TextView sellang, sellangdup;
    RadioGroup radiogroup, radiogroupdupli;
    RadioButton radioenglish, radioenglishdupli, radiomarathidupli, radiomarathi;
    String[] message;
    /**
     * activate_state is copied from the "activate_state" preference in onCreate and performTask.
     * Only whether it holds text matters: TextUtils.isEmpty treats null as empty, so a missing key
     * leaves the continue control visible even after the 30-day window.
     */
    String activate_state;
    Button b;
    SharedPreferences sp;
    /**
     * editor is taken from whichever preferences file pref points at when a write starts. Every
     * write site reloads pref and then calls pref.edit() right before its puts. An editor left
     * over from one method is therefore not reused for another file.
     */
    SharedPreferences.Editor editor;
    int t;
    ArrayList arrayList;
    String currentdate, cudate;
    TreeSet croparraylist;
    String radiobuttonstate;
    ArrayList imagelist;
    String coming_from_lang;
    Spinner language;
    /**
     * sharedPreferences holds the application's default preferences, the file onCreate and
     * performTask read flags from. onItemSelected declares a local variable with the same name, so
     * its reads never go through this field.
     */
    SharedPreferences sharedPreferences;
    BitmapDrawable image;
    Set<String> sharedarraylist,cropimage;
    String[] srno;
    long name;
    byte[] blob;
    byte[] cottonByte;
    byte[] riceByte;
    byte[] gramByte;
    byte[] turByte;
    byte[] soybeanByte;
    int[] cropc={3,18,28,41,48};
    int[] img_srno={1,2,3,4,5};
    int[] lastup={1,1,1,1,1};
    String[] lastupdatedtim={"2015-06-03 15:34:43","2015-06-03 15:35:31","2015-06-03 15:36:32","2015-06-03 15:33:41","2015-06-30 17:39:17"};
    byte[][] imagebyt={cottonByte,riceByte,gramByte,turByte,soybeanByte};
    /**
     * activated_stat holds the activate column of the last mobile_app_user_registration row that
     * getUserDetails read. It stays null until such a row has been read. getUserDetails and the
     * continue listener registered by performTask both call equals on it, so both depend on that
     * read having happened.
     */
    String activated_stat;
    /**
     * isActivated starts as "N", and only getUserDetails changes it, to "Y", when the stored
     * activate value is "Y". The continue listener reads it at click time. On the first launch, a
     * click made before onPostExecute has run getUserDetails therefore opens Regcrops.
     */
    String isActivated="N";
    Switch aSwitch;
    String flag;
    String name_stored;
    String response_stored;
    String oneWayTripDate;
    String price;
    /**
     * selectedlanguage is read from the "language" preference at the start of onCreate, before
     * onCreate writes its "en" default. On the very first launch the key is absent, so the field
     * stays null for that whole run, even though the preference holds "en" a few steps later.
     */
    String selectedlanguage;
    String status;
    /**
     * Becomes the lastupdateddatetime of the single state row, and that column is NOT NULL. It
     * must be set before insertData() runs. If it is null, bindString throws
     * IllegalArgumentException, and every crop, district and taluka insert after it is skipped as
     * well. It is bound as plain text, so whatever format it holds is stored unchanged.
     */
    String time;
    String url;
    String username;
    RequestQueue requestQueue;
    StringRequest stringRequest;
    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    String JSON_ARRAY = "crop_master";
    String JSON_STATUS = "status";
    String KEY_CODE = "crop_name";
    String KEY_SRNO = "srno";

    CharSequence items[];
    /**
     * Must be an open, writable database before insertData() runs. If it is still null, the first
     * execSQL throws a NullPointerException. The catch block swallows it, so no table is created
     * and the only sign is one log line.
     */
    public SQLiteDatabase db;
    /**
     * pref usually points at the default preferences, loaded by onCreate, performTask,
     * onPostExecute and setLocale. onItemSelected repoints it at the separate file "MyPref" after
     * its setLocale call. After a spinner selection, pref therefore refers to "MyPref" until some
     * other method reloads it.
     */
    SharedPreferences pref;

    /**
     * These are the three spinner labels in position order. onItemSelected treats position 0 as no
     * choice, 1 as English and 2 as Marathi, which matches the order of this array.
     */
    String[] lang = {
            "Select Language",
            "English",
            "मराठी"
    };


    AlertDialog alertDialog;
    /**
     * selectedstate takes the stored "language" value at the start of each onItemSelected branch.
     * It is compared only inside that branch, so its starting value is never read.
     */
    String selectedstate="";
    /**
     * app_directory is appended to getFilesDir(), so the database lives in a subdirectory of the
     * app's private storage rather than in the default databases directory. The leading slash
     * supplies the path separator between the two parts.
     */
    String app_directory="/M-cropsap";
    /**
     * root is the File for that subdirectory. onCreate creates the directory before opening the
     * database inside it, because the database file cannot be created in a directory that does not
     * exist.
     */
    File root;

    /**
     * onCreate does all its setup inside one try: action bar, database, preferences, seeding or
     * reading, the 30-day check and every click listener. Anything that throws part way, such as a
     * view id missing from the layout, skips every later step, including the listener
     * registrations, and leaves only a log line and a toast.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below. Without it each lookup returns
        // null, and the first method call on such a view throws into the outer catch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        try {
            // If the theme provides no support action bar, getSupportActionBar() returns null and
            // this line throws. The database would then never be opened, and the rest of onCreate
            // would be skipped.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            // Html.fromHtml turns the font tag into a colour span, so the app name appears in
            // black on the green bar set just above, without a custom toolbar layout.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" +getString(R.string.app_name_pest) + "</font>" ));
            // created starts true, so when the directory already exists neither mkdir call runs
            // and the database opens straight away.
            boolean created = true;
            root = new File(getFilesDir() + app_directory);
            // mkdir creates only the last path element. getFilesDir() already exists, so one level
            // is enough. mkdir also returns false when the directory appeared between the exists()
            // check and the call, which is why the next test checks exists() again.
            if (!root.exists()) {
                created = root.mkdir();
            }
            // The second mkdir runs only when the first returned false and the directory is still
            // absent. That gives one retry before openOrCreateDatabase needs the directory to be
            // there.
            if (!created && !root.exists()) {
                root.mkdir();
            }
            // The file name is joined to root with an explicit "/". openOrCreateDatabase creates
            // the file when it is absent and keeps existing tables, so insertData's "if not
            // exists" statements find them on later runs. If opening throws, control jumps to the
            // catch, db stays null, and the rest of onCreate is skipped.
            db=openOrCreateDatabase(root.getPath() + "/" + "M-CropSap.db", Context.MODE_PRIVATE, null);
            // This read happens before onCreate writes any defaults, so the language checks just
            // below see only values stored by earlier launches or by setLocale.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // When the key is missing, selectedlanguage stays null. Of the stored values, only
            // "mr" changes anything here; the "en" check has an empty body, so the English title
            // set above stays.
            if (sharedPreferences.contains("language")) {
                selectedlanguage = sharedPreferences.getString("language", null);
                if (selectedlanguage.equals("en")) {
                }
                if (selectedlanguage.equals("mr")) {
                    // setTitle replaces the English title with the Marathi name whenever "mr" was
                    // stored on an earlier run.
                    setTitle("पेस्ट  मेसेंजर");
                }

            }
            // These lookups must match ids in activity_first_page. The continue, feedback, terms
            // and activation controls are TextViews used as buttons, while register is a Button.
            // getUserDetails later changes the text or visibility of register, continuetxt and
            // activation_button.
            continuetxt = findViewById(R.id.continuetxt);
            appicon = findViewById(R.id.appicon);
            register = findViewById(R.id.registerbutton);
            continuebutton = findViewById(R.id.contibu);
            feedback_button = findViewById(R.id.feedback_button);
            terms_button=findViewById(R.id.terms_button);
            activation_button = findViewById(R.id.activation_button);

            items = new CharSequence[]{" English ", " Marathi "};
            appicon.setImageResource(R.drawable.logo);
            sellang = findViewById(R.id.sellang);
            // GONE removes the activation control from the layout entirely. Only the "N" branch of
            // getUserDetails brings it back, so users whose stored activate value is "Y", or who
            // have no registration row, never see it.
            activation_button.setVisibility(View.GONE);
            languages = findViewById(R.id.spinnerLanguage);
            // Once this listener is registered, the spinner reports its initial selection after
            // layout, so onItemSelected runs once without any touch. Starting at position 0, that
            // call moves the selection to the stored language.
            languages.setOnItemSelectedListener(this);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lang);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayList listLang = new ArrayList();
            listLang.add("Select Language");
            // currentdate is today's date as dd-MM-yyyy text. The 30-day check parses it back,
            // which drops the time of day, so both compared dates fall at midnight in the device's
            // time zone.
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            currentdate = mdformat.format(new Date());
            arrayList = new ArrayList();
            // A fixed yyyy/MM/dd string is parsed and reformatted as dd/MM/yyyy, turning
            // year-first text into day-first text. This inner catch keeps a parse failure from
            // reaching the outer one: it shows a short toast, and setup continues.
            String str = "2012/07/13";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date1 = sdf.parse(str);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                String s = sdf1.format(date1);
            } catch (Exception ex) {
                Toast.makeText(FirstPage.this, "error=" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Seeding starts only when the "tablecreated" key is absent. The only writer of the
            // key is onPostExecute, and it stores "Y". Any other stored value would skip both
            // seeding and getUserDetails, and the screen would keep its default controls.
            if (sharedPreferences.contains("tablecreated")) {
                String t_created = sharedPreferences.getString("tablecreated", null);
                if (t_created.equals("Y")) {
                    Log.i("JKJK", "PIPI directly calling userdetail");
                    // On later launches getUserDetails runs synchronously here, on the main
                    // thread, before the click listeners below are attached. By the time the first
                    // click can arrive, isActivated already holds its final value.
                    getUserDetails();
                }
            } else {

                // On the first launch the task starts, and onCreate carries on without waiting, so
                // the listeners and the 30-day check are set up while insertData may still be
                // writing. insertData only logs its failures, so onPostExecute stores "Y" even
                // after a partial seed, and later launches do not seed again.
                FirstPage.AsyncTaskRunner runner = new FirstPage.AsyncTaskRunner();
                runner.execute();
            }

            // This reloads the same default preferences file the field already refers to, so the
            // flag reads below see the same data as the language check above.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // arrayList is rebuilt on each onCreate with eight crop display names, Soybean first
            // and Maize last. crop_master orders its srno values differently, with Rice/Paddy at 3
            // and Maize at 164, so a position in this list is not a crop code.
            arrayList.add("Soybean");
            arrayList.add("Cotton");
            arrayList.add("Tur");
            arrayList.add("Rice");
            arrayList.add("Gram");
            arrayList.add("Jowar");
            arrayList.add("Sugarcane");
            arrayList.add("Maize (Makka)");
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            // The "en" default is written only when the key is absent, so an earlier choice of
            // "mr" is never overwritten here. commit() runs below before onCreate returns, so the
            // spinner's first callback already finds a stored language.
            if(!pref.contains("language"))
            {
                editor.putString("language", "en");
            }
            // radiobuttonstate is stored only when it holds text. TextUtils.isEmpty treats null as
            // empty, so an unset field adds nothing to the preferences.
            if (!TextUtils.isEmpty(radiobuttonstate)) {
                editor.putString("radiobuttonstate", radiobuttonstate);
            }
            // commit() writes synchronously and returns a success flag, which this code does not
            // read. A failed write therefore goes unnoticed, and the in-memory values still
            // reflect the puts.
            editor.commit();
            // activate_state, comingfromlang and cropname are copied only when their keys are
            // present. On a launch without them the fields keep their earlier values, which are
            // null on a fresh activity.
            if (sharedPreferences.contains("activate_state")) {
                activate_state = sharedPreferences.getString("activate_state", null);

            }
            if (sharedPreferences.contains("comingfromlang")) {

                coming_from_lang = sharedPreferences.getString("comingfromlang", null);
            }
            if (sharedPreferences.contains("cropname")) {

                // Both fields receive the set stored under "cropname". The SharedPreferences
                // contract forbids modifying a set returned by getStringSet, so code that needs to
                // change either field must copy it first.
                sharedarraylist = sharedPreferences.getStringSet("cropname", null);
                cropimage = sharedPreferences.getStringSet("cropname", null);
            }
            // firstInstallTime is in milliseconds since the epoch. Formatting it as dd-MM-yyyy and
            // parsing it back drops the hour, so the install date compares as that day's midnight.
            PackageInfo packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            long installed = packageInfo.firstInstallTime;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String dateString = formatter.format(new Date(installed));
            // Both strings were produced by the same dd-MM-yyyy pattern just above, so parsing
            // them back does not fail on format. The parse can still throw ParseException in
            // principle, and that would land in the outer catch.
            Date datecur = new SimpleDateFormat("dd-MM-yyyy").parse(currentdate);
            Date dateold = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            // Worked case: if the app was installed on day D at any hour, dateold is D at midnight
            // and c becomes D+30 at midnight. On day D+30 compareTo returns 0 and nothing changes.
            // From day D+31 it returns a negative number, and the continue control is hidden if
            // activate_state holds text.
            Calendar c = Calendar.getInstance();
            c.setTime(dateold);
            // Calendar.add with DATE carries over month and year ends, so thirty days from a date
            // late in a month lands correctly in the next month or year.
            c.add(Calendar.DATE, 30);

            // More than 30 days after install with an activation state: hide the continue button
            if (c.getTime().compareTo(datecur) < 0) {

                // Inside the window nothing is hidden. Outside it, only a non-empty activate_state
                // hides the control. INVISIBLE keeps the control's layout space, unlike the GONE
                // used in getUserDetails, so the surrounding views do not move.
                if (!TextUtils.isEmpty(activate_state)) {
                    continuebutton.setVisibility(View.INVISIBLE);
                }
            }

            // These lookups repeat the ones above and return the same view objects, so the
            // listener below attaches to the same continue control that the 30-day rule may have
            // hidden.
            register = findViewById(R.id.registerbutton);
            continuebutton = findViewById(R.id.contibu);
            // The listener reads isActivated at click time. "N" opens Regcrops, "Y" opens Second,
            // and any other value opens nothing. Once getUserDetails has set "Y", the same
            // listener switches target without being registered again.
            continuebutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (isActivated.equals("N")) {
                        Intent i = new Intent(FirstPage.this, Regcrops.class);
                        startActivity(i);
                    }
                    if (isActivated.equals("Y")) {
                        Intent i = new Intent(FirstPage.this, Second.class);
                        startActivity(i);
                    }
                }
            });
            // The feedback, terms, register and activation controls each start one activity. None
            // of them calls finish(), so FirstPage stays on the back stack and back navigation
            // returns here.
            feedback_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(FirstPage.this, FeedBackActivity.class);
                    startActivity(i);
                }
            });
            terms_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(FirstPage.this, TermsActivity.class);
                    startActivity(i);
                }
            });
            // This control is reachable whenever it is visible. getUserDetails removes it for a
            // stored activate value of "Y" and relabels it for re-registration for "N", but this
            // click target stays the same in both cases.
            register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FirstPage.this, RegistrationMcropsap.class));
                }
            });
            // Activation can be reached only after getUserDetails has made this control visible
            // for an activate value of "N". Until then it is GONE and cannot be tapped.
            activation_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FirstPage.this, Activation.class));
                }
            });
        }
        catch (Exception e)
        {
            // Only getMessage() is logged and toasted. It can be null, so the toast may show no
            // text, and the stack trace that would locate the failing step is lost.
            Log.e("Error ","Error in oncreate="+e.getMessage());
            Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * AsyncTaskRunner runs insertData off the main thread, then returns to the main thread for the
     * preference write and getUserDetails. As a non-static inner class it uses the activity's db
     * and time fields directly. execute() is called with no arguments and doInBackground returns
     * null, so none of its three type parameters carries data.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // time uses the same yyyy-MM-dd HH:mm:ss shape as the literal timestamps in the seed
            // rows, in the device's default time zone. Because every part is zero-padded, text
            // ordering of these values matches time ordering.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // insertData uses the db that onCreate opened on the main thread. It catches its own
            // exceptions, so a failing SQL statement does not end this method, and onPostExecute
            // still runs afterwards.
            insertData(db, time);
            // The null result passes to onPostExecute, which ignores it. Success and failure of
            // seeding look the same from there.
            return null;
        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the main thread, which the view updates in getUserDetails
            // need.
            pref = PreferenceManager.getDefaultSharedPreferences(FirstPage.this.getApplicationContext());
            // A fresh editor is taken from the default preferences, the file that onCreate reads
            // "tablecreated" from on later launches.
            editor = pref.edit();
            // commit() writes synchronously, so the flag is stored before getUserDetails runs.
            editor.putString("tablecreated", "Y");
            editor.commit();

            // The tables now exist, so getUserDetails can query them even if some seed rows are
            // missing. registered_farmer_master gets no rows from insertData, so on a fresh
            // install getCount is 0, and the method leaves every view as onCreate set it.
            getUserDetails();

        }


    }


    /**
     * performTask repeats most of onCreate's setup outside the seeding branch: a connectivity
     * check, copying the last registration row into preferences, the crop list, the preference
     * defaults, the 30-day check and a continue listener. Its listener routes by activated_stat
     * rather than isActivated. All steps share one try, and a failure only writes a log line, with
     * no toast.
     */
    public void performTask() {
        try {
            boolean connected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting() counts a network that is still connecting as connected.
            // The dialog appears only when no network is active, or the active one is neither
            // connected nor connecting.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
            // The dialog is only shown and the method does not return, so the local database reads
            // below still run while offline.
            if (connected == false) {
                customAlert();
            }

            // The farmer table works only as a gate here: registration rows are copied to
            // preferences only when it holds at least one row. Nothing from its rows is used in
            // this block.
            Cursor cursor_count = db.rawQuery("SELECT * FROM  registered_farmer_master", null);
            int rmiscount = cursor_count.getCount();

            if (rmiscount != 0) {
                Cursor c = db.rawQuery("SELECT * FROM  mobile_app_user_registration", null);
                // Each row overwrites both fields, so the last row returned wins. With no
                // registration rows both fields keep their earlier values, which are null on a
                // fresh activity.
                while (c.moveToNext()) {
                    response_stored = c.getString(c.getColumnIndex("activation_code"));
                    name_stored = c.getString(c.getColumnIndex("user_name"));
                }
                pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                editor = pref.edit();
                // SharedPreferences.Editor treats putString with null as a removal. A null
                // activation code or user name therefore deletes the stored key instead of storing
                // text.
                editor.putString("activation", response_stored);
                editor.putString("farmername", name_stored);
                editor.commit();
            }
            // The same lookups and setup as in onCreate run again. Calling this method resets
            // items, currentdate, arrayList and the preference defaults to what a fresh onCreate
            // would give them.
            continuetxt = findViewById(R.id.continuetxt);
            appicon = findViewById(R.id.appicon);
            register = findViewById(R.id.registerbutton);
            continuebutton = findViewById(R.id.contibu);

            items = new CharSequence[]{" English ", " Marathi "};
            appicon.setImageResource(R.drawable.logo);
            sellang = findViewById(R.id.sellang);
            languages = findViewById(R.id.spinnerLanguage);
            languages.setOnItemSelectedListener(this);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lang);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayList listLang = new ArrayList();
            listLang.add("Select Language");
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            currentdate = mdformat.format(new Date());
            arrayList = new ArrayList();
            String str = "2012/07/13";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date1 = sdf.parse(str);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                String s = sdf1.format(date1);
            } catch (Exception ex) {
                Log.e("Error ","Error in oncreate="+ex.getMessage());
                Toast.makeText(FirstPage.this, "error=" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            arrayList.add("Soybean");
            arrayList.add("Cotton");
            arrayList.add("Tur");
            arrayList.add("Rice");
            arrayList.add("Gram");
            arrayList.add("Jowar");
            arrayList.add("Sugarcane");
            arrayList.add("Maize (Makka)");
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            if(!pref.contains("language"))
            {
                editor.putString("language", "en");
            }
            if (!TextUtils.isEmpty(radiobuttonstate)) {
                editor.putString("radiobuttonstate", radiobuttonstate);
            }
            editor.commit();
            if (sharedPreferences.contains("activate_state")) {
                activate_state = sharedPreferences.getString("activate_state", null);

            }
            if (sharedPreferences.contains("comingfromlang")) {

                coming_from_lang = sharedPreferences.getString("comingfromlang", null);
            }
            if (sharedPreferences.contains("cropname")) {

                sharedarraylist = sharedPreferences.getStringSet("cropname", null);
                cropimage = sharedPreferences.getStringSet("cropname", null);
            }
            // Every farmer row overwrites price with column index 2. In the CREATE statement for
            // registered_farmer_master, index 2 is farmer_name_regional, so price ends up holding
            // the last row's regional farmer name.
            Cursor c_reg = db.rawQuery("SELECT * FROM  registered_farmer_master", null);
            c_reg.getCount();
            while (c_reg.moveToNext()) {
                String.valueOf(c_reg.getInt(1));
                price = c_reg.getString(2);
            }
            PackageInfo packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            long installed = packageInfo.firstInstallTime;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String dateString = formatter.format(new Date(installed));
            Date datecur = new SimpleDateFormat("dd-MM-yyyy").parse(currentdate);
            Date dateold = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(dateold);
            c.add(Calendar.DATE, 30);
            // Same thirty-day rule as in onCreate: from day D+31 after an install on day D, the
            // continue control becomes invisible if activate_state holds text.
            if (c.getTime().compareTo(datecur) < 0) {
                if (!TextUtils.isEmpty(activate_state)) {
                    continuebutton.setVisibility(View.INVISIBLE);
                }
            }

            register = findViewById(R.id.registerbutton);
            continuebutton = findViewById(R.id.contibu);
            // This replaces the listener set in onCreate. It compares activated_stat, which only
            // getUserDetails assigns, so its routing depends on getUserDetails having read a
            // registration row before the click.
            continuebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activated_stat.equals("N")) {
                        Intent i = new Intent(FirstPage.this, Regcrops.class);
                        startActivity(i);
                    }
                    if (activated_stat.equals("Y")) {
                        Intent i = new Intent(FirstPage.this, Second.class);
                        startActivity(i);
                    }

                }
            });

        } catch (Exception e) {
            Log.e("Error","Error in performTask="+e.getMessage());
        }
    }

    /**
     * No action is taken. Position 0 of the spinner is already handled inside onItemSelected,
     * which moves the selection to the stored language.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * This only delegates. Returning to this screen does not run onCreate again, so the
     * registration is not re-read and the views keep the state getUserDetails gave them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Returning true makes the menu_faq items appear in the action bar or the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids other than faq and choose_app fall through to the superclass, which handles the
        // standard items and returns false for the rest.
        int id = item.getItemId();


        // FAQActivity and ChooseAppActivity are started on top of this screen. Returning true
        // marks the menu click as consumed, so it goes no further.
        if (id == R.id.faq) {
            Intent i = new Intent(this, FAQActivity.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.choose_app) {
            Intent i = new Intent(this, ChooseAppActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 1 switches to English, 2 to Marathi, and 0 restores the stored choice by moving the
     * selection. A real change of language starts a fresh FirstPage, which inflates its views
     * under the new locale, while this instance stays on the back stack. This method has no try,
     * so an exception here is not caught.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intent myIntent;

        if (position == 1) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // selectedstate is the language before this selection. It comes from the default
            // preferences, which setLocale keeps current, and onCreate commits "en" there whenever
            // the key is missing.
            selectedstate = sharedPreferences.getString("language", null);

            // A restart happens only when the language actually changes, from "mr" to "en".
            // startActivity returns at once, so setLocale commits "en" before the new instance's
            // onCreate reads it. That new instance's spinner starts at position 0, moves to
            // position 1, and finds "en" already stored, so no further restart occurs.
            if (selectedstate.equals("mr")) {
                myIntent = new Intent(FirstPage.this, FirstPage.class);
                FirstPage.this.startActivity(myIntent);
            }
            // setLocale writes "en" to the default preferences. The next lines write the same
            // value to the separate "MyPref" file, so after this branch both files hold "en".
            setLocale("en");
            // From here on, pref refers to "MyPref" until another method reloads it from the
            // default preferences.
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();

        }
        // Position 2 mirrors position 1. A restart happens only when moving from "en" to "mr", and
        // both preference files end up holding "mr".
        if (position == 2) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language", null);

            if (selectedstate.equals("en")) {
                myIntent = new Intent(FirstPage.this, FirstPage.class);
                FirstPage.this.startActivity(myIntent);
            }

            // setLocale("mr") commits "mr" to the default preferences. The new FirstPage's
            // onCreate reads that value and sets the Marathi title.
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }
        // Position 0 is the "Select Language" entry. The branch stores nothing when a language
        // exists; it moves the selection to match the stored one, and setSelection makes the
        // spinner call onItemSelected again with that position.
        if (position == 0) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language", null);

            if (selectedstate != null) {
                // Worked case: with "mr" stored, setSelection(2) leads to the position-2 branch.
                // The stored value is not "en", so no restart happens, and setLocale("mr") only
                // re-applies the locale and rewrites the same value.
                if (selectedstate.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    languages.setSelection(1);
                }
            } else {
                // With no stored language the spinner moves to English and "en" is written, so
                // later launches start in English without asking.
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }

        }


    }
    /**
     * setLocale updates the locale in this activity's Resources configuration and commits the code
     * to the default "language" key. Views that are already inflated keep their text; only
     * resources loaded later, such as those of a new FirstPage, use the new locale. If anything
     * throws, the preference write is skipped and only a log line remains.
     */
    private void setLocale(String savedLanguage) {
        try {
            // new Locale receives a bare language code, so "en" and "mr" produce locales with no
            // country part.
            Locale myLocale = new Locale(savedLanguage);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The configuration object returned by getConfiguration() is changed in place.
            // updateConfiguration then applies it together with the current display metrics.
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("language", savedLanguage);
            editor.commit();
        }
        catch (Exception e)
        {
            Log.e("Error","Error in setLocale="+e.getMessage());
        }
    }

    /**
     * Creates every local table, then seeds the reference data in this order: state, crops,
     * districts, talukas. All of it runs synchronously on the calling thread as several hundred
     * separate statements. Table creation can be repeated safely because of "if not exists". The
     * seeding cannot: see the note on the state insert about duplicate rows.
     */
    public static void insertData(SQLiteDatabase db, String time){
        // Every statement below shares this one try and no transaction is opened. Each execSQL
        // therefore commits on its own. The first statement that throws abandons all the ones
        // after it, but rows already written stay. A failure part way through the talukas leaves
        // every district present and only some talukas. "if not exists" also means a table already
        // on the device keeps its old column list: columns added to these CREATE statements later
        // never reach an existing install. SQLite reads the server-style type names only for
        // affinity. "character varying(n)" and "VARCHAR(n)" give TEXT affinity, and their lengths
        // are never enforced. "smallint" and "bigint" give INTEGER. "timestamp without time zone"
        // gives NUMERIC, and a text value like the ones inserted here is kept as TEXT because it
        // is not a well-formed number.
        try {
            //Creating Farmers Table
            db.execSQL("CREATE TABLE if not exists registered_farmer_master(srno integer NOT NULL DEFAULT nextval,farmer_name character varying(128),farmer_name_regional character varying(256),state_code integer NOT NULL,district_code smallint NOT NULL, taluka_code integer NOT NULL, village_code integer, address text NOT NULL, email character varying(99), mobile character varying(44) NOT NULL, lastupdatedby bigint NOT NULL, lastupdateddatetime timestamp without time zone NOT NULL, device_code character varying(25), user_type integer,crop_code integer, seven_twelve_no text, total_area text, CONSTRAINT registered_farmer_master_pk PRIMARY KEY (srno));");
            //Creating table User Registration
            db.execSQL("CREATE TABLE if not exists mobile_app_user_registration ( srno integer NOT NULL DEFAULT nextval,user_name character varying(128), user_name_regional character varying(256), state_code integer NOT NULL, district_code smallint NOT NULL,taluka_code integer NOT NULL,village_code integer, address text NOT NULL, email character varying(99), mobile character varying(44) NOT NULL, user_type integer NOT NULL, device_code character varying(16) NOT NULL, used_app character varying(64) NOT NULL, activation_code character varying(16) NOT NULL, lastupdatedby bigint NOT NULL, lastupdateddatetime timestamp without time zone NOT NULL, activate character varying(1), CONSTRAINT mobile_app_user_registration_pk PRIMARY KEY (srno));");
           //Creating Message Table
            db.execSQL("CREATE TABLE if not exists crop_pest_advisory_issued(srno integer NOT NULL ,fin_year character varying(8),crop_code integer,crop_state character(1),pest_code integer,advisory_date text ,state_code integer,division_code integer,district_code integer,taluka_code integer,sub_division_code integer, village_code integer,detail_advisory character varying(800),brief_advisory character varying(500),detail_advisory_regional character varying(800),brief_advisory_regional character varying(800),advisory_by bigint,issued_by bigint,lastupdatedby bigint,lastupdateddatetime timestamp without time zone NOT NULL,sau integer,flag character(1),date text,msgread character(1),CONSTRAINT crop_pest_advisory_issued_pk PRIMARY KEY(srno));");
           //Creating State Table
            db.execSQL("CREATE TABLE if not exists state(state_code integer NOT NULL,state_name character varying(64),state_name_regional character varying(128) NOT NULL,lastupdatedby bigint NOT NULL,lastupdateddatetime timestamp without time zone NOT NULL);");
            //Creating Crop Images
            db.execSQL("CREATE TABLE if not exists crop_image_master(crop_code integer NOT NULL ,image_srno integer NOT NULL,crop_image BLOB NOT NULL, lastupdatedby bigint NOT NULL,lastupdateddatetime timestamp without time zone NOT NULL, CONSTRAINT crop_image_master_pk PRIMARY KEY (crop_code, image_srno))");
            //Creating Table Taluka
            db.execSQL("CREATE TABLE if not exists taluka( state_code integer NOT NULL, district_code smallint NOT NULL, sub_division_code smallint NOT NULL, taluka_code integer NOT NULL, taluka_name character varying(64) NOT NULL, taluka_name_regional character varying(128),censusblockcode integer, district_code_wf smallint, taluka_code_wf integer,lastupdatedby bigint NOT NULL, lastupdateddatetime timestamp without time zone NOT NULL);");
            //Creating Table For Msgsrno to Delete Msg
            db.execSQL("CREATE TABLE if not exists msgsrno(srno int);");
            //Creating Table For New Msg status
            db.execSQL("CREATE TABLE if not exists newmsgstatus(status character(1));");
            //Creating Table For Old Msg Status
            db.execSQL("CREATE TABLE if not exists oldmsgstatus(status character(1));");
            //Creating Table District
            db.execSQL("CREATE TABLE if not exists  district( state_code integer NOT NULL, division_code smallint NOT NULL, district_code smallint NOT NULL,   district_name VARCHAR(64) NOT NULL, district_name_regional VARCHAR(128) NOT NULL, censusdistcode integer,  lastupdatedby bigint NOT NULL, lastupdateddatetime timestamp without time zone NOT NULL);");
            //Creating Crop Master Table
            db.execSQL("CREATE TABLE if not exists crop_master( srno VARCHAR(128) NOT NULL, crop_group integer NOT NULL, crop_name VARCHAR(128) NOT NULL,  crop_name_regional VARCHAR(256) NOT NULL, crop_botanical_name VARCHAR(128) NOT NULL, lastupdatedby bigint NOT NULL,  lastupdateddatetime timestamp without time zone NOT NULL);");



            // OR REPLACE only replaces when a PRIMARY KEY or UNIQUE constraint conflicts. The
            // state, crop_master, district and taluka tables above declare neither, so here it
            // acts as a plain INSERT. Every call to insertData() appends another full copy of the
            // reference rows. For example, two runs leave two rows with state_code 27 and two of
            // every district. Only the farmer, registration, advisory and crop image tables
            // declare a primary key.
            String sql = "INSERT OR REPLACE INTO state(state_code, state_name, state_name_regional, lastupdatedby,lastupdateddatetime) VALUES (?,?,?,?,?);";

            // Only the state row goes through a compiled statement with bound parameters; the rows
            // after it are inlined SQL text. That lets the runtime value in time go in without
            // quoting. The literal rows do not need it.
            SQLiteStatement statement = db.compileStatement(sql);
            // The statement was just compiled and has no bindings yet, so clearing them changes
            // nothing on this first use.
            statement.clearBindings();
            // Bind indexes are 1-based and follow the column list in sql: 1 is state_code, 2
            // state_name, 3 state_name_regional, 4 lastupdatedby, 5 lastupdateddatetime. 27 is the
            // only state_code inserted, and every district and taluka row below carries the same
            // 27, so joins on state_code line up.
            statement.bindLong(1, 27);
            // Index 2 is state_name, the only nullable text column in state. It is filled anyway,
            // so every seeded state row carries both names.
            statement.bindString(2, "Maharashtra");
            // state_name_regional is NOT NULL, so a null here would throw. The value is a Java
            // string literal with the Devanagari text embedded directly.
            statement.bindString(3, "महाराष्ट्र");
            // Every seeded row uses lastupdatedby 1, except the SOLAPUR district row, which uses
            // 356.
            statement.bindLong(4,1);
            // This column is NOT NULL, and bindString refuses null with IllegalArgumentException
            // before SQLite ever sees the value. See the note on the time field.
            statement.bindString(5, time);

            // The returned row ID is not used. Because state has no key, a second call adds a
            // second row rather than updating the first.
            statement.executeInsert();



            //Inserting Values In Crop Master
            db.execSQL("INSERT  OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 41 , 5, 'Soybean', 'सोयाबीन', 'Glycine max', 1, '2015-06-03 15:34:43');");
            // srno is declared VARCHAR, so the integer 48 is stored as the text '48'. The
            // comparison srno = 48 still matches, because SQLite gives the bare literal the
            // column's TEXT affinity. A comparison against an INTEGER column such as
            // crop_pest_advisory_issued.crop_code also matches, because that column's numeric
            // affinity converts '48'. Sorting by srno is textual, though: the seeded values sort
            // as '15', '164', '18', '28', '3', '41', '48', '81', so 164 comes before 18 and 3
            // comes after 28.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 48 , 6, 'Cotton', 'कापूस', 'Gossypium spp', 1, '2015-06-03 15:36:32');");
            // crop_group is not unique. Pigeonpea and Gram share group 4, and Sorghum and Maize
            // share group 3. A lookup by group can return several crops, and only srno tells them
            // apart.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 28 , 4, 'Pigeonpea / Tur', 'तूर', 'Cajanus cajan', 1, '2015-06-03 15:33:41');");
            // OR REPLACE finds no key in crop_master either, so rerunning insertData() adds this
            // crop again with the same srno. Code that reads one crop by srno should expect
            // possible repeats on a database seeded more than once.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 3 , 2, 'Rice/ Paddy', 'भात', 'Oryza sativa', 1, '2015-06-30 17:39:17');");
            // Every text column in crop_master is NOT NULL, so each crop needs all three names.
            // Names are plain string literals inside the SQL. An apostrophe in any of them would
            // have to be written as two apostrophes, or the statement fails to parse and every
            // later insert is skipped.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 18 , 4, 'Gram / Chickpea / Bengal gram','हरभरा', 'Cicer arientinum', 1, '2016-01-02 11:10:33');");
            // crop_botanical_name is NOT NULL. This row and the next two pass an empty literal for
            // it. A NULL there would raise a constraint error and stop the remaining seeding.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 15 , 3, 'Sorghum (Jowar/Great Millet)', 'ज्वारी', '', 1, '2015-06-30 17:39:17');");
            // srno values are sparse (3, 15, 18, 28, 41, 48, 81, 164). Code must not treat them as
            // a dense range or as list positions.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 81 , 8, 'Sugarcane','ऊस', '', 1, '2016-01-02 11:10:33');");
            // This is the last crop row. If it runs, all eight crops are present. A failure here
            // or earlier leaves the district and taluka tables empty of seeded rows.
            db.execSQL("INSERT OR REPLACE INTO crop_master(srno, crop_group, crop_name, crop_name_regional,crop_botanical_name, lastupdatedby, lastupdateddatetime) VALUES ( 164 , 3, 'Maize (Makka)','मका', '', 1, '2016-01-02 11:10:33');");

            //Inserting Values in Table District
            db.execSQL("INSERT OR REPLACE INTO  district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES" +
                    " (27, 5, 1, 'Nandurbar', 'नंदूरबार', 497, 1, '2011-11-15 00:00:00');");

            // district_code takes each value from 1 to 36 exactly once across these rows, but the
            // rows are inserted out of code order. A list that must appear sorted needs ORDER BY
            // district_code; insertion order is not a guarantee. division_code groups districts
            // and is not unique: several districts share division 5, for example.
            db.execSQL("INSERT OR REPLACE INTO  district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 5, 2, 'Dhule', 'धुळे', 498, 1, '2011-11-15 00:00:00');");

            // censusdistcode is a separate numbering, not a copy of district_code. It equals
            // district_code + 496 for many rows, for example 3 → 499 here, but Palghar (36)
            // carries 641. It has to be read from the row, not computed.
            db.execSQL("INSERT OR REPLACE INTO  district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES" +
                    " (27, 5, 3, 'Jalgaon', 'जळगांव', 499, 1, '2011-11-15 00:00:00');");

            // Nashik is district_code 20 and is inserted between codes 3 and 21. Inserts for one
            // division are also not contiguous. Readers should filter by division_code rather than
            // rely on row order.
            db.execSQL(" INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES" +
                    " (27, 5, 20, 'Nashik', 'नाशिक', 516, 1, '2011-11-15 00:00:00');");

            // Division 3 takes several districts: Thane, Mumbai Suburban, Raigarh, Ratnagiri,
            // Sindhudurg, Mumbai and Palghar. Only district_code is distinct among them.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 21, 'Thane', 'ठाणे', 517, 1, '2011-11-15 00:00:00');");

            // The regional name here is the same string as Mumbai's (district_code 23). A lookup
            // by district_name_regional returns two districts, so any selection made from regional
            // text needs district_code to tell them apart.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 22, 'Mumbai Suburban', 'मुंबई', 518, 1, '2011-11-15 00:00:00');");

            // Raigarh is district_code 24 with censusdistcode 520. Codes 22, 23 and 24 carry 518,
            // 519 and 520 in code order, even though Mumbai (23) is inserted after this row.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 24, 'Raigarh', 'रायगड', 520, 1, '2011-11-15 00:00:00');");

            // The regional name is written as Java Unicode escapes. The compiler turns them into
            // characters before the SQL string exists, so SQLite receives the characters
            // themselves. A comparison against this value must use the exact same code point
            // sequence. The Ratnagiri taluka row near the end uses an identical sequence, so those
            // two values compare equal.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 32, 'Ratnagiri', '\u0930\u0924\u094d\u200d\u0928\u093e\u0917\u093f\u0930\u0940', 528, 1, '2011-11-15 00:00:00');");

            // Sindhudurg (33) is inserted right after Ratnagiri (32). Their census codes 529 and
            // 528 keep the same order as the district codes.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 33, 'Sindhudurg', 'सिंधुदुर्ग', 529, 1, '2011-11-15 00:00:00');");

            // Mumbai (23) is inserted after Sindhudurg (33), and its regional text duplicates
            // Mumbai Suburban's above. Only district_code and district_name separate the two.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 23, 'Mumbai', 'मुंबई', 519, 1, '2011-11-15 00:00:00');");

            // Division 1 starts here. Its districts are Buldana (4), Akola (5), Washim (6),
            // Amravati (7) and Yavatmal (14), so code order and division membership do not follow
            // each other.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 1, 4, 'Buldana', 'बुलढाणा', 500, 1, '2011-11-15 00:00:00');");

            // Akola is a district name here and also a taluka name in two different districts
            // below. A text search for it can hit three rows across two tables.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 1, 5, 'Akola', 'अकोला', 501, 1, '2011-11-15 00:00:00');");

            // Across all 35 district rows other than Palghar, censusdistcode equals district_code
            // + 496; here 6 gives 502. This holds only for the seeded values, so a newly added row
            // still has to state its own code.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 1, 6, 'Washim', 'वाशिम', 502, 1, '2011-11-15 00:00:00');");

            // Every taluka row under district_code 7 carries district_code_wf 1124, so within the
            // seeded data district 7 maps to a single value in the other numbering.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 1, 7, 'Amravati', 'अमरावती', 503, 1, '2011-11-15 00:00:00');");

            // Yavatmal (14) receives 16 taluka rows below, all with district_code_wf 1125. Nanded
            // (15) is the only other district with sixteen.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 1, 14, 'Yavatmal', 'यवतमाळ', 510, 1, '2011-11-15 00:00:00');");

            // Division 4 covers district codes 8 to 13. Code 14 (Yavatmal) sits in division 1 just
            // above, so ranges of district_code do not map to divisions.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 8, 'Wardha', 'वर्धा', 504, 1, '2011-11-15 00:00:00');");

            // The division 4 rows run 8 to 13 in order, the longest stretch of district inserts
            // whose codes rise by one each time. Row order is still not guaranteed on read, so
            // ORDER BY is still needed.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 9, 'Nagpur', 'नागपूर', 505, 1, '2011-11-15 00:00:00');");

            // Bhandara names both district 10 and that district's taluka code 3, and both rows
            // store the same regional text, so a name lookup returns one row from each table.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 10, 'Bhandara', 'भंडारा', 506, 1, '2011-11-15 00:00:00');");

            // district_code_wf is not district_code plus a fixed amount. In the taluka rows,
            // district 10 maps to 1128, district 11 to 1134 and district 12 to 1130.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 11, 'Gondiya', 'गोंदिया', 507, 1, '2011-11-15 00:00:00');");

            // Gadchiroli's censusdistcode 508 sits between Gondiya's 507 and Chandrapur's 509, in
            // the same order as district codes 11, 12 and 13.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 12, 'Gadchiroli', 'गडचिरोली', 508, 1, '2011-11-15 00:00:00');");

            // Chandrapur's censusdistcode 509 is followed by Yavatmal's 510 and Nanded's 511, so
            // sorting by censusdistcode interleaves divisions 4, 1 and 7.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 4, 13, 'Chandrapur', 'चंद्रपूर', 509, 1, '2011-11-15 00:00:00');");

            // Division 7 starts here. Together with the rows after it, it mixes district codes 15,
            // 16, 17, 28 and 29.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 7, 15, 'Nanded', 'नांदेड', 511, 1, '2011-11-15 00:00:00');");

            // Hingoli's censusdistcode 512 follows Nanded's 511. All five of its taluka rows carry
            // district_code_wf 1131.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 7, 16, 'Hingoli', 'हिंगोली', 512, 1, '2011-11-15 00:00:00');");

            // Parbhani (17) gets nine taluka rows below, inserted as one run in descending code
            // order from 9 to 1.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 7, 17, 'Parbhani', 'परभणी', 513, 1, '2011-11-15 00:00:00');");

            // Latur (28) shares division 7 with codes 15, 16 and 17, far from its own code. Its
            // ten talukas all carry district_code_wf 1121.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 7, 28, 'Latur', 'लातूर', 524, 1, '2011-11-15 00:00:00');");

            // This escape sequence is not identical to the one on the Osmanabad taluka row further
            // down: the last characters come in a different order. A string comparison between the
            // district and taluka regional names fails even though both rows are Osmanabad.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 7, 29, 'Osmanabad', '\u0909\u0938\u094d\u200d\u092e\u093e\u0928\u093e\u092c\u093e\u0926', 525, 1, '2011-11-15 00:00:00');");

            // Division 2 covers Jalna (18), Bid (27) and AURANGABAD (19), inserted in that order
            // rather than by code.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 2, 18, 'Jalna', 'जालना', 514, 1, '2011-11-15 00:00:00');");

            // Bid names both district 27 and that district's taluka 7. The taluka stores Latin
            // text in its regional column while the district stores Devanagari, so their regional
            // values are different strings.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 2, 27, 'Bid', 'बीड', 523, 1, '2011-11-15 00:00:00');");

            // Division 6 covers Pune (25), Ahmadnagar (26) and SOLAPUR (30). Division 8 covers
            // Satara (31), Kolhapur (34) and Sangli (35). Neither group uses consecutive codes.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 6, 25, 'Pune', 'पुणे', 521, 1, '2011-11-15 00:00:00');");

            // Satara names both district 31 and that district's taluka code 8. The district's
            // censusdistcode is 527, and its talukas' censusblockcode values run from 4255 to
            // 4265.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 8, 31, 'Satara', 'सातारा', 527, 1, '2011-11-15 00:00:00');");

            // Kolhapur has no taluka of the same name, so matching a district name to a taluka
            // name finds nothing here, unlike Satara.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 8, 34, 'Kolhapur', 'कोल्हापूर', 530, 1, '2011-11-15 00:00:00');");

            // Sangli (35) is the last division 8 row. Its ten talukas all carry district_code_wf
            // 1112.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 8, 35, 'Sangli', 'सांगली', 531, 1, '2011-11-15 00:00:00');");

            // Ahmadnagar belongs to division 6, yet it is inserted after the three division 8
            // rows. Its fourteen talukas carry district_code_wf 1109 and a censusblockcode of
            // taluka_code + 4200, so Nagar, code 9, has 4209.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 6, 26, 'Ahmadnagar', 'अहमदनगर', 522, 1, '2011-11-15 00:00:00');");

            // Palghar is district_code 36, the highest, and the only district whose censusdistcode
            // is outside the 497–531 run of the others. Its talukas are the first taluka rows
            // inserted below. Nothing enforces that a district exists before talukas refer to it,
            // because no foreign key is declared.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 3, 36, 'Palghar', 'पालघर', 641, 1, '2015-02-10 10:23:35');");

            // The name is stored in upper case. SQLite's default = comparison is case-sensitive,
            // so WHERE district_name = 'Solapur' finds nothing; LIKE is case-insensitive for ASCII
            // letters. This row also carries lastupdatedby 356 instead of 1.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 6, 30, 'SOLAPUR', 'सोलापूर', 526, 356, '2016-11-28 14:18:39');");

            // Upper case, like SOLAPUR. The taluka row for the same place spells it 'Aurangabad',
            // so a case-sensitive comparison of district name to taluka name does not match.
            db.execSQL("INSERT OR REPLACE INTO district (state_code, division_code, district_code, district_name, district_name_regional, censusdistcode, lastupdatedby, lastupdateddatetime) VALUES " +
                    "(27, 2, 19, 'AURANGABAD', 'औरंगाबाद', 515, 1, '2017-02-27 15:36:42');");

            //Inserting values in table Taluka
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 2, 'Dahanu', 'डहाणू', 4158, 1136, 4691, 1, '2011-11-15 00:00:00');");
            // A taluka is identified by district_code plus taluka_code: taluka_code restarts in
            // every district. For example, code 2 is Dahanu in district 36 and Akot in district 5.
            // A lookup by taluka_code alone returns one row per district that uses the code.
            // taluka_name and taluka_name_regional are display values, not keys.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 7, 'Palghar', 'पालघर', 4163, 1136, 4596, 1, '2011-11-15 00:00:00');");
            // sub_division_code is NOT NULL, and every taluka row seeded here passes 0. A filter
            // on a non-zero sub-division matches none of the seeded rows.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 6, 'Vada', 'वाडा', 4162, 1136, 4603, 1, '2011-11-15 00:00:00');");
            // district_code_wf and taluka_code_wf are a separate numbering from district_code and
            // taluka_code. Here district 36 carries district_code_wf 1136. Queries must not join
            // one numbering against the other. Both columns are nullable: one row below stores
            // NULL in them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 8, 'Vasai', 'वसई', 4164, 1136, 4601, 1, '2011-11-15 00:00:00');");
            // For every district 36 row, censusblockcode equals taluka_code + 4156. Vikramgad 3
            // gives 4159 and Dahanu 2 gives 4158.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 3, 'Vikramgad', 'विक्रमगड', 4159, 1136, 4602, 1, '2011-11-15 00:00:00');");
            // Rows for one district are not contiguous. Jiwati belongs to district 13, whose other
            // talukas appear much further down. Reading talukas for a district needs WHERE
            // district_code = ?, not a range of rows.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 15, 'Jiwati', 'जिवती', 4076, 1129, 4358, 1, '2011-11-15 00:00:00');");
            // Here taluka_name_regional holds the same Latin text as taluka_name. Several rows
            // below do the same. A screen that shows the regional column can display English text
            // for these talukas.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 9, 'Nagar', 'Nagar', 4209, 1109, 4281, 1, '2011-11-15 00:00:00');");
            // District 5 talukas carry district_code_wf 1123 and taluka_code values 1 to 7,
            // inserted in the order 2, 3, 6, 1, 4, 5, 7.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 2, 'Akot', 'अकोट', 3989, 1123, 4292, 1, '2011-11-15 00:00:00');");
            // District 5's censusblockcode is taluka_code + 3987 on all seven rows, so Balapur 3
            // gives 3990. The offset is different in each district, so it cannot be shared between
            // them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 3, 'Balapur', 'बालापूर', 3990, 1123, 4293, 1, '2011-11-15 00:00:00');");
            // taluka_code_wf does not follow taluka_code order. Patur is code 6 with 4296, while
            // Barshitakli, code 7, has 4294.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 6, 'Patur', 'पातूर', 3993, 1123, 4296, 1, '2011-11-15 00:00:00');");
            // Telhara is code 1 but is inserted fourth in district 5. Its taluka_code_wf 4297 is
            // the highest in the district.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 1, 'Telhara', 'तेल्हारा', 3988, 1123, 4297, 1, '2011-11-15 00:00:00');");
            // A second taluka named Akola exists in district 26, and Akola is also district 5's
            // name. Only district_code separates the two talukas.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 4, 'Akola', 'अकोला', 3991, 1123, 4291, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 5, 'Murtijapur', 'मुर्तिजापूर', 3992, 1123, 4295, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 5, 0, 7, 'Barshitakli', 'बार्शीटाकळी', 3994, 1123, 4294, 1, '2011-11-15 00:00:00');");
            // The rows for district 7 use taluka_code 1 to 14, plus Chandurbazar (5), which is
            // inserted near the end of the method. Until that row runs, code 5 is missing for this
            // district.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 8, 'Teosa', 'Teosa', 4008, 1124, 4310, 1, '2011-11-15 00:00:00');");
            // District 7's censusblockcode is taluka_code + 4000 on all fourteen rows. Warud 7
            // gives 4007, and Chandurbazar 5, inserted much later, gives 4005.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 7, 'Warud', 'वरुड', 4007, 1124, 4311, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 9, 'Amravati', 'अमरावती', 4009, 1124, 4299, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 6, 'Morshi', 'मोर्शी', 4006, 1124, 4308, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 2, 'Chikhaldara', 'चिखलदरा', 4002, 1124, 4304, 1, '2011-11-15 00:00:00');");
            // Hyphens and spaces need no escaping inside these single-quoted SQL literals. Only an
            // apostrophe would, by doubling it. An undoubled one breaks the statement and every
            // insert after it.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 12, 'Nandgaon-Khandeshwar', 'Nandgaon-Khandeshwar', 4012, 1124, 4309, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 11, 'Daryapur', 'दर्यापूर', 4011, 1124, 4305, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 10, 'Bhatkuli', 'भातकुली', 4010, 1124, 4301, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 4, 'Achalpur', 'अचलपूर', 4004, 1124, 4298, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 13, 'Chandur Railway', 'Chandur Railway', 4013, 1124, 4302, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 3, 'Anjangaon Surji', 'Anjangaon Surji', 4003, 1124, 4300, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 1, 'Dharni', 'धारणी', 4001, 1124, 4307, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 14, 'Dhamangaon Railway', 'Dhamangaon Railway', 4014, 1124, 4306, 1, '2011-11-15 00:00:00');");
            // District 4's thirteen rows satisfy censusblockcode = taluka_code + 3974, so Motala 6
            // gives 3980. Codes 6 down to 1 are inserted in descending order, and the rows from
            // code 10 on come in mixed order.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 6, 'Motala', 'मोताळा', 3980, 1122, 4327, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 5, 'Malkapur', 'मलकापुर', 3979, 1122, 4345, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 4, 'Nandura', 'नांदुरा', 3978, 1122, 4348, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 3, 'Shegaon', 'शेगाव', 3977, 1122, 4350, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 2, 'Sangrampur', 'संग्रामपूर', 3976, 1122, 4349, 1, '2011-11-15 00:00:00');");
            // Parentheses are part of the stored name. 'Jalgaon (Jamod)' is a different string
            // from the Jalgaon taluka in district 3 and from the Jalgaon district, so exact-match
            // lookups must include them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 1, 'Jalgaon (Jamod)', 'Jalgaon (Jamod)', 3975, 1122, 4342, 1, '2011-11-15 00:00:00');");
            // Buldana is code 10 here and also the name of district 4. The district row's
            // censusdistcode is 500 and this row's censusblockcode is 3984; the two belong to
            // separate numberings.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 10, 'Buldana', 'बुलढाणा', 3984, 1122, 4339, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 12, 'Sindkhed Raja', 'Sindkhed Raja', 3986, 1122, 4351, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 9, 'Chikhli', 'चिखली', 3983, 1122, 4340, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 7, 'Khamgaon', 'खामगाव', 3981, 1122, 4343, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 8, 'Mehkar', 'मेहकर', 3982, 1122, 4346, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 13, 'Lonar', 'लोणार', 3987, 1122, 4344, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 4, 0, 11, 'Deolgaon Raja', 'Deolgaon Raja', 3985, 1122, 4341, 1, '2011-11-15 00:00:00');");
            // District 2 has exactly four talukas, codes 1 to 4, all with district_code_wf 1107.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 2, 0, 1, 'Shirpur', 'शिरपुर', 3956, 1107, 4370, 1, '2011-11-15 00:00:00');");
            // Within district 2, taluka_code_wf falls as taluka_code rises: 1 → 4370, 2 → 4369, 3
            // → 4368, 4 → 4367. It is a separate numbering and cannot be derived from the code.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 2, 0, 2, 'Sindkhede', 'Sindkhede', 3957, 1107, 4369, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 2, 0, 3, 'Sakri', 'साक्री', 3958, 1107, 4368, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 2, 0, 4, 'Dhule', 'धुळे', 3959, 1107, 4367, 1, '2011-11-15 00:00:00');");
            // District 3's taluka codes run 1 to 15. Code 4 (Muktainagar) is inserted near the end
            // of the method, so a failure before then leaves a gap at 4.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 9, 'Dharangaon', 'धरणगाव', 3968, 1108, 4402, 1, '2011-11-15 00:00:00');");
            // District 3's censusblockcode is taluka_code + 3959 on all fifteen rows, so Erandol 8
            // gives 3967 and Muktainagar 4, inserted near the end, gives 3963.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 8, 'Erandol', 'एरंडोल', 3967, 1108, 4403, 1, '2011-11-15 00:00:00');");
            // Jalgaon is taluka 7 here and also the name of district 3, but the two rows' regional
            // values are not the same string, so regional equality does not link them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 7, 'Jalgaon', 'जळगाव', 3966, 1108, 4404, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 6, 'Bhusawal', 'भुसावळ', 3965, 1108, 4398, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 5, 'Bodvad', 'बोदवड', 3964, 1108, 4399, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 3, 'Raver', 'रावेर', 3962, 1108, 4409, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 2, 'Yawal', 'यावल', 3961, 1108, 4410, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 10, 'Amalner', 'अमळनेर', 3969, 1108, 4396, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 11, 'Parola', 'पारोळा', 3970, 1108, 4408, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 14, 'Pachora', 'पाचोरा', 3973, 1108, 4407, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 15, 'Jamner', 'जामनेर', 3974, 1108, 4405, 1, '2011-11-15 00:00:00');");
            // Chopda is code 1 but is the twelfth district 3 row inserted, after Jamner 15.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 1, 'Chopda', 'चोपडा', 3960, 1108, 4401, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 12, 'Bhadgaon', 'भडगाव', 3971, 1108, 4397, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 13, 'Chalisgaon', 'चाळीसगाव', 3972, 1108, 4400, 1, '2011-11-15 00:00:00');");
            // The first two talukas of district 1 store Latin text in the regional column. The
            // others store Devanagari.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 1, 'Akkalkuwa', 'Akkalkuwa', 3950, 1132, 4473, 1, '2011-11-15 00:00:00');");
            // District 1's six rows satisfy censusblockcode = taluka_code + 3949. Talode 3 gives
            // 3952, even though it is inserted before Akrani 2.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 3, 'Talode', 'Talode', 3952, 1132, 4478, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 2, 'Akrani', 'अक्राणी', 3951, 1132, 4474, 1, '2011-11-15 00:00:00');");
            // The regional name is written as Unicode escapes that Java turns into characters at
            // compile time. Matching it requires the identical code point sequence, invisible
            // characters included.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 4, 'Shahade', '\u0936\u094d\u200d\u0939\u093e\u0926\u093e', 3953, 1132, 4477, 1, '2011-11-15 00:00:00');");
            // Nandurbar is also the name of district 1, but the district row's regional value and
            // this one are different strings, so a regional comparison does not pair them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 5, 'Nandurbar', 'नंदुरबार', 3954, 1132, 4475, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 1, 0, 6, 'Nawapur', 'नवापुर', 3955, 1132, 4476, 1, '2011-11-15 00:00:00');");
            // Bhum (district 29) and then Jat (district 35) come between the district 1 block and
            // the district 8 block, so three districts change in three consecutive statements.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 2, 'Bhum', 'भूम', 4237, 1120, 4494, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 9, 'Jat', 'जत', 4304, 1112, 4550, 1, '2011-11-15 00:00:00');");
            // Wardha is the name of both this taluka (code 5) and its district (code 8). The two
            // tables have to be queried separately, or joined on district_code.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 5, 'Wardha', 'वर्धा', 4019, 1126, 4611, 1, '2011-11-15 00:00:00');");
            // District 8's eight rows satisfy censusblockcode = taluka_code + 4014. Seloo 4 gives
            // 4018, and Samudrapur 8, inserted far below, gives 4022.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 4, 'Seloo', 'सेलू', 4018, 1126, 4610, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 3, 'Arvi', 'आर्वी', 4017, 1126, 4604, 1, '2011-11-15 00:00:00');");
            // Ashti also names a taluka in district 27. The two taluka_name values are identical,
            // but the regional text here is longer, so the regional column tells them apart where
            // the English one does not.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 1, 'Ashti', 'आष्टी वर्धा', 4015, 1126, 4605, 1, '2011-11-15 00:00:00');");
            // Karanja is also a taluka in district 6, with the same regional text. Neither name
            // column separates the two; only district_code does.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 2, 'Karanja', 'कारंजा', 4016, 1126, 4608, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 6, 'Deoli', 'देवळी', 4020, 1126, 4606, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 7, 'Hinganghat', 'हिंगणघाट', 4021, 1126, 4607, 1, '2011-11-15 00:00:00');");
            // District 6's six talukas use codes 1 to 6. Code 1 (Malegaon) is inserted last of all
            // taluka rows except Darwha.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 2, 'Mangrulpir', 'मंगळूरपिर', 3996, 1133, 4614, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 3, 'Karanja', 'कारंजा', 3997, 1133, 4612, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 4, 'Manora', 'Manora', 3998, 1133, 4615, 1, '2011-11-15 00:00:00');");
            // Washim is code 5 of district 6 and also the district's name, but this row's regional
            // spelling differs from the district row's, so the two strings are unequal.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 5, 'Washim', 'वाशीम', 3999, 1133, 4617, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 6, 'Risod', 'रिसोड', 4000, 1133, 4616, 1, '2011-11-15 00:00:00');");
            // District 10's codes 1 and 5 (Tumsar and Lakhani) are inserted far below these rows.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 2, 'Mohadi', 'मोहाडी', 4038, 1128, 4335, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 3, 'Bhandara', 'भंडारा', 4039, 1128, 4332, 1, '2011-11-15 00:00:00');");
            // District 10's censusblockcode is taluka_code + 4036 on all seven rows. Lakhandur 7
            // gives 4043 and Tumsar 1 gives 4037.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 7, 'Lakhandur', 'लाखांदूर', 4043, 1128, 4333, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 6, 'Pauni', 'पौनी', 4042, 1128, 4336, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 4, 'Sakoli', 'साकोली', 4040, 1128, 4337, 1, '2011-11-15 00:00:00');");
            // District 13 has codes 1 to 15. Jiwati (15) appears near the top of the talukas, and
            // Gondpipri (14), Ballarpur (11) and Rajura (13) appear later.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 8, 'Chandrapur', 'चंद्रपूर', 4071, 1129, 4355, 1, '2011-11-15 00:00:00');");
            // Most district 13 rows satisfy censusblockcode = taluka_code + 4063, for example
            // Sindewahi 6 → 4069. Jiwati 15 has 4076 and Rajura 13 has 4077, so the value has to
            // be read from the row, not computed.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 6, 'Sindewahi', 'सिंदेवाही', 4069, 1129, 4365, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 5, 'Sawali', 'सावली', 4068, 1129, 4364, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 4, 'Brahmapuri', 'ब्रम्हपुरी', 4067, 1129, 4354, 1, '2011-11-15 00:00:00');");
            // Warora, code 1, stores Latin text as its regional name, as Nagbhir and Pombhurna in
            // the same district do.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 1, 'Warora', 'Warora', 4064, 1129, 4366, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 12, 'Korpana', 'कोरपणा', 4075, 1129, 4359, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 10, 'Pombhurna', 'Pombhurna', 4073, 1129, 4362, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 9, 'Mul', 'मुल', 4072, 1129, 4360, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 7, 'Bhadravati', 'भद्रावती', 4070, 1129, 4353, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 3, 'Nagbhir', 'Nagbhir', 4066, 1129, 4361, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 2, 'Chimur', 'चिमूर', 4065, 1129, 4356, 1, '2011-11-15 00:00:00');");
            // District 12 uses codes 1 to 12 with district_code_wf 1130. Some regional names here
            // are Latin text identical to taluka_name.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 1, 'Desaiganj (Vadasa)', 'Desaiganj (Vadasa)', 4052, 1130, 4375, 1, '2011-11-15 00:00:00');");
            // District 12's censusblockcode is taluka_code + 4051 on all twelve rows. Sironcha 12
            // gives 4063, just below Warora's 4064 in district 13.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 12, 'Sironcha', 'सिरोंचा', 4063, 1130, 4382, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 2, 'Armori', 'अरमोरी', 4053, 1130, 4371, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 9, 'Etapalli', 'Etapalli', 4060, 1130, 4377, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 7, 'Chamorshi', 'चामोर्शी', 4058, 1130, 4374, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 5, 'Dhanora', 'धानोरा', 4056, 1130, 4376, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 11, 'Aheri', 'अहेरी', 4062, 1130, 4371, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 3, 'Kurkheda', 'कुरखेडा', 4054, 1130, 4380, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 4, 'Korchi', 'कोरची', 4055, 1130, 4379, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 6, 'Gadchiroli', 'गडचिरोली', 4057, 1130, 4378, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 8, 'Mulchera', 'मुलचेरा', 4059, 1130, 4381, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 12, 0, 10, 'Bhamragad', 'भामरागड', 4061, 1130, 4373, 1, '2011-11-15 00:00:00');");
            // District 11 has eight talukas, codes 1 to 8, inserted in descending-then-mixed
            // order. Any dropdown built from these rows needs its own ORDER BY.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 8, 'Deori', 'Deori', 4051, 1134, 4385, 1, '2011-11-15 00:00:00');");
            // District 11's eight rows satisfy censusblockcode = taluka_code + 4043, so Arjuni
            // Morgaon 7 gives 4050.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 7, 'Arjuni Morgaon', 'Arjuni Morgaon', 4050, 1134, 4384, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 3, 'Gondiya', 'गोंदिया', 4046, 1134, 4386, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 4, 'Amgaon', 'Amgaon', 4047, 1134, 4383, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 6, 'Sadak-Arjuni', 'Sadak-Arjuni', 4049, 1134, 4388, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 2, 'Goregaon', 'गोरेगाव', 4045, 1134, 4387, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 5, 'Salekasa', 'सालेकासा', 4048, 1134, 4389, 1, '2011-11-15 00:00:00');");
            // Tirora, code 1, is the last district 11 row inserted. Its taluka_code_wf 4390 is
            // also the highest in the district.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 11, 0, 1, 'Tirora', 'Tirora', 4044, 1134, 4390, 1, '2011-11-15 00:00:00');");
            // District 9 uses codes 1 to 14. Savner (4) is inserted near the end of the method.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 1, 'Narkhed', 'नारखेड', 4023, 1127, 4452, 1, '2011-11-15 00:00:00');");
            // District 9's fourteen rows satisfy censusblockcode = taluka_code + 4022. Hingna 11
            // gives 4033, and Savner 4, inserted near the end, gives 4026.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 11, 'Hingna', 'हिंगणा', 4033, 1127, 4445, 1, '2011-11-15 00:00:00');");
            // The parenthesised suffix is part of the stored name. 'Nagpur (Urban)' and 'Nagpur
            // (Rural)' are distinct talukas with codes 10 and 9.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 10, 'Nagpur (Urban)', 'Nagpur (Urban)', 4032, 1127, 4451, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 12, 'Umred', 'उमरेड', 4034, 1127, 4456, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 8, 'Kamptee', 'कामठी', 4030, 1127, 4447, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 7, 'Mauda', 'मौदा', 4029, 1127, 4450, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 6, 'Ramtek', 'रामटेक', 4028, 1127, 4454, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 5, 'Parseoni', 'Parseoni', 4027, 1127, 4453, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 3, 'Kalameshwar', 'कळमेश्वर', 4025, 1127, 4446, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 13, 'Kuhi', 'कुही', 4035, 1127, 4449, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 14, 'Bhiwapur', 'भिवापूर', 4036, 1127, 4444, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 2, 'Katol', 'काटोल', 4024, 1127, 4448, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 9, 'Nagpur (Rural)', 'Nagpur (Rural)', 4031, 1127, 4451, 1, '2011-11-15 00:00:00');");
            // District 15 uses codes 1 to 16. Mudkhed (7) and Deglur (16) are inserted well after
            // the other rows for this district.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 1, 'Mahoor', 'माहूर', 4095, 1119, 4467, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 2, 'Kinwat', 'किनवट', 4096, 1116, 4465, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 3, 'Himayatnagar', 'हिमायतनगर', 4097, 1119, 4463, 1, '2011-11-15 00:00:00');");
            // District 15's sixteen rows satisfy censusblockcode = taluka_code + 4094, so Hadgaon
            // 4 gives 4098. Mudkhed 7 still gets 4101 although it is inserted much later.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 4, 'Hadgaon', 'हदगाव', 4098, 1119, 4462, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 5, 'Ardhapur', 'अर्धापुर', 4099, 1119, 4457, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 6, 'Nanded', 'नांदेड', 4100, 1119, 4471, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 8, 'Bhokar', 'भोकर', 4102, 1119, 4458, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 9, 'Umri', 'उमरी', 4103, 1119, 4472, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 10, 'Dharmabad', 'धर्माबाद', 4104, 1119, 4461, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 11, 'Biloli', 'बिलोली', 4105, 1119, 4459, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 12, 'Naigaon (Khairgaon)', 'Naigaon (Khairgaon)', 4106, 1119, 4470, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 13, 'Loha', 'लोहा', 4107, 1119, 4466, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 14, 'Kandhar', 'कंधार', 4108, 1119, 4464, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 15, 'Mukhed', 'मुखेड', 4109, 1119, 4469, 1, '2011-11-15 00:00:00');");
            // Samudrapur belongs to district 8, not to the district 15 rows around it. With it,
            // district 8 has all its codes from 1 to 8.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 8, 0, 8, 'Samudrapur', 'समुद्रपूर', 4022, 1126, 4609, 1, '2011-11-15 00:00:00');");
            // District 14 uses codes 1 to 16. Darwha (5) is the very last taluka inserted, so it
            // is only present if every earlier statement succeeded.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 2, 'Babulgaon', 'बाभुळगाव', 4080, 1125, 4619, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 3, 'Kalamb', 'कळंब', 4081, 1125, 4623, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 4, 'Yavatmal', 'यवतमाळ', 4082, 1125, 4632, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 6, 'Digras', 'दिग्रस', 4084, 1125, 4621, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 7, 'Pusad', 'पुसद', 4085, 1125, 4628, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 8, 'Umarkhed', 'उमरखेड', 4086, 1125, 4630, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 9, 'Mahagaon', 'महागाव', 4087, 1125, 4625, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 10, 'Arni', 'अर्णी', 4088, 1125, 4618, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 11, 'Ghatanji', 'घाटंजी', 4089, 1125, 4622, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 12, 'Kelapur', 'Kelapur', 4090, 1125, 4624, 1, '2011-11-15 00:00:00');");
            // Ner is code 1 but is the eleventh district 14 row inserted, after Kelapur 12.
            // District 14's censusblockcode is taluka_code + 4078, giving 4079 here.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 1, 'Ner', 'नेर', 4079, 1125, 4627, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 13, 'Ralegaon', 'राळेगाव', 4091, 1125, 4629, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 14, 'Maregaon', 'Maregaon', 4092, 1125, 4626, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 15, 'Zari-Jamani', 'Zari-Jamani', 4093, 1125, 4633, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 16, 'Wani', 'वणी', 4094, 1125, 4631, 1, '2011-11-15 00:00:00');");
            // District 26 (Ahmadnagar) rows are spread over three separate runs of inserts in this
            // method.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 3, 'Kopargaon', 'कोपरगाव', 4203, 1109, 4280, 1, '2011-11-15 00:00:00');");
            // Shevgaon (7), Nevasa (6) and Sangamner (2) continue district 26 out of code order.
            // taluka_code_wf ignores code order here too: Akola (1) has 4277 and Sangamner (2) has
            // 4287.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 7, 'Shevgaon', 'शेवगाव', 4207, 1109, 4288, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 6, 'Nevasa', 'नेवासा', 4206, 1109, 4282, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 2, 'Sangamner', 'संगमनेर', 4202, 1109, 4287, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 4, 'Rahta', 'राहता', 4204, 1109, 4285, 1, '2011-11-15 00:00:00');");
            // taluka_name_regional is nullable, and this row stores NULL there. Cursor.getString
            // returns null for it, so code that shows or compares the regional name must handle
            // null. The same applies to two other rows below.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 1, 'Akola', NULL, 4201, 1109, 4277, 1, '2011-11-15 00:00:00');");
            // District 19 has nine talukas, codes 1 to 9, with district_code_wf 1115. The district
            // row stores 'AURANGABAD' while the taluka row stores 'Aurangabad'.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 8, 'Gangapur', 'गंगापूर', 4140, 1115, 4313, 1, '2011-11-15 00:00:00');");
            // District 19's nine rows satisfy censusblockcode = taluka_code + 4132, so Paithan 9
            // gives 4141.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 9, 'Paithan', 'पैठण', 4141, 1115, 4316, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 3, 'Sillod', 'सिल्लोड', 4135, 1115, 4318, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 5, 'Aurangabad', 'औरंगाबाद', 4137, 1115, 4312, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 6, 'Khuldabad', 'Khuldabad', 4138, 1115, 4315, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 1, 'Kannad', 'कन्नड', 4133, 1115, 4314, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 2, 'Soegaon', 'सोयगाव', 4134, 1115, 4319, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 7, 'Vaijapur', 'वैजापूर', 4139, 1115, 4320, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 19, 0, 4, 'Phulambri', 'फुलांब्री', 4136, 1115, 4317, 1, '2011-11-15 00:00:00');");
            // District 16 uses codes 1 to 5. Sengaon (1) is inserted much later.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 16, 0, 3, 'Aundha (Nagnath)', 'Aundha (Nagnath)', 4113, 1131, 4391, 1, '2011-11-15 00:00:00');");
            // District 16's five rows satisfy censusblockcode = taluka_code + 4110. Kalamnuri 4
            // gives 4114, and Sengaon 1, inserted later, gives 4111.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 16, 0, 4, 'Kalamnuri', 'कळमनुरी', 4114, 1131, 4394, 1, '2011-11-15 00:00:00');");
            // The extra space between INSERT and OR is only whitespace to SQLite's tokenizer, so
            // this statement parses and inserts just like its neighbours.
            db.execSQL("INSERT  OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 16, 0, 2, 'Hingoli', 'हिंगोली', 4112, 1131, 4393, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 16, 0, 5, 'Basmath', 'बसमत', 4115, 1131, 4392, 1, '2011-11-15 00:00:00');");
            // District 18 uses codes 1 to 8 with district_code_wf 1116.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 2, 'Jafferabad', 'Jafferabad', 4126, 1116, 4415, 1, '2011-11-15 00:00:00');");
            // District 18's eight rows satisfy censusblockcode = taluka_code + 4124, so Jalna 3
            // gives 4127 and Bhokardan 1 gives 4125.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 3, 'Jalna', 'जालना', 4127, 1116, 4416, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 5, 'Ambad', 'अंबड', 4129, 1116, 4411, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 8, 'Mantha', 'मंठा', 4132, 1116, 1168, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 1, 'Bhokardan', 'भोकरदन', 4125, 1116, 4413, 1, '2011-11-15 00:00:00');");
            // The regional name is given as Unicode escapes that become characters at compile
            // time. Equality with typed text needs the exact same code points.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 6, 'Ghansawangi', '\u0918\u0928\u200d\u0938\u093e\u0935\u0902\u0917\u0940', 4130, 1116, 4414, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 7, 'Partur', 'परतूर', 4131, 1116, 4418, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 18, 0, 4, 'Badnapur', 'बदनापूर', 4128, 1116, 4412, 1, '2011-11-15 00:00:00');");
            // Deglur is code 16, the highest taluka_code in district 15, and it is inserted
            // between district 18 and district 20 rows. The doubled space after REPLACE does not
            // affect parsing.
            db.execSQL("INSERT OR REPLACE  INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 16, 'Deglur', 'देगलूर', 4110, 1119, 4460, 1, '2011-11-15 00:00:00');");
            // District 20 uses codes 1 to 15. Trimbakeshwar (10) is inserted near the end.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 2, 'Kalwan', 'कळवण', 4143, 1106, 4484, 1, '2011-11-15 00:00:00');");
            // District 20's fifteen rows satisfy censusblockcode = taluka_code + 4141. Deola 3
            // gives 4144, and Trimbakeshwar 10, inserted near the end, gives 4151.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 3, 'Deola', 'देवळा', 4144, 1106, 4481, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 4, 'Baglan', 'बागलान', 4145, 1106, 4479, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 1, 'Surgana', 'सुरगणा', 4142, 1106, 4491, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 5, 'Malegaon', 'मालेगाव', 4146, 1106, 4485, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 6, 'Nandgaon', 'नांदगाव', 4147, 1106, 4486, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 7, 'Chandvad', 'चांदवड', 4148, 1106, 4480, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 8, 'Dindori', 'दिंडोरी', 4149, 1106, 4482, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 9, 'Peint', 'Peint', 4150, 1106, 4489, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 11, 'Nashik', 'नाशिक', 4152, 1106, 4487, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 12, 'Igatpuri', 'इगतपुरी', 4153, 1106, 4483, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 13, 'Sinnar', 'सिन्नर', 4154, 1106, 4490, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 14, 'Niphad', 'निफाड', 4155, 1106, 4488, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 15, 'Yevla', 'येवला', 4156, 1106, 4493, 1, '2011-11-15 00:00:00');");
            // Jawhar belongs to district 36, whose other talukas open the taluka section. Talasari
            // (1) and Mokhada (5) for the same district come later still.
            db.execSQL("INSERT  OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 4, 'Jawhar', 'जव्हार', 4160, 1136, 4592, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 9, 'Purna', 'पुर्णा', 4124, 1178, 4508, 1, '2011-11-15 00:00:00');");
            // District 17's nine rows satisfy censusblockcode = taluka_code + 4115, so Palam 8
            // gives 4123 and Sailu 1 gives 4116.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 8, 'Palam', 'पालम', 4123, 1117, 4505, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 7, 'Gangakhed', 'गंगाखेड', 4122, 1117, 4502, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 6, 'Sonpeth', 'सोनपेठ', 4121, 1117, 4510, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 5, 'Pathri', 'पाथरी', 4120, 1117, 4407, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 4, 'Manwath', 'मानवत', 4119, 1117, 4504, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 3, 'Parbhani', 'परभणी', 4118, 1117, 4506, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 2, 'Jintur', 'जिंतूर', 4117, 1117, 4503, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 17, 0, 1, 'Sailu', 'Sailu', 4116, 1117, 4509, 1, '2011-11-15 00:00:00');");
            // District 25 uses codes 1 to 14, with codes 8 to 14 inserted near the end of the
            // method.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 7, 'Haveli', 'हवेली', 4193, 1110, 4515, 1, '2011-11-15 00:00:00');");
            // For district 25's codes 1 to 7, censusblockcode is taluka_code + 4186 (Mulshi 6 →
            // 4192). Codes 8 to 13 use + 4187, and Pune City (14) has 4194, so no single offset
            // covers the district.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 6, 'Mulshi', 'मुळशी', 4192, 1110, 4520, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 3, 'Shirur', 'शिरुर', 4189, 1110, 4523, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 1, 'Junnar', 'जुन्नर', 4187, 1110, 4517, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 5, 'Mawal', 'Mawal', 4191, 1110, 4519, 1, '2011-11-15 00:00:00');");
            // NULL regional name, as for the Akola row above. A second Khed exists in district 32
            // with Devanagari regional text, so the two can also differ in whether the regional
            // column is null.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 4, 'Khed', NULL, 4190, 1110, 4518, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 2, 'Ambegaon', 'आंबेगाव', 4188, 1110, 4511, 1, '2011-11-15 00:00:00');");
            // District 24 uses codes 1 to 15. Poladpur (15) is inserted near the end.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 1, 'Uran', 'उरण', 4172, 1103, 4539, 1, '2011-11-15 00:00:00');");
            // District 24's fifteen rows satisfy censusblockcode = taluka_code + 4171. Panvel 2
            // gives 4173, and Poladpur 15, inserted near the end, gives 4186.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 2, 'Panvel', 'पनवेल', 4173, 1103, 4532, 1, '2011-11-15 00:00:00');");
            // Karjat also names a taluka in district 26, with the same regional text. Only
            // district_code distinguishes them.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 3, 'Karjat', 'कर्जत', 4174, 1103, 4279, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 4, 'Khalapur', 'खालापूर', 4175, 1103, 4527, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 5, 'Pen', 'पेण', 4176, 1103, 4533, 1, '2011-11-15 00:00:00');");
            // Sudhagad (9) comes before Roha (8) and Alibag (6), so district 24's codes 6 to 9
            // arrive in the order 9, 8, 6, 7.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 9, 'Sudhagad', 'Sudhagad', 4180, 1103, 4537, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 8, 'Roha', 'रोहा', 4179, 1103, 4535, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 6, 'Alibag', 'अलिबाग', 4177, 1103, 4525, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 7, 'Murud', 'मुरुड', 4178, 1103, 4531, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 10, 'Mangaon', 'माणगाव', 4181, 1103, 4529, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 11, 'Tala', 'तळा', 4182, 1103, 4538, 1, '2011-11-15 00:00:00');");
            // Codes 12 to 14 of district 24 arrive in descending order: Mahad 14, Mhasla 13, then
            // Shrivardhan 12.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 14, 'Mahad', 'महाड', 4185, 1103, 4528, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 13, 'Mhasla', 'म्हसळा', 4184, 1103, 4530, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 12, 'Shrivardhan', 'श्रीवर्धन', 4183, 1103, 4536, 1, '2011-11-15 00:00:00');");
            // District 21 rows use taluka_code 9 to 15 only. Its codes do not start at 1.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 13, 'Ulhasnagar', 'Ulhasnagar', 4169, 1102, 4600, 1, '2011-11-15 00:00:00');");
            // District 21's rows satisfy censusblockcode = taluka_code + 4156, the same relation
            // as district 36. Their values 4165 to 4171 carry on directly from district 36's 4157
            // to 4164.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 14, 'Ambarnath', 'अंबरनाथ', 4170, 1102, 4589, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 15, 'Murbad', 'मुरबाड', 4171, 1102, 4595, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 11, 'Shahapur', 'शहापूर', 4167, 1102, 4597, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 10, 'Bhiwandi', 'भिवंडी', 4166, 1102, 4590, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 9, 'Thane', 'Thane', 4165, 1102, 4599, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 21, 0, 12, 'Kalyan', 'कल्याण', 4168, 1102, 4593, 1, '2011-11-15 00:00:00');");
            // Pathardi and the four rows after it return to district 26, last inserted just before
            // the district 19 block. Under that district's + 4200 relation, Pathardi 8 has
            // censusblockcode 4208.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 8, 'Pathardi', 'पाथर्डी', 4208, 1109, 4284, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 11, 'Parner', 'पारनेर', 4211, 1109, 4283, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 12, 'Shrigonda', 'श्रीगोंदा', 4212, 1109, 4289, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 13, 'Karjat', 'कर्जत', 4213, 1109, 7894, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 14, 'Jamkhed', 'जामखेड', 4214, 1109, 4278, 1, '2011-11-15 00:00:00');");
            // District 27 uses codes 1 to 11. Names such as 'Shirur (Kasar)' include the
            // parentheses as part of the stored value.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 11, 'Ambejogai', 'Ambejogai', 4225, 1118, 4321, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE  INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 9, 'Dharur', 'धारुर', 4223, 1118, 4324, 1, '2011-11-15 00:00:00');");
            // District 27's eleven rows satisfy censusblockcode = taluka_code + 4214, so Patoda 2
            // gives 4216 and Ambejogai 11 gives 4225.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 2, 'Patoda', 'पाटोदा', 4216, 1118, 4329, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 1, 'Ashti', 'आष्टी', 4215, 1118, 4322, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 10, 'Parli', 'परळी', 4224, 1118, 4328, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 6, 'Wadwani', 'Wadwani', 4220, 1118, 4331, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 5, 'Manjlegaon', 'Manjlegaon', 4219, 1118, 4327, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 8, 'Kaij', 'Kaij', 4222, 1118, 4326, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 4, 'Georai', 'गेवराई', 4218, 1118, 4325, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 7, 'Bid', 'Bid', 4221, 1118, 4323, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 27, 0, 3, 'Shirur (Kasar)', 'Shirur (Kasar)', 4217, 1118, 4330, 1, '2011-11-15 00:00:00');");
            // Rajura belongs to district 13, far from that district's main block. Its
            // censusblockcode 4077 is one above Jiwati's 4076.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 13, 'Rajura', 'राजुरा', 4077, 1129, 4363, 1, '2011-11-15 00:00:00');");
            // District 34 uses codes 1 to 12. Gaganbawada (6), Ajara (10) and Radhanagari (7) are
            // inserted later.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 12, 'Chandgad', 'चंदगड', 4294, 1114, 4422, 1, '2011-11-15 00:00:00');");
            // District 34's twelve rows satisfy censusblockcode = taluka_code + 4282, so Panhala 2
            // gives 4284 and Chandgad 12 gives 4294.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 2, 'Panhala', 'पन्हाळा', 4284, 1114, 4427, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 1, 'Shahuwadi', 'शाहूवाडी', 4283, 1114, 4429, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 3, 'Hatkanangle', 'हतकणंगले', 4285, 1114, 4424, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 4, 'Shirol', 'शिरोळ', 4286, 1114, 4430, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 5, 'Karvir', 'करवीर', 4287, 1114, 4426, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 8, 'Kagal', 'कागल', 4290, 1114, 4425, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 9, 'Bhudargad', 'भुदरगड', 4291, 1114, 4421, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 11, 'Gadhinglaj', 'गडहिंग्लज', 4293, 1114, 4423, 1, '2011-11-15 00:00:00');");
            // District 28 has ten talukas, codes 1 to 10, with district_code_wf 1121.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 9, 'Deoni', 'Deoni', 4234, 1121, 4434, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE  INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 10, 'Udgir', 'उदगीर', 4235, 1121, 4440, 1, '2011-11-15 00:00:00');");
            // District 28's ten rows satisfy censusblockcode = taluka_code + 4225, so Ahmadpur 3
            // gives 4228 and Latur 1 gives 4226.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 3, 'Ahmadpur', 'अहमदपूर', 4228, 1121, 4431, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 1, 'Latur', 'लातूर', 4226, 1121, 4436, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 5, 'Chakur', 'चाकूर', 4230, 1121, 4433, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 2, 'Renapur', 'रेनापूर', 4227, 1121, 4438, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 6, 'Shirur-Anantpal', 'Shirur-Anantpal', 4231, 1121, 4439, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 7, 'Ausa', 'औसा', 4232, 1121, 4432, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 8, 'Nilanga', 'निलंगा', 4233, 1121, 4437, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 28, 0, 4, 'Jalkot', 'जळकोट', 4229, 1121, 4435, 1, '2011-11-15 00:00:00');");
            // District 29 has eight talukas, codes 1 to 8. Bhum (2) was inserted much earlier.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 1, 'Paranda', 'Paranda', 4236, 1120, 4499, 1, '2011-11-15 00:00:00');");
            // District 29's eight rows satisfy censusblockcode = taluka_code + 4235, so Washi 3
            // gives 4238 and Bhum 2, inserted early, gives 4237.
            db.execSQL("INSERT OR REPLACE  INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 3, 'Washi', 'वाशी', 4238, 1120, 4501, 1, '2011-11-15 00:00:00');");
            // Kalamb is also taluka 3 of district 14, with the same regional text. The pair differ
            // in district_code and in taluka_code, which is 3 there and 4 here.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 4, 'Kalamb', 'कळंब', 4239, 1120, 4495, 1, '2011-11-15 00:00:00');");
            // This escape sequence differs from the Osmanabad district row's: the last characters
            // come in a different order. The district and taluka regional names are therefore not
            // equal strings.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 5, 'Osmanabad', '\u0909\u0938\u094d\u092e\u093e\u0928\u093e\u092c\u093e\u0926\u200d', 4240, 1120, 4498, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 8, 'Umarga', 'उमरगा', 4243, 1120, 4497, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE  INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 7, 'Lohara', 'लोहारा', 4242, 1120, 4496, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 29, 0, 6, 'Tuljapur', 'तुळजापूर', 4241, 1120, 4500, 1, '2011-11-15 00:00:00');");
            // District 32 uses codes 1 to 9. Ratnagiri (6) is inserted near the end.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 2, 'Dapoli', 'दापोली', 4267, 1104, 4541, 1, '2011-11-15 00:00:00');");
            // District 32's nine rows satisfy censusblockcode = taluka_code + 4265, so Rajapur 9
            // gives 4274 and Ratnagiri 6, inserted near the end, gives 4271.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 9, 'Rajapur', 'राजापूर', 4274, 1104, 4546, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 8, 'Lanja', 'लांजा', 4273, 1104, 4544, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 7, 'Sangameshwar', 'संगमेश्वर', 4272, 1104, 4548, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 5, 'Guhagar', 'गुहागर', 4270, 1104, 4542, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 1, 'Mandangad', 'मंडणगड', 4266, 1104, 4545, 1, '2011-11-15 00:00:00');");
            // Second Khed, in district 32 and with a regional name. The one in district 25 has
            // NULL there.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 3, 'Khed', 'खेड', 4268, 1104, 4543, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 4, 'Chiplun', 'चिपळूण', 4269, 1104, 4540, 1, '2011-11-15 00:00:00');");
            // District 35 uses codes 1 to 10. Jat (9) was inserted early, and codes 4 to 8 and 10
            // come near the end.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 3, 'Palus', 'पलूस', 4297, 1112, 4555, 1, '2011-11-15 00:00:00');");
            // In district 35, censusblockcode is taluka_code + 4294 for codes 1 to 3 and + 4295
            // for codes 4 to 9, while Kadegaon (10) has 4298. The value has to be read from the
            // row.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 1, 'Shirala', 'शिराळा', 4295, 1112, 4556, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 2, 'Walwa', 'वाळ्वा', 4296, 1112, 4558, 1, '2011-11-15 00:00:00');");
            // District 31 has eleven talukas, codes 1 to 11, all with district_code_wf 1111.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 10, 'Patan', 'पाटण', 4264, 1111, 4566, 1, '2011-11-15 00:00:00');");
            // District 31's eleven rows satisfy censusblockcode = taluka_code + 4254, so Jaoli 9
            // gives 4263 and Karad 11 gives 4265.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 9, 'Jaoli', 'जावळी', 4263, 1111, 4559, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 4, 'Phaltan', 'फलटण', 4258, 1111, 4567, 1, '2011-11-15 00:00:00');");
            // Man stores Latin text in its regional column. Because LIKE ignores ASCII case, a
            // LIKE '%man%' search on taluka_name also matches names such as Manora and Manwath.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 5, 'Man', 'Man', 4259, 1111, 4565, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 6, 'Khatav', 'खटाव', 4260, 1111, 4562, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 7, 'Koregaon', 'कोरेगाव', 4261, 1111, 4563, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 2, 'Wai', 'वाई', 4256, 1111, 4569, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 3, 'Khandala', 'खंडाळा', 4257, 1111, 4561, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 1, 'Mahabaleshwar', 'महाबळेश्वर', 4255, 1111, 4564, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 11, 'Karad', 'कराड', 4265, 1111, 4560, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 31, 0, 8, 'Satara', 'सातारा', 4262, 1111, 4568, 1, '2011-11-15 00:00:00');");
            // District 33 has eight talukas, codes 1 to 8, with district_code_wf 1105.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 6, 'Kudal', 'कुडाळ', 4280, 1105, 4573, 1, '2011-11-15 00:00:00');");
            // District 33's eight rows satisfy censusblockcode = taluka_code + 4274, so Kankavli 3
            // gives 4277 and Dodamarg 8 gives 4282.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 3, 'Kankavli', 'कणकवली', 4277, 1105, 4572, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 1, 'Devgad', 'देवगड', 4275, 1105, 4570, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 2, 'Vaibhavvadi', 'वैभववाडी', 4276, 1105, 4576, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 4, 'Malwan', 'Malwan', 4278, 1105, 4574, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 5, 'Vengurla', 'वेंगुर्ला', 4279, 1105, 4577, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 7, 'Sawantwadi', 'सावंतवाडी', 4281, 1105, 4575, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 33, 0, 8, 'Dodamarg', 'दोडामार्ग', 4282, 1105, 4571, 1, '2011-11-15 00:00:00');");
            // District 30 uses codes 1 to 11. Codes 4, 6, 8, 9 and 10 are inserted near the end.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 2, 'Madha', 'माढा', 4245, 1113, 4581, 1, '2011-11-15 00:00:00');");
            // District 30's eleven rows satisfy censusblockcode = taluka_code + 4243, so Barshi 3
            // gives 4246 and Akkalkot 11 gives 4254.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 3, 'Barshi', 'बार्शी', 4246, 1113, 4579, 1, '2011-11-15 00:00:00');");
            // Unicode escapes again. Java resolves them before compiling, so the stored text is
            // the characters, and comparisons need the identical sequence.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 11, 'Akkalkot', '\u0905\u0915\u094d\u0915\u094d\u200d\u0932\u0915\u094b\u091f', 4254, 1113, 4578, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 7, 'Malshiras', 'माळशिरस', 4250, 1113, 4582, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 1, 'Karmala', 'करमाळा', 4244, 1113, 4580, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 5, 'Mohol', 'मोहोळ', 4248, 1113, 4584, 1, '2011-11-15 00:00:00');");
            // Both _wf codes are NULL for this taluka. An inner join on district_code_wf or
            // taluka_code_wf drops this row, and a LEFT JOIN keeps it with nulls. It is the only
            // taluka of district 22.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 22, 0, 1, 'Mumbai Suburban', 'Mumbai Suburban', 5925, NULL, NULL, 1, '2012-10-05 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 5, 'Lakhani', 'लाखणी', 4041, 11288, 4334, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 5, 'Mokhada', 'मोखाडा', 4161, 1136, 4594, 1, '2011-11-15 00:00:00');");
            // Shrirampur (5) and Rahuri (10) are the last district 26 rows. They fill the only two
            // gaps left in that district's codes 1 to 14.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 5, 'Shrirampur', 'श्रीरामपूर', 4205, 1109, 4290, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 26, 0, 10, 'Rahuri', 'राहुरी', 4210, 1109, 4286, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 7, 0, 5, 'Chandurbazar', 'चांदुरबाजार', 4005, 1124, 4303, 1, '2011-11-15 00:00:00');");
            // Tumsar (1) is the last district 10 row. Until it runs, the district holds codes 2 to
            // 7 only.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 10, 0, 1, 'Tumsar', 'तुमसर', 4037, 1128, 4338, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 14, 'Gondpipri', '\u0917\u094b\u0902\u0921\u092a\u093f\u200d\u092a\u0930\u0940', 4078, 1129, 4357, 1, '2011-11-15 00:00:00');");
            // Ballarpur (11) fills the last gap in district 13's codes 1 to 15. A failure before
            // this statement leaves that district without code 11.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 13, 0, 11, 'Ballarpur', 'बल्लारपुर', 4074, 1129, 4354, 1, '2011-11-15 00:00:00');");
            // Sengaon fills code 1 for district 16, which held only codes 2 to 5 until this row.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 16, 0, 1, 'Sengaon', 'सेनगाव', 4111, 1131, 4395, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 3, 0, 4, 'Muktainagar (Edlabad)', 'Muktainagar (Edlabad)', 3963, 1108, 4406, 1, '2011-11-15 00:00:00');");
            // Gaganbawada (6), Ajara (10) and Radhanagari (7) fill the three gaps in district 34.
            // Before them it holds codes 1 to 5, 8, 9, 11 and 12.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 6, 'Gaganbawada', 'Gaganbawada', 4288, 1114, 4420, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 10, 'Ajara', 'Ajara', 4292, 1114, 4419, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 34, 0, 7, 'Radhanagari', 'राधानगरी', 4289, 1114, 4428, 1, '2011-11-15 00:00:00');");
            // This is the only taluka of district 23. Its regional column holds the same Latin
            // text as taluka_name.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 23, 0, 1, 'Mumbai', 'Mumbai', 5926, 1135, 7875, 1, '2012-10-05 00:00:00');");
            // Savner fills code 4, the only gap in district 9's codes 1 to 14 up to this point.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 9, 0, 4, 'Savner', 'सावनेर', 4026, 1127, 4455, 1, '2011-11-15 00:00:00');");
            // Mudkhed fills code 7, the last missing code in district 15, whose code 16 (Deglur)
            // was inserted earlier.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 15, 0, 7, 'Mudkhed', 'मुदखेड', 4101, 1119, 4468, 1, '2011-11-15 00:00:00');");
            // Trimbakeshwar fills code 10 in district 20, whose codes 1 to 9 and 11 to 15 are
            // already present.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 20, 0, 10, 'Trimbakeshwar', 'त्रिंबकेश्वर', 4151, 1106, 4492, 1, '2011-11-15 00:00:00');");
            // The name is stored in upper case. Case-sensitive equality with 'Talasari' fails,
            // while LIKE matches. It is taluka_code 1 of district 36, inserted long after the
            // district's other talukas.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 36, 0, 1, 'TALASARI', 'तळासरी', 4157, 1136, 4598, 1, '2017-02-27 16:06:17');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 8, 'Daund', 'Daund', 4195, 1110, 4514, 1, '2011-11-15 00:00:00');");
            // Pune City is taluka_code 14, the highest code in district 25. Code order here does
            // not follow any order of the names.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 14, 'Pune City', 'पुणे सिटी', 4194, 1110, 4521, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 10, 'Velhe', 'Velhe', 4197, 1110, 4524, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 13, 'Indapur', 'Indapur', 4200, 1110, 4516, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 12, 'Baramati', 'Baramati', 4199, 1110, 4512, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 9, 'Purandhar', 'Purandhar', 4196, 1110, 4522, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 25, 0, 11, 'Bhor', 'Bhor', 4198, 1110, 4513, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 24, 0, 15, 'Poladpur', 'पोलादपूर', 4186, 1103, 4534, 1, '2011-11-15 00:00:00');");
            // Same escape sequence as the Ratnagiri district row, so the district and taluka
            // regional names compare equal here. The Osmanabad pair does not.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 32, 0, 6, 'Ratnagiri', '\u0930\u0924\u094d\u200d\u0928\u093e\u0917\u093f\u0930\u0940', 4271, 1104, 4547, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 10, 'Kadegaon', 'कडेगाव', 4298, 1112, 4551, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 8, 'Kavathemahankal', 'Kavathemahankal', 4303, 1112, 4552, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 7, 'Miraj', 'मिरज', 4302, 1112, 4554, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 5, 'Atpadi', 'आटपाडी', 4300, 1112, 4549, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 4, 'Khanapur', 'खानापूर', 4299, 1112, 4553, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 35, 0, 6, 'Tasgaon', 'तासगाव', 4301, 1112, 4557, 1, '2011-11-15 00:00:00');");
            // The district row stores 'SOLAPUR', so = does not pair it with South Solapur or North
            // Solapur. LIKE '%solapur%' matches all three, because LIKE ignores ASCII case.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 10, 'South Solapur', 'South Solapur', 4253, 1113, 4588, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 6, 'Pandharpur', 'पंढरपूर', 4249, 1113, 4585, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 9, 'Mangalwedha', 'Mangalwedha', 4252, 1113, 4583, 1, '2011-11-15 00:00:00');");
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 8, 'Sangola', 'Sangola', 4251, 1113, 4586, 1, '2011-11-15 00:00:00');");
            // NULL regional name, the third such row. Code reading taluka_name_regional must
            // tolerate null rather than assume text.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 30, 0, 4, 'North Solapur', NULL, 4247, 1113, 4587, 1, '2011-11-15 00:00:00');");
            // Malegaon also names a taluka in district 20. Here the regional text carries a
            // suffix, so the regional names differ while taluka_name is identical.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 6, 0, 1, 'Malegaon', 'मालेगाव-वाशिम', 3995, 1133, 4613, 1, '2011-11-15 00:00:00');");
            // This is the last seed statement. Reaching it means every earlier statement
            // succeeded. An exception anywhere above jumps straight to the catch, and this row is
            // never written.
            db.execSQL("INSERT OR REPLACE INTO taluka(state_code, district_code, sub_division_code, taluka_code, taluka_name, taluka_name_regional, censusblockcode, district_code_wf, taluka_code_wf, lastupdatedby, lastupdateddatetime) VALUES" +
                    "(27, 14, 0, 5, 'Darwha', 'दारव्हा', 4083, 1125, 4620, 1, '2011-11-15 00:00:00');");


        }catch (Exception e){
            // Only the exception message is logged. The stack trace is dropped and nothing is
            // rethrown, so the caller cannot tell whether seeding finished. Tables and rows
            // written before the failure remain, because no transaction wraps them.
            Log.e("Error","Error in insertData=" +e.getMessage());
        }

    }

    /**
     * Reads the stored registration from db and updates views, so it must run on the main thread;
     * any exception is only logged.
     */
    public void getUserDetails(){

        // A failure anywhere below skips the remaining steps and leaves only an info-level log
        // line. Nothing tells the user that the registration state was not applied.
        try
        {
            Log.i("COMMING","RRR");


            // The ConnectivityManager comes from the base context. getActiveNetworkInfo returns
            // null when no network is active, and the null test in isConnected covers that case.
            ConnectivityManager connMgr = (ConnectivityManager) getBaseContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            // The offline dialog does not end the method; the local tables are still read below.
            if (!isConnected) {
                // show the "No Internet!" dialog
                customAlert();
            }
                ///check no of rows



            Cursor cursor_count=db.rawQuery("SELECT * FROM  registered_farmer_master",null);
            // Registration rows are read only when registered_farmer_master holds at least one
            // row.
            if(cursor_count.getCount()!= 0)
            {

                // The registration table is read whole, with no WHERE and no ORDER BY, so which
                // row comes last follows SQLite's row order. With a single stored registration
                // that does not matter.
                Cursor cursor=db.rawQuery("SELECT * FROM  mobile_app_user_registration",null);
                // Each row overwrites the three fields, so the last row returned wins.
                while(cursor.moveToNext())
                {

                    // Columns are found by name, so their position in the table does not matter.
                    // activate is nullable in the CREATE statement, so a row without it leaves
                    // activated_stat null.
                    response_stored=cursor.getString(cursor.getColumnIndex("activation_code"));
                    name_stored=cursor.getString(cursor.getColumnIndex("user_name"));
                    activated_stat=cursor.getString(cursor.getColumnIndex("activate"));
                }


                // With no registration rows, activated_stat stays null, this call throws, and the
                // catch leaves every view as it was.
                if(activated_stat.equals("N"))
                {
                    // This is the only place the activation control becomes visible. onCreate hid
                    // it, so for any activate value other than "N" it stays hidden.
                    activation_button.setVisibility(View.VISIBLE);

                    // Any language other than "mr" gets the English label.
                    if(selectedlanguage.equals("en"))
                    {
                        // Only the label of register changes. Its click still opens
                        // RegistrationMcropsap, as set in onCreate.
                        register.setText("Re-Registration");
                    }else
                    if(selectedlanguage.equals("mr"))
                    {
                        register.setText("पुन्हा रेजिस्ट्रेशन करा");
                    }else
                    {
                        register.setText("Re-Registration");
                    }



                }
                // An activate value other than "N" or "Y" changes no view.
                if(activated_stat.equals("Y"))
                {
                    // GONE removes both controls from the layout, so the remaining views close the
                    // gap. This differs from the INVISIBLE used by the 30-day rule, which keeps
                    // the space.
                    register.setVisibility(View.GONE);
                    continuetxt.setVisibility(View.GONE);

                    // This is the only assignment of "Y" to isActivated. After it, the continue
                    // listener from onCreate opens Second on the next click.
                    isActivated="Y";
                }
                Log.i("COMMING 3","RRR 3");

            }



        }catch(Exception e)
        {
            // The failure is logged with Log.i, so it appears at info level, with only the message
            // and no stack trace.
            Log.i("Error","Error is in getUserDetails="+e.getMessage());
        }
    }

    /**
     * Builds and shows the "No Internet!" dialog from custom_layout: Yes opens the system wireless
     * settings and No dismisses it. It runs on each offline call of getUserDetails or performTask,
     * and each call builds a new dialog, so two offline calls show two dialogs.
     */
    public void customAlert(){
        // This uses the platform android.app.AlertDialog.Builder, not the AppCompat AlertDialog
        // type that the alertDialog field is declared with.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(FirstPage.this);
        // The layout is inflated with a null parent, so layout attributes on its root element are
        // ignored, and the dialog's content area decides the size once setView attaches it.
        View mView = LayoutInflater.from(FirstPage.this).inflate(R.layout.custom_layout, null);
        final TextView title = mView.findViewById(R.id.title);
        // user_msg gets no text here, so it shows whatever custom_layout defines for it. Only the
        // title text and the wifi image are set in code.
        final TextView user_msg = mView.findViewById(R.id.user_msg);
        final ImageButton imageButton = mView.findViewById(R.id.image);
        title.setText("No Internet!");
        imageButton.setImageResource(R.drawable.wifi);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // ACTION_WIRELESS_SETTINGS opens the system screen for wireless networks. Tapping
                // the button closes the dialog, and coming back from settings does not repeat the
                // connectivity check, because onRestart only delegates.
                Intent intent= new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setView(mView);
        // show() creates and displays the dialog in one step. No reference to it is kept, so the
        // activity cannot dismiss it later.
        builder.show();
    }

}
