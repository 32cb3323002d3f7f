/*
 * Lists the crop pest advisories issued for the logged-in user, reading them from a private SQLite
 * database opened in the app's files directory. onCreate finds the user id, role and
 * district/taluka codes, then counts farmers and advisories and builds one SendSMS row per
 * advisory, with its crop name, text and send status. The rows go to an SMSAdapter. Tapping a row
 * opens DetailSMSActivity with that row's fields, and a long-press multi-select removes rows from
 * the adapter without running any SQL. A language spinner writes the chosen language to
 * preferences and updates the resource locale, and the database handle stays open until onDestroy.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SMSListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    SMSAdapter myAdapter;
    ArrayList allMobNo;
    File root, f;
    Cursor getDetails,getmobileNos;
    Spinner languageSpinner;
    /**
     * Rows in query order. Positions passed to the multi-choice callback index straight into this
     * list.
     */
    ArrayList<SendSMS> sms_list;
    LinearLayout lldist, lltal;
    TextView tvNoOfFarmers, tvNoOfadv, errorTxt, tvdistName, tvtaltName;
    ListView advisoryListView;
    /**
     * Per-row scratch values that the advisory loop in onCreate overwrites on every pass.
     */
    String sms_no, advisory, userid_sharepref, language, debugLevel, sharepref_username, sms_yes, send_message, cropCode, advDate,
            advBy, advIssuedBy, capisrno, status;
    int mSelectedItem;
    int noOfFarmer;
    int noOfAdv;
    public SQLiteDatabase db;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences,pref;

    /**
     * Appended to getFilesDir() to form the private folder that holds M-CropSap.db.
     */
    String app_directory = "/M-cropsap";
    protected GoogleApiClient mGoogleApiClient;
    int roleid;
    String role, distnm, talnm, stateCode, districtCode, talukaCode, crp_nm, currentDate, sendadv, smsStatus, subDivCode, divCode;
    Cursor districtCursor, talukaCursor,cropCursor;
    /**
     * Set to 1 once any advisory row has been added. It decides between attaching the adapter and
     * showing errorTxt.
     */
    int advisoriesListed = 0;
    int flag;
    /**
     * Selection state shared by the multi-choice callbacks. Both this list and count are reset
     * when the action mode ends.
     */
    ArrayList<SendSMS> selectedAdvisories = new ArrayList<SendSMS>();
    int count = 0;

    /**
     * All setup runs inside one try, so any exception from a missing table or column stops the
     * rest of the list setup and shows the download toast. The spinner listener is attached
     * afterwards in its own try, so it is wired up either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smslist);
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", "en");
            sharepref_username = sharedPreferences.getString("username", null);
            // The stored username is itself used as the preference key that holds the numeric user
            // id, which every query below filters on.
            userid_sharepref = sharedPreferences.getString(sharepref_username, null);
            tvNoOfFarmers = findViewById(R.id.tvNoOfFarmersDemo);
            tvNoOfadv = findViewById(R.id.tvNoOfadv);
            tvdistName = findViewById(R.id.tvdistName);
            tvtaltName = findViewById(R.id.tvtalName);
            errorTxt = findViewById(R.id.txterrorAdv);
            lldist = findViewById(R.id.lldist);
            lltal = findViewById(R.id.lltal);
            languageSpinner = findViewById(R.id.spinnerLanguage);
            advisoryListView = findViewById(R.id.advisoryList);

            root = new File(getFilesDir() + app_directory);
            // mkdir creates only the last folder level, so a failed first attempt gets one more
            // try when the folder still does not exist.
            boolean isPresent = true;
            if (!root.exists()) {
                isPresent = root.mkdir();
            }
            if (!isPresent) {
                if (!root.exists()) {
                    root.mkdir();
                }
            }
            String dir = root.getPath();
            db = this.openOrCreateDatabase(dir + "/M-CropSap.db", MODE_PRIVATE, null);
            // Filled by the data download; the log is written by DetailSMSActivity.
            DownloadService.createMasterTables(db);
            // Created here when absent so that the per-row status lookup below works on a freshly
            // created database.
            db.execSQL("CREATE TABLE IF NOT EXISTS crop_pest_advisory_issued_sms_log(cpai_srno INTEGER, statusofSms CHARACTER(1), lastupdatedby BIGINT);");

            // When several role rows match, the last one wins. With none, roleid keeps the int
            // default 0 and role becomes "0".
            Cursor cursor_role = db.rawQuery("select * from application_role where userid =" + userid_sharepref, null);
            while (cursor_role.moveToNext()){
                roleid = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
            }
            cursor_role.close();
            role = String.valueOf(roleid);

            // The last matching row supplies the state, district and taluka codes, which then
            // select the names shown for higher roles.
            Cursor codes = db.rawQuery("Select state_code, district_code, taluka_code from application_user_details where userid =" + userid_sharepref, null);
            if (codes != null) {
                if (codes.moveToFirst()) {
                    do {
                        stateCode = codes.getString(codes.getColumnIndex("state_code"));
                        districtCode = codes.getString(codes.getColumnIndex("district_code"));
                        talukaCode = codes.getString(codes.getColumnIndex("taluka_code"));
                    } while (codes.moveToNext());
                }
                codes.close();
            }

            districtCursor = db.rawQuery("Select * from  district where district_code=" + districtCode + " and lastupdatedby =" + userid_sharepref, null);
            if (districtCursor.moveToFirst()) {
                do {
                    // Any language value other than "mr" falls back to the plain name column, and
                    // the same rule applies to taluka, crop and advisory text.
                    if (language.equals("mr")) {
                        distnm = districtCursor.getString(districtCursor.getColumnIndex("district_name_regional"));
                    } else {
                        distnm = districtCursor.getString(districtCursor.getColumnIndex("district_name"));
                    }
                } while (districtCursor.moveToNext());
            }
            districtCursor.close();

            talukaCursor = db.rawQuery("select * from taluka where taluka_code =" + talukaCode + " and lastupdatedby =" + userid_sharepref, null);
            if (talukaCursor.moveToFirst()) {
                do {
                    if (language.equals("mr")) {
                        talnm = talukaCursor.getString(talukaCursor.getColumnIndex("taluka_name_regional"));
                    } else {
                        talnm = talukaCursor.getString(talukaCursor.getColumnIndex("taluka_name"));
                    }
                } while (talukaCursor.moveToNext());
            }
            talukaCursor.close();

            allMobNo = new ArrayList();

            Cursor farmers = db.rawQuery("Select srno from registered_farmer_master_sms where lastupdatedby = " + userid_sharepref, null);
            // Only the row count is needed, so the cursor is closed right after getCount.
            noOfFarmer = farmers.getCount();
            farmers.close();
            tvNoOfFarmers.setText(String.valueOf(noOfFarmer));

            Cursor advisories = db.rawQuery("Select srno from crop_pest_advisory_issued_sms where lastupdatedby = " + userid_sharepref, null);

            noOfAdv = advisories.getCount();
            advisories.close();
            tvNoOfadv.setText(String.valueOf(noOfAdv));

            // Roles up to 20 hide both location rows, 30 hides only the taluka row, and above 30
            // both names are shown. For example, a user with no role row has roleid 0, so both
            // rows are hidden. Values 21 to 29 leave the layout as inflated.
            if (roleid < 20) {
                lldist.setVisibility(View.GONE);
                lltal.setVisibility(View.GONE);
            } else if (roleid == 20) {
                lldist.setVisibility(View.GONE);
                lltal.setVisibility(View.GONE);
            } else if (roleid == 30) {
                lltal.setVisibility(View.GONE);
            } else if (roleid > 30) {
                tvdistName.setText(String.valueOf(distnm));
                tvtaltName.setText(String.valueOf(talnm));

            }

            // Gives day.month.year, with two-digit day and month and a four-digit year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            currentDate = sdf.format(new Date());

            getDetails = db.rawQuery("select * from crop_pest_advisory_issued_sms where lastupdatedby = " + userid_sharepref, null);
            sms_list = new ArrayList<SendSMS>();
            if (getDetails != null) {
                if (getDetails.moveToFirst()) {
                    do {
                        cropCode = getDetails.getString(getDetails.getColumnIndex("crop_code"));
                        capisrno = getDetails.getString(getDetails.getColumnIndex("srno"));
                        advDate = getDetails.getString(getDetails.getColumnIndex("advisory_date"));
                        advBy = getDetails.getString(getDetails.getColumnIndex("advisory_by"));
                        advIssuedBy = getDetails.getString(getDetails.getColumnIndex("issued_by"));

                        // Reset before each lookup so that an advisory with no log row does not
                        // inherit the previous row's status. When several log rows exist, the last
                        // one read wins.
                        smsStatus = null;
                        Cursor smsLog = db.rawQuery("select statusofSms from crop_pest_advisory_issued_sms_log where cpai_srno =" + capisrno, null);
                        while (smsLog.moveToNext()) {
                            smsStatus = smsLog.getString(smsLog.getColumnIndex("statusofSms"));
                        }
                        smsLog.close();

                        // A missing or empty status is treated as "N", so every row carries a
                        // non-empty status.
                        if (TextUtils.isEmpty(smsStatus)) {
                            smsStatus = "N";
                        }

                        // The advisory's crop_code is matched against crop_master.srno to get a
                        // display name in the current language.
                        cropCursor = db.rawQuery("select * from crop_master where srno=" + cropCode, null);
                        if (cropCursor.moveToFirst()) {
                            do {
                                if (language.equals("mr")) {
                                    crp_nm = cropCursor.getString(cropCursor.getColumnIndex("crop_name_regional"));
                                } else {
                                    crp_nm = cropCursor.getString(cropCursor.getColumnIndex("crop_name"));
                                }
                            } while (cropCursor.moveToNext());
                        }
                        cropCursor.close();
                        if(language.equals("mr")){
                            advisory = getDetails.getString(getDetails.getColumnIndex("brief_advisory_regional"));
                        }else{
                            advisory = getDetails.getString(getDetails.getColumnIndex("brief_advisory"));
                        }
                        // The location names and role are the same for every row; they are copied
                        // so the detail screen gets them from the row.
                        sms_list.add(new SendSMS(capisrno, crp_nm, advDate, advisory, advBy, advIssuedBy, smsStatus, distnm, talnm, role));
                        advisoriesListed = 1;
                    }while (getDetails.moveToNext()) ;

                }
                getDetails.close();
            }

            if (advisoriesListed == 1) {
                myAdapter = new SMSAdapter(this, sms_list);
                advisoryListView.setAdapter(myAdapter);
            } else {
                errorTxt.setVisibility(View.VISIBLE);
            }

            // The selection and tap handlers are attached only when the advisory query returned a
            // cursor.
            if(getDetails==null){
                Toast.makeText(getBaseContext(), "Please Download Data Again", Toast.LENGTH_LONG).show();
            }else{
                // A long press starts an action mode in which further taps toggle row selection
                // instead of opening details.
                advisoryListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                advisoryListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                    private MenuItem item;
                    private ActionMode mode;

                    @Override
                    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                        // count mirrors the size of selectedAdvisories. For example, checking two
                        // rows and then unchecking one sets the title to "1 items selected".
                        if (checked) {
                            count++;
                            selectedAdvisories.add(sms_list.get(position));
                            mode.setTitle(count + " items selected");
                        } else {
                            count--;
                            selectedAdvisories.remove(sms_list.get(position));
                            mode.setTitle(count + " items selected");
                        }
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        MenuInflater inflater = mode.getMenuInflater();
                        inflater.inflate(R.menu.sms_delete_menu, menu);
                        return true;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // Returning false tells the framework the menu was not changed after
                        // creation.
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        switch (item.getItemId()) {
                            // Removes each selected row from the adapter only, then resets the
                            // count. mode.finish() then triggers onDestroyActionMode, which clears
                            // the selection list.
                            case R.id.delete:
                                for (SendSMS msg : selectedAdvisories) {
                                    myAdapter.remove(msg);
                                }
                                Toast.makeText(getApplicationContext(), "Items Deleted Successfully", Toast.LENGTH_SHORT).show();
                                count = 0;
                                mode.finish();
                                return true;
                            default:
                                // Any other menu id leaves the mode open and reports that it was
                                // not handled.
                                Toast.makeText(getApplicationContext(), "Nothing selected", Toast.LENGTH_SHORT).show();
                                return false;
                        }
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                        // Runs on delete, on back and on any other exit from selection mode, so a
                        // new selection always starts empty.
                        selectedAdvisories.clear();
                        count = 0;
                    }
                });


                advisoryListView.setOnItemClickListener(new ListView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // Taken from the adapter rather than sms_list, so the row matches what is
                        // currently displayed after deletions.
                        SendSMS sendsms = (SendSMS) parent.getAdapter().getItem(position);
                        parent.setSelected(true);
                        v.setSelected(true);

                        String adv = sendsms.getAdvisory();
                        String crpname = sendsms.getcropName();
                        smsStatus = sendsms.getstatusofSms();
                        String cap_id = sendsms.getcpa_Id();
                        String issuedby = sendsms.getIssuedBy();
                        String advisoryby = sendsms.getAdvisoryby();
                        String advdate = sendsms.getadvDate();
                        String roleId = sendsms.getRoleid();
                        String dist = sendsms.getDistName();
                        String tal = sendsms.getTalName();

                        Intent intent = new Intent(SMSListActivity.this, DetailSMSActivity.class);
                        Bundle bundle = new Bundle();
                        // The bundle keys are spelled exactly as written, for example NoOFFarmars
                        // and ADVISORI_BY, so any reader must use these same strings. The farmer
                        // count is passed as a string.
                        bundle.putString("NoOFFarmars", String.valueOf(noOfFarmer));
                        bundle.putString("ADVISORY", adv);
                        bundle.putString("CROP_NAME", crpname);
                        bundle.putString("CPA_ID", cap_id);
                        bundle.putString("ISSUED_BY", issuedby);
                        bundle.putString("ADVISORI_BY", advisoryby);
                        bundle.putString("ADVISORY_DATE", advdate);
                        bundle.putString("STATUS", smsStatus);
                        bundle.putString("ROLEID", roleId);
                        bundle.putString("DIST", dist);
                        bundle.putString("TAL", tal);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
    }catch (Exception e){
            // Also reached when no user id is stored, because every query then ends in an
            // incomplete where clause.
            Toast.makeText(getBaseContext(), "Please Download Data Again", Toast.LENGTH_LONG).show();
    }

        try {
            languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 selects "en". If the stored language was "mr", a new copy of this
                    // screen is started first. Because startActivity returns before that copy is
                    // created, its onCreate reads the "en" preference written by setLocale just
                    // below. The value is also written to the separate "MyPref" file.
                    if(position==1){
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        language = sharedPreferences.getString("language", null);
                        if (language.equals("mr")) {
                            Intent myIntent = new Intent(SMSListActivity.this, SMSListActivity.class);
                            SMSListActivity.this.startActivity(myIntent);
                        }
                        setLocale("en");
                        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                        editor = pref.edit();
                        editor.putString("language", "en");
                        editor.commit();
                    }if(position==2){
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        language = sharedPreferences.getString("language", null);
                        if (language.equals("en")) {
                            Intent myIntent = new Intent(SMSListActivity.this, SMSListActivity.class);
                            SMSListActivity.this.startActivity(myIntent);
                        }
                        setLocale("mr");
                        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                        editor = pref.edit();
                        editor.putString("language", "mr");
                        editor.commit();
                    }
                    // Position 0 syncs the spinner to the stored language. Calling setSelection
                    // fires this listener again with position 1 or 2, which reapplies that
                    // language. With nothing stored, "en" is selected and saved.
                    if(position==0){
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        language = sharedPreferences.getString("language", null);
                        if (language != null) {

                            if (language.equals("mr")) {
                                languageSpinner.setSelection(2);

                            } else {
                                languageSpinner.setSelection(1);

                            }
                        }else {
                            languageSpinner.setSelection(1);
                            setLocale("en");
                            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                            editor = pref.edit();
                            editor.putString("language", "en");
                            editor.commit();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Required by the implemented interface but left empty; row taps are handled by the listener
     * set on advisoryListView instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Changes the locale on the shared Resources configuration so that later resource lookups use
     * lang, and stores lang under "language" in the default preferences, the same key onCreate
     * reads. Views that are already inflated keep their text.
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

        }catch(Exception e){
            // Failures are shown only when debugLevel is "1"; otherwise they are ignored.
            if(debugLevel!=null && debugLevel.equals("1")) {
                Toast.makeText(this, "Error is in SendSMS in setLocale Method" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate, after which the cursors created from it cannot be
        // used.
        super.onDestroy();
        if (db != null) {
            db.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens SendSMSActivity instead of calling super, so this screen is not finished
        // directly. CLEAR_TOP finishes this screen only when SendSMSActivity is already lower in
        // the same task.
        Intent intent=new Intent(this, SendSMSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
