package com.example.cropsap.mcropsap_new;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropAdvisory.ShowAdvisory;
import com.example.util.SSLUtil;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home activity. It handles the navigation drawer, the language spinner, the tile clicks and the
 * options menu. Language choice is stored under "language" in both the default preferences and
 * "MyPref".
 */
public class WelcomeScreen extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener, View.OnClickListener,SensorEventListener {

    private final List<Integer> images = new ArrayList<>();
    StringRequest stringRequest;
    String url,k,ws_request, division_code, appVersionName, device_id, server_response,logout_message,logout_yes,logout_no;
    Integer count;
    TextView surveycount;
    String current_app = "mcropsap";
    String databaseis=null;
    SharedPreferences.Editor editor;
    String language;
    Spinner languages;
    SharedPreferences pref;
    int flag;

    /**
     * Returns a new list each call, so callers can change it without touching images.
     */
    public List<Integer> getImageList() {

        List<Integer> list = new ArrayList<>();
        for (int image : images) {
            list.add(image);
        }
        return list;
    }

    public SQLiteDatabase db;
    SharedPreferences sharedPreferences;

    /**
     * Posts jsonBody and puts the "count" of the first "data" element into surveycount. A
     * non-"200" status shows "No data", an empty array shows "0", and a parse or network failure
     * clears the text.
     */
    private void sendRequest(String url, JSONObject jsonBody) {
        Log.d("MainActivity", "sendRequest: hi am");
        // A new request queue is built on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    try {
                        if (response.getString("status").equals("200")) {
                            JSONArray dataArray = response.getJSONArray("data");
                            if (dataArray.length() > 0) {
                                JSONObject obj = dataArray.getJSONObject(0);
                                int count = obj.getInt("count");
                                Log.d("MainActivity", "sendRequest: "+count);
                                surveycount.setText(String.valueOf(count));
                            } else {
                                surveycount.setText("0"); // No data found
                            }
                        } else {
                            surveycount.setText("No data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        surveycount.setText("");
                    }
                },
                error -> {
                    error.printStackTrace();
                    surveycount.setText("");
                }
        );
        // Each attempt waits up to 10 seconds, then Volley's default retry count and backoff
        // apply.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, // Timeout
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
    }

    /**
     * Posts a check_version form to url with this build's version name, ws_request, division_code
     * and device_id.
     */
    private void update_Download_Data() {

        try {
            flag=0;

            SSLUtil.SSLCheck();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    try {
                        SSLUtil.SSLCheck();
                        JSONObject login = new JSONObject(response);

                        Log.d("response == ",response);
                        // server_response is a field, so a reply without "message" leaves the last
                        // message in place, and it is toasted again.
                        if (login.has("message")) {
                            server_response = login.getString("message");
                        }

                        if (!TextUtils.isEmpty(server_response)) {

                            Toast.makeText(getApplicationContext(), server_response, Toast.LENGTH_LONG).show();

                            new CountDownTimer(4000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {

                                }
                            }.start();
                        }

                        // Throws if "app_version_log" is absent, which lands in the outer catch
                        // below.
                        JSONObject app_update_log = login.getJSONObject("app_version_log");

                        for (int i = 0; i < app_update_log.length(); i++) {
                            try {
                                Cursor us = db.rawQuery("select version_no as version_no from app_version_log", null);


                                while (us.moveToNext()) {
                                    String version_no = us.getString(us.getColumnIndex("version_no"));
                                }
                            } catch (Exception e) {
                                Log.d("aaaaa ", e.getMessage());
                            }

                        }

                    } catch (Exception e) {
                        Log.i("TTTTT ","error 1=" + e.getMessage());
                        // When k is "1", errors are shown in detail. Any other non-null k gives
                        // the generic internet message, and a null k shows nothing.
                        if(k!=null){
                            if(k.equals("1")){
                            }
                        }

                    }
                }

            }, new Response.ErrorListener() {

                public void onErrorResponse(VolleyError error) {
                    if(k!=null){
                    if (k.equals("1")) {
                        Toast.makeText(getBaseContext(), "Error is in welcome login method 3" + error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getBaseContext(), "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                    }
                    }
                }

            }) {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("version", appVersionName);
                    MyData.put("action", "check_version");
                    MyData.put("ws_request", ws_request);
                    MyData.put("division_code", division_code);
                    MyData.put("device_id", device_id);
                    return MyData;
                }

            };

            RequestQueue requestQueue = Volley.newRequestQueue(WelcomeScreen.this);
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            if(k!=null){
                if (k.equals("1")) {
                    Toast.makeText(WelcomeScreen.this, "Error is in welcome login method 3" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WelcomeScreen.this, "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();
            // While databaseis is null, every item, Logout included, only shows this toast. The
            // drawer still closes below.
            if( databaseis== null){
                Toast.makeText(WelcomeScreen.this, "Select Database Type", Toast.LENGTH_SHORT).show();
            }

            else if (id == R.id.home) {
                Intent myIntent = new Intent(WelcomeScreen.this, WelcomeScreen.class);
                startActivity(myIntent);
            } else if (id == R.id.Download_Data) {
                Intent myIntent = new Intent(WelcomeScreen.this, DownloadData.class);
                startActivity(myIntent);
            } else if (id == R.id.Send_sms) {
                Intent myIntent = new Intent(WelcomeScreen.this, SendSMSActivity.class);
                startActivity(myIntent);
            }
            else if (id == R.id.clickPest_picture) {
                Intent myIntent = new Intent(WelcomeScreen.this, PestPictureActivity.class);
                startActivity(myIntent);
            } else if (id == R.id.Data_Maintanance) {
                Intent myIntent = new Intent(WelcomeScreen.this, data_maintanance.class);
                startActivity(myIntent);
            } else if (id == R.id.action_taken) {
                Intent myIntent = new Intent(WelcomeScreen.this, ActionTakenActivity.class);
                startActivity(myIntent);
            } else if (id == R.id.action_taken_list) {
                Intent myIntent = new Intent(WelcomeScreen.this, ActionTakenList.class);
                startActivity(myIntent);
            } else if (id == R.id.etlreport) {
                Intent myIntent = new Intent(WelcomeScreen.this, RecievedAdvisorys.class);
                startActivity(myIntent);
            } else if (id == R.id.download_dis_data) {
                Intent myIntent = new Intent(WelcomeScreen.this, DownloadDistrictData.class);
                startActivity(myIntent);
            }
            else if (id == R.id.upload_error_log) {
            Intent myIntent = new Intent(WelcomeScreen.this, UploadErrorLog.class);
            startActivity(myIntent);
        }
            else if (id == R.id.Logout) {
                logoutDialog();
            }
            // Runs after any branch, so the drawer always closes. Returning true marks the item as
            // selected.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
        }
        catch (Exception e){
          if(k!=null) {
              if (k.equals("1")) {
                  Toast.makeText(WelcomeScreen.this, "error in welcome navigation = = " + e.getMessage(), Toast.LENGTH_LONG).show();
              }
          }
        }

        return true;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 1 is "en" and position 2 is "mr". Position 0 only restores the saved choice.
        // This branch expects "language" to be present already, because a null value throws here.
        if(i==1){
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if(language.equals("mr")) {
                // Moving from "mr" starts a fresh WelcomeScreen so its layout is inflated with the
                // new locale. This instance is not finished and stays on the back stack.
                Intent myIntent = new Intent(WelcomeScreen.this, WelcomeScreen.class);
                startActivity(myIntent);
            }
            // setLocale also writes "language" to the default preferences, which the checks above
            // read.
            setLocale("en");
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();
        }
        if(i==2){
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if(language.equals("en")) {
                Intent myIntent = new Intent(WelcomeScreen.this, WelcomeScreen.class);
                startActivity(myIntent);
            }
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }
        // Position 0 restores the saved language through setSelection, which calls back into this
        // method with 1 or 2. With nothing saved, English is chosen and stored in both preference
        // files.
        if(i==0){
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if(language != null) {
                if (language.equals("mr")) {
                    languages.setSelection(2);
                }
                else {
                    languages.setSelection(1);
                }
            }else{
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }
        }
    }

    /**
     * Changes the locale of this activity's Resources and saves it. Views already drawn keep their
     * text until they are recreated.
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
       }
       catch (Exception e){
           if(k!=null) {
               if (k.equals("1")) {
                   Toast.makeText(WelcomeScreen.this, "Error is in WelcomeScreen in setLocale Method" +e.getMessage(), Toast.LENGTH_SHORT).show();
               }

           }
       }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Left empty, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * language must already be set by onItemSelected, because a null value throws here. Any value
     * other than "mr" gives the English texts.
     */
    public void logoutDialog(){

        if(language.equals("mr")) {
            logout_message = "\u0906\u092a\u0923 \u0916\u0930\u091a \u0932\u0949\u0917\u0911\u090a\u091f \u0915\u0930\u0942 \u0907\u091a\u094d\u091b\u093f\u0924\u093e ?";
            logout_yes = "\u0939\u094b\u092f";
            logout_no = "\u0928\u093e\u0939\u0940";
        }
        else {
            logout_message = "Are you sure you want to logout?";
            logout_yes = "Yes";
            logout_no = "No";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(logout_message);
        builder.setPositiveButton(logout_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Flags the logout in the default preferences before the user id is dropped.
                pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                editor = pref.edit();
                editor.putString("user_logout", "Y");
                editor.commit();

                // sharedPreferences is assigned in onCreateOptionsMenu, so the options menu must
                // have been created before this runs.
                sharedPreferences.edit().remove("userid").commit();

                Intent j = new Intent(WelcomeScreen.this, LoginNew.class);
                startActivity(j);
                // Finishing keeps Back from returning here from the login screen.
                finish();

            }
        });

        builder.setNegativeButton(logout_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    public void showNotifiaction(){

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.nic_logo2).setContentTitle("M-CropSap Update").setContentText("M-CropSap Update")
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Please Install Latest Version of M-CropSap Mobile Application"));

        Notification notification = builder.build();
        // Fixed id 1, so a later call replaces the earlier notification instead of adding another.
        notificationManager.notify(1, notification);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Also sets the sharedPreferences field that the logout handler uses.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Overwrites the "mcropsap" default, and may leave it null when nothing is stored.
        current_app = sharedPreferences.getString("current_app", null);
        // "cpdas" gets its own menu, and its icons are not tinted.
        if (current_app != null && current_app.equals("cpdas")) {
            getMenuInflater().inflate(R.menu.welcome_screen_cpdas, menu);
        }
        else {

            getMenuInflater().inflate(R.menu.welcome_screen, menu);
            MenuItem menuItem = menu.findItem(R.id.faq_welcome);
            setMenuItemIconColor(menuItem, ContextCompat.getColor(this,R.color.white));
            MenuItem menuItem1 = menu.findItem(R.id.inbox);
            setMenuItemIconColor(menuItem1, ContextCompat.getColor(this,R.color.white));
            MenuItem menuItem2 = menu.findItem(R.id.choose_app);
            setMenuItemIconColor(menuItem2, ContextCompat.getColor(this,R.color.white));
        }
        return true;
    }

    private void setMenuItemIconColor(MenuItem menuItem, int color) {
        // Get the icon for the menu item
        Drawable icon = menuItem.getIcon();

        // If an icon is set for the menu item, set the color filter on it
        if (icon != null) {
            // SRC_IN keeps the icon's shape and replaces its colour with the given one.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.faq_welcome) {
            Intent i = new Intent(this,FAQActivity.class);
            startActivity(i);
        }

        if (id == R.id.inbox) {
            Intent i = new Intent(this,RecievedAdvisorys.class);
            startActivity(i);
        }

        if (id == R.id.choose_app) {
            Intent i = new Intent(this,ChooseAppActivity.class);
            startActivity(i);
        }
        // Handled items still fall through to the superclass, so its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Both survey_entry_LL and surveyEntry_LL lead to surveyEntryClick. Ids not listed here
        // are ignored.
        switch (view.getId()) {
            case R.id.chatBot_CV:
                Intent iChat = new Intent(this, ChatBotActivity.class);
                startActivity(iChat);
                break;


            case R.id.advisory_LL:
                Intent i = new Intent(this, ShowAdvisory.class);
                startActivity(i);
                break;


            case R.id.surveyList_LL:
                surveyListClick();
                break;

            case R.id.survey_entry_LL:
                surveyEntryClick();
                break;

            case R.id.btnCamera:
                showPopupForClickImage();
                break;

            case R.id.pests_LL:
                Intent myIntent = new Intent(WelcomeScreen.this, CropPestDetectionActivity.class);
                startActivity(myIntent);
                break;


            case R.id.uploadData_LL:
                uploadDataClick();
                break;

            case R.id.farmEntry_LL:
                farmEntryClick();
                break;

            case R.id.home_LL:
                homeClick();

                break;

            case R.id.surveyEntry_LL:
                surveyEntryClick();
                break;
        }
    }

}
