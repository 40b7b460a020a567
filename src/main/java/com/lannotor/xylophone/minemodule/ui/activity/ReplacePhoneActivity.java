/*
 * Screen for moving the account to a new mobile number. The user requests a verification code for
 * the current number and one for the new number, types both codes and the new number, then
 * confirms in a tips dialog before the update is sent. Code requests go through the
 * ReplacePhonePresenter built in initView, while the update goes through the presenter stored by
 * setPresenter. codeForOldPhone records which send button was pressed last, so the success
 * callback starts the matching countdown. A shared text watcher keeps the confirm button enabled
 * only while all three fields look complete.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.ReplacePhonePresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogTips;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

public class ReplacePhoneActivity extends BaseActivity implements DataTwoContract.View<BaseModule, BaseModule>, DialogTips.OtherClickListener {

    @BindView(R2.id.edCode)
    EditText edCode;
    @BindView(R2.id.butSendCode)
    CountButton butSendCode;
    @BindView(R2.id.edNewCode)
    EditText edNewCode;
    @BindView(R2.id.butNewCode)
    CountButton butNewCode;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.edPhone)
    ZpPhoneEditText edPhone;
    @BindView(R2.id.butConfirm)
    TextView butConfirm;
    private DialogLoading dialogLoading;
    /**
     * Built in setListener with the activity as its OtherClickListener, and shown only from the
     * confirm click.
     */
    private DialogTips dialogTips;
    /**
     * Set only through setPresenter; onYesOnclick calls it, so it must be non-null by the time the
     * user confirms.
     */
    private DataTwoContract.Presenter presenter;
    private ReplacePhonePresenter replacePhonePresenter;
    /**
     * strNewPhone, strNewCode and strOldCode are captured on the confirm click and read later by
     * onYesOnclick; showDataInfo also reads strNewPhone to save the new number.
     */
    private String strNewPhone;
    private String strNewCode;
    private String strOldCode;
    /**
     * True after butSendCode and false after butNewCode; showTwoDataInfo reads it to pick which
     * countdown to start.
     */
    private boolean codeForOldPhone;
    public TextWatcher onListeningChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Every edit disables the button first, and afterTextChanged re-enables it only if the
            // new state passes all checks.
            butConfirm.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The non-short-circuit & evaluates all three lengths. The button is enabled only when
            // both codes have at least 6 characters and the phone field holds exactly 13, the same
            // cap the filter in setListener applies. For example, codes of 6 and 5 characters
            // leave it disabled.
            if ((edCode.getText().toString().length() >= 6) &
                    (edPhone.getText().toString().length() == 13) &
                    (edNewCode.getText().toString().length() >= 6)) {
                //修改按钮铮亮状态
                butConfirm.setEnabled(true);
            }
        }
    };

    @Override
    protected int getViewID() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void initView() {
        // One watcher serves all three fields, so a change in any of them re-evaluates the whole
        // form.
        edCode.addTextChangedListener(onListeningChange);
        edPhone.addTextChangedListener(onListeningChange);
        edNewCode.addTextChangedListener(onListeningChange);
        //设置修改按钮为灰色
        butConfirm.setEnabled(false);
        replacePhonePresenter = new ReplacePhonePresenter(this, this);
        dialogLoading = new DialogLoading(this);
    }

    @Override
    protected void setListener() {
        tvTitle.setText(getResources().getText(R.string.changePhone));
        edPhone.setFilters(AppUtils.setPhoneLength(13));
        dialogTips = new DialogTips(this, this);
        dialogTips.setDialogFont("确定", "取消", "更换后原手机号将无法访问本账户内信息");
    }


    @OnClick({R2.id.imgLeft, R2.id.butSendCode, R2.id.butNewCode, R2.id.butConfirm})
    public void OnViewClick(View view) {
        // Ids are checked with separate ifs, and only one branch matches a given view.
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
        if (view.getId() == R.id.butSendCode) {
            codeForOldPhone = true;
            // The old-number code goes to the mobile stored in UserSP, not to anything typed on
            // screen.
            replacePhonePresenter.sendCode(ParameterMap.getCode(UserSP.getUserMobile(), 4));
        }
        if (view.getId() == R.id.butNewCode) {
            // getPhoneText is what gets sent and saved, rather than the raw text whose length the
            // watcher checks.
            strNewPhone = edPhone.getPhoneText();
            if (TextUtils.isEmpty(strNewPhone)) {
                ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
                return;
            }
            codeForOldPhone = false;
            replacePhonePresenter.sendCode(ParameterMap.getCode(strNewPhone, 4));
        }
        if (view.getId() == R.id.butConfirm) {
            strOldCode = edCode.getText().toString().trim();
            strNewPhone = edPhone.getPhoneText();
            strNewCode = edNewCode.getText().toString().trim();

            // The three checks run in this order and stop at the first empty value, so the user
            // sees one prompt at a time.
            if (TextUtils.isEmpty(strOldCode)) {
                ToastUtils.showToast(this, "请输入原手机号验证码", R.color.themeColor);
                return;
            }
            if (TextUtils.isEmpty(strNewPhone)) {
                ToastUtils.showToast(this, "请输入手机号", R.color.themeColor);
                return;
            }
            if (TextUtils.isEmpty(strNewCode)) {
                ToastUtils.showToast(this, "请输入新手机号验证码", R.color.themeColor);
                return;
            }

            // The update request is not sent here; it is sent only from onYesOnclick once the user
            // agrees.
            dialogTips.show();


        }


    }

    @Override
    public void onNoClick() {
        dialogTips.dismiss();
    }

    @Override
    public void onYesOnclick() {
        // Sends the stored old number together with the captured old code, new number and new
        // code.
        presenter.loadData(ParameterMap.updatePhone(UserSP.getUserMobile(), strOldCode, strNewPhone, strNewCode));
        dialogTips.dismiss();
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
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(BaseModule baseModule) {
        ToastUtils.showToast(this, "更换手机号成功", R.color.themeColor);
        // The stored mobile is replaced only in the success callback, so later old-number code
        // requests go to the new number.
        UserSP.saveUserMobile(strNewPhone);
        finish();
    }

    @Override
    public void showTwoDataInfo(BaseModule baseModule) {
        ToastUtils.showToast(this, "验证码发送成功", R.color.themeColor);
        // Starts the countdown on whichever send button made the request, as recorded in
        // codeForOldPhone.
        if (codeForOldPhone) {
            butSendCode.start();
        } else {
            butNewCode.start();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg, R.color.themeColor);
    }

    @Override
    public void showTwoError(String errorMsg) {
        ToastUtils.showToast(this, errorMsg, R.color.themeColor);
    }
}
