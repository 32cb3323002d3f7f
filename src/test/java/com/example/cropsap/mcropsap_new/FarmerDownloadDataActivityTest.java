/*
 * Tests the download screen where a user types a registered mobile number. download opens the
 * screen, submits the number, advances the looper five seconds, then polls until the screen
 * finishes or marks the field with an error. Tests then read the next started activity and count
 * rows through the activity's own db handle. Replacing the stub's download_data action simulates
 * an error reply and a server that answers too late.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FarmerDownloadDataActivityTest extends DownloadFixture {

    /** Types the mobile and presses Submit; returns the screen once it has opened the next screen and closed, or marked the mobile. */
    static FarmerDownloadDataActivity download(String mobile) throws InterruptedException {
        FarmerDownloadDataActivity a = Robolectric.buildActivity(FarmerDownloadDataActivity.class).setup().get();
        EditText field = a.findViewById(R.id.mobile);
        field.setText(mobile);
        a.findViewById(R.id.submit).performClick();
        // The five-second idle runs the screen's delayed work. waitFor then covers the network
        // reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> a.isFinishing() || field.getError() != null);
        return a;
    }

    @Test
    public void departmentUserDownloadFillsMastersAndOpensServerDate() throws Exception {
        signedIn("ao_haveli", "9822000101");
        // The first download's next-screen intent is read and discarded. Only the second
        // activity's result is checked.
        shadowOf(download("9822000101")).getNextStartedActivity();
        // a second download replaces the rows of the first
        FarmerDownloadDataActivity a = download("9822000101");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServerDateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // a.db: its query waits for the insert transaction to end
        assertEquals(haveliVillages(), count(a.db, "select count(*) from village where lastupdatedby = 101 and taluka_code = 7"));
        // The total equals the taluka's count, so no villages from other places remain after the
        // repeat.
        assertEquals(haveliVillages(), count(a.db, "select count(*) from village"));
        assertEquals(StubServer.table("crop").size(), count(a.db, "select count(*) from crop_master"));
        assertEquals(StubServer.table("district").size(), count(a.db, "select count(*) from district"));
        // Fixed counts for the pest, season and year tables. Exactly one year row also shows that
        // repeating the download does not duplicate it.
        assertEquals(3, count(a.db, "select count(*) from pest_master"));
        assertEquals(2, count(a.db, "select count(*) from season"));
        assertEquals(1, count(a.db, "select count(*) from current_fin_year"));
        assertEquals(20242025, count(a.db, "select fin_year from current_fin_year"));
        // the user's district's 2 SMS farmers and 2 advisories, once
        assertEquals(4, count(a.db, "select (select count(*) from registered_farmer_master_sms where lastupdatedby = 101) + (select count(*) from crop_pest_advisory_issued_sms where lastupdatedby = 101)"));
    }

    @Test
    public void unknownMobileIsRefused() throws Exception {
        // signedIn registers this mobile locally. The test expects the server's download to refuse
        // it.
        signedIn("ao_haveli", "9000000001");
        FarmerDownloadDataActivity a = download("9000000001");

        assertEquals("Please Check And Enter Correct Mobile Number", ((EditText) a.findViewById(R.id.mobile)).getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused mobile leaves the village table empty.
        assertEquals(0, count(a.db, "select count(*) from village"));
    }

    @Test
    public void districtUserKeepsTheVillagesOfTheDistrictDownload() throws Exception {
        signedIn("sdao_akola", "9822000102");
        // The district download runs first, so there are district villages for this download to
        // keep.
        DownloadServiceTest.run(shadowOf(Robolectric.buildActivity(DownloadDistrictData.class).setup().get()).getNextStartedService());
        FarmerDownloadDataActivity a = download("9822000102");

        assertEquals(ServerDateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // roleid 15: this download stores no villages, so it keeps the district's
        assertEquals(StubServer.table("village").stream().filter(v -> v.get("district_code").equals("5")).count(), count(a.db, "select count(*) from village"));
    }

    @Test
    public void aReplyWithoutTheMastersKeepsTheEarlierDownload() throws Exception {
        signedIn("ao_haveli", "9822000101");
        shadowOf(download("9822000101")).getNextStartedActivity();
        // Replaces the download_data reply with JSON that has only an error field. The earlier
        // crop rows must survive and no next screen opens.
        server.action("dept/ws_mobileapp.php", "download_data", (p, exchange) -> "{\"error\":\"database busy\"}");
        FarmerDownloadDataActivity a = download("9822000101");

        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(StubServer.table("crop").size(), count(a.db, "select count(*) from crop_master"));
    }

    @Test
    public void aServerThatDoesNotAnswerEndsInNotDownloaded() throws Exception {
        signedIn("ao_haveli", "9822000101");
        // The handler sleeps 11 seconds before answering, longer than waitFor's 10-second limit.
        server.action("dept/ws_mobileapp.php", "download_data", (p, exchange) -> { Thread.sleep(11_000); return "Error"; });
        download("9822000101");
        // download returns after its wait times out, so this second wait catches the failure toast
        // the screen shows later.
        waitFor(() -> ShadowToast.showedToast("Data is Not Downloaded\nPlease Try Again"));

        assertTrue(ShadowToast.showedToast("Data is Not Downloaded\nPlease Try Again"));
    }
}
