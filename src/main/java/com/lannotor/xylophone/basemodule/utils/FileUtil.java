/*
 * Works out and clears the app's cache. cacheDirs picks the folders: the internal cache and, while
 * external storage is mounted, the external cache. getCacheSize walks each folder's tree and adds
 * up the file lengths. cleanCache empties each folder but keeps the folder itself. Both public
 * methods use the BaseApp instance as the Context.
 */
package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;
import android.os.Environment;

import com.lannotor.xylophone.basemodule.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache files: the internal cache folder and, while external storage is mounted, the
 * app's external cache folder.
 */
public class FileUtil {

    /** Bytes held by the app's cache folders. */
    public static long getCacheSize() {
        return cacheSize(BaseApp.getInstance());
    }

    /** Deletes everything in the app's cache folders; true if nothing was left behind. */
    public static boolean cleanCache() {
        return deleteCaches(BaseApp.getInstance());
    }

    /**
     * Sums folderSize over every cache folder. A null context gives no folders, so the size is 0.
     */
    static long cacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += folderSize(dir);
        }
        return size;
    }

    /**
     * Uses &= rather than &&, so a failure in the first folder still lets the second folder be
     * emptied. The result is true only if every folder came out empty. A null context gives true.
     */
    static boolean deleteCaches(Context context) {
        boolean deleted = true;
        for (File dir : cacheDirs(context)) {
            deleted &= deleteContents(dir);
        }
        return deleted;
    }

    /**
     * getExternalCacheDir can return null even while storage is mounted, so the external folder is
     * added only when both checks pass. The internal folder is always first.
     */
    private static List<File> cacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        if (context == null) {
            return dirs;
        }
        dirs.add(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            if (external != null) {
                dirs.add(external);
            }
        }
        return dirs;
    }

    /**
     * Recursive. A file counts its length and a folder counts 0 itself plus its children. Example:
     * a cache holding a.txt of 100 bytes and sub/b.txt of 50 bytes gives 100 + (0 + 50) = 150.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder can't be read, and that is counted as an empty
        // folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** Deletes what dir holds, keeping dir itself. */
    private static boolean deleteContents(File dir) {
        // A missing folder or a plain file counts as nothing to delete, so it reports success.
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder has to be emptied first, because File.delete fails on a folder that
                // still has entries.
                if (child.isDirectory()) {
                    deleted &= deleteContents(child);
                }
                deleted &= child.delete();
            }
        }
        return deleted;
    }
}
