/*
 * Checks uploading of survey rows: UploadData sends every pending row of the farm and survey
 * tables once and marks it sent, failures stay pending and are logged, and maintenance removes
 * only uploaded surveys. Each test starts with a seeded database, one farm entered through
 * NewFarmEntryActivity, and a StubServer whose SurveyStub.RECEIVED map collects the rows posted to
 * each table. upload() clicks the button and polls until nothing is pending and the expected
 * number of detail rows has arrived, or 3 s pass. The camera test registers a fake camera app and
 * feeds back a bitmap.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.publicsurvey.NewFarmEntryActivity;
import com.example.publicsurvey.NewFarmEntryActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import stubs.SurveyStub;

@RunWith(RobolectricTestRunner.class)
public class UploadDataTest {
    StubServer server;
    SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // RECEIVED is static and so outlives each test; it is cleared before the new server gets
        // any upload.
        SurveyStub.RECEIVED.clear();
        db = NewFarmEntryActivityTest.seed();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).commit();
        // One farm entry yields 1 farm, 1 crop, 1 survey and 7 survey detail rows, all pending.
        NewFarmEntryActivityTest.enterFarm(NewFarmEntryActivity.class, "Ramesh Patil");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static long pending(SQLiteDatabase db, String table) {
        // UploadData.PENDING is appended directly after the table name, so it must bring its own
        // leading space and condition.
        return DatabaseUtils.longForQuery(db, "select count(*) from " + table + UploadData.PENDING, null);
    }

    /** Clicks Upload and waits until no row is pending and the stand-in holds `rows` survey counts, or 3 s. */
    static void upload(Activity upload, int rows) throws InterruptedException {
        upload.findViewById(R.id.btnUpload).performClick();
        // On timeout the method returns without failing; the caller's assertions report what is
        // left.
        long deadline = System.currentTimeMillis() + 3_000;
        // Counts through the screen's own database handle, so it sees the rows as the app wrote
        // them.
        SQLiteDatabase db = UploadData.database(upload);
        // Keeps waiting while any row is still pending or fewer than rows detail records have
        // reached the server.
        while (System.currentTimeMillis() < deadline && (pending(db, "farm_master") + pending(db, "farm_crop_detail")
                + pending(db, "crop_pest_survey_7") + pending(db, "crop_pest_survey_detail_7") > 0
                || SurveyStub.RECEIVED.getOrDefault("crop_pest_survey_detail_7", java.util.List.of()).size() < rows)) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadSendsPendingRowsOnceAndMarksThem() throws Exception {
        assertEquals(7, pending(db, "crop_pest_survey_detail_7"));
        Activity screen = Robolectric.buildActivity(UploadData.class).setup().get();
        upload(screen, 7);
        for (String table : new String[]{"farm_master", "farm_crop_detail", "crop_pest_survey_7", "crop_pest_survey_detail_7"}) {
            assertEquals(table, 0, pending(db, table));
        }
        // Asking for 8 detail rows can never be satisfied, since only 7 exist, so this waits the
        // full 3 s and gives a repeat send time to show up in the counts below.
        upload(screen, 8);
        assertEquals("No Data To Upload", ShadowToast.getTextOfLatestToast());
        // Each table was received exactly once even after the second click.
        assertEquals(1, SurveyStub.RECEIVED.get("farm_master").size());
        assertTrue(SurveyStub.RECEIVED.get("farm_master").get(0).contains("\"farmer_name\":\"Ramesh Patil\""));
        assertEquals(1, SurveyStub.RECEIVED.get("farm_crop_detail").size());
        assertEquals(1, SurveyStub.RECEIVED.get("crop_pest_survey_7").size());
        assertEquals(7, SurveyStub.RECEIVED.get("crop_pest_survey_detail_7").size());
    }

    @Test
    public void failedUploadStaysPendingAndIsLogged() throws Exception {
        // With the server stopped every request fails, so the wait runs out after 3 s.
        server.stop();
        upload(Robolectric.buildActivity(UploadData.class).setup().get(), 7);
        assertEquals(7, pending(db, "crop_pest_survey_detail_7"));
        ListView errors = Robolectric.buildActivity(UploadErrorLog.class).setup().get().findViewById(R.id.error_list);
        // The failed upload leaves four entries in the error log.
        assertEquals(4, errors.getAdapter().getCount());
    }

    @Test
    public void maintenanceDeletesUploadedSurveysAndKeepsFarms() throws Exception {
        upload(Robolectric.buildActivity(UploadData.class).setup().get(), 7);
        NewFarmEntryActivityTest.enterFarm(NewFarmEntryActivity.class, "Suresh Jadhav");
        // Runs after the first farm's rows were uploaded and the second farm was entered, so only
        // the second farm's survey rows are still pending.
        Robolectric.buildActivity(data_maintanance.class).setup().get().findViewById(R.id.btnDeleteUploaded).performClick();
        // Both farms remain; farm rows are never deleted here.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "farm_master"));
        // 1 and 7 are exactly what one entry leaves, so the uploaded surveys went and the second
        // farm's pending surveys stayed.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "crop_pest_survey_7"));
        assertEquals(7, DatabaseUtils.queryNumEntries(db, "crop_pest_survey_detail_7"));
    }

    @Test
    public void pestPictureIsKeptForUpload() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        // Registers a fake camera activity for the image-capture intent so the screen finds an app
        // to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        PestPictureActivity screen = Robolectric.buildActivity(PestPictureActivity.class).setup().get();
        ((Spinner) screen.findViewById(R.id.spinnerPest)).setSelection(2);
        screen.findViewById(R.id.btnTakePicture).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The result carries an 8 by 8 bitmap under "data", as a camera returns a thumbnail.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, photo);
        assertEquals(1, pending(db, "pest_picture_7"));
        // The picture row stores the pest code of spinner position 2, which is 11.
        assertEquals(11, DatabaseUtils.longForQuery(db, "select pest_code from pest_picture_7", null));
    }
}
