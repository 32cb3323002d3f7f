package com.example.cropsap.mcropsap_new;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The FAQ page of all the sub-apps (M-CropSap, Pest Messenger, Crop Clinic, F-CropSap): plain
 * text about the app's own screens, in Marathi when that is the chosen language.
 */
public class FAQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hub_activity_faq);
        setTitle(R.string.faq);
        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("language", null);
        TextView faq_tv = findViewById(R.id.hub_faq_text);
        faq_tv.setText("mr".equals(language) ? R.string.hub_faq_text_mr : R.string.hub_faq_text);
    }
}
