package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.Locale;

/**
 * Screen that reveals its texts after a short dotted "loading" animation and switches the UI
 * language from the languages spinner.
 */
public class ChatBotActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{


    private Handler handler;

    TextView hello_TV,welcome_TV,selectCrop_TV;

    String sellang1 = "en";


    Spinner languages;
    SharedPreferences.Editor editor;

    SharedPreferences sharedPreferences;

    TextView selecteCropText,selecteCropStageText,selectePestText,selectePestAdvisoryTxt,selectePestAdvisoryText;

    CardView selectePestAdvisoryTxt_CV;

    /**
     * Runs the advisory loading animation, then puts the heading and the advisory text sam into
     * the advisory views and shows the card.
     */
    private void setAdvisory(String sam) {
        startLoadingAnimation();

        // Posted on its own Handler, so removeCallbacksAndMessages(null) on the handler field,
        // whether from the animation stop or from onDestroy, does not cancel this delayed write.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show the advisory heading, the advisory text and its card
                if(sellang1 == "mr"){
                    selectePestAdvisoryTxt.setText("कृपया खाली दिलेले पीक कीटक सल्ला पहा..");
                } else {
                    selectePestAdvisoryTxt.setText("Please see Crop pest advice below..");
                }
                // Both this runnable and the animation's stop branch fall due at about 2000 ms.
                // The stop branch only changes visibility, so these texts replace the dots
                // whichever runs first.
                selectePestAdvisoryText.setText(sam);

                selectePestAdvisoryTxt_CV.setVisibility(View.VISIBLE);


            }
        }, 2000);
    }

    /**
     * Animates the two advisory views with "", ".", "..", "..." every 500 ms for 2 seconds, then
     * makes them visible.
     */
    private void startLoadingAnimation() {
        handler.post(new Runnable() {
            // Kept in the runnable, not in a local variable, so each repost of this same runnable
            // continues the count.
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // The check runs before drawing, so ticks at about 0, 500, 1000 and 1500 ms draw 0
                // to 3 dots, and the tick at about 2000 ms only reveals the views.
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    selectePestAdvisoryTxt.setVisibility(View.VISIBLE); // Show the advisory text
                    selectePestAdvisoryText.setVisibility(View.VISIBLE); // Show the advisory text
                    // Clears every pending message on the shared handler, including ticks of any
                    // other animation started on it.
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    text.append(".");
                }
                selectePestAdvisoryTxt.setText(text.toString());
                selectePestAdvisoryText.setText(text.toString());
                dotCount = (dotCount + 1) % 4; // Resetting to 0 after 3 dots

                handler.postDelayed(this, 500); // Update every 500ms
            }
        });
    }

    /**
     * Same 2-second dot animation, applied to selectePestText only.
     */
    private void startLoadingAnimationForCropPest() {
        handler.post(new Runnable() {
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    selectePestText.setVisibility(View.VISIBLE); // Show the pest text
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    text.append(".");
                }
                selectePestText.setText(text.toString());
                dotCount = (dotCount + 1) % 4; // Resetting to 0 after 3 dots

                handler.postDelayed(this, 500); // Update every 500ms
            }
        });
    }


    /**
     * Same 2-second dot animation, applied to selecteCropStageText only.
     */
    private void startLoadingAnimationForCropStage() {
        handler.post(new Runnable() {
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    selecteCropStageText.setVisibility(View.VISIBLE); // Show the crop stage text
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    text.append(".");
                }
                selecteCropStageText.setText(text.toString());
                dotCount = (dotCount + 1) % 4; // Resetting to 0 after 3 dots
                handler.postDelayed(this, 500); // Update every 500ms
            }
        });
    }


    /**
     * Same 2-second dot animation, applied to selecteCropText only.
     */
    private void startLoadingAnimationForCrop() {
        handler.post(new Runnable() {
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    selecteCropText.setVisibility(View.VISIBLE); // Show the crop text
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    text.append(".");
                }
                selecteCropText.setText(text.toString());
                dotCount = (dotCount + 1) % 4; // Resetting to 0 after 3 dots
                handler.postDelayed(this, 500); // Update every 500ms
            }
        });
    }

    /**
     * Same 2-second dot animation on the greeting, welcome and select-crop texts together.
     */
    private void startLoadingAnimationForWelcomeTxt() {
        handler.post(new Runnable() {
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    hello_TV.setVisibility(View.VISIBLE); // Show the greeting text
                    welcome_TV.setVisibility(View.VISIBLE); // Show the welcome text
                    selectCrop_TV.setVisibility(View.VISIBLE); // Show the select crop text
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                StringBuilder text = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    text.append(".");
                }
                hello_TV.setText(text.toString());
                welcome_TV.setText(text.toString());
                selectCrop_TV.setText(text.toString());
                dotCount = (dotCount + 1) % 4; // Resetting to 0 after 3 dots

                handler.postDelayed(this, 500); // Update every 500ms
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove pending callbacks of the handler
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {


            case android.R.id.home:
            {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Switches this app's resources to lang and saves it under "language" in the default
     * preferences, which onItemSelected reads back. If anything throws, the error is only logged
     * and the preference may not be written.
     */
    private void setLocale(String lang) {
        try {

            Locale myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);

            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            editor.putString("language", lang);
            editor.commit();

        } catch (Exception e) {

            Log.e("Error", "Error=" + e.getMessage());
        }
    }

    String language = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    SharedPreferences pref;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored language is read before setLocale overwrites it, so the activity is restarted
        // only when switching from "mr" to "en".
        if (position == 1) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if ("mr".equals(language)) {
                Intent myIntent = new Intent(ChatBotActivity.this, ChatBotActivity.class);
                startActivity(myIntent);
            }
            setLocale("en");
            // A second copy of the choice goes to the "MyPref" file, separate from the default
            // preferences written in setLocale.
            pref = getApplicationContext().getSharedPreferences("MyPref", 0); // 0 - for private mode
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();
        }
        // Mirrors position 1: restarts only when switching from "en" to "mr".
        if (position == 2) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if ("en".equals(language)) {
                Intent myIntent = new Intent(ChatBotActivity.this, ChatBotActivity.class);
                startActivity(myIntent);
            }
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", 0); // 0 - for private mode
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }
        // Position 0 carries no language. It moves the spinner to the saved choice and defaults to
        // English when nothing is saved. A changed selection is reported back to this method with
        // position 1 or 2.
        if (position == 0) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if (language != null) {
                if (language.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    languages.setSelection(1);
                }
            } else {
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", 0); // 0 - for private mode
                editor = pref.edit();
                editor.putString("language", "en");
                editor.commit();
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
