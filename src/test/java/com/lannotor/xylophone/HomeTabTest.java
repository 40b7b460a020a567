/*
 * Robolectric tests of the home tab, MainTab.Tab_01 of the main screen. Before each test the seed
 * student signs in and AppUtils' static lastClickTime is reset. Plans for today are posted through
 * ApiClient, and lessons are added to the backend for the signed-in user. view(id) waits for its
 * id to appear, because the tab's list builds its header and rows only after the data arrives.
 * Started screens are read from the host's or the application's shadow. A started song opens
 * FollowActivity, whose WebView address carries the song in its query and whose follow JavaScript
 * bridge serves the downloaded score.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannotor.xylophone.basemodule.module.child.PlanAddBean;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ContactPlanActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PlanAddActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PracticeCalendarActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReportDateilActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskWeekActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** The home tab, shown by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends TabTestSupport {

    /**
     * Set by openHomeTab, or by tabView in the music tab test; view and text read from it.
     */
    private View tab;

    @Before
    public void signInFirst() throws Exception {
        signIn();
        // A click of an earlier test in the same second would count as a double tap.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
    }

    /** The main screen, showing the home tab first as it does. */
    private void openHomeTab() {
        // openTab comes from the support class and returns the tab's view once the main screen
        // shows it.
        tab = openTab(MainTab.Tab_01);
    }

    /** The tab's view with id, once the list shows the header or row that holds it. */
    private View view(int id) {
        // Until the list is filled, findViewById returns null for ids that live in its header or
        // rows.
        await(() -> tab.findViewById(id) != null);
        return tab.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A plan for today: the song songId for 20 minutes and 4 sections. */
    private static void planToday(String songId) throws Exception {
        // Builds a one-song plan for student 10001 dated today and posts it; the assertion fails
        // the test at once if the backend refuses it. Each call adds a further plan, as the
        // two-songs test does.
        PlanAddBean plan = new PlanAddBean();
        PlanAddBean.SongBean song = new PlanAddBean.SongBean();
        song.setSongId(songId);
        song.setMinute("20");
        song.setSection("4");
        plan.setStudentId("10001");
        plan.setSongList(Collections.singletonList(song));
        plan.setPlanDate(LocalDate.now().toString());
        assertTrue(ApiClient.post(Api.ADD_PLAN, ParameterMap.addPlan(plan), Object.class).success);
    }

    /** An online lesson of 陈老师 (t3) from start for 45 minutes; reportId -1 has no report. */
    private int lesson(LocalDateTime start, int reportId) {
        // The user id comes from UserSP, so the lesson belongs to whoever signed in last,
        // including the new student in theLastLessonsReportOpens. endDate is start plus 45
        // minutes, e.g. 19:00 gives 19:45; LocalTime prints no seconds when they are zero, which
        // the truncated starts in the tests ensure.
        return backend.addLesson(UserSP.getUserId(), "{\"teacherId\":\"t3\",\"coursesDate\":\"" + start.toLocalDate()
                + "\",\"startDate\":\"" + start.toLocalTime() + "\",\"endDate\":\"" + start.plusMinutes(45).toLocalTime()
                + "\",\"courseTime\":\"45\",\"coursesKind\":1,\"coursesType\":2,\"reportId\":" + reportId + "}");
    }

    /** The play-along page that the tab opened last, as the query of its address. */
    private Uri playAlong() {
        // openNext takes the host's next started screen and starts it as FollowActivity; the
        // WebView's last loaded address is parsed so tests can read its query parameters.
        FollowActivity follow = openNext(host, FollowActivity.class);
        return Uri.parse(shadowOf((WebView) follow.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void showsTheBannerTodaysPracticeSongsAndPlanFromTheBackend() throws Exception {
        planToday("3");
        openHomeTab();
        RecyclerView songs = (RecyclerView) view(R.id.rvMusic);
        await(() -> songs.getAdapter().getItemCount() == 2);
        // home_header_size reads position/count, e.g. 1/2 for the first of two songs, and 2/2 once
        // the list has scrolled to position 1.
        assertEquals("1/2", text(R.id.home_header_size));
        View first = row(songs, 0);
        assertEquals("小星星", text(first, R.id.week_qupuName));
        assertEquals("木琴入门 第一册", text(first, R.id.book_name));
        assertEquals("3/8", text(first, R.id.progressTv));
        assertEquals("45", text(first, R.id.EffectiveHours));
        assertEquals("60", text(first, R.id.PracticeHours));
        assertEquals(View.GONE, view(R.id.home_add_hint).getVisibility());
        // The banner view's first child is its ViewPager, whose adapter holds three pages.
        ViewPager banner = (ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(View.GONE, view(R.id.llAddPlan).getVisibility());
        songs.smoothScrollToPosition(1);
        // Idling the main looper for two seconds lets the smooth scroll finish before the counter
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "2/2".equals(text(R.id.home_header_size)));

        assertEquals("两只老虎", text(row((RecyclerView) view(R.id.rvHomePlan), 1), R.id.item_contact_qupuName));
    }

    @Test
    public void eachFeatureTabOpensItsScreen() throws Exception {
        openHomeTab();
        RecyclerView tabs = (RecyclerView) view(R.id.rvTab);
        // Row i of the feature tabs must start screens[i].
        Class<?>[] screens = {CurriculumActivity.class, ContactPlanActivity.class, TaskWeekActivity.class, PracticeCalendarActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(tabs, i));
            // nextStarted takes each start off the queue, so every loop step checks only its own
            // click.
            assertEquals(screens[i].getName(), nextStarted(host).getComponent().getClassName());
        }
    }

    @Test
    public void tutorPanelCountsDownToALessonOnAnotherDay() throws Exception {
        // The seed's online lesson in two days.
        LocalDateTime start = LocalDate.now().plusDays(2).atTime(19, 0);
        // Whole days between now and 19:00 two days ahead are truncated: from 10:00 today that is
        // 2 days 9 hours, giving 2; from 20:00 it is 1 day 23 hours, giving 1.
        long days = ChronoUnit.DAYS.between(LocalDateTime.now(), start);
        openHomeTab();
        await(() -> text(R.id.practiceCourseDay).equals(String.valueOf(days)));
        assertEquals("天", text(R.id.practice_company));
        assertEquals("陈老师  老师", text(R.id.practiceTearName));
        // The text must end with the date's MM-dd, cut from yyyy-MM-dd by substring(5), then a
        // space and the time with seconds; the assertion message shows the actual text.
        assertTrue(text(R.id.practiceCourseTime), text(R.id.practiceCourseTime).endsWith(start.toLocalDate().toString().substring(5) + " 19:00:00"));
        assertEquals(View.GONE, view(R.id.curriculumen_bt_layout).getVisibility());
    }

    @Test
    public void tutorPanelCountsDownInHoursToALessonLaterToday() throws Exception {
        // Truncation leaves between 149 and 150 minutes until the start, which the panel shows as
        // 2 hours.
        LocalDateTime start = LocalDateTime.now().plusMinutes(150).truncatedTo(ChronoUnit.MINUTES);
        lesson(start, -1);
        openHomeTab();
        await(() -> "2".equals(text(R.id.practiceCourseDay)));
        assertEquals("小时", text(R.id.practice_company));
        // The start shows with seconds, so :00 is appended to the truncated HH:mm, while the end
        // shows as HH:mm.
        assertEquals(start.toLocalTime() + ":00-" + start.plusMinutes(45).toLocalTime(), text(R.id.practiceCourseTime));
    }

    @Test
    public void enteringTheClassroomMakesTheRoomAndOpensIt() throws Exception {
        // Three minutes ahead, inside the window in which the panel offers 进入教室.
        LocalDateTime start = LocalDateTime.now().plusMinutes(3).truncatedTo(ChronoUnit.MINUTES);
        int id = lesson(start, -1);
        openHomeTab();
        await(() -> "进入教室".equals(text(R.id.curriculumen_type)));
        click(view(R.id.curriculumen_type));
        Intent classroom = nextStarted(host);
        assertEquals(ClassRoomActivity.class.getName(), classroom.getComponent().getClassName());
        assertEquals(id, classroom.getIntExtra("coursesDateId", -1));
        assertEquals("陈老师", classroom.getStringExtra("teacherName"));
        assertEquals(start.plusMinutes(45).toLocalTime().toString(), classroom.getStringExtra("endDate"));
        assertEquals("45", classroom.getStringExtra("coursesTime"));
        // Entering made one room, whose single record is 10001:2.
        assertEquals(backend.roomRecords(classroom.getIntExtra("roomId", -1)), Collections.singletonList("10001:2"));
        assertTrue(classroom.getStringExtra("roomUuid").length() > 0);
    }

    @Test
    public void theLastLessonsReportOpens() throws Exception {
        // A navigation without a context starts from the application ARouter was first set up
        // with, in this run maybe an earlier test's; it is given this test's, as in one app run.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        signInNewStudent(); // one with no lesson to come
        // The new student's only lesson is yesterday's with report 501, so the panel offers 查看报告.
        lesson(LocalDate.now().minusDays(1).atTime(18, 0), 501);
        openHomeTab();
        await(() -> "查看报告".equals(text(R.id.curriculumen_type)));
        click(view(R.id.curriculumen_type));
        // The report screen is started from the application, so the start is read from its shadow,
        // not the host's.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDateilActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("501", report.getStringExtra("reportId"));
    }

    @Test
    public void practiceAndPlanSongsDownloadTheirScoreAndPlayAlong() throws Exception {
        planToday("3");
        openHomeTab();
        RecyclerView songs = (RecyclerView) view(R.id.rvMusic);
        await(() -> songs.getAdapter().getItemCount() == 2);
        click(row(songs, 0));
        Uri song = playAlong();
        assertEquals("10001", song.getQueryParameter("studentId"));
        // Row 0 is the practice song with id 1, not the planned song 3.
        assertEquals("1", song.getQueryParameter("songId"));
        assertEquals("小星星", song.getQueryParameter("songName"));
        assertEquals("木琴入门 第一册", song.getQueryParameter("bookName"));
        assertEquals("第1首", song.getQueryParameter("songIndexName"));

        // contact_start in row 1 of the plan list starts that row's song.
        click(row((RecyclerView) view(R.id.rvHomePlan), 1).findViewById(R.id.contact_start));
        FollowActivity follow = openNext(host, FollowActivity.class);
        WebView page = follow.findViewById(R.id.webView);
        assertEquals("两只老虎", Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("songName"));
        // The bridge is the object the page registered as its JavaScript interface named follow.
        Object bridge = shadowOf(page).getJavascriptInterface("follow");
        Method getScore = bridge.getClass().getMethod("getScore");
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        getScore.setAccessible(true);
        // The score returned is the text the backend served for this song, framed by newlines.
        assertTrue(((String) getScore.invoke(bridge)).contains("\n<work><work-title>两只老虎</work-title></work>\n"));
    }

    @Test
    public void twoPlanSongsStartedBeforeTheFirstScoreArrivesEachPlayTheirOwn() throws Exception {
        // Two plans for today add songs 1 and 2, so the plan list reaches four rows.
        planToday("1");
        planToday("2");
        openHomeTab();
        RecyclerView plan = (RecyclerView) view(R.id.rvHomePlan);
        await(() -> plan.getAdapter().getItemCount() == 4);
        View first = row(plan, 1).findViewById(R.id.contact_start);
        View second = row(plan, 2).findViewById(R.id.contact_start);
        // The second click follows the first at once, before the first score has arrived.
        first.performClick();
        second.performClick();
        // startedSongs collects two started songs as "id name"; a set is compared so their order
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList("1 小星星", "2 欢乐颂")), startedSongs(host, 2));
    }

    @Test
    public void aScoreThatArrivesAfterTheTabHasGoneOpensNothing() throws Exception {
        openHomeTab();
        RecyclerView songs = (RecyclerView) view(R.id.rvMusic);
        await(() -> songs.getAdapter().getItemCount() == 2);
        row(songs, 0).performClick();
        // The host is left while the score download is still pending.
        leave(host);
        // Once the pending download ends, no screen may start from the tab that has gone.
        awaitDownloads();
        assertEquals(null, shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void withoutAPlanTodayAddPlanOpensThePlanForToday() throws Exception {
        openHomeTab();
        // Without a plan today the add-plan block shows.
        await(() -> view(R.id.llAddPlan).getVisibility() == View.VISIBLE);
        click(view(R.id.tvAddPlan));
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals(PlanAddActivity.class.getName(), add.getComponent().getClassName());
        // The plan screen receives today's date as yyyy-MM-dd in strData.
        assertEquals(LocalDate.now().toString(), add.getStringExtra("strData"));
    }

    @Test
    public void aSongPickedInTheLibraryIsPractisedTodayAndPlayedAlong() throws Exception {
        openHomeTab();
        RecyclerView songs = (RecyclerView) view(R.id.rvMusic);
        await(() -> songs.getAdapter().getItemCount() == 2);
        click(view(R.id.home_add));
        // The main screen hands the library's answer to the home tab.
        pickFromLibrary(host, "木琴入门 第二册", "两只老虎");

        Uri song = playAlong();
        assertEquals("10001", song.getQueryParameter("studentId"));
        assertEquals("3", song.getQueryParameter("songId"));
        assertEquals("两只老虎", song.getQueryParameter("songName"));
        assertEquals("木琴入门 第二册", song.getQueryParameter("bookName"));
        // The picked song joins today's practice list, making three rows and a counter of 1/3.
        await(() -> songs.getAdapter().getItemCount() == 3);
        assertEquals("1/3", text(R.id.home_header_size));
    }

    @Test
    public void aSongTappedInTheMusicTabIsPractisedTodayOnTheHomeTab() throws Exception {
        // Tab_04 lists books; opening a book and then a song row, the parent of its title text,
        // sends the song to the home tab.
        View music = openTab(MainTab.Tab_04);
        await(() -> findText(music, "木琴入门 第二册") != null);
        click(findText(music, "木琴入门 第二册"));
        await(() -> findText(music, "两只老虎") != null);
        click((View) findText(music, "两只老虎").getParent());
        // openHomeTab was not called, so tab is taken from the main screen's home tab view.
        tab = tabView((MainActivity) host, MainTab.Tab_01);
        Uri song = playAlong();
        assertEquals("3", song.getQueryParameter("songId"));
        assertEquals("两只老虎", song.getQueryParameter("songName"));
        RecyclerView songs = (RecyclerView) view(R.id.rvMusic);
        await(() -> songs.getAdapter().getItemCount() == 3);
        assertEquals("1/3", text(R.id.home_header_size));
    }
}
