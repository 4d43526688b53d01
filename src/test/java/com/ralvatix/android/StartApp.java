package com.ralvatix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, not a test: starts the app from the manifest's launcher intent, then each
 * activity of this app that the app itself starts, in turn, and prints the name of each screen
 * reached (and the last toast, if one shows). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup();
            // Idling runs posted work, such as the splash's database answer, that starts the next
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen reached: " + screen.getSimpleName());
            do {
                // Skips intents without a component or for another package, such as a store link;
                // the walk ends when none of this app's remain.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (intent != null && (intent.getComponent() == null
                    || !context.getPackageName().equals(intent.getComponent().getPackageName())));
        }
        // Only the last toast of the whole run is printed.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
