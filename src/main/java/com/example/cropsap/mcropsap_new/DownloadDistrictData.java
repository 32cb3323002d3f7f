package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Drawer item "download district data" (shown for roleid 20 and below): the master-data download
 * of DownloadService for the logged-in user, which the server answers with the villages of the
 * user's district; they are kept whatever the user's role.
 */
public class DownloadDistrictData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(getApplicationContext(), DownloadService.class).putExtra("district_data", true));
        finish();
    }
}
