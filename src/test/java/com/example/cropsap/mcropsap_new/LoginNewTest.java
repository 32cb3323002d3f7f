/*
 * Checks that logging in with a wrong password against the stub server shows the error toast,
 * starts no screen, and stores no "userid" preference. It reuses the typing and polling helpers
 * from RegistrationMcropsapTest.
 */
package com.example.cropsap.mcropsap_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginNewTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Only server_url is set, so the login request goes to the stub server.
        prefs.edit().putString("server_url", server.url()).commit();
        LoginNew login = Robolectric.buildActivity(LoginNew.class).setup().get();
        RegistrationMcropsapTest.type(login, R.id.login_username, "ao_haveli");
        RegistrationMcropsapTest.type(login, R.id.login_password, "haveli@124");
        login.findViewById(R.id.login_button).performClick();
        // Waits for any toast, then checks its text.
        RegistrationMcropsapTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave no "userid" key in the preferences.
        assertFalse(prefs.contains("userid"));
    }
}
