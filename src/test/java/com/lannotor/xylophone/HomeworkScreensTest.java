/*
 * Drives the homework and report screens under Robolectric against the backend that JobTestSupport
 * starts for each test, signing in the seed student first. The task tests open the week list
 * through openWeek and follow its starts with openNext into the release or edit screen. They fill
 * fields through helpers that click a view and then answer the dialog or library request it opens.
 * They then restart the list with backTo and read what the backend stored. The course, report and
 * title tests open their screen directly with open and read its views. Every wait runs the main
 * looper through await or row until the asynchronous answers have been applied.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.activity.PracticeDetailsActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PresentationActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReleaseTaskActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ReportDateilActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskDetailActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskEditActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskWeekActivity;
import com.lannotor.xylophone.musicmodule.ui.activity.MusicLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

/**
 * Homework (the week's tasks, setting, editing and deleting a task, a course's tasks) and the
 * report, against the backend stand-in. Seed: task 1 (小星星 1-4, both hands, 会弹) for the course
 * two days ago, task 2 (欢乐颂 1-8, left hand, 会唱) for course 303 twelve days ago, report 501 on
 * course 303.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkScreensTest extends JobTestSupport {

    /**
     * Searches from the window's decor view so that ids anywhere on the screen are found, then
     * uses JobTestSupport.text(View, int).
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }


    /**
     * Signs in before setup so that the stored login is in place when the screen loads. The
     * controller is built directly instead of through open(), so stopBackend does not close it;
     * the tests keep it so that they can restart the list later.
     */
    private static ActivityController<TaskWeekActivity> openWeek() throws Exception {
        signIn();
        ActivityController<TaskWeekActivity> week = Robolectric.buildActivity(TaskWeekActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskWeekActivity.class)).setup();
        RecyclerView list = week.get().findViewById(R.id.weekrecyclerView);
        // until the tasks come, the one row is the no-data view
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.week_qupuName) != null);
        return week;
    }

    /** Comes back to the list, which loads the tasks again. */
    private static RecyclerView backTo(ActivityController<TaskWeekActivity> week, String firstSong) {
        // After the test's earlier pause().stop(), this takes the list through onRestart. The wait
        // checks for firstSong at row 0 rather than for any row, because the old rows stay until
        // the new answer replaces them; after the edit test it waits for 两只老虎, not 小星星.
        week.restart().start().resume();
        RecyclerView list = week.get().findViewById(R.id.weekrecyclerView);
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && firstSong.equals(((TextView) row(list, 0).findViewById(R.id.week_qupuName)).getText().toString()));
        return list;
    }

    /** Opens the music library from the song field and gives its answer to a pick (result code 5555). */
    private static void pickSong(Activity screen, int songId, int sections, String name) {
        click(screen.findViewById(R.id.qumuText));
        // The click must have started the library for a result; the asserts check both its target
        // class and request code 5555.
        IntentForResult library = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MusicLibraryActivity.class.getName(), library.intent.getComponent().getClassName());
        assertEquals(5555, library.requestCode);
        // Builds the library's answer by hand instead of running MusicLibraryActivity. The book
        // extra comes back as the row's book name, 木琴入门 第二册, in the set and edit tests, and
        // dataCount 4 becomes the range 1-4 when all sections are chosen.
        Intent data = new Intent()
                .putExtra("dataID", songId)
                .putExtra("dataCount", sections)
                .putExtra("dataName", name)
                .putExtra("book", "木琴入门 第二册")
                .putExtra("musicPhoto", "");
        // Uses 5555 both as the request code it answers and as the result code.
        shadowOf(screen).receiveResult(library.intent, 5555, data);
    }

    private static void pickClassTime(Activity screen, int position) {
        // Reads the screen's taskModuleList field by reflection and waits until it is set, so that
        // the dialog the click builds has course rows to pick.
        await(() -> ReflectionHelpers.getField(screen, "taskModuleList") != null); // the recent courses
        click(screen.findViewById(R.id.select_class_timeTv));
        // The latest dialog is the class-time dialog that the click has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.select_class_time_Recyclerview);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Ticks the row's checkbox. Position 1 is the course five days ago at 19:00, as the
        // set-task test then asserts.
        click(row(list, position).findViewById(R.id.select_class_checkbox));
        // Confirms the choice, which writes the course time into the field.
        click(dialog.findViewById(R.id.select_class_time_bt));
    }

    /** Sections start to end, or all of them ("全部小节") when end is null. */
    private static void pickSections(Activity screen, String start, String end) {
        click(screen.findViewById(R.id.releasetask_chapterTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With end null, start is ignored and the all-sections box is ticked. A four-section song
        // then shows 1-4.
        if (end == null) {
            click(dialog.findViewById(R.id.chapter_all_cb));
        } else {
            ((TextView) dialog.findViewById(R.id.startChapter_et)).setText(start);
            ((TextView) dialog.findViewById(R.id.endChapter_et)).setText(end);
        }
        click(dialog.findViewById(R.id.dialog_chapter_bt));
    }

    /** Turns the picker that the view opens to position and takes it. */
    private static void pick(Activity screen, int id, int position) {
        click(screen.findViewById(id));
        // The decor view of the picker dialog that the click has just shown.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the wheel directly to position. In these tests gesture 0 shows 左手 and 1 shows 右手,
        // and target 2 shows 熟练 and 3 shows 优美.
        wheel(picker).setValue(position);
        // The dialog's confirm button is found by its visible text 完成.
        click(findText(picker, "完成"));
    }

    /**
     * Depth-first search for the first NumberPicker that is shown, so hidden pickers are skipped.
     * It returns null when none is found, and pick then fails on setValue.
     */
    private static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker && root.isShown()) {
            return (NumberPicker) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void weekListsTheTasksOfThisWeeksCourses() throws Exception {
        TaskWeekActivity week = openWeek().get();
        assertEquals("本周作业", text(week, R.id.tvTitle));
        // Row 0 is seed task 1. Task 2 belongs to the course twelve days ago and is not among this
        // week's tasks, which is also why deleting task 1 leaves the week empty.
        View task = row(week.findViewById(R.id.weekrecyclerView), 0);
        assertEquals("小星星", text(task, R.id.week_qupuName));
        assertEquals("木琴入门 第一册", text(task, R.id.week_fuName));
        assertEquals("1-4", text(task, R.id.exercisesection));
        assertEquals("合手", text(task, R.id.gesture));
        assertEquals("会弹", text(task, R.id.target));
        assertEquals("每天练习两遍，注意节奏", text(task, R.id.week_msg));
        assertFalse(task.findViewById(R.id.releaseType).isShown()); // set by the teacher
    }

    @Test
    public void setTaskIsStoredAndListedAsTheParentsOne() throws Exception {
        ActivityController<TaskWeekActivity> week = openWeek();
        click(week.get().findViewById(R.id.addTaskBt));
        // Pauses and stops the list as leaving it would, so that backTo can restart it afterwards.
        week.pause().stop();
        ReleaseTaskActivity release = openNext(week.get(), ReleaseTaskActivity.class);
        assertEquals("发布作业", text(release, R.id.tvTitle));
        pickClassTime(release, 1);
        // LocalDate.now() uses the default zone that startBackend set to local midday, so its date
        // matches the date the screen shows.
        assertEquals(LocalDate.now().minusDays(5) + " 19:00:00", text(release, R.id.select_class_timeTv));
        pickSong(release, 3, 4, "两只老虎");
        assertEquals("两只老虎", text(release, R.id.qumuText));
        pickSections(release, null, null);
        assertEquals("1-4", text(release, R.id.releasetask_chapterTv));
        pick(release, R.id.gesture_Text, 1);
        pick(release, R.id.targetText, 2);
        ((TextView) release.findViewById(R.id.taskMessage)).setText("慢速练熟再加速");
        // The send succeeds only once class time, song and sections are all set, and the screen
        // then finishes.
        clickForToast(release.findViewById(R.id.sendTask), "发布成功");
        assertTrue(release.isFinishing());

        RecyclerView list = backTo(week, "小星星");
        // The new task comes second, after seed task 小星星 at row 0.
        View task = row(list, 1);
        assertEquals("两只老虎", text(task, R.id.week_qupuName));
        assertEquals("木琴入门 第二册", text(task, R.id.week_fuName));
        assertEquals("1-4", text(task, R.id.exercisesection));
        // Wheel positions 1 and 2, picked above, come back as 右手 and 熟练.
        assertEquals("右手", text(task, R.id.gesture));
        assertEquals("熟练", text(task, R.id.target));
        assertEquals("慢速练熟再加速", text(task, R.id.week_msg));
        // The release-type label is shown for this task set by the parent, unlike the seed task,
        // where it is hidden.
        assertEquals("家长发布", text(task, R.id.releaseType));
        assertTrue(task.findViewById(R.id.releaseType).isShown());
    }

    @Test
    public void editedTaskIsSavedWithItsNewSong() throws Exception {
        ActivityController<TaskWeekActivity> week = openWeek();
        // A click on a row opens that task in the editor, which is then filled from the seed
        // values asserted below.
        click(row(week.get().findViewById(R.id.weekrecyclerView), 0));
        week.pause().stop();
        TaskEditActivity edit = openNext(week.get(), TaskEditActivity.class);
        assertEquals("编辑作业", text(edit, R.id.tvTitle));
        assertEquals("小星星", text(edit, R.id.qumuText));
        assertEquals("1-4", text(edit, R.id.releasetask_chapterTv));
        assertEquals("合手", text(edit, R.id.gesture_Text));
        assertEquals("会弹", text(edit, R.id.targetText));
        assertEquals("每天练习两遍，注意节奏", text(edit, R.id.taskMessage));

        pickSong(edit, 3, 4, "两只老虎");
        pickSections(edit, "2", "3");
        assertEquals("2-3", text(edit, R.id.releasetask_chapterTv));
        pick(edit, R.id.gesture_Text, 0);
        pick(edit, R.id.targetText, 3);
        ((TextView) edit.findViewById(R.id.taskMessage)).setText("整首连起来弹");
        clickForToast(edit.findViewById(R.id.sendTask), "修改成功");
        assertTrue(edit.isFinishing());

        // The edit changes task 1 in place, so row 0 now carries the new song.
        View task = row(backTo(week, "两只老虎"), 0);
        assertEquals("木琴入门 第二册", text(task, R.id.week_fuName));
        assertEquals("2-3", text(task, R.id.exercisesection));
        assertEquals("左手", text(task, R.id.gesture));
        assertEquals("优美", text(task, R.id.target));
        assertEquals("整首连起来弹", text(task, R.id.week_msg));
    }

    @Test
    public void deletedTaskLeavesTheWeekEmpty() throws Exception {
        ActivityController<TaskWeekActivity> week = openWeek();
        click(row(week.get().findViewById(R.id.weekrecyclerView), 0));
        week.pause().stop();
        TaskEditActivity edit = openNext(week.get(), TaskEditActivity.class);
        assertEquals("删除", text(edit, R.id.tvRight));
        clickForToast(edit.findViewById(R.id.tvRight), "删除成功");
        assertTrue(edit.isFinishing());

        // Restarts the list by hand because no row title is left to wait for; the noData text is
        // found anywhere in the window instead.
        week.restart().start().resume();
        await(() -> findText(week.get().getWindow().getDecorView(), app.getString(R.string.noData)) != null);
    }

    @Test
    public void courseShowsItsTasks() throws Exception {
        signIn();
        // Twelve days back at 10:00 matches the seed date of course 303. The screen shows the
        // passed value after the 上课时间： prefix.
        String coursesTime = LocalDate.now().minusDays(12) + " 10:00";
        TaskDetailActivity detail = open(TaskDetailActivity.class, new Intent(app, TaskDetailActivity.class)
                .putExtra("homeworkId", 303)
                .putExtra("teacherName", "李老师")
                .putExtra("teacherPath", "")
                .putExtra("coursesTime", coursesTime));
        assertEquals("查看作业", text(detail, R.id.tvTitle));
        assertEquals("李老师", text(detail, R.id.detail_TearName));
        assertEquals("上课时间：" + coursesTime, text(detail, R.id.detail_TearTime));
        RecyclerView list = detail.findViewById(R.id.detailRecyclerView);
        // Only seed task 2 belongs to course 303, so the count settles at one.
        await(() -> list.getAdapter().getItemCount() == 1);
        View task = row(list, 0);
        assertEquals("欢乐颂", text(task, R.id.week_qupuName));
        assertEquals("1-8", text(task, R.id.exercisesection));
        assertEquals("左手", text(task, R.id.gesture));
        assertEquals("会唱", text(task, R.id.target));
    }

    @Test
    public void reportShowsTheCourseAndEachSong() throws Exception {
        signIn();
        ReportDateilActivity report = open(ReportDateilActivity.class,
                new Intent(app, ReportDateilActivity.class).putExtra("reportId", "501"));
        // Waits for the teacher name because the report arrives asynchronously; the fields below
        // are checked after it.
        await(() -> "李老师".equals(text(report, R.id.teacherName)));
        assertEquals("查看报告", text(report, R.id.tvTitle));
        // The screen joins the date and the time range with three spaces.
        assertEquals(LocalDate.now().minusDays(12) + "   10:00-10:45", text(report, R.id.reportdetailTime));
        assertEquals("准备充分", text(report, R.id.student_detail_goal));
        assertEquals("投入度可以更高", text(report, R.id.student_detail_goaldate));
        RecyclerView list = report.findViewById(R.id.reportDetailRecyclerView);
        View first = row(list, 0);
        assertEquals("曲目1", text(first, R.id.item_report_position));
        assertEquals("木琴入门 第一册", text(first, R.id.bookName));
        assertEquals("欢乐颂 第1-8小节", text(first, R.id.practiceName));
        assertEquals("节奏稳定，左手还需加强", text(first, R.id.remark));
        assertEquals("音阶琶音多练习 多背谱", text(first, R.id.advise));
        // The degree texts begin with a space. The second song has no degree1 entry and shows an
        // empty string.
        assertEquals(" 部分位置不熟练", text(first, R.id.degree1));
        assertEquals(" 左手不熟练 强弱处理需加强", text(first, R.id.degree2));
        View second = row(list, 1);
        assertEquals("曲目2", text(second, R.id.item_report_position));
        assertEquals(" 多跟节拍器练习", text(second, R.id.advise));
        assertEquals("", text(second, R.id.degree1));
    }

    @Test
    public void practiceDetailsAndPresentationShowTheirTitleAndGoBack() {
        // No sign-in is needed: these two screens only show their title and a back button.
        PracticeDetailsActivity details = open(PracticeDetailsActivity.class, new Intent(app, PracticeDetailsActivity.class));
        assertEquals("曲目练习情况", text(details, R.id.tvTitle));
        click(details.findViewById(R.id.imgLeft));
        assertTrue(details.isFinishing());
        PresentationActivity presentation = open(PresentationActivity.class, new Intent(app, PresentationActivity.class));
        assertEquals("查看报告", text(presentation, R.id.tvTitle));
        // Only waits until a third row exists; its content is not checked.
        row(presentation.findViewById(R.id.reportDetailRecyclerView), 2);
        click(presentation.findViewById(R.id.imgLeft));
        assertTrue(presentation.isFinishing());
    }

    @Test
    public void taskWithoutClassTimeSongOrSectionsIsNotSent() throws Exception {
        signIn();
        ReleaseTaskActivity release = open(ReleaseTaskActivity.class, new Intent(app, ReleaseTaskActivity.class));
        // Each refused send names the first field still missing, in the order class time, song,
        // sections; filling one field moves the message on to the next.
        clickForToast(release.findViewById(R.id.sendTask), "请选择上课时间");
        pickClassTime(release, 0);
        clickForToast(release.findViewById(R.id.sendTask), "请选择练习曲目");
        pickSong(release, 2, 8, "欢乐颂");
        clickForToast(release.findViewById(R.id.sendTask), "请选择练习小节");
        // After three refusals the screen is still open.
        assertFalse(release.isFinishing());
    }

    @Test
    public void taskDeletedElsewhereIsNotSavedAndTheEditorStays() throws Exception {
        ActivityController<TaskWeekActivity> week = openWeek();
        click(row(week.get().findViewById(R.id.weekrecyclerView), 0));
        TaskEditActivity edit = openNext(week.get(), TaskEditActivity.class);
        // Deletes task 1 at the backend while the editor still holds it, so saving gets the 作业不存在
        // answer and the editor does not finish.
        ApiClient.post(Api.TASK_DELETE, ParameterMap.byId("taskId", 1), Object.class);
        clickForToast(edit.findViewById(R.id.sendTask), "作业不存在");
        assertFalse(edit.isFinishing());
    }
}
