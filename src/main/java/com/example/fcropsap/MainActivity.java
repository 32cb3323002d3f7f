/*
 * Registers a user of the app and, on later starts, sends a registered user to the matching
 * screen. onCreate opens or creates a private SQLite database under the app's files directory and
 * seeds it on first run. If a registration row is already stored, it starts Activation or
 * FirstPageActivity depending on that row's activate flag. It then builds the form, with
 * occupation, district, taluka and village spinners filled in English or Marathi according to the
 * "language" preference. Picking a taluka posts to the server, which returns that taluka's
 * villages; these are cached in the village table and listed in the village spinner. Submitting
 * posts the form through sendDataToServer, and addData stores the returned activation code in two
 * tables and in preferences before opening Activation.
 */
package com.example.fcropsap;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropsap.mcropsap_new.R;
import com.example.util.SSLUtil;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.example.cropsap.mcropsap_new.FAQActivity;
import com.example.cropsap.mcropsap_new.RegistrationMcropsap;
import com.example.pestmessenger.FirstPage;

public class MainActivity extends AppCompatActivity
{
    /**
     * Default shared preferences. onCreate reads "tablecreated" and "language" from it, and
     * setLocale and addData write to it.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog, village_progress_dialog;
    Spinner spinner_usertype, spinner_district, spinner_taluka, spinner4, spinner_village;
    Button register_button, b3;
    /**
     * Cursors from the district, taluka and village lookups in the selection listeners. Each one
     * is replaced on every selection.
     */
    Cursor cursor, get_taluka_code, get_village_code;
    ArrayList<String> mSelectedItems;
    String sel_taluka, farmername, farmermobile, farmeraddress;
    TextView seven_twelve_edittext, cropname;
    EditText name, mobile, address;
    RadioGroup radioGroup;
    RadioButton radioButton1, radioButton2, radiobuttonselected;
    String seven_twelve;
    String[] crops;
    /**
     * Codes that the selection listeners resolve from the local tables. getVillageCode and
     * sendDataToServer read them later, so they keep the last matched values until another
     * selection matches a row.
     */
    int sel_district_code, talukacode,village_code;
    int cropcode;
    public SQLiteDatabase db;
    /**
     * The activate flag of the last row in mobile_app_user_registration. onCreate uses "N" or "Y"
     * to decide which screen to start.
     */
    String activated_stat;
    /**
     * Both buffers only ever grow. sendDataToServer appends the server response to activationc and
     * the farmer name, wrapped in single quotes, to farmern.
     */
    StringBuffer activationc, farmern;

    //INT
    public int discode;
    /**
     * User type sent to the server and stored locally: 1, 2 or 3, set by the occupation spinner
     * listener. It stays 0 until a non-placeholder occupation is picked.
     */
    public int usertypecode;
    int app_non=3;

    //STRING BUFFER
    StringBuffer stringcrop, stringcropcode, distname;

    //ARRAY LIST
    ArrayList feedarraylist;
    /**
     * Lists that back the district and taluka spinners. Index 0 always holds the localized
     * "select" label, and the real names follow.
     */
    ArrayList district_list, taluka_list;
    ArrayList cropco, cropcod;
    /**
     * These lists are created in onCreate but never filled there.
     */
    ArrayList districtcode, districtname, districtregionalname;
    ArrayList taldistrictcode, talukaname, talukaregionalname;
    List crop;

    //LIST
    List<String> list;

    //LIST
    List<String> cropsList;

    /**
     * Digits-only form of the Android ID. sendDataToServer sends it as device_code.
     */
    String temp;

    //ARRAYADAPTER
    ArrayAdapter<String> dataAdapter;

    //STRING
    String dis, resp, tal;

    /**
     * Raw Android ID read from Settings.Secure in onCreate.
     */
    String unique_id;
    String response_stored, name_stored;

    /**
     * MD5 hex of temp, built with md5 and logged.
     */
    String MD5_devicecode;
    String currentItem, output;

    //ARRAY ADAPTER
    ArrayAdapter cropAdapter;

    // request queue
    RequestQueue requestQueue;
    // string request
    StringRequest stringRequest;

    String selcropname, time, url;
    String occupation;

    /**
     * Choices in the language dialog. Index 0 maps to "en" and index 1 to "mr" in
     * createLanguageDialog, so their order must not change.
     */
    CharSequence[] values = {"English","मराठी"};
    boolean[] checkeditem = {false, false, false, false, false};
    AlertDialog languageDialog;
    /**
     * Language code last picked in the dialog. It stays null until an item is tapped.
     */
    String change_lang;

    /**
     * Value of the "language" preference. When it is null or empty, every label and lookup falls
     * back to English and the English name columns.
     */
    String selectedlanguage;

    /**
     * Directory that holds the database file; it is built from getFilesDir plus app_directory.
     */
    File root;
    String app_directory="/M-cropsap";




    /**
     * Runs the whole screen setup inside one try block, so any exception shows a toast and skips
     * the rest of the setup. That includes the listener registrations further down. The order
     * matters: the database must be open and seeded before the registration check and the district
     * query run, and the lists must be filled before the adapters and listeners use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fcropsap);
        Log.e("MAIN ACTIVITY","MainActivity");




        try
        {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.app_name_fcropsap) + "</font>"));


            // The database lives in a subdirectory of app-private storage, so it needs no external
            // storage permission.
            root = new File(getFilesDir()+app_directory);

            //make a file and   directory
            boolean success = true;
            // mkdir creates only the last path element. That is enough here, because getFilesDir
            // already exists.
            if (!root.exists()) {
                success = root.mkdir();
            }
            if (!success) {
                if (!root.exists()) {
                    root.mkdir();
                }
            } else {
                File wallpaperDirectory = new File(root.getAbsolutePath());
            }

            //LINK DATABASE TO THE EXISTING ONE
            db = openOrCreateDatabase(root.getPath() + "/M-CropSap.db", Context.MODE_PRIVATE, null);

            //============A fresh install: the tables and rows that Pest Messenger's first start seeds
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Seeds the tables only once. After FirstPage.insertData succeeds, the "tablecreated"
            // key is committed synchronously, so later starts skip seeding even though the
            // database is reopened.
            if (!pref.contains("tablecreated"))
            {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                FirstPage.insertData(db, time);
                pref.edit().putString("tablecreated", "Y").commit();
            }
            // Runs the village table statement from RegistrationMcropsap on every start.
            // getVillageCode inserts into village and the village listener queries it, so the
            // table has to exist before a taluka is picked.
            db.execSQL(RegistrationMcropsap.CREATE_VILLAGE);

            //============Check whether data already stored in activation
            Cursor result = db.rawQuery("SELECT * FROM  mobile_app_user_registration",null);
            // A non-empty registration table means the user has registered before. With no rows,
            // only the form is built.
            if(result.getCount() != 0)
            {


                Cursor resp_code = db.rawQuery("SELECT * FROM  mobile_app_user_registration",null);

                // Reads every row but keeps the values of the last one. With several rows, the
                // most recently returned registration decides the route.
                while(resp_code.moveToNext())
                {
                    response_stored=resp_code.getString(resp_code.getColumnIndex("activation_code"));
                    name_stored=resp_code.getString(resp_code.getColumnIndex("user_name"));
                    activated_stat=resp_code.getString(resp_code.getColumnIndex("activate"));
                }

                // "N" (registered but not activated) goes to Activation and "Y" goes to
                // FirstPageActivity. Any other value starts nothing. In all cases onCreate goes on
                // to build the form underneath.
                if(activated_stat.equals("N"))
                {
                    Intent i=new Intent(MainActivity.this, Activation.class);
                    startActivity(i);
                }

                if(activated_stat.equals("Y"))
                {
                    Intent i=new Intent(MainActivity.this, FirstPageActivity.class);
                    startActivity(i);
                }
                Log.i("COMMING 3","RRR 3");
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            //=======================to check internet is available or not
            boolean isOnline = false;
            ConnectivityManager cm =
                    (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Counts a connection that is still being set up as online. When offline, customAlert
            // offers the wireless settings, but setup goes on so the form can still be filled from
            // local data.
            if (netInfo != null && netInfo.isConnectedOrConnecting())
            {
                isOnline = true;
            }
            if (isOnline)
            {

            }
            else
            {
                customAlert();
            }



            distname=new StringBuffer();
            cropco=new ArrayList();
            districtcode=new ArrayList();
            districtname=new ArrayList();
            feedarraylist=new ArrayList();

            // Creates the list that the taluka listener and getVillageCode share later. It must
            // exist before the village adapter is built below.
            village_name_arraylist= new ArrayList();


            districtregionalname=new ArrayList();
            cropcod=new ArrayList();
            taldistrictcode=new ArrayList();
            talukaname= new ArrayList();
            talukaregionalname=new ArrayList();




            name = findViewById(R.id.name);
            mobile = findViewById(R.id.mobile);
            address = findViewById(R.id.address);
            // The field is typed as TextView, but the view is cast to EditText. Only getText is
            // used on it later.
            seven_twelve_edittext = (EditText) findViewById(R.id.seven_tw_edittext);

            spinner_usertype = findViewById(R.id.spinner);
            spinner_district = findViewById(R.id.spinner2);
            spinner_taluka = findViewById(R.id.spinner3);
            spinner_village=findViewById(R.id.spinner4);


            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Read again here, separately from pref, and used by every language branch below. A
            // value that is non-empty but not "en" or "mr" matches none of the branches.
            selectedlanguage = mPrefs.getString("language", null);

            //select crop

            if (!TextUtils.isEmpty(selectedlanguage)) {

                // Chooses the crop labels in the stored language. With no language stored, English
                // is used.
                if (selectedlanguage.equals("en")) {


                    crops = new String[]{"Rice", "Gram", "Tur", "Soybean", "Cotton"};
                    cropsList = Arrays.asList(crops);

                }
                if (selectedlanguage.equals("mr")) {

                    crops = new String[]{"भात", "हरभरा", "तूर", "सोयाबीन", "कापूस"};
                    cropsList = Arrays.asList(crops);

                }
            } else {

                crops = new String[]{"Rice", "Gram", "Tur", "Soybean", "Cotton"};
                cropsList = Arrays.asList(crops);
            }


            register_button = findViewById(R.id.button4);
            cropname = findViewById(R.id.crop);

            farmern=new StringBuffer();
            activationc=new StringBuffer();

//            =======================to get the Android ID
            unique_id = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // Removes every non-digit from the Android ID; for example "a1b2c3" becomes "123". An
            // ID with no digits gives an empty string.
            temp = unique_id.replaceAll("\\D", "");
            // The MD5 is only logged. The request sends temp itself.
            MD5_devicecode=MainActivity.this.md5(temp);

            Log.i("MD5 devicecode ","device code ="+MD5_devicecode);



            district_list = new ArrayList();
            new ArrayList();
            crop=new ArrayList();


            // Builds the occupation labels in the stored language. The order Select, Farmer,
            // Staff, Other must match the cases in the occupation listener's switch, which maps
            // the labels to codes 1 to 3.
            if (!TextUtils.isEmpty(selectedlanguage)) {

                if (selectedlanguage.equals("en")) {

                    crop.add("Select");
                    list = new ArrayList<String>();
                    list.add("Select");
                    list.add("Farmer");
                    list.add("Agriculture Department Staff");
                    list.add("Other");

                }
                if (selectedlanguage.equals("mr")) {

                    crop.add("निवडा");
                    list = new ArrayList<String>();
                    list.add("निवडा");
                    list.add("शेतकरी");
                    list.add("कृषी  विभाग कर्मचारी");
                    list.add("इतर");


                }
            } else {

                crop.add("Select");
                list = new ArrayList<>();
                list.add("Select");
                list.add("Farmer");
                list.add("Agriculture Department Staff");
                list.add("Other");
            }



            // Index 0 is the localized "select district" label. The register button checks the
            // selection against this exact text.
            district_list.clear();

            if (!TextUtils.isEmpty(selectedlanguage)) {

                if (selectedlanguage.equals("en")) {

                    district_list.add("Select District");
                }
                if (selectedlanguage.equals("mr")) {

                    district_list.add("जिल्हा निवडा");
                }
            } else {

                district_list.add("Select District");
            }



            // Spinner district
            Cursor district_name = db.rawQuery("SELECT  distinct * FROM district order by district_name ASC",null);
            while(district_name.moveToNext())
            {
                if (!TextUtils.isEmpty(selectedlanguage))
                {

                    if (selectedlanguage.equals("en")) {

                        district_list.add(district_name.getString(district_name.getColumnIndex("district_name")));
                    }
                    if (selectedlanguage.equals("mr")) {

                        district_list.add(district_name.getString(district_name.getColumnIndex("district_name_regional")));
                    }
                }
                else
                {

                    district_list.add(district_name.getString(district_name.getColumnIndex("district_name")));
                }
            }



            // Creating adapter for spinnerage
            dataAdapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item,list);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner_usertype.setAdapter(dataAdapter);


            // Adapter for the district spinner, backed by district_list.
            ArrayAdapter districtAdapter = new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item,district_list);

            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner_district.setAdapter(districtAdapter);



            // The taluka and village spinners start with only their localized "select" label until
            // a district and taluka are chosen.
            taluka_list=new ArrayList();
            taluka_list.clear();

            village_name_arraylist.clear();

            if (!TextUtils.isEmpty(selectedlanguage))
            {

                if (selectedlanguage.equals("en"))
                {

                    taluka_list.add("Select Taluka");
                    village_name_arraylist.add("Select Village");

                }
                if (selectedlanguage.equals("mr"))
                {

                    taluka_list.add("तालुका निवडा");
                    village_name_arraylist.add("गाव निवडा");
                }
            } else {

                taluka_list.add("Select Taluka");
                village_name_arraylist.add("Select Village");
            }




            // Initial adapters, each with only a "select" item. The listeners replace them once
            // real data arrives.
            ArrayAdapter<String> taldataAdapter = new ArrayAdapter<String>(MainActivity.this.getBaseContext(),android.R.layout.simple_spinner_item,taluka_list);
            ArrayAdapter<String> village_data_adapter = new ArrayAdapter<String>(MainActivity.this.getBaseContext(),android.R.layout.simple_spinner_item,village_name_arraylist);



            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_taluka.setAdapter(taldataAdapter);
            spinner_village.setAdapter(village_data_adapter);


            // Checks the selections in a fixed order: occupation, then district, then taluka. Only
            // the first failing check shows a toast. usertype, dis and sel_taluka are assigned by
            // the spinner listeners, which Android also calls for the first selection (position 0)
            // when the spinner is laid out.
            register_button.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {

                    // "Select" and "निवडा" are the placeholder labels at index 0 of list.
                    if(usertype.equals("Select"))
                    {
                        Toast.makeText(MainActivity.this.getBaseContext(),"Please select occupation",Toast.LENGTH_LONG).show();
                    }


                    else if(usertype.equals("निवडा"))
                    {
                        Toast.makeText(MainActivity.this.getBaseContext(), "कृपया व्यवसाय निवडा", Toast.LENGTH_LONG).show();
                    }


                    else if(dis.equals("Select District"))
                    {
                        Toast.makeText(MainActivity.this.getBaseContext(),"Please select district",Toast.LENGTH_LONG).show();
                    }

                    else if(dis.equals("जिल्हा निवडा"))
                    {
                        Toast.makeText(MainActivity.this.getBaseContext(), "कृपया जिल्हा निवडा", Toast.LENGTH_LONG).show();
                    }

                    else if(sel_taluka.equals("Select Taluka") || sel_taluka.equals("तालुका निवडा") || sel_taluka.isEmpty())
                    {
                        if (!TextUtils.isEmpty(selectedlanguage))
                        {

                            if (selectedlanguage.equals("en"))
                            {

                                Toast.makeText(MainActivity.this.getBaseContext(), "Please select taluka", Toast.LENGTH_LONG).show();
                            }
                            if (selectedlanguage.equals("mr"))
                            {
                                Toast.makeText(MainActivity.this.getBaseContext(), "कृपया तालुका निवडा", Toast.LENGTH_LONG).show();
                            }
                        } else {

                            Toast.makeText(MainActivity.this.getBaseContext(), "Please select taluka", Toast.LENGTH_LONG).show();
                        }
                    }

                    else
                    {
                        // The name, mobile and address fields are not checked here. The server's
                        // "1" reply, handled in sendDataToServer, is what reports missing fields.
                        farmername= name.getText().toString();
                        farmermobile= mobile.getText().toString();
                        farmeraddress= address.getText().toString();




                        //=======================to check internet is available or not
                        boolean isOnline = false;
                        ConnectivityManager cm =
                                (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();
                        if (netInfo != null && netInfo.isConnectedOrConnecting())
                        {
                            isOnline = true;
                        }
                        if (isOnline)
                        {

                        }
                        else
                        {
                            MainActivity.this.customAlert();
                        }

                        // The progress dialog is shown before sending. sendDataToServer's error
                        // paths and addData are responsible for dismissing it.
                        if(isOnline)
                        {
                            progressDialog = ProgressDialog.show(MainActivity.this, "Submitting Form", "Please Wait...");

                            MainActivity.this.sendDataToServer();
                        }

                    }

                }
            });

            spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Holds the displayed district name in the current language. It is both the
                    // district lookup key and the value the register button checks.
                    dis = parent.getItemAtPosition(position).toString();
                    distname.append("'");
                    distname.append(dis);
                    distname.append("'");


                    // Looks the district up in the name column that matches the language.
                    // Searching English names in Marathi mode would find nothing.
                    if (!TextUtils.isEmpty(selectedlanguage))
                    {

                        if (selectedlanguage.equals("en"))
                        {

                            cursor = db.rawQuery("SELECT * FROM  district where district_name=? order by district_name ASC", new String[]{dis});
                        }
                        if (selectedlanguage.equals("mr"))
                        {
                            cursor = db.rawQuery("SELECT * FROM  district where district_name_regional=? order by district_name_regional ASC", new String[]{dis});
                        }
                    } else {

                        cursor = db.rawQuery("SELECT * FROM  district where district_name=? order by district_name ASC", new String[]{dis});
                    }

                    distname.delete(0,distname.length());

                    // If several rows match, the last one wins. When nothing matches, as with the
                    // placeholder label, the code from the previous district is kept.
                    while (cursor.moveToNext())
                    {
                        sel_district_code = cursor.getInt(cursor.getColumnIndex("district_code"));
                        discode=sel_district_code;

                    }



                    //TALUKA
                    Cursor taluka = db.rawQuery("SELECT  distinct * FROM taluka where district_code="+sel_district_code+" order by taluka_name ASC",null);
                    // Starts a new list for each district, so talukas from an earlier district are
                    // not kept.
                    taluka_list=new ArrayList();
                    taluka_list.clear();

                    if (!TextUtils.isEmpty(selectedlanguage))
                    {

                        if (selectedlanguage.equals("en"))
                        {

                            taluka_list.add("Select Taluka");
                        }
                        if (selectedlanguage.equals("mr"))
                        {

                            taluka_list.add("तालुका निवडा");

                        }
                    } else {

                        taluka_list.add("Select Taluka");
                    }


                    // Rebuilds and reattaches the adapter after each taluka is added, so the final
                    // adapter holds every taluka. When a district has no talukas, the taluka
                    // spinner keeps its previous adapter.
                    while(taluka.moveToNext()) {


                        if (!TextUtils.isEmpty(selectedlanguage))
                        {

                            if (selectedlanguage.equals("en"))
                            {

                                taluka_list.add(taluka.getString(taluka.getColumnIndex("taluka_name")));
                            }
                            if (selectedlanguage.equals("mr"))
                            {

                                taluka_list.add(taluka.getString(taluka.getColumnIndex("taluka_name_regional")));

                            }
                        } else {

                            taluka_list.add(taluka.getString(taluka.getColumnIndex("taluka_name")));
                        }
                        ArrayAdapter<String> taldataAdapter = new ArrayAdapter<String>(MainActivity.this.getBaseContext(), android.R.layout.simple_spinner_item, taluka_list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner_taluka.setAdapter(taldataAdapter);
                    }


                }

                public void onNothingSelected(AdapterView<?> parent) {
                }

            });








            spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // usertype is also read by the register button's click handler.
                    usertype = parent.getItemAtPosition(position).toString();


                    // Labels from both languages map to the same code: Farmer is 1, Agriculture
                    // Department Staff is 2 and Other is 3. Placeholders fall to default, which
                    // leaves usertypecode unchanged.
                    switch (usertype) {

                        case "Farmer":
                            usertypecode = 1;
                            break;

                        case "शेतकरी":
                            usertypecode = 1;
                            break;

                        case "Agriculture Department Staff":
                            usertypecode = 2;
                            break;

                        case "कृषी  विभाग कर्मचारी":
                            usertypecode = 2;
                            break;

                        case "Other":
                            usertypecode = 3;
                            break;

                        case "इतर":
                            usertypecode = 3;
                            break;

                        default:
                            break;
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            spinner_taluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Before anything is fetched, the village list is reset to just its localized
                    // placeholder. getVillageCode then appends to this same list, so the result is
                    // placeholder first, villages after.
                    village_name_arraylist.clear();
                    if (!TextUtils.isEmpty(selectedlanguage))
                    {

                        if (selectedlanguage.equals("en"))
                        {

                            village_name_arraylist.add("Select Village");
                        }
                        if (selectedlanguage.equals("mr"))
                        {

                            village_name_arraylist.add("गाव निवडा");
                        }
                    } else {

                        village_name_arraylist.add("Select Village");
                    }
                    ArrayAdapter<String> village_data_adapter = new ArrayAdapter<String>(MainActivity.this.getBaseContext(), android.R.layout.simple_spinner_item, village_name_arraylist);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinner_village.setAdapter(village_data_adapter);


                    // Read by the register button's taluka check.
                    sel_taluka = parent.getItemAtPosition(position).toString();

                    StringBuffer tal_code1 = new StringBuffer();
                    tal_code1.append("'");
                    tal =  parent.getItemAtPosition(position).toString();
                    tal_code1.append(tal);
                    tal_code1.append("'");



                    // Looks up the taluka by its displayed name, in the column that matches the
                    // language. The district is not part of the filter.
                    if (!TextUtils.isEmpty(selectedlanguage))
                    {

                        if (selectedlanguage.equals("en"))
                        {

                            get_taluka_code = db.rawQuery("SELECT  * FROM taluka where taluka_name=?", new String[]{tal});
                        }
                        if (selectedlanguage.equals("mr"))
                        {

                            get_taluka_code = db.rawQuery("SELECT  * FROM taluka where taluka_name_regional=?", new String[]{tal});
                        }
                    } else {

                        get_taluka_code = db.rawQuery("SELECT  * FROM taluka where taluka_name=?", new String[]{tal});
                    }




                    // If several talukas share a name, the last row's code is used. With no match,
                    // talukacode keeps its previous value.
                    while (get_taluka_code.moveToNext())
                    {
                        talukacode = get_taluka_code.getInt(get_taluka_code.getColumnIndex("taluka_code"));
                    }

                    Log.i("TALLUUKKKAA CODE", "TALLUKACODE="+talukacode);

                    // On the initial placeholder selection, talukacode is still 0, so no request
                    // is sent. Once a taluka has been resolved, even picking the placeholder
                    // re-fetches with the last code.
                    if(talukacode!=0)
                    {
                        getVillageCode();
                    }


                }

                public void onNothingSelected(AdapterView<?> parent)
                {

                }

            });


           spinner_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
           {
               @Override
               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
               {

                   // The label of the chosen village in the current language, used as the lookup
                   // key in the village table that getVillageCode filled.
                   String village_name_selected=adapterView.getItemAtPosition(i).toString();
                   Log.i("VILLAGE SELECTD", "SSDDDCCEE"+village_name_selected);


                   if (!TextUtils.isEmpty(selectedlanguage))
                   {
                       if (selectedlanguage.equals("en"))
                       {

                           get_village_code = db.rawQuery("SELECT  * FROM village where village_name=?", new String[]{village_name_selected});
                       }
                       if (selectedlanguage.equals("mr"))
                       {

                           get_village_code = db.rawQuery("SELECT  * FROM village where village_name_regional =?", new String[]{village_name_selected});
                       }
                   } else {

                       get_village_code = db.rawQuery("SELECT  * FROM village where village_name=?", new String[]{village_name_selected});
                   }




                   // If several rows match, the last one's code is used. The placeholder matches
                   // no row, so village_code keeps its previous value (0 before any village is
                   // picked).
                   while (get_village_code.moveToNext())
                   {
                       village_code = get_village_code.getInt(get_village_code.getColumnIndex("village_code"));

                       Log.i("VILLAGE CODE SEL", "VILL CODE="+village_code);
                   }
               }

               @Override
               public void onNothingSelected(AdapterView<?> adapterView) {

               }
           });
        }
        catch(Exception e)
        {
            Log.e("ERROR","Error="+e.getMessage());
            Toast.makeText(getBaseContext(),"Please try again later +"+e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shared village list. The taluka listener resets it, and getVillageCode appends the fetched
     * names to it.
     */
    ArrayList village_name_arraylist;
    /**
     * Sends a POST request with discode and talukacode to fregistration.php on the server URL
     * stored in preferences (a default is used if none is stored). The reply is parsed as JSON.
     * Volley delivers the listener callbacks on the main thread, so the database writes and
     * spinner updates below run there. The loading dialog is dismissed on every response and error
     * path of the request.
     */
    public void getVillageCode()
    {
        try {
            url = PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "fregistration.php";

            village_progress_dialog = ProgressDialog.show(this, "Loading", "Please Wait...");


            Log.i("COMING IN GET VILLAGE","DDDD");

            SSLUtil.SSLCheck();

            StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.i("RESPONSEE", "JSONNN= " + response);
                    // A plain "Error" body is not JSON, so it is checked before parsing. The
                    // dialog is closed and nothing else happens.
                    if (response.trim().equals("Error")) {
                        village_progress_dialog.dismiss();
                    } else {

                        try
                        {
                            // Expects an object with a "village" array. Each element must have all
                            // nine keys that are bound below; a missing key throws and is handled
                            // by the catch below.
                            JSONObject mainjsonobject = new JSONObject(response);
                            JSONArray villages = mainjsonobject.getJSONArray("village");

                            for (int i = 0; i < villages.length(); i++)
                            {
                                JSONObject jsonobject = villages.getJSONObject(i);
                                // INSERT OR REPLACE means that fetching the same taluka again
                                // replaces any row that conflicts with a unique constraint,
                                // instead of failing.
                                SQLiteStatement stmt_village = db.compileStatement("INSERT OR REPLACE INTO  village(state_code, district_code, taluka_code, village_code, village_name, village_name_regional, census_village_code, lastupdatedby, lastupdateddatetime)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");



                                stmt_village.bindString(1, jsonobject.getString("state_code"));
                                stmt_village.bindString(2, jsonobject.getString("district_code"));
                                stmt_village.bindString(3,jsonobject.getString("taluka_code"));
                                stmt_village.bindString(4, jsonobject.getString("village_code"));
                                stmt_village.bindString(5, jsonobject.getString("village_name"));
                                stmt_village.bindString(6, jsonobject.getString("village_name_regional"));
                                stmt_village.bindString(7, jsonobject.getString("census_village_code"));
                                stmt_village.bindString(8, jsonobject.getString("lastupdatedby"));
                                stmt_village.bindString(9, jsonobject.getString("lastupdateddatetime"));

                                stmt_village.executeInsert();
                                // The name added to the spinner list follows the language, so that
                                // the village listener can find it in the matching column.
                                if (!TextUtils.isEmpty(selectedlanguage))
                                {

                                    if (selectedlanguage.equals("en"))
                                    {
                                            village_name_arraylist.add(jsonobject.getString("village_name"));
                                    }
                                    if (selectedlanguage.equals("mr"))
                                    {

                                        village_name_arraylist.add(jsonobject.getString("village_name_regional"));

                                    }
                                } else {

                                    village_name_arraylist.add(jsonobject.getString("village_name"));
                                }

                                Log.i("VILLAGE NAME", "village ="+jsonobject.getString("village_name"));
                            }

                            // Attaches a new adapter once every village has been added. If the
                            // array is empty, the spinner shows only the placeholder.
                            ArrayAdapter<String> village_data_adapter = new ArrayAdapter<String>(MainActivity.this.getBaseContext(),android.R.layout.simple_spinner_item,village_name_arraylist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            spinner_village.setAdapter(village_data_adapter);
                            village_progress_dialog.dismiss();

                        } catch (Exception e)
                        {
                            village_progress_dialog.dismiss();
                            Toast
                                    .makeText(getApplicationContext(),
                                            "Error is in Login in login if method = "
                                                    + e.getMessage() + "\n", Toast.LENGTH_LONG)
                                    .show();

                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    village_progress_dialog.dismiss();
                    Toast
                            .makeText(getApplicationContext(),
                                    "Error is in Login in login if method = "
                                            + error, Toast.LENGTH_LONG)
                            .show();

                }
            }) {

                // Tells the server which operation to run (the param1/param2 pair) and identifies
                // the taluka by its district and taluka codes.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("param1","mobile_app_user_registration");
                    params.put("param2","App_getvillage_code");
                    params.put("district_code",String.valueOf(discode));
                    params.put("taluka_code",String.valueOf(talukacode));
                    return params;
                }
            };

            // Creates a new request queue on each call.
            RequestQueue rq = Volley.newRequestQueue(this);
            rq.add(req);
        }
        catch (Exception e)
        {
            Log.e("ERROR","Error="+e.getMessage());
            progressDialog.dismiss();
            Toast.makeText(this, "Error is in Login in login method = " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //MD5 METHOD START
    public String md5(String s) {
        // Hashes the platform-default bytes of s and joins each byte's hex without zero-padding.
        // For example, byte 0x0A adds "a", not "0a", so the result can be shorter than 32
        // characters. Returns an empty string if MD5 is not available.
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("ERROR","Error="+e.getMessage());
        }
        return "";
    }

    //MD5 METHOD END
    //CHANGE LANGUAGE START
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * The change_lang item opens the language dialog and the faq item starts FAQActivity. Every
     * item still reaches super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.change_lang)
        {
            MainActivity.this.createLanguageDialog();
        }
        if (id == R.id.faq)
        {
            Intent i=new Intent(MainActivity.this, FAQActivity.class);
            startActivity(i);
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * The language picked with the radio choices is held in change_lang, and nothing is applied
     * until Ok is pressed. Initial selection -1 means no item is pre-checked.
     */
    public void createLanguageDialog()
    {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Language");
        alertDialogBuilder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which)
                {
                    case 0:
                        change_lang="en";
                        break;
                    case 1:
                        change_lang="mr";
                        break;
                    default:
                        break;
                }
            }
        });




        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Applies and saves the chosen language, then restarts this activity with its own
                // intent, so that onCreate runs again and rebuilds every label from the new
                // "language" preference. Ok passes whatever change_lang holds at that moment.
                setLocale(change_lang);
                Intent refresh = getIntent();
                MainActivity.this.finish();
                MainActivity.this.startActivity(refresh);

            }
        });
        alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Cancel closes the dialog without changing the locale or the preference.
                dialog.dismiss();
            }
        });
        languageDialog = alertDialogBuilder.create();
        languageDialog.show();

    }

    /**
     * Switches the app's resource locale and saves lang under "language", the key onCreate reads.
     * Any exception is only logged, so the preference is not written if an earlier step fails.
     */
    private void setLocale(String lang)
    {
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
        }catch (Exception e){
            Log.e("ERROR","Error="+e.getMessage());
        }
    }
    //CHANGE LANGUAGE END





    //=================SEND DATA TO SERVER START
    String usertype;

    /**
     * Reads the 7/12 field and posts every form value to fregistration.php. Volley runs the
     * request off the main thread and calls the listeners back on it.
     */
    public void sendDataToServer()
    {
        try {
            seven_twelve = seven_twelve_edittext.getText().toString();

            url = PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "fregistration.php";
            Log.i("CCCVD","seven twelve="+seven_twelve);
            SSLUtil.SSLCheck();

            requestQueue = Volley.newRequestQueue(this);
            stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response)
                {
                // A reply of "1" is treated as "fields missing": the dialog is closed and a toast
                // is shown. Any other reply, including an empty one, is treated as the activation
                // code.
                if(response.equals("1"))
                {
                    progressDialog.dismiss();
                    Toast.makeText(MainActivity.this.getBaseContext(),"Enter all fields",Toast.LENGTH_SHORT).show();
                }

                else
                {
                    // resp is needed later: addData stores it and passes it on. farmern gets the
                    // name wrapped in single quotes, for example 'Ram'.
                    resp = response;
                    farmern.append("'");
                    farmern.append(farmername);
                    farmern.append("'");
                    activationc.append(response);
                    // addData does the storing, dismisses the progress dialog and opens
                    // Activation.
                    addData();
                    Toast.makeText(MainActivity.this.getBaseContext(),"Your Activation Code is :"+resp,Toast.LENGTH_SHORT).show();
                }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // A network failure or timeout closes the dialog and asks the user to check
                    // the connection.
                    progressDialog.dismiss();

                    Toast.makeText(MainActivity.this.getBaseContext(),"Please check your internet connection ",Toast.LENGTH_SHORT).show();
                    Log.i("RRRR 1","error="+error.getMessage());
                }
            }
            )
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                // Sends temp (the digits of the Android ID) as device_code, not the MD5 value.
                params.put("app_no",String.valueOf(4));
                params.put("device_code",temp);
                    params.put("param1","mobile_app_user_registration");
                    params.put("param2","AddSubmit");
                params.put("user_name",farmername);
                params.put("mobile",farmermobile);
                params.put("address",farmeraddress);
                params.put("district_code",String.valueOf(discode));
                params.put("taluka_code",String.valueOf(talukacode));
                    // The district, taluka and village codes are the last values resolved by the
                    // spinner listeners.
                    params.put("village_code",String.valueOf(village_code));
                params.put("user_type",String.valueOf(usertypecode));
                params.put("seven_twelve_no",seven_twelve);
                    params.put("CA","Y");

                    return params;
                }
            };


            // Sets a 5000 ms timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            requestQueue.add(stringRequest);


        }
        catch(Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(getBaseContext(),"Please check your internet connection ",Toast.LENGTH_LONG).show();
            Log.e("ERROR","Error="+e.getMessage());
        }

    }
    //=================SEND DATA TO SERVER END

    //=================STORE INFORMATION IN SQL DATABASE START
    public void addData()
    {
        // Writes the registration to two tables and then to preferences. The
        // mobile_app_user_registration row gets activate "N", so the next onCreate that reads it
        // starts Activation directly. Columns not taken from the form are bound to constant
        // values.
        try
        {
            String sql_regi = "INSERT  OR REPLACE INTO registered_farmer_master(srno,farmer_name,farmer_name_regional,state_code,district_code,taluka_code,village_code,address,email,mobile,lastupdatedby,lastupdateddatetime,device_code,user_type,crop_code,seven_twelve_no) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
            SQLiteStatement stmt_regi = db.compileStatement(sql_regi);
            // clearBindings resets the freshly compiled statement. Each of the 16 placeholders is
            // then bound in column order.
            stmt_regi.clearBindings();
            stmt_regi.bindNull(1);
            stmt_regi.bindString(2,farmername);
            stmt_regi.bindString(3,"");
            stmt_regi.bindLong(4,33);
            stmt_regi.bindLong(5,discode);
            stmt_regi.bindLong(6,talukacode);
            stmt_regi.bindLong(7,66);
            stmt_regi.bindString(8,farmeraddress);
            stmt_regi.bindString(9,"a@a.example");
            stmt_regi.bindString(10,farmermobile);
            stmt_regi.bindLong(11,3);
            stmt_regi.bindString(12,"2015-06-03 15:34:43");
            stmt_regi.bindString(13,"sampledevice");
            stmt_regi.bindString(14,String.valueOf(usertypecode));
            stmt_regi.bindLong(15,0);
            stmt_regi.bindString(16,seven_twelve);
            stmt_regi.executeInsert();


            // srno is written as a literal NULL in the SQL, so only the 16 other columns are bound
            // here.
            String sql = "INSERT OR REPLACE INTO mobile_app_user_registration(srno,user_name,user_name_regional,state_code,district_code,taluka_code,village_code,address,email,mobile,user_type,device_code,used_app,activation_code,lastupdatedby,lastupdateddatetime,activate) VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
            SQLiteStatement stmt = db.compileStatement(sql);
            stmt.clearBindings();
            stmt.bindString(1,farmername);
            stmt.bindString(2,"sampleuser");
            stmt.bindLong(3,33);
            stmt.bindLong(4,discode);
            stmt.bindLong(5,talukacode);
            stmt.bindLong(6,66);
            stmt.bindString(7,farmeraddress);
            stmt.bindString(8,"a@a.example");
            stmt.bindString(9,farmermobile);
            stmt.bindLong(10,usertypecode);
            stmt.bindString(11,"sampledevice");
            stmt.bindString(12,"y");
            stmt.bindString(13,resp);
            stmt.bindLong(14,55);
            stmt.bindString(15,"2015-06-03 15:34:43");
            // "N" is what onCreate compares against to route to Activation.
            stmt.bindString(16,"N");
            stmt.executeInsert();

            // Stores the activation code and the name with commit, so they are saved before
            // Activation starts.
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("activation",String.valueOf(resp));
            editor.putString("farmername",farmername);

            // Only registered
            editor.putString("onlyRegistered","Y");

            editor.commit();
             progressDialog.dismiss();

            Intent i=new Intent(MainActivity.this, Activation.class);
            // farmern is a StringBuffer that holds the name in single quotes. It is passed through
            // the Serializable overload of putExtra.
            i.putExtra("activation",(Serializable) resp);
            i.putExtra("farmername",(Serializable) farmern);
            i.putExtra("mobile",farmermobile);
            i.putExtra("address",farmeraddress);
            startActivity(i);


        } catch (Exception e) {
            // If any insert fails, later steps are skipped: no preferences are written and
            // Activation is not started. The dialog is closed and the error is shown.
            Log.i("ERROR sddsd" , "Error=" + e.getMessage());
            progressDialog.dismiss();
            Toast.makeText(getBaseContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //=================STORE INFORMATION IN SQL DATABASE END

    //=======================DIALOG OFFERING TO OPEN THE WIRELESS SETTINGS
    public AlertDialog onDetectNetworkState()
    {
        // Builds the dialog without showing it; the caller has to call show on the result. Yes
        // opens the wireless settings screen and No just closes the dialog.
        AlertDialog.Builder networkDialog = new AlertDialog.Builder(this);

        networkDialog.setMessage("Do you want to enable internet?")
                .setTitle("Internet is Disabled")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });

        return networkDialog.create();

    }
    //=======================CUSTOM "NO INTERNET" DIALOG OFFERING TO OPEN THE WIRELESS SETTINGS
    public void customAlert()
    {
        // Inflates custom_layout as the dialog body and sets its title and wifi icon. The dialog
        // is shown at once. Yes opens the wireless settings and No dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.custom_layout,null);

        TextView title = view.findViewById(R.id.title);
        TextView user_msg = view.findViewById(R.id.user_msg);
        ImageButton msg_img = view.findViewById(R.id.image);

        title.setText("No Internet!");
        msg_img.setImageResource(R.drawable.wifi);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        builder.show();
    }




}
