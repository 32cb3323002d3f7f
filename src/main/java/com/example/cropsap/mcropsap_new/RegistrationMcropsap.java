/*
 * Registration screen that collects a user's name, mobile, address, occupation, district, taluka,
 * village and crops, posts them to a server and caches the reply in a private SQLite database.
 * onCreate opens the database and creates its tables, sends the user to Activation if a stored row
 * is still marked "N", and fills the spinners from local tables in English or Marathi. Choosing a
 * district lists its talukas; choosing a taluka downloads its villages through getVillageCode;
 * choosing a village sets village_code. Submit validates the choices, then sendDataToServer posts
 * the form and hands a successful reply to addData, which writes the rows and preferences and
 * opens Activation.
 */
package com.example.cropsap.mcropsap_new;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.example.fcropsap.Activation;
import com.example.util.SSLUtil;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form state lives in fields shared by the listeners below. The district, taluka and village
 * handlers each narrow the next choice and record a numeric code, and sendDataToServer later posts
 * those codes. The listeners fire in the order the user picks, so each code holds whatever the
 * last matching lookup left in it.
 */
public class RegistrationMcropsap extends AppCompatActivity {
    /** The village list: filled here from the registration reply and by the downloads, read by F-CropSap too. */
    public static final String CREATE_VILLAGE = "CREATE TABLE if not exists village(state_code integer, district_code integer, taluka_code integer, village_code integer PRIMARY KEY, village_name text, village_name_regional text, census_village_code integer, lastupdatedby bigint, lastupdateddatetime text)";
    /** Each app's service addresses and names, from the registration reply; Crop Clinic reads them too. */
    public static final String CREATE_SERVER_URLS = "CREATE TABLE if not exists serverUrlDetials(srno integer PRIMARY KEY, url text, url_for text, app_no integer, user_id integer, role_id integer)";
    /**
     * app_master rows are keyed by srno, so addData's INSERT OR REPLACE overwrites a stored app
     * name that has the same srno instead of adding a second row.
     */
    public static final String CREATE_APP_MASTER = "CREATE TABLE if not exists app_master(srno integer PRIMARY KEY, app_name text)";
    Button button3,submitButton;
    EditText name,mobile,address,seven_twelve_edittext,total_farm_area_edittext;
    Spinner spinner_occupation;
    Spinner spinner_district;
    Spinner spinner_taluka,spinner4,spinner_crop;
    /**
     * sel_district and tal hold the spinner's display text in the active language, so every lookup
     * must match against that language's name column. device_code is the digits-only ANDROID_ID
     * that gets posted; MD5_devicecode is its hash and is only logged here.
     */
    String sel_district,tal,unique_id,device_code, MD5_devicecode,  change_lang;
    /**
     * discode always equals districtCode after a district match. getVillageCode and
     * sendDataToServer post discode, while the taluka and division lookups read districtCode.
     */
    public int discode;
    /**
     * Scratch value in the crop dialog. It takes the code of each ticked crop in turn and ends
     * holding the code of the last crop ticked.
     */
    int cropcode;
    /**
     * Opened once in onCreate and then used by every listener, by getVillageCode and by addData.
     */
    public SQLiteDatabase db;

    ArrayList districtNames;
    /**
     * Backs the crop spinner's adapter. It starts with the single placeholder item. After Ok in
     * the crop dialog it holds the joined crop names as one StringBuffer entry.
     */
    List crop;
    /**
     * selcrop keeps the ticked crop names and cropimages their drawable ids. Both are sorted sets,
     * so ticking a crop again adds nothing twice, and unticking removes the entry.
     */
    TreeSet selcrop,cropimages;
    /**
     * selectedCropCodes is the list addData loops over, writing one registered_farmer_master row
     * per entry. It is cleared and rebuilt each time Ok is pressed in the crop dialog.
     */
    ArrayList districtcode,districtname,districtregionalname,feedarraylist,selectedCropCodes,taldistrictcode,talukaname,talukaregionalname,cropcod;
    /**
     * stringcrop and stringcropcode are recreated each time the crop dialog opens. farmern and
     * activationc are created once in onCreate and appended to on each successful reply.
     */
    StringBuffer stringcrop,stringcropcode,distname,farmern,activationc;
    /**
     * Copied from the edit texts when submit passes validation. These are the values sent to the
     * server and written by addData.
     */
    String farmername,farmermobile,activation_code,farmeraddress;
    ArrayList taluka_name_arraylist;
    Cursor cursor;

    RadioGroup radioGroup;
    RadioButton radioButton1,radioButton2,radiobuttonselected;
    TextView cropname;
    /**
     * One flag per position in crops and cropNameList, so its length of eight must match theirs.
     * The same array is given to the multi-choice dialog, so ticks survive between openings of the
     * dialog within one activity instance.
     */
    boolean[] checkeditem = { false,false,false,false,false,false, false,false};
    List<String> cropNameList;
    ArrayAdapter croparrayAdapter;

    List<String> list;
    String usertype;
    ArrayAdapter<String> dataAdapter;
    AlertDialog languageDialog;
    /**
     * Position matters: createLanguageDialog maps index 0 to "en" and index 1 to "mr".
     */
    CharSequence languages[] = {"English", "मराठी"};

    /**
     * 1 for farmer, 2 for department staff and 3 for other, set from the occupation text in either
     * language. It stays 0 until a matching item is chosen. addData treats only 2 as a department
     * user.
     */
    public int usertypecode=0;
    /**
     * Codes of the current location choice. Each one is overwritten only when its lookup returns a
     * row, so a choice that matches nothing leaves the previous code in place. village_code starts
     * at 0 and is posted as it stands if no village row has matched.
     */
    int village_code=0,talukacode,districtCode;
    RequestQueue requestQueue ;
    StringRequest stringRequest ;
    TextView seven_twelve_txt,total_farm_area_txt;
    /**
     * Read from their edit texts at send time even while those fields are hidden, so for
     * department staff they carry whatever the hidden fields contain.
     */
    String seven_twelve,total_area;
    /**
     * Labels for the crop dialog in the active language. Position i must line up with
     * checkeditem[i] and cropNameList.get(i), because the Ok handler maps each position to a code
     * by name.
     */
    String[] crops;
    String selectedlanguage,selcropname,currentItem;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    LinearLayout ll_seven_twele,ll_totalArea;
    SharedPreferences sharedPreferences;
    /**
     * isDepartmentUser is "Y" or "N". division_code is read from the district table when the user
     * submits. addData writes both to preferences, and division_code is also posted with the
     * registration.
     */
    String isDepartmentUser,division_code;
    Spinner spinner_village;

    /**
     * Values from the last row read from mobile_app_user_registration at startup. Only
     * activated_stat decides anything here.
     */
    String response_stored,name_stored,activated_stat;

    ProgressDialog progressDialog;

    /**
     * Rebuilt from the server_url preference before each request, so a changed preference takes
     * effect on the next call.
     */
    String url,output;
    String sel_taluka;
    /**
     * Cursors from the taluka and village name lookups. Each listener call replaces the previous
     * cursor.
     */
    Cursor get_taluka_code;
    Cursor get_village_code;
    ArrayList<String> village_name_arraylist;

    //Server url details strings
    ArrayList  serverUrlDetials_srno, serverUrlDetials_url, serverUrlDetials_url_for, serverUrlDetials_app_no, serverUrlDetials_user_id, serverUrlDetials_role_id;

    String time;
    //app master strings
    ArrayList app_master_srno, app_master_appname;
    /**
     * mDialog covers the registration request and mDialog_village the village download. Neither
     * can be cancelled by the user, so the code paths that end each request dismiss them.
     */
    ProgressDialog mDialog_village,mDialog;

    int app_non=3;

    File root_cropsap;
    /**
     * Folder under the app's private files directory that holds M-CropSap.db.
     */
    String app_directory = "/M-cropsap";
    ArrayList mSelectedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_registration_mcropsap);

        // All of the setup runs inside one try block. An exception at any step logs the message,
        // shows it in a toast and skips the rest of setup, so listeners registered after the
        // failing step are not attached.
        try {
            //To Set Background color
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#009688")));
            // The title is wrapped in an HTML font tag so it shows white on the teal action bar
            // set above.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"+ getString(R.string.app_name) +"</font>"));

            root_cropsap = new File(getFilesDir() + app_directory);


            //Create the app directory if not exist...
            boolean isPresentM = true;
            // mkdir creates only the last path element, which is enough because getFilesDir
            // already exists. If the first attempt fails and the folder is still absent, one more
            // attempt is made and its result is ignored.
            if (!root_cropsap.exists())
                isPresentM = root_cropsap.mkdir();
            if(!isPresentM && !root_cropsap.exists()){
                root_cropsap.mkdir();
            }

            String dir_m = root_cropsap.getPath();

            // The database is opened at this folder path rather than the default databases
            // location, so any screen that needs these tables must open the same path.
            db = openOrCreateDatabase(dir_m +"/M-CropSap.db", MODE_PRIVATE, null);

            // Schema for the local registration record. addData inserts into it, and the startup
            // check below reads activation_code, user_name and activate back from it.
            final String sql_first_time_activate = "CREATE TABLE if not exists mobile_app_user_registration ( " +
                    " srno integer NOT NULL DEFAULT nextval," +
                    "user_name character varying(128), user_name_regional character varying(256), state_code integer NOT NULL, district_code smallint NOT NULL," +
                    "taluka_code integer NOT NULL,village_code integer, address text NOT NULL, email character varying(99), mobile character varying(44) NOT NULL," +
                    " user_type integer NOT NULL, device_code character varying(16) NOT NULL, used_app character varying(64) NOT NULL, activation_code" +
                    " character varying(16) NOT NULL, lastupdatedby bigint NOT NULL, lastupdateddatetime timestamp without time zone NOT NULL,activate character varying(1)," +
                    " CONSTRAINT mobile_app_user_registration_pk PRIMARY KEY (srno)); ";
            // Each CREATE statement uses "if not exists", so running them on every launch leaves
            // existing tables and rows untouched.
            db.execSQL(sql_first_time_activate);
            db.execSQL(CREATE_VILLAGE);
            db.execSQL(CREATE_SERVER_URLS);
            db.execSQL(CREATE_APP_MASTER);

            // The row count is checked first, so the lookup below runs only when at least one
            // registration row exists. With no rows, activated_stat stays null and the activation
            // check is not reached.
            Cursor cursor_count = db.rawQuery("SELECT * FROM  mobile_app_user_registration", null);
            if(cursor_count.getCount()!=0) {
                Cursor registration = db.rawQuery("SELECT * FROM  mobile_app_user_registration", null);
                // Rows are read in query order and each one overwrites the three fields, so the
                // values kept are those of the last row returned.
                while (registration.moveToNext()) {
                    response_stored =registration.getString(registration.getColumnIndex("activation_code"));
                    name_stored=registration.getString(registration.getColumnIndex("user_name"));
                    activated_stat=registration.getString(registration.getColumnIndex("activate"));
                }
                // addData stores activate as "N", so a user who registered but never activated is
                // sent straight to Activation. This activity is not finished and keeps running its
                // setup underneath.
                if(activated_stat.equals("N")) {
                    Intent i = new Intent(RegistrationMcropsap.this, Activation.class);
                    startActivity(i);
                }
                Log.i("COMMING 3","RRR 3");
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // getActiveNetworkInfo returns null when no network is active, so the null test must
            // come first. Without a connection only the alert is shown; setup continues because
            // the spinners read from the local database.
            ConnectivityManager cm = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            if(!isConnected) {
                customAlert();
            }
            distname=new StringBuffer();
            selcrop=new TreeSet();
            cropimages=new TreeSet();
            selectedCropCodes=new ArrayList();
            districtcode=new ArrayList();
            districtname=new ArrayList();
            feedarraylist=new ArrayList();
            village_name_arraylist=new ArrayList<String>();
            crop=new ArrayList();
            districtregionalname=new ArrayList();
            cropcod=new ArrayList();
            taldistrictcode=new ArrayList();
            talukaname=new ArrayList();
            talukaregionalname=new ArrayList();
            // All view lookups depend on ids from activity_registration_mcropsap and must run
            // after setContentView.
            name=findViewById(R.id.name);
            mobile=findViewById(R.id.mobile);
            address=findViewById(R.id.address);
            seven_twelve_edittext=findViewById(R.id.seven_tw_edittext);
            total_farm_area_edittext=findViewById(R.id.total_farm_area);
            spinner_occupation = findViewById(R.id.spinner);
            spinner_district = findViewById(R.id.spinner2);
            spinner_taluka = findViewById(R.id.spinner3);
            spinner_crop=findViewById(R.id.spinner5);
            seven_twelve_txt=findViewById(R.id.seven_twelve_no);
            ll_totalArea=findViewById(R.id.ll_totalArea);
            ll_seven_twele=findViewById(R.id.ll_seven_twele);
            total_farm_area_txt=findViewById(R.id.total_farm_area_txt);


            //Server url details Array list created
            serverUrlDetials_srno = new ArrayList();
            serverUrlDetials_url  = new ArrayList();
            serverUrlDetials_url_for  = new ArrayList();
            serverUrlDetials_app_no  = new ArrayList();
            serverUrlDetials_user_id  = new ArrayList();
            serverUrlDetials_role_id = new ArrayList();

            //cropsap app name array list created
            app_master_appname = new ArrayList();
            app_master_srno = new ArrayList();

            // The seven_twelve and total area inputs start hidden. The occupation listener shows
            // them for farmer and other and hides them again for department staff.
            seven_twelve_edittext.setVisibility(View.GONE);
            ll_seven_twele.setVisibility(View.GONE);
            ll_totalArea.setVisibility(View.GONE);
            seven_twelve_txt.setVisibility(View.GONE);
            total_farm_area_edittext.setVisibility(View.GONE);
            total_farm_area_txt.setVisibility(View.GONE);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // Language comes from the "language" preference that setLocale writes. A null or empty
            // value means English everywhere in this setup.
            selectedlanguage=sharedPreferences.getString("language", null);
            if("mr".equals(selectedlanguage)){
                // The English and Marathi arrays must keep the same order, because the crop dialog
                // maps each position to a code through these names. For example, position 4 is
                // Cotton or कापूस, and both give code 48.
                crops = new String[]{"भात","हरभरा", "तूर","सोयाबीन", "कापूस", "ज्वारी","ऊस","मका"};
                cropNameList = Arrays.asList(crops);
            }else{
                crops = new String[]{"Rice", "Gram","Tur" ,"Soybean", "Cotton","Jowar","Sugarcane","Maize (Makka)"};
                cropNameList = Arrays.asList(crops);
            }

            // On ACTION_UP the crop dialog opens. Returning false leaves the event unconsumed, so
            // the spinner's own touch handling still runs as well.
            spinner_crop.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        MultipleChoiceAlertBox();
                    }
                    return false;
                }
            });


            spinner_village=findViewById(R.id.spinner4);

            // The crop arrays are set again below from the same preference. For "en", "mr" or no
            // value this gives the same result as the block above; for any other non-empty value
            // the English arrays chosen above stay.
            if(sharedPreferences.contains("language"))
            {
                selectedlanguage=sharedPreferences.getString("language", null);
            }

            if(!TextUtils.isEmpty(selectedlanguage))
            {
                if(selectedlanguage.equals("en")){
                    crops = new String[]{"Rice", "Gram","Tur" ,"Soybean", "Cotton","Jowar","Sugarcane","Maize (Makka)"};
                    cropNameList = Arrays.asList(crops);
                }
                if(selectedlanguage.equals("mr")){
                    crops = new String[]{"भात","हरभरा", "तूर","सोयाबीन", "कापूस", "ज्वारी","ऊस","मका"};
                    cropNameList = Arrays.asList(crops);
                }

            }else{
                crops = new String[]{"Rice", "Gram","Tur" ,"Soybean", "Cotton","Jowar","Sugarcane","Maize (Makka)"};
                cropNameList = Arrays.asList(crops);
            }

            submitButton=findViewById(R.id.button4);
            cropname=findViewById(R.id.crop);
            farmern=new StringBuffer();
            activationc=new StringBuffer();

            // device_code is ANDROID_ID with every non-digit removed. For example,
            // 9774d56d682e549c becomes 977456682549. This digits-only form is what
            // sendDataToServer posts.
            unique_id = Settings.Secure
                    .getString(getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
            device_code=unique_id.replaceAll("\\D","");
            // Hashes the digits-only code, not the raw ANDROID_ID.
            MD5_devicecode = md5(device_code);
            Log.i("MD5 devicecode ", "device code =" + MD5_devicecode);

            districtNames=new ArrayList();
            taluka_name_arraylist = new ArrayList();

            // crop is recreated here and gets only the placeholder. The occupation labels added
            // below must match the case labels in the occupation listener exactly, including the
            // double space inside the Marathi staff label.
            crop = new ArrayList();
            //occupation spinner data
            if(!TextUtils.isEmpty(selectedlanguage)) {
                if(selectedlanguage.equals("en")) {
                    crop.add("Select");
                    list = new ArrayList();
                    list.add("Select");
                    list.add("Farmer");
                    list.add("Agriculture Department Staff");
                    list.add("Other");
                }

                if(selectedlanguage.equals("mr")) {
                    crop.add("निवडा");
                    list = new ArrayList();
                    list.add("निवडा");
                    list.add("शेतकरी");
                    list.add("कृषी  विभाग कर्मचारी");
                    list.add("इतर");
                }
            }else{
                crop.add("Select");
                list = new ArrayList();
                list.add("Select");
                list.add("Farmer");
                list.add("Agriculture Department Staff");
                list.add("Other");
            }
            // The crop spinner only displays what the crop dialog writes into crop. Its own
            // dropdown selection is never read.
            croparrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, crop);
            spinner_crop.setAdapter(croparrayAdapter);

            // Position 0 is the placeholder. The submit check compares sel_district with this text
            // in both languages.
            districtNames.clear();
            if(!TextUtils.isEmpty(selectedlanguage)) {
                if(selectedlanguage.equals("en")) {
                    districtNames.add("Select District");
                }
                if(selectedlanguage.equals("mr")) {
                    districtNames.add("जिल्हा निवडा");
                }
            }else{
                districtNames.add("Select District");
            }

            // Districts are sorted by English name, so in Marathi the regional names appear in
            // English-name order.
            Cursor districtCursor = db.rawQuery("SELECT  distinct * FROM district order by district_name ASC", null);


            while (districtCursor.moveToNext()) {
                if(!TextUtils.isEmpty(selectedlanguage)) {
                    if(selectedlanguage.equals("en")) {
                        districtNames.add(districtCursor.getString(districtCursor.getColumnIndex("district_name")));
                    }
                    if(selectedlanguage.equals("mr")) {
                        districtNames.add(districtCursor.getString(districtCursor.getColumnIndex("district_name_regional")));

                    }
                }else{
                    districtNames.add(districtCursor.getString(districtCursor.getColumnIndex("district_name")));
                }
            }

            // The occupation spinner's items are the list built above, and its listener maps their
            // text to usertypecode.
            dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_occupation.setAdapter(dataAdapter);
            ArrayAdapter districtAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, districtNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_district.setAdapter(districtAdapter);

            // The taluka and village spinners start with only their placeholder. The district and
            // taluka listeners replace their contents later.
            taluka_name_arraylist=new ArrayList();


            taluka_name_arraylist.clear();
            village_name_arraylist.clear();

            if(!TextUtils.isEmpty(selectedlanguage)){
                if(selectedlanguage.equals("en")) {
                    taluka_name_arraylist.add("Select Taluka");
                    village_name_arraylist.add("Select Village");
                }

                if(selectedlanguage.equals("mr")) {
                    taluka_name_arraylist.add("तालुका निवडा");
                    village_name_arraylist.add("गाव निवडा");
                }
            }else{
                taluka_name_arraylist.add("Select Taluka");
                village_name_arraylist.add("Select Village");
            }

            ArrayAdapter<String> talukaAdapter = new ArrayAdapter<String>(getBaseContext(),
                    android.R.layout.simple_spinner_item, taluka_name_arraylist);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_taluka.setAdapter(talukaAdapter);

            ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getBaseContext(),
                    android.R.layout.simple_spinner_item, village_name_arraylist);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_village.setAdapter(villageAdapter);


            // Validation runs when the user taps submit; the request is only sent once every check
            // passes.
            submitButton.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)

                {

                    // Checks run in the order occupation, district, taluka and stop at the first
                    // failure. Each is matched against the placeholder text of both languages. The
                    // village and the text fields are not checked here.
                    if(usertype.equals("Select")){
                        Toast.makeText(getBaseContext(), "Please select occupation", Toast.LENGTH_LONG).show();
                    }
                    else if(usertype.equals("निवडा")){
                        Toast.makeText(getBaseContext(), "कृपया व्यवसाय निवडा", Toast.LENGTH_LONG).show();
                    }
                    else if(sel_district.equals("Select District"))
                    {
                        Toast.makeText(getBaseContext(), "Please select district", Toast.LENGTH_LONG).show();
                    }
                    else if(sel_district.equals("जिल्हा निवडा")){
                        Toast.makeText(getBaseContext(),"कृपया जिल्हा निवडा", Toast.LENGTH_LONG).show();
                    }
                    else if(sel_taluka.equals("Select Taluka") || sel_taluka.equals("तालुका निवडा") || sel_taluka.isEmpty()) {

                        // The taluka message follows the saved language, with English when none is
                        // saved.
                        if(!TextUtils.isEmpty(selectedlanguage)) {
                            if(selectedlanguage.equals("en")) {
                                Toast.makeText(getBaseContext(),"Please select taluka", Toast.LENGTH_LONG).show();
                            }
                            if(selectedlanguage.equals("mr")) {
                                Toast.makeText(getBaseContext(), "कृपया तालुका निवडा", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Toast.makeText(getBaseContext(),"Please select taluka", Toast.LENGTH_LONG).show();
                        }

                    }
                    else{

                        // districtCode is an int concatenated into the query. division_code takes
                        // the value of the last matching row and keeps its previous value if no
                        // row matches.
                        Cursor get_division_code = db.rawQuery("Select division_code from district where district_code="+districtCode, null);
                        if (get_division_code != null) {
                            if  (get_division_code.moveToFirst()) {
                                do {
                                    division_code = get_division_code.getString(get_division_code.getColumnIndex("division_code"));
                                } while (get_division_code.moveToNext());
                            }
                        }


                        // Text fields are read only after validation passes, right before sending.
                        farmername=name.getText().toString();
                        farmermobile=mobile.getText().toString();
                        farmeraddress=address.getText().toString();

                        // Connectivity is checked again because it may have changed since
                        // onCreate. Without a network only the alert is shown and nothing is sent.
                        boolean isConnected=false;
                        ConnectivityManager cm = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        isConnected = activeNetwork != null &&
                                activeNetwork.isConnectedOrConnecting();

                        if(!isConnected)
                        {
                            customAlert();
                        }
                        if(isConnected) {

                            // This dialog cannot be cancelled, so it closes only when
                            // sendDataToServer's error paths or addData dismiss it.
                            mDialog = new ProgressDialog(RegistrationMcropsap.this);
                            mDialog.setMessage("Loading\nPlease Wait...");
                            mDialog.setCancelable(false);
                            mDialog.show();
                            mDialog.show();

                            sendDataToServer();
                        }
                    }
                }

            });


            // Also fires for the placeholder item. No district row matches it, so districtCode
            // keeps its previous value (0 at first), and the taluka query below runs with that
            // code.
            spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    sel_district = adapterView.getItemAtPosition(i).toString();

                    distname.append("'");
                    distname.append(sel_district);
                    distname.append("'");

                    if(!TextUtils.isEmpty(selectedlanguage)) {
                        if(selectedlanguage.equals("en")) {
                            // sel_district is the displayed text, so it is matched against the
                            // column of the active language.
                            cursor = db.rawQuery("SELECT * FROM  district where district_name=? order by district_name ASC", new String[]{sel_district});
                        }
                        if(selectedlanguage.equals("mr")) {
                            cursor = db.rawQuery("SELECT * FROM  district where district_name_regional=? order by district_name_regional ASC", new String[]{sel_district});
                        }
                    }else{
                        cursor = db.rawQuery("SELECT * FROM  district where district_name=? order by district_name ASC", new String[]{sel_district});
                    }

                    // The quoted name built above is cleared here, so distname is empty again
                    // after each selection.
                    distname.delete(0, distname.length());

                    while(cursor.moveToNext()){
                        // If several rows match the name, the code of the last row read is kept.
                        districtCode= cursor.getInt(cursor.getColumnIndex("district_code"));
                        discode = districtCode;
                    }
                    // Only talukas that have a regional name are listed, sorted by English name
                    // within the chosen district.
                    Cursor talukaCursor=db.rawQuery("SELECT  distinct * FROM taluka where district_code="+districtCode+" and taluka_name_regional IS NOT NULL order by taluka_name ASC", null);

                    // A fresh list is built for each district, so the adapter set below shows only
                    // this district's talukas, after the placeholder.
                    taluka_name_arraylist=new ArrayList();
                    taluka_name_arraylist.clear();


                    if(!TextUtils.isEmpty(selectedlanguage)) {
                        if(selectedlanguage.equals("en")) {
                            taluka_name_arraylist.add("Select Taluka");
                        }
                        if(selectedlanguage.equals("mr")) {
                            taluka_name_arraylist.add("तालुका निवडा");
                        }
                    }else{
                        taluka_name_arraylist.add("Select Taluka");
                    }


                    while (talukaCursor.moveToNext()) {

                        if(!TextUtils.isEmpty(selectedlanguage)) {
                            if(selectedlanguage.equals("en")) {
                                taluka_name_arraylist.add(talukaCursor.getString(talukaCursor.getColumnIndex("taluka_name")));
                            }
                            if(selectedlanguage.equals("mr")) {
                                taluka_name_arraylist.add(talukaCursor.getString(talukaCursor.getColumnIndex("taluka_name_regional")));
                            }
                        }else{
                            taluka_name_arraylist.add(talukaCursor.getString(talukaCursor.getColumnIndex("taluka_name")));
                        }

                        Log.i("PPTAL","0.0"+taluka_name_arraylist.toString());
                        Log.i("District","District"+id);
                        // The adapter is replaced on every row, so after the loop it shows the
                        // full list. If the district has no talukas the loop never runs, and the
                        // spinner keeps its previous adapter and items.
                        ArrayAdapter<String> talukaAdapter = new ArrayAdapter<String>(getBaseContext(),
                                android.R.layout.simple_spinner_item, taluka_name_arraylist);

                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_taluka.setAdapter(talukaAdapter);
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }

            });


            // Maps the display text in either language to usertypecode and shows or hides the
            // seven_twelve and area inputs. The placeholder matches no case, so choosing it leaves
            // usertypecode and the field visibility as they were.
            spinner_occupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    usertype = adapterView.getItemAtPosition(i).toString();
                    switch (usertype){
                        case "Farmer":
                            usertypecode=1;
                            seven_twelve_edittext.setVisibility(View.VISIBLE);
                            seven_twelve_txt.setVisibility(View.VISIBLE);
                            ll_seven_twele.setVisibility(View.VISIBLE);
                            ll_totalArea.setVisibility(View.VISIBLE);
                            total_farm_area_edittext.setVisibility(View.VISIBLE);
                            total_farm_area_txt.setVisibility(View.VISIBLE);
                            break;
                        case "Agriculture Department Staff":
                            usertypecode=2;
                            seven_twelve_edittext.setVisibility(View.GONE);
                            seven_twelve_txt.setVisibility(View.GONE);
                            ll_seven_twele.setVisibility(View.GONE);
                            ll_totalArea.setVisibility(View.GONE);
                            total_farm_area_edittext.setVisibility(View.GONE);
                            total_farm_area_txt.setVisibility(View.GONE);
                            break;
                        case "Other":
                            usertypecode=3;
                            seven_twelve_edittext.setVisibility(View.VISIBLE);
                            seven_twelve_txt.setVisibility(View.VISIBLE);
                            ll_seven_twele.setVisibility(View.VISIBLE);
                            ll_totalArea.setVisibility(View.VISIBLE);
                            total_farm_area_edittext.setVisibility(View.VISIBLE);
                            total_farm_area_txt.setVisibility(View.VISIBLE);
                            break;
                        case "शेतकरी":
                            usertypecode=1;
                            seven_twelve_edittext.setVisibility(View.VISIBLE);
                            seven_twelve_txt.setVisibility(View.VISIBLE);
                            ll_seven_twele.setVisibility(View.VISIBLE);
                            ll_totalArea.setVisibility(View.VISIBLE);
                            total_farm_area_edittext.setVisibility(View.VISIBLE);
                            total_farm_area_txt.setVisibility(View.VISIBLE);
                            break;
                        case "कृषी  विभाग कर्मचारी":
                            usertypecode=2;
                            seven_twelve_edittext.setVisibility(View.GONE);
                            seven_twelve_txt.setVisibility(View.GONE);
                            ll_seven_twele.setVisibility(View.GONE);
                            ll_totalArea.setVisibility(View.GONE);
                            total_farm_area_edittext.setVisibility(View.GONE);
                            total_farm_area_txt.setVisibility(View.GONE);
                            break;
                        case "इतर":
                            usertypecode=3;
                            seven_twelve_edittext.setVisibility(View.VISIBLE);
                            seven_twelve_txt.setVisibility(View.VISIBLE);
                            ll_seven_twele.setVisibility(View.VISIBLE);
                            ll_totalArea.setVisibility(View.VISIBLE);
                            total_farm_area_edittext.setVisibility(View.VISIBLE);
                            total_farm_area_txt.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Action when selected
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }

            });

            // Taluka selection drives the village download; the taluka code is resolved below
            // before any request is made.
            spinner_taluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long id)
                {
                    Log.i("PPTAL","0.1");
                    // The village list is reset to its placeholder first, so choosing another
                    // taluka clears the previous villages even if no download follows.
                    village_name_arraylist.clear();

                    if(!TextUtils.isEmpty(selectedlanguage)){
                        if(selectedlanguage.equals("en")) {
                            village_name_arraylist.add("Select Village");
                        }

                        if(selectedlanguage.equals("mr")) {
                            village_name_arraylist.add("गाव निवडा");

                        }
                    }else {
                        village_name_arraylist.add("Select Village");
                    }


                    ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getBaseContext(),
                            android.R.layout.simple_spinner_item, village_name_arraylist);

                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_village.setAdapter(villageAdapter);

                    Log.i("PPTAL","taluka="+adapterView.getItemAtPosition(i));


                    // The submit check reads sel_taluka, so choosing the placeholder here makes
                    // submit stop at the taluka check.
                    sel_taluka = adapterView.getItemAtPosition(i).toString();
                    Log.i("PPTAL","1.2");

                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("'");
                    tal = adapterView.getItemAtPosition(i).toString();
                    stringBuffer.append(tal);
                    stringBuffer.append("'");

                    if(!TextUtils.isEmpty(selectedlanguage)) {
                        if(selectedlanguage.equals("en")) {
                            // The lookup is limited to the chosen district's code, so a matching
                            // name in another district is not taken.
                            get_taluka_code = db.rawQuery("SELECT distinct * FROM taluka where taluka_name=? and district_code=?", new String[]{tal, String.valueOf(districtCode)});
                        }
                        if(selectedlanguage.equals("mr")) {
                            get_taluka_code = db.rawQuery("SELECT distinct * FROM taluka where taluka_name_regional=? and district_code=?", new String[]{tal, String.valueOf(districtCode)});
                        }
                    }else{
                        get_taluka_code = db.rawQuery("SELECT distinct * FROM taluka where taluka_name=? and district_code=?", new String[]{tal, String.valueOf(districtCode)});
                    }

                    while (get_taluka_code.moveToNext()) {
                        talukacode = get_taluka_code.getInt(get_taluka_code.getColumnIndex("taluka_code"));

                    }

                    Log.i("TALLUUKKKAA CODE","TALLUKACODE="+talukacode);

                    // A code of 0 means no taluka has matched yet, so no download starts. Once one
                    // has matched, choosing the placeholder leaves talukacode unchanged and
                    // downloads that taluka's villages again.
                    if(talukacode!=0) {
                        getVillageCode();
                    }

                }
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // Village selection only records a code for the registration; it starts no request.
            spinner_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {

                    String village_name_selected = adapterView.getItemAtPosition(position).toString();

                    Log.i("VILLAGE SELECTD","SSDDDCCEE"+village_name_selected );
                    if(!TextUtils.isEmpty(selectedlanguage)) {

                        if (selectedlanguage.equals("en")) {
                            // Villages are matched by name only, without taluka or district. If
                            // several stored villages share the name, the code of the last row
                            // read is kept, and the placeholder leaves village_code as it was.
                            get_village_code = db.rawQuery("SELECT distinct * FROM village where village_name=?", new String[]{village_name_selected});
                        }

                        if (selectedlanguage.equals("mr")) {
                            get_village_code = db.rawQuery("SELECT distinct * FROM village where village_name_regional =?", new String[]{village_name_selected});
                        }
                    }else{
                        get_village_code= db.rawQuery("SELECT distinct * FROM village where village_name=?", new String[]{village_name_selected});
                    }

                    while (get_village_code.moveToNext()){

                        village_code= get_village_code.getInt(get_village_code.getColumnIndex("village_code"));
                        Log.i("VILLAGE CODE SEL","VILL CODE="+village_code);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
        catch(Exception e){
            // Reached by any setup failure; the toast shows the exception message to the user.
            Log.e("ERROR", "Error=" + e.getMessage());
            Toast.makeText(getBaseContext(),"Please try again later +"+e.getMessage(), Toast.LENGTH_LONG).show();
        }




    }

    /**
     * To get village code
     */
    public void getVillageCode(){

        // Posts action app_getvillage with discode and talukacode. On a reply whose error is null,
        // each village is stored with INSERT OR REPLACE keyed on village_code, and its name in the
        // active language is appended to village_name_arraylist. The taluka listener has already
        // reset that list to its placeholder, so the spinner ends up showing the placeholder
        // followed by this taluka's villages.
        try {

            // The base address comes from the server_url preference, with a built-in default, and
            // the service path is appended to it.
            url = PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";


            // The user cannot cancel this dialog. Each branch of the response and error listeners
            // dismisses it.
            mDialog_village= new ProgressDialog(RegistrationMcropsap.this);
            mDialog_village.setMessage("Loading\nPlease Wait...");
            mDialog_village.setCancelable(false);
            mDialog_village.show();
            mDialog_village.show();

            SSLUtil.SSLCheck();
            //get village code
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("RESPONSEE", "JSONNN= " + response);
                    try {
                        JSONObject reply = new JSONObject(response);

                        // For a JSON null value getString returns the text "null", so a null error
                        // field means success. A missing error key throws JSONException and lands
                        // in the catch below.
                        if (reply.getString("error").equals("null")) {

                            // A reply without a village array also throws and ends in the catch,
                            // after which no rows are written.
                            JSONArray villages = reply.getJSONArray("village");

                             /*
                             * Insert Query
                             * */
                            for (int i = 0; i < villages.length(); i++) {
                                JSONObject c = villages.getJSONObject(i);


                                // INSERT OR REPLACE on the village_code key means downloading the
                                // same taluka again updates its rows instead of failing on
                                // duplicates.
                                final String sql = "INSERT OR REPLACE INTO  village(state_code, district_code, taluka_code, village_code, village_name, village_name_regional, census_village_code, lastupdatedby, lastupdateddatetime)" +
                                        " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);";

                                // One statement is compiled per village. Every column is bound as
                                // text, and SQLite's type affinity stores numeric text as integers
                                // in the integer columns.
                                SQLiteStatement statement = db.compileStatement(sql);
                                statement.bindString(1, c.getString("state_code"));
                                statement.bindString(2, c.getString("district_code"));
                                statement.bindString(3, c.getString("taluka_code"));
                                statement.bindString(4, c.getString("village_code"));
                                statement.bindString(5, c.getString("village_name"));
                                statement.bindString(6, c.getString("village_name_regional"));
                                statement.bindString(7, c.getString("census_village_code"));
                                statement.bindString(8, c.getString("lastupdatedby"));
                                statement.bindString(9, c.getString("lastupdateddatetime"));


                                statement.executeInsert();

                                // The name shown comes from the active language, which matches the
                                // column the village listener later searches.
                                if (!TextUtils.isEmpty(selectedlanguage)) {
                                    if (selectedlanguage.equals("en")) {
                                        village_name_arraylist.add(c.getString("village_name"));
                                    }
                                    if (selectedlanguage.equals("mr")) {
                                        village_name_arraylist.add(c.getString("village_name_regional"));
                                    }
                                } else {
                                    village_name_arraylist.add(c.getString("village_name"));
                                }

                                Log.i("VILLAGE NAME", "village =" + c.getString("village_name"));

                            }
                            // The adapter is replaced only after all villages are added, so the
                            // spinner updates once per reply.
                            ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getBaseContext(),
                                    android.R.layout.simple_spinner_item, village_name_arraylist);

                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_village.setAdapter(villageAdapter);

                            mDialog_village.dismiss();
                        } else {
                            mDialog_village.dismiss();
                            // A non-null error value only closes the dialog and shows a toast,
                            // with no village rows written.
                            Toast.makeText(getApplicationContext(), "Error is in RegistrationMcropsap in getVillageCode method = " + "\n", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        mDialog_village.dismiss();
                        Toast.makeText(getApplicationContext(), "Error is in RegistrationMcropsap in getVillageCode method = " + e.getMessage() + "\n", Toast.LENGTH_LONG).show();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    mDialog_village.dismiss();
                    Toast.makeText(getApplicationContext(), "Error is in RegistrationMcropsap  class in  getVillageCode method 2= " + error, Toast.LENGTH_LONG).show();

                }
            }) {
                // Volley calls getParams when it builds the request body, so discode and
                // talukacode are read at that moment, not when the request object was created.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("action", "app_getvillage");
                    params.put("district_code", String.valueOf(discode));
                    params.put("taluka_code", String.valueOf(talukacode));

                    System.out.println("Action: " + params.get("action"));
                    System.out.println("District Code: " + params.get("district_code"));
                    System.out.println("Taluka Code: " + params.get("taluka_code"));

                    return params;
                }
            };
            // A new request queue is created on every call. The timeout is 60000 ms, with Volley's
            // default retry count and backoff.
            Volley.newRequestQueue(RegistrationMcropsap.this).add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        catch (Exception e) {
            Log.e("ERROR", "Error=" + e.getMessage());
            mDialog.dismiss();
            Toast.makeText(RegistrationMcropsap.this, "Error Is In RegistrationMcropsap class in getVillageCode method 3= " + e.getMessage(),  Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * To show Custom alert for no internet connection
     */
    public void customAlert(){
        // Yes opens the system wireless settings and No only closes the dialog. Nothing here
        // rechecks the network afterwards; submit checks it again.
        AlertDialog.Builder dialog = new AlertDialog.Builder(RegistrationMcropsap.this);
        LayoutInflater inflater = LayoutInflater.from(RegistrationMcropsap.this);
        final View alertLayout = inflater.inflate(R.layout.custom_layout, null);
        TextView tv = alertLayout.findViewById(R.id.title);
        ImageButton img = alertLayout.findViewById(R.id.image);

        tv.setText("No Internet!");
        img.setImageResource(R.drawable.wifi);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setView(alertLayout);
        dialog.show();
    }

    // convert to MD5
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // Hashes the platform-default byte encoding of s. Each byte is written as lowercase
            // hex with no zero padding, so byte 0x0a becomes "a" and the result can be shorter
            // than 32 characters. If MD5 is unavailable, an empty string is returned.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
            {
                // Masking with 0xFF turns the signed byte into 0 to 255; for example, byte -1
                // becomes 255 and is written as "ff".
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("ERROR", "Error=" + e.getMessage());
        }
        return "";
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        // Returning true makes the inflated menu, with its language and FAQ items, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items fall through to the superclass call, so the home-as-up button is still
        // handled there.
        int id = item.getItemId();

        if (id == R.id.change_lang) {
            createLanguageDialog();

        }
        if(id == R.id.faq)
        {
            Intent i = new Intent(RegistrationMcropsap.this,FAQActivity.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    /************Create dialog to change language************/
    public void createLanguageDialog() {
        // No item is preselected (index -1). change_lang keeps its previous value, null at first,
        // until an item is tapped, and Ok passes whatever it holds to setLocale.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language");
        builder.setSingleChoiceItems(languages, -1,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int item) {

                        switch (item) {

                            case 0:
                                change_lang = "en";
                                break;
                            case 1:
                                change_lang = "mr";
                                break;
                            default:
                                // Nothing do here

                        }

                    }
                });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // After setLocale saves the choice, the activity finishes and restarts with its
                // own intent, so onCreate rebuilds every label and list from the new preference.
                setLocale(change_lang);
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        languageDialog = builder.create();

        languageDialog.show();

    }

    /**
     * Updates the resource configuration of this process and saves the code under "language", the
     * key onCreate reads. commit writes synchronously, so the restarted activity sees the value.
     * Any exception, such as the one new Locale(null) throws, is only logged.
     */
    private void setLocale(String lang) {
        try{
            Locale myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
            pref= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor=pref.edit();
            editor.putString("language", lang);
            editor.commit();
        }catch(Exception e){
            Log.e("ERROR", "Error=" + e.getMessage());
        }
    }

    /************send data to server***********/
    public void sendDataToServer() {
        // Posts the form as action register and passes a successful reply to addData. The loading
        // dialog shown by submit stays open until addData or one of the error branches here
        // dismisses it.
        try {

            // These are read even when the fields are hidden, so department staff send whatever
            // the hidden inputs hold.
            seven_twelve = seven_twelve_edittext.getText().toString();
            total_area = total_farm_area_edittext.getText().toString();
            url = PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";


            Log.i("CCCVD", "seven twelve=" + seven_twelve);

            SSLUtil.SSLCheck();
            // On success, the server_url_details and app_master arrays are copied into parallel
            // field lists and hashid becomes activation_code; addData then writes all of it. These
            // lists are created only in onCreate, so a second successful submit in the same
            // activity carries the earlier entries too, and addData's INSERT OR REPLACE collapses
            // them by srno.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.i("ERERE","RESP="+response);

                        JSONObject reply = new JSONObject(response);
                        // Same null test as getVillageCode: a JSON null error comes back as the
                        // text "null".
                        if (reply.getString("error").equals("null")) {
                            Log.i("ERERE 33","RESP 33 null error");

                                // Insert Server url's details
                                JSONArray server_url_details_array = reply.getJSONArray("server_url_details");
                                // Entry i of each serverUrlDetials list comes from the same JSON
                                // object, and addData relies on the six lists staying the same
                                // length. The reply's keys here are userid and roleid.
                                Log.i("BBBBBB", "PESTTT =" + server_url_details_array.toString());

                                for (int i = 0; i < server_url_details_array.length(); i++) {
                                    JSONObject c = server_url_details_array.getJSONObject(i);
                                    serverUrlDetials_srno.add(c.getString("srno"));
                                    serverUrlDetials_url.add(c.getString("url"));
                                    serverUrlDetials_url_for.add(c.getString("url_for"));
                                    serverUrlDetials_app_no.add(c.getString("app_no"));
                                    serverUrlDetials_user_id.add(c.getString("userid"));
                                    serverUrlDetials_role_id.add(c.getString("roleid"));
                                }

                                JSONArray cropsap_appname = reply.getJSONArray("app_master");
                                for (int i = 0; i < cropsap_appname.length(); i++) {

                                    JSONObject c = cropsap_appname.getJSONObject(i);

                                    app_master_srno.add(c.getString("srno"));
                                    app_master_appname.add(c.getString("app_name"));
                                }

                                // hashid is both the stored activation code and the value handed
                                // to Activation. getString throws if hashid is missing, so addData
                                // is not reached without it.
                                String hashcode = reply.getString("hashid");
                                Log.i("BBNV", "hashid=" + hashcode+"url="+serverUrlDetials_url.toString());
                                activation_code = hashcode;

                                // For a name abc this appends 'abc' with quotes. Each later
                                // success appends again, giving 'abc''abc'.
                                farmern.append("'");
                                farmern.append(farmername);
                                farmern.append("'");
                                activationc.append(hashcode);
                                // addData dismisses the loading dialog on both its success and
                                // failure paths.
                                addData();

                        }else{
                            // Any non-null error value is reported as missing fields, whatever the
                            // server sent.
                            mDialog.dismiss();
                            Toast.makeText(getBaseContext(),"Enter all fields", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch(Exception e) {
                        // A malformed reply only closes the dialog and logs the message, so the
                        // user sees no text.
                        mDialog.dismiss();
                        Log.i("ERR","error="+e.getMessage());
                    }
                }},new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();

                    Toast.makeText(getBaseContext(),"Please check your internet connection "+error.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.i("RRRR 1","error="+error.getMessage());
                }

            })

            {

                @Override

                protected Map<String, String> getParams() throws AuthFailureError
                {

                    // Form values are read when Volley builds the body. The numeric codes are sent
                    // as decimal text, and division_code is the value found by the district lookup
                    // on submit.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("app_no","4");
                    params.put("device_code",device_code);
                    params.put("param1","mobile_app_user_registration");
                    params.put("param2","combine_register");
                    params.put("user_name",farmername);
                    params.put("mobile",farmermobile);
                    params.put("address",farmeraddress);
                    params.put("district_code",String.valueOf(discode));
                    params.put("taluka_code",String.valueOf(talukacode));
                    params.put("village_code",String.valueOf(village_code));
                    params.put("user_type",String.valueOf(usertypecode));
                    params.put("seven_twelve_no",seven_twelve);
                    params.put("total_area",total_area);
                    params.put("division_code",division_code);
                    params.put("action","register");
                    return params;

                }

            };

            Volley.newRequestQueue(RegistrationMcropsap.this).add(stringRequest);

            // Timeout of 200000 ms, with Volley's default retry count and backoff.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        catch(Exception e) {
            mDialog.dismiss();
            Toast.makeText(getBaseContext(),"Please check your internet connection "+e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("ERROR","Error="+e.getMessage());
        }
    }


    /**
     * Called only from sendDataToServer's success path, after the reply lists are filled. It
     * writes, in order: one registered_farmer_master row per selected crop, the
     * mobile_app_user_registration row, the server URL rows, the app master rows and the
     * preferences, then opens Activation. The writes are not in one transaction, so a failure
     * partway leaves the earlier rows written while the catch shows the message.
     */
    public void addData() {
        try {

            //Inserting data to offline database table
            if (usertypecode == 2 ){
                // Only usertypecode 2, department staff, is stored as a department user.
                isDepartmentUser="Y";
            }else{
                isDepartmentUser="N";
            }

            // With no crop ticked, selectedCropCodes is empty and no farmer rows are written.
            // Ticking Rice and Cotton gives codes 3 and 48, which produce two rows.
            for(int i=0 ; i<selectedCropCodes.size();i++){

                int cropCodeValue = (int) selectedCropCodes.get(i);

                // srno is bound null in every row. The form values repeat in each row and only
                // crop_code differs.
                String sql_regi="INSERT  OR REPLACE INTO registered_farmer_master(srno,farmer_name,farmer_name_regional,state_code," +
                        "district_code,taluka_code,village_code,address,email,mobile,lastupdatedby,lastupdateddatetime,device_code,user_type,crop_code,seven_twelve_no,total_area)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                SQLiteStatement statement_regi = db.compileStatement(sql_regi);

                statement_regi.clearBindings();
                statement_regi.bindNull(1);
                statement_regi.bindString(2,farmername);
                // The regional name, state, village, email, lastupdatedby, timestamp and device
                // columns take fixed literals here, and user_type is bound as text.
                statement_regi.bindString(3,"");
                statement_regi.bindLong(4,33);
                statement_regi.bindLong(5,discode);
                statement_regi.bindLong(6,talukacode);
                statement_regi.bindLong(7,66);
                statement_regi.bindString(8,farmeraddress);
                statement_regi.bindString(9,"a@a.com");
                statement_regi.bindString(10,farmermobile);
                statement_regi.bindLong(11,3);
                statement_regi.bindString(12,"2015-06-03 15:34:43");
                statement_regi.bindString(13,"sample_device");
                statement_regi.bindString(14,String.valueOf(usertypecode));
                statement_regi.bindLong(15,cropCodeValue);
                statement_regi.bindString(16,seven_twelve);
                statement_regi.bindString(17,total_area);


                statement_regi.executeInsert();
            }

            // activate is stored as "N", the value onCreate checks before sending the user to
            // Activation on the next launch.
            String sql = "INSERT OR REPLACE INTO mobile_app_user_registration(srno,user_name,user_name_regional,state_code," +
                    "district_code,taluka_code,village_code,address,email," +
                    "mobile,user_type,device_code,used_app,activation_code,lastupdatedby,lastupdateddatetime,activate) " +
                    "VALUES (null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

            SQLiteStatement statement = db.compileStatement(sql);

            statement.clearBindings();
            statement.bindString(1,farmername);
            statement.bindString(2,"sample_user");
            statement.bindLong(3,33);
            statement.bindLong(4,discode);
            statement.bindLong(5,talukacode);
            statement.bindLong(6,66);
            statement.bindString(7,farmeraddress);
            statement.bindString(8,"a@a.com");
            statement.bindString(9,farmermobile);
            statement.bindLong(10,usertypecode);
            statement.bindString(11, "sample_device");
            statement.bindString(12,"y");
            // bindString rejects null. activation_code is set from hashid just before addData is
            // called.
            statement.bindString(13, activation_code);
            statement.bindLong(14, 55);
            statement.bindString(15, "2015-06-03 15:34:43");
            statement.bindString(16, "N");

            statement.executeInsert();

            /*
                   * Insert Query
                   * */

            for (int i = 0; i < serverUrlDetials_srno.size(); i++) {


                // This uses the six parallel lists at the same index. If one list were shorter,
                // get would throw, and the catch would skip every write that follows.
                final String sql2 = "INSERT OR REPLACE INTO  serverUrlDetials(srno, url,url_for,app_no,user_id,role_id) VALUES (?,?,?,?,?,?);";

                SQLiteStatement statement_url = db.compileStatement(sql2);


                statement_url.bindString(1, serverUrlDetials_srno.get(i).toString());
                statement_url.bindString(2, serverUrlDetials_url.get(i).toString());
                statement_url.bindString(3, serverUrlDetials_url_for.get(i).toString());
                statement_url.bindString(4, serverUrlDetials_app_no.get(i).toString());
                statement_url.bindString(5, serverUrlDetials_user_id.get(i).toString());
                statement_url.bindString(6, serverUrlDetials_role_id.get(i).toString());


                statement_url.executeInsert();

            }

            /*
                   * Insert Query
                   * */
            for (int i = 0; i < app_master_srno.size(); i++) {


                // Rows from app_master, keyed by srno.
                final String sql1 = "INSERT OR REPLACE INTO  app_master(srno, app_name) VALUES (?, ?);";

                SQLiteStatement statement_app = db.compileStatement(sql1);

                statement_app.bindString(1, app_master_srno.get(i).toString());
                statement_app.bindString(2, app_master_appname.get(i).toString());

                statement_app.executeInsert();

            }

            // onlyRegistered is set to "Y", and activation holds the hashid text. commit writes
            // synchronously before Activation starts.
            pref=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor=pref.edit();
            editor.putString("activation", String.valueOf(activation_code));
            editor.putString("farmername",farmername);
            editor.putString("onlyRegistered","Y");
            editor.putString("isDepartmentUser",isDepartmentUser);
            editor.putString("division_code",division_code);
            editor.commit();


            mDialog.dismiss();


            // The farmername extra is the quoted StringBuffer passed as Serializable, not a
            // String. This activity is not finished, so Back returns to the form.
            Intent i=new Intent(RegistrationMcropsap.this,Activation.class);
            i.putExtra("activation", (Serializable) activation_code);
            i.putExtra("farmername", (Serializable) farmern);
            i.putExtra("mobile", farmermobile);
            i.putExtra("address", farmeraddress);
            startActivity(i);

        }
        catch(Exception e){
            Log.i("ERROR sddsd","Error="+e.getMessage());
            mDialog.dismiss();
            Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a dialog like customAlert's but does not show it; the caller must call show on the
     * result.
     */
    public AlertDialog onDetectNetworkState() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to enable internet?").setTitle("Internet is Disabled")
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();//creating negative button
                            }
                        })
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                            }
                        });
        return builder.create();

    }

    /*************Multiple Choice Dialog For selection of crop*****************/
    private void MultipleChoiceAlertBox(){
        // Opens a multi-choice dialog over crops, with checkeditem as the live tick state. Each
        // toggle is written back straight away, so Ok reads the final ticks, while Cancel closes
        // the dialog but keeps any toggles already made.
        try {
            // Fresh buffers on each opening, so crop names and codes from earlier openings do not
            // build up.
            stringcrop=new StringBuffer();
            stringcropcode=new StringBuffer();

            AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationMcropsap.this);

            if("mr".equals(selectedlanguage)){
                builder.setTitle("पीक निवडा");
            }else{
                builder.setTitle("Select Crop");
            }
            builder.setMultiChoiceItems(crops, checkeditem, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which,boolean isChecked) {
                    // The tick state is stored by position, the same index the Ok handler uses to
                    // find the crop's name.
                    checkeditem[which] = isChecked;
                    currentItem = cropNameList.get(which);
                }
            });

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int id) {

                    final AlertDialog alertDialog = (AlertDialog) dialog;
                    alertDialog.getListView().setItemChecked( id, true );

                    // Unchecked crops are removed, checked crops add their code and image
                    selectedCropCodes.clear();
                    // Every position is visited: unticked crops are removed from selcrop and
                    // cropimages, ticked ones add their code, name and image. selectedCropCodes
                    // was cleared just before, so it holds only the current ticks.
                    for ( int i = 0; i < checkeditem.length; i++ ) {
                        if ( checkeditem[ i ] == false ) {
                            // Both the English and the Marathi label are listed, because
                            // cropNameList holds only the active language's names.
                            switch (cropNameList.get(i)) {
                                case "Rice":
                                    selcrop.remove("Rice");
                                    cropimages.remove(R.drawable.rice);
                                    break;
                                case "भात":
                                    selcrop.remove("भात");
                                    cropimages.remove(R.drawable.rice);
                                    break;
                                case "Gram":
                                    selcrop.remove("Gram");
                                    cropimages.remove(R.drawable.gram);
                                    break;
                                case "हरभरा":
                                    selcrop.remove("हरभरा");
                                    cropimages.remove(R.drawable.gram);
                                    break;
                                case "Tur":
                                    selcrop.remove("Tur");
                                    cropimages.remove(R.drawable.tur);
                                    break;
                                case "तूर":
                                    selcrop.remove("तूर");
                                    cropimages.remove(R.drawable.tur);
                                    break;
                                case "Soybean":
                                    selcrop.remove("Soybean");
                                    cropimages.remove(R.drawable.soybean);
                                    break;
                                case "सोयाबीन":
                                    selcrop.remove("सोयाबीन");
                                    cropimages.remove(R.drawable.soybean);
                                    break;
                                case "Cotton":
                                    selcrop.remove("Cotton");
                                    cropimages.remove(R.drawable.cotton);
                                    break;
                                case "कापूस":
                                    selcrop.remove("कापूस");
                                    cropimages.remove(R.drawable.cotton);
                                    break;
                                case "Jowar":
                                    selcrop.remove("Jowar");
                                    cropimages.remove(R.drawable.jowar);
                                    break;
                                case "ज्वारी":
                                    selcrop.remove("ज्वारी");
                                    cropimages.remove(R.drawable.jowar);
                                    break;
                                case "Sugarcane":
                                    selcrop.remove("Sugarcane");
                                    cropimages.remove(R.drawable.sugarcane);
                                    break;
                                case "ऊस":
                                    selcrop.remove("ऊस");
                                    cropimages.remove(R.drawable.sugarcane);
                                    break;
                                case "Maize (Makka)":
                                    selcrop.remove("Maize (Makka)");
                                    cropimages.remove(R.drawable.makka);
                                    break;
                                case "मका":
                                    selcrop.remove("मका");
                                    cropimages.remove(R.drawable.makka);
                                    break;

                            }
                        }

                        if (checkeditem[ i ] == true) {

                            // English and Marathi labels map to the same code; for example, Tur
                            // and तूर both give 28. stringcropcode gets each code followed by a
                            // comma, so Rice and Cotton give "3,48,".
                            switch (cropNameList.get(i)) {
                                case "Rice":
                                    selcropname = "Rice";
                                    cropcode = 3;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "भात":
                                    selcropname = "भात";
                                    cropcode = 3;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Gram":
                                    selcropname = "Gram";
                                    cropcode=18;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "हरभरा":
                                    selcropname = "हरभरा";
                                    cropcode=18;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Tur":
                                    selcropname = "Tur";
                                    cropcode=28;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "तूर":
                                    selcropname = "तूर";
                                    cropcode=28;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Soybean":
                                    selcropname = "Soybean";
                                    cropcode=41;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "सोयाबीन":
                                    selcropname = "सोयाबीन";
                                    cropcode=41;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Cotton":
                                    selcropname = "Cotton";
                                    cropcode=48;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "कापूस":
                                    selcropname = "कापूस";
                                    cropcode=48;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Jowar":
                                    selcropname = "Jowar";
                                    cropcode=15;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "ज्वारी":
                                    selcropname = "ज्वारी";
                                    cropcode=15;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Sugarcane":
                                    selcropname = "Sugarcane";
                                    cropcode=81;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "ऊस":
                                    selcropname = "ऊस";
                                    cropcode=81;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "Maize (Makka)":
                                    selcropname = "Maize (Makka)";
                                    cropcode=164;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;
                                case "मका":
                                    selcropname = "मका";
                                    cropcode=164;
                                    stringcropcode.append(cropcode);
                                    selectedCropCodes.add(cropcode);
                                    stringcropcode.append(",");
                                    break;


                            }

                            // crop is cleared at each ticked crop, which drops the placeholder.
                            // cropcod likewise keeps a single entry, a reference to
                            // stringcropcode.
                            crop.clear();
                            // Names are joined with a trailing slash, so Rice and Cotton give
                            // "Rice/Cotton/".
                            stringcrop.append(cropNameList.get(i));

                            cropcod.clear();
                            selcrop.add(cropNameList.get(i));


                            // Images are added by name in either language; because cropimages is a
                            // set, an id already present is not added twice.
                            if(cropNameList.get(i).equals("Rice") || cropNameList.get(i).equals("भात")) {
                                cropimages.add(R.drawable.rice);
                            }else if(cropNameList.get(i).equals("Gram") || cropNameList.get(i).equals("हरभरा")){
                                cropimages.add(R.drawable.gram);
                            }
                            else if(cropNameList.get(i).equals("Tur") || cropNameList.get(i).equals("तूर")){
                                cropimages.add(R.drawable.tur);
                            }
                            else if(cropNameList.get(i).equals("Soybean") || cropNameList.get(i).equals("सोयाबीन")){
                                cropimages.add(R.drawable.soybean);
                            }
                            else if(cropNameList.get(i).equals("Cotton") || cropNameList.get(i).equals("कापूस")){
                                cropimages.add(R.drawable.cotton);
                            }
                            else if(cropNameList.get(i).equals("Jowar") || cropNameList.get(i).equals("ज्वारी")){
                                cropimages.add(R.drawable.jowar);
                            }
                            else if(cropNameList.get(i).equals("Sugarcane") || cropNameList.get(i).equals("ऊस")){
                                cropimages.add(R.drawable.sugarcane);
                            }
                            else if(cropNameList.get(i).equals("Maize (Makka)") || cropNameList.get(i).equals("मका")){
                                cropimages.add(R.drawable.makka);
                            }
                            cropcod.add(stringcropcode);
                            stringcrop.append("/");

                            dialog.dismiss();

                        }
                    }
                    Log.i("XXXXS","Crop="+stringcrop.toString());
                    // After the loop crop holds one entry, the joined names. If nothing was
                    // ticked, crop was never cleared and an empty entry is added after the
                    // existing items.
                    crop.add(stringcrop);
                    // The adapter still points at the same crop list, so notifying it is enough to
                    // refresh the spinner.
                    croparrayAdapter.notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            });

            AlertDialog alert = builder.create();
            // Any exception while building or showing the dialog is caught and ignored, and no
            // dialog appears.
            alert.show();
        }
        catch(Exception e){

        }
    }
}
