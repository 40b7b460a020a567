/*
 * Starts the app once under Robolectric: the Application comes up first and its posted start-up
 * work is run. The test then checks that no toast appeared, that a JPush registration ID was
 * stored as the push token, and that the launcher activity found in the manifest shows its
 * imgIntent view.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import cn.jpush.android.api.JPushInterface;

import com.lannotor.xylophone.basemodule.utils.sp.UserSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app starts: its Application sets up the SDKs, and the launcher shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherShowsSplash() throws Exception {
        StudentApplication app = (StudentApplication) RuntimeEnvironment.getApplication();
        // Runs the tasks queued on the main looper, so start-up work that is posted rather than
        // run at once has finished before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no toast at start (Umeng's init failure shows one)", 0, ShadowToast.shownToastCount());
        String pushId = UserSP.getStuPushtoken();
        assertFalse(pushId.isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), pushId);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher is resolved from the manifest, not named, so the test follows whichever
        // activity is declared there. setup below takes it through resume so its view can be
        // shown.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.imgIntent));
        assertTrue(splash.findViewById(R.id.imgIntent).isShown());
    }
}
