/*
 * Robolectric tests of the course calendar screen and the screens for adding a lesson, on a
 * 900dp-high screen. Lessons for student 10001 with teacher t3 are added to the backend before the
 * screen opens. The tests read the day marks from the calendar view's private schemes map through
 * reflection. They read the lesson list through states, which returns null until the list holds
 * exactly the expected times, so expectRows can poll it with await. show first returns the
 * calendar to today, then steps back month by month to a given day and clicks its cell. Screens
 * started by a row are read from the activity's shadow with nextStarted.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.homemodule.ui.activity.AddSongActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumAddActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReportDateilActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The course calendar against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CurriculumTest extends JobTestSupport {

    /**
     * ARGB colours the calendar gives its online and offline marks, compared with each mark's
     * scheme colour.
     */
    private static final int ONLINE = 0xFFF5873B, OFFLINE = 0xFF9ADCF0;
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * Set by open; every row and state helper reads from it, so open must run before them.
     */
    private CurriculumActivity screen;

    /** Adds a lesson of the seed student with 陈老师; kind 1 a lesson, 2 a holiday; type 1 offline, 2 online. */
    private int lesson(LocalDate day, String start, String end, int kind, int type, int homeworkId, int reportId) {
        // homeworkId and reportId go into the JSON as given, and the tests pass -1 for a lesson
        // without them; courseTime is always 25, which comes back as the coursesTime extra.
        return backend.addLesson("10001", String.format("{\"teacherId\":\"t3\",\"coursesDate\":\"%s\",\"startDate\":\"%s\","
                + "\"endDate\":\"%s\",\"courseTime\":\"25\",\"coursesKind\":%d,\"coursesType\":%d,\"homeworkId\":%d,\"reportId\":%d}",
                day, start, end, kind, type, homeworkId, reportId));
    }

    /** Minutes from now, "HH:mm". */
    private static String inMinutes(int minutes) {
        return LocalTime.now().plusMinutes(minutes).format(HH_MM);
    }

    /** Opens the calendar as the home tab does. */
    private void open() throws Exception {
        signIn();
        screen = open(CurriculumActivity.class, new Intent(app, CurriculumActivity.class));
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so callers use
        // this only after expectRows has waited for the rows.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** What each row shows on its right (its button, else its hint) once the rows have these times ("start-end"); null before. */
    private List<String> states(String... times) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A different row count, a missing holder or a different time means the list does not
            // yet show this day; null lets the caller keep waiting instead of failing.
            if (list.getAdapter().getItemCount() != times.length || holder == null
                    || !times[i].equals(((TextView) holder.itemView.findViewById(R.id.curriculumen_time)).getText().toString())) {
                return null;
            }
            TextView button = holder.itemView.findViewById(R.id.curriculumen_type);
            TextView hint = holder.itemView.findViewById(R.id.curriculumen_hint);
            // A visible button wins over the hint, and a row with neither gives an empty string,
            // as for the past online lesson with no report.
            states.add(button.getVisibility() == View.VISIBLE ? button.getText().toString()
                    : hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : "");
        }
        return states;
    }

    /** Waits until the rows of these times show states. */
    private void expectRows(List<String> states, String... times) {
        // states is called afresh on every poll, so the rows are re-read after each layout.
        await(() -> states.equals(states(times)));
    }

    /** Shows day on the calendar: from today's month back to its month, then its cell. */
    private void show(LocalDate day) {
        View calendar = screen.findViewById(R.id.mCalendarView);
        // tvRight brings the calendar back to today first, so the month count below starts from
        // today's month.
        click(screen.findViewById(R.id.tvRight));
        LocalDate today = LocalDate.now();
        // Months back = year difference × 12 + month difference, e.g. February seen from the next
        // year's March gives 1 × 12 + 3 − 2 = 13 clicks on ‹; a day in a later month gives zero or
        // less, so no click.
        for (int i = (today.getYear() - day.getYear()) * 12 + today.getMonthValue() - day.getMonthValue(); i > 0; i--) {
            click(findText(calendar, "‹"));
        }
        // Clicking the day's number selects its cell, and the list below then shows that day's
        // lessons.
        click(findText(calendar, String.valueOf(day.getDayOfMonth())));
    }

    /** The calendar's key of the day days from today. */
    private static String day(int days) {
        // BASIC_ISO_DATE gives yyyyMMdd, the key format of the calendar's schemes map.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void theMarksComeFromTheStudentsLessonsUpToThisYear() throws Exception {
        // Added before open so the first load of marks also covers today.
        lesson(LocalDate.now(), "08:00", "08:30", 1, 1, -1, -1);
        open();
        View calendar = screen.findViewById(R.id.mCalendarView);
        // The marks load after the screen opens; until then the map is empty.
        await(() -> !((Map<?, ?>) ReflectionHelpers.getField(calendar, "schemes")).isEmpty());
        Map<String, Calendar> marks = ReflectionHelpers.getField(calendar, "schemes");
        // The seed's past lessons: offline 2 days ago, online 5 and 12 days ago, a holiday 20 days ago.
        assertEquals(OFFLINE, marks.get(day(-2)).getSchemeColor());
        assertEquals(ONLINE, marks.get(day(-5)).getSchemeColor());
        assertEquals(ONLINE, marks.get(day(-12)).getSchemeColor());
        assertEquals(OFFLINE, marks.get(day(0)).getSchemeColor());
        // A holiday: the lesson mark and the holiday's own.
        List<Calendar.Scheme> holiday = marks.get(day(-20)).getSchemes();
        // A holiday day carries two schemes: 节 in the online colour first, then 假 in the offline
        // colour.
        assertEquals("节 假", holiday.get(0).getScheme() + " " + holiday.get(1).getScheme());
        assertEquals(Arrays.asList(ONLINE, OFFLINE), Arrays.asList(holiday.get(0).getShcemeColor(), holiday.get(1).getShcemeColor()));
    }

    @Test
    public void aDaysLessonsAreListedWithTheirStateAndTodayComesBack() throws Exception {
        // The first of the month two months back, so show takes two steps on ‹ and clicks the cell
        // 1.
        LocalDate past = LocalDate.now().minusMonths(2).withDayOfMonth(1);
        lesson(past, "09:00", "09:45", 1, 1, 7001, -1);
        lesson(past, "10:00", "10:25", 1, 2, -1, 9001);
        lesson(past, "11:00", "11:25", 1, 2, -1, -1);
        // Start-end pairs for three lessons today: running since five minutes ago, starting in
        // three minutes (inside the four-minute enter window), and starting in thirty minutes;
        // they give the three states expected below.
        String[] today = {inMinutes(-5), inMinutes(40), inMinutes(3), inMinutes(28), inMinutes(30), inMinutes(55)};
        lesson(LocalDate.now(), today[0], today[1], 1, 2, -1, -1);
        lesson(LocalDate.now(), today[2], today[3], 1, 2, -1, -1);
        lesson(LocalDate.now(), today[4], today[5], 1, 2, -1, -1);
        // A lesson on the first of next month, reached at the end with the › arrow.
        lesson(LocalDate.now().plusMonths(1).withDayOfMonth(1), "09:00", "09:25", 1, 2, -1, -1);
        String[] times = {today[0] + "-" + today[1], today[2] + "-" + today[3], today[4] + "-" + today[5]};
        open();
        expectRows(Arrays.asList("正在上课", "进入教室", "今天上课"), times);

        show(past);
        expectRows(Arrays.asList("查看作业", "查看报告", ""), "09:00-09:45", "10:00-10:25", "11:00-11:25");
        // The title follows the month shown, as yyyy年MM月 of the past day.
        assertEquals(past.format(DateTimeFormatter.ofPattern("yyyy年MM月")), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        // tvRight returns to today, whose three rows come back with the same states.
        click(screen.findViewById(R.id.tvRight));
        expectRows(Arrays.asList("正在上课", "进入教室", "今天上课"), times);
        click(findText(screen.findViewById(R.id.mCalendarView), "›"));
        // After ›, the list shows next month's lesson on the first, whose hint counts down and
        // starts with 距离上课还有.
        await(() -> states("09:00-09:25") != null && states("09:00-09:25").get(0).startsWith("距离上课还有"));
    }

    @Test
    public void rowButtonsOpenTheHomeworkTheReportAndTheClassroom() throws Exception {
        // Started five minutes ago and ending in twenty, so the row shows its running state and
        // button.
        String start = inMinutes(-5), end = inMinutes(20);
        int now = lesson(LocalDate.now(), start, end, 1, 2, -1, -1);
        open();
        expectRows(Collections.singletonList("正在上课"), start + "-" + end);
        click(row(0).findViewById(R.id.curriculumen_type));
        Intent classroom = nextStarted(screen);
        assertEquals(ClassRoomActivity.class.getName(), classroom.getComponent().getClassName());
        assertEquals(now, classroom.getIntExtra("coursesDateId", -1));
        assertEquals("陈老师 " + end + " 25", classroom.getStringExtra("teacherName") + " " + classroom.getStringExtra("endDate")
                + " " + classroom.getStringExtra("coursesTime"));
        assertTrue(classroom.getStringExtra("roomUuid").length() > 0 && classroom.getStringExtra("roomToken").length() > 0);
        // Entering from the calendar passes no terZegoStream extra.
        assertNull(classroom.getStringExtra("terZegoStream"));
        assertEquals(Collections.singletonList("10001:2"), backend.roomRecords(classroom.getIntExtra("roomId", -1)));

        // The video service refuses a login when it has not started.
        ZegoLiveRoomUtils.getInstance().initSDK(0, new byte[0], code -> { });
        // After the SDK is initialised again with these arguments the login fails, so the same
        // click shows the failure toast and starts no screen.
        clickForToast(row(0).findViewById(R.id.curriculumen_type), "进入教室失败，请重试");
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The seed's offline lesson 2 days ago has homework, the online one 12 days ago a report.
        show(LocalDate.now().minusDays(2));
        // The seed's lesson two days ago, 10:00-10:45, whose homework is 301.
        expectRows(Collections.singletonList("查看作业"), "10:00-10:45");
        click(row(0).findViewById(R.id.curriculumen_type));
        Intent homework = nextStarted(screen);
        assertEquals(TaskDetailActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals(301, homework.getIntExtra("homeworkId", -1));
        // The coursesTime extra is the lesson's ISO date, a space and its start time.
        assertEquals(LocalDate.now().minusDays(2) + " 10:00", homework.getStringExtra("coursesTime"));
        show(LocalDate.now().minusDays(12));
        expectRows(Collections.singletonList("查看报告"), "10:00-10:45");
        click(row(0).findViewById(R.id.curriculumen_type));
        Intent report = nextStarted(screen);
        assertEquals(ReportDateilActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("501", report.getStringExtra("reportId"));
    }

    /** The first wheel below view. */
    private static NumberPicker wheel(View view) {
        // Depth first: the children are searched before the view itself, so the first NumberPicker
        // in child order is returned, or null when there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = wheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return view instanceof NumberPicker ? (NumberPicker) view : null;
    }

    @Test
    public void theAddScreensPickALengthAndTheLibrarysBookAndGoBack() throws Exception {
        signIn();
        CurriculumAddActivity add = open(CurriculumAddActivity.class, new Intent(app, CurriculumAddActivity.class));
        // The add screen opens on today's date, shown as yyyy-MM-dd.
        assertEquals(LocalDate.now().toString(), ((TextView) add.findViewById(R.id.tvDate)).getText().toString());
        click(add.findViewById(R.id.tvMinutes));
        // The minutes picker is the latest dialog; its decor view is searched for the wheel and
        // the 完成 button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Value 1 on the wheel is the 45-minute length, as the check below shows.
        wheel(picker).setValue(1);
        click(findText(picker, "完成"));
        assertEquals("45分钟", ((TextView) add.findViewById(R.id.tvMinutes)).getText().toString());
        click(add.findViewById(R.id.tvSelectMusic));
        // The add screen then shows the chosen book's name, not the song's.
        pickFromLibrary(add, "木琴入门 第二册", "两只老虎");
        assertEquals("木琴入门 第二册", ((TextView) add.findViewById(R.id.tvSelectMusic)).getText().toString());

        AddSongActivity song = open(AddSongActivity.class, new Intent(app, AddSongActivity.class));
        assertEquals("线上课程", ((TextView) song.findViewById(R.id.tvTitle)).getText().toString());
        click(song.findViewById(R.id.imgLeft));
        // The back button in the title bar finishes the song screen.
        assertTrue(song.isFinishing());
    }
}
