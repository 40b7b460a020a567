package com.lannotor.xylophone.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;

/**
 * Launcher screen: a tap on its image goes on to the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getViewID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

    public void onViewClick(View view) {
        ARouter.getInstance().build("/app/login").navigation(this);
        finish();
    }
}
