package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionTakenListTest {
    SQLiteDatabase db;

    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "en").putString("username", "officer").putString("officer", "7")
                .putString("database", "Live").commit();
        db = openDb();
        // What the login and the downloads store
        db.execSQL("create table user_app_configuration(userid integer, app_setting text)");
        db.execSQL("insert into user_app_configuration values (7, 'a~b~0')");
        db.execSQL("create table application_role(userid integer, roleid integer)");
        db.execSQL("insert into application_role values (7, 10)");
        db.execSQL("create table district(district_code integer, district_name text, district_name_regional text)");
        db.execSQL("insert into district values (25, 'Pune', 'पुणे'), (26, 'Satara', 'सातारा')");
        db.execSQL("create table taluka(district_code integer, taluka_code integer, taluka_name text, taluka_name_regional text)");
        db.execSQL("insert into taluka values (25, 1, 'Haveli', 'हवेली'), (26, 1, 'Wai', 'वाई')");
        db.execSQL("create table village(district_code integer, taluka_code integer, village_code integer, village_name text, village_name_regional text)");
        db.execSQL("insert into village values (25, 1, 501, 'Wagholi', 'वाघोली'), (25, 1, 502, 'Loni', 'लोणी'), (26, 1, 601, 'Bavdhan', 'बावधन')");
        db.execSQL("create table crop_master(srno integer, crop_name text, crop_name_regional text)");
        db.execSQL("insert into crop_master values (3, 'Rice', 'भात'), (15, 'Soybean', 'सोयाबीन')");
    }

    static SQLiteDatabase openDb() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "M-cropsap");
        dir.mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(new File(dir, "M-CropSap.db"), null);
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean bold(TextView tv) {
        return tv.getTypeface() != null && (tv.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    ActionTakenActivity fillForm(boolean withVillage) {
        ActionTakenActivity a = Robolectric.buildActivity(ActionTakenActivity.class).setup().get();
        select(a.findViewById(R.id.spinnerDistrict), 1);
        select(a.findViewById(R.id.spinnerTaluka), 1);
        if (withVillage) {
            select(a.findViewById(R.id.spinnerVillage), 2);
        }
        select(a.findViewById(R.id.spinnerCropName), 2);
        a.findViewById(R.id.btnSubmit).performClick();
        return a;
    }

    @Test
    public void anActionTakenEnteredAppearsInTheListPendingInBold() {
        ActionTakenActivity form = fillForm(true);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ActionTakenList.class.getName(), next.getComponent().getClassName());

        ActionTakenList list = Robolectric.buildActivity(ActionTakenList.class, next).setup().get();
        ListView lv = list.findViewById(R.id.action_taken_list);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        TextView village = row.findViewById(R.id.tv_village);
        assertEquals("Wagholi", village.getText().toString());
        assertEquals("Haveli", ((TextView) row.findViewById(R.id.tv_taluka)).getText().toString());
        assertEquals("Soybean", ((TextView) row.findViewById(R.id.tv_crop)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_week)).getText().toString().startsWith("Week -"));
        assertTrue(bold(village));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) row.findViewById(R.id.tbrowid).getBackground()).getColor());
    }

    @Test
    public void anUploadedActionTakenIsShownGreenInNormalType() {
        fillForm(true);
        db.execSQL("update action_taken_7 set isUploaded='Y'");
        ActionTakenList list = Robolectric.buildActivity(ActionTakenList.class).setup().get();
        ListView lv = list.findViewById(R.id.action_taken_list);
        View row = lv.getAdapter().getView(0, null, lv);
        assertFalse(bold(row.findViewById(R.id.tv_crop)));
        assertEquals(0xFF5CC08A, ((ColorDrawable) row.findViewById(R.id.tbrowid).getBackground()).getColor());
    }

    @Test
    public void anEntryWithNoVillageIsRefused() {
        ActionTakenActivity form = fillForm(false);
        assertEquals("Select Village Name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "action_taken_7"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void userManualOpensFromTheListOptions() {
        ActionTakenList list = Robolectric.buildActivity(ActionTakenList.class).setup().get();
        assertEquals("No Record Found", ((TextView) list.findViewById(R.id.emptytxt)).getText().toString());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.user_manual));
        Intent next = shadowOf(list).getNextStartedActivity();
        User_Manual manual = Robolectric.buildActivity(User_Manual.class, next).setup().get();
        assertTrue(((TextView) manual.findViewById(R.id.inbox_manual)).getText().toString().contains("Action Taken List"));
    }

    @Test
    public void logoutFromTheDrawerAsksInTheUsersLanguageAndOpensLogin() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "mr").putString("userid", "7").commit();
        ActionTakenList list = Robolectric.buildActivity(ActionTakenList.class).setup().get();
        list.onNavigationItemSelected(new RoboMenuItem(R.id.Logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("होय", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNew.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(list).contains("userid"));
        assertTrue(list.isFinishing());
    }
}
