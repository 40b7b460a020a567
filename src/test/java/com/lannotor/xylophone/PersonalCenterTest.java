/*
 * Exercises the personal-center screen under Robolectric with native graphics, so bitmaps really
 * decode and compress. Each test signs in the seed student and waits for the profile to fill the
 * fields. It then edits fields, picks values in dialogs or picks an avatar, and checks both the UI
 * and what USER_INFO returns. Avatar tests walk the result flow by hand: the head sheet starts an
 * activity for a result, the test opens that activity itself, and the shadow hands the result
 * back. The upload then fills the private field imgOssUrl, read by reflection, which a later save
 * sends to the backend.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.ui.activity.PersonalCenterActivity;
import com.lannotor.xylophone.minemodule.ui.activity.SelectPersonalityHeadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** The personal center against the backend stand-in: profile, save, and the avatar upload to its OSS bucket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest extends JobTestSupport {

    /** Opens the screen as the mine tab does and waits for the seed student's profile. */
    private PersonalCenterActivity openLoaded() throws IOException {
        // Sign-in comes first so UserSP holds a session and user id when the screen asks for the
        // profile; seeing the seed name in the field marks that the load finished.
        signIn();
        PersonalCenterActivity screen = open(PersonalCenterActivity.class, new Intent(app, PersonalCenterActivity.class));
        await(() -> text(screen, R.id.edChildName).equals("王小乐"));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static UserInfoModule profile() throws IOException {
        // This is the same request the screen makes, typed into UserInfoModule this time so its
        // getters can be compared with the field texts.
        return ApiClient.<UserInfoModule>post(Api.USER_INFO, ParameterMap.getUerInfo(UserSP.getUserId()), UserInfoModule.class).t;
    }

    /** Picks in the picker dialog that the view opens. */
    private static void pick(Activity screen, int id) {
        click(screen.findViewById(id));
        // Taps 完成 in the newest dialog without turning anything, so whatever the picker starts on
        // is taken.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
    }

    /** Saves (the screen sends 500 ms after the tap) and waits until the screen closes. */
    private static void save(Activity screen) {
        click(screen.findViewById(R.id.butConfirm));
        // Advancing the main looper by 500 ms runs the delayed send; without it no request goes
        // out and the toast never comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> "信息更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }

    /** Opens the head sheet, takes one of its choices and returns the activity started for a result. */
    private static IntentForResult chooseHead(Activity screen, int choice) {
        click(screen.findViewById(R.id.flEditPhoto));
        // choice is the view id of one option in the sheet dialog; the activity it starts is only
        // recorded by Robolectric, not launched, so it is fetched from the shadow.
        click(ShadowDialog.getLatestDialog().findViewById(choice));
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Waits for the upload's URL and the loading box to close. */
    private static String awaitUpload(PersonalCenterActivity screen) {
        // The loading dialog is captured now, while it is the latest, so the wait checks that this
        // dialog has hidden rather than some later one.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> ReflectionHelpers.getField(screen, "imgOssUrl") != null && !loading.isShowing());
        String url = ReflectionHelpers.getField(screen, "imgOssUrl");
        // The URL must lie under the backend's base URL in the xmuqin-bucket path, showing the
        // file went to the backend's bucket.
        assertTrue(url, url.startsWith(ApiClient.baseUrl() + "xmuqin-bucket/"));
        return url;
    }

    private static byte[] fetch(String url) throws IOException {
        // A real HTTP GET against the test backend; any status other than 200 fails before the
        // body is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the body in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void profileLoadsIntoTheFields() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        assertEquals(app.getString(R.string.personalCenter), text(screen, R.id.tvTitle));
        // Sex shows as colour: the selected label takes themeColor and the other takes six3Color.
        int selected = app.getColor(R.color.themeColor);
        assertEquals(selected, ((TextView) screen.findViewById(R.id.tvManChild)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.six3Color), ((TextView) screen.findViewById(R.id.tvWoManChild)).getCurrentTextColor());
        assertEquals("2015-06-01", text(screen, R.id.tvDate));
        assertEquals("考级    四级", text(screen, R.id.tvTargetFont));
        assertEquals("2025-12", text(screen, R.id.tvTargetDate));
        assertEquals("北京市朝阳区望京街道 8 号", text(screen, R.id.edAddres));
        // With the seed name present, the confirm button starts enabled.
        assertTrue(screen.findViewById(R.id.butConfirm).isEnabled());
    }

    @Test
    public void editedProfileIsSavedAtTheBackend() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        ((TextView) screen.findViewById(R.id.edChildName)).setText("李小木");
        // Tapping the woman label makes the saved sex 1.
        click(screen.findViewById(R.id.tvWoManChild));
        pick(screen, R.id.tvDate);
        pick(screen, R.id.tvTargetFont);
        pick(screen, R.id.tvTargetDate);
        ((TextView) screen.findViewById(R.id.edAddres)).setText("上海市徐汇区漕溪北路 1 号");
        // Picked values are read back from the screen, because the pickers' start values are not
        // fixed here, and are then compared with what the backend saved.
        String birthday = text(screen, R.id.tvDate);
        String target = text(screen, R.id.tvTargetFont);
        String targetDate = text(screen, R.id.tvTargetDate);
        save(screen);
        assertEquals("李小木", UserSP.getUserName());

        UserInfoModule profile = profile();
        assertEquals("李小木", profile.getName());
        assertEquals(1, profile.getSex());
        assertEquals(birthday, profile.getBirthDate());
        // The target picker's start value is fixed, and its displayed text is saved as the goal
        // unchanged.
        assertEquals("中国音乐学院    一级", profile.getGoal());
        assertEquals(target, profile.getGoal());
        assertEquals(targetDate, profile.getGoalDate());
        assertEquals("上海市徐汇区漕溪北路 1 号", profile.getAddress());
        // The picks must really change the birthday and target date from their seed values;
        // otherwise the equality checks above would pass even if picking did nothing.
        assertFalse(birthday.equals("2015-06-01") || targetDate.equals("2025-12"));
    }

    @Test
    public void defaultHeadIsUploadedAndSavedAsTheAvatar() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        IntentForResult request = chooseHead(screen, R.id.tvHeadPersonality);
        // The request codes, 99 here and 188 for the album, are pinned as the screen uses them.
        assertEquals(99, request.requestCode);
        SelectPersonalityHeadActivity heads = open(SelectPersonalityHeadActivity.class, request.intent);
        GridView grid = heads.findViewById(R.id.gridView);
        assertEquals(7, grid.getCount());
        // Position 2 is the third head; a null view and id 0 are passed on to the item listener.
        grid.performItemClick(null, 2, 0);
        assertTrue(heads.isFinishing());
        Intent result = shadowOf(heads).getResultIntent();
        // Hands the head screen's result code and intent back to the personal center, as the
        // system would after it finishes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(heads).getResultCode(), result);

        String url = awaitUpload(screen);
        // The head screen returns a path relative to a xiaomuqin folder in external storage; the
        // full path is rebuilt here so the file's bytes can be compared with what the bucket
        // serves.
        File head = new File(Environment.getExternalStorageDirectory(), "xiaomuqin/" + result.getStringExtra("filePath"));
        byte[] stored = fetch(url);
        assertArrayEquals(Files.readAllBytes(head.toPath()), stored);
        // The third head (yellow) was picked.
        int pixel = BitmapFactory.decodeByteArray(stored, 0, stored.length).getPixel(10, 10);
        // Each channel at pixel (10, 10) must lie within 7 of its expected value; on failure the
        // message shows the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0xFD) < 8
                && Math.abs(Color.green(pixel) - 0xD8) < 8 && Math.abs(Color.blue(pixel) - 0x35) < 8);

        // Saving after the upload sends imgOssUrl as the profile's image URL.
        save(screen);
        assertEquals(url, profile().getImgUrl());
    }

    @Test
    public void albumPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        IntentForResult request = chooseHead(screen, R.id.tvHeadAlbum);
        assertEquals(188, request.requestCode);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        File picture = new File(app.getCacheDir(), "album.jpg");
        // A solid blue 40x40 JPEG in the cache dir acts as the picked photo; the result carries
        // its file Uri as data, as an ACTION_PICK reply does.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        String url = awaitUpload(screen);
        // The bucket must hold the picked file's exact bytes, so the upload sends the file without
        // re-encoding it.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(url));
        save(screen);
        assertEquals(url, profile().getImgUrl());
    }

    @Test
    public void saveStaysOffForABlankName() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        TextView name = screen.findViewById(R.id.edChildName);
        // An empty name and a name of only spaces both disable confirm, and any non-blank name
        // enables it again.
        name.setText("");
        assertFalse(screen.findViewById(R.id.butConfirm).isEnabled());
        name.setText("   ");
        assertFalse(screen.findViewById(R.id.butConfirm).isEnabled());
        name.setText("小木");
        assertTrue(screen.findViewById(R.id.butConfirm).isEnabled());
    }

    @Test
    public void backingOutOfTheDefaultHeadsLeavesNoLoadingBox() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        IntentForResult request = chooseHead(screen, R.id.tvHeadPersonality);
        SelectPersonalityHeadActivity heads = open(SelectPersonalityHeadActivity.class, request.intent);
        // Leaving through the back arrow hands back whatever result the head screen holds;
        // delivering it must not start an upload.
        click(heads.findViewById(R.id.imgLeft));
        assertTrue(heads.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());
        // Running the pending main-thread tasks lets any dialog that the result opens show before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ReflectionHelpers.getField(screen, "imgOssUrl"));
    }

    @Test
    public void backKeyOnTheDefaultHeadsLeavesTheScreenAsItWas() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        IntentForResult request = chooseHead(screen, R.id.tvHeadPersonality);
        SelectPersonalityHeadActivity heads = open(SelectPersonalityHeadActivity.class, request.intent);
        // The back key takes the same path as the arrow, and the personal center itself stays
        // open.
        heads.onBackPressed();
        assertTrue(heads.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());
        assertFalse(screen.isFinishing());
        assertNull(ReflectionHelpers.getField(screen, "imgOssUrl"));
    }

    @Test
    public void failedUploadIsToldToTheStudent() throws Exception {
        PersonalCenterActivity screen = openLoaded();
        IntentForResult request = chooseHead(screen, R.id.tvHeadAlbum);
        File picture = new File(app.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With the backend stopped before the result arrives, the upload's connection fails.
        backend.stop(); // the network is gone
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // On failure, the failure toast appears, the loading box closes and no URL is kept.
        await(() -> "头像上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ReflectionHelpers.getField(screen, "imgOssUrl"));
    }

    @Test
    public void defaultHeadThatCouldNotBeWrittenIsNotHandedBack() throws Exception {
        // a file where the heads' folder should be, so the folder can't be made
        assertTrue(new File(Environment.getExternalStorageDirectory(), "xiaomuqin").createNewFile());
        // With the folder blocked, picking a head hands back an empty filePath rather than a path
        // to a file that was never written.
        SelectPersonalityHeadActivity heads = open(SelectPersonalityHeadActivity.class, new Intent());
        ((GridView) heads.findViewById(R.id.gridView)).performItemClick(null, 2, 0);
        assertEquals("", shadowOf(heads).getResultIntent().getStringExtra("filePath"));
    }
}
