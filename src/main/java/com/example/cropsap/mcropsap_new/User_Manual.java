package com.example.cropsap.mcropsap_new;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user manual: a plain text about the app's screens (R.string.inbox_manual_text), opened from
 * the "User Manual" option of ActionTakenList and RecievedAdvisorys.
 */
public class User_Manual extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        getSupportActionBar().setTitle(R.string.inbox_user_manual);
    }
}
