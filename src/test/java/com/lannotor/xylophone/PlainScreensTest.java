/*
 * Checks the screens that have only a title and a back arrow: each must show its title and finish
 * when the arrow is tapped.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.basemodule.ui.base.ScanningActivity;
import com.lannotor.xylophone.coursemodule.ui.activity.CourseDetailActivity;
import com.lannotor.xylophone.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that show only their title and a back button. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest extends JobTestSupport {

    /**
     * Compares the title view's text, then taps imgLeft and requires the screen to be finishing.
     */
    private static void assertTitleAndBack(Activity screen, String title) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        click(screen.findViewById(R.id.imgLeft));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scanningAndCourseDetailShowTheirTitleAndGoBack() {
        Activity host = open(SplashActivity.class, new Intent());
        // Scanning is reached through its router path with the splash screen as host, while course
        // detail opens directly with an empty intent.
        ARouter.getInstance().build("/basemodule/scanning").navigation(host);
        assertTitleAndBack(openNext(host, ScanningActivity.class), "扫一扫");
        assertTitleAndBack(open(CourseDetailActivity.class, new Intent()), "课程详情");
    }
}
