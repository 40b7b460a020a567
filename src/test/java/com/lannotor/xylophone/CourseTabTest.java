/*
 * Robolectric tests of the course tab, MainTab.Tab_02 of the main screen. Each test signs a
 * student in through the support class, adds lessons to the backend as JSON for student 10001,
 * opens the tab and waits for its views to fill, then checks texts, visibilities and the screens
 * the tab starts. Lesson dates are offsets from today, and the expected texts are built from the
 * same offsets at run time. openCourseTab points ARouter's static context at this test's
 * application before opening. started() can then read screens that ARouter starts from the
 * application rather than from the host activity.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.coursemodule.ui.fragment.CourseFragment;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReportDateilActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

/** The course tab, shown by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest extends TabTestSupport {

    private View openCourseTab() throws Exception {
        // A navigation without a context starts from the application that ARouter was first set
        // up with, in this run an earlier test's; it is given this test's, as in one app run.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is private and static, so access is opened first and set is called with a null
        // target.
        context.setAccessible(true);
        context.set(null, app);
        View tab = openTab(MainTab.Tab_02);
        // A visible scroll view plus a filled practice teacher name marks that the course data has
        // arrived; reading the tab earlier would see empty texts.
        await(() -> tab.findViewById(R.id.nestedScrollview).getVisibility() == View.VISIBLE
                && text(tab, R.id.practiceCourseTearName).length() > 0);
        return tab;
    }

    /** A lesson of teacherId, days from today from start to end ("HH:mm"); type 1 offline, 2 online. */
    private int addLesson(String teacherId, int days, String start, String end, int type) {
        // courseTime is always 40, which the classroom test expects back as the coursesTime extra;
        // day formats the date days from today, e.g. days 4 gives the date four days ahead as
        // yyyy-MM-dd; the return value is the id the backend gives the lesson.
        return backend.addLesson("10001", String.format("{\"teacherId\":\"%s\",\"coursesDate\":\"%s\",\"startDate\":\"%s\","
                + "\"endDate\":\"%s\",\"courseTime\":\"40\",\"coursesKind\":1,\"coursesType\":%d}",
                teacherId, day(days, "yyyy-MM-dd"), start, end, type));
    }

    /** The seed's lessons, an offline lesson with 李老师 in four days and an online one with 陈老师 in two. */
    private View openCourseTabWithComingLessons() throws Exception {
        // Both lessons are added before the tab opens, so its first load already holds them.
        addLesson("t1", 4, "10:00", "10:45", 1);
        addLesson("t3", 2, "19:00", "19:30", 2);
        return openCourseTab();
    }

    /** Clicks a view that takes no second click within half a second, as long after any other. */
    private static void clickOnce(View view) throws InterruptedException {
        // The pause puts this click beyond the half-second in which a second click is ignored, so
        // an earlier step's click cannot swallow it.
        Thread.sleep(500);
        click(view);
    }

    /** The screen the tab started through ARouter, which starts it from the application. */
    private Intent started() {
        // peek waits without taking the start off the queue; get then consumes it, so a later call
        // sees only a later start.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheLastReportTheNextCoursesAndTheWeeksTasks() throws Exception {
        signIn();
        View tab = openCourseTabWithComingLessons();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.reportLayout).getVisibility());
        // The report card shows the seed's lesson twelve days ago: its MM-dd date, weekday, time
        // range and the 已结束 label joined as one title.
        assertEquals(day(-12, "MM-dd") + " " + weekday(-12) + " 10:00-10:45  已结束", text(tab, R.id.report_title));
        assertEquals("李老师", text(tab, R.id.reportTearName));

        assertEquals("李老师", text(tab, R.id.mainCourseTearName));
        assertEquals(day(4, "MM-dd") + " 10:00", text(tab, R.id.mainCourseTime));
        assertEquals(weekday(4), text(tab, R.id.main_week));
        assertEquals("天", text(tab, R.id.main_company));
        // For a lesson four days ahead either 3 or 4 is accepted, so the check holds whichever way
        // the app counts the remaining part of today.
        assertTrue(text(tab, R.id.mainDay).matches("[34]"));

        assertEquals("陈老师", text(tab, R.id.practiceCourseTearName));
        assertEquals(day(2, "MM-dd") + " 19:00", text(tab, R.id.practiceCourseTime));
        assertEquals("天", text(tab, R.id.practice_company));
        // The online lesson is two days away, neither running nor about to start, so the button
        // row stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.course_bt_layout).getVisibility());

        // The week's task list holds exactly one task, checked at the end; row 0 is its view.
        View task = row(tab.findViewById(R.id.weekRecyclerView), 0);
        assertEquals("小星星", text(task, R.id.week_qupuName));
        assertEquals("木琴入门 第一册", text(task, R.id.week_fuName));
        assertEquals("合手", text(task, R.id.gesture));
        assertEquals("会弹", text(task, R.id.target));
        assertEquals("1-4", text(task, R.id.exercisesection));
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.weekRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aStudentWithoutCoursesSeesTheEmptyPage() throws Exception {
        signInNewStudent();
        // A new student has no lessons, so openCourseTab's wait for a teacher name would never
        // end; the tab is opened directly and the empty layout awaited instead.
        View tab = openTab(MainTab.Tab_02);
        await(() -> tab.findViewById(R.id.no_tear_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.nestedScrollview).getVisibility());
    }

    @Test
    public void joinsTheClassroomOfTheRunningPracticeCourse() throws Exception {
        signIn();
        // The lesson runs from ten minutes ago to thirty minutes ahead, so the tab shows it as
        // running; end is kept to compare with the endDate extra.
        String end = time(30, "HH:mm");
        int id = addLesson("t3", 0, time(-10, "HH:mm"), end, 2);
        View tab = openCourseTab();
        assertEquals("正在上课", text(tab, R.id.course_type));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.course_bt_layout).getVisibility());
        click(tab.findViewById(R.id.course_type));
        Intent room = started();
        assertEquals(ClassRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(id, room.getIntExtra("coursesDateId", -1));
        assertEquals("陈老师", room.getStringExtra("teacherName"));
        assertEquals(end, room.getStringExtra("endDate"));
        assertEquals("40", room.getStringExtra("coursesTime"));
        // The room the backend made for this join holds exactly one record, 10001:2.
        assertEquals(Collections.singletonList("10001:2"), backend.roomRecords(room.getIntExtra("roomId", -1)));
        assertTrue(room.getStringExtra("roomUuid").length() > 0);
        assertTrue(room.getStringExtra("roomToken").length() > 0);
    }

    @Test
    public void aPracticeCourseStartingWithinFourMinutesCanBeEntered() throws Exception {
        signIn();
        // A start three minutes ahead falls inside the four-minute window in which the enter
        // button shows, and the curriculum_layout3 block is hidden meanwhile.
        addLesson("t3", 0, time(3, "HH:mm"), time(33, "HH:mm"), 2);
        View tab = openCourseTab();
        assertEquals("进入教室", text(tab, R.id.course_type));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.course_bt_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.curriculum_layout3).getVisibility());
    }

    @Test
    public void theReportCardOpensTheReport() throws Exception {
        signIn();
        View tab = openCourseTabWithComingLessons();
        // A reload that brings nothing leaves the report shown, and its link.
        ((CourseFragment) host.getSupportFragmentManager().findFragmentByTag(MainTab.Tab_02.name())).showDataInfo(null);
        clickOnce(tab.findViewById(R.id.reportDetailTv));
        Intent report = started();
        assertEquals(ReportDateilActivity.class.getName(), report.getComponent().getClassName());
        // 501 is the report id of the seed's lesson twelve days ago, the one on the report card.
        assertEquals("501", report.getStringExtra("reportId"));
    }

    @Test
    public void theCalendarIconOpensTheCourseSchedule() throws Exception {
        signIn();
        View tab = openCourseTabWithComingLessons();
        clickOnce(tab.findViewById(R.id.courseIv));
        assertEquals(CurriculumActivity.class.getName(), started().getComponent().getClassName());
    }
}
