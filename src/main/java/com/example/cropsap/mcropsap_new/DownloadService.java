/*
 * Refreshes the reference tables of the app's local SQLite database from a web service, running as
 * an IntentService whose intent can also ask for village rows whatever the user's role.
 * downloadData reads the login from preferences, reads role, username and division from local
 * tables, makes sure many of the target tables exist through createMasterTables, and queues one
 * Volley POST whose form getParams builds at send time. The response listener parses the JSON
 * reply and refills the tables one by one: it deletes the old rows, inserts the new ones, and
 * copies the values into parallel in-memory lists. insertSmsTables is called from the listener for
 * the two SMS tables. The listener runs after downloadData has returned and reads what that method
 * stored in instance fields, so those fields must be set before the request is queued.
 */
package com.example.cropsap.mcropsap_new;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.SSLUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the download state in instance fields because the Volley callbacks are anonymous classes
 * created inside downloadData, and they run after that method has returned. They read db, userid,
 * roleid, username, division_code and device_id from these fields. One instance handles its queued
 * intents one at a time, so any field that downloadData does not reset carries over from one
 * download to the next download handled by the same instance.
 */
public class DownloadService extends IntentService {
    /**
     * IntentService uses the name passed to super as the name of its worker thread, which is the
     * thread that runs onHandleIntent and downloadData.
     */
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Kept as a field because the response listener writes every refilled table through it after
     * downloadData has returned. This class never closes it, so a callback that arrives after the
     * service has stopped still holds an open handle to the database file.
     */
    public SQLiteDatabase db;
    String database;
    String data;
    int role;
    File root;
    public static final String KEY_versionName = "version";
    String appVersionName;
    String username;
    String url;
    String ws_request;
    ProgressDialog progressDialog;
    StringRequest stringRequest;
    String message;
    String device_id;
    String division_code;
    String login_password;
    String sharepref_username;
    SharedPreferences sharedPreferences;
    String userid_sharepref;
    String isDepartmentUser;
    /**
     * The initial "D" does not survive a download. downloadData overwrites it with the stored
     * current_user preference, which is null when that preference is missing, and getParams then
     * sends the non-"D" form.
     */
    String current_user = "D";
    String current_app = "mcropsap";
    String databaseis = null;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String url_for;
    int roleid;
    String debugLevel;
    String mobile_number_table;
    boolean network_connected;
    String language;
    String userid;
    /**
     * Raw-typed lists, one per column of a downloaded table. Within one table's group, the entries
     * at index i come from the i-th row read from the reply, and each row is added whether or not
     * its later insert succeeds. downloadData replaces each of these with a new empty list before
     * each request, so rows from an earlier download never mix in. A list can differ from the
     * stored column: cropsap_crop1lastupdatedby always gets userid, while crop_master may get a
     * fallback value instead.
     */
    ArrayList crop_insect_relation1srno, crop_insect_relation1cropcode,
            crop_insect_relation1inscetcode, crop_insect_relation1infotype,
            crop_insect_relation1inspectiontype,
            crop_insect_relation1inspectionnos,
            crop_insect_relation1lastupdatedby,
            crop_insect_relation1lastupdateddatetime,
            crop_insect_relation1idname, crop_insect_relation1idnameregional,
            crop_insect_relation1circmsrno, crop_insect_relation1igscode,
            crop_insect_relation1parentcirsrno,
            crop_insect_relation1screendisporder,
            crop_insect_relation1inspectionfor,
            soil_moisture1code, soil_moisture1name, soil_moisture1regional, soil_moisture1lastupdatedby, soil_moisture1lastupdateddatetime,
            cgs1code, cgs1name, cgs1regional, cgs1lastupdatedby,
            pgs1code, pgs1name, pgs1regional, pgs1lastupdatedby,
            cgsr1srno, cgsr1crop_code, cgsr1cgs_srno, cgsr1growth_seq, cgsr1last_updatedby,
            cpssrno, cpsetl_srno, cpsetl_flag, cpscrop_code, cpscrop_growth_stage, cpspest_code, cpspest_growth_stage, cpsbrief_advisory, cpsdetail_advisory, cpsbrief_advisory_regional, cpsdetail_advisory_regional, cpslastupdatedby,
            cpscrop_name, cpspest_name, cpscgs_code, cpspgs_code,
            season1code, season1name, season1regional, season1lastupdatedby, season1lastupdateddatetime, soil_master1srno, soil_master1type, soil_master1typeregional, soil_master1lastupdatedby, soil_master1lastupdateddatetime,
            district1statecode, district1divisioncode, district1districtcode, district1name, district1nameregional, district1censusdiscode, district1lastupdatedby, district1lastupdateddatetime,
            taluka1statecode, taluka1districtcode, taluka1subdivisoncode, taluka1talukacode, taluka1talukaname, taluka1nameregional, taluka1cenuscode, taluka1lastupdatedby, taluka1lastupdateddatetime,
            villages1statecode, villages1districtcode, villages1talukacode, villages1villageode, villages1name, villages1regional, villages1censuscode, villages1lastupdatedby, villages1lastupdateddatetime,
            technicaldetails1srno, technicaldetails1licno, technicaldetails1lictype, technicaldetails1manufacturename, technicaldetails1technicalname, technicaldetails1tradename,
            fertilizer_npk_details1srno, fertilizer_npk_details1grade, fertilizer_npk_details1gradename, fertilizer_npk_details1npk,
            app_version, app_date, cropsap_crop1srno, app_update_log1updated_date, app_update_log1updated_version, cropsap_crop1cropgroup, cropsap_crop1name, cropsap_crop1name_regional,
            cropsap_crop1_botnicalname, cropsap_crop1lastupdatedby, cropsap_crop1lstupdateddatetime, crop_variety_master1srno, crop_variety_master1_cropcode, crop_variety_master1_variety_type, crop_variety_master1_varietyname, crop_variety_master1_varietyname_regional, crop_variety_master1_lastupdatedby, crop_variety_master1_lastupdateddatetime,
            crop_insect_etl_master1srno, crop_insect_etl_master1cropcode, crop_insect_etl_master1_insectcode, crop_insect_etl_master1_ciirsrno, crop_insect_etl_master1_igsrmsrno, crop_insect_etl_master1rcname, crop_insect_etl_master1rcnameregional, crop_insect_etl_master1logicapplied, crop_insect_etl_master1nearetlfrom, crop_insect_etl_master1nearetlto, crop_insect_etl_master1etl, crop_insect_etl_master1aboveetl, crop_insect_etl_master1lastupdatedby, crop_insect_etl_master1lastupdateddatetime,
            pest_master1srno, pest_master1pest_type, pest_master1pest_name, pest_master1pest_name_regional, pest_master1lastupdatedby, pest_master1lastupdateddatetime,

            state1code, state1name, state1regrional, state1lastupdatedby, state1lastupdateddatetime,
            crop_pest_info_labels_srno, crop_pest_info_labels_crop_code, crop_pest_info_labels_pest_code, crop_pest_info_labels_info_label_english, crop_pest_info_labels_info_label_marathi,
            cropwise_pesticide_master_srno, cropwise_pesticide_master_crop_code, cropwise_pesticide_master_pesticide_type, cropwise_pesticide_master_technical_name, cropwise_pesticide_master_lastupdatedby, cropwise_pesticide_master_lastupdateddate
            , week_no, start_date, end_date, start_date_regional, end_date_regional,
            idlist, condition_name_en, condition_name_mr, lastupdatedbylist, lastupdateddatetimelist, surveyidlist, stage_name_en, stage_name_mr, lastupdatedby, lastupdateddatetime;

    ArrayList serverUrlDetials_srno, serverUrlDetials_url, serverUrlDetials_url_for;
    /**
     * is_finyear_null becomes true when the reply's current_fin_year is missing, JSON null or an
     * empty array, and stays false when a financial year was written.
     */
    boolean is_finyear_null, tableExists;
    /**
     * Holds fin_year from the last object of the reply's current_fin_year array. That single value
     * is what gets written to the current_fin_year table; values from earlier objects in the array
     * are overwritten in the loop and never stored.
     */
    String fin_year;
    /**
     * Unlike the lists in the large declaration above, these six are created once, together with
     * the instance, and downloadData does not reset them. A second download handled by the same
     * service instance therefore appends its crop_survey_plot_stress_master rows after those of
     * the first.
     */
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> stressNameEnList = new ArrayList<>();
    ArrayList<String> stressNameMrList = new ArrayList<>();
    ArrayList<String> isActiveList = new ArrayList<>();
    ArrayList<String> lastUpdatedByList = new ArrayList<>();
    ArrayList<String> lastUpdatedDatetimeList = new ArrayList<>();
    private boolean isDataDownloaded = false;
    /** Set by DownloadDistrictData: the villages of the reply are stored whatever the role. */
    boolean district_data;

    /**
     * Runs on the IntentService worker thread, once per start intent. Later intents wait in a
     * queue until this call returns, which happens as soon as the request has been queued, not
     * when the reply arrives.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Read before downloadData runs so that the response listener, which runs later, sees the
        // flag. A missing extra counts as false, and then only roleid decides whether the village
        // table is refilled.
        district_data = intent.getBooleanExtra("district_data", false);
        downloadData();
    }

    /**
     * Runs the whole refresh for one start of the service. It reads the saved login from default
     * shared preferences, opens the M-CropSap.db file in the app's files folder, and reads the user's
     * role, username and division from local tables. It then queues one Volley POST whose reply
     * repopulates the master tables. Everything after the request is queued runs later, in the
     * Volley callbacks and not in this call. Once this method returns, IntentService stops itself
     * while the request may still be in flight. The response listener and the error listener are
     * delivered on the main thread by Volley's default delivery, so all table rewrites in
     * onResponse run on the main thread, not on the worker thread of onHandleIntent.
     */
    private void downloadData() {
        // Each call starts every column list empty. The listener created below refers to these
        // fields rather than to copies, so it fills whichever lists the fields point to when the
        // reply arrives.
        idlist = new ArrayList<>();
        condition_name_en = new ArrayList<>();
        condition_name_mr = new ArrayList<>();
        lastupdatedbylist = new ArrayList<>();
        lastupdateddatetimelist = new ArrayList<>();
        surveyidlist = new ArrayList<>();
        stage_name_en = new ArrayList<>();
        stage_name_mr = new ArrayList<>();
        lastupdatedby = new ArrayList<>();
        lastupdateddatetime = new ArrayList<>();
        app_version = new ArrayList<>();
        app_date = new ArrayList<>();
        cropsap_crop1srno = new ArrayList<>();
        app_update_log1updated_date = new ArrayList<>();
        app_update_log1updated_version = new ArrayList<>();
        cropsap_crop1cropgroup = new ArrayList<>();
        cropsap_crop1name = new ArrayList<>();
        cropsap_crop1name_regional = new ArrayList<>();
        cropsap_crop1_botnicalname = new ArrayList<>();
        cropsap_crop1lastupdatedby = new ArrayList<>();
        cropsap_crop1lstupdateddatetime = new ArrayList<>();
        crop_variety_master1srno = new ArrayList<>();
        crop_variety_master1_cropcode = new ArrayList<>();
        crop_variety_master1_variety_type = new ArrayList<>();
        crop_variety_master1_varietyname = new ArrayList<>();
        crop_variety_master1_varietyname_regional = new ArrayList<>();
        crop_variety_master1_lastupdatedby = new ArrayList<>();
        crop_variety_master1_lastupdateddatetime = new ArrayList<>();
        crop_insect_etl_master1srno = new ArrayList<>();
        crop_insect_etl_master1cropcode = new ArrayList<>();
        crop_insect_etl_master1_insectcode = new ArrayList<>();
        crop_insect_etl_master1_ciirsrno = new ArrayList<>();
        crop_insect_etl_master1_igsrmsrno = new ArrayList<>();
        crop_insect_etl_master1rcname = new ArrayList<>();
        crop_insect_etl_master1rcnameregional = new ArrayList<>();
        crop_insect_etl_master1logicapplied = new ArrayList<>();
        crop_insect_etl_master1nearetlfrom = new ArrayList<>();
        crop_insect_etl_master1nearetlto = new ArrayList<>();
        crop_insect_etl_master1etl = new ArrayList<>();
        crop_insect_etl_master1aboveetl = new ArrayList<>();
        crop_insect_etl_master1lastupdatedby = new ArrayList<>();
        crop_insect_etl_master1lastupdateddatetime = new ArrayList<>();
        crop_insect_relation1srno = new ArrayList<>();
        crop_insect_relation1cropcode = new ArrayList<>();
        crop_insect_relation1inscetcode = new ArrayList<>();
        crop_insect_relation1infotype = new ArrayList<>();
        crop_insect_relation1inspectiontype = new ArrayList<>();
        crop_insect_relation1inspectionnos = new ArrayList<>();
        crop_insect_relation1lastupdatedby = new ArrayList<>();
        crop_insect_relation1lastupdateddatetime = new ArrayList<>();
        crop_insect_relation1idname = new ArrayList<>();
        crop_insect_relation1idnameregional = new ArrayList<>();
        crop_insect_relation1circmsrno = new ArrayList<>();
        crop_insect_relation1igscode = new ArrayList<>();
        crop_insect_relation1parentcirsrno = new ArrayList<>();
        crop_insect_relation1screendisporder = new ArrayList<>();
        crop_insect_relation1inspectionfor = new ArrayList<>();
        pest_master1srno = new ArrayList<>();
        pest_master1pest_type = new ArrayList<>();
        pest_master1pest_name = new ArrayList<>();
        pest_master1pest_name_regional = new ArrayList<>();
        pest_master1lastupdatedby = new ArrayList<>();
        pest_master1lastupdateddatetime = new ArrayList<>();
        soil_moisture1code = new ArrayList<>();
        soil_moisture1name = new ArrayList<>();
        soil_moisture1regional = new ArrayList<>();
        soil_moisture1lastupdatedby = new ArrayList<>();
        soil_moisture1lastupdateddatetime = new ArrayList<>();
        cgs1code = new ArrayList<>();
        cgs1name = new ArrayList<>();
        cgs1regional = new ArrayList<>();
        cgs1lastupdatedby = new ArrayList<>();
        pgs1code = new ArrayList<>();
        pgs1name = new ArrayList<>();
        pgs1regional = new ArrayList<>();
        pgs1lastupdatedby = new ArrayList<>();
        cgsr1srno = new ArrayList<>();
        cgsr1crop_code = new ArrayList<>();
        cgsr1cgs_srno = new ArrayList<>();
        cgsr1growth_seq = new ArrayList<>();
        cgsr1last_updatedby = new ArrayList<>();
        cpssrno = new ArrayList<>();
        cpsetl_srno = new ArrayList<>();
        cpsetl_flag = new ArrayList<>();
        cpscrop_code = new ArrayList<>();
        cpscrop_growth_stage = new ArrayList<>();
        cpspest_code = new ArrayList<>();
        cpspest_growth_stage = new ArrayList<>();
        cpsbrief_advisory = new ArrayList<>();
        cpsdetail_advisory = new ArrayList<>();
        cpsbrief_advisory_regional = new ArrayList<>();
        cpsdetail_advisory_regional = new ArrayList<>();
        cpslastupdatedby = new ArrayList<>();
        cpscrop_name = new ArrayList<>();
        cpspest_name = new ArrayList<>();
        cpscgs_code = new ArrayList<>();
        cpspgs_code = new ArrayList<>();
        season1code = new ArrayList<>();
        season1name = new ArrayList<>();
        season1regional = new ArrayList<>();
        season1lastupdatedby = new ArrayList<>();
        season1lastupdateddatetime = new ArrayList<>();
        soil_master1srno = new ArrayList<>();
        soil_master1type = new ArrayList<>();
        soil_master1typeregional = new ArrayList<>();
        soil_master1lastupdatedby = new ArrayList<>();
        soil_master1lastupdateddatetime = new ArrayList<>();
        district1statecode = new ArrayList<>();
        district1divisioncode = new ArrayList<>();
        district1districtcode = new ArrayList<>();
        district1name = new ArrayList<>();
        district1nameregional = new ArrayList<>();
        district1censusdiscode = new ArrayList<>();
        district1lastupdatedby = new ArrayList<>();
        district1lastupdateddatetime = new ArrayList<>();
        taluka1statecode = new ArrayList<>();
        taluka1districtcode = new ArrayList<>();
        taluka1subdivisoncode = new ArrayList<>();
        taluka1talukacode = new ArrayList<>();
        taluka1talukaname = new ArrayList<>();
        taluka1nameregional = new ArrayList<>();
        taluka1cenuscode = new ArrayList<>();
        taluka1lastupdatedby = new ArrayList<>();
        taluka1lastupdateddatetime = new ArrayList<>();
        villages1statecode = new ArrayList<>();
        villages1districtcode = new ArrayList<>();
        villages1talukacode = new ArrayList<>();
        villages1villageode = new ArrayList<>();
        villages1name = new ArrayList<>();
        villages1regional = new ArrayList<>();
        villages1censuscode = new ArrayList<>();
        villages1lastupdatedby = new ArrayList<>();
        villages1lastupdateddatetime = new ArrayList<>();
        technicaldetails1srno = new ArrayList<>();
        technicaldetails1licno = new ArrayList<>();
        technicaldetails1lictype = new ArrayList<>();
        technicaldetails1manufacturename = new ArrayList<>();
        technicaldetails1technicalname = new ArrayList<>();
        technicaldetails1tradename = new ArrayList<>();
        fertilizer_npk_details1srno = new ArrayList<>();
        fertilizer_npk_details1grade = new ArrayList<>();
        fertilizer_npk_details1gradename = new ArrayList<>();
        fertilizer_npk_details1npk = new ArrayList<>();
        state1code = new ArrayList<>();
        state1name = new ArrayList<>();
        state1regrional = new ArrayList<>();
        state1lastupdatedby = new ArrayList<>();
        state1lastupdateddatetime = new ArrayList<>();
        crop_pest_info_labels_srno = new ArrayList<>();
        crop_pest_info_labels_crop_code = new ArrayList<>();
        crop_pest_info_labels_pest_code = new ArrayList<>();
        crop_pest_info_labels_info_label_english = new ArrayList<>();
        crop_pest_info_labels_info_label_marathi = new ArrayList<>();
        cropwise_pesticide_master_srno = new ArrayList<>();
        cropwise_pesticide_master_crop_code = new ArrayList<>();
        cropwise_pesticide_master_pesticide_type = new ArrayList<>();
        cropwise_pesticide_master_technical_name = new ArrayList<>();
        cropwise_pesticide_master_lastupdatedby = new ArrayList<>();
        cropwise_pesticide_master_lastupdateddate = new ArrayList<>();
        week_no = new ArrayList<>();
        start_date = new ArrayList<>();
        end_date = new ArrayList<>();
        start_date_regional = new ArrayList<>();
        end_date_regional = new ArrayList<>();
        serverUrlDetials_srno = new ArrayList<>();
        serverUrlDetials_url = new ArrayList<>();
        serverUrlDetials_url_for = new ArrayList<>();
        // Sent in both forms that getParams builds, once as version and once as app_version_new. A
        // reply containing error_version is handled below without touching any table.
        appVersionName = "5.0";
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        sharepref_username = sharedPreferences.getString("username", null);
        // The stored username is itself used as the key of a second preference, and that second
        // value is the user's id. userid_sharepref and userid below both get it, and it keys every
        // local lookup of role, name and division.
        userid_sharepref = sharedPreferences.getString(sharepref_username, null);

        // This value must be stored before the service runs: the equals call below is made on it
        // directly, outside the try block, so a missing preference throws NullPointerException and
        // ends the call before any request is queued.
        isDepartmentUser = sharedPreferences.getString("isDepartmentUser", null);
        // Reads with a null default, which replaces the field's initial "D". A user for whom
        // current_user was never stored is therefore sent the role-and-mobile form, not the
        // password form.
        current_user = sharedPreferences.getString("current_user", null);
        userid = sharedPreferences.getString(sharepref_username, null);

        // Every run records "Live" under the database preference before anything else, whatever
        // the value stored there before.
        databaseis = "Live";
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();
        editor.putString("database", databaseis);
        // commit writes to disk synchronously and returns whether it succeeded. It runs on the
        // worker thread here, so the wait does not hold up the main thread, and the value is on
        // disk before the database is opened.
        editor.commit();


        // The folder sits directly in the app's files folder and is shared by both branches below.
        // mkdir is tried a second time only when the first call failed and the folder still does
        // not exist. If both attempts fail, execution continues and the database open below is
        // what fails.
        root = new File(getFilesDir() + "/M-cropsap");
        // Starts as true so that an existing folder skips both mkdir calls. It turns false only
        // when a mkdir call reports failure.
        boolean isPresent = true;
        // create folder if not exist
        if (!root.exists()) {
            isPresent = root.mkdir();
        }
        if (!isPresent) {
            if (!root.exists()) {
                isPresent = root.mkdir();
            }
        }
        // The database path is built by plain string concatenation, so DATABASE_NAME has to begin
        // with a slash to land inside the folder.
        String path = root.getPath();
        String DATABASE_NAME = null;
        // Whichever value isDepartmentUser holds, execution reaches the unconditional open below,
        // so db always ends up on the same file in the folder. A department user just opens it one
        // extra time first.
        if (isDepartmentUser.equals("Y")) {
            DATABASE_NAME = "/M-CropSap.db";
            db = openOrCreateDatabase(path + DATABASE_NAME, MODE_PRIVATE, null);
        }
        DATABASE_NAME = "/M-CropSap.db";
        db = openOrCreateDatabase(path + DATABASE_NAME, MODE_PRIVATE, null);
        // The composite key on version_date and version_no means a reply that repeats the same
        // pair gets that pair stored once; the repeated insert below returns -1 and is logged.
        db.execSQL("CREATE TABLE  if not exists app_version_log( version_date date NOT NULL, version_no real NOT NULL,CONSTRAINT app_version_log_pk PRIMARY KEY (version_date, version_no));");
        // Must run before the queries below and before the reply arrives. Many of the tables that
        // the listener deletes from and inserts into are created only there, and deleting from a
        // missing table throws.
        createMasterTables(db);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        //***********************************For roleid************************
        Log.d("", "onCreatejdoe: "+userid);
        // String.valueOf turns a missing preference into the text "null", which is then bound as
        // the userid, so the query matches no row instead of failing on a null argument.
        Cursor cursor_role = db.rawQuery("select * from application_role where userid = ?", new String[]{String.valueOf(userid_sharepref)});
        // When several rows match, the last one read sets roleid. When none match, roleid keeps
        // its previous value, which is 0 on a new instance. That value later decides the village
        // refill, where roleid 25 refills and roleid 0 does not, and it also fills inspection_for.
        while (cursor_role.moveToNext()) {
            roleid = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
        }
        //*******************************For Username
        Cursor cursor_username = db.rawQuery("select * from application_user where userid = ?", new String[]{String.valueOf(userid_sharepref)});
        // login_password is read only when at least one application_user row matches. With no
        // match, both username and password stay null and the request sends them as "null".
        while (cursor_username.moveToNext()) {
            username = cursor_username.getString(cursor_username.getColumnIndex("username"));
            Log.d("", "downloadData: "+username);
            login_password = sharedPreferences.getString("password", null);
        }
        //************************************For divisioncode
        String query = "Select division_code from application_user_details where userid = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userid_sharepref)});
        // When several rows match, the last division_code wins. With none it stays null and is
        // sent as "null".
        if (cursor != null && cursor.moveToFirst()) {
            do {
                division_code = cursor.getString(cursor.getColumnIndex("division_code"));
            } while (cursor.moveToNext());
        }
        // device id of your mobile
        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("", "downloadData: " + device_id);
        Log.d("", "downloadData: " + division_code);
        try {
            // Preferences are fetched once more here, so a current_user written after the lookups
            // above is still picked up before the request is built.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The if has no braces, so it governs only the next line. Building the URL, creating
            // the request and queueing it run whether or not the preference exists, despite the
            // indentation.
            if (sharedPreferences.contains("current_user"))
                current_user = sharedPreferences.getString("current_user", null);
                // The stored server_url, or the built-in default, with the endpoint path appended
                // directly. A stored value must therefore end with a slash, or the path joins onto
                // the last segment of the host or path.
                url = sharedPreferences.getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";
                SSLUtil.SSLCheck();
                // A POST StringRequest: Volley sends the map from getParams as a URL-encoded form
                // body and passes the reply body to onResponse as a String. A non-2xx status or a
                // timeout goes to onErrorResponse instead.
                stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @SneakyThrows
                            @Override
                            public void onResponse(String response) {
                                    SSLUtil.SSLCheck();
                                    Log.i("VIVZ", "RESPONSEE =" + response);
                                    // A null, empty or whitespace-only body skips all parsing and
                                    // shows the "No data" toast in the else branch at the end.
                                    // Every local table keeps its old rows.
                                    if (response != null && !response.trim().isEmpty()) {

                                        // A reply that trims to "Error", compared without regard
                                        // to case, is consumed here with no message and no table
                                        // change; none of the later branches runs.
                                        if (response.trim().equalsIgnoreCase("Error")) {

                                        } else {
                                            // Matches only when the whole trimmed reply is the
                                            // word "message", compared without regard to case. A
                                            // JSON reply that merely contains that word goes on to
                                            // the other checks.
                                            if (response.trim().equalsIgnoreCase("message")) {
                                                // The toast text is an English line followed by a
                                                // second line written as Unicode escapes. Nothing is
                                                // written to the database on this path.
                                                Toast.makeText(getApplicationContext(), "Please Install Latest Version of M-CropSap Mobile Application\n" + "\u0915\u0943\u092a\u092f\u093e \u0928\u0935\u0940\u0928 \u090f\u092e-\u0915\u094d\u0930\u0949\u092a\u0938\u0945\u092a \u092e\u094b\u092c\u093e\u0908\u0932 \u0905\u0901\u092a \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u093e", Toast.LENGTH_SHORT).show();
                                            } else {


                                                // server reports an outdated app version
                                                if (response.trim().contains("error_version")) {
                                                    // On this path the text is only stored in the
                                                    // message field. No toast is shown from here and no
                                                    // table is changed.
                                                    message = "This M-CropSap is of Older Version."
                                                            + System.lineSeparator()
                                                            + System.lineSeparator()
                                                            + "Please Un-Install it and Download latest Version of M-CropSap"
                                                            + System.lineSeparator()
                                                            + System.lineSeparator()
                                                            + "(Please Upload all Surveys before Un-Installing older version app)";

                                                } else {

                                                    try {
                                                        // Parsing happens before the first delete, so a
                                                        // reply that is not JSON, such as an HTML error
                                                        // page, throws JSONException into the catch below
                                                        // while every table still has its old rows.
                                                        JSONObject download_data = new JSONObject(response);

                                                        // The delete comes before the has check. A reply
                                                        // without cropsap_crop therefore leaves crop_master
                                                        // empty rather than keeping the old crops.
                                                        db.delete("crop_master", null, null);
                                                        // This is the only table whose key is optional.
                                                        // Every later block uses getJSONArray, which throws
                                                        // JSONException when the key is missing or is not an
                                                        // array.
                                                        if (download_data.has("cropsap_crop")) {
                                                            JSONArray cropsap_crop = download_data.getJSONArray("cropsap_crop");
                                                            for (int i = 0; i < cropsap_crop.length(); i++) {
                                                                JSONObject jsonObject = cropsap_crop.getJSONObject(i);
                                                                ContentValues v = new ContentValues();

                                                                // optString never throws: a missing field becomes an
                                                                // empty string, and a JSON null becomes the text
                                                                // "null". A partial crop row is therefore stored
                                                                // rather than aborting the download.
                                                                String srno = jsonObject.optString("srno", "");
                                                                String crop_group = jsonObject.optString("crop_group", "");
                                                                String crop_name = jsonObject.optString("crop_name", "");
                                                                String crop_name_regional = jsonObject.optString("crop_name_regional", "");
                                                                String crop_botanical_name = jsonObject.optString("crop_botanical_name", "");
                                                                String lastupdatedby = jsonObject.optString("lastupdatedby", "system"); // default if missing
                                                                String lastupdateddatetime = jsonObject.optString("lastupdateddatetime", "");
                                                                cropsap_crop1srno.add(srno);
                                                                cropsap_crop1cropgroup.add(crop_group);
                                                                cropsap_crop1name.add(crop_name);
                                                                cropsap_crop1name_regional.add(crop_name_regional);
                                                                cropsap_crop1_botnicalname.add(crop_botanical_name);
                                                                // The in-memory list always records userid, even
                                                                // when the row inserted below falls back to the
                                                                // reply's value because userid is unusable.
                                                                cropsap_crop1lastupdatedby.add(userid);
                                                                cropsap_crop1lstupdateddatetime.add(lastupdateddatetime);

                                                                v.put("srno", srno);
                                                                v.put("crop_group", crop_group);
                                                                v.put("crop_name", crop_name);
                                                                v.put("crop_name_regional", crop_name_regional);
                                                                v.put("crop_botanical_name", crop_botanical_name);
                                                                // Uses userid when it is real text. For example,
                                                                // userid "1234" is stored as is, while a null userid
                                                                // or the text "null" stores the row's own
                                                                // lastupdatedby, or "system" when the row has none.
                                                                if (userid != null && !userid.isEmpty() && !"null".equals(userid)) {
                                                                    v.put("lastupdatedby", String.valueOf(userid));
                                                                } else {
                                                                    v.put("lastupdatedby", String.valueOf(lastupdatedby));
                                                                }
                                                                v.put("lastupdateddatetime", lastupdateddatetime);
                                                                // SQLiteDatabase.insert catches SQL errors such as
                                                                // constraint failures and returns -1 instead of
                                                                // throwing. This check is the only sign that a row
                                                                // was dropped, and the loop carries on with the next
                                                                // row.
                                                                long rowId = db.insert("crop_master", null, v);

                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert row for srno=" + srno);
                                                                }
                                                            }
                                                        }
                                                        // Cleared before getJSONArray. If the reply lacks
                                                        // app_update_log, the exception leaves this table
                                                        // empty, and every table after it keeps its old rows
                                                        // because the download stops here.
                                                        db.delete("app_update_log", null, null);
                                                        JSONArray app_update_log = download_data.getJSONArray("app_update_log");
                                                        if (app_update_log != null) {

                                                            for (int i = 0; i < app_update_log.length(); i++) {
                                                                JSONObject jsonObject = app_update_log.getJSONObject(i);
                                                                // getString throws when a field is missing, so a
                                                                // single incomplete entry aborts the rest of the
                                                                // download. The table then keeps only the entries
                                                                // inserted before it.
                                                                String updated_date = jsonObject.getString("updated_date");
                                                                String updated_version = jsonObject.getString("updated_version");

                                                                app_update_log1updated_date.add(updated_date);
                                                                app_update_log1updated_version.add(updated_version);

                                                                ContentValues v = new ContentValues();
                                                                v.put("updated_date", "" + updated_date);
                                                                v.put("updated_version", "" + updated_version);
                                                                long rowId = db.insert("app_update_log", null, v);

                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert app_update_log: date=" + updated_date + ", version=" + updated_version);
                                                                }
                                                            }
                                                        }

                                                        db.delete("crop_variety_master", null, null);

                                                        // All seven fields of each variety row are required.
                                                        // lastupdatedby comes from the local userid, never
                                                        // from the reply, and becomes a NULL column when
                                                        // userid is null.
                                                        JSONArray crop_variety_master = download_data.getJSONArray("crop_variety_master");
                                                        if (crop_variety_master != null) {
                                                            for (int i = 0; i < crop_variety_master.length(); i++) {
                                                                JSONObject jsonObject = crop_variety_master.getJSONObject(i);
                                                                String srno = jsonObject.getString("srno");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String variety_type = jsonObject.getString("variety_type");
                                                                String variety_name = jsonObject.getString("variety_name");
                                                                String variety_name_regional = jsonObject.getString("variety_name_regional");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                crop_variety_master1srno.add(srno);
                                                                crop_variety_master1_cropcode.add(crop_code);
                                                                crop_variety_master1_variety_type.add(variety_type);
                                                                crop_variety_master1_varietyname.add(variety_name);
                                                                crop_variety_master1_varietyname_regional.add(variety_name_regional);
                                                                crop_variety_master1_lastupdatedby.add(userid);
                                                                crop_variety_master1_lastupdateddatetime.add(lastupdateddatetime);

                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("crop_code", crop_code);
                                                                v.put("variety_type", variety_type);
                                                                v.put("variety_name", variety_name);
                                                                v.put("variety_name_regional", variety_name_regional);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);
                                                                // The return value is not checked here, so a row
                                                                // that SQLite rejects disappears without a log
                                                                // entry, unlike the tables that test for -1.
                                                                db.insert("crop_variety_master", null, v);

                                                            }
                                                        }

                                                        db.delete("crop_pest_etl_master", null, null);

                                                        // Every one of the fourteen fields is read with
                                                        // getString, so each is required. Unlike the variety
                                                        // table above, lastupdatedby is taken from the
                                                        // reply, not from userid.
                                                        JSONArray crop_pest_etl_master = download_data.getJSONArray("crop_pest_etl_master");
                                                        if (crop_pest_etl_master != null) {
                                                            for (int i = 0; i < crop_pest_etl_master.length(); i++) {
                                                                JSONObject jsonObject = crop_pest_etl_master.getJSONObject(i);
                                                                String srno = jsonObject.getString("srno");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String pest_code = jsonObject.getString("pest_code");
                                                                String ciir_srno = jsonObject.getString("ciir_srno");
                                                                String igsrm_srno = jsonObject.getString("igsrm_srno");
                                                                String rc_name = jsonObject.getString("rc_name");
                                                                String rc_name_regional = jsonObject.getString("rc_name_regional");
                                                                String logic_applied = jsonObject.getString("logic_applied");
                                                                String near_etl_from = jsonObject.getString("near_etl_from");
                                                                String near_etl_to = jsonObject.getString("near_etl_to");
                                                                String etl = jsonObject.getString("etl");
                                                                String above_etl = jsonObject.getString("above_etl");
                                                                String lastupdatedby = jsonObject.getString("lastupdatedby");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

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

                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("crop_code", crop_code);
                                                                v.put("pest_code", pest_code);
                                                                v.put("ciir_srno", ciir_srno);
                                                                v.put("igsrm_srno", igsrm_srno);
                                                                v.put("rc_name", rc_name);
                                                                v.put("rc_name_regional", rc_name_regional);
                                                                v.put("logic_applied", logic_applied);
                                                                v.put("near_etl_from", near_etl_from);
                                                                v.put("near_etl_to", near_etl_to);
                                                                // The etl, near_etl_from, near_etl_to and above_etl
                                                                // columns are declared real. SQLite's type affinity
                                                                // stores numeric text such as "2.5" as the number
                                                                // 2.5 and keeps non-numeric text as text, so no
                                                                // conversion is needed here.
                                                                v.put("etl", etl);
                                                                v.put("above_etl", above_etl);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);


                                                                db.insert("crop_pest_etl_master", null, v);
                                                            }
                                                        }

                                                        db.delete("crop_pest_inspection_relation", null, null);

                                                        // The reply key differs from the table name: rows
                                                        // from crop_pest_relation go into
                                                        // crop_pest_inspection_relation.
                                                        JSONArray crop_pest_relation = download_data.getJSONArray("crop_pest_relation");
                                                        if (crop_pest_relation != null) {
                                                            for (int i = 0; i < crop_pest_relation.length(); i++) {
                                                                JSONObject jsonObject = crop_pest_relation.getJSONObject(i);
                                                                String srno = jsonObject.getString("srno");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String pest_code = jsonObject.getString("pest_code");
                                                                String info_type = jsonObject.getString("info_type");
                                                                String inspection_type = jsonObject.getString("inspection_type");
                                                                String inspection_nos = jsonObject.getString("inspection_nos");
                                                                String lastupdatedby = jsonObject.getString("lastupdatedby");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");
                                                                String id_name = jsonObject.getString("id_name");
                                                                String id_name_regional = jsonObject.getString("id_name_regional");
                                                                String circm_srno = jsonObject.getString("circm_srno");
                                                                String igs_code = jsonObject.getString("igs_code");
                                                                String parent_cir_srno = jsonObject.getString("parent_cir_srno");
                                                                String screen_disp_order = jsonObject.getString("screen_disp_order");
                                                                // Taken from the locally read roleid, not from the
                                                                // reply, so every row of one download gets the same
                                                                // value. For example, a user with no
                                                                // application_role row gets "0".
                                                                String inspection_for = String.valueOf(roleid);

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
                                                                crop_insect_relation1inspectionfor.add(inspection_for);

                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("crop_code", crop_code);
                                                                v.put("pest_code", pest_code);
                                                                v.put("info_type", info_type);
                                                                v.put("inspection_type", inspection_type);
                                                                v.put("inspection_nos", inspection_nos);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);
                                                                v.put("id_name", id_name);
                                                                v.put("id_name_regional", id_name_regional);
                                                                v.put("circm_srno", circm_srno);
                                                                v.put("igs_code", igs_code);
                                                                v.put("parent_cir_srno", parent_cir_srno);
                                                                v.put("screen_disp_order", screen_disp_order);
                                                                v.put("inspection_for", inspection_for);
                                                                // srno is the table's primary key, so a second row
                                                                // with the same srno makes insert return -1. That
                                                                // row is dropped without a log entry, because this
                                                                // loop does not check the result.
                                                                db.insert("crop_pest_inspection_relation", null, v);
                                                            }
                                                        }

                                                        db.delete("pest_master", null, null);
                                                        // The required fields are read straight into the
                                                        // ContentValues. A missing one throws before the
                                                        // insert, and that pest is not stored.
                                                        JSONArray pest_master = download_data.getJSONArray("pest_master");
                                                        if (pest_master != null) {
                                                            for (int i = 0; i < pest_master.length(); i++) {
                                                                JSONObject jsonObject = pest_master.getJSONObject(i);

                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", jsonObject.getString("srno"));
                                                                v.put("pest_type", jsonObject.getString("pest_type"));
                                                                v.put("pest_name", jsonObject.getString("pest_name"));
                                                                v.put("pest_name_regional", jsonObject.getString("pest_name_regional"));
                                                                v.put("lastupdateddatetime", jsonObject.getString("lastupdateddatetime"));
                                                                String lastUpdatedBy = userid;
                                                                // Prefers the local userid. Only when userid is
                                                                // null, empty or the text "null" does the reply's
                                                                // lastupdatedby get used, falling back to "system"
                                                                // when the reply has none.
                                                                if (lastUpdatedBy == null || lastUpdatedBy.isEmpty() || lastUpdatedBy.equals("null")) {
                                                                    lastUpdatedBy = jsonObject.optString("lastupdatedby", "system");
                                                                }
                                                                v.put("lastupdatedby", lastUpdatedBy);
                                                                db.insert("pest_master", null, v);
                                                            }
                                                        }

                                                        db.delete("season", null, null);
                                                        JSONArray season = download_data.getJSONArray("season");
                                                        if (season != null) {
                                                            for (int i = 0; i < season.length(); i++) {
                                                                JSONObject jsonObject = season.getJSONObject(i);

                                                                String code = jsonObject.getString("code");
                                                                String season_name = jsonObject.getString("season_name");
                                                                String season_name_regional = jsonObject.getString("season_name_regional");
                                                                // optString returns "" for a missing key and the
                                                                // text "null" for a JSON null. The check turns both,
                                                                // and blank text, into "system". For example,
                                                                // {"lastupdatedby":null} is stored as "system".
                                                                String lastupdatedby = jsonObject.optString("lastupdatedby");
                                                                if (lastupdatedby == null || lastupdatedby.equalsIgnoreCase("null")|| lastupdatedby.trim().isEmpty()) {
                                                                    lastupdatedby = "system"; // default
                                                                }
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Save to arrays
                                                                season1code.add(code);
                                                                season1name.add(season_name);
                                                                season1regional.add(season_name_regional);
                                                                season1lastupdatedby.add(lastupdatedby);
                                                                season1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Save to ContentValues
                                                                ContentValues v = new ContentValues();
                                                                v.put("code", code);
                                                                v.put("season_name", season_name);
                                                                v.put("season_name_regional", season_name_regional);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("season", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into season: code=" + code);
                                                                }
                                                            }
                                                        }

                                                        // Soil moisture
                                                        db.delete("soil_moisture_master", null, null);

                                                        // The JSON field soil_moisture is stored in the
                                                        // column of the same name. lastupdatedby comes from
                                                        // userid.
                                                        JSONArray soil_moisture = download_data.getJSONArray("soil_moisture_master");
                                                        if (soil_moisture != null) {
                                                            for (int i = 0; i < soil_moisture.length(); i++) {
                                                                JSONObject jsonObject = soil_moisture.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String soil_moisture_value = jsonObject.getString("soil_moisture");
                                                                String soil_moisture_regional = jsonObject.getString("soil_moisture_regional");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Save to arrays
                                                                soil_moisture1code.add(srno);
                                                                soil_moisture1name.add(soil_moisture_value);
                                                                soil_moisture1regional.add(soil_moisture_regional);
                                                                soil_moisture1lastupdatedby.add(userid);
                                                                soil_moisture1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Save to ContentValues
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("soil_moisture", soil_moisture_value);
                                                                v.put("soil_moisture_regional", soil_moisture_regional);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("soil_moisture_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into soil_moisture_master: srno=" + srno);
                                                                }
                                                            }
                                                        }


                                                        // Crop growth stage master
                                                        db.delete("crop_stage_master", null, null);
                                                        JSONArray crop_growth_stage = download_data.getJSONArray("crop_stage_master");
                                                        // The length test only skips the loop. The table has
                                                        // already been cleared above, so an empty array
                                                        // still leaves crop_stage_master empty.
                                                        if (crop_growth_stage != null && crop_growth_stage.length() > 0) {
                                                            for (int i = 0; i < crop_growth_stage.length(); i++) {
                                                                JSONObject jsonObject = crop_growth_stage.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String cs_name = jsonObject.getString("cs_name");
                                                                String cs_name_regional = jsonObject.getString("cs_name_regional");

                                                                // Save to arrays
                                                                cgs1code.add(srno);
                                                                cgs1name.add(cs_name);
                                                                cgs1regional.add(cs_name_regional);
                                                                cgs1lastupdatedby.add(userid);

                                                                // Save to ContentValues
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("cs_name", cs_name);
                                                                v.put("cs_name_regional", cs_name_regional);
                                                                v.put("lastupdatedby", userid);

                                                                long rowId = db.insert("crop_stage_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into crop_stage_master: srno=" + srno);
                                                                }
                                                            }
                                                        }

                                                        // Crop pest growth stage master
                                                        db.execSQL("CREATE TABLE IF NOT EXISTS pest_growth_stage_master (" +
                                                                "srno CHARACTER(1) NOT NULL, " +
                                                                "pgs_name VARCHAR(32) NOT NULL, " +
                                                                "pgs_name_regional VARCHAR(64) NOT NULL, " +
                                                                "lastupdatedby BIGINT NOT NULL, " +
                                                                "CONSTRAINT pest_growth_stage_master_pk PRIMARY KEY (srno)" +
                                                                ");");

                                                        db.delete("pest_growth_stage_master", null, null);
                                                        JSONArray pest_growth_stage = download_data.getJSONArray("pest_growth_stage_master");
                                                        if (pest_growth_stage != null && pest_growth_stage.length() > 0) {
                                                            for (int i = 0; i < pest_growth_stage.length(); i++) {
                                                                JSONObject jsonObject = pest_growth_stage.getJSONObject(i);

                                                                // srno is the primary key declared as CHARACTER(1).
                                                                // A duplicate srno in the reply is rejected at
                                                                // insert and logged, and the rows after it are still
                                                                // inserted.
                                                                String srno = jsonObject.getString("srno");
                                                                String pgs_name = jsonObject.getString("pgs_name");
                                                                String pgs_name_regional = jsonObject.getString("pgs_name_regional");

                                                                // Save to arrays
                                                                pgs1code.add(srno);
                                                                pgs1name.add(pgs_name);
                                                                pgs1regional.add(pgs_name_regional);
                                                                pgs1lastupdatedby.add(userid);

                                                                // Save to ContentValues
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("pgs_name", pgs_name);
                                                                v.put("pgs_name_regional", pgs_name_regional);
                                                                v.put("lastupdatedby", userid);

                                                                long rowId = db.insert("pest_growth_stage_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into pest_growth_stage_master: srno=" + srno);
                                                                }
                                                            }
                                                        }

                                                        // Created in the listener with IF NOT EXISTS, so an
                                                        // existing table keeps its old columns. Changing
                                                        // this column list does not alter a table that an
                                                        // earlier run created.
                                                        db.execSQL("CREATE TABLE IF NOT EXISTS crop_pest_situation_advisory_capsu_master (" +
                                                                "srno INTEGER NOT NULL, " +
                                                                "etl_srno INTEGER NOT NULL, " +
                                                                "etl_flag CHARACTER(1000), " +
                                                                "crop_code INTEGER NOT NULL, " +
                                                                "crop_growth_stage VARCHAR(1000) NOT NULL, " +
                                                                "pest_code INTEGER NOT NULL, " +
                                                                "pest_growth_stage CHARACTER(100), " +
                                                                "brief_advisory VARCHAR(1000) NOT NULL, " +
                                                                "detail_advisory VARCHAR(1000) NOT NULL, " +
                                                                "brief_advisory_regional VARCHAR(1000), " +
                                                                "detail_advisory_regional VARCHAR(1000), " +
                                                                "lastupdatedby BIGINT, " +
                                                                "crop_name VARCHAR, " +
                                                                "pest_name VARCHAR, " +
                                                                "cgs_code INTEGER, " +
                                                                "pgs_code INTEGER" +
                                                                ");");

                                                        db.delete("crop_pest_situation_advisory_capsu_master", null, null);
                                                        JSONArray crop_pest_situation_advisory_capsu_master = download_data.getJSONArray("crop_pest_situation_advisory_capsu_master");
                                                        if (crop_pest_situation_advisory_capsu_master != null && crop_pest_situation_advisory_capsu_master.length() > 0) {
                                                            for (int i = 0; i < crop_pest_situation_advisory_capsu_master.length(); i++) {
                                                                JSONObject jsonObject = crop_pest_situation_advisory_capsu_master.getJSONObject(i);

                                                                // All fifteen fields are first read with getString,
                                                                // so each must be present. The optString and optInt
                                                                // calls further down cannot make any field optional
                                                                // unless the matching read here changes too.
                                                                String srno = jsonObject.getString("srno");
                                                                String etl_srno = jsonObject.getString("etl_srno");
                                                                String etl_flag = jsonObject.getString("etl_flag");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String crop_growth_stage_value = jsonObject.getString("crop_growth_stage");
                                                                String pest_code = jsonObject.getString("pest_code");
                                                                String pest_growth_stage_value = jsonObject.getString("pest_growth_stage");
                                                                String brief_advisory = jsonObject.getString("brief_advisory");
                                                                String detail_advisory = jsonObject.getString("detail_advisory");
                                                                String brief_advisory_regional = jsonObject.getString("brief_advisory_regional");
                                                                String detail_advisory_regional = jsonObject.getString("detail_advisory_regional");
                                                                String crop_name = jsonObject.getString("crop_name");
                                                                String pest_name = jsonObject.getString("pest_name");
                                                                String cgs_code = jsonObject.getString("cgs_code");
                                                                String pgs_code = jsonObject.getString("pgs_code");

                                                                // Add to ArrayLists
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

                                                                ContentValues contentValues = new ContentValues();
                                                                // getInt accepts a JSON number or numeric text; for
                                                                // example "12" gives 12. Text such as "A" throws
                                                                // JSONException and aborts the rest of the download,
                                                                // so srno, etl_srno, crop_code and pest_code must be
                                                                // numeric.
                                                                contentValues.put("srno", jsonObject.getInt("srno"));
                                                                contentValues.put("etl_srno", jsonObject.getInt("etl_srno"));
                                                                contentValues.put("etl_flag", jsonObject.optString("etl_flag"));
                                                                contentValues.put("crop_code", jsonObject.getInt("crop_code"));
                                                                contentValues.put("crop_growth_stage", jsonObject.getString("crop_growth_stage"));
                                                                contentValues.put("pest_code", jsonObject.getInt("pest_code"));
                                                                contentValues.put("pest_growth_stage", jsonObject.optString("pest_growth_stage"));
                                                                contentValues.put("brief_advisory", jsonObject.getString("brief_advisory"));
                                                                contentValues.put("detail_advisory", jsonObject.getString("detail_advisory"));
                                                                contentValues.put("brief_advisory_regional", jsonObject.optString("brief_advisory_regional"));
                                                                contentValues.put("detail_advisory_regional", jsonObject.optString("detail_advisory_regional"));
                                                                contentValues.put("lastupdatedby", userid);

                                                                contentValues.put("crop_name", jsonObject.optString("crop_name"));
                                                                contentValues.put("pest_name", jsonObject.optString("pest_name"));
                                                                // optInt returns 0 when the value is missing or not
                                                                // numeric, so a non-numeric cgs_code or pgs_code is
                                                                // stored as 0 instead of stopping the download.
                                                                contentValues.put("cgs_code", jsonObject.optInt("cgs_code"));
                                                                contentValues.put("pgs_code", jsonObject.optInt("pgs_code"));

                                                                long rowId = db.insert("crop_pest_situation_advisory_capsu_master", null, contentValues);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into crop_pest_situation_advisory_capsu_master: srno=" + jsonObject.getString("srno"));
                                                                }
                                                            }
                                                        }


                                                        // Crop stage relation master
                                                        db.delete("crop_stage_relation_master", null, null);
                                                        // Every field except lastupdatedby goes through
                                                        // getInt, so all four must be numeric. No list is
                                                        // filled for this table, and no insert result is
                                                        // checked.
                                                        JSONArray cgs_relation = download_data.getJSONArray("crop_stage_relation_master");
                                                        if (cgs_relation != null && cgs_relation.length() > 0) {
                                                            for (int i = 0; i < cgs_relation.length(); i++) {
                                                                JSONObject jsonObject = cgs_relation.getJSONObject(i);
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", jsonObject.getInt("srno"));
                                                                v.put("crop_code", jsonObject.getInt("crop_code"));
                                                                v.put("cgs_srno", jsonObject.getInt("cgs_srno"));
                                                                v.put("growth_seq", jsonObject.getInt("growth_seq"));
                                                                v.put("lastupdatedby", userid);
                                                                db.insert("crop_stage_relation_master", null, v);
                                                            }
                                                        }

                                                        // Soil master
                                                        db.delete("soil_master", null, null);
                                                        // soil_master is cleared before the key is read. A
                                                        // missing soil_master key stops the download with
                                                        // this table empty.
                                                        JSONArray soil_master = download_data.getJSONArray("soil_master");
                                                        if (soil_master != null) {
                                                            for (int i = 0; i < soil_master.length(); i++) {
                                                                JSONObject jsonObject = soil_master.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String soil_type = jsonObject.getString("soil_type");
                                                                String soil_type_regional = jsonObject.getString("soil_type_regional");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Save to arrays
                                                                soil_master1srno.add(srno);
                                                                soil_master1type.add(soil_type);
                                                                soil_master1typeregional.add(soil_type_regional);
                                                                soil_master1lastupdatedby.add(userid);
                                                                soil_master1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Save to ContentValues
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("soil_type", soil_type);
                                                                v.put("soil_type_regional", soil_type_regional);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("soil_master", null, v);
                                                                if (rowId == -1) {
                                                                    // The log line prints every value of the rejected
                                                                    // row, not just its key, to show which field failed.
                                                                    Log.e("DB_ERROR", "Failed to insert into soil_master \u2192 values=" + v.toString());
                                                                }
                                                            }
                                                        }
                                                        //***************************************************************State Master*****************************************************************
                                                        db.delete("state", null, null);

                                                        // state_code, state_name and lastupdateddatetime are
                                                        // required. A missing state_name_regional is stored
                                                        // as an empty string because it is read with
                                                        // optString.
                                                        JSONArray state = download_data.getJSONArray("state");
                                                        if (state != null && state.length() > 0) {
                                                            for (int i = 0; i < state.length(); i++) {
                                                                JSONObject jsonObject = state.getJSONObject(i);

                                                                String state_code = jsonObject.getString("state_code");
                                                                String state_name = jsonObject.getString("state_name");
                                                                String state_name_regional = jsonObject.optString("state_name_regional");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Save to arrays
                                                                state1code.add(state_code);
                                                                state1name.add(state_name);
                                                                state1regrional.add(state_name_regional);
                                                                state1lastupdatedby.add(userid);
                                                                state1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Prepare ContentValues for SQLite insertion
                                                                ContentValues v = new ContentValues();
                                                                v.put("state_code", state_code);
                                                                v.put("state_name", state_name);
                                                                v.put("state_name_regional", state_name_regional);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("state", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into state: state_code=" + state_code);
                                                                }
                                                            }
                                                        }
                                                        // District master
                                                        db.delete("district", null, null);
                                                        // Refilled on every download, regardless of the
                                                        // user's division; whatever districts the server
                                                        // sends are stored.
                                                        JSONArray district = download_data.getJSONArray("district");
                                                        if (district != null && district.length() > 0) {
                                                            for (int i = 0; i < district.length(); i++) {
                                                                JSONObject jsonObject = district.getJSONObject(i);

                                                                String state_code = jsonObject.getString("state_code");
                                                                // This local variable hides the field of the same
                                                                // name. The division_code field sent in the request
                                                                // therefore keeps the value read from
                                                                // application_user_details.
                                                                String division_code = jsonObject.getString("division_code");
                                                                String district_code = jsonObject.getString("district_code");
                                                                String district_name = jsonObject.getString("district_name");
                                                                String district_name_regional = jsonObject.optString("district_name_regional");
                                                                String censusdistcode = jsonObject.optString("censusdistcode");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                district1statecode.add(state_code);
                                                                district1divisioncode.add(division_code);
                                                                district1districtcode.add(district_code);
                                                                district1name.add(district_name);
                                                                district1nameregional.add(district_name_regional);
                                                                district1censusdiscode.add(censusdistcode);
                                                                district1lastupdatedby.add(userid);
                                                                district1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Prepare ContentValues for database insertion
                                                                ContentValues v = new ContentValues();
                                                                v.put("state_code", state_code);
                                                                v.put("division_code", division_code);
                                                                v.put("district_code", district_code);
                                                                v.put("district_name", district_name);
                                                                v.put("district_name_regional", district_name_regional);
                                                                v.put("censusdistcode", censusdistcode);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                // Insert into SQLite database
                                                                long rowId = db.insert("district", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into district: district_code=" + district_code);
                                                                }
                                                            }
                                                        }

                                                        // Dropping and recreating the table puts the schema
                                                        // declared here in place on every download, so a
                                                        // change to these columns reaches installs that
                                                        // already have the table.
                                                        db.execSQL("DROP TABLE IF EXISTS village_survey_conditions;");
                                                        db.execSQL("CREATE TABLE IF NOT EXISTS village_survey_conditions (" +
                                                                "crop_id INTEGER NOT NULL, " +
                                                                "crop_english_name TEXT, " +
                                                                "crop_marathi_name TEXT, " +
                                                                "lastupdatedby INTEGER NOT NULL, " +
                                                                "lastupdateddatetime TEXT" +
                                                                ");");

// Delete old data
                                                        db.delete("village_survey_conditions", null, null);

// Parse JSON data
                                                        JSONArray village_survey_conditions = download_data.optJSONArray("village_survey_conditions");

                                                        // optJSONArray returns null for a missing key
                                                        // instead of throwing, so this block is the optional
                                                        // one. The table stays empty and the download
                                                        // continues.
                                                        if (village_survey_conditions != null && village_survey_conditions.length() > 0) {
                                                            for (int i = 0; i < village_survey_conditions.length(); i++) {
                                                                try {
                                                                    // The try inside the loop confines a bad entry to
                                                                    // itself. It is logged and skipped, and the later
                                                                    // entries are still inserted.
                                                                    JSONObject jsonObject = village_survey_conditions.getJSONObject(i);

                                                                    String crop_id = jsonObject.optString("id", "0"); // stored in "crop_id"
                                                                    String crop_english_name = jsonObject.optString("condition_name_en", "");
                                                                    String crop_marathi_name = jsonObject.optString("condition_name_mr", "");
                                                                    // When the row has no lastupdatedby, the default is
                                                                    // String.valueOf(userid). With a null userid that
                                                                    // default is the text "null".
                                                                    String lastupdatedby = jsonObject.optString("lastupdatedby", String.valueOf(userid));
                                                                    String lastupdateddatetime = jsonObject.optString("lastupdateddatetime", "");

                                                                    idlist.add(crop_id);
                                                                    condition_name_en.add(crop_english_name);
                                                                    condition_name_mr.add(crop_marathi_name);
                                                                    lastupdatedbylist.add(lastupdatedby);
                                                                    lastupdateddatetimelist.add(lastupdateddatetime);

                                                                    // Insert into SQLite using ContentValues
                                                                    ContentValues v = new ContentValues();
                                                                    v.put("crop_id", crop_id);
                                                                    v.put("crop_english_name", crop_english_name);
                                                                    v.put("crop_marathi_name", crop_marathi_name);
                                                                    // Long.parseLong requires a whole number. "1234"
                                                                    // becomes 1234, but "null" or "system" throws
                                                                    // NumberFormatException, which the catch below turns
                                                                    // into a skipped row. Because the lists above were
                                                                    // already filled, they still include that row.
                                                                    v.put("lastupdatedby", Long.parseLong(lastupdatedby)); // Ensure proper type
                                                                    v.put("lastupdateddatetime", lastupdateddatetime);

                                                                    long rowId = db.insert("village_survey_conditions", null, v);
                                                                    if (rowId == -1) {
                                                                        Log.e("DB_ERROR", "Failed to insert village_survey_conditions: crop_id=" + crop_id);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Log.e("DB_EXCEPTION", "Error parsing/inserting JSON object at index " + i, e);
                                                                }
                                                            }
                                                        } else {
                                                            Log.i("VILLAGE_SURVEY", "No village_survey_conditions data found.");
                                                        }




                                                        // The same drop-and-recreate approach as above:
                                                        // every download gets this exact schema, and the
                                                        // delete below runs on a table that is already
                                                        // empty.
                                                        db.execSQL("DROP TABLE IF EXISTS crop_stage_master_Survey;");
                                                        db.execSQL("CREATE TABLE IF NOT EXISTS crop_stage_master_Survey (" +
                                                                "survey_id INTEGER NOT NULL, " +
                                                                "stage_name_en TEXT, " +
                                                                "stage_name_mr TEXT, " +
                                                                "lastupdatedby INTEGER NOT NULL, " +
                                                                "lastupdateddatetime BIGINT" +
                                                                ");");
                                                        db.delete("crop_stage_master_Survey", null, null);
                                                        // Unlike village_survey_conditions, this key is
                                                        // required. getJSONArray throws when the key is
                                                        // missing, and that stops the download after the
                                                        // table has been recreated empty.
                                                        JSONArray crop_stage_master_Survey = download_data.getJSONArray("crop_stage_master_Survey");
                                                        if (crop_stage_master_Survey != null && crop_stage_master_Survey.length() > 0) {
                                                            for (int i = 0; i < crop_stage_master_Survey.length(); i++) {
                                                                JSONObject jsonObject = crop_stage_master_Survey.getJSONObject(i);

                                                                String survey_id = jsonObject.getString("id"); // JSON key = "id" → survey_id
                                                                String stage_name_en = jsonObject.getString("stage_name_en");
                                                                String stage_name_mr = jsonObject.optString("stage_name_mr");
                                                                String lastupdatedby = jsonObject.optString("lastupdatedby", String.valueOf(userid)); // if missing use default
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                surveyidlist.add(survey_id);
                                                                // The locals read above share their names with the
                                                                // list fields, so the lists have to be reached
                                                                // through DownloadService.this. A bare name here
                                                                // would refer to the String.
                                                                DownloadService.this.stage_name_en.add(stage_name_en);
                                                                DownloadService.this.stage_name_mr.add(stage_name_mr);
                                                                DownloadService.this.lastupdatedby.add(lastupdatedby);
                                                                DownloadService.this.lastupdateddatetime.add(lastupdateddatetime);

                                                                // Prepare ContentValues for insertion
                                                                ContentValues v = new ContentValues();
                                                                v.put("survey_id", survey_id);
                                                                v.put("stage_name_en", stage_name_en);
                                                                v.put("stage_name_mr", stage_name_mr);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("crop_stage_master_Survey", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into crop_stage_master_Survey: survey_id=" + survey_id);
                                                                }
                                                            }
                                                        }
                                                        // survey_id is an INTEGER PRIMARY KEY, which in
                                                        // SQLite aliases the rowid. A non-integer id is
                                                        // rejected, and a repeated id makes insert return
                                                        // -1, which is logged below.
                                                        db.execSQL("DROP TABLE IF EXISTS crop_survey_plot_stress_master;");
                                                        db.execSQL("CREATE TABLE IF NOT EXISTS crop_survey_plot_stress_master (" +
                                                                "survey_id INTEGER PRIMARY KEY," + // 'id' mapped to 'survey_id'
                                                                "stress_name_en TEXT," +
                                                                "stress_name_mr TEXT," +
                                                                "lastupdatedby INTEGER," +
                                                                "lastupdateddatetime TEXT" +
                                                                ");");
                                                        db.delete("crop_survey_plot_stress_master", null, null);
                                                        JSONArray crop_survey_plot_stress_master = download_data.getJSONArray("crop_survey_plot_stress_master");
                                                        if (crop_survey_plot_stress_master != null && crop_survey_plot_stress_master.length() > 0) {
                                                            for (int i = 0; i < crop_survey_plot_stress_master.length(); i++) {
                                                                JSONObject jsonObject = crop_survey_plot_stress_master.getJSONObject(i);

                                                                String survey_id = jsonObject.getString("id"); // map to survey_id
                                                                String stress_name_en = jsonObject.getString("stress_name_en");
                                                                String stress_name_mr = jsonObject.optString("stress_name_mr");
                                                                String lastupdatedby = jsonObject.optString("lastupdatedby", String.valueOf(userid)); // use default if missing
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Keep in memory
                                                                idList.add(survey_id);
                                                                // These lists are the instance-wide ones that
                                                                // downloadData does not reset, so repeated downloads
                                                                // on one instance keep appending to them.
                                                                stressNameEnList.add(stress_name_en);
                                                                stressNameMrList.add(stress_name_mr);
                                                                lastUpdatedByList.add(lastupdatedby);
                                                                lastUpdatedDatetimeList.add(lastupdateddatetime);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("survey_id", survey_id);
                                                                v.put("stress_name_en", stress_name_en);
                                                                v.put("stress_name_mr", stress_name_mr);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("crop_survey_plot_stress_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into crop_survey_plot_stress_master: survey_id=" + survey_id);
                                                                }
                                                            }
                                                        }
                                                        // The table is dropped and recreated with no delete
                                                        // after it, and the drop happens even when the reply
                                                        // lacks the key. A reply without
                                                        // soil_moistureOfVillage_master therefore leaves the
                                                        // table empty.
                                                        db.execSQL("DROP TABLE IF EXISTS soil_moistureOfVillage_master;");

                                                        db.execSQL("CREATE TABLE IF NOT EXISTS soil_moistureOfVillage_master (" +
                                                                "srno INTEGER PRIMARY KEY," +
                                                                "soil_moisture TEXT," +
                                                                "soil_moisture_regional TEXT," +
                                                                "is_active INTEGER," +
                                                                "lastupdatedby INTEGER," +
                                                                "lastupdateddatetime TEXT" +
                                                                ");");
                                                        // optJSONArray makes this key optional: a missing
                                                        // key or a non-array value skips the block without
                                                        // stopping the download.
                                                        JSONArray soil_moistureOfVillage_master = download_data.optJSONArray("soil_moistureOfVillage_master");
                                                        if (soil_moistureOfVillage_master != null && soil_moistureOfVillage_master.length() > 0) {
                                                            // The inserts for this table run inside one
                                                            // transaction. Nothing is visible until the commit,
                                                            // and a failure in the middle leaves the freshly
                                                            // recreated table empty.
                                                            db.beginTransaction();
                                                            // any failure rolls back the whole batch
                                                            try {
                                                                for (int i = 0; i < soil_moistureOfVillage_master.length(); i++) {
                                                                        // optJSONObject returns null for an entry that is
                                                                        // not an object. Such an entry is skipped rather
                                                                        // than thrown on, so it does not roll back the
                                                                        // batch.
                                                                        JSONObject jsonObject = soil_moistureOfVillage_master.optJSONObject(i);
                                                                        if (jsonObject == null) continue;

                                                                        // getInt and getString throw JSONException here. The
                                                                        // catch below logs the exception and ends the
                                                                        // transaction without marking it successful, and the
                                                                        // rest of the download still continues. For example,
                                                                        // with three rows where the second lacks
                                                                        // soil_moisture, the first row is rolled back as
                                                                        // well.
                                                                        int srno = jsonObject.getInt("srno");
                                                                        String soil_moisture_value = jsonObject.getString("soil_moisture");
                                                                        String soil_moisture_regional = jsonObject.optString("soil_moisture_regional");
                                                                        int is_active = jsonObject.optInt("is_active", 0); // default 0 if missing
                                                                        String lastupdatedby = jsonObject.optString("lastupdatedby", String.valueOf(userid)); // default if missing
                                                                        String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                        ContentValues v = new ContentValues();
                                                                        v.put("srno", srno);
                                                                        v.put("soil_moisture", soil_moisture_value);
                                                                        v.put("soil_moisture_regional", soil_moisture_regional);
                                                                        v.put("is_active", is_active);
                                                                        v.put("lastupdatedby", lastupdatedby);
                                                                        v.put("lastupdateddatetime", lastupdateddatetime);

                                                                        // A rejected insert returns -1 instead of throwing,
                                                                        // so it is only logged. It does not roll back the
                                                                        // rows around it.
                                                                        long rowId = db.insert("soil_moistureOfVillage_master", null, v);
                                                                        if (rowId == -1) {
                                                                            Log.e("DB_ERROR", "Insert failed: srno=" + srno);
                                                                        }
                                                                }
                                                                // Marks the transaction for commit only after the
                                                                // loop completes. endTransaction in the finally
                                                                // block then commits, or rolls back when an
                                                                // exception skipped this line.
                                                                db.setTransactionSuccessful();
                                                            } catch (Exception e) {
                                                                Log.e("DB_ERROR", "Error inserting into soil_moistureOfVillage_master", e);
                                                            } finally {
                                                                // In a finally block, so the transaction is always
                                                                // closed. If it stayed open, every later db call in
                                                                // this listener would join the uncommitted
                                                                // transaction.
                                                                db.endTransaction();
                                                            }
                                                        }
                                                        //***********************************************************Taluka Master****************************************************************
                                                        db.delete("taluka", null, null);
                                                        // The four code fields and taluka_name are required.
                                                        // taluka_name_regional and censusblockcode default
                                                        // to empty strings.
                                                        JSONArray taluka = download_data.getJSONArray("taluka");
                                                        if (taluka != null && taluka.length() > 0) {
                                                            for (int i = 0; i < taluka.length(); i++) {
                                                                JSONObject jsonObject = taluka.getJSONObject(i);

                                                                String state_code = jsonObject.getString("state_code");
                                                                String district_code = jsonObject.getString("district_code");
                                                                String sub_division_code = jsonObject.getString("sub_division_code");
                                                                String taluka_code = jsonObject.getString("taluka_code");
                                                                String taluka_name = jsonObject.getString("taluka_name");
                                                                String taluka_name_regional = jsonObject.optString("taluka_name_regional");
                                                                String censusblockcode = jsonObject.optString("censusblockcode");
                                                                String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                // Keep in memory
                                                                taluka1statecode.add(state_code);
                                                                taluka1districtcode.add(district_code);
                                                                taluka1subdivisoncode.add(sub_division_code);
                                                                taluka1talukacode.add(taluka_code);
                                                                taluka1talukaname.add(taluka_name);
                                                                taluka1nameregional.add(taluka_name_regional);
                                                                taluka1cenuscode.add(censusblockcode);
                                                                taluka1lastupdatedby.add(userid);
                                                                taluka1lastupdateddatetime.add(lastupdateddatetime);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("state_code", state_code);
                                                                v.put("district_code", district_code);
                                                                v.put("sub_division_code", sub_division_code);
                                                                v.put("taluka_code", taluka_code);
                                                                v.put("taluka_name", taluka_name);
                                                                v.put("taluka_name_regional", taluka_name_regional);
                                                                v.put("censusblockcode", censusblockcode);
                                                                v.put("lastupdatedby", userid);
                                                                v.put("lastupdateddatetime", lastupdateddatetime);

                                                                long rowId = db.insert("taluka", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into taluka: taluka_code=" + taluka_code);
                                                                }
                                                            }
                                                        }
                                                        // Villages master
                                                        if (roleid >= 20 || district_data) {
                                                            Log.i("VVVV", "role is greater than 20=" + role);
                                                            db.delete("village", null, null);
                                                            // The villages key is needed only inside this
                                                            // branch. A user who does not take this branch may
                                                            // receive a reply without it and the download still
                                                            // completes.
                                                            JSONArray villages = download_data.getJSONArray("villages");
                                                            Log.i("VILLF", "villages=" + villages.toString());
                                                            if (villages != null && villages.length() > 0) {
                                                                for (int i = 0; i < villages.length(); i++) {
                                                                    JSONObject jsonObject = villages.getJSONObject(i);

                                                                    String state_code = jsonObject.getString("state_code");
                                                                    String district_code = jsonObject.getString("district_code");
                                                                    String taluka_code = jsonObject.getString("taluka_code");
                                                                    String village_code = jsonObject.getString("village_code");
                                                                    String village_name = jsonObject.getString("village_name");
                                                                    String village_name_regional = jsonObject.optString("village_name_regional");
                                                                    String census_village_code = jsonObject.optString("census_village_code");
                                                                    String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                                                    // Keep in memory
                                                                    villages1statecode.add(state_code);
                                                                    villages1districtcode.add(district_code);
                                                                    villages1talukacode.add(taluka_code);
                                                                    villages1villageode.add(village_code);
                                                                    villages1name.add(village_name);
                                                                    villages1regional.add(village_name_regional);
                                                                    villages1censuscode.add(census_village_code);
                                                                    villages1lastupdatedby.add(userid);
                                                                    villages1lastupdateddatetime.add(lastupdateddatetime);

                                                                    // Insert into SQLite
                                                                    ContentValues v = new ContentValues();
                                                                    v.put("state_code", state_code);
                                                                    v.put("district_code", district_code);
                                                                    v.put("taluka_code", taluka_code);
                                                                    v.put("village_code", village_code);
                                                                    v.put("village_name", village_name);
                                                                    v.put("village_name_regional", village_name_regional);
                                                                    v.put("census_village_code", census_village_code);
                                                                    v.put("lastupdatedby", userid);
                                                                    v.put("lastupdateddatetime", lastupdateddatetime);

                                                                    // The JSON key is "villages" but the rows go into
                                                                    // the table "village".
                                                                    long rowId = db.insert("village", null, v);
                                                                    if (rowId == -1) {
                                                                        Log.e("DB_ERROR", "Failed to insert into village: village_code=" + village_code);
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            Log.i("VVVV", "role is less than 20=" + role);
                                                        }

                                                        Log.i("VVVV", "role is less than 20=" + role);
                                                        //***********************************************************Technical details Master****************************************************************
                                                        db.delete("technicaldetails", null, null);

                                                        // Every field is read with getString, so all six are
                                                        // required. srno is the primary key, and a duplicate
                                                        // srno is rejected and logged.
                                                        JSONArray technicaldetails = download_data.getJSONArray("technicaldetails");
                                                        if (technicaldetails != null && technicaldetails.length() > 0) {
                                                            for (int i = 0; i < technicaldetails.length(); i++) {
                                                                JSONObject jsonObject = technicaldetails.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String licno = jsonObject.getString("licno");
                                                                String lictype = jsonObject.getString("lictype");
                                                                String manufacturerdealername = jsonObject.getString("manufacturerdealername");
                                                                String technicalname = jsonObject.getString("technicalname");
                                                                String tradename = jsonObject.getString("tradename");

                                                                // Keep in memory
                                                                technicaldetails1srno.add(srno);
                                                                technicaldetails1licno.add(licno);
                                                                technicaldetails1lictype.add(lictype);
                                                                technicaldetails1manufacturename.add(manufacturerdealername);
                                                                technicaldetails1technicalname.add(technicalname);
                                                                technicaldetails1tradename.add(tradename);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("licno", licno);
                                                                v.put("lictype", lictype);
                                                                v.put("manufacturerdealername", manufacturerdealername);
                                                                v.put("technicalname", technicalname);
                                                                v.put("tradename", tradename);

                                                                long rowId = db.insert("technicaldetails", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into technicaldetails: srno=" + srno);
                                                                }
                                                            }
                                                        }

                                                        //**********************************************************Fertilizer NPK Details Master******************************************************
                                                        db.delete("fertilizer_npk_details", null, null);

                                                        // srno is the primary key of fertilizer_npk_details,
                                                        // so a repeated srno keeps only the first row; the
                                                        // rejection is logged below.
                                                        JSONArray fertilizer_npk_details = download_data.getJSONArray("fertilizer_npk_details");
                                                        if (fertilizer_npk_details != null && fertilizer_npk_details.length() > 0) {
                                                            for (int i = 0; i < fertilizer_npk_details.length(); i++) {
                                                                JSONObject jsonObject = fertilizer_npk_details.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String fgrade = jsonObject.getString("fgrade");
                                                                String fgradename = jsonObject.getString("fgradename");
                                                                String npk = jsonObject.getString("npk");

                                                                // Store in lists
                                                                fertilizer_npk_details1srno.add(srno);
                                                                fertilizer_npk_details1grade.add(fgrade);
                                                                fertilizer_npk_details1gradename.add(fgradename);
                                                                fertilizer_npk_details1npk.add(npk);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("fgrade", fgrade);
                                                                v.put("fgradename", fgradename);
                                                                v.put("npk", npk);

                                                                long rowId = db.insert("fertilizer_npk_details", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into fertilizer_npk_details: srno=" + srno);
                                                                }
                                                            }
                                                        }
                                                        //*******************************************************************version update table
                                                        db.delete("app_version_log", null, null);
                                                        // This key refills the app_version_log table created
                                                        // in downloadData. Because of the composite key, a
                                                        // repeated date and version pair is stored once.
                                                        JSONArray cropsap_version = download_data.getJSONArray("app_version_log");
                                                        if (cropsap_version != null && cropsap_version.length() > 0) {
                                                            for (int i = 0; i < cropsap_version.length(); i++) {
                                                                JSONObject jsonObject = cropsap_version.getJSONObject(i);


                                                                // version_no is a real column, so numeric text such
                                                                // as "5.0" is stored as a number through SQLite's
                                                                // type affinity.
                                                                String version_date = jsonObject.getString("version_date");
                                                                String version_no = jsonObject.getString("version_no");

                                                                // Save to arrays
                                                                app_date.add(version_date);
                                                                app_version.add(version_no);

                                                                // Save to SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("version_date", version_date);
                                                                v.put("version_no", version_no);

                                                                long rowId = db.insert("app_version_log", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into app_version_log: version_no=" + version_no);
                                                                }
                                                            }
                                                        }
                                                        //**************************************************For time allocation*************************************************
                                                        db.delete("smd_master", null, null);
                                                        // smd_master has no key, so a repeated week_no gives
                                                        // two rows. A missing smd_master key stops the
                                                        // download here.
                                                        JSONArray smd_master = download_data.getJSONArray("smd_master");
                                                        Log.i("NNNNN", "TTTRRRR =" + smd_master.toString());

                                                        if (smd_master != null && smd_master.length() > 0) {
                                                            for (int i = 0; i < smd_master.length(); i++) {
                                                                JSONObject jsonObject = smd_master.getJSONObject(i);

                                                                // These locals share their names with the list
                                                                // fields, so the lists below have to be reached
                                                                // through DownloadService.this.
                                                                String week_no = jsonObject.getString("week_no");
                                                                String start_date = jsonObject.getString("start_date");
                                                                String end_date = jsonObject.getString("end_date");
                                                                String start_date_regional = jsonObject.optString("start_date_regional");
                                                                String end_date_regional = jsonObject.optString("end_date_regional");

                                                                // Store in lists
                                                                DownloadService.this.week_no.add(week_no);
                                                                DownloadService.this.start_date.add(start_date);
                                                                DownloadService.this.end_date.add(end_date);
                                                                DownloadService.this.start_date_regional.add(start_date_regional);
                                                                DownloadService.this.end_date_regional.add(end_date_regional);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("week_no", week_no);
                                                                v.put("start_date", start_date);
                                                                v.put("end_date", end_date);
                                                                v.put("start_date_regional", start_date_regional);
                                                                v.put("end_date_regional", end_date_regional);

                                                                long rowId = db.insert("smd_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into smd_master: week_no=" + week_no);
                                                                }
                                                            }
                                                        }

                                                        //**************************************************for pesticide*************************************************
                                                        db.delete("cropwise_pesticide_master", null, null);
                                                        // cropwise_pesticide_master is cleared, then
                                                        // refilled from a required key. srno is the primary
                                                        // key, so a repeated srno is logged and skipped.
                                                        JSONArray cropwise_pesticide_master = download_data.getJSONArray("cropwise_pesticide_master");
                                                        Log.i("BBBBBB", "PESTTT =" + cropwise_pesticide_master.toString());
                                                        if (cropwise_pesticide_master != null && cropwise_pesticide_master.length() > 0) {
                                                            for (int i = 0; i < cropwise_pesticide_master.length(); i++) {
                                                                JSONObject jsonObject = cropwise_pesticide_master.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String pesticide_type = jsonObject.getString("pesticide_type");
                                                                String technical_name = jsonObject.getString("technical_name");
                                                                // A missing lastupdatedby falls back to the text of
                                                                // userid, which is "null" when userid is null. The
                                                                // bigint column then holds that text.
                                                                String lastupdatedby = jsonObject.optString("lastupdatedby", String.valueOf(userid));
                                                                String lastupdateddate = jsonObject.getString("lastupdateddate");

                                                                // Add to ArrayLists
                                                                cropwise_pesticide_master_srno.add(srno);
                                                                cropwise_pesticide_master_crop_code.add(crop_code);
                                                                cropwise_pesticide_master_pesticide_type.add(pesticide_type);
                                                                cropwise_pesticide_master_technical_name.add(technical_name);
                                                                cropwise_pesticide_master_lastupdatedby.add(lastupdatedby);
                                                                cropwise_pesticide_master_lastupdateddate.add(lastupdateddate);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("crop_code", crop_code);
                                                                v.put("pesticide_type", pesticide_type);
                                                                v.put("technical_name", technical_name);
                                                                v.put("lastupdatedby", lastupdatedby);
                                                                v.put("lastupdateddate", lastupdateddate);

                                                                long rowId = db.insert("cropwise_pesticide_master", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into cropwise_pesticide_master: srno=" + srno);
                                                                }
                                                            }
                                                        }

                                                        // Crop pest info labels
                                                        db.delete("crop_pest_info_labels", null, null);

                                                        // crop_pest_info_labels has no key in its schema, so
                                                        // every row in the reply is kept, including repeats.
                                                        // info_label_marathi is optional.
                                                        JSONArray crop_pest_info_labels = download_data.getJSONArray("crop_pest_info_labels");
                                                        if (crop_pest_info_labels != null && crop_pest_info_labels.length() > 0) {
                                                            for (int i = 0; i < crop_pest_info_labels.length(); i++) {
                                                                JSONObject jsonObject = crop_pest_info_labels.getJSONObject(i);

                                                                String srno = jsonObject.getString("srno");
                                                                String crop_code = jsonObject.getString("crop_code");
                                                                String pest_code = jsonObject.getString("pest_code");
                                                                String info_label_english = jsonObject.getString("info_label_english");
                                                                String info_label_marathi = jsonObject.optString("info_label_marathi");

                                                                // Store in arrays
                                                                crop_pest_info_labels_srno.add(srno);
                                                                crop_pest_info_labels_crop_code.add(crop_code);
                                                                crop_pest_info_labels_pest_code.add(pest_code);
                                                                crop_pest_info_labels_info_label_english.add(info_label_english);
                                                                crop_pest_info_labels_info_label_marathi.add(info_label_marathi);

                                                                // Insert into SQLite
                                                                ContentValues v = new ContentValues();
                                                                v.put("srno", srno);
                                                                v.put("crop_code", crop_code);
                                                                v.put("pest_code", pest_code);
                                                                v.put("info_label_english", info_label_english);
                                                                v.put("info_label_marathi", info_label_marathi);

                                                                long rowId = db.insert("crop_pest_info_labels", null, v);
                                                                if (rowId == -1) {
                                                                    Log.e("DB_ERROR", "Failed to insert into crop_pest_info_labels: srno=" + srno);
                                                                }
                                                            }
                                                        }

                                                        // Shares the same db and userid. Its JSONException
                                                        // or SQL exception reaches the catch below, so the
                                                        // financial-year step that follows runs only if both
                                                        // SMS keys are present.
                                                        insertSmsTables(db, download_data, userid);

                                                        //**************************************************************Current Financial Year************************************************************
                                                        boolean isNull = download_data.isNull("current_fin_year");

                                                        if (isNull) {
                                                            Log.i("FIN_YEAR", "fin year is null");
                                                            is_finyear_null = true;
                                                        } else {
                                                            // Throws when the value is present but is not an
                                                            // array; the catch below handles that case.
                                                            JSONArray cropsap_finyear = download_data.getJSONArray("current_fin_year");
                                                            Log.i("FIN_YEAR", "fin year=" + cropsap_finyear.toString());

                                                            if (cropsap_finyear != null && cropsap_finyear.length() > 0) {
                                                                for (int i = 0; i < cropsap_finyear.length(); i++) {
                                                                    JSONObject jsonObject = cropsap_finyear.getJSONObject(i);

                                                                    // optString keeps this from throwing. When several
                                                                    // objects are sent, the loop keeps overwriting
                                                                    // fin_year, so only the last one's value reaches the
                                                                    // table.
                                                                    fin_year = jsonObject.optString("fin_year", "");
                                                                    Log.i("FIN_YEAR", "Current financial year=" + fin_year);
                                                                }
                                                                // INSERT OR REPLACE on the fin_year primary key
                                                                // means downloading the same year again leaves one
                                                                // row. Rows for other years are not removed here, so
                                                                // the table can hold more than one.
                                                                db.execSQL("INSERT OR REPLACE INTO current_fin_year(fin_year) VALUES (?);", new Object[]{fin_year});
                                                            } else {
                                                                Log.i("FIN_YEAR", "current_fin_year array is empty");
                                                                is_finyear_null = true;
                                                            }
                                                        }

                                                        /// Thread Creation Starts

                                                        Thread thread = new Thread(new Runnable() {
                                                            public void run() {
                                                                Log.d("", "runjdoe: jdoe here");

                                                            }
                                                        });
                                                        thread.start();
                                                        ////thread creation ends

                                                    } catch (Exception e) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                        // The toast appends the exception's message, for
                                                        // example a missing key name reported by
                                                        // JSONException.
                                                        Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again\n" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                        e.printStackTrace();
                                                        if (debugLevel != null) {
                                                            if (debugLevel.equals("1")) {
                                                                Toast.makeText(getApplicationContext(), "Error is in DownloadData class in downloadData method c1= " + e.getMessage() + "\n", Toast.LENGTH_LONG).show();
                                                            } else {

                                                                Toast.makeText(getBaseContext(), "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        // Reached only for a null, empty or whitespace-only body.
                                        // A non-empty reply never shows this message, whatever it
                                        // contains.
                                        Log.e("API_ERROR", "Empty response received!");
                                        Toast.makeText(getApplicationContext(), "No data received from server", Toast.LENGTH_SHORT).show();
                                    }

                            }

                        },
                        new Response.ErrorListener() {
                            // Volley calls this after its retries are used up, or at once for a
                            // failure it does not retry, and on the main thread. The reply is
                            // never parsed on this path, so every table keeps its rows.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(getApplicationContext(), "Network Error! Please try again", Toast.LENGTH_LONG).show();
                                error.printStackTrace();
                                Log.d("", "onErrorResponseJdoe1: "+error);
                            }
                        }) {
                    // Volley calls this on its network thread while sending, and again on a retry.
                    // Preferences and fields are therefore read at send time, after downloadData
                    // has filled them.
                    @Override
                    protected Map<String, String> getParams() {
                        // The value stored here is used only in the debug logging below. Both maps
                        // send the literal "M-Cropsap" as ws_request.
                        ws_request = "download_data";

                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // The same brace-less if as in downloadData. When the key is absent,
                        // current_user keeps the value downloadData left in it, which is null in
                        // that case.
                        if (sharedPreferences.contains("current_user"))
                            current_user = sharedPreferences.getString("current_user", null);
                        // Chooses the form by current_user. "D" sends username and password, while
                        // any other value, including null, sends roleid with the username as
                        // mobile_no and no password.
                        if (current_user != null && current_user.equals("D")) {
                            Log.e("D_USERNAME", String.valueOf(username));
                            Log.e("D_VERSIONNAME", appVersionName);
                            Log.e("WS_REQUEST", "M-Cropsap");
                            Log.e("DEVICE_ID", device_id);
                            Log.e("DIVISION_CODE", String.valueOf(division_code));
                            Log.e("ACTION", "download_data");

                            Map<String, String> params1 = new HashMap<>();

                            // String.valueOf sends a null username or division as the text "null"
                            // instead of leaving the field out, so the server always receives
                            // every field.
                            params1.put("username", String.valueOf(username));
                            // The password is taken from the preference only when an
                            // application_user row matched in downloadData. Otherwise it is sent
                            // as "null".
                            params1.put("password", String.valueOf(login_password));
                            params1.put("version", appVersionName);
                            params1.put("ws_request", "M-Cropsap");
                            params1.put("device_id", device_id);
                            params1.put("division_code", String.valueOf(division_code));
                            params1.put("action", "download_data");
                            params1.put("app_version_new", appVersionName);
                            Log.d("", "getParamsjdoe: "+username);
                            Log.d("", "getParamsjdoe: "+appVersionName);
                            Log.d("", "getParamsjdoe: "+ws_request);
                            Log.d("", "getParamsjdoe: "+division_code);
                            Log.d("", "getParamsjdoe: "+device_id);
                            return params1;
                        } else {
                            Log.e("D_USERNAME_1", String.valueOf(username));
                            Log.e("D_VERSIONNAME_1", appVersionName);
                            Log.e("WS_REQUEST_1", "");
                            Log.e("DEVICE_ID_1", device_id);
                            Log.e("DIVISION_CODE_1", String.valueOf(division_code));
                            Log.e("ACTION_1", "download_data");

                            Map<String, String> params = new HashMap<>();
                            params.put("version", appVersionName);
                            // roleid is sent as decimal text. With no application_role row the
                            // server receives "0", or whatever an earlier download on this
                            // instance left in the field.
                            params.put("roleid", String.valueOf(roleid));//for Server Side Roleid Only
                            params.put("mobile_no", String.valueOf(username));//for Server Side Mobile No Only
                            params.put("ws_request", "M-Cropsap");
                            params.put("device_id", device_id);
                            params.put("division_code", String.valueOf(division_code));
                            params.put("action", "download_data");
                            params.put("app_version_new", appVersionName);
                            Log.d("", "getParamsjdoe1: "+username);
                            Log.d("", "getParamsjdoe1: "+appVersionName);
                            Log.d("", "getParamsjdoe1: "+ws_request);
                            Log.d("", "getParamsjdoe1: "+division_code);
                            Log.d("", "getParamsjdoe1: "+device_id);
                            return params;
                        }
                    }
                };
                // Each call builds a new request queue with its own dispatcher threads, and the
                // queue's delivery goes to the main thread.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);
                // With a 60000 ms initial timeout, one retry and a backoff multiplier of 1.0,
                // Volley adds 60000 × 1.0 to the timeout, so the retry waits 120000 ms. Up to
                // three minutes can pass before onErrorResponse runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        60000 /*60s*/, 1, 1.0f));
        } catch (Exception e) {
            // Catches only what is thrown while the URL is built and the request is created and
            // queued in this method. Exceptions in the callbacks happen later and go to their own
            // handlers.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again", Toast.LENGTH_LONG).show();
            if (debugLevel != null) {
                if (debugLevel.equals("1")) {
                    Toast.makeText(this, "Error is in DownloadData class in downloadData method c3= " + e.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

        }
    }

    /**
     * Creates the master tables that the downloads clear and fill (DownloadService and
     * FarmerDownloadDataActivity; F-CropSap's FirstPageActivity refills five of them with INSERT OR REPLACE,
     * hence their srno keys) and that no other code creates.
     */
    public static void createMasterTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op when the table already exists. Changing a
        // column list here therefore does not alter existing installs, unlike the tables that the
        // listener drops and recreates.
        db.execSQL("CREATE TABLE if not exists app_update_log(updated_date text, updated_version text);");
        db.execSQL("CREATE TABLE if not exists crop_variety_master(srno integer, crop_code integer, variety_type character varying(32), variety_name character varying(128), variety_name_regional character varying(256), lastupdatedby bigint, lastupdateddatetime text);");
        db.execSQL("CREATE TABLE if not exists crop_pest_etl_master(srno integer, crop_code integer, pest_code integer, ciir_srno integer, igsrm_srno integer, rc_name character varying(128), rc_name_regional character varying(256), logic_applied character varying(32), near_etl_from real, near_etl_to real, etl real, above_etl real, lastupdatedby bigint, lastupdateddatetime text);");
        // crop_pest_inspection_relation and pest_master key srno as an integer primary key, so the
        // refill keeps the first row for each srno. Rejected duplicates are not logged in those
        // loops.
        db.execSQL("CREATE TABLE if not exists crop_pest_inspection_relation(srno integer primary key, crop_code integer, pest_code integer, info_type character(1), inspection_type character varying(32), inspection_nos integer, lastupdatedby bigint, lastupdateddatetime text, id_name character varying(128), id_name_regional character varying(256), circm_srno integer, igs_code integer, parent_cir_srno integer, screen_disp_order integer, inspection_for integer);");
        db.execSQL("CREATE TABLE if not exists pest_master(srno integer primary key, pest_type character varying(32), pest_name character varying(128), pest_name_regional character varying(256), lastupdatedby bigint, lastupdateddatetime text);");
        db.execSQL("CREATE TABLE if not exists season(code integer, season_name character varying(64), season_name_regional character varying(128), lastupdatedby bigint, lastupdateddatetime text);");
        db.execSQL("CREATE TABLE if not exists soil_moisture_master(srno integer, soil_moisture character varying(64), soil_moisture_regional character varying(128), lastupdatedby bigint, lastupdateddatetime text);");
        db.execSQL("CREATE TABLE if not exists crop_stage_master(srno integer, cs_name character varying(64), cs_name_regional character varying(128), lastupdatedby bigint);");
        db.execSQL("CREATE TABLE if not exists crop_stage_relation_master(srno integer, crop_code integer, cgs_srno integer, growth_seq integer, lastupdatedby bigint);");
        db.execSQL("CREATE TABLE if not exists soil_master(srno integer, soil_type character varying(64), soil_type_regional character varying(128), lastupdatedby bigint, lastupdateddatetime text);");
        // The village schema comes from RegistrationMcropsap. Its columns must match the keys that
        // the listener's villages branch puts into ContentValues, or each insert returns -1 and is
        // logged.
        db.execSQL(RegistrationMcropsap.CREATE_VILLAGE);
        db.execSQL("CREATE TABLE if not exists technicaldetails(srno integer primary key, licno character varying(64), lictype character varying(32), manufacturerdealername character varying(256), technicalname character varying(256), tradename character varying(256));");
        db.execSQL("CREATE TABLE if not exists fertilizer_npk_details(srno integer primary key, fgrade character varying(64), fgradename character varying(128), npk character varying(32));");
        db.execSQL("CREATE TABLE if not exists smd_master(week_no integer, start_date text, end_date text, start_date_regional text, end_date_regional text);");
        db.execSQL("CREATE TABLE if not exists cropwise_pesticide_master(srno integer primary key, crop_code integer, pesticide_type character varying(64), technical_name character varying(256), lastupdatedby bigint, lastupdateddate text);");
        db.execSQL("CREATE TABLE if not exists crop_pest_info_labels(srno integer, crop_code integer, pest_code integer, info_label_english character varying(256), info_label_marathi character varying(512));");
        // The primary key on fin_year is what lets INSERT OR REPLACE in the listener replace an
        // existing row for the same year instead of adding a second one.
        db.execSQL("CREATE TABLE if not exists current_fin_year(fin_year character varying(8) PRIMARY KEY);");
        // The two SMS tables have no primary key, so insertSmsTables relies on clearing them
        // before each refill to avoid duplicates.
        db.execSQL("CREATE TABLE IF NOT EXISTS registered_farmer_master_sms(srno INTEGER, mobile VARCHAR(20), lastupdatedby BIGINT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS crop_pest_advisory_issued_sms(srno INTEGER, crop_code INTEGER, advisory_date VARCHAR(50), advisory_by VARCHAR(256), issued_by VARCHAR(256), brief_advisory VARCHAR(1000), brief_advisory_regional VARCHAR(1000), lastupdatedby BIGINT);");
    }

    /** Refills the SMS advisory tables that SMSListActivity lists, as last updated by the downloading user (both downloads). */
    static void insertSmsTables(SQLiteDatabase db, JSONObject download_data, String userid) throws JSONException {
        // Clears the table before getJSONArray. A reply without registered_farmer_master_sms
        // throws JSONException to the caller and leaves this table empty, while
        // crop_pest_advisory_issued_sms keeps its old rows.
        db.delete("registered_farmer_master_sms", null, null);
        JSONArray farmers = download_data.getJSONArray("registered_farmer_master_sms");
        // No length or null check is needed: an empty array runs the loop zero times and leaves
        // the table empty.
        for (int i = 0; i < farmers.length(); i++) {
            JSONObject p = farmers.getJSONObject(i);
            // execSQL binds the Object array as statement arguments, and a null userid becomes a
            // SQL NULL. Unlike insert, execSQL throws on an SQL error, which stops the refill and
            // reaches the caller's catch.
            db.execSQL("INSERT INTO registered_farmer_master_sms(srno, mobile, lastupdatedby) VALUES (?, ?, ?);", new Object[]{p.getString("srno"), p.getString("mobile"), userid});
        }
        db.delete("crop_pest_advisory_issued_sms", null, null);
        // Required in the same way as the farmer list. It is cleared first, so a missing key
        // leaves this table empty too.
        JSONArray advisories = download_data.getJSONArray("crop_pest_advisory_issued_sms");
        for (int i = 0; i < advisories.length(); i++) {
            JSONObject p = advisories.getJSONObject(i);
            // Only brief_advisory_regional is optional and defaults to an empty string. srno and
            // crop_code are bound as text, and SQLite's INTEGER affinity stores numeric text as
            // integers.
            db.execSQL("INSERT INTO crop_pest_advisory_issued_sms(srno, crop_code, advisory_date, advisory_by, issued_by, brief_advisory, brief_advisory_regional, lastupdatedby) VALUES (?, ?, ?, ?, ?, ?, ?, ?);",
                    new Object[]{p.getString("srno"), p.getString("crop_code"), p.getString("advisory_date"), p.getString("advisory_by"), p.getString("issued_by"), p.getString("brief_advisory"), p.optString("brief_advisory_regional"), userid});
        }
    }
}
