package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.example.publicsurvey.NewFarmEntryActivity;
import com.example.publicsurvey.NewFarmEntryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CPDASActivityTest {

    @Test
    public void surveyAboveEtlGetsTheEtlAdvisoryInCpdasMode() {
        SQLiteDatabase db = NewFarmEntryActivityTest.seed();
        db.execSQL("create table crop_pest_etl_master(srno, crop_code, pest_code, ciir_srno, rc_name, rc_name_regional, near_etl_from, near_etl_to, etl, above_etl)");
        db.execSQL("insert into crop_pest_etl_master values('3', '41', '10', '1', 'larvae/plant', 'अळ्या/झाड', '1', '1.9', '2', '2')");
        db.execSQL("create table crop_pest_situation_advisory_capsu_master(srno INTEGER, etl_srno INTEGER, etl_flag, crop_code INTEGER, crop_growth_stage, pest_code INTEGER, pest_growth_stage, brief_advisory, detail_advisory, brief_advisory_regional, detail_advisory_regional, lastupdatedby, crop_name, pest_name, cgs_code INTEGER, pgs_code INTEGER)");
        db.execSQL("insert into crop_pest_situation_advisory_capsu_master values"
                + "(501, 3, 'E', 41, '2', 10, '1', 'Spray', 'Spray quinalphos', 'फवारणी', 'क्विनॉलफॉस फवारा', 7, 'Soybean', 'Semilooper', 2, 1),"
                + "(502, 3, 'N', 41, '2', 10, '1', 'Watch', 'Keep watching', 'पाहणी', 'पाहणी करा', 7, 'Soybean', 'Semilooper', 2, 1),"
                + "(503, 3, 'E', 41, '5', 10, '1', 'Spray', 'Spray at flowering', 'फवारणी', 'फुलोऱ्यात फवारा', 7, 'Soybean', 'Semilooper', 5, 1)");

        NewFarmEntryActivity form = NewFarmEntryActivityTest.enterFarm(CPDASActivity.class, "Ramesh Patil");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("cpdas", prefs.getString("current_app", null));
        assertEquals(1, prefs.getInt("cisSrno", 0));
        assertEquals(RecievedAdvisorys.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "crop_pest_situation_advisory_capsu_master_server"));
        assertEquals("501|1|4.0|E|N", DatabaseUtils.stringForQuery(db, "select srno||'|'||public_survey_code||'|'||average||'|'||etl_flag||'|'||farmer_feedback from crop_pest_situation_advisory_capsu_master_server", null));
    }
}
