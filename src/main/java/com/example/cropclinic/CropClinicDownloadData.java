package com.example.cropclinic;

import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Downloads the crop clinic data again: CropListActivity's first-run download and inserts (INSERT OR REPLACE
 * overwrites the stored rows), then its crop list.
 */
public class CropClinicDownloadData extends CropListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("tablecreated_clinic").commit();
        super.onCreate(savedInstanceState);
    }
}
