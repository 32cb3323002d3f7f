/*
 * Shows one advisory passed in through intent extras and sends it by text to each farmer
 * registered by the current user. Tapping send first checks the SEND_SMS permission. When it is
 * missing, the permission is requested and onRequestPermissionsResult retries the send once it is
 * granted. A send splits the advisory into SMS parts, sends them to each mobile number, logs one
 * row for the advisory's id and returns to the list.
 */
package com.example.cropsap.mcropsap_new;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * One advisory of SMSListActivity (its eleven extras) with a button that sends it by SMS to the
 * user's registered farmers (registered_farmer_master_sms) and records the result in
 * crop_pest_advisory_issued_sms_log, which the list reads back.
 */
public class DetailSMSActivity extends AppCompatActivity {

    /**
     * advisory is the exact text sent by SMS, and cpa_id is the key written to the log.
     */
    String advisory, cpa_id, sharepref_username, userid_sharepref;
    SharedPreferences sharedPreferences;
    public SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sms);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        sharepref_username = sharedPreferences.getString("username", null);
        userid_sharepref = sharedPreferences.getString(sharepref_username, null);

        // Every value read is a string extra, and STATUS "Y" means already sent.
        Bundle bundle = getIntent().getExtras();
        advisory = bundle.getString("ADVISORY");
        cpa_id = bundle.getString("CPA_ID");
        ((TextView) findViewById(R.id.sms_tvNoOfFarmers)).setText(bundle.getString("NoOFFarmars"));
        ((TextView) findViewById(R.id.sms_tvCrop)).setText(bundle.getString("CROP_NAME"));
        ((TextView) findViewById(R.id.sms_tvDate)).setText(bundle.getString("ADVISORY_DATE"));
        ((TextView) findViewById(R.id.sms_tvAdvisory)).setText(advisory);
        ((TextView) findViewById(R.id.sms_tvAdvisoryBy)).setText(bundle.getString("ADVISORI_BY"));
        ((TextView) findViewById(R.id.sms_tvIssuedBy)).setText(bundle.getString("ISSUED_BY"));
        ((TextView) findViewById(R.id.sms_tvStatus)).setText("Y".equals(bundle.getString("STATUS"))
                ? R.string.sms_status_sent : R.string.sms_status_not_sent);
        ((TextView) findViewById(R.id.tvdistName)).setText(bundle.getString("DIST"));
        ((TextView) findViewById(R.id.tvtalName)).setText(bundle.getString("TAL"));
        // The same roles as in SMSListActivity hide the district and taluka rows.
        int roleid = Integer.parseInt(bundle.getString("ROLEID", "0"));
        // Role 20 or below hides both rows, role 30 hides only taluka, and any other role shows
        // both. A missing ROLEID defaults to "0" and hides both.
        if (roleid <= 20) {
            findViewById(R.id.lldist).setVisibility(View.GONE);
            findViewById(R.id.lltal).setVisibility(View.GONE);
        } else if (roleid == 30) {
            findViewById(R.id.lltal).setVisibility(View.GONE);
        }

        // The same database file the other screens open under the files directory.
        db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
        findViewById(R.id.sms_btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS();
            }
        });
    }

    private void sendSMS() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Returns now; the answer arrives in onRequestPermissionsResult under request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1);
            return;
        }
        // Only farmers whose lastupdatedby equals this user's id are texted.
        Cursor farmers = db.rawQuery("select mobile from registered_farmer_master_sms where lastupdatedby = ?", new String[]{String.valueOf(userid_sharepref)});
        if (farmers.getCount() == 0) {
            Toast.makeText(this, R.string.sms_no_farmers, Toast.LENGTH_LONG).show();
            return;
        }
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts that the receiving phone joins
        // back up.
        ArrayList<String> parts = smsManager.divideMessage(advisory);
        while (farmers.moveToNext()) {
            // The sent and delivery intents are null, so there is no per-message confirmation. The
            // status written below records that the messages were queued.
            smsManager.sendMultipartTextMessage(farmers.getString(0), null, parts, null, null);
        }
        // One log row per send, not one per farmer. insert() returns -1 rather than throwing if
        // the row cannot be written.
        ContentValues cv = new ContentValues();
        cv.put("cpai_srno", cpa_id);
        cv.put("statusofSms", "Y");
        cv.put("lastupdatedby", userid_sharepref);
        db.insert("crop_pest_advisory_issued_sms_log", null, cv);
        // getCount() still gives the number of farmers after the loop has moved the cursor to its
        // end.
        Toast.makeText(this, getString(R.string.sms_sent_to, farmers.getCount()), Toast.LENGTH_LONG).show();

        // Back to the list (recreated, so it reads the new status), not a second copy of it.
        Intent intent = new Intent(this, SMSListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request exists, so requestCode is not checked. A denial does nothing,
        // and the next tap asks again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendSMS();
        }
    }
}
