/*
 * Robolectric tests of the main screen's fifth tab, the mine tab. One test checks that the profile
 * and counters fetched from the backend reach the tab's labels, and the other that each row starts
 * its screen. openMineTab signs in and opens the tab through TabTestSupport, and the started
 * screens are read from the host activity's intents.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.minemodule.ui.activity.BindingAccountActivity;
import com.lannotor.xylophone.minemodule.ui.activity.FeedbackActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MessageActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MyTeacherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.OtherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.PasswordSetUpActivity;
import com.lannotor.xylophone.minemodule.ui.activity.PersonalCenterActivity;
import com.lannotor.xylophone.minemodule.ui.activity.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab, shown by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends TabTestSupport {

    /**
     * Signs in first so the tab loads a real profile, then shows Tab_05.
     */
    private View openMineTab() throws Exception {
        signIn();
        return openTab(MainTab.Tab_05);
    }


    @Test
    public void showsTheProfileAndCountersFromTheBackend() throws Exception {
        View tab = openMineTab();
        // The labels fill in asynchronously. The test waits until the version label has text
        // before reading any of the others.
        await(() -> text(tab, R.id.tvVeriosnFont).length() > 0);
        assertEquals("王小乐", text(tab, R.id.tvAccount));
        // The phone is shown with its middle digits masked.
        assertEquals("138****8000", text(tab, R.id.tvChildPhone));
        assertEquals("考级    四级", text(tab, R.id.tvTarget));
        assertEquals("2", text(tab, R.id.tvMessage));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvOrderMessage).getVisibility());
        assertEquals("已设置", text(tab, R.id.tvIsPwd));
        assertEquals("有更新", text(tab, R.id.tvVeriosnFont));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vPoint).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        View tab = openMineTab();
        // rows and screens are parallel arrays and must keep the same length and order. The order
        // row opens a web page rather than a screen of its own.
        int[] rows = {R.id.llPersonalCenter, R.id.flMessage, R.id.rlBinding, R.id.tvFeedBack, R.id.tvOther,
                R.id.rlOrder, R.id.tvMyTearche, R.id.rlVersion, R.id.rlPwdSet};
        Class<?>[] screens = {PersonalCenterActivity.class, MessageActivity.class, BindingAccountActivity.class,
                FeedbackActivity.class, OtherActivity.class, WebViewActivity.class, MyTeacherActivity.class,
                VersionActivity.class, PasswordSetUpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            // Each click's intent is taken before the next click, so index i always matches row i.
            Intent next = nextStarted(host);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
