/*
 * Tests the pest advisory screens against a local StubServer. A registered farmer's crops appear
 * as cards on Second, each with its count of new advisories, and a card opens Third with that
 * crop's advisories, which can be selected and deleted. Before each test, a server is started with
 * port 0, the server_url preference is pointed at it, and a fixed Android ID is set. openSecond
 * walks the whole path from a fresh FirstPage through registration and activation. second
 * re-enters Second without registering again, so counts can be read again after a crop has been
 * opened.
 */
package com.example.pestmessenger;

import static com.example.cropsap.mcropsap_new.RegistrationMcropsapTest.activate;
import static com.example.cropsap.mcropsap_new.RegistrationMcropsapTest.registerFarmer;
import static com.example.cropsap.mcropsap_new.RegistrationMcropsapTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;
import com.example.cropsap.mcropsap_new.RegistrationMcropsap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PestMessengerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A farmer of Pune / Haveli registers Soybean and Cotton, activates, and goes on from FirstPage to Second. */
    private Second openSecond() throws Exception {
        FirstPage first = FirstPageTest.startFresh();
        RegistrationMcropsap reg = registerFarmer(first, "9822054321", 3, 4);
        reg.findViewById(R.id.button4).performClick();
        // Waits for the registration screen to start its next activity, then activates the same
        // mobile before going on.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        activate("9822054321");
        return second();
    }

    private static Second second() throws Exception {
        FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Idling lets FirstPage finish work posted to the main looper before Continue is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.contibu).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(Second.class.getName(), next.getComponent().getClassName());
        Second s = Robolectric.buildActivity(Second.class, next).setup().get();
        RecyclerView cards = s.findViewById(R.id.recyclerview);
        // Waits until the adapter is set and two cards are present as children, one per registered
        // crop.
        waitFor(() -> cards.getAdapter() != null && cards.getChildCount() == 2);
        return s;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Third openCrop(Second s, int row) throws Exception {
        RecyclerView cards = s.findViewById(R.id.recyclerview);
        cards.getChildAt(row).performClick();
        Third t = Robolectric.buildActivity(Third.class, shadowOf(s).getNextStartedActivity()).setup().get();
        waitFor(() -> t.recyclerView.getAdapter() != null);
        // Measuring and laying out the list at 1000 by 2000 makes its rows exist as child views,
        // which getChildAt needs.
        t.recyclerView.measure(0, 0);
        t.recyclerView.layout(0, 0, 1000, 2000);
        return t;
    }

    /** Long-presses the first advisory, taps the check boxes of rows in turn (a second tap unchecks) and deletes. */
    private static void deleteChecked(Third t, int... rows) {
        // After the long press and idle, the list is laid out again so rows are rebound with their
        // check boxes before those boxes are tapped.
        t.recyclerView.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        t.recyclerView.layout(0, 0, 1000, 2000);
        for (int row : rows) {
            t.recyclerView.getChildAt(row).findViewById(R.id.msg_check).performClick();
        }
        // Menu item 0 is used as the delete action. The list is measured and laid out once more so
        // the remaining rows exist as children.
        t.onOptionsItemSelected(t.toolbar.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        t.recyclerView.measure(0, 0);
        t.recyclerView.layout(0, 0, 1000, 2000);
    }

    @Test
    public void registeredFarmerSeesACardPerCropWithItsNewAdvisories() throws Exception {
        RecyclerView cards = openSecond().findViewById(R.id.recyclerview);
        assertEquals("Soybean", text(cards, 0, R.id.crop_title));
        // Soybean shows 2 new advisories and Cotton 1.
        assertEquals("2", text(cards, 0, R.id.crop_count));
        assertEquals("Cotton", text(cards, 1, R.id.crop_title));
        assertEquals("1", text(cards, 1, R.id.crop_count));
    }

    @Test
    public void aCropListsItsAdvisoriesNewestFirstAndTheCountFalls() throws Exception {
        Third t = openCrop(openSecond(), 0);
        assertEquals(2, t.recyclerView.getAdapter().getItemCount());
        // Newest first puts the later date at row 0. After that crop is opened, a fresh Second
        // shows its count at 0 while Cotton keeps 1.
        assertEquals("2026-07-20", text(t.recyclerView, 0, R.id.msg_date));
        assertEquals("Semilooper on soybean: spray neem seed extract 5 percent.", text(t.recyclerView, 0, R.id.msg_text));
        assertEquals("2026-07-10", text(t.recyclerView, 1, R.id.msg_date));

        RecyclerView cards = second().findViewById(R.id.recyclerview);
        assertEquals("0", text(cards, 0, R.id.crop_count));
        assertEquals("1", text(cards, 1, R.id.crop_count));
    }

    @Test
    public void selectedAdvisoriesAreDeleted() throws Exception {
        Second s = openSecond();
        Third t = openCrop(s, 0);
        deleteChecked(t, 0);
        assertEquals(1, t.recyclerView.getAdapter().getItemCount());
        assertEquals("2026-07-10", text(t.recyclerView, 0, R.id.msg_date));
        // After the first delete only the older advisory is left at row 0. Deleting it empties the
        // list, and reopening the crop shows the deletion was stored.
        deleteChecked(t, 0);
        assertEquals(0, t.recyclerView.getAdapter().getItemCount());

        Third again = openCrop(s, 0);
        assertEquals(0, again.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anAdvisoryUncheckedBeforeDeletingIsKept() throws Exception {
        Second s = openSecond();
        // Taps rows 1, 0, 0, so row 0 is checked and then unchecked. Only row 1, the older
        // advisory, is deleted, and the newer one remains.
        deleteChecked(openCrop(s, 0), 1, 0, 0);

        Third again = openCrop(s, 0);
        assertEquals(1, again.recyclerView.getAdapter().getItemCount());
        assertEquals("2026-07-20", text(again.recyclerView, 0, R.id.msg_date));
    }

    @Test
    public void anAdvisoryTheAppCannotStoreClosesTheLoadingDialog() throws Exception {
        // Answers get_advisory with the first stored advisory row but with sau set to null, which
        // the app cannot store. The loading dialog must still be closed afterwards.
        server.action("dept/ws_mobileapp.php", "get_advisory", (p, exchange) -> {
            Map<String, String> row = StubServer.table("advisory").get(0);
            row.put("sau", null);
            return StubServer.json(Collections.singletonMap("advisory_message", Collections.singletonList(row)));
        });
        openSecond();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnregisteredUsersContinueListsAllCrops() throws Exception {
        FirstPage first = FirstPageTest.startFresh();
        first.findViewById(R.id.contibu).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        // Without registration, Continue leads to Regcrops, which lists all 8 crops.
        assertEquals(Regcrops.class.getName(), next.getComponent().getClassName());
        Regcrops r = Robolectric.buildActivity(Regcrops.class, next).setup().get();
        assertEquals(8, ((RecyclerView) r.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
