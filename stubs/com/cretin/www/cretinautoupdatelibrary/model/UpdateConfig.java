/*
 * Stand-in for the auto-update library's UpdateConfig, which no registry serves: the settings
 * that the app gives the library, as a chain of setters. Only the UI theme acts (AppUpdateUtils);
 * the others set up the library's own download and notification, which are not stood in for.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

import java.util.Map;

public class UpdateConfig {

    private int uiThemeType;

    public UpdateConfig setDebug(boolean debug) {
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setRequestHeaders(Map<String, Object> requestHeaders) {
        return this;
    }

    public UpdateConfig setRequestParams(Map<String, Object> requestParams) {
        return this;
    }

    public UpdateConfig setModelClass(Object modelClass) {
        return this;
    }

    /** 399: the app shows updates on its own screen. */
    public int getUiThemeType() {
        return uiThemeType;
    }
}
