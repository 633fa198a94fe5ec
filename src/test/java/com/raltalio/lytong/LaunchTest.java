/*
 * Robolectric tests for GuideActivity at startup. Online, it asks for permissions, fills in the
 * site number and key, and after 2000 ms of idle time starts MainActivity and finishes itself.
 * Offline, it shows the net_none toast.
 */
package com.raltalio.lytong;

import android.Manifest;
import android.content.Intent;

import com.raltalio.lytong.guide.view.GuideActivity;
import com.raltalio.lytong.main.view.MainActivity;
import com.raltalio.util.ConstantKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchAsksPermissionsGetsTheSiteAndOpensMainAfterTwoSeconds() {
        ActivityController<GuideActivity> guide = TestSupport.launch();
        ShadowActivity shadow = shadowOf(guide.get());
        assertTrue(java.util.Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("3301", ConstantKt.getSiteNo());
        // Launch has set the site number and a key of exactly 16 characters.
        assertEquals(16, ConstantKt.getSkey().length());
        assertFalse(guide.get().isFinishing());
        // The guide stays open until 2000 ms of scheduler time have passed.
        TestSupport.idleFor(2000);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
    }

    @Test
    public void offlineLaunchSaysSo() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        org.robolectric.Robolectric.buildActivity(GuideActivity.class).setup();
        // With no active network, setup alone shows the net_none string as a toast.
        assertEquals(app.getString(R.string.net_none), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
