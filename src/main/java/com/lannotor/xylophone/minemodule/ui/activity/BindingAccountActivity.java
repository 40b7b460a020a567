/*
 * The account-binding screen. The title is set once in initView. The masked phone number is read
 * again in each onResume from UserSP. Clicks reach OnViewClick: back closes the screen and the
 * change-phone row opens ReplacePhoneActivity.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

/**
 * 绑定账号: shows the account's phone and leads to ReplacePhoneActivity to change it.
 */
public class BindingAccountActivity extends BaseActivity {

    /**
     * The annotations use R2 ids because annotation values need constant ids, while the code below
     * compares against R ids.
     */
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;

    @Override
    protected int getViewID() {
        return R.layout.activity_binding_account;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getText(R.string.bindingAccount));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a changed phone shows on return.
        tvPhone.setText(Tools.phoneShield(UserSP.getUserMobile()));
    }

    /**
     * There are two separate ifs and not an else-if, but a view has one id, so only one branch
     * acts per click.
     */
    @OnClick({R2.id.imgLeft, R2.id.rlChangePhone})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
        if (view.getId() == R.id.rlChangePhone) {
            startActivity(new Intent(this, ReplacePhoneActivity.class));
        }
    }
}
