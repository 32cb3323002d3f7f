package com.example.cropsap.mcropsap_new;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ChatBotActivity  extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    CardView selecteCropPestText_CV, selecteCropStageText_CV;
    TextView selecteCropPestText, selecteCropStageText;

    RecyclerView recyclerviewSelectCropStages, recyclerviewSelectPest;

    /**
     * Starts empty and is replaced on every matched selection; on an unmatched pair it keeps the
     * previous crop's titles.
     */
    String[] pestTitle = {};

    /**
     * Rebuilt on each matched selection; the previous adapter is simply dropped.
     */
    ShowPestList pestadapter;
    /**
     * Chooses between the Devanagari and English label sets below; any value other than "mr" gets
     * the English set.
     */
    String sellang1 = "en";
    /**
     * Shows the pest choices for one crop and stage, hides the stage list and, after two seconds,
     * prompts for a pest. crop_name must not be null, since equals is called on it directly. Both
     * strings must match a branch label exactly, character for character. An unmatched pair sets
     * no adapter, so the pest list is made visible while still holding whatever adapter it had
     * before (none on the first call).
     */
    public void selectCropStages(String crop_name, String cropStage) {

        // The list swap runs at once, while the prompt waits for the delayed runnable below, so
        // the pest list can appear up to two seconds before its prompt.
        startLoadingAnimationForCropStage();
        recyclerviewSelectPest.setVisibility(View.VISIBLE);
        recyclerviewSelectCropStages.setVisibility(View.GONE);
        // The stage card becomes visible here, but its text is only filled in when the delayed
        // runnable runs, so until then it shows its earlier text.
        selecteCropStageText_CV.setVisibility(View.VISIBLE);

        // Delay the second action by 2 seconds
        new Handler().postDelayed(new Runnable() {
            // Runs on the thread that created the Handler, 2000 ms after this call. It captures
            // cropStage, so it writes the value from this call even if another selection happens
            // within those two seconds.
            @Override
            public void run() {
                // Update UI after 2 seconds

                if(sellang1 == "mr"){
                    // Both branches write the same stage text and visibility and differ only in
                    // the prompt language.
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


        // The adapter is chosen and attached synchronously, before the delayed prompt. Each branch
        // passes the crop and stage it matched, so the adapter always receives the same strings
        // that were tested.
        if(sellang1 == "mr"){
            // Every branch in this block has a counterpart in the English block with the same
            // number of pest titles. Keep the two blocks in step when adding or removing an entry.
            if (crop_name.equals("गहू") && cropStage.equals("इतर")) {
                pestTitle = new String[]{"रस्ट", "सुत्ती मिल्ड्यू"};

                // This activity is passed both as the context and as the last argument.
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
                pestTitle = new String[]{"घाटेअळी"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "पेरणीच्या वेळी", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("हरभरा") && cropStage.equals("वनस्पतिजन्य")){
                pestTitle = new String[]{"मर रोग"};

                pestadapter = new ShowPestList(ChatBotActivity.this, pestTitle, "हरभरा", "वनस्पतिजन्य", this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("हरभरा") && cropStage.equals("फ्लॉवरिंग")){
                // The same single title is repeated for three stages of this crop; each stage
                // still needs its own branch because the stage string is passed to the adapter.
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
            // Labels here must equal the English crop and stage strings sent by the caller. No
            // branch matches on a case or spacing difference.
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
                pestTitle = new String[]{"WHITE FLY", "AMERICAN, SPOTTED AND PINK BOLLWORM"};

                pestadapter = new ShowPestList(ChatBotActivity.this,
                        pestTitle,
                        "Cotton",
                        "Days up to 60 days after sowing",
                        this);
                recyclerviewSelectPest.setAdapter(pestadapter);

            }else if(crop_name.equals("Cotton") && cropStage.equals("60-90 days")){
                // "PINK BOLLWORM" and "AMERICAN, SPOTTED AND PINK BOLLWORM" are distinct strings,
                // so both rows appear in the list.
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

}
