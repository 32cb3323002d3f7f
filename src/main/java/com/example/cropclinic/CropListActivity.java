/*
 * Downloads the crop clinic's reference data once and then shows a list of crops, each with its
 * name and an image, from the local SQLite tables. onCreate opens the database, creates the
 * tables, finds the download address and checks the tablecreated_clinic preference. When the
 * preference is absent, a thread either shows a no-internet dialog or calls getData, which POSTs
 * to the server. The Volley response fills parallel ArrayList fields, and insertDataIntoDatabase
 * writes them on a second thread, reads the crops back and posts the list and the flag to the main
 * thread. When the flag is 'Y', showCrop reads the stored tables directly.
 */
package com.example.cropclinic;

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
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropsap.mcropsap_new.ChooseAppActivity;
import com.example.cropsap.mcropsap_new.R;
import com.example.cropsap.mcropsap_new.RegistrationMcropsap;
import com.example.util.SSLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds downloaded rows as parallel lists. For a given table, element i of each of its lists came
 * from the same JSON object, so they are appended together and read back with the same index.
 */
public class CropListActivity extends AppCompatActivity {



    /**
     * One handle shared by every method here. Each method reopens the same file and reassigns the
     * field, including insertDataIntoDatabase on its own thread.
     */
    SQLiteDatabase db;
    /**
     * url and ws_request are set in onCreate before any download starts. mobile is set in getData
     * before the request is queued, and getParams reads it when Volley builds the body.
     */
    String url, url_for, ws_request, mobile;

    /**
     * The application context, used for the layout manager and the adapter.
     */
    Context context;
    /**
     * FeedCropProperties items built from cropname_list and cropimage_list. This same list object
     * is handed to CropListAdapter.
     */
    ArrayList arraylist;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    /**
     * Shown in onCreate and made uncancellable there, so the code paths below have to dismiss it
     * themselves.
     */
    ProgressDialog progressDialog;

    /**
     * Set from Settings.Secure.ANDROID_ID in onCreate and sent as the device_id request parameter.
     */
    String device_id;

    /**
     * Holds the tablecreated_clinic flag that decides between downloading and reading stored data.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Image bytes for each listed crop, at the same index as that crop's label in cropname_list.
     */
    ArrayList cropimage_list;
    /**
     * crop_master fields kept as strings, in response order. They are later bound as text into the
     * INTEGER and TEXT columns of crop_master_for_crop_clinic.
     */
    ArrayList cropsap_crop1srno;
    ArrayList cropsap_crop1cropgroup;
    ArrayList cropsap_crop1name;
    ArrayList cropsap_crop1name_regional;
    ArrayList cropsap_crop1_botnicalname;
    ArrayList cropsap_crop1lastupdatedby;
    /**
     * Labels built as crop_name + "-" + crop_name_regional; for example, "Rice" with regional name
     * "R" gives "Rice-R".
     */
    ArrayList cropname_list;
    ArrayList cropsap_crop1lstupdateddatetime;

    //crop image master
    ArrayList cimn_crop_code;
    ArrayList cimn_image_srno;
    /**
     * Each image as the Base64 text from the response. It is decoded to bytes only when inserted.
     */
    ArrayList cimn_crop_image;
    ArrayList cimn_lastupdatedby;
    ArrayList cimn_lastupdateddatetime;

    //pest image master
    ArrayList iimn_insect_code;
    ArrayList iimn_image_srno;
    /**
     * Pest images as Base64 text, read from the JSON key pest_image and decoded on insert, like
     * the crop images.
     */
    ArrayList iimn_insect_image;
    ArrayList iimn_lastupdatedby;
    ArrayList iimn_lastupdateddatetime;



    /**
     * The pesticide table's lists. insecticide_insect and insecticide_insecticide_code are read
     * from the JSON keys pest and pest_code and stored in the pest and pesticide_code columns.
     */
    ArrayList insecticide_crop_name ;
    ArrayList	insecticide_insect	;
    ArrayList	insecticide_insecticide_name	;
    ArrayList	insecticide_active_ingrediant	;
    ArrayList	insecticide_formulation	;
    ArrayList	insecticide_dilution	;
    ArrayList	insecticide_waiting_period	;
    ArrayList	insecticide_crop_code	;
    ArrayList	insecticide_insecticide_code	;
    ArrayList	insecticide_insecticide_type	;
    ArrayList	insecticide_srno	;
    ArrayList	insecticide_formulation_abbreviation	;
    ArrayList	insecticide_insect_name_regional	;

    /**
     * pest_master fields in response order, one entry per JSON object in each of these six lists.
     */
    ArrayList	pest_master_srno_list	;
    ArrayList	pest_master_pest_type_list	;
    ArrayList	pest_master_pest_name_list	;
    ArrayList	pest_master_pest_name_regional_list	;
    ArrayList	pest_lastupdatedby_list	;
    ArrayList	pest_lastupdateddatetime_list	;

    /**
     * Appended to getFilesDir() by every method that opens the database, so all of them use the
     * same file.
     */
    String app_directory = "/M-cropsap";
    File root ;
    RelativeLayout relativeLayout;


    String path;

    /**
     * Scratch variable. Each loop assigns a new FeedCropProperties before adding it, so the items
     * in arraylist are distinct objects.
     */
    FeedCropProperties fp;
    /**
     * Sets up the screen, opens the database, creates the tables, finds the download address,
     * shows the progress dialog and then picks a path. If any step throws, the steps after it are
     * skipped and the catch at the end only logs the exception.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_list);

        try {
            // Read once here and later sent as device_id with the download request.
            device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);


            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            // Html.fromHtml wraps the app name so that the action bar title is drawn in black on
            // the green bar set just above.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">"+ getString(R.string.appname_cropclinic) +"</font>"));

            context = getApplicationContext();
            // Every list field is created empty here, before any method appends to it. The
            // response handler and the show methods rely on them being non-null.
            arraylist = new ArrayList();

            cropsap_crop1srno = new ArrayList();
            cropsap_crop1cropgroup = new ArrayList();

            cropimage_list = new ArrayList();
            cropsap_crop1name = new ArrayList();
            cropsap_crop1name_regional = new ArrayList();
            cropsap_crop1_botnicalname = new ArrayList();
            cropsap_crop1lastupdatedby = new ArrayList();

            cropname_list =new ArrayList();
            cropsap_crop1lstupdateddatetime = new ArrayList();



            cimn_crop_code =new ArrayList();
            cimn_image_srno =new ArrayList();
            cimn_crop_image =new ArrayList();
            cimn_lastupdatedby =new ArrayList();
            cimn_lastupdateddatetime =new ArrayList();

            iimn_insect_code =new ArrayList();
            iimn_image_srno =new ArrayList();
            iimn_insect_image =new ArrayList();
            iimn_lastupdatedby =new ArrayList();
            iimn_lastupdateddatetime =new ArrayList();



            insecticide_crop_name =new ArrayList();
            insecticide_insect	=new ArrayList();
            insecticide_insecticide_name	=new ArrayList();
            insecticide_active_ingrediant	=new ArrayList();
            insecticide_formulation	=new ArrayList();
            insecticide_dilution	=new ArrayList();
            insecticide_waiting_period	=new ArrayList();
            insecticide_crop_code	=new ArrayList();
            insecticide_insecticide_code	=new ArrayList();
            insecticide_insecticide_type	=new ArrayList();
            insecticide_srno	=new ArrayList();
            insecticide_formulation_abbreviation	=new ArrayList();
            insecticide_insect_name_regional	=new ArrayList();

            pest_master_srno_list	=new ArrayList();
            pest_master_pest_type_list	=new ArrayList();
            pest_master_pest_name_list	=new ArrayList();
            pest_master_pest_name_regional_list	=new ArrayList();
            pest_lastupdatedby_list	=new ArrayList();
            pest_lastupdateddatetime_list	=new ArrayList();


            // These views are used later by showCrop directly and by the runnables that
            // insertDataIntoDatabase and withoutInternet post.
            recyclerView = findViewById(R.id.recyclerview);
            relativeLayout = findViewById(R.id.relative);

            Log.i("TTRRRRRR","TT 1");

            // The database is the file M-CropSap.db under the M-CropSap folder in the app's
            // files folder. mkdir creates only that last folder level.
            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            Log.i("TTRRRRRR","TT 2");
            String dir = root.getPath();
            String db_path = dir+"/M-CropSap.db";
            // Opens the database with the full path, so it lives inside the app's files folder
            // rather than the default databases folder.
            db = openOrCreateDatabase(db_path, Context.MODE_PRIVATE, null);
            // The five crop clinic tables. Codes are INTEGER, and the keys make INSERT OR REPLACE
            // replace the stored rows on a second download.
            db.execSQL("CREATE TABLE IF NOT EXISTS crop_master_for_crop_clinic(srno INTEGER PRIMARY KEY, crop_group INTEGER, crop_name TEXT, crop_name_regional TEXT, crop_botanical_name TEXT, lastupdatedby INTEGER, lastupdateddatetime TEXT)");
            // The image tables are keyed by code plus image_srno, so a crop or pest can have
            // several images; a repeat of the same pair replaces the earlier row.
            db.execSQL("CREATE TABLE IF NOT EXISTS crop_image_master_for_crop_clinic(crop_code INTEGER, image_srno INTEGER, crop_image BLOB, lastupdatedby INTEGER, lastupdateddatetime TEXT, PRIMARY KEY(crop_code, image_srno))");
            db.execSQL("CREATE TABLE IF NOT EXISTS pest_image_master_for_crop_clinic(pest_code INTEGER, image_srno INTEGER, pest_image BLOB, lastupdatedby INTEGER, lastupdateddatetime TEXT, PRIMARY KEY(pest_code, image_srno))");
            // The insert lists the columns in a different order from this table, so binding
            // follows that statement, not this one.
            db.execSQL("CREATE TABLE IF NOT EXISTS pesticide(srno INTEGER PRIMARY KEY, crop_name TEXT, pest TEXT, pesticide_name TEXT, active_ingrediant TEXT, formulation TEXT, dilution TEXT, waiting_period TEXT, crop_code INTEGER, pesticide_code INTEGER, pesticide_type TEXT, formulation_abbreviation TEXT, pest_name_regional TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS pest_master_for_crop_clinic(srno INTEGER PRIMARY KEY, pest_type TEXT, pest_name TEXT, pest_name_regional TEXT, lastupdatedby INTEGER, lastupdateddatetime TEXT)");
            // Only registration fills these; a farmer registered through F-CropSap has them empty.
            db.execSQL(RegistrationMcropsap.CREATE_SERVER_URLS);
            // Both registration tables are created before the join below, so the query finds them
            // even when they are empty.
            db.execSQL(RegistrationMcropsap.CREATE_APP_MASTER);


            // Reads the download endpoint and the ws_request value from the app_master row with
            // srno 2 and its serverUrlDetials entry for url_for 'D'. If several rows match, the
            // last one read wins. With none, the address comes from the server_url setting.
            Cursor cursor_url = db.rawQuery("select * from app_master am,serverUrlDetials sud where am.srno=sud.app_no and am.srno=2 and sud.url_for='D'",null);
            // Each matching row overwrites the three fields; with no rows, ws_request and url stay
            // null.
            while (cursor_url.moveToNext()) {
                ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                url = cursor_url.getString(cursor_url.getColumnIndex("url"));

            }
            // isEmpty is true for both null (no matching row) and an empty url column.
            if (TextUtils.isEmpty(url))
                url = FeedBackActivity.clinicUrl(this);

            Log.i("TTRRRRRR","TT 3");



            int[] colors = {R.color.colorgreen, R.color.lightc};

            //display progress bar
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading\nPlease Wait...");
            // The dialog cannot be closed by Back or by touching outside it. It stays up until one
            // of the paths below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();


            ConnectivityManager cm = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // activeNetwork is null when there is no network. isConnectedOrConnecting is also true
            // while a link is still being set up.
            boolean network_connected = activeNetwork != null &&    activeNetwork.isConnectedOrConnecting();


            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // There are three cases. A flag of "Y" shows the stored crops at once. An absent flag
            // downloads. A flag with any other value does neither.
            if (pref.contains("tablecreated_clinic")) {
                if (pref.getString("tablecreated_clinic", null).equals("Y")) {
                    Log.i("JKJK","PIPI directly calling userdetail");
                    // Runs on the main thread here, which showCrop needs because it sets the
                    // adapter directly.
                    showCrop();
                }
            }else{
                Log.i("BBBB","Downloading data");
                // Network state is sampled once, above, before the thread starts.
                // This runs on a separate thread so onCreate returns at once. getData only queues
                // a Volley request, and Volley delivers that request's callbacks on the main
                // thread.
                Thread thread = new Thread(new Runnable(){
                    @Override
                    public void run() {
                        if(network_connected==false)
                        {
                            // customAlert builds and shows a dialog, so it is posted to the main
                            // looper instead of being called from this worker thread.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    customAlert();
                                }
                            };
                            mainHandler.post(myRunnable);
                        }
                        if(network_connected==true) {

                            // Runs on this worker thread, so getData's database reads happen off
                            // the main thread. Its Volley callbacks still come back on the main
                            // thread.
                            getData();

                        }

                    }
                });

                thread.start();

            }


        }
        catch (Exception e)
        {
            Log.e("ERFD","error="+e.getMessage());
        }

    }



    //=============Alert Dialog to Check the Network Preference==================//

    public AlertDialog onDetectNetworkState() {

        // Builds the dialog but does not show it; the caller must show the returned dialog. "No"
        // closes both dialogs and starts ChooseAppActivity without finishing this activity. "Yes"
        // opens the wireless settings and leaves the progress dialog up.
        AlertDialog.Builder builder = new AlertDialog.Builder(CropListActivity.this);
        builder.setMessage("Do you want to enable internet?");
        builder.setTitle("Internet is Disabled");
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        progressDialog.dismiss();
                        Intent i=new Intent(CropListActivity.this, ChooseAppActivity.class);
                        startActivity(i);

                    }
                });
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(
                                Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });


        return builder.create();
    }


    /**
     * Reads the registered mobile number, then queues one Volley POST to url and returns. Parsing
     * happens later in the response listener on the main thread. It needs url, device_id and the
     * list fields set up by onCreate.
     */
    public void getData()
    {
        try {
            Log.i("TTRRRRRR", "TT 4");

            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            Log.i("TTRRRRRR", "TT 2");
            String dir = root.getPath();
            String db_path = dir + "/M-CropSap.db";
            // Reopened here because this method runs on the worker thread started in onCreate.
            db = openOrCreateDatabase(db_path, Context.MODE_PRIVATE, null);


            // mobile_app_user_registration is not created in this class. If the table is missing,
            // rawQuery throws, the catch at the end logs it, and no request is queued.
            Cursor get_mobile = db.rawQuery("select mobile from mobile_app_user_registration",null);
            Log.i("TTRRRRRR", "TT 5");
            // When there are several rows, the last one read wins.
            while (get_mobile.moveToNext())
            {
                mobile = get_mobile.getString(get_mobile.getColumnIndex("mobile"));
            }
            Log.i("TTRRRRRR", "TT 6");
            // Covers both a missing registration row and an empty number, so the mobile parameter
            // is always a ten-character string.
            if(TextUtils.isEmpty(mobile))
                mobile="0000000000";

            Log.i("MOBV 2",mobile);
            SSLUtil.SSLCheck();
            RequestQueue requestQueue;
            // A new queue is created on each call, and the request is added to that queue.
            requestQueue = Volley.newRequestQueue(this);

            // POST body is built from getParams, which Volley form-encodes. Both listeners run on
            // the main thread.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Any missing array or key throws a JSONException and jumps to the catch. By
                    // then some lists may be partly filled, but nothing is inserted and the flag
                    // is not set.
                    try {
                        SSLUtil.SSLCheck();
                        Log.i("RORO","REPSOMSE="+response);

                            // The response must be one JSON object holding the five arrays
                            // crop_master, crop_image_master, pest_image_master, pesticide and
                            // pest_master. getJSONArray throws if any of them is absent.
                            JSONObject download_data = new JSONObject(response);


                            JSONArray cropsap_crop = download_data.getJSONArray("crop_master");


                            // Each crop object must carry all seven keys. getString returns
                            // numeric values in their text form.
                            for (int i = 0; i < cropsap_crop.length(); i++) {
                                JSONObject jsonObject = cropsap_crop.getJSONObject(i);
                                String srno = jsonObject.getString("srno");
                                String crop_group = jsonObject.getString("crop_group");
                                String crop_name = jsonObject.getString("crop_name");
                                String crop_name_regional = jsonObject.getString("crop_name_regional");
                                String crop_botanical_name = jsonObject.getString("crop_botanical_name");
                                String lastupdatedby = jsonObject.getString("lastupdatedby");
                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                    // All seven lists get one entry per object, which keeps them
                                    // the same length for the insert loop.
                                    cropsap_crop1srno.add(srno);
                                    cropsap_crop1cropgroup.add(crop_group);
                                    cropsap_crop1name.add(crop_name);
                                    cropsap_crop1name_regional.add(crop_name_regional);
                                    cropsap_crop1_botnicalname.add(crop_botanical_name);
                                    cropsap_crop1lastupdatedby.add(lastupdatedby);
                                    cropsap_crop1lstupdateddatetime.add(lastupdateddatetime);

                                }


                                //crop image master

                                JSONArray crop_image_master = download_data.getJSONArray("crop_image_master");

                                // Each object adds one Base64 image string and its key fields. A
                                // crop with three images yields three entries here.
                                for (int i = 0; i < crop_image_master.length(); i++) {
                                    JSONObject jsonObject = crop_image_master.getJSONObject(i);
                                    String crop_code = jsonObject.getString("crop_code");
                                    String image_srno = jsonObject.getString("image_srno");
                                    String crop_image = jsonObject.getString("crop_image");
                                    String lastupdatedby = jsonObject.getString("lastupdatedby");
                                    String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");


                                    cimn_crop_code.add(crop_code);
                                    cimn_image_srno.add(image_srno);
                                    cimn_crop_image.add(crop_image);
                                    cimn_lastupdatedby.add(lastupdatedby);
                                    cimn_lastupdateddatetime.add(lastupdateddatetime);

                                }


                                //insect image master
                                JSONArray pest_image_master = download_data.getJSONArray("pest_image_master");
                                // The JSON keys pest_code and pest_image fill the iimn_insect_code
                                // and iimn_insect_image lists.
                                for (int i = 0; i < pest_image_master.length(); i++) {
                                    JSONObject jsonObject = pest_image_master.getJSONObject(i);
                                    String insect_code = jsonObject.getString("pest_code");
                                    String image_srno = jsonObject.getString("image_srno");
                                    String insect_image = jsonObject.getString("pest_image");
                                    String lastupdatedby = jsonObject.getString("lastupdatedby");
                                    String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");


                                    iimn_insect_code.add(insect_code);
                                    iimn_image_srno.add(image_srno);
                                    iimn_insect_image.add(insect_image);
                                    iimn_lastupdatedby.add(lastupdatedby);
                                    iimn_lastupdateddatetime.add(lastupdateddatetime);

                                }
                                JSONArray pesticide = download_data.getJSONArray("pesticide");


                                // Thirteen fields per object. A missing key in any one object
                                // stops the whole parse.
                                for (int i = 0; i < pesticide.length(); i++) {
                                    JSONObject jsonObject = pesticide.getJSONObject(i);
                                     String crop_name = jsonObject.getString("crop_name");
                                     String	insect = jsonObject.getString("pest");
                                     String	insecticide_name = jsonObject.getString("pesticide_name");
                                     String	active_ingrediant = jsonObject.getString("active_ingrediant");
                                     String	formulation = jsonObject.getString("formulation");
                                     String	dilution = jsonObject.getString("dilution");
                                     String	waiting_period = jsonObject.getString("waiting_period");
                                     String	crop_code = jsonObject.getString("crop_code");
                                     // The pesticide code is read from the key pest_code, not
                                     // pesticide_code.
                                     String	insecticide_code = jsonObject.getString("pest_code");
                                     String	insecticide_type = jsonObject.getString("pesticide_type");
                                     String	srno = jsonObject.getString("srno");
                                     String	formulation_abbreviation = jsonObject.getString("formulation_abbreviation");
                                     String	insect_name_regional = jsonObject.getString("pest_name_regional");

                                    insecticide_crop_name.add(crop_name);
                                    insecticide_insect.add(insect);
                                    insecticide_insecticide_name.add(insecticide_name);
                                    insecticide_active_ingrediant.add(active_ingrediant);
                                    insecticide_formulation.add(formulation);
                                    insecticide_dilution.add(dilution);
                                    insecticide_waiting_period.add(waiting_period);
                                    insecticide_crop_code.add(crop_code);
                                    insecticide_insecticide_code.add(insecticide_code);
                                    insecticide_insecticide_type.add(insecticide_type);
                                    insecticide_srno.add(srno);
                                    insecticide_formulation_abbreviation.add(formulation_abbreviation);
                                    insecticide_insect_name_regional.add(insect_name_regional);


                                }


                                JSONArray pest_master = download_data.getJSONArray("pest_master");

                                // Six fields per pest object, added to six lists in step.
                                for (int i = 0; i < pest_master.length(); i++) {
                                    JSONObject jsonObject = pest_master.getJSONObject(i);
                                     String	srno = jsonObject.getString("srno");
                                     String	pest_type = jsonObject.getString("pest_type");
                                     String	pest_name = jsonObject.getString("pest_name");
                                     String	pest_name_regional = jsonObject.getString("pest_name_regional");
                                     String	lastupdatedby = jsonObject.getString("lastupdatedby");
                                     String	lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                    pest_master_srno_list.add(srno);
                                    pest_master_pest_type_list.add(pest_type);
                                    pest_master_pest_name_list.add(pest_name);
                                    pest_master_pest_name_regional_list.add(pest_name_regional);
                                    pest_lastupdatedby_list.add(lastupdatedby);
                                    pest_lastupdateddatetime_list.add(lastupdateddatetime);


                                }

                                // Insertion runs on another thread because this listener is on the
                                // main thread, and thousands of blob inserts would stall it. The
                                // lists are complete before this thread starts, and nothing more
                                // is added to them.
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        insertDataIntoDatabase();
                                    }
                                });
                                thread.start();


                        }



                    catch (Exception e) {
                        Log.i("DEEDD","Error="+e.getMessage());
                        // The listener runs on the main thread, so the dialog can be dismissed
                        // directly.
                        progressDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached after a network failure, an HTTP error status, or a timeout once the
                    // retry is used up. Nothing is stored and the flag stays absent.
                    Log.i("ERER 1","error 1="+error.getMessage());
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Called by Volley when it builds the request body, so it uses the values of
                    // mobile, ws_request and device_id at that moment.
                    Map<String, String> params = new HashMap();
                    params.put("mobile",mobile);
                    params.put("action", "download_data");
                    // ws_request is null when no app_master row matched in onCreate; the key is
                    // then left out of the body.
                    if (ws_request != null)
                        params.put("ws_request", ws_request);
                    params.put("device_id", device_id);

                    return params;
                }
            };
            requestQueue.add(stringRequest);
            // Each attempt waits 10000 ms, with one retry. With a multiplier of 1.0, the retry's
            // timeout grows to 10000 + 10000 = 20000 ms, so a dead server is given up on after
            // about 30 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        catch (Exception e)
        {
            Log.e("ERER2","error 2="+e.getLocalizedMessage());
        }
    }



    /**
     * Writes the five downloaded tables in one transaction, then reads the crops back and posts
     * the finished list to the main thread. It runs on the thread started by the response
     * listener, so all view work goes through the main looper.
     */
    private void insertDataIntoDatabase()
    {



        try {


            Log.i("INSI","inserting data.......");
            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            Log.i("TTRRRRRR", "TT 2");
            String dir = root.getPath();
            String db_path = dir + "/M-CropSap.db";
            // Reopened on this thread before the transaction begins, and the same handle is used
            // for every insert and query below.
            db = openOrCreateDatabase(db_path, Context.MODE_PRIVATE, null);

             // All five tables are written inside this transaction, so a failure in any insert
             // rolls back every one of them.
             db.beginTransaction();



            // The loop is bounded by the srno list; the other six lists have the same length
            // because the parse adds to all of them together.
            for(int i=0;i<cropsap_crop1srno.size();i++) {
                // INSERT OR REPLACE on the srno key replaces an existing crop on a repeat download
                // instead of failing.
                SQLiteStatement crop_master_insert = db.compileStatement("INSERT OR REPLACE INTO  crop_master_for_crop_clinic(srno, crop_group, crop_name, crop_name_regional, crop_botanical_name,lastupdatedby,lastupdateddatetime) VALUES (?, ?, ?, ?, ?, ?,?);");
                // Text is bound into INTEGER columns. Through SQLite's column affinity, text that
                // reads as an integer, such as "18", is stored as the integer 18, which the join
                // on crop_code depends on.
                crop_master_insert.bindString(1, (String) cropsap_crop1srno.get(i));
                crop_master_insert.bindString(2, (String) cropsap_crop1cropgroup.get(i));
                crop_master_insert.bindString(3, (String) cropsap_crop1name.get(i));
                crop_master_insert.bindString(4, (String) cropsap_crop1name_regional.get(i));
                crop_master_insert.bindString(5, (String) cropsap_crop1_botnicalname.get(i));
                crop_master_insert.bindString(6, (String) cropsap_crop1lastupdatedby.get(i));
                crop_master_insert.bindString(7, (String) cropsap_crop1lstupdateddatetime.get(i));

                crop_master_insert.executeInsert();
            }

            for(int i=0;i<cimn_crop_code.size();i++)
            {

                String encodedImage = (String) cimn_crop_image.get(i);
                // Base64.DEFAULT decoding throws IllegalArgumentException on malformed text. The
                // catch then rolls back the whole transaction.
                byte[] decodedImage = Base64.decode(encodedImage, Base64.DEFAULT);
                // Replaces by the crop_code and image_srno pair, so re-downloading an image
                // overwrites it rather than adding a duplicate.
                SQLiteStatement crop_image_insert = db.compileStatement("INSERT OR REPLACE INTO crop_image_master_for_crop_clinic( crop_code, image_srno, crop_image, lastupdatedby, lastupdateddatetime)VALUES (?, ?, ?, ?, ?);");

                crop_image_insert.bindString(1, (String) cimn_crop_code.get(i));
                crop_image_insert.bindString(2, (String) cimn_image_srno.get(i));
                crop_image_insert.bindBlob(3,decodedImage);
                crop_image_insert.bindString(4, (String) cimn_lastupdatedby.get(i));
                crop_image_insert.bindString(5, (String) cimn_lastupdateddatetime.get(i));
                crop_image_insert.executeInsert();

            }

            for(int i=0;i<iimn_insect_code.size();i++)
            {

                String encodedImage = (String) iimn_insect_image.get(i);
                byte[] decodedImage = Base64.decode(encodedImage, Base64.DEFAULT);
                // Same shape as the crop image insert, keyed by pest_code and image_srno.
                SQLiteStatement pest_image_insert = db.compileStatement("INSERT OR REPLACE INTO  pest_image_master_for_crop_clinic(pest_code, image_srno, pest_image, lastupdatedby, lastupdateddatetime)VALUES (?, ?, ?, ?, ?);");

                pest_image_insert.bindString(1, (String) iimn_insect_code.get(i));
                pest_image_insert.bindString(2, (String) iimn_image_srno.get(i));
                pest_image_insert.bindBlob(3,decodedImage);
                pest_image_insert.bindString(4, (String) iimn_lastupdatedby.get(i));
                pest_image_insert.bindString(5, (String) iimn_lastupdateddatetime.get(i));

                pest_image_insert.executeInsert();

            }

            for(int i=0;i<insecticide_crop_name.size();i++)
            {

                // srno is the eleventh placeholder here, so index 11 binds insecticide_srno even
                // though srno is the first column of the table.
                SQLiteStatement pesticide_insert = db.compileStatement("INSERT OR REPLACE INTO  pesticide(crop_name, pest, pesticide_name, active_ingrediant, formulation,dilution,waiting_period,crop_code,pesticide_code,pesticide_type,srno,formulation_abbreviation,pest_name_regional)VALUES (?, ?, ?, ?, ?,?,?,?,?,?,?,?,?);");
                pesticide_insert.bindString(1, (String) insecticide_crop_name.get(i));
                pesticide_insert.bindString(2, (String) insecticide_insect.get(i));
                pesticide_insert.bindString(3, (String) insecticide_insecticide_name.get(i));
                pesticide_insert.bindString(4, (String) insecticide_active_ingrediant.get(i));
                pesticide_insert.bindString(5, (String) insecticide_formulation.get(i));
                pesticide_insert.bindString(6, (String) insecticide_dilution.get(i));
                pesticide_insert.bindString(7, (String) insecticide_waiting_period.get(i));
                pesticide_insert.bindString(8, (String) insecticide_crop_code.get(i));
                pesticide_insert.bindString(9, (String) insecticide_insecticide_code.get(i));
                pesticide_insert.bindString(10, (String) insecticide_insecticide_type.get(i));
                pesticide_insert.bindString(11, (String) insecticide_srno.get(i));
                pesticide_insert.bindString(12, (String) insecticide_formulation_abbreviation.get(i));
                pesticide_insert.bindString(13, (String) insecticide_insect_name_regional.get(i));

                pesticide_insert.executeInsert();

            }

            for(int i=0;i<pest_master_srno_list.size();i++)
            {

                // Keyed on srno, so a repeated pest replaces its earlier row.
                SQLiteStatement pest_master_insert = db.compileStatement("INSERT OR REPLACE INTO  pest_master_for_crop_clinic(srno, pest_type, pest_name, pest_name_regional,lastupdatedby, lastupdateddatetime)VALUES (?, ?, ?, ?, ?,?);");
                pest_master_insert.bindString(1, (String) pest_master_srno_list.get(i));
                pest_master_insert.bindString(2, (String) pest_master_pest_type_list.get(i));
                pest_master_insert.bindString(3, (String) pest_master_pest_name_list.get(i));
                pest_master_insert.bindString(4, (String) pest_master_pest_name_regional_list.get(i));
                pest_master_insert.bindString(5, (String) pest_lastupdatedby_list.get(i));
                pest_master_insert.bindString(6, (String) pest_lastupdateddatetime_list.get(i));

                pest_master_insert.executeInsert();

            }


            // Marks the writes for commit; the actual commit happens in endTransaction in the
            // finally block. The reads below run inside the transaction and see the new rows.
            // Because success is already marked, a failure in those reads still commits the
            // inserts.
            db.setTransactionSuccessful();

                // The crops whose srno is in the fixed set (3,18,28,41,48) are read first, so they
                // head the list, and the next query appends every other crop after them. The
                // join is an inner join, so a crop with no row in the image table is left out.
                // Grouping by cm.srno keeps one row per crop even when it has several images;
                // SQLite then takes crop_image from one of that crop's rows, with no guarantee
                // which.
                Cursor get_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc",null);
                // For example, crops with srno 2, 3, 18 and 50 come out as 3 and 18 from this
                // query and then 2 and 50 from the next, giving the order 3, 18, 2, 50.
                while (get_cropname.moveToNext()) {
                    String crop_name = get_cropname.getString(get_cropname.getColumnIndex("crop_name"));
                    String crop_name_regional = get_cropname.getString(get_cropname.getColumnIndex("crop_name_regional"));
                    cropname_list.add(crop_name + "-" + crop_name_regional);

                    // The decoded image bytes stored by the insert loop, kept at the same index as
                    // the label added above.
                    byte[] imageBytes = get_cropname.getBlob(get_cropname.getColumnIndex("crop_image"));

                    cropimage_list.add(imageBytes);
                }

                // Same query with not in, so each crop with an image appears exactly once across
                // the two queries.
                Cursor get_other_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno not in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc",null);
                while (get_other_cropname.moveToNext()) {
                    String crop_name = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name"));
                    String crop_name_regional = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name_regional"));
                    cropname_list.add(crop_name + "-" + crop_name_regional);

                    byte[] imageBytes = get_other_cropname.getBlob(get_other_cropname.getColumnIndex("crop_image"));

                    cropimage_list.add(imageBytes);
                }


                // Both lists got exactly one entry per cursor row, so index j pairs each label
                // with its image.
                for(int j=0;j<cropname_list.size();j++)
                {
                    fp = new FeedCropProperties();
                    fp.setCrop_name((String) cropname_list.get(j));
                    fp.setPestlogo((byte[])cropimage_list.get(j));

                    arraylist.add(fp);
                }


                    // Views and dialogs may only be touched on the main thread, so the adapter,
                    // the dialog and the flag are all handled in this posted runnable.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {  // This thread runs in the UI
                            Log.d("UI thread", "I am the UI thread");

                            // The application context is used here, not the activity, for both the
                            // layout manager and the adapter.
                            layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);

                            adapter = new CropListAdapter(context, arraylist);
                            recyclerView.setAdapter(adapter);

                            progressDialog.dismiss();
                            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            editor = pref.edit();

                            // The flag is written only after a successful insert and read. A
                            // failed download leaves it absent, so the next launch downloads
                            // again. commit writes synchronously.
                            editor.putString("tablecreated_clinic", "Y");
                            editor.commit();
                        }
                    });



            Log.i("INSI ss"," data inserted.......");



        }
        catch (Exception e)
        {
            // If the database cannot be opened, the list is never built and the flag stays absent.
            Log.e("ERROR","Error="+e.getMessage());
            // On a failure too the uncancellable progress dialog must not stay up.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
        finally {
            // Commits if setTransactionSuccessful was reached, and otherwise rolls back every
            // insert made since beginTransaction.
            db.endTransaction();
        }

    }


    /**
     * Lists the stored crops the same way showCrop does, but posts the view setup and the
     * dismissal to the main looper, so it can be called from any thread. Unlike
     * insertDataIntoDatabase, it writes no flag.
     */
    public void withoutInternet()
    {
        try {
            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            Log.i("TTRRRRRR", "TT 2");
            String dir = root.getPath();
            String db_path = dir + "/M-CropSap.db";
            db = openOrCreateDatabase(db_path, Context.MODE_PRIVATE, null);

            // Favoured crops come first, by crop code; crops without a stored image are left out
            // by the inner join.
            Cursor get_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc", null);
            while (get_cropname.moveToNext()) {
                String crop_name = get_cropname.getString(get_cropname.getColumnIndex("crop_name"));
                String crop_name_regional = get_cropname.getString(get_cropname.getColumnIndex("crop_name_regional"));
                cropname_list.add(crop_name + "-" + crop_name_regional);

                byte[] imageBytes = get_cropname.getBlob(get_cropname.getColumnIndex("crop_image"));

                cropimage_list.add(imageBytes);
            }

            Cursor get_other_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno not in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc", null);
            while (get_other_cropname.moveToNext()) {
                String crop_name = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name"));
                String crop_name_regional = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name_regional"));
                cropname_list.add(crop_name + "-" + crop_name_regional);

                byte[] imageBytes = get_other_cropname.getBlob(get_other_cropname.getColumnIndex("crop_image"));

                cropimage_list.add(imageBytes);
            }


            // Pairs each label with the image at the same index, as in the other two list
            // builders.
            for (int j = 0; j < cropname_list.size(); j++) {
                fp = new FeedCropProperties();
                fp.setCrop_name((String) cropname_list.get(j));
                fp.setPestlogo((byte[]) cropimage_list.get(j));

                arraylist.add(fp);
            }


            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {  // This thread runs in the UI

                    Log.d("UI thread", "I am the UI thread ssss");
                    layoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);

                    adapter = new CropListAdapter(context, arraylist);
                    recyclerView.setAdapter(adapter);

                    progressDialog.dismiss();
                    Log.d("UI thread", "I am the UI thread ssss 2");
                    Log.d("UI thread", "I am the UI thread ssss 4");
                }
            });

        } catch (Exception e) {
            Log.i("ERRROR", "error=" + e.getMessage());
        }
    }



    /**
     * Builds the list from the stored tables and sets the adapter directly, so it must be called
     * on the main thread, as onCreate does. With empty tables, both cursors return no rows, the
     * list shows empty and the dialog is still dismissed.
     */
    public void showCrop()
    {
        try {
            Log.d("SSHHC","I am in the showCrop");
            root = new File(getFilesDir() + app_directory);
            if (!root.exists()) {
                root.mkdir();
            }
            Log.i("TTRRRRRR", "TT 2");
            String dir = root.getPath();
            String db_path = dir + "/M-CropSap.db";
            db = openOrCreateDatabase(db_path, Context.MODE_PRIVATE, null);

            // Same two-query ordering as in insertDataIntoDatabase: the fixed set of srno values
            // first, then every other crop, each part in ascending crop code.
            Cursor get_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc", null);
            while (get_cropname.moveToNext()) {
                String crop_name = get_cropname.getString(get_cropname.getColumnIndex("crop_name"));
                String crop_name_regional = get_cropname.getString(get_cropname.getColumnIndex("crop_name_regional"));
                cropname_list.add(crop_name + "-" + crop_name_regional);

                byte[] imageBytes = get_cropname.getBlob(get_cropname.getColumnIndex("crop_image"));

                cropimage_list.add(imageBytes);
            }

            Cursor get_other_cropname = db.rawQuery("select crop_name_regional,crop_name,crop_image,cm.srno from crop_master_for_crop_clinic cm,crop_image_master_for_crop_clinic cim where cm.srno = cim.crop_code and cm.srno not in(3,18,28,41,48) group by cm.srno order by cim.crop_code asc", null);
            while (get_other_cropname.moveToNext()) {
                String crop_name = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name"));
                String crop_name_regional = get_other_cropname.getString(get_other_cropname.getColumnIndex("crop_name_regional"));
                cropname_list.add(crop_name + "-" + crop_name_regional);

                byte[] imageBytes = get_other_cropname.getBlob(get_other_cropname.getColumnIndex("crop_image"));

                cropimage_list.add(imageBytes);
            }


            Log.i("VFGGG", "name=" + cropname_list.toString());


            // One FeedCropProperties per label, with the image bytes from the same index.
            for (int j = 0; j < cropname_list.size(); j++) {
                fp = new FeedCropProperties();
                fp.setCrop_name((String) cropname_list.get(j));
                fp.setPestlogo((byte[]) cropimage_list.get(j));

                arraylist.add(fp);
            }

            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new CropListAdapter(context, arraylist);
            recyclerView.setAdapter(adapter);

            // Dismissed only when every step above succeeds; an exception skips this line and the
            // catch only logs it.
            progressDialog.dismiss();
        }
        catch (Exception e)
        {
            Log.i("FTFT","RTR="+e.getMessage());
        }
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_faq; returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the app chooser without finishing this activity.
        if (id == R.id.choose_app) {
            Intent i=new Intent(this, ChooseAppActivity.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.download_data) {
            // Opens CropClinicDownloadData, which is separate from this activity's own first-run
            // download.
            Intent i=new Intent(this, CropClinicDownloadData.class);
            startActivity(i);
            return true;
        }


        // Any other item, including the home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void customAlert()
    {
        // Shows the no-internet dialog using the custom_layout view. It touches views, so it has
        // to run on the main thread, which is why onCreate posts it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //Inflate the dialog with custom view
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_layout, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView text= dialogView.findViewById(R.id.user_msg);
        ImageButton image= dialogView.findViewById(R.id.image);

        title.setText("No Internet!");
        image.setImageResource(R.drawable.wifi);


        // Opens the wireless settings. The builder's dialog closes on the click, but the progress
        // dialog stays up and no download is retried from here.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(
                        Settings.ACTION_WIRELESS_SETTINGS));

            }
        });

        // Closes both dialogs and opens ChooseAppActivity, leaving this activity in the back
        // stack.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                progressDialog.dismiss();
                Intent intent=new Intent(CropListActivity.this, ChooseAppActivity.class);
                startActivity(intent);

            }
        });
        builder.setView(dialogView);
        builder.show();

    }


    //==========AsyncTask==========//
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        /**
         * Never assigned, so doInBackground returns null and onPostExecute receives null.
         */
        private String resp;

        /**
         * Calls getData on the AsyncTask's worker thread. getData only queues the request, so
         * onPostExecute can run before the response arrives.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {

                getData();

            } catch (Exception e) {
                Log.e("ERROR","Error="+e.getMessage());
                e.printStackTrace();
                Log.e("EXCCCEEP","EXXX="+e.getMessage());
                progressDialog.dismiss();
            }

            return resp;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.i("DONEEEE","data downloaded  ");
        }


        @Override
        protected void onPreExecute() {
        }


        @Override
        protected void onProgressUpdate(String... text) {
        }
    }
    //==========AsyncTask==========//
}
