package com.example.pestmessenger;

import android.app.Activity;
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
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropsap.mcropsap_new.ChooseAppActivity;
import com.example.cropsap.mcropsap_new.R;
import com.example.util.SSLUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import com.example.cropsap.mcropsap_new.FAQActivity;

public class Second extends AppCompatActivity {

    Context context;
    Activity activity;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;

    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    SharedPreferences sharedPreferences;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String url, json = null, selectedstate, radiobuttonstate,url_for,ws_request;
    String username, time, fr;
    ProgressDialog mDialog;

    ProgressDialog progressDialog;

    String cdate,cudate;


    JSONObject jsonObject = null;
    String JSON_ARRAY = "advisory_message",
            KEY_MESSAGE = "detail_advisory", KEY_DETAIL_ADVISORY = "detail_advisory",
            KEY_BRIEF_ADVISORY = "brief_advisory", KEY_DETAIL_ADVISRY_REGIONAL = "detail_advisory_regional",
            KEY_BRIEF_ADVISRY_REGIONAL = "brief_advisory_regional", KEY_DIVISION_CODE = "division_code",
            KEY_CROP_CODE = "crop_code", KEY_DATE = "advisory_date",
            KEY_REGIONAL_ADVISORY = "detail_advisory_regional", KEY_TALUKACODE = "taluka_code",
            KEY_VILLAGECODE = "village_code",
            KEY_DISTRICTCODE = "district_code", KEY_REGIONAL_MESSAGE = "detail_advisory_regional",
            KEY_STATECODE = "state_code", KEY_SUBDIVISIONCODE = "sub_division_code",
            KEY_SRNO = "srno", KEY_SAU = "sau", KEY_FINYEAR = "fin_year", KEY_LASTUPDATEDBY = "lastupdatedby", KEY_LASTUPDATEDDATETIME = "lastupdateddatetime",
            KEY_ADVISORYBY = "advisory_by",
            KEY_ISSUEDBY = "issued_by", KEY_DISTRICT = "district_name";
    JSONArray jsonArray = null;
    String date_today, currentdate, fltext;
    TreeSet selcropcode;
    LinkedHashSet setcropnameselcted;
    Set<String> croparraylist, cropimage;
    ArrayList<String> demoarraycrop, selcropcodelist;
    ArrayList arraylist, cropstate, villagecode, insectcode, discode, divisioncode,
            finaldate, finaltalcode, finalmsg,
            detailadvisory, briefadvisory, detailadvisoryregional,
            briefadvisoryregional, democropimage, democropname, newcropstate,
            newvillagecode, newinsectcode, datelist, finaldiscode, regioanladvisory, advisoryby,
            newfinyear, newadvissby, newsau, newlastupdatedti, newlastupd, lastupdatedby, issuedby, statecode, districtlist, regionalmessagelist,
            lastupdateddatetime, newissuedby, newstatecode, newsubdivcode, newmsgno;
    ArrayList<Message> cropadvisory;
    String cropsel, cropselctedname, crops, inscod, villcod,formattedDate;
    Cursor getcropname;
    Switch aSwitch, simpleSwitch, simpleSwitchmarathi;

    RadioButton radioenglishdupli, radiomarathidupli, radioenglish, radiomarathi;
    RadioGroup  radiogroup, radiogroupdupli;
    TextView sellang,sellangdup;
    byte[] imagecropsel;
    int[] im;
    ArrayList<FeedProperties> imgList;
    FeedProperties fp;
    File root;
    public SQLiteDatabase db;


    ArrayList sqtalukacode,
            sqdate,
            sqdistrictcode,
            sqmsg;
    ArrayList msgarraylist,
            finyear, talcode,
            cropcode,
            srnomsg,
            talukacode,
            districtcode,
            subdivisioncode;


    String[] date, finyr, lastup, lastupdat, advby, issu, subdiv, statcod, distcode, talucode;
    String message[], regionalmessage[], srno[],
            detailadvis[], detailadvisryregi[], briefadvisor[],
            briefadvisoryreg[],
            regionalad[], cropcod[];
    String[] sa, cropstat, insectcod, villcode;
    String url_new;

    String change_lang;
    String[] district,divcode;



    String app_closed = "N";

    String app_directory="/M-cropsap";
    int maxsr;

    String device_id;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_second);

            device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));

            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#000000" + "\">" + getString(R.string.pest_messneger) + "</font>"));
            root = new File(getFilesDir() + app_directory);
            boolean result = true;
            if(!root.exists())
            {
                result=root.mkdir();

            }
            if(result==true || root.exists())
            {

            }
            else
            {
                root.mkdir();
            }
            Log.i("TTTT 1","RR 1");
            db = this.openOrCreateDatabase(root.getPath() + "/M-CropSap.db", MODE_PRIVATE, null);



            boolean network_connected =false;
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                network_connected = true;
            }

            Cursor cursor_url = db.rawQuery("select * from app_master am,serverUrlDetials sud where am.srno=sud.app_no and am.srno="+3 + " and sud.url_for='A'" ,null);

            while (cursor_url.moveToNext()) {
                ws_request = cursor_url.getString(cursor_url.getColumnIndex("app_name"));
                url_for = cursor_url.getString(cursor_url.getColumnIndex("url_for"));
                url_new = cursor_url.getString(cursor_url.getColumnIndex("url"));
            }



        /*get current date*/

            currentdate= new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            }


            context = getApplicationContext();
            activity = this;

            cropadvisory = new ArrayList<>();






            date_today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            selectedlanguage = sharedPreferences.getString("language", null);
            Log.i("BBBGV", "language=" +  selectedlanguage);

            cropstate = new ArrayList<>();
            insectcode = new ArrayList<>();
            villagecode = new ArrayList<>();
            setcropnameselcted = new LinkedHashSet<>();
            arraylist = new ArrayList<>();
            selcropcodelist = new ArrayList<>();
            democropimage = new ArrayList<>();
            democropname = new ArrayList<>();
            demoarraycrop = new ArrayList<>();
            srnomsg = new ArrayList<>();
            newmsgno = new ArrayList<>();
            selcropcode = new TreeSet();
            croparraylist = new TreeSet();
            cropimage = new TreeSet<>();

db.execSQL("CREATE TABLE if not exists crop_pest_advisory_issued(srno integer NOT NULL ,fin_year character varying(8)," +
                "crop_code integer,crop_state character(1),pest_code integer,advisory_date text " +
                ",state_code integer,division_code integer,district_code integer,taluka_code integer," +
                "sub_division_code integer," +
                " village_code integer,detail_advisory character varying(800),brief_advisory character varying(500)," +
                "detail_advisory_regional character varying(800),brief_advisory_regional character varying(800)," +
                "advisory_by bigint,issued_by bigint,lastupdatedby bigint,lastupdateddatetime timestamp without time zone NOT NULL," +
                "sau integer,flag character(1),date text,msgread character(1),CONSTRAINT crop_pest_advisory_issued_pk PRIMARY KEY(srno));");

            Cursor sr  = db.rawQuery("select  srno from crop_pest_advisory_issued", null);
            while (sr.moveToNext()) {
                int srno = sr.getInt(sr.getColumnIndex("srno"));

                    srnomsg.add(srno);

            }
            Cursor sra  = db.rawQuery("select max(srno) as srno from crop_pest_advisory_issued", null);
            while (sra.moveToNext()) {

                    maxsr = sra.getInt(sra.getColumnIndex("srno"));

            }


            Log.i("TTTT 2","RR 2");

            /**********************show crop name dynamically*********************************/





            Cursor cursor = db.rawQuery("SELECT * FROM  registered_farmer_master", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    cropsel = String.valueOf(cursor.getLong(cursor.getColumnIndex("crop_code")));

                  selcropcode.add(cropsel);//crop code of the registered farmer's crop

                }
            }
            Log.i("TTTT 3","RR 3");

            Iterator it = selcropcode.iterator();//for getting the croopname of the selcted crop
            while (it.hasNext()) {
                selcropcodelist.add((String) it.next());

            }
            Log.i("TTTT 4","RR 4"+selcropcodelist.toString());
            for(int y=0;y<selcropcodelist.size();y++)
            {
                int code= Integer.parseInt(String.valueOf(selcropcodelist.get(y)));
                Log.i("TTTT 5","RR 5");

                getcropname = db.rawQuery("SELECT * FROM crop_master  where srno=" + code + " order by srno", null);
                while (getcropname.moveToNext()) {
                    if (selectedlanguage.equals("mr")){
                        cropselctedname = String.valueOf(getcropname.getString(getcropname.getColumnIndex("crop_name_regional")));

                    }else {
                        cropselctedname = String.valueOf(getcropname.getString(getcropname.getColumnIndex("crop_name")));

                    }

                }
                croparraylist.add(cropselctedname);
                demoarraycrop.add(cropselctedname);
                setcropnameselcted.add(cropselctedname);
            }
            Log.i("TTTT 3","RR 3");



            if (sharedPreferences.contains("language")) {
                selectedstate = sharedPreferences.getString("language", null);
                if (selectedstate.equals("mr")){
                    setTitle("पेस्ट  मेसेंजर");

                }}

            for(int k = 0; k < 50; k++) {
                cropstate.add("");
                insectcode.add("");
                villagecode.add("");
            }

            cdate= new SimpleDateFormat("dd-MM-yyyy").format(new Date());




            recyclerView = findViewById(R.id.recyclerview);
            relativeLayout = findViewById(R.id.relative);
            layoutManager = new LinearLayoutManager(context);

            recyclerView.setLayoutManager(layoutManager);

            imgList = new ArrayList<>();

            Iterator itcat = cropimage.iterator();

            Iterator itname = setcropnameselcted.iterator();
            Log.i("TTTT 4","RR 4");

            while (itname.hasNext()) {
                democropname.add((String) itname.next());

            }
            for (int y = 0; y < democropname.size(); y++) {
                String cropnam = String.valueOf(democropname.get(y));

                if (cropnam.equals("Soybean") || cropnam.equals("सोयाबीन"))
                {
                    democropimage.add(R.drawable.soybean);
                }
                if (cropnam.equals("Cotton") || cropnam.equals("कापूस"))
                {

                    democropimage.add(R.drawable.cotton);
                }
                if (cropnam.equals("Pigeonpea / Tur") || cropnam.equals("तूर"))
                {

                    democropimage.add(R.drawable.tur);
                }
                if (cropnam.equals("Rice/ Paddy") || cropnam.equals("भात"))
                {

                    democropimage.add(R.drawable.rice);
                }
                if (cropnam.equals("Gram / Chickpea / Bengal gram") || cropnam.equals("हरभरा"))
                {


                    democropimage.add(R.drawable.gram);
                }
                if (cropnam.equals("Sorghum (Jowar/Great Millet)") || cropnam.equals("ज्वारी"))
                {

                    democropimage.add(R.drawable.jowar);
                }
                if (cropnam.equals("Sugarcane") || cropnam.equals("ऊस"))
                {

                    democropimage.add(R.drawable.sugarcane);
                }

                if (cropnam.equals("Maize (Makka)") || cropnam.equals("मका"))
                {

                    democropimage.add(R.drawable.makka);
                }
                if (democropimage.size() == y)
                {
                    democropimage.add(R.drawable.logo);
                }


            }
            for (int h = 0; h < democropname.size(); h++) {
                fp = new FeedProperties();
                fp.setTitle((String) democropname.get(h));
                fp.setThumbnail((Integer) democropimage.get(h));
                arraylist.add(fp);
            }

            updateMsgState();
            if(network_connected==false)
            {
                Cursor get_user_detail = db.rawQuery("select  * from mobile_app_user_registration", null);

                while (get_user_detail.moveToNext()) {
                    reg_district_code = get_user_detail.getInt(get_user_detail.getColumnIndex("district_code"));
                    reg_taluka_code = get_user_detail.getInt(get_user_detail.getColumnIndex("taluka_code"));

                }
                Log.i("TTTT 5","RR 5");

                sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                if (sharedPreferences.contains("app_state")) {

                    newmsgno.clear();

                    for(int y=0;y<selcropcodelist.size();y++)
                    {
                        String code= selcropcodelist.get(y);
                        Cursor cursor1 = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno,"+
                                "t.taluka_name,"+
                                "dis.district_name from crop_pest_advisory_issued ciai, "+
                                "crop_master c,"+
                                "district dis,"+
                                "taluka t " +
                                "  where ciai.district_code="+reg_district_code+" AND ciai.taluka_code= "+reg_taluka_code+" AND "+
                                "t.taluka_code= "+reg_taluka_code+" AND t.district_code= "+reg_district_code+" AND dis.district_code= "+reg_district_code+" "+
                                " AND ciai.flag='C' AND ciai.msgread='N' AND ciai.crop_code = '" + code  + "'", null);

                        newmsgno.add(cursor1.getCount());
                    }
                    Log.i("NNI", "POJH="+newmsgno.toString());

                    adapter = new CropAdapter(context, arraylist, selectedlanguage, newmsgno);
                    recyclerView.setAdapter(adapter);
                }
                else
                {
                    customAlert();
                }

            }

            if (network_connected){

                mDialog = new ProgressDialog(this);
                mDialog.setMessage("Loading\nPlease Wait...");
                mDialog.setCancelable(false);
                mDialog.show();

                getData();
            }


            } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
            Toast.makeText(getBaseContext(), "Please try again later"+e.getMessage(), Toast.LENGTH_LONG).show();


        }

    }

    public void  getData(){
    try {

        Cursor sr  = db.rawQuery("select mobile from mobile_app_user_registration",null);
        while (sr.moveToNext()) {
            reg_mobile_number = sr.getString(sr.getColumnIndex("mobile"));

        }
        Log.i("DDSSDSSSSSSS","xxxxxxxxx"+reg_mobile_number);

        SSLUtil.SSLCheck();
        RequestQueue queue = Volley.newRequestQueue(this);
        SSLUtil.SSLCheck();
        StringRequest request = new StringRequest(Request.Method.POST,url_new,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        try {
/*******************************  BEGIN DYNAMIC DATA PROCESSING ********************************/

                            Log.i("RESFDSD","RESSSSS"+response);
                            msgarraylist = new ArrayList<>();
                           datelist = new ArrayList<>();
                           regionalmessagelist = new ArrayList<>();
                            divisioncode = new ArrayList<>();
                          districtlist = new ArrayList<>();
                            talcode = new ArrayList<>();
                            newfinyear = new ArrayList<>();
                            newadvissby = new ArrayList<>();
                            newissuedby = new ArrayList<>();
                            newlastupd = new ArrayList<>();
                            newlastupdatedti = new ArrayList<>();
                            newsau = new ArrayList<>();
                            newstatecode = new ArrayList<>();
                              newsubdivcode = new ArrayList<>();
                            newvillagecode = new ArrayList<>();
                             regioanladvisory = new ArrayList<String>();
                              cropcode = new ArrayList<>();
                               discode = new ArrayList<>();
                                briefadvisory = new ArrayList<>();
                                detailadvisory = new ArrayList<>();
                                detailadvisoryregional = new ArrayList<>();
                                briefadvisoryregional = new ArrayList<>();


                                jsonObject = new JSONObject(response);
                                jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
                                if (jsonArray != null) {

                                    message = new String[jsonArray.length()];

                                    srno = new String[jsonArray.length()];
                                    date = new String[jsonArray.length()];

                                    regionalmessage = new String[jsonArray.length()];
                                    district = new String[jsonArray.length()];

                                    distcode = new String[jsonArray.length()];
                                    divcode = new String[jsonArray.length()];
                                    talucode = new String[jsonArray.length()];
                                    cropcod = new String[jsonArray.length()];
                                    detailadvis = new String[jsonArray.length()];
                                    briefadvisor = new String[jsonArray.length()];
                                    detailadvisryregi = new String[jsonArray.length()];
                                    briefadvisoryreg = new String[jsonArray.length()];


                                    finyr = new String[jsonArray.length()];
                                    statcod = new String[jsonArray.length()];
                                    lastup = new String[jsonArray.length()];
                                    lastupdat = new String[jsonArray.length()];
                                    sa = new String[jsonArray.length()];
                                    advby = new String[jsonArray.length()];
                                    issu = new String[jsonArray.length()];
                                    subdiv = new String[jsonArray.length()];
                                    regionalad = new String[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        jsonObject = jsonArray.getJSONObject(i);
                                        msgarraylist.add(message[i] = jsonObject.getString(KEY_MESSAGE));

                                  regionalmessagelist.add(regionalmessage[i] = jsonObject.getString(KEY_REGIONAL_MESSAGE));
                                    detailadvisory.add(detailadvis[i] = jsonObject.getString(KEY_DETAIL_ADVISORY));
                                     briefadvisory.add(briefadvisor[i] = jsonObject.getString(KEY_BRIEF_ADVISORY));
                                    detailadvisoryregional.add(detailadvisryregi[i] = jsonObject.getString(KEY_DETAIL_ADVISRY_REGIONAL));
                                    briefadvisoryregional.add(briefadvisoryreg[i] = jsonObject.getString(KEY_BRIEF_ADVISRY_REGIONAL));
                                    divisioncode.add(divcode[i] = jsonObject.getString(KEY_DIVISION_CODE));
                                        cropcode.add(cropcod[i] = jsonObject.getString(KEY_CROP_CODE));
                                        discode.add(distcode[i] = jsonObject.getString(KEY_DISTRICTCODE));
                                        talcode.add(talucode[i] = jsonObject.getString(KEY_TALUKACODE));
                                        newfinyear.add(finyr[i] = jsonObject.getString(KEY_FINYEAR));
                                        newsubdivcode.add(subdiv[i] = jsonObject.getString(KEY_SUBDIVISIONCODE));
                                        newstatecode.add(statcod[i] = jsonObject.getString(KEY_STATECODE));
                                        newsau.add(sa[i] = jsonObject.getString(KEY_SAU));
                                        newlastupd.add(lastup[i] = jsonObject.getString(KEY_LASTUPDATEDBY));
                                        newlastupdatedti.add(lastupdat[i] = jsonObject.getString(KEY_LASTUPDATEDDATETIME));
                                        newadvissby.add(advby[i] = jsonObject.getString(KEY_ADVISORYBY));
                                        newissuedby.add(issu[i] = jsonObject.getString(KEY_ISSUEDBY));
                                        regioanladvisory.add(regionalad[i] = jsonObject.getString(KEY_REGIONAL_ADVISORY));
                                        cropstate.add("");
                                        insectcode.add("");
                                        villagecode.add("");
                                        srno[i] = jsonObject.getString(KEY_SRNO);
                                        date[i] = jsonObject.getString(KEY_DATE);

                                        try {
                                            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date[i]);
                                            formattedDate = new SimpleDateFormat("dd-MM-yyyy").format(date1);
                                        }catch (Exception e){

                                        }

                                        datelist.add(formattedDate);

                                    }
                                    new Thread(new Runnable() {
                                        public void run() {
                                            insertData();
                                        }
                                    }).start();

                                }

                            /*******************************             DATA PROCESSING *****************************************************/
                        } catch (Exception e) {
                            Log.e("Error", "Error=" + e.getMessage());
                            mDialog.dismiss();
                            if (app_closed.equals("Y")) {
                                Toast.makeText(getBaseContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                            }
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        mDialog.dismiss();
                        if (app_closed.equals("Y")) {
                            Toast.makeText(getBaseContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        } else {
                            //inflating the custom design data from offline


                            newmsgno.clear();

                            for(int y=0;y<selcropcodelist.size();y++)
                            {
                                String code= selcropcodelist.get(y);

                                Cursor cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno"+"" +
                                        " from crop_pest_advisory_issued ciai, "+
                                        "crop_master c,"+
                                        "district dis,"+
                                        "taluka t   where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code  " +
                                        "  AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code " +
                                        " AND ciai.flag='C' AND ciai.msgread='N' AND c.srno ='" + code  + "'", null);

                                newmsgno.add(cursor.getCount());

                            }

                            adapter = new CropAdapter(context, arraylist,selectedlanguage,newmsgno);
                            recyclerView.setAdapter(adapter);
                        }
                        //inflating ends

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                params = new HashMap<>();
                params.put("mobile", reg_mobile_number);
                params.put("ws_request", ws_request);
                params.put("device_id", device_id);
                params.put("action", "get_advisory");

                return params;

            }

        };
        queue.add(request);
    } catch (Exception e) {
        Toast.makeText(this, "Error is in secnd class in getdata method"+e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

    public void  insertData(){

        try{

            db.beginTransaction();
            for (int i = 0; i < msgarraylist.size(); i++){

                crops = (String) cropstate.get(i);
                inscod = (String) insectcode.get(i);
                villcod = (String) villagecode.get(i);

                  /*********** Only messages newer than the highest stored srno are inserted *****/

                int sr=Integer.parseInt(srno[i]);
                if(sr>maxsr)
                {
                    String sql = "INSERT  OR REPLACE  INTO crop_pest_advisory_issued (srno,fin_year,crop_code,crop_state,pest_code,advisory_date,state_code,division_code,district_code,taluka_code,sub_division_code,village_code,detail_advisory,brief_advisory,detail_advisory_regional,brief_advisory_regional,advisory_by,issued_by,lastupdatedby,lastupdateddatetime,sau,flag,date,msgread) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                    SQLiteStatement statement = db.compileStatement(sql);
                    statement.clearBindings();
                    statement.bindString(1, (srno[i]));
                    statement.bindString(2, finyr[i]);
                    statement.bindLong(3, Integer.parseInt(cropcod[i]));
                    statement.bindString(4, crops);
                    statement.bindString(5, inscod);
                    statement.bindString(6, date[i]);

                    statement.bindLong(7, Integer.parseInt(statcod[i]));
                    statement.bindLong(8, Integer.parseInt(divcode[i]));

                    statement.bindLong(9, Integer.parseInt(distcode[i]));
                    statement.bindLong(10, Integer.parseInt(talucode[i]));
                    statement.bindLong(11, Integer.parseInt(subdiv[i]));

                    statement.bindString(12, villcod);
                    statement.bindString(13, detailadvis[i]);
                    statement.bindString(14, briefadvisor[i]);
                    statement.bindString(15, detailadvisryregi[i]);
                    statement.bindString(16, briefadvisoryreg[i]);
                    statement.bindLong(17, Long.parseLong(advby[i]));
                    statement.bindLong(18, Long.parseLong(issu[i]));
                    statement.bindLong(19, Long.parseLong(lastup[i]));
                    statement.bindString(20, lastupdat[i]);
                    statement.bindLong(21, Integer.parseInt(sa[i]));
                    statement.bindString(22, "C");
                    statement.bindString(23, currentdate);
                    statement.bindString(24, "N");

                    statement.executeInsert();
                }

            }
            newmsgno.clear();

            Cursor get_user_detail = db.rawQuery("select  * from mobile_app_user_registration", null);

            while (get_user_detail.moveToNext()) {
                reg_district_code = get_user_detail.getInt(get_user_detail.getColumnIndex("district_code"));
                reg_taluka_code = get_user_detail.getInt(get_user_detail.getColumnIndex("taluka_code"));


            }


            for(int y=0;y<selcropcodelist.size();y++)
            {
                String code= selcropcodelist.get(y);
                Cursor cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno,"+
                        "t.taluka_name,"+
                        "dis.district_name from crop_pest_advisory_issued ciai, "+
                        "crop_master c,"+
                        "district dis,"+
                        "taluka t " +
                        "  where ciai.district_code="+reg_district_code+" AND ciai.taluka_code= "+reg_taluka_code+" AND "+
                        "t.taluka_code= "+reg_taluka_code+" AND t.district_code= "+reg_district_code+" AND dis.district_code= "+reg_district_code+" "+
                        " AND ciai.flag='C' AND ciai.msgread='N' AND ciai.crop_code = '" + code  + "'", null);

                newmsgno.add(cursor.getCount());


            }
            db.setTransactionSuccessful();
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    adapter=new CropAdapter(context,arraylist,selectedlanguage,newmsgno);
                    recyclerView.setAdapter(adapter);
                    mDialog.dismiss();
                }
            });


        }
        catch (Exception e)
        {
            Log.e("Error", "Error=" + e.getMessage());
            new Handler(Looper.getMainLooper()).post(() -> mDialog.dismiss());
        }
        finally {
            db.endTransaction();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_language, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.change_lang) {
            createLanguageDialog();
        }
        if (id == R.id.faq) {
            Intent i = new Intent(this, FAQActivity.class);
            startActivity(i);
        }
        if (id == R.id.choose_app)
        {
            Intent i = new Intent(this, ChooseAppActivity.class);
            startActivity(i);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
    public void updateMsgState() {

        try {
            Cursor dat = db.rawQuery("select date from crop_pest_advisory_issued order by substr(date,7,4)||substr(date,4,2)||substr(date,1,2) desc limit 1", null);
            while (dat.moveToNext())
            {
                cudate = dat.getString(dat.getColumnIndex("date"));
            }
            if(!TextUtils.isEmpty(cudate))
            {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Date todaydate = null;
                Date latestdate = null;
                try {

                    todaydate = formatter.parse(currentdate);
                    latestdate = formatter.parse(cudate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (todaydate.after(latestdate)) {

                    db.execSQL("update crop_pest_advisory_issued set flag='O' where flag='C' and msgread='R'");
                }

            }

        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
            mDialog.dismiss();
        }
    }

    AlertDialog alertDialog1;
    CharSequence[] values = {"English", "मराठी"};

    //get language to change it
    public void createLanguageDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Set the dialog title
            builder.setTitle("Select Language");
            // Language choices
            builder.setSingleChoiceItems(values, -1,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int item)
                        {
                            // a Switch statement which performs different actions based on which item in the dialog is clicked
                            switch (item) {
                                case 0:

                                    change_lang = "en";
                                    break;

                                case 1:

                                    change_lang = "mr";
                                    break;
                            }
                        }
                    });
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //change language method
                            setLocale(change_lang);
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);

                        }
                    });
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Canceled.
                            dialog.dismiss();
                        }
                    });
            alertDialog1 = builder.create();
            alertDialog1.show();
        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());

        }

    }
    //change language here
    private void setLocale(String lang) {
        try {
            Locale myLocale = new Locale(lang);

            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();

        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
            //  Saving the selected language in shared prefrence
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();
        editor.putString("language", lang);
        editor.commit();
    } catch (Exception e) {
        Log.e("Error", "Error=" + e.getMessage());

    }

}

    //user press back button to not close the app (user press recent button to handle back button event(run background))
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);

    }


    @Override
    protected void onPause() {
        app_closed = "Y";
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();
        editor.putString("app_state", app_closed);
        editor.commit();
        super.onPause();
    }

    @Override
    protected void onStop() {

        app_closed = "Y";
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();
        editor.putString("app_state", app_closed);
        editor.commit();
        super.onStop();
    }
    ArrayList madate;
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            getData();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }




    public void customAlert() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(Second.this);
            View view = LayoutInflater.from(Second.this).inflate(R.layout.custom_layout, null);
            TextView dialog_title = view.findViewById(R.id.title);
            TextView dialog_msg = view.findViewById(R.id.user_msg);
            ImageButton dialog_close = view.findViewById(R.id.image);
            dialog_title.setText("No Internet!");
            dialog_close.setImageResource(R.drawable.wifi);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    newmsgno.clear();
                    for(int y=0;y<selcropcodelist.size();y++)
                    {
                        String code= selcropcodelist.get(y);
                        Cursor cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno"+"" +
                                " from crop_pest_advisory_issued ciai, "+
                                "crop_master c,"+
                                "district dis,"+
                                "taluka t   where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code  " +
                                "  AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code " +
                                " AND ciai.flag='C' AND ciai.msgread='N' AND c.srno ='" + code  + "'", null);

                        newmsgno.add(cursor.getCount());
                    }
                    dialogInterface.dismiss();


                    adapter=new  CropAdapter(context,arraylist,selectedlanguage,newmsgno);
                    recyclerView.setAdapter(adapter);

                }
            });


            builder.setView(view);
            builder.show();

        } catch (Exception e) {
            Toast.makeText(this, "Error is in Second class in customalert method"+ e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    Map<String, String> params;

    String selectedlanguage;


    int reg_district_code, reg_taluka_code;
    String reg_mobile_number;
    }
