/*
 * Robolectric tests of SplashScreen, which reads credentials from the database, stores them in the
 * "Server" preferences and starts MainActivity. Database answers are posted to the main looper, so
 * each test idles it before checking. One test writes a node after launch to show that only the
 * first answer opens MainActivity. Another points the database at an unreadable file to show that
 * a cancelled read shows a toast and keeps the splash open.
 */
package com.ralvatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launchStoresCredentialsAndOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences pref = splash.getSharedPreferences("Server", Context.MODE_PRIVATE);
        // Values are whatever the database tree holds at these nodes.
        assertEquals("vpnuser", pref.getString("userId", null));
        assertEquals("vpnpassword", pref.getString("password", null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterChangeOfTheNodeDoesNotReopenMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the launch's start so the later null check sees only new starts.
        shadowOf(splash).getNextStartedActivity();

        DatabaseReference userId = FirebaseDatabase.getInstance().getReference().child("Admob").child("UserID");
        try {
            // setValue answers every listener still registered, on the main looper.
            userId.setValue("changed");
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertEquals("vpnuser", splash.getSharedPreferences("Server", Context.MODE_PRIVATE).getString("userId", null));
        } finally {
            // The tree is held in memory by the FirebaseDatabase singleton, so the node is put
            // back for any later read.
            userId.setValue("vpnuser");
        }
    }

    @Test
    public void cancelledReadStaysOnSplashWithToast() {
        // The tree is reread whenever this property changes, and a file that can't be read makes
        // every listener get onCancelled.
        System.setProperty("firebase.database.file", "stubs/missing.json");
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            // Clearing the property returns later reads to the default file.
            System.clearProperty("firebase.database.file");
        }
    }
}
