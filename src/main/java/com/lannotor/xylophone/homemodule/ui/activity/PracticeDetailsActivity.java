/*
 * Shows a screen with a fixed title whose only interaction is the back icon. getViewID supplies
 * the layout, initView sets the title, and a tap on imgLeft hides the soft keyboard and finishes
 * the activity.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;

public class PracticeDetailsActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getViewID() {
        return R.layout.activity_practice_details;
    }

    @Override
    protected void initView() {
        tvTitle.setText("曲目练习情况");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R2.id.imgLeft})
    public void onViewClick(View view) {
        // Runs before the id check, so the keyboard is hidden for any click routed here, not only
        // the back icon.
        AppUtils.hideKeyboard(this);
        int id = view.getId();
        if (id == R.id.imgLeft) {
            finish();
        }

    }
}
