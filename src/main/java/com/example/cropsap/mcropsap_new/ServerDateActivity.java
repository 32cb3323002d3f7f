/*
 * Shows a message screen that normally closes as soon as the server answers. onCreate queues one
 * POST, and the success listener replaces the single stored date with the server's. It then
 * compares that date with today's device date formatted the same way. Only when the caller passed
 * date_changed=Y and the two still differ does the screen stay open with a warning in the chosen
 * language. A parse failure or a network error finishes the activity, the latter with a toast.
 */
package com.example.cropsap.mcropsap_new;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Gets the server's date (action get_server_date) into server_date_table as dd-MM-yyyy, the date
 * WelcomeScreen compares with the device's. Started when no server date is stored, after a
 * download, and with extra date_changed=Y when the stored date differs from the device's: then, if
 * the server's date still differs, it tells the user and stays open; otherwise it closes.
 */
public class ServerDateActivity extends AppCompatActivity {
    SQLiteDatabase db;
    TextView message_tv;
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hub_activity_server_date);
        message_tv = findViewById(R.id.hub_server_date_message);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = sharedPreferences.getString("language", null);
        db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
        // The table holds at most one row, because each answer deletes all rows before inserting.
        db.execSQL("CREATE TABLE IF NOT EXISTS server_date_table(server_date text)");
        String url = sharedPreferences.getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply without server_date throws here, before the delete, so the
                    // previously stored date is kept.
                    String server_date = new JSONObject(response).getString("server_date");
                    db.delete("server_date_table", null, null);
                    ContentValues values = new ContentValues();
                    values.put("server_date", server_date);
                    db.insert("server_date_table", null, values);
                    // The dates are compared as plain text, so the server's date must use the same
                    // zero-padded day-month-year form to count as equal.
                    String device_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                    // Without the extra, or when the dates match, the new date is simply stored
                    // and the screen closes.
                    if ("Y".equals(getIntent().getStringExtra("date_changed")) && !server_date.equals(device_date)) {
                        if ("mr".equals(language)) {
                            message_tv.setText("आपल्या मोबाईलची तारीख (" + device_date + ") सर्व्हरच्या तारखेपेक्षा (" + server_date + ") वेगळी आहे. कृपया योग्य तारीख सेट करा.");
                        } else {
                            message_tv.setText("Your mobile's date (" + device_date + ") differs from the server's date (" + server_date + "). Please set the correct date.");
                        }
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    Log.e("ServerDateActivity", "error=" + e.getMessage());
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                // On a network failure the table is left unchanged.
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // Only the action is sent; this request carries no user.
                MyData.put("action", "get_server_date");
                return MyData;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
