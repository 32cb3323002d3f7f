/*
 * Signs a user in against the server and caches the account on the device. onCreate prepares the
 * private database M-CropSap.db in the M-cropsap folder and its four account tables. The button
 * hands the trimmed user name and the raw password to login, which posts them with Volley under a
 * modal progress dialog. A successful reply goes to saveUser, which upserts one row per table
 * keyed by userid and writes the preferences before the chooser opens; any other error text is
 * shown as it arrives.
 */
package com.example.cropsap.mcropsap_new;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.SSLUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Login with user name and password (action login of dept/ws_mobileapp.php). The reply fills what the hub and the
 * M-CropSap screens read: prefs username, password, the user id under the user name (and "userid", which logout
 * removes), current_user, isDepartmentUser, and the tables application_user, application_role,
 * application_user_details and user_app_configuration. Then ChooseAppActivity opens.
 */
public class LoginNew extends AppCompatActivity {
    /** Written here on login, read and changed by SettingsPage. */
    static final String CREATE_USER_APP_CONFIGURATION = "CREATE TABLE if not exists user_app_configuration(userid integer PRIMARY KEY, app_setting text)";
    EditText username, password;
    SQLiteDatabase db;
    ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        username = findViewById(R.id.login_username);
        password = findViewById(R.id.login_password);

        // The folder is created before the database is opened, because opening by full path does
        // not create missing parent directories; mkdir makes only this one level under the app's
        // files directory.
        File root = new File(getFilesDir() + "/M-cropsap");
        if (!root.exists())
            root.mkdir();
        db = openOrCreateDatabase(root.getPath() + "/M-CropSap.db", MODE_PRIVATE, null);
        // IF NOT EXISTS keeps existing rows on every open, and because each table is keyed by
        // userid a repeated login replaces the same row.
        db.execSQL("CREATE TABLE if not exists application_user(userid integer PRIMARY KEY, username text)");
        db.execSQL("CREATE TABLE if not exists application_role(userid integer PRIMARY KEY, roleid integer)");
        db.execSQL("CREATE TABLE if not exists application_user_details(userid integer PRIMARY KEY, state_code integer, division_code integer, district_code integer, taluka_code integer)");
        db.execSQL(CREATE_USER_APP_CONFIGURATION);

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the user name is trimmed; spaces in the password are sent exactly as typed.
                login(username.getText().toString().trim(), password.getText().toString());
            }
        });
    }

    /** Posts the two fields to the sign-in; a refusal shows the server's message. */
    void login(final String user, final String pass) {
        // Emptiness is checked after trimming, so a user name of only spaces is refused before any
        // request is made.
        if (user.isEmpty() || pass.isEmpty()) {
            Toast.makeText(getBaseContext(), getString(R.string.login_enter_both), Toast.LENGTH_LONG).show();
            return;
        }
        mDialog = new ProgressDialog(LoginNew.this);
        mDialog.setMessage("Loading\nPlease Wait...");
        // The dialog cannot be cancelled; only one of the two listeners below closes it.
        mDialog.setCancelable(false);
        mDialog.show();

        String url = PreferenceManager.getDefaultSharedPreferences(this).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "dept/ws_mobileapp.php";
        SSLUtil.SSLCheck();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mDialog.dismiss();
                try {
                    JSONObject reply = new JSONObject(response);
                    // Success is signalled by the error field reading as the text "null";
                    // Android's org.json also returns "null" for a JSON null, and a reply with no
                    // error field throws into the catch.
                    if (reply.getString("error").equals("null")) {
                        saveUser(reply, user, pass);
                        startActivity(new Intent(LoginNew.this, ChooseAppActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getBaseContext(), reply.getString("error"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // An unparsable body or a missing field ends here, and because saveUser can
                    // throw partway, some tables may already hold the new rows while the
                    // preferences are unchanged.
                    Log.e("ERROR", "Error=" + e.getMessage());
                    Toast.makeText(getBaseContext(), "Please try again later " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
                // Every Volley failure, including an HTTP error status, shows the same
                // connectivity hint.
                Toast.makeText(getBaseContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The parameters are sent form-encoded in the POST body; action selects the login
                // handler of the shared endpoint.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", user);
                params.put("password", pass);
                params.put("action", "login");
                return params;
            }
        };
        // A new request queue is created for each login attempt.
        Volley.newRequestQueue(LoginNew.this).add(stringRequest);
    }

    void saveUser(JSONObject reply, String user, String pass) throws JSONException {
        // userid stays the string the server sent; the integer affinity of the key columns turns a
        // numeric string into an integer.
        String userid = reply.getString("userid");
        db.execSQL("INSERT OR REPLACE INTO application_user(userid, username) VALUES (?,?)", new Object[]{userid, user});
        db.execSQL("INSERT OR REPLACE INTO application_role(userid, roleid) VALUES (?,?)", new Object[]{userid, reply.getString("roleid")});
        db.execSQL("INSERT OR REPLACE INTO application_user_details(userid, state_code, division_code, district_code, taluka_code) VALUES (?,?,?,?,?)",
                new Object[]{userid, reply.getString("state_code"), reply.getString("division_code"), reply.getString("district_code"), reply.getString("taluka_code")});
        db.execSQL("INSERT OR REPLACE INTO user_app_configuration(userid, app_setting) VALUES (?,?)", new Object[]{userid, reply.getString("app_setting")});

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("username", user);
        editor.putString("password", pass);
        // The id is stored under a key equal to the user name itself; NotificationService,
        // PestPictureActivity and SettingsPage find it by reading the username pref and then that
        // key.
        editor.putString(user, userid);
        editor.putString("userid", userid);
        editor.putString("isDepartmentUser", reply.getString("department"));
        // For example, department "Y" gives current_user "D", while any other value, including "y"
        // or "N", gives "F".
        editor.putString("current_user", reply.getString("department").equals("Y") ? "D" : "F");
        // the registration's name stays: the yearly activation prompt looks the registration up by it
        if (!pref.contains("farmername"))
            editor.putString("farmername", reply.getString("name"));
        // commit writes synchronously, so the preferences are saved before ChooseAppActivity
        // starts.
        editor.commit();
    }
}
