/*
 * Robolectric tests of the music library pick, playing a planned song along with its score, and
 * the practice-plan calendar with adding plans. Most tests sign in, open ContactPlanActivity, step
 * its CalendarView back to the month holding the backend's plans, tap a day and inspect the plan
 * rows. The helpers cover the controls the tests cannot reach through ids: day cells found by
 * their text and read by their background fill, the picker dialog's NumberPicker, and private
 * fields read through reflection. Stored plans are read back through ApiClient, so the checks
 * cover both the screen and the backend.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.lannotor.xylophone.basemodule.module.child.ContactPlanModule;
import com.lannotor.xylophone.basemodule.module.child.DayContactPlanBean;
import com.lannotor.xylophone.basemodule.module.child.PlanAddBean;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.homemodule.ui.activity.ContactPlanActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PlanAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The music library, playing along and the practice plans, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MusicAndPlansTest extends JobTestSupport {

    /**
     * ARGB fills that the calendar paints behind day numbers, compared as plain ints. A day with
     * no plan has fill 0.
     */
    private static final int FINISHED = 0xFFA9DB70;
    private static final int UNFINISHED = 0xFFF5F5F9;

    /** Goes back from the current month to May 2024. */
    private static void showMay2024(CalendarView calendar) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so + 1 gives 1 to 12, and the sum is how many months the
        // current month lies past the target. A current month one year and two months later gives
        // 14 clicks; zero or fewer clicks nothing.
        for (int i = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) + 1 - 5; i > 0; i--) {
            click(findText(calendar, "‹"));
        }
    }

    private static int fill(TextView day) {
        // Reads the default colour of the day's GradientDrawable background; any other background
        // type throws ClassCastException.
        return ((GradientDrawable) day.getBackground()).getColor().getDefaultColor();
    }

    /** Chooses the item at index on the picker's wheel and confirms it. */
    private static void choose(int index) {
        // Searches the latest dialog's whole window for wheels, since the picker has no id to find
        // it by.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(picker, wheels);
        ((NumberPicker) wheels.get(0)).setValue(index);
        click(findText(picker, "完成"));
    }

    private static void collect(View view, List<View> wheels) {
        // A depth-first walk, so wheels are collected in layout order.
        if (view instanceof NumberPicker) {
            wheels.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void libraryPickAnswersWithTheSongAndItsPages() throws Exception {
        signIn();
        // strData gives the plan date the add screen is opened for.
        PlanAddActivity plan = open(PlanAddActivity.class, new Intent().putExtra("strData", "2024-6-1"));
        click(plan.findViewById(R.id.qumuLayout));
        // The result must carry the song's id, page count, name and book, plus the serialized
        // MusicBean.
        Intent result = pickFromLibrary(plan, "木琴入门 第二册", "两只老虎");
        assertEquals(3, result.getIntExtra("dataID", -1));
        assertEquals(4, result.getIntExtra("dataCount", -1));
        assertEquals("两只老虎", result.getStringExtra("dataName"));
        assertEquals("木琴入门 第二册", result.getStringExtra("book"));
        MusicBean song = (MusicBean) result.getSerializableExtra("musicBean");
        assertEquals("第1首", song.getSongIndexName());
        assertTrue(song.getSongXmlUrl().endsWith("/music/score/3.xml"));
        // musicPhoto is a comma-separated list of page image URLs; this song has one page.
        String[] pages = result.getStringExtra("musicPhoto").split(",");
        assertEquals(1, pages.length);
        // Fetches the page to check that the URL actually serves an image, checking both the
        // header and the first body byte.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(pages[0]).build()).execute()) {
            assertEquals("image/png", page.header("Content-Type"));
            assertEquals((byte) 0x89, page.body().bytes()[0]);
        }
        assertEquals("两只老虎", text(plan.getWindow().getDecorView(), R.id.operationQumu));
    }

    @Test
    public void planSongStartDownloadsTheScoreAndPlaysAlong() throws Exception {
        signIn();
        ContactPlanActivity plans = open(ContactPlanActivity.class, new Intent());
        CalendarView calendar = plans.findViewById(R.id.mCalendarView);
        showMay2024(calendar);
        // The 12th holds a plan song, and its first row's start button opens the play-along
        // screen.
        click(findText(calendar, "12"));
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.contact_start));

        FollowActivity follow = openNext(plans, FollowActivity.class);
        WebView page = follow.findViewById(R.id.webView);
        // The play-along page is loaded with the song's details passed as query parameters.
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertTrue(url.toString().startsWith(WebViewInterface.FOLLOWURL + "?"));
        assertEquals("10001", url.getQueryParameter("studentId"));
        assertEquals("1", url.getQueryParameter("songId"));
        assertEquals("小星星", url.getQueryParameter("songName"));
        assertEquals("木琴入门 第一册", url.getQueryParameter("bookName"));
        assertEquals("第1首", url.getQueryParameter("songIndexName"));
        Object bridge = shadowOf(page).getJavascriptInterface("follow");
        // getMethod finds only public methods, but invoke still fails if the bridge's class is not
        // public, so access is opened.
        Method getScore = bridge.getClass().getMethod("getScore");
        getScore.setAccessible(true);
        String score = (String) getScore.invoke(bridge);
        assertTrue(score, score.contains("\n<work><work-title>小星星</work-title></work>\n"));
        // Counts "<measure " occurrences: split returns one more part than there are matches, so 9
        // parts mean 8 measures.
        assertEquals(8, score.split("<measure ").length - 1);
    }

    @Test
    public void twoPlanSongsStartedBeforeTheFirstScoreArrivesEachPlayTheirOwn() throws Exception {
        signIn();
        ContactPlanActivity plans = open(ContactPlanActivity.class, new Intent());
        CalendarView calendar = plans.findViewById(R.id.mCalendarView);
        showMay2024(calendar);
        click(findText(calendar, "15"));
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0).findViewById(R.id.contact_start);
        View second = row(list, 1).findViewById(R.id.contact_start);
        // performClick is called on both buttons with nothing run in between, so both starts are
        // pending at once.
        first.performClick();
        second.performClick();
        // Compared as a set, so the two songs may start in either order, as long as each plays its
        // own.
        assertEquals(new HashSet<>(Arrays.asList("1 小星星", "2 欢乐颂")), startedSongs(plans, 2));
    }

    /** The share that the row's ring id shows. */
    private static int percentage(View row, int id) {
        // Reads the ring view's private percentage field through Robolectric's ReflectionHelpers.
        return ReflectionHelpers.getField(row.findViewById(id), "percentage");
    }

    @Test
    public void planDaysAreMarkedAndATappedDayShowsItsPlan() throws Exception {
        signIn();
        PlanAddBean.SongBean song = new PlanAddBean.SongBean();
        song.setSongId("2");
        song.setMinute("20");
        song.setSection("4");
        PlanAddBean plan = new PlanAddBean();
        plan.setStudentId("10001");
        plan.setPlanDate("2024-05-16");
        plan.setSongList(Collections.singletonList(song));
        // Adds a plan through the API for the 16th so that day has a plan that has not been
        // started.
        assertTrue(ApiClient.post(Api.ADD_PLAN, ParameterMap.addPlan(plan), Object.class).success);
        ContactPlanActivity plans = open(ContactPlanActivity.class, new Intent());
        CalendarView calendar = plans.findViewById(R.id.mCalendarView);
        showMay2024(calendar);
        // Marks load asynchronously: the 12th gets the finished fill, the 15th the unfinished one,
        // and the 13th, which has no plan, none.
        await(() -> fill(findText(calendar, "12")) == FINISHED);
        assertEquals(UNFINISHED, fill(findText(calendar, "15")));
        assertEquals(0, fill(findText(calendar, "13")));

        View screen = plans.getWindow().getDecorView();
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        click(findText(calendar, "15"));
        await(() -> list.getAdapter().getItemCount() == 2);
        // Tapping a day sets the title to that day's year and month.
        assertEquals("2024年5月", text(screen, R.id.tvTitle));
        assertEquals("欢乐颂", text(row(list, 1), R.id.item_contact_qupuName));
        assertEquals("15", text(row(list, 1), R.id.tvTab1));
        assertEquals("2", text(row(list, 1), R.id.tvTab2));
        assertEquals(View.VISIBLE, plans.findViewById(R.id.tvAloneAdd).getVisibility());
        // The first row's ring shows 100, and the second row's other ring shows 25.
        assertEquals(100, percentage(row(list, 0), R.id.circlepercentview));
        assertEquals(25, percentage(row(list, 1), R.id.circlepercentview2));

        // A plan not begun shows empty rings in the rows that showed the 15th.
        click(findText(calendar, "16"));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, percentage(row(list, 0), R.id.circlepercentview));
        assertEquals(0, percentage(row(list, 0), R.id.circlepercentview2));

        // A day without a plan hides the list and shows the add-plan view.
        click(findText(calendar, "13"));
        await(() -> plans.findViewById(R.id.llAddPlan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void newPlanNeedsItsChoicesAndThenShowsOnItsDay() throws Exception {
        signIn();
        ActivityController<ContactPlanActivity> controller = Robolectric.buildActivity(ContactPlanActivity.class, new Intent()).setup();
        ContactPlanActivity plans = controller.get();
        // The test expects no plan for today, so the add-plan view shows.
        await(() -> plans.findViewById(R.id.llAddPlan).getVisibility() == View.VISIBLE);
        click(plans.findViewById(R.id.tvAddPlan));
        // The plans screen is stopped while the add screen is in front, and restarted once it
        // finishes.
        controller.pause().stop();
        PlanAddActivity add = openNext(plans, PlanAddActivity.class);

        // Each missing choice is refused in turn, and the section picker refuses to open before a
        // song is chosen.
        clickForToast(add.findViewById(R.id.addplanBt), "请选择曲目");
        clickForToast(add.findViewById(R.id.ProgresssectionLayout), "请先选择曲目");
        click(add.findViewById(R.id.qumuLayout));
        pickFromLibrary(add, "木琴入门 第一册", "欢乐颂");
        clickForToast(add.findViewById(R.id.addplanBt), "请选择练习时长");
        click(add.findViewById(R.id.PracticeDurationLayout));
        // Choosing 5 on each picker leaves a duration of 30 and a section of 6, as the labels
        // below show.
        choose(5);
        clickForToast(add.findViewById(R.id.addplanBt), "请选择练习小节");
        click(add.findViewById(R.id.ProgresssectionLayout));
        choose(5);
        assertEquals("30", text(add.getWindow().getDecorView(), R.id.PracticeDurationTv));
        assertEquals("6", text(add.getWindow().getDecorView(), R.id.ProgresssectionTv));
        click(add.findViewById(R.id.addplanBt));
        // Saving closes the add screen once the backend accepts the plan.
        await(add::isFinishing);

        controller.restart().start().resume();
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals("欢乐颂", text(row(list, 0), R.id.item_contact_qupuName));
        ContactPlanModule stored = ApiClient.<DayContactPlanBean>post(Api.STUDENT_PLAN,
                ParameterMap.getStudentPlan("10001", DatesUtil.getNowDates()), DayContactPlanBean.class).t.getPlanSongList().get(0);
        assertEquals(30, stored.getMinute());
        assertEquals(6, stored.getSection());
        CalendarView calendar = plans.findViewById(R.id.mCalendarView);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Today's calendar cell gets the unfinished fill now that it has a plan.
        await(() -> fill(findText(calendar, today)) == UNFINISHED);
    }
}
