/*
 * For each survey table, shows how many rows are saved and how many are already uploaded, and
 * deletes the uploaded rows on request. It reuses UploadData's database file, table list and
 * count(), so it sees the same tables that UploadData sends. The summary is redrawn after every
 * delete.
 */
package com.example.cropsap.mcropsap_new;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Data maintenance for the data the survey screens keep: per table, the rows saved and those
 * already uploaded, and a button that deletes the uploaded rows from the phone. Farms stay, since
 * new surveys are entered on them.
 */
public class data_maintanance extends AppCompatActivity {
    SQLiteDatabase db;
    String userid_sharepref;
    TextView summary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_maintanance);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Same two-step lookup as UploadData, so both screens work on the same user's tables.
        userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);
        db = UploadData.database(this);
        summary = findViewById(R.id.tv_summary);
        showSummary();
        findViewById(R.id.btnDeleteUploaded).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String table : UploadData.tables(userid_sharepref)) {
                    // The farm_ prefix keeps farm_master and farm_crop_detail. The count check
                    // skips tables that do not exist yet, so the delete runs only on existing
                    // tables.
                    if (!table.startsWith("farm_") && UploadData.count(db, "select count(*) from " + table) >= 0) {
                        db.execSQL("delete from " + table + " where isUploaded='Y'");
                    }
                }
                Toast.makeText(data_maintanance.this, "Uploaded Data Deleted", Toast.LENGTH_SHORT).show();
                showSummary();
            }
        });
    }

    void showSummary() {
        StringBuilder text = new StringBuilder();
        for (String table : UploadData.tables(userid_sharepref)) {
            int saved = UploadData.count(db, "select count(*) from " + table);
            if (saved >= 0) {
                // Each line reads table : saved / uploaded. For example, farm_master : 10 / 7
                // means 3 rows are still waiting to be uploaded.
                text.append(table).append(" : ").append(saved).append(" / ")
                        .append(UploadData.count(db, "select count(*) from " + table + " where isUploaded='Y'")).append("\n");
            }
        }
        summary.setText(text);
    }
}
