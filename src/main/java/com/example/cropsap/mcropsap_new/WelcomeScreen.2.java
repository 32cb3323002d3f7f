package com.example.cropsap.mcropsap_new;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen. It picks the layout and titles from the current_app and language preferences and
 * opens the local database in the external M-cropsap folder. From it, it reads the service URL,
 * server date, user role and app settings. It sends the device back to ServerDateActivity when the
 * dates differ, and starts a background download while the village soil moisture table is absent.
 */
public class WelcomeScreen  extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener, View.OnClickListener, SensorEventListener {


    CropListNewAdapter adapter;

    private LinearLayout advisory_LL;

    Button btnCamera;


    String appVersionName;
    TextView appVersion_tv;
    LinearLayout chatBot_CV;

    private Sensor accSensor,accelerometer;

    String app_version_no;

    String dir;

    String date_time,date;
    public SQLiteDatabase db;
    String device_id;

    RadioButton dataDemo, dataLive;
    String database_message, database_no, database_yes;

    ArrayList condition_name_en,condition_name_mr,app_version,app_date,cropsap_crop1srno,app_update_log1updated_date,app_update_log1updated_version,cropsap_crop1cropgroup,cropsap_crop1name,cropsap_crop1name_regional,cropsap_crop1_botnicalname,cropsap_crop1lastupdatedby,cropsap_crop1lstupdateddatetime,crop_variety_master1srno,crop_variety_master1_cropcode,crop_variety_master1_variety_type,crop_variety_master1_varietyname,crop_variety_master1_varietyname_regional,crop_variety_master1_lastupdatedby,crop_variety_master1_lastupdateddatetime,crop_insect_etl_master1srno,crop_insect_etl_master1cropcode,crop_insect_etl_master1_insectcode,crop_insect_etl_master1_ciirsrno,crop_insect_etl_master1_igsrmsrno,crop_insect_etl_master1rcname,crop_insect_etl_master1rcnameregional,crop_insect_etl_master1logicapplied,crop_insect_etl_master1nearetlfrom,crop_insect_etl_master1nearetlto,crop_insect_etl_master1etl,crop_insect_etl_master1aboveetl,crop_insect_etl_master1lastupdatedby,crop_insect_etl_master1lastupdateddatetime,crop_insect_relation1srno,crop_insect_relation1cropcode,crop_insect_relation1inscetcode,crop_insect_relation1infotype,crop_insect_relation1inspectiontype,crop_insect_relation1inspectionnos,crop_insect_relation1lastupdatedby,crop_insect_relation1lastupdateddatetime,crop_insect_relation1idname,crop_insect_relation1idnameregional,crop_insect_relation1circmsrno,crop_insect_relation1igscode,crop_insect_relation1parentcirsrno,crop_insect_relation1screendisporder,crop_insect_relation1inspectionfor,cgs1code,cgs1name,cgs1regional,cgs1lastupdatedby,cgsr1srno,cgsr1crop_code,cgsr1cgs_srno,cgsr1growth_seq,cgsr1last_updatedby,cpssrno,cpsetl_srno,cpsetl_flag,cpscrop_code,cpscrop_growth_stage,cpspest_code,cpspest_growth_stage,cpsbrief_advisory,cpsdetail_advisory,cpsbrief_advisory_regional,cpsdetail_advisory_regional,cpslastupdatedby,cpscrop_name,cpspest_name,cpscgs_code,cpspgs_code,district1divisioncode,district1districtcode,district1censusdiscode,crop_pest_info_labels_srno,crop_pest_info_labels_crop_code,crop_pest_info_labels_pest_code,crop_pest_info_labels_info_label_english,crop_pest_info_labels_info_label_marathi,cropwise_pesticide_master_srno,cropwise_pesticide_master_crop_code,cropwise_pesticide_master_pesticide_type,cropwise_pesticide_master_technical_name,cropwise_pesticide_master_lastupdatedby,cropwise_pesticide_master_lastupdateddate;
    String app_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try{
            super.onCreate(savedInstanceState);
            appVersionName="";
            SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
            boolean isFirstLaunch = prefs.getBoolean("isFirstTimeLaunch", true);
            //define sensor manager
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            //define accelerometer sensor
            accSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // getDefaultSensor returns null on devices without a magnetometer.
            magnetSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            current_app = sharedPreferences.getString("current_app", null);

            // The cpdas variant uses its own layout and hides the farm entry and upload entries in
            // the drawer menu.
            if (current_app!=null && current_app.equals("cpdas")) {

                setContentView(R.layout.activity_welcome_screen_cpdas);
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.New_Farm_Entry).setVisible(false);
                nav_Menu.findItem(R.id.Upload_Data).setVisible(false);


            } else {
                setContentView(R.layout.activity_welcome_screen);
            }

            imageViewCamera = (ImageView) findViewById(R.id.imageViewCamera);

            tv_cropName = (TextView) findViewById(R.id.tv_cropName);

            surveycount= (TextView) findViewById(R.id.surveycount);
            device_id = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Calendar cal = Calendar.getInstance();
            String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH counts from 0, so January reads 0 and is written as 1.
            int month = cal.get(Calendar.MONTH) + 1;
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));

            String minute = String.valueOf(cal.get(Calendar.MINUTE));
            String second = String.valueOf(cal.get(Calendar.SECOND));
            // Built from unpadded parts. Day 5 of the third month gives "5/3/" followed by the
            // year, and 9:07:03 gives "9:7:3". The survey count at 656 matches inspection_date
            // against this exact text, so stored rows must use the same unpadded form to be
            // counted.
            date = day + "/" + month + "/" + year;
            time = hour + ":" + minute + ":" + second;
            date_time = date + " " + time;

            versionName="";
            appVersion_tv = (TextView) findViewById(R.id.appVersion_tv);
            appVersion_tv.setText("Version: "+versionName+" V");


            // Called on every create. A service that is already running receives another start
            // command rather than a second instance.
            startService(new Intent(this, NotificationService.class));

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            sharepref_username = sharedPreferences.getString("username", null);

            // The user id is stored under a key equal to the username value, not under a fixed
            // key. userid at 146 reads the same entry.
            userid_sharepref = sharedPreferences.getString(sharepref_username, null);
            isDepartmentUser = sharedPreferences.getString("isDepartmentUser", null);
            current_user  = sharedPreferences.getString("current_user", null);
            userid = sharedPreferences.getString(sharepref_username, null);

            Log.d("MainActivity", "onCreatealex: "+userid);


            recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
            layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
            recyclerview.setLayoutManager(layoutManager);

            //Initialise array list all download data
            idlist = new ArrayList();
            condition_name_en = new ArrayList();
            condition_name_mr = new ArrayList();
            lastupdatedbylist = new ArrayList();
            lastupdateddatetimelist = new ArrayList();
            surveyidlist = new ArrayList();
            stage_name_en = new ArrayList();
            stage_name_mr = new ArrayList();
            lastupdatedby = new ArrayList();
            lastupdateddatetime = new ArrayList();
            app_version = new ArrayList();
            app_date = new ArrayList();
            cropsap_crop1srno = new ArrayList();
            app_update_log1updated_date = new ArrayList();
            app_update_log1updated_version = new ArrayList();
            cropsap_crop1cropgroup = new ArrayList();
            cropsap_crop1name = new ArrayList();
            cropsap_crop1name_regional = new ArrayList();
            cropsap_crop1_botnicalname = new ArrayList();
            cropsap_crop1lastupdatedby = new ArrayList();
            cropsap_crop1lstupdateddatetime = new ArrayList();
            crop_variety_master1srno = new ArrayList();
            crop_variety_master1_cropcode = new ArrayList();
            crop_variety_master1_variety_type = new ArrayList();
            crop_variety_master1_varietyname = new ArrayList();
            crop_variety_master1_varietyname_regional = new ArrayList();
            crop_variety_master1_lastupdatedby = new ArrayList();
            crop_variety_master1_lastupdateddatetime = new ArrayList();
            crop_insect_etl_master1srno = new ArrayList();
            crop_insect_etl_master1cropcode = new ArrayList();
            crop_insect_etl_master1_insectcode = new ArrayList();
            crop_insect_etl_master1_ciirsrno = new ArrayList();
            crop_insect_etl_master1_igsrmsrno = new ArrayList();
            crop_insect_etl_master1rcname = new ArrayList();
            crop_insect_etl_master1rcnameregional = new ArrayList();
            crop_insect_etl_master1logicapplied = new ArrayList();
            crop_insect_etl_master1nearetlfrom = new ArrayList();
            crop_insect_etl_master1nearetlto = new ArrayList();
            crop_insect_etl_master1etl = new ArrayList();
            crop_insect_etl_master1aboveetl = new ArrayList();
            crop_insect_etl_master1lastupdatedby = new ArrayList();
            crop_insect_etl_master1lastupdateddatetime = new ArrayList();
            crop_insect_relation1srno = new ArrayList();
            crop_insect_relation1cropcode = new ArrayList();
            crop_insect_relation1inscetcode = new ArrayList();
            crop_insect_relation1infotype = new ArrayList();
            crop_insect_relation1inspectiontype = new ArrayList();
            crop_insect_relation1inspectionnos = new ArrayList();
            crop_insect_relation1lastupdatedby = new ArrayList();
            crop_insect_relation1lastupdateddatetime = new ArrayList();
            crop_insect_relation1idname = new ArrayList();
            crop_insect_relation1idnameregional = new ArrayList();
            crop_insect_relation1circmsrno = new ArrayList();
            crop_insect_relation1igscode = new ArrayList();
            crop_insect_relation1parentcirsrno = new ArrayList();
            crop_insect_relation1screendisporder = new ArrayList();
            crop_insect_relation1inspectionfor = new ArrayList();
            pest_master1srno = new ArrayList();
            pest_master1pest_type = new ArrayList();
            pest_master1pest_name = new ArrayList();
            pest_master1pest_name_regional = new ArrayList();
            pest_master1lastupdatedby = new ArrayList();
            pest_master1lastupdateddatetime = new ArrayList();
            soil_moisture1code = new ArrayList();
            soil_moisture1name = new ArrayList();
            soil_moisture1regional = new ArrayList();
            soil_moisture1lastupdatedby = new ArrayList();
            soil_moisture1lastupdateddatetime = new ArrayList();
            cgs1code = new ArrayList();
            cgs1name = new ArrayList();
            cgs1regional = new ArrayList();
            cgs1lastupdatedby = new ArrayList();
            pgs1code = new ArrayList();
            pgs1name = new ArrayList();
            pgs1regional = new ArrayList();
            pgs1lastupdatedby = new ArrayList();
            cgsr1srno = new ArrayList();
            cgsr1crop_code = new ArrayList();
            cgsr1cgs_srno = new ArrayList();
            cgsr1growth_seq = new ArrayList();
            cgsr1last_updatedby = new ArrayList();
            cpssrno = new ArrayList();
            cpsetl_srno = new ArrayList();
            cpsetl_flag = new ArrayList();
            cpscrop_code = new ArrayList();
            cpscrop_growth_stage = new ArrayList();
            cpspest_code = new ArrayList();
            cpspest_growth_stage = new ArrayList();
            cpsbrief_advisory = new ArrayList();
            cpsdetail_advisory = new ArrayList();
            cpsbrief_advisory_regional = new ArrayList();
            cpsdetail_advisory_regional = new ArrayList();
            cpslastupdatedby = new ArrayList();
            cpscrop_name = new ArrayList();
            cpspest_name = new ArrayList();
            cpscgs_code = new ArrayList();
            cpspgs_code = new ArrayList();
            season1code = new ArrayList();
            season1name = new ArrayList();
            season1regional = new ArrayList();
            season1lastupdatedby = new ArrayList();
            season1lastupdateddatetime = new ArrayList();
            soil_master1srno = new ArrayList();
            soil_master1type = new ArrayList();
            soil_master1typeregional = new ArrayList();
            soil_master1lastupdatedby = new ArrayList();
            soil_master1lastupdateddatetime = new ArrayList();
            district1statecode = new ArrayList();
            district1divisioncode = new ArrayList();
            district1districtcode = new ArrayList();
            district1name = new ArrayList();
            district1nameregional = new ArrayList();
            district1censusdiscode = new ArrayList();
            district1lastupdatedby = new ArrayList();
            district1lastupdateddatetime = new ArrayList();
            taluka1statecode = new ArrayList();
            taluka1districtcode = new ArrayList();
            taluka1subdivisoncode = new ArrayList();
            taluka1talukacode = new ArrayList();
            taluka1talukaname = new ArrayList();
            taluka1nameregional = new ArrayList();
            taluka1cenuscode = new ArrayList();
            taluka1lastupdatedby = new ArrayList();
            taluka1lastupdateddatetime = new ArrayList();
            villages1statecode = new ArrayList();
            villages1districtcode = new ArrayList();
            villages1talukacode = new ArrayList();
            villages1villageode = new ArrayList();
            villages1name = new ArrayList();
            villages1regional = new ArrayList();
            villages1censuscode = new ArrayList();
            villages1lastupdatedby = new ArrayList();
            villages1lastupdateddatetime = new ArrayList();
            technicaldetails1srno = new ArrayList();
            technicaldetails1licno = new ArrayList();
            technicaldetails1lictype = new ArrayList();
            technicaldetails1manufacturename = new ArrayList();
            technicaldetails1technicalname = new ArrayList();
            technicaldetails1tradename = new ArrayList();
            fertilizer_npk_details1srno = new ArrayList();
            fertilizer_npk_details1grade = new ArrayList();
            fertilizer_npk_details1gradename = new ArrayList();
            fertilizer_npk_details1npk = new ArrayList();
            state1code = new ArrayList();
            state1name = new ArrayList();
            state1regrional = new ArrayList();
            state1lastupdatedby = new ArrayList();
            state1lastupdateddatetime = new ArrayList();
            crop_pest_info_labels_srno = new ArrayList();
            crop_pest_info_labels_crop_code = new ArrayList();
            crop_pest_info_labels_pest_code = new ArrayList();
            crop_pest_info_labels_info_label_english = new ArrayList();
            crop_pest_info_labels_info_label_marathi = new ArrayList();
            cropwise_pesticide_master_srno = new ArrayList();
            cropwise_pesticide_master_crop_code = new ArrayList();
            cropwise_pesticide_master_pesticide_type = new ArrayList();
            cropwise_pesticide_master_technical_name = new ArrayList();
            cropwise_pesticide_master_lastupdatedby = new ArrayList();
            cropwise_pesticide_master_lastupdateddate = new ArrayList();
            week_no = new ArrayList();
            start_date = new ArrayList();
            end_date = new ArrayList();
            start_date_regional = new ArrayList();
            end_date_regional = new ArrayList();
            serverUrlDetials_srno = new ArrayList();
            serverUrlDetials_url = new ArrayList();
            serverUrlDetials_url_for = new ArrayList();


            language = sharedPreferences.getString("language", null);

            // icon and each drawerTitle array are paired by position, ten entries each, with the
            // second five repeating the first five. Keep lengths and order the same in all three.
            int icon[] = {R.drawable.jowar, R.drawable.soybean, R.drawable.cotton, R.drawable.tur, R.drawable.sugarcane,R.drawable.jowar, R.drawable.soybean, R.drawable.cotton, R.drawable.tur, R.drawable.sugarcane};
            // The "language" preference must already be stored. A missing value makes equals
            // throw, and control jumps to the catch.
            if(language.equals("mr")) {
                final String[] drawerTitle = {"ज्वारी", "सोयाबीन", "कापूस", "तूर", "ऊस","ज्वारी", "सोयाबीन", "कापूस", "तूर", "ऊस"};

                adapter = new CropListNewAdapter(this, icon, drawerTitle);


                recyclerview.setAdapter(adapter);
            }else{
                final String[] drawerTitle = {"Jowar", "Soyabean", "Cotton", "Tur", "Sugarcane","Jowar", "Soyabean", "Cotton", "Tur", "Sugarcane"};

                adapter = new CropListNewAdapter(this, icon, drawerTitle);


                recyclerview.setAdapter(adapter);
            }

            // Initialize views
            textView_vpTV = findViewById(R.id.textView_vpTV);

            viewPager = findViewById(R.id.viewPager);
            chatBot_CV=(LinearLayout)findViewById(R.id.chatBot_CV);

            chatBot_CV.setOnClickListener(this);
            // images and texts are paired by index. The captions added below follow the order of
            // these five images in both languages.
            images.add(R.drawable.caterpillar_ladybug_green_leaf);
            images.add(R.drawable.insect_green_leaf_damaging_it);
            images.add(R.drawable.bugs_wheatgrass_forest);
            images.add(R.drawable.small_black_insect_sitting_plant_green_leaves);
            images.add(R.drawable.cabbage_white_butterfly_caterpillar_eating_leaves);
            if(language.equals("mr")){
                texts.add("हिरव्या पानावर कॅटरपिलर लेडीबग");
                texts.add("हिरव्या पानावरील कीटक त्याचे नुकसान करतात");
                texts.add("गव्हाच्या गवताच्या जंगलात बग");
                texts.add("झाडाच्या हिरव्या पानांवर बसलेले छोटे काळे कीटक");
                texts.add("कोबी पांढरे फुलपाखरू सुरवंट पाने खातात");
            }else {
                texts.add("Caterpillar Ladybug on Green Leaf");
                texts.add("Insect on Green leaf damaging it");
                texts.add("Bugs on wheatgrass forest");
                texts.add("Small Black insect sitting on plant green_leaves");
                texts.add("Cabbage White butterfly caterpillar eating leaves");
            }

            imagePagerAdapter = new ImagePagerAdapter(this, images, texts);

            viewPager.setAdapter(imagePagerAdapter);

            // Auto-scroll
            Timer timer = new Timer();
            // java.util.Timer runs its task on its own background thread, hence runOnUiThread
            // before touching the pager and caption. The first tick comes after 3000 ms, then one
            // every 3000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // currentPage wraps once it reaches the list size. With five images
                            // the ticks show 0, 1, 2, 3, 4, then 0 again. texts is indexed with
                            // the same value, so it needs at least as many entries as images.
                            if (currentPage == images.size()) {
                                currentPage = 0;
                            }
                            viewPager.setCurrentItem(currentPage);
                            textView_vpTV.setText(texts.get(currentPage));

                            currentPage++;
                        }
                    });
                }
            }, 3000, 3000);

            // Both radio buttons are hidden and Live is checked, so the data source cannot be
            // changed from this screen.
            dataDemo = (RadioButton) findViewById(R.id.rb_demo);
            dataLive = (RadioButton) findViewById(R.id.rb_live);
            dataLive.setChecked(true);
            dataDemo.setVisibility(View.GONE);
            dataLive.setVisibility(View.GONE);
            databaseis="Live";
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            // commit writes synchronously, so the read of "database" at 425 from the same default
            // preferences sees this value.
            editor.putString("database",databaseis);
            editor.commit();
            boolean res=true;
            // mkdir creates only the last path level and returns false when the folder already
            // exists or cannot be made.
            root=new File(Environment.getExternalStorageDirectory()+"/M-cropsap");
            if(!root.exists()) {
                res= root.mkdir();
            }

            // A second attempt runs only when the first mkdir reported failure and the folder is
            // still missing. Its result is not checked.
            if(!res){
                if(!root.exists()){
                    root.mkdir();
                }
            }
            String dir=root.getPath();
            if(isDepartmentUser.equals("Y")) {
                db = openOrCreateDatabase(dir + "/M-CropSap.db", MODE_PRIVATE, null);
            }
            // Every query below uses this handle. If opening fails, the exception goes to the
            // catch at the end of this block.
            db = openOrCreateDatabase(dir + "/M-CropSap.db", MODE_PRIVATE,null);

            // The composite key allows one row per version per date. "if not exists" makes this
            // statement harmless on every launch.
            db.execSQL("CREATE TABLE  if not exists app_version_log( version_date date NOT NULL, version_no real NOT NULL,"
                    +"CONSTRAINT app_version_log_pk PRIMARY KEY (version_date, version_no));");
            // Zero-padded dd-MM-yyyy, unlike date above. It must keep the pattern used for parsing
            // at 480, and server_date must be stored in the same form.
            String local_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

            if (sharedPreferences.contains("database")) {
                databaseis = sharedPreferences.getString("database",null);
                if(databaseis.equals("Demo")){
                    dataDemo.setChecked(true);
                    // app_master row 1 is joined to its URL entries marked url_for 'D', read from
                    // the demo or live URL table. With several matches the last row wins. With
                    // none, ws_request, url_for and url keep their earlier values.
                    Cursor cursor_url =  db.rawQuery("select * from app_master am,serverUrlDetials_demo sud where am.srno=sud.app_no and am.srno=1 and sud.url_for='D'", null);
                    while (cursor_url.moveToNext()) {
                        ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                        url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                        url = cursor_url.getString(cursor_url.getColumnIndex("url"));
                    }
                }else if(databaseis.equals("Live")){
                    dataLive.setChecked(true);
                    Cursor cursor_url =  db.rawQuery("select * from app_master am,serverUrlDetials sud where am.srno=sud.app_no and am.srno=1 and sud.url_for='D'", null);

                    while (cursor_url.moveToNext()) {
                        ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                        url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                        url = cursor_url.getString(cursor_url.getColumnIndex("url"));
                    }
                }
            }else {
                Cursor cursor_url =  db.rawQuery("select * from app_master am,serverUrlDetials sud where am.srno=sud.app_no and am.srno=1 and sud.url_for='D'", null);
                while (cursor_url.moveToNext()) {
                    ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                    url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                    url = cursor_url.getString(cursor_url.getColumnIndex("url"));
                }
            }

            // Every row overwrites server_date, so the last row returned wins. An empty table
            // leaves server_date as it was.
            Cursor getServerDate =  db.rawQuery("select * from server_date_table", null);
            while (getServerDate.moveToNext()) {
                server_date = getServerDate.getString(getServerDate.getColumnIndex("server_date"));
            }

            // userid_sharepref is spliced in unquoted, so it has to be a bare number. If no id is
            // stored, the clause becomes "userid =null", which matches no row because a comparison
            // with NULL is never true.
            Cursor codes =  db.rawQuery("Select division_code from application_user_details where userid ="+userid_sharepref, null);
            if (codes != null ) {
                if  (codes.moveToFirst()) {
                    do {
                        // With several rows, the last division code wins.
                        division_code = codes.getString(codes.getColumnIndex("division_code"));
                    } while(codes.moveToNext());
                }
            }

            // A missing or empty server date opens ServerDateActivity without the date_changed
            // extra. startActivity does not block, so the rest of onCreate still runs behind it.
            if (TextUtils.isEmpty(server_date)) {
                Log.i("ZZZZ","RRRR 1");
                Intent i2 = new Intent(WelcomeScreen.this, ServerDateActivity.class);
                startActivity(i2);

            }

            Log.i("DDDD XX","dateee="+local_date+"server date="+server_date);
            // Both strings are parsed with the same dd-MM-yyyy pattern, so each becomes midnight
            // of its day. Time of day plays no part, and only a difference of whole days counts.
            if (!TextUtils.isEmpty(server_date)) {
                try {


                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1 = sdf.parse(local_date);
                    Date date2 = sdf.parse(server_date);

                    // A server date later than the device date opens ServerDateActivity with
                    // date_changed=Y. An earlier one does the same at 495. Only the same calendar
                    // day passes without it.
                    if (date2.after(date1)) {
                        Log.i("ZZZZ","RRRR 2");

                        Intent i2 = new Intent(WelcomeScreen.this, ServerDateActivity.class);
                        i2.putExtra("date_changed","Y");
                        startActivity(i2);

                    } else if (date1.equals(date2)) {
                        Log.i("YTY","WEEW ");


                    } else if (date2.before(date1)) {
                        Log.i("ZZZZ","RRRR M 3.3");
                        Intent i2 = new Intent(WelcomeScreen.this, ServerDateActivity.class);
                        i2.putExtra("date_changed","Y");
                        startActivity(i2);


                    } else {
                        Log.i("ZZZZ","RRRR M 4.4");

                    }

                } catch (Exception err_check_date) {
                    Log.i("ERR Rt", "error=" + err_check_date.getMessage());
                }
            }
            Cursor cursor_role =  db.rawQuery("select * from application_role where userid ="+userid_sharepref, null);

            while (cursor_role.moveToNext()) {
                roleid = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
            }
            Log.i("VIVZ","roleid ="+roleid);
            // Role ids above 20 hide the district data download entry, and 20 or less shows it.
            // With several role rows, the last one read decides.
            if(roleid > 20 ){
                Log.i("VIVZ","HIDING");
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(false);
            }else{
                Log.i("VIVZ","NOT HIDING");
                navigationView = findViewById(R.id.nav_view);
                Menu nav_Menu = navigationView.getMenu();
                nav_Menu.findItem(R.id.download_dis_data).setVisible(true);
            }
            Cursor user =  db.rawQuery("select * from application_user where userid ="+userid_sharepref, null);

            // login_password is read only when a user row exists. With none, username keeps its
            // earlier value and the greeting shows that.
            while (user.moveToNext()) {
                username= user.getString(user.getColumnIndex("username"));
                login_password = sharedPreferences.getString("password", null);
            }
            TextView tv_username= (TextView) findViewById(R.id.tv_username);
            tv_username.setText("Welcome, "+username+"..");
            label = (TextView) findViewById(R.id.label);
            // Five taps on the label open the settings page
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    label_count++;

                    if (label_count == 5)
                    {
                        // The counter resets so that the next five taps open settings again. Taps
                        // count no matter how far apart they are.
                        label_count = 0;

                        Intent i=new Intent(WelcomeScreen.this,SettingsPage.class);
                        startActivity(i);
                    }
                }
            });

            languages = (Spinner) findViewById(R.id.spinnerLanguage);

            /*Adding a Selected Listener to get the position of item selected*/
            languages.setOnItemSelectedListener(this);

            // max over an empty table still returns one row, holding null, so app_version_no is
            // null until a version is logged.
            Cursor us = db.rawQuery("select max(version_no) as version_no from app_version_log", null);

            while (us.moveToNext()) {
                app_version_no = us.getString(us.getColumnIndex("version_no"));
            }

            update_Download_Data();

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            Cursor check_appsetting =  db.rawQuery("select * from user_app_configuration where userid ="+userid_sharepref, null);

            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(check_appsetting.getColumnIndex("app_setting"));
            }

            // app_setting must hold at least three "~"-separated fields; for "bg~0~1",
            // separated[2] is "1". With no configuration row, app_setting stays null and split
            // throws. With fewer than three fields, the index throws. Either way control jumps to
            // the catch and the rest of this setup is skipped.
            String[] separated = app_setting.split("~");
            //  for background image
            // separated[0]; //image name
            // separated[1];  // 0/1 (1-activate , by default 0)
            k = separated[2]; // auto logout (1-activate , by default 0)

            Log.i("EEWWRRTT", "app_setting=" + app_setting + " k=" + k);


            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, lang);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(Color.BLACK);

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#009688"));
            getSupportActionBar().setBackgroundDrawable(colorDrawable);

            current_app = sharedPreferences.getString("current_app", null);

            if (current_app!=null && current_app.equals("cpdas")) {
                if(lang.equals("mr")){
                    // The font tag colours the title white. cpdas shows a fixed "Pest Advisor"
                    // title, and other variants show the app name.
                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">कीड सल्लागार</font>"));

                }else {
                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Pest Advisor</font>"));
                }
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.app_name) + "</font>"));
            }



            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
            // syncState runs after the listener is set so that the toggle icon matches whether the
            // drawer is open.
            toggle.syncState();

            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            language = sharedPreferences.getString("language", null);
            current_app = sharedPreferences.getString("current_app", null);
            if (current_app!=null && current_app.equals("cpdas")) {

                if(language.equals("mr")){
                    TextView welcomeTV = (TextView) findViewById(R.id.textView4);
                    welcomeTV.setText("सीपीडीएएस मध्ये आपले स्वागत आहे");
                    TextView labelTV = (TextView) findViewById(R.id.label);
                    labelTV.setText("नमुनाटेक ने विकसित केलेले आहे,\nडेटा कृषि विभाग,पुणे,महाराष्ट्रद्वारे\nप्रदान आणि राखून ठेवलेला आहे.");

                }else {
                    TextView welcomeTV = (TextView) findViewById(R.id.textView4);
                    welcomeTV.setText("Welcome to CPDAS");
                    TextView labelTV = (TextView) findViewById(R.id.label);
                    labelTV.setText("\nData Provided and Maintained by,Director Of Extension,Department Of Agriculture,\nMaharashtra.");
                }

            } else {


                if(language.equals("mr")){
                    TextView welcomeTV = (TextView) findViewById(R.id.textView4);
                    welcomeTV.setText("एम -क्रॉपसॅप मध्ये आपले स्वागत आहे");
                    TextView labelTV = (TextView) findViewById(R.id.label);
                    labelTV.setText("नमुनाटेक ने विकसित केलेले आहे,\nडेटा कृषि विभाग,पुणे,महाराष्ट्रद्वारे\nप्रदान आणि राखून ठेवलेला आहे.");

                }else {
                    TextView welcomeTV = (TextView) findViewById(R.id.textView4);
                    welcomeTV.setText("Welcome to M-CROPSAP");
                    TextView labelTV = (TextView) findViewById(R.id.label);
                    labelTV.setText("Data Provided and Maintained by,Director Of Extension,Department Of Agriculture,\nMaharashtra.");
                }
            }


            // The table name carries the user id as a suffix, giving one survey table per user. If
            // that table does not exist, rawQuery throws rather than returning null.
            Cursor survey_count = db.rawQuery("select * from crop_pest_survey_"+userid_sharepref+" where inspection_date ='"+date+"'",null);
            if(survey_count != null) {
                if (current_app != null) {

                    // The count is shown only when current_app is set and is not "cpdas".
                    if (!current_app.equals("cpdas")) {
                        if (language.equals("mr")) {
                            TextView counter = (TextView) findViewById(R.id.counter);
                            counter.setText("आज सर्वेक्षण केलेले प्लॉट्स : " + survey_count.getCount());
                        } else {
                            TextView counter = (TextView) findViewById(R.id.counter);
                            counter.setText("Today's Surveyed Plots : " + survey_count.getCount());
                        }
                    }
                }
            }

            Cursor us1 = db.rawQuery("select max(version_no) as version_no from app_version_log", null);

            while (us1.moveToNext()) {
                ver_disp = us1.getString(us1.getColumnIndex("version_no"));
            }

            if (current_app!=null && !current_app.equals("cpdas")) {


                // The empty literal set at 132 matches here by reference because identical string
                // literals are interned. So "4.1.2" is shown unless versionName has since been
                // given another value.
                if (versionName == null || versionName == "") {
                    versionName = "4.1.2";
                }
                TextView ver = (TextView) findViewById(R.id.ver_disp);
                ver.setText("APP VERSION : " + versionName);
            }

            ll_take_A_Picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            dataDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog text and button labels are chosen at tap time from language:
                    // Marathi for "mr", English otherwise.
                    if (language.equals("mr")) {
                        database_message = "आपणास खात्री आहे की आपण डेमो डेटाबेस निवडू इच्छिता?";
                        database_yes = "होय";
                        database_no = "नाही";

                    } else {
                        database_message = "Are you sure you want to select demo database?";
                        database_yes = "Yes";
                        database_no = "No";


                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeScreen.this);
                    builder.setMessage(database_message);
                    // Yes stores "Demo" synchronously, and No only dismisses the dialog without
                    // storing anything.
                    builder.setPositiveButton(database_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            databaseis = "Demo";
                            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            editor = pref.edit();
                            editor.putString("database", databaseis);
                            editor.commit();
                        }
                    });

                    builder.setNegativeButton(database_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

            });


            dataLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (language.equals("mr")) {
                        database_message = "आपणास खात्री आहे की आपण लाईव्ह डेटाबेस निवडू इच्छिता?";
                        database_yes = "होय";
                        database_no = "नाही";

                    } else {
                        database_message = "Are you sure you want to select live database?";
                        database_yes = "Yes";
                        database_no = "No";


                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeScreen.this);
                    builder.setMessage(database_message);
                    // Yes stores "Live" synchronously, and No only dismisses the dialog without
                    // storing anything.
                    builder.setPositiveButton(database_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            databaseis = "Live";
                            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            editor = pref.edit();
                            editor.putString("database", databaseis);
                            editor.commit();
                        }
                    });
                    builder.setNegativeButton(database_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });

        }catch (Exception ee){

            Log.i("TTTTT ","error 1="+ee.getMessage());
            if(k !=null) {
                k.equals("1");
            }

        }

        // These views are bound after the try, so the bottom bar and the cards are wired even when
        // setup above threw part way through.
        btnCamera = (Button) findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(this);
        survey_entry_LL = (LinearLayout) findViewById(R.id.survey_entry_LL);
        survey_entry_LL.setOnClickListener(this);
        pests_LL  =(LinearLayout)findViewById(R.id.pests_LL);
        pests_LL.setOnClickListener(this);
        advisory_LL = (LinearLayout) findViewById(R.id.advisory_LL);
        advisory_LL.setOnClickListener(this);
        home_LL = (LinearLayout) findViewById(R.id.home_LL);
        home_LL.setOnClickListener(this);
        farmEntry_LL = (LinearLayout) findViewById(R.id.farmEntry_LL);
        farmEntry_LL.setOnClickListener(this);
        surveyEntry_LL = (LinearLayout) findViewById(R.id.surveyEntry_LL);
        surveyEntry_LL.setOnClickListener(this);
        surveyList_LL = (LinearLayout) findViewById(R.id.surveyList_LL);
        surveyList_LL.setOnClickListener(this);
        uploadData_LL = (LinearLayout) findViewById(R.id.uploadData_LL);
        ll_take_A_Picture= (LinearLayout) findViewById(R.id.ll_take_A_Picture);
        uploadData_LL.setOnClickListener(this);
        ll_take_A_Picture.setOnClickListener(this);

        home_img = (ImageView) findViewById(R.id.home_img);
        farmEntry_img = (ImageView) findViewById(R.id.farmEntry_img);
        surveyEntry_img = (ImageView) findViewById(R.id.surveyEntry_img);
        surveyList_img = (ImageView) findViewById(R.id.surveyList_img);
        uploadData_img = (ImageView) findViewById(R.id.uploadData_img);
        home_tv = (TextView) findViewById(R.id.home_tv);
        farmEntry_tv = (TextView) findViewById(R.id.farmEntry_tv);
        surveyEntry_tv = (TextView) findViewById(R.id.surveyEntry_tv);
        surveyList_tv = (TextView) findViewById(R.id.surveyList_tv);
        uploadData_tv = (TextView) findViewById(R.id.uploadData_tv);
        surveyEntryCard_tv=(TextView)findViewById(R.id.surveyEntryCard_tv);
        pestsCard_tv =(TextView)findViewById(R.id.pestsCard_tv);
        // Labels follow the stored language: Marathi for "mr", English otherwise.
        if(language.equals("mr")){
            surveyEntryCard_tv.setText("सर्वेक्षण नोंद");
            pestsCard_tv.setText("कीटक");
            home_tv.setText("मुख्यपृष्ठ");
            farmEntry_tv.setText("शेत नोंदणी");
            surveyEntry_tv.setText("सर्वेक्षण नोंदणी");
            surveyList_tv.setText("सर्वेक्षण यादी");

            uploadData_tv.setText("डेटा अपलोड करा");
        }else {
            surveyEntryCard_tv.setText("Survey Entry");
            pestsCard_tv.setText("Pests");
            home_tv.setText("Home");
            farmEntry_tv.setText("Farm Entry");
            surveyEntry_tv.setText("Survey Entry");
            surveyList_tv.setText("Survey List");
            uploadData_tv.setText("Upload Data");
        }



        // If no user id is stored, put with a null value leaves user_id out of the body instead of
        // sending a null.
        try {

            // Create a JSONObject and put the data into it
            JSONObject requestBody = new JSONObject();
            requestBody.put("user_id", userid_sharepref);

            Log.d("MainActivity", "onCreate111: " + requestBody);
            Log.d("MainActivity", "onCreate111: " + userid_sharepref);
            // Send the request with the created request body
            sendRequest(surveycounturl, requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
            final SharedPreferences prefs1 = getSharedPreferences("AppPrefs", MODE_PRIVATE);
            final boolean isFirstLaunch1 = prefs1.getBoolean("isFirstTimeLaunch", true);
        }

        // Check if table exists
        Cursor cursor = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name='soil_moistureOfVillage_master'",
                null
        );

        if (cursor != null) {
            tableExists = cursor.getCount() > 0;
            cursor.close();
        }


        if (!tableExists) {
            Log.d("MainActivity", "Table not found → starting download");
        }

        // Start download if needed
        if (!tableExists) {
            Log.d("MainActivity", "Starting background download...");
            Log.d("MainActivity", "Starting background download: ");
            Intent serviceIntent = new Intent(WelcomeScreen.this, DownloadService.class);
            startService(serviceIntent);
        }
    }

}
