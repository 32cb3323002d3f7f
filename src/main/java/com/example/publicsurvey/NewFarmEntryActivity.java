/*
 * Collects a farm's details and one pest survey for that farm, and writes both to the app's local
 * SQLite database. Dropdowns are filled from master tables in the chosen language. Picking a
 * district, taluka or village narrows the next list and stores its code in a field. Picking a
 * crop, or changing the plot type or border crop, rebuilds a table of numeric count inputs through
 * add(), which draws numbered blocks with addTitle and one input per crop-pest relation row with
 * addData. Each input carries a tag of the form srno_code_block, and countInputs gathers the
 * inputs so saveSurvey can store their counts and add() can refill them for a saved survey.
 * loadSaved, run near the end of onCreate, fills the form from intent extras; Submit checks the
 * form and then saveSurvey writes the farm, crop, survey and detail rows and closes the screen.
 */
package com.example.publicsurvey;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cropsap.mcropsap_new.LoginNew;
import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The activity is its own click listener and its own item listener. Only the Submit button
 * registers it for clicks, so onClick does not check which view was clicked. Every spinner except
 * the season spinner registers it for selections, so onItemSelected branches on the spinner's id.
 */
public class NewFarmEntryActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /** The user's survey table, crop_pest_survey_ and the user id (%s); WelcomeScreen counts its rows of today. */
    public static final String CREATE_SURVEY = "CREATE TABLE IF NOT EXISTS crop_pest_survey_%s(srno INTEGER PRIMARY KEY AUTOINCREMENT, farm_code INTEGER, crop_code INTEGER, fin_year VARCHAR(10), inspection_date VARCHAR(10), inspection_time VARCHAR(10), crop_condition INTEGER, soil_moisture INTEGER, crop_growth_stage INTEGER, lastupdatedby VARCHAR(20), isUploaded CHARACTER(1))";
    TextView supidname, supspace;
    EditText countInput;
    /**
     * pestRow, countRow and titleRow hold whichever row addData or addTitle built last, and each
     * call overwrites them. cottonbtrow is the BT cotton row from the layout; onItemSelected shows
     * it only when Cotton is picked.
     */
    TableRow pestRow, countRow, titleRow,seven_twele,cottonbtrow;
    /**
     * Working lists that add() and its helpers share. idnam and sendinseccod are filled with one
     * pest's rows before each addData call and cleared right after it. arrayinspectnos is the
     * indexable copy of the distinct inspection counts that add() walks.
     */
    ArrayList ricespecialinsectcode_array, sendinseccod, borderCropCodes, idnam, screen_display_order, allinsectcode, firstqinsectcode_array, arraylistsrno, screendisporder, arrayinspectnos, normalarrayinspectionno;
    ArrayList justcheckinginsectcode, cotton_pink_bollworm_insectcode_array;
    /**
     * countInputs receives every generated observation input, in creation order.
     */
    LinkedHashSet<EditText> countInputs, cottonCountInputs;
    /**
     * The layout table that holds every generated title row and count row. add() empties it before
     * each redraw.
     */
    TableLayout tableLayout;
    Button etSowingDate, submit;
    /**
     * Fields read directly by saveSurvey. et_plant_specing is hidden and set to "0" while
     * Sugarcane is the picked crop.
     */
    EditText khataNo, sownArea, sevenTwelveNo, cropVariety, farmername, et_mob_no, et_total_area, farmerNameRegional,et_plant_specing,et_row_spacing;
    RadioButton rb_irrigated, rb_rained, rb_traditional, rb_drip;
    RadioGroup radioCropBorder,radioIrrigation,radioFieldType;
    /**
     * Cursor of the most recent crop-name lookup in onItemSelected.
     */
    Cursor cropRows;
    public SQLiteDatabase db;
    Spinner spSeasonName;
    Spinner spCropName;
    Spinner SoilMoisture;
    Spinner spinnerCropGrowthStage;
    Spinner spSoilType;
    Spinner spDistrict;
    Spinner spTaluka;
    Spinner spVillage;
    Spinner CropCondition;
    /**
     * Position of the picked crop condition in its resource list. saveSurvey stores this position
     * as it is, and loadSaved restores it by position. It stays null until the spinner reports a
     * selection.
     */
    Integer crop_condition;
    ArrayAdapter<CharSequence> CropConditionDataAdapter;
    String selected_spinnerCropName, selected_spinnerCropCondition, selected_spinnerSoilMoisture, selected_spinnerCropGrowthStage, selected_spinnerSoilType, selected_spinnerDistrict, selected_spinnerTaluka, selected_spinnerVillage;
    /**
     * cropspecialno and croptitleno are block numbers. Both start at 1 on every table build.
     */
    int cropspecialno = 1, taluka_code1, dist_code1, croptitleno = 1, int_roleid;
    /**
     * Language code. "mr" selects regional columns and Marathi texts, and most other paths fall
     * back to English. onCreate replaces this default with the saved preference, which is null
     * when no language was saved.
     */
    String sellang1 = "en";
    Calendar calendar = Calendar.getInstance();
    /**
     * The date when the activity was created. The sowing date picker opens on it.
     */
    final int mYear = calendar.get(Calendar.YEAR);
    final int mMonth = calendar.get(Calendar.MONTH);
    final int mDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * app_directory is the folder under the app's files folder that holds the database.
     * app_setting is a '~'-separated string read from user_app_configuration.
     */
    String app_directory = "/M-cropsap", app_setting;
    /**
     * When this is "1", every catch block in the class shows its exception message in a toast.
     * With null or any other value, errors pass silently.
     */
    String debugLevel;
    TextView idname, pestname;
    File root;
    String roleid;
    /**
     * cropcode and village_code are the codes found for the picked crop and village. They stay 0
     * until a pick matches a row, and a later pick changes them only when its lookup matches.
     * incode is the code the castor and trap blocks pass to addData.
     */
    long cropcode, village_code, incode;
    /**
     * Inspection count of the group add() is drawing. The same number is how many numbered blocks
     * that group gets.
     */
    long inspectionNo;
    /**
     * Buffers of inspection type letters, one letter appended per relation row read; addTitle
     * picks the block heading by which letters the buffer contains. intype serves the main groups.
     * The other buffers serve the role-specific, pink bollworm and trap blocks, and each is
     * emptied by the code that fills it.
     */
    StringBuffer intype, rice_intype, cotton_bollworm_intype, trap_intype;
    /**
     * LinkedHashSets keep values in first-seen order and drop duplicates. A pest code or
     * inspection count read from several rows is therefore handled once, in screen order.
     */
    LinkedHashSet cotton_pink_bollworm_insectcode, ricespecialfirstqinsectcode, firstqinsectcode, firstqinspectionno, pname, srno, cassrno;
    SharedPreferences sharedPreferences;
    String sharepref_username;
    String userid_sharepref;
    TableRow spacerRow;
    TextView title, spacerText;
    /**
     * datepicked holds the sowing date as d/M/yyyy and stays null until a date is picked. fin_year
     * is the value from the last row of current_fin_year.
     */
    String datepicked, string_village_code,fin_year;
    TextView tv_plant_spacing;
    /**
     * date, time and date_time record when onCreate ran, with no zero padding. field_type is "R"
     * for a random plot and "F" otherwise; the plot listener sets it.
     */
    String plantSpacing,rowSpacing,date,date_time,time,field_type;
    String idnamee, pestnamee;
    /**
     * Set from the intent when a saved farm is surveyed again (SurveyListShow) or a saved survey
     * is viewed or edited (EditFormListShow); survey_srno is also set once a new survey is saved.
     */
    public String farm_code, survey_srno;
    /**
     * One-based month: Calendar counts months from zero, so onCreate adds one.
     */
    int month;

    /**
     * Shows the picked day as d/M/yyyy with no zero padding and keeps the same text for saving.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int year, int monthOfYear, int dayOfMonth) {
            // +1 because January is zero
            etSowingDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            // saveSurvey stores datepicked, not the button text, as sowing_date.
            datepicked = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        }
    };
    /**
     * Localised logout texts, set each time logoutDialog runs.
     */
    String useridsaved,logout_message, logout_yes, logout_no;

    /**
     * Opens the database, reads the debug level, financial year and user, then gives every spinner
     * its list and listener before loadSaved runs, because loadSaved selects saved values in those
     * spinners. The role query runs last, so methods called earlier in onCreate see int_roleid as
     * 0 and roleid as null. An exception anywhere in the try block skips every later step of
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_farm_entry);
        try {

            //Action Bar for AppCompatActivity Activity - set color to whole action bar
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            // The title is wrapped in a font tag so it shows in black on the green bar.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#000000" + "\">" + getString(R.string.app_name_public_survey) + "</font>"));

            // The user id is stored in the preferences under the user's name as its key. The name
            // is read first and then used to look up the id, which names the per-user tables.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sellang1 = sharedPreferences.getString("language", null);//savedpreference for slanguage
            sharepref_username = sharedPreferences.getString("username",null);
            userid_sharepref = sharedPreferences.getString(sharepref_username, null);
            // Letting the scroll view take focus before its children keeps the first text field
            // from taking focus and raising the keyboard when the screen opens.
            ScrollView scrollView = findViewById(R.id.scroll);
            scrollView.setFocusableInTouchMode(true);
            scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

            // The database lives in a fixed folder in the app's files folder, not in its
            // database folder.
            root = new File(getFilesDir() + app_directory);
            String path = root.getPath();

            // mkdir creates only the last folder, and the files folder already exists. If the
            // first call fails and the folder is still missing, one more attempt is made and its
            // result is not checked. If the folder is still absent, openOrCreateDatabase fails and
            // the catch ends onCreate.
            if (!root.exists()) {
                if (!root.mkdir() && !root.exists()) {
                    root.mkdir();
                }
            }
            // Every query in the class runs on this one handle. The master tables read below must
            // already exist in this file, or the first query throws and setup stops.
            db = this.openOrCreateDatabase(path + "/M-CropSap.db", SQLiteDatabase.OPEN_READWRITE, null);
            etSowingDate = findViewById(R.id.etSowingDate);
            tv_plant_spacing = findViewById(R.id.tv_plant_spacing);
            tableLayout = findViewById(R.id.maintable);

            etSowingDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker starts at the day the activity was created, not at a date picked
                    // earlier.
                    DatePickerDialog datePickerDialog= new DatePickerDialog(NewFarmEntryActivity.this,myDateListener, mYear,
                            mMonth, mDay);
                    // Capping the picker at the current time stops a sowing date from being set in
                    // the future.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            });

            seven_twele = findViewById(R.id.seven_twele_no);
            cottonbtrow = findViewById(R.id.tr_bt);
            radioIrrigation = findViewById(R.id.radio_irrigation);
            radioCropBorder = findViewById(R.id.radioCropBorder);
            // If several configuration rows exist, the last row's app_setting is kept.
            Cursor check_appsetting = db.rawQuery("select * from user_app_configuration ", null);
            while (check_appsetting.moveToNext()) {
                app_setting = check_appsetting.getString(check_appsetting.getColumnIndex("app_setting"));
            }
            // The setting holds '~'-separated fields, and the third field is the debug level. A
            // setting with fewer than three fields, or no configuration row at all, throws here;
            // debugLevel then stays null and the catch silently skips the rest of onCreate.
            debugLevel = app_setting.split("~")[2];

            // The last row's fin_year is kept. With an empty table fin_year stays null and is
            // saved as null.
            Cursor getFinYear = db.rawQuery("select fin_year from current_fin_year", null);
            while (getFinYear.moveToNext()) {
                fin_year = getFinYear.getString(getFinYear.getColumnIndex("fin_year"));
            }

            farmerNameRegional = findViewById(R.id.etFarmerNameRegional);
            farmername =  findViewById(R.id.etFarmerName);
            khataNo =  findViewById(R.id.etKhataNo);
            sownArea =  findViewById(R.id.etsown_area);
            et_row_spacing = findViewById(R.id.et_row_spacing);
            et_plant_specing = findViewById(R.id.et_plant_spacing);
            // These read the fields as the layout first sets them. saveSurvey reads the spacing
            // fields again itself at save time.
            rowSpacing = et_row_spacing.getText().toString();
            plantSpacing = et_plant_specing.getText().toString();
            sevenTwelveNo =  findViewById(R.id.etSevenTwelveNo);
            et_total_area =  findViewById(R.id.et_total_area);
            cropVariety = findViewById(R.id.etCropVarity);
            // Submit goes to this activity's onClick, which checks the form before saving.
            submit =  findViewById(R.id.btnSubmit);
            submit.setOnClickListener(this);
            et_mob_no =  findViewById(R.id.etMobNO);
            // Farmer name accepts only letters and spaces
            InputFilter filtertxt = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (source.equals("")) { // for backspace
                            return source;
                        }
                        if (source.toString().matches("[a-zA-Z ]+")) {
                            return source;
                        }
                    }
                    return null;
                }
            };

            farmername.setFilters(new InputFilter[] { filtertxt });
            // The date and time are taken once, when the screen opens, and a survey saved later
            // from this screen still gets these values. Parts are not padded: hour 9, minute 7 and
            // second 2 give 9:7:2. date_time joins date and time with no separator between them.
            Calendar now = Calendar.getInstance();
            String day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
            month = now.get(Calendar.MONTH) + 1;
            String month1 = String.valueOf(month);
            String year = String.valueOf(now.get(Calendar.YEAR));

            String hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
            String minute = String.valueOf(now.get(Calendar.MINUTE));
            String second = String.valueOf(now.get(Calendar.SECOND));
            // WelcomeScreen compares this unpadded d/M/yyyy text with today's date, so the format
            // has to stay as it is.
            date = day + "/" + month1 + "/" + year;
            time = hour + ":" + minute + ":" + second;
            date_time = date+time;
            //Spinner
            CropCondition = findViewById(R.id.spinnerCropCondition);
            // Crop condition comes from a resource array; the loaders below read master tables and
            // need db to be open first.
            getCropConditionDropDown();

            SoilMoisture = findViewById(R.id.spinnerSoilMoisture);
            getSoilMoistureDropDown();
            SoilMoisture.setOnItemSelectedListener(this);

            spCropName = findViewById(R.id.spinnerCropName);
            // The crop list is filled before its listener is attached. The selection Android
            // reports after layout then goes to onItemSelected, which finds no code for the
            // placeholder.
            getAllCropNameToDropDown();
            spCropName.setOnItemSelectedListener(this);

            spSoilType = findViewById(R.id.spinnerSoilType);
            getAllSoilTypeToDropDown();
            spSoilType.setOnItemSelectedListener(this);

            spDistrict = findViewById(R.id.spinnerDistrict);
            getAllDistrictToDropDown();
            spDistrict.setOnItemSelectedListener(this);

            spTaluka = findViewById(R.id.spinnerTaluka);
            // Lists every taluka of every district until a district is picked. int_roleid is still
            // 0 at this point, so the placeholder is added.
            getAllTalukaToDropDown();
            spTaluka.setOnItemSelectedListener(this);

            // No adapter is set here. getAllVillageToDropDown fills this list once a taluka is
            // chosen, and until then the selected position is -1, which onClick refuses for a new
            // farm.
            spVillage = findViewById(R.id.spinnerVillage);
            spVillage.setOnItemSelectedListener(this);

            spinnerCropGrowthStage = findViewById(R.id.spinnerCropGrowthStage);
            getCropGrowthStageDropDown();
            spinnerCropGrowthStage.setOnItemSelectedListener(this);

            rb_irrigated =  findViewById(R.id.rb_irrigated);
            rb_rained =  findViewById(R.id.rb_rained);
            rb_traditional =  findViewById(R.id.rb_traditional);
            rb_drip =  findViewById(R.id.rb_drip);
            // These collections must exist before the first add() call. The plot listener below
            // can trigger that call, and loadSaved can as well.
            cottonCountInputs = new LinkedHashSet<EditText>();
            ricespecialfirstqinsectcode = new LinkedHashSet();
            cotton_pink_bollworm_insectcode = new LinkedHashSet();
            screen_display_order = new ArrayList();
            pname = new LinkedHashSet();
            cassrno = new LinkedHashSet();
            intype = new StringBuffer();
            rice_intype = new StringBuffer();
            cotton_bollworm_intype = new StringBuffer();
            trap_intype = new StringBuffer();
            firstqinsectcode = new LinkedHashSet();
            firstqinspectionno = new LinkedHashSet();
            srno = new LinkedHashSet();
            firstqinsectcode_array = new ArrayList();
            screendisporder = new ArrayList();
            countInputs = new LinkedHashSet<EditText>();
            justcheckinginsectcode = new ArrayList();
            cotton_pink_bollworm_insectcode_array = new ArrayList();
            sendinseccod = new ArrayList();
            allinsectcode = new ArrayList();
            ricespecialinsectcode_array = new ArrayList();
            normalarrayinspectionno = new ArrayList();
            arrayinspectnos = new ArrayList();
            idnam = new ArrayList();
            arraylistsrno = new ArrayList();
            pname.clear();
            sendinseccod.clear();
            idnam.clear();
            screendisporder.clear();
            normalarrayinspectionno.clear();
            allinsectcode.clear();
            firstqinspectionno.clear();
            borderCropCodes = new ArrayList();
            borderCropCodes.clear();
            // The season spinner has no selection listener. saveSurvey reads the shown name and
            // turns it into a code through codeOf.
            spSeasonName = findViewById(R.id.spinnerSeasonName);
            getSeasonDropDown();
            // Plot type and border crop decide which blocks add() draws: trap blocks for a fixed
            // plot ("F"), castor blocks when castor (crop srno 32) is the border crop.
            radioFieldType = findViewById(R.id.radio_field_type);
            RadioGroup.OnCheckedChangeListener plotListener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // With no plot button checked, the id is -1, which also counts as "F".
                    field_type = radioFieldType.getCheckedRadioButtonId() == R.id.rb_random ? "R" : "F";
                    // The list is rebuilt from scratch on each change, so unchecking castor
                    // removes 32.
                    borderCropCodes.clear();
                    if (radioCropBorder.getCheckedRadioButtonId() == R.id.rb_border_castor) {
                        borderCropCodes.add(32);
                    }
                    // cropcode stays 0 until a crop is picked, so no table is drawn before then.
                    // After that, every change of either radio group redraws the table at once.
                    if (cropcode != 0) {
                        add();
                    }
                }
            };
            radioFieldType.setOnCheckedChangeListener(plotListener);
            radioCropBorder.setOnCheckedChangeListener(plotListener);
            // Called once by hand so field_type and borderCropCodes match the layout's initial
            // checks. add() calls field_type.equals and would throw on a null.
            plotListener.onCheckedChanged(radioCropBorder, radioCropBorder.getCheckedRadioButtonId());
            // Runs after every spinner has its list and listener, because it selects saved values
            // in them. Its radio checks fire the plot listener.
            loadSaved();
            // The role decides the taluka placeholder and the count-5 rows addCropSpecial draws.
            // The last row wins.
            Cursor cursor_role = db.rawQuery("select * from application_role where userid = ?", new String[]{String.valueOf(userid_sharepref)});
            while (cursor_role.moveToNext()) {
                roleid = cursor_role.getString(cursor_role.getColumnIndex("roleid"));
                // roleid keeps the text form, which addCropSpecial puts into its SQL. int_roleid
                // is the number compared with 40 when talukas are listed for a district.
                int_roleid = cursor_role.getInt(cursor_role.getColumnIndex("roleid"));
            }

        } catch (Exception e) {
            // With any other debug level the exception is dropped silently.
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Exception Error Is In NewFarmEntry In onCreate method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Lists crop names after a placeholder at position 0. Crop srno 32 is left out because it is
     * offered only as the castor border option. onItemSelected turns a picked name back into its
     * srno, so the list order does not have to follow the codes.
     */
    private void getAllCropNameToDropDown() {
        try {
            SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sellang1 = sharedPreferences1.getString("language", null);//savedpreference for slanguage

            List<String> cropname = new ArrayList<String>();
            cropname.clear();
            // Crop names are listed in the table's row order; no ORDER BY is applied.
            Cursor getcropname = db.rawQuery("SELECT * FROM crop_master where srno !=32 ", null);
            // The placeholder test uses "mr".equals, which accepts a null language. The loop below
            // calls sellang1.equals, so with no saved language it throws on the first row and the
            // catch leaves the spinner without a list.
            if ("mr".equals(sellang1)) {
                cropname.add("पिक नाव निवडा");
            } else {
                cropname.add("Please Select Crop Name");
            }
            if (getcropname != null && getcropname.moveToFirst()) {
                do {
                    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    sellang1 = sharedPreferences2.getString("language", null);//savedpreference for slanguage
                    if (sellang1.equals("mr")) {
                        cropname.add(getcropname.getString(getcropname.getColumnIndex("crop_name_regional")));
                    } else {
                        cropname.add(getcropname.getString(getcropname.getColumnIndex("crop_name")));
                    }
                } while (getcropname.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropname);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spCropName.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In getAllCropNameToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Offers only soil types 9, 10 and 11, in srno order, after a placeholder. codeOf turns the
     * picked name back into its srno when saving, and a placeholder left selected saves "0".
     */
    private void getAllSoilTypeToDropDown() {
        try {

            SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sellang1 = sharedPreferences1.getString("language", null);//savedpreference for slanguage
            List<String> soiltype = new ArrayList<String>();
            soiltype.clear();
            Cursor getsoiltype = db.rawQuery("SELECT * FROM soil_master where srno in (9,10,11) order by srno ", null);
            if ("mr".equals(sellang1)) {
                soiltype.add("जमीनीचा प्रकार निवडा");
            } else {
                soiltype.add("Please Select Soil Type");
            }
            if (getsoiltype != null && getsoiltype.moveToFirst()) {
                do {
                    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    sellang1 = sharedPreferences2.getString("language", null);//savedpreference for slanguage
                    if (sellang1.equals("mr")) {
                        soiltype.add(getsoiltype.getString(getsoiltype.getColumnIndex("soil_type_regional")));
                    } else {
                        soiltype.add(getsoiltype.getString(getsoiltype.getColumnIndex("soil_type")));
                    }
                } while (getsoiltype.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, soiltype);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spSoilType.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In getAllSoilTypeToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Lists every district after a placeholder. When the placeholder is selected, onItemSelected
     * disables the taluka spinner.
     */
    private void getAllDistrictToDropDown() {
        try {
            List<String> district = new ArrayList<String>();
            district.clear();
            Cursor getdistrict = db.rawQuery("SELECT * FROM district ", null);
            if (sellang1.equals("mr")) {
                district.add("जिल्हा नाव निवडा");
            } else {
                district.add("Please Select District Name");
            }
            if (getdistrict != null && getdistrict.moveToFirst()) {
                do {
                    if (sellang1.equals("mr")) {
                        district.add(getdistrict.getString(getdistrict.getColumnIndex("district_name_regional")));
                    } else {
                        district.add(getdistrict.getString(getdistrict.getColumnIndex("district_name")));
                    }
                } while (getdistrict.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, district);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spDistrict.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In getAllDistrictToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Fills the taluka spinner before any district is chosen. The district handler in
     * onItemSelected later replaces this adapter with the talukas of the picked district.
     */
    private void getAllTalukaToDropDown() {
        try {

            List<String> taluka = new ArrayList<String>();
            // Roles above 40 get no placeholder. The first taluka is then selected without a tap,
            // and its villages load straight away.
            if (int_roleid <= 40) {
                if (sellang1.equals("mr")) {
                    taluka.add("तालुका नाव निवडा");
                } else {
                    taluka.add("Please Select Taluka Name");
                }

            }
            Log.i("DISCO","DISTRICTCODE="+dist_code1);
            // No district filter is applied here, unlike the district handler's query.
            Cursor gettaluka = db.rawQuery("SELECT * FROM taluka ", null);
            if (gettaluka != null && gettaluka.moveToFirst()) {
                do {
                    if (sellang1.equals("mr")) {
                        taluka.add(gettaluka.getString(gettaluka.getColumnIndex("taluka_name_regional")));
                    } else {
                        taluka.add(gettaluka.getString(gettaluka.getColumnIndex("taluka_name")));
                    }
                } while (gettaluka.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taluka);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spTaluka.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In getAllTalukaToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Lists the villages of dist_code1 and taluka_code1 after a placeholder, sorted by English
     * name whichever language is shown. The taluka handler calls this only after it has set
     * taluka_code1, and dist_code1 comes from the district picked before that.
     */
    private void getAllVillageToDropDown() {
        try {
            ArrayList<String> village = new ArrayList<String>();
            village.clear();
            String[] vil = new String[]{String.valueOf(dist_code1), String.valueOf(taluka_code1)};
            Log.i("DDDDD", "Dis code=" + dist_code1 + "TAL code=" + taluka_code1);
            // Both codes are bound as arguments. A taluka code shared by two districts therefore
            // cannot mix their villages.
            Cursor getvillage = db.rawQuery("SELECT * FROM village where district_code=? and taluka_code=? order by village_name ASC", vil);
            if (sellang1.equals("mr")) {
                village.add("गाव नाव निवडा");
            } else {
                village.add("Select Village Name");
            }
            if (getvillage != null && getvillage.moveToFirst()) {
                do {
                    if (sellang1.equals("mr")) {
                        village.add(getvillage.getString(getvillage.getColumnIndex("village_name_regional")));
                    } else {
                        village.add(getvillage.getString(getvillage.getColumnIndex("village_name")));
                    }
                } while (getvillage.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, village);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spVillage.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Exception Error Is In ActionTakenActivity class In getAllVillageToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Fills crop condition from a string-array resource, with no placeholder added here. The
     * position picked is what onItemSelected stores and what loadSaved restores, so reordering the
     * resource changes the meaning of saved values.
     */
    private void getCropConditionDropDown() {
        try {
            // Creating adapter for spinner
            CropConditionDataAdapter = ArrayAdapter.createFromResource(this, R.array.CropCondition, android.R.layout.simple_spinner_item);
            // Drop down layout style - list view with radio button
            CropConditionDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            CropCondition.setAdapter(CropConditionDataAdapter);
            CropCondition.setOnItemSelectedListener(this);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Exception Error Is In NewFarmEntry class In getCropConditionDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists soil moisture levels in srno order after a placeholder. codeOf maps the picked name
     * back to its srno when saving.
     */
    private void getSoilMoistureDropDown() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sellang1 = sharedPreferences.getString("language", null);//savedpreference for slanguage
            List<String> soilMoisture = new ArrayList<String>();
            soilMoisture.clear();
            if ("mr".equals(sellang1)) {
                soilMoisture.add("जमिनीतील ओलावा निवडा");
            } else {
                soilMoisture.add("Select Soil Moisture");
            }
            // The ORDER BY keeps the list order fixed, so a name and its position do not move
            // between runs.
            Cursor getsoilmoisture = db.rawQuery("SELECT * FROM soil_moisture_master order by srno ", null);
            if (getsoilmoisture != null && getsoilmoisture.moveToFirst()) {
                do {
                    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    sellang1 = sharedPreferences2.getString("language", null);//savedpreference for slanguage
                    if (sellang1.equals("mr")) {
                        soilMoisture.add(getsoilmoisture.getString(getsoilmoisture.getColumnIndex("soil_moisture_regional")));
                    } else {
                        soilMoisture.add(getsoilmoisture.getString(getsoilmoisture.getColumnIndex("soil_moisture")));
                    }
                } while (getsoilmoisture.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, soilMoisture);
            // Drop down layout style - list view with radio button
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            SoilMoisture.setAdapter(dataAdapter1);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In getAllsoilMoisturesToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists crop growth stages after a placeholder, in the table's row order with no ORDER BY.
     */
    private void getCropGrowthStageDropDown() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sellang1 = sharedPreferences.getString("language", null);//savedpreference for slanguage
            List<String> Cropgrowthstage = new ArrayList<String>();
            Cropgrowthstage.clear();
            if ("mr".equals(sellang1)) {
                Cropgrowthstage.add("पीक वाढीची अवस्था निवडा");
            } else {
                Cropgrowthstage.add("Select Crop Growth Stage");
            }
            Cursor getcropgrowthstage = db.rawQuery("select * from crop_stage_master", null);
            if (getcropgrowthstage != null && getcropgrowthstage.moveToFirst()) {
                do {
                    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    sellang1 = sharedPreferences2.getString("language", null);//savedpreference for slanguage
                    if (sellang1.equals("mr")) {
                        Cropgrowthstage.add(getcropgrowthstage.getString(getcropgrowthstage.getColumnIndex("cs_name_regional")));
                    } else {
                        Cropgrowthstage.add(getcropgrowthstage.getString(getcropgrowthstage.getColumnIndex("cs_name")));
                    }
                } while (getcropgrowthstage.moveToNext());
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Cropgrowthstage);
            // Drop down layout style - list view with radio button
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spinnerCropGrowthStage.setAdapter(dataAdapter1);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In getAllCropGrowthStageToDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists seasons after a placeholder. This loader compares with "mr".equals only, so a null
     * language shows English names instead of throwing.
     */
    private void getSeasonDropDown() {
        try {
            List<String> season = new ArrayList<String>();
            if ("mr".equals(sellang1)) {
                season.add("हंगाम निवडा");
            } else {
                season.add("Please Select Season");
            }
            Cursor getseason = db.rawQuery("select * from season", null);
            while (getseason.moveToNext()) {
                // The column is chosen per row: regional names for "mr", English names otherwise.
                season.add(getseason.getString(getseason.getColumnIndex("mr".equals(sellang1) ? "season_name_regional" : "season_name")));
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, season);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSeasonName.setAdapter(dataAdapter);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In getSeasonDropDown method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the form from a saved farm (extra farm_code) or, for a saved survey (extra
     * survey_srno), from its farm and its survey values. add() puts the survey's counts back once
     * the crop's table is drawn.
     */
    private void loadSaved() {
        // Either extra may be missing. With both null the form stays blank, and saveSurvey later
        // creates a new farm.
        farm_code = getIntent().getStringExtra("farm_code");
        survey_srno = getIntent().getStringExtra("survey_srno");
        if (survey_srno != null) {
            // The survey table's name carries the user id, so the lookup sees only this user's
            // surveys.
            Cursor survey = db.rawQuery("select * from crop_pest_survey_" + userid_sharepref + " where srno=?", new String[]{survey_srno});
            if (survey.moveToFirst()) {
                farm_code = survey.getString(survey.getColumnIndex("farm_code"));
                // crop_condition holds a list position, so it is restored by position.
                CropCondition.setSelection(survey.getInt(survey.getColumnIndex("crop_condition")));
                // Soil moisture and growth stage are stored as srno codes. select turns each code
                // into the name shown in the spinner.
                select(SoilMoisture, "soil_moisture", "soil_moisture_master", survey.getString(survey.getColumnIndex("soil_moisture")));
                select(spinnerCropGrowthStage, "cs_name", "crop_stage_master", survey.getString(survey.getColumnIndex("crop_growth_stage")));
            }
        }
        // A survey found above has replaced farm_code with its own farm, so this part also runs
        // when a saved survey is opened.
        if (farm_code != null) {
            // The join can return several crop rows for one farm, and only the first row is read.
            Cursor farm = db.rawQuery("select * from farm_master fm inner join farm_crop_detail fcd on fm.srno=fcd.farm_code where fm.srno=?", new String[]{farm_code});
            if (farm.moveToFirst()) {
                farmername.setText(farm.getString(farm.getColumnIndex("farmer_name")));
                farmerNameRegional.setText(farm.getString(farm.getColumnIndex("farmer_name_regional")));
                et_mob_no.setText(farm.getString(farm.getColumnIndex("mobile_no")));
                khataNo.setText(farm.getString(farm.getColumnIndex("khata_no")));
                sevenTwelveNo.setText(farm.getString(farm.getColumnIndex("seven_twelve_no")));
                et_total_area.setText(farm.getString(farm.getColumnIndex("total_area")));
                // Each check fires the plot listener, which sets field_type and borderCropCodes
                // and redraws the table if a crop is already known.
                radioFieldType.check("R".equals(farm.getString(farm.getColumnIndex("field_type"))) ? R.id.rb_random : R.id.rb_fixed);
                radioCropBorder.check(farm.getInt(farm.getColumnIndex("crop_border")) == 32 ? R.id.rb_border_castor : R.id.rb_border_none);
                // District, taluka and village are not restored here. Because farm_code is set,
                // onClick does not require a village, and saveSurvey does not write the farm
                // again.
                select(spCropName, "crop_name", "crop_master", farm.getString(farm.getColumnIndex("crop_code")));
            }
        }
    }

    /**
     * Selects in the spinner the name of the table's row with this srno, English or "_regional"
     * by language, as the loaders above list them.
     */
    private void select(Spinner spinner, String name, String table, String srno) {
        // For Marathi "_regional" is appended to the column name, so the name found matches the
        // entries the loaders put in the list.
        String shown = first("select " + name + ("mr".equals(sellang1) ? "_regional" : "") + " from " + table + " where srno=?", srno);
        // first returns "0" when no row matches. Unless a listed name is "0", getPosition then
        // gives -1, and Math.max turns that into 0, the placeholder. Example: srno 3 in
        // soil_moisture_master, in English, finds that row's soil_moisture name and selects its
        // position.
        spinner.setSelection(Math.max(0, ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(shown)));
    }

    /**
     * The code of the spinner's selected name in the table, by English or regional name, or "0"
     * for the placeholder.
     */
    private String codeOf(Spinner spinner, String code, String table, String name) {
        String shown = String.valueOf(spinner.getSelectedItem());
        // Both the English and the regional column are matched, so the lookup works in either
        // language. A placeholder matches no row and yields "0"; if two rows share a name, the
        // first row the query returns decides.
        return first("select " + code + " from " + table + " where " + name + "=? or " + name + "_regional=?", shown, shown);
    }

    /**
     * The first column of the first row found, or "0" when there is none.
     */
    private String first(String sql, String... args) {
        // Arguments are bound, but table and column names are joined into the SQL text, so callers
        // pass only fixed names.
        Cursor cursor = db.rawQuery(sql, args);
        // getString(0) returns the first selected column as text, whatever its stored type.
        return cursor.moveToFirst() ? cursor.getString(0) : "0";
    }

    /**
     * Saves the farm with its crop (unless a saved farm is being surveyed again), then the survey
     * and one detail row per observation input, walked through countInputs and split by its tag
     * srno_pestcode_observation. An edited survey keeps its date, gets its values and counts
     * replaced and waits for upload again. All rows start with isUploaded 'N'; UploadData sets 'Y'.
     */
    private void saveSurvey() {
        try {
            // Creating each table if missing lets the first save on a device succeed before any
            // farm or survey table exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS farm_master(srno INTEGER PRIMARY KEY AUTOINCREMENT, farmer_name VARCHAR(100), farmer_name_regional VARCHAR(100), mobile_no VARCHAR(10), khata_no VARCHAR(50), seven_twelve_no VARCHAR(50), total_area VARCHAR(10), district_code INTEGER, taluka_code INTEGER, village_code INTEGER, lastupdatedby VARCHAR(20), lastupdateddatetime VARCHAR(30), isUploaded CHARACTER(1))");
            db.execSQL("CREATE TABLE IF NOT EXISTS farm_crop_detail(srno INTEGER PRIMARY KEY AUTOINCREMENT, farm_code INTEGER, crop_code INTEGER, season_code INTEGER, field_type CHARACTER(1), bt_cotton CHARACTER(1), crop_variety VARCHAR(100), sowing_date VARCHAR(10), sown_area VARCHAR(10), irrigation CHARACTER(1), crop_border INTEGER, soil_type INTEGER, row_spacing VARCHAR(10), plant_spacing VARCHAR(10), lastupdatedby VARCHAR(20), lastupdateddatetime VARCHAR(30), isUploaded CHARACTER(1))");
            // The survey and detail tables are per user: their names end in the user id read from
            // the preferences.
            db.execSQL(String.format(CREATE_SURVEY, userid_sharepref));
            db.execSQL("CREATE TABLE IF NOT EXISTS crop_pest_survey_detail_" + userid_sharepref + "(srno INTEGER PRIMARY KEY AUTOINCREMENT, survey_srno INTEGER, ciir_srno INTEGER, pest_code INTEGER, inspection_no INTEGER, pest_count INTEGER, isUploaded CHARACTER(1))");
            // A farm loaded through loadSaved is reused. Only a new farm gets farm_master and
            // farm_crop_detail rows.
            if (farm_code == null) {
                ContentValues farm = new ContentValues();
                farm.put("farmer_name", farmername.getText().toString().trim());
                farm.put("farmer_name_regional", farmerNameRegional.getText().toString());
                farm.put("mobile_no", et_mob_no.getText().toString());
                farm.put("khata_no", khataNo.getText().toString());
                farm.put("seven_twelve_no", sevenTwelveNo.getText().toString());
                farm.put("total_area", et_total_area.getText().toString());
                // These are the codes the district, taluka and village handlers found last.
                // onClick has already checked that a village is picked for a new farm.
                farm.put("district_code", dist_code1);
                farm.put("taluka_code", taluka_code1);
                farm.put("village_code", village_code);
                farm.put("lastupdatedby", userid_sharepref);
                farm.put("lastupdateddatetime", date_time);
                farm.put("isUploaded", "N");
                // insert returns the new row id, or -1 when the row is not written. Its text form
                // becomes the farm_code for the crop row and the survey row.
                farm_code = String.valueOf(db.insert("farm_master", null, farm));
                // With no irrigation button checked the id is -1, findViewById returns null, and
                // an empty string is stored. Otherwise the checked button's tag is stored.
                View irrigation = findViewById(radioIrrigation.getCheckedRadioButtonId());
                ContentValues crop = new ContentValues();
                crop.put("farm_code", farm_code);
                crop.put("crop_code", cropcode);
                // The season table's code column is named code, while the other lookups use srno.
                // A season left on its placeholder saves "0".
                crop.put("season_code", codeOf(spSeasonName, "code", "season", "season_name"));
                crop.put("field_type", field_type);
                // Stored for every crop, including crops for which the BT row is hidden.
                crop.put("bt_cotton", ((CheckBox) findViewById(R.id.cb_bt)).isChecked() ? "Y" : "N");
                crop.put("crop_variety", cropVariety.getText().toString());
                // datepicked stays null if no sowing date was picked.
                crop.put("sowing_date", datepicked);
                crop.put("sown_area", sownArea.getText().toString());
                crop.put("irrigation", irrigation == null ? "" : irrigation.getTag().toString());
                // Castor is the only border crop, so this stores 32 or 0.
                crop.put("crop_border", borderCropCodes.contains(32) ? 32 : 0);
                crop.put("soil_type", codeOf(spSoilType, "srno", "soil_master", "soil_type"));
                crop.put("row_spacing", et_row_spacing.getText().toString());
                crop.put("plant_spacing", et_plant_specing.getText().toString());
                crop.put("lastupdatedby", userid_sharepref);
                crop.put("lastupdateddatetime", date_time);
                crop.put("isUploaded", "N");
                db.insert("farm_crop_detail", null, crop);
            }
            ContentValues survey = new ContentValues();
            survey.put("farm_code", farm_code);
            survey.put("crop_code", cropcode);
            survey.put("fin_year", fin_year);
            // The list position, or null if the spinner never reported a selection.
            survey.put("crop_condition", crop_condition);
            survey.put("soil_moisture", codeOf(SoilMoisture, "srno", "soil_moisture_master", "soil_moisture"));
            survey.put("crop_growth_stage", codeOf(spinnerCropGrowthStage, "srno", "crop_stage_master", "cs_name"));
            survey.put("lastupdatedby", userid_sharepref);
            // New and edited surveys are both marked as not uploaded, so an edit is sent again.
            survey.put("isUploaded", "N");
            if (survey_srno == null) {
                // WelcomeScreen counts today's surveys by this unpadded d/M/yyyy date.
                survey.put("inspection_date", date);
                survey.put("inspection_time", time);
                // Keeping the new srno ties the detail rows below to this survey.
                survey_srno = String.valueOf(db.insert("crop_pest_survey_" + userid_sharepref, null, survey));
            } else {
                // Deleting every old detail row before the loop means no count remains from inputs
                // the last redraw removed, for example after the crop was changed.
                db.update("crop_pest_survey_" + userid_sharepref, survey, "srno=?", new String[]{survey_srno});
                db.delete("crop_pest_survey_detail_" + userid_sharepref, "survey_srno=?", new String[]{survey_srno});
            }
            // One detail row is written per drawn input, including inputs left empty or at their
            // default. Only inputs from the last add() call are in countInputs.
            for (EditText count : countInputs) {
                // Example: tag 44_10_3 stores ciir_srno 44, pest_code 10 and inspection_no 3. In
                // castor blocks the middle part is a relation srno, because add() passes incode
                // there.
                String[] tag = count.getTag().toString().split("_");
                ContentValues detail = new ContentValues();
                detail.put("survey_srno", survey_srno);
                detail.put("ciir_srno", tag[0]);
                detail.put("pest_code", tag[1]);
                detail.put("inspection_no", tag[2]);
                // The text is stored as typed, so an empty input stores an empty string.
                detail.put("pest_count", count.getText().toString());
                detail.put("isUploaded", "N");
                db.insert("crop_pest_survey_detail_" + userid_sharepref, null, detail);
            }
            if ("mr".equals(sellang1)) {
                Toast.makeText(NewFarmEntryActivity.this, "सर्वेक्षण जतन केले", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(NewFarmEntryActivity.this, "Survey Saved Successfully", Toast.LENGTH_SHORT).show();
            }
            // Closing the screen after a save means a second tap on Submit cannot write the same
            // survey twice from this screen.
            finish();
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In saveSurvey method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Asks before logging out. Yes removes the userid preference, opens LoginNew and finishes this
     * screen; No only closes the dialog.
     */
    public void logoutDialog() {
        if (sellang1.equals("mr")) {
            logout_message = "आपण खरच लॉगऑऊट करू इच्छिता ?";
            logout_yes = "होय";
            logout_no = "नाही";
        } else {
            logout_message = "Are you sure you want to logout?";
            logout_yes = "Yes";
            logout_no = "No";
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout ?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // commit writes the removal to storage before the login screen starts.
                sharedPreferences.edit().remove("userid").commit();
                startActivity(new Intent(NewFarmEntryActivity.this, LoginNew.class));
                finish();//finish current activity
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Submit. A missing farmer name is refused with the name field's hint, a crop or village not
     * picked with the spinner's own placeholder text; a saved farm keeps its village.
     */
    @Override
    public void onClick(View v) {
        // The checks run in order, and only the first failure is shown. The name is trimmed, so
        // spaces alone count as empty.
        if (farmername.getText().toString().trim().isEmpty()) {
            Toast.makeText(NewFarmEntryActivity.this, farmername.getHint(), Toast.LENGTH_SHORT).show();
        } else if (spCropName.getSelectedItemPosition() < 1) {
            Toast.makeText(NewFarmEntryActivity.this, spCropName.getItemAtPosition(0).toString(), Toast.LENGTH_SHORT).show();
        } else if (farm_code == null && spVillage.getSelectedItemPosition() < 1) {
            Toast.makeText(NewFarmEntryActivity.this, "mr".equals(sellang1) ? "गाव नाव निवडा" : "Select Village Name", Toast.LENGTH_SHORT).show();
        } else {
            saveSurvey();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.survey_entry_menu, menu);
        return true;
    }

    /**
     * Only Logout is handled here; every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Logout) {
            logoutDialog();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Runs for each spinner that registered this activity, including the first selection Android
     * reports after a list is set. Spinners hold only names, so each case looks up the code of the
     * shown name. An error in any case ends in the shared catch, leaving the earlier codes as they
     * were.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        try {
            switch (parent.getId()) {

                case R.id.spinnerCropCondition:
                    selected_spinnerCropCondition = parent.getSelectedItem().toString();
                    // The position, not the text, is kept, so the stored value depends on the
                    // order of the resource list.
                    crop_condition = position;
                    break;
                case R.id.spinnerSoilMoisture:
                    selected_spinnerSoilMoisture = parent.getSelectedItem().toString();
                    break;
                case R.id.spinnerCropName:
                    selected_spinnerCropName = parent.getSelectedItem().toString();
                    if (sellang1.equals("mr")) {
                        // LIKE ignores case only for ASCII letters and treats % and _ as
                        // wildcards. Names without those characters match only themselves.
                        cropRows = db.rawQuery("select distinct srno from crop_master where upper(crop_name_regional) like (?);", new String[]{selected_spinnerCropName});
                    } else {
                        cropRows = db.rawQuery("select distinct srno from crop_master where upper(crop_name) like upper(?);", new String[]{selected_spinnerCropName});
                    }
                    // cropcode changes only when a row matches, and when several rows match the
                    // last one read is kept. The placeholder matches no row.
                    if (cropRows != null && cropRows.moveToFirst()) {
                        do {
                            cropcode = Long.parseLong(cropRows.getString(cropRows.getColumnIndex("srno")));
                        } while (cropRows.moveToNext());
                    }

                    // Build the pest observation table for the selected crop
                    if (cropcode != 0) {
                        // add() clears the table first, so a new crop replaces the old table.
                        add();
                    }
                    // Cotton is recognised by its exact English or Marathi name, so a crop_master
                    // row with any other spelling does not show the BT row.
                    if (selected_spinnerCropName.equals("Cotton")||selected_spinnerCropName.equals("कापूस")){
                        cottonbtrow.setVisibility(View.VISIBLE);
                    } else {
                        cottonbtrow.setVisibility(View.GONE);
                    }

                    // No season can be chosen until a crop is chosen.
                    if (selected_spinnerCropName.equals("Please Select Crop Name") || selected_spinnerCropName.equals("पिक नाव निवडा")) {
                        spSeasonName.setEnabled(false);
                    } else {
                        spSeasonName.setEnabled(true);
                    }

                    // Sugarcane offers traditional or drip irrigation instead of irrigated or
                    // rainfed, and it has no plant spacing: the field is hidden and set to "0",
                    // which saveSurvey stores. Any other crop shows the field again and clears it.
                    if (selected_spinnerCropName.equals("ऊस") || selected_spinnerCropName.equals("Sugarcane")) {
                        rb_irrigated.setVisibility(View.GONE);
                        rb_rained.setVisibility(View.GONE);
                        rb_traditional.setVisibility(View.VISIBLE);
                        rb_drip.setVisibility(View.VISIBLE);
                        tv_plant_spacing.setVisibility(View.GONE);
                        et_plant_specing.setText("0");
                        et_plant_specing.setVisibility(View.GONE);
                    } else {

                        rb_irrigated.setVisibility(View.VISIBLE);
                        rb_rained.setVisibility(View.VISIBLE);
                        rb_traditional.setVisibility(View.GONE);
                        rb_drip.setVisibility(View.GONE);
                        tv_plant_spacing.setVisibility(View.VISIBLE);
                        et_plant_specing.setText("");
                        et_plant_specing.setVisibility(View.VISIBLE);
                    }
                        break;
                case R.id.spinnerSoilType:
                    selected_spinnerSoilType = parent.getSelectedItem().toString();
                    break;
                case R.id.spinnerDistrict:
                    selected_spinnerDistrict = parent.getSelectedItem().toString();
                    Log.i("VIVXXXX", "selected district = " + selected_spinnerDistrict);
                    // On the placeholder the taluka spinner is disabled and dist_code1 keeps its
                    // last value.
                    if (selected_spinnerDistrict.equals("Please Select District Name") || selected_spinnerDistrict.equals("जिल्हा नाव निवडा")) {
                        spTaluka.setEnabled(false);
                    } else {
                        spTaluka.setEnabled(true);
                        Cursor getdist1;
                        if (sellang1.equals("mr")) {
                            // If several districts match the name, the last one read wins.
                            getdist1 = db.rawQuery("SELECT district_code FROM district where district_name_regional like ? ", new String[]{selected_spinnerDistrict});
                        } else {
                            getdist1 = db.rawQuery("SELECT district_code FROM district where district_name like ? ", new String[]{selected_spinnerDistrict});
                        }
                        if (getdist1 != null && getdist1.moveToFirst()) {
                            do {
                                dist_code1 = getdist1.getInt(getdist1.getColumnIndex("district_code"));
                            } while (getdist1.moveToNext());
                        }

                        List<String> taluka = new ArrayList<String>();

                        // Example: with int_roleid 41 no placeholder is added, so the district's
                        // first taluka becomes the selection as soon as the adapter is set, and
                        // its villages load.
                        if (int_roleid <= 40) {
                            if (sellang1.equals("mr")) {
                                taluka.add("तालुका नाव निवडा");
                            } else {
                                taluka.add("Please Select Taluka Name");
                            }
                        }

                        Log.i("DISCO","DISTRICTCODE="+dist_code1);
                        // The district code is an int joined into the SQL text, so only that
                        // district's talukas are listed.
                        Cursor gettaluka = db.rawQuery("SELECT * FROM taluka where district_code="+dist_code1+" ", null);

                        if (gettaluka != null && gettaluka.moveToFirst()) {
                            do {
                                if (sellang1.equals("mr")) {
                                    taluka.add(gettaluka.getString(gettaluka.getColumnIndex("taluka_name_regional")));
                                } else {
                                    taluka.add(gettaluka.getString(gettaluka.getColumnIndex("taluka_name")));
                                }
                            } while (gettaluka.moveToNext());
                        }
                        // Creating adapter for spinner
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taluka);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        spTaluka.setAdapter(dataAdapter);
                        Log.i("VBBBB", "district_code =" + dist_code1);
                    }
                    break;
                case R.id.spinnerTaluka:

                    selected_spinnerTaluka = parent.getSelectedItem().toString();
                    // On the placeholder the village spinner is disabled; taluka_code1 and the
                    // village list keep their last state.
                    if (selected_spinnerTaluka.equals("Please Select Taluka Name") || selected_spinnerTaluka.equals("तालुका नाव निवडा")) {
                        spVillage.setEnabled(false);
                    } else {
                        spVillage.setEnabled(true);
                        Cursor gettaluka1;
                        if (sellang1.equals("mr")) {
                            // The taluka is looked up within the chosen district, as talukas in
                            // different districts can share a name.
                            gettaluka1 = db.rawQuery("SELECT taluka_code FROM taluka where taluka_name_regional like ? and district_code=? order by taluka_name ASC", new String[]{selected_spinnerTaluka, String.valueOf(dist_code1)});
                        } else {
                            gettaluka1 = db.rawQuery("SELECT taluka_code FROM taluka where taluka_name like ? and district_code=? order by taluka_name ASC", new String[]{selected_spinnerTaluka, String.valueOf(dist_code1)});
                        }
                        if (gettaluka1 != null && gettaluka1.moveToFirst()) {
                            do {
                                // If several talukas match, the last one read wins. The village
                                // list loaded next uses this code.
                                taluka_code1 = gettaluka1.getInt(gettaluka1.getColumnIndex("taluka_code"));
                            } while (gettaluka1.moveToNext());
                        }
                        //Get Village
                        getAllVillageToDropDown();
                    }
                    break;
                case R.id.spinnerVillage:
                    selected_spinnerVillage = parent.getSelectedItem().toString();
                    Log.i("BOBOB","VILLLL NAME="+selected_spinnerVillage);
                    // The placeholder leaves village_code as it was.
                    if (!selected_spinnerVillage.equals("Select Village Name") && !selected_spinnerVillage.equals("गाव नाव निवडा")) {
                        Cursor getvillage;
                        if (sellang1.equals("mr")) {
                            // The village is looked up within the chosen district and taluka, as
                            // villages in different talukas can share a name.
                            getvillage = db.rawQuery("SELECT village_code FROM village where village_name_regional like ? and district_code=? and taluka_code=? order by village_name ASC", new String[]{selected_spinnerVillage, String.valueOf(dist_code1), String.valueOf(taluka_code1)});
                        } else {
                            getvillage = db.rawQuery("SELECT village_code FROM village where village_name like ? and district_code=? and taluka_code=? order by village_name ASC", new String[]{selected_spinnerVillage, String.valueOf(dist_code1), String.valueOf(taluka_code1)});
                        }
                        if (getvillage != null && getvillage.moveToFirst()) {
                            do {
                                village_code = getvillage.getInt(getvillage.getColumnIndex("village_code"));
                            } while (getvillage.moveToNext());
                        }
                    }
                    Log.i("VVVV", "Village CODe=" + village_code);
                    break;
                case R.id.spinnerCropGrowthStage:
                    selected_spinnerCropGrowthStage = parent.getSelectedItem().toString();
                    break;
            }
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In onItemSelected method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Draws one group of rows into tableLayout: a bold header per pest name, then one row per
     * entry of countinsectcode, each with a label from idnam and a numeric input. Entries are
     * matched by index k, so idnam and srno must each hold at least as many items as
     * countinsectcode, in the same order. Each input gets the tag srno_insectcode_inspcount, which
     * saveSurvey splits and add() uses to refill counts. An error stops the drawing, and rows
     * already added stay on screen.
     */
    public void addData(LinkedHashSet pestnames, ArrayList countinsectcode, ArrayList idnam, LinkedHashSet srno, long insectcode, int inspcount) {
        try {
            Iterator pestIt = pestnames.iterator();
            Iterator srnoit = srno.iterator();
            tableLayout.setPadding(5, 25, 5, 5);
            tableLayout.setBackgroundColor(Color.WHITE);
            // srno is a set, so it is copied into a list that can be read by index k below.
            while (srnoit.hasNext()) {
                arraylistsrno.add(srnoit.next());
            }
            while (pestIt.hasNext()) {
                pestRow = new TableRow(this);
                pestRow.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, 20));
                pestRow.setBackgroundResource(R.drawable.table_row_bg_new);
                pestRow.setPadding(5, 5, 45, 0);

                pestname = new TextView(this);
                // Names are upper-cased. The trailing newline and the two-line minimum give every
                // header the same height.
                pestname.setText(((String) pestIt.next()).toUpperCase() + "\n");
                pestname.setTextSize(13);
                pestname.setMinLines(2);
                pestname.setTextColor(Color.BLACK);
                pestname.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                pestname.setLayoutParams(new TableRow.LayoutParams(0, 80, 4f));
                pestname.setPadding(25, 5, 15, 0);
                pestRow.addView(pestname);

                tableLayout.addView(pestRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                // One row per relation entry read for this pest, so a pest with three relation
                // rows gets three inputs in this block.
                for (int k = 0; k < countinsectcode.size(); k++) {
                    countRow = new TableRow(this);
                    countRow.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                    countRow.setBackgroundResource(R.drawable.table_row_bg_new);

                    idname = new TextView(this);
                    idname.setText(((String) idnam.get(k)).toUpperCase() + "\n");
                    idname.setTextColor(Color.BLACK);
                    idname.setTextSize(13);
                    idname.setMinLines(2);
                    idname.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    idname.setLayoutParams(new TableRow.LayoutParams(0, WRAP_CONTENT, 1));
                    idname.setPadding(25, 0, 60, 3);

                    countInput = new EditText(this);

                    // The relation row's srno, which together with insectcode picks the default
                    // value below.
                    int relationSrno = Integer.parseInt(arraylistsrno.get(k).toString());
                    Log.i("SRNAA", "PEESSS SRNO=" + relationSrno);
                    // These entries start empty; the rest get a default count
                    if ((insectcode == 200 && relationSrno == 26) || (insectcode == 10 && relationSrno == 44)) {
                        countInput.setText("");
                    } else if (insectcode == 200 && relationSrno == 113) {
                        countInput.setText("");
                    } else if (insectcode == 30 && relationSrno == 74) {
                        countInput.setText("1");
                    } else {
                        countInput.setText("0");
                    }

                    countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    countInput.setFocusableInTouchMode(true);
                    // Puts the cursor after the default text, so typing adds to it.
                    countInput.setSelection(countInput.getText().length());
                    // The keyboard's action key moves to the next input.
                    countInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    // The id joins the three parts with no separator: srno 44, code 10 and block 3
                    // give 44103. A join whose digits exceed the int range, such as a ten-digit
                    // value above 2147483647, throws NumberFormatException and the catch stops
                    // this block. Other methods match inputs by the tag below, not by this id.
                    countInput.setId(Integer.parseInt(arraylistsrno.get(k).toString() + insectcode + inspcount));
                    // Example: srno 44, code 10 and block 3 give tag 44_10_3. The underscores let
                    // saveSurvey split the tag back into its three parts.
                    countInput.setTag(arraylistsrno.get(k).toString() + "_" + insectcode + "_" + inspcount);
                    // countInputs keeps every generated input in creation order and skips
                    // duplicates. It is the collection to walk when reading the entered counts
                    // back.
                    countInputs.add(countInput);
                    if (Integer.parseInt(arraylistsrno.get(k).toString()) == 70 || Integer.parseInt(arraylistsrno.get(k).toString()) == 71 || Integer.parseInt(arraylistsrno.get(k).toString()) == 72 || Integer.parseInt(arraylistsrno.get(k).toString()) == 74) {
                        cottonCountInputs.add(countInput);
                    } else {
                        cottonCountInputs.add(countInput);
                    }

                    countInput.setLayoutParams(new TableRow.LayoutParams(150, 90));
                    countInput.setPadding(0, 0, 20, 0);
                    countRow.addView(idname);
                    countRow.addView(countInput);
                    countRow.setPadding(5, 0, 0, 10);
                    tableLayout.addView(countRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Emptied so the next pest name starts without srnos. srnoit.remove() then drops
                // from the caller's set the last srno read.
                arraylistsrno.clear();
                srnoit.remove();
            }
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(getBaseContext(), "Error is in newFarmEntry in addData Method" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds a thin spacer row, then a title row for block number no. The heading comes from the
     * first test the buffer passes, in the order castor, T, R, S, H, A, N, P, O; callers append
     * one letter per relation row, so the buffer can hold several letters. Example: "RRT" contains
     * T and shows Plant No even though R is present. Text is set only for "en" and "mr", so other
     * languages leave the title empty; a null language throws after the spacer row is added.
     */
    public void addTitle(StringBuffer heading, int no) {
        try {
            spacerRow = new TableRow(this);
            spacerRow.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, 10));
            spacerRow.setPadding(5, 3, 45, 0);

            spacerText = new TextView(this);
            // A blank text at size 1 keeps the spacer row almost empty, so it adds only its fixed
            // height.
            spacerText.setText(" ");
            spacerText.setTextSize(1);
            spacerText.setLayoutParams(new TableRow.LayoutParams(0, 30));
            spacerText.setPadding(25, 3, 10, 0);
            spacerRow.addView(spacerText);
            tableLayout.addView(spacerRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
            titleRow = new TableRow(this);
            titleRow.setPadding(25, 5, 0, 0);
            titleRow.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, 80));
            titleRow.setBackgroundResource(R.drawable.table_row_first_bg);
            title = new TextView(this);

            if (heading.toString().contains("castor")) {
                if (sellang1.equals("en")) {
                    title.setText(("Castor Information\nPlant No: " + no + "\n").toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    title.setText("एरंडी माहिती\nझाड क्र: " + no + "\n");
                }
            } else if (heading.toString().contains("T")) {
                if (sellang1.equals("en")) {
                    title.setText(("Plant No: " + no + "\n").toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    title.setText("झाड क्र: " + no + "\n");
                }
            } else if (heading.toString().contains("R")) {
                if (sellang1.equals("en")) {
                    title.setText(("Row No: " + no + "\n").toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    title.setText("रांग क्र.: " + no + "\n");
                }
            } else if (heading.toString().contains("S")) {
                if (sellang1.equals("en")) {
                    title.setText(("Square Meter : " + no + "\n").toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    title.setText("स्क्वेअर मीटर नं.: " + no + "\n");
                }
            } else if (heading.toString().contains("H")) {
                if (sellang1.equals("en")) {
                    title.setText(("Hill No: " + no + "\n").toUpperCase());
                }

                if (sellang1.equals("mr")) {
                    title.setText("चूड क्र.: " + no + "\n");
                }
            }
            else if (heading.toString().contains("A")) {
                if (sellang1.equals("en")) {
                    title.setText(("Trap No:" + no + "\n").toUpperCase());
                }

                if (sellang1.equals("mr")) {
                    title.setText("सापळा क्र.:" + no + "\n");
                }
            } else if (heading.toString().contains("N")) {
                // N gives a title row with no text, just its height.
                if (sellang1.equals("en")) {
                    title.setText("");
                }

                if (sellang1.equals("mr")) {
                    title.setText("");
                }
            } else if (heading.toString().contains("P")) {
                if (sellang1.equals("en")) {
                    title.setText("Pod Observation".toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    title.setText("शेंग निरीक्षण");
                }
            } else if (heading.toString().contains("O")) {
                if (sellang1.equals("en")) {
                    title.setText(("Spot No:" + no + "\n").toUpperCase());
                }
                if (sellang1.equals("mr")) {
                    // Upper-casing leaves the Devanagari text unchanged.
                    title.setText(("ठिकाण क्र:" + no + "\n").toUpperCase());
                }
            }
            title.setTextSize(14);
            title.setMinLines(2);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            title.setPadding(5, 1, 5, 5);
            titleRow.addView(title);
            tableLayout.addView(titleRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In newFarmEntry class In addTitle method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Builds the pest observation table for the current cropcode from
     * crop_pest_inspection_relation joined to pest_master. Each call first clears the table, the
     * collected counts and inputs and the block numbers. The two try blocks fail independently: an
     * exception in the first pass still lets the castor and count-2 pass run.
     */
    public void add() {
        // Without this reset a redraw would stack the new blocks under the old ones, and
        // saveSurvey would also write the old inputs.
        tableLayout.removeAllViews();
        arrayinspectnos.clear();
        firstqinspectionno.clear();
        countInputs.clear();
        cottonCountInputs.clear();
        // Only intype is reset here. The role, bollworm and trap buffers are emptied by the code
        // that uses them.
        intype.setLength(0);
        croptitleno = 1;
        cropspecialno = 1;
        // Prefix of the per-pest row query. Callers append the crop code and their own filters,
        // and it selects both English and regional names.
        String sel = "select DISTINCT(ciir.srno),ciir.id_name,ciir.id_name_regional,im.pest_name_regional,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = ";
        try {
            // The per-user validate_image_temp table is dropped and created again on every redraw,
            // so it starts empty for each crop. Nothing in this class writes to it.
            db.execSQL("DROP TABLE if exists validate_image_temp" + userid_sharepref + "");
            db.execSQL("CREATE TABLE if not exists validate_image_temp" + userid_sharepref + "(csd_srno Integer ,inspection_no Integer, pest_code Integer NOT NULL, pest_name VARCHAR(100) NOT NULL,pest_name_regional VARCHAR(100) NOT NULL, info_type VARCHAR(1) NOT NULL, image_taken character(1) NOT NULL)");
            // First pass: info_type 'N' rows whose count is not 2. Count-2 rows are handled by the
            // second pass below, and only on a fixed plot. The distinct counts, in screen order of
            // first appearance, decide which groups are drawn and in what order.
            Cursor firstPassRows = db.rawQuery("select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code = " + cropcode + " and info_type='N'  and ciir.inspection_nos not in(2) ORDER BY ciir.screen_disp_order ASC", null);
            while (firstPassRows.moveToNext()) {
                long pestCode = firstPassRows.getLong(firstPassRows.getColumnIndex("pest_code"));
                long inspectionNos = firstPassRows.getLong(firstPassRows.getColumnIndex("inspection_nos"));
                long screenOrder = firstPassRows.getLong(firstPassRows.getColumnIndex("screen_disp_order"));
                screendisporder.add(screenOrder);
                // A set, so each count is drawn as one group however many pests share it.
                firstqinspectionno.add(inspectionNos);
                normalarrayinspectionno.add(inspectionNos);
                allinsectcode.add(pestCode);
            }
            // Copied into a list so the loop below can read it by index.
            for (Iterator itfo = firstqinspectionno.iterator(); itfo.hasNext(); ) {
                long inspectionNos = (Long) itfo.next();
                arrayinspectnos.add(inspectionNos);
            }
            // Each count value picks one branch. Values other than 2, 13, 1, 20, 10 and 5 draw
            // nothing.
            for (int y = 0; y < arrayinspectnos.size(); y++) {
                pname.clear();
                sendinseccod.clear();
                idnam.clear();
                // arrayinspectnos and firstqinspectionno are emptied at the start of add().
                inspectionNo = (Long) arrayinspectnos.get(y);
                if (inspectionNo == 2) {
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    firstqinsectcode.clear();
                    firstqinsectcode_array.clear();
                    String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=2   order by ciir.screen_disp_order ASC";
                    Cursor groupRows = db.rawQuery(select, null);
                    while (groupRows.moveToNext()) {
                        long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                        firstqinsectcode.add(pestCode);
                        intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                    }
                    for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                        long pestCode = (Long) it.next();
                        firstqinsectcode_array.add(pestCode);
                    }
                    // Draws inspectionNo blocks, each titled with its number and holding every
                    // pest of the group. Example: two pests with count 2 give blocks 1 and 2, each
                    // holding both pests, so their tags end in _1 and _2.
                    for (int a = 0; a < inspectionNo; a++) {
                        addTitle(intype, a + 1);
                        for (int k = 0; k < firstqinsectcode.size(); k++) {
                            long i = (long) firstqinsectcode_array.get(k);
                            // The crop and pest codes joined into this SQL are numbers read from
                            // the database.
                            String sel1 = sel + cropcode + "   and inspection_nos=2 and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                            Cursor cursor = db.rawQuery(sel1, null);
                            while (cursor.moveToNext()) {
                                if (TextUtils.isEmpty(sellang1)) {

                                    idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                    pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                }
                                if (!TextUtils.isEmpty(sellang1)) {
                                    if (sellang1.equals("en")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (sellang1.equals("mr")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                    }

                                }
                                long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                idnam.add(idnamee);
                                sendinseccod.add(pestCode);
                                srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                pname.add(pestnamee);

                            }
                            // Passing the pest code and the block number makes each input's tag
                            // unique to its relation row, pest and block.
                            addData(pname, sendinseccod, idnam, srno, i, a + 1);
                            pname.clear();
                            sendinseccod.clear();
                            idnam.clear();
                            srno.clear();
                        }
                    }
                } else if (inspectionNo == 13) {
                    // Count 13 draws 13 blocks, and its rows are not filtered by info_type.
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    firstqinsectcode.clear();
                    firstqinsectcode_array.clear();
                    String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=13   order by ciir.screen_disp_order ASC";
                    Cursor groupRows = db.rawQuery(select, null);
                    while (groupRows.moveToNext()) {
                        long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                        intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                        firstqinsectcode.add(pestCode);
                    }
                    for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                        long pestCode = (Long) it.next();
                        firstqinsectcode_array.add(pestCode);
                    }
                    for (int a = 0; a < inspectionNo; a++) {
                        addTitle(intype, a + 1);


                        for (int k = 0; k < firstqinsectcode.size(); k++) {
                            long i = (long) firstqinsectcode_array.get(k);
                            String sel1 = sel + cropcode + "   and inspection_nos=13 and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                            Cursor cursor = db.rawQuery(sel1, null);
                            while (cursor.moveToNext()) {
                                if (TextUtils.isEmpty(sellang1)) {

                                    idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                    pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                }
                                if (!TextUtils.isEmpty(sellang1)) {
                                    if (sellang1.equals("en")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (sellang1.equals("mr")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                    }

                                }
                                long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                idnam.add(idnamee);
                                sendinseccod.add(pestCode);
                                srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                pname.add(pestnamee);

                            }
                            addData(pname, sendinseccod, idnam, srno, i, a + 1);
                            pname.clear();
                            sendinseccod.clear();
                            idnam.clear();
                            srno.clear();
                        }
                    }

                } else if (inspectionNo == 1) {
                    // Count 1 draws one block of info_type 'N' rows.
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    firstqinsectcode.clear();
                    firstqinsectcode_array.clear();
                    String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and info_type='N' and inspection_nos=1   order by ciir.screen_disp_order ASC";
                    Cursor groupRows = db.rawQuery(select, null);
                    while (groupRows.moveToNext()) {
                        long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                        firstqinsectcode.add(pestCode);
                        intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                    }
                    for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                        long pestCode = (Long) it.next();
                        firstqinsectcode_array.add(pestCode);
                    }
                    for (int a = 0; a < inspectionNo; a++) {
                        // Crop 28 is titled as a pod observation
                        if (cropcode == 28) {

                            Log.i("TTTTT", "ITS TUR");
                            // A separate buffer holding only P gives the pod title, so the letters
                            // gathered in intype do not decide it.
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("P");
                            addTitle(stringBuffer, a + 1);
                        } else {
                            addTitle(intype, a + 1);
                        }


                        for (int k = 0; k < firstqinsectcode.size(); k++) {
                            long i = (long) firstqinsectcode_array.get(k);
                            String sel1 = sel + cropcode + "   and info_type='N' and inspection_nos=1 and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                            Cursor cursor = db.rawQuery(sel1, null);
                            while (cursor.moveToNext()) {
                                if (TextUtils.isEmpty(sellang1)) {

                                    idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                    pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                }
                                if (!TextUtils.isEmpty(sellang1)) {
                                    if (sellang1.equals("en")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (sellang1.equals("mr")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                    }

                                }
                                long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                idnam.add(idnamee);
                                sendinseccod.add(pestCode);
                                srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                pname.add(pestnamee);


                            }
                            addData(pname, sendinseccod, idnam, srno, i, a + 1);
                            pname.clear();
                            sendinseccod.clear();
                            idnam.clear();
                            srno.clear();
                        }

                    }


                } else if (inspectionNo == 20) {
                    // Count 20 draws 20 blocks. For crops 3 and 48, extra blocks are placed
                    // between them.
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    firstqinsectcode.clear();
                    firstqinsectcode_array.clear();
                    String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos in(20)   order by ciir.screen_disp_order ASC";
                    Cursor groupRows = db.rawQuery(select, null);
                    while (groupRows.moveToNext()) {
                        long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                        firstqinsectcode.add(pestCode);
                        intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));

                    }
                    for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                        long pestCode = (Long) it.next();
                        firstqinsectcode_array.add(pestCode);
                    }
                    // For crop 3 the 20 blocks come as 5 rounds of 4, numbered 1 to 20 by
                    // croptitleno. When the role has matching rows, each round ends with one
                    // role-specific block from addCropSpecial, numbered 1 to 5. The count-5 branch
                    // below skips crop 3 because those rows are drawn here.
                    if (cropcode == 3) {
                           for(int w=0;w<5;w++){
                                for (int a = 0; a < 4; a++) {
                                    // croptitleno is reset to 1 at the start of add().
                                    addTitle(intype, croptitleno);
                                    for (int k = 0; k < firstqinsectcode.size(); k++) {
                                        long i = (long) firstqinsectcode_array.get(k);

                                        // This query has no info_type filter.
                                        String sel1 = "select DISTINCT(ciir.srno),ciir.id_name,im.pest_name,ciir.id_name_regional,im.pest_name_regional,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "   and inspection_nos in (20) and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                                            Cursor cursor = db.rawQuery(sel1, null);
                                            while (cursor.moveToNext()) {
                                                if (TextUtils.isEmpty(sellang1)) {

                                                    idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                                    pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                                }
                                                if (!TextUtils.isEmpty(sellang1)) {
                                                    if (sellang1.equals("en")) {
                                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                                    }
                                                    if (sellang1.equals("mr")) {
                                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                                    }

                                                }

                                                long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                                idnam.add(idnamee);
                                                sendinseccod.add(pestCode);
                                                srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                                pname.add(pestnamee);


                                            }

                                        addData(pname, sendinseccod, idnam, srno, i, croptitleno);
                                        pname.clear();
                                        sendinseccod.clear();
                                        idnam.clear();
                                        srno.clear();

                                    }
                                    croptitleno++;
                                }

                           // addCropSpecial advances cropspecialno itself, and only when it finds
                           // rows.
                           addCropSpecial();
                        }
                    } else {
                        // Every other crop draws its count-20 blocks numbered 1 to 20 in one run.
                        for (int a = 0; a < inspectionNo; a++) {
                            addTitle(intype, a + 1);
                            for (int k = 0; k < firstqinsectcode.size(); k++) {
                                long i = (long) firstqinsectcode_array.get(k);
                                String sel1 = sel + cropcode + "   and inspection_nos=20 and pest_code=" + i + " order by ciir.screen_disp_order ASC";

                                Cursor cursor = db.rawQuery(sel1, null);
                                while (cursor.moveToNext()) {
                                    if (TextUtils.isEmpty(sellang1)) {

                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (!TextUtils.isEmpty(sellang1)) {
                                        if (sellang1.equals("en")) {
                                            idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                        }
                                        if (sellang1.equals("mr")) {
                                            idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                        }

                                    }
                                    long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));

                                    idnam.add(idnamee);
                                    sendinseccod.add(pestCode);
                                    srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                    pname.add(pestnamee);

                                }
                                addData(pname, sendinseccod, idnam, srno, i, a + 1);
                                pname.clear();
                                sendinseccod.clear();
                                idnam.clear();
                                srno.clear();
                            }
                            // For crop 48 each of the first 10 blocks is followed by a pink
                            // bollworm block numbered 1 to 10. The count-10 branch skips crop 48,
                            // so those rows are not drawn twice.
                            if (cropcode == 48 && a < 10) {
                                cotton_Pink_Bollworm();
                            }
                        }
                    }
                } else if (inspectionNo == 10) {
                    // Every crop except 48 draws its count-10 rows here as 10 numbered blocks.
                    if (!(cropcode == 48)) {
                        pname.clear();
                        sendinseccod.clear();
                        idnam.clear();
                        firstqinsectcode.clear();
                        firstqinsectcode_array.clear();
                        String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=10   order by ciir.screen_disp_order ASC";
                        Cursor groupRows = db.rawQuery(select, null);
                        while (groupRows.moveToNext()) {
                            long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                            firstqinsectcode.add(pestCode);
                            intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));

                        }
                        for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                            long pestCode = (Long) it.next();
                            firstqinsectcode_array.add(pestCode);
                        }
                        for (int a = 0; a < inspectionNo; a++) {
                            addTitle(intype, a + 1);
                            for (int k = 0; k < firstqinsectcode.size(); k++) {
                                long i = (long) firstqinsectcode_array.get(k);
                                String sel1 = sel + cropcode + "   and inspection_nos=10 and pest_code=" + i + " order by ciir.screen_disp_order ASC";

                                Cursor cursor = db.rawQuery(sel1, null);
                                while (cursor.moveToNext()) {
                                    if (TextUtils.isEmpty(sellang1)) {

                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (!TextUtils.isEmpty(sellang1)) {
                                        if (sellang1.equals("en")) {
                                            idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                        }
                                        if (sellang1.equals("mr")) {
                                            idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                        }

                                    }
                                    long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));

                                    idnam.add(idnamee);
                                    sendinseccod.add(pestCode);
                                    srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                    pname.add(pestnamee);

                                }
                                addData(pname, sendinseccod, idnam, srno, i, a + 1);
                                pname.clear();
                                sendinseccod.clear();
                                idnam.clear();
                                srno.clear();
                            }
                        }
                    }
                } else if (inspectionNo == 5) {
                    // Crop 3 gets its count-5 rows from addCropSpecial instead.
                    if (!(cropcode == 3)) {
                        pname.clear();
                        sendinseccod.clear();
                        idnam.clear();
                        firstqinsectcode.clear();
                        firstqinsectcode_array.clear();
                        // Relation rows 70 to 72 belong to the castor blocks, so they are left out
                        // of the crop's own count-5 group.
                        String select = "select ciir.id_name,ciir.srno,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=5  and ciir.srno not in(70,71,72) order by ciir.screen_disp_order ASC";
                        Cursor groupRows = db.rawQuery(select, null);
                        // A crop with no such rows draws nothing for this count.
                        if (groupRows.getCount() != 0) {
                            while (groupRows.moveToNext()) {
                                long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                                firstqinsectcode.add(pestCode);
                                intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                            }
                            for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                                long pestCode = (Long) it.next();
                                firstqinsectcode_array.add(pestCode);
                            }
                            for (int a = 0; a < inspectionNo; a++) {
                                addTitle(intype, a + 1);


                                for (int k = 0; k < firstqinsectcode.size(); k++) {
                                    long i = (long) firstqinsectcode_array.get(k);
                                    String sel1 = sel + cropcode + "   and inspection_nos=5 and ciir.srno not in(70,71,72)and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                                    Cursor cursor = db.rawQuery(sel1, null);
                                    while (cursor.moveToNext()) {

                                        if (TextUtils.isEmpty(sellang1)) {

                                            idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                        }
                                        if (!TextUtils.isEmpty(sellang1)) {
                                            if (sellang1.equals("en")) {
                                                idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                            }
                                            if (sellang1.equals("mr")) {
                                                idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                            }

                                        }

                                        screen_display_order.add(cursor.getInt(cursor.getColumnIndex("screen_disp_order")));
                                        long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                        sendinseccod.add(pestCode);
                                        idnam.add(idnamee);
                                        srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                        pname.add(pestnamee);


                                    }
                                    addData(pname, sendinseccod, idnam, srno, i, a + 1);
                                    pname.clear();
                                    sendinseccod.clear();
                                    idnam.clear();
                                    srno.clear();
                                    screen_display_order.clear();
                                }

                            }
                        }

                    }
                }
            }
            tableLayout.setPadding(15, 15, 15, 15);
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error is in newFarmEntry class in add method" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Second stage, in its own try: castor blocks, then trap blocks for count-2 rows on a
        // fixed plot.
        try {
            // The castor block draws 5 plant blocks of relation rows 70 to 72 and runs only when
            // borderCropCodes holds 32.
            if (borderCropCodes.contains(32)) {
                String select = "select ciir.id_name,ciir.srno,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=5  order by ciir.screen_disp_order ASC";
                Cursor countFiveRows = db.rawQuery(select, null);
                // intype is left as "castor" only when the crop has at least one count-5 row. With
                // none, the castor titles use whatever letters intype already holds.
                while (countFiveRows.moveToNext()) {
                    intype.append(countFiveRows.getString(countFiveRows.getColumnIndex("inspection_type")));
                    intype.delete(0, intype.length());
                    intype.append("castor");
                }
                for (int a = 0; a < 5; a++) {
                    addTitle(intype, a + 1);
                    // Rows 70 to 72 are read for this crop's code, so a crop without them gets 5
                    // titles and no inputs.
                    String select1 = "select distinct ciir.id_name,ciir.srno,im.pest_name,ciir.id_name_regional,im.pest_name_regional,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "    and ciir.srno in(70,71,72) order by ciir.screen_disp_order ASC";
                    Cursor castorcur = db.rawQuery(select1, null);
                    while (castorcur.moveToNext()) {
                        if (TextUtils.isEmpty(sellang1)) {

                            idnamee = castorcur.getString(castorcur.getColumnIndex("id_name"));
                            pestnamee = castorcur.getString(castorcur.getColumnIndex("pest_name"));
                        }
                        if (!TextUtils.isEmpty(sellang1)) {
                            if (sellang1.equals("en")) {
                                idnamee = castorcur.getString(castorcur.getColumnIndex("id_name"));
                                pestnamee = castorcur.getString(castorcur.getColumnIndex("pest_name"));
                            }
                            if (sellang1.equals("mr")) {
                                idnamee = castorcur.getString(castorcur.getColumnIndex("id_name_regional"));
                                pestnamee = castorcur.getString(castorcur.getColumnIndex("pest_name_regional"));
                            }

                        }
                        long pestCode = castorcur.getLong(castorcur.getColumnIndex("pest_code"));

                        idnam.add(idnamee);
                        sendinseccod.add(pestCode);
                        cassrno.add(castorcur.getLong(castorcur.getColumnIndex("srno")));
                        // incode ends as the srno of the last castor row read. addData gets it as
                        // the code for every input in the block, so castor tags read
                        // srno_srno_block.
                        incode = castorcur.getLong(castorcur.getColumnIndex("srno"));
                        pname.add(pestnamee);

                    }
                    addData(pname, sendinseccod, idnam, cassrno, incode, a + 1);
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    cassrno.clear();
                    firstqinsectcode.clear();
                }
                intype.delete(0, intype.length());
            }

            // Second pass: count-2 rows with no info_type filter. Their count joins
            // firstqinspectionno and arrayinspectnos, which still hold the first pass's counts, so
            // the loop below walks those again but draws only at count 2. Because 2 enters the set
            // once, the trap blocks are drawn once.
            Cursor secondPassRows = db.rawQuery("select  ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "    and ciir.inspection_nos=2 ORDER BY ciir.screen_disp_order ASC", null);
            while (secondPassRows.moveToNext()) {
                long pestCode = secondPassRows.getLong(secondPassRows.getColumnIndex("pest_code"));
                long inspectionNos = secondPassRows.getLong(secondPassRows.getColumnIndex("inspection_nos"));
                long screenOrder = secondPassRows.getLong(secondPassRows.getColumnIndex("screen_disp_order"));
                screendisporder.add(screenOrder);
                firstqinspectionno.add(inspectionNos);
                normalarrayinspectionno.add(inspectionNos);
                allinsectcode.add(pestCode);
            }
            for (Iterator itfor = firstqinspectionno.iterator(); itfor.hasNext(); ) {
                long inspectionNos = (Long) itfor.next();
                arrayinspectnos.add(inspectionNos);
            }
            for (int y = 0; y < arrayinspectnos.size(); y++) {
                pname.clear();
                sendinseccod.clear();
                idnam.clear();

                inspectionNo = (Long) arrayinspectnos.get(y);
                // A random plot ("R") gets no count-2 blocks, and field_type must not be null
                // here.
                if (inspectionNo == 2 && field_type.equals("F")) {
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    firstqinsectcode.clear();
                    firstqinsectcode_array.clear();
                    String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=2   order by ciir.screen_disp_order ASC";
                    Cursor groupRows = db.rawQuery(select, null);

                    while (groupRows.moveToNext()) {
                        long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                        firstqinsectcode.add(pestCode);
                        // The trap titles take their letters only from the count-2 rows.
                        trap_intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                    }

                    for (Iterator it = firstqinsectcode.iterator(); it.hasNext(); ) {
                        long pestCode = (Long) it.next();
                        firstqinsectcode_array.add(pestCode);
                    }
                    for (int a = 0; a < inspectionNo; a++) {
                        addTitle(trap_intype, a + 1);

                        for (int k = 0; k < firstqinsectcode.size(); k++) {
                            long i = (long) firstqinsectcode_array.get(k);
                            String sel1 = sel + cropcode + "   and inspection_nos=2 and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                            Cursor cursor = db.rawQuery(sel1, null);


                            while (cursor.moveToNext()) {

                                if (TextUtils.isEmpty(sellang1)) {

                                    idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                    pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                }
                                if (!TextUtils.isEmpty(sellang1)) {
                                    if (sellang1.equals("en")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                                    }
                                    if (sellang1.equals("mr")) {
                                        idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                        pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                                    }
                                }

                                long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                                idnam.add(idnamee);
                                sendinseccod.add(pestCode);
                                cassrno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                                incode = cursor.getLong(cursor.getColumnIndex("inspection_nos"));
                                pname.add(pestnamee);

                            }

                            addData(pname, sendinseccod, idnam, cassrno, i, a + 1);
                            pname.clear();
                            sendinseccod.clear();
                            cassrno.clear();
                            idnam.clear();
                            srno.clear();

                        }

                    }
                    // Emptied after the group so the next redraw starts its trap titles from an
                    // empty buffer.
                    trap_intype.delete(0, trap_intype.length());
                }
            }
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error is in newFarmEntry class in add method" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        // A saved survey being viewed or edited gets its counts back into the inputs just drawn.
        if (survey_srno != null) {
            // This part sits outside both try blocks, so an error here is not caught inside add().
            // Inputs with no saved detail row keep their defaults.
            Cursor counts = db.rawQuery("select * from crop_pest_survey_detail_" + userid_sharepref + " where survey_srno=?", new String[]{survey_srno});
            while (counts.moveToNext()) {
                // Built in the same form as addData's tags: row 44, pest 10 and inspection 3 give
                // 44_10_3.
                String tag = counts.getString(counts.getColumnIndex("ciir_srno")) + "_" + counts.getString(counts.getColumnIndex("pest_code")) + "_" + counts.getString(counts.getColumnIndex("inspection_no"));
                for (EditText count : countInputs) {
                    // Every input is checked, so one saved row fills every input that carries the
                    // same tag.
                    if (count.getTag().equals(tag)) {
                        count.setText(counts.getString(counts.getColumnIndex("pest_count")));
                    }
                }
            }
        }
    }

    /**
     * Draws one block, numbered cropspecialno, of the count-5 pests whose inspection_for equals
     * the user's role, leaving out castor rows 70 to 72, and then advances cropspecialno. With no
     * such rows it draws nothing and the number stays. roleid is joined into the SQL text, so with
     * no role row the query reads inspection_for=null, which matches no row in SQL.
     */
    public void addCropSpecial() {

        try {
            String select = "select ciir.id_name,ciir.srno,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=5 and inspection_for=" + roleid + " and ciir.srno not in(70,71,72) order by ciir.screen_disp_order ASC";
            Cursor groupRows = db.rawQuery(select, null);
            if (groupRows.getCount() != 0) {
                while (groupRows.moveToNext()) {
                    // Column indices follow the select list: 3 is pest_code and 5 is
                    // inspection_type.
                    long pestCode = groupRows.getLong(3);
                    ricespecialfirstqinsectcode.add(pestCode);
                    rice_intype.append(groupRows.getString(5));
                }
                for (Iterator it = ricespecialfirstqinsectcode.iterator(); it.hasNext(); ) {
                    long pestCode = (Long) it.next();
                    ricespecialinsectcode_array.add(pestCode);
                }
                // A single pass, so each call adds one block.
                for (int a = 0; a < 1; a++) {
                    addTitle(rice_intype, cropspecialno);

                    for (int k = 0; k < ricespecialfirstqinsectcode.size(); k++) {
                        long i = (long) ricespecialinsectcode_array.get(k);

                        // This per-pest query has no inspection_for filter, so a pest picked by
                        // role brings all its count-5 rows.
                        String sel1 = "select DISTINCT(ciir.srno),ciir.id_name,im.pest_name,ciir.id_name_regional,im.pest_name_regional,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=5  and ciir.srno not in(70,71,72)and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                        Cursor cursor = db.rawQuery(sel1, null);

                        while (cursor.moveToNext()) {

                            if (sellang1.equals("en")) {

                                idnamee = cursor.getString(cursor.getColumnIndex("id_name"));

                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                            }
                            // For "mr" regional names are used. Any other value, including "en",
                            // ends in the else branch with English names.
                            if (sellang1.equals("mr")) {
                                idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                            } else {
                                idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                            }
                            long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));

                            sendinseccod.add(pestCode);
                            idnam.add(idnamee);
                            srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                            pname.add(pestnamee);


                        }
                        addData(pname, sendinseccod, idnam, srno, i, cropspecialno);
                        pname.clear();
                        sendinseccod.clear();
                        idnam.clear();
                        srno.clear();

                    }

                }
                // Emptied so the next call starts with an empty set and buffer.
                cropspecialno = cropspecialno + 1;
                ricespecialfirstqinsectcode.clear();
                rice_intype.delete(0, rice_intype.length());
            }
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In addCropSpecial method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Draws one block, numbered cropspecialno, of every count-10 relation row of the crop, and
     * then advances cropspecialno. Unlike addCropSpecial, it draws the title and advances the
     * number even when the crop has no count-10 rows. add() calls it after each of crop 48's first
     * 10 count-20 blocks.
     */
    public void cotton_Pink_Bollworm() {
        try {
            String select = "select ciir.id_name,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=10  order by ciir.screen_disp_order ASC";

            Cursor groupRows = db.rawQuery(select, null);
            while (groupRows.moveToNext()) {
                long pestCode = groupRows.getLong(groupRows.getColumnIndex("pest_code"));
                // The title letters come from these rows' inspection types, gathered in
                // cotton_bollworm_intype and emptied at the end.
                cotton_bollworm_intype.append(groupRows.getString(groupRows.getColumnIndex("inspection_type")));
                cotton_pink_bollworm_insectcode.add(pestCode);

            }
            for (Iterator it = cotton_pink_bollworm_insectcode.iterator(); it.hasNext(); ) {
                long pestCode = (Long) it.next();
                cotton_pink_bollworm_insectcode_array.add(pestCode);
            }
            for (int a = 0; a < 1; a++) {
                addTitle(cotton_bollworm_intype, cropspecialno);

                for (int k = 0; k < cotton_pink_bollworm_insectcode.size(); k++) {
                    long i = (long) cotton_pink_bollworm_insectcode_array.get(k);

                    String sel1 = "select DISTINCT(ciir.srno),ciir.id_name,ciir.id_name_regional,im.pest_name_regional,im.pest_name,ciir.pest_code,ciir.inspection_nos,ciir.inspection_type,ciir.screen_disp_order from crop_pest_inspection_relation ciir inner join pest_master im on ciir.pest_code=im.srno where crop_code  = " + cropcode + "  and inspection_nos=10 and pest_code=" + i + " order by ciir.screen_disp_order ASC";
                    Cursor cursor = db.rawQuery(sel1, null);

                    while (cursor.moveToNext()) {

                        // An empty or null language falls back to English names.
                        if (!TextUtils.isEmpty(sellang1)) {
                            if (sellang1.equals("en")) {
                                idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                            }
                            if (sellang1.equals("mr")) {
                                idnamee = cursor.getString(cursor.getColumnIndex("id_name_regional"));
                                pestnamee = cursor.getString(cursor.getColumnIndex("pest_name_regional"));
                            }

                        } else {
                            idnamee = cursor.getString(cursor.getColumnIndex("id_name"));
                            pestnamee = cursor.getString(cursor.getColumnIndex("pest_name"));
                        }
                        long pestCode = cursor.getLong(cursor.getColumnIndex("pest_code"));
                        idnam.add(idnamee);
                        sendinseccod.add(pestCode);
                        srno.add(cursor.getLong(cursor.getColumnIndex("srno")));
                        pname.add(pestnamee);
                    }
                    addData(pname, sendinseccod, idnam, srno, i, cropspecialno);
                    pname.clear();
                    sendinseccod.clear();
                    idnam.clear();
                    srno.clear();
                }

            }
            cropspecialno = cropspecialno + 1;
            cotton_pink_bollworm_insectcode.clear();
            cotton_bollworm_intype.delete(0, cotton_bollworm_intype.length());
        } catch (Exception e) {
            if (debugLevel != null && debugLevel.equals("1")) {
                Toast.makeText(NewFarmEntryActivity.this, "Error Is In NewFarmEntry class In cotton_Pink_Bollworm method = " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
