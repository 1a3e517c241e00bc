/*
 * Runs the launcher screen from setup to destroy in a single test. First it checks the version
 * label, then waits for the launcher to start the sign-in screen and finish itself. Next it
 * confirms that a pause and resume does not start sign-in again, and that analytics tracking
 * stayed off. Last, it checks that the screen's actor binding is registered with ActorHost while
 * the screen lives and is removed on destroy. The order matters: the started intent is taken off
 * the queue before the resume check, so any second start would show up as a non-null intent.
 */
package com.qvota.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;
import com.qvota.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import analytics.AppsFlyerTracker;
import build.AppVersion;
import presentation.ActorBinding;
import presentation.ActorHost;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void showsVersionAndOpensSignInOnce() throws Exception {
        ActivityController<PassengerLauncherActivity> controller =
                Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent()).setup();
        Activity activity = controller.get();
        TextView version = activity.findViewById(R.id.launcher_text_version);
        assertEquals(AppVersion.CURRENT.getText(), version.getText().toString());

        Intent next = null;
        // Polls up to 30 times with 100 ms sleeps, about three seconds in all, and idles the main
        // looper each time so results posted to it run. The loop stops at the first started
        // intent.
        for (int n = 0; n < 30 && next == null; n++) { // the ProviderInstaller answer comes from an AsyncTask
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("com.lanviren.taxi.passenger.view.PassengerAuthActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The shipped appsflyer_api_key is empty: no tracking, no first-launch flag.
        assertFalse(AppsFlyerTracker.getEnabled());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .contains("appsflyer_first_launch_storage_tag"));

        // A destroyed screen's binding leaves the host's registry.
        ActorBinding<?, ?, ?> binding = controller.get().binding;
        assertTrue(ActorHost.get().callbacks().isRegistered(binding));
        controller.destroy();
        assertFalse(ActorHost.get().callbacks().isRegistered(binding));
    }
}
