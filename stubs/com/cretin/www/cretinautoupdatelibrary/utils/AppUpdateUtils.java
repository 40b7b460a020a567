/*
 * Stand-in for the auto-update library's AppUpdateUtils, which no registry serves: it holds
 * the application and the configuration that the app initialises it with.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {

    private static AppUpdateUtils instance;
    private final Application application;
    private final UpdateConfig updateConfig;

    private AppUpdateUtils(Application application, UpdateConfig updateConfig) {
        this.application = application;
        this.updateConfig = updateConfig;
    }

    public static void init(Application application, UpdateConfig config) {
        instance = new AppUpdateUtils(application, config);
    }

    public static AppUpdateUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppUpdateUtils.init was not called");
        }
        return instance;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }
}
