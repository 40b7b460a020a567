/*
 * Drives a phone-number login screen with two modes, selected by two tabs: a one-time SMS code
 * (loginType 2, the default) and a password (loginType 1). Every edit passes through
 * onListeningChange, which enables the login button only when the phone field and the active
 * mode's field look complete. A tap then runs setLoginJudge, which validates the input, gets a
 * push registration id and hands the request to presenter. Results come back through the
 * DataTwoContract.View callbacks: showDataInfo stores the session in UserSP and leaves the screen,
 * and showTwoDataInfo handles the code-send reply. On creation the screen also requests runtime
 * permissions, prompts for notifications and shows the consent dialog while the stored flag is -1.
 */
package com.lannotor.xylophone.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.MainActivity;
import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.LoginModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.LoginPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogSecrets;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 登录
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity implements DataTwoContract.View<BaseModule<LoginModule>, BaseModule>,
        DialogSecrets.onClick {
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.edPhone)
    ZpPhoneEditText edPhone;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.tvPwdHint)
    TextView tvPwdHint;
    @BindView(R.id.imgVisible)
    ImageView imgVisible;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.tvCodeHint)
    TextView tvCodeHint;
    @BindView(R.id.butSendCode)
    CountButton butSendCode;
    @BindView(R.id.butLogin)
    Button butLogin;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;

    /**
     * 1 selects password login and 2 selects code login. It starts at 2 to match the code tab that
     * initView selects, and both the watcher and setLoginJudge branch on it.
     */
    private int loginType = 2;
    private boolean passwordHidden = true;
    /**
     * Assigned only through setPresenter and used only for the login request; verification codes
     * go through loginPresenter instead.
     */
    private DataTwoContract.Presenter presenter;
    private LoginPresenter loginPresenter;
    /**
     * Input values read at click time; registrationId is the push id sent along with the login
     * request.
     */
    private String strPhone, strPassword, strCode, registrationId;
    private DialogLoading dialogLoading;
    private DialogSecrets dialogSecrets;
    RxPermissions rxPermissions;

    /**
     * Runs before the layout is used and acts as an entry gate. If this activity is not the task
     * root and was started by the launcher's MAIN intent, it just finishes. A stored token skips
     * login and opens MainActivity. The layout id is returned in every branch, even after
     * finish().
     */
    @Override
    protected int getViewID() {
        //不是任务栈的根且通过点击桌面图标启动时直接关闭
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
        } else if (!TextUtils.isEmpty(UserSP.getToken())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // RxPermissions must exist before applyForPermissions uses it on the next line.
        rxPermissions = new RxPermissions(this);
        applyForPermissions();
        // Selects the code tab so the UI matches the initial loginType of 2.
        setTabText(tvCode, tvAccount, llCode, llAccount);
        dialogLoading = new DialogLoading(this);
        loginPresenter = new LoginPresenter(this, this);

        //通知权限未开启时，弹出对话框引导去设置
        updateNotice();

        dialogSecrets = new DialogSecrets(this, this);
        LogUtils.e("=========" + UserSP.getInitStudentDialogSecrets());
        // -1 means consent has not been given yet. onSubmit stores 2, which keeps the dialog from
        // showing on later launches.
        if (UserSP.getInitStudentDialogSecrets() == -1)
            dialogSecrets.show();
    }

    @Override
    protected void setListener() {
        // Starts disabled; only the watcher's afterTextChanged can enable it.
        butLogin.setEnabled(false);
        edPhone.addTextChangedListener(onListeningChange);
        // Caps the phone field at 13 characters, the same length the watcher requires exactly.
        edPhone.setFilters(AppUtils.setPhoneLength(13));
        edPassword.addTextChangedListener(onListeningChange);
        edCode.addTextChangedListener(onListeningChange);
    }


    /**
     * Single dispatcher for every clickable view, wired up by LoginActivity_ViewBinding.
     */
    @OnClick({R.id.tvAccount, R.id.tvCode, R.id.imgVisible, R.id.butSendCode, R.id.butLogin, R.id.tvForget, R.id.imgLeft,
            R.id.agreementFont1, R.id.agreementFont2, R.id.agreementFont3})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            case R.id.tvAccount:
                // loginType changes before the other field is cleared, so any watcher callback the
                // clear triggers already judges the new mode.
                setTabText(tvAccount, tvCode, llAccount, llCode);
                loginType = 1;
                edCode.setText("");
                break;
            case R.id.tvCode:
                setTabText(tvCode, tvAccount, llCode, llAccount);
                loginType = 2;
                edPassword.setText("");
                break;
            case R.id.imgVisible:
                // passwordHidden == true means the password is currently masked. The first tap
                // reveals it and switches to the open-eye icon.
                if (passwordHidden) {
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_open_eyes));
                    passwordHidden = false;
                } else {
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_closed_eyes));
                    passwordHidden = true;
                }
                break;
            case R.id.tvForget:
                ARouter.getInstance().build("/mine/setpassword")
                        .withString("EnterType", "LoginActivity")
                        .navigation(this);
                break;
            case R.id.butSendCode:
                // Only the phone number is needed to request a code; the 1 passed to
                // ParameterMap.getCode is a fixed argument.
                strPhone = edPhone.getPhoneText();
                if (TextUtils.isEmpty(strPhone)) {
                    ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
                    return;
                }
                loginPresenter.sendCode(ParameterMap.getCode(strPhone, 1));
                break;
            case R.id.butLogin:
                setLoginJudge();
                break;
            case R.id.agreementFont1:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("lodingUrl", WebViewInterface.studentServiceAgreement); //传递一个url
                intent.putExtra("isShowTitle", true); //isShowTitle告诉webviewActivity是否显示标题
                startActivity(intent);
                break;
            case R.id.agreementFont2:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("lodingUrl", WebViewInterface.privacyProtection); //传递一个url
                privacyIntent.putExtra("isShowTitle", true); //isShowTitle告诉webviewActivity是否显示标题
                startActivity(privacyIntent);
                break;
            case R.id.agreementFont3:
                Intent childrenPrivacyIntent = new Intent(this, WebViewActivity.class);
                childrenPrivacyIntent.putExtra("lodingUrl", WebViewInterface.childrenPrivacy); //传递一个url
                childrenPrivacyIntent.putExtra("isShowTitle", true); //isShowTitle告诉webviewActivity是否显示标题
                startActivity(childrenPrivacyIntent);
                break;

        }
    }

    /**
     * Styles the chosen tab larger and darker (text size 22 against 16) and shows only its
     * underline. Callers swap the argument order to switch tabs, as OnViewClick does for both
     * tabs.
     */
    public void setTabText(TextView selectedText, TextView otherText, LinearLayout selectedLine, LinearLayout otherLine) {
        selectedText.setTextColor(getResources().getColor(R.color.six3Color));
        selectedText.setTextSize(22);

        otherText.setTextColor(getResources().getColor(R.color.six8Color));
        otherText.setTextSize(16);


        selectedLine.setVisibility(View.VISIBLE);
        otherLine.setVisibility(View.GONE);
    }


    /**
     * Checks the phone first, then the field of the current mode, then the agreement checkbox, and
     * stops at the first failure with a toast. Only the active mode's value is sent: in code mode
     * with code 123456, that code goes into ParameterMap.getLogin and the password field is
     * ignored.
     */
    private void setLoginJudge() {
        strPhone = edPhone.getPhoneText();
        strPassword = edPassword.getText().toString().trim();
        strCode = edCode.getText().toString().trim();

        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
            return;
        }

        if (loginType == 2) {
            if (TextUtils.isEmpty(strCode)) {
                ToastUtils.showToast(this, "请输入验证码", R.color.themeColor);
                return;
            }
        } else {
            if (TextUtils.isEmpty(strPassword)) {
                ToastUtils.showToast(this, "请输入密码", R.color.themeColor);
                return;
            }
        }
        if (!cbAgreement.isChecked()) {
            ToastUtils.showToast(this, "请阅读并同意" + getResources().getString(R.string.agreementFont), R.color.themeColor);
            return;
        }
        String codeOrPassword = loginType == 2 ? strCode : strPassword;
        // The push registration id is cached in UserSP. It is read from JPush and stored only when
        // the cache is empty; later logins reuse the cached value.
        if (!UserSP.getStuPushtoken().isEmpty()) {
            registrationId = UserSP.getStuPushtoken();
        } else {
            registrationId = JPushInterface.getRegistrationID(this);
            UserSP.setStuPushtoken(registrationId);
        }
        LogUtils.e("=========" + registrationId);
        presenter.loadData(ParameterMap.getLogin(strPhone, codeOrPassword, loginType, registrationId));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard tied to the phone field as the screen is destroyed.
        AppUtils.hintKeyBoard(this, edPhone);
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showDataInfo(BaseModule<LoginModule> response) {
        // A response with success false causes no action in this method.
        if (response.success) {
            // Token, user id and mobile are always overwritten. Photo and name are saved only when
            // non-empty, so previously stored values survive an empty reply.
            UserSP.setToken(response.t.getToken());
            UserSP.setUserId(response.t.getUserId());
            UserSP.saveUserMobile(response.t.getMobile());

            if (!TextUtils.isEmpty(response.t.getUserphoto())) {
                UserSP.setPhoto(response.t.getUserphoto());
            }
            if (!TextUtils.isEmpty(response.t.getUserName())) {
                UserSP.setUserName(response.t.getUserName());
            }
            // A true status flag routes the user to the set-password screen instead of
            // MainActivity. finish() runs in both cases, so back does not return to the login
            // screen.
            if (response.t.isStatus()) {
                ARouter.getInstance().build("/app/setpassword").navigation();
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }

    }

    @Override
    public void showTwoDataInfo(BaseModule response) {
        // Reply to loginPresenter.sendCode; a successful reply starts the CountButton countdown.
        if (response.success) {
            ToastUtils.showToast(this, "验证码发送成功", R.color.themeColor);
            butSendCode.start();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Both error callbacks only toast the message text they receive.
        ToastUtils.showToast(this, errorMsg, R.color.themeColor);
    }

    @Override
    public void showTwoError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg, R.color.themeColor);
    }


    /**
     * Reads the app-level notification switch. If it is off, shows a dialog whose positive button
     * opens the most specific notification settings page the OS version supports.
     */
    private void updateNotice() {
        final boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!notificationsEnabled) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // Android 8.0 and later take the package through the platform's
                            // EXTRA_APP_PACKAGE key.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {//4.4
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            }
                            startActivity(intent);
                        }
                    }).create();
            // Button colors are set after show(), because AlertDialog.getButton returns the
            // buttons only once the dialog has been shown.
            alertDialog.show();
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.BLACK);
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * When AppUtils.isMarshmallow is true, asks for storage, location, contacts, phone state,
     * camera and microphone in one RxPermissions request. The single Boolean result is received
     * here but not acted on.
     */
    private void applyForPermissions() {
        if (AppUtils.isMarshmallow()) {
            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 监听输入框状态
     */
    public TextWatcher onListeningChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            butLogin.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (loginType==2){
                boolean phoneComplete = edPhone.getText().toString().length() == 13;
                boolean codeComplete = edCode.getText().toString().length() >= 6;
                // & does not short-circuit, but both operands are plain booleans, so the result is
                // the same as with &&.
                if (phoneComplete & codeComplete)
                    butLogin.setEnabled(true);
            }else {
                boolean phoneComplete = edPhone.getText().toString().length() == 13;
                // > 5 means at least 6 characters, the same minimum the code mode uses.
                boolean passwordComplete = edPassword.getText().toString().length() > 5;
                if (phoneComplete & passwordComplete)
                    butLogin.setEnabled(true);
            }


        }
    };

    @Override
    public void onCancel() {
        dialogSecrets.dismiss();
        System.exit(0);
        UserSP.setInitStudentDialogSecrets(-1);
    }

    @Override
    public void onSubmit() {
        dialogSecrets.dismiss();
        UserSP.setInitStudentDialogSecrets(2);
        LogUtils.e("=========" + UserSP.getInitStudentDialogSecrets());
    }
}
