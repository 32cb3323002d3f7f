/*
 * Runs DownloadService directly and checks what it stores. run builds the service with the given
 * intent, calls onHandleIntent on the test thread, and polls until the service's fin_year is set,
 * which marks the end of the download here. One test signs in a taluka-level user and downloads
 * twice. The other starts the service through DownloadDistrictData.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest extends DownloadFixture {
    static void run(Intent intent) throws InterruptedException {
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // Called directly so the download starts on the test thread instead of waiting for a
        // background worker.
        service.onHandleIntent(intent);
        // Gives up after 10 seconds even if fin_year is still null. The asserts then fail on the
        // counts.
        waitFor(() -> service.fin_year != null);
    }

    @Test
    public void departmentUserGetsMastersAndVillagesOfTaluka() throws Exception {
        SQLiteDatabase db = signedIn("ao_haveli", "9822000101");
        run(new Intent());
        // a second download replaces the rows of the first
        run(new Intent());

        // Only the user's taluka villages, stamped with user id 101, are stored. The count is
        // unchanged after two runs, so the second run replaced the rows rather than adding to
        // them.
        assertEquals(haveliVillages(), count(db, "select count(*) from village where lastupdatedby = 101"));
        assertEquals(StubServer.table("taluka").size(), count(db, "select count(*) from taluka"));
        assertEquals(StubServer.table("district").size(), count(db, "select count(*) from district"));
        assertEquals(2, count(db, "select count(*) from crop_stage_master_Survey"));
        assertEquals(2, count(db, "select count(*) from soil_moistureOfVillage_master"));
        // The financial year is stored as one number, for example 20242025.
        assertEquals(20242025, count(db, "select fin_year from current_fin_year"));
    }

    @Test
    public void districtDataKeepsVillagesOfDistrict() throws Exception {
        SQLiteDatabase db = signedIn("sdao_akola", "9822000102");
        Activity a = Robolectric.buildActivity(DownloadDistrictData.class).setup().get();
        // DownloadDistrictData finishes at once after starting the service. Its service intent is
        // then handed to run.
        assertTrue(a.isFinishing());
        run(shadowOf(a).getNextStartedService());

        long akola = StubServer.table("village").stream().filter(v -> v.get("district_code").equals("5")).count();
        assertEquals(akola, count(db, "select count(*) from village where lastupdatedby = 102 and district_code = 5"));
        // Equal totals mean every stored village belongs to district 5 and was written for user
        // 102.
        assertEquals(akola, count(db, "select count(*) from village"));
    }
}
