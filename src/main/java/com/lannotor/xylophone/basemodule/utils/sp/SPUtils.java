/*
 * A single SharedPreferences file, opened once by init and used by every static getter and setter.
 * Writes go through apply.
 */
package com.lannotor.xylophone.basemodule.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences store.
 */
public class SPUtils {

    private static final String FILE_NAME = "xylophone_student";
    /**
     * Stays null until init runs, so init must come before any get, put or remove.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null.
        return preferences.getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
