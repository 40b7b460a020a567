/*
 * Robolectric tests of ClassRoomActivity, the live lesson screen. Each test first calls enter,
 * which books a lesson at backend, creates the classroom there, puts a second ZegoLiveRoom into
 * its video room as the teacher and logs the student in through ZegoLiveRoomUtils; only then does
 * it start the activity, and leave tears both down after every test. Tests act through the views
 * and read the outcome from private fields via ReflectionHelpers, from the teacher's received
 * messages and from backend records. They move backend's clock to reach the lesson's end. Native
 * graphics mode lets the album test encode a real PNG.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.herewhite.sdk.Room;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The live classroom against the backend stand-in, a teacher in the Zego room stand-in and the whiteboard stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassRoomTest extends JobTestSupport {

    /**
     * Stream the teacher publishes. It is passed to the classroom as terZegoStream and is the key
     * under which its play view is looked up.
     */
    private static final String TEACHER_STREAM = "tea-stream";

    /**
     * Kept so leave can end the activity's lifecycle. A test that destroys the activity itself
     * sets this to null so leave skips it.
     */
    private ActivityController<ClassRoomActivity> controller;
    private ClassRoomActivity screen;
    /**
     * The classroom created at backend. Its uuid, token, video account and ids feed both the
     * intent and the backend queries.
     */
    private ClassRommModule room;
    private int lessonId;
    /** The teacher's side of the video room, and the room messages it got. */
    private final ZegoLiveRoom teacher = new ZegoLiveRoom();
    /**
     * Synchronized because the IM callback adds to it while the test's await reads it.
     */
    private final List<String> teacherGot = Collections.synchronizedList(new ArrayList<>());

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        teacher.logoutRoom();
    }

    /** Sets the backend's clock to today at time ("HH:mm:ss"). */
    private void clock(String time) {
        // Example: clock("09:55:00") on any day gives today 09:55 in the system zone as epoch
        // milliseconds, matching the lesson dated LocalDate.now() from 09:00 to 10:00.
        backend.setClock(LocalDate.now().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /**
     * An online lesson 9:00 to 10:00 (60 minutes) with the teacher publishing in its video room;
     * the student's classroom made at the backend and its video room logged into as the home tab
     * does, then the classroom opened with the home tab's extras once the board is joined and
     * the songs are loaded. The backend's clock stands at 9:00. broken: the teacher has stopped
     * publishing and the board's token is missing.
     */
    private void enter(boolean broken) throws Exception {
        enter(broken, true);
    }

    /** As above; without teacherFirst the teacher has not published yet when the student enters. */
    private void enter(boolean broken, boolean teacherFirst) throws Exception {
        signIn();
        clock("09:00:00");
        // The lesson is dated today so that it is running at the clock set just above.
        lessonId = backend.addLesson("10001", "{\"teacherId\":\"t3\",\"coursesDate\":\"" + LocalDate.now()
                + "\",\"startDate\":\"09:00\",\"endDate\":\"10:00\",\"courseTime\":\"60\",\"coursesKind\":1,\"coursesType\":2}");
        room = ApiClient.<ClassRommModule>post(Api.CREATE_ROOM, ParameterMap.createRoom(lessonId, UserSP.getUserId(), 2), ClassRommModule.class).t;
        teacher.initSDK(1, new byte[32], code -> { });
        // Keeps the content of only the first message of each batch, which is enough for the
        // single message awaitSentToTheRoom expects.
        teacher.setZegoIMCallback(new IZegoIMCallback() {
            public void onUserUpdate(ZegoUserState[] users, int type) { }

            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messages) {
                teacherGot.add(messages[0].content);
            }

            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messages) { }

            public void onUpdateOnlineCount(String roomID, int count) { }
        });
        // setUser is static, so it must be called just before each login: the teacher joins as t3,
        // then the student joins as the room's student uuid.
        ZegoLiveRoom.setUser("t3", "tea");
        teacher.loginRoom(room.getRoomUuid(), 1, (code, streams) -> { });
        if (teacherFirst) {
            teacher.startPublishing(TEACHER_STREAM, "", 0);
        }
        ZegoLiveRoom.setUser(room.getStudentUuid(), "stu" + UserSP.getUserMobile());
        // A one-element array lets the lambda store the login result. It holds -1 until the
        // callback, and entering waits for code 0.
        int[] login = {-1};
        ZegoLiveRoomUtils.getInstance().loginRoom(room.getRoomUuid(), 1, (code, streams) -> login[0] = code);
        await(() -> login[0] == 0);
        // Stopped after the student is in, so the classroom opens still naming the stream although
        // the stream is gone.
        if (broken) {
            teacher.stopPublishing();
        }
        Intent intent = new Intent(app, ClassRoomActivity.class)
                .putExtra("teacherName", "陈老师")
                .putExtra("coursesDateId", lessonId)
                .putExtra("endDate", "10:00")
                .putExtra("roomUuid", room.getRoomUuid())
                .putExtra("roomToken", broken ? null : room.getRoomToken())
                .putExtra("videoAccount", room.getVideoAccount())
                .putExtra("roomId", room.getRoomId())
                .putExtra("terZegoStream", teacherFirst ? TEACHER_STREAM : null)
                .putExtra("coursesTime", "60");
        controller = Robolectric.buildActivity(ClassRoomActivity.class, intent).setup();
        screen = controller.get();
        if (!broken) {
            // The board Room and the song list arrive asynchronously, and waiting for both lets
            // tests start with the board joined and the songs loaded. The broken case skips this
            // because its board never joins.
            await(() -> ReflectionHelpers.getField(screen, "room") != null && ReflectionHelpers.getField(screen, "classRoomSongList") != null);
        }
    }

    private ZegoLiveRoom video() {
        // The student's own ZegoLiveRoom inside the utility, whose preview, play views and
        // publishing the tests inspect.
        return ReflectionHelpers.getField(ZegoLiveRoomUtils.getInstance(), "liveRoom");
    }

    private Room board() {
        return ReflectionHelpers.getField(screen, "room");
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        click(screen.findViewById(id));
    }

    /** Taps the score button, then the given choice of the score dialog. */
    private void chooseScore(int choice) {
        click(R.id.classRoomTv1);
        click(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    private void awaitPages(int count, String shown) {
        // Waits for both the page count and the page shown, since the board updates
        // asynchronously.
        await(() -> board().getScenes().length == count && shown.equals(board().getScenePath()));
    }

    private void awaitSentToTheRoom(String songName, String bookName) throws Exception {
        // Exactly one message must arrive before it is parsed as JSON and its song and book
        // compared.
        await(() -> teacherGot.size() == 1);
        JSONObject sent = new JSONObject(teacherGot.get(0));
        assertEquals(songName, sent.optString("songName"));
        assertEquals(bookName, sent.optString("bookName"));
    }

    @Test
    public void opensWithItsVideoAndBoardAndLeaves() throws Exception {
        enter(false);
        assertEquals("陈老师", text(R.id.classRoomStudentName));
        assertEquals("在线", text(R.id.statusTv));
        // The student's own camera previews in classRoomView and the teacher's stream plays in
        // classRoomView2. The student publishes under a generated id starting with s-streamid-.
        assertSame(screen.findViewById(R.id.classRoomView), video().getPreviewView());
        assertSame(screen.findViewById(R.id.classRoomView2), video().getPlayView(TEACHER_STREAM));
        assertTrue(video().getPublishing().startsWith("s-streamid-"));
        // The board is joined, so its tools show; input stays off until a tool is picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.white_layout).getVisibility());
        assertTrue(board().isInputsDisabled());

        // While the classroom is open, backend lists one record for the room. After leaving,
        // publishing stops and the list empties; that happens asynchronously, so it is awaited.
        assertEquals(Collections.singletonList("10001:2"), backend.roomRecords(room.getRoomId()));
        click(R.id.imgLeft);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        // Destroyed here to check teardown. Nulling controller keeps leave from destroying it a
        // second time.
        controller = null;
        assertEquals(null, video().getPublishing());
        await(() -> backend.roomRecords(room.getRoomId()).isEmpty());
    }

    @Test
    public void theTeachersStreamComesAndGoesAndTheVideosSwap() throws Exception {
        enter(false);
        View own = screen.findViewById(R.id.classRoomView);
        View other = screen.findViewById(R.id.classRoomView2);
        // Tapping the teacher's view swaps the two: the stream moves to classRoomView and the
        // preview moves to classRoomView2.
        click(other);
        assertSame(own, video().getPlayView(TEACHER_STREAM));
        assertSame(other, video().getPreviewView());

        teacher.stopPublishing();
        // When the teacher stops, the status turns offline, the preview returns to classRoomView
        // and the room record is dropped. Publishing again restores online and plays the stream in
        // classRoomView2.
        await(() -> "离线".equals(text(R.id.statusTv)));
        assertSame(own, video().getPreviewView());
        await(() -> backend.roomRecords(room.getRoomId()).isEmpty());

        teacher.startPublishing(TEACHER_STREAM, "", 0);
        await(() -> "在线".equals(text(R.id.statusTv)));
        assertSame(other, video().getPlayView(TEACHER_STREAM));
    }

    @Test
    public void aTeacherWhoComesLaterTakesThePlaceOfTheWaitingPanel() throws Exception {
        // Entering with no teacher stream: the waiting panel shows until the stream appears, then
        // hides.
        enter(false, false);
        View waiting = screen.findViewById(R.id.student_video_layout);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        teacher.startPublishing(TEACHER_STREAM, "", 0);
        await(() -> "在线".equals(text(R.id.statusTv)));
        assertSame(screen.findViewById(R.id.classRoomView2), video().getPlayView(TEACHER_STREAM));
        assertEquals(View.GONE, waiting.getVisibility());
    }

    @Test
    public void aBoardThatCannotBeJoinedAndAStreamThatIsGoneAreToldOf() throws Exception {
        enter(true);
        // Both toasts must appear, in either order.
        await(() -> ShadowToast.showedToast("白板加载异常") && ShadowToast.showedToast("对方重连中，请等待。。。"));
    }

    @Test
    public void aSongOfTheListGoesOnTheBoardAndTheBoardsToolsWork() throws Exception {
        enter(false);
        chooseScore(R.id.tvMusicElectronics);
        android.app.Dialog songs = ShadowDialog.getLatestDialog();
        RecyclerView list = songs.findViewById(R.id.select_class_time_Recyclerview);
        // The song list loads asynchronously. Waiting for a second row makes sure the list is
        // filled before the first row is tapped.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(songs.findViewById(R.id.select_class_time_bt));
        assertFalse(songs.isShowing());

        // Both pages of the first song of the student's plans, the first one shown.
        awaitPages(2, "/dir/page20");
        // Each song page becomes one board scene whose ppt source is that page's image.
        assertTrue(board().getScenes()[1].getPpt().getSrc().endsWith("/music/page/1-2.png"));
        await(() -> "小星星".equals(text(R.id.tvTitle)));
        assertEquals("木琴入门 第一册", text(R.id.toTitleVice));
        // lessonSong holds the song, the book and a third slot that is empty here, so the joined
        // string ends in a space. The album test shows the third slot holding the uploaded
        // picture's URL.
        assertEquals("小星星 木琴入门 第一册 ", String.join(" ", backend.lessonSong("10001", lessonId)));
        awaitSentToTheRoom("小星星", "木琴入门 第一册");

        // classRoomTv3 and classRoomTv2 move to the next and previous page. classRoomTv5 enables
        // input with the pencil, and classRoomTv6 switches to the eraser.
        click(R.id.classRoomTv3);
        assertEquals("/dir/page21", board().getScenePath());
        click(R.id.classRoomTv2);
        assertEquals("/dir/page20", board().getScenePath());
        click(R.id.classRoomTv5);
        assertFalse(board().isInputsDisabled());
        assertEquals("pencil", board().getMemberState().getCurrentApplianceName());
        click(R.id.classRoomTv6);
        assertEquals("eraser", board().getMemberState().getCurrentApplianceName());
    }

    @Test
    public void aScoreFromTheMusicLibraryGoesOnTheBoard() throws Exception {
        enter(false);
        chooseScore(R.id.tvMusicElectronics);
        // This layout of the score dialog opens the music library, from which pickFromLibrary
        // takes a song of the chosen book.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_quku_layout));
        pickFromLibrary(screen, "木琴入门 第二册", "两只老虎");

        assertEquals("两只老虎", text(R.id.tvTitle));
        awaitPages(1, "/dir/page20");
        assertTrue(board().getScenes()[0].getPpt().getSrc().endsWith("/music/page/3-1.png"));
        // The backend learns the song asynchronously, so its first slot is awaited.
        await(() -> "两只老虎".equals(backend.lessonSong("10001", lessonId)[0]));
        awaitSentToTheRoom("两只老虎", "木琴入门 第二册");
    }

    @Test
    public void anAlbumPictureIsUploadedAndBecomesTheBoardsPage() throws Exception {
        enter(false);
        chooseScore(R.id.tvMusicAlbum);
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The classroom asks for the album picture with request code 188.
        assertEquals(188, request.requestCode);
        File picture = new File(app.getCacheDir(), "score.png");
        // A 640 by 400 white PNG is written to the cache directory and returned as the result's
        // data Uri.
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        await(() -> board().getScenes().length == 1);
        String url = board().getScenes()[0].getPpt().getSrc();
        // The uploaded picture's URL, which names the storage bucket, becomes the single page's
        // source.
        assertTrue(url, url.contains("/xmuqin-bucket/"));
        // Wider than the screen: scaled to its width.
        int width = ReflectionHelpers.getField(screen, "widthPixels");
        // Worked example: on a 1080-pixel-wide screen the page height is 400 × 1080 / 640 = 675.
        assertEquals(400.0 * width / 640, board().getScenes()[0].getPpt().getHeight(), 0.01);
        // The uploaded URL is kept at backend in the lesson's third slot.
        await(() -> url.equals(backend.lessonSong("10001", lessonId)[2]));

        // Two more, one of which is gone before its upload: the other becomes the page.
        chooseScore(R.id.tvMusicAlbum);
        request = shadowOf(screen).getNextStartedActivityForResult();
        // A multi-pick result arrives as ClipData rather than as data. The second Uri points to a
        // file that is never written.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(picture));
        two.addItem(new ClipData.Item(Uri.fromFile(new File(app.getCacheDir(), "gone.png"))));
        Intent result = new Intent();
        result.setClipData(two);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Passes once the single page shows a new URL, the upload of the readable picture.
        await(() -> board().getScenes().length == 1 && !url.equals(board().getScenes()[0].getPpt().getSrc()));
    }

    @Test
    public void aTitleTypedByHandIsKeptAndSentAndOneFromTheRoomIsShown() throws Exception {
        enter(false);
        // The pen icon opens the dialog for typing the song and book by hand.
        click(R.id.classroom_penIv);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edSongName)).setText("欢乐颂");
        ((TextView) dialog.findViewById(R.id.edBookName)).setText("小汤普森2");
        click(dialog.findViewById(R.id.tvUpdateSongYes));
        assertFalse(dialog.isShowing());
        await(() -> "欢乐颂".equals(text(R.id.tvTitle)));
        assertEquals("小汤普森2", text(R.id.toTitleVice));
        // As with a listed song, backend stores the song, the book and an empty third slot.
        assertEquals("欢乐颂 小汤普森2 ", String.join(" ", backend.lessonSong("10001", lessonId)));
        awaitSentToTheRoom("欢乐颂", "小汤普森2");

        // A first message that is not JSON changes nothing.
        teacher.sendRoomMessage(1, 1, "小星星", (code, roomID, id) -> { });
        await(() -> "欢乐颂".equals(text(R.id.tvTitle)));
        // A JSON room message from the teacher carrying songName and bookName replaces the title
        // and subtitle.
        teacher.sendRoomMessage(1, 1, "{\"songName\":\"小星星\",\"bookName\":\"儿歌集\"}", (code, roomID, id) -> { });
        await(() -> "小星星".equals(text(R.id.tvTitle)));
        assertEquals("儿歌集", text(R.id.toTitleVice));
    }

    @Test
    public void videoControlsLayoutsFullScreenAndScoreModes() throws Exception {
        enter(false);
        View own = screen.findViewById(R.id.classRoomView);
        View frame = screen.findViewById(R.id.classRoomFrameLayout);
        View boardArea = screen.findViewById(R.id.whiteWebviewLayout);
        click(R.id.classRoomTv4);
        // classRoomTv4 turns the microphone off, and classRoomFlip mirrors the student's own video
        // with scaleX −1.
        assertFalse(video().isMicEnabled());
        click(R.id.classRoomFlip);
        assertEquals(-1f, own.getScaleX(), 0f);

        int height = ReflectionHelpers.getField(screen, "heightPixels");
        // Sizes come from heightPixels: choice 1 makes the frame half the height minus 120, and
        // choice 3 the height minus 400. For a height of 1920 that is 840 and 1520. musicImage
        // then sets fixed sizes of 180 high and 100 wide.
        chooseSize(1);
        assertEquals(height / 2 - 120, frame.getLayoutParams().height);
        chooseSize(3);
        assertEquals(height - 400, frame.getLayoutParams().height);
        click(R.id.musicImage);
        assertEquals(180, frame.getLayoutParams().height);
        assertEquals(100, own.getLayoutParams().width);

        // Full screen turns to landscape and hides the board area. musicImage then places the
        // video frame inside that area, and a tap on the student's own video hides it again. The
        // landscape zoom button returns to portrait with the board shown.
        click(R.id.iv_video_zoom);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(View.GONE, boardArea.getVisibility());
        click(R.id.musicImage);
        assertSame(boardArea, frame.getParent());
        click(own);
        assertEquals(View.GONE, boardArea.getVisibility());
        click(R.id.iv_videolandscpe_zoom);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(View.VISIBLE, boardArea.getVisibility());
    }

    @Test
    public void fullScreenTurnsTheScreenWithinTheLesson() throws Exception {
        enter(false);
        click(R.id.iv_video_zoom);
        RuntimeEnvironment.setQualifiers("+land");
        // The same instance afterwards means the orientation change is handled in place instead of
        // by recreating the activity. So the status, publishing and room record carry on.
        controller.configurationChange();
        assertSame(screen, controller.get());
        assertFalse(screen.isDestroyed());
        assertEquals("在线", text(R.id.statusTv));
        assertTrue(video().getPublishing().startsWith("s-streamid-"));
        assertEquals(Collections.singletonList("10001:2"), backend.roomRecords(room.getRoomId()));
    }

    private void chooseSize(int position) {
        // The lock icon opens the size dialog; checking a row of lvScreen and submitting applies
        // it and closes the dialog.
        click(R.id.iv_video_lock);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.lvScreen)).setItemChecked(position, true);
        click(dialog.findViewById(R.id.tvScreenSubmit));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aProblemIsReported() throws Exception {
        enter(false);
        click(R.id.icon_room_more);
        // The more icon's popup is held in the activity's window field, and its baocuo entry sends
        // the report.
        android.widget.PopupWindow popup = ReflectionHelpers.getField(screen, "window");
        clickForToast(popup.getContentView().findViewById(R.id.baocuo), "我们已收到您的反馈!");
        // Exactly one report reaches backend, and it carries the lesson id.
        assertEquals(Collections.singletonList("10001 " + lessonId + " "), backend.abnormalReports());
    }

    @Test
    public void theLessonEndsOnTimeWithWarnings() throws Exception {
        enter(false);
        clock("09:55:00");
        // At 09:55 the warning toast appears for the 10:00 end given as endDate.
        await(() -> "课程还有5分钟要结束了哦".equals(ShadowToast.getTextOfLatestToast()));
        // A slow poll skips the thirty-second mark and the end's second; both still fire.
        clock("09:59:31");
        await(() -> "课程还有30秒要结束了哦".equals(ShadowToast.getTextOfLatestToast()));
        // One second past the end, a dialog opens, the status goes offline, publishing stops and
        // the room record is dropped. The dialog's confirm button closes the classroom.
        clock("10:00:01");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("离线", text(R.id.statusTv));
        assertEquals(null, video().getPublishing());
        await(() -> backend.roomRecords(room.getRoomId()).isEmpty());
        click(end.findViewById(R.id.tvConfirm));
        assertTrue(screen.isFinishing());
    }
}
