package com.lannotor.xylophone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannotor.xylophone.basemodule.module.child.StudentEventBus;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.tools.ActivityManager;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.enums.MainTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the five tabs of MainTab, a bar of their labels and icons under the shown
 * tab's fragment. A tab left is detached and made anew when it comes back, so it loads again. The
 * main screen becomes the app's only screen, so Back leaves the app instead of going back into
 * login or the questionnaire. A song picked in the music library from the home or practice tab
 * comes back here and goes on to the home tab as a StudentEventBus; so does one picked in the
 * music tab.
 */
public class MainActivity extends BaseActivity {

    private LinearLayout llTabs;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().finishAllActivity();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        llTabs = findViewById(R.id.llTabs);
        for (final MainTab tab : MainTab.values()) {
            View indicator = getLayoutInflater().inflate(R.layout.item_main_tab, llTabs, false);
            ((ImageView) indicator.findViewById(R.id.imgTab)).setImageResource(tab.getImageId());
            ((TextView) indicator.findViewById(R.id.tvTab)).setText(tab.getTag());
            indicator.setOnClickListener(v -> showTab(tab.ordinal()));
            llTabs.addView(indicator);
        }
        showTab(0);
    }

    @Override
    protected void setListener() {
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0) {
            transaction.detach(manager.findFragmentByTag(MainTab.values()[currentTab].name()));
        }
        MainTab tab = MainTab.values()[index];
        Fragment fragment = manager.findFragmentByTag(tab.name());
        if (fragment == null) {
            transaction.add(R.id.realTabContent, Fragment.instantiate(this, tab.getClazz().getName(), tab.getBundle()), tab.name());
        } else {
            transaction.attach(fragment);
        }
        transaction.commitNow();
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            llTabs.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RouteSkip.MUSIC_LIBRARY && resultCode == RouteSkip.MUSIC_LIBRARY && data != null) {
            // The home tab takes the song; its view must be there for it to be subscribed.
            showTab(0);
            EventBus.getDefault().post(new StudentEventBus((MusicBean) data.getSerializableExtra("musicBean")));
        }
    }

    /** A song picked in the music tab, which no home tab took: it goes to the home tab, shown for it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(StudentEventBus studentEventBus) {
        if (currentTab != 0) {
            showTab(0);
            EventBus.getDefault().post(studentEventBus);
        }
    }
}
