package com.example.cropsap.mcropsap_new;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload error log: the failed uploads UploadData keeps in upload_error_log, newest first, each
 * with its date, table and the server's answer or the error.
 */
public class UploadErrorLog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_error_log);
        List<String> errors = new ArrayList<String>();
        try {
            Cursor log = UploadData.database(this).rawQuery("select error_date, table_name, error_message from upload_error_log order by srno desc", null);
            while (log.moveToNext()) {
                errors.add(log.getString(0) + "  " + log.getString(1) + "\n" + log.getString(2));
            }
        } catch (Exception e) {
            // No upload has failed yet: the table does not exist.
        }
        ListView list = findViewById(R.id.error_list);
        list.setEmptyView(findViewById(R.id.emptytxt));
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, errors));
    }
}
