/*
 * Robolectric tests of the main screen's third tab as the practice tab. Each test signs in, opens
 * the tab through openTab (which also sets host, the activity that later starts are read from) and
 * waits for the backend's answer to fill it. The tests then check the rows of the week's songs,
 * the colours the progress bar draws, the next course's fields, and which activity a tap starts.
 * planToday posts a plan before the tab is opened so that the tab's request sees it.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.basemodule.module.child.PlanAddBean;
import com.lannotor.xylophone.basemodule.module.teacher.XmlContentBean;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.musicmodule.ui.activity.MusicLibraryActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** The practice tab, shown by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTabTest extends TabTestSupport {

    private View openPracticeTab() {
        View tab = openTab(MainTab.Tab_03);
        // Waits for a visible layout and a non-empty adapter together, so that later row() calls
        // do not read a list that is still loading.
        await(() -> tab.findViewById(R.id.practice_layout).getVisibility() == View.VISIBLE
                && ((RecyclerView) tab.findViewById(R.id.practiceRecyclerView)).getAdapter().getItemCount() > 0);
        return tab;
    }

    /** The colour the row's bar draws at share (0..1) of its width. */
    private static int barColour(View row, float share) {
        // Draws the bar into an off-screen bitmap and reads one pixel on its middle row. For
        // example, share 0.4 on a 300 px bar reads x = 120. The calling test runs in native
        // graphics mode so that draw() produces real pixels.
        View bar = row.findViewById(R.id.xSectionProgressBar);
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (bar.getWidth() * share), bar.getHeight() / 2);
    }

    /** Plans minutes of song for today, as the plan screen sends it. */
    private static void planToday(String song, String minutes) throws Exception {
        // The backend refuses a plan whose section exceeds the song's section count, and one for a
        // student other than the signed-in one, so "4" and "10001" must fit the seeded song and
        // account.
        PlanAddBean.SongBean planned = new PlanAddBean.SongBean();
        planned.setSongId(song);
        planned.setMinute(minutes);
        planned.setSection("4");
        PlanAddBean plan = new PlanAddBean();
        plan.setStudentId("10001");
        // Today's date falls inside the current Monday-to-Sunday week that the practice tab sums.
        plan.setPlanDate(day(0, "yyyy-MM-dd"));
        plan.setSongList(Collections.singletonList(planned));
        // Asserting success here makes a refused plan fail the test at setup rather than at a
        // later, less clear check.
        assertTrue(ApiClient.post(Api.ADD_PLAN, ParameterMap.addPlan(plan), Object.class).success);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheWeeksSongsWithTheirProgressAndTheNextPracticeCourse() throws Exception {
        signIn();
        // Plans 120 minutes of song 1 today, so that row has a planned total to compare against.
        planToday("1", "120");
        View tab = openPracticeTab();
        RecyclerView list = tab.findViewById(R.id.practiceRecyclerView);
        // Rows come in song-id order, so song 1 is row 0.
        View planned = row(list, 0);
        assertEquals("小星星", text(planned, R.id.item_contact_qupuName));
        assertEquals("木琴入门 第一册", text(planned, R.id.item_contact_fu));
        assertEquals("60分钟", text(planned, R.id.minute));
        // 60 of the planned 120 minutes: half the bar is filled.
        assertEquals(0xFFA9DB70, barColour(planned, 0.4f));
        assertEquals(0xFFF6F6F6, barColour(planned, 0.6f));
        // Song 2 has practice this week but no plan, so its planned minutes are 0.
        View unplanned = row(list, 1);
        assertEquals("欢乐颂", text(unplanned, R.id.item_contact_qupuName));
        assertEquals("50分钟", text(unplanned, R.id.minute));
        // Without a plan any practice fills the bar.
        assertEquals(0xFFA9DB70, barColour(unplanned, 0.9f));

        // The next course is expected two days from today at 19:00.
        assertEquals(day(2, "yyyy-MM-dd"), text(tab, R.id.curriculum_date));
        assertEquals("19:00", text(tab, R.id.curriculum_time));
        assertEquals("陈老师", text(tab, R.id.currculum_tearName));
        assertEquals("天", text(tab, R.id.practice_company));
        // The prompt to add a plan stays hidden while the list has rows.
        assertEquals(View.GONE, tab.findViewById(R.id.llAddPlan).getVisibility());
    }

    @Test
    public void aStudentWithoutPracticeOrCoursesIsAskedToAddASongFromTheLibrary() throws Exception {
        // The new student has no practice, plans or courses, so the tab shows its empty state
        // instead of the list.
        signInNewStudent();
        View tab = openTab(MainTab.Tab_03);
        await(() -> tab.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE
                && tab.findViewById(R.id.llAddPlan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.practiceRecyclerView).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.practice_layout).getVisibility());

        // Tapping add must start the music library for a result under the library's request code.
        click(tab.findViewById(R.id.practiceAdd));
        ShadowActivity.IntentForResult library = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MusicLibraryActivity.class.getName(), library.intent.getComponent().getClassName());
        assertEquals(RouteSkip.MUSIC_LIBRARY, library.requestCode);
    }

    @Test
    public void aSongRowDownloadsItsScoreAndPlaysAlong() throws Exception {
        // Tapping a row must first fetch the song's score and then open the play-along screen with
        // the song's details as extras.
        signIn();
        View tab = openPracticeTab();
        click(row(tab.findViewById(R.id.practiceRecyclerView), 0));
        Intent follow = nextStarted(host);
        assertEquals(FollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals(WebViewInterface.FOLLOWURL, follow.getStringExtra("lodingUrl"));
        assertEquals("10001", follow.getStringExtra("studentId"));
        assertEquals("1", follow.getStringExtra("songId"));
        assertEquals("小星星", follow.getStringExtra("songName"));
        assertEquals("木琴入门 第一册", follow.getStringExtra("bookName"));
        assertEquals("第1首", follow.getStringExtra("songIndexName"));
        // The score is sent encrypted, so finding the plain title here shows that what was stored
        // is readable MusicXML.
        assertTrue(XmlContentBean.xmlContent.contains("<work-title>小星星</work-title>"));
    }

    @Test
    public void twoRowsTappedBeforeTheFirstScoreArrivesEachPlayTheirOwnSong() throws Exception {
        // Both taps happen before either score download completes. Each start must still carry its
        // own song, compared as a set because the downloads may finish in either order.
        signIn();
        RecyclerView list = openPracticeTab().findViewById(R.id.practiceRecyclerView);
        View first = row(list, 0);
        View second = row(list, 1);
        first.performClick();
        second.performClick();
        assertEquals(new HashSet<>(Arrays.asList("1 小星星", "2 欢乐颂")), startedSongs(host, 2));
    }

    @Test
    public void aScoreThatArrivesAfterTheTabHasGoneOpensNothing() throws Exception {
        // Leaves the host while the score is still downloading; once the download ends, no
        // activity may be started.
        signIn();
        row(openPracticeTab().findViewById(R.id.practiceRecyclerView), 0).performClick();
        leave(host);
        awaitDownloads();
        assertEquals(null, shadowOf(host).peekNextStartedActivity());
    }
}
