/*
 * Takes a crop photo from WelcomeScreen's camera button and checks the crop name the
 * classification shows. CropPestDetectionActivityTest provides the server and camera setup, the
 * camera answer and the test colour for a crop. The main looper is advanced by two seconds between
 * confirming the dialog and answering the camera, because the tilt check waits that long first.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.StubServer;

/**
 * Native graphics mode, so bitmap pixels are really drawn and can be read back during
 * classification.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenPhotoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Returns the server this class must stop in tearDown.
        server = CropPestDetectionActivityTest.standInAndCamera();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "en").putString("isDepartmentUser", "N").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCropPhotoIsClassifiedAfterTheTiltCheckAndItsCropShown() throws Exception {
        WelcomeScreen a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        a.findViewById(R.id.btnCamera).performClick();
        // Confirms the dialog the camera button opens before the tilt check starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // the tilt check waits 2 s before it opens the camera (a phone held flat passes it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Answers the started camera intent with a photo coloured as the helper's colour for the
        // given crop.
        CropPestDetectionActivityTest.answerCamera(a, CropPestDetectionActivityTest.colourOf("Cotton"));
        assertEquals("Cotton", ((TextView) a.findViewById(R.id.tv_cropName)).getText().toString());
    }
}
