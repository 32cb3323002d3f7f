/*
 * Uploads the saved survey rows that are still pending, one table at a time, and shows how many
 * rows are left. onCreate opens the shared database through database(), creates upload_error_log
 * if needed and shows the pending counts. The Upload button calls upload() for each table whose
 * pending count is above zero. upload() reads the rows and their srno values before posting, and
 * the response callback uses those srno values to set isUploaded to 'Y', then redraws the counts.
 * tables(), count() and database() are static, so data_maintanance and UploadErrorLog reuse the
 * same table list, database file and missing-table check.
 */
package com.example.cropsap.mcropsap_new;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.SSLUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the saved rows not yet uploaded (isUploaded other than 'Y') of each survey table to the
 * server, one request per table with the rows as a JSON array, and marks the rows 'Y' when the
 * server answers {"error":null}. A refused or failed request is kept in upload_error_log, which
 * UploadErrorLog lists.
 */
public class UploadData extends AppCompatActivity {
    /**
     * The counts and the rows sent both use this filter, so what is shown matches what is sent.
     * The null test is needed because in SQL a NULL isUploaded fails != 'Y', so such rows would
     * otherwise never be picked up.
     */
    static final String PENDING = " where isUploaded is null or isUploaded != 'Y'";
    SQLiteDatabase db;
    SharedPreferences sharedPreferences;
    String userid_sharepref;
    TextView pending;

    /**
     * The tables whose rows carry isUploaded: the farms, the user's surveys with their counts,
     * actions taken and pest pictures.
     */
    static String[] tables(String userid) {
        // This order is the order in which requests are queued and in which lines appear in
        // showPending and data_maintanance.showSummary.
        return new String[]{"farm_master", "farm_crop_detail", "crop_pest_survey_" + userid, "crop_pest_survey_detail_" + userid, "action_taken_" + userid, "pest_picture_" + userid};
    }

    /**
     * The count the query finds, or -1 when its table is missing.
     */
    static int count(SQLiteDatabase db, String sql) {
        // Any failure, not only a missing table, gives -1. For example, a table without an
        // isUploaded column makes the PENDING query fail as well. Callers treat any negative value
        // as "skip this table".
        try {
            Cursor cursor = db.rawQuery(sql, null);
            // A count(*) query always returns exactly one row, so moveToFirst needs no check.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The app's database, in the M-cropsap folder in the app's files folder.
     */
    static SQLiteDatabase database(Context context) {
        // The folder is made before the database is opened so that the file's parent folder
        // exists. mkdir makes only one level, which is enough here.
        File root = new File(context.getFilesDir() + "/M-cropsap");
        if (!root.exists()) {
            root.mkdir();
        }
        // Activation, CropAdapter and Regcrops open this same file by a literal path, so the
        // folder and file name must stay in step with theirs.
        return context.openOrCreateDatabase(root.getPath() + "/M-CropSap.db", MODE_PRIVATE, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_data);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The id is stored under the logged-in username as its key, so it takes two lookups. If
        // either value is missing, the id is null and tables() builds names ending in "null", such
        // as crop_pest_survey_null.
        userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);
        db = database(this);
        // The table is created before any upload can run, because logError inserts into it and
        // UploadErrorLog reads from it.
        db.execSQL("CREATE TABLE IF NOT EXISTS upload_error_log(srno INTEGER PRIMARY KEY AUTOINCREMENT, table_name VARCHAR(100), error_message VARCHAR(1000), error_date VARCHAR(30))");
        pending = findViewById(R.id.tv_pending);
        showPending();
        findViewById(R.id.btnUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A table that is missing (count -1) is skipped like an empty one. The toast
                // appears only when no table had anything to send.
                boolean any = false;
                for (String table : tables(userid_sharepref)) {
                    if (count(db, "select count(*) from " + table + PENDING) > 0) {
                        any = true;
                        // Each call posts its own request, so several tables bring several toasts,
                        // and their responses may arrive in any order.
                        upload(table);
                    }
                }
                if (!any) {
                    Toast.makeText(UploadData.this, "No Data To Upload", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One line per table that exists: its rows waiting for upload.
     */
    void showPending() {
        StringBuilder text = new StringBuilder();
        for (String table : tables(userid_sharepref)) {
            int n = count(db, "select count(*) from " + table + PENDING);
            // Tables that count() reports as -1 are left out, so only tables that exist get a
            // line.
            if (n >= 0) {
                text.append(table).append(" : ").append(n).append("\n");
            }
        }
        pending.setText(text);
    }

    void upload(final String table) {
        // The rows are built before the request, so getParams, which runs later, only serialises a
        // fixed array. Each column is sent as its string value: a row with srno 5 and name A
        // becomes {"srno":"5","name":"A"}. A NULL column is left out, because JSONObject.put with
        // a null value removes the key.
        final JSONArray rows = new JSONArray();
        final List<String> srnos = new ArrayList<String>();
        try {
            Cursor result = db.rawQuery("select * from " + table + PENDING, null);
            while (result.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < result.getColumnCount(); i++) {
                    row.put(result.getColumnName(i), result.getString(i));
                }
                rows.put(row);
                // srno is kept for each row sent, so only those rows are marked 'Y', even if new
                // rows are saved before the response arrives.
                srnos.add(result.getString(result.getColumnIndex("srno")));
            }
        } catch (Exception e) {
            // If reading fails, the failure is logged and no request is sent for this table.
            logError(table, e.getMessage());
            return;
        }
        // The server_url preference can override the base address, and the service path is
        // appended to it.
        String url = sharedPreferences.getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";
        SSLUtil.SSLCheck();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Success means the reply is a JSON object whose error value reads as the text
                    // null. getString turns a JSON null into "null", so {"error":null} and
                    // {"error":"null"} both pass. A missing key or a reply that is not JSON throws
                    // and is logged below.
                    if (new JSONObject(response).getString("error").equals("null")) {
                        for (String srno : srnos) {
                            db.execSQL("update " + table + " set isUploaded='Y' where srno=?", new Object[]{srno});
                        }
                        Toast.makeText(UploadData.this, "Data Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // The whole reply is stored as the message, so UploadErrorLog shows what
                        // the server said.
                        logError(table, response);
                    }
                } catch (Exception e) {
                    logError(table, response);
                }
                // The counts are redrawn after a success or a refusal, but not after a network
                // error, where nothing has changed.
                showPending();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null message into the text "null" instead of storing
                // nothing.
                logError(table, String.valueOf(error.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "upload_data");
                params.put("ws_request", "M-Cropsap");
                params.put("table", table);
                // A null id is sent as the text "null".
                params.put("userid", String.valueOf(userid_sharepref));
                params.put("device_id", String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                params.put("data", rows.toString());
                return params;
            }
        };
        // The request is queued and sent asynchronously, so this method returns before any
        // response.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    void logError(String table, String message) {
        ContentValues error = new ContentValues();
        error.put("table_name", table);
        error.put("error_message", message);
        // The date is stored as text. UploadErrorLog orders the log by srno, because this format
        // would not sort by time.
        error.put("error_date", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));
        db.insert("upload_error_log", null, error);
        // Each failure shows its own toast naming the table, whether it came from the read, the
        // reply or the network.
        Toast.makeText(UploadData.this, "Data Not Uploaded : " + table, Toast.LENGTH_SHORT).show();
    }
}
