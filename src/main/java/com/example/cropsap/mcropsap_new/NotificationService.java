/*
 * The worker thread of this IntentService only sets up and queues one Volley POST. The reply and
 * its database writes happen later in the listeners, after onHandleIntent has returned. The user
 * id comes from the preferences written at login.
 */
package com.example.cropsap.mcropsap_new;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Started by WelcomeScreen on every open. Fetches the logged-in user's notifications from the
 * server (action get_notifications) into notification_table, which RecievedAdvisorys lists. A
 * notification already stored keeps its row (srno is the key).
 */
public class NotificationService extends IntentService {
    /** The table this service fills and RecievedAdvisorys lists. */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS notification_table(srno integer PRIMARY KEY, notification text, subject text, notification_date text)";

    SQLiteDatabase db;
    String userid;

    public NotificationService() {
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This is a two-step lookup: the username pref names the key that holds the id. With
        // nobody logged in, both reads return null.
        userid = sharedPreferences.getString(sharedPreferences.getString("username", null), null);
        // This is the same file LoginNew opens by full path; the M-cropsap folder must already
        // exist, and LoginNew creates it.
        db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
        db.execSQL(CREATE_TABLE);
        String url = sharedPreferences.getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply without a notifications array throws here and nothing is stored; a
                    // bad entry partway through keeps the rows written before it.
                    JSONArray notifications = new JSONObject(response).getJSONArray("notifications");
                    for (int i = 0; i < notifications.length(); i++) {
                        JSONObject n = notifications.getJSONObject(i);
                        // Because the write is keyed on srno, a notification fetched again
                        // overwrites its stored row with the server's copy instead of adding a
                        // duplicate.
                        db.execSQL("INSERT OR REPLACE INTO notification_table(srno, notification, subject, notification_date) VALUES (?,?,?,?)",
                                new Object[]{n.getString("srno"), n.getString("notification"), n.getString("subject"), n.getString("notification_date")});
                    }
                } catch (Exception e) {
                    // Parse and database errors are only logged, so the table keeps whatever was
                    // written before the failure.
                    Log.e("NotificationService", "error=" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("NotificationService", "error=" + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("action", "get_notifications");
                MyData.put("userid", userid);
                return MyData;
            }
        };
        // The request runs asynchronously; a network failure is only logged, and the table stays
        // as it was.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
