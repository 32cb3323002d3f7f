package com.example.cropclinic;

import static com.example.cropclinic.ClinicTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import com.example.cropsap.mcropsap_new.R;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.ClinicStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private StubServer stub;
    private FeedBackActivity form;

    @Before
    public void filledIn() throws Exception {
        stub = ClinicTests.standIn();
        form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name_txt_field)).setText("Sunita Pawar");
        ((EditText) form.findViewById(R.id.email_txt_field)).setText("sunita@example.org");
        ((EditText) form.findViewById(R.id.mobile_txt_field)).setText("9822098220");
        ((EditText) form.findViewById(R.id.suggestion_txt_field)).setText("Add pictures of the eggs");
    }

    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void feedbackWithEveryFieldReachesTheStandIn() throws Exception {
        int before = ClinicStub.feedback().size();
        Button rating = form.findViewById(R.id.rating_button);
        rating.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("Best", rating.getText().toString());

        form.findViewById(R.id.submit_button).performClick();
        until(form::isFinishing);

        assertEquals(before + 1, ClinicStub.feedback().size());
        Map<String, String> sent = ClinicStub.feedback().get(before);
        assertEquals("Sunita Pawar", sent.get("name"));
        assertEquals("sunita@example.org", sent.get("email"));
        assertEquals("9822098220", sent.get("mobile"));
        assertEquals("Add pictures of the eggs", sent.get("suggestion"));
        assertEquals("4", sent.get("rating"));
        assertEquals("4711", sent.get("device_id"));
        assertEquals("Feedback Sent Successfully !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutARatingIsRefused() throws Exception {
        int before = ClinicStub.feedback().size();
        form.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please Select Rating", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ClinicStub.feedback().size());
        assertFalse(form.isFinishing());
    }
}
