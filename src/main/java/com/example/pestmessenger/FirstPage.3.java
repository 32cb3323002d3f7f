package com.example.pestmessenger;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.cropsap.mcropsap_new.R;

/**
 * Launch screen that reads the local registration state and shows or hides the register and
 * continue controls to match it.
 */
public class FirstPage extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    Button register;
    public SQLiteDatabase db;
    String selectedlanguage;
    String response_stored;
    String name_stored;
    TextView continuetxt;
    BitmapDrawable image;
    String isActivated="N";
    String activated_stat;
    TextView activation_button;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Reads the stored registration from db and updates views, so it must run on the main thread;
     * any exception is only logged.
     */
    public void getUserDetails(){

        try
        {
            Log.i("COMMING","RRR");


            ConnectivityManager connMgr = (ConnectivityManager) getBaseContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            // The offline dialog does not end the method; the local tables are still read below.
            if (!isConnected) {
                // show the "No Internet!" dialog
                customAlert();
            }
                ///check no of rows



            Cursor cursor_count=db.rawQuery("SELECT * FROM  registered_farmer_master",null);
            // Registration rows are read only when registered_farmer_master holds at least one
            // row.
            if(cursor_count.getCount()!= 0)
            {

                Cursor cursor=db.rawQuery("SELECT * FROM  mobile_app_user_registration",null);
                // Each row overwrites the three fields, so the last row returned wins.
                while(cursor.moveToNext())
                {

                    response_stored=cursor.getString(cursor.getColumnIndex("activation_code"));
                    name_stored=cursor.getString(cursor.getColumnIndex("user_name"));
                    activated_stat=cursor.getString(cursor.getColumnIndex("activate"));
                }


                // With no registration rows, activated_stat stays null, this call throws, and the
                // catch leaves every view as it was.
                if(activated_stat.equals("N"))
                {
                    activation_button.setVisibility(View.VISIBLE);

                    // Any language other than "mr" gets the English label.
                    if(selectedlanguage.equals("en"))
                    {
                        register.setText("Re-Registration");
                    }else
                    if(selectedlanguage.equals("mr"))
                    {
                        register.setText("पुन्हा रेजिस्ट्रेशन करा");
                    }else
                    {
                        register.setText("Re-Registration");
                    }



                }
                // An activate value other than "N" or "Y" changes no view.
                if(activated_stat.equals("Y"))
                {
                    register.setVisibility(View.GONE);
                    continuetxt.setVisibility(View.GONE);

                    isActivated="Y";
                }
                Log.i("COMMING 3","RRR 3");

            }



        }catch(Exception e)
        {
            Log.i("Error","Error is in getUserDetails="+e.getMessage());
        }
    }

    public void customAlert(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(FirstPage.this);
        View mView = LayoutInflater.from(FirstPage.this).inflate(R.layout.custom_layout, null);
        final TextView title = (TextView) mView.findViewById(R.id.title);
        final TextView user_msg = (TextView) mView.findViewById(R.id.user_msg);
        final ImageButton imageButton = (ImageButton) mView.findViewById(R.id.image);
        title.setText("No Internet!");
        imageButton.setImageResource(R.drawable.wifi);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent= new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setView(mView);
        builder.show();
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the main thread, which the view updates in getUserDetails
            // need.
            pref = PreferenceManager.getDefaultSharedPreferences(FirstPage.this.getApplicationContext());
            editor = pref.edit();
            // commit() writes synchronously, so the flag is stored before getUserDetails runs.
            editor.putString("tablecreated", "Y");
            editor.commit();

            getUserDetails();

        }


    }

}
