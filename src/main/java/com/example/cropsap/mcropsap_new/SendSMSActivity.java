package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SMS advisory home (drawer item Send_sms): opens the list of advisories to send.
 */
public class SendSMSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        findViewById(R.id.sms_btnAdvisories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SendSMSActivity.this, SMSListActivity.class));
            }
        });
    }
}
