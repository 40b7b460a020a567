/*
 * Stand-in for RecorderLib's RecordManager, which no registry serves: the app only
 * initialises it at start, with its application and the log switch; nothing records.
 */
package com.zlw.main.recorderlib;

import android.app.Application;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
    }
}
