/*
 * Robolectric tests of the screens the mine tab leads to: messages, teachers, settings with cache
 * cleaning and logout, the version check and update download, and feedback. Most tests sign in, or
 * use signInNewStudent to get empty lists, then open one screen directly and compare what it shows
 * with the backend's data. Several tests change backend or saved state through ApiClient or UserSP
 * and then check that the screen follows. The message tests drive the activity lifecycle through
 * an ActivityController, so leaving and coming back run the same pause, stop and resume steps a
 * real return would.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.ui.activity.StudentUpgradeActivity;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.utils.CleanDataUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.ui.activity.FeedbackActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MessageActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MessageDetailActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MyTeacherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.OtherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

/** The screens the mine tab opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends JobTestSupport {

    /**
     * True while the row's unread marker is visible.
     */
    private static boolean unreadShown(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.imgIsRead).getVisibility() == View.VISIBLE;
    }

    /** What the pull gesture does once it is past the threshold. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The private listener field is read by reflection because the test cannot perform the
        // swipe gesture itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first copies the state a real pull leaves, so the tests can check
        // that the screen turns it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void answerYes() {
        // Confirms the latest tips dialog, which the clean and logout buttons use to ask before
        // acting.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvTipsYes));
    }

    @Test
    public void openedMessageShowsReadOnReturnToTheList() throws Exception {
        signIn();
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, new Intent()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvMessage);
        // The list fills in asynchronously, and the backend holds three messages for this student.
        await(() -> list.getAdapter().getItemCount() == 3);
        View newest = row(list, 0);
        assertEquals("作业已批改", ((TextView) newest.findViewById(R.id.tvMessageTitle)).getText().toString());
        assertEquals("2024-05-18 20:15", ((TextView) newest.findViewById(R.id.tvMessageTime)).getText().toString());
        // The newest message starts unread.
        assertTrue(unreadShown(list, 0));

        click(newest);
        // Pausing and stopping the list screen while the detail screen is open lets the later
        // restart and resume replay a return to it.
        controller.pause().stop();
        MessageDetailActivity detail = openNext(controller.get(), MessageDetailActivity.class);
        assertEquals("作业已批改", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("李老师批改了你的练习作业：节奏稳定，继续加油。",
                ((TextView) detail.findViewById(R.id.detail_content)).getText().toString());
        click(detail.findViewById(R.id.imgLeft));
        assertTrue(detail.isFinishing());

        // Coming back to the list must show the opened message as read, while the second message
        // stays unread.
        controller.restart().start().resume();
        await(() -> !unreadShown(list, 0));
        assertTrue(unreadShown(list, 1));
    }

    @Test
    public void pullToRefreshShowsWhatChangedAtTheBackend() throws Exception {
        signIn();
        MessageActivity screen = open(MessageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvMessage);
        await(() -> list.getAdapter().getItemCount() == 3 && unreadShown(list, 1));
        // read elsewhere, e.g. on another phone
        ApiClient.post(Api.READ_MESSAGE, Collections.singletonMap("messageID", "2"), Object.class);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_ly);
        pullToRefresh(swipe);
        await(() -> !unreadShown(list, 1));
        // The spinner must go off once the new data is shown.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedRefreshStopsTheSpinnerSoTheUserCanPullAgain() throws Exception {
        signIn();
        MessageActivity screen = open(MessageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvMessage);
        await(() -> list.getAdapter().getItemCount() == 3);
        // An expired token makes the refresh fail with a login toast.
        UserSP.setToken("expired");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_ly);
        pullToRefresh(swipe);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Even on failure the spinner goes off so the user can pull again, and the three rows
        // already loaded stay.
        assertFalse(swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void studentWithoutMessagesSeesTheNoDataView() throws Exception {
        signInNewStudent();
        MessageActivity screen = open(MessageActivity.class, new Intent());
        View decor = screen.getWindow().getDecorView();
        // A student with no messages gets the noData text instead of rows.
        await(() -> findText(decor, app.getString(R.string.noData)) != null);
    }

    @Test
    public void teachersAreGroupedByOrganisationWithTheirWaysAndCourses() throws Exception {
        signIn();
        MyTeacherActivity screen = open(MyTeacherActivity.class, new Intent());
        View decor = screen.getWindow().getDecorView();
        await(() -> findText(decor, "陈老师") != null);
        assertEquals("我的老师", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(findText(decor, "阳光木琴学校") != null && findText(decor, "线上木琴课堂") != null);
        assertEquals(null, findText(decor, "张老师")); // a teacher of the school, not of this student
        // The parent of a teacher's name view is that teacher's row. The first teacher shows both
        // the main and training markers; the second shows only the training one.
        View li = (View) findText(decor, "李老师").getParent();
        assertTrue(li.findViewById(R.id.item_teacher_Main).isShown() && li.findViewById(R.id.item_teacher_training).isShown());
        View chen = (View) findText(decor, "陈老师").getParent();
        assertFalse(chen.findViewById(R.id.item_teacher_Main).isShown());
        assertTrue(chen.findViewById(R.id.item_teacher_training).isShown());
        // Course times from the backend appear as text on the screen.
        assertTrue(findText(decor, "周六  10:00") != null && findText(decor, "2024-06-01  15:30") != null);
        assertTrue(findText(decor, "周三  19:00") != null);
    }

    @Test
    public void studentWithoutTeachersSeesTheEmptyState() throws Exception {
        signInNewStudent();
        MyTeacherActivity screen = open(MyTeacherActivity.class, new Intent());
        // With no teachers the empty layout shows and the list is hidden.
        await(() -> screen.findViewById(R.id.no_tear_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.teacherRecyclerview).getVisibility());
    }

    @Test
    public void cleanEmptiesTheCacheAndUpdatesTheSize() throws Exception {
        // Writes 4096 bytes into the cache directory so the reported size cannot be "0B" before
        // cleaning.
        File cached = new File(app.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        String size = CleanDataUtils.getTotalCacheSize(app);
        assertNotEquals("0B", size);
        OtherActivity screen = open(OtherActivity.class, new Intent());
        TextView tvCache = screen.findViewById(R.id.tvCache);
        // The settings screen must show the same size that CleanDataUtils reports.
        assertEquals(size, tvCache.getText().toString());
        click(screen.findViewById(R.id.rlClean));
        answerYes();
        // After confirming, the file is gone and the label reads "0B".
        assertFalse(cached.exists());
        assertEquals("0B", tvCache.getText().toString());
    }

    @Test
    public void logOutRemovesTheSavedLoginAndFinishesTheScreens() throws Exception {
        signIn();
        // A second screen is opened underneath to check that logging out finishes it as well, not
        // only the settings screen.
        Activity below = open(FeedbackActivity.class, new Intent());
        OtherActivity screen = open(OtherActivity.class, new Intent());
        click(screen.findViewById(R.id.butExit));
        answerYes();
        // Each saved login field is reset to an empty string rather than removed.
        assertEquals("", UserSP.getToken());
        assertEquals("", UserSP.getUserId());
        assertEquals("", UserSP.getUserMobile());
        assertEquals("", UserSP.getUserName());
        assertTrue(screen.isFinishing() && below.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPagesWithATitleBar() {
        // These links need no login.
        OtherActivity screen = open(OtherActivity.class, new Intent());
        String[] pages = {WebViewInterface.studentServiceAgreement, WebViewInterface.privacyProtection};
        int[] links = {R.id.agreementFont1, R.id.agreementFont2};
        // Parallel arrays: the link at index i must open the page at index i with a title bar.
        for (int i = 0; i < links.length; i++) {
            click(screen.findViewById(links[i]));
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("lodingUrl"));
            assertTrue(page.getBooleanExtra("isShowTitle", false));
        }
    }

    @Test
    public void newerVersionAtTheBackendIsOfferedAndOpensTheUpdateScreen() throws Exception {
        signIn();
        // the mine tab passes the version its counters came with
        String version = ApiClient.<UserInfoModule>post(Api.MINE, null, UserInfoModule.class).t.getVersion();
        // The version is passed in as the extra the mine tab would supply.
        VersionActivity screen = open(VersionActivity.class, new Intent().putExtra("version", version));
        assertEquals("当前版本 V1.0.0", ((TextView) screen.findViewById(R.id.tvNowVersion)).getText().toString());
        View update = screen.findViewById(R.id.butUpdate);
        // The check against the backend finishes asynchronously, and the update button appears
        // only when a newer version is offered, hiding the version label.
        await(update::isShown);
        assertFalse(screen.findViewById(R.id.tvVersion).isShown());
        assertEquals("有新版本 V1.2.0", ((TextView) screen.findViewById(R.id.tvNewVersion)).getText().toString());
        assertEquals("1. 新增练习日历\n2. 修复已知问题", ((TextView) screen.findViewById(R.id.tvVersionContent)).getText().toString());

        click(update);
        // The update screen shows the same version and change log as the version screen.
        StudentUpgradeActivity upgrade = openNext(screen, StudentUpgradeActivity.class);
        assertTrue(((TextView) upgrade.findViewById(R.id.tvUpgradeVersion)).getText().toString().startsWith("V1.2.0"));
        assertEquals("1. 新增练习日历\n2. 修复已知问题", ((TextView) upgrade.findViewById(R.id.tvUpgradeLog)).getText().toString());

        click(upgrade.findViewById(R.id.butUpgrade));
        // The upgrade button opens the download link as a VIEW intent, and the test then fetches
        // that link itself.
        Intent download = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        HttpURLConnection apk = (HttpURLConnection) new URL(download.getDataString()).openConnection();
        assertEquals(200, apk.getResponseCode());
        // An APK is a zip archive, so reading at least one entry shows that a real package was
        // served.
        try (ZipInputStream zip = new ZipInputStream(apk.getInputStream())) {
            assertNotNull(zip.getNextEntry());
        }
    }

    @Test
    public void feedbackIsStoredAtTheBackendWithItsCategory() throws Exception {
        signIn();
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent());
        click(screen.findViewById(R.id.tvAi));
        // The categories are single choice: picking one deselects the other.
        click(screen.findViewById(R.id.tvPeople));
        assertTrue(screen.findViewById(R.id.tvPeople).isSelected());
        assertFalse(screen.findViewById(R.id.tvAi).isSelected());
        ((TextView) screen.findViewById(R.id.edFeedBack)).setText("  老师上课很耐心  ");
        // A successful send toasts thanks and closes the screen.
        clickForToast(screen.findViewById(R.id.butConfirm), "感谢您的反馈");
        assertTrue(screen.isFinishing());
        // The backend stores the feedback as user id, category number and text, with the
        // surrounding spaces trimmed; the chosen category is stored as 2.
        assertEquals(Collections.singletonList("10001 2 老师上课很耐心"), backend.feedbacks());
    }

    @Test
    public void feedbackWithoutCategoryOrTextIsRefusedOnTheScreen() throws Exception {
        signIn();
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent());
        View confirm = screen.findViewById(R.id.butConfirm);
        ((TextView) screen.findViewById(R.id.edFeedBack)).setText("琴键有杂音");
        // Text without a category is refused first.
        clickForToast(confirm, "请选择反馈类型");
        click(screen.findViewById(R.id.tvOther));
        ((TextView) screen.findViewById(R.id.edFeedBack)).setText("   ");
        clickForToast(confirm, "请输入反馈内容");
        assertFalse(screen.isFinishing());
        // Neither refused attempt reaches the backend.
        assertTrue(backend.feedbacks().isEmpty());
    }
}
