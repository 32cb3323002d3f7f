/*
 * Tests the surveyor's farm entry form, NewFarmEntryActivity, on a hand-built database. It covers
 * saving a farm, refusing a missing farmer name, drawing the table of count inputs for each crop,
 * plot type and role, keeping the picked location codes, and surveying a saved farm again and
 * editing its survey. seed writes the preferences and master tables the form reads; seed and
 * enterFarm are public so other tests can reuse them, enterFarm also with subclasses of the form.
 * pick selects a spinner position and drains the main looper so dependent spinners and the table
 * update before the next step.
 */
package com.example.publicsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.cropsap.mcropsap_new.EditFormListShow;
import com.example.cropsap.mcropsap_new.R;
import com.example.cropsap.mcropsap_new.SurveyListShow;
import com.example.cropsap.mcropsap_new.WelcomeScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NewFarmEntryActivityTest {

    /** The master data the form lists (as the download leaves it) and a logged-in user 7. */
    public static SQLiteDatabase seed() {
        // The preferences set English, username surveyor and surveyor id 7. The
        // user_app_configuration row belongs to the same user 7.
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", "en")
                .putString("username", "surveyor").putString("surveyor", "7").commit();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
        // Crop 41 has three inspection rows: row 1 with count 5 of pest 10, row 70 with count 5 on
        // castor, and row 80 with count 2 of type A. Crop 48 has one row, with count 1.
        for (String sql : new String[]{
                "create table user_app_configuration(userid integer, app_setting text)",
                "insert into user_app_configuration values(7, 'bg~0~1')",
                "create table current_fin_year(fin_year text)", "insert into current_fin_year values('2024-25')",
                "create table crop_master(srno integer, crop_name text, crop_name_regional text)",
                "insert into crop_master values(41, 'Soybean', 'सोयाबीन'), (48, 'Cotton', 'कापूस'), (32, 'Castor', 'एरंडी')",
                "create table soil_master(srno integer, soil_type text, soil_type_regional text)",
                "insert into soil_master values(9, 'Black', 'काळी')",
                "create table soil_moisture_master(srno integer, soil_moisture text, soil_moisture_regional text)",
                "insert into soil_moisture_master values(1, 'Moist', 'ओलसर')",
                "create table crop_stage_master(srno integer, cs_name text, cs_name_regional text)",
                "insert into crop_stage_master values(2, 'Vegetative', 'शाकीय')",
                "create table season(code integer, season_name text, season_name_regional text)",
                "insert into season values(1, 'Kharif', 'खरीप')",
                "create table district(district_code integer, district_name text, district_name_regional text)",
                "insert into district values(25, 'Pune', 'पुणे')",
                "create table taluka(district_code integer, taluka_code integer, taluka_name text, taluka_name_regional text)",
                "insert into taluka values(25, 5, 'Haveli', 'हवेली')",
                "create table village(district_code integer, taluka_code integer, village_code integer, village_name text, village_name_regional text)",
                "insert into village values(25, 5, 100, 'Wagholi', 'वाघोली')",
                "create table pest_master(srno integer, pest_name text, pest_name_regional text)",
                "insert into pest_master values(10, 'Semilooper', 'उंट अळी'), (11, 'Spodoptera', 'तंबाखूची पाने खाणारी अळी')",
                "create table crop_pest_inspection_relation(srno integer, crop_code integer, pest_code integer, info_type text, inspection_type text, inspection_nos integer, id_name text, id_name_regional text, screen_disp_order integer, inspection_for text)",
                "insert into crop_pest_inspection_relation values(1, 41, 10, 'N', 'T', 5, 'Larvae per plant', 'अळ्या', 1, null),"
                        + " (70, 41, 11, 'N', 'T', 5, 'Larvae on castor', 'एरंडीवर अळ्या', 2, null),"
                        + " (80, 41, 11, 'N', 'A', 2, 'Moths per trap', 'पतंग', 3, null),"
                        + " (90, 48, 10, 'N', 'T', 1, 'Larvae per plant', 'अळ्या', 1, null)"}) {
            db.execSQL(sql);
        }
        return db;
    }

    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idling runs the selection listener, so spinners that depend on this one are filled
        // before they are picked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters a farm of crop Soybean in Wagholi, with 4 larvae in every plant block, and submits. */
    public static NewFarmEntryActivity enterFarm(Class<? extends NewFarmEntryActivity> form, String name) {
        return enterFarm(form, name, 1, "4");
    }

    /** Enters a farm of the first district, taluka, village and crop stage, with the crop and count given, and submits. */
    public static NewFarmEntryActivity enterFarm(Class<? extends NewFarmEntryActivity> form, String name, int crop, String count) {
        NewFarmEntryActivity a = Robolectric.buildActivity(form).setup().get();
        ((EditText) a.findViewById(R.id.etFarmerName)).setText(name);
        // Each pick fills the next spinner from the one before, so the order district, taluka,
        // village must be kept; position 1 takes the first entry after position 0.
        pick(a, R.id.spinnerDistrict, 1);
        pick(a, R.id.spinnerTaluka, 1);
        pick(a, R.id.spinnerVillage, 1);
        pick(a, R.id.spinnerCropGrowthStage, 1);
        pick(a, R.id.spinnerCropName, crop);
        // Every count input gets the same value, whatever block it belongs to.
        for (EditText field : a.countInputs) {
            field.setText(count);
        }
        a.findViewById(R.id.btnSubmit).performClick();
        return a;
    }

    static String tableText(Activity a) {
        StringBuilder text = new StringBuilder();
        ViewGroup table = a.findViewById(R.id.maintable);
        for (int i = 0; i < table.getChildCount(); i++) {
            // Takes the first child of each table row as a TextView and joins their texts with
            // '|'. Two draws compare equal only if the same labels appear in the same order.
            View cell = ((ViewGroup) table.getChildAt(i)).getChildAt(0);
            text.append(((TextView) cell).getText()).append('|');
        }
        return text.toString();
    }

    /**
     * Opened fresh by seed before each test, on the same file the activities open.
     */
    SQLiteDatabase db;

    @Before
    public void setUp() {
        db = seed();
    }

    @Test
    public void submittedFarmIsListedAndCountedOnWelcomeScreen() {
        // A valid submit finishes the form; the list screen must then show the one farm, numbered
        // 1.
        assertTrue(enterFarm(NewFarmEntryActivity.class, "Ramesh Patil").isFinishing());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), SurveyListShow.class).putExtra("list", "list");
        ListView farms = Robolectric.buildActivity(SurveyListShow.class, list).setup().get().findViewById(R.id.farmer_list);
        assertEquals(1, farms.getAdapter().getCount());
        TextView farmer = farms.getAdapter().getView(0, null, farms).findViewById(R.id.tv_farmer);
        assertEquals("1. Ramesh Patil", farmer.getText().toString());

        // Before WelcomeScreen starts, the test marks a department user in the mcropsap app and
        // creates empty versions of the tables the screen queries; its counter must then show the
        // one plot saved.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("isDepartmentUser", "Y").putString("current_app", "mcropsap").commit();
        for (String table : new String[]{"app_master(srno, app_name)", "serverUrlDetials(app_no, url_for, url)",
                "server_date_table(server_date)", "application_user_details(userid, division_code)",
                "application_role(userid, roleid)", "application_user(userid, username)"}) {
            db.execSQL("create table " + table);
        }
        WelcomeScreen home = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        assertEquals("Today's Surveyed Plots : 1", ((TextView) home.findViewById(R.id.counter)).getText().toString());
    }

    @Test
    public void entryWithoutFarmerNameIsRefusedWithTheFieldsOwnMessage() {
        NewFarmEntryActivity a = enterFarm(NewFarmEntryActivity.class, "");
        assertFalse(a.isFinishing());
        assertEquals("Please Enter Farmer Name", ShadowToast.getTextOfLatestToast());
        // A refused entry must not even create farm_master, which the test checks through
        // sqlite_master.
        assertEquals(0, DatabaseUtils.longForQuery(db, "select count(*) from sqlite_master where name='farm_master'", null));
    }

    @Test
    public void secondCropReplacesTheTable() {
        NewFarmEntryActivity a = Robolectric.buildActivity(NewFarmEntryActivity.class).setup().get();
        pick(a, R.id.spinnerCropName, 1);
        String soybean = tableText(a);
        // Switching to another crop and back must redraw the first table and not append to it. The
        // 7 inputs are row 1's 5 plant blocks plus row 80's 2 trap blocks; row 70 is drawn only
        // for a castor border.
        pick(a, R.id.spinnerCropName, 2);
        pick(a, R.id.spinnerCropName, 1);
        assertEquals(soybean, tableText(a));
        assertEquals(7, a.countInputs.size());
    }

    @Test
    public void plotTypeAndBorderCropDrawTrapAndCastorBlocks() {
        NewFarmEntryActivity a = Robolectric.buildActivity(NewFarmEntryActivity.class).setup().get();
        pick(a, R.id.spinnerCropName, 1);
        assertTrue(tableText(a).contains("TRAP NO:1"));
        assertFalse(tableText(a).contains("CASTOR"));
        // Random plot drops the trap blocks. Border castor adds row 70's blocks, including a cell
        // with the castor heading and plant number 5, the last of its count of 5.
        a.findViewById(R.id.rb_random).performClick();
        a.findViewById(R.id.rb_border_castor).performClick();
        assertFalse(tableText(a).contains("TRAP NO:"));
        assertTrue(tableText(a).contains("CASTOR INFORMATION\nPLANT NO: 5"));
    }

    @Test
    public void countThirteenPestDrawsOnlyItsCountThirteenRows() {
        // Row 95 belongs to the same crop with count 13 and adds 13 inputs. The other rows are
        // unchanged, so the total changes only by this row.
        db.execSQL("insert into crop_pest_inspection_relation values(95, 41, 10, 'N', 'T', 13, 'Larvae per spot', 'अळ्या', 4, null)");
        NewFarmEntryActivity a = Robolectric.buildActivity(NewFarmEntryActivity.class).setup().get();
        pick(a, R.id.spinnerCropName, 1);
        // 5 plant blocks of row 1, 13 blocks of row 95, 2 trap blocks of row 80
        assertEquals(20, a.countInputs.size());
    }

    @Test
    public void riceDrawsTheCountFiveBlocksOfTheUsersRoleAndSugarcaneItsOwnInputs() {
        db.execSQL("create table application_role(userid integer, roleid integer)");
        // Both Rice rows carry inspection_for 25, the role given here to user 7.
        db.execSQL("insert into application_role values(7, 25)");
        db.execSQL("insert into crop_master values(3, 'Rice', 'भात'), (81, 'Sugarcane', 'ऊस')");
        db.execSQL("insert into crop_pest_inspection_relation values(101, 3, 10, 'N', 'T', 20, 'Dead hearts', 'मृत गाभे', 1, 25),"
                + " (102, 3, 11, 'N', 'T', 5, 'Larvae per hill', 'अळ्या', 2, 25)");
        NewFarmEntryActivity a = Robolectric.buildActivity(NewFarmEntryActivity.class).setup().get();
        pick(a, R.id.spinnerCropName, 3);
        // 20 count-20 blocks and, after each 4 of them, one block of the role's count-5 rows
        assertEquals(25, a.countInputs.size());
        pick(a, R.id.spinnerCropName, 4);
        // For Sugarcane the drip option is shown and plant spacing is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_drip).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.et_plant_spacing).getVisibility());
    }

    @Test
    public void villageSharingItsNameWithOneElsewhereKeepsThePickedCodes() {
        // Adds a second Haveli taluka and Wagholi village under district 26 with the same names.
        // The saved farm must keep taluka 5 and village 100 of district 25, so the codes follow
        // the picked entries and not a lookup by name.
        db.execSQL("insert into taluka values(26, 1, 'Haveli', 'हवेली')");
        db.execSQL("insert into village values(26, 1, 200, 'Wagholi', 'वाघोली')");
        enterFarm(NewFarmEntryActivity.class, "Ramesh Patil");
        assertEquals("5/100", DatabaseUtils.stringForQuery(db, "select taluka_code || '/' || village_code from farm_master", null));
    }

    @Test
    public void savedFarmIsSurveyedAgainAndItsSurveyEdited() {
        enterFarm(NewFarmEntryActivity.class, "Ramesh Patil");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), SurveyListShow.class).putExtra("list", "list");
        SurveyListShow farms = Robolectric.buildActivity(SurveyListShow.class, list).setup().get();
        ListView farmList = farms.findViewById(R.id.farmer_list);
        // Clicking the listed farm opens the form again with the farmer name filled in. Submitting
        // it adds a second survey to crop_pest_survey_7 while farm_master still holds one farm.
        farmList.performItemClick(null, 0, 0);
        Intent again = shadowOf(farms).getNextStartedActivity();
        NewFarmEntryActivity a = Robolectric.buildActivity(NewFarmEntryActivity.class, again).setup().get();
        assertEquals("Ramesh Patil", ((EditText) a.findViewById(R.id.etFarmerName)).getText().toString());
        // Idling lets the saved values load into the form before its inputs are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, a.countInputs.size());
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "farm_master"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "crop_pest_survey_7"));

        Intent surveys = new Intent(RuntimeEnvironment.getApplication(), EditFormListShow.class).putExtra("v", "list1");
        EditFormListShow saved = Robolectric.buildActivity(EditFormListShow.class, surveys).setup().get();
        ListView surveyList = saved.findViewById(R.id.farmer_list);
        assertEquals(2, surveyList.getAdapter().getCount());
        // Opens the survey at list position 1 and expects its first count input to show the saved
        // 4. After the input is changed to 9 and resubmitted, there must still be 2 surveys, and
        // the largest detail count for survey_srno 1 must be 9.
        surveyList.performItemClick(null, 1, 1);
        NewFarmEntryActivity edit = Robolectric.buildActivity(NewFarmEntryActivity.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", edit.countInputs.iterator().next().getText().toString());
        edit.countInputs.iterator().next().setText("9");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "crop_pest_survey_7"));
        assertEquals(9, DatabaseUtils.longForQuery(db, "select max(pest_count) from crop_pest_survey_detail_7 where survey_srno=1", null));
    }
}
