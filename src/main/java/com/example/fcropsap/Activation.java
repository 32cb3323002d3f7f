package com.example.fcropsap;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.R;

/**
 * The user enters the activation code sent by SMS on registration. It must equal the activation_code kept with the
 * last registration in mobile_app_user_registration; that row then gets activate='Y' and the app goes on to
 * FirstPageActivity, as MainActivity routes an activated user. A wrong code is refused.
 */
public class Activation extends AppCompatActivity {
    SQLiteDatabase db;
    EditText code;
    String srno, activation_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activation);
        code = (EditText) findViewById(R.id.login_activation_code);

        db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM  mobile_app_user_registration", null);
        // the last registration wins, as everywhere else
        while (c.moveToNext()) {
            srno = c.getString(c.getColumnIndex("srno"));
            activation_code = c.getString(c.getColumnIndex("activation_code"));
            ((TextView) findViewById(R.id.login_activation_info)).setText(getString(R.string.login_activation_info,
                    c.getString(c.getColumnIndex("user_name")), c.getString(c.getColumnIndex("mobile"))));
        }

        findViewById(R.id.login_activate_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (activation_code != null && activation_code.equals(code.getText().toString().trim())) {
                    db.execSQL("UPDATE mobile_app_user_registration SET activate='Y' WHERE srno=?", new Object[]{srno});
                    Toast.makeText(getBaseContext(), getString(R.string.login_activated), Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Activation.this, FirstPageActivity.class));
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.login_wrong_code), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
