package com.example.pestmessenger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.R;

/** The terms and conditions, opened from Pest Messenger's and F-CropSap's first pages. */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        setTitle(R.string.terms);
    }
}
