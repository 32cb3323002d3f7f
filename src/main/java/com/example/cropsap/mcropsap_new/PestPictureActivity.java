/*
 * Pairs a pest chosen from the downloaded pest list with a camera picture and queues both for
 * upload. onCreate fills the spinner from pest_master and keeps a parallel list of srno codes
 * whose index matches the spinner position, with a prompt entry at index 0. The camera button
 * launches a capture only once a real pest is chosen. onActivityResult then compresses the
 * returned bitmap and inserts one row marked not uploaded into the per-user table, creating that
 * table on first use.
 */
package com.example.cropsap.mcropsap_new;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pest picture: pick a pest from pest_master, take its picture with the camera (as the home screen
 * does), and the picture is kept, Base64 JPEG, in pest_picture_<userid> until UploadData sends it.
 */
public class PestPictureActivity extends AppCompatActivity {
    SQLiteDatabase db;
    String userid_sharepref;
    Spinner spinnerPest;
    /**
     * Index-aligned with the spinner's entries: position 0 is the prompt with code "0", and
     * position n holds the nth pest row.
     */
    List<String> pestCodes = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pest_picture);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The id is stored under the user name as its key, and the table name below is built from
        // it.
        userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);
        String language = sharedPreferences.getString("language", null);
        db = UploadData.database(this);
        List<String> pests = new ArrayList<String>();
        pests.add("mr".equals(language) ? "कीड निवडा" : "Please Select Pest");
        pestCodes.add("0");
        try {
            // Rows are sorted by the English name, even when the regional column is the one shown.
            Cursor pest = db.rawQuery("select srno, pest_name, pest_name_regional from pest_master order by pest_name", null);
            while (pest.moveToNext()) {
                pestCodes.add(pest.getString(0));
                pests.add(pest.getString("mr".equals(language) ? 2 : 1));
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please Download Data", Toast.LENGTH_SHORT).show();
        }
        spinnerPest = findViewById(R.id.spinnerPest);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pests);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPest.setAdapter(dataAdapter);
        findViewById(R.id.btnTakePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Position 0 is the prompt, and its own text is shown as the hint to pick a pest.
                if (spinnerPest.getSelectedItemPosition() < 1) {
                    Toast.makeText(PestPictureActivity.this, spinnerPest.getItemAtPosition(0).toString(), Toast.LENGTH_SHORT).show();
                } else if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch above; a cancelled capture does not return RESULT_OK
        // and is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the data extra, so
            // that thumbnail is what gets stored.
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            if (picture == null) {
                Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show();
                return;
            }
            ((ImageView) findViewById(R.id.imgPest)).setImageBitmap(picture);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The JPEG is written at quality 100; Base64.DEFAULT then enlarges it by about a third
            // and inserts line breaks.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            // Each user gets a separate table, for example userid 42 gives pest_picture_42; with
            // AUTOINCREMENT, srno values are not reused after rows are deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS pest_picture_" + userid_sharepref + "(srno INTEGER PRIMARY KEY AUTOINCREMENT, pest_code INTEGER, pest_image TEXT, picture_date VARCHAR(30), isUploaded CHARACTER(1))");
            ContentValues row = new ContentValues();
            // The spinner position picks the matching code, so position 3 gives the srno of the
            // third pest row in name order.
            row.put("pest_code", pestCodes.get(spinnerPest.getSelectedItemPosition()));
            row.put("pest_image", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
            // The time is device local time in the form day-month-year hours:minutes.
            row.put("picture_date", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));
            // "N" marks the row as still waiting for UploadData to send it.
            row.put("isUploaded", "N");
            db.insert("pest_picture_" + userid_sharepref, null, row);
            Toast.makeText(this, "Picture Saved", Toast.LENGTH_SHORT).show();
        }
    }
}
