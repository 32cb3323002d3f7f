/*
 * Opens a WebView page by posting a form to a server URL. The URL comes from the local
 * M-CropSap.db join of app_master and serverUrlDetials for app 2 with url_for 'S', and falls back
 * to FeedBackActivity.clinicUrl when that yields none. The body carries a fixed action, the
 * device's ANDROID_ID and district and taluka codes from the launching intent. Any failure during
 * setup is swallowed, so the screen can stay blank.
 */
package com.example.cropclinic;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.R;

import java.io.File;

public class DealerWebViewActivity extends AppCompatActivity {
    WebView webView;
    File root;
    SQLiteDatabase db;
    String device_id,ws_request,url_for,url;
    String app_directory = "/M-cropsap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_web_view);
        try {
            device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            root = new File(getFilesDir()
                    + app_directory);

            if (!root.exists()) {
                root.mkdir(); // this will create folder.
            }
            Log.i("TTRRRRRR","TT 2");
            String dir = root.getPath();
            db = this.openOrCreateDatabase(dir + "/M-CropSap.db",
                    MODE_PRIVATE, null);
            // When several rows match, the loop keeps the last row's values.
            Cursor cursor_url = db.rawQuery(
                    "select * from app_master am,serverUrlDetials sud where am.srno=sud.app_no and am.srno=2 and sud.url_for='S'", null);
            while (cursor_url.moveToNext()) {
                ws_request = cursor_url.getString(cursor_url
                        .getColumnIndex("app_name"));
                url_for = cursor_url.getString(cursor_url
                        .getColumnIndex("url_for"));
                url = cursor_url.getString(cursor_url
                        .getColumnIndex("url"));

            }
            // isEmpty covers both null, when no row matched, and an empty url column.
            if (TextUtils.isEmpty(url))
                url = FeedBackActivity.clinicUrl(this);

            webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);

            String postData = "action=show_md_data";
            String postData2 = "device_id="+device_id;
            // Missing extras default to 0; e.g. codes 5 and 12 give
            // action=show_md_data&device_id=<id>&district_code=5&taluka_code=12, with no URL
            // encoding.
            String postData3 = "district_code=" + getIntent().getIntExtra("district_code", 0)
                    + "&taluka_code=" + getIntent().getIntExtra("taluka_code", 0);
            // One body: a second postUrl would replace the first load.
            webView.postUrl(url, (postData + "&" + postData2 + "&" + postData3).getBytes());

        }
        catch(Exception e)
        {

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // On a match CropListActivity is started on top without finishing this screen, and the
        // item still goes on to super.
        if(item.getItemId()== androidx.appcompat.R.id.home)
        {
            Intent i = new Intent(DealerWebViewActivity.this,CropListActivity.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }
}
