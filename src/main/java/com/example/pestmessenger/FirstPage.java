package com.example.pestmessenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.cropsap.mcropsap_new.ChooseAppActivity;
import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstPage extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Button register,conti;
    Spinner languages;
    TextView continuetxt,continuebutton,feedback_button,activation_button,terms_button;
    ImageView appicon,img;
    TextView sellang, sellangdup;
    RadioGroup radiogroup, radiogroupdupli;
    RadioButton radioenglish, radioenglishdupli, radiomarathidupli, radiomarathi;
    String[] message;
    String activate_state;
    Button b;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    int t;
    ArrayList arrayList;
    String currentdate, cudate;
    TreeSet croparraylist;
    String radiobuttonstate;
    ArrayList imagelist;
    String coming_from_lang;
    Spinner language;
    SharedPreferences sharedPreferences;
    BitmapDrawable image;
    Set<String> sharedarraylist,cropimage;
    String[] srno;
    long name;
    byte[] blob;
    byte[] cottonByte;
    byte[] riceByte;
    byte[] gramByte;
    byte[] turByte;
    byte[] soybeanByte;
    int[] cropc={3,18,28,41,48};
    int[] img_srno={1,2,3,4,5};
    int[] lastup={1,1,1,1,1};
    String[] lastupdatedtim={"2015-06-03 15:34:43","2015-06-03 15:35:31","2015-06-03 15:36:32","2015-06-03 15:33:41","2015-06-30 17:39:17"};
    byte[][] imagebyt={cottonByte,riceByte,gramByte,turByte,soybeanByte};
    String activated_stat;
    String isActivated="N";
    Switch aSwitch;
    String flag;
    String name_stored;
    String response_stored;
    String oneWayTripDate;
    String price;
    String selectedlanguage;
    String status;
    String time;
    String url;
    String username;
    RequestQueue requestQueue;
    StringRequest stringRequest;
    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    String JSON_ARRAY = "crop_master";
    String JSON_STATUS = "status";
    String KEY_CODE = "crop_name";
    String KEY_SRNO = "srno";

    CharSequence items[];
    public SQLiteDatabase db;
    SharedPreferences pref;

    String[] lang = {
            "Select Language",
            "English",
            "मराठी"
    };


    AlertDialog alertDialog;
    String selectedstate="";
    String app_directory="/M-CropSap";
    File root;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        try {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" +getString(R.string.app_name_pest) + "</font>" ));
            boolean b = true;
            root = new File(Environment.getExternalStorageDirectory() + app_directory);
            if (!root.exists()) {
                b = root.mkdir();
            }
            if (!b && !root.exists()) {
                root.mkdir();
            }
            String path = root.getPath();
            db=openOrCreateDatabase(path + "/" + "M-CropSap.db", Context.MODE_PRIVATE, null);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (sharedPreferences.contains("language")) {
                selectedlanguage = sharedPreferences.getString("language", null);
                if (selectedlanguage.equals("en")) {
                }
                if (selectedlanguage.equals("mr")) {
                    setTitle("पेस्ट  मेसेंजर");
                }

            }
            continuetxt = (TextView) findViewById(R.id.continuetxt);
            appicon = (ImageView) findViewById(R.id.appicon);
            register = (Button) findViewById(R.id.registerbutton);
            continuebutton = (TextView) findViewById(R.id.contibu);
            feedback_button = (TextView) findViewById(R.id.feedback_button);
            terms_button=(TextView)findViewById(R.id.terms_button);
            activation_button = (TextView) findViewById(R.id.activation_button);

            items = new CharSequence[]{" English ", " Marathi "};
            appicon.setImageResource(R.drawable.logo);
            sellang = (TextView) findViewById(R.id.sellang);
            activation_button.setVisibility(View.GONE);
            languages = (Spinner) findViewById(R.id.spinnerLanguage);
            languages.setOnItemSelectedListener(this);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lang);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayList listLang = new ArrayList();
            listLang.add("Select Language");
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            currentdate = mdformat.format(new Date());
            arrayList = new ArrayList();
            String str = "2012/07/13";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date1 = sdf.parse(str);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                String s = sdf1.format(date1);
            } catch (Exception ex) {
                Toast.makeText(FirstPage.this, "error=" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (sharedPreferences.contains("tablecreated")) {
                String t_created = sharedPreferences.getString("tablecreated", null);
                if (t_created.equals("Y")) {
                    Log.i("JKJK", "PIPI directly calling userdetail");
                    getUserDetails();
                }
            } else {

                FirstPage.AsyncTaskRunner runner = new FirstPage.AsyncTaskRunner();
                runner.execute();
            }

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            arrayList.add("Soybean");
            arrayList.add("Cotton");
            arrayList.add("Tur");
            arrayList.add("Rice");
            arrayList.add("Gram");
            arrayList.add("Jowar");
            arrayList.add("Sugarcane");
            arrayList.add("Maize (Makka)");
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            if(!pref.contains("language"))
            {
                editor.putString("language", "en");
            }
            if (!TextUtils.isEmpty(radiobuttonstate)) {
                editor.putString("radiobuttonstate", radiobuttonstate);
            }
            editor.commit();
            if (sharedPreferences.contains("activate_state")) {
                activate_state = sharedPreferences.getString("activate_state", null);

            }
            if (sharedPreferences.contains("comingfromlang")) {

                coming_from_lang = sharedPreferences.getString("comingfromlang", null);
            }
            if (sharedPreferences.contains("cropname")) {

                sharedarraylist = sharedPreferences.getStringSet("cropname", null);
                cropimage = sharedPreferences.getStringSet("cropname", null);
            }
            PackageInfo packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            long installed = packageInfo.firstInstallTime;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String dateString = formatter.format(new Date(installed));
            Date datecur = new SimpleDateFormat("dd-MM-yyyy").parse(currentdate);
            Date dateold = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(dateold);
            c.add(Calendar.DATE, 30);

            // More than 30 days after install with an activation state: hide the continue button
            if (c.getTime().compareTo(datecur) < 0) {

                if (!TextUtils.isEmpty(activate_state)) {
                    continuebutton.setVisibility(View.INVISIBLE);
                }
            }

            register = (Button) findViewById(R.id.registerbutton);
            continuebutton = (TextView) findViewById(R.id.contibu);
            continuebutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (isActivated.equals("N")) {
                        Intent i = new Intent(FirstPage.this, Regcrops.class);
                        startActivity(i);
                    }
                    if (isActivated.equals("Y")) {
                        Intent i = new Intent(FirstPage.this, Second.class);
                        startActivity(i);
                    }
                }
            });
            feedback_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(FirstPage.this, FeedBack.class);
                    startActivity(i);
                }
            });
            terms_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(FirstPage.this, TermsActivity.class);
                    startActivity(i);
                }
            });
        }
        catch (Exception e)
        {
            Log.e("Error ","Error in oncreate="+e.getMessage());
            Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("tablecreated", "Y");
            editor.commit();
            getUserDetails();
        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }
    }


    public void performTask() {
        try {
            boolean connected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
            if (connected == false) {
                customAlert();
            }

            Cursor cursor_count = db.rawQuery("SELECT * FROM  registered_farmer_master", null);
            int rmiscount = cursor_count.getCount();

            if (rmiscount != 0) {
                Cursor c = db.rawQuery("SELECT * FROM  mobile_app_user_registration", null);
                while (c.moveToNext()) {
                    response_stored = c.getString(c.getColumnIndex("activation_code"));
                    name_stored = c.getString(c.getColumnIndex("user_name"));
                }
                pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                editor = pref.edit();
                editor.putString("activation", response_stored);
                editor.putString("farmername", name_stored);
                editor.commit();
            }
            continuetxt = (TextView) findViewById(R.id.continuetxt);
            appicon = (ImageView) findViewById(R.id.appicon);
            register = (Button) findViewById(R.id.registerbutton);
            continuebutton = (TextView) findViewById(R.id.contibu);

            items = new CharSequence[]{" English ", " Marathi "};
            appicon.setImageResource(R.drawable.logo);
            sellang = (TextView) findViewById(R.id.sellang);
            languages = (Spinner) findViewById(R.id.spinnerLanguage);
            languages.setOnItemSelectedListener(this);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lang);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayList listLang = new ArrayList();
            listLang.add("Select Language");
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            currentdate = mdformat.format(new Date());
            arrayList = new ArrayList();
            String str = "2012/07/13";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date1 = sdf.parse(str);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                String s = sdf1.format(date1);
            } catch (Exception ex) {
                Log.e("Error ","Error in oncreate="+ex.getMessage());
                Toast.makeText(FirstPage.this, "error=" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            arrayList.add("Soybean");
            arrayList.add("Cotton");
            arrayList.add("Tur");
            arrayList.add("Rice");
            arrayList.add("Gram");
            arrayList.add("Jowar");
            arrayList.add("Sugarcane");
            arrayList.add("Maize (Makka)");
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            if(!pref.contains("language"))
            {
                editor.putString("language", "en");
            }
            if (!TextUtils.isEmpty(radiobuttonstate)) {
                editor.putString("radiobuttonstate", radiobuttonstate);
            }
            editor.commit();
            if (sharedPreferences.contains("activate_state")) {
                activate_state = sharedPreferences.getString("activate_state", null);

            }
            if (sharedPreferences.contains("comingfromlang")) {

                coming_from_lang = sharedPreferences.getString("comingfromlang", null);
            }
            if (sharedPreferences.contains("cropname")) {

                sharedarraylist = sharedPreferences.getStringSet("cropname", null);
                cropimage = sharedPreferences.getStringSet("cropname", null);
            }
            Cursor c_reg = db.rawQuery("SELECT * FROM  registered_farmer_master", null);
            c_reg.getCount();
            while (c_reg.moveToNext()) {
                String.valueOf(c_reg.getInt(1));
                price = c_reg.getString(2);
            }
            PackageInfo packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            long installed = packageInfo.firstInstallTime;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String dateString = formatter.format(new Date(installed));
            Date datecur = new SimpleDateFormat("dd-MM-yyyy").parse(currentdate);
            Date dateold = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(dateold);
            c.add(Calendar.DATE, 30);
            if (c.getTime().compareTo(datecur) < 0) {
                if (!TextUtils.isEmpty(activate_state)) {
                    continuebutton.setVisibility(View.INVISIBLE);
                }
            }

            register = (Button) findViewById(R.id.registerbutton);
            continuebutton = (TextView) findViewById(R.id.contibu);
            continuebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activated_stat.equals("N")) {
                        Intent i = new Intent(FirstPage.this, Regcrops.class);
                        startActivity(i);
                    }
                    if (activated_stat.equals("Y")) {
                        Intent i = new Intent(FirstPage.this, Second.class);
                        startActivity(i);
                    }

                }
            });

        } catch (Exception e) {
            Log.e("Error","Error in performTask="+e.getMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.faq) {
            Intent i = new Intent(this, FaqPage.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.choose_app) {
            Intent i = new Intent(this, ChooseAppActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intent myIntent;

        if (position == 1) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language", null);

            if (selectedstate.equals("mr")) {
                myIntent = new Intent(FirstPage.this, FirstPage.class);
                FirstPage.this.startActivity(myIntent);
            }
            setLocale("en");
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();

        }
        if (position == 2) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language", null);

            if (selectedstate.equals("en")) {
                myIntent = new Intent(FirstPage.this, FirstPage.class);
                FirstPage.this.startActivity(myIntent);
            }

            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }
        if (position == 0) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            selectedstate = sharedPreferences.getString("language", null);

            if (selectedstate != null) {
                if (selectedstate.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    languages.setSelection(1);
                }
            } else {
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }

        }


    }
    private void setLocale(String savedLanguage) {
        try {
            Locale myLocale = new Locale(savedLanguage);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("language", savedLanguage);
            editor.commit();
        }
        catch (Exception e)
        {
            Log.e("Error","Error in setLocale="+e.getMessage());
        }
    }

}
