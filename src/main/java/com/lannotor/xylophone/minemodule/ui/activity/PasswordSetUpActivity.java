/*
 * Screen for setting a password while logged in, or resetting it while logged out, chosen by the
 * enterType extra. initView injects enterType and creates the presenter and the loading dialog.
 * setListener then picks the layout from enterType and puts one text watcher on all four inputs.
 * That watcher enables butConfirm only while the field lengths pass. A tap on butConfirm runs
 * setLoginJudge, which validates the input and sends the request through passwordSetUpPresenter
 * when logged out, or through the injected presenter otherwise. Results return through the
 * contract callbacks, which show a toast and then either finish or start the code countdown.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.PasswordSetUpPresenter;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;

/**
 * @ClassName: PasswordSetUpActivity
 * @Description: 设置密码/修改密码
 */
@Route(path ="/mine/setpassword")
public class PasswordSetUpActivity extends BaseActivity
        implements DataThreeContract.View<BaseModule, BaseModule, BaseModule>{
    /**
     * Assigned only through setPresenter; setLoginJudge uses it for the logged-in path.
     */
    private DataThreeContract.Presenter presenter;
    /**
     * Created in initView; OnViewClick uses it to request a code, and setLoginJudge uses it for
     * the logged-out reset.
     */
    private PasswordSetUpPresenter passwordSetUpPresenter;//免登陆验证评价器

    private DialogLoading dialogLoading;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShowPhone)
    TextView tvShowPhone;

    @BindView(R.id.llInputPhone)
    LinearLayout llInputPhone;
    @BindView(R.id.edPhone)//此控件只是页面输入框是未登录
    ZpPhoneEditText edPhone;
    @BindView(R.id.edNewPassword)
    EditText edNewPassword;
    @BindView(R.id.imgVisible)
    ImageView imgVisible;//密码是否可见

    @BindView(R.id.edAgainPwd)
    EditText edAgainPwd;
    @BindView(R.id.imgShowPwd)
    ImageView imgShowPwd;//密码是否可见
    @BindView(R.id.butSendCode)
    CountButton butSendCode;//发送验证码
    @BindView(R.id.edCode)
    EditText edCode;//输入的验证码
    @BindView(R.id.tvCodeHint)
    TextView tvCodeHint;//设置密码成功/错误提示

    @BindView(R.id.butConfirm)
    TextView butConfirm;//确定
    /**
     * True while edNewPassword masks its input; OnViewClick flips it together with the input type
     * and the eye icon.
     */
    private boolean newPwdHidden=true;
    /**
     * Same meaning as newPwdHidden, but for the confirm field and imgShowPwd.
     */
    private boolean againPwdHidden =true;
    /**activity或者fragment传过来的信息*/
    @Autowired(name = "EnterType")
    public String enterType;
    //各控件获取的字符串
    private String strPhone;//手机号
    private String strPassword;//设置密码
    private String strOKPwd;//确认密码
    private String strCode;//验证码


    @Override
    protected int getViewID() {
        return R.layout.activity_password_setup;
    }

    @Override
    protected void initView() {
        // Must run before setListener and the watcher, because both call enterType.equals.
        ARouter.getInstance().inject(this);//注入ARouter
        tvTitle.setText(getResources().getText(R.string.setPassword));
        /**按钮失效*/
        tvCodeHint.setText(getResources().getText(R.string.codeToastFont));
        // Starts disabled; only the watcher's afterTextChanged turns it on once every length check
        // passes.
        butConfirm.setEnabled(false);
        /***设置手机号输入框长度(含空格共13位)**/
        edPhone.setFilters(AppUtils.setPhoneLength(13));

        /**加载*/
        dialogLoading = new DialogLoading(this);
        // The activity is passed as both constructor arguments.
        passwordSetUpPresenter = new PasswordSetUpPresenter(this, this);
    }

    /**
     * "MineFragment" shows the stored mobile through Tools.phoneShield and hides the phone input.
     * Any other value shows the appForget title and the phone input.
     */
    @Override
    protected void setListener() {
        /********初始化(设置密码/修改密码)********/

        if(enterType.equals("MineFragment")){
            tvTitle.setText(getResources().getText(R.string.setPassword));
            tvShowPhone.setVisibility(View.VISIBLE);
            llInputPhone.setVisibility(View.GONE);
            tvShowPhone.setText(getResources().getText(R.string.nowPhone)+"   "
                    + Tools.phoneShield(UserSP.getUserMobile()));

        }else {
            tvTitle.setText(getResources().getText(R.string.appForget));
            tvShowPhone.setVisibility(View.GONE);
            llInputPhone.setVisibility(View.VISIBLE);
        }
        // One shared watcher on all four fields, so an edit in any of them re-runs the full enable
        // check.
        edPhone.addTextChangedListener(onListeningChange);
        edNewPassword.addTextChangedListener(onListeningChange);
        edAgainPwd.addTextChangedListener(onListeningChange);
        edCode.addTextChangedListener(onListeningChange);
    }
    /**监听控件的变化**/
    public TextWatcher onListeningChange = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Runs on every edit and disables butConfirm first, so afterTextChanged decides afresh
        // whether to re-enable it. It also resets the hint text and colour left by a password
        // mismatch.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            butConfirm.setEnabled(false);
            tvCodeHint.setTextColor(getResources().getColor(R.color.six8Color));
            tvCodeHint.setText(getResources().getText(R.string.codeToastFont));
        }
        // Each check yields 1 or 0, and the bitwise AND is non-zero only when all are 1. For
        // example, passwords "abc123" and "abcdef" with code "12345" give 1&1&0 = 0, and the
        // button stays off. Whether the two passwords match is not tested here; setLoginJudge does
        // that.
        @Override
        public void afterTextChanged(Editable s) {
            /**根据进入类型判断按钮是否可用**/
            if(enterType.equals("MineFragment")){//已经登陆的修改密码
                int newPwd=edNewPassword.getText().toString().trim().length()>=6?1:0;//密码键盘
                int okPwd=edAgainPwd.getText().toString().trim().length()>=6?1:0;//确认密码
                // In the logged-in branch the code needs at least 6 characters; the logged-out
                // branch below requires exactly 6.
                int code=edCode.getText().toString().length()>=6?1:0;//验证码
                /**做按钮判断**/
                if( (newPwd&okPwd &code)!=0){
                    butConfirm.setEnabled(true);//确定按钮有效
                }
            }else {//未登录修改密码
                // Requires the full 13 characters that setPhoneLength(13) allows, spaces included.
                int phone=edPhone.getText().toString().length()==13?1:0;//电话
                int newPwd=edNewPassword.getText().toString().trim().length()>=6?1:0;//密码键盘
                int okPwd=edAgainPwd.getText().toString().trim().length()>=6?1:0;//确认密码
                int code=edCode.getText().toString().length()==6?1:0;//验证码
                /**做按钮判断**/
                if( (phone&newPwd&okPwd &code)!=0){
                    butConfirm.setEnabled(true);//确定按钮有效
                }
            }

        }
    };

    /**
     * 控件点击
     * @param view
     */
    @OnClick({R.id.imgLeft,R.id.butSendCode,R.id.imgVisible,R.id.imgShowPwd,R.id.butConfirm})
    public void OnViewClick(View view){
        // The checks are separate ifs rather than else-if; since a view has one id, only one
        // branch runs per click.
        if(view.getId()==R.id.imgLeft){
            finish();
        }
        if(view.getId()==R.id.butSendCode) {//发送验证码
            // The phone source keys on "LoginActivity" here, while setListener keys on
            // "MineFragment". Any other value takes the stored mobile.
            if(enterType.equals("LoginActivity")) {
                strPhone = edPhone.getPhoneText();
            }else {
                strPhone = UserSP.getUserMobile();
            }
            if (TextUtils.isEmpty(strPhone)) {
                ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
                return;
            }
            // On success, showTwoDataInfo starts the countdown on butSendCode.
            passwordSetUpPresenter.sendCode(ParameterMap.getCode(strPhone,3));
        }

        if(view.getId()==R.id.imgVisible){//新密码
            if (newPwdHidden) {//密码可见
                edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_open_eyes));
                newPwdHidden =false;
            } else {//密码隐藏
                edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_closed_eyes));
                newPwdHidden =true;
            }
        }
        if(view.getId()==R.id.imgShowPwd){//新确认密码
            if (againPwdHidden) {//密码可见
                edAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                imgShowPwd.setImageDrawable(getResources().getDrawable(R.mipmap.ico_open_eyes));
                againPwdHidden =false;
            } else {//密码隐藏
                edAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imgShowPwd.setImageDrawable(getResources().getDrawable(R.mipmap.ico_closed_eyes));
                againPwdHidden =true;
            }
        }
        if (view.getId() == R.id.butConfirm) {//设置密码
            setLoginJudge();//判断
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.hintKeyBoard(this,edNewPassword);
    }

    /**
     * 输入判断
     */
    private void setLoginJudge(){
        // Reassigned in both branches below, so this first read does not decide which number is
        // sent.
        strPhone = edPhone.getPhoneText();

        // Values are trimmed before comparing and sending, and the watcher counts the passwords'
        // trimmed length, so "  abcd" does not pass the 6-character check.
        strPassword = edNewPassword.getText().toString().trim();//密码输入框
        strOKPwd = edAgainPwd.getText().toString().trim();//确认密码输入框
        strCode = edCode.getText().toString().trim();

        /******************************* 登录判断 *****************************/
        if (enterType.equals("LoginActivity")){//未登录状态设置密码
            // Reads the typed number only for the logged-out path and stops with a toast if it is
            // empty.
            strPhone = edPhone.getPhoneText();
            if (TextUtils.isEmpty(strPhone)) {
                ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
                return;
            }
        }else {
            strPhone = UserSP.getUserMobile();
        }

        // Checks run in a fixed order: password, confirm, match, then code. Only the first failure
        // is reported.
        if (TextUtils.isEmpty(strPassword)) {
            ToastUtils.showToast(this, "请输入密码", R.color.themeColor);
            return;
        }
        if (TextUtils.isEmpty(strOKPwd)) {
            ToastUtils.showToast(this, "请输入确认密码", R.color.themeColor);
            return;
        }
        // A mismatch is shown in red in tvCodeHint instead of a toast; the next edit resets it
        // through onTextChanged.
        if (!strOKPwd.equals(strPassword)) {//判断密码是否相同
            tvCodeHint.setTextColor(getResources().getColor(R.color.themeColor));
            tvCodeHint.setText(getResources().getString(R.string.setPwdError));
            return;
        }
        if (TextUtils.isEmpty(strCode)) {
            ToastUtils.showToast(this, "请输入验证码", R.color.themeColor);
            return;
        }
        /**以上判断完成之后进行网络请求**/
        if(enterType.equals("LoginActivity")) {//未登录密码重置
            // Both paths send the same parameters and differ only in which presenter sends them,
            // so they report back through different callbacks.
            passwordSetUpPresenter.noLoginStart(ParameterMap.getUpdatePwd(
                    strPhone, strPassword, strOKPwd, strCode));
        }else {//已经登录过密码设置
            presenter.loadData(ParameterMap.getUpdatePwd(
                    strPhone,strPassword,strOKPwd,strCode));
        }
    }

    /**
     * 加载框相关回掉
     */
    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        // The presenter reaches the view through this call; until it happens, the logged-in submit
        // path has no presenter to call.
        this.presenter=presenter;
    }

    /**
     * On success it shows a toast and closes the screen. A result without success shows nothing
     * here and leaves the screen open.
     */
    @Override
    public void showDataInfo(BaseModule dataInfo) {//设置密码
        //密码设置成功后
        if(dataInfo.success){
            ToastUtils.showToast(this,"密码设置成功",R.color.themeColor);
            finish();//退出
        }
    }

    @Override
    public void showTwoDataInfo(BaseModule dataInfo) {//发送验证码
        //验证码发送成功
        if(dataInfo.success){
            ToastUtils.showToast(this,"验证码发送成功",R.color.themeColor);
            // The countdown starts only after the server reports success, so a failed send leaves
            // the button available to tap again.
            butSendCode.start();//按钮开始倒计时
        }
    }

    @Override
    public void showThreeDataInfo(BaseModule dataInfo) {//免登陆
        //密码修改成功
        if(dataInfo.success){
            ToastUtils.showToast(this,"密码修改成功",R.color.themeColor);
            finish();//退出
        }
    }

    @Override
    public void showError(String errorInfo) {
        // All three error callbacks only show the message; the entered data and the button state
        // stay as they are.
        ToastUtils.showToast(this,errorInfo,R.color.themeColor);
    }

    @Override
    public void showTwoError(String errorInfo) {
        ToastUtils.showToast(this,errorInfo,R.color.themeColor);
    }

    @Override
    public void showThreeError(String errorInfo) {
        ToastUtils.showToast(this,errorInfo,R.color.themeColor);
    }
}
