/*
 * Walks a user through a scripted chat that ends with pest advice. The user sees a greeting, picks
 * a crop, then a crop stage, then a pest from horizontal lists, and finally reads the advice
 * stored for that crop and pest in a local SQLite database. The three public methods
 * showSelectedCrop, selectCropStages and selectCropPest each take a pick, hide the list just used
 * and set up the next one, passing this activity and the names picked so far to the next list.
 * Each answer card first shows a dotted animation of about two seconds, driven by the shared
 * handler, while a separately posted runnable writes the real text. Crop, stage and pest labels
 * are fixed English or Marathi tables, chosen by the saved "language" preference, and each label
 * must equal the exact string the next step tests. The language spinner saves a new choice and may
 * start a fresh instance so the texts are rebuilt in that language.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * Implements the spinner's selection listener, so the language spinner reports its choices to this
 * activity.
 * Screen that reveals its texts after a short dotted "loading" animation and switches the UI
 * language from the languages spinner.
 */
public class ChatBotActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * One main-thread Handler, created in setConfiguration, that all five dot animations post to.
     * When an animation stops it calls removeCallbacksAndMessages(null), which clears every
     * pending runnable on this handler, so any other animation running at that moment stops as
     * well. The delayed text reveals post to their own new Handler objects and are not touched by
     * that call.
     */
    private Handler handler;

    /**
     * These arrays start empty and are replaced whole at each step: cropTitle by the greeting
     * runnable, cropStages by setAdvisorytoPest or setAdvisorytoPestEnglish, and pestTitle by
     * selectCropStages.
     */
    String[] cropTitle = new String[0];
    String[] pestTitle = new String[0];
    String[] cropStages = new String[0];

    /**
     * Each of these managers lays its list out horizontally, left to right (not reversed).
     */
    RecyclerView.LayoutManager cropLayoutManager;
    RecyclerView.LayoutManager pestLayoutManager;
    RecyclerView.LayoutManager cropStagesLayoutManager;

    RecyclerView recyclerviewSelectCrop;
    RecyclerView recyclerviewSelectPest;
    RecyclerView recyclerviewSelectCropStages;

    /**
     * A new adapter is built and attached on every pick; an existing adapter is never updated in
     * place.
     */
    ShowCropList cropadapter;
    ShowPestList pestadapter;
    SelectCropStagesList cropStagesAdapter;

    /**
     * Holds the text for the advisory card. selectCropPest's delayed runnable first resets it to
     * the "no advice" message and then overwrites it only when the database query returns a row.
     */
    String advisory ="";

    TextView hello_TV,welcome_TV,selectCrop_TV;
    TextView selecteCropText, pleaseSelectCropText,selecteCropStageText;
    TextView selectePestText, selectePestAdvisoryText, selectePestAdvisoryTxt;
    TextView selecteCropPestText;

    CardView selecteCropText_CV, pleaseSelectCropText_CV, selectePestText_CV, selectePestAdvisoryText_CV, selecteCropStageText_CV, selecteCropPestText_CV,selectePestAdvisoryTxt_CV;

    SharedPreferences sharedPreferences;
    /**
     * selectedlanguage is read once per activity instance, in setConfiguration. The spinner saves
     * a new value but does not change this field, so a switch only shows up in a new instance.
     */
    String selectedlanguage="en", selectedLangText;
    /**
     * Holds the language saved before a spinner pick; onItemSelected compares it with the picked
     * language to decide whether to start a new instance.
     */
    String language="";

    /**
     * These are reused for two preference files: the default file in setLocale and the "MyPref"
     * file in onItemSelected. They point to whichever file was used last.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Spinner languages;
    /**
     * Index 0 is a prompt. onItemSelected maps index 1 to "en" and index 2 to "mr", so the order
     * here must match those positions.
     */
    String[] lang={"Select Language","English","मराठी"};

    /**
     * Sets the layout, styles the toolbar, then calls setConfiguration. All of this runs inside
     * one try whose catch is empty, so an exception at any step skips the rest of the setup and
     * writes no log line.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        try {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turning on the up arrow gives the toolbar a navigation icon for the tint below, and
        // routes taps on it to android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
            // SRC_ATOP paints the icon's opaque pixels white and keeps its transparent areas.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        setConfiguration();

        } catch (Exception e){}
    }

    /**
     * The order of steps matters. handler must exist before startLoadingAnimationForWelcomeTxt
     * posts to it, and every view must be found before either the animation or the delayed
     * greeting touches it.
     */
    private void setConfiguration() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default is null when no language was saved; every check uses
        // "mr".equals(selectedlanguage), so null and any value other than "mr" take the English path.
        selectedlanguage = sharedPreferences.getString("language", null);

        handler = new Handler();

        selecteCropText_CV = findViewById(R.id.selecteCropText_CV);
        pleaseSelectCropText_CV = findViewById(R.id.pleaseSelectCropText_CV);
        selectePestText_CV = findViewById(R.id.selectePestText_CV);
        selectePestAdvisoryText_CV = findViewById(R.id.selectePestAdvisoryText_CV);
        selecteCropStageText_CV =findViewById(R.id.selecteCropStageText_CV);
        selecteCropPestText_CV = findViewById(R.id.selecteCropPestText_CV);
        selectePestAdvisoryTxt_CV = findViewById(R.id.selectePestAdvisoryTxt_CV);

        selecteCropText = findViewById(R.id.selecteCropText);
        pleaseSelectCropText = findViewById(R.id.pleaseSelectCropText);
        selecteCropStageText = findViewById(R.id.selecteCropStageText);
        selectePestText = findViewById(R.id.selectePestText);
        selectePestAdvisoryText = findViewById(R.id.selectePestAdvisoryText);

        hello_TV = findViewById(R.id.hello_TV);
        welcome_TV = findViewById(R.id.welcome_TV);
        selectCrop_TV = findViewById(R.id.selectCrop_TV);

        selecteCropPestText = findViewById(R.id.selecteCropPestText);
        selectePestAdvisoryTxt = findViewById(R.id.selectePestAdvisoryTxt);

        languages = findViewById(R.id.spinnerLanguage);
        // The listener is attached before the adapter. Once the adapter is set, the spinner sits
        // at position 0, and it reports that first selection to onItemSelected, which then moves
        // the spinner to the saved language.
        languages.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lang);
        dataAdapter
                .setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        languages.setAdapter(dataAdapter);
        // The adapter was just set and is at position 0, so this reads the prompt "Select
        // Language".
        selectedLangText = languages.getSelectedItem().toString();

        // Only an exact "mr" gives the Marathi title; null and every other value give the English
        // one.
        if("mr".equals(selectedlanguage)){
            getSupportActionBar().setTitle("चॅटबॉट" );
        }
        else {
            getSupportActionBar().setTitle("Chatbot" );
        }

        recyclerviewSelectCrop = findViewById(R.id.recyclerviewSelectCrop);
        cropLayoutManager = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectCrop.setLayoutManager(cropLayoutManager);

        recyclerviewSelectPest = findViewById(R.id.recyclerviewSelectPest);
        pestLayoutManager = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectPest.setLayoutManager(pestLayoutManager);

        recyclerviewSelectCropStages = findViewById(R.id.recyclerviewSelectCropStages);
        cropStagesLayoutManager = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectCropStages.setLayoutManager(cropStagesLayoutManager);

        // This animation and the runnable posted just below both run for 2000 ms. For about two
        // seconds the three greeting views show "", ".", "..", "..." in turn; then the animation
        // makes them visible and the runnable fills in the real text and the crop list.
        startLoadingAnimationForWelcomeTxt();

        // Show the greeting and the crop list once the loading animation has run
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The language decides both the greeting texts and which crop table, Marathi or
                // English, backs the crop list.
                if("mr".equals(selectedlanguage)){
                    hello_TV.setText("नमस्कार !");
                    welcome_TV.setText("क्रॉपसॅप मध्ये आम्ही आपले स्वागत करतो !");
                    selectCrop_TV.setText("कृपया खाली दिलेले पीक निवडा..");

                    // These exact strings are what setAdvisorytoPest compares against; a label
                    // changed here must also change there and in selectCropStages.
                    cropTitle = new String[]{ "गहू", "तांदूळ", "मका", "कापूस", "तूर", "ज्वारी", "सोयाबीन", "ऊस","हरभरा",};
                } else {
                    hello_TV.setText("Hello !");
                    welcome_TV.setText("Welcome to Cropsap !");
                    selectCrop_TV.setText("Please select the crop below..");

                    // setAdvisorytoPestEnglish tests these exact strings. selectCropPest also
                    // compares them, without regard to case, with crop_name in the advisory table.
                    cropTitle = new String[]{ "Wheat", "Rice", "Maize", "Cotton", "Tur", "Jowar", "Soybean", "Sugarcane","Gram",};

                }

                // The adapter receives the crop names and this activity.
                cropadapter = new ShowCropList(ChatBotActivity.this, cropTitle, ChatBotActivity.this);
                recyclerviewSelectCrop.setAdapter(cropadapter);
            }
        }, 2000);
    }

    /**
     * Runs in a fixed order. The crop list is hidden and the stage list is shown and filled at
     * once, while the crop card shows dots and only after 2000 ms shows the crop name and the
     * stage prompt. cropName must be one of the nine labels in the current language; otherwise no
     * stage adapter is attached.
     */
    public void showSelectedCrop(final String cropName) {
        startLoadingAnimationForCrop();

        // The card is made visible at once so the dots written by startLoadingAnimationForCrop can
        // be seen.
        selecteCropText_CV.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Both branches put the same crop name in the card; only the prompt's language
                // differs.
                if ("mr".equals(selectedlanguage)) {
                    selecteCropText.setText(cropName);
                    pleaseSelectCropText_CV.setVisibility(View.VISIBLE);
                    pleaseSelectCropText.setText("कृपया पीक अवस्था निवडा..");
                }
                else {
                    selecteCropText.setText(cropName);
                    pleaseSelectCropText_CV.setVisibility(View.VISIBLE);
                    pleaseSelectCropText.setText("Please select crop stage..");
                }

            }
        }, 2000);

        // Once the crop list is gone, this screen offers no second crop pick.
        recyclerviewSelectCrop.setVisibility(View.GONE);
        recyclerviewSelectCropStages.setVisibility(View.VISIBLE);

        // The crop name is routed by the language setting. A name in one language, passed while
        // the other language is set, matches no branch of the method called.
        if ("mr".equals(selectedlanguage)) {
            setAdvisorytoPest(cropName);
        }
        else {
            setAdvisorytoPestEnglish(cropName);
        }
    }


    /**
     * Maps a Marathi crop name to its stage labels and attaches a new SelectCropStagesList, which
     * gets the labels, the crop name and this activity. Matching uses exact String.equals, so an
     * unknown name matches no branch and the stage list keeps its previous adapter, or none. Each
     * label must equal the one selectCropStages tests for the same crop, or picking that stage
     * leads to no pest list.
     */
    private void setAdvisorytoPest(String crop_name) {
        if (crop_name.equals("गहू")) {

            // Wheat, maize, jowar and sugarcane each have this single catch-all stage. For
            // example, "गहू" gives ["इतर"], and selectCropStages maps that pair to two pests.
            cropStages = new String[]{
                    "इतर",
            };

            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);

        }


        else if (crop_name.equals("तांदूळ")) {

            // Rice has four stages; the order of the array is the order shown in the list.
            cropStages = new String[]{
                    "लागवड केल्यानंतर", "लागवड ते पॅनिकल दीक्षा अवस्था", "पॅनिकल इनिशिएशन ते बूटिंग स्टेज", "रोपवाटिका"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("मका")) {

            cropStages = new String[]{
                    "इतर",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("कापूस")) {

            // Cotton has three stages, each matched by its own branch in selectCropStages.
            cropStages = new String[]{
                    "पेरणीच्या टप्प्यावर", "पेरणीनंतर ६० दिवसांपर्यंत-दिवस", "६०-९० दिवस"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("तूर")) {

            cropStages = new String[]{
                    "वनस्पतिजन्य", "फ्लॉवरिंग", "फ्लॉवरिंग आणि पॉड विकास"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("ज्वारी")) {

            cropStages = new String[]{
                    "इतर"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("सोयाबीन")) {

            cropStages = new String[]{
                    "पेरणीच्या वेळी", "प्रारंभिक टप्पा", "फुलांच्या टप्प्यावर", "फ्लॉवरिंग आणि पॉडिंग"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("ऊस")) {

            cropStages = new String[]{
                    "इतर",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);

        }

        else if (crop_name.equals("हरभरा")) {
            cropStages = new String[]{
                    "पेरणीच्या वेळी", "वनस्पतिजन्य", "फ्लॉवरिंग", "फ्लॉवरिंग आणि पॉड विकास"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }



    }

    /**
     * The English counterpart of setAdvisorytoPest, with the same rules. For example, "Cotton"
     * gives three labels, and picking "60-90 days" leads selectCropStages to a list of five pests.
     */
    private void setAdvisorytoPestEnglish(String crop_name) {
        if (crop_name.equals("Wheat")) {

            cropStages = new String[]{
                     "Other",
            };

            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);

        }


        else if (crop_name.equals("Rice")) {

            cropStages = new String[]{
                    "After planting", "Planting to Panicle initiation stage", "Panicle initiation to booting", "Nursery",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Maize")) {

            cropStages = new String[]{
                    "Other",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Cotton")) {

            cropStages = new String[]{
                    "At the sowing stage", "Days up to 60 days after sowing", "60-90 days"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Tur")) {

            // Tur's second label is "Flowring", spelled exactly as selectCropStages tests it, so
            // the two spellings must change together or that stage shows no pests.
            cropStages = new String[]{
                    "Vegetative", "Flowring", "Flowering and pod growth"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Jowar")) {

            cropStages = new String[]{
                    "Other",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Soybean")) {

            cropStages = new String[]{
                    "At the sowing stage", "Initial phase", "At flowering stage", "Flowering and podding stage"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }


        else if (crop_name.equals("Sugarcane")) {

            cropStages = new String[]{
                    "Other",
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);

        }

        else if (crop_name.equals("Gram")) {
            cropStages = new String[]{
                    "At the sowing stage", "Vegetative", "Flowering", "Flowering and pod development"
            };
            cropStagesAdapter = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(cropStagesAdapter);
        }



    }


    /**
     * Looks up the pests for a crop and stage pair in the current language and attaches a new
     * ShowPestList. The pest list is shown and the stage list hidden at once; the stage card shows
     * dots, then after 2000 ms the stage label and the pest prompt. An unmatched pair attaches no
     * adapter, so the now-visible pest list keeps whatever adapter it had before.
     */
    public void selectCropStages(String crop_name, String cropStage) {

        startLoadingAnimationForCropStage();
        // The stage list is hidden so only the pest list is offered for the next pick.
        recyclerviewSelectPest.setVisibility(View.VISIBLE);
        recyclerviewSelectCropStages.setVisibility(View.GONE);
        selecteCropStageText_CV.setVisibility(View.VISIBLE);

        // Delay the second action by 2 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Update UI after 2 seconds

                if("mr".equals(selectedlanguage)){
                    selecteCropPestText.setText("कृपया पिकाची कीड निवडा..");
                    selecteCropStageText.setText(cropStage);
                    selecteCropPestText_CV.setVisibility(View.VISIBLE);
                }else {
                    selecteCropPestText.setText("Please select a crop pest..");
                    selecteCropStageText.setText(cropStage);
                    selecteCropPestText_CV.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);


        // Each branch passes the crop and stage as string literals that repeat the tested values,
        // so a renamed label must change in the condition and in the constructor call together.
        if("mr".equals(selectedlanguage)){
            if (crop_name.equals("गहू") && cropStage.equals("इतर")) {
                // The pair "गहू" + "इतर" gives a two-pest list.
                pestTitle = new String[]{"रस्ट", "सुत्ती मिल्ड्यू"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "गहू", "इतर", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("तांदूळ") && cropStage.equals("लागवड केल्यानंतर")){
                pestTitle = new String[]{"गाद माशी", "पाने गुंडाळणारी अळी", "कनळे भुंगेरे/कहस्पा"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "तांदूळ",
                        "लागवड केल्यानंतर",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("तांदूळ") && cropStage.equals("लागवड ते पॅनिकल दीक्षा अवस्था")){
                pestTitle = new String[]{"लष्करी अळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "तांदूळ",
                        "लागवड ते पॅनिकल दीक्षा अवस्था",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("तांदूळ") && cropStage.equals("पॅनिकल इनिशिएशन ते बूटिंग स्टेज")){
                pestTitle = new String[]{"पवळा खोडककडा", "तुडतुड"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "तांदूळ", "पॅनिकल इनिशिएशन ते बूटिंग स्टेज", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("तांदूळ") && cropStage.equals("रोपवाटिका")){
                pestTitle = new String[]{"जीवाणूजन्य करपा(रोग)", "पणणकोष करपा", "कपवळा खोडककडा"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "तांदूळ", "रोपवाटिका", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("मका") && cropStage.equals("इतर")){
                pestTitle = new String[]{"नवीन अमेकरकन लष्करी अळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "मका",
                        "इतर",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("कापूस") && cropStage.equals("पेरणीच्या टप्प्यावर")){
                pestTitle = new String[]{"पांढरी माशी", "बोंडसड (रोग)"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "कापूस", "पेरणीच्या टप्प्यावर", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("कापूस") && cropStage.equals("पेरणीनंतर ६० दिवसांपर्यंत-दिवस")){
                pestTitle = new String[]{"पांढरी माशी", "अमेकरकन(कहरवी) बोंडअळी व किपक्यांची बोंडअळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "कापूस",
                        "पेरणीनंतर ६० दिवसांपर्यंत-दिवस",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("कापूस") && cropStage.equals("६०-९० दिवस")){
                // Five pests are listed here; their array order is the order shown.
                pestTitle = new String[]{"तंबाखूवरील पाने खाणारी अळी", "तुडतुड", "फुलककड", "गुलाबी/शेंदरी बोंडअळी", "अमेकरकन(कहरवी) बोंडअळी व किपक्यांची बोंडअळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "कापूस", "६०-९० दिवस", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }
            else if(crop_name.equals("तूर") && cropStage.equals("वनस्पतिजन्य")){
                pestTitle = new String[]{"शेंगा पोखरणारी अळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "तूर", "वनस्पतिजन्य", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("तूर") && cropStage.equals("फ्लॉवरिंग")){
                pestTitle = new String[]{"पाने व फुलांची जाळी करणारी अळी", "मर रोग"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "तूर", "फ्लॉवरिंग", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("तूर") && cropStage.equals("फ्लॉवरिंग आणि पॉड विकास")){
                pestTitle = new String[]{"शेंग माशी", "शेंगा पोखरणा-या अळ्या"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "तूर", "फ्लॉवरिंग आणि पॉड विकास", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("ज्वारी") && cropStage.equals("इतर")){
                pestTitle = new String[]{"नवीन अमेकरकन लष्करी अळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "ज्वारी", "इतर", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("सोयाबीन") && cropStage.equals("पेरणीच्या वेळी")){
                pestTitle = new String[]{"खोडमाशी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "सोयाबीन", "पेरणीच्या वेळी", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }else if(crop_name.equals("सोयाबीन") && cropStage.equals("प्रारंभिक टप्पा")){
                pestTitle = new String[]{"शेंगा पोखरणारी अळी(हेलीकोवपा)", "तंबाखूवरील पाने खाणारी अळी", "खोडमाशी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "सोयाबीन", "प्रारंभिक टप्पा", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }else if(crop_name.equals("सोयाबीन") && cropStage.equals("फुलांच्या टप्प्यावर")){
                pestTitle = new String[]{"तंबाखूवरील पाने खाणारी अळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "सोयाबीन", "फुलांच्या टप्प्यावर", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("सोयाबीन") && cropStage.equals("फ्लॉवरिंग आणि पॉडिंग")){
                pestTitle = new String[]{"चक्रीभुंगा"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "सोयाबीन", "फ्लॉवरिंग आणि पॉडिंग", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("ऊस") && cropStage.equals("इतर")){
                pestTitle = new String[]{"नवीन अमेकरकन लष्करी अळी", "हुमणी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "ऊस", "इतर", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }


            else if(crop_name.equals("हरभरा") && cropStage.equals("पेरणीच्या वेळी")){
                // For this crop, the last three stages each map to the same single pest. The
                // advice lookup in selectCropPest ignores the stage, so all three lead to the same
                // advice.
                pestTitle = new String[]{"घाटेअळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "पेरणीच्या वेळी", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("हरभरा") && cropStage.equals("वनस्पतिजन्य")){
                pestTitle = new String[]{"मर रोग"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "वनस्पतिजन्य", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("हरभरा") && cropStage.equals("फ्लॉवरिंग")){
                pestTitle = new String[]{"मर रोग"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "फ्लॉवरिंग", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("हरभरा") && cropStage.equals("फ्लॉवरिंग आणि पॉड विकास")){
                pestTitle = new String[]{"मर रोग"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "फ्लॉवरिंग आणि पॉड विकास", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }



        }

//        English Languages
        else{
            // The English branch uses the same pair matching. Pest names mix upper and lower case,
            // but selectCropPest compares them with the database without regard to case.
            if (crop_name.equals("Wheat") && cropStage.equals("Other")) {
                pestTitle = new String[]{"Rust", "Downy mildew"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Wheat", "Other", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Rice") && cropStage.equals("After planting")){
                pestTitle = new String[]{"GALL MIDGE", "LEAF FOLDER", "BLUE BEETLE/HISPA"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "Rice",
                        "After planting",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Rice") && cropStage.equals("Planting to Panicle initiation stage")){
                pestTitle = new String[]{"SWARMING AND OTHER CATERPILLERS"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "Rice",
                        "Planting to Panicle initiation stage",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Rice") && cropStage.equals("Panicle initiation to booting")){
                pestTitle = new String[]{"YELLOW STEM BORER", "Jassids/Hoppers"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Rice", "Panicle initiation to booting", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Rice") && cropStage.equals("Nursery")){
                pestTitle = new String[]{"Leaf Blast", "SHEATH BLIGHT", "YELLOW STEM BORER"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Rice", "Nursery", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("Maize") && cropStage.equals("Other")){
                pestTitle = new String[]{"FALL ARMY WORM"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "Maize",
                        "Other",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("Cotton") && cropStage.equals("At the sowing stage")){
                pestTitle = new String[]{"WHITE FLY", "BOLL ROT"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Cotton", "At the sowing stage", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Cotton") && cropStage.equals("Days up to 60 days after sowing")){
                // "WHITE FLY" also appears under "At the sowing stage". Since the advice lookup
                // uses only the crop and pest, both stages show the same advice.
                pestTitle = new String[]{"WHITE FLY", "AMERICAN, SPOTTED AND PINK BOLLWORM"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "Cotton",
                        "Days up to 60 days after sowing",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Cotton") && cropStage.equals("60-90 days")){
                // "AMERICAN, SPOTTED AND PINK BOLLWORM" is listed in two stages as well, and "PINK
                // BOLLWORM" here is a separate name and gets its own lookup.
                pestTitle = new String[]{"SPODOPTERA", "JASSIDS/HOPPERS", "THRIPS", "PINK BOLLWORM", "AMERICAN, SPOTTED AND PINK BOLLWORM"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Cotton", "60-90 days", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }
            else if(crop_name.equals("Tur") && cropStage.equals("Vegetative")){
                pestTitle = new String[]{"HELICOVERPA ARMIGERA"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Tur", "Vegetative", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("Tur") && cropStage.equals("Flowring")){
                pestTitle = new String[]{"WEBBED LEAVES FLOWERS", "WILT"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Tur", "Flowring", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }

            else if(crop_name.equals("Tur") && cropStage.equals("Flowering and pod growth")){
                pestTitle = new String[]{"POD FLY", "POD DAMAGE DUE TO BORER COMPLEX"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Tur", "Flowering and pod growth", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("Jowar") && cropStage.equals("Other")){
                pestTitle = new String[]{"FALL ARMY WORM"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Jowar", "Other", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("Soybean") && cropStage.equals("At the sowing stage")){
                pestTitle = new String[]{"STEM FLY"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Soybean", "At the sowing stage", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }else if(crop_name.equals("Soybean") && cropStage.equals("Initial phase")){
                pestTitle = new String[]{"HELICOVERPA ARMIGERA", "SPODOPTERA", "STEM FLY"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Soybean", "Initial phase", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }else if(crop_name.equals("Soybean") && cropStage.equals("At flowering stage")){
                pestTitle = new String[]{"SPODOPTERA"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Soybean", "At flowering stage", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("Soybean") && cropStage.equals("Flowering and podding stage")){
                pestTitle = new String[]{"GIRDLE BEETLE"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Soybean", "Flowering and podding stage", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }

            else if(crop_name.equals("Sugarcane") && cropStage.equals("Other")){
                pestTitle = new String[]{"FALL ARMY WORM", "WHITE GRUB"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Sugarcane", "Other", this);
                recyclerviewSelectPest.setAdapter(pestadapter);
            }


            else if(crop_name.equals("Gram") && cropStage.equals("At the sowing stage")){
                pestTitle = new String[]{"HELICOVERPA ARMIGERA"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Gram", "At the sowing stage", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Gram") && cropStage.equals("Vegetative")){
                // The three later stages for this crop all list only "WILT", so each leads to the
                // same advice row.
                pestTitle = new String[]{"WILT"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Gram", "Vegetative", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Gram") && cropStage.equals("Flowering")){
                pestTitle = new String[]{"WILT"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Gram", "Flowering", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Gram") && cropStage.equals("Flowering and pod development")){
                pestTitle = new String[]{"WILT"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "Gram", "Flowering and pod development", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }
        }
    }

    /**
     * Called by the pest list with the picked crop, stage and pest. Shows the pest and, after two
     * seconds, the advice stored for the crop and pest in the downloaded
     * crop_pest_situation_advisory_capsu_master, in the current language, or says that none is
     * stored. English names match the capsule's without regard to case, Marathi names the
     * regional names of its crop and pest in crop_master and pest_master.
     */
    public void selectCropPest(final String crop_name, String cropStage, final String pest_name) {
        // These three steps happen at once: the pest card shows dots, the pest list is hidden, and
        // the card is made visible. The query and the advice wait for the delayed runnable.
        startLoadingAnimationForCropPest();
        recyclerviewSelectPest.setVisibility(View.GONE);
        selectePestText_CV.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectePestText.setText(pest_name);
                selectePestAdvisoryText_CV.setVisibility(View.VISIBLE);
                if("mr".equals(selectedlanguage)){
                    // The default message is set before the query, so it stays when no row matches
                    // or when the query throws.
                    advisory = "या पीक व किडीसाठी सल्ला उपलब्ध नाही.";
                } else {
                    advisory = "No advice is stored for this crop and pest.";
                }
                try {
                    // openOrCreateDatabase creates an empty database at this path if no file is
                    // there. The query then fails because the table is missing, the catch below
                    // logs it, and the default message stays.
                    SQLiteDatabase db = openOrCreateDatabase(getFilesDir() + "/M-cropsap/M-CropSap.db", MODE_PRIVATE, null);
                    // The English names match the capsule's own crop_name and pest_name without
                    // regard to case. For example, "Cotton"/"WHITE FLY" matches a row holding
                    // "cotton"/"White Fly". Marathi names match the regional names found by
                    // joining crop_code and pest_code to srno in the master tables, compared
                    // exactly. The left joins keep capsule rows that have no master row, so the
                    // English condition can still find them.
                    Cursor cursor = db.rawQuery("select a.detail_advisory, a.detail_advisory_regional from crop_pest_situation_advisory_capsu_master a" +
                            " left join crop_master c on c.srno = a.crop_code left join pest_master p on p.srno = a.pest_code" +
                            " where (a.crop_name = ? collate nocase and a.pest_name = ? collate nocase) or (c.crop_name_regional = ? and p.pest_name_regional = ?)",
                            new String[]{crop_name, pest_name, crop_name, pest_name});
                    // Only the first row is read. With no ORDER BY, which row comes first among
                    // several matches is not fixed by this query.
                    if (cursor.moveToFirst()) {
                        // Column 1 holds the regional text and column 0 the English text. The
                        // column follows the language setting, not the condition that matched, so
                        // under "mr" a row found by its English names still yields its regional
                        // text.
                        advisory = cursor.getString("mr".equals(selectedlanguage) ? 1 : 0);
                    }
                } catch (Exception e) {
                    Log.e("Error", "Error=" + e.getMessage());
                }
                // setAdvisory is called inside this delayed runnable and adds its own 2000 ms. The
                // advice therefore appears about four seconds after the pest pick.
                setAdvisory(advisory);
            }
        }, 2000);
    }

    /**
     * Runs the advisory loading animation, then puts the heading and the given advice into
     * the advisory views and shows the card.
     */
    private void setAdvisory(String advice) {
        // Until the delayed runnable below runs, the animation writes the cycling dots into both
        // advisory views.
        startLoadingAnimation();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show the advisory heading, the advisory text and its card
                if("mr".equals(selectedlanguage)){
                    selectePestAdvisoryTxt.setText("कृपया खाली दिलेले पीक कीटक सल्ला पहा..");
                } else {
                    selectePestAdvisoryTxt.setText("Please see Crop pest advice below..");
                }
                // The advice is either the database text or the default message set in
                // selectCropPest.
                selectePestAdvisoryText.setText(advice);

                // The advisory heading card is shown only now, together with the final text.
                selectePestAdvisoryTxt_CV.setVisibility(View.VISIBLE);


            }
        }, 2000);
    }

    /**
     * A self-reposting runnable. dotCount and startTimeMillis are fields of this anonymous object,
     * so each call starts its own counter and clock. Ticks at about 0, 500, 1000 and 1500 ms write
     * "", ".", "..", "..."; the tick at about 2000 ms passes the check, makes both views visible
     * and stops.
     */
    private void startLoadingAnimation() {
        handler.post(new Runnable() {
            int dotCount = 0;
            long startTimeMillis = System.currentTimeMillis();

            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // The loop ends on elapsed time rather than a tick count, so a late tick still
                // ends it at the first check past two seconds.
                if (currentTimeMillis - startTimeMillis >= 2000) { // 2 seconds
                    selectePestAdvisoryTxt.setVisibility(View.VISIBLE); // Show the advisory text
                    selectePestAdvisoryText.setVisibility(View.VISIBLE); // Show the advisory text
                    handler.removeCallbacksAndMessages(null); // Stop the handler
                    return;
                }

                // The dot string is built fresh each tick from dotCount, so it holds 0 to 3 dots.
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
     * Same loop as startLoadingAnimation, applied to the pest name view, which selectCropPest's
     * runnable then fills with the pest name.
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
     * Same loop, applied to the stage view, which selectCropStages' delayed runnable then fills
     * with the stage label.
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
     * Same loop, applied to the crop view, which showSelectedCrop's delayed runnable then fills
     * with the crop name.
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
     * Same loop, writing the same dots to the three greeting views and revealing all three
     * together.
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
        // This clears only the shared handler, stopping any running dot animation. Runnables
        // posted with new Handler() elsewhere in this class are not removed by it.
        super.onDestroy();
        // Remove pending callbacks of the handler
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; the result comes from the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {


            // The toolbar's up arrow arrives as android.R.id.home; finishing returns to the
            // activity below in the back stack.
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
     * Sets lang as the locale on this Resources configuration and saves it under "language" in the
     * default preferences, which setConfiguration reads. commit() writes synchronously. An
     * exception is logged and skips the remaining steps, so a failure in updateConfiguration
     * leaves the preference unsaved.
     */
    private void setLocale(String lang) {
        try {

            Locale myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The locale is set on the configuration object taken from getResources(), and
            // updateConfiguration then applies it.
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

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling.
        super.onBackPressed();
    }

    /**
     * Maps spinner positions to languages. Position 1 means English and position 2 Marathi; each
     * starts a new instance only when the saved language is the other one, then saves the picked
     * code. For example, with "mr" saved, picking English starts a new ChatBotActivity, then saves
     * "en". This instance stays below the new one, still showing Marathi.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if ("mr".equals(language)) {
                Intent myIntent = new Intent(ChatBotActivity.this, ChatBotActivity.class);
                startActivity(myIntent);
            }
            setLocale("en");
            // Besides the default preferences written by setLocale, "en" is also stored under
            // "language" in the "MyPref" file; setConfiguration reads only the default file.
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "en");
            editor.commit();
        }
        if (position == 2) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            // A restart happens only when the saved language is "en". On first launch the
            // position-0 branch saves "en" before this branch runs, so a later Marathi pick does
            // restart.
            if ("en".equals(language)) {
                Intent myIntent = new Intent(ChatBotActivity.this, ChatBotActivity.class);
                startActivity(myIntent);
            }
            setLocale("mr");
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", "mr");
            editor.commit();
        }
        // Position 0 is the prompt, so it is turned into the saved language: setSelection(1) or
        // setSelection(2) calls back into this method with that position. With "mr" saved, the
        // callback for 2 finds "mr", not "en", and re-saves without restarting, so the first
        // callback never starts a new instance.
        if (position == 0) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            language = sharedPreferences.getString("language", null);
            if (language != null) {
                if (language.equals("mr")) {
                    languages.setSelection(2);
                } else {
                    // Any saved value other than "mr" selects English here, but it is not re-saved
                    // until the callback for position 1 runs.
                    languages.setSelection(1);
                }
            } else {
                // With nothing saved, English is selected and "en" is saved in both preference
                // files. The callback for position 1 then finds "en", not "mr", and starts no new
                // instance.
                languages.setSelection(1);
                setLocale("en");
                pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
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
