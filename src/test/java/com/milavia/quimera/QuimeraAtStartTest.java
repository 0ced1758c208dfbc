package com.milavia.quimera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;

/** The backend client as the app starts it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class QuimeraAtStartTest {
    /** Before the application, which starts the backend client. */
    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    /** The app's start runs the backend client: config, login (its user id kept), first open, open_app. */
    @Test
    public void backendClientLogsInAndOpensTheAppAtStart() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (long end = System.currentTimeMillis() + 20000; prefs.getString("userId", "").isEmpty()
                || !SDKConfig.tokens.getGameOperation().equals("init/open_app"); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1.0", SDKConfig.privateDict.get("app_version"));
        assertEquals("-", SDKConfig.privateDict.get("referrer"));
        assertTrue(prefs.getString("json_version", "").matches("\\d+"));
    }
}
