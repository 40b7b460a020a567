/*
 * Password setup screen. Two EditTexts take the password and its confirmation, and a shared
 * TextWatcher keeps the confirm button disabled until both hold more than five characters.
 * Confirming compares the trimmed entries: a match is sent through the presenter, and a mismatch
 * only shows an error hint. The presenter side reports through showLoading, dismissLoading,
 * showDataInfo and showError. A successful result, like the skip link, moves on to
 * SelectOneActivity and closes this screen.
 */
package com.lannotor.xylophone.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.SetPasswordPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;

/**
 * 文件名:SetPasswordActivity
 * 功能:密码设置
 */

@Route(path = "/app/setpassword")
public class SetPasswordActivity extends BaseActivity
        implements DataContract.View<BaseModule> {

    @BindView(R.id.imgVisible)
    ImageView imgVisible;
    @BindView(R.id.imgVisible2)
    ImageView imgVisible2;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.edPwdAgain)
    EditText edPwdAgain;
    @BindView(R.id.tvSetPwdHint)
    TextView tvSetPwdHint;
    @BindView(R.id.butConfirm)
    Button butConfirm;

    /**
     * Each flag is true while its field masks the text. Each eye-icon click flips the flag
     * together with the input type and the icon.
     */
    private boolean passwordHidden = true;
    private boolean pwdAgainHidden = true;

    private String strPassword, strAgainPwd;
    private DialogLoading dialogLoading;

    /**
     * Assigned only in setPresenter. setValidation calls it, so it must be set before the confirm
     * button is used.
     */
    private DataContract.Presenter presenter;

    @Override
    protected int getViewID() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        //提交禁用,直到两次输入都超过5位
        butConfirm.setEnabled(false);
    }

    @Override
    protected void setListener() {
        edPassword.addTextChangedListener(onListeningChange);
        edPwdAgain.addTextChangedListener(onListeningChange);
        // dialogLoading must exist before showLoading or dismissLoading runs.
        dialogLoading = new DialogLoading(this);
        new SetPasswordPresenter(this, this);//关联
    }

    @OnClick({R.id.tvSkip, R.id.imgLeft, R.id.imgVisible, R.id.imgVisible2, R.id.butConfirm})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSkip:
                startActivity(new Intent(this, SelectOneActivity.class));
                // finish() removes this screen from the back stack, so pressing back from
                // SelectOneActivity does not return here.
                finish();
                break;
            case R.id.imgLeft:
                finish();
                break;
            case R.id.imgVisible:
                if (passwordHidden) {
                    // VISIBLE_PASSWORD shows the characters, and switching back to
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_open_eyes));
                    passwordHidden = false;
                } else {
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgVisible.setImageDrawable(getResources().getDrawable(R.mipmap.ico_closed_eyes));
                    passwordHidden = true;
                }
                break;
            case R.id.imgVisible2:
                if (pwdAgainHidden) {
                    edPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgVisible2.setImageDrawable(getResources().getDrawable(R.mipmap.ico_open_eyes));
                    pwdAgainHidden = false;
                } else {
                    edPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgVisible2.setImageDrawable(getResources().getDrawable(R.mipmap.ico_closed_eyes));
                    pwdAgainHidden = true;
                }
                break;
            case R.id.butConfirm:
                setValidation();
                break;
        }
    }

    /**
     * 校验输入框字符
     */
    private void setValidation() {
        strPassword = edPassword.getText().toString().trim();
        strAgainPwd = edPwdAgain.getText().toString().trim();
        // The entries are compared after trimming, so 'abcdef ' and 'abcdef' count as equal. A
        // mismatch shows setPwdError in themeColor and sends nothing.
        if (!strAgainPwd.equals(strPassword)) {
            tvSetPwdHint.setTextColor(getResources().getColor(R.color.themeColor));
            tvSetPwdHint.setText(getResources().getString(R.string.setPwdError));
        } else {
            // Both trimmed strings go into the request parameters.
            presenter.loadData(ParameterMap.getSetUpPwd(strPassword, strAgainPwd));
        }
    }

    /**
     * 输入监听
     */
    public TextWatcher onListeningChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit first disables the button and restores the neutral hint, which clears any
            // earlier mismatch message. afterTextChanged may then enable the button again.
            butConfirm.setEnabled(false);
            tvSetPwdHint.setTextColor(getResources().getColor(R.color.six8Color));
            tvSetPwdHint.setText(getResources().getString(R.string.setPwdHint));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths are taken untrimmed and must exceed 5. With 'abcde' (5) and 'abcdef' (6) the
            // button stays off; with two six-character entries it turns on. The non-short-circuit
            // & evaluates both sides.
            boolean bothLongEnough = (edPassword.getText().toString().length() > 5) & (edPwdAgain.getText().toString().length() > 5);
            if (bothLongEnough) {
                butConfirm.setEnabled(true);
            }
        }
    };

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(BaseModule moduleInfo) {
        // If the reply has success false, nothing is shown and the user stays on this screen.
        if (moduleInfo.success) {
            ToastUtils.showToast(SetPasswordActivity.this, "设置密码成功", R.color.themeColor);
            startActivity(new Intent(SetPasswordActivity.this, SelectOneActivity.class));
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, R.color.themeColor);
    }
}
