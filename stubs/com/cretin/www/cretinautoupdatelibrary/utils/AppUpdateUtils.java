/*
 * Stand-in for the auto-update library's AppUpdateUtils, which no registry serves: it holds
 * the configuration that the app initialises it with, and takes the update
 * the app found (checkUpdate). Only the custom UI theme (399), where the app shows the update on
 * its own screen, is stood in for.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {

    /** The UI theme under which the app shows the update on its own screen. */
    private static final int UI_THEME_CUSTOM = 399;

    private static AppUpdateUtils instance;
    private final UpdateConfig updateConfig;

    private AppUpdateUtils(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
    }

    public static void init(Application application, UpdateConfig config) {
        instance = new AppUpdateUtils(config);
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

    /**
     * Takes the update the app found. Under the custom UI theme the app opens its own update
     * screen with the same DownloadInfo (StudentUpgradeActivity.launch), so nothing more is
     * opened here; the library's built-in screens of the other themes are not stood in for.
     */
    public void checkUpdate(DownloadInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("checkUpdate needs the update's DownloadInfo");
        }
        if (updateConfig.getUiThemeType() != UI_THEME_CUSTOM) {
            throw new UnsupportedOperationException("only the custom UI theme (" + UI_THEME_CUSTOM + ") is stood in for");
        }
    }
}
