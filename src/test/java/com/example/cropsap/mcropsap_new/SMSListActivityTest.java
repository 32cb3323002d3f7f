/*
 * Checks the advisory SMS flow, from the SMS home through the advisory list and detail screen to
 * sending, on data a DownloadFixture sign-in and one DownloadServiceTest run provide. A custom
 * SmsManager shadow records every sent message in a static list, cleared before each test. Screens
 * are chained by reading the application's next started intent and building the named activity
 * from it. The tests also cover deleting through the list's action mode and the case where no
 * farmers are registered.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.ActionMode;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The recording shadow replaces the stock SmsManager shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SMSListActivityTest.RecordingSmsManager.class)
public class SMSListActivityTest extends DownloadFixture {

    /**
     * The stock shadow keeps only the last message; this one keeps every receiver. divideMessage
     * needs the phone's SMS service, which the host lacks: one part per short text here.
     */
    @Implements(SmsManager.class)
    public static class RecordingSmsManager extends ShadowSmsManager {
        /**
         * Each entry is "number:text"; static, so download() must clear it between tests.
         */
        static final List<String> sent = new ArrayList<>();

        /** The default instance is made once per sandbox, maybe by an earlier test without this shadow: a new one. */
        @Implementation
        protected static SmsManager getDefault() {
            // Returning a subscription-specific instance avoids reusing a default instance already
            // created in the sandbox.
            return SmsManager.getSmsManagerForSubscriptionId(1);
        }

        @Implementation
        protected ArrayList<String> divideMessage(String text) {
            // One part holding the whole text, so a short advisory is recorded exactly as written.
            return new ArrayList<>(List.of(text));
        }

        @Implementation
        @Override
        protected void sendMultipartTextMessage(String destinationAddress, String scAddress, ArrayList<String> parts,
                                                ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents) {
            sent.add(destinationAddress + ":" + String.join("", parts));
            // Calling the stock implementation keeps its own last-message record as well.
            super.sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
        }
    }

    private SQLiteDatabase db;

    @Before
    public void download() throws Exception {
        RecordingSmsManager.sent.clear();
        // Signs in as the given user and returns the database the download fills.
        db = signedIn("ao_haveli", "9822000101");
        // English is set so the status strings compared below are the English ones.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language", "en").commit();
        // Runs the download with an empty intent, which fills the advisory and farmer tables the
        // screens read.
        DownloadServiceTest.run(new Intent());
    }

    /**
     * Uses the application-wide queue of started intents, so it finds the next screen whichever
     * activity started it; with no started intent it throws.
     */
    private static <T extends android.app.Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String row(ListView list, int position, int id) {
        // Asks the adapter for a fresh row view with no recycled view, so rows that were never
        // laid out can still be read.
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** From the SMS home to the list, then the first advisory's detail and its Send button. */
    private DetailSMSActivity openFirstAdvisory() {
        Robolectric.buildActivity(SendSMSActivity.class).setup().get().findViewById(R.id.sms_btnAdvisories).performClick();
        SMSListActivity list = next(SMSListActivity.class);
        ListView advisories = list.findViewById(R.id.advisoryList);
        // Idling lets the list lay out its rows; getChildAt(0) returns null before layout.
        shadowOf(Looper.getMainLooper()).idle();
        advisories.performItemClick(advisories.getChildAt(0), 0, 0);
        DetailSMSActivity detail = next(DetailSMSActivity.class);
        // Granting SEND_SMS up front means the Send button sends at once instead of asking for
        // permission.
        shadowOf(detail).grantPermissions(Manifest.permission.SEND_SMS);
        detail.findViewById(R.id.sms_btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void advisoryIsSentToTheUsersFarmersAndShowsAsSent() {
        openFirstAdvisory();
        // One message per registered farmer of the user, in this order, each with the advisory
        // text.
        assertEquals(List.of("9800000001:Spray neem oil", "9800000002:Spray neem oil"), RecordingSmsManager.sent);

        // After sending, the detail screen returns to the list, which is rebuilt from the database
        // and so shows the new status.
        ListView advisories = next(SMSListActivity.class).findViewById(R.id.advisoryList);
        assertEquals("Sent", row(advisories, 0, R.id.sms_tvStatus));
        assertEquals("Not sent", row(advisories, 1, R.id.sms_tvStatus));
        // The second advisory keeps its not-sent status and shows its date as dd.MM.yyyy.
        assertEquals("12.06.2024", row(advisories, 1, R.id.sms_tvDate));
    }

    @Test
    public void selectionClosedWithDoneIsNotDeletedWithTheNextOne() {
        ListView advisories = Robolectric.buildActivity(SMSListActivity.class).setup().get().findViewById(R.id.advisoryList);
        advisories.setItemChecked(0, true);
        ((ActionMode) ReflectionHelpers.getField(advisories, "mChoiceActionMode")).finish();
        advisories.setItemChecked(1, true);
        ((ActionMode) ReflectionHelpers.getField(advisories, "mChoiceActionMode")).getMenu().performIdentifierAction(R.id.delete, 0);

        assertEquals(1, advisories.getAdapter().getCount());
        // The advisory left is the one from the first, closed selection.
        assertEquals("Spray neem oil", row(advisories, 0, R.id.sms_tvAdvisory));
    }

    @Test
    public void advisoryWithNoFarmersSaysSo() {
        // Removes every farmer recorded by user 101, so the advisory has no recipients.
        db.execSQL("DELETE FROM registered_farmer_master_sms WHERE lastupdatedby = 101");
        DetailSMSActivity detail = openFirstAdvisory();
        assertTrue(RecordingSmsManager.sent.isEmpty());
        assertEquals(detail.getString(R.string.sms_no_farmers), ShadowToast.getTextOfLatestToast());
        // Nothing sent means nothing logged.
        assertEquals(0, db.rawQuery("select * from crop_pest_advisory_issued_sms_log", null).getCount());
    }
}
