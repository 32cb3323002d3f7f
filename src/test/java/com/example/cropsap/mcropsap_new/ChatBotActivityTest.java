/*
 * Drives the chat-bot screen as a user would under Robolectric. Each test stores a language
 * preference, starts the activity, taps a crop chip, then a stage chip, then a pest chip, and
 * reads the advice card. The @Before step signs a user in and runs the download service once, so
 * the advice comes from downloaded rows. The idle calls between taps advance the main looper's
 * clock, so the screen's timed steps finish before the next list is searched.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The dot animations time themselves with System.currentTimeMillis(); instrumenting the app's
// package puts that on the same clock as the looper.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.cropsap.mcropsap_new")
public class ChatBotActivityTest extends DownloadFixture {

    /**
     * Runs before every test, so each test reads advice from a fresh download for the signed-in
     * department user.
     */
    @Before
    public void download() throws Exception {
        signedIn("ao_haveli", "9822000101");
        DownloadServiceTest.run(new Intent());
    }

    /**
     * Advances the main looper's clock by whole seconds and runs any posted or delayed work that
     * falls due in that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A RecyclerView creates child views only for items that fit its box, so the list is laid out
     * 5000 by 200 pixels before its children are searched. The first child whose text equals title
     * exactly is clicked. If none matches, the test fails with the title in the message. Every
     * child is cast to TextView, so the list must hold plain text chips.
     */
    private static void tap(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView chip = (TextView) list.getChildAt(i);
            if (chip.getText().toString().equals(title)) {
                chip.performClick();
                return;
            }
        }
        fail("no chip " + title);
    }

    /** Picks crop, stage and pest as a user does and returns the advice shown. */
    private String advice(String language, String crop, String stage, String pest) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", language).commit();
        ChatBotActivity a = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        // The pauses let the screen's delayed steps run before the next list is searched. The last
        // pause, before the advice is read, is longer.
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectCrop), crop);
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectCropStages), stage);
        idle(3);
        tap(a.findViewById(R.id.recyclerviewSelectPest), pest);
        idle(5);
        // Checks that the chosen pest is echoed and the advice card is visible before the advice
        // text is returned.
        assertEquals(pest, ((TextView) a.findViewById(R.id.selectePestText)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.selectePestAdvisoryText_CV).getVisibility());
        return ((TextView) a.findViewById(R.id.selectePestAdvisoryText)).getText().toString();
    }

    @Test
    public void englishPickEndsInDownloadedAdvice() {
        assertEquals("Remove infested plants and spray the recommended insecticide.", advice("en", "Soybean", "Flowering and podding stage", "GIRDLE BEETLE"));
    }

    @Test
    public void marathiPickEndsInDownloadedAdvice() {
        // A new String, as read back from the preferences file (not the interned literal).
        assertEquals("प्रादुर्भावग्रस्त झाडे काढून शिफारस केलेले कीटकनाशक फवारावे.", advice(new String("mr"), "सोयाबीन", "फ्लॉवरिंग आणि पॉडिंग", "चक्रीभुंगा"));
    }

    @Test
    public void pestWithoutStoredAdviceSaysSo() {
        // Wheat with Rust has no stored advice, so the screen's fallback sentence is expected
        // instead.
        assertEquals("No advice is stored for this crop and pest.", advice("en", "Wheat", "Other", "Rust"));
    }
}
