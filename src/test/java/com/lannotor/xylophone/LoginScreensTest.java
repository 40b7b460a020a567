/*
 * Robolectric tests that follow a student from the launcher's splash screen through the consent
 * dialog, permission prompts, code or password login and on into the main screen's tab bar. Most
 * tests begin with openLogin, which starts the splash as a launcher tap would and taps through to
 * the login screen. logInByCode then completes a code login, and nextScreen reports which screen
 * the login screen started afterwards. Saved login details are read back through UserSP, and
 * one-time codes come from the backend field. Two tests reach into libraries: one resets ARouter's
 * stored context by reflection, and another collects EventBus posts to see a chosen song reach the
 * home tab.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannotor.xylophone.basemodule.module.child.StudentEventBus;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogSecrets;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.minemodule.ui.activity.PasswordSetUpActivity;
import com.lannotor.xylophone.ui.LoginActivity;
import com.lannotor.xylophone.ui.SetPasswordActivity;
import com.lannotor.xylophone.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The login screen reached from the launcher, and the main screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends JobTestSupport {

    /**
     * A number whose code login ends on SetPasswordActivity rather than the main screen, as
     * studentWithoutPasswordIsAskedToSetOne checks.
     */
    private static final String NEW_PHONE = "13700137000";

    /** Taps the splash screen, as a student does after starting the app. */
    private static LoginActivity openLogin() {
        // Uses the same action and category as a launcher tap, so the splash is started the way a
        // real app start would start it.
        SplashActivity splash = open(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(splash.findViewById(R.id.imgIntent));
        // The login screen is the one started from the splash by that tap, and openNext returns
        // it.
        return openNext(splash, LoginActivity.class);
    }

    /**
     * setText notifies any TextWatcher on the field, so the screen reacts just as it would to
     * typing, for example by enabling or disabling the login button.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Phone and code of the code tab, the agreement ticked, and the login button tapped. */
    private void logInByCode(LoginActivity login, String phone) {
        type(login, R.id.edPhone, phone);
        // A code exists to read back only after a send succeeds, and the send button must turn
        // disabled once it does.
        clickForToast(login.findViewById(R.id.butSendCode), "验证码发送成功");
        assertFalse(login.findViewById(R.id.butSendCode).isEnabled());
        // Reads the code the backend produced for this number, so the login uses a valid code.
        type(login, R.id.edCode, backend.lastCode(phone, 1));
        // Without the tick the login is refused with an agreement toast, as the field-check test
        // shows.
        click(login.findViewById(R.id.cbAgreement));
        assertTrue(login.findViewById(R.id.butLogin).isEnabled());
        click(login.findViewById(R.id.butLogin));
        // A successful login finishes the login screen, so this wait marks the point where the
        // next screen has been chosen.
        await(login::isFinishing);
    }

    /** The screen started last, passing over the system's permission request. */
    private static String nextScreen(Activity from) {
        // Each call removes one intent from Robolectric's queue. Intents without a component, such
        // as the permission request, are skipped until one that names a class appears.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void agreementDialogIsAskedOnceAndAgreedTo() {
        // The first open after install shows the consent dialog on top of the login screen.
        openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSecrets && dialog.isShowing());
        click(dialog.findViewById(R.id.tvSecretsSubmit));
        assertFalse(dialog.isShowing());
        // Agreeing stores 2, while refusing leaves -1, as the next test checks.
        assertEquals(2, UserSP.getInitStudentDialogSecrets());

        // Keeps the dialog count so the second open can be shown to add none: the stored agreement
        // is still in place.
        int shown = ShadowDialog.getShownDialogs().size();
        openLogin();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void leavingTheAgreementDialogEndsTheApp() {
        openLogin();
        // A one-element array lets the anonymous manager record the exit status; -1 means exit was
        // never called.
        int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, so installing this manager does not block the rest of the
            // test, including restoring the previous manager in the finally block.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSecretsCancel).performClick();
            // Reached only if the cancel click returned normally, meaning the app did not try to
            // exit.
            fail("the app went on");
        } catch (SecurityException expected) {
            assertEquals(0, exitStatus[0]);
        } finally {
            // Restored in finally so later tests run under the previous manager even if an
            // assertion fails.
            System.setSecurityManager(before);
        }
        // A refused agreement stores nothing, so the dialog will be shown again on the next start.
        assertEquals(-1, UserSP.getInitStudentDialogSecrets());
    }

    @Test
    public void firstStartAsksForNotificationsAndPermissions() {
        // Turning notifications off makes the login screen show its prompt to open notification
        // settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        LoginActivity login = openLogin();
        List<String> asked = Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions);
        // containsAll only checks that these permissions are among those asked for, so asking for
        // others as well still passes.
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请在“通知”中打开通知权限", shadowOf(prompt).getMessage().toString());
        // The positive button must open the system notification settings for this app's package.
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void codeLoginKeepsTheLoginAndOpensTheMainScreen() {
        LoginActivity login = openLogin();
        logInByCode(login, PHONE);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertFalse(UserSP.getToken().isEmpty());
        // The id, mobile and name come from the backend's account for PHONE and must have been
        // saved by the login.
        assertEquals("10001", UserSP.getUserId());
        assertEquals(PHONE, UserSP.getUserMobile());
        assertEquals("王小乐", UserSP.getUserName());
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        LoginActivity login = openLogin();
        // This tab switches to password mode: the account fields show and the code fields are
        // hidden.
        click(login.findViewById(R.id.tvAccount));
        assertEquals(View.VISIBLE, login.findViewById(R.id.llAccount).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.llCode).getVisibility());
        type(login, R.id.edPhone, PHONE);
        type(login, R.id.edPassword, PASSWORD);
        click(login.findViewById(R.id.cbAgreement));
        click(login.findViewById(R.id.butLogin));
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertFalse(UserSP.getToken().isEmpty());
    }

    @Test
    public void loginChecksItsFieldsAndTheAgreementAndShowsTheServersRefusal() {
        LoginActivity login = openLogin();
        View button = login.findViewById(R.id.butLogin);
        // The button starts disabled, yet the checks below still answer each click with a toast.
        assertFalse(button.isEnabled());
        clickForToast(button, "请输入手机号");
        type(login, R.id.edPhone, PHONE);
        clickForToast(button, "请输入验证码");
        // The send-code button checks the phone field on its own, separately from the login
        // button.
        type(login, R.id.edPhone, "");
        clickForToast(login.findViewById(R.id.butSendCode), "请输入手机号");

        click(login.findViewById(R.id.tvAccount));
        type(login, R.id.edPhone, PHONE);
        clickForToast(button, "请输入密码");
        // The password length decides the button: "wrong" (5 characters) leaves it disabled, and
        // "wrong1" (6) enables it even with the agreement still unticked.
        type(login, R.id.edPassword, "wrong");
        assertFalse(button.isEnabled());
        type(login, R.id.edPassword, "wrong1");
        assertTrue(button.isEnabled());
        // With valid fields, an unticked agreement is the next thing refused.
        clickForToast(button, "请阅读并同意" + app.getString(R.string.agreementFont));
        click(login.findViewById(R.id.cbAgreement));
        // The server's refusal is shown as a toast, and the screen stays open with no token saved.
        clickForToast(button, "手机号或密码错误");
        assertFalse(login.isFinishing());
        assertTrue(UserSP.getToken().isEmpty());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.edPassword);
        View eye = login.findViewById(R.id.imgVisible);
        // The first tap shows the password as text, and the second hides it again.
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void forgottenPasswordOpensTheResetScreen() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvForget));
        PasswordSetUpActivity reset = openNext(login, PasswordSetUpActivity.class);
        // enterType records which screen opened the reset screen.
        assertEquals("LoginActivity", reset.enterType);
        assertEquals(app.getString(R.string.appForget), ((TextView) reset.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = openLogin();
        // The links and pages arrays are parallel: a click at index i must open the page at index
        // i. Each intent is taken from the queue straight away, so the indexes stay in step.
        int[] links = {R.id.agreementFont1, R.id.agreementFont2, R.id.agreementFont3};
        String[] pages = {WebViewInterface.studentServiceAgreement, WebViewInterface.privacyProtection,
                WebViewInterface.childrenPrivacy};
        for (int i = 0; i < links.length; i++) {
            click(login.findViewById(links[i]));
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // "lodingUrl" is the extra name as the web screen reads it.
            assertEquals(pages[i], page.getStringExtra("lodingUrl"));
            assertTrue(page.getBooleanExtra("isShowTitle", false));
        }
    }

    @Test
    public void savedLoginGoesStraightToTheMainScreen() throws Exception {
        // With a saved login, the login screen finishes at once and starts the main screen without
        // any input.
        signIn();
        LoginActivity login = openLogin();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void studentWithoutPasswordIsAskedToSetOne() throws Exception {
        // A navigation without a context starts from the application that ARouter was first set
        // up with, in this run an earlier test's; it is given this test's, as in one app run.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is private and static, so access is opened and a null receiver is passed to
        // set it.
        context.setAccessible(true);
        context.set(null, app);
        LoginActivity login = openLogin();
        logInByCode(login, NEW_PHONE);
        assertEquals(SetPasswordActivity.class.getName(), nextScreen(login));
        assertEquals(NEW_PHONE, UserSP.getUserMobile());
    }

    @Test
    public void mainScreenHostsTheFiveTabs() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        ViewGroup bar = main.findViewById(R.id.llTabs);
        // The bar holds exactly one child per MainTab constant.
        assertEquals(MainTab.values().length, bar.getChildCount());
        for (MainTab tab : MainTab.values()) {
            // Indicators are found by getId() - 1, so the test expects tab ids to count from 1 in
            // bar order; an id of 3 picks child 2.
            View indicator = bar.getChildAt(tab.getId() - 1);
            assertEquals(app.getString(tab.getTag()), ((TextView) indicator.findViewById(R.id.tvTab)).getText().toString());
            click(indicator);
            assertTrue(indicator.isSelected());
            // Each tap must both select the indicator and put that tab's fragment class into the
            // content container.
            assertTrue(tab.getClazz().isInstance(shownTab(main)));
        }
    }

    private static Fragment shownTab(MainActivity main) {
        // The fragment currently in the content container, which is the tab on show.
        return main.getSupportFragmentManager().findFragmentById(R.id.realTabContent);
    }

    /** Receives what the main screen posts for the home tab. */
    public static class SongListener {
        final List<StudentEventBus> songs = new ArrayList<>();

        @Subscribe
        public void onSong(StudentEventBus event) {
            songs.add(event);
        }
    }

    @Test
    public void songPickedInTheLibraryGoesToTheHomeTab() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        // Moving away from the home tab first lets the test prove that the library's result
        // switches back to it.
        click(((ViewGroup) main.findViewById(R.id.llTabs)).getChildAt(MainTab.Tab_03.getId() - 1));
        RouteSkip.skipToMusicLibrary(main, "student");
        // The recorded intent carries the request code, so results passed back through it reach
        // the main screen's result handling.
        Intent library = shadowOf(main).getNextStartedActivityForResult().intent;

        SongListener listener = new SongListener();
        // The default bus is shared by the whole test run, so the listener is removed in finally
        // to keep it from collecting other tests' posts.
        EventBus.getDefault().register(listener);
        try {
            // A cancelled pick posts nothing.
            shadowOf(main).receiveResult(library, Activity.RESULT_CANCELED, null);
            assertTrue(listener.songs.isEmpty());
            // A MUSIC_LIBRARY result that carries a musicBean must post exactly one event holding
            // it and switch to the home tab.
            shadowOf(main).receiveResult(library, RouteSkip.MUSIC_LIBRARY, new Intent().putExtra("musicBean", new MusicBean()));
            assertEquals(1, listener.songs.size());
            assertNotNull(listener.songs.get(0).musicBean);
            assertTrue(MainTab.Tab_01.getClazz().isInstance(shownTab(main)));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
