package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.publicsurvey.NewFarmEntryActivity;
import com.example.publicsurvey.NewFarmEntryActivityTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CPDASActivityTest extends DownloadFixture {

    /** A Soybean survey of 12 girdle beetles a plant (ETL 10), against the capsules the download brings. */
    @Test
    public void surveyAboveEtlGetsTheEtlAdvisoryInCpdasMode() throws Exception {
        signedIn("ao_haveli", "9822000101");
        DownloadServiceTest.run(new Intent());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("language", "en").commit();
        NewFarmEntryActivity form = NewFarmEntryActivityTest.enterFarm(CPDASActivity.class, "Ramesh Patil", 5, "12");

        assertEquals("cpdas", prefs.getString("current_app", null));
        assertEquals(1, prefs.getInt("cisSrno", 0));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(RecievedAdvisorys.class.getName(), next.getComponent().getClassName());
        RecievedAdvisorys a = Robolectric.buildActivity(RecievedAdvisorys.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        RecievedAdvisoryAdapter.ViewHolder h = (RecievedAdvisoryAdapter.ViewHolder) RecievedAdvisorysTest.card(a, 0);
        assertEquals("Remove infested plants and spray the recommended insecticide.", h.advisoryText.getText().toString());
        assertTrue(h.subject.getText().toString().contains("Analysis : ETL"));
    }
}
