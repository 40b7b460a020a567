package com.lannotor.xylophone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.lannotor.xylophone.basemodule.module.child.StudentEventBus;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.tools.ActivityManager;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.enums.MainTab;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the five tabs of MainTab in a FragmentTabHost. It becomes the app's only
 * screen, so Back leaves the app instead of going back into login or the questionnaire. A song
 * picked in the music library from the home or practice tab comes back here and goes on to the
 * home tab as a StudentEventBus.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().finishAllActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realTabContent);
        for (MainTab tab : MainTab.values()) {
            View indicator = getLayoutInflater().inflate(R.layout.item_main_tab, null);
            ((ImageView) indicator.findViewById(R.id.imgTab)).setImageResource(tab.getImageId());
            ((TextView) indicator.findViewById(R.id.tvTab)).setText(tab.getTag());
            tabHost.addTab(tabHost.newTabSpec(getString(tab.getTag())).setIndicator(indicator), tab.getClazz(), tab.getBuilde());
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RouteSkip.MUSIC_LIBRARY && resultCode == RouteSkip.MUSIC_LIBRARY && data != null) {
            StudentEventBus event = new StudentEventBus();
            event.musicBean = (MusicBean) data.getSerializableExtra("musicBean");
            EventBus.getDefault().post(event);
        }
    }
}
