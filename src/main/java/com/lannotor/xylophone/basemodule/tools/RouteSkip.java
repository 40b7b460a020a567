package com.lannotor.xylophone.basemodule.tools;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screens that several modules share.
 */
public class RouteSkip {

    /** The request code of the music library; the library answers with it as its result code. */
    public static final int MUSIC_LIBRARY = 5555;

    /** Opens the music library ("/music/library") as a picker for the given role. */
    public static void skipToMusicLibrary(Activity activity, String role) {
        ARouter.getInstance().build("/music/library").withString("role", role).navigation(activity, MUSIC_LIBRARY);
    }
}
