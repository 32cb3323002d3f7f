package com.example.cropclinic;

import static com.example.cropclinic.ClinicTests.count;
import static com.example.cropclinic.ClinicTests.list;
import static com.example.cropclinic.ClinicTests.pick;
import static com.example.cropclinic.ClinicTests.started;
import static com.example.cropclinic.ClinicTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.cropsap.mcropsap_new.R;
import com.example.pestmessenger.FirstPage;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CropListActivityTest {

    private StubServer stub;

    @Before
    public void registered() throws Exception {
        stub = ClinicTests.standIn();
        // The app's first start seeds its base tables; registration leaves Crop Clinic (app 2) and its addresses
        SQLiteDatabase db = ClinicTests.db();
        FirstPage.insertData(db, "2024-06-01 10:00:00");
        db.execSQL("create table app_master(srno integer primary key, app_name text)");
        db.execSQL("create table serverUrlDetials(srno integer primary key, url text, url_for text, app_no integer, user_id integer, role_id integer)");
        db.execSQL("insert into app_master values (2, 'Crop-Clinic')");
        db.execSQL("insert into serverUrlDetials values (2, ?, 'D', 2, 0, 0), (3, ?, 'S', 2, 0, 0)",
                new Object[]{stub.url() + "cropclinic/ws_mobileapp.php", stub.url() + "cropclinic/ws_mobileapp.php"});
    }

    @After
    public void stop() {
        stub.stop();
    }

    private static String text(RecyclerView list, int position) {
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(card, position);
        return ((TextView) card.itemView.findViewById(R.id.mytext)).getText().toString();
    }

    private static void click(RecyclerView list, int position) {
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(card, position);
        card.itemView.performClick();
    }

    @Test
    public void firstRunDownloadsAndListsTheCrops() throws Exception {
        RecyclerView list = list(Robolectric.buildActivity(CropListActivity.class).setup().get());

        String[] crops = {"Rice/ Paddy-भात", "Gram / Chickpea / Bengal gram-हरभरा", "Pigeonpea / Tur-तूर", "Soybean-सोयाबीन",
                "Cotton-कापूस", "Sorghum (Jowar/Great Millet)-ज्वारी", "Sugarcane-ऊस", "Maize (Makka)-मका"};
        assertEquals(crops.length, list.getAdapter().getItemCount());
        for (int i = 0; i < crops.length; i++) {
            assertEquals(crops[i], text(list, i));
        }
        assertEquals("Y", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("tablecreated_clinic", null));
    }

    @Test
    public void downloadDataDownloadsAgainAndReplacesTheRows() throws Exception {
        CropListActivity a = Robolectric.buildActivity(CropListActivity.class).setup().get();
        list(a);
        ClinicTests.db().execSQL("delete from pesticide where srno = 6");

        shadowOf(a).clickMenuItem(R.id.download_data);
        RecyclerView again = list(Robolectric.buildActivity(CropClinicDownloadData.class, started(CropClinicDownloadData.class)).setup().get());

        assertEquals(8, again.getAdapter().getItemCount());
        assertEquals(8, count("crop_master_for_crop_clinic"));
        assertEquals(8, count("pesticide"));
        assertEquals(5, count("pest_image_master_for_crop_clinic"));
    }

    /** A WebView that loads what it is posted, as a phone's would, and keeps each post and its page. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        static final List<String> posts = new ArrayList<>();
        static String page;

        @Implementation
        protected void postUrl(String url, byte[] body) throws Exception {
            posts.add(new String(body, StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = c.getInputStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    @Test
    public void aDownloadThatCannotBeStoredClosesTheLoadingDialog() throws Exception {
        // The service sends a crop picture cut short, which is not whole Base64
        stub.action("cropclinic/ws_mobileapp.php", "download_data", (p, exchange) -> "{\"crop_master\":[],\"crop_image_master\":[{\"crop_code\":\"3\","
                + "\"image_srno\":\"1\",\"crop_image\":\"iVBORw0KG\",\"lastupdatedby\":\"1\",\"lastupdateddatetime\":\"2015-06-03 15:34:43\"}],"
                + "\"pest_image_master\":[],\"pesticide\":[],\"pest_master\":[]}");

        Robolectric.buildActivity(CropListActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void cropPestInsecticideAndTheDealersOfThePickedDistrictAndTaluka() throws Exception {
        click(list(Robolectric.buildActivity(CropListActivity.class).setup().get()), 4);

        RecyclerView pests = Robolectric.buildActivity(InsectListActivity.class, started(InsectListActivity.class)).setup().get()
                .findViewById(R.id.recyclerview);
        assertEquals(2, pests.getAdapter().getItemCount());
        assertEquals("Pink Bollworm-गुलाबी बोंडअळी", text(pests, 0));
        assertEquals("Aphids-मावा", text(pests, 1));
        click(pests, 1);
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("pestcode", null));

        // Cotton's aphids have two insecticides; both are listed, and the tapped one is advised
        InsecticideActivity insecticides = Robolectric.buildActivity(InsecticideActivity.class, started(InsecticideActivity.class)).setup().get();
        android.widget.TableLayout table = insecticides.findViewById(R.id.tablelayout);
        TableRow row = (TableRow) table.getChildAt(1);
        assertEquals("Imidacloprid 17.8% SL", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Flonicamid 50% WG", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(0)).getText().toString());
        row.performClick();

        SearchDealerActivity search = Robolectric.buildActivity(SearchDealerActivity.class, started(SearchDealerActivity.class)).setup().get();
        String advice = ((TextView) search.findViewById(R.id.textview_precaution)).getText().toString();
        assertTrue(advice, advice.startsWith("Cotton-(कापूस) वरील Aphids-(मावा) नियंत्रणासाठी") && advice.contains("Imidacloprid 17.8% SL"));
        pick(search.findViewById(R.id.district_spinner), "Pune");
        pick(search.findViewById(R.id.taluka_spinner), "Haveli");
        search.findViewById(R.id.submit).performClick();

        Robolectric.buildActivity(DealerWebViewActivity.class, started(DealerWebViewActivity.class)).setup();
        assertEquals(List.of("action=show_md_data&device_id=4711&district_code=25&taluka_code=7"), LoadingWebView.posts);
        assertTrue(LoadingWebView.page, LoadingWebView.page.contains("Shree Agro Agencies, Haveli"));
        assertFalse(LoadingWebView.page, LoadingWebView.page.contains("Krishi Rasayan Ltd, Pune") || LoadingWebView.page.contains("Kisan Seva Kendra, Akot"));
    }
}
