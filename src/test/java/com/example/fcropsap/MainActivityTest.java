package com.example.fcropsap;

import static com.example.cropclinic.ClinicTests.count;
import static com.example.cropclinic.ClinicTests.list;
import static com.example.cropclinic.ClinicTests.pick;
import static com.example.cropclinic.ClinicTests.started;
import static com.example.cropclinic.ClinicTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.example.cropclinic.ClinicTests;
import com.example.cropclinic.CropListActivity;
import com.example.cropsap.mcropsap_new.R;
import com.example.pestmessenger.FirstPage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.ClinicStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced before each test and stopped after it, so each test talks to its own instance.
     */
    private StubServer stub;

    @Before
    public void standIn() throws Exception {
        stub = ClinicTests.standIn();
    }

    @After
    public void stop() {
        stub.stop();
    }

    /** A farmer registered before (base tables seeded, the row stored, the stand-in told), not yet downloaded. */
    private void registeredFarmer(String mobile) throws Exception {
        // try-with-resources closes this handle before any activity opens the same database.
        try (SQLiteDatabase db = ClinicTests.db()) {
            // Seeds the base tables with the given timestamp; the farmer row below uses district
            // 25 and taluka 7.
            FirstPage.insertData(db, "2024-06-01 10:00:00");
            db.execSQL("insert into registered_farmer_master(farmer_name, state_code, district_code, taluka_code, address, mobile, lastupdatedby, lastupdateddatetime)"
                    + " values ('Ramesh Jadhav', 27, 25, 7, 'Wagholi', ?, 3, '2024-06-01 10:00:00')", new Object[]{mobile});
        }
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "fregistration.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("param1=mobile_app_user_registration&param2=AddSubmit&user_name=Ramesh&district_code=25&taluka_code=7&mobile=" + mobile)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void freshStartShowsTheRegistrationFormWithDistricts() {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();

        Spinner districts = form.findViewById(R.id.spinner2);
        // 37 entries: the "Select District" prompt at position 0 plus the districts. No started
        // activity means a fresh start stays on the form.
        assertEquals(37, districts.getCount());
        assertEquals("Select District", districts.getItemAtPosition(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registrationLeadsToActivationAndTheActivatedUserToTheDownloadedFirstPageAndCropClinic() throws Exception {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Ramesh Jadhav");
        ((EditText) form.findViewById(R.id.mobile)).setText("9822011111");
        ((EditText) form.findViewById(R.id.address)).setText("Wagholi");
        ((EditText) form.findViewById(R.id.seven_tw_edittext)).setText("231/2");
        pick(form.findViewById(R.id.spinner), "Farmer");
        pick(form.findViewById(R.id.spinner2), "Pune");
        pick(form.findViewById(R.id.spinner3), "Haveli");
        Spinner villages = form.findViewById(R.id.spinner4);
        // Villages fill only after the taluka is chosen, so the test polls until more than the
        // prompt row is present before reading position 1.
        until(() -> villages.getCount() > 1);
        assertEquals("Loni Kalbhor", villages.getItemAtPosition(1));
        pick(villages, "Wagholi");
        form.findViewById(R.id.button4).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent activation = started(Activation.class);
        String code = ClinicStub.activationCode("9822011111");
        assertEquals(code, activation.getStringExtra("activation"));
        assertEquals("'Ramesh Jadhav'", activation.getSerializableExtra("farmername").toString());
        Activation activate = Robolectric.buildActivity(Activation.class, activation).setup().get();
        ((EditText) activate.findViewById(R.id.login_activation_code)).setText(code);
        activate.findViewById(R.id.login_activate_button).performClick();
        started(FirstPageActivity.class);

        // Starting MainActivity again after activation must lead to FirstPageActivity, whose
        // intent is then built; the test waits for the download to fill
        // crop_pest_inspection_relation before reading counts.
        Robolectric.buildActivity(MainActivity.class).setup();
        FirstPageActivity home = Robolectric.buildActivity(FirstPageActivity.class, started(FirstPageActivity.class)).setup().get();
        until(() -> count("crop_pest_inspection_relation") > 0);
        assertEquals("Ramesh Jadhav, FARMER", ((TextView) home.findViewById(R.id.user)).getText().toString());
        assertEquals(5, count("crop_pest_inspection_relation"));
        assertEquals(5, count("pest_master"));
        assertEquals(5, count("pest_image_master"));
        assertEquals(8, count("cropwise_pesticide_master"));
        assertEquals(3, count("fertilizer_npk_details"));
        assertEquals(3, count("technicaldetails"));
        // A single distinct lastupdatedby value of "1" shows every downloaded relation row carries
        // the same updater.
        try (SQLiteDatabase db = ClinicTests.db(); Cursor c = db.rawQuery("select distinct lastupdatedby from crop_pest_inspection_relation", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("1", c.getString(0));
            assertFalse(c.moveToNext());
        }

        // Continue opens CropListActivity, whose list must hold 8 crops.
        home.findViewById(R.id.contibu).performClick();
        assertEquals(8, list(Robolectric.buildActivity(CropListActivity.class, started(CropListActivity.class)).setup().get())
                .getAdapter().getItemCount());
    }

    @Test
    public void storedMasterDataIsRefreshedByDepartmentService() throws Exception {
        registeredFarmer("9822022222");
        // The first start downloads. Emptying technicaldetails afterwards leaves a gap that only
        // the refresh can fill.
        Robolectric.buildActivity(FirstPageActivity.class).setup();
        until(() -> count("technicaldetails") == 3);
        try (SQLiteDatabase db = ClinicTests.db()) {
            db.execSQL("delete from technicaldetails");
        }

        Robolectric.buildActivity(FirstPageActivity.class).setup();
        // On the second start the refresh goes to DepartmentService. Robolectric records the
        // service intent without running it, so the test builds the service and starts it by hand
        // with flags 0 and start id 1.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DepartmentService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.buildService(DepartmentService.class, refresh).create().startCommand(0, 1);
        until(() -> count("technicaldetails") == 3);

        assertEquals(3, count("technicaldetails"));
        // Checks that the refresh leaves crop_pest_inspection_relation at 5 rows and does not add
        // a second copy.
        assertEquals(5, count("crop_pest_inspection_relation"));
    }

    @Test
    public void aDatabaseErrorInTheDownloadClosesTheLoadingDialog() throws Exception {
        registeredFarmer("9822033333");
        try (SQLiteDatabase db = ClinicTests.db()) {
            // Pre-creates fertilizer_npk_details with a not-null season column so that storing the
            // download fails. The test then requires the loading dialog to close and
            // crop_pest_inspection_relation to be left empty.
            db.execSQL("create table fertilizer_npk_details(srno integer primary key, fgrade text, fgradename text, npk text, season text not null)");
        }

        Robolectric.buildActivity(FirstPageActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
        assertEquals(0, count("crop_pest_inspection_relation"));
    }
}
