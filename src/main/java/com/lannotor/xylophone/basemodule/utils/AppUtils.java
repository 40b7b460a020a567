package com.lannotor.xylophone.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lannotor.xylophone.basemodule.BaseApp;

/**
 * Helpers about the device, the keyboard and the installed app.
 */
public class AppUtils {

    /**
     * Input filters that cap a field at length characters; the phone fields use 13, the length
     * of "xxx xxxx xxxx".
     */
    public static InputFilter[] setPhoneLength(int length) {
        return new InputFilter[]{new InputFilter.LengthFilter(length)};
    }

    /** Hides the soft keyboard that view's window shows, if any. */
    public static void hintKeyBoard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** This device's id (ANDROID_ID). */
    public static String generateDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True from Android 6.0 on, where dangerous permissions are asked for at run time. */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** dp to pixels on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The installed app's version name, e.g. "1.0.0"; "" if it cannot be read. */
    public static String getVersionName() {
        Context context = BaseApp.getInstance();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Hides the soft keyboard of the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        hintKeyBoard(activity, null);
    }

    private static long lastClickTime;

    /** False for a click within half a second of the last one that passed, so it opens nothing twice. */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
