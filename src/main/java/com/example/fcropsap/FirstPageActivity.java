/*
 * Shows the app's start screen. It opens or creates the local SQLite database under the app's
 * files directory, greets the farmer stored in registered_farmer_master, and lets the user pick
 * English or Marathi and go on to the crop list, feedback or terms screens. When
 * crop_pest_inspection_relation is empty, onCreate runs downloadData on a worker thread.
 * downloadData posts the farmer's mobile number through Volley, parses the JSON reply into
 * per-column lists held in fields, and hands them to insertDataIntoDatabase on another thread,
 * which writes them in one transaction. When the table already has rows, onCreate starts
 * DepartmentService instead, and refresh runs the same download against a Context it is given. The
 * db, mobile, progressDialog and list fields are shared by these methods, so db and mobile must be
 * set before downloadData runs, and the lists must be filled before insertDataIntoDatabase reads
 * them.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropsap.mcropsap_new.ChooseAppActivity;
import com.example.cropsap.mcropsap_new.DownloadService;
import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.example.cropclinic.CropListActivity;
import com.example.cropclinic.FeedBackActivity;
import com.example.pestmessenger.TermsActivity;

/**
 * Acts as its own spinner listener, so selections on the language spinner arrive in onItemSelected
 * and onNothingSelected below.
 */
public class FirstPageActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * pref is reassigned in several places: mostly to the default preferences, but onItemSelected
     * points it at the private MyPref file, so what it refers to depends on the last method that
     * ran.
     */
    SharedPreferences pref;
    TextView continuebutton,feedback_button ,terms_button;
    Spinner languages;
    /**
     * mobile and farmer_name hold the values of the last row read from registered_farmer_master;
     * downloadData posts mobile as the mobile_no parameter.
     */
    String name_stored, response_stored, mobile, farmer_name, farmer_fullname;
    String selectedlanguage, activated_stat, coming_from_lang, activate_state,username,radiobuttonstate;
    ProgressDialog progressDialog;
    /**
     * Spinner entries by position: 0 is the placeholder, 1 is English and 2 is Marathi, the same
     * positions that onItemSelected tests.
     */
    String[] lang = {"Select Language","English", "मराठी"};
    SharedPreferences.Editor editor;
    public SQLiteDatabase db;
    File root, dirt;
    ImageView appicon;
    /**
     * isActivated starts as N and this class never changes it; the continue button opens the crop
     * list for either N or Y.
     */
    String selectedstate = "", isActivated = "N";
    TextView sellang, user;
    CharSequence[] items;
    SharedPreferences sharedPreferences;
    /**
     * Subdirectory of getFilesDir() that holds M-CropSap.db; onCreate and refresh both build the
     * database path from it, so they open the same file.
     */
    String app_directory = "/M-cropsap";
    /**
     * One list per column of crop_pest_inspection_relation, filled together from the
     * crop_pest_relation JSON array. Index i in every list is the i-th record, and
     * insertDataIntoDatabase binds the lists by that shared index, so all of them must have the
     * same length.
     */
    ArrayList ciir_srno_array, ciir_crop_code_array, ciir_pest_code_array,
            ciir_info_type_array, ciir_inspection_type_array,
            ciir_inspection_nos_array, ciir_lastupdatedby_array,ciir_id_name_array,
            ciir_lastupdateddatetime_array,ciir_id_name_regional_array
            ,ciir_circm_srno_array,ciir_igs_code_array,ciir_parent_cir_srno_array
            ,ciir_screen_disp_order_array
            ,ciir_inspection_for_array;

    /**
     * Parallel column lists for fertilizer_npk_details; the grade lists come from the fgrade and
     * fgradename keys.
     */
    ArrayList fertilizer_npk_details1srno,
            fertilizer_npk_details1grade,
            fertilizer_npk_details1gradename,
            fertilizer_npk_details1npk  ;

    /**
     * Parallel column lists for pest_master, indexed together in the same way as the
     * crop_pest_inspection_relation lists.
     */
    ArrayList pest_master_srno_array, pest_master_pest_type_array,
            pest_master_pest_name_array,
            pest_master_pest_name_regional_array,
            pest_master_lastupdatedby_array,
            pest_master_lastupdateddatetime_array;

    /**
     * Parallel column lists read from the cropsap_crop JSON array but written into the crop_master
     * table.
     */
    ArrayList cropsap_crop_srno, cropsap_crop_crop_group,
            cropsap_crop_crop_name,cropsap_crop_crop_name_regional,
            cropsap_crop_crop_botanical_name,
            cropsap_crop_lastupdatedby,
            cropsap_crop_lastupdateddatetime;

    /**
     * Parallel column lists for cropwise_pesticide_master; the date list comes from the
     * lastupdateddate key, not lastupdateddatetime.
     */
    ArrayList cropwise_pesticide_master_srno,
            cropwise_pesticide_master_crop_code,
            cropwise_pesticide_master_pesticide_type,
            cropwise_pesticide_master_technical_name,
            cropwise_pesticide_master_lastupdatedby,
            cropwise_pesticide_master_lastupdateddate;

    /**
     * Parallel column lists for pest_image_master; pim_pest_image holds each image as Base64 text
     * until insertDataIntoDatabase decodes it to bytes.
     */
    ArrayList pim_pest_code,
            pim_image_srno,
            pim_pest_image,
            pim_lastupdatedby,
            pim_lastupdateddatetime;

    /**
     * Parallel column lists for technicaldetails; the manufacturer list is filled from the
     * manufacturerdealername key.
     */
    ArrayList technicaldetails1srno,
            technicaldetails1licno,
            technicaldetails1lictype,
            technicaldetails1manufacturename,
            technicaldetails1technicalname,
            technicaldetails1tradename;

    /**
     * srno taken from the response's registered_farmer_master object; insertDataIntoDatabase
     * writes it into every row of the local registered_farmer_master table.
     */
    int registered_farmer_srno;
    /**
     * Relative path; downloadData appends it to the server_url preference, or to the built-in
     * default when that preference is absent.
     */
    private static final String LOGIN_URL = "DownloadData_Fcropsap.php";
    /**
     * Names of the two POST parameters that getParams sends with the download request.
     */
    public static final String KEY_USERNAME = "mobile_no";
    public static final String KEY_TOKEN = "token";

    /**
     * Builds the screen and then chooses between a first-run download and the refresh service.
     * Every step sits in one try, so a failure at any point stops the rest of the setup, including
     * the button listeners, and shows the exception message in a toast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_fcropsap);
        Log.e("FIRST PAGE ACTIVITY", "FirsttPageActivity ");

        // The title is wrapped in a font tag so that Html.fromHtml renders it in black on the
        // colored action bar.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(
                "#16CB73"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setTitle(
                Html.fromHtml("<font color=\"#000000\">"
                        + getString(R.string.app_name_fcropsap) + "</font>"));

        try {
            boolean isRootPresent;
            // mkdir creates only the last path component, which is enough because getFilesDir()
            // already exists.
            root = new File(getFilesDir()
                    + app_directory);
            isRootPresent = true;
            if (!root.exists()) {
                isRootPresent = root.mkdir();
            }
            // If the first mkdir fails, it is tried once more. If the directory still does not
            // exist, openOrCreateDatabase below fails and the outer catch shows the toast.
            if (!isRootPresent) {
                if (!root.exists())
                    root.mkdir();
            } else {
                dirt = new File(root.getAbsolutePath());

            }
            String path = root.getPath();
            path = path + "/M-CropSap.db";
            // Both the first-run download and insertDataIntoDatabase use this handle, so it must
            // be open before either runs.
            db = openOrCreateDatabase(path, MODE_PRIVATE, null);
            // The tables of the F-CropSap download (crop_master comes with the seeded base tables).
            DownloadService.createMasterTables(db);
            // The composite primary key (pest_code, image_srno) means INSERT OR REPLACE overwrites
            // an image that is sent again with the same pair instead of adding a second row.
            db.execSQL("CREATE TABLE IF NOT EXISTS pest_image_master(pest_code INTEGER, image_srno INTEGER, pest_image BLOB, lastupdatedby INTEGER, lastupdateddatetime TEXT, PRIMARY KEY(pest_code, image_srno))");

            Boolean network_connected = false;

            sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            // Both stored languages give the same title, so a value other than en or mr only
            // leaves the title as it was.
            if (sharedPreferences.contains("language")) {
                selectedlanguage = sharedPreferences
                        .getString("language", null);
                if (selectedlanguage.equals("en")) {
                    setTitle("F-CropSap");
                }
                if (selectedlanguage.equals("mr")) {
                    setTitle("F-CropSap");
                }
            }

            appicon = findViewById(R.id.appicon);

            continuebutton = findViewById(R.id.contibu);
            feedback_button = findViewById(R.id.feedback_button);
            terms_button = findViewById(R.id.terms_button);
            user = findViewById(R.id.user);
            items = new CharSequence[2];
            items[0] = " English ";
            items[1] = " Marathi ";


            appicon.setImageResource(R.drawable.logo);
            sellang = findViewById(R.id.sellang);

            // This check only warns. With no active network the dialog offers the wireless
            // settings, but setup continues, and a first-run download would then end in Volley's
            // error listener.
            ConnectivityManager connMgr = (ConnectivityManager) getBaseContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            if (activeNetworkInfo != null
                    && activeNetworkInfo.isConnectedOrConnecting())
                network_connected = true;

            if (!network_connected) {
                customAlert();
            }

            // The listener is attached before the adapter is set, so the first selection callback,
            // for position 0, reaches onItemSelected.
            languages = findViewById(R.id.spinnerLanguage);
            languages.setOnItemSelectedListener(this);
            ArrayAdapter<String> adapterLanguages = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, lang);
            adapterLanguages
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languages.setAdapter(adapterLanguages);
            List<String> list = new ArrayList<String>();
            list.add("Select Language");
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            // Stores en as the default before the spinner's first callback. Positions 1 and 2 in
            // onItemSelected call equals on the stored value, so it must not be null.
            if(!pref.contains("language")) {
                editor.putString("language", "en");
            }
            if(!TextUtils.isEmpty(radiobuttonstate))
            {
                editor.putString("radiobuttonstate", radiobuttonstate);
            }
            editor.commit();
            if(sharedPreferences.contains("activate_state"))
            {
                activate_state=sharedPreferences.getString("activate_state",null);
            }

            // When there are several rows, each one overwrites mobile and farmer_name, so the last
            // row wins. When the table is empty both stay null, and the greeting reads "null,
            // FARMER".
            Cursor c1 = db.rawQuery("select * from registered_farmer_master ", null);

            while (c1.moveToNext()) {
                mobile = c1.getString(c1.getColumnIndex("mobile"));
                farmer_name=c1.getString(c1.getColumnIndex("farmer_name"));
            }
            farmer_fullname=farmer_name+", FARMER";
            user.setText(farmer_fullname);

            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();

            editor.putString("farmer_fullname",farmer_fullname);
            editor.commit();
            Log.i("MOBILEEE =",mobile);
            // Any row in crop_pest_inspection_relation is taken to mean the master data was
            // downloaded before. In that case the download is left to DepartmentService and no
            // progress dialog is shown.
            Cursor get_ciir_count = db
                    .rawQuery(
                            "select * from crop_pest_inspection_relation ",
                            null);
            if (get_ciir_count.getCount() > 0) {
                Intent presentService = new Intent(this,
                        DepartmentService.class);
                startService(presentService);

            } else  {
                // master data not yet stored locally: fetch it from the server
                progressDialog = ProgressDialog.show(FirstPageActivity.this,
                        "Loading", "Please Wait...");
                // downloadData only builds the request and adds it to a Volley queue, so this
                // thread ends quickly. Volley delivers onResponse on the main thread, and that
                // callback closes the dialog or starts the insert thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        downloadData();
                    }
                });
                thread.start();
            }

            continuebutton = findViewById(R.id.contibu);

            // Both branches open CropListActivity, so the value of isActivated changes nothing
            // here as long as it is N or Y; any other value makes the click do nothing.
            continuebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isActivated.equals("N")) {
                        Intent i = new Intent(FirstPageActivity.this,
                                CropListActivity.class);
                        startActivity(i);
                    }
                    else if (isActivated.equals("Y")) {
                        Intent i = new Intent(FirstPageActivity.this, CropListActivity.class);
                        startActivity(i);

                    }
                }
            });
            feedback_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(FirstPageActivity.this, FeedBackActivity.class);
                    startActivity(i);
                }
            });
            terms_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(FirstPageActivity.this, TermsActivity.class);
                    startActivity(i);
                }
            });
        } catch (Exception e) {
            Log.e("ERROR 1", "Error="+e.getMessage());
            Toast.makeText(getBaseContext(),
                    "error on first page = " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the dialog without showing it; the caller has to call show() on it. Yes opens the
     * system wireless settings and No only dismisses the dialog.
     */
    public AlertDialog onDetectNetworkState() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to enable internet?").setTitle(
                "Internet is Disabled").setNegativeButton("No",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("Yes",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        return builder.create();
    }

    /**
     * Changes the locale of this context's Resources through updateConfiguration and stores the
     * code under language in the default preferences, which is the key onCreate and onItemSelected
     * read. Any exception is logged and the locale stays as it was.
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
        }catch(Exception e)
        {

            Log.e("ERROR 2", "Error="+e.getMessage());
        }


    }
    /**
     * Each position saves a language both in the default preferences, through setLocale, and in
     * the private MyPref file. Position 0 never stays selected: it reselects 1 or 2 from the
     * stored language, and that fires this method again.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // English chosen. If the stored language was mr, a new instance of this screen is started
        // so it rebuilds its views. The new instance is created after this handler returns, so it
        // sees en, which setLocale stores just below.
        if (position == 1) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language",null);
            if(selectedstate.equals("mr"))
            {
                Intent myIntent = new Intent(this, FirstPageActivity.class);
                startActivity(myIntent);
            }
            setLocale("en");
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();

        }
        // Marathi chosen; this mirrors the English branch with the languages swapped.
        if (position == 2) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language",null);
            if(selectedstate.equals("en"))
            {
                Intent myIntent = new Intent(this, FirstPageActivity.class);
                startActivity(myIntent);
            }
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();

        }
        // Placeholder position, as on first display. Example: stored mr leads to setSelection(2),
        // then the position 2 branch runs. Because mr is not en, that branch does not restart the
        // screen; it only reapplies the mr locale. This is also how a restarted instance settles
        // without restarting again.
        if (position == 0) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language",null);

            // No stored language: select English and store en in both preference files directly,
            // without relying on the callback from setSelection.
            if(selectedstate!=null)
            {
                if (selectedstate.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    languages.setSelection(1);
                }

            }
            else {
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Sends one POST request and does its work in Volley's callbacks, so it returns before any
     * data arrives. It needs mobile set, db open and progressDialog non-null, because every ending
     * path, whether success, Error text, bad JSON or a network error, dismisses that dialog.
     */
    public void downloadData()

    {
        // Fresh lists for each download: the first run's and DepartmentService's refresh.
        ciir_srno_array = new ArrayList();
        ciir_crop_code_array = new ArrayList();
        ciir_pest_code_array = new ArrayList();
        ciir_info_type_array = new ArrayList();
        ciir_inspection_type_array = new ArrayList();
        ciir_inspection_nos_array = new ArrayList();
        ciir_lastupdatedby_array = new ArrayList();
        ciir_lastupdateddatetime_array = new ArrayList();

        ciir_id_name_array = new ArrayList();
        ciir_id_name_regional_array=new ArrayList();
        ciir_circm_srno_array=new ArrayList();
        ciir_igs_code_array=new ArrayList();
        ciir_parent_cir_srno_array=new ArrayList();
        ciir_screen_disp_order_array=new ArrayList();
        ciir_inspection_for_array=new ArrayList();

        fertilizer_npk_details1srno=new ArrayList();
        fertilizer_npk_details1grade=new ArrayList();
        fertilizer_npk_details1gradename=new ArrayList();
        fertilizer_npk_details1npk =new ArrayList();


        pest_master_srno_array = new ArrayList();
        pest_master_pest_type_array = new ArrayList();
        pest_master_pest_name_array = new ArrayList();
        pest_master_pest_name_regional_array =new ArrayList();
        pest_master_lastupdatedby_array = new ArrayList();
        pest_master_lastupdateddatetime_array = new ArrayList();

        cropsap_crop_srno = new ArrayList();
        cropsap_crop_crop_group= new ArrayList();
        cropsap_crop_crop_name= new ArrayList();
        cropsap_crop_crop_name_regional=new ArrayList();
        cropsap_crop_crop_botanical_name=new ArrayList();
        cropsap_crop_lastupdatedby=new ArrayList();
        cropsap_crop_lastupdateddatetime= new ArrayList();

        cropwise_pesticide_master_srno=new ArrayList();
        cropwise_pesticide_master_crop_code =new ArrayList();
        cropwise_pesticide_master_pesticide_type =new ArrayList();
        cropwise_pesticide_master_technical_name  =new ArrayList();
        cropwise_pesticide_master_lastupdatedby =new ArrayList();
        cropwise_pesticide_master_lastupdateddate =new ArrayList();


        pim_pest_code= new ArrayList();
        pim_image_srno = new ArrayList();
        pim_pest_image  = new ArrayList();
        pim_lastupdatedby  = new ArrayList();
        pim_lastupdateddatetime  = new ArrayList();

        technicaldetails1srno= new ArrayList();
        technicaldetails1licno= new ArrayList();
        technicaldetails1lictype= new ArrayList();
        technicaldetails1manufacturename= new ArrayList();
        technicaldetails1technicalname= new ArrayList();
        technicaldetails1tradename= new ArrayList();
        try {
            Log.i("COMMRR","dssd"+mobile);
            // The base address is read from the server_url preference each time a request is
            // built, so changing that preference redirects the next download.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + LOGIN_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.i("RESPONSEE22", "JSONNN22= " + response);
                            // A plain Error body is treated as a refusal: the dialog is closed and
                            // nothing is parsed or written.
                            if(response.trim().equals("Error"))
                            {
                                progressDialog.dismiss();
                            }
                            else {
                                try
                                {

                                    JSONObject resp = new JSONObject(response);
                                    Iterator keys = resp.keys();


                                    // The keys are only logged, to record which sections the
                                    // server sent; the parsing below asks for each section by
                                    // name.
                                    while (keys.hasNext()) {
                                        String currentKey = (String) keys.next();
                                        Log.i("TTTTT","resp="+currentKey);

                                    }

                                    // getJSONArray and getString throw when a section or field is
                                    // missing. The exception skips all later sections and the
                                    // insert thread, so the lists are never handed to
                                    // insertDataIntoDatabase.
                                    JSONArray crop_pest_relation = resp.getJSONArray("crop_pest_relation");

                                    for (int i = 0; i < crop_pest_relation.length(); i++) {
                                        JSONObject rec = crop_pest_relation.getJSONObject(i);

                                        ciir_srno_array.add(rec.getString("srno"));
                                        ciir_crop_code_array.add(rec.getString("crop_code"));
                                        ciir_pest_code_array.add(rec.getString("pest_code"));
                                        ciir_info_type_array.add(rec.getString("info_type"));
                                        ciir_inspection_type_array.add(rec.getString("inspection_type"));
                                        ciir_inspection_nos_array.add(rec.getString("inspection_nos"));
                                        ciir_lastupdatedby_array.add(rec.getString("lastupdatedby"));
                                        ciir_lastupdateddatetime_array.add(rec.getString("lastupdateddatetime"));
                                        ciir_id_name_array.add(rec.getString("id_name"));
                                        ciir_id_name_regional_array.add(rec.getString("id_name_regional"));
                                        ciir_circm_srno_array.add(rec.getString("circm_srno"));
                                        ciir_igs_code_array.add(rec.getString("igs_code"));
                                        ciir_parent_cir_srno_array.add(rec.getString("parent_cir_srno"));
                                        ciir_screen_disp_order_array.add(rec.getString("screen_disp_order"));
                                        ciir_inspection_for_array.add(rec.getString("inspection_for"));
                                    }


                                    JSONArray pest_master = resp.getJSONArray("pest_master");


                                    for (int j = 0; j < pest_master.length(); j++) {
                                        JSONObject rec = pest_master.getJSONObject(j);

                                        pest_master_srno_array.add(rec.getString("srno"));
                                        pest_master_pest_type_array.add(rec.getString("pest_type"));
                                        pest_master_pest_name_array.add(rec.getString("pest_name"));
                                        pest_master_pest_name_regional_array.add(rec.getString("pest_name_regional"));
                                        pest_master_lastupdatedby_array.add(rec.getString("lastupdatedby"));
                                        pest_master_lastupdateddatetime_array.add(rec.getString("lastupdateddatetime"));

                                    }

                                    // This section feeds the cropsap_crop lists, which
                                    // insertDataIntoDatabase writes into crop_master.
                                    JSONArray cropsap_crop_array = resp.getJSONArray("cropsap_crop");


                                    for (int f = 0; f < cropsap_crop_array.length(); f++) {
                                        JSONObject rec = cropsap_crop_array.getJSONObject(f);

                                        cropsap_crop_srno.add(rec.getString("srno"));
                                        cropsap_crop_crop_group.add(rec.getString("crop_group"));
                                        cropsap_crop_crop_name.add(rec.getString("crop_name"));
                                        cropsap_crop_crop_name_regional.add(rec.getString("crop_name_regional"));
                                        cropsap_crop_crop_botanical_name .add(rec.getString("crop_botanical_name"));
                                        cropsap_crop_lastupdatedby.add(rec.getString("lastupdatedby"));
                                        cropsap_crop_lastupdateddatetime.add(rec.getString("lastupdateddatetime"));
                                    }

                                    // Images arrive as Base64 strings and are kept as text here;
                                    // they are decoded only when they are inserted.
                                    JSONArray pest_image_master = resp.getJSONArray("pest_image_master");


                                    for (int s = 0; s < pest_image_master.length(); s++) {
                                        JSONObject rec = pest_image_master.getJSONObject(s);
                                        pim_pest_code.add(rec.getString("pest_code"));
                                        pim_image_srno.add(rec.getString("image_srno"));
                                        pim_pest_image.add(rec.getString("pest_image"));
                                        pim_lastupdatedby.add(rec.getString("lastupdatedby"));
                                        pim_lastupdateddatetime.add(rec.getString("lastupdateddatetime"));


                                    }
                                    // Unlike the four tables above, which are only upserted and
                                    // keep rows the server no longer sends, these three tables are
                                    // cleared as each section is parsed, so they end up holding
                                    // exactly the downloaded rows. The deletes run outside
                                    // insertDataIntoDatabase's transaction.
                                    db.delete("cropwise_pesticide_master", null, null);
                                    JSONArray cropwise_pesticide_master = resp.getJSONArray("cropwise_pesticide_master");
                                    Log.i("BBBBBB","PESTTT ="+cropwise_pesticide_master.toString());
                                    for (int a = 0; a < cropwise_pesticide_master.length(); a++) {
                                        JSONObject rec = cropwise_pesticide_master.getJSONObject(a);
                                        cropwise_pesticide_master_srno.add(rec.getString("srno"));
                                        cropwise_pesticide_master_crop_code .add(rec.getString("crop_code"));
                                        cropwise_pesticide_master_pesticide_type .add(rec.getString("pesticide_type"));
                                        cropwise_pesticide_master_technical_name .add(rec.getString("technical_name"));
                                        cropwise_pesticide_master_lastupdatedby .add(rec.getString("lastupdatedby"));
                                        cropwise_pesticide_master_lastupdateddate.add(rec.getString("lastupdateddate"));


                                    }
                                    db.delete("fertilizer_npk_details", null, null);
                                    JSONArray fertilizer_npk_details = resp.getJSONArray("fertilizer_npk_details");
                                    for (int b = 0; b < fertilizer_npk_details.length(); b++) {
                                        JSONObject rec = fertilizer_npk_details.getJSONObject(b);

                                          fertilizer_npk_details1srno.add(rec.getString("srno"));
                                          fertilizer_npk_details1grade.add(rec.getString("fgrade"));
                                          fertilizer_npk_details1gradename.add(rec.getString("fgradename"));
                                          fertilizer_npk_details1npk.add(rec.getString("npk"));
                                    }
                                    db.delete("technicaldetails", null, null);
                                    JSONArray technicaldetails = resp.getJSONArray("technicaldetails");
                                    for (int c = 0; c < technicaldetails.length(); c++) {
                                        JSONObject rec = technicaldetails.getJSONObject(c);

                                        technicaldetails1srno.add(rec.getString("srno"));
                                        technicaldetails1licno.add(rec.getString("licno"));
                                        technicaldetails1lictype.add(rec.getString("lictype"));
                                        technicaldetails1manufacturename.add(rec.getString("manufacturerdealername"));
                                        technicaldetails1technicalname.add(rec.getString("technicalname"));
                                        technicaldetails1tradename.add(rec.getString("tradename"));
                                    }
                                    // The farmer's server-side srno is kept in a field and written
                                    // to the local table at the end of the insert transaction.
                                    JSONObject registered_farmer_master = resp.getJSONObject("registered_farmer_master");
                                    registered_farmer_srno = registered_farmer_master.getInt("srno");
                                    // The inserts, including the Base64 decoding of every image,
                                    // run on a separate thread so they do not block the main
                                    // thread, where Volley delivers this response.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            insertDataIntoDatabase();
                                        }
                                    });
                                    thread.start();
                                    Log.i("DATAAAA", "Successfully downloaded");
                                }
                                catch (Exception e) {
                                    // Reached on any JSON failure; the dialog is closed and
                                    // nothing more happens, apart from any of the three table
                                    // deletes that already ran.
                                    progressDialog.dismiss();
                                    Log.e("ERROR","eerrroorrr 1 = "+e.getMessage());
                                }
                            }



                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Covers timeouts, no connection and HTTP error codes; the dialog is
                            // closed and the local tables stay as they were.
                            progressDialog.dismiss();
                            Log.i("ERROR 2","eerrroorrr 2 = "+error.getMessage());

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(KEY_USERNAME, mobile);

                    params.put(KEY_TOKEN, "download");

                    return params;
                }
            };

            // A new queue is created on every call, so each download runs with its own queue.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);

        }catch(Exception e)
        {
            progressDialog.dismiss();
            Log.i("ERROR", "Error="+e.getMessage());
        }
    }


    /**
     * Writes every filled list into its table inside one transaction and then closes the dialog.
     * If any bind, decode or insert throws, the transaction is not marked successful, so
     * endTransaction rolls back every row of this call, and the srno update with them.
     */
    public void insertDataIntoDatabase() {

        try {
            Log.i("INSI", "inserting data.......");
            db.beginTransaction();
            // A statement is compiled for each row and bound by position. Position n follows the
            // column order written in the SQL, so the binds must be changed together with the
            // column list.
            for (int i = 0; i < ciir_srno_array.size(); i++) {
                SQLiteStatement insertStmt = db
                        .compileStatement("INSERT OR REPLACE INTO  crop_pest_inspection_relation(srno, crop_code, pest_code, info_type, inspection_type, inspection_nos,lastupdatedby,lastupdateddatetime"
                                + ","
                                + "id_name"+","
                                +"id_name_regional"+","
                                +"circm_srno"+","
                                +"igs_code"+","
                                +"parent_cir_srno"+","
                                +"screen_disp_order"+","
                                +"inspection_for"+")"
                                + " VALUES (?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?);");
                insertStmt.bindString(1, (String) ciir_srno_array.get(i));
                insertStmt.bindString(2, (String) ciir_crop_code_array.get(i));
                insertStmt.bindString(3, (String) ciir_pest_code_array.get(i));
                insertStmt.bindString(4, (String) ciir_info_type_array.get(i));
                insertStmt.bindString(5,(String) ciir_inspection_type_array.get(i));
                insertStmt.bindString(6, (String) ciir_inspection_nos_array.get(i));
                insertStmt.bindString(7, (String) ciir_lastupdatedby_array.get(i));
                insertStmt.bindString(8,(String) ciir_lastupdateddatetime_array.get(i));

                insertStmt.bindString(9,(String) ciir_id_name_array.get(i));
                insertStmt.bindString(10,(String) ciir_id_name_regional_array.get(i));
                insertStmt.bindString(11,(String) ciir_circm_srno_array.get(i));
                insertStmt.bindString(12,(String) ciir_igs_code_array.get(i));
                insertStmt.bindString(13,(String) ciir_parent_cir_srno_array.get(i));
                insertStmt.bindString(14,(String) ciir_screen_disp_order_array.get(i));
                insertStmt.bindString(15,(String) ciir_inspection_for_array.get(i));
                insertStmt.executeInsert();
            }

            for (int i = 0; i < pest_master_srno_array.size(); i++) {
                SQLiteStatement insertStmt = db
                        .compileStatement("INSERT OR REPLACE INTO pest_master("
                                + " srno, pest_type, pest_name, pest_name_regional, lastupdatedby, lastupdateddatetime"
                                + ")"
                                + "VALUES (?, ?, ?, ?, ?, ?);");
                insertStmt.bindString(1, (String) pest_master_srno_array
                        .get(i));
                insertStmt.bindString(2, (String) pest_master_pest_type_array
                        .get(i));
                insertStmt.bindString(3, (String) pest_master_pest_name_array
                        .get(i));
                insertStmt.bindString(4, (String) pest_master_pest_name_regional_array
                        .get(i));
                insertStmt.bindString(5, (String) pest_master_lastupdatedby_array
                        .get(i));
                insertStmt.bindString(6, (String) pest_master_lastupdateddatetime_array
                        .get(i));
                insertStmt.executeInsert();

            }

            for (int i = 0; i < cropsap_crop_srno.size(); i++) {
                SQLiteStatement insertStmt = db
                        .compileStatement("INSERT OR REPLACE INTO  crop_master"
                                + "(srno, crop_group, crop_name, crop_name_regional, crop_botanical_name, lastupdatedby, lastupdateddatetime"
                                + ")" + "VALUES (?, ?, ?, ?, ?, ?, ?);");
                insertStmt.bindString(1, (String) cropsap_crop_srno.get(i));
                insertStmt.bindString(2, (String) cropsap_crop_crop_group
                        .get(i));
                insertStmt.bindString(3, (String) cropsap_crop_crop_name
                        .get(i));
                insertStmt.bindString(4, (String) cropsap_crop_crop_name_regional
                        .get(i));
                insertStmt.bindString(5, (String) cropsap_crop_crop_botanical_name
                        .get(i));
                insertStmt.bindString(6, (String) cropsap_crop_lastupdatedby
                        .get(i));
                insertStmt.bindString(7, (String) cropsap_crop_lastupdateddatetime
                        .get(i));
                insertStmt.executeInsert();

            }

            for (int i = 0; i < pim_pest_code.size(); i++) {
                SQLiteStatement insertStmt = db
                        .compileStatement("INSERT OR REPLACE INTO  pest_image_master"
                                + "(pest_code, image_srno, pest_image, lastupdatedby, lastupdateddatetime"
                                + ")" + "VALUES (?, ?, ?, ?, ?);");
                 // Turns the Base64 text back into raw image bytes for the BLOB column. Malformed
                 // Base64 makes Base64.decode throw, and that rolls back the whole batch.
                 final byte[] decodedString = Base64.decode((String) pim_pest_image.get(i), Base64.DEFAULT);
                insertStmt.bindString(1, (String) pim_pest_code.get(i));
                insertStmt.bindString(2, (String) pim_image_srno.get(i));
                insertStmt.bindBlob(3,decodedString);
                insertStmt.bindString(4, (String) pim_lastupdatedby
                        .get(i));
                insertStmt.bindString(5, (String) pim_lastupdateddatetime
                        .get(i));


                insertStmt.executeInsert();

            }
            // The fertilizer, pesticide and technicaldetails loops write into tables that
            // downloadData has already emptied, so these inserts rebuild those tables in full.
            for (int i = 0; i < fertilizer_npk_details1srno.size(); i++)
            {
                SQLiteStatement insertStmt2 = db.compileStatement("INSERT OR REPLACE INTO  " +
                        "fertilizer_npk_details(srno, fgrade, fgradename, npk) " +
                        "VALUES (?, ?, ?, ?);");

                insertStmt2.bindString(1, (String) fertilizer_npk_details1srno.get(i));
                insertStmt2.bindString(2, (String) fertilizer_npk_details1grade.get(i));
                insertStmt2.bindString(3, (String) fertilizer_npk_details1gradename.get(i));
                insertStmt2.bindString(4, (String) fertilizer_npk_details1npk.get(i));
                insertStmt2.executeInsert();


            }

            for (int i = 0; i < cropwise_pesticide_master_srno.size(); i++)
            {
                SQLiteStatement insertStmt2 = db.compileStatement("INSERT OR REPLACE INTO  cropwise_pesticide_master(srno, crop_code" +
                        ",pesticide_type,technical_name,lastupdatedby,lastupdateddate) VALUES (?, ?,?,?,?,?);");

                insertStmt2.bindString(1, (String) cropwise_pesticide_master_srno.get(i));
                insertStmt2.bindString(2, (String) cropwise_pesticide_master_crop_code.get(i));
                insertStmt2.bindString(3, (String) cropwise_pesticide_master_pesticide_type.get(i));
                insertStmt2.bindString(4, (String) cropwise_pesticide_master_technical_name.get(i));
                insertStmt2.bindString(5, (String) cropwise_pesticide_master_lastupdatedby.get(i));
                insertStmt2.bindString(6, (String) cropwise_pesticide_master_lastupdateddate.get(i));
                insertStmt2.executeInsert();


            }
            for (int i = 0; i < technicaldetails1srno.size(); i++) {
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO  technicaldetails(" +
                        " srno, licno, lictype, manufacturerdealername, technicalname,tradename)"
                        + "VALUES (?, ?, ?, ?, ?,?);");
                insertStmt.bindString(1, (String) technicaldetails1srno.get(i));
                insertStmt.bindString(2, (String) technicaldetails1licno.get(i));
                insertStmt.bindString(3, (String) technicaldetails1lictype.get(i));
                insertStmt.bindString(4, (String) technicaldetails1manufacturename.get(i));
                insertStmt.bindString(5,(String) technicaldetails1technicalname.get(i));
                insertStmt.bindString(6, (String) technicaldetails1tradename.get(i));
                insertStmt.executeInsert();
            }

            // The statement has no WHERE clause, so every row gets the srno. Example: a response
            // srno of 42 runs UPDATE registered_farmer_master set srno=42.
            db.execSQL(" UPDATE  registered_farmer_master set " + "srno=" + registered_farmer_srno);

            // Marking the transaction successful is the last database step, so the commit in
            // endTransaction happens only when every insert and the update have succeeded.
            db.setTransactionSuccessful();
            progressDialog.dismiss();

            Log.i("INSI ss", " data inserted.......");

        }

         catch (Exception e) {
            Log.e("ERROR 3", "Error="+e.getMessage());
            progressDialog.dismiss();

        } finally {
            // Runs on success and on failure, committing only if the transaction was marked
            // successful. Without it the database would stay locked in an open transaction.
            db.endTransaction();}



    }
    /**
     * DepartmentService's refresh: the first run's download and inserts again, by a page that is never shown,
     * on the service's context; its dialog is made only to be dismissed.
     */
    void refresh(Context service) {
        // This instance is never started as an Activity, so it has no base context until this
        // call. getFilesDir, openOrCreateDatabase and Volley.newRequestQueue all go through that
        // base context, so this call must come first.
        attachBaseContext(service);
        // downloadData and insertDataIntoDatabase dismiss progressDialog on every path, so it must
        // exist even though it is never shown here.
        progressDialog = new ProgressDialog(service);
        // The path is the same one onCreate builds from getFilesDir() and app_directory, so the
        // refresh writes into the database the screen reads.
        db = openOrCreateDatabase(getFilesDir() + app_directory + "/M-CropSap.db", MODE_PRIVATE, null);
        // Only the mobile column is selected, so index 0 is that column. As in onCreate, the last
        // row's value is used.
        Cursor c1 = db.rawQuery("select mobile from registered_farmer_master", null);
        while (c1.moveToNext()) {
            mobile = c1.getString(0);
        }
        downloadData();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }
    /**
     * Adds the choose-app item to the action bar; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_choose_app_fcropsap, menu);

        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the app chooser for the choose_app item. Every item, including that one, is also
        // passed on to the superclass.
        if (id == R.id.choose_app) {
            Intent i = new Intent(FirstPageActivity.this,ChooseAppActivity.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs downloadData from doInBackground with a dialog open. downloadData only enqueues the
     * request, so onPostExecute runs once the request is queued, not when the data arrives.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;


        /**
         * resp is not assigned anywhere in this class, so the result passed to onPostExecute is
         * null.
         */
        @Override
        protected String doInBackground(String... params) {
            try {

                downloadData();


            } catch (Exception e) {
              Log.e("ERROR 4", "Error="+e.getMessage());

            }
            return resp;
        }


        /**
         * Dismisses whatever dialog the shared progressDialog field holds at that moment.
         */
        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();


            Log.i("DONEEEE", "data downloaded  ");
        }


        /**
         * Replaces the shared progressDialog field, and that is the dialog downloadData's
         * callbacks later dismiss.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(FirstPageActivity.this,
                    "ProgressDialog", "Wait for ");
        }


        @Override
        protected void onProgressUpdate(String... text) {

        }
    }

    /**
     * Builds the no-internet dialog from custom_layout with a fixed title and a wifi icon, and
     * shows it at once. onCreate calls it when no active network is found.
     */
    public void customAlert()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View promptView = LayoutInflater.from(this).inflate(R.layout.custom_layout, null);
        TextView title = promptView.findViewById(R.id.title);
        TextView user_msg=promptView.findViewById(R.id.user_msg);
        ImageButton img = promptView.findViewById(R.id.image);
        title.setText("No Internet!");
        img.setImageResource(R.drawable.wifi);


        // Yes sends the user to the system wireless settings. The dialog's buttons do not re-check
        // the network.
        alertDialogBuilder .setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        alertDialogBuilder .setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                    }
                });



// create an alert dialog
        alertDialogBuilder.setView(promptView);
        // show() both creates and displays the dialog, so nothing is kept for later dismissal; the
        // buttons close it themselves.
        alertDialogBuilder.show();

    }


}
