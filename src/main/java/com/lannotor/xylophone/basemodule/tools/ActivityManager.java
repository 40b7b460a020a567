package com.lannotor.xylophone.basemodule.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first: BaseActivity adds each screen when it is created and
 * removes it when it is destroyed, so finishAllActivity closes every screen of the app.
 */
public class ActivityManager {

    private static final ActivityManager APP_MANAGER = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return APP_MANAGER;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen, newest first, and forgets them. Each screen is destroyed later
     * by the system; its removeActivity then finds nothing to remove.
     */
    public void finishAllActivity() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
