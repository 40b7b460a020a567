/*
 * Checks the practice calendar's week and month modes. The activity loads the week strip and the
 * current week's figures from the backend. Tapping an entry in the strip reloads the figures
 * (NewWeek_hours, Effectiveweek_hours) and the song list rvTrack. The screen field is set by each
 * test and read by the text and row helpers, so a test must open the activity before calling them.
 * A change in the figure text serves as the sign that a load has finished.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.activity.PracticeCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.WeekFields;

/**
 * The practice calendar against the practice the backend stand-in holds (seed: today 小星星 twice
 * and 欢乐颂, a week ago 两只老虎, two weeks ago 欢乐颂).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeCalendarTest extends JobTestSupport {

    /**
     * JUnit makes a new instance for each test method, so this field never carries over between
     * tests.
     */
    private PracticeCalendarActivity screen;

    private PracticeCalendarActivity openCalendar() throws Exception {
        signIn();
        screen = open(PracticeCalendarActivity.class, new Intent(app, PracticeCalendarActivity.class));
        // Seeing 6 in NewWeek_hours marks the current week's load as done.
        await(() -> "6".equals(text(R.id.NewWeek_hours)));
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row at position of the list id, scrolled to. */
    private View row(int id, int position) {
        RecyclerView list = screen.findViewById(id);
        // RecyclerView binds only the rows near the scroll position, so the list is scrolled first
        // and the wait runs until a holder exists; the holder is looked up again afterwards
        // because the lambda cannot return it.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    private int songRows() {
        return ((RecyclerView) screen.findViewById(R.id.rvTrack)).getAdapter().getItemCount();
    }

    /** The month strip runs December to January: month m is at 12 - m. */
    private static int monthPosition(int month) {
        // For example, December (12) sits at position 0 and January (1) at position 11.
        return 12 - month;
    }

    /** A month of this year without practice: two months after this one, or else two before. */
    private static int monthWithoutPractice() {
        int month = LocalDate.now().getMonthValue();
        // The seed practice lies within the last 14 days, so only the current and previous months
        // can hold any; two months away stays inside the year and is always empty. For example,
        // October gives 12 and November gives 9.
        return month <= 10 ? month + 2 : month - 2;
    }

    @Test
    public void theWeekButtonWithoutTheWeekListWaitsForIt() {
        // Not signed in, the backend refuses the week list.
        screen = open(PracticeCalendarActivity.class, new Intent(app, PracticeCalendarActivity.class));
        // Waiting for any toast marks the refused request as handled before the button is tapped.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        click(screen.findViewById(R.id.weekBt));
        assertEquals("本周练习情况", text(R.id.week_hintTv));
        // The week button still switches the hint, but the week list stays empty.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.weekrecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void weekShowsItsFiguresAndSongsAndATappedWeekItsOwn() throws Exception {
        openCalendar();
        assertEquals("练习日历", text(R.id.tvTitle));
        assertEquals("1.5", text(R.id.Effectiveweek_hours));
        // Moving to Monday stays within today's Monday-based week, and Sunday is Monday plus 6;
        // the month is written on both ends, so a week that crosses months is expected in the same
        // form.
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        assertEquals(monday.getMonthValue() + "月" + monday.getDayOfMonth() + "日-" + monday.plusDays(6).getMonthValue() + "月"
                + monday.plusDays(6).getDayOfMonth() + "日", text(R.id.practice_week));
        // Row 0 of the strip is the current week, labelled with its ISO week-based-year week
        // number.
        assertEquals(monday.get(WeekFields.ISO.weekOfWeekBasedYear()) + "周", text(row(R.id.weekrecyclerView, 0), R.id.weekText));
        // Today's three sessions give two rows, so repeats of one song share a row.
        assertEquals(2, songRows());
        View star = row(R.id.rvTrack, 0);
        assertEquals("小星星", text(star, R.id.week_qupuName));
        assertEquals("木琴入门 第一册", text(star, R.id.book_name));
        assertEquals("3/8", text(star, R.id.progressTv));
        assertEquals("45", text(star, R.id.EffectiveHours));
        assertEquals("60", text(star, R.id.PracticeHours));
        assertEquals("3/8", text(row(R.id.rvTrack, 1), R.id.progressTv));

        // Row 1 is the previous week; after tapping it, that row's highlight shows and row 0's
        // hides.
        click(row(R.id.weekrecyclerView, 1));
        await(() -> "4".equals(text(R.id.NewWeek_hours)));
        assertEquals("0.3", text(R.id.Effectiveweek_hours));
        assertEquals(1, songRows());
        assertEquals("两只老虎", text(row(R.id.rvTrack, 0), R.id.week_qupuName));
        assertEquals(View.VISIBLE, row(R.id.weekrecyclerView, 1).findViewById(R.id.week_bgTv).getVisibility());
        assertEquals(View.GONE, row(R.id.weekrecyclerView, 0).findViewById(R.id.week_bgTv).getVisibility());
    }

    @Test
    public void monthShowsThisMonthsPracticeAndAMonthWithoutPracticeTheNoDataView() throws Exception {
        openCalendar();
        ((TextView) screen.findViewById(R.id.NewWeek_hours)).setText(""); // the month's figure may equal the week's
        click(screen.findViewById(R.id.monthBt));
        LocalDate today = LocalDate.now();
        // The month figure is 6 for today, plus 4 if the week-ago practice falls in this month,
        // plus 2 if the two-weeks-ago one does. For example, on the 20th all three count and give
        // 12, while on the 3rd only today counts and gives 6.
        int sections = 6 + (today.minusDays(7).getMonth() == today.getMonth() ? 4 : 0)
                + (today.minusDays(14).getMonth() == today.getMonth() ? 2 : 0);
        await(() -> String.valueOf(sections).equals(text(R.id.NewWeek_hours)));
        assertEquals("本月练习情况", text(R.id.week_hintTv));
        // The week date range is hidden in month mode.
        assertEquals(View.GONE, screen.findViewById(R.id.practice_week).getVisibility());
        assertEquals(today.getMonthValue() + "月", text(row(R.id.weekrecyclerView, monthPosition(today.getMonthValue())), R.id.weekText));
        assertEquals("小星星", text(row(R.id.rvTrack, 0), R.id.week_qupuName));

        click(row(R.id.weekrecyclerView, monthPosition(monthWithoutPractice())));
        // An empty month shows the noData text and hides the calendar layout and the hint.
        await(() -> findText(screen.getWindow().getDecorView(), app.getString(R.string.noData)) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.calendar_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.week_hintTv).getVisibility());
    }

    @Test
    public void switchingBackShowsTheWeekOrMonthTappedThere() throws Exception {
        // Week and month modes each keep their last tapped entry: switching back reloads the
        // previous week and the empty month, and the strip highlight stays on that entry.
        openCalendar();
        click(row(R.id.weekrecyclerView, 1));
        await(() -> "4".equals(text(R.id.NewWeek_hours)));
        click(screen.findViewById(R.id.monthBt));
        await(() -> "小星星".equals(text(row(R.id.rvTrack, 0), R.id.week_qupuName)));
        click(row(R.id.weekrecyclerView, monthPosition(monthWithoutPractice())));
        await(() -> "0".equals(text(R.id.NewWeek_hours)));

        click(screen.findViewById(R.id.weekBt));
        await(() -> "4".equals(text(R.id.NewWeek_hours)));
        assertEquals("两只老虎", text(row(R.id.rvTrack, 0), R.id.week_qupuName));
        assertEquals(View.VISIBLE, row(R.id.weekrecyclerView, 1).findViewById(R.id.week_bgTv).getVisibility());

        click(screen.findViewById(R.id.monthBt));
        await(() -> findText(screen.getWindow().getDecorView(), app.getString(R.string.noData)) != null);
        assertTrue(row(R.id.weekrecyclerView, monthPosition(monthWithoutPractice())).findViewById(R.id.week_bgTv).isShown());
    }
}
