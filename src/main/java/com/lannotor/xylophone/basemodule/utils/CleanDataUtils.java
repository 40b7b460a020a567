package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The cache size as the settings screen shows it, and the clearing of the cache.
 */
public class CleanDataUtils {

    /**
     * Size of the internal and external cache folders, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        return formatSize(FileUtil.cacheSize(context));
    }

    /** Deletes the files of the internal and external cache folders. */
    public static void clearAllCache(Context context) {
        if (!FileUtil.deleteCaches(context)) {
            LogUtils.e("cache not fully cleared");
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
