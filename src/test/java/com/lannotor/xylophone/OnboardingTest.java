/*
 * Drives the onboarding screens under Robolectric against the test backend reached through
 * ApiClient. Each test moves through a chain of activities with the JobTestSupport helpers:
 * `openNext` takes the activity the previous screen started, and the previous screen is then
 * expected to be finishing. Input goes in through TextViews and LoopView wheels. Each test then
 * checks both the screens and what the backend kept, by logging in or by fetching the profile over
 * the same API the app uses.
 */
package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.LoginModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.ui.SelectOneActivity;
import com.lannotor.xylophone.ui.SelectThreeActivity;
import com.lannotor.xylophone.ui.SelectTwoActivity;
import com.lannotor.xylophone.ui.SetPasswordActivity;
import com.lannotor.xylophone.ui.SplashActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A new student's first password and the questionnaire after it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends JobTestSupport {

    /** Opens the password screen through its route, as the login screen does. */
    private static SetPasswordActivity openSetPassword() {
        // The router needs a live activity as its navigation context, so the splash screen serves
        // as host and openNext then picks up the activity the route started from it.
        Activity host = open(SplashActivity.class, new Intent());
        ARouter.getInstance().build("/app/setpassword").navigation(host);
        return openNext(host, SetPasswordActivity.class);
    }

    /**
     * setText runs the view's TextWatchers, so screens that react to edits, such as the password
     * hint, update as if the text were typed.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Turns a wheel to index as a finger does: the wheel moves and tells its listener. */
    private static void turn(Activity screen, int wheelId, int index) {
        LoopView wheel = screen.findViewById(wheelId);
        // The index is read before the move so the listener, called by hand through the shadow,
        // gets the real previous value as its old index.
        int old = wheel.getValue();
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    private static Map<String, Object> profile() throws Exception {
        // The payload t comes back as a raw map, so Gson turns JSON numbers into Double; this is
        // why the questionnaire test expects sex as 0.0 while age stays the string "7".
        return ApiClient.<Map<String, Object>>post(Api.USER_INFO, ParameterMap.getUerInfo(UserSP.getUserId()),
                new TypeToken<Map<String, Object>>() { }.getType()).t;
    }

    @Test
    public void firstPasswordIsSavedAtTheBackend() throws Exception {
        // The code request must come first, because the login that follows reads the code the
        // backend issued for this phone and type 1 through backend.lastCode.
        String phone = "13700137000";
        ApiClient.post(Api.SEND_CODE, ParameterMap.getCode(phone, 1), Object.class);
        LoginModule student = ApiClient.<LoginModule>post(Api.LOGIN,
                ParameterMap.getLogin(phone, backend.lastCode(phone, 1), 2, ""), LoginModule.class).t;
        assertTrue(student.isStatus());
        // The token goes into UserSP so the password screen's own request carries this student's
        // session.
        UserSP.setToken(student.getToken());

        SetPasswordActivity screen = openSetPassword();
        TextView hint = screen.findViewById(R.id.tvSetPwdHint);
        type(screen, R.id.edPassword, "piano66");
        type(screen, R.id.edPwdAgain, "piano67");
        click(screen.findViewById(R.id.butConfirm));
        // With mismatched entries, confirming swaps the hint text to the setPwdError string.
        assertEquals(app.getString(R.string.setPwdError), hint.getText().toString());
        type(screen, R.id.edPwdAgain, "piano66");
        // Editing the second field back to a match restores the normal hint before any tap, so the
        // screen re-checks on every text change, not only on confirm.
        assertEquals(app.getString(R.string.setPwdHint), hint.getText().toString());
        clickForToast(screen.findViewById(R.id.butConfirm), "设置密码成功");
        openNext(screen, SelectOneActivity.class);
        assertTrue(screen.isFinishing());
        // An API login with the new password proves the backend stored it, not just the screen.
        assertTrue(login(phone, "piano66").success);
    }

    @Test
    public void questionnaireSavesTheAnswersWithTheChosenSexAndLeavesForTheMainScreen() throws Exception {
        signIn();
        SelectOneActivity one = open(SelectOneActivity.class, new Intent());
        // The test pins how wheel indices become extras: index 4 on the first wheel becomes age
        // "7", and index 0 on the second becomes sex "0".
        turn(one, R.id.loopView1, 4);
        turn(one, R.id.loopView2, 0);
        click(one.findViewById(R.id.nextOne));
        SelectTwoActivity two = openNext(one, SelectTwoActivity.class);
        assertEquals("7", two.getIntent().getStringExtra("age"));
        assertEquals("0", two.getIntent().getStringExtra("sex"));
        // Indices 1 and 2 here and 7 on the last screen lead to the levelReached and goal strings
        // checked against the saved profile below.
        turn(two, R.id.loopView1, 1);
        turn(two, R.id.loopView2, 2);
        click(two.findViewById(R.id.nextTwo));
        SelectThreeActivity three = openNext(two, SelectThreeActivity.class);
        turn(three, R.id.loopView2, 7);
        click(three.findViewById(R.id.submit));
        openNext(three, MainActivity.class);
        // Submitting on the last step finishes all three questionnaire screens, not only the last
        // one.
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());

        Map<String, Object> saved = profile();
        assertEquals("7", saved.get("age"));
        assertEquals(0.0, saved.get("sex"));
        assertEquals("中央音乐学院三级", saved.get("levelReached"));
        assertEquals("中国音乐家协会八级", saved.get("goal"));
    }

    @Test
    public void eachStepCanBeSkipped() throws Exception {
        // signIn uses the seed student, whose phone is PHONE.
        signIn();
        SetPasswordActivity password = openSetPassword();
        click(password.findViewById(R.id.tvSkip));
        SelectOneActivity one = openNext(password, SelectOneActivity.class);
        assertTrue(password.isFinishing());
        click(one.findViewById(R.id.one_skip));
        SelectTwoActivity two = openNext(one, SelectTwoActivity.class);
        // A skip passes no answers on, so the next screen's intent carries no age or levelReached
        // extra.
        assertNull(two.getIntent().getStringExtra("age"));
        click(two.findViewById(R.id.two_skip));
        SelectThreeActivity three = openNext(two, SelectThreeActivity.class);
        assertNull(three.getIntent().getStringExtra("levelReached"));
        click(three.findViewById(R.id.three_skip));
        openNext(three, MainActivity.class);
        // Skipping the password step stores none, so an API login for the seed student with
        // piano66 fails.
        assertFalse(login(PHONE, "piano66").success);
        // Skipping the questionnaire leaves levelReached at the value the profile already held.
        assertEquals("二级", profile().get("levelReached"));
    }
}
