package com.lannotor.xylophone.basemodule.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannotor.xylophone.basemodule.tools.ActivityManager;

/**
 * Base of the app's screens: sets the layout of getViewID, binds its views with ButterKnife,
 * then calls initView and setListener. Each screen is registered with ActivityManager from its
 * creation to its destruction.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
        setContentView(getViewID());
        unbinder = ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getAppManager().removeActivity(this);
        unbinder.unbind();
    }

    protected abstract int getViewID();

    protected abstract void initView();

    protected abstract void setListener();
}
