package com.example.cropsap.mcropsap_new;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.SSLUtil;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,AdapterView.OnItemSelectedListener, View.OnClickListener, SensorEventListener {
    String device_id, division_code;
    String k;
    public SQLiteDatabase db;
    ProgressDialog progressDialog;
    String message;

    // For data download
    ArrayList cropsap_crop1srno;
    ArrayList cropsap_crop1cropgroup;
    ArrayList cropsap_crop1name;
    ArrayList cropsap_crop1name_regional;
    ArrayList cropsap_crop1_botnicalname;
    ArrayList cropsap_crop1lastupdatedby;
    ArrayList cropsap_crop1lstupdateddatetime;

    ArrayList crop_variety_master1srno;
    ArrayList crop_variety_master1_cropcode;
    ArrayList crop_variety_master1_variety_type;
    ArrayList crop_variety_master1_varietyname;
    ArrayList crop_variety_master1_varietyname_regional;
    ArrayList crop_variety_master1_lastupdatedby;
    ArrayList crop_variety_master1_lastupdateddatetime;

    ArrayList crop_insect_etl_master1srno;
    ArrayList crop_insect_etl_master1cropcode;
    ArrayList crop_insect_etl_master1_insectcode;
    ArrayList crop_insect_etl_master1_ciirsrno;
    ArrayList crop_insect_etl_master1_igsrmsrno;
    ArrayList crop_insect_etl_master1rcname;
    ArrayList crop_insect_etl_master1rcnameregional;
    ArrayList crop_insect_etl_master1logicapplied;
    ArrayList crop_insect_etl_master1nearetlfrom;
    ArrayList crop_insect_etl_master1nearetlto;
    ArrayList crop_insect_etl_master1etl;
    ArrayList crop_insect_etl_master1aboveetl;
    ArrayList crop_insect_etl_master1lastupdatedby;
    ArrayList crop_insect_etl_master1lastupdateddatetime;

    ArrayList crop_insect_relation1srno;
    ArrayList crop_insect_relation1cropcode;
    ArrayList crop_insect_relation1inscetcode;
    ArrayList crop_insect_relation1infotype;
    ArrayList crop_insect_relation1inspectiontype;
    ArrayList crop_insect_relation1inspectionnos;
    ArrayList crop_insect_relation1lastupdatedby;
    ArrayList crop_insect_relation1lastupdateddatetime;
    ArrayList crop_insect_relation1idname;
    ArrayList crop_insect_relation1idnameregional;
    ArrayList crop_insect_relation1circmsrno;
    ArrayList crop_insect_relation1igscode;
    ArrayList crop_insect_relation1parentcirsrno;
    ArrayList crop_insect_relation1screendisporder;
    ArrayList crop_insect_relation1inspectionfor;

    ArrayList cgs1code;
    ArrayList cgs1name;
    ArrayList cgs1regional;
    ArrayList cgs1lastupdatedby;

    ArrayList cpssrno;
    ArrayList cpsetl_srno;
    ArrayList cpsetl_flag;
    ArrayList cpscrop_code;
    ArrayList cpscrop_growth_stage;
    ArrayList cpspest_code;
    ArrayList cpspest_growth_stage;
    ArrayList cpsbrief_advisory;
    ArrayList cpsdetail_advisory;
    ArrayList cpsbrief_advisory_regional;
    ArrayList cpsdetail_advisory_regional;
    ArrayList cpslastupdatedby;
    ArrayList cpspest_name;
    ArrayList cpscrop_name;
    ArrayList cpscgs_code;
    ArrayList cpspgs_code;

    ArrayList cropwise_pesticide_master_srno;
    ArrayList cropwise_pesticide_master_crop_code;
    ArrayList cropwise_pesticide_master_pesticide_type;
    ArrayList cropwise_pesticide_master_technical_name;
    ArrayList cropwise_pesticide_master_lastupdatedby;
    ArrayList cropwise_pesticide_master_lastupdateddate;

    ArrayList crop_pest_info_labels_srno;
    ArrayList crop_pest_info_labels_crop_code;
    ArrayList crop_pest_info_labels_pest_code;
    ArrayList crop_pest_info_labels_info_label_english;
    ArrayList crop_pest_info_labels_info_label_marathi;

    ArrayList idlist;
    ArrayList condition_name_en;
    ArrayList condition_name_mr;
    ArrayList lastupdatedbylist;

    ArrayList lastupdatedby;

    ArrayList end_date;
    ArrayList end_date_regional;

    ArrayList app_date;
    ArrayList app_version;
    ArrayList app_update_log1updated_date;
    ArrayList app_update_log1updated_version;

    ArrayList fertilizer_npk_details1srno;
    ArrayList fertilizer_npk_details1grade;
    ArrayList fertilizer_npk_details1gradename;
    ArrayList fertilizer_npk_details1npk;

    ArrayList district1statecode;
    ArrayList district1divisioncode;
    ArrayList district1districtcode;
    ArrayList district1name;
    ArrayList district1nameregional;
    ArrayList district1censusdiscode;
    ArrayList district1lastupdatedby;
    ArrayList district1lastupdateddatetime;
    String fin_year;
    boolean is_finyear_null;

    private void downloadData() {
        try {
            sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (sharedPreferences.contains("current_user")){
                current_user= sharedPreferences.getString("current_user", null);
            }

            Log.i("JJJJJ","url="+this.url+"ws_request="+this.ws_request+"url_for="+url_for);
            Log.i("JJJJJ",url+ws_request+url_for);

            SSLUtil.SSLCheck();
            stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    SSLUtil.SSLCheck();
                    Log.i("VIVZ","RESPONSEE ="+response);

                    if (response.trim().equals("Error")) {

                        progressDialog.dismiss();

                    }
                    else if(response.trim().equals("message")) {
                        Toast.makeText(WelcomeScreen.this, "Please Install Latest Version of M-CropSap Mobile Application\n" +
                                "कृपया नवीन एम-क्रॉपसॅप मोबाईल अँप इंस्टॉल करा", Toast.LENGTH_SHORT).show();

                        progressDialog.dismiss();

                    }
                    else if (response.trim().contains("error_version")) {
                        message = "This M-CropSap is of Older Version." + System.lineSeparator() + System.lineSeparator() + "Please Un-Install it and Download latest Version of M-CropSap" + System.lineSeparator() + System.lineSeparator() + "(Please Upload all Surveys before Un-Installing older version app)";
                    }
                    else {
                        try {
                            Log.d("MainActivity", "onErrorResponseMira12: " +response);
                            JSONObject download_data= new JSONObject(response);

                            db.delete("crop_master",null,null);
                            JSONArray cropsap_crop=download_data.getJSONArray("cropsap_crop");

                            if(cropsap_crop!=null){
                                for (int i=0; i<cropsap_crop.length(); i++){
                                    JSONObject jsonObject=cropsap_crop.getJSONObject(i);
                                    ContentValues contentValues=new ContentValues();
                                    String srno=jsonObject.getString("srno");
                                    String crop_group=jsonObject.getString("crop_group");
                                    String crop_name=jsonObject.getString("crop_name");
                                    String crop_name_regional=jsonObject.getString("crop_name_regional");
                                    String crop_botanical_name=jsonObject.getString("crop_botanical_name");
                                    String lastupdatedby=jsonObject.getString("lastupdatedby");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    cropsap_crop1srno.add(srno);
                                    cropsap_crop1cropgroup.add(crop_group);
                                    cropsap_crop1name.add(crop_name);
                                    cropsap_crop1name_regional.add(crop_name_regional);
                                    cropsap_crop1_botnicalname.add(crop_botanical_name);
                                    cropsap_crop1lastupdatedby.add(userid);
                                    cropsap_crop1lstupdateddatetime.add(lastupdateddatetime);

                                    contentValues.put("srno", srno);
                                    contentValues.put("crop_group", crop_group);
                                    contentValues.put("crop_name", crop_name);
                                    contentValues.put("crop_name_regional", crop_name_regional);
                                    contentValues.put("crop_botanical_name", crop_botanical_name);
                                    if(userid!=null && !userid.isEmpty() && !userid.equals("null")) {
                                        contentValues.put("lastupdatedby", userid);
                                    }else{
                                        contentValues.put("lastupdatedby", lastupdatedby != null ? lastupdatedby:"system");
                                    }
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    long result = db.insert("crop_master", null, contentValues);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert row for srno=" + srno);
                                    }
                                }
                            }

                            db.delete("app_update_log",null,null);
                            JSONArray app_update_log=download_data.getJSONArray("app_update_log");
                            if(app_update_log!=null){

                                for (int i=0; i<app_update_log.length(); i++){
                                    JSONObject jsonObject=app_update_log.getJSONObject(i);
                                    String updated_date=jsonObject.getString("updated_date");
                                    String updated_version=jsonObject.getString("updated_version");
                                    app_update_log1updated_date.add(updated_date);
                                    app_update_log1updated_version.add(updated_version);

                                    ContentValues cv = new ContentValues();
                                    cv.put("updated_date", updated_date);
                                    cv.put("updated_version", updated_version);
                                    long rowId = db.insert("app_update_log", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert app_update_log: date=" + updated_date + ", version=" + updated_version);
                                    }
                                }

                            }

                            db.delete("crop_variety_master",null,null);
                            JSONArray crop_variety_master=download_data.getJSONArray("crop_variety_master");

                            if(crop_variety_master!=null){
                                for (int i=0; i<crop_variety_master.length(); i++){
                                    JSONObject jsonObject=crop_variety_master.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String crop_code=jsonObject.getString("crop_code");
                                    String variety_type=jsonObject.getString("variety_type");
                                    String variety_name=jsonObject.getString("variety_name");
                                    String variety_name_regional=jsonObject.getString("variety_name_regional");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    crop_variety_master1srno.add(srno);
                                    crop_variety_master1_cropcode.add(crop_code);
                                    crop_variety_master1_variety_type.add(variety_type);
                                    crop_variety_master1_varietyname.add(variety_name);
                                    crop_variety_master1_varietyname_regional.add(variety_name_regional);
                                    crop_variety_master1_lastupdatedby.add(userid);
                                    crop_variety_master1_lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues contentValues=new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("crop_code", crop_code);
                                    contentValues.put("variety_type", variety_type);
                                    contentValues.put("variety_name", variety_name);
                                    contentValues.put("variety_name_regional", variety_name_regional);
                                    contentValues.put("lastupdatedby",userid);
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    db.insert("crop_variety_master", null, contentValues);
                                }

                            }

                            db.delete("crop_pest_etl_master",null,null);
                            JSONArray crop_pest_etl_master=download_data.getJSONArray("crop_pest_etl_master");

                            if(crop_pest_etl_master!=null){
                                for (int i=0; i<crop_pest_etl_master.length(); i++){
                                    JSONObject jsonObject=crop_pest_etl_master.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String crop_code=jsonObject.getString("crop_code");
                                    String pest_code=jsonObject.getString("pest_code");
                                    String ciir_srno=jsonObject.getString("ciir_srno");
                                    String igsrm_srno=jsonObject.getString("igsrm_srno");
                                    String rc_name=jsonObject.getString("rc_name");
                                    String rc_name_regional=jsonObject.getString("rc_name_regional");
                                    String logic_applied=jsonObject.getString("logic_applied");
                                    String near_etl_from=jsonObject.getString("near_etl_from");
                                    String near_etl_to=jsonObject.getString("near_etl_to");
                                    String etl=jsonObject.getString("etl");
                                    String above_etl=jsonObject.getString("above_etl");
                                    String lastupdatedby=jsonObject.getString("lastupdatedby");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");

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

                                    ContentValues contentValues=new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("crop_code", crop_code);
                                    contentValues.put("pest_code", pest_code);
                                    contentValues.put("ciir_srno", ciir_srno);
                                    contentValues.put("igsrm_srno", igsrm_srno);
                                    contentValues.put("rc_name", rc_name);
                                    contentValues.put("rc_name_regional", rc_name_regional);
                                    contentValues.put("logic_applied", logic_applied);
                                    contentValues.put("near_etl_from", near_etl_from);
                                    contentValues.put("near_etl_to", near_etl_to);
                                    contentValues.put("etl", etl);
                                    contentValues.put("above_etl", above_etl);
                                    contentValues.put("lastupdatedby", lastupdatedby);
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    db.insert("crop_pest_etl_master", null, contentValues);
                                }

                            }

                            db.delete("crop_pest_inspection_relation",null,null);
                            JSONArray crop_pest_relation=download_data.getJSONArray("crop_pest_relation");

                            if(crop_pest_relation !=null){
                                for (int i=0; i<crop_pest_relation.length(); i++){
                                    JSONObject jsonObject=crop_pest_relation.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String crop_code=jsonObject.getString("crop_code");
                                    String pest_code=jsonObject.getString("pest_code");
                                    String info_type=jsonObject.getString("info_type");
                                    String inspection_type=jsonObject.getString("inspection_type");
                                    String inspection_nos=jsonObject.getString("inspection_nos");
                                    String lastupdatedby=jsonObject.getString("lastupdatedby");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    String id_name=jsonObject.getString("id_name");
                                    String id_name_regional=jsonObject.getString("id_name_regional");
                                    String circm_srno=jsonObject.getString("circm_srno");
                                    String igs_code=jsonObject.getString("igs_code");
                                    String parent_cir_srno=jsonObject.getString("parent_cir_srno");
                                    String screen_disp_order=jsonObject.getString("screen_disp_order");
                                    String inspection_for=String.valueOf(roleid);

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

                                    ContentValues contentValues=new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("crop_code", crop_code);
                                    contentValues.put("pest_code", pest_code);
                                    contentValues.put("info_type", info_type);
                                    contentValues.put("inspection_type", inspection_type);
                                    contentValues.put("inspection_nos", inspection_nos);
                                    contentValues.put("lastupdatedby", lastupdatedby);
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    contentValues.put("id_name", id_name);
                                    contentValues.put("id_name_regional", id_name_regional);
                                    contentValues.put("circm_srno", circm_srno);
                                    contentValues.put("igs_code", igs_code);
                                    contentValues.put("parent_cir_srno", parent_cir_srno);
                                    contentValues.put("screen_disp_order", screen_disp_order);
                                    contentValues.put("inspection_for", inspection_for);
                                    db.insert("crop_pest_inspection_relation", null, contentValues);
                                }

                            }

                            db.delete("pest_master",null,null);
                            JSONArray pest_master=download_data.getJSONArray("pest_master");

                            if(pest_master!=null){
                                for (int i=0; i<pest_master.length(); i++){
                                    JSONObject jsonObject=pest_master.getJSONObject(i);

                                    String srno=jsonObject.getString("srno");
                                    String pest_type=jsonObject.getString("pest_type");
                                    String pest_name=jsonObject.getString("pest_name");
                                    String pest_name_regional=jsonObject.getString("pest_name_regional");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    String lastupdatedby = userid;
                                    if ((lastupdatedby == null || (lastupdatedby.isEmpty()) || (lastupdatedby.equals("null")))) {
                                        lastupdatedby = jsonObject.optString("lastupdatedby", "system");
                                    }

                                    ContentValues contentValues=new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("pest_type", pest_type);
                                    contentValues.put("pest_name", pest_name);
                                    contentValues.put("pest_name_regional", pest_name_regional);
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    contentValues.put("lastupdatedby", lastupdatedby);
                                    db.insert("pest_master", null, contentValues);
                                }

                            }

                            db.delete("season", null, null);
                            JSONArray season=download_data.getJSONArray("season");

                            if(season!=null){
                                for (int i=0; i<season.length(); i++){
                                    JSONObject jsonObject=season.getJSONObject(i);
                                    String code=jsonObject.getString("code");
                                    String season_name=jsonObject.getString("season_name");
                                    String season_name_regional=jsonObject.getString("season_name_regional");
                                    String lastupdatedby = jsonObject.optString("lastupdatedby");
                                    if (lastupdatedby == null || lastupdatedby.equalsIgnoreCase("null") || lastupdatedby.trim().isEmpty()) {
                                        lastupdatedby = "system";
                                    }
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    season1code.add(code);
                                    season1name.add(season_name);
                                    season1regional.add(season_name_regional);
                                    season1lastupdatedby.add(lastupdatedby);
                                    season1lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("code", code);
                                    cv.put("season_name", season_name);
                                    cv.put("season_name_regional", season_name_regional);
                                    cv.put("lastupdatedby", lastupdatedby);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId = db.insert("season", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into season: code=" + code);
                                    }
                                }

                            }

                            db.delete("soil_moisture_master", null, null);
                            JSONArray soil_moisture=download_data.getJSONArray("soil_moisture_master");

                            if(soil_moisture!=null){
                                for (int i=0; i<soil_moisture.length(); i++){
                                    JSONObject jsonObject=soil_moisture.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String soil_moisture_name=jsonObject.getString("soil_moisture");
                                    String soil_moisture_regional=jsonObject.getString("soil_moisture_regional");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    soil_moisture1code.add(srno);
                                    soil_moisture1name.add(soil_moisture_name);
                                    soil_moisture1regional.add(soil_moisture_regional);
                                    soil_moisture1lastupdatedby.add(userid);
                                    soil_moisture1lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("soil_moisture", soil_moisture_name);
                                    cv.put("soil_moisture_regional", soil_moisture_regional);
                                    cv.put("lastupdatedby", userid);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId = db.insert("soil_moisture_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into soil_moisture_master: srno=" + srno);
                                    }
                                }

                            }

                            db.delete("crop_stage_master",null,null);
                            JSONArray crop_growth_stage=download_data.getJSONArray("crop_stage_master");

                            if(crop_growth_stage!=null && crop_growth_stage.length()>0){
                                for (int i=0; i<crop_growth_stage.length(); i++){
                                    JSONObject jsonObject=crop_growth_stage.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String cs_name=jsonObject.getString("cs_name");
                                    String cs_name_regional=jsonObject.getString("cs_name_regional");
                                    cgs1code.add(srno);
                                    cgs1name.add(cs_name);
                                    cgs1regional.add(cs_name_regional);
                                    cgs1lastupdatedby.add(userid);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("cs_name", cs_name);
                                    cv.put("cs_name_regional", cs_name_regional);
                                    cv.put("lastupdatedby", userid);
                                    long rowId = db.insert("crop_stage_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into crop_stage_master: srno=" + srno);
                                    }
                                }

                            }

                            db.execSQL("create table if not exists pest_growth_stage_master(srno CHARACTER(1) not null, pgs_name VARCHAR(32) not null, pgs_name_regional VARCHAR(64) not null, lastupdatedby BIGINT not null, CONSTRAINT pest_growth_stage_master_pk PRIMARY KEY ( srno));");

                            db.delete("pest_growth_stage_master",null,null);
                            JSONArray pest_growth_stage=download_data.getJSONArray("pest_growth_stage_master");

                            if(pest_growth_stage!=null && pest_growth_stage.length()>0){
                                for (int i=0; i<pest_growth_stage.length(); i++){
                                    JSONObject jsonObject=pest_growth_stage.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String pgs_name=jsonObject.getString("pgs_name");
                                    String pgs_name_regional=jsonObject.getString("pgs_name_regional");
                                    pgs1code.add(srno);
                                    pgs1name.add(pgs_name);
                                    pgs1regional.add(pgs_name_regional);
                                    pgs1lastupdatedby.add(userid);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("pgs_name", pgs_name);
                                    cv.put("pgs_name_regional", pgs_name_regional);
                                    cv.put("lastupdatedby", userid);
                                    long rowId = db.insert("pest_growth_stage_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into pest_growth_stage_master: srno=" + srno);
                                    }
                                }

                            }

                            db.execSQL("create table if not exists crop_pest_situation_advisory_capsu_master(srno INTEGER not null, etl_srno INTEGER not null,etl_flag CHARACTER(1000), crop_code INTEGER not null, crop_growth_stage VARCHAR(1000) not null, pest_code INTEGER not null, pest_growth_stage CHARACTER(100), brief_advisory VARCHAR(1000) not null, detail_advisory VARCHAR(1000) not null, brief_advisory_regional VARCHAR(1000), detail_advisory_regional VARCHAR(1000), lastupdatedby BIGINT, crop_name VARCHAR, pest_name VARCHAR, cgs_code INTEGER, pgs_code INTEGER);");

                            db.delete("crop_pest_situation_advisory_capsu_master",null,null);
                            JSONArray crop_pest_situation_advisory_capsu_master=download_data.getJSONArray("crop_pest_situation_advisory_capsu_master");

                            if(crop_pest_situation_advisory_capsu_master!=null && crop_pest_situation_advisory_capsu_master.length()>0){
                                for (int i=0; i<crop_pest_situation_advisory_capsu_master.length(); i++){
                                    JSONObject jsonObject=crop_pest_situation_advisory_capsu_master.getJSONObject(i);
                                    cpssrno.add(jsonObject.getString("srno"));
                                    cpsetl_srno.add(jsonObject.getString("etl_srno"));
                                    cpsetl_flag.add(jsonObject.getString("etl_flag"));
                                    cpscrop_code.add(jsonObject.getString("crop_code"));
                                    cpscrop_growth_stage.add(jsonObject.getString("crop_growth_stage"));
                                    cpspest_code.add(jsonObject.getString("pest_code"));
                                    cpspest_growth_stage.add(jsonObject.getString("pest_growth_stage"));
                                    cpsbrief_advisory.add(jsonObject.getString("brief_advisory"));
                                    cpsdetail_advisory.add(jsonObject.getString("detail_advisory"));
                                    cpsbrief_advisory_regional.add(jsonObject.getString("brief_advisory_regional"));
                                    cpsdetail_advisory_regional.add(jsonObject.getString("detail_advisory_regional"));
                                    cpscrop_name.add(jsonObject.getString("crop_name"));
                                    cpspest_name.add(jsonObject.getString("pest_name"));
                                    cpscgs_code.add(jsonObject.getString("cgs_code"));
                                    cpspgs_code.add(jsonObject.getString("pgs_code"));
                                    cpslastupdatedby.add(userid);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", jsonObject.getInt("srno"));
                                    cv.put("etl_srno", jsonObject.getInt("etl_srno"));
                                    cv.put("etl_flag", jsonObject.optString("etl_flag"));
                                    cv.put("crop_code", jsonObject.getInt("crop_code"));
                                    cv.put("crop_growth_stage", jsonObject.getString("crop_growth_stage"));
                                    cv.put("pest_code", jsonObject.getInt("pest_code"));
                                    cv.put("pest_growth_stage", jsonObject.optString("pest_growth_stage"));
                                    cv.put("brief_advisory", jsonObject.getString("brief_advisory"));
                                    cv.put("detail_advisory", jsonObject.getString("detail_advisory"));
                                    cv.put("brief_advisory_regional", jsonObject.optString("brief_advisory_regional"));
                                    cv.put("detail_advisory_regional", jsonObject.optString("detail_advisory_regional"));
                                    cv.put("lastupdatedby", userid);
                                    cv.put("crop_name", jsonObject.optString("crop_name"));
                                    cv.put("pest_name", jsonObject.optString("pest_name"));
                                    cv.put("cgs_code",  jsonObject.optInt("cgs_code"));
                                    cv.put("pgs_code",  jsonObject.optInt("pgs_code"));
                                    long rowId=db.insert("crop_pest_situation_advisory_capsu_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into crop_pest_situation_advisory_capsu_master: srno=" + jsonObject.getString("srno"));
                                    }
                                }

                            }

                            db.delete("crop_stage_relation_master",null,null);
                            JSONArray cgs_relation=download_data.getJSONArray("crop_stage_relation_master");

                            if(cgs_relation!=null && cgs_relation.length()>0){
                                for (int i=0; i<cgs_relation.length(); i++){
                                    JSONObject jsonObject=cgs_relation.getJSONObject(i);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", jsonObject.getInt("srno"));
                                    cv.put("crop_code", jsonObject.getInt("crop_code"));
                                    cv.put("cgs_srno", jsonObject.getInt("cgs_srno"));
                                    cv.put("growth_seq", jsonObject.getInt("growth_seq"));
                                    cv.put("lastupdatedby", userid);
                                    db.insert("crop_stage_relation_master", null, cv);
                                }

                            }

                            db.delete("soil_master",null,null);
                            JSONArray soil_master=download_data.getJSONArray("soil_master");

                            if(soil_master!=null){
                                for (int i=0; i<soil_master.length(); i++){
                                    JSONObject jsonObject=soil_master.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String soil_type=jsonObject.getString("soil_type");
                                    String soil_type_regional=jsonObject.getString("soil_type_regional");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    soil_master1srno.add(srno);
                                    soil_master1type.add(soil_type);
                                    soil_master1typeregional.add(soil_type_regional);
                                    soil_master1lastupdatedby.add(userid);
                                    soil_master1lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("soil_type", soil_type);
                                    cv.put("soil_type_regional", soil_type_regional);
                                    cv.put("lastupdatedby", userid);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId = db.insert("soil_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into soil_master → values=" + cv.toString());
                                    }
                                }

                            }

                            db.delete("state",null,null);
                            JSONArray state=download_data.getJSONArray("state");

                            if(state!=null && state.length()>0){
                                for (int i=0; i<state.length(); i++){
                                    JSONObject jsonObject=state.getJSONObject(i);
                                    String state_code=jsonObject.getString("state_code");
                                    String state_name=jsonObject.getString("state_name");
                                    String state_name_regional=jsonObject.optString("state_name_regional");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    state1code.add(state_code);
                                    state1name.add(state_name);
                                    state1regrional.add(state_name_regional);
                                    state1lastupdatedby.add(userid);
                                    state1lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("state_code", state_code);
                                    cv.put("state_name", state_name);
                                    cv.put("state_name_regional", state_name_regional);
                                    cv.put("lastupdatedby", userid);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId = db.insert("state", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into state: state_code=" + state_code);
                                    }
                                }

                            }

                            JSONArray district=download_data.getJSONArray("district");

                            if(district!=null && district.length()>0){
                                for (int i=0; i<district.length(); i++){
                                    JSONObject jsonObject=district.getJSONObject(i);

                                    String state_code=jsonObject.getString("state_code");
                                    String division_code=jsonObject.getString("division_code");
                                    String district_code=jsonObject.getString("district_code");
                                    String district_name=jsonObject.getString("district_name");
                                    String district_name_regional=jsonObject.optString("district_name_regional");
                                    String censusdistcode=jsonObject.optString("censusdistcode");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    district1statecode.add(state_code);
                                    district1divisioncode.add(division_code);
                                    district1districtcode.add(district_code);
                                    district1name.add(district_name);
                                    district1nameregional.add(district_name_regional);
                                    district1censusdiscode.add(censusdistcode);
                                    district1lastupdatedby.add(userid);
                                    district1lastupdateddatetime.add(lastupdateddatetime);
                                    ContentValues cv = new ContentValues();
                                    cv.put("state_code", state_code);
                                    cv.put("division_code", division_code);
                                    cv.put("district_code", district_code);
                                    cv.put("district_name", district_name);
                                    cv.put("district_name_regional", district_name_regional);
                                    cv.put("censusdistcode", censusdistcode);
                                    cv.put("lastupdatedby", userid);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long result = db.insert("district", null, cv);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert into district: district_code=" + district_code);
                                    }
                                }

                            }

                            db.execSQL("DROP TABLE IF EXISTS village_survey_conditions;");
                            db.execSQL(
                                    "CREATE TABLE IF NOT EXISTS village_survey_conditions (" +
                                            "crop_id INTEGER NOT NULL, " +
                                            "crop_english_name TEXT, " +
                                            "crop_marathi_name TEXT, " +
                                            "lastupdatedby INTEGER NOT NULL, " +
                                            "lastupdateddatetime TEXT" +
                                            ");"
                            );
                            db.delete("village_survey_conditions", null, null);

                            JSONArray village_survey_conditions = download_data.optJSONArray("village_survey_conditions");

                            if (village_survey_conditions != null && village_survey_conditions.length() > 0) {
                                for (int i = 0; i < village_survey_conditions.length(); i++) {
                                    // a bad row is logged and skipped, the rest still get stored
                                    try {
                                        JSONObject jsonObject = village_survey_conditions.getJSONObject(i);

                                        String crop_id = jsonObject.optString("id", "0");
                                        String conditionEn = jsonObject.optString("condition_name_en", "");
                                        String conditionMr = jsonObject.optString("condition_name_mr", "");
                                        String lastupdatedby = jsonObject.optString("lastupdatedby",  String.valueOf(userid));
                                        String lastupdateddatetime = jsonObject.optString("lastupdateddatetime", "");

                                        idlist.add(crop_id);
                                        condition_name_en.add(conditionEn);
                                        condition_name_mr.add(conditionMr);
                                        lastupdatedbylist.add(lastupdatedby);
                                        lastupdateddatetimelist.add(lastupdateddatetime);

                                        ContentValues cv = new ContentValues();
                                        cv.put("crop_id", crop_id);
                                        cv.put("crop_english_name", conditionEn);
                                        cv.put("crop_marathi_name", conditionMr);
                                        cv.put("lastupdatedby", Long.parseLong(lastupdatedby));
                                        cv.put("lastupdateddatetime", lastupdateddatetime);

                                        long rowId = db.insert("village_survey_conditions", null, cv);
                                        if (rowId == -1) {
                                            Log.e("DB_ERROR", "Failed to insert village_survey_conditions: crop_id=" + crop_id);
                                        }

                                    } catch (Exception err) {
                                        Log.e("DB_EXCEPTION", "Error parsing/inserting JSON object at index " + i, err);
                                    }
                                }
                            } else {
                                Log.i("VILLAGE_SURVEY", "No village_survey_conditions data found.");
                            }

                            db.execSQL("DROP TABLE IF EXISTS crop_stage_master_Survey;");
                            db.execSQL(
                                    "CREATE TABLE IF NOT EXISTS crop_stage_master_Survey (" +
                                            "survey_id INTEGER NOT NULL, " +
                                            "stage_name_en TEXT, " +
                                            "stage_name_mr TEXT, " +
                                            "lastupdatedby INTEGER NOT NULL, " +
                                            "lastupdateddatetime BIGINT" +
                                            ");"
                            );
                            db.delete("crop_stage_master_Survey", null, null);
                            JSONArray crop_stage_master_Survey=download_data.getJSONArray("crop_stage_master_Survey");

                            if(crop_stage_master_Survey!=null && crop_stage_master_Survey.length()>0){
                                for (int i=0; i<crop_stage_master_Survey.length(); i++){
                                    JSONObject jsonObject=crop_stage_master_Survey.getJSONObject(i);
                                    String id=jsonObject.getString("id");
                                    String stage_name_en=jsonObject.getString("stage_name_en");
                                    String stage_name_mr=jsonObject.optString("stage_name_mr");
                                    String lastupdatedby = jsonObject.optString("lastupdatedby",  String.valueOf(userid));
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    surveyidlist.add(id);
                                    WelcomeScreen.this.stage_name_en.add(stage_name_en);
                                    WelcomeScreen.this.stage_name_mr.add(stage_name_mr);
                                    WelcomeScreen.this.lastupdatedby.add(lastupdatedby);
                                    WelcomeScreen.this.lastupdateddatetime.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("survey_id", id);
                                    cv.put("stage_name_en", stage_name_en);
                                    cv.put("stage_name_mr", stage_name_mr);
                                    cv.put("lastupdatedby", lastupdatedby);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId =db.insert("crop_stage_master_Survey", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into crop_stage_master_Survey: survey_id=" + id);
                                    }
                                }

                            }

                            db.execSQL("DROP TABLE IF EXISTS crop_survey_plot_stress_master;");

                            db.execSQL("CREATE TABLE IF NOT EXISTS crop_survey_plot_stress_master (\n" +
                                    "    survey_id INTEGER PRIMARY KEY,\n" +
                                    "    stress_name_en TEXT,\n" +
                                    "    stress_name_mr TEXT,\n" +
                                    "    lastupdatedby INTEGER,\n" +
                                    "    lastupdateddatetime TEXT" +
                                    ");");
                            db.delete("crop_survey_plot_stress_master",null,null);
                            JSONArray crop_survey_plot_stress_master=download_data.getJSONArray("crop_survey_plot_stress_master");

                            if(crop_survey_plot_stress_master!=null && crop_survey_plot_stress_master.length()>0){
                                for (int i=0; i<crop_survey_plot_stress_master.length(); i++){
                                    JSONObject jsonObject=crop_survey_plot_stress_master.getJSONObject(i);
                                    String id=jsonObject.getString("id");
                                    String stress_name_en=jsonObject.getString("stress_name_en");
                                    String stress_name_mr=jsonObject.optString("stress_name_mr");
                                    String lastupdatedby = jsonObject.optString("lastupdatedby",  String.valueOf(userid));
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    idList.add(id);
                                    stressNameEnList.add(stress_name_en);
                                    stressNameMrList.add(stress_name_mr);
                                    lastUpdatedByList.add(lastupdatedby);
                                    lastUpdatedDatetimeList.add(lastupdateddatetime);

                                    ContentValues cv = new ContentValues();
                                    cv.put("survey_id", id);
                                    cv.put("stress_name_en", stress_name_en);
                                    cv.put("stress_name_mr", stress_name_mr);
                                    cv.put("lastupdatedby", lastupdatedby);
                                    cv.put("lastupdateddatetime", lastupdateddatetime);
                                    long rowId =db.insert("crop_survey_plot_stress_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into crop_survey_plot_stress_master: survey_id=" + id);
                                    }
                                }

                            }

                            JSONArray taluka=download_data.getJSONArray("taluka");

                            if(taluka!=null && taluka.length()>0){
                                for (int i=0; i<taluka.length(); i++){
                                    JSONObject jsonObject=taluka.getJSONObject(i);
                                    ContentValues contentValues= new ContentValues();
                                    String state_code=jsonObject.getString("state_code");
                                    String district_code=jsonObject.getString("district_code");
                                    String sub_division_code=jsonObject.getString("sub_division_code");
                                    String taluka_code=jsonObject.getString("taluka_code");
                                    String taluka_name=jsonObject.getString("taluka_name");
                                    String taluka_name_regional=jsonObject.optString("taluka_name_regional");
                                    String censusblockcode=jsonObject.optString("censusblockcode");
                                    String lastupdateddatetime=jsonObject.getString("lastupdateddatetime");
                                    taluka1statecode.add(state_code);
                                    taluka1districtcode.add(district_code);
                                    taluka1subdivisoncode.add(sub_division_code);
                                    taluka1talukacode.add(taluka_code);
                                    taluka1talukaname.add(taluka_name);
                                    taluka1nameregional.add(taluka_name_regional);
                                    taluka1cenuscode.add(censusblockcode);
                                    taluka1lastupdatedby.add(userid);
                                    taluka1lastupdateddatetime.add(lastupdateddatetime);

                                    contentValues.put("state_code", state_code);
                                    contentValues.put("district_code", district_code);
                                    contentValues.put("sub_division_code", sub_division_code);
                                    contentValues.put("taluka_code", taluka_code);
                                    contentValues.put("taluka_name", taluka_name);
                                    contentValues.put("taluka_name_regional", taluka_name_regional);
                                    contentValues.put("censusblockcode", censusblockcode);
                                    contentValues.put("lastupdatedby", userid);
                                    contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                    long result = db.insert("taluka", null, contentValues);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert into taluka: taluka_code=" + taluka_code);
                                    }
                                }

                            }

                            // villages are only sent for roles 20 and above
                            if(role>=20) {
                                Log.i("VVVV", "role is greater than 20=" + role);
                                JSONArray villages = download_data.getJSONArray("villages");
                                Log.i("VILLF","villages="+villages.toString());
                                if (villages != null && villages.length() > 0) {
                                    for (int i = 0; i < villages.length(); i++) {
                                        JSONObject jsonObject = villages.getJSONObject(i);
                                        ContentValues contentValues = new ContentValues();
                                        String state_code = jsonObject.getString("state_code");
                                        String district_code = jsonObject.getString("district_code");
                                        String taluka_code = jsonObject.getString("taluka_code");
                                        String village_code = jsonObject.getString("village_code");
                                        String village_name = jsonObject.getString("village_name");
                                        String village_name_regional = jsonObject.optString("village_name_regional");
                                        String census_village_code = jsonObject.optString("census_village_code");
                                        String lastupdateddatetime = jsonObject.getString("lastupdateddatetime");

                                        villages1statecode.add(state_code);
                                        villages1districtcode.add(district_code);
                                        villages1talukacode.add(taluka_code);
                                        villages1villageode.add(village_code);
                                        villages1name.add(village_name);
                                        villages1regional.add(village_name_regional);
                                        villages1censuscode.add(census_village_code);
                                        villages1lastupdatedby.add(userid);
                                        villages1lastupdateddatetime.add(lastupdateddatetime);

                                        contentValues.put("state_code", state_code);
                                        contentValues.put("district_code", district_code);
                                        contentValues.put("taluka_code", taluka_code);
                                        contentValues.put("village_code", village_code);
                                        contentValues.put("village_name", village_name);
                                        contentValues.put("village_name_regional", village_name_regional);
                                        contentValues.put("census_village_code", census_village_code);
                                        contentValues.put("lastupdatedby", userid);
                                        contentValues.put("lastupdateddatetime", lastupdateddatetime);
                                        long result = db.insert("village", null, contentValues);
                                        if (result == -1) { // -1 means insert failed
                                            Log.e("DB_ERROR", "Failed to insert into village: village_code=" + village_code);
                                        }
                                    }

                                }
                            }
                            else{
                                Log.i("VVVV", "role is less than 20=" + role);
                            }

                            Log.i("VVVV", "role is less than 20=" + role);

                            db.delete("technicaldetails",null,null);
                            JSONArray technicaldetails=download_data.getJSONArray("technicaldetails");

                            if(technicaldetails !=null && technicaldetails.length()>0){
                                for (int i=0; i<technicaldetails.length(); i++){
                                    JSONObject jsonObject=technicaldetails.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String licno=jsonObject.getString("licno");
                                    String lictype=jsonObject.getString("lictype");
                                    String manufacturerdealername=jsonObject.getString("manufacturerdealername");
                                    String technicalname=jsonObject.getString("technicalname");
                                    String tradename=jsonObject.getString("tradename");
                                    technicaldetails1srno.add(srno);
                                    technicaldetails1licno.add(licno);
                                    technicaldetails1lictype.add(lictype);
                                    technicaldetails1manufacturename.add(manufacturerdealername);
                                    technicaldetails1technicalname.add(technicalname);
                                    technicaldetails1tradename.add(tradename);

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("licno", licno);
                                    contentValues.put("lictype", lictype);
                                    contentValues.put("manufacturerdealername", manufacturerdealername);
                                    contentValues.put("technicalname", technicalname);
                                    contentValues.put("tradename", tradename);
                                    long result = db.insert("technicaldetails", null, contentValues);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert into technicaldetails: srno=" + srno);
                                    }
                                }

                            }

                            db.delete("fertilizer_npk_details",null,null);
                            JSONArray fertilizer_npk_details=download_data.getJSONArray("fertilizer_npk_details");

                            if(fertilizer_npk_details !=null && fertilizer_npk_details.length()>0){
                                for (int i=0; i<fertilizer_npk_details.length(); i++){
                                    JSONObject jsonObject=fertilizer_npk_details.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String fgrade=jsonObject.getString("fgrade");
                                    String fgradename=jsonObject.getString("fgradename");
                                    String npk=jsonObject.getString("npk");
                                    fertilizer_npk_details1srno.add(srno);
                                    fertilizer_npk_details1grade.add(fgrade);
                                    fertilizer_npk_details1gradename.add(fgradename);
                                    fertilizer_npk_details1npk.add(npk);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("srno", srno);
                                    contentValues.put("fgrade", fgrade);
                                    contentValues.put("fgradename", fgradename);
                                    contentValues.put("npk", npk);
                                    long result = db.insert("fertilizer_npk_details", null, contentValues);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert into fertilizer_npk_details: srno=" + srno);
                                    }
                                }

                            }

                            db.delete("app_version_log",null,null);
                            JSONArray cropsap_version=download_data.getJSONArray("app_version_log");

                            if(cropsap_version !=null && cropsap_version.length()>0){
                                for (int i=0; i<cropsap_version.length(); i++){
                                    JSONObject jsonObject=cropsap_version.getJSONObject(i);
                                    String version_date=jsonObject.getString("version_date");
                                    String version_no=jsonObject.getString("version_no");
                                    app_date.add(version_date);
                                    app_version.add(version_no);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("version_date", version_date);
                                    contentValues.put("version_no", version_no);
                                    long result = db.insert("app_version_log", null, contentValues);
                                    if (result == -1) { // -1 means insert failed
                                        Log.e("DB_ERROR", "Failed to insert into app_version_log: version_no=" + version_no);
                                    }
                                }

                            }

                            db.delete("smd_master",null,null);
                            JSONArray smd_master=download_data.getJSONArray("smd_master");
                            Log.i("NNNNN","TTTRRRR ="+smd_master.toString());


                            if(smd_master !=null && smd_master.length()>0){
                                for (int i=0; i<smd_master.length(); i++){
                                    JSONObject jsonObject=smd_master.getJSONObject(i);
                                    String week_no=jsonObject.getString("week_no");
                                    String start_date=jsonObject.getString("start_date");
                                    String end_date=jsonObject.getString("end_date");
                                    String start_date_regional=jsonObject.optString("start_date_regional");
                                    String end_date_regional=jsonObject.optString("end_date_regional");
                                    WelcomeScreen.this.week_no.add(week_no);
                                    WelcomeScreen.this.start_date.add(start_date);
                                    WelcomeScreen.this.end_date.add(end_date);
                                    WelcomeScreen.this.start_date_regional.add(start_date_regional);
                                    WelcomeScreen.this.end_date_regional.add(end_date_regional);

                                    ContentValues cv = new ContentValues();
                                    cv.put("week_no", week_no);
                                    cv.put("start_date", start_date);
                                    cv.put("end_date", end_date);
                                    cv.put("start_date_regional", start_date_regional);
                                    cv.put("end_date_regional", end_date_regional);
                                    long rowId = db.insert("smd_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into smd_master: week_no=" + week_no);
                                    }
                                }

                            }

                            db.delete("cropwise_pesticide_master",null,null);
                            JSONArray cropwise_pesticide_master=download_data.getJSONArray("cropwise_pesticide_master");
                            Log.i("BBBBBB","PESTTT ="+cropwise_pesticide_master.toString());

                            if(cropwise_pesticide_master !=null && cropwise_pesticide_master.length()>0){
                                for (int i=0; i<cropwise_pesticide_master.length(); i++){
                                    JSONObject jsonObject=cropwise_pesticide_master.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String crop_code=jsonObject.getString("crop_code");
                                    String pesticide_type=jsonObject.getString("pesticide_type");
                                    String technical_name=jsonObject.getString("technical_name");
                                    String lastupdatedby = jsonObject.optString("lastupdatedby",  String.valueOf(userid));
                                    String lastupdateddate=jsonObject.getString("lastupdateddate");
                                    cropwise_pesticide_master_srno.add(srno);
                                    cropwise_pesticide_master_crop_code.add(crop_code);
                                    cropwise_pesticide_master_pesticide_type.add(pesticide_type);
                                    cropwise_pesticide_master_technical_name.add(technical_name);
                                    cropwise_pesticide_master_lastupdatedby.add(lastupdatedby);
                                    cropwise_pesticide_master_lastupdateddate.add(lastupdateddate);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("crop_code", crop_code);
                                    cv.put("pesticide_type", pesticide_type);
                                    cv.put("technical_name", technical_name);
                                    cv.put("lastupdatedby", lastupdatedby);
                                    cv.put("lastupdateddate", lastupdateddate);
                                    long rowId=db.insert("cropwise_pesticide_master", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into cropwise_pesticide_master: srno=" + srno);
                                    }
                                }

                            }

                            db.delete("crop_pest_info_labels",null,null);
                            JSONArray crop_pest_info_labels =download_data.getJSONArray("crop_pest_info_labels");

                            if(crop_pest_info_labels !=null && crop_pest_info_labels.length()>0){
                                for (int i=0; i<crop_pest_info_labels.length(); i++){
                                    JSONObject jsonObject=crop_pest_info_labels.getJSONObject(i);
                                    String srno=jsonObject.getString("srno");
                                    String crop_code=jsonObject.getString("crop_code");
                                    String pest_code=jsonObject.getString("pest_code");
                                    String info_label_english=jsonObject.getString("info_label_english");
                                    String info_label_marathi=jsonObject.optString("info_label_marathi");
                                    crop_pest_info_labels_srno.add(srno);
                                    crop_pest_info_labels_crop_code .add(crop_code);
                                    crop_pest_info_labels_pest_code .add(pest_code);
                                    crop_pest_info_labels_info_label_english.add(info_label_english);
                                    crop_pest_info_labels_info_label_marathi.add(info_label_marathi);

                                    ContentValues cv = new ContentValues();
                                    cv.put("srno", srno);
                                    cv.put("crop_code", crop_code);
                                    cv.put("pest_code", pest_code);
                                    cv.put("info_label_english", info_label_english);
                                    cv.put("info_label_marathi", info_label_marathi);
                                    long rowId =db.insert("crop_pest_info_labels", null, cv);
                                    if (rowId == -1) {
                                        Log.e("DB_ERROR", "Failed to insert into crop_pest_info_labels: srno=" + srno);
                                    }
                                }

                            }

                            boolean finYearMissing = download_data.isNull("current_fin_year");
                            if (finYearMissing) {
                                Log.i("FIN_YEAR", "fin year is null");
                                is_finyear_null = true;
                            } else {
                                JSONArray cropsap_finyear = download_data.getJSONArray("current_fin_year");
                                Log.i("FIN_YEAR", "fin year=" + cropsap_finyear.toString());

                                if (cropsap_finyear != null && cropsap_finyear.length() > 0) {
                                    for (int i = 0; i < cropsap_finyear.length(); i++) {
                                        JSONObject jsonObject = cropsap_finyear.getJSONObject(i);
                                        fin_year = jsonObject.optString("fin_year", "");
                                        Log.i("FIN_YEAR", "Current financial year=" + fin_year);
                                    }
                                } else {
                                    Log.i("FIN_YEAR", "current_fin_year array is empty");
                                    is_finyear_null = true; // treat as null if array empty
                                }
                            }

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("MainActivity", "runmira: mira here");
                                }

                            }).start();

                        } catch (Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(getApplicationContext(), "Data is Not Downloaded\nPlease Try Again\n" + e.getMessage(), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            if (k != null) {
                                if (k.equals("1")) {
                                    Toast.makeText(getApplicationContext(), "Error is in DownloadData class in downloadData method c1= " + e.getMessage() + "\n", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getBaseContext(), "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }

                    }


                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "Network Error! Please try again", Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                    Log.d("MainActivity", "onErrorResponseMira1: " +error);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            }) {

                // current_user "D" sends username and password; others send roleid and mobile number
                @Override
                protected Map<String, String> getParams() {
                    sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    if (sharedPreferences.contains("current_user")) {
                        current_user = sharedPreferences.getString("current_user", null);
                    }
                    if(current_user!=null && current_user.equals("D")) {

                        appVersionName = "4.9.5";
                        Log.e("D_USERNAME",username);
                        Log.e("D_VERSIONNAME",appVersionName);
                        Log.e("WS_REQUEST",ws_request);
                        Log.e("DEVICE_ID",device_id);
                        Log.e("DIVISION_CODE",division_code);
                        Log.e("ACTION","download_data");
                        Map<String, String> p = new HashMap<String, String>();
                        p.put("username", username);
                        p.put("password", login_password);
                        p.put("version", "4.9.5");
                        p.put("ws_request", ws_request);
                        p.put("device_id", device_id);
                        p.put("division_code", division_code);
                        p.put("action", "download_data");
                        p.put("app_version_new", "4.9.5");
                        Log.d("MainActivity", "getParamsmira: " +username);
                        Log.d("MainActivity", "getParamsmira: " +appVersionName);
                        Log.d("MainActivity", "getParamsmira: " +ws_request);
                        Log.d("MainActivity", "getParamsmira: " +division_code);
                        Log.d("MainActivity", "getParamsmira: " +device_id);
                        return p;
                    }
                    else{
                        Log.e("D_USERNAME_1",username);
                        Log.e("D_VERSIONNAME_1",versionName);
                        Log.e("WS_REQUEST_1",ws_request);
                        Log.e("DEVICE_ID_1",device_id);
                        Log.e("DIVISION_CODE_1",division_code);
                        Log.e("ACTION_1","download_data");
                        Map<String, String> p = new HashMap<String, String>();
                        p.put("version", "4.9.5");
                        p.put("roleid", String.valueOf(roleid));
                        p.put("mobile_no", username);
                        p.put("ws_request", ws_request);
                        p.put("device_id", device_id);
                        p.put("division_code", division_code);
                        p.put("action", "download_data");
                        p.put("app_version_new", "4.9.5");
                        Log.d("MainActivity", "getParamsmira1: " +username);
                        Log.d("MainActivity", "getParamsmira1: " +appVersionName);
                        Log.d("MainActivity", "getParamsmira1: " +ws_request);
                        Log.d("MainActivity", "getParamsmira1: " +division_code);
                        Log.d("MainActivity", "getParamsmira1: " +device_id);
                        return p;
                    }
                }
            };


            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),"Data is Not Downloaded\nPlease Try Again",Toast.LENGTH_LONG).show();
            if(k!=null){
                if(k.equals("1")){
                    Toast.makeText(this, "Error is in DownloadData class in downloadData method c3= "+e.getMessage(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }
        }
        
    }
    String appVersionName;

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            Log.d("", "doInBackground: mira here");
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(getBaseContext(),"Data Downloaded Completely",Toast.LENGTH_LONG).show();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getBaseContext(),"Downloading data......",Toast.LENGTH_LONG).show();
        }
    }

}
