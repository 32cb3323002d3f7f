package com.example.cropsap.mcropsap_new;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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

/**
 * Implements the spinner's selection listener, so the language spinner reports its choices to this
 * activity.
 */
public class ChatBotActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Handler handler;

    /**
     * These start as empty arrays rather than null; each is replaced with a new array when its
     * list is filled.
     */
    String[] cropTitle = new String[0];
    String[] pestTitle = new String[0];
    String[] cropStages = new String[0];

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager layoutManager1;
    RecyclerView.LayoutManager layoutManager2;

    RecyclerView recyclerviewSelectCrop;
    RecyclerView recyclerviewSelectPest;
    RecyclerView recyclerviewSelectCropStages;

    ShowCropList cropadapter;
    ShowPestList pestadapter;
    SelectCropStagesList selectcropstages;

    String advisory ="";

    TextView hello_TV,welcome_TV,selectCrop_TV;
    TextView selecteCropText, pleaseSelectCropText,selecteCropStageText;
    TextView selectePestText, selectePestAdvisoryText, selectePestAdvisoryTxt;
    TextView selecteCropPestText;

    CardView selecteCropText_CV, pleaseSelectCropText_CV, selectePestText_CV, selectePestAdvisoryText_CV, selecteCropStageText_CV, selecteCropPestText_CV,selectePestAdvisoryTxt_CV;

    SharedPreferences sharedPreferences;
    String sellang1="en", selectedLangText;
    String language="";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Spinner languages;
    /**
     * Index 0 is a prompt, not a language; only the two entries after it name languages.
     */
    String[] lang={"Select Language","English","मराठी"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        try {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The navigation icon exists only after the up button is enabled above, so this
            // tinting must stay after those calls.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        setConfiguration();

        } catch (Exception e){}
    }

    private void setConfiguration() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default is null when no language was saved; every check uses "mr".equals(sellang1),
        // so null and any value other than "mr" take the English path.
        sellang1 = sharedPreferences.getString("language", null);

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
        languages.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lang);
        dataAdapter
                .setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        languages.setAdapter(dataAdapter);
        // Read straight after setAdapter, this is the item at position 0, the "Select Language"
        // prompt.
        selectedLangText = languages.getSelectedItem().toString();

        if("mr".equals(sellang1)){
            getSupportActionBar().setTitle("चॅटबॉट" );
        }
        else {
            getSupportActionBar().setTitle("Chatbot" );
        }

        recyclerviewSelectCrop = findViewById(R.id.recyclerviewSelectCrop);
        // Each RecyclerView gets its own LayoutManager because one manager can be attached to only
        // one RecyclerView at a time.
        layoutManager = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectCrop.setLayoutManager(layoutManager);

        recyclerviewSelectPest = findViewById(R.id.recyclerviewSelectPest);
        layoutManager1 = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectPest.setLayoutManager(layoutManager1);

        recyclerviewSelectCropStages = findViewById(R.id.recyclerviewSelectCropStages);
        layoutManager2 = new LinearLayoutManager(ChatBotActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewSelectCropStages.setLayoutManager(layoutManager2);

        // The greeting texts and crop list are filled only by the delayed task below, so until it
        // runs cropTitle is empty and cropadapter is null.
        startLoadingAnimationForWelcomeTxt();

        // Show the greeting and the crop list once the loading animation has run
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if("mr".equals(sellang1)){
                    hello_TV.setText("नमस्कार !");
                    welcome_TV.setText("क्रॉपसॅप मध्ये आम्ही आपले स्वागत करतो !");
                    selectCrop_TV.setText("कृपया खाली दिलेले पीक निवडा..");

                    // The trailing comma adds no element; both language variants hold nine crops
                    // in the same order.
                    cropTitle = new String[]{ "गहू", "तांदूळ", "मका", "कापूस", "तूर", "ज्वारी", "सोयाबीन", "ऊस","हरभरा",};
                } else {
                    hello_TV.setText("Hello !");
                    welcome_TV.setText("Welcome to Cropsap !");
                    selectCrop_TV.setText("Please select the crop below..");

                    // These titles must match the names tested in setAdvisorytoPestEnglish
                    // character for character, or choosing a crop shows no stages.
                    cropTitle = new String[]{ "Wheat", "Rice", "Maize", "Cotton", "Tur", "Jowar", "Soybean", "Sugarcane","Gram",};

                }

                cropadapter = new ShowCropList(ChatBotActivity.this, cropTitle, ChatBotActivity.this);
                recyclerviewSelectCrop.setAdapter(cropadapter);
            }
        }, 2000);
    }

    /**
     * Hides the crop list and shows the stage list at once, then sets the crop label and the stage
     * prompt after 2000 ms. The stage list is picked by language, so cropName must be a title in
     * the current language.
     */
    public void showSelectedCrop(final String cropName) {
        startLoadingAnimationForCrop();

        selecteCropText_CV.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if ("mr".equals(sellang1)) {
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

        // These visibility changes run immediately, before the delayed task, so the stage list
        // appears about two seconds before its prompt text.
        recyclerviewSelectCrop.setVisibility(View.GONE);
        recyclerviewSelectCropStages.setVisibility(View.VISIBLE);

        // The same language test that built cropTitle picks the matcher here, so a name always
        // meets the table written in its own language.
        if ("mr".equals(sellang1)) {
            setAdvisorytoPest(cropName);
        }
        else {
            setAdvisorytoPestEnglish(cropName);
        }
    }


    /**
     * Matches the Marathi crop titles exactly. A name that matches no branch leaves cropStages and
     * the stage adapter as they were, so the previous crop's stages, or an empty list, stay on
     * screen.
     */
    private void setAdvisorytoPest(String crop_name) {
        if (crop_name.equals("गहू")) {

            cropStages = new String[]{
                    "इतर",
            };

            // The crop name goes to the stage adapter along with the stages, so a stage is always
            // paired with the crop it was listed for.
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);

        }


        else if (crop_name.equals("तांदूळ")) {

            // The stage lists here and in setAdvisorytoPestEnglish are kept in the same order with
            // the same count per crop. For example, rice has four stages in both, and cotton has
            // three.
            cropStages = new String[]{
                    "लागवड केल्यानंतर", "लागवड ते पॅनिकल दीक्षा अवस्था", "पॅनिकल इनिशिएशन ते बूटिंग स्टेज", "रोपवाटिका"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("मका")) {

            cropStages = new String[]{
                    "इतर",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("कापूस")) {

            cropStages = new String[]{
                    "पेरणीच्या टप्प्यावर", "पेरणीनंतर ६० दिवसांपर्यंत-दिवस", "६०-९० दिवस"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("तूर")) {

            cropStages = new String[]{
                    "वनस्पतिजन्य", "फ्लॉवरिंग", "फ्लॉवरिंग आणि पॉड विकास"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("ज्वारी")) {

            cropStages = new String[]{
                    "इतर"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("सोयाबीन")) {

            cropStages = new String[]{
                    "पेरणीच्या वेळी", "प्रारंभिक टप्पा", "फुलांच्या टप्प्यावर", "फ्लॉवरिंग आणि पॉडिंग"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("ऊस")) {

            cropStages = new String[]{
                    "इतर",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);

        }

        else if (crop_name.equals("हरभरा")) {
            cropStages = new String[]{
                    "पेरणीच्या वेळी", "वनस्पतिजन्य", "फ्लॉवरिंग", "फ्लॉवरिंग आणि पॉड विकास"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }



    }

    /**
     * English counterpart of setAdvisorytoPest. The names must equal the English cropTitle entries
     * exactly, because equals is case-sensitive.
     */
    private void setAdvisorytoPestEnglish(String crop_name) {
        if (crop_name.equals("Wheat")) {

            // Crops without distinct stages get a single "Other" entry, so the stage list is never
            // empty for a matched crop.
            cropStages = new String[]{
                     "Other",
            };

            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);

        }


        else if (crop_name.equals("Rice")) {

            cropStages = new String[]{
                    "After planting", "Planting to Panicle initiation stage", "Panicle initiation to booting", "Nursery",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Maize")) {

            cropStages = new String[]{
                    "Other",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Cotton")) {

            cropStages = new String[]{
                    "At the sowing stage", "Days up to 60 days after sowing", "60-90 days"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Tur")) {

            cropStages = new String[]{
                    "Vegetative", "Flowring", "Flowering and pod growth"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Jowar")) {

            cropStages = new String[]{
                    "Other",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Soybean")) {

            cropStages = new String[]{
                    "At the sowing stage", "Initial phase", "At flowering stage", "Flowering and podding stage"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }


        else if (crop_name.equals("Sugarcane")) {

            cropStages = new String[]{
                    "Other",
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);

        }

        else if (crop_name.equals("Gram")) {
            cropStages = new String[]{
                    "At the sowing stage", "Vegetative", "Flowering", "Flowering and pod development"
            };
            selectcropstages = new SelectCropStagesList(ChatBotActivity.this, cropStages, crop_name, this);
            recyclerviewSelectCropStages.setAdapter(selectcropstages);
        }



    }


}
