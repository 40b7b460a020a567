/*
 * Robolectric tests that drive the account screens through their views against the backend held by
 * JobTestSupport: resetting or setting a password, changing the bound phone, saving the child's
 * details and showing web pages. Each test fills fields with type, taps with click or
 * clickForToast and waits on asynchronous answers with await. It then checks the result twice: on
 * the screen, and at the backend itself through login, a direct USER_INFO request or a plain HTTP
 * fetch. Password screens are reached by their ARouter route so they get the EnterType extra as a
 * real caller sends it.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.ui.activity.BindingAccountActivity;
import com.lannotor.xylophone.minemodule.ui.activity.PasswordSetUpActivity;
import com.lannotor.xylophone.minemodule.ui.activity.ReplacePhoneActivity;
import com.lannotor.xylophone.ui.PerfectInformationActivity;
import com.lannotor.xylophone.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The account screens against the backend stand-in: password, phone, child info, web pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends JobTestSupport {

    /** Opens the password screen through its route, as the login screen and the mine tab do. */
    private PasswordSetUpActivity openPasswordScreen(String enterType) {
        // SplashActivity serves only as the activity to navigate from. openNext then yields the
        // PasswordSetUpActivity that the route started from it.
        Activity host = open(SplashActivity.class, new Intent());
        // EnterType picks the mode. "LoginActivity" gives the forgotten-password form with a phone
        // field, and "MineFragment" hides that field and shows the saved phone, as the first two
        // tests check.
        ARouter.getInstance().build("/mine/setpassword").withString("EnterType", enterType).navigation(host);
        return openNext(host, PasswordSetUpActivity.class);
    }

    /**
     * setText runs the field's text watchers, so the screen reacts as it would to typing. The hint
     * update checked in the field test depends on this.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetPasswordFromLoginScreenLogsInWithTheNewOne() throws Exception {
        PasswordSetUpActivity screen = openPasswordScreen("LoginActivity");
        assertEquals(app.getString(R.string.appForget), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        type(screen, R.id.edPhone, PHONE);
        clickForToast(screen.findViewById(R.id.butSendCode), "验证码发送成功");
        type(screen, R.id.edNewPassword, "newpass1");
        type(screen, R.id.edAgainPwd, "newpass1");
        type(screen, R.id.edCode, backend.lastCode(PHONE, 3));
        assertTrue(screen.findViewById(R.id.butConfirm).isEnabled());
        clickForToast(screen.findViewById(R.id.butConfirm), "密码修改成功");
        assertTrue(screen.isFinishing());
        // The new password now logs in and the old one is refused, which shows the backend changed
        // it and not only the screen.
        assertTrue(login(PHONE, "newpass1").success);
        assertFalse(login(PHONE, PASSWORD).success);
    }

    @Test
    public void setPasswordFromMineTabUsesTheSavedPhone() throws Exception {
        signIn();
        PasswordSetUpActivity screen = openPasswordScreen("MineFragment");
        // With the mine tab's EnterType the phone input is hidden and the saved number is shown
        // masked, so this test types no phone.
        assertEquals(View.GONE, screen.findViewById(R.id.llInputPhone).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.tvShowPhone)).getText().toString().endsWith("138****8000"));
        clickForToast(screen.findViewById(R.id.butSendCode), "验证码发送成功");
        type(screen, R.id.edNewPassword, "mine2024");
        type(screen, R.id.edAgainPwd, "mine2024");
        type(screen, R.id.edCode, backend.lastCode(PHONE, 3));
        clickForToast(screen.findViewById(R.id.butConfirm), "密码设置成功");
        assertTrue(screen.isFinishing());
        assertTrue(login(PHONE, "mine2024").success);
    }

    @Test
    public void passwordScreenChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        PasswordSetUpActivity screen = openPasswordScreen("LoginActivity");
        View confirm = screen.findViewById(R.id.butConfirm);
        // Empty fields leave the button disabled. Each click still reports the first missing
        // field, in the order phone, new password, confirmation, then code.
        assertFalse(confirm.isEnabled());
        clickForToast(confirm, "请输入手机号");
        type(screen, R.id.edPhone, PHONE);
        clickForToast(confirm, "请输入密码");
        type(screen, R.id.edNewPassword, "newpass1");
        clickForToast(confirm, "请输入确认密码");
        type(screen, R.id.edAgainPwd, "newpass2");
        // Mismatched passwords give no toast: the hint under the code field switches to
        // setPwdError, and correcting the confirmation just below restores codeToastFont.
        click(confirm);
        TextView hint = screen.findViewById(R.id.tvCodeHint);
        assertEquals(app.getString(R.string.setPwdError), hint.getText().toString());
        type(screen, R.id.edAgainPwd, "newpass1");
        assertEquals(app.getString(R.string.codeToastFont), hint.getText().toString());
        clickForToast(confirm, "请输入验证码");

        clickForToast(screen.findViewById(R.id.butSendCode), "验证码发送成功");
        // Picks a code sure to differ from the issued one: if backend issued 000000 the test types
        // 111111, otherwise 000000.
        String wrong = backend.lastCode(PHONE, 3).equals("000000") ? "111111" : "000000";
        type(screen, R.id.edCode, wrong);
        click(confirm);
        // Waits until a newer toast replaces the send-code one, meaning the server's refusal has
        // been shown. The screen stays open and the old password still works.
        await(() -> !"验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(login(PHONE, PASSWORD).success);
    }

    @Test
    public void bindingAccountLeadsToAPhoneChange() throws Exception {
        signIn();
        BindingAccountActivity binding = open(BindingAccountActivity.class, new Intent());
        assertEquals("138****8000", ((TextView) binding.findViewById(R.id.tvPhone)).getText().toString());
        click(binding.findViewById(R.id.rlChangePhone));
        ReplacePhoneActivity screen = openNext(binding, ReplacePhoneActivity.class);
        clickForToast(screen.findViewById(R.id.butSendCode), "验证码发送成功");
        type(screen, R.id.edCode, backend.lastCode(PHONE, 4));
        type(screen, R.id.edPhone, "13900139000");
        // Reset because the next click expects the same toast text. Without the reset, the toast
        // from the first send could satisfy the check before the second code is sent.
        ShadowToast.reset();
        clickForToast(screen.findViewById(R.id.butNewCode), "验证码发送成功");
        type(screen, R.id.edNewCode, backend.lastCode("13900139000", 4));
        click(screen.findViewById(R.id.butConfirm));
        // Confirm only opens a dialog, and its yes button performs the change.
        clickForToast(ShadowDialog.getLatestDialog().findViewById(R.id.tvTipsYes), "更换手机号成功");
        assertTrue(screen.isFinishing());
        // The new number is stored locally as well as at the backend, where it is now the only
        // number that logs in.
        assertEquals("13900139000", UserSP.getUserMobile());
        assertTrue(login("13900139000", PASSWORD).success);
        assertFalse(login(PHONE, PASSWORD).success);
    }

    @Test
    public void childInformationIsSavedAtTheBackend() throws Exception {
        signIn();
        PerfectInformationActivity screen = open(PerfectInformationActivity.class, new Intent());
        type(screen, R.id.edChildName, "李小木");
        click(screen.findViewById(R.id.tvWoManChild));
        click(screen.findViewById(R.id.tvDate));
        // Accepts the picker dialog as it stands, finding its button by label. The chosen date is
        // read back from tvDate to compare with the backend's copy.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
        String birthday = ((TextView) screen.findViewById(R.id.tvDate)).getText().toString();
        click(screen.findViewById(R.id.tvTargetFont));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
        String target = ((TextView) screen.findViewById(R.id.tvTargetFont)).getText().toString();
        assertNotEquals("", target);
        click(screen.findViewById(R.id.butConfirm));
        await(screen::isFinishing);
        assertEquals("李小木", UserSP.getUserName());

        // Reads the profile straight from the backend, bypassing the screen, to check each field
        // the screen sent. The tapped tvWoManChild choice is stored as sex 1.
        UserInfoModule profile = ApiClient.<UserInfoModule>post(Api.USER_INFO,
                ParameterMap.getUerInfo(UserSP.getUserId()), UserInfoModule.class).t;
        assertEquals("李小木", profile.getName());
        assertEquals(1, profile.getSex());
        assertEquals(birthday, profile.getBirthDate());
        assertEquals(target, profile.getGoal());
    }

    @Test
    public void webPagesLoadTheAgreementWithItsTitleBar() throws Exception {
        // lodingUrl sets the page that is loaded and isShowTitle sets the title bar. The bar stays
        // hidden when the extra is absent, as the second page shows.
        WebViewActivity page = open(WebViewActivity.class, new Intent()
                .putExtra("lodingUrl", WebViewInterface.studentServiceAgreement).putExtra("isShowTitle", true));
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(WebViewInterface.studentServiceAgreement, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.titleBar).getVisibility());
        WebViewActivity plain = open(WebViewActivity.class, new Intent().putExtra("lodingUrl", WebViewInterface.studentOrder));
        assertEquals(View.GONE, plain.findViewById(R.id.titleBar).getVisibility());

        // Also fetches the agreement URL directly. Scanner with the \A delimiter returns the whole
        // stream as a single token, which must be an HTML page with a title.
        HttpURLConnection connection = (HttpURLConnection) new URL(WebViewInterface.studentServiceAgreement).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>"));
        }
    }
}
