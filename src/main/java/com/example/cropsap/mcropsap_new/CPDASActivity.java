package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.example.publicsurvey.NewFarmEntryActivity;

/**
 * CPDAS, the pest advisor: the public survey entry under its own launcher entry. Opening it puts the
 * app in "cpdas" mode (the preference current_app that WelcomeScreen and RecievedAdvisorys read).
 * A saved survey is matched against the downloaded advisories: for each observed item the average
 * count decides the pest situation against crop_pest_etl_master (ETL "E", near ETL "N", otherwise
 * normal), and the advisory capsules for that situation, crop stage and item are kept in
 * crop_pest_situation_advisory_capsu_master_server under the survey's number, which RecievedAdvisorys
 * then shows.
 */
public class CPDASActivity extends NewFarmEntryActivity {
    /** The advisories of a survey, which this form writes and RecievedAdvisorys lists in cpdas mode. */
    static final String CREATE_ADVISORY_TABLE = "CREATE TABLE IF NOT EXISTS crop_pest_situation_advisory_capsu_master_server(srno INTEGER NOT NULL, public_survey_code INTEGER NOT NULL, brief_advisory VARCHAR(1000), brief_advisory_regional VARCHAR(1000), detail_advisory VARCHAR(1000), detail_advisory_regional VARCHAR(1000), crop_code INTEGER, pest_code INTEGER, crop_growth_stage VARCHAR(1000), pest_growth_stage CHARACTER(100), pgs_code INTEGER, average REAL, etl REAL, near_etl_from REAL, near_etl_to REAL, above_etl REAL, etl_flag CHARACTER(1), farmer_feedback CHARACTER(1), lastupdatedby VARCHAR(20) NOT NULL, PRIMARY KEY (srno, public_survey_code))";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("current_app", "cpdas").commit();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The survey was saved only when the form closes itself.
        if (isFinishing()) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);
            try {
                db.execSQL(CREATE_ADVISORY_TABLE);
                db.execSQL("insert or replace into crop_pest_situation_advisory_capsu_master_server (srno, public_survey_code, brief_advisory, brief_advisory_regional, detail_advisory, detail_advisory_regional, crop_code, pest_code, crop_growth_stage, pest_growth_stage, pgs_code, average, etl, near_etl_from, near_etl_to, above_etl, etl_flag, farmer_feedback, lastupdatedby)" +
                        " select c.srno, s.survey_srno, c.brief_advisory, c.brief_advisory_regional, c.detail_advisory, c.detail_advisory_regional, c.crop_code, c.pest_code, c.crop_growth_stage, c.pest_growth_stage, c.pgs_code, s.average, et.etl, et.near_etl_from, et.near_etl_to, et.above_etl, c.etl_flag, 'N', ?" +
                        " from (select survey_srno, ciir_srno, avg(pest_count) as average from crop_pest_survey_detail_" + userid_sharepref + " where survey_srno=? group by survey_srno, ciir_srno) s" +
                        " inner join crop_pest_etl_master et on et.ciir_srno=s.ciir_srno" +
                        " inner join crop_pest_situation_advisory_capsu_master c on c.etl_srno=et.srno" +
                        " inner join crop_pest_survey_" + userid_sharepref + " cps on cps.srno=s.survey_srno and cast(c.crop_growth_stage as integer)=cps.crop_growth_stage" +
                        " where (case when s.average>=cast(et.etl as real) then 'E' when s.average between cast(et.near_etl_from as real) and cast(et.near_etl_to as real) then 'N' else '' end)" +
                        " = (case when c.etl_flag in ('E','N') then c.etl_flag else '' end)",
                        new Object[]{String.valueOf(userid_sharepref), survey_srno});
                // The inbox's feedback marks the capsule of this survey.
                sharedPreferences.edit().putInt("cisSrno", Integer.parseInt(survey_srno)).putInt("public_survey_code", Integer.parseInt(survey_srno)).commit();
            } catch (Exception e) {
                Log.e("CPDASActivity", "advisories not matched: " + e.getMessage());
            }
            startActivity(new Intent(this, RecievedAdvisorys.class));
        }
    }
}
