/*
 * Tests the photo-based crop detection screen against a local stub server. The setup points
 * server_url at the stub, stores a logged-in user, and registers a camera activity so the screen's
 * capture intent resolves. photograph clicks the camera button, returns a one-colour bitmap as the
 * capture result, and polls until a crop name appears or an "Invalid Image" toast shows. colourOf
 * reads the stub's crop colour table, so a photo can be made that should match a given crop. The
 * helpers are static so other test classes can reuse them.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.StubServer;

// Real JPEG bytes from Bitmap.compress need the native graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CropPestDetectionActivityTest {
    /**
     * Started for each test in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = standInAndCamera();
    }

    /** The stand-in as server_url, a logged-in user (101) and a camera app to take the photos. */
    static StubServer standInAndCamera() throws Exception {
        // Must run before anything loads Retrofit's Platform class, because that class fixes its
        // callback platform only once, when it is first loaded.
        retrofitAnswersOnTheMainLooper();
        StubServer server = StubServer.start(0);
        // As in the other fixtures, "username" holds the user's name, and a key named after that
        // value holds the user id, 101 here.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url()).putString("username", "9800000001")
                .putString("9800000001", "101").commit();
        // Registers an activity with an IMAGE_CAPTURE filter in the default category, which
        // implicit intents need in order to resolve. Without it, the capture intent would match no
        // activity.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        return server;
    }

    /** Retrofit calls back on the main looper, as on a device: it tells a device by java.vm.name. */
    public static void retrofitAnswersOnTheMainLooper() throws Exception {
        // Saves the real VM name and pretends to be Dalvik only while retrofit2.Platform is
        // loaded, so Retrofit picks its Android platform and posts callbacks to the main looper.
        // The real name is then restored. Once the class is loaded, calling this again changes
        // nothing.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Takes a photo of one colour with the screen's camera button and waits for the classifier's answer. */
    static void photograph(Activity a, int colour) throws Exception {
        a.findViewById(R.id.btnCamera).performClick();
        answerCamera(a, colour);
    }

    /** Answers the camera app's start with a photo of one colour and waits for the classifier's answer. */
    static void answerCamera(Activity a, int colour) throws Exception {
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // Skips any other activities the screen started for a result until the capture intent is
        // reached.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            capture = shadowOf(a).getNextStartedActivityForResult().intent;
        }
        // A 160 by 120 bitmap filled with one colour is returned in the "data" extra, where a
        // camera returns its thumbnail.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        TextView cropName = a.findViewById(R.id.tv_cropName);
        // Polls for up to 10 seconds, sleeping 20 ms and draining the main looper each round,
        // because the classifier's answer arrives through a callback on that looper. On timeout it
        // returns quietly and leaves the asserts to fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (cropName.getText().length() == 0 && !"Invalid Image".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int colourOf(String crop) throws Exception {
        for (Map<String, String> row : StubServer.table("tiles_crop_colours")) {
            // The table's colour is hex without alpha, so ORing in 0xff000000 makes it opaque. For
            // example, "2e7d32" gives 0xff2e7d32. An unknown crop throws AssertionError carrying
            // the crop name.
            if (row.get("crop_type").equals(crop)) return 0xff000000 | Integer.parseInt(row.get("colour"), 16);
        }
        throw new AssertionError(crop);
    }

    @Test
    public void aPhotoOfSoybeanIsClassifiedAndShown() throws Exception {
        CropPestDetectionActivity a = Robolectric.buildActivity(CropPestDetectionActivity.class).setup().get();
        photograph(a, colourOf("Soybean"));
        assertEquals("Soybean", ((TextView) a.findViewById(R.id.tv_cropName)).getText().toString());
        assertNotNull(((ImageView) a.findViewById(R.id.imageViewCamera)).getDrawable());
    }

    @Test
    public void aPhotoOfNoKnownCropIsRefused() throws Exception {
        CropPestDetectionActivity a = Robolectric.buildActivity(CropPestDetectionActivity.class).setup().get();
        // A colour expected to match no crop in the table, so the screen shows the toast and
        // leaves the crop name empty.
        photograph(a, 0xff1010c0);
        assertEquals("Invalid Image", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_cropName)).getText().toString());
    }
}
