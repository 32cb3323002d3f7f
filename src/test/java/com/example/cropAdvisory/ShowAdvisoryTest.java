package com.example.cropAdvisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.CropPestDetectionActivityTest;
import com.example.cropsap.mcropsap_new.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShowAdvisoryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        CropPestDetectionActivityTest.retrofitAnswersOnTheMainLooper();
        server = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).putString("username", "9800000001")
                .putString("9800000001", "101").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersAdvisoriesAndSwitchesToTheDetail() throws Exception {
        ShowAdvisory a = Robolectric.buildActivity(ShowAdvisory.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        long deadline = System.currentTimeMillis() + 10_000;
        while (rv.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        View row = rv.getChildAt(0);
        assertEquals("Soybean", ((TextView) row.findViewById(R.id.tvCrop)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutShortAdvisory).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layoutDetailAdvisory).getVisibility());

        row.findViewById(R.id.rbDetailAdvisory).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.layoutShortAdvisory).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutDetailAdvisory).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.tvDetailAdvisoryregional)).getText().toString().startsWith("प्रादुर्भावग्रस्त"));
        // the Cotton advisory has no detail in the stand-in's data
        assertEquals("No detail advisory", ((TextView) rv.getChildAt(1).findViewById(R.id.tvDetailAdvisory)).getText().toString());
    }
}
